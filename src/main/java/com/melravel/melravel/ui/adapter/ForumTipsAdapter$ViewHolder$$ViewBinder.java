/*
 * Attaches the six view fields of a forum tips row holder (cover picture, title, creation time,
 * click count, like icon and like count) to their ids in the row layout. bind resolves each id in
 * the source with findRequiredView and casts it to the field's type. unbind sets every field to
 * null so the holder stops referring to the row's views.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

public class ForumTipsAdapter$ViewHolder$$ViewBinder<T extends ForumTipsAdapter.ViewHolder>
    implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A missing id makes findRequiredView throw and name the quoted field, so the layout and the
    // holder must keep the same ids.
    view = finder.findRequiredView(source, R.id.iv_picSmall, "field 'iv_picSmall'");
    target.iv_picSmall = finder.castView(view, R.id.iv_picSmall, "field 'iv_picSmall'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.tv_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.tv_forum_all_chongquan, "field 'tv_forum_all_chongquan'");
    target.tv_forum_all_chongquan = finder.castView(view, R.id.tv_forum_all_chongquan, "field 'tv_forum_all_chongquan'");
    view = finder.findRequiredView(source, R.id.scanelNum, "field 'scanelNum'");
    target.scanelNum = finder.castView(view, R.id.scanelNum, "field 'scanelNum'");
    view = finder.findRequiredView(source, R.id.zan2, "field 'zan2'");
    target.zan2 = finder.castView(view, R.id.zan2, "field 'zan2'");
    view = finder.findRequiredView(source, R.id.tv_forum_tips_good, "field 'tv_forum_tips_good'");
    target.tv_forum_tips_good = finder.castView(view, R.id.tv_forum_tips_good, "field 'tv_forum_tips_good'");
  }

  @Override public void unbind(T target) {
    target.iv_picSmall = null;
    target.tv_name = null;
    target.tv_forum_all_chongquan = null;
    target.scanelNum = null;
    target.zan2 = null;
    target.tv_forum_tips_good = null;
  }
}
