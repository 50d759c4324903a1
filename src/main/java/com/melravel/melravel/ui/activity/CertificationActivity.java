/*
 * Runs a three-page shop certification form. On start it fetches any existing application for the
 * saved user and either pre-fills and locks the form or leaves it editable. Location comes back
 * from a picker activity, and each photo comes back from camera, crop or gallery results. The
 * click handler sets ispet before opening a photo dialog, and onActivityResult reads it to choose
 * the ID-card or pet slot, setting doId or doPet for any newly chosen image. On submit, fields are
 * validated, each newly chosen image is uploaded to Qiniu after a token request, and
 * pendingUploads counts these uploads so the last finished one triggers the final form post.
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
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.NewQiNiuTokenBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.selectlocation.NewSelectLocation;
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
 * Activity behind the certification form; it listens for clicks on the location button, the commit
 * button and the four photo targets.
 */
public class CertificationActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code for the location picker, matched in the LOCATION case of onActivityResult.
     */
    public static final int LOCATION = 0x0001;

    private EditText name_et;
    private EditText card_et;
    private EditText bank_address_et;
    private EditText phone_et;
    private EditText address_et;
    private ImageView show_pet_img;
    private ImageView show_id_card_img;
    private ImageView add_pet_iv;
    private ImageView add_id_card_iv;
    private View show_id_card_img_view;
    private View show_pet_img_view;
    private ProgressBar foldingCircles_progress;
    private CheckBox is_consent_cb;
    private ImageView rz_commit;
    private ViewPager viewPager;
    private ImageView img_location;
    /**
     * Endpoint that receives the final form post from submitData.
     */
    private String BecomeMasterURL = "https://api.app.example/beta//Home/submitShop";
    /**
     * Endpoint queried by loadMasterInfo for the user's existing shop application.
     */
    private String NEWMASTERINFO = "https://api.app.example/beta//Home/applyShop";
    /**
     * Endpoint that returns an upload token before each Qiniu upload in sendQiNiuCover.
     */
    private String QiNiuTOKEN = "https://api.app.example/beta//Common/getQiniuToken";

    private XTabLayout mTabTl;

    /**
     * Tab titles, kept index-parallel with icons and with the three pages in views; initTab and
     * onPageSelected both loop over this length.
     */
    private String[] tabIndicators = {"基本信息", "上传照片", "进行认证"};
    private int[] icons = {R.mipmap.rz1, R.mipmap.rz2, R.mipmap.rz3};
    private TextView status, pet_hint, id_hint;

    private Bitmap upload_bitmap;
    private List<View> views = new ArrayList<>();
    /**
     * Set by onClick just before a photo dialog opens, and read later by onActivityResult and
     * getBigImage to decide which slot receives the returned image.
     */
    private boolean ispet = false; //是宠物则为true
    /**
     * Request code for a returned crop result; the result is read from PhotoIDCardUtil's temp
     * file.
     */
    public static final int PHOTORESOULT = 2803;// 结果
    private static final int IMAGE_FROM_CAMERA = 161;//相机
    private static final int IMAGE_FROM_PHOTOS = 4066;//相册
    /**
     * Either a local file path picked on this screen or a remote URL copied in by setText;
     * validateAndSubmit only checks that both are non-empty.
     */
    private String idimageurl, petImgUrl;
    /**
     * Values sent as idcard_img and pet_img, either the upload key returned by Qiniu or the URL
     * pre-filled by setText.
     */
    private String QiNiuIdCardUrl, qiNiuPetUrl;
    /**
     * shop_type is reset to "1" at the start of every submitData call.
     */
    private String province, city, shop_type = "1";
    private NewMasterInfoBean.DataBean masterInfoBean;
    private double longitude, latitude;
    /**
     * Filled from the fetched shop info; when empty, submitData leaves out the shop_id parameter.
     */
    private String shopId = "";
    /**
     * Overwritten in initView by the intent extra, and again by setData with "3" for a locked shop
     * or "2" for a rejected one.
     */
    private String action = "1";//action 1代表新增 2代表修改 默认是1新增

    /**
     * doPet and doId become true only when a new image is picked for that slot, and they decide
     * which images validateAndSubmit uploads.
     */
    private boolean doPet = false; //是否要上传宠物照
    private boolean doId = false; //是否要上传身份证
    /**
     * Set to the number of uploads started by validateAndSubmit and decremented by each successful
     * upload; reaching zero triggers submitData.
     */
    private int pendingUploads = 0; //尚未完成的七牛上传数

    /**
     * The order matters: addPageView fills views and the widget fields, initViewPager then builds
     * the adapter from views, and initTab links the tabs to that pager. loadMasterInfo comes last
     * because its callback writes into the fields found by addPageView.
     */
    @Override
    protected void initView() {
        super.initView();
        // getStringExtra returns null when the caller passed no "action" extra.
        action = getIntent().getStringExtra("action");
        foldingCircles_progress = (ProgressBar) findViewById(R.id.foldingCircles_progress);
        foldingCircles_progress.setIndeterminateDrawable(new FoldingCirclesDrawable.Builder(this)
                .colors(getProgressDrawableColors())
                .build());
        addPageView();
        initViewPager();
        initTab();
        loadMasterInfo();

    }

    /**
     * Sizes the pager to ten twelfths of the screen width and the full screen height; a 1080 px
     * wide screen gives 1080 * 10 / 12 = 900 px.
     */
    private void initViewPager() {
        ((MyTitleBar) findViewById(R.id.myTitlebar)).getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);

        int width = windowManager.getDefaultDisplay().getWidth();
        int height = windowManager.getDefaultDisplay().getHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width * 10 / 12, height);
        viewPager = (ViewPager) findViewById(R.id.ViewPager);
        viewPager.setLayoutParams(params);
        viewPager.setAdapter(new RzViewPagerAdapter(views));
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.relativelayout);
        // A limit of 2 keeps both neighbours of any page alive, so all three pages and their
        // entered text stay attached while swiping.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setPageMargin(0);
        // Turning clipChildren off on both the pager and its parent lets neighbouring pages draw
        // beside the narrowed current page while ZoomOutPageTransformer scales them.
        viewPager.setClipChildren(false);
        viewPager.setPageTransformer(true, new ZoomOutPageTransformer());
        relativeLayout.setClipChildren(false);
    }


    /**
     * Inflates the three pages in order, so the list index equals the page and tab index, and
     * caches every widget the rest of the class reads. Pages are inflated without a parent because
     * the adapter attaches them.
     */
    private void addPageView() {

        View view_one = getLayoutInflater().inflate(R.layout.item_ic_one, null);
        View view_two = getLayoutInflater().inflate(R.layout.item_ic_two, null);
        View view_three = getLayoutInflater().inflate(R.layout.item_ic_three, null);
        views.add(view_one);
        views.add(view_two);
        views.add(view_three);

        name_et = (EditText) view_one.findViewById(R.id.name_et);
        phone_et = (EditText) view_one.findViewById(R.id.phone_et);
        address_et = (EditText) view_one.findViewById(R.id.address_et);
        card_et = (EditText) view_one.findViewById(R.id.card_et);
        bank_address_et = (EditText) view_one.findViewById(R.id.bank_address_et);
        img_location = (ImageView) view_one.findViewById(R.id.img_location);
        status = (TextView) view_one.findViewById(R.id.status);

        // The pages' click listeners all route to this activity's onClick switch.
        img_location.setOnClickListener(this);

        show_pet_img = (ImageView) view_two.findViewById(R.id.show_pet_img);
        show_id_card_img = (ImageView) view_two.findViewById(R.id.show_id_card_img);
        add_pet_iv = (ImageView) view_two.findViewById(R.id.add_pet_iv);
        add_id_card_iv = (ImageView) view_two.findViewById(R.id.add_id_card_iv);
        show_id_card_img_view = view_two.findViewById(R.id.show_id_card_img_view);
        show_pet_img_view = view_two.findViewById(R.id.show_pet_img_view);

        pet_hint = (TextView) view_two.findViewById(R.id.pet_hint);
        id_hint = (TextView) view_two.findViewById(R.id.id_hint);


        // Both the image and the overlay view in each slot open the same dialog, so a tap anywhere
        // in the slot works.
        show_id_card_img.setOnClickListener(this);
        show_pet_img.setOnClickListener(this);
        show_pet_img_view.setOnClickListener(this);
        show_id_card_img_view.setOnClickListener(this);

        is_consent_cb = (CheckBox) view_three.findViewById(R.id.is_consent_cb);
        rz_commit = (ImageView) view_three.findViewById(R.id.rz_commit);
        rz_commit.setOnClickListener(this);

    }

    /**
     * setupWithViewPager creates one tab per adapter page; each tab then gets a custom view with
     * its title and icon from the parallel arrays.
     */
    private void initTab() {

        mTabTl = (XTabLayout) findViewById(R.id.tl_tab);
        ViewCompat.setElevation(mTabTl, 5);
        mTabTl.setupWithViewPager(viewPager);
        for (int i = 0; i < tabIndicators.length; i++) {
            XTabLayout.Tab tab = mTabTl.getTabAt(i);
            if (tab != null) {
                tab.setCustomView(R.layout.item_certification);
                TextView title = (TextView) tab.getCustomView().findViewById(R.id.c_tv);
                ImageView img = (ImageView) tab.getCustomView().findViewById(R.id.c_iv);
                title.setText(tabIndicators[i]);
                img.setImageResource(icons[i]);
            }
        }
        // The first tab is marked selected here because onPageSelected does not fire for the
        // starting page.
        mTabTl.getTabAt(0).getCustomView().setSelected(true);
        setViewPageChangeListenter();
    }

    private void setViewPageChangeListenter() {
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Colours the selected tab's title red and every other title rz_text3, so only one
                // title is highlighted at a time.
                for (int i = 0; i < tabIndicators.length; i++) {
                    TextView title = (TextView) mTabTl.getTabAt(i).getCustomView().findViewById(R.id.c_tv);
                    if (position == i) {
                        title.setTextColor(getResources().getColor(R.color.red));
                    } else {
                        title.setTextColor(getResources().getColor(R.color.rz_text3));
                    }

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

                // A state of 0 is the idle state, so while a drag or settle is in progress every
                // child page has its layer type set to none.
                if (state != 0) {
                    int childCount = viewPager.getChildCount();
                    for (int i = 0; i < childCount; i++) {
                        viewPager.getChildAt(i).setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                }
            }
        });

        // The commit button follows the consent box: checking it makes the button clickable and
        // shows the checked image, and unchecking does the reverse.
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_location:

                // The callback gets true only when both location permissions are granted; only
                // then does the picker open, with its result coming back under LOCATION.
                RxPermissions.getInstance(CertificationActivity.this)
                        .request(Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean granted) {
                        if (granted) {
                            Intent location = new Intent(CertificationActivity.this, NewSelectLocation.class);
                            startActivityForResult(location, LOCATION);
                        } else {
                            Toast.makeText(CertificationActivity.this, "获取失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

                break;

            case R.id.rz_commit:
                validateAndSubmit();
                break;

            case R.id.show_id_card_img:
                // ispet must be set before the dialog opens, because the result later arrives in
                // onActivityResult with only this field to tell the slots apart.
                ispet = false;
                PhotoIDCardUtilTwo.showSelectDialog(this, "IDCARD"); //IDCARD
                break;
            case R.id.show_id_card_img_view:
                ispet = false;
                PhotoIDCardUtilTwo.showSelectDialog(this, "IDCARD"); //IDCARD
                break;
            case R.id.show_pet_img:
                ispet = true;
                PhotoIDCardUtilTwo.showSelectDialog(this, "PET"); //PET
                break;
            case R.id.show_pet_img_view:
                ispet = true;
                PhotoIDCardUtilTwo.showSelectDialog(this, "PET");  //PET
                break;
        }
    }

    /**
     * Validates the form and starts the upload chain; the photo results and location pick must
     * already have filled the fields and flags it reads.
     */
    private void validateAndSubmit() {

        // The checks run in order: all five text fields non-empty, a location chosen, both image
        // paths present, a valid phone number, then a valid ID number. The first failing check
        // shows its toast and stops the submission.
        if (!TextUtils.isEmpty(name_et.getText().toString()) &&
                !TextUtils.isEmpty(phone_et.getText().toString()) &&
                !TextUtils.isEmpty(address_et.getText().toString()) &&
                !TextUtils.isEmpty(card_et.getText().toString()) &&
                !TextUtils.isEmpty(bank_address_et.getText().toString())) {
            //判断是否经过位置选择
            if (!clickLocation) {
                Toast.makeText(CertificationActivity.this, "请点击定位按钮选择地址", Toast.LENGTH_SHORT).show();
                return;
            }
            //判断身份证跟宠物照
            if (TextUtils.isEmpty(idimageurl) || TextUtils.isEmpty(petImgUrl)) {
                Toast.makeText(CertificationActivity.this, "上传身份证或活宠照片", Toast.LENGTH_SHORT).show();
                return;
            }
            //手机号是否符合
            if (!CheckUtils.isPhoneLegal(phone_et.getText().toString())) {
                Toast.makeText(CertificationActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            if (!CheckUtils.isIdcard(card_et.getText().toString())) {
                Toast.makeText(CertificationActivity.this, "身份证填写不正确", Toast.LENGTH_SHORT).show();
                return;
            }

            // If consent is unchecked, nothing happens and no message is shown.
            if (is_consent_cb.isChecked()) {
                foldingCircles_progress.setVisibility(View.VISIBLE);
                // With both images newly picked the count is 1 + 1 = 2; the first finished upload
                // drops it to 1, and the second drops it to 0 and calls submitData.
                pendingUploads = (doId ? 1 : 0) + (doPet ? 1 : 0);
                if (doId) {
                    Log.i("dev", "----上传身份证-----" + idimageurl);
                    sendQiNiuCover(1, idimageurl);
                }
                if (doPet) {
                    Log.i("dev", "----上传活宠-----" + petImgUrl);
                    // The pet upload starts 200 ms after the ID upload. When both are uploaded,
                    // whichever upload completes last calls submitData.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            sendQiNiuCover(2, petImgUrl);
                        }
                    }, 200);

                }
                // When neither image changed, both values are the pre-filled URLs from setText, so
                // the form is posted right away.
                if (!doPet && !doId) {
                    Log.i("dev", "----都不用-----" );
                    submitData();
                }

            }
        } else {
            Toast.makeText(CertificationActivity.this, "基本信息未填写完整", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the form post from the text fields, the stored coordinates, province and city, and
     * the two image values; it runs only after the needed uploads are finished.
     */
    private void submitData() {
        shop_type = "1";
        // The user comes from the saved preference entry named "user", the same entry read in
        // loadMasterInfo and sendQiNiuCover.
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", user.getUser_id());
        // shop_id is only sent when setText filled it from an existing shop; a new application
        // sends action without it.
        if (shopId != null && !shopId.equals("")) {
            params.addBodyParameter("shop_id", "" + shopId);
        }
        params.addBodyParameter("action", action);
        params.addBodyParameter("shop_name", "123");
        params.addBodyParameter("shop_address", address_et.getText().toString());
        params.addBodyParameter("name", name_et.getText().toString());
        params.addBodyParameter("phone", phone_et.getText().toString());
        params.addBodyParameter("idcard_num", card_et.getText().toString());
        Log.i("dev", QiNiuIdCardUrl + "__前_" + qiNiuPetUrl);
        String idcardImg = QiNiuIdCardUrl;
        String petImg = qiNiuPetUrl;
        // An image that was not re-uploaded still holds the pre-filled URL; substring keeps
        // everything from index 23 up to six characters before the end. For a 50-character value
        // that gives characters 23 to 43, 21 characters in all.
        if (!doId) {
            idcardImg = idcardImg.substring(23, idcardImg.length() - 6);
        }
        if (!doPet) {
            petImg = petImg.substring(23, petImg.length() - 6);
        }
        // The same trim is applied to any value that still contains "iauth" at this point.
        if (petImg.contains("iauth")) {
            petImg = petImg.substring(23, petImg.length() - 6);

        }
        if (idcardImg.contains("iauth")) {
            idcardImg = idcardImg.substring(23, idcardImg.length() - 6);
        }
        Log.i("dev", idcardImg + "__后_" + petImg);
        params.addBodyParameter("idcard_img", idcardImg);
        params.addBodyParameter("pet_img", petImg);
        params.addBodyParameter("bank_name", bank_address_et.getText().toString());
        params.addBodyParameter("bank_num", "123");
        params.addBodyParameter("shop_type", shop_type);
        params.addBodyParameter("shop_onwer", "1");
        // Coordinates are sent as decimal strings and are 0.0 when neither setText nor the
        // location picker set them.
        params.addBodyParameter("lng", longitude + "");
        params.addBodyParameter("lat", latitude + "");
        params.addBodyParameter("province", province + "");
        params.addBodyParameter("city", city + "");

        // On a "success" code it shows the pending-review toast, posts ShangJiaEvent on the
        // default EventBus and closes the screen. Any other code shows the server's msg. The
        // progress bar is hidden before the response is parsed, so it is hidden whatever the code.
        httpUtils.send(HttpRequest.HttpMethod.POST, BecomeMasterURL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                Log.e("msg", responseInfo.result);
                foldingCircles_progress.setVisibility(View.GONE);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        Toast.makeText(CertificationActivity.this, "上传成功，请等待审核", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new ShangJiaEvent(""));
                        finish();
                    } else {
                        Log.e("msg", jsonObject.getString("msg"));
                        Toast.makeText(CertificationActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                foldingCircles_progress.setVisibility(View.GONE);
                Toast.makeText(CertificationActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Posts the saved user's id and, on a "success" code, parses the reply with Gson, saves its
     * data under SHOPINFO and hands it to setData through masterInfoBean.
     */
    private void loadMasterInfo() {
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", "" + user.getUser_id());
        httpUtils.send(HttpRequest.HttpMethod.POST, NEWMASTERINFO, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("店铺信息", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        Gson gson = new Gson();
                        NewMasterInfoBean newMasterInfoBean = gson.fromJson(responseInfo.result, NewMasterInfoBean.class);
                        Log.e("123", responseInfo.result + "");
                        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.SHOPINFO, newMasterInfoBean.getData());
                        masterInfoBean = newMasterInfoBean.getData();
                        setData();
                    } else {
                        Toast.makeText(CertificationActivity.this, "获取信息失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(CertificationActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only type 3, meaning an existing shop record, changes the form. The kt and ktz states lock
     * it with action "3", and any other state shows the rejection reason and keeps the form
     * editable with action "2". Other types leave the blank form and the intent's action.
     */
    private void setData() {
        int type = masterInfoBean.getType();
        // The address stays disabled until the location picker returns data, which enables it in
        // onActivityResult.
        address_et.setEnabled(false);//第一次是不能够修改地址，因为没有地址 只有选择过地址点击之后才能进行修改
        if (type == 3) {
            // This local shop_type hides the field of the same name; it holds the shop's state
            // string.
            String shop_type = masterInfoBean.getShopInfo().getSDStar();
            if (shop_type.equals("kt")) {
                setNoEdit();
                setText();
                action = "3";

            } else if (shop_type.equals("ktz")) {
                setNoEdit();
                status.setVisibility(View.VISIBLE);
                setText();
                action = "3";
            } else {
                status.setVisibility(View.VISIBLE);
                status.setText("审核不通过，原因：" + masterInfoBean.getShopInfo().getRejection_reason());
                setText();
                action = "2";
            }

        }


    }

    /**
     * Disables every input and photo target, hides the add hints, ticks and disables the consent
     * box and removes the commit button, so the form can only be viewed.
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
        pet_hint.setVisibility(View.INVISIBLE);
        id_hint.setVisibility(View.INVISIBLE);
        add_pet_iv.setVisibility(View.INVISIBLE);
        add_id_card_iv.setVisibility(View.INVISIBLE);
        is_consent_cb.setChecked(true);
        is_consent_cb.setEnabled(false);
        rz_commit.setVisibility(View.GONE);
        img_location.setClickable(false);
    }

    /**
     * Copies the fetched shop into the form. The location string is split on a comma into
     * longitude then latitude, so "120.1,30.2" gives 120.1 and 30.2.
     */
    private void setText() {
        longitude = Double.parseDouble(((String) masterInfoBean.getShopInfo().getSDLaLo()).split(",")[0]);
        latitude = Double.parseDouble(((String) masterInfoBean.getShopInfo().getSDLaLo()).split(",")[1]);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        name_et.setText(masterInfoBean.getShopInfo().getSDReNa());
        phone_et.setText(masterInfoBean.getShopInfo().getSDPhon());
        address_et.setText(masterInfoBean.getShopInfo().getSDAddr());
        // Each verify entry is matched by its name label; one entry can fill at most one slot
        // because the labels differ.
        for (int i = 0; i < masterInfoBean.getShopInfo().getVerifyInfo().size(); i++) {
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("身份证")) {
                card_et.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
                Glide.with(this).load(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img()).into(show_id_card_img);
                show_id_card_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                show_id_card_img_view.setVisibility(View.GONE);
                // Both the upload value and the local path get the same remote URL, so
                // validateAndSubmit's empty check passes and submitData can send it while doId
                // stays false.
                QiNiuIdCardUrl = masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img();
                idimageurl = QiNiuIdCardUrl;
                Log.i("dev", "身份证图片" + QiNiuIdCardUrl);
            }
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("支付宝")) {
                // This entry's text for bank_address_et comes from its getVerifi_img value.
                bank_address_et.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img());
            }
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("宠物照片")) {
                Glide.with(this).load(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img()).into(show_pet_img);
                show_pet_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                show_pet_img_view.setVisibility(View.GONE);
                // As with the ID card, the pet URL fills both fields so an unchanged pet photo can
                // still be submitted.
                qiNiuPetUrl = masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img();
                petImgUrl = qiNiuPetUrl;
                Log.i("dev", "宠物照片" + qiNiuPetUrl);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_individual_certification;
    }

    /**
     * Set only when the location picker returns data, and never reset afterwards;
     * validateAndSubmit refuses to submit while it is false.
     */
    private boolean clickLocation = false;

    /**
     * Routes each returned result by request code. Every photo branch uses ispet to choose the
     * slot, and it sets doPet or doId only when it fills a slot.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case LOCATION:
                // The location result is used whenever data is non-null, whatever the resultCode.
                if (data != null) {
                    clickLocation = true; //点击定位按钮，已经选择地址
                    if (clickLocation) {
                        address_et.setEnabled(true); //可编辑
                    }
                    String adress = data.getStringExtra("adress");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    // Missing coordinate extras default to 0.
                    longitude = data.getDoubleExtra("longitude", 0);
                    latitude = data.getDoubleExtra("latitude", 0);
                    address_et.setText(adress);

                }
                break;
            // A camera result is read from PhotoIDCardUtilTwo's temp file by getBigImage.
            case IMAGE_FROM_CAMERA: // 拍照
                if (resultCode == RESULT_OK) {
                    getBigImage();
                }
                break;
            case PHOTORESOULT:// 结果
                if (resultCode == RESULT_OK) {

                    /**
                     * 获取小图片设置到对应位置
                     */
                    String path = PhotoIDCardUtil.getTempHeadFile(this).getPath();
                    Bitmap head = null;
                    if ((new File(path)).exists()) {
                        head = BitmapFactory.decodeFile(path);
                    }
                    if (ispet) {
                        doPet = true;
                        show_pet_img.setImageBitmap(head);
                        show_pet_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        show_pet_img_view.setVisibility(View.GONE);
                        petImgUrl = path;
                    } else {
                        doId = true;
                        show_id_card_img.setImageBitmap(head);
                        show_id_card_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        show_id_card_img_view.setVisibility(View.GONE);
                        idimageurl = path;
                    }
                    upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtil.getTempHeadFile(this).getPath());
                    if (upload_bitmap == null) {
                        return;
                    }

                }
                break;
            // The gallery URI is resolved to a file path through the MediaStore DATA column, and
            // that path is what gets uploaded later.
            case IMAGE_FROM_PHOTOS:// 图片
                if (resultCode == RESULT_OK) {
                    Uri uri = data.getData();
                    String[] PHOTO_PROJECTION = {MediaStore.MediaColumns.DATA};
                    Cursor mCursor = this.getContentResolver().query(uri, PHOTO_PROJECTION, null, null, null);
                    mCursor.moveToFirst();
                    String imagePath = mCursor.getString(mCursor.getColumnIndex(PHOTO_PROJECTION[0]));
                    mCursor.close();
                    if (ispet) {
                        doPet = true;
                        Glide.with(this).load(imagePath).into(show_pet_img);
                        show_pet_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        show_pet_img_view.setVisibility(View.GONE);
                        petImgUrl = imagePath;
                    } else {
                        doId = true;
                        Glide.with(this).load(imagePath).into(show_id_card_img);
                        show_id_card_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        show_id_card_img_view.setVisibility(View.GONE);
                        idimageurl = imagePath;
                    }
                    upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtil.getTempHeadFile(this).getPath());
                    if (upload_bitmap == null) {
                        return;
                    }
                }
            // The gallery case has no break of its own and ends at this default break.
            default:
                break;


        }


    }


    /**
     * Reads the camera temp file for the slot picked by ispet. If the file is missing or cannot be
     * decoded, the slot and its upload flag stay unchanged; otherwise the slot shows the bitmap
     * and is marked for upload.
     */
    private void getBigImage() {

        if (ispet) {
            File head = PhotoIDCardUtilTwo.getTempHeadFile(this, "PET");
            if (head.exists()) {
                String path = PhotoIDCardUtilTwo.getTempHeadFile(this, "PET").getPath();
                Log.i("dev", "PET--PATH" + path);
                upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtilTwo.getTempHeadFile(this, "PET").getPath());
                if (upload_bitmap == null) {
                    return;
                }
                doPet = true;
                petImgUrl = path;
                show_pet_img.setImageBitmap(upload_bitmap);
                show_pet_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                show_pet_img_view.setVisibility(View.GONE);
            }
        } else {
            File head = PhotoIDCardUtilTwo.getTempHeadFile(this, "IDCARD");
            if (head.exists()) {
                String path = PhotoIDCardUtilTwo.getTempHeadFile(this, "IDCARD").getPath();
                Log.i("dev", "IDCARD--PATH" + path);
                upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtilTwo.getTempHeadFile(this, "IDCARD").getPath());
                if (upload_bitmap == null) {
                    return;
                }
                doId = true;
                idimageurl = path;
                show_id_card_img.setImageBitmap(upload_bitmap);
                show_id_card_img.setScaleType(ImageView.ScaleType.CENTER_CROP);
                show_id_card_img_view.setVisibility(View.GONE);
            }

        }

    }


    /**
     * Uploads one image, where type 1 is the ID card and any other value is the pet photo. The key
     * Qiniu returns goes into QiNiuIdCardUrl or qiNiuPetUrl, and the upload that brings
     * pendingUploads to zero calls submitData.
     */
    private void sendQiNiuCover(final int type, final String imageUrl) {

        final UploadManager uploadManager = new UploadManager();
        final HttpUtils utils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        params.addBodyParameter("user_id", user.getUser_id());
        // Every upload asks for a fresh token first. A failed token request, a non-success code or
        // a null compressed path sends nothing. A failed token request or upload also hides the
        // progress bar.
        utils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);

                    // Only a "success" code leads on to compression and upload; any other code
                    // ends the chain silently.
                    if (jsonObject.getString("code").equals("success")) {
                        Gson gson = new Gson();
                        NewQiNiuTokenBean newQiNiuTokenBean = gson.fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        final String token = newQiNiuTokenBean.getData().getToken();
                        // The image is compressed with the arguments 800, 800 and 80 before
                        // upload, and the compressed file is what gets sent, not imageUrl itself.
                        String filePath = ImgCompressUtils.compressImg(imageUrl, 800, 800, 80);
                        if (filePath != null) {
                            // A null key is passed to put, so the key used comes back in the
                            // response read below.
                            uploadManager.put(filePath, null, token, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                                    // Only an OK response updates the stored key and the counter;
                                    // a failed upload hides the progress bar and leaves
                                    // pendingUploads above zero.
                                    if (info.isOK()) {
                                        try {
                                            String getkey = response.getString("key");
                                            //判断是身份证还是宠物照
                                            if (type == 1) {
                                                QiNiuIdCardUrl = getkey; //七牛身份证地址
                                            } else {
                                                qiNiuPetUrl = getkey; //七牛活宠地址
                                            }
                                            // The decrement happens only after the key is stored,
                                            // so submitData always sees both upload results.
                                            if (--pendingUploads == 0) {
                                                submitData();
                                            }

                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            foldingCircles_progress.setVisibility(View.GONE);
                                            Toast.makeText(CertificationActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                        }
                                    } else {
                                        foldingCircles_progress.setVisibility(View.GONE);
                                        Toast.makeText(CertificationActivity.this, "图片上传至七牛失败", Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }, null);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                foldingCircles_progress.setVisibility(View.GONE);
                Toast.makeText(CertificationActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });

    }
}
