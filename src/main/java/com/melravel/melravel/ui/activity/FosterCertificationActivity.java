/*
 * Runs a three-page foster-certification form: basic details and a picked map location, then an
 * ID-card photo and up to two pet photos, then a consent box and submit button. On start it loads
 * the user's saved record and, depending on its status, fills the form, locks it, or closes and
 * opens ReleaseFosterActivity. Camera, gallery, crop and location results come back through
 * onActivityResult, which stores each image path and sets a per-image flag meaning the image is
 * new. On submit, each new image is compressed and uploaded to Qiniu with a token fetched from the
 * server; when the last upload returns, submitData posts the form with the resulting keys.
 */
package com.melravel.melravel.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.androidkun.xtablayout.XTabLayout;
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
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.FosterCerInfoBean;
import com.melravel.melravel.bean.NewQiNiuTokenBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.selectlocation.NewSelectLocation;
import com.melravel.melravel.ui.activity.foster.ReleaseFosterActivity;
import com.melravel.melravel.ui.adapter.RzViewPagerAdapter;
import com.melravel.melravel.ui.myevents.ShangJiaEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.CheckUtils;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.PhotoIDCardUtil;
import com.melravel.melravel.util.PhotoIDCardUtilTwo;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ZoomOutPageTransformer;
import com.melravel.melravel.view.FoldingCirclesDrawable;
import com.tbruyelle.rxpermissions.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

/**
 * Holds the whole form state in fields shared by the click handlers, the result handler and the
 * network callbacks, so the order of those calls decides what gets submitted.
 */
public class FosterCertificationActivity extends BaseActivity implements View.OnClickListener {

    private EditText name_et, phone_et, address_et, card_et, bank_address_et;
    private ImageView add_pet_iv, add_pet_two_iv, add_id_card_iv, rz_commit, img_location;
    private View show_pet_img_view, show_pet_two_img_view, show_id_card_img_view;
    private ImageView show_pet_img, show_pet_two_img, show_id_card_img;
    private ProgressBar foldingCircles_progress;
    private TextView pet_hint, pet_hint_two;
    private TextView id_hint;
    /**
     * Request codes matched in onActivityResult; each branch there decides which of the three
     * image slots to fill from the ispet and ispetTwo flags.
     */
    private static final int IMAGE_FROM_CAMERA = 161;
    private static final int IMAGE_FROM_PHOTOS = 4066;
    /**
     * Last decoded bitmap from a camera or crop result; it is overwritten on each result and is
     * not sent anywhere by this class.
     */
    private Bitmap upload_bitmap;
    /**
     * Values sent as image1, image2 and image3: the Qiniu key after a fresh upload, or the full
     * URL built in setText for an image loaded from the server.
     */
    private String QiNiuIdCardUrl, qiNiuPetUrl, QiNiuPetTwoUrl;
    /**
     * Form submit endpoint used by submitData; the info endpoint below is read by loadMasterInfo
     * and the token endpoint by sendQiNiuCover.
     */
    private String FosterCertificationSubmit = "https://api.pt.example/beta//foster/Index/submit";
    private String NEWMASTERINFO = "https://api.pt.example/beta//Home/applyShop";
    private String FosterCertificationInfo = "https://api.pt.example/beta//foster/Index/info";
    private String QiNiuTOKEN = "https://api.pt.example/beta//Common/getQiniuToken";
    private TextView status;
    private CheckBox is_consent_cb;
    /**
     * Saved record from the info endpoint; setStatus and setText read it and assume it is
     * non-null.
     */
    private FosterCerInfoBean.DataBean fosterCerBean;
    /**
     * Tab labels for the three pages (basic info, upload photos, certify); their order must match
     * icons and the pages added in addPageView.
     */
    private String[] tabIndicators = {"基本信息", "上传照片", "进行认证"};
    private int[] icons = {R.mipmap.rz1, R.mipmap.rz2, R.mipmap.rz3};
    private ViewPager viewPager;
    private XTabLayout mTabTl;
    /**
     * Pages in display order, filled by addPageView before the adapter is built in initViewPager.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Request code for a crop result; that branch reads the single temp file from PhotoIDCardUtil
     * rather than a per-slot file.
     */
    public static final int PHOTORESOULT = 2803;// 结果
    public static final int LOCATION = 1;
    /**
     * Target slot for the next picked image: ispetTwo true means the second pet photo, ispet true
     * with ispetTwo false means the first pet photo, and both false means the ID card.
     */
    private boolean ispet = false;
    /**
     * Set from the location picker's result, or from the saved record in setText, and sent as lng
     * and lat.
     */
    private double longitude, latitude;
    private String province, city;
    /**
     * Becomes true only when the location picker returns data; checkAndCommit refuses to submit
     * until then, even when a saved address was loaded.
     */
    private boolean clickLocation = false;
    /**
     * Either a local file path for a newly picked image, or the full server URL set in setText;
     * checkAndCommit only requires the ID and first pet values to be non-empty.
     */
    private String petImgUrl, petTwoImgUrl;
    private String idimageurl;
    private boolean ispetTwo = false;
    /**
     * Sent as the type field; replaced by the intent's "action" extra in initView and set to "2"
     * by setStatus when a saved record is under review, rejected or confirmed.
     */
    private String action = "1";
    /**
     * Set true when a new local image is picked for that slot and not reset afterwards; each true
     * flag means one upload before submitting.
     */
    private boolean doPet = false, doId = false, doPetTwo = false;
    /**
     * Count of uploads still outstanding; each successful upload decrements it and the one that
     * reaches zero triggers submitData.
     */
    private int pendingUploads = 0;

