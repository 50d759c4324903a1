/*
 * Copies each view the delivery-detail screen needs out of the given source into the matching
 * field of the target activity, and nulls the same eleven fields on unbind. bind is reached
 * through ButterKnife.bind in the activity's initView and unbind through ButterKnife.unbind in its
 * onDestroy, so the fields hold views only between those two calls. The activity's response
 * callback checks pet_ll for null to tell whether unbinding has already happened.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class NewHuoWuLiuActivity$$ViewBinder<T extends NewHuoWuLiuActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field takes the same two steps. findRequiredView looks the id up in the source and throws
   * an exception naming the field if it is absent. castView then converts the view to the field's
   * type and fails the same way on a type mismatch, so a layout lacking any of these ids stops
   * binding.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = (MyTitleBar) finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.img_pro, "field 'img_pro'");
    target.img_pro = (ImageView) finder.castView(view, R.id.img_pro, "field 'img_pro'");
    view = finder.findRequiredView(source, R.id.tv_productName, "field 'tv_productName'");
    target.tv_productName = (TextView) finder.castView(view, R.id.tv_productName, "field 'tv_productName'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = (TextView) finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
    target.tv_price = (TextView) finder.castView(view, R.id.tv_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.tv_wuliu1, "field 'tv_wuliu1'");
    target.tv_wuliu1 = (TextView) finder.castView(view, R.id.tv_wuliu1, "field 'tv_wuliu1'");
    view = finder.findRequiredView(source, R.id.tv_wuliu2, "field 'tv_wuliu2'");
    target.tv_wuliu2 = (TextView) finder.castView(view, R.id.tv_wuliu2, "field 'tv_wuliu2'");
    view = finder.findRequiredView(source, R.id.tv_wuliu3, "field 'tv_wuliu3'");
    target.tv_wuliu3 = (TextView) finder.castView(view, R.id.tv_wuliu3, "field 'tv_wuliu3'");
    view = finder.findRequiredView(source, R.id.tv_wuliu4, "field 'tv_wuliu4'");
    target.tv_wuliu4 = (TextView) finder.castView(view, R.id.tv_wuliu4, "field 'tv_wuliu4'");
    view = finder.findRequiredView(source, R.id.lv_wuLiu, "field 'lv_wuLiu'");
    target.lv_wuLiu = (ListView) finder.castView(view, R.id.lv_wuLiu, "field 'lv_wuLiu'");
    view = finder.findRequiredView(source, R.id.pet_ll, "field 'pet_ll'");
    target.pet_ll = (RelativeLayout) finder.castView(view, R.id.pet_ll, "field 'pet_ll'");
  }

  /**
   * Clearing every field lets the views go with the activity and makes later null checks on them
   * meaningful.
   */
  @Override
  public void unbind(T target) {
    target.mytitlebar = null;
    target.img_pro = null;
    target.tv_productName = null;
    target.tv_num = null;
    target.tv_price = null;
    target.tv_wuliu1 = null;
    target.tv_wuliu2 = null;
    target.tv_wuliu3 = null;
    target.tv_wuliu4 = null;
    target.lv_wuLiu = null;
    target.pet_ll = null;
  }
}
