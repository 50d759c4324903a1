/*
 * Supplies the count, item and id plumbing for ListView adapters over a raw List. Every getView
 * call goes to the subclass's getItemView with the same arguments.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Base for the ListView adapters: holds the list and the context, and leaves each row's view to
 * getItemView.
 */
public abstract class BaseListviewAdapter extends BaseAdapter {
    protected List list;
    protected Context context;

    public BaseListviewAdapter(List list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getItemView(position, convertView, parent);
    }

    /**
     * Subclasses inflate or recycle convertView themselves, and whatever they return is the row
     * shown.
     */
    protected abstract View getItemView(int position, View convertView, ViewGroup parent);
}
