/*
 * Shows one shared pet listing built from a ShareInfoBean passed in the arguments: an image banner
 * or a video, prices, dates, attributes and shop details. From there the user can open the shop,
 * the rules page, a fullscreen video, a report flow or a share popup. instanceFragmnet stores the
 * bean, and initView reads it back along with the HTTP client and the loading dialog. loadData
 * then fills the views through setValue, and listener wires up the report row, so initView must
 * run before both. The share image is the down_scrollow screenshot placed between two background
 * bitmaps, all scaled to the display width, then shrunk if its JPEG is larger than 400 KB.
 */
package com.melravel.melravel.ui.activity.share;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClientOption;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.ShareInfoBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.activity.PurchaseProcessActivity;
import com.melravel.melravel.ui.activity.ReportDetialActivity;
import com.melravel.melravel.ui.adapter.ShareParamsPopAdapter;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.ui.myevents.ShareEvent;
import com.melravel.melravel.ui.popupwindow.ShareFromBottomPopup;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.util.ComplinePic;
import com.melravel.melravel.util.CustDownScrollView;
import com.melravel.melravel.util.DateUtils;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.RecommendUtil;
import com.melravel.melravel.util.ScreenShot;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareDetailFragmengUp extends BaseFragment {
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.pet_title)
    TextView pet_title;
    @Bind(R.id.shop_img)
    CircleImageView shop_img;
    @Bind(R.id.tv_shopAddress)
    TextView tv_shopAddress;
    @Bind(R.id.shop_name)
    TextView shop_name;
    @Bind(R.id.ll_baseinfo)
    MyGridView ll_baseinfo;
    @Bind(R.id.down_scrollow)
    CustDownScrollView down_scrollow;
    @Bind(R.id.share_tv_yhzt)
    TextView share_tv_yhzt;
    @Bind(R.id.share_tv_scsm)
    TextView share_tv_scsm;
    @Bind(R.id.ll_report)
    LinearLayout ll_report;
    @Bind(R.id.rl_playVideo)
    RelativeLayout rl_playVideo;
    @Bind(R.id.tv_StoreTag)
    TextView tv_StoreTag;
    @Bind(R.id.tv_StoreLevel)
    TextView tv_StoreLevel;
    @Bind(R.id.tv_dianAdress)
    TextView tv_dianAdress;
    @Bind(R.id.iv_sex)
    ImageView ivsex;
    @Bind(R.id.share_price)
    TextView share_price;
    @Bind(R.id.pet_price)
    TextView pet_price;
    @Bind(R.id.tv_share_start_time)
    TextView tv_share_start_time;
    @Bind(R.id.tv_share_end_time)
    TextView tv_share_end_time;
    @Bind(R.id.pet_desc)
    TextView pet_desc;
    @Bind(R.id.iv_video)
     ImageView iv_video;

    /**
     * Attribute rows taken from the bean in setValue; the grid adapter and getSex both read them.
     */
    private List<ShareInfoBean.DataBean.AttributeBean> datas =new ArrayList<>();
    private  ShareParamsPopAdapter adapter;
    /**
     * Starts as an empty DataBean and is replaced in setValue; onClick reads its shop id for
     * enterStore.
     */
    private ShareInfoBean.DataBean shareInfobeanData=new ShareInfoBean.DataBean();
    /**
     * Replaced in setValue by the bean's image list. In video mode, Glide loads element 0 into
     * iv_video, and the player call passes element 1 first and element 0 second.
     */
    private ArrayList<String> bigImageList = new ArrayList<>();
    private HttpUtils httpUtils;
    private ShareInfoBean shareInfoBean;
    /**
     * Endpoint that receives the report request posted from the ll_report click.
     */
    private String ReportSataeTip="https://api.app.example/beta//Report/SataeTip";
    public AMapLocationClientOption mLocationOption = null;
    /**
     * Media type that selects the layout: "1" shows the image banner, "2" shows the video views.
     * setValue overwrites this default.
     */
    private String Media_type="1";
    /**
     * Read from shared preferences on each report tap; a null value means no logged-in user.
     */
    UserInfo.User user;
    LoadingUtil loadingUtil;
    @Override
    public int getResId() {
        return R.layout.fragment_share_up;
    }
    /**
     * Stores the bean under the "shareInfoBean" key, the same key initView reads back. A fragment
     * created any other way has no arguments for initView to read.
     */
    public static ShareDetailFragmengUp instanceFragmnet(ShareInfoBean shareInfoBean){
        ShareDetailFragmengUp fragmengUp=new ShareDetailFragmengUp();
        Bundle bundle=new Bundle();
        bundle.putSerializable("shareInfoBean",shareInfoBean);
        fragmengUp.setArguments(bundle);
        return fragmengUp;
    }


    @Override
    protected void initView(View view) {
        // Binding comes first so the fields exist before the event bus registration, because a
        // posted ShareEvent may screenshot down_scrollow as soon as it is delivered.
        ButterKnife.bind(this,view);
        EventBus.getDefault().register(this);
        super.initView(view);
        // Looks ll_report up again by the same id; listener() attaches its click handler to this
        // field.
        ll_report=(LinearLayout) view.findViewById(R.id.ll_report);
        loadingUtil=new LoadingUtil(getContext());
        httpUtils= AppAplication.getHttpUtils();
        // Recovers the bean that instanceFragmnet put into the arguments; setValue and the report
        // handler both read it.
        shareInfoBean= (ShareInfoBean) getArguments().getSerializable("shareInfoBean");
    }

    @Override
    protected void loadData(View view) {
        super.loadData(view);
        // setValue depends on loadingUtil and shareInfoBean, which are both set in initView.
        setValue();
    }

    @Override
    protected void listener() {
        super.listener();
        // Report flow: the shop id and item id go into the request, and the POST is sent only when
        // a stored user exists; otherwise a "not logged in" toast is shown.
        ll_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("123","举报");
                RequestParams requestParams=new RequestParams();
                // The user is read again on every tap, so a login made after the view opened is
                // picked up.
                user= (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
                requestParams.addBodyParameter("sid",shareInfoBean.getData().getShop_id());
                requestParams.addBodyParameter("pid",shareInfoBean.getData().getId());
                if(user!=null){
                    requestParams.addBodyParameter("uid",user.getUser_id());
                    httpUtils.send(HttpRequest.HttpMethod.POST, ReportSataeTip, requestParams, new RequestCallBack<String>() {
                        String msg;
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // The callback can arrive after the fragment has detached; with no
                            // context it skips every UI step.
                            if (getContext() == null) {
                                return;
                            }
                            try {
                                JSONObject jsonObject=new JSONObject(responseInfo.result);
                                String code=jsonObject.getString("code");
                                msg=jsonObject.getString("msg");
                                // Only a "success" code opens ReportDetialActivity, passing the
                                // same sid, pid and uid plus type "2". Any other code shows the
                                // server's msg as a toast. A malformed body is only printed.
                                if(("success").equals(code)){
                                    Intent intent=new Intent(getContext(),ReportDetialActivity.class);
                                    intent.putExtra("sid",shareInfoBean.getData().getShop_id());
                                    intent.putExtra("pid",shareInfoBean.getData().getId());
                                    intent.putExtra("uid",user.getUser_id());
                                    intent.putExtra("type","2");
                                    startActivity(intent);
                                }else{
                                    ToastMsg.getCorToast(getContext(), msg);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            if (getContext() == null) {
                                return;
                            }
                            ToastMsg.getCorToast(getContext(), "请求网络失败");
                        }
                    });
                }else{
                    ToastMsg.getCorToast(getContext(),"您还未登录不能举报");
                }

            }
        });
    }

    public void setValue() {
        // The dialog is shown before any checks; the null-bean and null-data branches dismiss it
        // before returning.
        loadingUtil.showDialog();
        if (shareInfoBean != null) {
            shareInfobeanData = shareInfoBean.getData();
            if(shareInfobeanData==null){
                loadingUtil.dissMiss();
                Toast.makeText(getContext(),"网络异常",Toast.LENGTH_SHORT ).show();
                return;
            }
            bigImageList= (ArrayList<String>) shareInfobeanData.getImages();
            Media_type=shareInfobeanData.getType();
            // "1" selects the image banner and "2" selects the video views; any other type leaves
            // all three views as the layout set them.
            if(Media_type.equals("1")){
                iv_video.setVisibility(View.GONE);
                rl_playVideo.setVisibility(View.GONE);
                convenientBanner.setVisibility(View.VISIBLE);
                if(bigImageList!=null){
                    RecommendUtil.Image(getContext(),convenientBanner,bigImageList);
                }else{
                    RecommendUtil.Image(getContext(),convenientBanner,bigImageList);
                }
            }else if(Media_type.equals("2")){
                convenientBanner.setVisibility(View.GONE);
                rl_playVideo.setVisibility(View.VISIBLE);
                iv_video.setVisibility(View.VISIBLE);
                // Video mode needs at least one entry in bigImageList, since element 0 is loaded
                // as the iv_video image.
                Glide.with(getContext())
                        .load(bigImageList.get(0))
                        .into(iv_video);
            }
            pet_title.setText(shareInfobeanData.getName());
            // Prefixes the total price with ¥; for example, "1200" is shown as "¥1200".
            pet_price.setText("¥" + shareInfoBean.getData().getPrice_total());
            tv_shopAddress.setText(shareInfobeanData.getPosition());
            Glide.with(getContext()).load(shareInfobeanData.getShop_info().getSDCove()).into(shop_img);
            shop_name.setText(shareInfobeanData.getShop_info().getSDName());
            // The same list is handed to the grid adapter and scanned by getSex.
            datas = shareInfobeanData.getAttribute();
            adapter = new ShareParamsPopAdapter(datas,getContext());
            ll_baseinfo.setAdapter(adapter);
            getSex(datas);
            // Daily price with a per-day suffix; for example, "30" becomes "¥30/天".
            share_price.setText("¥"+shareInfobeanData.getPrice_day() + "/天");
            // Start and end times are stored as seconds and multiplied by 1000 to get milliseconds
            // before formatting; for example, 1500 becomes 1500000.
            String startime = DateUtils.formatDate(Long.parseLong(shareInfoBean.getData().getStart_time()) * 1000, "yyyy年MM月dd日");
            tv_share_start_time.setText(startime);
            String endtime = DateUtils.formatDate(Long.parseLong(shareInfoBean.getData().getEnd_time()) * 1000, "yyyy年MM月dd日");
            tv_share_end_time.setText(endtime);
            pet_desc.setText(shareInfoBean.getData().getDescribe());
            //根据dist_type显示对应标签
            if (shareInfoBean.getData().getDist_type().equals("1")) {
                // dist_type "1" shows only share_tv_yhzt, "2" shows only share_tv_scsm, and "3"
                // shows both. Any other value leaves both labels as the layout set them.
                share_tv_yhzt.setVisibility(View.VISIBLE);
                share_tv_scsm.setVisibility(View.GONE);
            } else if (shareInfoBean.getData().getDist_type().equals("2")) {
                share_tv_yhzt.setVisibility(View.GONE);
                share_tv_scsm.setVisibility(View.VISIBLE);
            } else if (shareInfoBean.getData().getDist_type().equals("3")) {
                share_tv_yhzt.setVisibility(View.VISIBLE);
                share_tv_scsm.setVisibility(View.VISIBLE);
            }
            // On the normal path, the dialog is closed here, before the remaining shop fields are
            // filled.
            if(loadingUtil!=null){
                loadingUtil.dissMiss();
            }
            // Store level is shown with a "V." prefix; for example, level "3" becomes "V.3".
            tv_StoreLevel.setText("V."+shareInfobeanData.getShop_info().getLevel());
            // The shop flag picks the tag text: "1" for personal, "2" for merchant, and anything
            // else for unknown. A null flag leaves the tag untouched.
            String userFlag=shareInfobeanData.getShop_info().getSDLden();
            if(userFlag!=null){
                if(userFlag.equals("1")){
                    tv_StoreTag.setText("个人");
                }else if(userFlag.equals("2")){
                    tv_StoreTag.setText("商家");
                }else{
                    tv_StoreTag.setText("未知");
                }
            }
            tv_dianAdress.setText(shareInfobeanData.getShop_info().getSDAddr());
        }else{
            loadingUtil.dissMiss();
            Toast.makeText(getContext(),"网络异常",Toast.LENGTH_SHORT ).show();
        }
    }

    private void getSex(List<ShareInfoBean.DataBean.AttributeBean> datas) {
        // The pet-sex value starts empty; the loop keeps the value of the last row whose key
        // matches, so the last of duplicate rows wins.
        String s = "";
        for (int i = 0; i < datas.size(); i++) {
            if(datas.get(i).getKey().equals("宠物性别")){
                s = datas.get(i).getValue();
            }
        }
        // For example, a matching row with value "母" shows the share_mu icon. An empty list keeps
        // s as "", which falls through and hides the icon.
        if(s.equals("公")){
            ivsex.setImageResource(R.mipmap.share_gong);
        }else if(s.equals("母")){
            ivsex.setImageResource(R.mipmap.share_mu);
        }else if(s.equals("公/母")){
            ivsex.setImageResource(R.mipmap.n_melravel_gongmuxx);
        }else{
            ivsex.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind, every bound field is null. Unregistering right after stops a later
        // ShareEvent from reaching imageZoom with a null down_scrollow.
        ButterKnife.unbind(this);
        // Pairs with the register in initView, so a recreated view registers only once.
        EventBus.getDefault().unregister(this);
    }
    //详情按钮点击监听事件
    @OnClick({R.id.share_rule_ll,R.id.tv_share,R.id.enterStore,R.id.iv_playVideo,R.id.iv_video})
    public void onClick(View view){
        // Branches on the clicked view's id. The binder routes share_rule_ll, tv_share,
        // enterStore, iv_playVideo and iv_video here.
        switch (view.getId()){
            case R.id.share_rule_ll:
                //共享规则
                Intent intent=new Intent(getActivity() , PurchaseProcessActivity.class);
                // Opens PurchaseProcessActivity with the rules page address under "h5" and the
                // page title under "title".
                intent.putExtra("h5", "https://api.app.example/beta//Agreement/rules_share");
                intent.putExtra("title", "共享规则");
                startActivity(intent);
                break;
            case R.id.tv_share:
                //生成分享图并弹出分享窗口
                Bitmap  bitmap=imageZoom();
                new ShareFromBottomPopup(getActivity(),bitmap).showPopupWindow();
                break;
            case R.id.enterStore:
               //进入门店详情
                Intent intent2 =new Intent(getContext(), NewEnterStoreActivity2.class);
                // Passes the shop id from shareInfobeanData, which setValue filled.
                intent2.putExtra("sid",shareInfobeanData.getShop_id());
                startActivity(intent2);
                break;
            case R.id.allEvaluate:
                Intent intent3=new Intent(getContext(), NewEnterStoreActivity2.class);
                intent3.putExtra("sid",shareInfobeanData.getShop_id());
                intent3.putExtra("TAG","COMMENT");
                startActivity(intent3);
                break;
            case R.id.iv_video:
                if(bigImageList!=null){
                    // Passes element 1 first and element 0 second, so this branch needs at least
                    // two entries in bigImageList.
                    VideoPlayJCVideoPlayer.toFullscreenActivity(getContext(),bigImageList.get(1),bigImageList.get(0),"");

                }
                break;
            case R.id.iv_playVideo:
                if(bigImageList!=null){
                    VideoPlayJCVideoPlayer.toFullscreenActivity(getContext(),bigImageList.get(1),bigImageList.get(0),"");
                }
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the Umeng share API so that share flows started from the
        // popup receive their results.
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }
    private Bitmap cipeAndcopPic() {

        // All three bitmaps are scaled to the display width, so they share one width before being
        // merged. The background order is top, screenshot, bottom.
        Bitmap  bit1=  myzoomImage(ScreenShot.getScrollViewBitmap(down_scrollow,"Screenpic"));
        Bitmap  bit2= myzoomImage(BitmapFactory.decodeResource(getResources(), R.mipmap.share_top_bg));
        Bitmap  bit3= myzoomImage(BitmapFactory.decodeResource(getResources(), R.mipmap.share_bottom_bg));

        // ComplinePic.mergeBitmap receives the top background, then the screenshot, then the
        // bottom background.
        return ComplinePic.mergeBitmap(bit2,bit1,bit3);
    }
    /**
     * JPEG size scales roughly with pixel count, so shrinking each side by the square root of the
     * size ratio aims at the 400 KB target. The stream is used only to measure the size; the
     * returned bitmap is never the compressed bytes.
     */
    private Bitmap imageZoom() {       //超过400KB时按比例缩小分享图
        Bitmap cipPic = cipeAndcopPic();
        //分配内存空间，ByteArrayOutputStream是可变大小的
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //压缩位图
        cipPic.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        //计算压缩后的大小(KB)
        double sizekb = baos.toByteArray().length/1024;
        // Size is counted in whole kilobytes, because the division is done on integers before the
        // result is widened to double.
        if(sizekb>400){
            double ratio = sizekb/400;
            Log.d("---","---"+ratio);
            // For example, 1600 KB gives a ratio of 4 and a square root of 2, so both sides are
            // halved and the pixel count falls to a quarter.
            cipPic = zoomImage(cipPic,cipPic.getWidth()/Math.sqrt(ratio) ,cipPic.getHeight()/ Math.sqrt(ratio));
        }
        return cipPic;
    }

    /**
     * 按大小压缩
     * @param bgimage 需要的位图
     * @param newWidth 指定的宽
     * @param newHeight 指定的高
     * @return 缩放后的位图
     */
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        // Each axis gets its own factor; for example, 1080×4000 scaled to 540×2000 gives 0.5 and
        // 0.5.
        float scaleHeight = ((float) newHeight) / height;
        // createBitmap uses the whole source rectangle with this matrix, and filtering is turned
        // on for a smoother result.
        matrix.postScale(scaleWidth, scaleHeight);
        // 创建新的图片
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
    }
    /**
     * 图片按比例大小压缩方法
     * Bitmap根据屏幕大小自动
     * @param bitMap  原图
     * @return 压缩后图片
     */
    public Bitmap myzoomImage(Bitmap bitMap) {

        // Needs an attached activity to reach the window manager; the display width is the target
        // width.
        WindowManager windowManager = (WindowManager) getActivity().getSystemService(getContext().WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        float width=(float) display.getWidth();

        // 获取这个图片的宽和高
        float bitmapWidth = bitMap.getWidth();
        float bitmapHeight = bitMap.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleRatio=width/bitMap.getWidth();
        // One uniform factor keeps the aspect ratio; for example, on a 1080-wide display a
        // 720×1280 bitmap becomes 1080×1920 (factor 1.5).
        matrix.postScale(scaleRatio, scaleRatio);
        // 创建新的图片
        Bitmap resizedBitmap = Bitmap.createBitmap(bitMap, 0, 0, (int) bitmapWidth,
                (int) bitmapHeight, matrix, true);
        return resizedBitmap;
    }
    //收到分享事件时生成分享图并弹出分享窗口
    @Subscribe
    public void onMessageEvent(ShareEvent shareEvent){
        // Only the value "1" triggers the share image; other values are ignored. Not sticky: a
        // share tapped before this page was laid out and filled is not replayed into it.
        if(shareEvent.getDate().equals("1")){
            // Goes through the same build-and-popup path as the tv_share click.
            Bitmap  bitmap=imageZoom();
            new ShareFromBottomPopup(getActivity(),bitmap).showPopupWindow();
        }
    }
}
