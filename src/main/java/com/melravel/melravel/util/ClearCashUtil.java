/*
 * Builds and shows a cache-clearing confirmation dialog whose label carries the size string passed
 * to the constructor. The cancel view just dismisses it, while the confirm view clears all cache
 * through the supplied DataCleanManager and then dismisses it.
 */
package com.melravel.melravel.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;

import com.melravel.melravel.R;

public class ClearCashUtil {

	private Dialog dialog;
	private TextView tv_call;
	private TextView tv_dissmiss;
	private TextView cash;
	private String cashedate;
	public ClearCashUtil(String cashesize) {
		cashedate=cashesize;
	}


	public void showSelectDialog(final Context context ,final DataCleanManager dataclean) {


		View view = View.inflate(context, R.layout.dialog_cleancash, null);
		tv_dissmiss= (TextView) view.findViewById(R.id.tv_dismiss);
		tv_call = (TextView) view.findViewById(R.id.tv_call);
		cash= (TextView) view.findViewById(R.id.tv_cash);
		dialog = new Dialog(context, R.style.dialog);
		dialog.setContentView(view);
		// The stored size text is appended directly after the fixed label, with no separator
		// added.
		cash.setText("清除缓存"+cashedate);
		dialog.getWindow();
		dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
		dialog.show();
		tv_dissmiss.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {


				dialog.dismiss();
			}
		});
		// 设置确认清除缓存按钮
		tv_call.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing runs before the dismiss call, so the dialog stays open until
				// clearAllCache returns.
				dataclean.clearAllCache(context);

				dialog.dismiss();
			}
		});
	}
}
