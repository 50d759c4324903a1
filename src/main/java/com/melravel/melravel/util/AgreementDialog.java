/*
 * Shows a modal consent dialog whose text holds a tappable link to the agreement screen. The two
 * buttons close it and pass 0 or 1 to the caller's listener. A new Dialog is built on every show
 * call and kept in the field so the button handlers can dismiss it.
 */
package com.melravel.melravel.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.UserRegistRule;

/**
 * The privacy consent shown before first use. The answer goes to the listener: 1 agree, 0
 * disagree. The dialog cannot be dismissed without an answer.
 */
public class AgreementDialog {

    public interface OnClickListener {
        void onClick(int which);
    }

    private static final String CONTENT = "欢迎使用本应用！我们非常重视您的个人信息和隐私保护。"
            + "在您使用我们的服务之前，请仔细阅读《用户协议》，了解我们如何收集、使用、存储和保护您的个人信息，"
            + "以及您享有的相关权利。您点击“同意”即表示您已阅读并同意上述协议；点击“不同意”将退出应用。";
    private static final String LINK = "《用户协议》";

    /**
     * Replaced on each show call.
     */
    private Dialog dialog;

    public void show(final Activity activity, final OnClickListener listener) {
        View view = View.inflate(activity, R.layout.dialog_agreement, null);
        TextView tv_content = view.findViewById(R.id.tv_agreement_content);
        TextView tv_disagree = view.findViewById(R.id.tv_disagree);
        TextView tv_agree = view.findViewById(R.id.tv_agree);

        // The agreement title in the text opens the full agreement.
        SpannableString text = new SpannableString(CONTENT);
        // indexOf finds the first occurrence; LINK occurs once in CONTENT, so the span covers just
        // the agreement title.
        int start = CONTENT.indexOf(LINK);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                activity.startActivity(new Intent(activity, UserRegistRule.class));
            }
        }, start, start + LINK.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_content.setText(text);
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        dialog = new Dialog(activity, R.style.dialog);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Together with the next line, the back key and taps outside do nothing, so only the two
        // buttons can close the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        tv_disagree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed first and the answer reported after.
                dialog.dismiss();
                listener.onClick(0);
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(1);
            }
        });
        dialog.show();
    }
}
