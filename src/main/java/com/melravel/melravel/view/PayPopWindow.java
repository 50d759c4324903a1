/*
 * Shows a focusable confirm popup with two buttons. "Go" dismisses and then posts a PayEvents
 * through the default EventBus; "cancel" only dismisses. Every way of closing ends in the dismiss
 * listener, which puts the activity window back to full opacity.
 */
package com.melravel.melravel.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.myevents.PayEvents;

import org.greenrobot.eventbus.EventBus;

/**
 * Asks whether to pay the order just submitted. "去付款" posts PayEvents("去付款"), on which the
 * submitting screen opens the payment chooser; cancelling leaves the order unpaid.
 */
public class PayPopWindow extends PopupWindow {

    private Activity context;
    private View popView;

    public PayPopWindow(Activity context) {
        super(context);
        this.context = context;
        popView = LayoutInflater.from(context).inflate(R.layout.pop_pay, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popView.findViewById(R.id.tv_pay_go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the window alpha is already restored before any
                // subscriber reacts to the event.
                dismiss();
                EventBus.getDefault().post(new PayEvents("去付款"));
            }
        });
        popView.findViewById(R.id.tv_pay_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Sets alpha back to 1, fully opaque, whatever value the window had while the
                // popup was shown.
                WindowManager.LayoutParams lp = PayPopWindow.this.context.getWindow().getAttributes();
                lp.alpha = 1f;
                PayPopWindow.this.context.getWindow().setAttributes(lp);
            }
        });
    }

    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }
}
