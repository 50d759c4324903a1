/*
 * Bottom popup offering three share targets plus a close button. getPopupView inflates and binds
 * the layout, and the dismiss and animation views are then looked up from it. A tap picks a
 * SHARE_MEDIA value, builds a web link ending in userId with the image at url as its thumbnail,
 * and passes it to ShareAction. When a share succeeds, the callback posts an EventBus event, and
 * the event type depends on whether a list position was given.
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
import com.umeng.socialize.media.UMWeb;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class ShareZanFromBottomPopup extends BasePopupWindow {
    @Bind(R.id.popup_anima)
    LinearLayout popupAnima;
    private View popupView;
    private UMShareAPI mShareAPI = null;
    private Context context;
    private String url,userId;
    /**
     * List position of the shared item; -1, set by the three-argument constructor, marks "no
     * position" and makes onResult post PayEvents instead of ZmEvent.
     */
    private int position;

    /**
     * The Activity is stored as a plain Context, and onClick casts it back to Activity when it
     * builds the ShareAction.
     */
    public ShareZanFromBottomPopup(Activity context, int position,String url, String userId) {
        super(context);
        this.context = context;
        this.url = url;
        this.userId = userId;
        this.position = position;
        mShareAPI = UMShareAPI.get(context);
    }

    public ShareZanFromBottomPopup(Activity context, String url, String userId) {
        super(context);
        this.context = context;
        this.url = url;
        this.userId = userId;
        this.position = -1;
        mShareAPI = UMShareAPI.get(context);
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    protected View getClickToDismissView() {
        // Reads popupView, so getPopupView must have run before this method and getAnimaView are
        // called.
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View getPopupView() {
        popupView = LayoutInflater.from(mContext).inflate(R.layout.share_zan_from_bottom, null);
        // Binding fills popupAnima and attaches the click listeners that lead to onClick.
        ButterKnife.bind(this, popupView);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @OnClick({R.id.tv_dismiss, R.id.tv_pyq, R.id.tv_wb, R.id.tv_wx})
    public void onClick(View view) {
        // tv_dismiss returns before any share is built; each of the other three ids chooses the
        // platform handed to ShareAction.
        SHARE_MEDIA share_media = null;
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
                // getPlatForm returns null for platforms outside its switch; putting the constant
                // first in equals keeps a null from throwing.
                if ("朋友圈".equals(getPlatForm(platform))) {


                } else {

                }
                // Example: created with position 3, a successful share posts ZmEvent("3"); created
                // through the three-argument constructor, position is -1 and
                // PayEvents("zan_share") is posted instead.
                if(position >= 0){
                    EventBus.getDefault().post(new ZmEvent(""+position));
                }else{
                    EventBus.getDefault().post(new PayEvents("zan_share"));
                }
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
        UMImage image = new UMImage(context, url);
        // The shared page address is built from userId, the thumbnail comes from url, and the
        // title and description are fixed text.
        UMWeb web = new UMWeb("http://www.pets.example/vote/index/"+userId);
        web.setTitle("帮忙给我家宠物点个赞，赢取示例百搭秀1999元宠物大礼包！");//标题
        web.setThumb(image);  //缩略图
        web.setDescription("时尚爱宠还可以成为示例APP独家封面网红模特");//描述

        new ShareAction((Activity) context).setPlatform(share_media)
                .withMedia(web)
                .setCallback(mShareListener).share();
        // The popup closes as soon as the share is started, and each result callback calls dismiss
        // again when the outcome arrives.
        dismiss();

    }
    /**
     * Maps a platform to a display name, or null for any platform not listed.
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
