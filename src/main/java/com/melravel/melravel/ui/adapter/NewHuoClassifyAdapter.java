/*
 * Shows category names as radio buttons in a list and keeps one of them checked. While isupdate is
 * true, the check follows the category name passed in as detailsClassName. The first tap clears
 * isupdate, stores the tapped position in typeNumber, asks SharePostedActivity for that category's
 * children, and redraws; from then on the check follows typeNumber. The context must be a
 * SharePostedActivity, because the click handler casts it.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioButton;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewHuoClassifyBean;
import com.melravel.melravel.ui.activity.share.SharePostedActivity;

import java.util.List;

public class NewHuoClassifyAdapter extends BaseAdapter{

    private  Context context;
    private  List<NewHuoClassifyBean.DataBean> list;
    private  String detailsClassName;//传递过来的分类名字
    /**
     * Stays true until the first tap, and never turns true again.
     */
    private  boolean isupdate;//是否是详情过来的
    /**
     * Starts at 0, so if isupdate is false from the start, the first row is shown checked before
     * any tap.
     */
    private int typeNumber;
    public NewHuoClassifyAdapter(Context context, List<NewHuoClassifyBean.DataBean> list, String detailsClassName, boolean isupdate) {
        this.context = context;
        this.list = list;
        this.detailsClassName = detailsClassName;
        this.isupdate = isupdate;
        // Logs the list size, which means the list must already be non-null here.
        Log.e("1234567",String.valueOf(list.size()));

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
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder;

        if (view == null) {
          holder = new ViewHolder();


            view = LayoutInflater.from(context).inflate(R.layout.item_share_posted_tas, null);

            holder.tag = (RadioButton) view.findViewById(R.id.tag);

            view.setTag(holder);
        }else{
           holder = (ViewHolder) view.getTag();

        }

        String cn_name = list.get(position).getCn_name();
        holder.tag.setText(cn_name);
        // The listener is set again on every bind so that a recycled button reports the position
        // of the row it now shows.
        holder.tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //这时候就可以移除详情的数据了
                isupdate = false;
                typeNumber = position;
                // The class id of the tapped row is passed to the activity with false as the
                // second argument.
                String class_id = list.get(position).getClass_id();
                ((SharePostedActivity) context).getChildClass(class_id,false);
                // Redraws every row, so the previously checked button is unchecked and the tapped
                // one is checked.
                notifyDataSetChanged();
            }
        });
        if (isupdate){
            // Name match by equals, so detailsClassName must be non-null; if several rows share
            // the name, all of them show checked.
            holder.tag.setChecked(detailsClassName.equals(cn_name));

        }else{
            if (position==typeNumber){
                holder.tag.setChecked(true);
            }else{
                holder.tag.setChecked(false);
            }
        }


        return view;
    }

    class ViewHolder{
        RadioButton tag;
    }
}
