/*
 * Shows a list of tag strings as radio buttons with one checked. While isUpdate is true, the tag
 * equal to value is checked. The first tap on any tag sets isUpdate to false, records the tapped
 * index in typeNumber and rebinds every item. From then on, only the tag at typeNumber is checked.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import com.melravel.melravel.R;

import java.util.List;

/**
 * 编辑宠物信息时，选择类型Tags的Adapter
 */
public class SharePostedTagsAdapter extends RecyclerView.Adapter<SharePostedTagsAdapter.ViewHolder> {

    Context context;
    private List<String> tags;
    private LayoutInflater mInflater;
    /**
     * Index of the last tapped tag. It starts at 0, so with isUpdate false the first tag is
     * checked before any tap.
     */
    int typeNumber;
    private boolean isUpdate;
    private String value;

    public SharePostedTagsAdapter(Context context, List<String> tags, boolean isUpdate, String value) {
        mInflater = LayoutInflater.from(context);
        this.tags = tags;
        this.isUpdate = isUpdate;
        // Only compared against tags while isUpdate is true.
        this.value = value;

    }

    @Override
    public int getItemCount() {
        return tags.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_share_posted_tas, parent, false);
        ViewHolder vh = new ViewHolder(view);
        vh.tag = (RadioButton) view.findViewById(R.id.tag);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tag.setText(tags.get(position));
        // The listener captures this bind's position, which becomes typeNumber on tap.
        viewHolder.tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Once cleared, isUpdate is never set again by this adapter, so the prefilled
                // value stops mattering after the first tap.
                isUpdate = false;
                typeNumber = position;
                Log.i("devlog", "index" + typeNumber);
                // A full rebind is needed so the previously checked button is unchecked.
                notifyDataSetChanged();
            }
        });
        if (isUpdate) {
            // value.equals is called here, so value must not be null while isUpdate is true.
            if (value.equals(tags.get(position))) {
                viewHolder.tag.setChecked(true);
            } else {
                viewHolder.tag.setChecked(false);
            }
        } else {
            if (position == typeNumber) {
                viewHolder.tag.setChecked(true);
            } else {
                viewHolder.tag.setChecked(false);
            }
        }
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        RadioButton tag;

        public ViewHolder(View view) {
            super(view);
        }
    }
}
