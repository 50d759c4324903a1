/*
 * A centred, focusable popup with one confirm button. Every dismissal runs the dismiss listener,
 * whether it comes from the button, from back, or from an outside touch. The listener resets the
 * host window's alpha to 1 and finishes the host activity. Any dimming of the window is left to
 * the caller, and the listener undoes it.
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

/**
 * Tells the user that the auction bond has been paid. Closing it restores the dimmed window and
 * finishes the payment screen.
 */
public class BzjPaySucPopWindow extends PopupWindow {

    private Activity context;
    private View popView;

    public BzjPaySucPopWindow(Activity context) {
        super(context);
        this.context = context;
        popView = LayoutInflater.from(context).inflate(R.layout.pop_bzj_pay_suc, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A background drawable, even a transparent one, lets the focusable popup be dismissed by
        // back or by an outside touch.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popView.findViewById(R.id.tv_bzj_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Runs on every dismissal, so the host screen closes however the popup goes away.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                Activity activity = BzjPaySucPopWindow.this.context;
                WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
                lp.alpha = 1f;
                activity.getWindow().setAttributes(lp);
                activity.finish();
            }
        });
    }

    /**
     * Guarded by isShowing, so a second call while the popup is shown does nothing.
     */
    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }
}
