/*
 * Fills one list row per shared item: each row gets an image, a name, a daily price, a total price
 * and a status label. A new row inflates lm_collectlist_item once and caches its subviews in a
 * ViewHold stored as the view's tag, so recycled rows skip the lookups. The delete button and the
 * top area of every row carry the row's position as their tag and share one MyClickListener. That
 * listener's onClick reads the tag back and passes the position and the clicked view to myOnClick.
 * The caller supplies the list and the listener in the constructor, and the adapter reads that
 * list on every call.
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

public class LmCollectShareListAdapter extends BaseAdapter {
    private Context context;
    private List<LmCollectListBean.DataBean> shareList;

    public LmCollectShareListAdapter(Context context, List<LmCollectListBean.DataBean> shareList, MyClickListener mListener) {
        this.context = context;
        this.shareList = shareList;
        this.mListener = mListener;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the caller's list, so after changing that list the
        // caller must call notifyDataSetChanged for the list view to follow.
        return shareList.size();
    }

    @Override
    public Object getItem(int position) {
        return shareList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not stay stable when items are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold hold = null;
        // A null convertView means there is no recycled row to reuse; the holder is built only
        // here and found again through getTag when the view comes back.
        if (convertView == null) {
            hold = new ViewHold();
            convertView = LayoutInflater.from(context).inflate(R.layout.lm_collectlist_item, null);
            hold.iv_orderImage = convertView.findViewById(R.id.iv_orderImage);
            hold.tv_orderTitle = convertView.findViewById(R.id.tv_orderTitle);
            hold.tv_orderPrice = convertView.findViewById(R.id.tv_orderPrice);
            hold.tv_sharePrice = convertView.findViewById(R.id.tv_sharePrice);
            hold.tv_orderStatus1 = convertView.findViewById(R.id.tv_orderStatus1);
            hold.tv_delect = convertView.findViewById(R.id.tv_delect);
            hold.rl_topPet = convertView.findViewById(R.id.rl_topPet);
            hold.tv_sharePrice_ll = convertView.findViewById(R.id.tv_sharePrice_ll);
            convertView.setTag(hold);

        } else {
            hold = (ViewHold) convertView.getTag();
        }


        Glide.with(context).load(shareList.get(position).getImages()).into(hold.iv_orderImage);
        hold.tv_orderTitle.setText(shareList.get(position).getName());
        hold.tv_sharePrice_ll.setVisibility(View.VISIBLE);

        // The daily price is shown as ¥ + value + "/天" (per day), e.g. a price_day of 12 shows as
        // ¥12/天, while the total price gets only the ¥ prefix.
        hold.tv_sharePrice.setText("¥" + shareList.get(position).getPrice_day() + "/天");
        hold.tv_orderPrice.setText("¥" + shareList.get(position).getPrice_total());
        hold.tv_orderStatus1.setVisibility(View.VISIBLE);
        hold.tv_delect.setOnClickListener(mListener);
        // The position tag is rewritten on each bind, so a recycled view reports the row it shows
        // now, not the row it was created for.
        hold.tv_delect.setTag(position);
        hold.rl_topPet.setOnClickListener(mListener);
        hold.rl_topPet.setTag(position);

        // The null check keeps the String switch from throwing; codes -1 to 3 map to deleted,
        // removed for violation, off shelf, on shelf and sharing, and any other code leaves the
        // label text unchanged.
        if (shareList.get(position).getPDStat() != null) {

            String PDStat = shareList.get(position).getPDStat();
            switch (PDStat) {
                case "-1":
                    hold.tv_orderStatus1.setText("已删除");
                    break;
                case "0":
                    hold.tv_orderStatus1.setText("违规下架");
                    break;
                case "1":
                    hold.tv_orderStatus1.setText("已下架");
                    break;
                case "2":
                    hold.tv_orderStatus1.setText("已上架");
                    break;
                case "3":
                    hold.tv_orderStatus1.setText("共享中");
                    break;
            }
        }

        return convertView;
    }

    class ViewHold {
        ImageView iv_orderImage;
        TextView tv_orderTitle;

        TextView tv_orderPrice;
        TextView tv_sharePrice;
        LinearLayout tv_sharePrice_ll;
        TextView tv_orderStatus1;
        TextView tv_delect;
        LinearLayout rl_topPet;


    }

    private MyClickListener mListener;

    public static abstract class MyClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag must be the Integer set in getView; the cast fails for a view that was given
            // no such tag.
            myOnClick((Integer) v.getTag(), v);
        }

        public abstract void myOnClick(int position, View v);
    }
}
