/*
 * Wraps one loading Dialog built from the loading layout in the constructor; callers show and hide
 * it with showDialog and dissMiss, and a tap on the LoadingView inside also dismisses it.
 */
package com.melravel.melravel.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.melravel.melravel.R;
import com.melravel.melravel.view.loading.LoadingView;

public class LoadingUtil {

	private Dialog dialog;
	Context context;

	public LoadingUtil(Context context) {
		this.context=context;
		View view = View.inflate(context, R.layout.loading, null);
		LoadingView whorlView = (LoadingView) view.findViewById(R.id.whorl_view);
		// Built once per instance, so showDialog and dissMiss can be called repeatedly on the same
		// object.
		dialog = new Dialog(context,R.style.dialog);
		dialog.setContentView(view);
		// A BitmapDrawable with no bitmap draws nothing, replacing the window's default
		// background.
		dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
		whorlView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			dialog.dismiss();
			}
		});
	}

	public void showDialog(){
		dialog.show();
	}

	public void dissMiss(){
		dialog.dismiss();
	}


}
