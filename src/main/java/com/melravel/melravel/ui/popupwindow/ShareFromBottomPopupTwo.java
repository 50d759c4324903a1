/*
 * Shows a bottom share sheet that snapshots a view passed in by the caller and shares it as an
 * image to the tapped platform through the Umeng share SDK. getPopupView inflates the layout and
 * binds the fields, and getClickToDismissView and getAnimaView then read from that same inflated
 * view. A tap paints the captured view white, takes its drawing cache as a bitmap, closes this
 * sheet and starts the share. Then 500 ms later it restores the view's transparent background and
 * dismisses the outer MyPopWindow. A successful share posts a GroupBuyEvent carrying the goods
 * item on the default EventBus.
 */
package com.melravel.melravel.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Handler;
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
import com.melravel.melravel.bean.YGroupBuyListBean;
import com.melravel.melravel.ui.myevents.GroupBuyEvent;
import com.melravel.melravel.view.MyPopWindow;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.greenrobot.eventbus.EventBus;

import razerdp.basepopup.BasePopupWindow;

public class ShareFromBottomPopupTwo extends BasePopupWindow {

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
    private View cview;
    private UMShareAPI mShareAPI = null;
    private YGroupBuyListBean.DataBean.GoodsBean goodsBean;

    private MyPopWindow myPopWindow;

    /**
     * context must be an Activity, because onClick casts it back to start the ShareAction; cview
     * is the view captured as the shared image, and myPopWindow is the window closed after the
     * tap.
     */
    public ShareFromBottomPopupTwo(Activity context, View cview, YGroupBuyListBean.DataBean.GoodsBean goodsBean, MyPopWindow myPopWindow) {
        super(context);
        this.context = context;
        this.cview = cview;
        this.myPopWindow = myPopWindow;
        this.goodsBean = goodsBean;
        mShareAPI = UMShareAPI.get(context);
    }

    @Override
    protected Animation getShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    protected View getClickToDismissView() {
        // Reads from popupView, which is assigned only in getPopupView, so this method and
        // getAnimaView work only after the popup view has been created.
        return popupView.findViewById(R.id.click_to_dismiss);
    }

    @Override
    public View getPopupView() {
        popupView = LayoutInflater.from(mContext).inflate(R.layout.popup_share_from_bottom_two, null);
        ButterKnife.bind(this, popupView);
        return popupView;
    }

    /**
     * Public and static, so every instance shares it; onClick clears it on any tap, and nothing in
     * this class sets it back.
     */
    public static boolean isFlag = true;

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    @OnClick({R.id.tv_Sina, R.id.tv_QQ, R.id.tv_QQzone, R.id.tv_WeChat, R.id.tv_Moments, R.id.tv_Copy})
    public void onClick(View view) {
        isFlag = false;
        // The background is made white before the capture, so the snapshot has a white backdrop
        // rather than a transparent one; the delayed task below sets it back to transparent.
        cview.setBackgroundColor(context.getResources().getColor(R.color.white));
        Bitmap bitmap = saveBitmap(this.cview);
        dismiss();
        SHARE_MEDIA platform = null;
        switch (view.getId()) {
            case R.id.tv_WeChat:
                platform = SHARE_MEDIA.WEIXIN;
                break;
            case R.id.tv_Moments:
                platform = SHARE_MEDIA.WEIXIN_CIRCLE;
                break;
            // Copy leaves platform null, so no share starts, but the capture, the dismissal and
            // the delayed restore still happen.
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
                // Both branches post the same event, so a GroupBuyEvent goes out on every
                // successful share, whatever the platform.
                if ("朋友圈".equals(getPlatForm(share_media))) {
                    EventBus.getDefault().post(new GroupBuyEvent(goodsBean));
                } else {
                    EventBus.getDefault().post(new GroupBuyEvent(goodsBean));
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                Log.d("++++", "分享失败啦");
                if ("朋友圈".equals(getPlatForm(share_media))) {
                } else {
                }

            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                Log.d("++++", "分享取消了");
                if ("朋友圈".equals(getPlatForm(share_media))) {
                } else {
                }
            }
        };
        // getDrawingCache can return null; that case is only logged, and the UMImage is still
        // built from it.
        if (bitmap == null) {
            Log.i("share", "bitmap为null");
        } else {
            Log.i("share", "bitmap有");
        }
        UMImage image = new UMImage(context, bitmap);
        image.compressStyle = UMImage.CompressStyle.QUALITY;
        if (platform != null) {
            new ShareAction((Activity) context).setPlatform(platform).withMedia(image).setCallback(shareListener).share();
        }
        // The Handler posts to the looper of the thread running onClick. After 500 ms the task
        // undoes the white background and closes the outer window, even when no share was started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                cview.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                myPopWindow.dismiss();
            }
        }, 500);
    }

    /**
     * Maps the five targets this sheet offers to display labels; any other SHARE_MEDIA value
     * yields null, which the listener's equals checks treat as a non-match.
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


    private Bitmap saveBitmap(View view) {
        // Measuring with UNSPECIFIED lets the view take its own preferred size, and the layout at
        // the origin applies that size so the cache is drawn at it; the returned bitmap is the
        // view's own cache, and caching stays enabled afterwards.
        view.setDrawingCacheEnabled(true); //启用DrawingCache并创建位图
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)); //这个测量和计算也是对控件的
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        return view.getDrawingCache();
    }

    /**
     * 压缩图片
     *
     * @param bitmap     源图片
     * @param recycleOld 是否回收源图
     */
    public static Bitmap createBitmapThumbnail(Bitmap bitmap, boolean recycleOld) {
        int desWidth = 200;//最终视图图片的宽度
        int desHeight = 200;//最终视图图片的高
        int srcWidth = bitmap.getWidth();
        int srcHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // Width and height are scaled separately to exactly 200 by 200, so the aspect ratio is not
        // kept: a 400 by 800 source gets factors 0.5 and 0.25. With recycleOld true the source is
        // recycled after the copy, so the caller must not use it again.
        matrix.postScale(desWidth / (float) srcWidth, desHeight / (float) srcHeight);//按系数缩放
        Bitmap newBMP = Bitmap.createBitmap(bitmap, 0, 0, srcWidth, srcHeight, matrix, true);
        if (recycleOld) {
            bitmap.recycle();
        }
        return newBMP;
    }

}
