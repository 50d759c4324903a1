/*
 * Shows a list of category names and highlights the row at index typeNumber with its own text
 * color and background shape; every other row gets the unselected color and shape. Rows reuse
 * convertView through a tag-cached holder. Both branches set color and background, so a recycled
 * row never keeps the previous row's styling.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewHuoClassifyBean;

import java.util.List;

public class HuoClassifyAdapter extends BaseAdapter {
    private Context context;
    private List<NewHuoClassifyBean.DataBean> list;
    /**
     * Index of the highlighted row, fixed at construction; a value outside 0 to size-1 highlights
     * no row.
     */
    private int typeNumber = 0;

    public HuoClassifyAdapter(Context context, List<NewHuoClassifyBean.DataBean> list, int typeNumber) {
        this.context = context;
        this.list = list;
        //点击某个item
        this.typeNumber = typeNumber;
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
        // The holder is created and its single label looked up only when a new row is inflated;
        // recycled rows take it from the tag.
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.n_fu_type_item, null);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_yiLiao);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each row shows the entry's Chinese name from getCn_name.
        String cn_napme = list.get(position).getCn_name();
        holder.textView.setText(cn_napme);
        // Example: with typeNumber 2, row 2 gets n_master_huo_yes and n_master_huo_shape, while
        // rows 0, 1 and 3 get n_master_fu_no and n_master_fu_shape.
        if (position == typeNumber) {
                holder.textView.setTextColor(context.getResources().
                        getColor(R.color.n_master_huo_yes));
                Drawable drawable = context.getResources().getDrawable(R.drawable.n_master_huo_shape);
                holder.textView.setBackgroundDrawable(drawable);
        } else {
            holder.textView.setTextColor(context.getResources().
                    getColor(R.color.n_master_fu_no));
            Drawable drawable = context.getResources().getDrawable(R.drawable.n_master_fu_shape);
            holder.textView.setBackgroundDrawable(drawable);

        }
        return convertView;
    }

    /**
     * Inner holder for the one label view, found once per inflated row.
     */
    class ViewHolder {
        TextView textView;
    }
}
