/*
 * Shows a bottom sheet of share targets after payment. Tapping one closes the sheet, snapshots the
 * view passed to the constructor into a bitmap and shares that image to the chosen platform
 * through the Umeng share SDK. ButterKnife binds the views when getPopupView inflates the layout,
 * and the bound onClick maps the tapped label's id to a SHARE_MEDIA value. The share callback
 * reports start, success, error or cancel, showing a toast named via getPlatForm, and only success
 * posts a PayEvents("pay_share") event for other screens.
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
import com.melravel.melravel.ui.myevents.PayEvents;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class PaySucShareFromBottomPopup extends BasePopupWindow {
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
    //设置分享所需要的东西(纯逻辑)
    private UMShareAPI mShareAPI = null;// 获取一个和UMShareAPI进行授权操作的实例

    private Context context;
    /**
     * This is the view captured as the shared image each time a platform label is tapped.
     */
    private View cview;

    public PaySucShareFromBottomPopup(Activity context, View cview) {
        super(context);
        this.context = context;
        this.cview = cview;
        mShareAPI = UMShareAPI.get(context);
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    protected View getClickToDismissView() {
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View getPopupView() {

        popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_share_from_bottom_two, null);
        // Binding here fills the @Bind fields and wires the six labels to onClick before the
        // inflated view is handed back.
        ButterKnife.bind(this, popupView);
        return popupView;
    }

    @Override
    public void showPopupWindow() {
        super.showPopupWindow();
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @OnClick({R.id.tv_WeChat, R.id.tv_Moments, R.id.tv_Copy, R.id.tv_QQ, R.id.tv_QQzone, R.id.tv_Sina})
    public void onClick(View view) {
        //点击的时候直接销毁自己
        dismiss();

        //一.分享
        //1.拿到需要的东西 cview,context(从activity来的那个context)
        //二.获取bitmap
        Bitmap bitmap = saveBitmap(cview);
        //三.设置分享的平台(设置打开哪个小应用)
        SHARE_MEDIA share_media = null;
        // Only five labels map to a platform; the copy label leaves share_media null.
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
        // For the copy label, the sheet has already been dismissed and the snapshot taken, and
        // then nothing is shared.
        if (share_media == null) {
            return;
        }
        //五.创建分享接口 的监听器(分享状态)
        UMShareListener umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                Log.i("xym", "onStart");
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                Log.i("xym", "onResult");
                // The toast text is the platform name from getPlatForm followed by the success
                // phrase; for example, a WEIXIN share shows the WeChat name and then that phrase.
                if ("朋友圈".equals(getPlatForm(share_media))) {
                    Toast.makeText(PaySucShareFromBottomPopup.this.context, getPlatForm(share_media) + " 分享成功啦", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PaySucShareFromBottomPopup.this.context, getPlatForm(share_media) + " 分享成功啦", Toast.LENGTH_SHORT).show();
                }
                // Only a successful share posts this event; error and cancel just log and show a
                // toast.
                EventBus.getDefault().post(new PayEvents("pay_share"));
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.i("xym", "onError");
                Log.d("++++", "分享失败啦");
                //得到对应的名称
                if ("朋友圈".equals(getPlatForm(share_media))) {
                    Toast.makeText(PaySucShareFromBottomPopup.this.context, getPlatForm(share_media) + "分享失败啦", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PaySucShareFromBottomPopup.this.context, getPlatForm(share_media) + "分享失败啦", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.d("++++", "分享取消了");
                if ("朋友圈".equals(getPlatForm(share_media))) {
                    Toast.makeText(PaySucShareFromBottomPopup.this.context, getPlatForm(share_media) + " 分享取消了", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(PaySucShareFromBottomPopup.this.context, getPlatForm(share_media) + " 分享取消了", Toast.LENGTH_SHORT).show();
                }
            }
        };
        //设置分享的类型
        UMImage image = new UMImage(context, bitmap);//本地截图
        image.compressStyle = UMImage.CompressStyle.QUALITY;//压缩方式
        // The constructor only accepts an Activity, so this cast of the stored context always
        // holds.
        new ShareAction((Activity) context)
                .setPlatform(share_media).withMedia(image)
                .setCallback(umShareListener).share();
    }

    //返回名称的方法
    private String getPlatForm(SHARE_MEDIA share_media) {
        String name = null;
        // Any platform outside these five leaves name null, and the toasts then begin with the
        // text "null" through string concatenation.
        switch (share_media) {
            case SINA:
                name = "新浪";
                break;
            case QQ:
                name = "QQ";
                break;
            case QZONE:
                name = "QQ空间";
                break;
            case WEIXIN:
                name = "微信";
                break;
            case WEIXIN_CIRCLE:
                name = "朋友圈";
                break;
        }
        return name;
    }

    //保存到bitmap
    private Bitmap saveBitmap(View view) {

        view.setDrawingCacheEnabled(true);
        // Measuring with size 0 and UNSPECIFIED lets the view take whatever size its content asks
        // for. layout then places it at the origin with that measured size, so the drawing cache
        // covers the whole content, including parts not visible on screen.
        view.measure(
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0,
                        View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(),
                view.getMeasuredHeight());

        // The drawing cache was enabled first, so this call returns a rendered bitmap of the view
        // as just laid out.
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }
}
