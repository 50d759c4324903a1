/*
 * Shows the upper part of a product detail page built from a MelravelStoreInfo passed in the
 * fragment arguments. initView binds views and reads the arguments, loadData fills every view
 * through setValue and starts location updates, and listener wires the report button to a POST
 * request. Click handlers open store, comment, purchase-guide, video and call screens, and both
 * the share button and a ShareEvent build a scaled screenshot for a share popup. taopetstoreInfo
 * and taopetstoreInfoData are shared by setValue and the click handlers, so setValue must have run
 * before any handler reads the product data.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.MelravelStoreInfo;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.ui.activity.NewEnterStoreActivity2;
import com.melravel.melravel.ui.activity.PhotoAdapterActivity;
import com.melravel.melravel.ui.activity.PurchaseProcessActivity;
import com.melravel.melravel.ui.activity.ReportDetialActivity;
import com.melravel.melravel.ui.adapter.NewForumDetailGridAdapter;
import com.melravel.melravel.ui.adapter.ProductParamsPopAdapter;
import com.melravel.melravel.ui.myevents.ShareEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.popupwindow.ShareFromBottomPopup;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.util.ComplinePic;
import com.melravel.melravel.util.CustDownScrollView;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.RecommendUtil;
import com.melravel.melravel.util.ScreenShot;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;

import java.io.ByteArrayOutputStream;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment that shows a product's media, price, seller and first comment. It also receives
 * location updates as an AMapLocationListener.
 */
public class ProductDetailFragmengUp extends BaseFragment implements AMapLocationListener {

