/*
 * Connects NewStoreFuFragment's annotated fields to views in its layout and routes their clicks to
 * its onClick, for ButterKnife's bind and unbind calls. bind looks up each required view by id and
 * casts it into the matching field. For eleven of the thirteen views it also attaches a debounced
 * click listener. unbind clears all thirteen fields. The fragment calls bind from initView and
 * unbind from onDestroy, so the fields are non-null only between those two calls.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class NewStoreFuFragment$$ViewBinder<T extends com.melravel.melravel.ui.fragment.NewStoreFuFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		// One local is reused for each lookup, so the same View can be cast into its field and
		// then given a listener.
		View view;
		// findRequiredView fails, using this description in its message, if the layout has no view
		// with this id. A layout change that drops an id therefore breaks binding at once instead
		// of leaving a null field.
		view = finder.findRequiredView(source, R.id.iv_touXiang, "field 'ivTouXiang' and method 'onClick'");
		// castView casts to the field's declared type, so a view of another type bound to this
		// ImageView field fails here.
		target.ivTouXiang = finder.castView(view, R.id.iv_touXiang, "field 'ivTouXiang'");
		// Every listener forwards to the single onClick, which switches on the view id.
		// DebouncingOnClickListener drops rapid repeat clicks before they reach it.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_dianMing, "field 'tvDianMing' and method 'onClick'");
		target.tvDianMing = finder.castView(view, R.id.tv_dianMing, "field 'tvDianMing'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.tv_dianAdress, "field 'tvDianAdress' and method 'onClick'");
		target.tvDianAdress = finder.castView(view, R.id.tv_dianAdress, "field 'tvDianAdress'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// The field is named flShaoMa although the id is rl_shaoMa; the description strings use
		// the field name as declared.
		view = finder.findRequiredView(source, R.id.rl_shaoMa, "field 'flShaoMa' and method 'onClick'");
		target.flShaoMa = finder.castView(view, R.id.rl_shaoMa, "field 'flShaoMa'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_yanZheng, "field 'rlYanZheng' and method 'onClick'");
		target.rlYanZheng = finder.castView(view, R.id.rl_yanZheng, "field 'rlYanZheng'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_faBu, "field 'rlFaBu' and method 'onClick'");
		target.rlFaBu = finder.castView(view, R.id.rl_faBu, "field 'rlFaBu'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_shouKuan, "field 'rlShouKuan' and method 'onClick'");
		target.rlShouKuan = finder.castView(view, R.id.rl_shouKuan, "field 'rlShouKuan'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_fuWu, "field 'rlFuWu' and method 'onClick'");
		target.rlFuWu = finder.castView(view, R.id.rl_fuWu, "field 'rlFuWu'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.rl_dingDan, "field 'rlDingDan' and method 'onClick'");
		target.rlDingDan = finder.castView(view, R.id.rl_dingDan, "field 'rlDingDan'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		// tvFuWuNumber and, further down, tv_shangJia are bound without a listener, matching their
		// absence from the fragment's @OnClick id list.
		target.tvFuWuNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_fuWuNumber, "field 'tvFuWuNumber'"), R.id.tv_fuWuNumber, "field 'tvFuWuNumber'");
		view = finder.findRequiredView(source, R.id.tv_requstAnother, "field 'tvRequstAnother' and method 'onClick'");
		target.tvRequstAnother = finder.castView(view, R.id.tv_requstAnother, "field 'tvRequstAnother'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
		target.tv_shangJia = finder.castView((View) finder.findRequiredView(source, R.id.tv_shangJia, "field 'tv_shangJia'"), R.id.tv_shangJia, "field 'tv_shangJia'");
		view = finder.findRequiredView(source, R.id.rl_rule, "field 'rl_rule' and method 'onClick'");
		target.rl_rule = finder.castView(view, R.id.rl_rule, "field 'rl_rule'");
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClick(p0);
			}
		});
	}

	/**
	 * Setting every field to null lets the fragment's network callbacks detect a destroyed view:
	 * loadDate and loadMasterInfo return early when their TextView is null.
	 */
	@Override
	public void unbind(T target) {
		target.ivTouXiang = null;
		target.tvDianMing = null;
		target.tvDianAdress = null;
		target.flShaoMa = null;
		target.rlYanZheng = null;
		target.rlFaBu = null;
		target.rlShouKuan = null;
		target.rlFuWu = null;
		target.rlDingDan = null;
		target.tvFuWuNumber = null;
		target.tvRequstAnother = null;
		target.tv_shangJia = null;
		target.rl_rule = null;
	}
}
