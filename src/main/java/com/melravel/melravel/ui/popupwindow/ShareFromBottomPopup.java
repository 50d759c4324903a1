/*
 * Presents a bottom sheet that shares a given bitmap as an image to one of five social platforms
 * and reports the outcome with a short toast. The bitmap is fixed at construction. getPopupView
 * inflates and binds the layout, and the other overrides read views from that same popupView.
 * onClick closes the sheet first, picks a SHARE_MEDIA from the tapped view's id and starts the
 * share. The listener's callbacks later build their toast text from the label getPlatForm gives
 * for the platform the library reports.
 */
package com.melravel.melravel.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melravel.melravel.R;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import razerdp.basepopup.BasePopupWindow;

public class ShareFromBottomPopup extends BasePopupWindow {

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
     * Image to share, held from construction; every tap on this sheet shares this same bitmap.
     */
    private Bitmap bitmap;

    /**
     * Kept as the Activity passed in; onClick casts it back for ShareAction, and the listener uses
     * it to show toasts.
     */
    private Context context;

    public ShareFromBottomPopup(Activity context, Bitmap bitmap) {
        super(context);
        this.context = context;
        this.bitmap = bitmap;
        mShareAPI = UMShareAPI.get(context);
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    protected View getClickToDismissView() {
        // Needs popupView, so it only works after getPopupView has inflated the layout.
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View getPopupView() {
        // Binding right after inflation fills the eight annotated fields and attaches the click
        // listeners before the base class uses the view.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_share_from_bottom, null);
        ButterKnife.bind(this, popupView);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @OnClick({R.id.tv_WeChat, R.id.tv_Moments, R.id.tv_Copy, R.id.tv_QQ, R.id.tv_QQzone, R.id.tv_Sina})
    public void onClick(View view) {
        // The sheet is dismissed before the id is checked, so every option, copy included, closes
        // it.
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
            // Copy only closes the sheet; nothing is copied or shared, and no listener or
            // ShareAction is created.
            case R.id.tv_Copy:
                return;
        }

        // Callbacks arrive after the share finishes, and each shows a toast whose text starts with
        // the platform label. For example, a WEIXIN_CIRCLE success shows that platform's label, a
        // space, then the success text.
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.i("xym", "onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.i("xym", "onResult" + getPlatForm(share_media));
                if ("朋友圈".equals(getPlatForm(share_media))) {
                    Toast.makeText(context, getPlatForm(share_media) + " " + "分享成功啦", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getPlatForm(share_media) + " " + "分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.d("xym", "分享失败啦");
                if ("朋友圈".equals(getPlatForm(share_media))) {
                    // Unlike the success and cancel texts, the failure text is joined to the label
                    // with no space between them.
                    Toast.makeText(context, getPlatForm(share_media) + "分享失败啦", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getPlatForm(share_media) + "分享失败啦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.d("xym", "分享取消了");
                if ("朋友圈".equals(getPlatForm(share_media))) {
                    Toast.makeText(context, getPlatForm(share_media) + " " + "分享取消了", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getPlatForm(share_media) + " " + "分享取消了", Toast.LENGTH_SHORT).show();
                }
            }
        };

        // Wraps the bitmap for the share library; the image alone is the share content, with no
        // link or title.
        UMImage image = new UMImage(context, bitmap);
        new ShareAction((Activity) context).setPlatform(share_media).withMedia(image).setCallback(listener).share();
    }


    /**
     * Gives labels for the five platforms this sheet offers; any other value gives null.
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
