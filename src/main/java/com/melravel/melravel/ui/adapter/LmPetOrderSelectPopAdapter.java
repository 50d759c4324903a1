/*
 * Supplies the rows of a popup list of order status options: each row shows one
 * LmOrderStatusBean's tag, and options of type 0 are drawn in grey. The list given to the
 * constructor is held as passed, so its size and order are the rows shown.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.LmOrderStatusBean;

import java.util.List;

public class LmPetOrderSelectPopAdapter extends BaseAdapter {
    private Context context;
    private List<LmOrderStatusBean> datas;

    public LmPetOrderSelectPopAdapter(Context context, List<LmOrderStatusBean> datas) {

        this.context = context;
        this.datas = datas;
    }

    @Override
    public int getCount() {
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
        // A new row is inflated on every call and convertView is never reused. This means the grey
        // color set for type 0 cannot carry over to a row of another type, and other types keep
        // the layout's default color.
        View view= LayoutInflater.from(context).
                inflate(R.layout.lm_pet_order_select_item,parent,false);
        TextView item=(TextView)view.findViewById(R.id.item);
        item.setText(datas.get(position).getTag());
        if (datas.get(position).getType()==0){
            item.setTextColor(context.getResources().getColor(R.color.lm_text_grey_color2));
        }
        return view;
    }


}
