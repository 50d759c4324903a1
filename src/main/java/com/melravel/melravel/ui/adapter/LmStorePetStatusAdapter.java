/*
 * Lists a store's own pets with a status label and action buttons (edit, delist, relist, delete)
 * chosen by PDStat. Data arrive through setCartDataGroup, which swaps the list and triggers a
 * redraw; before that the list is empty, so no rows show. The four buttons and the row container
 * all share the one MyClickListener given to the constructor. Each of them is tagged with its row
 * position, and MyClickListener.onClick unboxes that tag and hands it to myOnClick together with
 * the clicked view, so the implementer tells the actions apart by the view.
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
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.HuoChongListBean;

import java.util.ArrayList;

public class LmStorePetStatusAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts as an empty list, so getCount is 0 until setCartDataGroup supplies data.
     */
    ArrayList<HuoChongListBean.DataBean> childs = new ArrayList<>();
    private MyClickListener mListener;
    PullToRefreshListView mListView;

    public LmStorePetStatusAdapter(Context context, PullToRefreshListView mListView, MyClickListener mListener) {
        this.context = context;
        this.mListView = mListView;
        this.mListener = mListener;
    }

    /**
     * Replaces the list reference and calls notifyDataSetChanged so the list redraws; passing null
     * leaves zero rows, because getCount treats null as empty.
     */
    public void setCartDataGroup(ArrayList<HuoChongListBean.DataBean> childs) {
        this.childs = childs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return childs == null ? 0 : childs.size();
    }

    @Override
    public Object getItem(int i) {
        return childs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.lm_store_pet_status_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // The position is stored as tag so MyClickListener can report it
        holder.tv_edit.setOnClickListener(mListener);
        holder.tv_edit.setTag(i);
        holder.tv_toDown.setOnClickListener(mListener);
        holder.tv_toDown.setTag(i);
        holder.tv_toUp.setOnClickListener(mListener);
        holder.tv_toUp.setTag(i);
        holder.tv_delect.setOnClickListener(mListener);
        holder.tv_delect.setTag(i);
        holder.rl_topPet.setOnClickListener(mListener);
        holder.rl_topPet.setTag(i);

        HuoChongListBean.DataBean topPet = childs.get(i);

        //设置宠物图片
        Glide.with(context).load(topPet.getPDCove()).placeholder(R.mipmap.mr_pet_small).error(R.mipmap.mr_pet_small).into(holder.iv_topImage);
        //设置宠物名字
        holder.tv_topTitle.setText(topPet.getPDTitl());
        //设置宠物价格
        String price = topPet.getPDSePr();
        // For example, "99" is shown as "￥99".
        holder.tv_topPrice.setText("￥" + price);
        // Buttons by PDStat: "3" shows delete and the refuse reason; "1" shows relist and delete;
        // "2" shows delist, delete and edit; "9" shows delete only. "0" and any other code show
        // no label and no buttons, so a recycled view keeps nothing of its last row.
        holder.tv_upDown.setText("");
        holder.tv_upDown.setBackgroundResource(0);
        holder.tv_toUp.setVisibility(View.GONE);
        holder.tv_toDown.setVisibility(View.GONE);
        holder.tv_delect.setVisibility(View.GONE);
        holder.tv_edit.setVisibility(View.GONE);
        holder.tv_refuseReason.setVisibility(View.GONE);
        switch (topPet.getPDStat()) {
            case "3":
                holder.tv_upDown.setText("平台下架");
                holder.tv_upDown.setBackgroundResource(R.drawable.lm_store_pet_down_background);
                holder.tv_toUp.setVisibility(View.GONE);
                holder.tv_toDown.setVisibility(View.GONE);
                holder.tv_delect.setVisibility(View.VISIBLE);
                holder.tv_edit.setVisibility(View.GONE);
                holder.tv_refuseReason.setVisibility(View.VISIBLE);
                // The reason view is shown in any case; its text is PDViIn, or empty when PDViIn
                // is empty.
                if (topPet.getPDViIn() == null || topPet.getPDViIn().equals("")) {
                    holder.tv_refuseReason.setText("");
                } else {
                    holder.tv_refuseReason.setText(topPet.getPDViIn());
                }
                break;
            case "0":
                break;
            case "1":
                holder.tv_upDown.setText("已下架");
                holder.tv_upDown.setBackgroundResource(R.drawable.lm_store_pet_down_background);
                holder.tv_toUp.setVisibility(View.VISIBLE);
                holder.tv_toDown.setVisibility(View.GONE);
                holder.tv_delect.setVisibility(View.VISIBLE);
                holder.tv_edit.setVisibility(View.GONE);
                holder.tv_refuseReason.setVisibility(View.GONE);
                break;
            case "2":
                holder.tv_upDown.setText("已上架");
                holder.tv_upDown.setBackgroundResource(R.drawable.lm_store_pet_up_background);
                holder.tv_toUp.setVisibility(View.GONE);
                holder.tv_toDown.setVisibility(View.VISIBLE);
                holder.tv_delect.setVisibility(View.VISIBLE);
                holder.tv_edit.setVisibility(View.VISIBLE);
                holder.tv_refuseReason.setVisibility(View.GONE);
                break;
            case "9":
                holder.tv_upDown.setText("已售出");
                holder.tv_upDown.setBackgroundResource(R.drawable.lm_store_pet_down_background);
                holder.tv_toUp.setVisibility(View.GONE);
                holder.tv_toDown.setVisibility(View.GONE);
                holder.tv_delect.setVisibility(View.VISIBLE);
                holder.tv_edit.setVisibility(View.GONE);
                holder.tv_refuseReason.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        return view;
    }

    /**
     * Adapts the plain click callback to one that also carries the row position. It depends on
     * getView tagging every registered view with an Integer position before any click, because
     * onClick casts the tag to Integer.
     */
    public abstract static class MyClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            myOnClick((Integer) v.getTag(), v);
        }

        /**
         * Called with the tagged position and the clicked view, so one implementation can handle
         * all five clickable views of a row.
         */
        public abstract void myOnClick(int position, View v);
    }

    class ViewHolder {
        TextView tv_topTitle;
        TextView tv_topPrice;
        TextView tv_upDown;
        ImageView iv_topImage;
        ImageView iv_topSex;
        TextView tv_toDown;
        TextView tv_delect;
        TextView tv_edit;
        TextView tv_toUp;
        TextView tv_refuseReason;
        LinearLayout rl_topPet;


        /**
         * Finds every child view once per inflated row, so later binds use the stored references.
         */
        ViewHolder(View view) {
            tv_topTitle = view.findViewById(R.id.tv_topTitle);
            tv_topPrice = view.findViewById(R.id.tv_topPrice);
            tv_upDown = view.findViewById(R.id.tv_upDown);
            iv_topImage = view.findViewById(R.id.iv_topImage);
            iv_topSex = view.findViewById(R.id.iv_topSex);
            tv_toDown = view.findViewById(R.id.tv_toDown);
            tv_delect = view.findViewById(R.id.tv_delect);
            tv_edit = view.findViewById(R.id.tv_edit);
            tv_toUp = view.findViewById(R.id.tv_toUp);
            tv_refuseReason = view.findViewById(R.id.tv_refuseReason);
            rl_topPet = view.findViewById(R.id.rl_topPet);
        }
    }

}
