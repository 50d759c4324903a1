/*
 * Shows home-page activity banners in a RecyclerView, one image per ActivityBean, and turns a tap
 * on a banner into navigation chosen by that item's type string. onCreateViewHolder inflates the
 * row and caches its image view in the holder. onBindViewHolder loads the 2x image with Glide and
 * installs a click listener that captures that row's type and link. The list given to the
 * constructor is kept as the same reference, and getItemCount reads its size on every call.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.HomeBean;
import com.melravel.melravel.ui.activity.NewGroupBuyActivity;
import com.melravel.melravel.ui.activity.PetAreaActivity;
import com.melravel.melravel.ui.activity.PurchaseProcessActivity2;
import com.melravel.melravel.ui.activity.YGroupBuyActivity;
import com.melravel.melravel.ui.activity.auction.AuctionListActivity;
import com.melravel.melravel.ui.activity.zan.ZanListActivity;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.List;

public class HomeRvAdapter extends RecyclerView.Adapter<HomeRvAdapter.ViewHolder> {


    /**
     * Context used both for Glide requests and for starting activities from the click handlers.
     */
    Context context;
    private List<HomeBean.DataBean.ActivityBean> dataBeanList;
    private LayoutInflater mInflater;

    /**
     * The inflater is built once here so each onCreateViewHolder call reuses it.
     */
    public HomeRvAdapter(Context context, List<HomeBean.DataBean.ActivityBean> dataBeanList) {
        mInflater = LayoutInflater.from(context);
        this.context = context;
        this.dataBeanList = dataBeanList;
    }


    @Override
    public int getItemCount() {
        return dataBeanList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the RecyclerView attach the row itself, while the
        // row's layout params are still resolved against parent.
        View view = mInflater.inflate(R.layout.item_home_rv, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The image view is looked up once per holder here, so binding never needs findViewById.
        holder.item_home_iv = ((ImageView) view.findViewById(R.id.item_home_iv));
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {


        // The transparent placeholder shows while the image loads, and the white shape replaces it
        // if the load fails.
        Glide.with(context).load(dataBeanList.get(position).getImage().get_$2x())
                .placeholder(R.drawable.transparent)
                .error(R.drawable.shap_white)
                .into(holder.item_home_iv);

        // type and link are read at bind time and made final so the anonymous listener captures
        // this row's values; a recycled holder gets a new listener on its next bind.
        final String type = dataBeanList.get(position).getType();
        final String link = dataBeanList.get(position).getLink();


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type must be non-null here, and a value matching none of the branches leaves the
                // tap with no effect.
                if (type.equals("zan")) {
                    Intent intent = new Intent(context, ZanListActivity.class);
                    context.startActivity(intent);
                } else if (type.equals("free")) {
                    Intent intent = new Intent(context, YGroupBuyActivity.class);
                    // The "free" branch opens the group-buy screen with the extra type set to 1.
                    intent.putExtra("type", 1);
                    context.startActivity(intent);
                } else if (type.equals("group")) {
                    Intent intent = new Intent(context, NewGroupBuyActivity.class);
                    context.startActivity(intent);
                } else if (type.equals("link")) {
                    Intent intent = new Intent(context, PurchaseProcessActivity2.class);
                    // The item's link is passed to the web screen under the "h5" key.
                    intent.putExtra("h5", link);
                    context.startActivity(intent);
                } else if (type.equals("lottery")) {
                    // For "lottery", link acts as a switch: "0" shows the not-yet-open toast, and
                    // any other value leads to the fixed lottery page.
                    if (link.equals("0")) {
                        Toast.makeText(context, "暂未开启,敬请期待！", Toast.LENGTH_SHORT).show();
                    } else {
                        // A stored userId counts as logged in; without it the login screen opens
                        // instead of the lottery page.
                        if (SharePreferenceUtils.getString("userId") != null) {
                            Intent intent = new Intent(context, PurchaseProcessActivity2.class);
                            intent.putExtra("h5", "http://www.app-host.example/Lottery/index/android");
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, MyLoginActivity.class);

                            context.startActivity(intent);
                        }
                    }

                } else if (type.equals("auction")) {
                    Intent intent = new Intent(context, AuctionListActivity.class);
                    context.startActivity(intent);

                } else if (type.equals("logistics")) {
                    Intent intent = new Intent(context, PetAreaActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    /**
     * Holds the row's image view, which onCreateViewHolder fills in rather than this constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item_home_iv;

        public ViewHolder(View itemView) {
            super(itemView);

        }
    }
}
