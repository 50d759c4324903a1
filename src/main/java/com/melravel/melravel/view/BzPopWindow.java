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
import com.melravel.melravel.ui.myevents.HuoChongEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Notice shown after a new pet listing is published. Closing it restores the dimmed window and
 * posts HuoChongEvent("ok"), which reloads the listing screens and closes the publishing ones.
 */
public class BzPopWindow extends PopupWindow {

    private Activity context;
    private View popView;

    public BzPopWindow(Activity context) {
        super(context);
        this.context = context;
        popView = LayoutInflater.from(context).inflate(R.layout.pop_bz, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popView.findViewById(R.id.tv_bz_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                WindowManager.LayoutParams lp = BzPopWindow.this.context.getWindow().getAttributes();
                lp.alpha = 1f;
                BzPopWindow.this.context.getWindow().setAttributes(lp);
                EventBus.getDefault().post(new HuoChongEvent("ok"));
            }
        });
    }

    /**
     * Shows the notice in the middle of the window that holds parent.
     */
    public void showPopupWindow(View parent) {
        if (!isShowing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }
}
