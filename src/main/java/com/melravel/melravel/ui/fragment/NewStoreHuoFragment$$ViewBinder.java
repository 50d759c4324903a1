/*
 * Binds the views of NewStoreHuoFragment for ButterKnife. bind looks up eleven views by id in the
 * source, stores each in the matching target field, and wires nine of them to the target's single
 * onClick handler through debouncing listeners. unbind clears the same eleven fields, so the
 * fragment no longer holds views after teardown. bind must run before any field is used, and
 * unbind after the views are gone.
 */
package com.melravel.melravel.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.melravel.melravel.R;

public class NewStoreHuoFragment$$ViewBinder<T extends com.melravel.melravel.ui.fragment.NewStoreHuoFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Finder hides where views are looked up, so source can be any container the finder understands.
   * Each step looks up, casts and stores one view, and reuses the local view variable when
   * attaching its listener.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description when the id is absent from the
    // layout, so every view listed here must exist. The description text only feeds that message.
    view = finder.findRequiredView(source, R.id.iv_touXiang, "field 'ivTouXiang' and method 'onClick'");
    target.ivTouXiang = finder.castView(view, R.id.iv_touXiang, "field 'ivTouXiang'");
    // Every click listener forwards to the same target.onClick, which tells the sources apart by
    // view id. The debouncing base class drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dianMing, "field 'tvDianMing' and method 'onClick'");
    target.tvDianMing = finder.castView(view, R.id.tv_dianMing, "field 'tvDianMing'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_dianAdress, "field 'tvDianAdress' and method 'onClick'");
    target.tvDianAdress = finder.castView(view, R.id.tv_dianAdress, "field 'tvDianAdress'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_faBu, "field 'rlFaBu' and method 'onClick'");
    target.rlFaBu = finder.castView(view, R.id.rl_faBu, "field 'rlFaBu'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_faBuState, "field 'rlFaBuState' and method 'onClick'");
    target.rlFaBuState = finder.castView(view, R.id.rl_faBuState, "field 'rlFaBuState'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_dingDanState, "field 'rlDingDanState' and method 'onClick'");
    target.rlDingDanState = finder.castView(view, R.id.rl_dingDanState, "field 'rlDingDanState'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rl_shouKuan, "field 'rlShouKuan' and method 'onClick'");
    target.rlShouKuan = finder.castView(view, R.id.rl_shouKuan, "field 'rlShouKuan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // tvFuWuNumber is bound without a listener, so it only displays data.
    view = finder.findRequiredView(source, R.id.tv_fuWuNumber, "field 'tvFuWuNumber'");
    target.tvFuWuNumber = finder.castView(view, R.id.tv_fuWuNumber, "field 'tvFuWuNumber'");
    view = finder.findRequiredView(source, R.id.tv_requstAnother, "field 'tvRequstAnother' and method 'onClick'");
    target.tvRequstAnother = finder.castView(view, R.id.tv_requstAnother, "field 'tvRequstAnother'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
    // tv_shangJia, like tvFuWuNumber, gets no click listener. Its underscore name must match the
    // target's field exactly.
    view = finder.findRequiredView(source, R.id.tv_shangJia, "field 'tv_shangJia'");
    target.tv_shangJia = finder.castView(view, R.id.tv_shangJia, "field 'tv_shangJia'");
    view = finder.findRequiredView(source, R.id.rl_rule, "field 'rl_rule' and method 'onClick'");
    target.rl_rule = finder.castView(view, R.id.rl_rule, "field 'rl_rule'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Nulls every field bound above, the same eleven. Any code in the target that touches these
   * fields afterwards must check for null.
   */
  @Override public void unbind(T target) {
    target.ivTouXiang = null;
    target.tvDianMing = null;
    target.tvDianAdress = null;
    target.rlFaBu = null;
    target.rlFaBuState = null;
    target.rlDingDanState = null;
    target.rlShouKuan = null;
    target.tvFuWuNumber = null;
    target.tvRequstAnother = null;
    target.tv_shangJia = null;
    target.rl_rule = null;
  }
}
