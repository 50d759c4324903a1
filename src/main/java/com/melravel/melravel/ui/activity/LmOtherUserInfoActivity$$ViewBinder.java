/*
 * Connects the user-profile screen's layout to its activity. bind looks up each view by resource
 * ID and stores it in the matching field of the target. For five of those views it also attaches a
 * click listener that forwards to the target's single onClick. unbind clears the stored fields.
 * bind must run before any field is read, and the layout passed as source must contain every
 * listed ID, because each lookup is required.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.util.circleImageView.CircleImageView;

/**
 * Typed on T so the same binder serves the activity or any subclass of it; it writes the
 * activity's package-private fields directly, which is why it sits in the same package.
 */
public class LmOtherUserInfoActivity$$ViewBinder<T extends LmOtherUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch variable is reused for every lookup, and each view is stored before the next
    // lookup overwrites it.
    View view;
    // The description string only feeds the error ButterKnife raises when the ID is absent from
    // the layout, naming the field and method that needed the view.
    view = finder.findRequiredView(source, R.id.iv_otherBack, "field 'iv_otherBack' and method 'onClick'");
    target.iv_otherBack = finder.castView(view, R.id.iv_otherBack, "field 'iv_otherBack'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // runs onClick once instead of, for example, opening two photo viewers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_otherImage, "field 'iv_otherImage' and method 'onClick'");
    // The field is typed CircleImageView, so castView returns the avatar as that widget rather
    // than a plain ImageView.
    target.iv_otherImage = finder.castView(view, R.id.iv_otherImage, "field 'iv_otherImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The next run of views is display-only: they are stored in fields for setData to fill, with
    // no listener attached.
    view = finder.findRequiredView(source, R.id.tv_otherStoreTag, "field 'tv_otherStoreTag'");
    target.tv_otherStoreTag = finder.castView(view, R.id.tv_otherStoreTag, "field 'tv_otherStoreTag'");
    view = finder.findRequiredView(source, R.id.tv_otherName, "field 'tv_otherName'");
    target.tv_otherName = finder.castView(view, R.id.tv_otherName, "field 'tv_otherName'");
    view = finder.findRequiredView(source, R.id.tv_otherShopType, "field 'tv_otherShopType'");
    target.tv_otherShopType = finder.castView(view, R.id.tv_otherShopType, "field 'tv_otherShopType'");
    // The chat label is both stored and clickable; all clickable views route to the same onClick,
    // which tells them apart by view ID.
    view = finder.findRequiredView(source, R.id.tv_otherChat, "field 'tv_otherChat' and method 'onClick'");
    target.tv_otherChat = finder.castView(view, R.id.tv_otherChat, "field 'tv_otherChat'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_otherPublishNum, "field 'tv_otherPublishNum'");
    target.tv_otherPublishNum = finder.castView(view, R.id.tv_otherPublishNum, "field 'tv_otherPublishNum'");
    view = finder.findRequiredView(source, R.id.tv_otherDoneNum, "field 'tv_otherDoneNum'");
    target.tv_otherDoneNum = finder.castView(view, R.id.tv_otherDoneNum, "field 'tv_otherDoneNum'");
    view = finder.findRequiredView(source, R.id.tv_otherPetNum, "field 'tv_otherPetNum'");
    target.tv_otherPetNum = finder.castView(view, R.id.tv_otherPetNum, "field 'tv_otherPetNum'");
    view = finder.findRequiredView(source, R.id.tv_otherNike, "field 'tv_otherNike'");
    target.tv_otherNike = finder.castView(view, R.id.tv_otherNike, "field 'tv_otherNike'");
    view = finder.findRequiredView(source, R.id.tv_otherBirthday, "field 'tv_otherBirthday'");
    target.tv_otherBirthday = finder.castView(view, R.id.tv_otherBirthday, "field 'tv_otherBirthday'");
    view = finder.findRequiredView(source, R.id.tv_otherSex, "field 'tv_otherSex'");
    target.tv_otherSex = finder.castView(view, R.id.tv_otherSex, "field 'tv_otherSex'");
    view = finder.findRequiredView(source, R.id.tv_otherProfession, "field 'tv_otherProfession'");
    target.tv_otherProfession = finder.castView(view, R.id.tv_otherProfession, "field 'tv_otherProfession'");
    view = finder.findRequiredView(source, R.id.tv_otherAddress, "field 'tv_otherAddress'");
    target.tv_otherAddress = finder.castView(view, R.id.tv_otherAddress, "field 'tv_otherAddress'");
    view = finder.findRequiredView(source, R.id.tv_otherShopName, "field 'tv_otherShopName'");
    target.tv_otherShopName = finder.castView(view, R.id.tv_otherShopName, "field 'tv_otherShopName'");
    view = finder.findRequiredView(source, R.id.tv_otherGoodComment, "field 'tv_otherGoodComment'");
    target.tv_otherGoodComment = finder.castView(view, R.id.tv_otherGoodComment, "field 'tv_otherGoodComment'");
    view = finder.findRequiredView(source, R.id.tv_otherBadComment, "field 'tv_otherBadComment'");
    target.tv_otherBadComment = finder.castView(view, R.id.tv_otherBadComment, "field 'tv_otherBadComment'");
    view = finder.findRequiredView(source, R.id.tv_otherRealName, "field 'tv_otherRealName'");
    target.tv_otherRealName = finder.castView(view, R.id.tv_otherRealName, "field 'tv_otherRealName'");
    // fabu_re and pet_re are only listened to and never stored, so the activity has no field for
    // them and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.fabu_re, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pet_re, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling the fields lets the activity's asynchronous response callback detect teardown by
   * checking a bound field for null.
   */
  @Override
  public void unbind(T target) {
    target.iv_otherBack = null;
    target.iv_otherImage = null;
    target.tv_otherStoreTag = null;
    target.tv_otherName = null;
    target.tv_otherShopType = null;
    target.tv_otherChat = null;
    target.tv_otherPublishNum = null;
    target.tv_otherDoneNum = null;
    target.tv_otherPetNum = null;
    target.tv_otherNike = null;
    target.tv_otherBirthday = null;
    target.tv_otherSex = null;
    target.tv_otherProfession = null;
    target.tv_otherAddress = null;
    target.tv_otherShopName = null;
    target.tv_otherGoodComment = null;
    target.tv_otherBadComment = null;
    target.tv_otherRealName = null;
  }
}
