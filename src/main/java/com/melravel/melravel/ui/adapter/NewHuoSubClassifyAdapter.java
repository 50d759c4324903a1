/*
 * Lists subcategory entries as plain text rows, each showing the entry's getCn_name value, with no
 * selection state. Rows are inflated once and then reused through a holder kept in the view tag.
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

public class NewHuoSubClassifyAdapter extends BaseAdapter {
    Context context;
    /**
     * Held by reference, so changes made by the caller appear only after notifyDataSetChanged.
     */
    List<NewHuoClassifyTypeSonBean.DataBean.SubClassifyBean> list;
    public NewHuoSubClassifyAdapter(Context context, List<NewHuoClassifyTypeSonBean.DataBean.SubClassifyBean> list) {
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
        // Only a fresh row is inflated and has its text view looked up; a recycled row gets its
        // holder back from the tag. Text is the only field bound, so setting it fully resets a
        // reused row.
        if (convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.n_huo_fa_subclassify_item,null);
            holder.textView=convertView.findViewById(R.id.tv_subClassify);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(list.get(position).getCn_name());
        return convertView;
    }
    class ViewHolder {
        TextView textView;
    }
}
