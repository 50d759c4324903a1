/*
 * Shows a focusable help-to-buy popup for one goods item, filled each time showPopupWindow is
 * called. The share button builds a bottom share sheet from the current activity, the card view,
 * the last goods shown and this popup. The close button only dismisses, and no window alpha is
 * restored here.
 */
package com.melravel.melravel.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.YGroupBuyListBean;
import com.melravel.melravel.ui.popupwindow.ShareFromBottomPopupTwo;

/**
 * Help-to-buy card for one group-buy pet. "Share" hands the card view to the bottom share sheet,
 * which shares it as a picture and closes this popup afterwards.
 */
public class MyPopWindow extends PopupWindow {

    /**
     * The sharing sheet is built from this Activity and the image is loaded through it.
     */
    private Activity context;
    private View popView;
    /**
     * The part of the popup that is captured and shared.
     */
    private View cardView;
    private ImageView ivImage;
    private TextView tvName;
    private TextView tvPrice;
    private TextView tvNum;
    /**
     * Set only in showPopupWindow and read by the share click, so the sheet always gets the goods
     * most recently shown.
     */
    private YGroupBuyListBean.DataBean.GoodsBean goodsBean;

    public MyPopWindow(Activity context) {
        super(context);
        this.context = context;
        popView = LayoutInflater.from(context).inflate(R.layout.pop_group_help, null);
        cardView = popView.findViewById(R.id.ll_group_card);
        ivImage = (ImageView) popView.findViewById(R.id.iv_group_img);
        tvName = (TextView) popView.findViewById(R.id.tv_group_name);
        tvPrice = (TextView) popView.findViewById(R.id.tv_group_price);
        tvNum = (TextView) popView.findViewById(R.id.tv_group_num);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popView.findViewById(R.id.tv_group_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new share sheet is made on every tap, so nothing from an earlier share carries
                // over.
                new ShareFromBottomPopupTwo(MyPopWindow.this.context, cardView, goodsBean, MyPopWindow.this).showPopupWindow();
            }
        });
        popView.findViewById(R.id.iv_group_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Fills the card from goodsBean and shows it in the middle of the window that holds parent.
     */
    public void showPopupWindow(View parent, YGroupBuyListBean.DataBean.GoodsBean goodsBean) {
        // Fields are filled on every call, even when the popup is already visible, so a second
        // call with other goods repaints the open card.
        this.goodsBean = goodsBean;
        Glide.with(context).load(goodsBean.getImage()).into(ivImage);
        tvName.setText(goodsBean.getName());
        // The price string is shown as received after a yuan sign, with no number formatting, so
        // "9.90" shows as ￥9.90.
        tvPrice.setText("￥" + goodsBean.getNow_price());
        // The total number is shown as received, for example "需要5人助力" for 5.
        tvNum.setText("需要" + goodsBean.getTotal_num() + "人助力");
        if (!isShowing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }
}
