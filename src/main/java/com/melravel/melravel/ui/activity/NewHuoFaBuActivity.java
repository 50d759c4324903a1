/*
 * Runs the screen where a seller creates or edits a pet listing. Intent extra qubie "1" starts a
 * blank form, and "2" loads an existing pet by pet_id and fills every field from it. Server lists
 * for categories, sub-categories and sales areas fill grids, and the chosen positions are kept in
 * shared fields; an attribute fragment matching the category is swapped into ll_property. Pressing
 * confirm validates the form, then chains asynchronous steps: get an upload token, upload
 * description images one by one, get a second token, upload the cover images or the video
 * screenshot plus the video, then post the form to the add or update endpoint.
 */
package com.melravel.melravel.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.melravel.melravel.R;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.HuoSinglePetDetailBean;
import com.melravel.melravel.bean.NewHuoClassifyBean;
import com.melravel.melravel.bean.NewHuoClassifyTypeSonBean;
import com.melravel.melravel.bean.NewHuoSellFanWei;
import com.melravel.melravel.bean.NewQiNiuTokenBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.localvideo.BenDiShiPinActivity;
import com.melravel.melravel.localvideo.VideoCompressUtil;
import com.melravel.melravel.localvideo.VideoRecordUtils;
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.localvideo.recordvideo.Configuration;
import com.melravel.melravel.localvideo.recordvideo.PermissionUtil;
import com.melravel.melravel.localvideo.recordvideo.VideoRecorderActivity;
import com.melravel.melravel.presenter.CallBackParam;
import com.melravel.melravel.ui.adapter.HuoClassifyAdapter;
import com.melravel.melravel.ui.adapter.NewHuoFaListPictureAdapter;
import com.melravel.melravel.ui.adapter.NewHuoSellFanWeiAdapter;
import com.melravel.melravel.ui.huofragment.GouGouFragment;
import com.melravel.melravel.ui.huofragment.HuaNiaoFragment;
import com.melravel.melravel.ui.huofragment.MaoMiFragment;
import com.melravel.melravel.ui.huofragment.QiTaFragment;
import com.melravel.melravel.ui.huofragment.ShuiZuFragment;
import com.melravel.melravel.ui.huofragment.YiChongFragment;
import com.melravel.melravel.ui.myevents.HuoChongEvent;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.FileUtil;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;
import com.melravel.melravel.util.SubmitUtil;
import com.melravel.melravel.util.VideoImageToLocal;
import com.melravel.melravel.util.loadimage.DownImageUtil;
import com.melravel.melravel.util.loadimage.ImageCallBack;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing CallBackParam gives SendMessageValue, which is the only place param is assigned
 * after construction. For categories whose flag is "1", a non-empty param is required before the
 * release dialog can open.
 */
