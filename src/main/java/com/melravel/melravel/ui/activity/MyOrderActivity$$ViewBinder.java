/*
 * Binds the views of MyOrderActivity's layout to the activity's fields and sends clicks on fifteen
 * of them to the activity's single onClick(View) method. bind looks up each id through the
 * ButterKnife Finder, casts the view to the field's declared type and stores it on the target.
 * unbind later sets the same twenty-nine fields back to null. ButterKnife.bind(this) in the
 * activity finds this class by its name suffix, so bind runs only once the layout is inflated, and
 * before any bound field is read.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;

public class MyOrderActivity$$ViewBinder<T extends com.melravel.melravel.ui.activity.MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // view is reused as a scratch holder for each lookup. Each setOnClickListener acts on whatever
    // view holds at that moment, so it must stay directly after its own lookup.
    View view;
    // castView does an unchecked cast to the field's type, here MyTitleBar. If the layout element
    // has another type, it throws here with the same description instead of failing at first use.
    view = finder.findRequiredView(source, R.id.order_title, "field 'orderTitle'");
    target.orderTitle = finder.castView(view, R.id.order_title, "field 'orderTitle'");
    view = finder.findRequiredView(source, R.id.tv_chakanserver, "field 'tvChakanserver' and method 'onClick'");
    target.tvChakanserver = finder.castView(view, R.id.tv_chakanserver, "field 'tvChakanserver'");
    // DebouncingOnClickListener drops a click that arrives before the last accepted click has been
    // re-enabled on the main thread, so a fast double tap opens one screen, not two. The anonymous
    // listener captures target, which is why the parameter is final. It forwards the clicked view
    // so that onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The product and share "view all" entries follow the same pattern. All three forward to the
    // one onClick, which tells them apart only by view id.
    view = finder.findRequiredView(source, R.id.tv_chakanproduct, "field 'tvChakanproduct' and method 'onClick'");
    target.tvChakanproduct = finder.castView(view, R.id.tv_chakanproduct, "field 'tvChakanproduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_tv_chakanproduct, "field 'sharetvChakanproduct' and method 'onClick'");
    target.sharetvChakanproduct = finder.castView(view, R.id.share_tv_chakanproduct, "field 'sharetvChakanproduct'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Badge text views such as tvServerNopay get no listener. They are only filled and made
    // visible from the server reply in the activity's prod method.
    view = finder.findRequiredView(source, R.id.tv_server_nopay, "field 'tvServerNopay'");
    target.tvServerNopay = finder.castView(view, R.id.tv_server_nopay, "field 'tvServerNopay'");
    // imageView6 is bound as a field but gets no click listener.
    view = finder.findRequiredView(source, R.id.imageView6, "field 'imageView6'");
    target.imageView6 = finder.castView(view, R.id.imageView6, "field 'imageView6'");
    // Each clickable row is bound right after its badge. The ser_* rows lead to
    // MyServerOrderActivity with extras 1 to 4 in onClick.
    view = finder.findRequiredView(source, R.id.ser_daifukuan, "field 'serDaifukuan' and method 'onClick'");
    target.serDaifukuan = finder.castView(view, R.id.ser_daifukuan, "field 'serDaifukuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_server_nouse, "field 'tvServerNouse'");
    target.tvServerNouse = finder.castView(view, R.id.tv_server_nouse, "field 'tvServerNouse'");
    view = finder.findRequiredView(source, R.id.ser_shiyong, "field 'serShiyong' and method 'onClick'");
    target.serShiyong = finder.castView(view, R.id.ser_shiyong, "field 'serShiyong'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_server_nocomment, "field 'tvServerNocomment'");
    target.tvServerNocomment = finder.castView(view, R.id.tv_server_nocomment, "field 'tvServerNocomment'");
    view = finder.findRequiredView(source, R.id.ser_daipingjia, "field 'serDaipingjia' and method 'onClick'");
    target.serDaipingjia = finder.castView(view, R.id.ser_daipingjia, "field 'serDaipingjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_server_tuikuan, "field 'tvServerTuikuan'");
    target.tvServerTuikuan = finder.castView(view, R.id.tv_server_tuikuan, "field 'tvServerTuikuan'");
    view = finder.findRequiredView(source, R.id.ser_shouhou, "field 'serShouhou' and method 'onClick'");
    target.serShouhou = finder.castView(view, R.id.ser_shouhou, "field 'serShouhou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The share_tv_pet_* badges pair with the share_pro_* rows, which open MyShareOrderActivity.
    view = finder.findRequiredView(source, R.id.share_tv_pet_nopay, "field 'sharetvPetNopay'");
    target.sharetvPetNopay = finder.castView(view, R.id.share_tv_pet_nopay, "field 'sharetvPetNopay'");
    view = finder.findRequiredView(source, R.id.share_pro_daifukuan, "field 'shareproDaifukuan' and method 'onClick'");
    target.shareproDaifukuan = finder.castView(view, R.id.share_pro_daifukuan, "field 'shareproDaifukuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_tv_pet_noget, "field 'sharetvPetNoget'");
    target.sharetvPetNoget = finder.castView(view, R.id.share_tv_pet_noget, "field 'sharetvPetNoget'");
    view = finder.findRequiredView(source, R.id.share_pro_daishouhuo, "field 'shareproDaishouhuo' and method 'onClick'");
    target.shareproDaishouhuo = finder.castView(view, R.id.share_pro_daishouhuo, "field 'shareproDaishouhuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_tv_pet_nocomment, "field 'sharetvPetNocomment'");
    target.sharetvPetNocomment = finder.castView(view, R.id.share_tv_pet_nocomment, "field 'sharetvPetNocomment'");
    view = finder.findRequiredView(source, R.id.share_pro_daipingjia, "field 'shareproDaipingjia' and method 'onClick'");
    target.shareproDaipingjia = finder.castView(view, R.id.share_pro_daipingjia, "field 'shareproDaipingjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.share_tv_pet_shouhou, "field 'sharetvPetShouhou'");
    target.sharetvPetShouhou = finder.castView(view, R.id.share_tv_pet_shouhou, "field 'sharetvPetShouhou'");
    view = finder.findRequiredView(source, R.id.share_pro_shouhou, "field 'share_proShouhou' and method 'onClick'");
    target.share_proShouhou = finder.castView(view, R.id.share_pro_shouhou, "field 'share_proShouhou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The tv_pet_* and pro_* pairs come last. prod fills tvPetNopay, tvPetNoget, tvPetNocomment
    // and tvPetShouhou from the goods map of the reply.
    view = finder.findRequiredView(source, R.id.tv_pet_nopay, "field 'tvPetNopay'");
    target.tvPetNopay = finder.castView(view, R.id.tv_pet_nopay, "field 'tvPetNopay'");
    view = finder.findRequiredView(source, R.id.pro_daifukuan, "field 'proDaifukuan' and method 'onClick'");
    target.proDaifukuan = finder.castView(view, R.id.pro_daifukuan, "field 'proDaifukuan'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pet_noget, "field 'tvPetNoget'");
    target.tvPetNoget = finder.castView(view, R.id.tv_pet_noget, "field 'tvPetNoget'");
    view = finder.findRequiredView(source, R.id.pro_daishouhuo, "field 'proDaishouhuo' and method 'onClick'");
    target.proDaishouhuo = finder.castView(view, R.id.pro_daishouhuo, "field 'proDaishouhuo'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pet_nocomment, "field 'tvPetNocomment'");
    target.tvPetNocomment = finder.castView(view, R.id.tv_pet_nocomment, "field 'tvPetNocomment'");
    view = finder.findRequiredView(source, R.id.pro_daipingjia, "field 'proDaipingjia' and method 'onClick'");
    target.proDaipingjia = finder.castView(view, R.id.pro_daipingjia, "field 'proDaipingjia'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pet_shouhou, "field 'tvPetShouhou'");
    target.tvPetShouhou = finder.castView(view, R.id.tv_pet_shouhou, "field 'tvPetShouhou'");
    view = finder.findRequiredView(source, R.id.pro_shouhou, "field 'proShouhou' and method 'onClick'");
    target.proShouhou = finder.castView(view, R.id.pro_shouhou, "field 'proShouhou'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears only the field references, in the same order that bind assigned them, so the activity
   * stops holding the views. The click listeners attached in bind stay on the views themselves.
   * Code that reads these fields after unbind sees null.
   */
  @Override public void unbind(T target) {
    target.orderTitle = null;
    target.tvChakanserver = null;
    target.tvChakanproduct = null;
    target.sharetvChakanproduct = null;
    target.tvServerNopay = null;
    target.imageView6 = null;
    target.serDaifukuan = null;
    target.tvServerNouse = null;
    target.serShiyong = null;
    target.tvServerNocomment = null;
    target.serDaipingjia = null;
    target.tvServerTuikuan = null;
    target.serShouhou = null;
    target.sharetvPetNopay = null;
    target.shareproDaifukuan = null;
    target.sharetvPetNoget = null;
    target.shareproDaishouhuo = null;
    target.sharetvPetNocomment = null;
    target.shareproDaipingjia = null;
    target.sharetvPetShouhou = null;
    target.share_proShouhou = null;
    target.tvPetNopay = null;
    target.proDaifukuan = null;
    target.tvPetNoget = null;
    target.proDaishouhuo = null;
    target.tvPetNocomment = null;
    target.proDaipingjia = null;
    target.tvPetShouhou = null;
    target.proShouhou = null;
  }
}
