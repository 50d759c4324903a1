/*
 * Lists pet entries from LmCollectListBean, each row with a cover image, a title, a price prefixed
 * by a yuan sign and a status label derived from stock and state. Taps on a row's delete text and
 * on its top area both go to one MyClickListener supplied by the caller. That listener learns the
 * row from the position stored in each view's tag. Rows are reused through convertView with a
 * tag-cached holder.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.LmCollectListBean;

import java.util.List;

public class LmCollectPetListAdapter extends BaseAdapter {
    private Context context;
    private List<LmCollectListBean.DataBean> petList;
    /**
     * Caller-supplied listener shared by the two clickable views in every row.
     */
    private MyClickListener mListener;

    public LmCollectPetListAdapter(Context context, List<LmCollectListBean.DataBean> pet, MyClickListener listener) {
        this.context = context;
        this.petList = pet;
        this.mListener = listener;
    }

    @Override
    public int getCount() {
        return petList.size();
    }

    @Override
    public Object getItem(int position) {
        return petList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        if (convertView == null) {
            hold = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.lm_collectlist_item, null);

            hold.iv_orderImage = (ImageView) convertView.findViewById(R.id.iv_orderImage);
            hold.tv_orderTitle = (TextView) convertView.findViewById(R.id.tv_orderTitle);
            hold.tv_orderPrice = (TextView) convertView.findViewById(R.id.tv_orderPrice);
            hold.tv_orderStatus1 = (TextView) convertView.findViewById(R.id.tv_orderStatus1);
            hold.tv_delect = (TextView) convertView.findViewById(R.id.tv_delect);
            hold.rl_topPet = (LinearLayout) convertView.findViewById(R.id.rl_topPet);

            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        Glide.with(context)
                .load(petList.get(position)
                        .getPDCove())
                .into(hold.iv_orderImage);
        hold.tv_orderTitle.setText(petList.get(position).getPDTitl());
        hold.tv_orderPrice.setText("￥" + petList.get(position).getPDSePr());
        // The label is made visible on every bind because state "2" hides it; without this, a
        // recycled row that had been hidden would stay hidden.
        hold.tv_orderStatus1.setVisibility(View.VISIBLE);
        // Each tag must hold the Integer position, because MyClickListener.onClick casts the tag
        // back to Integer.
        hold.tv_delect.setOnClickListener(mListener);
        hold.tv_delect.setTag(position);

        hold.rl_topPet.setOnClickListener(mListener);
        hold.rl_topPet.setTag(position);
        // Stock takes priority: PDStor "0" shows the sold label whatever the state. Otherwise
        // PDStat picks the label: "0" deleted, "1" off the shelf, "3" violation, and "2" hides it.
        if (petList.get(position).getPDStor().equals("0")) {
            hold.tv_orderStatus1.setText("已售出");

        } else {
            switch (petList.get(position).getPDStat()) {
                case "0":
                    hold.tv_orderStatus1.setText("已删除");
                    break;
                case "1":
                    hold.tv_orderStatus1.setText("已下架");
                    break;
                case "2":
                    hold.tv_orderStatus1.setVisibility(View.GONE);
                    break;
                case "3":
                    hold.tv_orderStatus1.setText("已违规");
                    break;
                // For any other state the label stays visible, and its text is not set on this
                // bind.
                default:
                    break;

            }
        }

        return convertView;
    }

    class ViewHold {
        ImageView iv_orderImage;
        TextView tv_orderTitle;
        TextView tv_orderPrice;
        TextView tv_orderStatus1;
        TextView tv_delect;
        LinearLayout rl_topPet;
    }

    /**
     * Adapts View.OnClickListener so that subclasses receive the clicked view together with the
     * row position read from its tag. A view without an Integer tag fails the cast or unboxing in
     * onClick.
     */
    public static abstract class MyClickListener implements View.OnClickListener {

        public abstract void myOnClick(int position, View v);

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }
    }
}