public class NewHuoFaBuActivity extends BaseActivity implements CallBackParam {
    public static int MAX_IMAGE_SIZE = 11;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.ClassifyGrid)
    GridView  classifyGrid;
    private HuoClassifyAdapter                         adapter;
    private NewHuoFaListPictureAdapter                 newHuoFaListPiactureAdapter;
    private NewHuoSellFanWeiAdapter                    adapter1;
    /**
     * Endpoint fields are public and non-final. Each request method builds a fresh HttpUtils and
     * posts form parameters to one of them, then parses the reply with JSONObject and acts only
     * when its "code" equals "success".
     */
    public  String                                     HUOCJASSIFY       = "https://api.petmarket.example/beta//Shops/petClassifyList";
    public  String                                     SONCLASSIFY       = "https://api.petmarket.example/beta//Shops/petSubClassify";
    public  String                                     SELLFANWEI        = "https://api.petmarket.example/beta//Shops/petMarketArea";
    public  String                                     ADDPET            = "https://api.petmarket.example/beta//Shops/petAdd";
    public  String                                     ADDPET2            = "https://api.petmarket.example/beta//Shops/petAdd2";
    public  String                                     PETDETAIL         = "https://api.petmarket.example/beta//Shops/petEdit";
    public  String                                     UPDATE            = "https://api.petmarket.example/beta//Shops/petUpdate";
    public  String                                     UPDATE2            = "https://api.petmarket.example/beta//Shops/petUpdate2";
    private UserInfo.User                              user;
    private String                                     userId;
    private String                                     shopId;
    private SubmitUtil                                 submit;
    private List<NewHuoClassifyBean.DataBean>          classifylist;
    private List<NewHuoClassifyTypeSonBean.DataBean
            .SubClassifyBean>
            subClassifylist;//发布分类

    /**
     * Position of the chosen category in classifyGrid, which HuoClassifyAdapter uses to mark the
     * chosen cell. setPetDate derives it from the stored class id: for example "5" gives 1, and an
     * unrecognised id gives 5.
     */
    private int                  typeNumber  = 0;
    /**
     * Position of the chosen sales area in mg_sellFanWei, passed to NewHuoSellFanWeiAdapter for
     * highlighting. It is set by a grid click or by setPetDate, and stays 0 for a new listing.
     */
    private int                  sellNumber  = 0;
    /**
     * The default "4" pairs with position 0 in setPetDate's mapping. The value is sent as class_id
     * when sub-classes are fetched, is handed to the attribute fragments, and is passed to the
     * sub-classify picker.
     */
    private String               classifyId  = "4";//分类ID
    private String               classifyName = "狗狗";//分类名称
    private String               subClassifyName = "";//二级分类名称
    /**
     * Holds the code of the most recently launched screen. onActivityResult switches on this field
     * rather than on its requestCode argument, so every launch site assigns it right before
     * startActivityForResult.
     */
    private int                       requetcode = 1;//请求码
    //宠物属性
    private List<NewHuoClassifyTypeSonBean.DataBean.ParamBean> propertylist = new ArrayList<>();
    @Bind(R.id.ll_property)
    FrameLayout                                                ll_property;
    @Bind(R.id.mg_sellFanWei)
    MyGridView                                                 mg_sellFanWei;
    /**
     * Area names from the server, in grid order. Both the default selection and click handling
     * index into it, so it must be loaded before an area click is handled.
     */
    private List<String>                                       sellFanWeiList;
    /**
     * Sent as market_area. For a new listing, getSellFanWei replaces it with the first server
     * entry; in edit mode, setPetDate sets it from the stored area.
     */
    private String                                             sellFanWei = "全国";
    /**
     * Encoded attribute string delivered through SendMessageValue. It is sent as "param" for every
     * category except "其它", which sends the literal "其它" instead.
     */
    private String                                                       param      = "";
    @Bind(R.id.iv_yun1)
    ImageView                                                            iv_yun1;
    @Bind(R.id.et_yun1)
    EditText                                                             et_yun1;
    @Bind(R.id.tv_yun11)
    TextView                                                             tv_yun11;
    @Bind(R.id.iv_yun2)
    ImageView                                                            iv_yun2;
    @Bind(R.id.et_yun2)
    EditText                                                             et_yun2;
    @Bind(R.id.tv_yun22)
    TextView                                                             tv_yun22;
    @Bind(R.id.iv_yun3)
    ImageView                                                            iv_yun3;
    @Bind(R.id.et_yun3)
    EditText                                                             et_yun3;
    @Bind(R.id.tv_yun33)
    TextView                                                             tv_yun33;
    @Bind(R.id.iv_yun4)
    ImageView                                                            iv_yun4;
    @Bind(R.id.tv_argument)
    TextView                                                             tv_argument;

    /**
     * Toggle state for each delivery option: isyun1 pairs with dist_price_exp, isyun2 with
     * dist_price_bus, isyun3 with dist_price_air, and isyun4 with dist_price_self. At validation
     * time, a false toggle becomes the price "-1".
     */
    private boolean  isyun1  = true;
    private boolean  isyun2  = true;
    private boolean  isyun3  = true;
    private boolean  isyun4  = true;
    @Bind(R.id.img_select)
    ImageView        img_select;
    /**
     * Agreement checkbox state, toggled by img_select. Both validation paths refuse to proceed
     * while it is false.
     */
    private boolean  isSelect = true;
    private Dialog   dialog;
    private Dialog   dialog1;
    private Dialog   dialogVideo;
    @Bind(R.id.tv_sure)
    TextView         tv_sure;
    @Bind(R.id.chongPicture)
    GridView         chongPicture;
    /**
     * Local file paths of the cover images, up to 5 from the picker. getTopImage uploads them, and
     * the list is cleared once a compressed video becomes the cover.
     */
    private ArrayList<String>  imagelist1 = new ArrayList<>();
    /**
     * Local file paths of the description images, up to 10. These are the files getDatailImage
     * uploads. In edit mode the list is filled asynchronously as the downloaded copies finish.
     */
    private ArrayList<String>  imagelist2 = new ArrayList<>();
    /**
     * Remote cover and description URLs taken from the pet detail. They are used only for display
     * and as download sources, never for upload.
     */
    private ArrayList<String>  imagelist11 = new ArrayList<>();
    private ArrayList<String>  imagelist22 = new ArrayList<>();
    /**
     * "1" means the category needs completed attributes and the release dialog (showSure) before
     * uploading. Any other value uploads straight away, but only once the attributes are filled,
     * except for "其它".
     */
    private String             flag = "1";

    private String subClassifyId = "";
    private String PDTitl = "";
    private String PDSePr = "";
    private String PDCont = "";
    /**
     * Delivery prices are sent as strings. For dist_price_self, "1" means enabled and "-1" means
     * disabled. The other three hold the typed price when enabled and "-1" when disabled.
     */
    private String dist_price_self = "1";
    private String dist_price_exp = "";
    private String dist_price_bus = "";
    private String dist_price_air = "";
    /**
     * Sent as safeguard_day. showSure sets "30" or "8" depending on the option chosen, and paths
     * that skip showSure send whatever value is current.
     */
    private String safeguard_day = "8";
    /**
     * Mode selector read from the launching intent: "1" creates a listing and "2" edits the pet
     * given by pet_id.
     */
    private String qubie = "";
    /**
     * An empty value marks create mode. Validation, the final upload step and showSure all branch
     * on it to pick the add or update request.
     */
    private String petId = "";
    @Bind(R.id.tv_subClassifyName)
    TextView tv_subClassifyName;
    private String PDClas2 = "";
    /**
     * Double-submit guard. The confirm click proceeds only while it is true and sets it to false;
     * the failure and success branches set it back to true and dismiss the submit dialog.
     */
    private boolean isfitst = true;
    /**
     * Starts as an empty bean, so in create mode the attribute fragments receive a bean with no
     * data; getPetDetail replaces it with the parsed pet detail.
     */
    private HuoSinglePetDetailBean huoSinglePetDetailBean = new HuoSinglePetDetailBean();
    private List<HuoSinglePetDetailBean.DataBean.DistTypeBean> yinTypeList = new ArrayList<>();
    /**
     * Category name of the pet being edited. It stays empty in create mode, so setProperty passes
     * mode "1" unless the current category matches the stored one.
     */
    private String classifyName2 = "";
    /**
     * Sub-class id from the stored PDClas, kept so getClassifyType can reselect it after the
     * sub-class list reloads.
     */
    private String oldSubClassfyId = "";
    private String           QiNiuTOKEN = "https://api.petmarket.example/beta//Common/getQiniuToken";
    private UploadManager    uploadManager;
    /**
     * A non-empty value means the cover is a video: the local path of the compressed file, which
     * is uploaded after its screenshot.
     */
    private String           videoUri = "";
    private String           videoScreenshot = "";
    @Bind(R.id.iv_topImage)
    ImageView                iv_topImage;
    @Bind(R.id.iv_topImage1)
    ImageView                iv_topImage1;
    @Bind(R.id.iv_topImage2)
    ImageView                iv_topImage2;
    @Bind(R.id.tv_top1)
    TextView                 tv_top1;
    @Bind(R.id.tv_top2)
    TextView                 tv_top2;
    /**
     * Path or URL that tapping the cover or the play icon opens full screen. An empty value means
     * the cover is made of images.
     */
    private String            playvideo = "";
    @Bind(R.id.iv_playVideo)
    ImageView                 iv_playVideo;
    /**
     * Server keys for the description images, joined with "|", for example "a|b". Only a non-empty
     * value is posted as PDImag.
     */
    private String image2Key = "";
    private String image1Key = "";
    /**
     * Shared cursor for both sequential upload chains. It is reset to -1 before each chain, and
     * the description chain finishes before the cover chain starts, so the two never use it at
     * once.
     */
    private int    datailNum = -1;
    /**
     * Choice in the release dialog: true selects iv_geRen (safeguard "30") and false selects
     * iv_shangJia (safeguard "8"). It returns to true after each dismissal.
     */
    boolean isSelecta = true;
    @Bind(R.id.ll_classifyType1)
    LinearLayout              ll_classifyType1;
    @Bind(R.id.ll_Qita)
    LinearLayout              ll_Qita;
    @Bind(R.id.et_title)
    EditText                  et_title;
    @Bind(R.id.et_price)
    EditText                  et_price;
    @Bind(R.id.et_miaoShu)
    EditText                  et_miaoShu;
    private HttpUtils                               httpUtils;
    private DownImageUtil                           mDownImageUtil;
    private DownImageUtil                           mDownImageUtil2;
    private ProgressDialog                          mProgressDialog;
    private Configuration                           configuration;
    /**
     * Window size read in initView; vodeoYaSuo halves both values to build the compression
     * resolution.
     */
    private int                                     screenWidth;
    private int                                     screenHeigh;



    @Override
    protected void initView() {
        // Views are bound before anything else touches them, because the mode-specific setup below
        // writes to bound views and adapters.
        super.initView();
        ButterKnife.bind(this);
        VideoCompressUtil.compressInit(this);
        // The stored user supplies userId, which is sent as user_id with both upload-token
        // requests.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        userId = user.getUser_id();
        submit = new SubmitUtil(this);
        mDownImageUtil = new DownImageUtil(NewHuoFaBuActivity.this);
        mDownImageUtil2 = new DownImageUtil(NewHuoFaBuActivity.this);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // qubie must be present, since equals is called on it directly. Values other than "1" and
        // "2" skip all loading and leave only the listeners and upload setup.
        qubie = getIntent().getStringExtra("qubie");
        if(qubie.equals("1")){
            // shopId is read only in create mode and is sent only by submitData.
            shopId = SharePreferenceUtils.getString("shopId");
            // The description grid starts bound to the empty imagelist2, so the adapter can show
            // the add cell before any image is chosen.
            newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(NewHuoFaBuActivity.this,
                 imagelist2,0);
            chongPicture.setAdapter(newHuoFaListPiactureAdapter);
            // The three list requests run in parallel, and their responses may arrive in any
            // order. Each one only fills its own grid or fragment.
            getClassify();
            getClassifyType();
            getSellFanWei();
        }else  if(qubie.equals("2")){//修改宠物
            petId = getIntent().getStringExtra("pet_id");
            // Edit mode postpones the category, sub-class and area requests until the detail
            // arrives, so those lists are built with the stored selections.
            getPetDetail();
        }

        // Listeners are attached in both modes. The category and area handlers index lists that
        // are only set once their responses arrive.
        setOnItemClick();

        // Screen size is measured once here and later halved to set the resolution for video
        // compression.
        DisplayMetrics dm = new DisplayMetrics();
        //取得窗口属性
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        //窗口的宽度
        screenWidth = dm.widthPixels;
        //窗口高度
        screenHeigh = dm.heightPixels;

        // One UploadManager serves every image and video upload; each call receives its own token.
        uploadManager = new UploadManager();

        Log.e("imagelist1.size()",imagelist1.size()+"");
    }

    /**
     * 获取宠物详情
     */
    private void getPetDetail() {
        // Posts pet_id to the detail endpoint. On success it fills the cover area, text fields,
        // description grid, categories and delivery toggles, then starts the list requests.
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pet_id",petId);
        httpUtils.send(HttpRequest.HttpMethod.POST, PETDETAIL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("resultPet",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Replies whose code is not "success" are ignored without a message.
                    if (jsonObject.getString("code").equals("success")) {
                        Gson gson = new Gson();
                        huoSinglePetDetailBean = gson.fromJson(responseInfo.result, HuoSinglePetDetailBean.class);
                        //封面
                        imagelist11 = huoSinglePetDetailBean.getData().getPDCove();
                        // With no covers, the placeholder views stay as they are and both cover
                        // lists remain empty.
                        if(imagelist11.size() > 0){
                            iv_topImage1.setVisibility(View.GONE);
                            tv_top1.setVisibility(View.GONE);
                            iv_topImage2.setVisibility(View.VISIBLE);
                            tv_top2.setVisibility(View.VISIBLE);
                            Glide.with(NewHuoFaBuActivity.this).load(imagelist11.get(0)).into(iv_topImage);
                            // Media type "2" marks a video cover: entry 0 is shown as the
                            // thumbnail and entry 1 becomes the URL to play, so the list must have
                            // at least two entries.
                            if(huoSinglePetDetailBean.getData().getMedia_type().equals("2")){
                             playvideo = imagelist11.get(1);
                                tv_top2.setVisibility(View.GONE);
                                iv_playVideo.setVisibility(View.VISIBLE);
                            }else{
                                // For image covers, each URL is downloaded into a local file named
                                // from the current time plus its index, so a later cover upload
                                // can use local paths from imagelist1.
                                tv_top2.setText("你已经上传"+ imagelist11.size()+"张");
                                iv_playVideo.setVisibility(View.GONE);
                                //下载封面图
                                for(int i=0;i<imagelist11.size();i++){
                                    mDownImageUtil.onDownLoad(imagelist11.get(i), "" + System.currentTimeMillis() + i, "huotoplist");
                                    // The callback is set on the same DownImageUtil on every pass.
                                    // Paths are appended to imagelist1 in completion order, and a
                                    // failed download shows a toast asking the user to choose
                                    // covers again.
                                    mDownImageUtil.setImageCallBack(new ImageCallBack() {
                                        @Override
                                        public void onSuccess(String filePath) {
                                            //下载完成后加入封面图列表
                                            imagelist1.add(filePath);
                                            Log.e("imagelist1",filePath+"");
                                        }

                                        @Override
                                        public void onFailed() {
                                            Toast.makeText(NewHuoFaBuActivity.this,"封面图下载失败，请重新选择封面",Toast.LENGTH_SHORT).show();
                                        }
                                    });
                                 }
                            }

                        }
                        // Title, price and description are copied into the inputs, so the
                        // validation step reads them back like user input.
                        et_title.setText(huoSinglePetDetailBean.getData().getPDTitl());//标题
                        et_price.setText(huoSinglePetDetailBean.getData().getPDSePr());//价格
                        et_miaoShu.setText(huoSinglePetDetailBean.getData().getPDCont());//描述

                        //描述图
                        imagelist22 = huoSinglePetDetailBean.getData().getPDImag();
                        // The grid first shows the remote URLs. The downloads below fill
                        // imagelist2 with local copies, and the picker and upload steps use those
                        // copies.
                        newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(NewHuoFaBuActivity.this,
                                imagelist22,0);
                        chongPicture.setAdapter(newHuoFaListPiactureAdapter);
                        for(int i =0;i<imagelist22.size();i++){
                            mDownImageUtil2.onDownLoad(imagelist22.get(i), "" + System.currentTimeMillis() + i, "huodescribelist");
                            mDownImageUtil2.setImageCallBack(new ImageCallBack() {
                                @Override
                                public void onSuccess(String filePath) {
                                    //下载完成后加入描述图列表
                                    imagelist2.add(filePath);
                                }

                                @Override
                                public void onFailed() {

                                }
                            });
                        }
                        // Downloads finish asynchronously, so this log may show only part of the
                        // list.
                        Log.e("imagelist2",""+String.valueOf(imagelist2));
                        // PDClas holds the sub-class when present, and only then is it remembered
                        // in oldSubClassfyId; otherwise the top-level PDClas2 stands in for it.
                        if(huoSinglePetDetailBean.getData().getPDClas() !=null ) {
                            subClassifyId = huoSinglePetDetailBean.getData().getPDClas();//子分类
                            oldSubClassfyId = subClassifyId;
                        }else{
                            subClassifyId = huoSinglePetDetailBean.getData().getPDClas2();//子分类
                        }
                        //设置分类属性
                        setPetDate();


                        //获取各类
                        getClassify();
                        // setPetDate has already set classifyId, typeNumber and sellNumber, so
                        // these requests fetch the stored category's sub-classes and highlight the
                        // stored category and area.
                        getClassifyType();
                        getSellFanWei();
                    }
                }catch (JSONException e) {
                    e.printStackTrace();
                }}
            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(NewHuoFaBuActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });

    }
    /**
     * 设置宠物
     */
    private void setPetDate() {
        // Maps the stored top-level class id to the category state. For example "6" gives flag
        // "0", classifyId "6" and grid position 2, while "4" and "5" are the only ids that give
        // flag "1". Any id not listed falls into the last branch, with id "88" and position 5.
        PDClas2 = huoSinglePetDetailBean.getData().getPDClas2();
        // The title bar, classifyName and classifyName2 are set together, so setProperty later
        // sees the two names equal and opens the fragment in mode "2".
        if (PDClas2.equals("4")) {//狗狗
            flag = "1";
            classifyName = "狗狗";
            classifyName2 = "狗狗";
            typeNumber = 0;
            classifyId = "4";
            mytitlebar.getTextMid().setText("发布" + classifyName);
        } else if (PDClas2.equals("5")) {//猫咪
            flag = "1";
            classifyName = "猫咪";
            classifyName2 = "猫咪";
            classifyId = "5";
            typeNumber = 1;
            mytitlebar.getTextMid().setText("发布" + classifyName);
        } else if (PDClas2.equals("6")) {//花鸟
            flag = "0";
            classifyName = "花鸟";
            classifyName2 = "花鸟";
            classifyId = "6";
            typeNumber = 2;
            mytitlebar.getTextMid().setText("发布" + classifyName);
        } else if (PDClas2.equals("7")) {//水族
            flag = "0";
            classifyName = "水族";
            classifyName2 = "水族";
            classifyId = "7";
            typeNumber = 3;
            mytitlebar.getTextMid().setText("发布" + classifyName);
        } else if (PDClas2.equals("8")) {//异宠
            flag = "0";
            classifyName = "异宠";
            classifyName2 = "异宠";
            classifyId = "8";
            typeNumber = 4;
            mytitlebar.getTextMid().setText("发布" + classifyName);
        } else {
            flag = "0";
            classifyName = "其它";
            classifyName2 = "其它";
            classifyId = "88";
            typeNumber = 5;
            mytitlebar.getTextMid().setText("发布" + classifyName);
        }

        //设置销售范围
        String market_area = huoSinglePetDetailBean.getData().getMarket_area();
        // Each known area name maps to its grid position 0 to 5. An unknown name resets sellNumber
        // to 0 but leaves sellFanWei at its previous value.
        if (market_area.equals("全国")) {
            sellNumber = 0;
            sellFanWei = "全国";
        } else if (market_area.equals("同城")) {
            sellNumber = 1;
            sellFanWei = "同城";
        } else if (market_area.equals("北上广")) {
            sellNumber = 2;
            sellFanWei = "北上广";
        } else if (market_area.equals("江浙沪")) {
            sellNumber = 3;
            sellFanWei = "江浙沪";
        } else if (market_area.equals("珠三角")) {
            sellNumber = 4;
            sellFanWei = "珠三角";
        } else if (market_area.equals("京津冀")) {
            sellNumber = 5;
            sellFanWei = "京津冀";
        } else {
            sellNumber = 0;
        }
        // Dist_type is read by fixed index: 0 is pickup (dist_price_self), 1 is dist_price_exp, 2
        // is dist_price_bus, 3 is dist_price_air, so it needs at least four entries. A price of 0
        // or more enables the option, and a negative price disables it.
        yinTypeList = huoSinglePetDetailBean.getData().getDist_type();
        //设置运输方式价格状态
        if (yinTypeList.get(0).getDist_price() >= 0) {
            iv_yun4.setImageResource(R.mipmap.n_huo_support_yesxx);
            dist_price_self = "1";
            isyun4 = true;
        } else {
            iv_yun4.setImageResource(R.mipmap.n_huo_support_noxx);
            dist_price_self = "-1";
            isyun4 = false;
        }
        // Enabled paid options show their price field filled with the stored price in its string
        // form; disabled ones hide the field and its label.
        if (yinTypeList.get(1).getDist_price() >= 0) {
            iv_yun1.setImageResource(R.mipmap.n_huo_support_yesxx);
            et_yun1.setVisibility(View.VISIBLE);
            tv_yun11.setVisibility(View.VISIBLE);
            et_yun1.setText(yinTypeList.get(1).getDist_price() + "");
            isyun1 = true;
        } else {
            iv_yun1.setImageResource(R.mipmap.n_huo_support_noxx);
            et_yun1.setVisibility(View.GONE);
            tv_yun11.setVisibility(View.GONE);
            isyun1 = false;
        }
        if (yinTypeList.get(2).getDist_price() >= 0) {
            iv_yun2.setImageResource(R.mipmap.n_huo_support_yesxx);
            et_yun2.setVisibility(View.VISIBLE);
            tv_yun22.setVisibility(View.VISIBLE);
            et_yun2.setText(yinTypeList.get(2).getDist_price() + "");
            isyun2 = true;
        } else {
            iv_yun2.setImageResource(R.mipmap.n_huo_support_noxx);
            et_yun2.setVisibility(View.GONE);
            tv_yun22.setVisibility(View.GONE);
            isyun2 = false;
        }
        if (yinTypeList.get(3).getDist_price() >= 0) {
            iv_yun3.setImageResource(R.mipmap.n_huo_support_yesxx);
            et_yun3.setVisibility(View.VISIBLE);
            tv_yun33.setVisibility(View.VISIBLE);

            et_yun3.setText(yinTypeList.get(3).getDist_price() + "");
            isyun3 = true;
        } else {
            iv_yun3.setImageResource(R.mipmap.n_huo_support_noxx);
            et_yun3.setVisibility(View.GONE);
            tv_yun33.setVisibility(View.GONE);

            isyun3 = false;
        }
    }

    /*
      获取出售范围
     */
    private void getSellFanWei() {
        // Posts with no parameters and fills the area grid from the reply's data list.
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, SELLFANWEI, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        Gson gson = new Gson();
                        NewHuoSellFanWei sellFanWei = gson.fromJson(responseInfo.result, NewHuoSellFanWei.class);
                        sellFanWeiList = sellFanWei.getData();
                        // Only a new listing takes the first server area as its default; edit mode
                        // keeps the area chosen by setPetDate.
                        if(petId.equals("")||petId==null){
                            NewHuoFaBuActivity.this.sellFanWei = sellFanWeiList.get(0);
                        }
                        // The adapter is rebuilt with sellNumber so that the current area shows as
                        // selected.
                        adapter1 = new NewHuoSellFanWeiAdapter(NewHuoFaBuActivity
                                .this, sellFanWeiList,sellNumber);
                        mg_sellFanWei.setAdapter(adapter1);
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    /**
     * 子分类监听
     */
    private void setOnItemClick() {
        // A category click copies id, name and flag from the server list and treats the clicked
        // position as the new typeNumber. It then rebuilds the adapter to move the highlight and
        // fetches that category's sub-classes and attribute fragment.
        classifyGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                classifyId = classifylist.get(position).getClass_id();//分类id
                classifyName = classifylist.get(position).getCn_name();
                flag = classifylist.get(position).getFlag();
                // The "其它" category has no sub-class list, so its own id is used as the sub-class
                // id sent in PDClas.
                if(classifyName.equals("其它")){
                    subClassifyId = classifyId;
                }
                mytitlebar.getTextMid().setText("发布" + classifyName);
                typeNumber = position;
                adapter = new HuoClassifyAdapter(NewHuoFaBuActivity.this, classifylist,
                 typeNumber);
                classifyGrid.setAdapter(adapter);
                //属性列表
                getClassifyType();
            }
        });
        mg_sellFanWei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The area click changes both the name that is sent and the highlight position,
                // then rebuilds the adapter to redraw the selection.
                NewHuoFaBuActivity.this.sellFanWei = sellFanWeiList.get(position);
                sellNumber = position;
                adapter1 = new NewHuoSellFanWeiAdapter(NewHuoFaBuActivity
                        .this, sellFanWeiList,sellNumber);
                mg_sellFanWei.setAdapter(adapter1);
            }
        });

        chongPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping any description cell opens the multi-photo picker with the current
                // imagelist2, a limit of 10 and code 205; onActivityResult replaces the list with
                // the picker's result.
                Intent intent = new Intent(NewHuoFaBuActivity.this,
                        NewSubmitManyPhotoActivity.class);
                requetcode = 205;
                intent.putExtra("maxNum", 10);
                intent.putExtra("request", requetcode);
                intent.putStringArrayListExtra("imagelist1", imagelist2);
                startActivityForResult(intent, requetcode);
            }
        });
    }


    /**
     * 属性列表
     */
    private void getClassifyType() {
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // Sends the current classifyId with obj "1". The reply carries both the sub-class list and
        // the attribute parameter list.
        params.addBodyParameter("class_id", classifyId);
        params.addBodyParameter("obj", "1");
        httpUtils.send(HttpRequest.HttpMethod.POST, SONCLASSIFY, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result2", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        Gson gson = new Gson();
                        NewHuoClassifyTypeSonBean classifyBean = gson.fromJson(responseInfo.result, NewHuoClassifyTypeSonBean.class);
                        // The attribute parameter list is cached in SharedPreferences under
                        // HUOSUBCLASSIFY, where other code can read it.
                        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.HUOSUBCLASSIFY,classifyBean.getData().getParam());
                        subClassifylist = classifyBean.getData().getSubClassify();
                        propertylist = classifyBean.getData().getParam();
                        // When sub-classes exist, the first is chosen by default. If the id saved
                        // from the edited pet matches an entry, that entry wins; for example, with
                        // entries 11, 12, 13 and a saved 12, the selection becomes 12.
                        if (subClassifylist.size() > 0) {
                            tv_subClassifyName.setText(subClassifylist.get(0).getCn_name());
                            subClassifyId = subClassifylist.get(0).getClass_id();
                            if(!oldSubClassfyId.equals("")&&oldSubClassfyId!=null){
                                for(int i=0;i<subClassifylist.size();i++){
                                    if(subClassifylist.get(i).getClass_id().equals(oldSubClassfyId)){
                                        subClassifyId = oldSubClassfyId;
                                        tv_subClassifyName.setText(subClassifylist.get(i).getCn_name());
                                    }
                                }
                            }
                            // The sub-class row is shown only when there are sub-classes to pick
                            // from; otherwise the ll_Qita area is shown in its place.
                            ll_classifyType1.setVisibility(View.VISIBLE);
                            ll_Qita.setVisibility(View.GONE);
                        } else {
                            ll_classifyType1.setVisibility(View.GONE);
                            ll_Qita.setVisibility(View.VISIBLE);
                        }
                        // The fragment is swapped only after the reply, so it matches the category
                        // the request was made for.
                        setProperty();
                    }

                 } catch (JSONException e) {
                    e.printStackTrace();
                 }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    /**
     * 宠物属性
     */
    private void setProperty() {
        // Swaps the attribute fragment into ll_property according to classifyName. Mode "2" is
        // passed when the current category equals the edited pet's stored category, so the
        // fragment receives stored data; otherwise mode "1" is passed. If the name matches no
        // branch, nothing is committed.
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        if (classifyName.equals("狗狗")) {
            if(classifyName2.equals("狗狗")){
                transaction.replace(R.id.ll_property, GouGouFragment.newInstance(classifyId,
                        huoSinglePetDetailBean,"2"));
                transaction.commit();
            }else{
                transaction.replace(R.id.ll_property, GouGouFragment.newInstance(classifyId,
                        huoSinglePetDetailBean,"1"));
                transaction.commit();
            }

        } else if (classifyName.equals("猫咪")) {
           if(classifyName2.equals("猫咪")){
               transaction.replace(R.id.ll_property, MaoMiFragment.newInstance
                       (classifyId,huoSinglePetDetailBean,"2"));
               transaction.commit();
           }else{
               transaction.replace(R.id.ll_property, MaoMiFragment.newInstance
                       (classifyId,huoSinglePetDetailBean,"1"));
               transaction.commit();
           }
        } else if (classifyName.equals("其它")) {
            // The "其它" fragment receives only the class id, with no pet bean and no mode.
            transaction.replace(R.id.ll_property, QiTaFragment.newInstance(classifyId));
            transaction.commit();
        } else if (classifyName.equals("花鸟")) {
            if(classifyName2.equals("花鸟")){
                transaction.replace(R.id.ll_property, HuaNiaoFragment.newInstance(classifyId,
                        huoSinglePetDetailBean,"2"));
                transaction.commit();
            }else{
                transaction.replace(R.id.ll_property, HuaNiaoFragment.newInstance(classifyId,
                        huoSinglePetDetailBean,"1"));
                transaction.commit();
            }

        } else if (classifyName.equals("水族")) {
            if(classifyName2.equals("水族")){
                transaction.replace(R.id.ll_property, ShuiZuFragment.newInstance(classifyId,
                        huoSinglePetDetailBean,"2"));
                transaction.commit();
            }else{
                transaction.replace(R.id.ll_property, ShuiZuFragment.newInstance(classifyId,
                        huoSinglePetDetailBean,"1"));
                transaction.commit();
            }

        } else if (classifyName.equals("异宠")) {
            if(classifyName2.equals("异宠")){
                transaction.replace(R.id.ll_property, YiChongFragment.newInstance
                        (classifyId,huoSinglePetDetailBean,"2"));
                transaction.commit();
            }else{
                transaction.replace(R.id.ll_property, YiChongFragment.newInstance
                        (classifyId,huoSinglePetDetailBean,"1"));
                transaction.commit();
            }
        }
    }

    /*
    生成分类
     */
    private void getClassify() {
        // Posts with no parameters, keeps the reply's category list for click handling, and builds
        // the grid with typeNumber marked as selected.
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, HUOCJASSIFY, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result1", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        Gson gson = new Gson();
                        NewHuoClassifyBean classifyBean = gson.fromJson(responseInfo.result, NewHuoClassifyBean.class);
                        classifylist = classifyBean.getData();
                        adapter = new HuoClassifyAdapter(NewHuoFaBuActivity.this, classifylist, typeNumber);
                        classifyGrid.setAdapter(adapter);
                    }
                } catch (JSONException e) {

                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.n_huo_fa_bu_activity;
    }


    @OnClick({R.id.img_select, R.id.ll_classifyType1, R.id.iv_topImage, R.id.iv_topImage1,
            R.id.iv_topImage2, R.id.iv_yun1, R.id.iv_yun2, R.id.iv_yun3, R.id.iv_yun4, R.id
            .tv_argument, R.id.tv_sure, R.id.iv_playVideo})
    public void onClick(View view) {
        // All bound clicks are routed here by view id; each case updates shared toggles or
        // launches a screen that reports back through onActivityResult.
        switch (view.getId()) {

            case R.id.img_select://是否协议
                // The agreement toggle also recolours the confirm button; validation checks
                // isSelect rather than the colour.
                if (isSelect) {
                    img_select.setImageResource(R.mipmap.ico_cuo);
                    isSelect = false;
                    tv_sure.setBackgroundColor(getResources().getColor(R.color.new_master_sure_no));
                } else {
                    img_select.setImageResource(R.mipmap.ico_dui1);
                    isSelect = true;
                    tv_sure.setBackgroundColor(getResources().getColor(R.color.new_master_two_yes));
                }
                break;
            case R.id.iv_playVideo://播放视频
               // Plays only when a video cover exists, using the local screenshot as the preview
               // image.
               if(!playvideo.equals("")){
                   VideoPlayJCVideoPlayer.toFullscreenActivity(NewHuoFaBuActivity.this, playvideo, videoScreenshot,"");
               }
                break;

            case R.id.iv_topImage:
                // With an image cover, tapping the thumbnail reopens the picker on the current
                // covers (limit 5, code 203); with no covers it does nothing; with a video cover
                // it plays the video.
                if(playvideo.equals("")||playvideo==null){
                    if(imagelist1.size() > 0){
                        Intent intent = new Intent(NewHuoFaBuActivity.this,
                                NewSubmitManyPhotoActivity.class);
                        requetcode = 203;
                        intent.putExtra("maxNum",5);
                        intent.putExtra("request", requetcode);
                        intent.putStringArrayListExtra("imagelist1", imagelist1);
                        startActivityForResult(intent, requetcode);
                        Log.e("imagelist1",imagelist1.size()+"");
                    }
                }else{
                    VideoPlayJCVideoPlayer.toFullscreenActivity(NewHuoFaBuActivity.this, playvideo, videoScreenshot,"");
                }



                break;
            case R.id.iv_topImage1://封面
                // Both cover placeholders open the same dialog for choosing photos, recording, or
                // a local video.
                showSelectDialog();
                break;
            case R.id.iv_topImage2://封面
                showSelectDialog();
                break;

            case R.id.iv_yun1://快递速递
                // Turning a paid option off only hides its price field and keeps the typed text;
                // validation sends "-1" for any option that is off.
                if (isyun1) {
                    iv_yun1.setImageResource(R.mipmap.n_huo_support_noxx);
                    et_yun1.setVisibility(View.GONE);
                    tv_yun11.setVisibility(View.GONE);
                    isyun1 = false;
                } else {
                    iv_yun1.setImageResource(R.mipmap.n_huo_support_yesxx);
                    et_yun1.setVisibility(View.VISIBLE);
                    tv_yun11.setVisibility(View.VISIBLE);

                    isyun1 = true;
                }
                break;
            case R.id.iv_yun2://干线运输
                if (isyun2) {
                    iv_yun2.setImageResource(R.mipmap.n_huo_support_noxx);
                    et_yun2.setVisibility(View.GONE);
                    tv_yun22.setVisibility(View.GONE);

                    isyun2 = false;
                } else {
                    iv_yun2.setImageResource(R.mipmap.n_huo_support_yesxx);
                    et_yun2.setVisibility(View.VISIBLE);
                    tv_yun22.setVisibility(View.VISIBLE);

                    isyun2 = true;
                }
                break;
            case R.id.iv_yun3://航空运输
                if (isyun3) {
                    iv_yun3.setImageResource(R.mipmap.n_huo_support_noxx);
                    et_yun3.setVisibility(View.GONE);
                    tv_yun33.setVisibility(View.GONE);

                    isyun3 = false;
                } else {
                    iv_yun3.setImageResource(R.mipmap.n_huo_support_yesxx);
                    et_yun3.setVisibility(View.VISIBLE);
                    tv_yun33.setVisibility(View.VISIBLE);

                    isyun3 = true;
                }
                break;
            case R.id.iv_yun4://自提
                // Pickup has no price field, so its toggle only swaps the icon and flips isyun4.
                if (isyun4) {
                    iv_yun4.setImageResource(R.mipmap.n_huo_support_noxx);
                    isyun4 = false;
                } else {
                    iv_yun4.setImageResource(R.mipmap.n_huo_support_yesxx);
                    isyun4 = true;
                }
                break;
            case R.id.tv_argument://发布协议
                startActivity(new Intent(NewHuoFaBuActivity.this, HuoFaRule.class));
                break;
            case R.id.tv_sure://确定发布
                // isfitst blocks a second submission while one is running. The submit dialog opens
                // before validation, and each validation failure closes it again.
                if(isfitst){
                    isfitst = false;
                    submit.showDialog();
                    // Create mode also requires a cover; edit mode instead caps the price.
                    if(petId.equals("")){
                      panDuan();
                    }else{
                        panPet();
                    }
                }

                break;
            case R.id.ll_classifyType1://子分类
                Intent intent = new Intent(NewHuoFaBuActivity.this,NewHuoSubClassifyActivity.class);
                // Opens the sub-class picker for the current category with code 200; its result
                // overwrites the sub-class id and name.
                requetcode = 200;
                intent.putExtra("classifyId",classifyId);
                startActivityForResult(intent,requetcode);
                break;
        }
    }
    /**
     * 再次提交验证
     */
    private void panPet() {
        // Edit-mode validation. Checks run in this order: agreement, non-empty title, price and
        // description, price below 50001, delivery prices, at least one delivery option, then
        // attributes. Each failure resets the guard, closes the dialog and shows a toast.
        if (isSelect) {
            PDTitl = et_title.getText().toString().trim();
            PDSePr = et_price.getText().toString().trim();
            PDCont = et_miaoShu.getText().toString().trim();
            // Price must parse as a number below 50001; for example 50000.99 passes and 50001 is
            // rejected with the five-ten-thousand message.
            if (!PDTitl.equals("")&&!PDSePr.equals("")&&!PDCont.equals("")) {
                //添加5万提示
                if(Double.parseDouble(PDSePr) <50001 ){
                    // Toggle states become the strings that are sent: enabled paid options take
                    // their trimmed field text, and disabled ones take "-1".
                    if (isyun4) {
                        dist_price_self = "1";
                    } else {
                        dist_price_self = "-1";
                    }
                    if (isyun1) {
                        dist_price_exp = et_yun1.getText().toString().trim();
                    } else {
                        dist_price_exp = "-1";
                    }
                    if (isyun2) {
                        dist_price_bus = et_yun2.getText().toString().trim();
                    } else {
                        dist_price_bus = "-1";
                    }
                    if (isyun3) {
                        dist_price_air = et_yun3.getText().toString().trim();
                    } else {
                        dist_price_air = "-1";
                    }
                    // An enabled option left blank yields "", which stops submission with the
                    // fill-in-prices message.
                    if (!dist_price_exp.equals("") && !dist_price_bus.equals("") && !dist_price_air.equals("")) {
                        // If all four options are off, every value is "-1", and at least one is
                        // required.
                        if (dist_price_self.equals("-1") && dist_price_exp.equals("-1") && dist_price_bus.equals("-1") && dist_price_air.equals("-1")) {
                            isfitst = true;
                            submit.dissMiss();
                            Toast.makeText(NewHuoFaBuActivity.this,"请至少选择一种快递方式",Toast.LENGTH_SHORT).show();

                        } else {//可以进行提交宠物属性
                            // Flag "1" categories must have attributes and then go through the
                            // release dialog, which starts the upload itself; the submit dialog is
                            // closed here because showSure reopens it.
                            if (flag.equals("1")) {
                                if (!param.equals("")) {
                                    isfitst = true;
                                    submit.dissMiss();
                                    showSure();
                                } else {
                                    isfitst = true;
                                    submit.dissMiss();
                                    Toast.makeText(NewHuoFaBuActivity.this,"请完善宠物属性",Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                // Other categories upload straight away with the current
                                // safeguard_day. "其它" needs no attributes, and the rest need a
                                // non-empty param.
                                if(classifyName.equals("其它")){
                                    getKey();
                                }else if (!param.equals("")) {
                                    getKey();
                                } else {
                                    isfitst = true;
                                    submit.dissMiss();
                                    Toast.makeText(NewHuoFaBuActivity.this,"请完善宠物属性",Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewHuoFaBuActivity.this,"请填写快递价格",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    isfitst = true;
                    submit.dissMiss();
                    Toast.makeText(NewHuoFaBuActivity.this,"价格不得超过五万",Toast.LENGTH_SHORT).show();
                }
            }else{
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(NewHuoFaBuActivity.this,"请检查输入框内容",Toast.LENGTH_SHORT).show();
            }
        } else {
            isfitst = true;
            submit.dissMiss();
            Toast.makeText(NewHuoFaBuActivity.this,"请确认发布协议",Toast.LENGTH_SHORT).show();
        }

    }
    private void submitData2() {
        // Edit-mode update request. It identifies the pet by pet_id and sends the same form fields
        // as submitData, but no shop_id.
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pet_id", petId);//宠物ID
        // Cover and description keys are attached only when this run uploaded something for them;
        // an empty key leaves that field out of the request.
        if(!image1Key.equals("")){
            params.addBodyParameter("PDCove", image1Key);//封面
        }
        if(!image2Key.equals("")){
            params.addBodyParameter("PDImag", image2Key);//描述图
        }
        // Holds the picked sub-class, the restored stored one, or the category id for "其它".
        params.addBodyParameter("PDClas", subClassifyId);//子分类id

        params.addBodyParameter("PDTitl", PDTitl);//标题
        params.addBodyParameter("PDSePr", PDSePr);//价格
        //宠物属性
        if (!classifyName.equals("其它")){
            params.addBodyParameter("param", param);
        }else{
            params.addBodyParameter("param", "其它");
        }
        params.addBodyParameter("PDCont", PDCont);//描述
        params.addBodyParameter("market_area", sellFanWei);//销售范围
        params.addBodyParameter("dist_price_self", dist_price_self);//快递费
        params.addBodyParameter("dist_price_exp", dist_price_exp);//快递费
        params.addBodyParameter("dist_price_bus", dist_price_bus);//快递费
        params.addBodyParameter("dist_price_air", dist_price_air);//快递费
        params.addBodyParameter("safeguard_day", safeguard_day);//保障期
        // On success, posts HuoChongEvent("ok") on the default EventBus before finishing, so any
        // subscriber can refresh; a server error shows the reply's msg text.
        httpUtils.send(HttpRequest.HttpMethod.POST, UPDATE2, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewHuoFaBuActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new HuoChongEvent("ok"));
                        finish();
                    }else{
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewHuoFaBuActivity.this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                // A network failure resets the guard so the user can press confirm again.
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(NewHuoFaBuActivity.this,msg,Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 验证提交
     */
    private void panDuan() {
        // Create-mode validation. It matches panPet except for two points: a cover (images or a
        // video) is required first, and there is no price cap.
        if (isSelect) {
            // No cover images and no video path stops submission before any field is read.
            if(imagelist1.size() == 0&& videoUri.equals("")){
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(NewHuoFaBuActivity.this,"请上传封面图或者视频",Toast.LENGTH_SHORT).show();
            }else{
                PDTitl = et_title.getText().toString().trim();
                PDSePr = et_price.getText().toString().trim();
                PDCont = et_miaoShu.getText().toString().trim();
                if (!PDTitl.equals("")&&!PDSePr.equals("")&&!PDCont.equals("")) {
                    if (isyun4) {
                        dist_price_self = "1";
                    } else {
                        dist_price_self = "-1";
                    }
                    if (isyun1) {
                        dist_price_exp = et_yun1.getText().toString().trim();
                    } else {
                        dist_price_exp = "-1";
                    }
                    if (isyun2) {
                        dist_price_bus = et_yun2.getText().toString().trim();
                    } else {
                        dist_price_bus = "-1";
                    }
                    if (isyun3) {
                        dist_price_air = et_yun3.getText().toString().trim();
                    } else {
                        dist_price_air = "-1";
                    }
                    if (!dist_price_exp.equals("") && !dist_price_bus.equals("") && !dist_price_air.equals("")) {
                        if (dist_price_self.equals("-1") && dist_price_exp.equals("-1") && dist_price_bus.equals("-1") && dist_price_air.equals("-1")) {
                            isfitst = true;
                            submit.dissMiss();
                            Toast.makeText(NewHuoFaBuActivity.this,"请至少选择一种快递方式",Toast.LENGTH_SHORT).show();

                        } else {//可以进行提交宠物属性
                            // As in edit mode, flag "1" categories go through showSure, while
                            // others with attributes, or "其它", go straight to getKey.
                            if (flag.equals("1")) {
                                if (!param.equals("")) {
                                    isfitst = true;
                                    submit.dissMiss();
                                    showSure();
                                } else {
                                    isfitst = true;
                                    submit.dissMiss();
                                    Toast.makeText(NewHuoFaBuActivity.this,"请完善宠物属性",Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                if(classifyName.equals("其它")){
                                    getKey();
                                }else if (!param.equals("")) {
                                    getKey();
                                } else {
                                    isfitst = true;
                                    submit.dissMiss();
                                    Toast.makeText(NewHuoFaBuActivity.this,"请完善宠物属性",Toast.LENGTH_SHORT).show();
                                }
                            }

                        }
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewHuoFaBuActivity.this,"请填写快递价格",Toast.LENGTH_SHORT).show();
                    }
                }else{
                    isfitst = true;
                    submit.dissMiss();
                    Toast.makeText(NewHuoFaBuActivity.this,"请检查输入框内容",Toast.LENGTH_SHORT).show();
                }
            }

        } else {
            isfitst = true;
            submit.dissMiss();
            Toast.makeText(NewHuoFaBuActivity.this,"请确认发布协议",Toast.LENGTH_SHORT).show();
        }

    }
    private void submitData() {
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // Create request. shop_id comes from the value read in create mode, and PDCove is always
        // sent even when empty.
        params.addBodyParameter("shop_id", shopId);
        // PDCove is the type-prefixed key string built by the cover upload, for example "1|a|b"
        // for two images.
        params.addBodyParameter("PDCove", image1Key);//封面
        params.addBodyParameter("PDClas", subClassifyId);//子分类id
        params.addBodyParameter("PDTitl", PDTitl);//标题
        params.addBodyParameter("PDSePr", PDSePr);//价格
        if (!classifyName.equals("其它")){
            params.addBodyParameter("param", param);
        }else{
            params.addBodyParameter("param", "其它");
        }

        params.addBodyParameter("PDCont", PDCont);//描述
        if(!image2Key.equals("")){
            params.addBodyParameter("PDImag", image2Key);//描述图
        }
        params.addBodyParameter("market_area", sellFanWei);//销售范围

        Log.i("xym", dist_price_self + "___" + dist_price_exp + "___" + dist_price_bus + "___" + dist_price_air);
        params.addBodyParameter("dist_price_self", dist_price_self);//快递费
        params.addBodyParameter("dist_price_exp", dist_price_exp);//快递费
        params.addBodyParameter("dist_price_bus", dist_price_bus);//快递费
        params.addBodyParameter("dist_price_air", dist_price_air);//快递费
        params.addBodyParameter("safeguard_day", safeguard_day);//保障期


        // Success finishes the activity and shows a toast; a server error leaves the form open
        // with the reply's msg text.
        httpUtils.send(HttpRequest.HttpMethod.POST, ADDPET2, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        isfitst = true;
                        submit.dissMiss();
                        finish();
                        Toast.makeText(NewHuoFaBuActivity.this,"发布成功",Toast.LENGTH_SHORT).show();

                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewHuoFaBuActivity.this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(NewHuoFaBuActivity.this, msg, Toast.LENGTH_SHORT).show();

            }
        });
    }
    private void getKey() {
        // Starts the upload chain. Description images go first, and the cover step follows through
        // sendQiNiuImag.
        sendQiNiuImag();
    }
    /**
     * 上传封面
     */
    private  void  sendQiNiuCover() {
        // Fetches a fresh upload token for user_id, then uploads the cover. Ends in submitData or
        // submitData2.
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        Gson gson = new Gson();
                        NewQiNiuTokenBean qiNiuTokenBean = gson.fromJson(responseInfo.result,
                          NewQiNiuTokenBean.class);
                        final String qiniutoken = qiNiuTokenBean.getData().getToken();
                        // A non-empty videoUri selects video mode: the screenshot uploads first,
                        // and its key follows the prefix "2|".
                        if(!videoUri.equals("")){//分上传视频封面
                            image1Key = "2|";
                            // After the screenshot upload succeeds, the same token is reused for
                            // the video upload, keeping the two in order.
                            uploadManager.put(videoScreenshot, null,qiniutoken,
                                    new UpCompletionHandler() {
                                        public void complete(String key, com.qiniu
                                                        .android.http.ResponseInfo info,
                                                JSONObject res) {
                                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                                            if (info.isOK()) {
                                                try {
                                                    String vKey = res.getString("key");
                                                    image1Key = image1Key+vKey;
                                                    sendShiPin(videoUri,qiniutoken);
                                                } catch (JSONException e) {
                                                    e.printStackTrace();
                                                }
                                                Log.i("qiniu", "图片Upload Success");
                                            } else {
                                                isfitst = true;
                                                submit.dissMiss();
                                                Toast.makeText(NewHuoFaBuActivity.this,"图片上传失败",Toast.LENGTH_SHORT).show();
                                                Log.i("qiniu", "图片Upload Fail");
                                            }
                                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                                        }
                                    }, null);
                        }else{//分上传封面图片集合
                            // Image mode starts the key with "1|" and resets the shared cursor
                            // before uploading the covers in sequence.
                            if(imagelist1.size() > 0){
                                image1Key = "1|";
                                datailNum = -1;
                              getTopImage(qiniutoken);
                            }else{
                                // With neither a video nor cover images, the chain goes straight
                                // to submitData2, and image1Key keeps its previous value.
                                submitData2();
                            }
                        }
                    }else{
                        // A token reply without success stops the chain and re-enables confirm.
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewHuoFaBuActivity.this, "图片视频上传失败", Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(NewHuoFaBuActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 上传视频
     * @param uploadFilePath
     */
    private  void sendShiPin(String uploadFilePath,String qiniutoken) {

        // Uploads the compressed video and appends "|" plus its key. For example, "2|s" becomes
        // "2|s|v", giving prefix, screenshot key and video key.
        uploadManager.put(uploadFilePath, null,qiniutoken,
                new UpCompletionHandler() {
                    public void complete(String key, com.qiniu
                                    .android.http.ResponseInfo info,
                            JSONObject res) {
                        //res包含hash、key等信息，具体字段取决于上传策略的设置
                        if (info.isOK()) {
                            try {
                                String vKey = res.getString("key");
                                image1Key = image1Key+"|"+ vKey;
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // After the video upload, a non-empty petId sends the update request;
                            // otherwise the add request is sent.
                            if (!petId.equals("")&&petId!=null){
                                submitData2();
                            }else{
                                submitData();
                            }
                            Log.i("qiniu", "视频Upload Success");
                        } else {
                            // A failed video upload keeps the screenshot key in image1Key; the
                            // next run rebuilds it from "2|".
                            isfitst = true;
                            submit.dissMiss();
                            Toast.makeText(NewHuoFaBuActivity.this,"视频上传失败",Toast.LENGTH_SHORT).show();
                            Log.i("qiniu", "视频Upload Fail");


                        }
                        Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);
                    }
                }, null);

    }

    private  void    sendQiNiuImag() {
        // Fetches the first upload token, clears image2Key so a retry does not append to old keys,
        // and then either uploads the description images or moves on to the cover.
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        Gson gson = new Gson();
                        NewQiNiuTokenBean qiNiuTokenBean = gson.fromJson(responseInfo.result,
                                NewQiNiuTokenBean.class);
                        final String qiniutoken = qiNiuTokenBean.getData().getToken();
                        image2Key = "";
                        // With no description images, image2Key stays empty and the cover step
                        // runs at once.
                        if(imagelist2.size()>0){
                            datailNum = -1;
                            getDatailImage(qiniutoken);
                        }else{
                            sendQiNiuCover();
                        }

                    }else{
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewHuoFaBuActivity.this, "图片视频上传失败", Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(NewHuoFaBuActivity.this,msg,Toast.LENGTH_SHORT).show();

            }
        });

    }
    private void getTopImage(final String qiniutoken) {
        // Recursive sequential upload of the covers. Each successful upload calls this again with
        // the cursor advanced. Trace for three images: index 0 and index 1 append key plus "|",
        // index 2 appends its key alone, and index 3 ends the chain, giving "1|a|b|c".
        datailNum++;
        if (datailNum<imagelist1.size() - 1) {
            String newpic1;
            String picpath1 = imagelist1.get(datailNum);
            // Each image is compressed through ImgCompressUtils with arguments 800, 800, 80 before
            // upload, and the path it returns is the one uploaded.
            newpic1 = ImgCompressUtils.compressImg(picpath1, 800, 800, 80);
            uploadManager.put(newpic1, null, qiniutoken,
                    new UpCompletionHandler() {
                        public void complete(String key, com.qiniu
                                        .android.http.ResponseInfo info,
                                JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                try {
                                    String imgKey = res.getString("key");
                                    // Intermediate keys carry a trailing "|", so the last one can
                                    // be appended bare.
                                    image1Key = image1Key+imgKey+"|";
                                   getTopImage(qiniutoken);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.i("qiniu", "图片Upload Success");
                            } else {
                                isfitst = true;
                                submit.dissMiss();
                                Toast.makeText(NewHuoFaBuActivity.this,"图片上传失败",Toast.LENGTH_SHORT).show();
                                Log.i("qiniu", "图片Upload Fail");
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);

                        }
                    }, null);



        }else if(datailNum ==  imagelist1.size() - 1){
            // The last image skips the separator. Its success callback still recurses once more,
            // which reaches the final branch.
            String newpic1;
            String picpath1 = imagelist1.get(datailNum);
            newpic1 = ImgCompressUtils.compressImg(picpath1, 800, 800, 80);
            uploadManager.put(newpic1, null, qiniutoken,
                    new UpCompletionHandler() {
                        public void complete(String key, com.qiniu
                                        .android.http.ResponseInfo info,
                                JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                try {
                                    String imgKey = res.getString("key");
                                    image1Key = image1Key+imgKey;
                                    getTopImage(qiniutoken);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.i("qiniu", "图片Upload Success");
                            } else {
                                isfitst = true;
                                submit.dissMiss();
                                Toast.makeText(NewHuoFaBuActivity.this,"图片上传失败",Toast.LENGTH_SHORT).show();
                                Log.i("qiniu", "图片Upload Fail");
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);

                        }
                    }, null);
        }else{
            // Once past the last image, the cover keys are complete and the matching add or update
            // request is sent.
            if (!petId.equals("")&&petId!=null){
                submitData2();
            }else{
                submitData();
            }

        }


    }
    private void getDatailImage(final String qiniutoken) {
        // Same scheme as getTopImage for the description images, with no type prefix: two images
        // yield "a|b". When the cursor passes the last image, the chain moves on to the cover
        // upload.
        datailNum++;
        if (datailNum<imagelist2.size() - 1) {
            String newpic1;
            String picpath1 = imagelist2.get(datailNum);
            newpic1 = ImgCompressUtils.compressImg(picpath1, 800, 800, 80);
            uploadManager.put(newpic1, null, qiniutoken,
                    new UpCompletionHandler() {
                        public void complete(String key, com.qiniu
                                        .android.http.ResponseInfo info,
                                JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                try {
                                    String imgKey = res.getString("key");
                                    image2Key = image2Key+imgKey+"|";
                                    getDatailImage(qiniutoken);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.i("qiniu", "图片Upload Success");
                            } else {
                                isfitst = true;
                                submit.dissMiss();
                                Toast.makeText(NewHuoFaBuActivity.this,"图片上传失败",Toast.LENGTH_SHORT).show();
                                Log.i("qiniu", "图片Upload Fail");
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);

                        }
                    }, null);



        }else if(datailNum ==  imagelist2.size() - 1){
            String newpic1;
            String picpath2 = imagelist2.get(datailNum);
            newpic1 = ImgCompressUtils.compressImg(picpath2, 800, 800, 80);
            Log.i("data1", picpath2 + "___" + newpic1);
            uploadManager.put(newpic1, null, qiniutoken,
                    new UpCompletionHandler() {
                        public void complete(String key, com.qiniu
                                        .android.http.ResponseInfo info,
                                JSONObject res) {
                            //res包含hash、key等信息，具体字段取决于上传策略的设置
                            if (info.isOK()) {
                                try {
                                    String imgKey = res.getString("key");
                                    image2Key = image2Key+imgKey;
                                    getDatailImage(qiniutoken);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                Log.i("qiniu", "图片Upload Success");
                            } else {
                                isfitst = true;
                                submit.dissMiss();
                                Toast.makeText(NewHuoFaBuActivity.this,"图片上传失败",Toast.LENGTH_SHORT).show();
                                Log.i("qiniu", "图片Upload Fail");
                            }
                            Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + res);

                        }
                    }, null);
        }else{
            // The description keys are final at this point, and sendQiNiuCover fetches its own
            // token.
            sendQiNiuCover();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on the requetcode field set before each launch. A result carries data only when
        // the launched screen returned some, so every branch checks data for null first.
        switch (requetcode){
            case 200:
               // The sub-class picker returns subName and subId, which become the sub-class sent
               // as PDClas.
               if(data !=null){
                    subClassifyName = data.getStringExtra("subName");
                    subClassifyId = data.getStringExtra("subId");

                    tv_subClassifyName.setText(subClassifyName);
                }
                break;
            case 1001://录制视频
                if(data!=null){
                    String videopath = data.getStringExtra("videopath");
                    Log.e("videoUri",videopath);
                    // Recordings shorter than 3000, as measured by VideoRecordUtils.getTime, are
                    // refused; longer ones become videoUri and go to compression.
                    int tiem = Integer.parseInt(VideoRecordUtils.getTime(videopath));
                    if(tiem >= 3000){
                        videoUri = videopath;
                        vodeoYaSuo();
                    }else{
                        Toast.makeText(this,"视频过短",Toast.LENGTH_SHORT).show();
                    }
                }

                break;
            case 203://上传图片
                if(data!=null){
                    iv_playVideo.setVisibility(View.GONE);
                    // The picker's list replaces the covers, and the first entry becomes the
                    // thumbnail. Clearing the three video fields switches the cover back to image
                    // mode, so the first entry must exist.
                    imagelist1 = data.getStringArrayListExtra("photo");
                    Log.e("size",imagelist1.size()+"");
                    Glide.with(NewHuoFaBuActivity.this).load(imagelist1.get(0)).into(iv_topImage);
                    iv_topImage1.setVisibility(View.GONE);
                     tv_top1.setVisibility(View.GONE);
                    iv_topImage2.setVisibility(View.VISIBLE);
                    tv_top2.setVisibility(View.VISIBLE);
                    tv_top2.setText("你已经上传"+imagelist1.size()+"张");
                    videoUri = "";
                    playvideo = "";
                    videoScreenshot = "";
                }
                break;
            case 204://上传图片
                if(data!=null) {
                    iv_playVideo.setVisibility(View.GONE);
                    // Handled the same way as 203: the new covers replace any video.
                    imagelist1 = data.getStringArrayListExtra("photo");
                    String img1 = imagelist1.get(0);

                    Glide.with(NewHuoFaBuActivity.this).load(img1).into(iv_topImage);
                    iv_topImage1.setVisibility(View.GONE);
                    tv_top1.setVisibility(View.GONE);
                    iv_topImage2.setVisibility(View.VISIBLE);
                    tv_top2.setVisibility(View.VISIBLE);
                    tv_top2.setText("你已经上传" + imagelist1.size() + "张");
                    videoUri = "";
                    playvideo = "";
                    videoScreenshot = "";
                }
                break;
            case 205://上传描述图

                if(data != null){
                    // The picker result becomes the new description list, and a fresh adapter
                    // shows it.
                    imagelist2 = data.getStringArrayListExtra("photo");
                    newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(NewHuoFaBuActivity.this,
                            imagelist2,0);
                    chongPicture.setAdapter(newHuoFaListPiactureAdapter);

                }
                break;
            case 208://本地视频
                if(data != null) {
                    // The local-video screen returns its path under "data"; compression then
                    // replaces the path with the compressed output.
                    String s = data.getStringExtra("data");
                    Log.e("bendishipin", data.getStringExtra("data"));
                    videoUri = s;
                    vodeoYaSuo();
                }
                break;


        }
    }

    /**
     * 视频压缩
     */
    private void vodeoYaSuo() {
        // Compresses videoUri into a new file at half the screen size. For example, a 1080x1920
        // screen gives "540x960", with orientation read from the source.
        configuration = new Configuration();
        configuration.inputPath = videoUri;
        configuration.outputPath = FileUtil.createVideoFile();
        configuration.isLandscape = VideoRecordUtils.isLandscape(videoUri);//获取视频方向
        configuration.resolution = (screenWidth / 2) + "x" + (screenHeigh / 2);
        VideoCompressUtil.compressExe(NewHuoFaBuActivity.this, configuration, new VideoCompressUtil.OnCompressListener() {
            @Override
            public void onProgress(int percentage) {
                // Every progress tick calls showProgress, which reuses a single dialog, so
                // repeated calls only refresh the message.
                showProgress("", "压缩中...", -1);
            }

            @Override
            public void onSuccess() {
                // On success the compressed file becomes both the upload and playback path. Its
                // extracted frame becomes the screenshot and thumbnail, and clearing imagelist1
                // puts the cover in video mode.
                videoUri = configuration.outputPath;
                playvideo = videoUri;
                videoScreenshot = VideoImageToLocal.getPicture(NewHuoFaBuActivity.this,configuration.outputPath);
                Glide.with(NewHuoFaBuActivity.this).load(videoScreenshot).into(iv_topImage);
                iv_playVideo.setVisibility(View.VISIBLE);
                tv_top1.setVisibility(View.GONE);
                iv_topImage1.setVisibility(View.GONE);
                iv_topImage2.setVisibility(View.VISIBLE);
                imagelist1.clear();
                hideProgress();
            }

            @Override
            public void onFail() {
                // On failure the progress dialog is only hidden.
                hideProgress();
            }
        });


    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view bindings when the activity ends.
        ButterKnife.unbind(this);
    }

    private void showSure() {
        // Release dialog, shown only on the flag "1" path. Two icons act as a single switch over
        // isSelecta, and confirm picks safeguard_day and starts the upload.
        View inflate = View.inflate(NewHuoFaBuActivity.this, R.layout.pop_last_release, null);
        dialog = new Dialog(NewHuoFaBuActivity.this,R.style.dialog);
        dialog.setContentView(inflate);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        ImageView iv_dismiss = (ImageView) inflate.findViewById(R.id.iv_dismiss);
        ImageView iv_geRen = (ImageView) inflate.findViewById(R.id.iv_geRen);
        ImageView iv_shangJia = (ImageView) inflate.findViewById(R.id.iv_shangJia);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);
        //关闭弹框按钮
        iv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing without confirming restores the default choice. The guard was already
                // reset before the dialog opened, so confirm can be pressed again.
                dialog.dismiss();
                isSelecta= true;
            }
        });
        //个人出售
        iv_geRen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each icon flips the shared choice whichever one is tapped, and the two images
                // always show opposite states.
                if (isSelecta) {
                    iv_geRen.setImageResource(R.mipmap.release_type_no_check);
                    iv_shangJia.setImageResource(R.mipmap.release_type_yes_check);
                    isSelecta = false;
                } else {
                    iv_geRen.setImageResource(R.mipmap.release_type_yes_check);
                    iv_shangJia.setImageResource(R.mipmap.release_type_no_check);
                    isSelecta = true;
                }

            }
        });
        //商家出售
        iv_shangJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (isSelecta) {
                    iv_shangJia.setImageResource(R.mipmap.release_type_yes_check);
                    iv_geRen.setImageResource(R.mipmap.release_type_no_check);
                    isSelecta = false;
                } else {
                    iv_shangJia.setImageResource(R.mipmap.release_type_no_check);
                    iv_geRen.setImageResource(R.mipmap.release_type_yes_check);
                    isSelecta = true;
                }
            }
        });
        //提交发布
        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The iv_geRen choice sets safeguard_day "30" and runs the full upload chain in
                // both modes.
                if (isSelecta) {
                    iv_geRen.setImageResource(R.mipmap.ico_dui1);
                    safeguard_day = "30";
                    dialog.dismiss();
                    if(petId.equals("")){
                        submit.showDialog();
                        getKey();
                    }else{
                        submit.showDialog();
                        getKey();

                    }
                    // Resetting the choice means the next time the dialog opens it starts on
                    // iv_geRen again.
                    isSelecta = true;
                } else {
                    // The iv_shangJia choice sets "8"; in edit mode it calls submitData2 directly
                    // without running any uploads.
                    iv_shangJia.setImageResource(R.mipmap.ico_dui1);
                    dialog.dismiss();
                    safeguard_day = "8";
                    if(petId.equals("")){
                        submit.showDialog();
                        getKey();
                    }else{
                        submit.showDialog();
                        submitData2();
                    }

                    isSelecta = true;
                }
            }
        });

    }
    @Override
    public void SendMessageValue(String strValue) {
        // Stores the attribute string that the validation and request methods read.
        param = strValue;
        Log.e("strValue", strValue);
    }
    /**
     * 上传视频和图片
     */
    private void showSelectDialog(){
        // Bottom sheet for choosing the cover source. It is placed with x 0 and y half the screen
        // height (for example 960 on a 1920-pixel screen), and tapping outside does not close it.
        final View inflate = View.inflate(NewHuoFaBuActivity.this, R.layout.n_dialog_video_photo, null);
        TextView tv_luzhi = (TextView) inflate.findViewById(R.id.tv_luzhi);
        TextView tv_bendi = (TextView) inflate.findViewById(R.id.tv_bendi);
        TextView tv_photo = (TextView) inflate.findViewById(R.id.tv_photo);
        TextView tv_dismiss = (TextView) inflate.findViewById(R.id.tv_dissmiss1);
        dialogVideo = new Dialog(NewHuoFaBuActivity.this, R.style.dialog1);
        dialogVideo.setContentView(inflate);
        //获取dialog弹框布局属性
        WindowManager.LayoutParams attributes1 = dialogVideo.getWindow().getAttributes();
        //获得屏幕尺寸
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        int dialogHeight = screenHeight;//对话框高度为屏幕高度

        attributes1.x = 0;//对话框从屏幕中部开始显示
        attributes1.y = dialogHeight / 2;
        dialogVideo.onWindowAttributesChanged(attributes1);
        Window             dialog_window        = dialogVideo.getWindow();
        dialog_window.setBackgroundDrawable(new BitmapDrawable());
        dialog_window.setWindowAnimations(android.R.style.Animation_InputMethod);
        //设置点击空白处不能取消dialog
        dialogVideo.setCanceledOnTouchOutside(false);
        // The sheet is shown before the listeners are attached; each option dismisses it after
        // starting its action.
        dialogVideo.show();
        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVideo.dismiss();
            }
        });
        tv_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //上传图片
                Intent intent = new Intent(NewHuoFaBuActivity.this,
                        NewSubmitManyPhotoActivity.class);
                // Photos open the multi-photo picker (limit 5, code 203) with the current covers
                // preselected.
                requetcode = 203;
                intent.putExtra("maxNum",5);
                intent.putExtra("request", requetcode);
                intent.putStringArrayListExtra("imagelist1", imagelist1);
                startActivityForResult(intent, requetcode);
                dialogVideo.dismiss();
            }
        });
        tv_luzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Recording first sets code 207; skipToVideoTaker replaces it with 1001 once
                // permission is confirmed.
                requetcode = 207;
                //录制
                taskRequiresPermission();
                dialogVideo.dismiss();
            }
        });
        tv_bendi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking a local video uses code 208, and the screen receives that code as an
                // extra.
                requetcode = 208;
                Intent intent = new Intent(NewHuoFaBuActivity.this,
                        BenDiShiPinActivity.class);
                intent.putExtra("requestCode", requetcode);
                startActivityForResult(intent, requetcode);
                dialogVideo.dismiss();

            }
        });


    }
    /**
     * 权限判断
     */
    private void taskRequiresPermission() {
        // Camera, external storage read and audio record must all be granted before recording
        // starts; otherwise permission is requested.
        int checkCameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);

        int checkStoragePermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);


        int checkRECORDAudioPermission = ContextCompat.checkSelfPermission
                (this,Manifest.permission.RECORD_AUDIO);
        if (checkCameraPermission == PackageManager.PERMISSION_GRANTED
                && checkStoragePermission == PackageManager.PERMISSION_GRANTED
                && checkRECORDAudioPermission == PackageManager.PERMISSION_GRANTED) {//已经有录制权限
            skipToVideoTaker();

        } else {
            boolean shouldShowRationale = ActivityCompat
                    .shouldShowRequestPermissionRationale(this,
                            Manifest.permission.CAMERA);
            // Only the camera rationale is checked. When it applies, an explanation dialog runs
            // the request on continue; otherwise the request is made at once.
            if (shouldShowRationale) {//非第一次申请录制视频权限
                View inflate = View.inflate(NewHuoFaBuActivity.this, R.layout.n_video_quanxian_dialog, null);
               dialog1 = new Dialog(NewHuoFaBuActivity.this,R.style.dialog);
                TextView tv_continue = (TextView) inflate.findViewById(R.id.tv_continue);
                TextView tv_back = (TextView) inflate.findViewById(R.id.tv_back);
                TextView tv_cure = (TextView) inflate.findViewById(R.id.tv_cure);
                TextView tv_content = (TextView) inflate.findViewById(R.id.tv_content);
                tv_cure.getPaint().setFakeBoldText(true);//加粗

                dialog1.setContentView(inflate);
                dialog1.setCanceledOnTouchOutside(false);
                Window window = dialog1.getWindow();
                window.setBackgroundDrawable(new BitmapDrawable());
                dialog1.show();
                tv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                tv_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        PermissionUtil.requestPermissionForCamera(NewHuoFaBuActivity.this);
                        dialog1.dismiss();
                    }
                });


            } else {//第一次申请录制视频权限
                PermissionUtil.requestPermissionForCamera(this);
            }
        }
    }
    /**
     * 已经获取录制权限,启动录制视频界面
     */
    private void skipToVideoTaker() {
        // Sets 1001 before launching so onActivityResult handles the recorded file path.
        requetcode = 1001;
        Intent VideoRecorderIntent = new Intent(this, VideoRecorderActivity.class);
        startActivityForResult(VideoRecorderIntent, requetcode);
    }
    /**
     * Show the progress dialog
     *
     * @param title
     * @param message
     * @param theme
     */

    private void showProgress(String title, String message, int theme) {

        // The dialog is created once, non-cancelable and indeterminate, and later calls reuse it.
        // A theme of 0 or less selects the default constructor, as the -1 from vodeoYaSuo does.
        if (mProgressDialog == null) {

            if (theme > 0) {

                mProgressDialog = new ProgressDialog(this, theme);

            } else {

                mProgressDialog = new ProgressDialog(this);

            }
            mProgressDialog.setProgressStyle
                    (ProgressDialog.STYLE_SPINNER);// 设置进度条的形式为圆形转动的进度条
            mProgressDialog.requestWindowFeature(Window
                    .FEATURE_NO_TITLE);// 不显示标题栏
            mProgressDialog
                    .setCanceledOnTouchOutside(false);
            // 设置在点击Dialog外是否取消Dialog进度条
            mProgressDialog.setCancelable(false);
            // 进度条是否不明确
            mProgressDialog.setIndeterminate(true);

        }

        // A title is applied only when non-empty; the message is refreshed on every call.
        if (!StringUtils.isEmpty(title)) {

            mProgressDialog.setTitle(title);

        }
        // 设置要显示的信息
        mProgressDialog.setMessage(message);
        mProgressDialog.show();

    }
    /**
     * hide the progress dialog
     */
    private void hideProgress() {

        // Safe to call before any progress dialog has been created.
        if (mProgressDialog != null) {

            mProgressDialog.dismiss();

        }

    }
}
