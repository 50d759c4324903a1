/*
 * Connects the order-detail activity to its inflated layout. bind looks up each view by resource
 * id in source, casts it to the type of the matching field and stores it on target. Five of the
 * views also get click listeners, and all five forward to target.onClick. unbind later sets the
 * same fields back to null. bind must run before the activity touches any bound field, and nothing
 * should read those fields after unbind.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import com.melravel.melravel.R;

/**
 * T is bounded by the activity type, so every target.xxx assignment compiles against that
 * activity's package-visible fields. Renaming one of those fields, or making it private, breaks
 * this class.
 */
public class MyOrderDetailActivityTwo$$ViewBinder<T extends com.melravel.melravel.ui.activity.MyOrderDetailActivityTwo> implements butterknife.ButterKnife.ViewBinder<T> {
    /**
     * source is whatever the finder searches, here the activity passed to ButterKnife.bind(this).
     * Lookups run in declaration order and stop at the first failure. findRequiredView throws if
     * an id is absent from the layout, so a view removed from the layout makes the whole bind fail
     * rather than leaving one field null.
     */
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        // One scratch variable is reused for every lookup. After each cast the field holds its own
        // typed reference, so reassigning view loses nothing.
        View view;
        // Every field follows the same two steps. findRequiredView locates the view and names the
        // field in its error message. castView then converts it to the field's declared type
        // (ScrollView here) and reports the id and field name if the layout element has another
        // type.
        view = finder.findRequiredView(source, R.id.order_detail_scroll_view, "field 'order_detail_scroll_view'");
        // The cast result goes straight onto the target, so this field stays non-null from here
        // until unbind runs.
        target.order_detail_scroll_view = finder.castView(view, R.id.order_detail_scroll_view, "field 'order_detail_scroll_view'");
        // mytitlebar is a custom view type, and castView checks it against that class. The
        // activity later reads its background and left image through this field.
        view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
        target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
        view = finder.findRequiredView(source, R.id.tv_state, "field 'tv_state'");
        target.tv_state = finder.castView(view, R.id.tv_state, "field 'tv_state'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tv_desc'");
        target.tv_desc = finder.castView(view, R.id.tv_desc, "field 'tv_desc'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'll_price'");
        target.ll_price = finder.castView(view, R.id.ll_price, "field 'll_price'");
        view = finder.findRequiredView(source, R.id.tv_pet_price, "field 'tv_pet_price'");
        target.tv_pet_price = finder.castView(view, R.id.tv_pet_price, "field 'tv_pet_price'");
        view = finder.findRequiredView(source, R.id.tv_dist_price, "field 'tv_dist_price'");
        target.tv_dist_price = finder.castView(view, R.id.tv_dist_price, "field 'tv_dist_price'");
        view = finder.findRequiredView(source, R.id.tv_order_price, "field 'tv_order_price'");
        target.tv_order_price = finder.castView(view, R.id.tv_order_price, "field 'tv_order_price'");
        view = finder.findRequiredView(source, R.id.tv_dist_type, "field 'tv_dist_type'");
        target.tv_dist_type = finder.castView(view, R.id.tv_dist_type, "field 'tv_dist_type'");
        view = finder.findRequiredView(source, R.id.tv_num_ll, "field 'tv_num_ll'");
        target.tv_num_ll = finder.castView(view, R.id.tv_num_ll, "field 'tv_num_ll'");
        view = finder.findRequiredView(source, R.id.tv_num_tag, "field 'tv_num_tag'");
        target.tv_num_tag = finder.castView(view, R.id.tv_num_tag, "field 'tv_num_tag'");
        view = finder.findRequiredView(source, R.id.tv_num_value, "field 'tv_num_value'");
        target.tv_num_value = finder.castView(view, R.id.tv_num_value, "field 'tv_num_value'");
        view = finder.findRequiredView(source, R.id.tv_arrievd_time_ll, "field 'tv_arrievd_time_ll'");
        target.tv_arrievd_time_ll = finder.castView(view, R.id.tv_arrievd_time_ll, "field 'tv_arrievd_time_ll'");
        view = finder.findRequiredView(source, R.id.tv_arrievd_time_tag, "field 'tv_arrievd_time_tag'");
        target.tv_arrievd_time_tag = finder.castView(view, R.id.tv_arrievd_time_tag, "field 'tv_arrievd_time_tag'");
        view = finder.findRequiredView(source, R.id.tv_arrievd_time_value, "field 'tv_arrievd_time_value'");
        target.tv_arrievd_time_value = finder.castView(view, R.id.tv_arrievd_time_value, "field 'tv_arrievd_time_value'");
        view = finder.findRequiredView(source, R.id.tv_man_info, "field 'tv_man_info'");
        target.tv_man_info = finder.castView(view, R.id.tv_man_info, "field 'tv_man_info'");
        view = finder.findRequiredView(source, R.id.tv_man_name_tag, "field 'tv_man_name_tag'");
        target.tv_man_name_tag = finder.castView(view, R.id.tv_man_name_tag, "field 'tv_man_name_tag'");
        view = finder.findRequiredView(source, R.id.tv_man_name_value, "field 'tv_man_name_value'");
        target.tv_man_name_value = finder.castView(view, R.id.tv_man_name_value, "field 'tv_man_name_value'");
        view = finder.findRequiredView(source, R.id.tv_man_phone_value, "field 'tv_man_phone_value'");
        target.tv_man_phone_value = finder.castView(view, R.id.tv_man_phone_value, "field 'tv_man_phone_value'");
        view = finder.findRequiredView(source, R.id.tv_man_phone_ll, "field 'tv_man_phone_ll'");
        target.tv_man_phone_ll = finder.castView(view, R.id.tv_man_phone_ll, "field 'tv_man_phone_ll'");
        view = finder.findRequiredView(source, R.id.tv_action, "field 'tv_action'");
        target.tv_action = finder.castView(view, R.id.tv_action, "field 'tv_action'");
        view = finder.findRequiredView(source, R.id.tv_action2, "field 'tv_action2'");
        target.tv_action2 = finder.castView(view, R.id.tv_action2, "field 'tv_action2'");
        // img_avater is cast to the image-loading view type the activity declares; the activity
        // later fills it from a URI.
        view = finder.findRequiredView(source, R.id.img_avater, "field 'img_avater'");
        target.img_avater = finder.castView(view, R.id.img_avater, "field 'img_avater'");
        view = finder.findRequiredView(source, R.id.tv_shopName, "field 'tv_shopName'");
        target.tv_shopName = finder.castView(view, R.id.tv_shopName, "field 'tv_shopName'");
        // img_phone is both a field and a click source, which is why its description names the
        // field and the method. The listener is attached to the same view object that was just
        // cast into the field.
        view = finder.findRequiredView(source, R.id.img_phone, "field 'img_phone' and method 'onClick'");
        target.img_phone = finder.castView(view, R.id.img_phone, "field 'img_phone'");
        // ButterKnife's DebouncingOnClickListener drops further clicks until its pending reset
        // runs on the main thread. A fast double tap on this view therefore reaches onClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                final android.view.View p0
            ) {
                // Every listener here calls the same target.onClick with the clicked view, and the
                // activity tells the sources apart by view id. Adding a new clickable id means
                // adding it both here and to that method's branches.
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.product_image, "field 'product_image'");
        target.product_image = finder.castView(view, R.id.product_image, "field 'product_image'");
        view = finder.findRequiredView(source, R.id.tv_pet_sex, "field 'tv_pet_sex'");
        target.tv_pet_sex = finder.castView(view, R.id.tv_pet_sex, "field 'tv_pet_sex'");
        view = finder.findRequiredView(source, R.id.tv_pet_birthday, "field 'tv_pet_birthday'");
        target.tv_pet_birthday = finder.castView(view, R.id.tv_pet_birthday, "field 'tv_pet_birthday'");
        view = finder.findRequiredView(source, R.id.tv_petName, "field 'tv_petName'");
        target.tv_petName = finder.castView(view, R.id.tv_petName, "field 'tv_petName'");
        view = finder.findRequiredView(source, R.id.tv_petPrice, "field 'tv_petPrice'");
        target.tv_petPrice = finder.castView(view, R.id.tv_petPrice, "field 'tv_petPrice'");
        view = finder.findRequiredView(source, R.id.tv_shouhuoren, "field 'tv_shouhuoren'");
        target.tv_shouhuoren = finder.castView(view, R.id.tv_shouhuoren, "field 'tv_shouhuoren'");
        view = finder.findRequiredView(source, R.id.tv_phone, "field 'tv_phone'");
        target.tv_phone = finder.castView(view, R.id.tv_phone, "field 'tv_phone'");
        view = finder.findRequiredView(source, R.id.tv_shouhuodizhi, "field 'tv_shouhuodizhi'");
        target.tv_shouhuodizhi = finder.castView(view, R.id.tv_shouhuodizhi, "field 'tv_shouhuodizhi'");
        view = finder.findRequiredView(source, R.id.tv_wuliufangshi, "field 'tv_wuliufangshi'");
        target.tv_wuliufangshi = finder.castView(view, R.id.tv_wuliufangshi, "field 'tv_wuliufangshi'");
        view = finder.findRequiredView(source, R.id.tv_wuliujiage, "field 'tv_wuliujiage'");
        target.tv_wuliujiage = finder.castView(view, R.id.tv_wuliujiage, "field 'tv_wuliujiage'");
        view = finder.findRequiredView(source, R.id.tv_dingdanbianhao, "field 'tv_dingdanbianhao'");
        target.tv_dingdanbianhao = finder.castView(view, R.id.tv_dingdanbianhao, "field 'tv_dingdanbianhao'");
        view = finder.findRequiredView(source, R.id.tv_xiadanshijian, "field 'tv_xiadanshijian'");
        target.tv_xiadanshijian = finder.castView(view, R.id.tv_xiadanshijian, "field 'tv_xiadanshijian'");
        view = finder.findRequiredView(source, R.id.tv_tixing1, "field 'tv_tixing1'");
        target.tv_tixing1 = finder.castView(view, R.id.tv_tixing1, "field 'tv_tixing1'");
        view = finder.findRequiredView(source, R.id.tv_tixing2, "field 'tv_tixing2'");
        target.tv_tixing2 = finder.castView(view, R.id.tv_tixing2, "field 'tv_tixing2'");
        view = finder.findRequiredView(source, R.id.tv_tiixng3, "field 'tv_tiixng3'");
        target.tv_tiixng3 = finder.castView(view, R.id.tv_tiixng3, "field 'tv_tiixng3'");
        view = finder.findRequiredView(source, R.id.ll_tixing3, "field 'll_tixing3'");
        target.ll_tixing3 = finder.castView(view, R.id.ll_tixing3, "field 'll_tixing3'");
        view = finder.findRequiredView(source, R.id.tv_submitOrder, "field 'tv_submitOrder'");
        target.tv_submitOrder = finder.castView(view, R.id.tv_submitOrder, "field 'tv_submitOrder'");
        // ll_shangpin is also bound as a field and wired to onClick, whose branch opens the
        // product detail for the loaded order.
        view = finder.findRequiredView(source, R.id.ll_shangpin, "field 'll_shangpin' and method 'onClick'");
        target.ll_shangpin = finder.castView(view, R.id.ll_shangpin, "field 'll_shangpin'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                final android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // view_wuliu is declared as a plain View, so no cast is needed and the found view is
        // stored directly.
        view = finder.findRequiredView(source, R.id.view_wuliu, "field 'view_wuliu'");
        target.view_wuliu = view;
        view = finder.findRequiredView(source, R.id.ll_jiaoyitixing, "field 'll_jiaoyitixing'");
        target.ll_jiaoyitixing = finder.castView(view, R.id.ll_jiaoyitixing, "field 'll_jiaoyitixing'");
        view = finder.findRequiredView(source, R.id.ll_jiaoyitixing_hint, "field 'll_jiaoyitixing_hint'");
        target.ll_jiaoyitixing_hint = finder.castView(view, R.id.ll_jiaoyitixing_hint, "field 'll_jiaoyitixing_hint'");
        view = finder.findRequiredView(source, R.id.ll_chengjiaoshijian, "field 'll_chengjiaoshijian'");
        target.ll_chengjiaoshijian = finder.castView(view, R.id.ll_chengjiaoshijian, "field 'll_chengjiaoshijian'");
        view = finder.findRequiredView(source, R.id.tv_chengjiaoshijian, "field 'tv_chengjiaoshijian'");
        target.tv_chengjiaoshijian = finder.castView(view, R.id.tv_chengjiaoshijian, "field 'tv_chengjiaoshijian'");
        // tv_call shares onClick with img_phone, and both reach the same phone-dialog branch in
        // the activity.
        view = finder.findRequiredView(source, R.id.tv_call, "field 'tv_call' and method 'onClick'");
        target.tv_call = finder.castView(view, R.id.tv_call, "field 'tv_call'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                final android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        // The after-sales rows come next: four value text views, then the four layouts that
        // contain them.
        view = finder.findRequiredView(source, R.id.shouhou_time, "field 'shouhou_time'");
        target.shouhou_time = finder.castView(view, R.id.shouhou_time, "field 'shouhou_time'");
        view = finder.findRequiredView(source, R.id.reason, "field 'reason'");
        target.reason = finder.castView(view, R.id.reason, "field 'reason'");
        view = finder.findRequiredView(source, R.id.deal_time, "field 'deal_time'");
        target.deal_time = finder.castView(view, R.id.deal_time, "field 'deal_time'");
        view = finder.findRequiredView(source, R.id.deal_result, "field 'deal_result'");
        target.deal_result = finder.castView(view, R.id.deal_result, "field 'deal_result'");
        view = finder.findRequiredView(source, R.id.shouhou_time_li, "field 'shouhou_time_li'");
        target.shouhou_time_li = finder.castView(view, R.id.shouhou_time_li, "field 'shouhou_time_li'");
        // Resource id reason_li is stored in the field reasonli. The id and field name differ, and
        // the error text uses the field name.
        view = finder.findRequiredView(source, R.id.reason_li, "field 'reasonli'");
        target.reasonli = finder.castView(view, R.id.reason_li, "field 'reasonli'");
        view = finder.findRequiredView(source, R.id.deal_time_li, "field 'deal_time_li'");
        target.deal_time_li = finder.castView(view, R.id.deal_time_li, "field 'deal_time_li'");
        view = finder.findRequiredView(source, R.id.deal_result_li, "field 'deal_result_li'");
        target.deal_result_li = finder.castView(view, R.id.deal_result_li, "field 'deal_result_li'");
        // tv_chat and shop_head_ll get listeners but no fields. The activity can handle their
        // clicks but cannot refer to them through this binder.
        view = finder.findRequiredView(source, R.id.tv_chat, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                final android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.shop_head_ll, "method 'onClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override public void doClick(
                final android.view.View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears every field that bind set, in the same order, so the activity stops holding its
     * views. Click listeners remain on the views themselves. Afterwards the bound fields read as
     * null, which the activity's countdown methods test before writing to tv_state or tv_desc.
     */
    @Override public void unbind(final T target) {
        target.order_detail_scroll_view = null;
        target.mytitlebar = null;
        target.tv_state = null;
        target.tv_desc = null;
        target.ll_price = null;
        target.tv_pet_price = null;
        target.tv_dist_price = null;
        target.tv_order_price = null;
        target.tv_dist_type = null;
        target.tv_num_ll = null;
        target.tv_num_tag = null;
        target.tv_num_value = null;
        target.tv_arrievd_time_ll = null;
        target.tv_arrievd_time_tag = null;
        target.tv_arrievd_time_value = null;
        target.tv_man_info = null;
        target.tv_man_name_tag = null;
        target.tv_man_name_value = null;
        target.tv_man_phone_value = null;
        target.tv_man_phone_ll = null;
        target.tv_action = null;
        target.tv_action2 = null;
        target.img_avater = null;
        target.tv_shopName = null;
        target.img_phone = null;
        target.product_image = null;
        target.tv_pet_sex = null;
        target.tv_pet_birthday = null;
        target.tv_petName = null;
        target.tv_petPrice = null;
        target.tv_shouhuoren = null;
        target.tv_phone = null;
        target.tv_shouhuodizhi = null;
        target.tv_wuliufangshi = null;
        target.tv_wuliujiage = null;
        target.tv_dingdanbianhao = null;
        target.tv_xiadanshijian = null;
        target.tv_tixing1 = null;
        target.tv_tixing2 = null;
        target.tv_tiixng3 = null;
        target.ll_tixing3 = null;
        target.tv_submitOrder = null;
        target.ll_shangpin = null;
        // tv_chat and shop_head_ll have no line here because bind stored no field for them.
        target.view_wuliu = null;
        target.ll_jiaoyitixing = null;
        target.ll_jiaoyitixing_hint = null;
        target.ll_chengjiaoshijian = null;
        target.tv_chengjiaoshijian = null;
        target.tv_call = null;
        target.shouhou_time = null;
        target.reason = null;
        target.deal_time = null;
        target.deal_result = null;
        target.shouhou_time_li = null;
        target.reasonli = null;
        target.deal_time_li = null;
        target.deal_result_li = null;
    }
}
