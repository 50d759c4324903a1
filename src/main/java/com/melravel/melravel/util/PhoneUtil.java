/*
 * Shows a dialog with a phone number and dials it once CALL_PHONE is granted; it also masks phone
 * numbers and names for display.
 */
package com.melravel.melravel.util;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.tbruyelle.rxpermissions.RxPermissions;

import rx.functions.Action1;

/**
 * Each call builds its own views and dialog, so handlers act on the dialog they were created
 * with.
 */
public class PhoneUtil {

    /**
     * content is both the text shown and the number dialled; a denied permission leaves the dialog
     * open and does nothing else.
     */
    public static void showSelectDialog(final Context context , final String content){
        View view = View.inflate(context, R.layout.dialog_phone, null);
        final TextView tv_dissmiss = view.findViewById(R.id.tv_dismiss);
        final TextView tv_call = view.findViewById(R.id.tv_call);
        final TextView tel = view.findViewById(R.id.tv_tele);

        tel.setText(content);
                final Dialog dialog = new Dialog(context, R.style.dialog);
                dialog.setContentView(view);  //将布局设置给Dialog
                dialog.getWindow();
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
                dialog.show();//显示对话框
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    dialog.dismiss();
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RxPermissions.getInstance(context)
                        .request(Manifest.permission.CALL_PHONE)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted){
                                    Intent intent = new Intent();
                                    // ACTION_CALL places the call directly instead of opening the
                                    // dialler, which is why CALL_PHONE is requested first.
                                    intent.setAction(Intent.ACTION_CALL);
                                    Uri data = Uri.parse("tel:" + content);
                                    intent.setData(data);
                                    // The dialog closes before the call screen starts, and only on
                                    // the granted path.
                                    dialog.dismiss();
                                    context.startActivity(intent);
                                }
                            }
                        });

            }
        });

    }
    /**
     * For input longer than six characters, positions 3 through 6 become stars, so 12345678901
     * becomes 123****8901 and 1234567 becomes 123****. Null, empty or input of up to six
     * characters gives an empty string.
     */
    public static String phone(String pnumber){
        String param="";
        if(TextUtils.isEmpty(pnumber)==false&&pnumber.length()>6){
            for(int i=0;i<pnumber.length();i++){
                char c=pnumber.charAt(i);
                if(i>=3&&i<=6){
                    param+="*";
                }else{
                    param+=c+"";
                }
            }
        }
        return param;
    }

    /**
     * Keeps the first character and turns every later one into a star, so Wang becomes W***; null,
     * empty or one-character input gives an empty string.
     */
    public static String name(String pname){
        String param="";
        if(TextUtils.isEmpty(pname)==false&&pname.length()>1){
            for(int i=0;i<pname.length();i++){
                char c=pname.charAt(i);
                if(i>=1){
                    param+="*";
                }else{
                    param+=c+"";
                }
            }
        }
        return param;
    }
}
