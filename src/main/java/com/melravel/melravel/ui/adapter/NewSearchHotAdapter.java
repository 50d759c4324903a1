/*
 * Binds each popular-keyword entry into the same n_search_keyword_item cell that the history grid
 * uses. Cells are reused through a holder kept in the view's tag.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewSearchHistoryHotBean;

import java.util.List;

/**
 * Popular search keywords, one cell each.
 */
public class NewSearchHotAdapter extends BaseAdapter {
    private Context context;
    private List<NewSearchHistoryHotBean.DataBean.HotBean> list;

    public NewSearchHotAdapter(Context context, List<NewSearchHistoryHotBean.DataBean.HotBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // The list must not be null; an empty one yields no cells.
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem hands back the bean itself, so a click handler can read its keyword.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.n_search_keyword_item, parent, false);
            holder = new ViewHolder();
            holder.tv_keyword = (TextView) convertView.findViewById(R.id.tv_keyword);
            // Storing the holder lets a recycled cell skip the findViewById lookup on later binds.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Setting the text on every bind overwrites the keyword a recycled cell showed before.
        holder.tv_keyword.setText(list.get(position).getKeyword());
        return convertView;
    }

    class ViewHolder {
        TextView tv_keyword;
    }
}
