package com.melravel.melravel.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.melravel.melravel.R;

/**
 * A spinner with "提交中..." shown while a form is submitted. It cannot be cancelled by the user;
 * the screen dismisses it when the request ends.
 */
public class ECProgressDialog extends Dialog {

    public ECProgressDialog(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_ec_progress);
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }
}
