/*
 * Connects the share screen's views to StoreShareFragment fields and to its click handling. bind
 * looks up nine views in the source by resource id, casts each one to its field's type and stores
 * it on the target. The four row containers also get a click listener that forwards to
 * target.onClick, so that one method switches on the view id. unbind clears the same nine fields,
 * so the fragment must not touch them afterwards.
 */
package com.melravel.melravel.ui.lmstore.myshare;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class StoreShareFragment$$ViewBinder<T extends StoreShareFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call fails, with the quoted description in its message, when the
    // layout lacks that id. A renamed id therefore breaks binding here rather than leaving a null
    // field.
    view = finder.findRequiredView(source, R.id.rl_status, "field 'rl_status' and method 'onClick'");
    target.rl_status = finder.castView(view, R.id.rl_status, "field 'rl_status'");
    // The debouncing listener ignores a second click that arrives in quick succession, so a double
    // tap does not start two fragment transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_pet, "field 'rl_pet' and method 'onClick'");
    target.rl_pet = finder.castView(view, R.id.rl_pet, "field 'rl_pet'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_order, "field 'rl_order' and method 'onClick'");
    target.rl_order = finder.castView(view, R.id.rl_order, "field 'rl_order'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_record, "field 'rl_record' and method 'onClick'");
    target.rl_record = finder.castView(view, R.id.rl_record, "field 'rl_record'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The content frame and the four icons are bound without listeners; only the four rows above
    // react to taps.
    target.fl_petContent = finder.castView(finder.findRequiredView(source, R.id.fl_petContent, "field 'fl_petContent'"), R.id.fl_petContent, "field 'fl_petContent'");
    target.iv_pet = finder.castView(finder.findRequiredView(source, R.id.iv_pet, "field 'iv_pet'"), R.id.iv_pet, "field 'iv_pet'");
    target.iv_status = finder.castView(finder.findRequiredView(source, R.id.iv_status, "field 'iv_status'"), R.id.iv_status, "field 'iv_status'");
    target.iv_order = finder.castView(finder.findRequiredView(source, R.id.iv_order, "field 'iv_order'"), R.id.iv_order, "field 'iv_order'");
    target.iv_record = finder.castView(finder.findRequiredView(source, R.id.iv_record, "field 'iv_record'"), R.id.iv_record, "field 'iv_record'");
  }

  @Override public void unbind(T target) {
    target.rl_status = null;
    target.rl_pet = null;
    target.rl_order = null;
    target.rl_record = null;
    target.fl_petContent = null;
    target.iv_pet = null;
    target.iv_status = null;
    target.iv_order = null;
    target.iv_record = null;
  }
}
