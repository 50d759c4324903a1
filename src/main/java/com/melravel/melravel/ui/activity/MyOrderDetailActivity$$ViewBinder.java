/*
 * Connects each view field of MyOrderDetailActivity to its view in the layout and sends the clicks
 * of six of those views to the activity's onClick. In bind, every lookup goes through the Finder
 * with source as the root and then casts to the field's type. The six clickable views also get a
 * DebouncingOnClickListener that forwards to target.onClick. unbind sets every field back to null,
 * so the activity's view references are usable only between a bind and the following unbind.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

/**
 * Generic over T, so any subclass of MyOrderDetailActivity can go through this same binder. Only
 * fields declared on MyOrderDetailActivity are written.
 */
public class MyOrderDetailActivity$$ViewBinder<T extends MyOrderDetailActivity> implements ButterKnife.ViewBinder< T > {
    /**
     * Every lookup uses findRequiredView. If the layout lacks one of these IDs, or holds a view of
     * a type the field can't take, binding stops with an exception whose text carries the quoted
     * field description. Fields assigned before the failing line stay set. Calling bind again
     * reassigns each field and replaces each click listener, because a view keeps only one
     * OnClickListener.
     */
    @Override
    public void bind( final ButterKnife.Finder finder, final T target, Object source ) {
        // The title bar is bound first. The activity's initView reads its background and its left
        // image right after binding.
        target.mytitlebar = (MyTitleBar) finder.castView( (View) finder.findRequiredView( source, R.id.mytitlebar, "field 'mytitlebar'" ), R.id.mytitlebar, "field 'mytitlebar'" );
        target.tv_state = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_state, "field 'tv_state'" ), R.id.tv_state, "field 'tv_state'" );
        // ll_1 to ll_4 are rows whose visibility the activity switches per order state. The tv_
        // fields next to them hold the labels and values that refeshUI writes into those rows, for
        // example tv_11 with tv_tv11.
        target.ll_1 = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_1, "field 'll_1'" ), R.id.ll_1, "field 'll_1'" );
        target.tv_11 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_11, "field 'tv_11'" ), R.id.tv_11, "field 'tv_11'" );
        target.tv_tv11 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_tv11, "field 'tv_tv11'" ), R.id.tv_tv11, "field 'tv_tv11'" );
        target.tv_12 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_12, "field 'tv_12'" ), R.id.tv_12, "field 'tv_12'" );
        target.tv_tv12 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_tv12, "field 'tv_tv12'" ), R.id.tv_tv12, "field 'tv_tv12'" );
        // ll_2 is hidden or shown per delivery type. Its tv_21 text is also reused as a payment
        // notice in the unpaid state.
        target.ll_2 = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_2, "field 'll_2'" ), R.id.ll_2, "field 'll_2'" );
        target.tv_21 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_21, "field 'tv_21'" ), R.id.tv_21, "field 'tv_21'" );
        target.tv_tv21 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_tv21, "field 'tv_tv21'" ), R.id.tv_tv21, "field 'tv_tv21'" );
        target.tv_22 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_22, "field 'tv_22'" ), R.id.tv_22, "field 'tv_22'" );
        target.tv_tv22 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_tv22, "field 'tv_tv22'" ), R.id.tv_tv22, "field 'tv_tv22'" );
        target.ll_3 = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_3, "field 'll_3'" ), R.id.ll_3, "field 'll_3'" );
        // tv_31 through tv_39 make up the countdown line: a lead text, then day, unit, hour, unit,
        // minute, unit, second and a trailing text. The activity rewrites them on every timer
        // tick.
        target.tv_31 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_31, "field 'tv_31'" ), R.id.tv_31, "field 'tv_31'" );
        target.tv_32 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_32, "field 'tv_32'" ), R.id.tv_32, "field 'tv_32'" );
        target.tv_33 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_33, "field 'tv_33'" ), R.id.tv_33, "field 'tv_33'" );
        target.tv_34 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_34, "field 'tv_34'" ), R.id.tv_34, "field 'tv_34'" );
        target.tv_35 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_35, "field 'tv_35'" ), R.id.tv_35, "field 'tv_35'" );
        target.tv_36 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_36, "field 'tv_36'" ), R.id.tv_36, "field 'tv_36'" );
        target.tv_37 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_37, "field 'tv_37'" ), R.id.tv_37, "field 'tv_37'" );
        target.tv_38 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_38, "field 'tv_38'" ), R.id.tv_38, "field 'tv_38'" );
        target.tv_39 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_39, "field 'tv_39'" ), R.id.tv_39, "field 'tv_39'" );
        target.ll_4 = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_4, "field 'll_4'" ), R.id.ll_4, "field 'll_4'" );
        target.tv_41 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_41, "field 'tv_41'" ), R.id.tv_41, "field 'tv_41'" );
        // One local view is reused for the six clickable views. Each of them needs its field cast
        // and its listener set on the same found instance.
        View view;
        // This description names the method as well as the field, so a missing avatar view reports
        // that both the field and the onClick binding could not be made.
        view = (View) finder.findRequiredView( source, R.id.img_avater, "field 'img_avater' and method 'onClick'" );
        target.img_avater = (SimpleDraweeView) finder.castView( view, R.id.img_avater, "field 'img_avater'" );
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. doClick
        // passes the clicked view on, and the activity's onClick tells the views apart by ID.
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                // target is a final parameter so the anonymous listener can capture it. The
                // listener keeps a reference to the activity for as long as the view holds the
                // listener.
                target.onClick( v );
            }
        } );
        // The shop name takes the same onClick route as the avatar. In the activity, both open the
        // same store screen with the same ID.
        view = (View) finder.findRequiredView( source, R.id.tv_shopName, "field 'tv_shopName' and method 'onClick'" );
        target.tv_shopName = (TextView) finder.castView( view, R.id.tv_shopName, "field 'tv_shopName'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );
        // The phone icon is one of two contact buttons. tv_call below is handled by the same
        // branch logic in the activity.
        view = (View) finder.findRequiredView( source, R.id.img_phone, "field 'img_phone' and method 'onClick'" );
        target.img_phone = (ImageView) finder.castView( view, R.id.img_phone, "field 'img_phone'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );
        // Product image and the texts after it are display-only. They are filled by the activity's
        // refeshUI from the parsed order data.
        target.product_image = (SimpleDraweeView) finder.castView( (View) finder.findRequiredView( source, R.id.product_image, "field 'product_image'" ), R.id.product_image, "field 'product_image'" );
        target.tv_petName = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_petName, "field 'tv_petName'" ), R.id.tv_petName, "field 'tv_petName'" );
        target.tv_petPrice = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_petPrice, "field 'tv_petPrice'" ), R.id.tv_petPrice, "field 'tv_petPrice'" );
        target.tv_shouhuoren = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_shouhuoren, "field 'tv_shouhuoren'" ), R.id.tv_shouhuoren, "field 'tv_shouhuoren'" );
        target.tv_phone = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_phone, "field 'tv_phone'" ), R.id.tv_phone, "field 'tv_phone'" );
        target.tv_shouhuodizhi = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_shouhuodizhi, "field 'tv_shouhuodizhi'" ), R.id.tv_shouhuodizhi, "field 'tv_shouhuodizhi'" );
        target.tv_wuliufangshi = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_wuliufangshi, "field 'tv_wuliufangshi'" ), R.id.tv_wuliufangshi, "field 'tv_wuliufangshi'" );
        target.tv_wuliujiage = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_wuliujiage, "field 'tv_wuliujiage'" ), R.id.tv_wuliujiage, "field 'tv_wuliujiage'" );
        target.tv_dingdanbianhao = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_dingdanbianhao, "field 'tv_dingdanbianhao'" ), R.id.tv_dingdanbianhao, "field 'tv_dingdanbianhao'" );
        target.tv_xiadanshijian = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_xiadanshijian, "field 'tv_xiadanshijian'" ), R.id.tv_xiadanshijian, "field 'tv_xiadanshijian'" );
        target.tv_tixing1 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_tixing1, "field 'tv_tixing1'" ), R.id.tv_tixing1, "field 'tv_tixing1'" );
        target.tv_tixing2 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_tixing2, "field 'tv_tixing2'" ), R.id.tv_tixing2, "field 'tv_tixing2'" );
        target.tv_tiixng3 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_tiixng3, "field 'tv_tiixng3'" ), R.id.tv_tiixng3, "field 'tv_tiixng3'" );
        target.ll_tixing3 = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_tixing3, "field 'll_tixing3'" ), R.id.ll_tixing3, "field 'll_tixing3'" );
        // The user-terms text is the only clickable view among the notice rows. The activity hides
        // it in states 12 and 14.
        view = (View) finder.findRequiredView( source, R.id.user_tiaokuan, "field 'user_tiaokuan' and method 'onClick'" );
        target.user_tiaokuan = (TextView) finder.castView( view, R.id.user_tiaokuan, "field 'user_tiaokuan'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );
        // tv_tixing4 is the third notice line that several order states fill or hide.
        target.tv_tixing4 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_tixing4, "field 'tv_tixing4'" ), R.id.tv_tixing4, "field 'tv_tixing4'" );
        target.ll_totalprice = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_totalprice, "field 'll_totalprice'" ), R.id.ll_totalprice, "field 'll_totalprice'" );
        target.tv_methd_price = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_methd_price, "field 'tv_methd_price'" ), R.id.tv_methd_price, "field 'tv_methd_price'" );
        target.tv_total_price = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_total_price, "field 'tv_total_price'" ), R.id.tv_total_price, "field 'tv_total_price'" );
        // tv_submitOrder is bound without a listener here. The activity attaches its click handler
        // in code, separately for each order state.
        target.tv_submitOrder = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_submitOrder, "field 'tv_submitOrder'" ), R.id.tv_submitOrder, "field 'tv_submitOrder'" );
        // The whole product row is clickable, so the LinearLayout receives the click rather than a
        // child view.
        view = (View) finder.findRequiredView( source, R.id.ll_shangpin, "field 'll_shangpin' and method 'onClick'" );
        target.ll_shangpin = (LinearLayout) finder.castView( view, R.id.ll_shangpin, "field 'll_shangpin'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );
        // view_wuliu is declared as a plain View, so the found view is assigned directly without
        // castView.
        target.view_wuliu = (View) finder.findRequiredView( source, R.id.view_wuliu, "field 'view_wuliu'" );
        target.ll_wuliu = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_wuliu, "field 'll_wuliu'" ), R.id.ll_wuliu, "field 'll_wuliu'" );
        target.ll_jiaoyitixing = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_jiaoyitixing, "field 'll_jiaoyitixing'" ), R.id.ll_jiaoyitixing, "field 'll_jiaoyitixing'" );
        target.ll_chengjiaoshijian = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_chengjiaoshijian, "field 'll_chengjiaoshijian'" ), R.id.ll_chengjiaoshijian, "field 'll_chengjiaoshijian'" );
        target.tv_chengjiaoshijian = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_chengjiaoshijian, "field 'tv_chengjiaoshijian'" ), R.id.tv_chengjiaoshijian, "field 'tv_chengjiaoshijian'" );
        target.tv_state1 = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.tv_state1, "field 'tv_state1'" ), R.id.tv_state1, "field 'tv_state1'" );
        target.ll_state1 = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.ll_state1, "field 'll_state1'" ), R.id.ll_state1, "field 'll_state1'" );
        // tv_call is the contact button inside the order-status area. The activity handles it with
        // the same empty-phone check as img_phone.
        view = (View) finder.findRequiredView( source, R.id.tv_call, "field 'tv_call' and method 'onClick'" );
        target.tv_call = (TextView) finder.castView( view, R.id.tv_call, "field 'tv_call'" );
        view.setOnClickListener( new DebouncingOnClickListener() {
            @Override
            public void doClick( View v ) {
                target.onClick( v );
            }
        } );
        // The after-sales texts and their _li rows are filled and toggled only by the after-sales
        // switch in the activity's refeshUI.
        target.shouhou_time = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.shouhou_time, "field 'shouhou_time'" ), R.id.shouhou_time, "field 'shouhou_time'" );
        target.reason = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.reason, "field 'reason'" ), R.id.reason, "field 'reason'" );
        target.deal_time = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.deal_time, "field 'deal_time'" ), R.id.deal_time, "field 'deal_time'" );
        target.deal_result = (TextView) finder.castView( (View) finder.findRequiredView( source, R.id.deal_result, "field 'deal_result'" ), R.id.deal_result, "field 'deal_result'" );
        target.shouhou_time_li = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.shouhou_time_li, "field 'shouhou_time_li'" ), R.id.shouhou_time_li, "field 'shouhou_time_li'" );
        // The field name reasonli differs from its ID reason_li. The description string carries
        // the field name, and that name is what an error would report.
        target.reasonli = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.reason_li, "field 'reasonli'" ), R.id.reason_li, "field 'reasonli'" );
        target.deal_time_li = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.deal_time_li, "field 'deal_time_li'" ), R.id.deal_time_li, "field 'deal_time_li'" );
        target.deal_result_li = (LinearLayout) finder.castView( (View) finder.findRequiredView( source, R.id.deal_result_li, "field 'deal_result_li'" ), R.id.deal_result_li, "field 'deal_result_li'" );
    }

    /**
     * Sets every field written by bind back to null, in the same order. Listeners attached in bind
     * stay on their views; only the activity's references are dropped. After onDestroy has run
     * this, the activity's response callback sees isDestroyed as true and skips refreshing the
     * views.
     */
    @Override
    public void unbind( T target ) {
        target.mytitlebar = null;
        target.tv_state = null;
        target.ll_1 = null;
        target.tv_11 = null;
        target.tv_tv11 = null;
        target.tv_12 = null;
        target.tv_tv12 = null;
        target.ll_2 = null;
        target.tv_21 = null;
        target.tv_tv21 = null;
        target.tv_22 = null;
        target.tv_tv22 = null;
        target.ll_3 = null;
        target.tv_31 = null;
        target.tv_32 = null;
        target.tv_33 = null;
        target.tv_34 = null;
        target.tv_35 = null;
        target.tv_36 = null;
        target.tv_37 = null;
        target.tv_38 = null;
        target.tv_39 = null;
        target.ll_4 = null;
        target.tv_41 = null;
        // The six clickable views are cleared here like the others, with no listener removal.
        target.img_avater = null;
        target.tv_shopName = null;
        target.img_phone = null;
        target.product_image = null;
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
        target.user_tiaokuan = null;
        target.tv_tixing4 = null;
        target.ll_totalprice = null;
        target.tv_methd_price = null;
        target.tv_total_price = null;
        target.tv_submitOrder = null;
        target.ll_shangpin = null;
        target.view_wuliu = null;
        target.ll_wuliu = null;
        target.ll_jiaoyitixing = null;
        target.ll_chengjiaoshijian = null;
        target.tv_chengjiaoshijian = null;
        target.tv_state1 = null;
        target.ll_state1 = null;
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
