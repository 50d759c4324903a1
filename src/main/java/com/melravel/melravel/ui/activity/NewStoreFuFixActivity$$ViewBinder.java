/*
 * Connects the views of the shop-edit layout to the fields of NewStoreFuFixActivity and routes
 * their taps to its onClick. bind looks up each id in the source, casts the view to the field's
 * declared type and stores it on the target. For eleven of the twenty-six views it also installs a
 * debouncing click listener that forwards the view to target.onClick, where a switch on the view
 * id picks the action. unbind later sets every one of those fields back to null, so bind must run
 * before the activity touches any of them.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.finalteam.galleryfinal.widget.HorizontalListView;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyTitleBar;

/**
 * The type parameter lets the same binder serve the activity or a subclass, since every assignment
 * goes through fields declared on NewStoreFuFixActivity.
 */
public class NewStoreFuFixActivity$$ViewBinder<T extends NewStoreFuFixActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Runs once for each bind call from the activity; source is the object the Finder searches,
     * and each required lookup fails if its id is missing, so the layout must contain all
     * twenty-six ids.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup; the listeners report their own click parameter,
        // not this variable, so reassigning it does not change which view a listener passes on.
        View view;
        // The third argument is only the text used in the error message when the view cannot be
        // found.
        view = finder.findRequiredView(source, R.id.mytitlebar, "field 'myTitleBar'");
        // castView converts the found View to the field's type, MyTitleBar here; a type mismatch
        // in the layout is reported with this field's name.
        target.myTitleBar = finder.castView(view, R.id.mytitlebar, "field 'myTitleBar'");
        view = finder.findRequiredView(source, R.id.gv_topPhoto, "field 'gv_topPhoto'");
        target.gv_topPhoto = finder.castView(view, R.id.gv_topPhoto, "field 'gv_topPhoto'");
        // The description names both the field and onClick because this view serves as both.
        view = finder.findRequiredView(source, R.id.iv_topPhoto, "field 'iv_topPhoto' and method 'onClick'");
        target.iv_topPhoto = finder.castView(view, R.id.iv_topPhoto, "field 'iv_topPhoto'");
        // DebouncingOnClickListener drops further clicks until the current one has been handled,
        // so a fast double tap does not start two picker activities or two submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                // Every listener forwards the clicked view itself, so the activity's single
                // onClick can tell sources apart only by getId.
                target.onClick(p1);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_topPhoto, "field 'rl_topPhoto'");
        target.rl_topPhoto = finder.castView(view, R.id.rl_topPhoto, "field 'rl_topPhoto'");
        view = finder.findRequiredView(source, R.id.et_dianAdress, "field 'et_dianAdress'");
        target.et_dianAdress = finder.castView(view, R.id.et_dianAdress, "field 'et_dianAdress'");
        view = finder.findRequiredView(source, R.id.iv_location, "field 'iv_location' and method 'onClick'");
        target.iv_location = finder.castView(view, R.id.iv_location, "field 'iv_location'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        // The name is bound twice, as a label and as an editor; the activity swaps their
        // visibility when tv_dianFix is tapped.
        view = finder.findRequiredView(source, R.id.tv_dianName, "field 'tv_dianName'");
        target.tv_dianName = finder.castView(view, R.id.tv_dianName, "field 'tv_dianName'");
        view = finder.findRequiredView(source, R.id.et_dianName, "field 'et_dianName'");
        target.et_dianName = finder.castView(view, R.id.et_dianName, "field 'et_dianName'");
        view = finder.findRequiredView(source, R.id.tv_dianFix, "field 'tv_dianFix' and method 'onClick'");
        target.tv_dianFix = finder.castView(view, R.id.tv_dianFix, "field 'tv_dianFix'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_phone1, "field 'tv_phone1'");
        target.tv_phone1 = finder.castView(view, R.id.tv_phone1, "field 'tv_phone1'");
        view = finder.findRequiredView(source, R.id.et_phone1, "field 'et_phone1'");
        target.et_phone1 = finder.castView(view, R.id.et_phone1, "field 'et_phone1'");
        view = finder.findRequiredView(source, R.id.tv_phone1Fix, "field 'tv_phone1Fix' and method 'onClick'");
        target.tv_phone1Fix = finder.castView(view, R.id.tv_phone1Fix, "field 'tv_phone1Fix'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        // Here the whole row container takes the tap, not the text view bound just after it.
        view = finder.findRequiredView(source, R.id.ll_workDay, "field 'll_workDay' and method 'onClick'");
        target.ll_workDay = finder.castView(view, R.id.ll_workDay, "field 'll_workDay'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_workDay, "field 'tv_workDay'");
        target.tv_workDay = finder.castView(view, R.id.tv_workDay, "field 'tv_workDay'");
        view = finder.findRequiredView(source, R.id.ll_workTime, "field 'll_workTime' and method 'onClick'");
        target.ll_workTime = finder.castView(view, R.id.ll_workTime, "field 'll_workTime'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_workTime, "field 'tv_workTime'");
        target.tv_workTime = finder.castView(view, R.id.tv_workTime, "field 'tv_workTime'");
        view = finder.findRequiredView(source, R.id.ll_mainService, "field 'll_mainService' and method 'onClick'");
        target.ll_mainService = finder.castView(view, R.id.ll_mainService, "field 'll_mainService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_mainService, "field 'tv_mainService'");
        target.tv_mainService = finder.castView(view, R.id.tv_mainService, "field 'tv_mainService'");
        view = finder.findRequiredView(source, R.id.ll_storeService, "field 'll_storeService' and method 'onClick'");
        target.ll_storeService = finder.castView(view, R.id.ll_storeService, "field 'll_storeService'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_storeService, "field 'tv_storeService'");
        target.tv_storeService = finder.castView(view, R.id.tv_storeService, "field 'tv_storeService'");
        // tv_submit and tv_sure both forward to onClick; the activity shows only one of them,
        // depending on its launch mode.
        view = finder.findRequiredView(source, R.id.tv_submit, "field 'tv_submit' and method 'onClick'");
        target.tv_submit = finder.castView(view, R.id.tv_submit, "field 'tv_submit'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = finder.findRequiredView(source, R.id.et_miaoShu, "field 'et_miaoShu'");
        target.et_miaoShu = finder.castView(view, R.id.et_miaoShu, "field 'et_miaoShu'");
        // chongPicture gets no listener here; the activity attaches its own item-click handler
        // once the covers have loaded.
        view = finder.findRequiredView(source, R.id.chongPicture, "field 'chongPicture'");
        target.chongPicture = finder.castView(view, R.id.chongPicture, "field 'chongPicture'");
        view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onClick'");
        target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_huo, "field 'll_huo'");
        target.ll_huo = finder.castView(view, R.id.ll_huo, "field 'll_huo'");
        // Tapping the address text opens the same location picker as iv_location.
        view = finder.findRequiredView(source, R.id.tv_dianAdress, "field 'tv_dianAdress' and method 'onClick'");
        target.tv_dianAdress = finder.castView(view, R.id.tv_dianAdress, "field 'tv_dianAdress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p1) {
                target.onClick(p1);
            }
        });
    }

    /**
     * Clears the references only; the click listeners installed in bind stay attached to the
     * views.
     */
    @Override
    public void unbind(T target) {
        target.myTitleBar = null;
        target.gv_topPhoto = null;
        target.iv_topPhoto = null;
        target.rl_topPhoto = null;
        target.et_dianAdress = null;
        target.iv_location = null;
        target.tv_dianName = null;
        target.et_dianName = null;
        target.tv_dianFix = null;
        target.tv_phone1 = null;
        target.et_phone1 = null;
        target.tv_phone1Fix = null;
        target.ll_workDay = null;
        target.tv_workDay = null;
        target.ll_workTime = null;
        target.tv_workTime = null;
        target.ll_mainService = null;
        target.tv_mainService = null;
        target.ll_storeService = null;
        target.tv_storeService = null;
        target.tv_submit = null;
        target.et_miaoShu = null;
        target.chongPicture = null;
        target.tv_sure = null;
        target.ll_huo = null;
        target.tv_dianAdress = null;
    }
}
