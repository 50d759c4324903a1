/*
 * Renders CustomMessage items in a RongCloud conversation as a pet card and opens the product
 * detail page when one is tapped. newView inflates the card layout and stores a ViewHolder in the
 * view's tag. bindView reads that tag back, so it relies on receiving a view made by newView. The
 * ProviderTag annotation links this provider to CustomMessage and turns on the progress indicator
 * and portrait.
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
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.ProductDetailActivity;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

/**
 * 约定消息模块
 */


@ProviderTag(messageContent = CustomMessage.class, showProgress = true, showPortrait = true, centerInHorizontal = false)
public class CustomMessageProvider extends IContainerItemProvider.MessageProvider<CustomMessage> {

    /**
     * Null or empty fields are cleared so a recycled row shows nothing from its previous message.
     */
    @Override
    public void bindView(View v, int position, CustomMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (content.getUserid() != null && !content.getUserid().equals("")) {
            Glide.with(v.getContext()).load(content.getUserid()).into(holder.iv_topImage);
        } else {
            Glide.with(v.getContext()).load((String) null).into(holder.iv_topImage);
        }
        if (content.getMessage() != null && !content.getMessage().equals("")) {
            holder.tv_topTitle.setText(content.getMessage());
        } else {
            holder.tv_topTitle.setText("");
        }
        if (content.getPrice() != null && !content.getPrice().equals("")) {
            // The price gets a ¥ prefix, so a price of "120" displays as "¥120".
            holder.tv_topPrice.setText("\u00a5" + content.getPrice());
        } else {
            holder.tv_topPrice.setText("");
        }
    }

    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.ry_conversation_pet1, null);

        ViewHolder holder = new ViewHolder();

        holder.tv_topTitle = (TextView) view.findViewById(R.id.tv_topTitle);
        holder.view = view.findViewById(R.id.rl_topPet);
        holder.iv_topImage = (ImageView) view.findViewById(R.id.iv_topImage);
        holder.tv_topPrice = (TextView) view.findViewById(R.id.tv_topPrice);
        view.setTag(holder);

        return view;
    }

    @Override
    public Spannable getContentSummary(CustomMessage data) {
        // The summary text is fixed and does not depend on any message field.
        return new SpannableString("[宠物消息]");
    }

    /**
     * 宠物的点击事件
     */
    @Override
    public void onItemClick(View view, int i, CustomMessage content, UIMessage message) {

        // Logs the message id, target id and pet id, separated by three underscores.
        Log.i("chat", message.getMessageId() + "___" + message.getTargetId() + "___" + content.getPetID());

        // ProductDetailActivity receives the pet id under the key "pid" and is started from the
        // clicked view's context.
        Intent mIntent = new Intent(view.getContext(), ProductDetailActivity.class);

        mIntent.putExtra("pid", content.getPetID());

        view.getContext().startActivity(mIntent);


    }

    /**
     * Caches the card's child views found in newView, so bindView can set them without looking
     * them up again.
     */
    class ViewHolder {
        TextView tv_topTitle, tv_topPrice;
        ImageView iv_topImage;
        View view;
    }


}
