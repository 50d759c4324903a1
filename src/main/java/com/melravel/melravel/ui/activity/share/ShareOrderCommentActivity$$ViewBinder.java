/*
 * Connects the comment screen's layout to the activity's view fields, and later releases them.
 * bind runs one lookup-and-cast pair per field against the given source, so every bound field is
 * set in one pass before the activity's own logic uses it. unbind clears exactly the same sixteen
 * fields. The view ids and field names here must stay in step with the @Bind annotations in the
 * activity; if they drift apart, a lookup fails or a field is never set.
 */
package com.melravel.melravel.ui.activity.share;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.xlhratingbar_lib.XLHRatingBar;
import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.circleImageView.CircleImageView;

/**
 * T is limited to the activity type so the binder can assign the activity's package-visible fields
 * directly.
 */
public class ShareOrderCommentActivity$$ViewBinder<T extends ShareOrderCommentActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error built from the description string when the id is missing
   * from the source hierarchy, so a layout without any one of these views stops binding. castView
   * then turns the plain View into the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
    target.mytitlebar = finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
    view = finder.findRequiredView(source, R.id.logo, "field 'logo'");
    target.logo = finder.castView(view, R.id.logo, "field 'logo'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.content, "field 'content'");
    target.content = finder.castView(view, R.id.content, "field 'content'");
    view = finder.findRequiredView(source, R.id.chongPicture, "field 'chongPicture'");
    target.chongPicture = finder.castView(view, R.id.chongPicture, "field 'chongPicture'");
    view = finder.findRequiredView(source, R.id.user_tag_ll, "field 'user_tag_ll'");
    target.user_tag_ll = finder.castView(view, R.id.user_tag_ll, "field 'user_tag_ll'");
    view = finder.findRequiredView(source, R.id.store_tag_ll, "field 'store_tag_ll'");
    target.store_tag_ll = finder.castView(view, R.id.store_tag_ll, "field 'store_tag_ll'");
    view = finder.findRequiredView(source, R.id.tag_txt_one, "field 'tag_txt_one'");
    target.tag_txt_one = finder.castView(view, R.id.tag_txt_one, "field 'tag_txt_one'");
    // Each rating bar is bound next to its level text view. The activity pairs them one to one
    // when it wires the rating listeners.
    view = finder.findRequiredView(source, R.id.ratingBar_one, "field 'ratingBar_one'");
    target.ratingBar_one = finder.castView(view, R.id.ratingBar_one, "field 'ratingBar_one'");
    view = finder.findRequiredView(source, R.id.level_one, "field 'level_one'");
    target.level_one = finder.castView(view, R.id.level_one, "field 'level_one'");
    view = finder.findRequiredView(source, R.id.tag_txt_two, "field 'tag_txt_two'");
    target.tag_txt_two = finder.castView(view, R.id.tag_txt_two, "field 'tag_txt_two'");
    view = finder.findRequiredView(source, R.id.ratingBar_two, "field 'ratingBar_two'");
    target.ratingBar_two = finder.castView(view, R.id.ratingBar_two, "field 'ratingBar_two'");
    view = finder.findRequiredView(source, R.id.level_two, "field 'level_two'");
    target.level_two = finder.castView(view, R.id.level_two, "field 'level_two'");
    view = finder.findRequiredView(source, R.id.tag_txt_three, "field 'tag_txt_three'");
    target.tag_txt_three = finder.castView(view, R.id.tag_txt_three, "field 'tag_txt_three'");
    view = finder.findRequiredView(source, R.id.ratingBar_three, "field 'ratingBar_three'");
    target.ratingBar_three = finder.castView(view, R.id.ratingBar_three, "field 'ratingBar_three'");
    view = finder.findRequiredView(source, R.id.level_three, "field 'level_three'");
    target.level_three = finder.castView(view, R.id.level_three, "field 'level_three'");
  }

  /**
   * Nulling the references lets the destroyed activity stop holding its views. The fields stay
   * unusable until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mytitlebar = null;
    target.logo = null;
    target.name = null;
    target.content = null;
    target.chongPicture = null;
    target.user_tag_ll = null;
    target.store_tag_ll = null;
    target.tag_txt_one = null;
    target.ratingBar_one = null;
    target.level_one = null;
    target.tag_txt_two = null;
    target.ratingBar_two = null;
    target.level_two = null;
    target.tag_txt_three = null;
    target.ratingBar_three = null;
    target.level_three = null;
  }
}
