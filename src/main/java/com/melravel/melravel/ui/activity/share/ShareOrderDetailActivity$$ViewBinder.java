/*
 * Connects the activity's layout to its fields. bind looks up each view by resource id in the
 * given source, casts it to the field's declared type and stores it on the target. For the shop
 * image, pet image, copy-order-number, call and phone-icon views it also installs a click listener
 * that forwards to target.onClick. unbind sets every stored field back to null but leaves the
 * listeners on the views. ShareOrderDetailActivity triggers binding through ButterKnife.bind in
 * initView and unbinding in onDestroy. Its network callback reads a null mytitlebar as the sign
 * that unbind has already run.
 */
package com.melravel.melravel.ui.activity.share;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.ui.widget.TimeViewGone;
import com.melravel.melravel.util.MyTimeUtil;

/**
 * The type parameter is T, so a subclass of the activity is bound by the same code. Fields are
 * written directly, so each one must stay non-private in the activity.
 */
public class ShareOrderDetailActivity$$ViewBinder<T extends ShareOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Holds no state, so one instance can bind any number of targets.
     */
    public ShareOrderDetailActivity$$ViewBinder() {
    }

    /**
     * source is the object searched for views; for an activity it is the activity itself.
     * findRequiredView throws when the id is absent, naming the description string in the message.
     * castView throws when the view is not of the field's type. A layout that drops or retypes one
     * of these ids therefore fails during binding instead of leaving a null field to fail later.
     */
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        target.mytitlebar = (MyTitleBar)finder.castView((View)finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
        target.tv_state1 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_state1, "field 'tv_state1'"), R.id.tv_state1, "field 'tv_state1'");
        target.tv_state2 = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_state2, "field 'tv_state2'"), R.id.tv_state2, "field 'tv_state2'");
        // The field name and the layout id differ here. The description string carries the field
        // name, so an error message points to the Java field rather than the id.
        target.timeViewGone = (TimeViewGone)finder.castView((View)finder.findRequiredView(source, R.id.daojishi, "field 'timeViewGone'"), R.id.daojishi, "field 'timeViewGone'");
        target.user_info_ll = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.user_info_ll, "field 'user_info_ll'"), R.id.user_info_ll, "field 'user_info_ll'");
        target.tv_user_name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_name, "field 'tv_user_name'"), R.id.tv_user_name, "field 'tv_user_name'");
        target.tv_user_phone = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_phone, "field 'tv_user_phone'"), R.id.tv_user_phone, "field 'tv_user_phone'");
        target.tv_user_address = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_user_address, "field 'tv_user_address'"), R.id.tv_user_address, "field 'tv_user_address'");
        target.give_pet_method_value = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.give_pet_method_value, "field 'give_pet_method_value'"), R.id.give_pet_method_value, "field 'give_pet_method_value'");
        target.shop_info_ll = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.shop_info_ll, "field 'shop_info_ll'"), R.id.shop_info_ll, "field 'shop_info_ll'");
        // An id that carries both a field and a click handler is looked up once into the local
        // view, cast into the field and then given the listener. The same local is reassigned for
        // each such id further down.
        View view = (View)finder.findRequiredView(source, R.id.shop_img, "field 'shop_img' and method 'onClick'");
        target.shop_img = (SimpleDraweeView)finder.castView(view, R.id.shop_img, "field 'shop_img'");
        // DebouncingOnClickListener drops taps that arrive while an earlier tap from any debounced
        // view is still pending on the main thread. A fast double tap therefore calls onClick only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every handler routes to the single onClick, which tells the views apart by
                // view.getId().
                target.onClick(v);
            }
        });
        target.tv_shop_name = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_shop_name, "field 'tv_shop_name'"), R.id.tv_shop_name, "field 'tv_shop_name'");
        view = (View)finder.findRequiredView(source, R.id.pet_image, "field 'pet_image' and method 'onClick'");
        target.pet_image = (SimpleDraweeView)finder.castView(view, R.id.pet_image, "field 'pet_image'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvpetName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_petName, "field 'tvpetName'"), R.id.tv_petName, "field 'tvpetName'");
        target.tv_pet_total_price = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pet_total_price, "field 'tv_pet_total_price'"), R.id.tv_pet_total_price, "field 'tv_pet_total_price'");
        target.tv_share_price = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_share_price, "field 'tv_share_price'"), R.id.tv_share_price, "field 'tv_share_price'");
        target.tv_pet_price = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_pet_price, "field 'tv_pet_price'"), R.id.tv_pet_price, "field 'tv_pet_price'");
        target.security_deposit_ll = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.security_deposit_ll, "field 'security_deposit_ll'"), R.id.security_deposit_ll, "field 'security_deposit_ll'");
        target.pre_security_deposit = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.pre_security_deposit, "field 'pre_security_deposit'"), R.id.pre_security_deposit, "field 'pre_security_deposit'");
        target.expected_consumption = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.expected_consumption, "field 'expected_consumption'"), R.id.expected_consumption, "field 'expected_consumption'");
        target.share_time = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.share_time, "field 'share_time'"), R.id.share_time, "field 'share_time'");
        target.return_the_deposit = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.return_the_deposit, "field 'return_the_deposit'"), R.id.return_the_deposit, "field 'return_the_deposit'");
        target.share_orderNumber_and_time_ll = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.share_orderNumber_and_time_ll, "field 'share_orderNumber_and_time_ll'"), R.id.share_orderNumber_and_time_ll, "field 'share_orderNumber_and_time_ll'");
        target.tv_orderNumber = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_orderNumber, "field 'tv_orderNumber'"), R.id.tv_orderNumber, "field 'tv_orderNumber'");
        view = (View)finder.findRequiredView(source, R.id.tv_copyOrderNumber, "field 'tv_copyOrderNumber' and method 'onClick'");
        target.tv_copyOrderNumber = (TextView)finder.castView(view, R.id.tv_copyOrderNumber, "field 'tv_copyOrderNumber'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tv_shareTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_shareTime, "field 'tv_shareTime'"), R.id.tv_shareTime, "field 'tv_shareTime'");
        target.tv_xiaDanTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_xiaDanTime, "field 'tv_xiaDanTime'"), R.id.tv_xiaDanTime, "field 'tv_xiaDanTime'");
        target.tv_finishTime = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_finishTime, "field 'tv_finishTime'"), R.id.tv_finishTime, "field 'tv_finishTime'");
        target.hint_txt = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.hint_txt, "field 'hint_txt'"), R.id.hint_txt, "field 'hint_txt'");
        target.bottom_rl = (RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.bottom_rl, "field 'bottom_rl'"), R.id.bottom_rl, "field 'bottom_rl'");
        target.share_day_tag = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.share_day_tag, "field 'share_day_tag'"), R.id.share_day_tag, "field 'share_day_tag'");
        target.share_day_value = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.share_day_value, "field 'share_day_value'"), R.id.share_day_value, "field 'share_day_value'");
        target.continue_share_tag = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.continue_share_tag, "field 'continue_share_tag'"), R.id.continue_share_tag, "field 'continue_share_tag'");
        // The layout must declare this id as a MyTimeUtil view; castView checks the runtime type
        // against that class.
        target.continue_share_value = (MyTimeUtil)finder.castView((View)finder.findRequiredView(source, R.id.continue_share_value, "field 'continue_share_value'"), R.id.continue_share_value, "field 'continue_share_value'");
        target.share_order_commit = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.share_order_commit, "field 'share_order_commit'"), R.id.share_order_commit, "field 'share_order_commit'");
        ((View)finder.findRequiredView(source, R.id.tv_call, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            // tv_call and img_phone have no field. They are looked up only to attach this
            // listener, and both reach the same phone branch in onClick.
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        ((View)finder.findRequiredView(source, R.id.img_phone, "method 'onClick'")).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Only drops the field references so the activity stops holding the views; the click listeners
     * set in bind stay attached. Afterwards every bound field reads null, which the activity's
     * request callback tests through mytitlebar before it touches the UI.
     */
    @Override
    public void unbind(T target) {
        target.mytitlebar = null;
        target.tv_state1 = null;
        target.tv_state2 = null;
        target.timeViewGone = null;
        target.user_info_ll = null;
        target.tv_user_name = null;
        target.tv_user_phone = null;
        target.tv_user_address = null;
        target.give_pet_method_value = null;
        target.shop_info_ll = null;
        target.shop_img = null;
        target.tv_shop_name = null;
        target.pet_image = null;
        target.tvpetName = null;
        target.tv_pet_total_price = null;
        target.tv_share_price = null;
        target.tv_pet_price = null;
        target.security_deposit_ll = null;
        target.pre_security_deposit = null;
        target.expected_consumption = null;
        target.share_time = null;
        target.return_the_deposit = null;
        target.share_orderNumber_and_time_ll = null;
        target.tv_orderNumber = null;
        target.tv_copyOrderNumber = null;
        target.tv_shareTime = null;
        target.tv_xiaDanTime = null;
        target.tv_finishTime = null;
        target.hint_txt = null;
        target.bottom_rl = null;
        target.share_day_tag = null;
        target.share_day_value = null;
        target.continue_share_tag = null;
        // A field added to bind must also be cleared here, or it keeps pointing at its view after
        // unbind.
        target.continue_share_value = null;
        target.share_order_commit = null;
    }
}
