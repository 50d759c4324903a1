/*
 * Presents a bottom sheet that shares a bundled image to one of five social platforms and reports
 * the outcome as an EventBus event. getPopupView inflates and binds the layout, and the dismiss
 * and animation overrides read from that popupView. onClick closes the sheet, picks a SHARE_MEDIA
 * by the tapped view's id and starts the share. The listener then posts a WebViewRefreshBean
 * carrying "1" on success and "0" on error or cancel, so subscribers learn the result without
 * holding a reference to this popup.
 */
package com.melravel.melravel.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.myevents.WebViewRefreshBean;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class ShareFromBottomPopupThree extends BasePopupWindow {

    @Bind(R.id.tv_WeChat)
    TextView tvWeChat;
    @Bind(R.id.tv_Moments)
    TextView tvMoments;
    @Bind(R.id.tv_Copy)
    TextView tvCopy;
    @Bind(R.id.tv_QQ)
    TextView tvQQ;
    @Bind(R.id.tv_QQzone)
    TextView tvQQzone;
    @Bind(R.id.tv_Sina)
    TextView tvSina;
    @Bind(R.id.popup_anima)
    LinearLayout popupAnima;
    @Bind(R.id.click_to_dismiss)
    RelativeLayout clickToDismiss;
    private View popupView;

    private UMShareAPI mShareAPI = null;

    /**
     * Holds the Activity given to the constructor; onClick needs it as an Activity for ShareAction
     * and as a Context for UMImage.
     */
    private Context context;

    public ShareFromBottomPopupThree(Activity context) {
        super(context);
        this.context = context;
        mShareAPI = UMShareAPI.get(context);
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    protected View getClickToDismissView() {
        // Reads from popupView, so it only works after getPopupView has run.
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View getPopupView() {
        // Uses a layout separate from ShareFromBottomPopup's; bind requires it to contain every id
        // the binder looks up, tv_Copy included.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_share_from_bottom_two, null);
        ButterKnife.bind(this, popupView);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    /**
     * tv_Copy is left out of this list, so tapping it starts no share here even though the field
     * is bound.
     */
    @OnClick({ R.id.tv_WeChat, R.id.tv_Moments,  R.id.tv_QQ, R.id.tv_QQzone, R.id.tv_Sina})
    public void onClick(View view) {
        // Dismissing first means the sheet is gone whatever the share outcome turns out to be.
        dismiss();
        SHARE_MEDIA share_media = null;
        switch (view.getId()) {
            case R.id.tv_QQ:
                share_media = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_QQzone:
                share_media = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_WeChat:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_Moments:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_Sina:
                share_media = SHARE_MEDIA.SINA;
                break;
        }

        // Each finished-share callback posts one event, "1" for success and "0" for failure or
        // cancel; onStart posts nothing.
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA shareMedia) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                EventBus.getDefault().post(new WebViewRefreshBean("1"));
            }

            @Override
            public void onError(SHARE_MEDIA shareMedia, Throwable throwable) {
                Log.d("++++", "分享失败啦");
                EventBus.getDefault().post(new WebViewRefreshBean("0"));
            }

            @Override
            public void onCancel(SHARE_MEDIA shareMedia) {
                Log.d("++++", "分享取消了");
                EventBus.getDefault().post(new WebViewRefreshBean("0"));
            }
        };

        // Fixed bundled image; the quality-based compression style is set on it before it is
        // handed to ShareAction.
        UMImage image = new UMImage(context, R.mipmap.cj_share);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        new ShareAction((Activity) context).setPlatform(share_media).withMedia(image).setCallback(listener).share();
    }


    /**
     * Maps the five platforms offered here to display labels; other platforms give null.
     */
    private String getPlatForm(SHARE_MEDIA platform) {
        String plat = null;
        switch (platform) {
            case SINA:
                plat = "新浪";
                break;
            case QQ:
                plat = "QQ";
                break;
            case QZONE:
                plat = "QQ空间";
                break;
            case WEIXIN_CIRCLE:
                plat = "朋友圈";
                break;
            case WEIXIN:
                plat = "微信";
                break;
        }
        return plat;
    }

}
