/*
 * Shows a bottom share sheet for an invite code and sends an invite link holding that code to the
 * chosen social platform. BasePopupWindow builds the view through getPopupView, which inflates the
 * layout and binds it with ButterKnife. getClickToDismissView and getAnimaView then look up views
 * in that stored popupView, so they depend on getPopupView having run first. A tap reaches
 * onClick, which maps the tapped view to a SHARE_MEDIA, builds a web share with a thumbnail and
 * hands it to ShareAction. The share listener dismisses the popup and, on success only, posts a
 * PayEvents on EventBus.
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
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class ShareCodePopup extends BasePopupWindow {

    private View popupView;

    private UMShareAPI mShareAPI = null;

    private Context context;

    @Bind(R.id.popup_anima)
    LinearLayout popupAnima;

    /**
     * Invite code added as the last query value of the shared link; only the two-argument
     * constructor sets it.
     */
    private String code;

    /**
     * Both constructors keep the Activity as context because onClick casts it back to Activity for
     * ShareAction.
     */
    public ShareCodePopup(Activity context) {
        super(context);
        this.context = context;
        mShareAPI = UMShareAPI.get(context);
    }

    public ShareCodePopup(Activity context, String code) {
        super(context);
        this.context = context;
        this.code = code;
        mShareAPI = UMShareAPI.get(context);
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    protected View getClickToDismissView() {
        // Reads from popupView, so it only works after getPopupView has inflated the layout.
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View getPopupView() {
        // Binding here fills popupAnima and attaches the click listeners before the view is handed
        // back to the base class.
        popupView = LayoutInflater.from(mContext).inflate(R.layout.share_code_pop, null);
        ButterKnife.bind(this, popupView);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }


    @OnClick({ R.id.tv_wx, R.id.tv_pyq, R.id.tv_wb, R.id.tv_dismiss})
    public void onClick(View view) {
        SHARE_MEDIA share_media = null;
        switch (view.getId()) {
            // The dismiss view closes the popup and returns before any share is built; the other
            // three ids fall through to the share below.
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

        // Every callback except onStart dismisses the popup. Only onResult posts the code_share
        // PayEvents, so subscribers to that event hear about finished shares and not about
        // failures or cancels.
        UMShareListener listener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                dismiss();
                if ("朋友圈".equals(getPlatForm(share_media))) {
                } else {
                }
                EventBus.getDefault().post(new PayEvents("code_share"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.d("++++", "分享失败啦");
                dismiss();
                if ("朋友圈".equals(getPlatForm(share_media))) {
                } else {
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.d("++++", "分享取消了");
                dismiss();
                if ("朋友圈".equals(getPlatForm(share_media))) {
                } else {
                }
            }
        };

        // The thumbnail comes from a bundled mipmap and the link title is fixed text; only the
        // code changes from one share to the next.
        UMImage image = new UMImage(context,R.mipmap.logo1);
        UMWeb umWeb = new UMWeb("http://www.melravel.com/Invite/index?code=" + code);
        umWeb.setTitle("宠物拍卖邀请你，泰迪1元起，还可以获得三次抽奖机会更有机会赢取苹果X！");
        umWeb.setThumb(image);
        // The chosen platform, the web link and the listener go into one ShareAction; the listener
        // methods run later, when the share finishes, not during this call.
        new ShareAction((Activity) context).setPlatform(share_media).withMedia(umWeb).setCallback(listener).share();
    }


    /**
     * Maps the five platforms used by these popups to display labels; any other platform gives
     * null. The listener's checks stay free of null errors because they call equals on the
     * literal, not on the result.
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
