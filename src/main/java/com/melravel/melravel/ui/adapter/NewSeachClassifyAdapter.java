package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewSeachZhongBean;

import java.util.List;

/**
 * Suggested classes for the typed text, one name per row.
 */
public class NewSeachClassifyAdapter extends BaseAdapter {
    private Context context;
    private List<NewSeachZhongBean.DataBean.ClassifyBean> list;

    public NewSeachClassifyAdapter(Context context, List<NewSeachZhongBean.DataBean.ClassifyBean> list) {
        this.context = context;
        this.list = list;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.n_search_zhong_item, parent, false);
            holder = new ViewHolder();
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_name.setText(list.get(position).getCn_name());
        return convertView;
    }

    class ViewHolder {
        TextView tv_name;
    }
}
