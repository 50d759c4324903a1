/*
 * Connects a service-list row's ViewHolder to the views of its inflated item layout. bind looks up
 * fourteen views by resource id in the source and stores each, cast to its field's type, in the
 * matching holder field; unbind sets those same fourteen fields back to null. The ViewHolder
 * constructor in ServiceFragmentNewAdapter reaches bind through ButterKnife.bind, so every holder
 * is filled before getView uses it.
 */
package com.melravel.melravel.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;

@SuppressWarnings("unchecked")
public class ServiceFragmentNewAdapter$ViewHolder$$ViewBinder<T extends ServiceFragmentNewAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    /**
     * Each id is looked up as a required view, so a layout without one of these ids fails here
     * with an error naming the field in the quoted text, instead of leaving a null field for
     * getView to hit later. castView turns the found View into the declared type of the field it
     * goes into, such as SimpleDraweeView for ivSerimage or LinearLayout for llItem.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        view = finder.findRequiredView(source, R.id.iv_serimage, "field 'ivSerimage'");
        target.ivSerimage = finder.castView(view, R.id.iv_serimage, "field 'ivSerimage'");
        view = finder.findRequiredView(source, R.id.iv_sershopName, "field 'ivSershopName'");
        target.ivSershopName = finder.castView(view, R.id.iv_sershopName, "field 'ivSershopName'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_serdanbao, "field 'tvSerdanbao'");
        target.tvSerdanbao = finder.castView(view, R.id.tv_serdanbao, "field 'tvSerdanbao'");
        view = finder.findRequiredView(source, R.id.tv_serfapiao, "field 'tvSerfapiao'");
        target.tvSerfapiao = finder.castView(view, R.id.tv_serfapiao, "field 'tvSerfapiao'");
        view = finder.findRequiredView(source, R.id.tv_serpeisong, "field 'tvSerpeisong'");
        target.tvSerpeisong = finder.castView(view, R.id.tv_serpeisong, "field 'tvSerpeisong'");
        view = finder.findRequiredView(source, R.id.tv_serserver, "field 'tvSerserver'");
        target.tvSerserver = finder.castView(view, R.id.tv_serserver, "field 'tvSerserver'");
        view = finder.findRequiredView(source, R.id.sercount, "field 'sercount'");
        target.sercount = finder.castView(view, R.id.sercount, "field 'sercount'");
        view = finder.findRequiredView(source, R.id.tv_sercomment, "field 'tvSercomment'");
        target.tvSercomment = finder.castView(view, R.id.tv_sercomment, "field 'tvSercomment'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        view = finder.findRequiredView(source, R.id.tv_distance, "field 'tvDistance'");
        target.tvDistance = finder.castView(view, R.id.tv_distance, "field 'tvDistance'");
        view = finder.findRequiredView(source, R.id.ll_server, "field 'llServer'");
        target.llServer = finder.castView(view, R.id.ll_server, "field 'llServer'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        view = finder.findRequiredView(source, R.id.tv_five, "field 'tvFive'");
        target.tvFive = finder.castView(view, R.id.tv_five, "field 'tvFive'");
    }

    /**
     * Clears every field that bind set, in the same order, so the holder no longer refers to the
     * row's views; nothing else on the holder is reset.
     */
    @Override
    public void unbind(T target) {
        target.ivSerimage = null;
        target.ivSershopName = null;
        target.tvTime = null;
        target.tvSerdanbao = null;
        target.tvSerfapiao = null;
        target.tvSerpeisong = null;
        target.tvSerserver = null;
        target.sercount = null;
        target.tvSercomment = null;
        target.tvAddress = null;
        target.tvDistance = null;
        target.llServer = null;
        target.llItem = null;
        target.tvFive = null;
    }
}
