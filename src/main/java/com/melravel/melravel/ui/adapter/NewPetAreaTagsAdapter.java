/*
 * Shows selectable tag names in a grid and keeps the selection in a list shared with the caller.
 * getView paints each cell according to whether its name is in tags. Each click listener adds or
 * removes that name and repaints its own cell at once, without notifyDataSetChanged.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.PetAreaTagsBean;

import java.util.List;

/**
 * Tag grid for a new pet circle post. Tapping a tag adds its name to the caller's tags list, or
 * removes it when already there; a tag is highlighted while its name is in that list.
 */
public class NewPetAreaTagsAdapter extends BaseAdapter {
    private Context context;
    private List<PetAreaTagsBean.DataBean> list;
    /**
     * The caller owns this list and it is changed in place. Membership goes by name through
     * equals, so two tags with the same name are selected together.
     */
    private List<String> tags;

    public NewPetAreaTagsAdapter(Context context, List<PetAreaTagsBean.DataBean> list, List<String> tags) {
        this.context = context;
        this.list = list;
        this.tags = tags;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.n_pet_area_tags_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_tagName);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String name = list.get(position).getName();
        holder.textView.setText(name);
        // The colours are worked out again on every bind, since a recycled cell may still look
        // like a different tag.
        setSelected(holder.textView, tags.contains(name));
        final TextView textView = holder.textView;
        // The listener is replaced on each bind so that it captures this position's name and the
        // current TextView. A listener from an earlier bind would toggle the wrong tag.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tags.contains(name)) {
                    // remove(Object) drops only the first matching entry. add is reached only when
                    // the name is absent, so a name never gets a second copy through these clicks.
                    tags.remove(name);
                    setSelected(textView, false);
                } else {
                    tags.add(name);
                    setSelected(textView, true);
                }
            }
        });
        return convertView;
    }

    /**
     * Switches the text colour and the background together between the two selection styles.
     */
    private void setSelected(TextView textView, boolean selected) {
        if (selected) {
            textView.setTextColor(context.getResources().getColor(R.color.n_master_huo_yes));
            textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.n_master_huo_shape));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.n_master_fu_no));
            textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.n_master_fu_shape));
        }
    }

    class ViewHolder {
        TextView textView;
    }
}
