/*
 * Shows a list of category entries, each row a name label and an indicator image, and marks one
 * row as chosen by drawing both in the selection color. The chosen index is kept in a static
 * field, so every instance shares it and it outlives any one adapter. setSelectposition only
 * stores the index, so the colors change after the list is redrawn.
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
import com.melravel.melravel.bean.MelraVelStoreClass;

import java.util.List;

public class ExpendTabAdapter extends BaseAdapter {
    private Context context;
    private List<MelraVelStoreClass.DataBean.PCData> datas;
    /**
     * Row index drawn as selected; while it matches no row index, every row uses the normal
     * colors.
     */
    public static int selectposition = 9999;
    public ExpendTabAdapter(Context context,List<MelraVelStoreClass.DataBean.PCData> datas){
        this.context = context;
        this.datas = datas;
    }
    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows.
        if (datas == null)
            return 0;
        return datas.size();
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
        // A fresh row is inflated on every call instead of reusing convertView, so each row's text
        // color and image background are set from scratch.
        convertView = LayoutInflater.from(context).inflate(R.layout.poplistitem,parent, false);
        TextView textView = (TextView) convertView.findViewById(R.id.item);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.item_img);
        textView.setText(datas.get(position).getPCCnNa());
        if(selectposition == position){
            textView.setTextColor(context.getResources().getColor(R.color.textSelectColor));
            imageView.setBackgroundResource(R.color.textSelectColor);
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.textItemColor));
            imageView.setBackgroundResource(R.color.bg_titile_mypoints);
        }
        return convertView;
    }
    /**
     * Stores the index for all instances; the rows pick it up the next time getView runs, for
     * example after notifyDataSetChanged.
     */
    public void setSelectposition(int position){
        selectposition = position;
    }
}
