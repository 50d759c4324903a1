/*
 * Shows a list of refund-reason beans, one row each with the reason's name and one of two icons:
 * the selected icon when the bean's select flag is set, the unselected one otherwise. The adapter
 * only reads the beans, so whatever changes a flag must call notifyDataSetChanged for the icons to
 * follow.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.TuiKuanYuanYinBean;

import java.util.List;

/**
 * Refund reasons of TuiKuanMethodPop; each row shows the reason and whether it is selected.
 * The popup toggles the flag and the two icons itself.
 */
public class tuikuanMethodAdapter extends BaseAdapter {

    private List<TuiKuanYuanYinBean.DataBean.ReasonBean> datas;
    private Context context;

    public tuikuanMethodAdapter(List<TuiKuanYuanYinBean.DataBean.ReasonBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list shows no rows; getItem and getView index the list directly and are only
        // called within this count.
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Views are looked up once per inflated row and kept in the tag for when the row is
        // recycled.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_tuikuan_method, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) convertView.findViewById(R.id.product_name);
            holder.select = (ImageView) convertView.findViewById(R.id.iv_xuanzhong);
            holder.noSelect = (ImageView) convertView.findViewById(R.id.iv_weixuanzhong);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TuiKuanYuanYinBean.DataBean.ReasonBean reason = datas.get(position);
        holder.name.setText(reason.getName());
        // Both icons are set on every bind, so a recycled row never keeps the previous reason's
        // selection state.
        if (reason.getSelect()) {
            holder.select.setVisibility(View.VISIBLE);
            holder.noSelect.setVisibility(View.GONE);
        } else {
            holder.select.setVisibility(View.GONE);
            holder.noSelect.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    static class ViewHolder {
        TextView name;
        ImageView select;
        ImageView noSelect;
    }
}
