/*
 * List adapter that shows a fixed four rows inflated from item_peisong, each caching its three
 * title views in a ViewHolder bound by ButterKnife. The backing list is replaced through
 * refreshData or extended through addData, and both redraw the list.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.AttentionBean;

import java.util.ArrayList;
import java.util.List;

public class peiSongAdapter extends BaseAdapter {
    private Context context;
    private List<AttentionBean.DataBean> datas=new ArrayList<>();

    public peiSongAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // The row count is fixed at 4 and does not depend on how many items datas holds.
        return 4;
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.item_peisong,null);
            holder = new ViewHolder(view);
            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }





        return view;
    }

    public void refreshData(List<AttentionBean.DataBean> datas) {

        // Stores the caller's list by reference, so a later addData appends into that same list.
        this.datas = datas;

        notifyDataSetChanged();

    }

    public void addData(List<AttentionBean.DataBean> messageBeanList) {

        this.datas.addAll(messageBeanList);
        notifyDataSetChanged();
    }


    static class ViewHolder {
        @Bind(R.id.tv_title1)
        TextView tvTitle1;
        @Bind(R.id.tv_title2)
        TextView tvTitle2;
        @Bind(R.id.tv_title3)
        TextView tvTitle3;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
