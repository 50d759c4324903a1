/*
 * Shows a fixed rules layout as a focusable popup in the middle of the window holding the given
 * view; only its button, outside touches or the back key close it.
 */
package com.melravel.melravel.view;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.melravel.melravel.R;

/**
 * Rules of the "invite friends to help" free group buy. Shown from the rules button and once on
 * the first visit.
 */
public class LrZlPopWindow extends PopupWindow {

    private View popView;

    public LrZlPopWindow(Activity context) {
        super(context);
        popView = LayoutInflater.from(context).inflate(R.layout.pop_lrzl, null);
        setContentView(popView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The transparent background keeps the layout's own shape visible and is what makes
        // outside touches and the back key dismiss the popup on older Android releases.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popView.findViewById(R.id.tv_lrzl_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void showPopupWindow(View parent) {
        // A call while the popup is already visible does nothing.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.CENTER, 0, 0);
        }
    }
}
