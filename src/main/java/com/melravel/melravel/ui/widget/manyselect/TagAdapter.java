/*
 * Supplies one TextView per item of an append-only list to a flow layout. Each view is built once
 * with a border and text colour that depend on its selected state, and later reuse only replaces
 * its text. Selecting or deselecting a tag just flips the view's selected state, and the drawables
 * switch the colours from that.
 */
package com.melravel.melravel.ui.widget.manyselect;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags for a FlowTagLayout: each item shown as a rounded label that turns orange when selected.
 */
public class TagAdapter<T> extends BaseAdapter {

    private final Context context;
    /**
     * Items in the order they were added; the positions the layout reports index into this list.
     */
    private final List<T> dataList = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends the items and refreshes the tags.
     */
    public void onlyAddAll(List<T> datas) {
        // Items go to the end, so existing tags keep their positions.
        dataList.addAll(datas);
        // Without this the layout keeps its old count and views and never asks for the new tags.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids stay stable only because items are appended and
        // never removed or reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view is cast as a TextView built by this method, so it keeps its styling and
        // only the text is set below.
        TextView textView = (TextView) convertView;
        if (textView == null) {
            // density turns dp into pixels: at density 3 the padding becomes 36 px left and right
            // and 15 px top and bottom.
            float density = context.getResources().getDisplayMetrics().density;
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setTextSize(14);
            textView.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            int selectedColor = Color.parseColor("#ff5a00");
            int normalColor = Color.parseColor("#666666");
            StateListDrawable background = new StateListDrawable();
            // StateListDrawable uses the first state set that matches, and the empty set matches
            // every state, so the selected entry must come first.
            background.addState(new int[]{android.R.attr.state_selected}, roundRect(selectedColor, density));
            background.addState(new int[]{}, roundRect(Color.parseColor("#cccccc"), density));
            textView.setBackgroundDrawable(background);
            // The same first-match rule applies here, so {} comes last as the default colour.
            textView.setTextColor(new ColorStateList(
                    new int[][]{{android.R.attr.state_selected}, {}},
                    new int[]{selectedColor, normalColor}));
        }
        // String.valueOf calls toString on any T; a null item shows "null".
        textView.setText(String.valueOf(dataList.get(position)));
        return textView;
    }

    /**
     * White fill with a stroke of about 1 dp, truncated to whole pixels (density 2.75 gives 2 px),
     * and corners of 14 dp.
     */
    private static GradientDrawable roundRect(int strokeColor, float density) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        drawable.setStroke((int) density, strokeColor);
        drawable.setCornerRadius(14 * density);
        return drawable;
    }
}
