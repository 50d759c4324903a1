/*
 * Binds the report screen's views to the fields of a ReportCommonActivity. bind looks up five
 * required views by ID, casts each one to its field's type and stores it on the target, and wires
 * the submit button to the activity's onClick. unbind nulls the same five fields so the activity
 * no longer holds those views.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyTitleBar;

public class ReportCommonActivity$$ViewBinder<T extends ReportCommonActivity>
        implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.mytitlebar, "field 'mytitlebar'");
        target.mytitlebar = (MyTitleBar) finder.castView(view, R.id.mytitlebar, "field 'mytitlebar'");
        view = (View) finder.findRequiredView(source, R.id.report_content_layout, "field 'mReportContentLayout'");
        target.mReportContentLayout = (LinearLayout) finder.castView(view, R.id.report_content_layout, "field 'mReportContentLayout'");
        view = (View) finder.findRequiredView(source, R.id.report_describe, "field 'mReportDescribe'");
        target.mReportDescribe = (EditText) finder.castView(view, R.id.report_describe, "field 'mReportDescribe'");
        view = (View) finder.findRequiredView(source, R.id.report_picture, "field 'mReportPicture'");
        target.mReportPicture = (MyGridView) finder.castView(view, R.id.report_picture, "field 'mReportPicture'");
        // The submit button is looked up once and used for both the field and the click listener,
        // so the description names both uses if the view is missing.
        view = (View) finder.findRequiredView(source, R.id.report_submit, "field 'mReportSubmit' and method 'onClick'");
        target.mReportSubmit = (Button) finder.castView(view, R.id.report_submit, "field 'mReportSubmit'");
        // DebouncingOnClickListener drops repeated taps that arrive before it re-enables itself;
        // doClick forwards the tapped view to the activity's onClick, which switches on its ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View v
            ) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // These are the same five fields that bind assigns, so a field added to bind needs a
        // matching line here.
        target.mytitlebar = null;
        target.mReportContentLayout = null;
        target.mReportDescribe = null;
        target.mReportPicture = null;
        target.mReportSubmit = null;
    }
}
