/*
 * Shows a bid history in a RecyclerView, where each row gives a bidder's nickname, the amount
 * after a yuan sign, an avatar and a status label. Status depends only on position: row 0 gets the
 * leading label in red and every later row the out label in gray, so the caller's list must put
 * the top bid first. Tapping an avatar reads the stored userId from shared preferences. With no
 * stored id it opens the login screen, with the bidder's own id it shows a toast, and otherwise it
 * starts a RongIM private chat with that bidder.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.PriceLogBean;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.SharePreferenceUtils;

import io.rong.imkit.RongIM;

import java.util.List;

public class AuctionPriceLogAdapter extends RecyclerView.Adapter<AuctionPriceLogAdapter.ViewHolder> {

    /**
     * The caller's list is kept by reference and read directly by getItemCount and binding, so
     * changes to it appear only after the caller notifies the adapter.
     */
    List<PriceLogBean.DataBean> datas;
    private final LayoutInflater inflater;


    private Context context;

    public AuctionPriceLogAdapter(List<PriceLogBean.DataBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }



    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the RecyclerView's layout params
        // without adding it to the parent here.
        View view = inflater.inflate(R.layout.item_auction_price_log, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The child views are looked up once per holder, so each later bind only sets values on
        // views already found.
        holder.price_log_name = (TextView) view.findViewById(R.id.price_log_name);
        holder.price_log_status = (TextView) view.findViewById(R.id.price_log_status);
        holder.price_log_price = (TextView) view.findViewById(R.id.price_log_price);
        holder.price_log_head = (SimpleDraweeView) view.findViewById(R.id.price_log_head);
        return holder;
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.price_log_name.setText(datas.get(position).getNickname());
        // The amount is shown exactly as getMoney returns it, after a yuan sign, with no
        // formatting or rounding.
        holder.price_log_price.setText("￥" + datas.get(position).getMoney());

        // The chat click listener is attached only to rows whose avatar is non-null. Rows without
        // an avatar have their image and listener cleared.
        if (datas.get(position).getAvatar() != null) {
            holder.price_log_head.setImageURI(Uri.parse(datas.get(position).getAvatar()));
            holder.price_log_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A null stored userId is treated as not logged in and leads to the login
                    // screen below.
                    String userId = SharePreferenceUtils.getString("userId");
                    // The listener captured position as a final int and reads datas at click time
                    // with it, so if the list changes without a rebind the click uses whichever
                    // row is now at that index.
                    if (datas.get(position) != null) {
                        if (userId != null) {
                            // equals is called on the stored id, so a row whose user_id is null
                            // counts as another user and goes on to the chat branch.
                            if (!userId.equals(datas.get(position).getUser_id())) {
                                if (!datas.get(position).getNickname().equals("")) {
                                    RongIM.getInstance().startPrivateChat(context, datas.get(position).getUser_id(), datas.get(position).getNickname());
                                } else {
                                    RongIM.getInstance().startPrivateChat(context, datas.get(position).getUser_id(), datas.get(position).getNickname());
                                }
                            } else {
                                Toast.makeText(context, "您想跟自己聊天吗？", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Intent intent = new Intent(context, MyLoginActivity.class);
                            context.startActivity(intent);
                        }
                    }
                }
            });
        } else {
            holder.price_log_head.setImageURI((Uri) null);
            holder.price_log_head.setOnClickListener(null);
        }

        // The label is set in both branches so that a recycled holder never keeps the previous
        // row's text or color.
        if (position == 0){
            holder.price_log_status.setText("领先");
            holder.price_log_status.setTextColor(ContextCompat.getColor(context, R.color.red_my));
        }else{
            holder.price_log_status.setText("出局");
            holder.price_log_status.setTextColor(ContextCompat.getColor(context, R.color.commentGray));
        }

    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView price_log_name;
        TextView price_log_status;
        TextView price_log_price;
        SimpleDraweeView price_log_head;


        public ViewHolder(View itemView) {
            super(itemView);
            // The four view fields are filled in onCreateViewHolder by findViewById, not through
            // this bind call.
            ButterKnife.bind(itemView);
        }
    }
}
