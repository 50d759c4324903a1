/*
 * Displays a list of strings as text cells and highlights the cell at typeNumber, a position fixed
 * when the adapter is built. No method changes typeNumber, so moving the highlight takes a new
 * adapter instance. Reused cells are restyled on each bind, because both the selected and the
 * unselected branch set the text color and the background.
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

import java.util.List;

public class NewHuoSellFanWeiAdapter extends BaseAdapter {
    Context context;
    List<String> list;
    private int typeNumber;
    public NewHuoSellFanWeiAdapter(Context context, List<String> list,int typeNumber) {
        this.context=context;
        this.list=list;
        this.typeNumber=typeNumber;
        // Logs the item count passed in at error level under a fixed tag.
        Log.e("1234567", String.valueOf(list.size()));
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
            convertView=LayoutInflater.from(context).inflate(R.layout.n_huo_sell_fanwei_item,null);
            holder.textView=convertView.findViewById(R.id.tv_yiLiao);
            convertView.setTag(holder);
        }else {
            holder= (ViewHolder) convertView.getTag();
        }
        holder.textView.setText(list.get(position));
        // For example, typeNumber 2 with five strings highlights only the third cell. A negative
        // typeNumber, or one at or past the list size, highlights none.
        if (position==typeNumber){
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
}