    @Override
    protected void initView() {
        // Order matters: addPageView fills the page list and field references that initViewPager,
        // initTab and the listeners use, and loadMasterInfo runs last because its callback writes
        // into those views.
        super.initView();
        action = getIntent().getStringExtra("action");
        foldingCircles_progress = (ProgressBar) findViewById(R.id.foldingCircles_progress);
        foldingCircles_progress.setIndeterminateDrawable(new FoldingCirclesDrawable.Builder(this)
                .colors(getProgressDrawableColors()).build());
        addPageView();
        initViewPager();
        initTab();
        loadMasterInfo();
    }

    private void initViewPager() {
        MyTitleBar myTitleBar = (MyTitleBar) findViewById(R.id.myTitlebar);
        myTitleBar.getTextMid().setText("寄养认证");
        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FosterCertificationActivity.this.finish();
            }
        });
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        //获取屏幕宽度
        int width = wm.getDefaultDisplay().getWidth();
        //获取屏幕高度
        int height = wm.getDefaultDisplay().getHeight();
        // The pager is 10/12 of the screen width, e.g. 1080 px wide gives 900 px, with full screen
        // height.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 10 / 12, height);
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        viewPager.setLayoutParams(params);
        viewPager.setAdapter(new RzViewPagerAdapter(views));
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativelayout);
        // With three pages a limit of 2 keeps every page attached from any position.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(0);
        // Turning off clipping on both the pager and its parent lets neighbouring pages draw
        // outside the pager's bounds while the zoom-out transformer scales them.
        viewPager.setClipChildren(false);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        relativeLayout.setClipChildren(false);
    }

    /**
     * Inflates the three pages and caches every input and image view on them; field order in views
     * must stay ID/basic, photos, consent to match the tab labels.
     */
    private void addPageView() {
        View view_one = getLayoutInflater().inflate(R.layout.item_ic_one, null);

        View view_four = getLayoutInflater().inflate(R.layout.item_ic_four, null);

        View view_five = getLayoutInflater().inflate(R.layout.item_ic_five, null);

        // The second and third pages are the layouts named four and five; the list index, not the
        // layout name, decides tab position.
        views.add(view_one);
        views.add(view_four);
        views.add(view_five);
        name_et = (EditText) view_one.findViewById(R.id.name_et);
        phone_et = (EditText) view_one.findViewById(R.id.phone_et);
        address_et = (EditText) view_one.findViewById(R.id.address_et);
        card_et = (EditText) view_one.findViewById(R.id.card_et);
        bank_address_et = (EditText) view_one.findViewById(R.id.bank_address_et);
        img_location = (ImageView) view_one.findViewById(R.id.img_location);
        status = (TextView) view_one.findViewById(R.id.status);
        // Location icon opens the picker through onClick after a permission check.
        img_location.setOnClickListener(this);

        show_pet_img = (ImageView) view_four.findViewById(R.id.show_pet_img);
        show_pet_two_img = (ImageView) view_four.findViewById(R.id.show_pet_two_img);
        show_id_card_img = (ImageView) view_four.findViewById(R.id.show_id_card_img);
        add_pet_iv = (ImageView) view_four.findViewById(R.id.add_pet_iv);
        add_pet_two_iv = (ImageView) view_four.findViewById(R.id.add_pet_two_iv);
        add_id_card_iv = (ImageView) view_four.findViewById(R.id.add_id_card_iv);
        show_id_card_img_view = view_four.findViewById(R.id.show_id_card_img_view);
        show_pet_img_view = view_four.findViewById(R.id.show_pet_img_view);
        show_pet_two_img_view = view_four.findViewById(R.id.show_pet_two_img_view);
        pet_hint = (TextView) view_four.findViewById(R.id.pet_hint);
        pet_hint_two = (TextView) view_four.findViewById(R.id.pet_hint_two);
        id_hint = (TextView) view_four.findViewById(R.id.id_hint);
        // Both the image itself and its placeholder overlay open the same picker dialog, so either
        // tap selects the same slot.
        show_id_card_img.setOnClickListener(this);

        show_pet_img.setOnClickListener(this);

        show_pet_two_img.setOnClickListener(this);
        show_pet_img_view.setOnClickListener(this);
        show_pet_two_img_view.setOnClickListener(this);
        show_id_card_img_view.setOnClickListener(this);

        // The consent box and commit button live on the last page; setViewPageChangeListenter ties
        // the button's clickability to the box.
        is_consent_cb = (CheckBox) view_five.findViewById(R.id.is_consent_cb);
        rz_commit = (ImageView) view_five.findViewById(R.id.rz_commit);
        rz_commit.setOnClickListener(this);

    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) may only return null
        // if the adapter has fewer pages than tabIndicators.
        mTabTl = (XTabLayout) findViewById(R.id.tl_tab);
        ViewCompat.setElevation(mTabTl, 5);
        mTabTl.setupWithViewPager(viewPager);
        for (int i = 0; i < tabIndicators.length; i++) {
            XTabLayout.Tab tab = mTabTl.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_certification);
                TextView tv = (TextView) tab.getCustomView().findViewById(R.id.c_tv);
                ImageView imageView = (ImageView) tab.getCustomView().findViewById(R.id.c_iv);
                tv.setText(tabIndicators[i]);
                imageView.setImageResource(icons[i]);
            }
        }
        // Mark the first tab as selected
        XTabLayout.Tab tabOne = mTabTl.getTabAt(0);
        // Only the first tab's custom view is marked selected here; later selection is shown by
        // text colour in onPageSelected, not by this state.
        View view = tabOne.getCustomView();
        view.setSelected(true);
        // Registers the page listener and the consent listener; both rely on views created in
        // addPageView.
        setViewPageChangeListenter();
    }

    /**
     * 添加ViewPager切换监听
     */
    private void setViewPageChangeListenter() {
        // Keeps tab text colours in sync with the current page and adjusts page layers while
        // scrolling.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Colours the selected tab's label red and every other label with rz_text3; this
                // walks all three tabs on each page change.
                for (int i = 0; i < tabIndicators.length; i++) {
                    XTabLayout.Tab tab2 = mTabTl.getTabAt(i);
                    View view = tab2.getCustomView();
                    TextView tv2 = (TextView) view.findViewById(R.id.c_tv);
                    if (position == i) {
                        tv2.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        tv2.setTextColor(getResources().getColor(R.color.rz_text3));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager's idle state, so while a drag or settle is in progress
                // every attached page has its hardware layer removed.
                if (state != 0) {
                    int count = viewPager.getChildCount();
                    for (int i = 0; i < count; i++) {
                        View child = viewPager.getChildAt(i);
                        child.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            }
        });
        // Checking consent makes the commit button clickable and shows its checked image;
        // unchecking reverts both.
        is_consent_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    rz_commit.setClickable(true);
                    rz_commit.setImageResource(R.mipmap.rz_qr_checked);
                } else {
                    rz_commit.setImageResource(R.mipmap.rz_qr);
                    rz_commit.setClickable(false);
                }
            }
        });
    }

    /**
     * Picture taps set the target slot flags before showing the source dialog, and the tag passed
     * ("PET", "PETTWO", "IDCARD") names the temp file getBigImage later reads.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.show_pet_img:
                ispet = true;
                ispetTwo = false;
                PhotoIDCardUtilTwo.showSelectDialog(this, "PET");
                break;
            case R.id.show_pet_img_view:
                ispet = true;
                ispetTwo = false;
                PhotoIDCardUtilTwo.showSelectDialog(this, "PET");
                break;
            // Only ispetTwo is set here, which is enough because getBigImage and onActivityResult
            // test ispetTwo before ispet.
            case R.id.show_pet_two_img:
                ispetTwo = true;
                PhotoIDCardUtilTwo.showSelectDialog(this, "PETTWO");
                break;
            case R.id.show_pet_two_img_view:
                ispetTwo = false;
                ispetTwo = true;
                PhotoIDCardUtilTwo.showSelectDialog(this, "PETTWO");
                break;
            case R.id.show_id_card_img:
                ispet = false;
                ispetTwo = false;
                PhotoIDCardUtilTwo.showSelectDialog(this, "IDCARD");
                break;
            case R.id.show_id_card_img_view:
                ispet = false;
                ispetTwo = false;
                PhotoIDCardUtilTwo.showSelectDialog(this, "IDCARD");
                break;
            case R.id.img_location:
                // Both fine and coarse location are requested together; the callback receives true
                // only if all requested permissions were granted.
                RxPermissions.getInstance(this)
                        .request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .subscribe(new Action1<Boolean>() {
                            @Override
                            public void call(Boolean granted) {
                                if (granted) {
                                    Intent intent = new Intent(FosterCertificationActivity.this, NewSelectLocation.class);
                                    startActivityForResult(intent, LOCATION);
                                } else {
                                    Toast.makeText(FosterCertificationActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                break;
            // The button is normally clickable only while consent is checked, and checkAndCommit
            // checks consent again.
            case R.id.rz_commit:
                checkAndCommit();
                break;
        }
    }

    /**
     * Validates in a fixed order (all text fields, location chosen, ID and first pet image
     * present, phone format, ID number format, consent), showing the first failing message; if all
     * pass, it uploads new images and submits when done.
     */
    private void checkAndCommit() {
        if (TextUtils.isEmpty(name_et.getText().toString()) ||
                TextUtils.isEmpty(phone_et.getText().toString()) ||
                TextUtils.isEmpty(address_et.getText().toString()) ||
                TextUtils.isEmpty(card_et.getText().toString()) ||
                TextUtils.isEmpty(bank_address_et.getText().toString())) {
            Toast.makeText(this, "基本信息未填写完整", Toast.LENGTH_SHORT).show();
        } else {
            // A saved record does not set clickLocation, so even a rejected record must pick the
            // location again before resubmitting.
            if (!clickLocation) {
                Toast.makeText(this, "请点击定位按钮选择地址", Toast.LENGTH_SHORT).show();
            } else {
                // The second pet photo is optional; only the ID card and first pet image are
                // required.
                if (TextUtils.isEmpty(idimageurl) || TextUtils.isEmpty(petImgUrl)) {
                    Toast.makeText(this, "上传身份证或活宠照片", Toast.LENGTH_SHORT).show();
                } else {
                    if (CheckUtils.isPhoneLegal(phone_et.getText().toString())) {
                        if (!CheckUtils.isIdcard(card_et.getText().toString())) {
                            Toast.makeText(this, "身份证填写不正确", Toast.LENGTH_SHORT).show();
                        } else {
                            // When consent is unchecked this branch ends with no message.
                            if (is_consent_cb.isChecked()) {
                                foldingCircles_progress.setVisibility(View.VISIBLE);
                                // The counter is set before any upload starts so that an early
                                // completion cannot reach zero while other uploads are still to be
                                // started; e.g. new ID and first pet gives 2.
                                pendingUploads = (doId ? 1 : 0) + (doPet ? 1 : 0) + (doPetTwo ? 1 : 0);
                                //上传身份证
                                if (doId) {
                                    Log.i("xym", "----上传身份证-----" + idimageurl);
                                    sendQiNiuCover(1, idimageurl);
                                }
                                //上传活宠照片
                                if (doPet) {
                                    Log.i("xym", "----上传活宠-----" + petImgUrl);
                                    // The pet uploads are posted 200 ms later through a Handler on
                                    // the calling thread, while the ID upload starts immediately.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            sendQiNiuCover(2, petImgUrl);
                                        }
                                    }, 200);
                                }
                                if (doPetTwo) {
                                    Log.i("xym", "----上传活宠222-----" + petTwoImgUrl);
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            sendQiNiuCover(3, petTwoImgUrl);
                                        }
                                    }, 200);

                                }
                                // With no new images, everything already holds server values and
                                // the form is submitted directly.
                                if (!doPet && !doId && !doPetTwo) {
                                    Log.i("xym", "----都不用-----");
                                    submitData();
                                }
                            }
                        }
                    } else {
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Posts the form together with the three image values; by this point each value is either a
     * fresh upload key or a full server URL that must be cut back to its key.
     */
    private void submitData() {
        // Reads the logged-in user from shared preferences and dereferences it without a check.
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("user_id", user.getUser_id());
        // The type field carries action, which setStatus switches to "2" for an existing record.
        requestParams.addBodyParameter("type", action);
        requestParams.addBodyParameter("name", name_et.getText().toString());
        requestParams.addBodyParameter("phone", phone_et.getText().toString());
        requestParams.addBodyParameter("idcard", card_et.getText().toString());
        requestParams.addBodyParameter("address", address_et.getText().toString());
        Log.i("xym", QiNiuIdCardUrl + "__前_" + qiNiuPetUrl);
        // A slot whose flag is false was never uploaded, so its value still comes from setText.
        String idcardImg = QiNiuIdCardUrl, petImg = qiNiuPetUrl, petTwoImg = QiNiuPetTwoUrl;
        // Images loaded from the server keep their full URL; strip it back to the stored key
        if (!doId) {
            // Drops the first 23 and last 6 characters; e.g. a 40-character value keeps characters
            // 23 to 33, 11 in all.
            idcardImg = idcardImg.substring(23, idcardImg.length() - 6);
        }
        if (!doPet) {
            petImg = petImg.substring(23, petImg.length() - 6);
        }
        if (!doPetTwo && petTwoImg != null) {
            petTwoImg = petTwoImg.substring(23, petTwoImg.length() - 6);
        }

        // A value that still contains "iauth" after the step above is cut again by the same 23 and
        // 6 characters.
        if (petImg.contains("iauth")) {
            petImg = petImg.substring(23, petImg.length() - 6);
        }
        if (idcardImg.contains("iauth")) {
            idcardImg = idcardImg.substring(23, idcardImg.length() - 6);
        }
        if (petTwoImg != null && petTwoImg.contains("iauth")) {
            petTwoImg = petTwoImg.substring(23, petTwoImg.length() - 6);
        }
        Log.i("xym", idcardImg + "__one_" + petImg + "__two" + petTwoImg);
        requestParams.addBodyParameter("image1", idcardImg);
        requestParams.addBodyParameter("image2", petImg);
        // The second pet image may be null when none was loaded or picked.
        requestParams.addBodyParameter("image3", petTwoImg);
        requestParams.addBodyParameter("zhifubao", bank_address_et.getText().toString());
        requestParams.addBodyParameter("lng", longitude + "");
        requestParams.addBodyParameter("lat", latitude + "");
        // Concatenation turns the coordinates into text; a province or city never set by the
        // picker is sent as the four letters null.
        requestParams.addBodyParameter("province", province + "");
        requestParams.addBodyParameter("city", city + "");

        // Success with code "success" notifies listeners through a ShangJiaEvent and closes the
        // screen; any other code shows the server's msg.
        httpUtils.send(HttpRequest.HttpMethod.POST, FosterCertificationSubmit, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String json = responseInfo.result;
                Log.e("xym", responseInfo.result);
                // The progress spinner is hidden before parsing, so a JSON error leaves it hidden
                // with no message.
                foldingCircles_progress.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Toast.makeText(FosterCertificationActivity.this, "上传成功，请等待审核", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new ShangJiaEvent(""));
                        FosterCertificationActivity.this.finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        Log.e("msg", msg);
                        Toast.makeText(FosterCertificationActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                foldingCircles_progress.setVisibility(View.GONE);
                Toast.makeText(FosterCertificationActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the user's saved certification record and hands a non-null data object to setStatus;
     * failures only show a toast.
     */
    private void loadMasterInfo() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        // The user id is appended as a query parameter on a GET request.
        httpUtils.send(HttpRequest.HttpMethod.GET, FosterCertificationInfo + "?user_id=" + user.getUser_id(), null,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String json = responseInfo.result;
                        Log.i("xym", "loadMasterInfo:" + json);
                        try {
                            JSONObject jsonObject = new JSONObject(json);
                            String code = jsonObject.getString("code");
                            // Parses the body twice: once as JSONObject to check code, then with
                            // Gson into FosterCerInfoBean.
                            if (code.equals("success")) {
                                FosterCerInfoBean fosterCerInfoBean = new Gson().fromJson(responseInfo.result, FosterCerInfoBean.class);
                                fosterCerBean = fosterCerInfoBean.getData();
                                if (fosterCerBean != null) {
                                    setStatus();
                                }
                            } else {
                                Toast.makeText(FosterCertificationActivity.this, "获取信息失败", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        Toast.makeText(FosterCertificationActivity.this, s, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Chooses the screen mode from the record's status string; a status other than "1" to "4"
     * leaves the form empty and editable, apart from the address field.
     */
    private void setStatus() {
        String status_type = fosterCerBean.getStatus();
        // The address field is disabled in every case and is only re-enabled when the location
        // picker returns.
        address_et.setEnabled(false);
        Log.i("xym", "审核状态:" + status_type);
        // Status "2" fills and locks the form, then closes this screen and opens
        // ReleaseFosterActivity.
        if (status_type.equals("2")) {
            setNoEdit();
            setText();
            action = "1";
            this.finish();
            startActivity(new Intent(FosterCertificationActivity.this, ReleaseFosterActivity.class));
        } else if (status_type.equals("1")) {//审核中
            status.setVisibility(View.VISIBLE);
            status.setText("审核中...");
            setNoEdit();
            setText();
            // Resubmissions of an existing record are sent with type "2".
            action = "2";
        } else if (status_type.equals("3")) {//不通过状态
            status.setVisibility(View.VISIBLE);
            // A rejected record is filled but stays editable so it can be corrected and sent
            // again.
            status.setText("审核不通过");
            setText();
            action = "2";
        } else if (status_type.equals("4")) {
            status.setVisibility(View.VISIBLE);
            status.setText("已确认");
            setNoEdit();
            setText();
            action = "2";
        }
    }

    /**
     * Locks the form: fields disabled, image slots unclickable, add hints hidden, consent forced
     * on and disabled, submit button removed.
     */
    private void setNoEdit() {
        name_et.setEnabled(false);
        phone_et.setEnabled(false);
        card_et.setEnabled(false);
        bank_address_et.setEnabled(false);
        address_et.setEnabled(false);
        show_id_card_img.setClickable(false);
        show_pet_img.setClickable(false);
        show_id_card_img_view.setClickable(false);
        show_pet_img_view.setClickable(false);
        show_pet_two_img.setClickable(false);
        show_pet_two_img_view.setClickable(false);
        pet_hint.setVisibility(View.INVISIBLE);
        id_hint.setVisibility(View.INVISIBLE);
        pet_hint_two.setVisibility(View.INVISIBLE);
        add_pet_iv.setVisibility(View.INVISIBLE);
        add_id_card_iv.setVisibility(View.INVISIBLE);
        add_pet_two_iv.setVisibility(View.INVISIBLE);
        // Checking the box also fires the consent listener, which sets the now-hidden button
        // clickable.
        is_consent_cb.setChecked(true);
        is_consent_cb.setEnabled(false);
        rz_commit.setVisibility(View.GONE);
        img_location.setClickable(false);
    }

    /**
     * Copies the saved record into the form and the image fields; lng and lat are parsed with
     * Double.parseDouble, so they must hold numeric text.
     */
    private void setText() {
        longitude = Double.parseDouble(fosterCerBean.getLng());
        latitude = Double.parseDouble(fosterCerBean.getLat());
        name_et.setText(fosterCerBean.getName());
        phone_et.setText(fosterCerBean.getPhone());
        address_et.setText(fosterCerBean.getAddress());
        card_et.setText(fosterCerBean.getIdcard());
        bank_address_et.setText(fosterCerBean.getZhifubao());
        // An empty image field leaves that slot's placeholder and values untouched.
        if (!TextUtils.isEmpty(fosterCerBean.getImage1())) {
            String imag1_url = "http://file.pt.example/" + fosterCerBean.getImage1();
            Glide.with(this).load(imag1_url).into(show_id_card_img);
            show_id_card_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            show_id_card_img_view.setVisibility(View.GONE);
            // The full URL goes into both fields: idimageurl passes the non-empty check in
            // checkAndCommit, and QiNiuIdCardUrl is cut back to the key in submitData because doId
            // stays false.
            QiNiuIdCardUrl = imag1_url;
            idimageurl = QiNiuIdCardUrl;
            Log.i("xym", "身份证图片" + QiNiuIdCardUrl);
        }
        if (!TextUtils.isEmpty(fosterCerBean.getImage2())) {
            String imag2_url = "http://file.pt.example/" + fosterCerBean.getImage2();
            Glide.with(this).load(imag2_url).into(show_pet_img);
            show_pet_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            show_pet_img_view.setVisibility(View.GONE);
            qiNiuPetUrl = imag2_url;
            petImgUrl = qiNiuPetUrl;
            Log.i("xym", "宠物照片" + qiNiuPetUrl);
        }
        if (!TextUtils.isEmpty(fosterCerBean.getImage3())) {
            String imag3_url = "http://file.pt.example/" + fosterCerBean.getImage3();
            Glide.with(this).load(imag3_url).into(show_pet_two_img);
            show_pet_two_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            show_pet_two_img_view.setVisibility(View.GONE);
            QiNiuPetTwoUrl = imag3_url;
            petTwoImgUrl = QiNiuPetTwoUrl;
            Log.i("xym", "宠物照片2" + petTwoImgUrl);
        }
    }

    /**
     * Handles a camera result by decoding the per-slot temp file named by the same tag passed to
     * showSelectDialog and showing it in the target slot.
     */
    private void getBigImage() {
        // 判断是否是宠物活宠照片
        if (ispet && !ispetTwo) {
            // A missing temp file leaves that slot and its flag unchanged.
            if (PhotoIDCardUtilTwo.getTempHeadFile(this, "PET").exists()) {
                String path = PhotoIDCardUtilTwo.getTempHeadFile(this, "PET").getPath();
                Log.i("xym", "PET--PATH" + path);
                upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtilTwo.getTempHeadFile(this, "PET").getPath());
                // Only a successful decode marks the slot as new and records its path for upload.
                if (upload_bitmap != null) {
                    doPet = true;
                    petImgUrl = path;
                    show_pet_img.setImageBitmap(upload_bitmap);
                    show_pet_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    show_pet_img_view.setVisibility(View.GONE);
                } else {
                    return;
                }
            }


        } else if (!ispet && !ispetTwo) {
            if (PhotoIDCardUtilTwo.getTempHeadFile(this, "IDCARD").exists()) {
                String path = PhotoIDCardUtilTwo.getTempHeadFile(this, "IDCARD").getPath();
                Log.i("xym", "IDCARD--PATH" + path);
                upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtilTwo.getTempHeadFile(this, "IDCARD").getPath());
                if (upload_bitmap != null) {
                    doId = true;
                    idimageurl = path;
                    show_id_card_img.setImageBitmap(upload_bitmap);
                    show_id_card_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    show_id_card_img_view.setVisibility(View.GONE);
                } else {
                    return;
                }
            }

        }
        // Checked separately after the first two branches, which both require ispetTwo to be
        // false, so at most one slot is filled per call.
        if (ispetTwo) {
            if (PhotoIDCardUtilTwo.getTempHeadFile(this, "PETTWO").exists()) {
                String path = PhotoIDCardUtilTwo.getTempHeadFile(this, "PETTWO").getPath();
                Log.i("xym", "PETTWO--PATH" + path);
                upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtilTwo.getTempHeadFile(this, "PETTWO").getPath());
                if (upload_bitmap != null) {
                    doPetTwo = true;
                    petTwoImgUrl = path;
                    show_pet_two_img.setImageBitmap(upload_bitmap);
                    show_pet_two_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    show_pet_two_img_view.setVisibility(View.GONE);
                } else {
                    return;
                }
            }

        }

    }

    /**
     * Dispatches on request code; for the image cases, the target slot comes from ispet and
     * ispetTwo set in onClick.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE_FROM_CAMERA:
                if (resultCode == RESULT_OK) {
                    getBigImage();
                }
                break;
            case IMAGE_FROM_PHOTOS:
                if (resultCode == RESULT_OK) {
                    // Resolves the gallery URI to a file path through the MediaStore DATA column.
                    Uri uri = data.getData();
                    // 用于保存图片的字段
                    String[] filePathColumn = {MediaStore.Images.Media.DATA};
                    // A null cursor, no rows or no DATA column all end the result with the failure
                    // toast and no state change.
                    Cursor cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                    if (cursor == null) {
                        Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // 得到图片的字段
                    String imagePath = null;
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    if (cursor.moveToFirst() && columnIndex >= 0) {
                        imagePath = cursor.getString(columnIndex);
                    }
                    cursor.close();
                    if (imagePath == null) {
                        Toast.makeText(this, "获取失败", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Same slot order as getBigImage: first pet, then ID card, then second pet;
                    // the image is shown with Glide from the resolved path.
                    if (ispet && !ispetTwo) {
                        doPet = true;
                        Glide.with(this).load(imagePath).into(show_pet_img);
                        show_pet_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        show_pet_img_view.setVisibility(View.GONE);
                        petImgUrl = imagePath;
                    } else if (!ispet && !ispetTwo) {
                        doId = true;
                        Glide.with(this).load(imagePath).into(show_id_card_img);
                        show_id_card_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        show_id_card_img_view.setVisibility(View.GONE);
                        idimageurl = imagePath;
                    } else if (ispetTwo) {
                        doPetTwo = true;
                        Glide.with(this).load(imagePath).into(show_pet_two_img);
                        show_pet_two_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        show_pet_two_img_view.setVisibility(View.GONE);
                        petTwoImgUrl = imagePath;
                    }
                    upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtil.getTempHeadFile(this).getPath());
                    if (upload_bitmap != null) {
                    } else {
                        return;
                    }
                }
                break;
            // Crop result: the single PhotoIDCardUtil temp file is assigned to the target slot.
            case PHOTORESOULT:
                if (resultCode == RESULT_OK) {
                    String path = PhotoIDCardUtil.getTempHeadFile(this).getPath();
                    File file = new File(path);
                    Bitmap head_bitmap = null;
                    if (file.exists()) {
                        head_bitmap = BitmapFactory.decodeFile(path);
                    }
                    // The path is recorded and the flag set even if the file was absent, in which
                    // case a null bitmap is shown.
                    if (ispet && !ispetTwo) {
                        doPet = true;
                        show_pet_img.setImageBitmap(head_bitmap);
                        show_pet_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        show_pet_img_view.setVisibility(View.GONE);
                        petImgUrl = path;
                    } else if (!ispet && !ispetTwo) {
                        doId = true;
                        show_id_card_img.setImageBitmap(head_bitmap);
                        show_id_card_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        show_id_card_img_view.setVisibility(View.GONE);
                        idimageurl = path;
                    } else if (ispetTwo) {
                        doPetTwo = true;
                        show_pet_two_img.setImageBitmap(head_bitmap);
                        show_pet_two_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        show_pet_two_img_view.setVisibility(View.GONE);
                        petTwoImgUrl = path;
                    }
                    upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtil.getTempHeadFile(this).getPath());
                    if (upload_bitmap != null) {
                    } else {
                        return;
                    }
                }
                break;
            // The picker's result is used whenever data is present; resultCode is not checked
            // here.
            case LOCATION:
                if (data != null) {
                    // Marks the location as chosen and re-enables the address field that setStatus
                    // disabled, so the user can edit the returned address.
                    clickLocation = true;
                    if (clickLocation) {
                        address_et.setEnabled(true);
                    }
                    // The picker's extra keys, including "adress", must match what
                    // NewSelectLocation puts into its result.
                    String address = data.getStringExtra("adress");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    longitude = data.getDoubleExtra("longitude", 0);
                    latitude = data.getDoubleExtra("latitude", 0);
                    address_et.setText(address);
                }
                break;
        }
    }

    /**
     * Uploads one image: type 1 is the ID card, 2 the first pet photo and 3 the second; it fetches
     * an upload token, compresses the file, uploads it and stores the returned key in the matching
     * field.
     */
    private void sendQiNiuCover(final int type, final String path) {
        final UploadManager uploadManager = new UploadManager();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams requestParams = new RequestParams();
        // The token request is authorised by the logged-in user's id.
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        requestParams.addBodyParameter("user_id", user.getUser_id());
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        NewQiNiuTokenBean qiNiuTokenBean = new Gson().fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        String TOKEN = qiNiuTokenBean.getData().getToken();
                        // Passes 800, 800 and 80 to compressImg; a null result is treated as an
                        // upload failure.
                        final String newPath = ImgCompressUtils.compressImg(path, 800, 800, 80);
                        if (newPath != null) {
                            // The key argument is null, so the stored name is read back from the
                            // response's "key" field.
                            uploadManager.put(newPath, null, TOKEN, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, com.qiniu.android.http.ResponseInfo responseInfo, JSONObject response) {
                                    if (responseInfo.isOK()) {
                                        try {
                                            // A response without "key" throws, which hides the
                                            // spinner and leaves pendingUploads unchanged, so the
                                            // form is not submitted.
                                            String key_value = response.getString("key");
                                            if (type == 1) {
                                                QiNiuIdCardUrl = key_value;
                                            } else if (type == 2) {
                                                qiNiuPetUrl = key_value;
                                            } else if (type == 3) {
                                                QiNiuPetTwoUrl = key_value;
                                            }
                                            // Only the completion that brings the counter to zero
                                            // submits, which is why it was set before any upload
                                            // began.
                                            pendingUploads--;
                                            if (pendingUploads == 0) {
                                                submitData();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            foldingCircles_progress.setVisibility(View.GONE);
                                        }
                                    } else {
                                        // Every failure path hides the spinner without
                                        // decrementing the counter; tapping submit again resets
                                        // the count and re-uploads all new images.
                                        foldingCircles_progress.setVisibility(View.GONE);
                                        Toast.makeText(FosterCertificationActivity.this, "图片上传至七牛失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, null);
                        } else {
                            foldingCircles_progress.setVisibility(View.GONE);
                            Toast.makeText(FosterCertificationActivity.this, "图片上传至七牛失败", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        foldingCircles_progress.setVisibility(View.GONE);
                        Toast.makeText(FosterCertificationActivity.this, "图片上传至七牛失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    foldingCircles_progress.setVisibility(View.GONE);
                    Toast.makeText(FosterCertificationActivity.this, "图片上传至七牛失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                foldingCircles_progress.setVisibility(View.GONE);
                Toast.makeText(FosterCertificationActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Layout resource for this screen, whose views initView and initViewPager look up by id.
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_individual_certification;
    }
}
