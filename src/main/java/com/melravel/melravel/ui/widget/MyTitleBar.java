/*
 * Compound title bar that inflates a fixed layout into itself. It looks up the left image and
 * text, the middle text, three right images, the right text and the background frame, then fills
 * them from XML styled attributes. Callers then reach the child views through the getters to
 * change content or add listeners at runtime.
 */
package com.melravel.melravel.ui.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravel.melravel.R;

public class MyTitleBar extends LinearLayout {

	public MyTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}


	public MyTitleBar(Context context) {
		super(context);
		init(context, null);
	}


	public ImageView imgLeft;
	TextView textLeft;
	TextView textMid;
	ImageView imgRight1;
	ImageView imgRightfix;
	ImageView imgRight2;
	public TextView textRight2;
	FrameLayout bg;
	/**
	 * setBackground needs API 16, hence the target annotation. The one-argument constructor passes
	 * null attrs, so every attribute falls back to its default.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void init(Context context, AttributeSet attrs) {
		// Passing true attaches the layout's views as children of this LinearLayout, so
		// findViewById on the returned view finds them.
		View view = LayoutInflater.from(context).inflate(R.layout.title_titlebar, this, true);
		imgLeft = (ImageView) view.findViewById(R.id.img_left);
		textLeft = (TextView) view.findViewById(R.id.text_left);
		textMid = (TextView) view.findViewById(R.id.text_mid);
		imgRight1 = (ImageView) view.findViewById(R.id.img_right1);
		imgRightfix = (ImageView) view.findViewById(R.id.img_rightfix);
		imgRight2 = (ImageView) view.findViewById(R.id.img_right2);
		textRight2 = (TextView) view.findViewById(R.id.text_right2);

		bg = (FrameLayout) view.findViewById(R.id.bg);
		// The numeric indices are positions in the MyTitleBar styleable array and must follow the
		// order its attributes are declared in. Absent images give resource 0, absent texts give
		// null, and absent colours give white.
		TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MyTitleBar);
		imgLeft.setImageResource(ta.getResourceId(1, 0));
		textLeft.setText(ta.getString(5));
		textLeft.setTextColor(ta.getColor(6, Color.WHITE));
		imgRight1.setImageResource(ta.getResourceId(2, 0));
		imgRightfix.setImageResource(ta.getResourceId(4, 0));
		imgRight2.setImageResource(ta.getResourceId(3, 0));
		textRight2.setText(ta.getString(9));
		textRight2.setTextColor(ta.getColor(10, Color.WHITE));
		textMid.setText(ta.getString(7));
		textMid.setTextColor(ta.getColor(8, Color.WHITE));
		bg.setBackground(ta.getDrawable(0));
		// Recycling hands the array back to the framework, so no read of ta may follow it.
		ta.recycle();
	}


	public FrameLayout getBg() {
		return bg;
	}


	/**
	 * Setters only swap the stored reference; the view already in the hierarchy stays and is not
	 * replaced.
	 */
	public void setBg(FrameLayout bg) {
		this.bg = bg;
	}


	public ImageView getImgLeft() {
		return imgLeft;
	}


	public void setImgLeft(ImageView imgLeft) {
		this.imgLeft = imgLeft;
	}


	public TextView getTextLeft() {
		return textLeft;
	}


	public void setTextLeft(TextView textLeft) {
		this.textLeft = textLeft;
	}


	public TextView getTextMid() {
		return textMid;
	}


	public void setTextMid(TextView textMid) {
		this.textMid = textMid;
	}


	public ImageView getImgRight1() {
		return imgRight1;
	}


	public void setImgRight1(ImageView imgRight1) {
		this.imgRight1 = imgRight1;
	}


	public ImageView getImgRightfix() {
		return imgRightfix;
	}


	public void setImgRightfix(ImageView imgRightfix) {
		this.imgRightfix = imgRightfix;
	}


	public ImageView getImgRight2() {
		return imgRight2;
	}


	public void setImgRight2(ImageView imgRight2) {
		this.imgRight2 = imgRight2;
	}


	public TextView getTextRight2() {
		return textRight2;
	}


	public void setTextRight2(TextView textRight2) {
		this.textRight2 = textRight2;
	}
}
