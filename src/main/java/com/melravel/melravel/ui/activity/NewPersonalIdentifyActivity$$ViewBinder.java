/*
 * Connects the inflated layout of NewPersonalIdentifyActivity to its view fields and sends taps on
 * eight of those views to the activity's single onClick method. bind looks up each view by its
 * layout id, casts it to the field's type and assigns it. For each clickable view, bind keeps the
 * view in a local variable and attaches a listener after assigning the field. unbind sets the same
 * 23 fields back to null. It does not remove the listeners.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

/**
 * The activity calls bind through ButterKnife.bind(this) in initView and unbind through
 * ButterKnife.unbind(this) in onDestroy, so the fields hold views only between those two calls.
 */
public class NewPersonalIdentifyActivity$$ViewBinder<T extends NewPersonalIdentifyActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with an error naming the quoted field text when the layout has no
        // view with this id. castView then converts the view to the field's declared type, here
        // MyTitleBar, and reports a mismatch with the same text.
        target.mytitlebar = finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
        // Plain fields only get a view. They get no listener because the activity's @OnClick list
        // does not include their ids.
        target.etDianZhu = finder.castView((View) finder.findRequiredView(source, R.id.et_dianZhu, "field 'etDianZhu'"), R.id.et_dianZhu, "field 'etDianZhu'");
        target.etDianPhone = finder.castView((View) finder.findRequiredView(source, R.id.et_dianPhone, "field 'etDianPhone'"), R.id.et_dianPhone, "field 'etDianPhone'");
        target.etDianAdress = finder.castView((View) finder.findRequiredView(source, R.id.et_dianAdress, "field 'etDianAdress'"), R.id.et_dianAdress, "field 'etDianAdress'");
        target.etIDCard = finder.castView((View) finder.findRequiredView(source, R.id.et_IDCard, "field 'etIDCard'"), R.id.et_IDCard, "field 'etIDCard'");
        target.tvDianZhu = finder.castView((View) finder.findRequiredView(source, R.id.tv_dianZhu, "field 'tvDianZhu'"), R.id.tv_dianZhu, "field 'tvDianZhu'");
        target.tvDianPhone = finder.castView((View) finder.findRequiredView(source, R.id.tv_dianPhone, "field 'tvDianPhone'"), R.id.tv_dianPhone, "field 'tvDianPhone'");
        // The description mentions both the field and onClick because one lookup serves both
        // bindings. The view is therefore kept in a local variable for the listener below.
        View view = (View) finder.findRequiredView(source, R.id.tv_dianAdress, "field 'tvDianAdress' and method 'onClick'");
        target.tvDianAdress = finder.castView(view, R.id.tv_dianAdress, "field 'tvDianAdress'");
        // DebouncingOnClickListener drops extra taps that arrive in quick succession, so a fast
        // double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view forwards to the same target.onClick, which tells the
                // sources apart by view.getId(). A new clickable view therefore also needs a case
                // in that switch.
                target.onClick(p0);
            }
        });
        target.tvIDCard = finder.castView((View) finder.findRequiredView(source, R.id.tv_IDCard, "field 'tvIDCard'"), R.id.tv_IDCard, "field 'tvIDCard'");
        View view2 = (View) finder.findRequiredView(source, R.id.iv_IDPhoto, "field 'ivIDPhoto' and method 'onClick'");
        target.ivIDPhoto = finder.castView(view2, R.id.iv_IDPhoto, "field 'ivIDPhoto'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etYingHangAdress = finder.castView((View) finder.findRequiredView(source, R.id.et_yingHangAdress, "field 'etYingHangAdress'"), R.id.et_yingHangAdress, "field 'etYingHangAdress'");
        target.etYingHangNumber = finder.castView((View) finder.findRequiredView(source, R.id.et_yingHangNumber, "field 'etYingHangNumber'"), R.id.et_yingHangNumber, "field 'etYingHangNumber'");
        target.tvYingHangAdress = finder.castView((View) finder.findRequiredView(source, R.id.tv_yingHangAdress, "field 'tvYingHangAdress'"), R.id.tv_yingHangAdress, "field 'tvYingHangAdress'");
        target.tvYingHangNumber = finder.castView((View) finder.findRequiredView(source, R.id.tv_yingHangNumber, "field 'tvYingHangNumber'"), R.id.tv_yingHangNumber, "field 'tvYingHangNumber'");
        // img_select and rl_select are both routed here. The activity handles them with identical
        // code, so tapping either one toggles the same agreement flag.
        View view3 = (View) finder.findRequiredView(source, R.id.img_select, "field 'imgSelect' and method 'onClick'");
        target.imgSelect = finder.castView(view3, R.id.img_select, "field 'imgSelect'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.tv_argument, "field 'tvArgument' and method 'onClick'");
        target.tvArgument = finder.castView(view4, R.id.tv_argument, "field 'tvArgument'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // tv_sure starts the validation and submission path in the activity.
        View view5 = (View) finder.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'onClick'");
        target.tvSure = finder.castView(view5, R.id.tv_sure, "field 'tvSure'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvFail = finder.castView((View) finder.findRequiredView(source, R.id.tv_fail, "field 'tvFail'"), R.id.tv_fail, "field 'tvFail'");
        target.tvZhong = finder.castView((View) finder.findRequiredView(source, R.id.tv_zhong, "field 'tvZhong'"), R.id.tv_zhong, "field 'tvZhong'");
        target.tvSuccess = finder.castView((View) finder.findRequiredView(source, R.id.tv_success, "field 'tvSuccess'"), R.id.tv_success, "field 'tvSuccess'");
        View view6 = (View) finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
        target.tvEdit = finder.castView(view6, R.id.tv_edit, "field 'tvEdit'");
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // This field keeps its underscore name rl_select, unlike the camel-case names around it,
        // because the binding is generated to match the field exactly.
        View view7 = (View) finder.findRequiredView(source, R.id.rl_select, "field 'rl_select' and method 'onClick'");
        target.rl_select = finder.castView(view7, R.id.rl_select, "field 'rl_select'");
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view8 = (View) finder.findRequiredView(source, R.id.iv_location, "field 'ivLocation' and method 'onClick'");
        target.ivLocation = finder.castView(view8, R.id.iv_location, "field 'ivLocation'");
        view8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * unbind clears exactly the fields that bind set, in the same order. After it runs, any
     * activity code that still touches a view field receives null.
     */
    @Override
    public void unbind(T target) {
        target.mytitlebar = null;
        target.etDianZhu = null;
        target.etDianPhone = null;
        target.etDianAdress = null;
        target.etIDCard = null;
        target.tvDianZhu = null;
        target.tvDianPhone = null;
        target.tvDianAdress = null;
        target.tvIDCard = null;
        target.ivIDPhoto = null;
        target.etYingHangAdress = null;
        target.etYingHangNumber = null;
        target.tvYingHangAdress = null;
        target.tvYingHangNumber = null;
        target.imgSelect = null;
        target.tvArgument = null;
        target.tvSure = null;
        target.tvFail = null;
        target.tvZhong = null;
        target.tvSuccess = null;
        target.tvEdit = null;
        target.rl_select = null;
        target.ivLocation = null;
    }
}