    /**
     * Created in initView and shown while setValue fills the views.
     */
    LoadingUtil loadingUtil;
    @Bind(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @Bind(R.id.enterStore)
    LinearLayout enterStore;
    @Bind(R.id.pet_title)
    TextView pet_title;
    @Bind(R.id.pet_price)
    TextView pet_price;
    @Bind(R.id.tv_shopPhone)
    TextView tv_shopPhone;
    @Bind(R.id.shop_img)
    CircleImageView shop_img;
    @Bind(R.id.tv_shopAddress)
    TextView tv_shopAddress;
    @Bind(R.id.shop_name)
    TextView shop_name;
    @Bind(R.id.ll_baseinfo)
    MyGridView ll_baseinfo;
    @Bind(R.id.pinglunlist)
    MyListView pinglunlist;

    @Bind(R.id.storePingjia)
    TextView storePingjia;

    @Bind(R.id.allEvaluate)
    TextView allEvaluate;
    @Bind(R.id.ll_area)
    ImageView ll_area;
    @Bind(R.id.ll_liaojiexiangqing)
    LinearLayout ll_liaojiexiangqing;
    @Bind(R.id.down_scrollow)
    CustDownScrollView down_scrollow;
    private ProductParamsPopAdapter adapter;
    @Bind(R.id.ll_allEvaluate)
    LinearLayout ll_allEvaluate;
    @Bind(R.id.tv_shangJia)
    TextView tv_shangJia;
    @Bind(R.id.tv_fanWei)
    TextView tv_fanWei;
    @Bind(R.id.tv_baoZhang)
    TextView tv_baoZhang;
    @Bind(R.id.ll_report)
    LinearLayout ll_report;
    @Bind(R.id.rl_commend)
    RelativeLayout rl_commend;
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.tv_content)
    TextView tv_content;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.tv_species)
    TextView tv_species;
    @Bind(R.id.av_img2)
    SimpleDraweeView av_img;
    @Bind(R.id.iv_action_image)
    MyGridView ivActionImage;
    @Bind(R.id.ll_dianhua)
    LinearLayout ll_dianhua;
    @Bind(R.id.iv_video)
    ImageView iv_video;
    @Bind(R.id.iv_playVideo)
    ImageView iv_playVideo;
    @Bind(R.id.rl_playVideo)
    RelativeLayout rl_playVideo;
    @Bind(R.id.tv_share)
    TextView tv_share;
    @Bind(R.id.tv_StoreTag)
    TextView tv_StoreTag;
    @Bind(R.id.tv_StoreLevel)
    TextView tv_StoreLevel;
    @Bind(R.id.tv_dianAdress)
    TextView tv_dianAdress;
    @Bind(R.id.banner_img)
    ImageView banner_img;
    @Bind(R.id.banner_view)
    View bannerView;


    /**
     * Parameter rows from getPDPara, shown in the ll_baseinfo grid through
     * ProductParamsPopAdapter.
     */
    private List<MelravelStoreInfo.DataBean.PDParaBean> datas = new ArrayList();
    /**
     * Replaced in setValue by taopetstoreInfo.getData(). The phone click cases read it, so they
     * depend on setValue having run first.
     */
    private MelravelStoreInfo.DataBean taopetstoreInfoData = new MelravelStoreInfo.DataBean();
    private MelravelStoreInfo taopetstoreInfo;
    private NewForumDetailGridAdapter newForumDetailGridAdapter;
    /**
     * Filled from getPDImaY. In video mode onClick reads the cover from element 0 and the video
     * from element 1.
     */
    private ArrayList<String>  bigImageList = new ArrayList<>();// 大图地址集合

    private HttpUtils httpUtils;
    /**
     * Endpoint that the report button POSTs to with sid, pid and uid before opening the report
     * screen.
     */
    private String ReportSataeTip = "https://api.store.example/beta//Report/SataeTip";
    UserInfo.User user;
    /**
     * SDIden, market_area and safeguard_day all hold defaults until setValue overwrites them with
     * the product data.
     */
    private String SDIden = "";
    private String market_area = "";
    private String safeguard_day = "8";


    /**
     * Stores the product under the key "taopetstoreInfo", which initView reads back.
     */
    public static ProductDetailFragmengUp instanceFragmnet(MelravelStoreInfo taopetstoreInfo) {
        ProductDetailFragmengUp fragment = new ProductDetailFragmengUp();
        Bundle bundle = new Bundle();
        bundle.putSerializable("taopetstoreInfo", taopetstoreInfo);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Expects the arguments bundle from instanceFragmnet. A fragment built any other way has no
     * arguments, and the getArguments call below then fails.
     */
    @Override
    protected void initView(View v) {
        // Views are bound before anything else uses the @Bind fields. This registration pairs
        // with the unregister in onDestroyView, so a recreated view registers only once.
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        super.initView(v);
        ll_report = (LinearLayout) v.findViewById(R.id.ll_report);
        loadingUtil = new LoadingUtil(getContext());
        httpUtils = AppAplication.getHttpUtils();
        taopetstoreInfo = (MelravelStoreInfo) getArguments().getSerializable("taopetstoreInfo");


    }


    /**
     * setValue runs before getCity, so the views are filled from the arguments regardless of
     * whether a location fix ever arrives.
     */
    @Override
    protected void loadData(View v) {
        super.loadData(v);
        setValue();
        getCity();


    }

    @Override
    public void onResume() {
        super.onResume();
        // Scrolls the content to 20 pixels from the top each time the fragment resumes.
        down_scrollow.smoothScrollTo(0,20);


    }

    /**
     * Adds the report handler, which is not part of the onClick switch.
     */
    @Override
    protected void listener() {
        super.listener();

        ll_report.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             Log.i("123", "举报");
                                             final RequestParams params = new RequestParams();
                                             // The stored user is read at click time, so a login
                                             // completed after the view was built is picked up.
                                             user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
                                             params.addBodyParameter("sid", taopetstoreInfo.getData().getPDSDID());
                                             params.addBodyParameter("pid", taopetstoreInfo.getData().getPDAuID());
                                             // Only a stored user can report. Without one the
                                             // login screen opens instead and no request is sent.
                                             if (user != null) {
                                                 params.addBodyParameter("uid", user.getUser_id());
                                                 Log.i("123", "sid" + taopetstoreInfo.getData().getPDSDID() + "pid" + taopetstoreInfo.getData().getPDAuID() + "uid" + user.getUser_id());

                                                 httpUtils.send(HttpRequest.HttpMethod.POST, ReportSataeTip, params, new RequestCallBack<String>() {
                                                     String msg;

                                                     @Override
                                                     public void onSuccess(ResponseInfo<String> responseInfo) {
                                                         // The response can arrive after the fragment has
                                                         // been detached. Returning when there is no context
                                                         // avoids starting an activity or showing a toast on
                                                         // a missing context.
                                                         if (getContext() == null) {
                                                             return;
                                                         }
                                                         try {
                                                             JSONObject jsonObject = new JSONObject(responseInfo.result);
                                                             String code = jsonObject.getString("code");
                                                             msg = jsonObject.getString("msg");
                                                             // Only a code of "success" opens the report screen.
                                                             // Any other code shows the server's msg instead.
                                                             if ("success".equals(code)) {
                                                                 Intent intent = new Intent(getContext(), ReportDetialActivity.class);
                                                                 intent.putExtra("sid", taopetstoreInfo.getData().getPDSDID());
                                                                 intent.putExtra("pid", taopetstoreInfo.getData().getPDAuID());
                                                                 intent.putExtra("uid", user.getUser_id());
                                                                 // The report screen receives the same sid, pid and
                                                                 // uid that were posted, plus type "1".
                                                                 intent.putExtra("type", "1");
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
                                                         // Shown for any transport failure. A body that is
                                                         // not valid JSON only prints its stack trace and
                                                         // shows nothing.
                                                         ToastMsg.getCorToast(getContext(), "请求网络失败");
                                                     }
                                                 });
                                             } else {
                                                 Intent intent = new Intent(getActivity(), MyLoginActivity.class);
                                                 startActivity(intent);
                                             }
                                         }
                                     }
        );

    }

    @Override
    public void onPause() {
        super.onPause();
        // Scrolls to 10 pixels from the top whenever the fragment pauses.
        down_scrollow.smoothScrollTo(0,10);

    }

    /**
     * Fills every view from taopetstoreInfo.getData(). A null info or null data shows a network
     * error toast. The loading dialog opened here is dismissed after the comment and gift
     * sections, or with the error toast.
     */
    public void setValue() {
        loadingUtil.showDialog();
        if (taopetstoreInfo != null) {
            taopetstoreInfoData = taopetstoreInfo.getData();
            if (taopetstoreInfoData == null) {
                Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
                return;
            }
            // The cast assumes getPDImaY returns an ArrayList, not just any List.
            bigImageList = (ArrayList<String>) taopetstoreInfoData.getPDImaY();
            Media_type = taopetstoreInfoData.getMedia_type();// 1-图片 2-视频
            // Media types other than "1" and "2" change no media visibility and leave the layout's
            // own defaults in place.
            if (Media_type.equals("1")) {
                /** 图片-显示轮播  */
                iv_video.setVisibility(View.GONE);
                rl_playVideo.setVisibility(View.GONE);
                convenientBanner.setVisibility(View.VISIBLE);
                if (bigImageList != null) {
                    RecommendUtil.Image(getContext(), convenientBanner, bigImageList);
                } else {
                    RecommendUtil.Image(getContext(), convenientBanner, bigImageList);
                }
            } else if (Media_type.equals("2")) {
                /** 视频-显示播放视频按钮 */
                convenientBanner.setVisibility(View.GONE);
                rl_playVideo.setVisibility(View.VISIBLE);
                iv_video.setVisibility(View.VISIBLE);
                // In video mode only element 0 is loaded here, as the cover image shown behind the
                // play button.
                Glide.with(getContext()).load(bigImageList.get(0)).into(iv_video);
            }

            pet_title.setText(taopetstoreInfoData.getPDTitl());
            pet_price.setText(taopetstoreInfoData.getPDSePr());

            // A non-empty number is masked before display. For example "12345678901" becomes
            // "123****8901". A number with fewer than 7 characters has everything from the fourth
            // character onward replaced, so "12345" becomes "123****".
            if (!"".equals(taopetstoreInfoData.getSDThPh()) && taopetstoreInfoData.getSDThPh() != null) {//判断店家联系电话
                String phone = taopetstoreInfoData.getSDThPh();
                StringBuilder sb = new StringBuilder(phone);
                sb.replace(3, 7, "****");
                tv_shopPhone.setText(sb);
            } else {
                tv_shopPhone.setText("商家未留电话");
            }

            tv_shopAddress.setText(taopetstoreInfoData.getSDAddr());
            Glide.with(getContext()).load(taopetstoreInfoData.getSDCove()).into(shop_img);
            shop_name.setText(taopetstoreInfoData.getSDName());

            // The same code is read again further down to fill tv_StoreTag, where any other value
            // shows "未知" instead of hiding the view.
            SDIden = taopetstoreInfoData.getSDIden();
            if (SDIden.equals("1")) {//SDIden 1 个人 2 企业
                tv_shangJia.setText("个人");
            } else if (SDIden.equals("2")) {
                tv_shangJia.setText("商家");
            } else {
                tv_shangJia.setVisibility(View.GONE);
            }

            market_area = taopetstoreInfoData.getMarket_area();
            // An empty market area hides the scope label rather than showing an empty one.
            if (!market_area.equals("")) {
                tv_fanWei.setText(market_area);
            } else {
                tv_fanWei.setVisibility(View.GONE);
            }


            safeguard_day = taopetstoreInfoData.getSafeguard_day();
            // The number of days is shown as received. For example "7" becomes "7天保障".
            tv_baoZhang.setText(safeguard_day + "天保障");

            datas = taopetstoreInfoData.getPDPara();
            adapter = new ProductParamsPopAdapter(datas, getContext());
            // The grid draws one cell per entry in datas through the new adapter.
            ll_baseinfo.setAdapter(adapter);
            if(!"".equals(taopetstoreInfoData.getSDMarg())){
                String agree=taopetstoreInfoData.getSDMarg();
                /**
                 * 商品店铺保证金
                 */

            }

            // Both branches set the same visibility, so whatever the count, the single comment row
            // and the list are hidden and the all-evaluations row is shown.
            if (taopetstoreInfoData.getPDComm().getPDCoun() == 0) {
                rl_commend.setVisibility(View.GONE);
                ll_allEvaluate.setVisibility(View.VISIBLE);
                pinglunlist.setVisibility(View.GONE);
                Log.e("num", String.valueOf(taopetstoreInfoData.getPDComm().getPDCoun()));
            } else {
                rl_commend.setVisibility(View.GONE);
                ll_allEvaluate.setVisibility(View.VISIBLE);
                pinglunlist.setVisibility(View.GONE);
            }

            // Shows the comment count in brackets, for example a count of 3 gives "交易评价(3)".
            allEvaluate.setText("交易评价(" + taopetstoreInfoData.getPDComm().getPDCoun() + ")");
            // When the list has entries, only its first comment fills the name, content, avatar,
            // time and image views. An empty list leaves those views untouched.
            if (taopetstoreInfoData.getPDComm().getPDList().size() != 0) {
                //交易评价
                name.setText(taopetstoreInfoData.getPDComm().getPDList().get(0).getUDNiNa());
                tv_content.setText(taopetstoreInfoData.getPDComm().getPDList().get(0).getPDCont());
                if(taopetstoreInfoData.getPDComm().getPDList().get(0).getUDAvat()!=null){
                    av_img.setImageURI(Uri.parse(taopetstoreInfoData.getPDComm().getPDList().get(0).getUDAvat()));
                }
                //购买时间
                tv_time.setText("购买时间：" + taopetstoreInfoData.getPDComm().getPDList().get(0).getPDCrTi());
                if(taopetstoreInfoData.getPDComm().getPDList().get(0).getPDImag()!=null){
                    ivActionImage.setVisibility(View.VISIBLE);
                    // Shows the first comment's images in a grid. Tapping one opens
                    // PhotoAdapterActivity with the tapped position and the full image list, so it
                    // can page through every image.
                    newForumDetailGridAdapter = new NewForumDetailGridAdapter(((ArrayList<String>) taopetstoreInfoData.getPDComm().getPDList().get(0).getPDImag()), getContext());
                    ivActionImage.setAdapter(newForumDetailGridAdapter);
                    ivActionImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position,
                                                long id) {
                            Intent intent = new Intent(getContext(), PhotoAdapterActivity.class);
                            intent.putExtra("id", position);
                            intent.putExtra("data",
                                    (Serializable) taopetstoreInfoData.getPDComm().getPDList().get(0)
                                            .getPDImag());
                            getContext().startActivity(intent);
                        }
                    });
                }else{ivActionImage.setVisibility(View.GONE);}


            }
            // A gift value of "0" hides bannerView. Any other value leaves it as the layout
            // defines it.
            if(taopetstoreInfoData.getGift().equals("0")){
                bannerView.setVisibility(View.GONE);
                banner_img.setImageResource(8);
            }

             // The dialog is dismissed here, before the store level, tag and address are set,
             // since those steps do no loading.
             if (loadingUtil != null) {
                 loadingUtil.dissMiss();
            }
            // Prefixes the level with "V.", for example a level of 3 shows "V.3".
            tv_StoreLevel.setText("V."+taopetstoreInfoData.getLevel());
            String sdIden = taopetstoreInfoData.getSDIden();
            if(sdIden.equals("1")){
                tv_StoreTag.setText("个人");
            }else if(sdIden.equals("2")){
                tv_StoreTag.setText("商家");
            }else{
                tv_StoreTag.setText("未知");
            }

            tv_dianAdress.setText(taopetstoreInfoData.getSDAddr());



        } else {
            Toast.makeText(getContext(), "网络异常", Toast.LENGTH_SHORT).show();
            loadingUtil.dissMiss();
        }

    }

    /**
     * Undoes the bind and the EventBus registration from initView, so a recreated view can bind
     * and register again without a duplicate subscriber.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);

    }

    /**
     * Single handler for every clickable view bound in the view binder. It tells them apart by
     * view id.
     */
    @OnClick({R.id.allEvaluate, R.id.ll_area, R.id.ll_liaojiexiangqing, R.id.tv_share, R.id.ll_dianhua, R.id.iv_video, R.id.iv_playVideo, R.id.enterStore, R.id.tv_shopPhone,R.id.banner_img})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.allEvaluate:
                // The TAG extra "COMMENT" is what separates this from the enterStore case, which
                // opens the same activity with only the sid.
                Intent intent_evaluate = new Intent(getContext(), NewEnterStoreActivity2.class);
                intent_evaluate.putExtra("sid", taopetstoreInfo.getData().getPDSDID());
                intent_evaluate.putExtra("TAG", "COMMENT");
                startActivity(intent_evaluate);
                break;
            case R.id.ll_liaojiexiangqing:
                Intent intent = new Intent(getContext(), PurchaseProcessActivity.class);
                // The purchase-guide page opens with the product's own XuZhi_Url as its "h5"
                // extra.
                intent.putExtra("h5", taopetstoreInfo.getData().getXuZhi_Url());
                getContext().startActivity(intent);
                break;
            case R.id.enterStore:
                Intent intent_enterStore = new Intent(getContext(), NewEnterStoreActivity2.class);
                intent_enterStore.putExtra("sid", taopetstoreInfo.getData().getPDSDID());
                startActivity(intent_enterStore);
                break;
            case R.id.tv_shopPhone:
                // Dials from the full number in the product data, not the masked text shown in
                // tv_shopPhone.
                if (taopetstoreInfoData.getSDThPh() != null&&!taopetstoreInfoData.getSDThPh().equals("")) {
                    PhoneUtil.showSelectDialog(getContext(), taopetstoreInfoData.getSDThPh());
                } else {
                    Toast.makeText(getContext(), "该商家未留电话", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_share:
                // imageZoom builds its own merged screenshot, and that scaled bitmap is the one
                // handed to the share popup.
                cipeAndcopPic();
                Bitmap bitmap = imageZoom();
                ShareFromBottomPopup shareFromBottomPopup = new ShareFromBottomPopup(getActivity(), bitmap);
                shareFromBottomPopup.showPopupWindow();
                break;
            case R.id.ll_dianhua:
                if (taopetstoreInfoData.getSDThPh() != null&&!taopetstoreInfoData.getSDThPh().equals("")) {
                    PhoneUtil.showSelectDialog(getContext(), taopetstoreInfoData.getSDThPh());
                } else {
                    Toast.makeText(getContext(), "该商家未留电话", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.iv_video:
                // Needs at least two entries in bigImageList, because element 1 is passed as the
                // video and element 0 as the cover.
                if (bigImageList != null) {
                    /** 0-封面url   1-视频url */
                    VideoPlayJCVideoPlayer.toFullscreenActivity(getContext(), bigImageList.get(1),
                            bigImageList.get(0),"");
                }
                break;
            case R.id.iv_playVideo:
                if (bigImageList != null) {
                    /** 0-封面url   1-视频url */
                    VideoPlayJCVideoPlayer.toFullscreenActivity(getContext(), bigImageList.get(1),
                            bigImageList.get(0), "");
                }
                break;
            case R.id.banner_img:
                Intent intent_pro = new Intent(getContext(), PurchaseProcessActivity.class);
                // Opens the gift agreement page in the same web activity used for the purchase
                // guide.
                intent_pro.putExtra("h5", "https://api.store.example/beta//Agreement/gift");
                getContext().startActivity(intent_pro);
                break;
            case R.id.ll_area:
                break;
            default:
                break;
        }


    }

    /**
     * Forwards the result to UMShareAPI, so the share SDK receives results from the share screens
     * opened by the popup.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(getContext()).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getResId() {
        return R.layout.fragment_product_up;
    }

    /**
     * Rates a numeric string. 4 or 5 shows "高", 3 shows "中", and anything else shows "低". A value
     * of 4 is caught by the first test, so only 3 reaches the second. A non-numeric string makes
     * parseInt throw NumberFormatException.
     */
    public void setTextValue(TextView textView, String str) {
        int i = Integer.parseInt(str);
        if (i >= 4 && i <= 5) {
            textView.setText("高");
            textView.setBackgroundResource(R.drawable.bg_invitfriends);
        } else if (i >= 3 && i <= 4) {
            textView.setText("中");
            textView.setBackgroundResource(R.drawable.center_bg);
        } else {
            textView.setText("低");
            textView.setBackgroundResource(R.drawable.low_bg);
        }

    }

    /**
     * Captures the whole scroll view as one bitmap and scales it, the top banner and the bottom
     * banner each to the screen width. It then stacks them with ComplinePic.mergeBitmap in top,
     * screenshot, bottom order.
     */
    private Bitmap cipeAndcopPic() {
        Bitmap bitmap = myzoomImage(ScreenShot.getScrollViewBitmap(down_scrollow, "Screenpic"));
        Bitmap topbitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.share_top_bg);
        topbitmap = myzoomImage(topbitmap);

        Bitmap bottombitmap = BitmapFactory.decodeResource(getResources(),
                R.mipmap.share_bottom_bg);
        bottombitmap = myzoomImage(bottombitmap);
        return ComplinePic.mergeBitmap(topbitmap, bitmap, bottombitmap);
    }

    /**
     * Builds a fresh merged screenshot and measures it as a quality-100 JPEG. If it exceeds 400
     * KB, it shrinks both sides by the square root of the excess, so the pixel count falls in
     * proportion to the size.
     */
    private Bitmap imageZoom() {
        Bitmap bitmap = cipeAndcopPic();
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Integer division rounds down, so an image of 400.9 KB counts as 400 and is not shrunk.
        long length = baos.toByteArray().length / 1024;
        if (length > 400) {//如果压缩后大小仍大于400 kB，
            double rate_key = ((double) length / 400);
            Log.d("---", "---" + rate_key);
            // For example 1600 KB gives a rate of 4, whose square root is 2, so a 1080x4000 bitmap
            // becomes 540x2000 with a quarter of the pixels.
            bitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(rate_key), bitmap.getHeight() / Math.sqrt(rate_key));
        }

        return bitmap;
    }


    /**
     * Scales a bitmap to the requested width and height by taking separate x and y ratios. For
     * example 1080x4000 to 540x2000 gives ratios of 0.5 and 0.5.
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
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        // createBitmap applies the matrix to the full source rectangle, and the true flag turns on
        // filtering for smoother scaling.
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width,
                (int) height, matrix, true);
    }

    /**
     * Scales a bitmap uniformly so its width equals the screen width, keeping its aspect ratio.
     */
    public Bitmap myzoomImage(Bitmap bitmap) {
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        int screenWidth = wm.getDefaultDisplay().getWidth();
        // For example a 1080-pixel screen and a 540-pixel-wide bitmap give k = 2, so a 540x300
        // image becomes 1080x600.
        float k = (float) screenWidth / bitmap.getWidth();
        matrix.postScale(k, k);
        // 缩放图片动作
        return Bitmap.createBitmap(bitmap, 0, 0, (int) width,
                (int) height, matrix, true);
    }

    /**
     * The option and client are created in getCity. The client is stopped and destroyed in
     * onDestroy.
     */
    public AMapLocationClientOption mLocationOption = null;
    /**
     * The coordinate defaults are overwritten only by a successful fix in onLocationChanged.
     */
    private double latitude = 0;
    private double longitude =121.784729;
    /**
     * Overwritten in setValue with the product's media type, where "1" is images and "2" is video.
     */
    private String Media_type="1";




    /**
     * Starts high-accuracy location updates with this fragment as the listener. The client keeps
     * running until onDestroy stops it.
     */
    private void getCity() {
        mlocationClient = new AMapLocationClient(getContext());
        mLocationOption = new AMapLocationClientOption();

        mlocationClient.setLocationListener(this);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // 1000 * 60 * 3 = 180000 ms, so a new fix is requested every three minutes.
        mLocationOption.setInterval(1000 * 60 * 3);
        mlocationClient.setLocationOption(mLocationOption);

        mlocationClient.startLocation();

    }

    private AMapLocationClient mlocationClient;

    /**
     * Called by the location client for each fix. A null result is ignored.
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                amapLocation.getLocationType();//获取当前定位结果来源，如网络定位结果，详见定位类型表
                // Only a fix whose error code is LOCATION_SUCCESS updates the stored coordinates.
                // Failures just log their code and message.
                latitude = amapLocation.getLatitude();
                longitude = amapLocation.getLongitude();
                amapLocation.getAccuracy();
                amapLocation.getProvince();
                amapLocation.getDistrict();
                SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date date = new Date(amapLocation.getTime());
                df.format(date);
            } else {
                android.util.Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    /**
     * Runs for each ShareEvent posted on the default EventBus while the view exists. A date value
     * of "1" starts the same share flow as the share button.
     */
    @Subscribe
    public void onMessageEvent(ShareEvent event) {
        if(event.getDate().equals("1")){
            cipeAndcopPic();
            Bitmap bitmap = imageZoom();
            ShareFromBottomPopup shareFromBottomPopup = new ShareFromBottomPopup(getActivity(), bitmap);
            shareFromBottomPopup.showPopupWindow();
        }
    }

                                /**
                                 * Stops and releases the location client started in getCity. The
                                 * null check covers a fragment whose loadData never ran.
                                 */
                                @Override
                                public void onDestroy() {
                                    super.onDestroy();
                                    if (mlocationClient != null) {
                                        mlocationClient.stopLocation();
                                        mlocationClient.onDestroy();
                                    }
                                }
                            }
