/*
 * Builds and shows a full-width dialog that asks the user to pay an auction deposit. Its cancel
 * view only closes it. Its pay view closes it and opens AuctionPayBzjActivity, passing the given
 * pmid and bondPrice as extras.
 */
package com.melravel.melravel.ui.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.auction.AuctionPayBzjActivity;

public class AuctionPayBzjDialog {

    public static  void  showDialog(final Activity context, final String pmid, final String bondPrice){
        final View inflate = View.inflate(context, R.layout.auction_pay_dialog, null);
        TextView tvDismiss = (TextView) inflate.findViewById(R.id.tv_dismiss);
        TextView payTv = (TextView) inflate.findViewById(R.id.pay_tv);

        final Dialog dialog = new Dialog(context, R.style.dialog1);
        dialog.setContentView(inflate);
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        //宽度为屏幕宽度
        WindowManager m = context.getWindowManager();
        Display d = m.getDefaultDisplay();

        int width = d.getWidth();
        int height = d.getHeight();
        // The window spans the display width and is shifted down by half the display height. The
        // input-method animation slides it in like a keyboard.
        attributes.x = 0;
        attributes.y = height/2;
        attributes.width = width;
        dialog.onWindowAttributesChanged(attributes);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setWindowAnimations(android.R.style.Animation_InputMethod);
        // Touches outside do not close it, but the back key still cancels it, as a Dialog stays
        // cancelable by default.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        tvDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        payTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before starting the activity keeps the dialog from still showing over
                // the caller when the user returns.
                dialog.dismiss();
                Intent intent = new Intent(context, AuctionPayBzjActivity.class);
                intent.putExtra("pmid",pmid);
                intent.putExtra("bondPrice",bondPrice);
                context.startActivity(intent);
            }
        });
    }

}
