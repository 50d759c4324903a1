/*
 * Screen for publishing a new pet-share listing, or editing one when the isUpdate extra is true.
 * Create mode loads top-level classes, then subclasses and attribute rows. Edit mode first loads
 * the saved listing, fills the form and then runs the same class loading with the saved ids.
 * Photos, or a recorded or picked video that is then compressed, are collected in imagelist2 and
 * videoUri. On submit the form is validated, storage tokens are fetched and files are uploaded one
 * at a time through chained callbacks that build key strings, and finally the add or update
 * request is posted.
 */
package com.melravel.melravel.ui.activity.share;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.NewHuoClassifyBean;
import com.melravel.melravel.bean.NewQiNiuTokenBean;
import com.melravel.melravel.bean.PetClassBean;
import com.melravel.melravel.bean.SharePetDetailsBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.localvideo.BenDiShiPinActivity;
import com.melravel.melravel.localvideo.VideoCompressUtil;
import com.melravel.melravel.localvideo.VideoRecordUtils;
import com.melravel.melravel.localvideo.recordvideo.Configuration;
import com.melravel.melravel.localvideo.recordvideo.PermissionUtil;
import com.melravel.melravel.localvideo.recordvideo.VideoRecorderActivity;
import com.melravel.melravel.presenter.CallBackParam;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.HuoFaRule;
import com.melravel.melravel.ui.activity.NewHuoSubClassifyActivity;
import com.melravel.melravel.ui.activity.NewSubmitManyPhotoActivity;
import com.melravel.melravel.ui.adapter.NewHuoClassifyAdapter;
import com.melravel.melravel.ui.adapter.NewHuoFaListPictureAdapter;
import com.melravel.melravel.ui.adapter.SharePostedListViewAdapter;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;
import com.melravel.melravel.util.AddressUtil1;
import com.melravel.melravel.util.CashierInputFilter;
import com.melravel.melravel.util.DateUtils;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;
import com.melravel.melravel.util.SubmitUtil;
import com.melravel.melravel.util.VideoImageToLocal;
import com.melravel.melravel.util.loadimage.DownImageUtil;
import com.melravel.melravel.util.loadimage.ImageCallBack;
import com.zero.smallvideorecord.LocalMediaCompress;
import com.zero.smallvideorecord.model.AutoVBRMode;
import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class SharePostedActivity extends BaseActivity implements CallBackParam, AMapLocationListener {

    /**
     * Endpoints for the POST requests below: class list, subclasses of one class, create listing,
     * load listing for editing, and update listing.
     */
    public String HUOCJASSIFY = "https://api.sample.example/beta//Shops/petClassifyList";
    public String SONCLASSIFY = "https://api.sample.example/beta//Shops/petSubClassify";
    public String ShareAdd = "https://api.sample.example/beta//Shops/shareAdd";
    public String ShareEdit = "https://api.sample.example/beta//Shops/shareEdit";
    public String ShareUpdate = "https://api.sample.example/beta//Shops/shareUpdate";
    public Date birthday;
    @Bind(R.id.chongPicture)
    GridView chongPicture;
    @Bind(R.id.pet_class_grid)
    GridView petClassGrid;
    @Bind(R.id.pet_attribute_lv)
    ListView petAttributeLv;
    @Bind(R.id.pet_kind)
    TextView petKind;
    @Bind(R.id.share_area)
    TextView shareArea;
    @Bind(R.id.share_end_time)
    TextView shareEndTime;
    @Bind(R.id.share_start_time)
    TextView shareStartTime;
    @Bind(R.id.et_title)
    TextView etTitle;
    @Bind(R.id.et_describe)
    TextView etDescribe;
    @Bind(R.id.yhzt)
    CheckBox yhzt;
    @Bind(R.id.scsm)
    CheckBox scsm;
    @Bind(R.id.share_price)
    TextView sharePrice;
    @Bind(R.id.pet_price)
    TextView petPrice;
    @Bind(R.id.img_select)
    ImageView imgSelect;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    private Configuration configuration;
    private int screenWidth;
    private int screenHeigh;
    private NewHuoFaListPictureAdapter newHuoFaListPiactureAdapter;
    /**
     * Request code of the activity last launched for a result. onActivityResult switches on this
     * field, not on its requestCode argument, so each launcher sets it just before starting the
     * activity.
     */
    private int requetcode = 1;
    /**
     * Local file paths to upload. Photo-picker results replace the list outright, video
     * compression reduces it to the single screenshot, and in edit mode the download callback
     * appends local copies of the saved images.
     */
    private ArrayList<String> imagelist2 = new ArrayList<>();
    private HttpUtils httpUtils;
    private UploadManager uploadManager;
    private boolean isfitst = true;
    /**
     * Token endpoint. sendQiNiuImag and sendQiNiuCover each post userId here and hand the returned
     * token to UploadManager.put.
     */
    private String QiNiuTOKEN = "https://api.sample.example/beta//Common/getQiniuToken";
    private UserInfo.User user;
    private String userId;
    public String videoUri = "";
    /**
     * Local thumbnail taken from the compressed video. sendQiNiuCover uploads it as the cover
     * before the video itself.
     */
    private String videoScreenshot = "";
    private SubmitUtil submit;
    /**
     * Keys of the detail uploads joined with "|", for example "k0|k1". Built by getDatailImage and
     * reset in sendQiNiuImag.
     */
    private String image2Key = "";
    /**
     * Value sent as the images parameter. It holds image keys joined with "," from getTopImage, or
     * "coverKey,videoKey" from the video path. In edit mode getPetDetail presets it from the saved
     * URLs.
     */
    private String image1Key = "";
    /**
     * Sent as type: 1 for images, 2 for video. sendQiNiuCover sets it before uploading, and
     * getPetDetail sets 2 for a saved video listing.
     */
    private int mediatype = 1;
    /**
     * Sent as dist_type. It is recomputed from the two delivery checkboxes on each submit tap: 1,
     * 2, or 3 when both are checked.
     */
    private int givePetType = 1;
    /**
     * Coordinates sent with the listing. They come first from the one-shot location fix and are
     * later overwritten by geocoding the chosen area.
     */
    private double lat;
    private double lon;
    /**
     * Shared cursor into imagelist2 for both recursive upload chains. Each step increments it
     * before indexing, so it is reset to -1 to make the first step use index 0.
     */
    private int datailNum = -1;
    /**
     * Top-level classes whose flag is "1", in server order. The first one is the default class in
     * create mode.
     */
    private List<NewHuoClassifyBean.DataBean> bigClassifylist = new ArrayList<>();
    /**
     * Agreement toggle. It starts accepted, flips on each tap of imgSelect, and submit refuses
     * while it is false.
     */
    private boolean isSelect = true;
    private boolean isUpdate;
    private String petId;
    /**
     * Saved parent class id, subclass id and delivery type of the listing being edited.
     * getClassify and getChildClass read them in edit mode, so getPetDetail assigns them before
     * calling getClassify(true).
     */
    String updatePid;
    String updateId;
    String updateDistType;
    /**
     * Currently selected top-level class id. It is passed as classifyId to the subclass picker.
     */
    private String subClassId;
    /**
     * Subclass id sent as classify_id. It defaults to the first returned subclass and is replaced
     * by the saved id in edit mode or by the picker's subId.
     */
    private String smallClassId;
    /**
     * Attributes serialized by getPetAttribute as "name:value|" pairs.
     */
    private String petAttributeStr = "";
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private ProgressDialog mProgressDialog;
    private String currentCity;
    /**
     * Remote image URLs of the listing in edit mode. It stays null until getPetDetail succeeds,
     * and for a video listing it holds only the cover URL.
     */
    private ArrayList<String> updateimagelist;
    /**
     * Saved attribute values of the edited listing. They are handed to the attribute list adapter
     * together with the server's parameter rows.
     */
    List<SharePetDetailsBean.DataBean.AttributeBean> spdas;
    /**
     * Start and end dates of the loaded listing, formatted yyyy-MM-dd and passed to getDatePop.
     * Both stay empty in create mode.
     */
    String startTimeText = "";
    String endTimeText = "";
    private String shopId;
    private Dialog dialog1;
    private Dialog dialogVideo;
    /**
     * Media marker. It is "2" while an edit-mode video that is already uploaded is kept. Choosing
     * a new video or removing media sets "1", and only then does sendQiNiuCover upload the local
     * video.
     */
    String rType = "1";


    @Override
    protected void initView() {
        // Called through the base activity; getLayoutId supplies the layout, and binding follows.
        super.initView();
        // Must run before any @Bind field is used below.
        ButterKnife.bind(this);
        // Registering also delivers any pending sticky PayEvents at once. That handler uses
        // chongPicture and imagelist2, which are ready by this point.
        EventBus.getDefault().register(this);
        VideoCompressUtil.compressInit(this);
        // One CashierInputFilter array is shared by both price fields, so petPrice and sharePrice
        // accept input under the same rules.
        InputFilter[] filter2 = new InputFilter[]{new CashierInputFilter()};
        petPrice.setFilters(filter2);
        sharePrice.setFilters(filter2);
        // The cached user is read from preferences. userId goes with token requests and the create
        // request.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        userId = user.getUser_id();
        submit = new SubmitUtil(SharePostedActivity.this);

        // Starts a single location fix. onLocationChanged stores lat/lon and fills shareArea only
        // if it is still empty.
        getCity();
        newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(SharePostedActivity.this, imagelist2, 1);
        chongPicture.setAdapter(newHuoFaListPiactureAdapter);


        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeigh = dm.heightPixels;
        uploadManager = new UploadManager();
        // A tap on a grid cell opens the photo/video chooser only while no video is attached. With
        // a video, taps do nothing until the media is removed.
        chongPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if ("".equals(videoUri)) {
                    showSelectDialog();
                }
            }
        });
        // Chooses between create and edit mode. Create mode reads shopId and loads classes at
        // once. Edit mode delays class loading until getPetDetail has the saved ids.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        if (!isUpdate) {
            shopId = getIntent().getStringExtra("shopId");
            getClassify(isUpdate);
        } else {
            //修改
            petId = getIntent().getStringExtra("pet_id");
            getPetDetail();
        }

    }

    /**
     * Sticky handler for removing one media item; the message is its index. A non-numeric message
     * throws inside the try and leaves everything unchanged, including videoUri.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(PayEvents event) {
        try {
            int position = Integer.parseInt(event.getMsg());
            // Removes from the local list only when position is a valid index. For example, size 3
            // allows position 0..2. Other indexes go to the remote edit-mode list.
            if (imagelist2.size() >= (position + 1)) {
                imagelist2.remove(position);
                newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(SharePostedActivity.this, imagelist2, 1);
                chongPicture.setAdapter(newHuoFaListPiactureAdapter);
            } else {
                // Edit-mode fallback. It removes from the remote URL list, which the grid shows
                // until new media is chosen.
                if (updateimagelist.size() > 0) {
                    updateimagelist.remove(position);
                    newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(SharePostedActivity.this, updateimagelist, 1);
                    chongPicture.setAdapter(newHuoFaListPiactureAdapter);
                }
            }
            // Any removal detaches the video and marks media as new. The next grid tap then
            // reopens the chooser, and a later video gets uploaded.
            videoUri = "";
            rType = "1";

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @OnClick({R.id.pet_kind, R.id.img_left, R.id.share_area, R.id.share_start_time, R.id.share_end_time,
            R.id.tv_argument, R.id.tv_sure, R.id.pet_kind_img, R.id.img_select})
    public void onClick(View view) {
        // One handler for all nine clickable views listed in @OnClick, dispatched by view id.
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;

            case R.id.img_select:
                // Flips the agreement flag and shows it on both the tick image and the submit
                // button's colour.
                if (isSelect == true) {
                    imgSelect.setImageResource(R.mipmap.ico_cuo);
                    isSelect = false;
                    tv_sure.setBackgroundColor(getResources().getColor(R.color.new_master_sure_no));

                } else {
                    imgSelect.setImageResource(R.mipmap.ico_dui1);
                    isSelect = true;
                    tv_sure.setBackgroundColor(getResources().getColor(R.color.new_master_two_yes));
                }
                break;

            // The label and its icon behave the same. Both open the subclass picker for
            // subClassId, and the result arrives in case 200 of onActivityResult.
            case R.id.pet_kind:
                Intent intent2 = new Intent(SharePostedActivity.this, NewHuoSubClassifyActivity.class);
                requetcode = 200;
                intent2.putExtra("classifyId", subClassId);
                startActivityForResult(intent2, requetcode);

                break;

            case R.id.pet_kind_img:
                Intent intent3 = new Intent(SharePostedActivity.this, NewHuoSubClassifyActivity.class);
                requetcode = 200;
                intent3.putExtra("classifyId", subClassId);
                startActivityForResult(intent3, requetcode);
                break;

            case R.id.share_area:
                // Writes the chosen region into shareArea joined with ",". The RefreshDataEvent
                // handler splits on that same separator.
                AddressUtil1.showSelectDialog(SharePostedActivity.this, shareArea, false, ",");
                break;

            case R.id.share_start_time:
                // Both date fields use the same picker helper. Only the target TextView differs,
                // and both saved dates are passed along.
                getDatePop(shareStartTime, startTimeText, endTimeText, isUpdate, format, birthday);
                break;

            case R.id.share_end_time:
                getDatePop(shareEndTime, startTimeText, endTimeText, isUpdate, format, birthday);
                break;

            case R.id.tv_argument:
                startActivity(new Intent(SharePostedActivity.this, HuoFaRule.class));
                break;

            case R.id.tv_sure:
                // The three checks run in order, so the last one wins. The first box alone gives
                // 1, the second alone gives 2, and both give 3. With neither checked the old value
                // stays, but the delivery check below rejects that case.
                if (yhzt.isChecked()) {
                    givePetType = 1;
                }
                if (scsm.isChecked()) {
                    givePetType = 2;
                }
                if (scsm.isChecked() && yhzt.isChecked()) {
                    givePetType = 3;
                }
                // Validation runs top to bottom and stops at the first failure with a toast, so
                // nothing is uploaded until every check passes.
                if (!isSelect) {
                    Toast.makeText(SharePostedActivity.this, "请确认发布协议", Toast.LENGTH_LONG).show();
                    return;
                }
                if (TextUtils.isEmpty(etTitle.getText().toString())) {
                    Toast.makeText(SharePostedActivity.this, "请填写标题", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (TextUtils.isEmpty(etDescribe.getText().toString())) {
                    Toast.makeText(SharePostedActivity.this, "请填写描述", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Either a video or at least one local path is required. In edit mode imagelist2
                // holds only the copies that DownImageUtil has already reported back.
                if (videoUri.equals("") && imagelist2.size() == 0) {
                    Toast.makeText(SharePostedActivity.this, "请上传图片或视频", Toast.LENGTH_SHORT).show();
                    return;

                }
                // getPetKind returns "" when no class radio button among the grid's children is
                // checked.
                if (TextUtils.isEmpty(getPetKind())) {
                    Toast.makeText(SharePostedActivity.this, "没有宠物类型", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(petKind.getText().toString())) {
                    Toast.makeText(SharePostedActivity.this, "没有宠物种类", Toast.LENGTH_SHORT).show();
                    return;
                }
                // getPetAttribute returns false, after its own toast, when a visible time or text
                // field is empty. Unchecked choice rows add nothing, so an all-empty result is
                // caught by the next check.
                if (getPetAttribute()) {
                    if (TextUtils.isEmpty(petAttributeStr)) {
                        Toast.makeText(SharePostedActivity.this, "请检查宠物属性是否选择完整", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!scsm.isChecked() && !yhzt.isChecked()) {
                        Toast.makeText(SharePostedActivity.this, "配送方式不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(shareStartTime.getText().toString()) || TextUtils.isEmpty(shareEndTime.getText()
                            .toString())) {
                        Toast.makeText(SharePostedActivity.this, "没有选择共享时间", Toast.LENGTH_SHORT).show();
                        return;
                    }


                    if (TextUtils.isEmpty(shareArea.getText().toString())) {
                        Toast.makeText(SharePostedActivity.this, "请填写共享区域", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(sharePrice.getText().toString())) {
                        Toast.makeText(SharePostedActivity.this, "请填写共享价格", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Inclusive range of 1 to 500: 1 and 500 pass, while 0.5 and 500.01 are
                    // rejected.
                    if (Double.parseDouble(sharePrice.getText().toString()) < 1 || Double.parseDouble(sharePrice
                            .getText().toString()) > 500) {
                        Toast.makeText(SharePostedActivity.this, "共享价格只能在1-500元/天", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (TextUtils.isEmpty(petPrice.getText().toString())) {
                        Toast.makeText(SharePostedActivity.this, "请填写宠物价值", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Shows the blocking dialog, then starts the upload chain. Each failure branch
                    // in that chain dismisses the dialog again.
                    submit.showDialog();
                    getKey();
                }

                break;
        }
    }

    /**
     * Geocodes a region name into lat/lon using the first of up to five matches. No match, or any
     * exception, leaves the previous coordinates in place. getFromLocationName blocks, and here it
     * runs from the background-thread event handler.
     */
    public void getLocation(String address) {
        try {
            Geocoder geoCoder = new Geocoder(SharePostedActivity.this, Locale.getDefault());
            List<Address> list = geoCoder.getFromLocationName(address, 5);
            if (list != null && list.size() > 0) {
                lat = list.get(0).getLatitude();
                lon = list.get(0).getLongitude();
                Log.i("xym", lat + "___" + lon);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Scans the grid's current child views and returns the text of the first checked tag
     * RadioButton.
     */
    private String getPetKind() {
        for (int i = 0; i < petClassGrid.getChildCount(); i++) {
            View view = petClassGrid.getChildAt(i);
            RadioButton kindCheck = (RadioButton) view.findViewById(R.id.tag);
            if (kindCheck.isChecked()) {
                return kindCheck.getText().toString();
            }
        }

        return "";
    }

    private boolean getPetAttribute() {
        // Cleared on every call, so repeated submit taps do not pile up earlier attributes.
        petAttributeStr = "";
        for (int i = 0; i < petAttributeLv.getChildCount(); i++) {
            View view = petAttributeLv.getChildAt(i);
            RecyclerView rvType = (RecyclerView) view.findViewById(R.id.rv_type);
            TextView petParams = (TextView) view.findViewById(R.id.pet_params);
            TextView editType = (TextView) view.findViewById(R.id.et_type);
            TextView times = (TextView) view.findViewById(R.id.time);
            // Each row is read by the first visible control, checked in this order: choice list,
            // time field, text field. For example, a time row "Age" with "2" and a choice row
            // "Color" with "White" checked give "Age:2|Color:White|".
            if (rvType.getVisibility() == View.VISIBLE) {
                // Every checked RadioButton in a choice row adds its own "name:value|" pair, so a
                // row with two checked tags adds two pairs.
                for (int j = 0; j < rvType.getChildCount(); j++) {
                    View view2 = rvType.getChildAt(j);
                    RadioButton attributeCheck = (RadioButton) view2.findViewById(R.id.tag);
                    if (attributeCheck.isChecked()) {
                        Log.i("xym", petParams.getText().toString() + "：" + attributeCheck.getText().toString());
                        petAttributeStr = petAttributeStr + petParams.getText().toString() + ":" + attributeCheck.getText
                                ().toString() + "|";
                    }
                }
            } else if (times.getVisibility() == View.VISIBLE) {
                // An empty visible time or text field stops the whole scan with a toast naming the
                // row, and petAttributeStr keeps only the rows read before it.
                if (TextUtils.isEmpty(times.getText().toString())) {
                    Toast.makeText(SharePostedActivity.this, petParams.getText().toString() + "不能为空", Toast
                            .LENGTH_SHORT)
                            .show();
                    return false;
                }
                petAttributeStr = petAttributeStr + petParams.getText().toString() + ":" + times.getText().toString() +
                        "|";
            } else {
                if (editType.getVisibility() == View.VISIBLE) {
                    if (TextUtils.isEmpty(editType.getText().toString())) {
                        Toast.makeText(SharePostedActivity.this, petParams.getText().toString() + "不能为空", Toast
                                .LENGTH_SHORT)
                                .show();
                        return false;
                    }
                    petAttributeStr = petAttributeStr + petParams.getText().toString() + ":" + editType.getText()
                            .toString() + "|";
                }
            }
        }
        Log.i("xym", petAttributeStr);
        return true;
    }

    /**
     * Loads top-level classes and fills the class grid. It then loads subclasses for the default
     * class, or for updatePid in edit mode.
     */
    private void getClassify(final boolean isUpdate) {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, HUOCJASSIFY, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String result = stringResponseInfo.result;
                Log.e("result1", result);
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    if (code.equals("success")) {
                        NewHuoClassifyBean newHuoClassifyBean = new Gson().fromJson(stringResponseInfo
                                .result, NewHuoClassifyBean.class);
                        bigClassifylist.clear();
                        String petname = "";
                        for (int i = 0; i < newHuoClassifyBean.getData().size(); i++) {
                            // Keeps only classes with flag "1". In edit mode the name of the class
                            // whose id equals updatePid is given to the adapter along with
                            // isUpdate.
                            if (newHuoClassifyBean.getData().get(i).getFlag().equals("1")) {
                                if (isUpdate) {
                                    if (newHuoClassifyBean.getData().get(i).getClass_id().equals(updatePid)) {
                                        petname = newHuoClassifyBean.getData().get(i).getCn_name();
                                    }
                                }
                                bigClassifylist.add(newHuoClassifyBean.getData().get(i));
                            }
                        }

                        NewHuoClassifyAdapter newHuoClassifyAdapter = new NewHuoClassifyAdapter(SharePostedActivity
                                .this, bigClassifylist, petname, isUpdate);
                        petClassGrid.setAdapter(newHuoClassifyAdapter);
                        // Defaults to the first kept class. Edit mode replaces it with the saved
                        // parent id before subclasses are fetched.
                        subClassId = bigClassifylist.get(0).getClass_id();
                        if (isUpdate) {
                            subClassId = updatePid;
                        }
                        getChildClass(subClassId, isUpdate);

                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    /**
     * Loads subclasses and attribute parameters for classId. The first subclass becomes the shown
     * petKind and smallClassId. The attribute list adapter gets the parameters plus spdas, which
     * holds the saved values in edit mode.
     */
    public void getChildClass(String classId, final boolean isUpdate) {
        // Stored first so the subclass picker opened from onClick uses this class.
        subClassId = classId;
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("class_id", classId);
        httpUtils.send(HttpRequest.HttpMethod.POST, SONCLASSIFY, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String result = stringResponseInfo.result;
                Log.e("result2", result);
                try {
                    JSONObject json = new JSONObject(result);
                    String code = json.getString("code");
                    if (code.equals("success")) {
                        PetClassBean petClassBean = new Gson().fromJson(stringResponseInfo.result, PetClassBean.class);
                        List<PetClassBean.DataBean.SubClassifyBean> localPetClass = petClassBean.getData()
                                .getSubClassify();
                        String firstpName = localPetClass.get(0).getCn_name();
                        smallClassId = petClassBean.getData().getSubClassify().get(0).getClass_id();
                        petKind.setText(firstpName);
                        SharePostedListViewAdapter sharePostedListViewAdapter = new SharePostedListViewAdapter
                                (SharePostedActivity.this, petClassBean.getData().getParam(), isUpdate, spdas);
                        petAttributeLv.setAdapter(sharePostedListViewAdapter);
                        // Edit mode restores the saved subclass id, and shows its name when it is
                        // among the returned subclasses. If it is absent, the first name stays on
                        // screen while smallClassId is still updateId.
                        if (isUpdate) {
                            smallClassId = updateId;
                            for (int j = 0; j < petClassBean.getData().getSubClassify().size(); j++) {
                                if (updateId.equals(petClassBean.getData().getSubClassify().get(j).getClass_id())) {
                                    petKind.setText(petClassBean.getData().getSubClassify().get(j).getCn_name());
                                }
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Runs on an EventBus background thread. For the "address" message it joins the first three
     * comma-separated parts of shareArea, so "A,B,C" becomes "ABC", and geocodes the result into
     * lat/lon.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onMessageEvent(RefreshDataEvent event) {
        Log.e("resultPet", event.getMsg() + "__" + shareArea.getText().toString());
        if (event.getMsg().equals("address")) {

            String[] s = shareArea.getText().toString().split(",");
            Log.e("resultPet", s[0] + s[1] + s[2]);
            getLocation(s[0] + s[1] + s[2]);
        }
    }

    /**
     * Loads the listing for petId and fills the form, media state and delivery checkboxes. It then
     * calls getClassify(true), which needs updatePid, updateId and spdas already set.
     */
    private void getPetDetail() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pet_id", petId);
        httpUtils.send(HttpRequest.HttpMethod.POST, ShareEdit, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("resultPet", result);
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    if (code.equals("success")) {
                        SharePetDetailsBean bean = new Gson().fromJson(responseInfo.result, SharePetDetailsBean.class);
                        updateimagelist = (ArrayList) bean.getData().getImages();
                        etTitle.setText(bean.getData().getName());
                        etDescribe.setText(bean.getData().getDescribe());
                        // start_time and end_time arrive as seconds and are multiplied by 1000 to
                        // get milliseconds. For example, "1500000000" becomes 1500000000000 before
                        // formatting as yyyy-MM-dd.
                        long times = Long.parseLong(bean.getData().getStart_time()) * 1000;
                        startTimeText = DateUtils.formatDate(times, "yyyy-MM-dd");
                        long times2 = Long.parseLong(bean.getData().getEnd_time()) * 1000;
                        endTimeText = DateUtils.formatDate(times2, "yyyy-MM-dd");
                        shareStartTime.setText(startTimeText);
                        shareEndTime.setText(endTimeText);
                        shareArea.setText(bean.getData().getPosition());
                        petPrice.setText(bean.getData().getPrice_total());
                        sharePrice.setText(bean.getData().getPrice_day());
                        // Emptied so that only downloaded copies of the saved images end up in the
                        // local upload list.
                        imagelist2.clear();
                        rType = bean.getData().getType();
                        // For a video listing the last URL is the video. It moves into videoUri
                        // and leaves only the cover in updateimagelist. image1Key is preset to
                        // "coverKey,videoKey" by dropping the first 23 characters of each URL, so
                        // an unchanged video is resubmitted without uploading again.
                        if (rType.equals("2")) {
                            //视频
                            videoUri = updateimagelist.get(updateimagelist.size() - 1);
                            updateimagelist.remove(updateimagelist.size() - 1);
                            mediatype = 2;
                            image1Key = updateimagelist.get(0).substring(23, updateimagelist.get(0).length()) + "," +
                                    videoUri.substring(23, videoUri.length());
                        }

                        newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(SharePostedActivity.this,
                                updateimagelist, 1);
                        chongPicture.setAdapter(newHuoFaListPiactureAdapter);
                        // For image listings each URL is downloaded to a local file, and the
                        // callback appends its path to imagelist2. This lets the upload chain send
                        // the saved images again as new keys.
                        if (mediatype == 1) {
                            DownImageUtil util = new DownImageUtil(SharePostedActivity.this);

                            for (int i = 0; i < updateimagelist.size(); i++) {
                                // The file name comes from the current time plus the index, so two
                                // downloads started in the same millisecond still get different
                                // names.
                                util.onDownLoad(updateimagelist.get(i), "" + System.currentTimeMillis() + i,
                                        "huodescribelist");
                                util.setImageCallBack(new ImageCallBack() {
                                    @Override
                                    public void onSuccess(String filePath) {
                                        imagelist2.add(filePath);
                                    }

                                    @Override
                                    public void onFailed() {

                                    }
                                });
                            }
                            Log.e("imagelist2", imagelist2 + "");
                        }

                        updatePid = bean.getData().getClassify_pid();
                        updateId = bean.getData().getClassify_id();
                        updateDistType = bean.getData().getDist_type();
                        spdas = bean.getData().getAttribute();
                        // Mirrors the givePetType mapping: "1" ticks yhzt, "2" ticks scsm, "3"
                        // ticks both. Any other value leaves the checkboxes unchanged.
                        switch (updateDistType) {
                            case "1":
                                scsm.setChecked(false);
                                yhzt.setChecked(true);
                                break;
                            case "2":
                                yhzt.setChecked(false);
                                scsm.setChecked(true);
                                break;
                            case "3":
                                yhzt.setChecked(true);
                                scsm.setChecked(true);
                                break;
                            default:
                                break;
                        }
                        getClassify(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(SharePostedActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a new listing. images carries image1Key and attribute carries the string built during
     * validation. On success it posts RefreshDataEvent("1") and finishes. A non-success code or
     * HTTP failure hides the dialog and shows the server message.
     */
    private void submitData() {
        httpUtils = AppAplication.getHttpUtils();
        Log.i("xym", "发布：" + image1Key + "__" + userId + "___" + shopId + "__" + smallClassId + "___" + etTitle
                .getText().toString() + "___" + lat + "_" + lon + "___" + shareArea.getText().toString());
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("classify_id", smallClassId);
        params.addBodyParameter("name", etTitle.getText().toString());
        params.addBodyParameter("price_day", sharePrice.getText().toString());
        params.addBodyParameter("price_total", petPrice.getText().toString());
        params.addBodyParameter("position", shareArea.getText().toString());
        params.addBodyParameter("lng", lon + "");
        params.addBodyParameter("lat", lat + "");
        // Dates are sent as shown in the fields (yyyy-MM-dd), not as the seconds format that
        // getPetDetail reads.
        params.addBodyParameter("start_time", shareStartTime.getText().toString());
        params.addBodyParameter("end_time", shareEndTime.getText().toString());
        params.addBodyParameter("images", image1Key + "");
        params.addBodyParameter("attribute", petAttributeStr);
        params.addBodyParameter("type", mediatype + "");
        params.addBodyParameter("describe", etDescribe.getText().toString());
        params.addBodyParameter("dist_type", givePetType + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, ShareAdd, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String result = stringResponseInfo.result;
                Log.i("xym", "onSuccess" + result);
                try {
                    JSONObject jobject = new JSONObject(result);
                    Log.i("xym", "onSuccess" + jobject.getString("msg"));
                    String code = jobject.getString("code");
                    if (code.equals("success")) {
                        isfitst = true;
                        submit.dissMiss();
                        EventBus.getDefault().post(new RefreshDataEvent("1"));
                        finish();
                        Toast.makeText(SharePostedActivity.this, "发布成功", Toast.LENGTH_SHORT).show();


                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(SharePostedActivity.this, jobject.getString("msg"), Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(SharePostedActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Same fields as submitData, except that user_id and shop_id are left out and id = petId is
     * added, posted to the update endpoint with the same success and failure handling.
     */
    private void updateSharePet() {
        httpUtils = AppAplication.getHttpUtils();
        Log.i("xym", "修改" + image1Key + "__" + petId + "_____" + smallClassId + "___" + etTitle.getText().toString() +
                "___" + lat + "_" +
                "" + lon + "___" + shareArea.getText().toString());
        RequestParams params = new RequestParams();
        params.addBodyParameter("id", petId);
        params.addBodyParameter("classify_id", smallClassId);
        params.addBodyParameter("name", etTitle.getText().toString());
        params.addBodyParameter("price_day", sharePrice.getText().toString());
        params.addBodyParameter("price_total", petPrice.getText().toString());
        params.addBodyParameter("position", shareArea.getText().toString());
        params.addBodyParameter("lng", lon + "");
        params.addBodyParameter("lat", lat + "");
        params.addBodyParameter("start_time", shareStartTime.getText().toString());
        params.addBodyParameter("end_time", shareEndTime.getText().toString());
        params.addBodyParameter("images", image1Key + "");
        params.addBodyParameter("attribute", petAttributeStr);
        params.addBodyParameter("type", mediatype + "");
        params.addBodyParameter("describe", etDescribe.getText().toString());
        params.addBodyParameter("dist_type", givePetType + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, ShareUpdate, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String result = stringResponseInfo.result;
                Log.i("xym", "onSuccess" + result);
                try {
                    JSONObject jobject = new JSONObject(result);
                    Log.i("xym", "onSuccess" + jobject.getString("msg"));
                    String code = jobject.getString("code");
                    if (code.equals("success")) {
                        isfitst = true;
                        submit.dissMiss();
                        EventBus.getDefault().post(new RefreshDataEvent("1"));
                        finish();
                        Toast.makeText(SharePostedActivity.this, "编辑成功", Toast.LENGTH_SHORT).show();


                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(SharePostedActivity.this, jobject.getString("msg"), Toast.LENGTH_SHORT)
                                .show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(SharePostedActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * 获取七牛key
     */
    private void getKey() {
        // Entry to the upload chain: token, then detail images into image2Key, then a second
        // token, then cover images or video into image1Key, then the create or update request.
        sendQiNiuImag();
    }

    /**
     * 上传封面到七牛
     */
    private void sendQiNiuCover() {
        Log.i("xym", "sendQiNiuCover");
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String result = stringResponseInfo.result;
                try {
                    JSONObject jobject = new JSONObject(result);
                    String code = jobject.getString("code");
                    if (code.equals("success")) {
                        NewQiNiuTokenBean qiniuToken = new Gson().fromJson(stringResponseInfo.result,
                                NewQiNiuTokenBean
                                        .class);
                        final String qiniutoken = qiniuToken.getData().getToken();
                        // A new local video (rType "1") uploads its screenshot and then the video.
                        // An edit-mode video still on the server (rType "2") falls through with
                        // imagelist2 empty, so its preset image1Key is kept.
                        if (!videoUri.equals("") && rType.equals("1")) {
                            Log.i("xym", "videoUri");
                            // Cleared so that the video path builds "coverKey,videoKey" from
                            // scratch.
                            image1Key = "";
                            /**
                             * 先上传视频截图，再上传视频
                             */
                            mediatype = 2;
                            String accPath = videoScreenshot;
                            uploadManager.put(accPath, null, qiniutoken, new UpCompletionHandler() {
                                @Override
                                public void complete(String key1, com.qiniu.android.http.ResponseInfo info,
                                        JSONObject res) {
                                    //res包含hash、key等信息，具体字段取决于上传策略的设置。
                                    if (info.isOK()) {
                                        try {
                                            String key = res.getString("key");
                                            // image1Key now holds only the cover key, and
                                            // sendShiPin appends ",videoKey".
                                            image1Key += key;
                                            sendShiPin(videoUri, qiniutoken);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        Log.i("qiniu", "图片Upload Success");
                                    } else {
                                        isfitst = true;
                                        submit.dissMiss();
                                        Toast.makeText(SharePostedActivity.this, "图片上传失败", Toast
                                                .LENGTH_SHORT).show();
                                        Log.i("qiniu", "图片Upload Fail");
                                        //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                                    }
                                    Log.i("qiniu", key1 + ",\r\n " + info + ",\r\n " + res);
                                }

                            }, null);
                        } else {
                            // Local images: clear the keys, switch to image mode and restart the
                            // shared cursor at -1 before the recursive upload.
                            if (imagelist2.size() > 0) {
                                Log.i("xym", " getTopImage(qiniutoken);");
                                image1Key = "";
                                mediatype = 1;
                                datailNum = -1;
                                getTopImage(qiniutoken);
                            } else {
                                // Nothing local to upload, so the update is sent with the preset
                                // image1Key. A create always reaches one of the upload branches,
                                // because validation requires a video or images.
                                updateSharePet();
                            }

                        }
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(SharePostedActivity.this, "图片视频上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(SharePostedActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 上传视频
     *
     * @param filePath
     * @param token
     */
    private void sendShiPin(String filePath, String token) {
        Log.i("xym", "sendShiPin");
        uploadManager.put(filePath, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key1, com.qiniu.android.http.ResponseInfo info, JSONObject res) {
                //res包含hash、key等信息，具体字段取决于上传策略的设置。
                if (info.isOK()) {
                    try {
                        String key = res.getString("key");
                        image1Key += ("," + key);

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    if (!isUpdate) {
                        submitData();
                    } else {
                        updateSharePet();
                    }
                    Log.i("qiniu", "视频Upload Success");
                } else {
                    isfitst = true;
                    submit.dissMiss();
                    Toast.makeText(SharePostedActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                    Log.i("qiniu", "视频Upload Fail");
                    //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                }
                Log.i("qiniu", key1 + ",\r\n " + info + ",\r\n " + res);
            }
        }, null);
    }

    /**
     * 上传图片到七牛
     */
    private void sendQiNiuImag() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                String result = stringResponseInfo.result;
                try {
                    JSONObject jobject = new JSONObject(result);
                    String code = jobject.getString("code");
                    if (code.equals("success")) {
                        NewQiNiuTokenBean qiniuToken = new Gson().fromJson(stringResponseInfo.result,
                                NewQiNiuTokenBean
                                        .class);
                        final String qiniutoken = qiniuToken.getData().getToken();
                        // Reset before each chain so a retried submit does not append to keys from
                        // an earlier attempt.
                        image2Key = "";
                        if (imagelist2.size() > 0) {
                            // Restarts the shared cursor, which getDatailImage increments to index
                            // 0 on its first step.
                            datailNum = -1;
                            getDatailImage(qiniutoken);
                        } else {
                            sendQiNiuCover();
                        }

                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(SharePostedActivity.this, "图片视频上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(SharePostedActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * 封面图
     */
    private void getTopImage(final String qiniutoken) {
        Log.i("xym", "getTopImage");
        datailNum += 1;
        Log.i("data1", "imagelist2" + imagelist2.size());
        // Every path except the last gets a trailing "," so the keys end up comma-joined with no
        // separator at the end.
        if (datailNum < imagelist2.size() - 1) {
            Log.i("xym", "if");
            // Each file is compressed with ImgCompressUtils before upload; the compressed path,
            // not the original, is sent.
            String accPath = ImgCompressUtils.compressImg(imagelist2.get(datailNum), 800, 800, 80);
            uploadManager.put(accPath, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String key1, com.qiniu.android.http.ResponseInfo info, JSONObject res) {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置。
                    if (info.isOK()) {
                        try {
                            String key = res.getString("key");
                            image1Key += (key + ",");
                            getTopImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("qiniu", "图片Upload Success");
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(SharePostedActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("qiniu", "图片Upload Fail");
                        //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                    }
                    Log.i("qiniu", key1 + ",\r\n " + info + ",\r\n " + res);
                }
            }, null);
        } else if (datailNum == imagelist2.size() - 1) {
            Log.i("xym", "getTopImageelseif");
            String accPath = imagelist2.get(datailNum);
            Log.i("data1", "data1" + accPath);
            accPath = ImgCompressUtils.compressImg(accPath, 800, 800, 80);
            uploadManager.put(accPath, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String key1, com.qiniu.android.http.ResponseInfo info, JSONObject res) {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置。
                    if (info.isOK()) {
                        try {
                            String key = res.getString("key");
                            image1Key += key;
                            getTopImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("qiniu", "图片Upload Success");
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(SharePostedActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("qiniu", "图片Upload Fail");
                        //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                    }
                    Log.i("qiniu", key1 + ",\r\n " + info + ",\r\n " + res);
                }
            }, null);
        } else {
            if (isUpdate) {
                updateSharePet();
            } else {
                Log.i("xym", "getTopImageelse");
                submitData();
            }


        }
    }

    /**
     * 详情图
     */
    private void getDatailImage(final String qiniutoken) {
        Log.i("xym", "getDatailImage");
        datailNum += 1;
        Log.i("data1", "imagelist2" + imagelist2.size());
        // Non-last images add "key|". The last image adds the bare key and recurses once more to
        // reach sendQiNiuCover.
        if (datailNum < imagelist2.size() - 1) {
            String accPath = ImgCompressUtils.compressImg(imagelist2.get(datailNum), 800, 800, 80);
            uploadManager.put(accPath, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String key1, com.qiniu.android.http.ResponseInfo info, JSONObject res) {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置。
                    if (info.isOK()) {
                        try {
                            String key = res.getString("key");
                            image2Key += (key + "|");
                            getDatailImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("qiniu", "图片Upload Success");
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(SharePostedActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("qiniu", "图片Upload Fail");
                        //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                    }
                    Log.i("qiniu", key1 + ",\r\n " + info + ",\r\n " + res);
                }
            }, null);
        } else if (datailNum == imagelist2.size() - 1) {
            String accPath = imagelist2.get(datailNum);
            Log.i("data1", "dddd" + accPath);
            accPath = ImgCompressUtils.compressImg(accPath, 800, 800, 80);
            Log.i("data1", "data1" + accPath);
            uploadManager.put(accPath, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String key1, com.qiniu.android.http.ResponseInfo info, JSONObject res) {
                    //res包含hash、key等信息，具体字段取决于上传策略的设置。
                    if (info.isOK()) {
                        try {
                            String key = res.getString("key");
                            image2Key += key;
                            getDatailImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("qiniu", "图片Upload Success");
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(SharePostedActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("qiniu", "图片Upload Fail");
                        //如果失败，这里可以把info信息上报自己的服务器，便于后面分析上传错误原因
                    }
                    Log.i("qiniu", key1 + ",\r\n " + info + ",\r\n " + res);
                }
            }, null);
        } else {
            sendQiNiuCover();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Keyed on requetcode: 200 is the subclass picker, 205 the photo picker, 208 a local video
        // and 1001 the recorder. Any other value is ignored.
        switch (requetcode) {
            case 200:
                if (data != null) {
                    // The picker's subId replaces the default or saved subclass, and its subName
                    // is shown.
                    smallClassId = data.getStringExtra("subId");
                    petKind.setText(data.getStringExtra("subName"));
                }
                break;

            case 208://本地视频
                if (data != null) {
                    // The picked file is stored as a new video (rType "1") and compressed. After
                    // compression the grid shows only its screenshot.
                    videoUri = data.getStringExtra("data");
                    rType = "1";
                    vodeoYaSuo();

                }

                break;

            //选图返回结果
            case 205:
                if (data != null) {
                    // The picker receives the current list as imagelist1 and returns the complete
                    // new selection, so the old list is replaced rather than added to.
                    imagelist2 = data.getStringArrayListExtra("photo");
                    newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(SharePostedActivity.this, imagelist2, 1);
                    chongPicture.setAdapter(newHuoFaListPiactureAdapter);
                }
                break;

            case 1001:
                if (data != null) {
                    videoUri = data.getStringExtra("videopath");
                    rType = "1";
                    Log.e("videoUri", videoUri);
                    // Recordings under 3000 (3 * 1000) are not compressed and get a toast instead.
                    // For example, 2500 is rejected and 3000 passes.
                    int time = Integer.parseInt(VideoRecordUtils.getTime(videoUri));
                    if (time >= 3 * 1000) {
                        vodeoYaSuo();
                    } else {
                        Toast.makeText(this, "视频过短", Toast.LENGTH_SHORT).show();
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Compresses videoUri with H.264 auto VBR at 15 fps, taking the thumbnail at time 1. On
     * success it swaps videoUri for the compressed file and shows its screenshot as the only grid
     * item.
     */
    private void vodeoYaSuo() {
        final LocalMediaConfig config = new LocalMediaConfig.Buidler()
                .setVideoPath(videoUri)
                .captureThumbnailsTime(1)
                .doH264Compress(new AutoVBRMode())
                .setFramerate(15)
                .build();
        // startCompress blocks, so it runs on a worker thread. Dialog and view changes are posted
        // back with runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // -1 is not positive, so showProgress builds a default-themed dialog.
                        showProgress("", "压缩中...", -1);

                    }
                });
                final OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {

                        hideProgress();
                        // From here on videoUri points to the compressed file, which is what
                        // sendShiPin uploads.
                        videoUri = onlyCompressOverBean.getVideoPath();
                        rType = "1";
                        videoScreenshot = VideoImageToLocal.getPicture(SharePostedActivity.this, videoUri);
                        // imagelist2 becomes just the screenshot. This is also what sendQiNiuImag
                        // uploads as a detail image before the cover stage.
                        imagelist2.clear();
                        imagelist2.add(videoScreenshot);
                        newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(SharePostedActivity.this,
                                imagelist2, 1);
                        chongPicture.setAdapter(newHuoFaListPiactureAdapter);

                    }
                });
            }
        }).start();
    }

    @Override
    protected void onDestroy() {
        // The location client is released before the base teardown, and views are unbound last.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void SendMessageValue(String strValue) {
        Log.e("strValue", strValue);

    }

    /**
     * 选择照片选择视频
     */
    private void showSelectDialog() {
        View view = View.inflate(this, R.layout.n_dialog_video_photo, null);
        TextView tvLuzhi, tvBendi, tvPhoto, tvDissmiss;
        tvLuzhi = (TextView) view.findViewById(R.id.tv_luzhi);
        tvBendi = (TextView) view.findViewById(R.id.tv_bendi);
        tvPhoto = (TextView) view.findViewById(R.id.tv_photo);
        tvDissmiss = (TextView) view.findViewById(R.id.tv_dissmiss1);
        dialogVideo = new Dialog(this, R.style.dialog1);
        dialogVideo.setContentView(view);
        //让对话框显示于底部 start
        Window win = dialogVideo.getWindow();
        WindowManager.LayoutParams lp = dialogVideo.getWindow()
                .getAttributes();//获得对话框的布局参.
        WindowManager wm = this.getWindowManager();
        wm.getDefaultDisplay().getWidth();
        int screenHeight = wm.getDefaultDisplay().getHeight();
        lp.x = 0; //设置对话框在屏幕上显示的初始位置
        lp.y = screenHeight / 2;
        dialogVideo.onWindowAttributesChanged(lp);//改变属性
        //让对话框显示于底部 end
        win.setBackgroundDrawable(new BitmapDrawable());//去除系统默认设置的1像素白色,让自定义布局是难背景透明的
        win.setWindowAnimations(android.R.style.Animation_InputMethod);//获得对话的动画效果
        dialogVideo.setCanceledOnTouchOutside(false); //使点击对话框外边不响应事件来不取消对话框
        dialogVideo.show();
        tvDissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVideo.dismiss();
            }
        });
        tvPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SharePostedActivity.this, NewSubmitManyPhotoActivity.class);
                requetcode = 205;
                // The picker is limited to five photos and gets the current list, so an earlier
                // selection can be edited.
                intent.putExtra("maxNum", 5);
                intent.putExtra("request", requetcode);
                intent.putStringArrayListExtra("imagelist1", imagelist2);
                startActivityForResult(intent, requetcode);
                dialogVideo.dismiss();
            }
        });

        tvLuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any earlier video before recording. The recorder is launched only if the
                // permission check passes.
                videoUri = "";
                requetcode = 207;
                checkTakeMediaPermission();
                dialogVideo.dismiss();

            }
        });
        tvBendi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears any earlier video. The picked file comes back in case 208 of
                // onActivityResult.
                videoUri = "";
                requetcode = 208;
                Intent intent = new Intent(SharePostedActivity.this, BenDiShiPinActivity.class);
                intent.putExtra("requestCode", requetcode);
                startActivityForResult(intent, requetcode);
                dialogVideo.dismiss();

            }
        });
    }

    /**
     * 检查是否有录制视频的权限
     */
    private void checkTakeMediaPermission() {
        //检查权限(NEED_PERMISSION)是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
        int permission1 =
                ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        // Camera, external storage read and microphone must all be granted to open the recorder
        // directly. If any is missing, a custom explanation dialog is shown when the platform asks
        // for a camera rationale; otherwise permission is requested straight away.
        int permission2 =
                ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int permission3 =
                ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
        if (permission1 != PackageManager.PERMISSION_GRANTED || permission2 !=
                PackageManager.PERMISSION_GRANTED
                || permission3 != PackageManager.PERMISSION_GRANTED) {
            // 还有权限未授权

            if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA)) {
                View view = View.inflate(this, R.layout.n_video_quanxian_dialog, null);
                dialog1 = new Dialog(this, R.style.dialog);
                TextView tvContinue, tvBack, tv_cure, tv_content;
                tvContinue = (TextView) view.findViewById(R.id.tv_continue);
                tvBack = (TextView) view.findViewById(R.id.tv_back);
                tv_cure = (TextView) view.findViewById(R.id.tv_cure);
                tv_content = (TextView) view.findViewById(R.id.tv_content);
                tv_cure.getPaint().setFakeBoldText(true);
                dialog1.setContentView(view);
                dialog1.setCanceledOnTouchOutside(false); //使点击对话框外边不响应事件来不取消对话框
                dialog1.getWindow().setBackgroundDrawable(new BitmapDrawable());
                dialog1.show();
                tvBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                tvContinue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Continue asks for permission through PermissionUtil and closes the
                        // dialog. Back closes it without asking.
                        PermissionUtil.requestPermissionForCamera(SharePostedActivity.this);
                        dialog1.dismiss();
                    }
                });
            } else {
                // 还没有授权，申请授权
                PermissionUtil.requestPermissionForCamera(this);
            }

        } else {
            // 已经授权了
            skipToVideoTaker();
        }
    }

    /**
     * 跳入到录制视频界面
     */
    private void skipToVideoTaker() {
        // The recording comes back as videopath in case 1001, where it is length-checked before
        // compression.
        requetcode = 1001;
        Intent intent = new Intent(SharePostedActivity.this, VideoRecorderActivity.class);
        startActivityForResult(intent, requetcode);
    }

    private void showProgress(String title, String msg, int progresstheme) {
        // The dialog is created once and reused, so progresstheme only matters on the first call.
        // Later calls change only the title and message.
        if (mProgressDialog == null) {
            // Only a positive theme id is used. The -1 passed from vodeoYaSuo gives the default
            // theme.
            if (progresstheme > 0) {
                mProgressDialog = new ProgressDialog(this, progresstheme);
            } else {
                mProgressDialog = new ProgressDialog(this);
            }
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setIndeterminate(true);
        }
        // An empty title leaves any earlier title as it was.
        if (!StringUtils.isEmpty(title)) {
            mProgressDialog.setTitle(title);
        }
        mProgressDialog.setMessage(msg);
        mProgressDialog.show();
    }

    private void hideProgress() {
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();

        }
    }

    /**
     * Requests one high-accuracy fix with this activity as listener. onDestroy releases the
     * client.
     */
    private void getCity() {
        //声明AMapLocationClient类对象
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);

        //设置只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Only a successful fix updates lat/lon and the default area. Errors are only logged, and
        // the coordinates stay at 0 or their last value.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                lat = amapLocation.getLatitude();//获取纬度
                lon = amapLocation.getLongitude();//获取经度
                amapLocation.getAccuracy();//获取精度信息

                // Built as "province,city,district" with the same "," separator that the
                // RefreshDataEvent handler splits on.
                currentCity = amapLocation.getProvince() + "," + amapLocation.getCity() + "," + amapLocation
                        .getDistrict();
                // Fills the area only while it is empty, so an area already loaded in edit mode or
                // chosen by the user is not overwritten.
                if (TextUtils.isEmpty(shareArea.getText().toString())) {
                    shareArea.setText(currentCity);
                }

                Log.e("city", "省：" + amapLocation.getProvince() + "市：" + amapLocation.getCity());

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_share_posted;
    }

}
