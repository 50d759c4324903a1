/*
 * Connects each view in the profile screen layout to its field on LmMyInfoFixActivity and sends
 * clicks back to the activity. bind looks up every id in the given source, casts the view to the
 * field's type and stores it. For the fourteen clickable views it also installs a listener that
 * calls the activity's single onClick method. unbind later nulls all twenty-four fields. bind must
 * run before any code reads these fields.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.util.circleImageView.CircleImageView;

/**
 * Typed to T so one binder serves LmMyInfoFixActivity and any subclass of it. ButterKnife.bind and
 * ButterKnife.unbind, called on the activity, reach this class.
 */
public class LmMyInfoFixActivity$$ViewBinder<T extends LmMyInfoFixActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // view is reused because each clickable id needs the raw View twice: once to cast into the
    // field and once to attach the listener.
    View view;
    view = finder.findRequiredView(source, R.id.iv_myBack, "field 'iv_myBack' and method 'onClick'");
    target.iv_myBack = finder.castView(view, R.id.iv_myBack, "field 'iv_myBack'");
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // dispatched, so a double tap opens one screen or sends one request. doClick passes the tapped
    // view to onClick, which tells the fourteen views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cl_myImage1, "field 'cl_myImage1' and method 'onClick'");
    target.cl_myImage1 = finder.castView(view, R.id.cl_myImage1, "field 'cl_myImage1'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one expression. castView fails if the
    // view's class does not match the field type, for example if tv_myStoreTag were no longer a
    // TextView in the layout.
    target.tv_myStoreTag = finder.castView(finder.<View>findRequiredView(source, R.id.tv_myStoreTag, "field 'tv_myStoreTag'"), R.id.tv_myStoreTag, "field 'tv_myStoreTag'");
    target.tv_myName = finder.castView(finder.<View>findRequiredView(source, R.id.tv_myName, "field 'tv_myName'"), R.id.tv_myName, "field 'tv_myName'");
    target.tv_myShopTag = finder.castView(finder.<View>findRequiredView(source, R.id.tv_myShopTag, "field 'tv_myShopTag'"), R.id.tv_myShopTag, "field 'tv_myShopTag'");
    view = finder.findRequiredView(source, R.id.rl_myPublish, "field 'rl_myPublish' and method 'onClick'");
    target.rl_myPublish = finder.castView(view, R.id.rl_myPublish, "field 'rl_myPublish'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myUpgrade, "field 'rl_myUpgrade' and method 'onClick'");
    target.rl_myUpgrade = finder.castView(view, R.id.rl_myUpgrade, "field 'rl_myUpgrade'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_myBank, "field 'rl_myBank' and method 'onClick'");
    target.rl_myBank = finder.castView(view, R.id.rl_myBank, "field 'rl_myBank'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_myImage, "field 'll_myImage' and method 'onClick'");
    target.ll_myImage = finder.castView(view, R.id.ll_myImage, "field 'll_myImage'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // cl_myImage2 gets no listener, unlike cl_myImage1, so tapping it does not open the avatar
    // preview handled in onClick.
    target.cl_myImage2 = finder.castView(finder.<View>findRequiredView(source, R.id.cl_myImage2, "field 'cl_myImage2'"), R.id.cl_myImage2, "field 'cl_myImage2'");
    view = finder.findRequiredView(source, R.id.ll_myNick, "field 'll_myNick' and method 'onClick'");
    target.ll_myNick = finder.castView(view, R.id.ll_myNick, "field 'll_myNick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_myrNike = finder.castView(finder.<View>findRequiredView(source, R.id.tv_myrNike, "field 'tv_myrNike'"), R.id.tv_myrNike, "field 'tv_myrNike'");
    view = finder.findRequiredView(source, R.id.ll_myBirthday, "field 'll_myBirthday' and method 'onClick'");
    target.ll_myBirthday = finder.castView(view, R.id.ll_myBirthday, "field 'll_myBirthday'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_myBirthday = finder.castView(finder.<View>findRequiredView(source, R.id.tv_myBirthday, "field 'tv_myBirthday'"), R.id.tv_myBirthday, "field 'tv_myBirthday'");
    view = finder.findRequiredView(source, R.id.ll_mySex, "field 'll_mySex' and method 'onClick'");
    target.ll_mySex = finder.castView(view, R.id.ll_mySex, "field 'll_mySex'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_mySex = finder.castView(finder.<View>findRequiredView(source, R.id.tv_mySex, "field 'tv_mySex'"), R.id.tv_mySex, "field 'tv_mySex'");
    view = finder.findRequiredView(source, R.id.ll_myProfession, "field 'll_myProfession' and method 'onClick'");
    target.ll_myProfession = finder.castView(view, R.id.ll_myProfession, "field 'll_myProfession'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_myProfession = finder.castView(finder.<View>findRequiredView(source, R.id.tv_myProfession, "field 'tv_myProfession'"), R.id.tv_myProfession, "field 'tv_myProfession'");
    view = finder.findRequiredView(source, R.id.ll_myAddress, "field 'll_myAddress' and method 'onClick'");
    target.ll_myAddress = finder.castView(view, R.id.ll_myAddress, "field 'll_myAddress'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tv_myAddress = finder.castView(finder.<View>findRequiredView(source, R.id.tv_myAddress, "field 'tv_myAddress'"), R.id.tv_myAddress, "field 'tv_myAddress'");
    view = finder.findRequiredView(source, R.id.ll_myGradeRule, "field 'll_myGradeRule' and method 'onClick'");
    target.ll_myGradeRule = finder.castView(view, R.id.ll_myGradeRule, "field 'll_myGradeRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_myIdentification, "field 'll_myIdentification' and method 'onClick'");
    target.ll_myIdentification = finder.castView(view, R.id.ll_myIdentification, "field 'll_myIdentification'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // zm_tv only displays text; the activity's network callbacks set the score on it, and the tap
    // target for that feature is ll_zm, bound next.
    target.zm_tv = finder.castView(finder.<View>findRequiredView(source, R.id.zm_tv, "field 'zm_tv'"), R.id.zm_tv, "field 'zm_tv'");
    view = finder.findRequiredView(source, R.id.ll_zm, "field 'll_zm' and method 'onClick'");
    target.ll_zm = finder.castView(view, R.id.ll_zm, "field 'll_zm'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls every field that bind set, in the same order, so the activity no longer holds the views.
   * The click listeners stay attached to the views themselves. Any field added to bind needs a
   * matching line here.
   */
  @Override
  public void unbind(T target) {
    target.iv_myBack = null;
    target.cl_myImage1 = null;
    target.tv_myStoreTag = null;
    target.tv_myName = null;
    target.tv_myShopTag = null;
    target.rl_myPublish = null;
    target.rl_myUpgrade = null;
    target.rl_myBank = null;
    target.ll_myImage = null;
    target.cl_myImage2 = null;
    target.ll_myNick = null;
    target.tv_myrNike = null;
    target.ll_myBirthday = null;
    target.tv_myBirthday = null;
    target.ll_mySex = null;
    target.tv_mySex = null;
    target.ll_myProfession = null;
    target.tv_myProfession = null;
    target.ll_myAddress = null;
    target.tv_myAddress = null;
    target.ll_myGradeRule = null;
    target.ll_myIdentification = null;
    target.zm_tv = null;
    target.ll_zm = null;
  }
}
