/*
 * Provides the shared row binding for the suggestion lists. getItemView inflates or recycles the
 * row, then asks the subclass's getName for the text of the item at that position.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravel.melravel.R;

import java.util.List;

/**
 * Base of the search page's suggestion lists: one name per row (n_search_zhong_item); each list
 * says which name its item shows.
 */
public abstract class NewSeachNameAdapter<T> extends BaseListviewAdapter {

    public NewSeachNameAdapter(Context context, List<T> list) {
        super(list, context);
    }

    protected abstract String getName(T item);

    /**
     * The unchecked cast is needed because the base class stores a raw List. It holds as long as
     * the list given to the constructor contains T items.
     */
    @Override
    @SuppressWarnings("unchecked")
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.n_search_zhong_item, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(getName((T) list.get(position)));
        return convertView;
    }

    static class ViewHolder {
        TextView tv_name;
    }
}
