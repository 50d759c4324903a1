/*
 * Builds one submit dialog for video mode in the constructor and reuses it. showDialog and
 * dissMiss show and hide that same instance, and a tap on the ll_videoSubmit area also dismisses
 * it.
 */
package com.melravel.melravel.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.Window;

import com.melravel.melravel.R;

/**
 *     视屏模式下的提交对话框
 */

public class VideoSubmitDialogUtil {
    private Context context;
    private Dialog dialog;

    public VideoSubmitDialogUtil(Context context)
    {
        this.context = context;
        View contentView = View.inflate(context, R.layout.n_video_submit_dialog, null);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        // An empty BitmapDrawable replaces the window's default background, so only the inflated
        // layout is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());

        contentView.findViewById(R.id.ll_videoSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

    }
    public void showDialog()
    {
        dialog.show();
    }

    public void dissMiss(){
        dialog.dismiss();
    }

}
