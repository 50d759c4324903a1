/*
 * Share popup that sends a bundled image resource, not a web link, to the platform picked from
 * three buttons; tv_dismiss only closes it. The layout is inflated and bound in getPopupView, and
 * the dismiss and animation views are read from it later. The share callback closes the popup on
 * success, error and cancel. On success it posts both a PayEvents and a ZmEvent carrying position.
 */
package com.melravel.melravel.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.myevents.ZmEvent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class ShareZanFromTopPopup extends BasePopupWindow {
    @Bind(R.id.popup_anima)
    LinearLayout popupAnima;
    private View popupView;
    private UMShareAPI mShareAPI = null;
    private Context context;
    /**
     * The one-argument constructor leaves this at 0, so a success from such an instance posts
     * ZmEvent("0").
     */
    private int position;

    public ShareZanFromTopPopup(Activity context) {
        super(context);
        this.context = context;
        mShareAPI = UMShareAPI.get(context);
    }

    public ShareZanFromTopPopup(Activity context, int position) {
        super(context);
        this.context = context;
        this.position = position;
        mShareAPI = UMShareAPI.get(context);
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    protected View getClickToDismissView() {
        // Depends on popupView, which only getPopupView assigns, so that method must run first.
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View getPopupView() {
        popupView = LayoutInflater.from(mContext).inflate(R.layout.share_zan_from_bottom, null);
        ButterKnife.bind(this, popupView);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @OnClick({R.id.tv_dismiss, R.id.tv_pyq, R.id.tv_wb, R.id.tv_wx})
    public void onClick(View view) {
        SHARE_MEDIA share_media = null;
        // Any id other than the four bound ones would leave share_media null, but the binder only
        // routes these four.
        switch (view.getId()) {
            case R.id.tv_dismiss:
                dismiss();
                return;
            case R.id.tv_pyq:
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            case R.id.tv_wb:
                share_media = SHARE_MEDIA.SINA;
                break;
            case R.id.tv_wx:
                share_media = SHARE_MEDIA.WEIXIN;
                break;
        }
        UMShareListener mShareListener = new UMShareListener() {

            @Override
            public void onStart(SHARE_MEDIA platform) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                dismiss();
                // getPlatForm can return null; the constant-first equals call keeps that case from
                // throwing.
                if ("朋友圈".equals(getPlatForm(platform))) {


                } else {

                }
                // Both events are posted on every successful share, PayEvents first, then ZmEvent
                // with the stored position.
                EventBus.getDefault().post(new PayEvents("zan_share"));

                EventBus.getDefault().post(new ZmEvent(""+position));
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                Log.d("++++", "分享失败啦");
                dismiss();
                if ("朋友圈".equals(getPlatForm(platform))) {

                } else {

                }
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                Log.d("++++", "分享取消了");

                dismiss();
                if ("朋友圈".equals(getPlatForm(platform))) {

                } else {

                }


            }
        };
        // Shares the zan_share_img resource as a bare image with no link, title or description.
        UMImage image = new UMImage(context, R.mipmap.zan_share_img);//资源文件

        // The popup is not dismissed here; it stays open until onResult, onError, onCancel or
        // tv_dismiss closes it.
        new ShareAction((Activity) context).setPlatform(share_media)
                .withMedia(image)
                .setCallback(mShareListener).share();

    }
    /**
     * Returns the display name for five platforms and null for any other.
     */
    private String getPlatForm(SHARE_MEDIA platform) {
        String platformName = null;
        switch (platform) {
            case SINA:
                platformName = "新浪";
                break;
            case WEIXIN:
                platformName = "微信";
                break;
            case WEIXIN_CIRCLE:
                platformName = "朋友圈";
                break;
            case QZONE:
                platformName = "QQ空间";
                break;
            case QQ:
                platformName = "QQ";
                break;
            default:
                break;
        }
        return platformName;
    }


}
