/*
 * Lists subcategory entries as text rows showing getCn_name, coloring the row at selectItem with
 * the highlight color and every other row grey. selectItem starts at -1, so no row is highlighted
 * until setSelectItem is called. That setter does not refresh the view, so the caller must call
 * notifyDataSetChanged afterwards.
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

public class NewHuoSubClassifyAdapter2 extends BaseAdapter {
    Context context;
    List<NewHuoClassifyTypeSonBean.DataBean.SubClassifyBean> list;
    public NewHuoSubClassifyAdapter2(Context context, List<NewHuoClassifyTypeSonBean.DataBean.SubClassifyBean> list) {
        this.context=context;
        this.list=list;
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
        if (convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_text2,null);
            holder.textView=convertView.findViewById(R.id.name);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        // The color is set in both branches because a recycled row may have been the highlighted
        // one.
        if(position == selectItem){
            holder.textView.setTextColor(context.getResources().getColor(R.color.new_master_huo));
        }else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.ser_gray));
        }
        holder.textView.setText(list.get(position).getCn_name());
        return convertView;
    }
    class ViewHolder {
        TextView textView;
    }
    /**
     * -1 matches no position, which means nothing is selected.
     */
    private int selectItem = -1;
    /**
     * 设置选中的position
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }
}
