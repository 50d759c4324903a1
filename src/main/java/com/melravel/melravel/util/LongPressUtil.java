/*
 * Shows a two-button dialog from the dialog_press layout. One button dismisses it. The other posts
 * LongPressEvents(false, "2") on the default EventBus and leaves the dialog open, so closing it is
 * left to dissMiss or the first button.
 */
package com.melravel.melravel.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.myevents.LongPressEvents;

import org.greenrobot.eventbus.EventBus;

public class LongPressUtil {

    private Dialog dialog;
    private TextView tv_dissmiss, tv_call;

    /**
     * 长按弹出框
     *
     * @param mContext
     */

    public void showSelectDialog(Context mContext) {
        View view = View.inflate(mContext, R.layout.dialog_press, null);
        tv_dissmiss = (TextView) view.findViewById(R.id.tv_dismiss);
        tv_call = (TextView) view.findViewById(R.id.tv_call);


        // Each call builds a new Dialog and overwrites the field, so dissMiss reaches only the
        // latest one.
        dialog = new Dialog(mContext, R.style.dialog);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new LongPressEvents(false, "2"));

            }
        });

    }


    /**
     * dialog is set only in showSelectDialog, so calling this first throws NullPointerException.
     */
    public void dissMiss() {
        dialog.dismiss();
    }


}
