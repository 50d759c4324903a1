/*
 * Shows a list of option values as text cells with one highlighted selection. The cell at
 * selectIndex gets the selected color and background, and all other cells get the unselected pair.
 * Selection starts at 0, so the first value is highlighted before setSelectIndex is ever called.
 * That setter only stores the index, so the caller must call notifyDataSetChanged for the change
 * to appear.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewHuoClassifyTypeSonBean;

import java.util.List;

public class NewHuoSelectStringAdapter extends BaseAdapter {
    private Context context;
    private List<NewHuoClassifyTypeSonBean.DataBean.ParamBean.ValueBean> list;
    public NewHuoSelectStringAdapter(Context context, List<NewHuoClassifyTypeSonBean.DataBean.ParamBean.ValueBean> list) {
        this.context=context;
        this.list=list;
    }
    /**
     * Defaults to 0. An index outside 0 to count-1 leaves no cell highlighted.
     */
    private int selectIndex = 0;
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
        NewHuoSelectStringAdapter.ViewHolder holder;
        if (convertView==null){
            holder=new NewHuoSelectStringAdapter.ViewHolder();
            convertView= LayoutInflater.from(context).inflate(R.layout.n_huo_property_select_item,null);
            holder.textView=convertView.findViewById(R.id.tv_yiLiao);
            convertView.setTag(holder);
        }else {
            holder= (NewHuoSelectStringAdapter.ViewHolder) convertView.getTag();
        }
        holder.textView.setText(list.get(position).getKey());
        // Both branches set the color and the background because a recycled cell carries the
        // styling of whichever position it last showed.
        if (position==selectIndex){
            holder.textView.setTextColor(context.getResources().getColor(R.color.n_master_huo_yes));
            holder.textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.n_master_huo_shape));
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.n_master_fu_no));
            holder.textView.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.n_master_fu_shape));
        }
        return convertView;
    }
    class ViewHolder {
        TextView textView;
    }
    /**
     * 设置选中的position
     */
    public void setSelectIndex(int i) {
        selectIndex = i;
    }

}
