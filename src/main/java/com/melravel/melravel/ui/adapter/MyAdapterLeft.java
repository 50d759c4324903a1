/*
 * Shows category names in a list with one row highlighted. The selectItem row gets a white
 * background and accent text, and every other row gets gray colors. selectItem starts at 0, so the
 * first row is highlighted until setSelectItem changes it. setSelectItem only stores the index,
 * and colors change the next time getView binds the rows.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewHuoClassifyBean;

import java.util.List;

public class MyAdapterLeft extends BaseAdapter {

    private Context context;
    private List<NewHuoClassifyBean.DataBean> l;
    /**
     * A negative value or one at or beyond getCount matches no position, so nothing is
     * highlighted.
     */
    private int selectItem = 0;

    public MyAdapterLeft(Context context, List<NewHuoClassifyBean.DataBean> l) {
        this.context = context;
        this.l = l;
    }

    @Override
    public int getCount() {
        return l.size();
    }

    @Override
    public Object getItem(int i) {
        return l.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        if (view == null) {
            holder = new Holder();
            view = LayoutInflater.from(context).inflate(R.layout.item_text, null);
            holder.name = view.findViewById(R.id.name);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.name.setText(l.get(i).getCn_name());
        // Both branches set both the background and the text color, so a recycled row never keeps
        // an earlier highlight.
        if (i == selectItem) {
            view.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.name.setTextColor(context.getResources().getColor(R.color.new_master_huo));
        } else {
            view.setBackgroundColor(context.getResources().getColor(R.color.line1));
            holder.name.setTextColor(context.getResources().getColor(R.color.ser_gray));
        }

        return view;
    }

    class Holder {
        TextView name;
    }


    /**
     * Triggers no redraw here; rows pick up the new highlight only when they are next bound.
     */
    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }


    private void show(String s) {
        Toast.makeText(context, s, Toast.LENGTH_SHORT).show();
    }
}
