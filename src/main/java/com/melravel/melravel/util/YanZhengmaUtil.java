/*
 * Shows a captcha image loaded from a URL in a dialog and keeps at most one such dialog tracked.
 * Each call first dismisses any dialog that is showing, then builds a new one whose dismiss
 * listener clears the shared reference.
 */
package com.melravel.melravel.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

public class YanZhengmaUtil {

    /**
     * Static, so every caller shares the single current dialog; null when none is tracked.
     */
    private static Dialog dialog;

    /**
     * 弹出显示验证码图片的dialog
     *
     */
    public static void showSelectDialog(Context context, String url) {
        View contentView = View.inflate(context, R.layout.dialog_yanzhengma, null);//验证码（弹窗）
        SimpleDraweeView imgYanZhengma = (SimpleDraweeView) contentView.findViewById(R.id.img_yanzhengma);
        imgYanZhengma.setImageURI(Uri.parse(url));
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = new Dialog(context, R.style.dialog);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                // The old dialog's listener can run after the field already holds the new one;
                // this identity check keeps it from clearing the new reference.
                if (dialog == d) {
                    dialog = null;
                }
            }
        });
        dialog.setContentView(contentView);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
    }

}
