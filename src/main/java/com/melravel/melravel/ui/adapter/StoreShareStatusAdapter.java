/*
 * Shows a store's shared pets, each row with an image, name, daily and total price, a status badge
 * and up to four action buttons. The status code decides which badge and buttons are visible. One
 * MyClickListener, supplied by the caller, is attached to every action button and to the row
 * container. Each of those views carries its row position as its tag, so the listener can tell
 * which item was tapped. setCartDataGroup swaps in new data and triggers a redraw.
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
import com.melravel.melravel.bean.StoreShareStatusListBean;

import java.util.ArrayList;

/**
 * @Des:店铺的共享宠物状态界面
 */

public class StoreShareStatusAdapter extends BaseAdapter {
    private Context context;
    /**
     * Empty until setCartDataGroup is called, so no rows are drawn before then.
     */
    ArrayList<StoreShareStatusListBean.DataBean> childs = new ArrayList<>();
    PullToRefreshListView mListView;
    /**
     * A single listener instance shared by all rows; it tells rows apart by the view tag.
     */
    private MyClickListener mListener;

    public StoreShareStatusAdapter(Context context, PullToRefreshListView mListView,MyClickListener listener) {
        this.context = context;
        this.mListView = mListView;
        this.mListener = listener;
    }

    /**
     * Keeps the given list reference and notifies observers so visible rows are rebound.
     */
    public void setCartDataGroup(ArrayList<StoreShareStatusListBean.DataBean> childs) {
        this.childs = childs;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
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
    public View getView(final int position, View convertView, ViewGroup viewGroup) {

        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.lm_store_share_status_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Each tappable view gets the shared listener and its position as a tag; the tags are
        // rewritten on every bind so a recycled view reports its current row, not the one it was
        // created for.
        holder.tv_edit.setOnClickListener(mListener);
        holder.tv_edit.setTag(position);

        holder.tv_toDown.setOnClickListener(mListener);
        holder.tv_toDown.setTag(position);

        holder.tv_toUp.setOnClickListener(mListener);
        holder.tv_toUp.setTag(position);

        holder.tv_delect.setOnClickListener(mListener);
        holder.tv_delect.setTag(position);

        holder.rl_topPet.setOnClickListener(mListener);
        holder.rl_topPet.setTag(position);

        StoreShareStatusListBean.DataBean dataBean = childs.get(position);
        String imgUrl = dataBean.getImages();
        //宠物状态
        String state = dataBean.getStatus();

        // Glide loads the image asynchronously, showing the small pet drawable while loading and
        // again if the load fails.
        Glide.with(context).load(imgUrl).placeholder(R.mipmap.mr_pet_small).error(R.mipmap.mr_pet_small).into(holder.iv_topImage);
        holder.tv_topTitle.setText(dataBean.getName());
        // Daily price is shown with a currency prefix and a per-day suffix, e.g. 15 becomes
        // "￥15/天"; the total price gets only the prefix.
        holder.tv_share_price.setText("￥"+dataBean.getPrice_day()+"/天");
        holder.tv_pet_price.setText("￥"+dataBean.getPrice_total());
        // The badge is made visible first because state "0" hides it and a recycled row may still
        // be hidden.
        holder.tv_upDown.setVisibility(View.VISIBLE);

        // Each known state sets the visibility of every action button, so a recycled row shows
        // nothing left over from its last item.
        switch (state) {
            case "-1":
                //已删除
                holder.tv_upDown.setText("已删除");
                holder.tv_upDown.setBackgroundResource(R.drawable.lm_store_pet_down_background);
                holder.tv_refuseReason.setVisibility(View.GONE);
                holder.tv_toUp.setVisibility(View.GONE);
                holder.tv_toDown.setVisibility(View.GONE);
                holder.tv_delect.setVisibility(View.GONE);
                holder.tv_edit.setVisibility(View.GONE);
                break;
            // Violation state hides the badge and shows the reason text, together with the delete
            // and edit buttons.
            case "0":
                //违规
                holder.tv_refuseReason.setVisibility(View.VISIBLE);
                holder.tv_refuseReason.setText("违规");
                holder.tv_toUp.setVisibility(View.GONE);
                holder.tv_toDown.setVisibility(View.GONE);
                holder.tv_delect.setVisibility(View.VISIBLE);
                holder.tv_edit.setVisibility(View.VISIBLE);
                holder.tv_upDown.setVisibility(View.GONE);
                break;
            // Delisted state shows the re-list and delete buttons and keeps the edit button
            // hidden.
            case "1":
                //已下架
                holder.tv_upDown.setText("已下架");
                holder.tv_upDown.setBackgroundResource(R.drawable.lm_store_pet_down_background);
                holder.tv_toUp.setVisibility(View.VISIBLE);
                holder.tv_toDown.setVisibility(View.GONE);
                holder.tv_delect.setVisibility(View.VISIBLE);
                holder.tv_edit.setVisibility(View.GONE);
                holder.tv_refuseReason.setVisibility(View.GONE);
                break;
            // Listed state shows the delist, delete and edit buttons.
            case "2":
                //已上架
                holder.tv_upDown.setText("已上架");
                holder.tv_upDown.setBackgroundResource(R.drawable.lm_store_pet_up_background);
                holder.tv_toUp.setVisibility(View.GONE);
                holder.tv_toDown.setVisibility(View.VISIBLE);
                holder.tv_delect.setVisibility(View.VISIBLE);
                holder.tv_edit.setVisibility(View.VISIBLE);
                holder.tv_refuseReason.setVisibility(View.GONE);
                break;
            // Sharing state shows only the badge; every action button and the reason text are
            // hidden.
            case "3":
                //共享中
                holder.tv_upDown.setText("共享中");
                holder.tv_upDown.setBackgroundResource(R.drawable.lm_store_pet_up_background);
                holder.tv_toUp.setVisibility(View.GONE);
                holder.tv_toDown.setVisibility(View.GONE);
                holder.tv_delect.setVisibility(View.GONE);
                holder.tv_edit.setVisibility(View.GONE);
                holder.tv_refuseReason.setVisibility(View.GONE);
                break;
            // Unknown codes change no visibility, so the row keeps its previous buttons and shows
            // the badge with its previous text.
            default:
                break;
        }

        return convertView;
    }


    class ViewHolder {
        TextView tv_topTitle,tv_share_price,tv_pet_price,tv_upDown;
        ImageView iv_topImage,iv_topSex;
        TextView tv_toUp,tv_toDown,tv_delect,tv_edit,tv_refuseReason;
        LinearLayout rl_topPet;

        ViewHolder(View view) {
            tv_topTitle = (TextView) view.findViewById(R.id.tv_topTitle);
            tv_share_price = (TextView) view.findViewById(R.id.tv_share_price);
            tv_pet_price = (TextView) view.findViewById(R.id.tv_pet_price);
            tv_upDown = (TextView) view.findViewById(R.id.tv_upDown);
            iv_topImage = (ImageView) view.findViewById(R.id.iv_topImage);
            iv_topSex = (ImageView) view.findViewById(R.id.iv_topSex);
            tv_toDown = (TextView) view.findViewById(R.id.tv_toDown);
            tv_delect = (TextView) view.findViewById(R.id.tv_delect);
            tv_edit = (TextView) view.findViewById(R.id.tv_edit);
            tv_toUp = (TextView) view.findViewById(R.id.tv_toUp);
            tv_refuseReason = (TextView) view.findViewById(R.id.tv_refuseReason);
            rl_topPet = (LinearLayout) view.findViewById(R.id.rl_topPet);
        }

    }

    /**
     * Callers subclass this and implement myOnClick; onClick turns the tapped view's tag into the
     * row position.
     */
    public abstract static class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // The tag must be an Integer position: a view with no tag fails on unboxing null, and
            // a tag of another type fails the cast.
            myOnClick((Integer) view.getTag(), view);
        }
        public abstract void myOnClick(int position, View v);
    }
}
