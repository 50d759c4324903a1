/*
 * Builds one modal dialog from the n_submit_dialog layout in the constructor, so callers show and
 * hide that same instance through showDialog and dissMiss.
 */
package com.melravel.melravel.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.melravel.melravel.R;

public class SubmitUtil {
    private Context context;
    private Dialog dialog;
    public SubmitUtil(Context context){
        this.context = context;
        View view = View.inflate(context, R.layout.n_submit_dialog, null);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        // Outside touches do not close it, so dissMiss or the back key must hide it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
    }
    public void showDialog(){
        dialog.show();
    }
    public void dissMiss(){
        dialog.dismiss();
    }

}
