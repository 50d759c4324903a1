/*
 * Shows a bottom share sheet that shares a fixed web page, with a title, a description and a
 * thumbnail from app resources, to the tapped platform through the Umeng share SDK, then reports
 * the outcome with a toast. getPopupView inflates the layout and binds the fields, and the dismiss
 * area and the animated view are read back from that inflated view. Each tap closes the sheet
 * first and then picks the platform from the tapped view's id.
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
import com.umeng.socialize.media.UMWeb;

import razerdp.basepopup.BasePopupWindow;

public class ShareUrlFromBottomPopup extends BasePopupWindow {

    private Context context;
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
    private Bitmap bitmap;
    private UMShareAPI mShareAPI = null;

    /**
     * The context must be an Activity, because onClick casts it back to start the ShareAction and
     * the toasts show on it.
     */
    public ShareUrlFromBottomPopup(Activity context) {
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
        // popupView is assigned only in getPopupView, so this method and getAnimaView depend on
        // that having run first.
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View getPopupView() {
        popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_share_from_bottom, null);
        ButterKnife.bind(this, popupView);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @OnClick({R.id.tv_Sina, R.id.tv_QQ, R.id.tv_QQzone, R.id.tv_WeChat, R.id.tv_Moments, R.id.tv_Copy})
    public void onClick(View view) {
        dismiss();
        SHARE_MEDIA platform = null;
        switch (view.getId()) {
            case R.id.tv_WeChat:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_Moments:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            // Copy leaves platform null, so the sheet just closes and no share starts.
            case R.id.tv_Copy:
                break;
            case R.id.tv_QQ:
                platform = SHARE_MEDIA.QQ;
                break;
            case R.id.tv_QQzone:
                platform = SHARE_MEDIA.QZONE;
                break;
            case R.id.tv_Sina:
                platform = SHARE_MEDIA.SINA;
                break;
        }
        UMShareListener shareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Each outcome shows a toast prefixed by the label from getPlatForm, and both
                // branches show the same text; for a platform getPlatForm does not map, string
                // concatenation makes the text start with "null".
                if ("朋友圈".equals(getPlatForm(share_media))) {
                    Toast.makeText(context, getPlatForm(share_media) + " 分享成功啦", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getPlatForm(share_media) + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.d("++++", "分享失败啦");
                if ("朋友圈".equals(getPlatForm(share_media))) {
                    Toast.makeText(context, getPlatForm(share_media) + "分享失败啦", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getPlatForm(share_media) + "分享失败啦", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.d("++++", "分享取消了");
                if ("朋友圈".equals(getPlatForm(share_media))) {
                    Toast.makeText(context, getPlatForm(share_media) + " 分享取消了", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, getPlatForm(share_media) + " 分享取消了", Toast.LENGTH_SHORT).show();
                }
            }
        };
        // The thumbnail comes from a bundled image resource rather than from a captured view, so
        // every tap shares the same content.
        UMImage image = new UMImage(context, R.mipmap.lm_taidi);
        UMWeb web = new UMWeb("http://t.cn/Rpbqe9c");
        web.setTitle("共享宠物什么来头？");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("搬家没地方养，养久了没有新鲜感，还不如共享宠物，每天几块钱");//描述
        // shareListener receives callbacks only when a ShareAction is started here, which needs a
        // non-null platform.
        if (platform != null) {
            new ShareAction((Activity) context).setPlatform(platform).withMedia(web).setCallback(shareListener).share();
        }
    }

    /**
     * Returns the display label for the five targets this sheet offers and null for any other
     * SHARE_MEDIA value.
     */
    private String getPlatForm(SHARE_MEDIA share_media) {
        String s = null;
        switch (share_media) {
            case QQ:
                s = "QQ";
                break;
            case QZONE:
                s = "QQ空间";
                break;
            case WEIXIN_CIRCLE:
                s = "朋友圈";
                break;
            case WEIXIN:
                s = "微信";
                break;
            case SINA:
                s = "新浪";
                break;
        }
        return s;
    }
}
