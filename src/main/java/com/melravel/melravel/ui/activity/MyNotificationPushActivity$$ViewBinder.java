/*
 * Copies views from an inflated layout into the activity's fields and clears them again. bind
 * looks up each id through the Finder, which fails when a view is missing, and casts the view to
 * the field's type. unbind sets the same fields back to null so the activity no longer holds the
 * views.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.ui.widget.SlipButton;

/**
 * Generic over T so one binder can fill any subclass of MyNotificationPushActivity; every field it
 * writes must stay non-private and keep its declared view type, since the binder assigns them
 * directly.
 */
public class MyNotificationPushActivity$$ViewBinder<T extends MyNotificationPushActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each lookup passes the id twice, once to find the view and once to cast it, and the quoted
     * field name only labels the failure; the source view tree must contain all eleven ids.
     */
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        target.mytitlebar = (MyTitleBar) finder.castView((View) finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'"), R.id.mytitlebar, "field 'mytitlebar'");
        target.opened = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.opened, "field 'opened'"), R.id.opened, "field 'opened'");
        target.newNotification = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.newNotification, "field 'newNotification'"), R.id.newNotification, "field 'newNotification'");
        target.notification = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.notification, "field 'notification'"), R.id.notification, "field 'notification'");
        target.evaluteNotification = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.evaluteNotification, "field 'evaluteNotification'"), R.id.evaluteNotification, "field 'evaluteNotification'");
        target.zanNotification = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.zanNotification, "field 'zanNotification'"), R.id.zanNotification, "field 'zanNotification'");
        target.attentionMe = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.attentionMe, "field 'attentionMe'"), R.id.attentionMe, "field 'attentionMe'");
        // The four switches use ids with a bt_ prefix while their fields drop the underscore, so
        // renaming an id means keeping this line and the matching @Bind annotation in the activity
        // in step.
        target.btNotification = (SlipButton) finder.castView((View) finder.findRequiredView(source, R.id.bt_notification, "field 'btNotification'"), R.id.bt_notification, "field 'btNotification'");
        target.btEvaluteNotification = (SlipButton) finder.castView((View) finder.findRequiredView(source, R.id.bt_evaluteNotification, "field 'btEvaluteNotification'"), R.id.bt_evaluteNotification, "field 'btEvaluteNotification'");
        target.btZanNotification = (SlipButton) finder.castView((View) finder.findRequiredView(source, R.id.bt_zanNotification, "field 'btZanNotification'"), R.id.bt_zanNotification, "field 'btZanNotification'");
        target.btAttentionMe = (SlipButton) finder.castView((View) finder.findRequiredView(source, R.id.bt_attentionMe, "field 'btAttentionMe'"), R.id.bt_attentionMe, "field 'btAttentionMe'");
    }

    /**
     * Nulls the same eleven fields set in bind; a field added to bind must be cleared here too, or
     * the activity keeps a reference to its view after unbinding.
     */
    @Override public void unbind(T target) {
        target.mytitlebar = null;
        target.opened = null;
        target.newNotification = null;
        target.notification = null;
        target.evaluteNotification = null;
        target.zanNotification = null;
        target.attentionMe = null;
        target.btNotification = null;
        target.btEvaluteNotification = null;
        target.btZanNotification = null;
        target.btAttentionMe = null;
    }
}
