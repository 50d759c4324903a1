/*
 * Centred popup that inflates pop_ysgz and closes itself when tv_ysgz_know is tapped. Every
 * dismissal, by the button, an outside touch or the back key, restores the host activity window's
 * alpha to 1 through the dismiss listener. showPopupWindow only shows the popup when it is not
 * already showing.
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
 * Presale rules. Callers dim the window before showing it; closing restores it.
 */
public class YsGzPopWindow extends PopupWindow {

    private Activity context;
    private View popView;

    public YsGzPopWindow(Activity context) {
        super(context);
        this.context = context;
        popView = LayoutInflater.from(context).inflate(R.layout.pop_ysgz, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A non-null background lets outside touches and the back key dismiss this focusable
        // popup; the transparent one leaves the layout's own look.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popView.findViewById(R.id.tv_ysgz_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The attributes are read from the window, changed and written back with
                // setAttributes, because changing lp alone does not reach the window.
                WindowManager.LayoutParams lp = YsGzPopWindow.this.context.getWindow().getAttributes();
                lp.alpha = 1f;
                YsGzPopWindow.this.context.getWindow().setAttributes(lp);
            }
        });
    }

    public void showPopupWindow(View parent) {
        // A second call while the popup is visible does nothing.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }
}
