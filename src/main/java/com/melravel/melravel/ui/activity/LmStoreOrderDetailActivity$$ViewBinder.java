/*
 * Connects the views of LmStoreOrderDetailActivity's layout to the activity's fields and sends
 * taps on five of them to the activity's onClick. bind looks up each view by resource id in
 * source, casts it to the field's declared type and stores it on target. unbind sets every field
 * that bind filled back to null. The activity checks one of those fields for null before its
 * network callback writes to the views, so the two methods mark when the views may be used.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

/**
 * T is bounded by the activity type so the binder can assign the activity's package-private view
 * fields directly and call its onClick without a cast.
 */
public class LmStoreOrderDetailActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.LmStoreOrderDetailActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup goes through findRequiredView, which fails rather than returning null when the id
   * is missing from source. The quoted description names the field, or field and method, so that
   * failure says which binding broke. castView likewise fails with that description when the
   * view's class does not match the field's type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Reused only for the five views that also get a click listener, because those need both the
    // cast field and the plain View to call setOnClickListener on.
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = finder.castView(view, R.id.iv_back, "field 'iv_back'");
    // ButterKnife's debouncing listener shares one enabled flag across all debounced views. After
    // a click it drops further clicks until a posted reset runs on the main thread, so a quick
    // double tap, even on two different views here, reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // All five clickable views forward to the same onClick, which tells them apart by view id.
        target.onClick(p0);
      }
    });
    // Plain field bindings like this have no click handling; each one repeats the id in both the
    // lookup and the cast so either step can report which view failed.
    target.tv_orderStatus1 = finder.castView(finder.findRequiredView(source, R.id.tv_orderStatus1, "field 'tv_orderStatus1'"), R.id.tv_orderStatus1, "field 'tv_orderStatus1'");
    target.tv_orderStatus2 = finder.castView(finder.findRequiredView(source, R.id.tv_orderStatus2, "field 'tv_orderStatus2'"), R.id.tv_orderStatus2, "field 'tv_orderStatus2'");
    target.tv_recipientName = finder.castView(finder.findRequiredView(source, R.id.tv_recipientName, "field 'tv_recipientName'"), R.id.tv_recipientName, "field 'tv_recipientName'");
    target.tv_recipientPhone = finder.castView(finder.findRequiredView(source, R.id.tv_recipientPhone, "field 'tv_recipientPhone'"), R.id.tv_recipientPhone, "field 'tv_recipientPhone'");
    target.tv_recipientAddress = finder.castView(finder.findRequiredView(source, R.id.tv_recipientAddress, "field 'tv_recipientAddress'"), R.id.tv_recipientAddress, "field 'tv_recipientAddress'");
    target.tv_recipientMode = finder.castView(finder.findRequiredView(source, R.id.tv_recipientMode, "field 'tv_recipientMode'"), R.id.tv_recipientMode, "field 'tv_recipientMode'");
    // The buyer avatar is both a field and a click target; the activity opens a store page from
    // it.
    view = finder.findRequiredView(source, R.id.iv_buyerImage, "field 'iv_buyerImage' and method 'onClick'");
    target.iv_buyerImage = finder.castView(view, R.id.iv_buyerImage, "field 'iv_buyerImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_buyerName = finder.castView(finder.findRequiredView(source, R.id.tv_buyerName, "field 'tv_buyerName'"), R.id.tv_buyerName, "field 'tv_buyerName'");
    // The field's declared type decides the cast, so this id must resolve to a view assignable to
    // the activity's rl_buyerPhone type.
    view = finder.findRequiredView(source, R.id.rl_buyerPhone, "field 'rl_buyerPhone' and method 'onClick'");
    target.rl_buyerPhone = finder.castView(view, R.id.rl_buyerPhone, "field 'rl_buyerPhone'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iv_orderImage = finder.castView(finder.findRequiredView(source, R.id.iv_orderImage, "field 'iv_orderImage'"), R.id.iv_orderImage, "field 'iv_orderImage'");
    target.tv_orderTitle = finder.castView(finder.findRequiredView(source, R.id.tv_orderTitle, "field 'tv_orderTitle'"), R.id.tv_orderTitle, "field 'tv_orderTitle'");
    target.tv_orderPrice = finder.castView(finder.findRequiredView(source, R.id.tv_orderPrice, "field 'tv_orderPrice'"), R.id.tv_orderPrice, "field 'tv_orderPrice'");
    target.tv_orderNumber = finder.castView(finder.findRequiredView(source, R.id.tv_orderNumber, "field 'tv_orderNumber'"), R.id.tv_orderNumber, "field 'tv_orderNumber'");
    // The copy control is a text view that is also clickable; its click copies the order number
    // once the response has loaded.
    view = finder.findRequiredView(source, R.id.tv_copyOrderNumber, "field 'tv_copyOrderNumber' and method 'onClick'");
    target.tv_copyOrderNumber = finder.castView(view, R.id.tv_copyOrderNumber, "field 'tv_copyOrderNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_xiaDanTime = finder.castView(finder.findRequiredView(source, R.id.tv_xiaDanTime, "field 'tv_xiaDanTime'"), R.id.tv_xiaDanTime, "field 'tv_xiaDanTime'");
    target.tv_zhiFuTime = finder.castView(finder.findRequiredView(source, R.id.tv_zhiFuTime, "field 'tv_zhiFuTime'"), R.id.tv_zhiFuTime, "field 'tv_zhiFuTime'");
    target.tv_faHuoTime = finder.castView(finder.findRequiredView(source, R.id.tv_faHuoTime, "field 'tv_faHuoTime'"), R.id.tv_faHuoTime, "field 'tv_faHuoTime'");
    target.tv_shouHuoTime = finder.castView(finder.findRequiredView(source, R.id.tv_shouHuoTime, "field 'tv_shouHuoTime'"), R.id.tv_shouHuoTime, "field 'tv_shouHuoTime'");
    target.tv_successTime = finder.castView(finder.findRequiredView(source, R.id.tv_successTime, "field 'tv_successTime'"), R.id.tv_successTime, "field 'tv_successTime'");
    target.ll_yun = finder.castView(finder.findRequiredView(source, R.id.ll_yun, "field 'll_yun'"), R.id.ll_yun, "field 'll_yun'");
    target.tv_yunType = finder.castView(finder.findRequiredView(source, R.id.tv_yunType, "field 'tv_yunType'"), R.id.tv_yunType, "field 'tv_yunType'");
    target.tv_yunTime = finder.castView(finder.findRequiredView(source, R.id.tv_yunTime, "field 'tv_yunTime'"), R.id.tv_yunTime, "field 'tv_yunTime'");
    target.tv_yunPeople = finder.castView(finder.findRequiredView(source, R.id.tv_yunPeople, "field 'tv_yunPeople'"), R.id.tv_yunPeople, "field 'tv_yunPeople'");
    target.tv_yunPhone = finder.castView(finder.findRequiredView(source, R.id.tv_yunPhone, "field 'tv_yunPhone'"), R.id.tv_yunPhone, "field 'tv_yunPhone'");
    target.ll_wuliu = finder.castView(finder.findRequiredView(source, R.id.ll_wuliu, "field 'll_wuliu'"), R.id.ll_wuliu, "field 'll_wuliu'");
    // The tracking row is clickable; its handler opens the logistics screen only after the order
    // details have loaded.
    view = finder.findRequiredView(source, R.id.rl_wuLiu, "field 'rl_wuLiu' and method 'onClick'");
    target.rl_wuLiu = finder.castView(view, R.id.rl_wuLiu, "field 'rl_wuLiu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_orderExpress = finder.castView(finder.findRequiredView(source, R.id.tv_orderExpress, "field 'tv_orderExpress'"), R.id.tv_orderExpress, "field 'tv_orderExpress'");
    target.tv_orderExpressNum = finder.castView(finder.findRequiredView(source, R.id.tv_orderExpressNum, "field 'tv_orderExpressNum'"), R.id.tv_orderExpressNum, "field 'tv_orderExpressNum'");
    // This field is declared as a plain View, so the found view is stored without a castView step.
    target.shouhou_view = finder.findRequiredView(source, R.id.shouhou_view, "field 'shouhou_view'");
    target.shouhou_time = finder.castView(finder.findRequiredView(source, R.id.shouhou_time, "field 'shouhou_time'"), R.id.shouhou_time, "field 'shouhou_time'");
    target.reason = finder.castView(finder.findRequiredView(source, R.id.reason, "field 'reason'"), R.id.reason, "field 'reason'");
    target.deal_time = finder.castView(finder.findRequiredView(source, R.id.deal_time, "field 'deal_time'"), R.id.deal_time, "field 'deal_time'");
    target.deal_result = finder.castView(finder.findRequiredView(source, R.id.deal_result, "field 'deal_result'"), R.id.deal_result, "field 'deal_result'");
    target.shouhou_time_li = finder.castView(finder.findRequiredView(source, R.id.shouhou_time_li, "field 'shouhou_time_li'"), R.id.shouhou_time_li, "field 'shouhou_time_li'");
    // The field is named reasonli while the layout id is reason_li; renaming either side means
    // changing both the lookup and the field.
    target.reasonli = finder.castView(finder.findRequiredView(source, R.id.reason_li, "field 'reasonli'"), R.id.reason_li, "field 'reasonli'");
    target.deal_time_li = finder.castView(finder.findRequiredView(source, R.id.deal_time_li, "field 'deal_time_li'"), R.id.deal_time_li, "field 'deal_time_li'");
    target.deal_result_li = finder.castView(finder.findRequiredView(source, R.id.deal_result_li, "field 'deal_result_li'"), R.id.deal_result_li, "field 'deal_result_li'");
    target.tv_orderMoney = finder.castView(finder.findRequiredView(source, R.id.tv_orderMoney, "field 'tv_orderMoney'"), R.id.tv_orderMoney, "field 'tv_orderMoney'");
    target.tv_yunMoney = finder.castView(finder.findRequiredView(source, R.id.tv_yunMoney, "field 'tv_yunMoney'"), R.id.tv_yunMoney, "field 'tv_yunMoney'");
    target.tv_payType = finder.castView(finder.findRequiredView(source, R.id.tv_payType, "field 'tv_payType'"), R.id.tv_payType, "field 'tv_payType'");
    target.tv_payNumMoney = finder.castView(finder.findRequiredView(source, R.id.tv_payNumMoney, "field 'tv_payNumMoney'"), R.id.tv_payNumMoney, "field 'tv_payNumMoney'");
    target.ll_remind = finder.castView(finder.findRequiredView(source, R.id.ll_remind, "field 'll_remind'"), R.id.ll_remind, "field 'll_remind'");
    target.tv_remind1 = finder.castView(finder.findRequiredView(source, R.id.tv_remind1, "field 'tv_remind1'"), R.id.tv_remind1, "field 'tv_remind1'");
    target.tv_remind2 = finder.castView(finder.findRequiredView(source, R.id.tv_remind2, "field 'tv_remind2'"), R.id.tv_remind2, "field 'tv_remind2'");
    target.tv_remind3 = finder.castView(finder.findRequiredView(source, R.id.tv_remind3, "field 'tv_remind3'"), R.id.tv_remind3, "field 'tv_remind3'");
  }

  /**
   * Clears every field set in bind, so later code that checks a field for null can tell the views
   * are gone. The click listeners stay attached to the views themselves; only the activity's
   * references are dropped.
   */
  @Override public void unbind(T target) {
    target.iv_back = null;
    // Clearing tv_orderStatus1 is what the activity's success callback tests before it parses and
    // displays a response.
    target.tv_orderStatus1 = null;
    target.tv_orderStatus2 = null;
    target.tv_recipientName = null;
    target.tv_recipientPhone = null;
    target.tv_recipientAddress = null;
    target.tv_recipientMode = null;
    target.iv_buyerImage = null;
    target.tv_buyerName = null;
    target.rl_buyerPhone = null;
    target.iv_orderImage = null;
    target.tv_orderTitle = null;
    target.tv_orderPrice = null;
    target.tv_orderNumber = null;
    target.tv_copyOrderNumber = null;
    target.tv_xiaDanTime = null;
    target.tv_zhiFuTime = null;
    target.tv_faHuoTime = null;
    target.tv_shouHuoTime = null;
    target.tv_successTime = null;
    target.ll_yun = null;
    target.tv_yunType = null;
    target.tv_yunTime = null;
    target.tv_yunPeople = null;
    target.tv_yunPhone = null;
    target.ll_wuliu = null;
    target.rl_wuLiu = null;
    target.tv_orderExpress = null;
    target.tv_orderExpressNum = null;
    // shouhou_view is the container the after-sales section hides as a whole when there is no
    // after-sales case.
    target.shouhou_view = null;
    target.shouhou_time = null;
    target.reason = null;
    target.deal_time = null;
    target.deal_result = null;
    target.shouhou_time_li = null;
    target.reasonli = null;
    target.deal_time_li = null;
    target.deal_result_li = null;
    target.tv_orderMoney = null;
    target.tv_yunMoney = null;
    target.tv_payType = null;
    target.tv_payNumMoney = null;
    // The reminder block and its three lines are cleared last, in the same order they were bound.
    target.ll_remind = null;
    target.tv_remind1 = null;
    target.tv_remind2 = null;
    target.tv_remind3 = null;
  }
}
