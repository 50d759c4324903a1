/*
 * Renders ShareCustomMessage items in a RongCloud conversation as a card and opens
 * ShareDetailActivity when one is tapped. It inflates the same layout as the pet card provider and
 * also binds the day-price row and its text view. newView stores a ViewHolder in the view's tag
 * and bindView casts that tag back, so bindView works only on views made by newView. The
 * ProviderTag annotation ties it to ShareCustomMessage with progress and portrait shown.
 */
package com.melravel.melravel.rongyun.myopinion;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.share.ShareDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 共享消息模块
 */


@ProviderTag(messageContent = ShareCustomMessage.class, showProgress = true, showPortrait = true, centerInHorizontal = false)
public class ShareCustomMessageProvider extends IContainerItemProvider.MessageProvider<ShareCustomMessage> {

    /**
     * Null or empty fields are cleared so a recycled view shows nothing from its previous message.
     */
    @Override
    public void bindView(View v, int position, ShareCustomMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (content.getImage() != null && !content.getImage().equals("")) {
            Glide.with(v.getContext()).load(content.getImage()).into(holder.iv_topImage);
        } else {
            Glide.with(v.getContext()).load((String) null).into(holder.iv_topImage);
        }
        if (content.getTitle() != null && !content.getTitle().equals("")) {
            holder.tv_topTitle.setText(content.getTitle());
        } else {
            holder.tv_topTitle.setText("");
        }
        // The day-price row is made visible only when dayPrice is set, and hidden otherwise.
        if (content.getDayPrice() != null && !content.getDayPrice().equals("")) {
            holder.share_price_ll.setVisibility(View.VISIBLE);
            // The day price gets a ¥ prefix, so "30" shows as "¥30".
            holder.tv_share_price.setText("\u00a5" + content.getDayPrice());
        } else {
            holder.share_price_ll.setVisibility(View.GONE);
        }
        // The total price goes in tv_topPrice, the same view the pet card uses for its single
        // price. An empty total clears the text rather than hiding the view.
        if (content.getTotalPrice() != null && !content.getTotalPrice().equals("")) {
            holder.tv_topPrice.setText("\u00a5" + content.getTotalPrice());
        } else {
            holder.tv_topPrice.setText("");
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent, so the root's layout_ attributes are not applied at inflate
        // time.
        View view = LayoutInflater.from(context).inflate(R.layout.ry_conversation_pet1, null);

        ViewHolder holder = new ViewHolder();
        holder.tv_topTitle = (TextView) view.findViewById(R.id.tv_topTitle);
        holder.view = view.findViewById(R.id.rl_topPet);
        holder.iv_topImage = (ImageView) view.findViewById(R.id.iv_topImage);
        holder.tv_topPrice = (TextView) view.findViewById(R.id.tv_topPrice);
        holder.tv_share_price = (TextView) view.findViewById(R.id.tv_share_price);
        holder.share_price_ll = (LinearLayout) view.findViewById(R.id.share_price_ll);
        view.setTag(holder);

        return view;
    }

    @Override
    public Spannable getContentSummary(ShareCustomMessage data) {
        // The summary text is fixed and does not depend on any message field.
        return new SpannableString("[共享消息]");
    }

    /**
     * 宠物的点击事件
     */
    @Override
    public void onItemClick(View view, int i, ShareCustomMessage content, UIMessage message) {

        Log.i("chat", message.getMessageId() + "___" + message.getTargetId() + "___" + content.getPetID());

        // ShareDetailActivity receives the pet id under "pid", the same key the pet card uses for
        // ProductDetailActivity.
        Intent mIntent = new Intent(view.getContext(), ShareDetailActivity.class);

        mIntent.putExtra("pid", content.getPetID());

        view.getContext().startActivity(mIntent);


    }

    /**
     * Caches the card's child views, including the day-price row and its text, so bindView can set
     * them without looking them up again.
     */
    class ViewHolder {
        TextView tv_topTitle, tv_topPrice, tv_share_price;
        ImageView iv_topImage;
        View view;
        LinearLayout share_price_ll;
    }


}
