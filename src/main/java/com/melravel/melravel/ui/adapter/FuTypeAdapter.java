/*
 * Fills a grid with service type names and highlights the one cell whose position equals the index
 * given at construction. That cell gets the selected text color and background shape; all other
 * cells get the unselected pair. Cells are recycled through a holder kept in the view's tag, so
 * both color and background are set on every bind to undo an earlier highlight.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.FuTypeBean;

import java.util.List;

/**
 * 付费寄养的自定义的gridview适配器
 */
public class FuTypeAdapter extends BaseAdapter implements View.OnClickListener {
    private Context context;
    private List<FuTypeBean.DataBean> list;
    /**
     * Position of the highlighted cell, fixed for the adapter's lifetime; this class offers no way
     * to change it.
     */
    private int typeNumber;

    public FuTypeAdapter(Context context, List<FuTypeBean.DataBean> list, int typeNumber) {
        this.context = context;
        this.list = list;
        this.typeNumber = typeNumber;
        // The list must not be null here, because its size is already read in the constructor.
        Log.e("1234567",list.size()+"");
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
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.n_fu_type_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_yiLiao);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String cn_name = list.get(position).getCn_name();
        holder.textView.setText(cn_name);
        // With typeNumber 2, only the third cell gets the selected look; a negative or
        // out-of-range value leaves every cell unselected.
        if (position == typeNumber) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.n_master_huo_yes));
            holder.textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.n_master_huo_shape));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.n_master_fu_no));
            holder.textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.n_master_fu_shape));
        }


        return convertView;
    }

    @Override
    public void onClick(View v) {


    }

    class ViewHolder {
        TextView textView;
    }

}
