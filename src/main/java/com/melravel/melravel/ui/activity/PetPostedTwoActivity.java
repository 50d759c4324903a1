/*
 * Collects a pet listing's price, sale mode, ym and qc rows, parent photos with their text fields,
 * delivery switches and agreement box, then uploads media and posts the form. initView reads the
 * previous screen's extras and, in update mode, setUpdateData prefills the widgets. Tapping
 * tv_sure starts a callback chain: getToken, sendImageOrVideo, then getTopImage or the screenshot
 * plus sendShiPin, then rzCommit and sendFatherAndMotherPhoto, and finally submitData or
 * updateData. The steps share fields: petAttributeStr and imagesOrVideoStr are built up across
 * callbacks, qnToken must be set before any upload, and doPet, doMother and parentUploadsLeft
 * decide which parent uploads run and which callback submits.
 */
package com.melravel.melravel.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.IdRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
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
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.HuoSinglePetDetailBean;
import com.melravel.melravel.bean.NewQiNiuTokenBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.myevents.HuoChongEvent;
import com.melravel.melravel.util.CashierInputFilter;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.PhotoIDCardUtil;
import com.melravel.melravel.util.PhotoIDCardUtilTwo;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.SubmitUtil;
import com.melravel.melravel.view.BzPopWindow;
import com.melravel.melravel.view.DrawableSwitch;
import com.melravel.melravel.view.YsGzPopWindow;

import java.io.File;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so the binder's listeners can forward every bound click to
 * onClick, which switches on the view id.
 */
public class PetPostedTwoActivity extends BaseActivity implements View.OnClickListener {
    //读取相册
    private static final int IMAGE_FROM_PHOTOS = 0x0FE2;
    //调用相机
    private static final int IMAGE_FROM_CAMERA = 0x00A1;
    // 处理结果
    private static final int PHOTORESOULT = 0x0AF3;    @Bind(R.id.et_price)
    EditText et_price;
    @Bind(R.id.mother_img_rl)
    RelativeLayout mother_img_rl;
    @Bind(R.id.father_img_rl)
    RelativeLayout father_img_rl;
    private Bitmap upload_bitmap;
    @Bind(R.id.father_img)
    ImageView father_img;
    @Bind(R.id.mother_img)
    ImageView mother_img;
    @Bind(R.id.cku_one_et)
    EditText cku_one_et;
    @Bind(R.id.cku_two_et)
    EditText cku_two_et;
    @Bind(R.id.ym_ll)
    LinearLayout ym_ll;
    @Bind(R.id.qc_ll)
    LinearLayout qc_ll;
    @Bind(R.id.ss_method_rg)
    RadioGroup ss_method_rg;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    @Bind(R.id.drawableSwitch_zt)
    DrawableSwitch drawableSwitch_zt;
    @Bind(R.id.et_kd)
    EditText et_kd;
    @Bind(R.id.drawableSwitch_kd)
    DrawableSwitch drawableSwitch_kd;
    @Bind(R.id.et_ly)
    EditText et_ly;
    @Bind(R.id.drawableSwitch_ly)
    DrawableSwitch drawableSwitch_ly;
    @Bind(R.id.et_hk)
    EditText et_hk;
    @Bind(R.id.drawableSwitch_hk)
    DrawableSwitch drawableSwitch_hk;
    @Bind(R.id.is_agree)
    CheckBox is_agree;
    /**
     * Number of rows currently in ym_ll, kept between 0 and 3: addItemYm reads it to pick the
     * row's hint, then increments it, and a delete icon decrements it.
     */
    private int ym = 0;//第一针疫苗  第二针疫苗  第三针疫苗
    /**
     * Same counter for qc_ll, maintained by addItemQc and its delete icons.
     */
    private int qc = 0;//第一针驱虫 第二针驱虫   第三针驱虫
    /**
     * Logged-in user read from preferences in initView; getToken sends its user_id.
     */
    private UserInfo.User user;
    /**
     * Endpoint that getToken posts to for the upload token.
     */
    private String QiNiuTOKEN = "https://api.shop.example/beta//Common/getQiniuToken";
    /**
     * Set when a new local father photo is picked from the gallery, camera or crop result;
     * rzCommit uploads petImgUrl only when this is true, otherwise the stored value is sent as it
     * is.
     */
    private boolean doPet = false;//左边照片
    /**
     * True once a new local mother photo is picked, mirroring doPet for motherImgUrl.
     */
    private boolean doMother = false;//右边照片
    /**
     * Chooses which parent a returning photo applies to: father_img_rl sets it true, mother_img_rl
     * false, and onActivityResult and getBigImage read it.
     */
    private boolean ispet = false;
    private InputMethodManager imm;
    private BzPopWindow bzPopWindow;
    private YsGzPopWindow ysGzPopWindow;
    private String presale = "0";//预售为1，否则为0
    /**
     * petImgUrl and motherImgUrl hold a local file path after a new pick, or the saved remote
     * address from setUpdateData; doPet and doMother tell which. Null means no photo, and then no
     * parent entry is appended.
     */
    private String petImgUrl;//父亲图片地址
    private String motherImgUrl;//母亲图片地址
    private String payAddress;
    private SubmitUtil submitUtil;
    /**
     * Upload token set by getToken; every put in this class passes it, so uploads only start after
     * getToken succeeds.
     */
    private String qnToken;
    private UploadManager uploadManager;
    private String videoScreenshot;
    private String videoUrl;
    private ArrayList<String> imageLists;
    /**
     * Media value sent as PDCove. For a video it becomes "2|" + screenshot key + "|" + video key;
     * for images "1|" plus the keys joined by "|", e.g. three uploads give "1|kA|kB|kC".
     */
    private String imagesOrVideoStr;
    private String petId;//要回传的宠物id
    private String shopId;
    private String classId;
    private String describe;
    private String name;
    /**
     * Read from the extras; true selects setUpdateData on open and updateData instead of
     * submitData at the end.
     */
    private boolean isUpdate = false;
    private ArrayList<HuoSinglePetDetailBean.DataBean.DistTypeBean> distTypeList;
    /**
     * Attribute string sent as param; reset to upPetAttributeStr on each tv_sure tap, then
     * extended with "title|value," entries by addAttribute, rzCommit and the parent upload
     * callbacks.
     */
    private String petAttributeStr;
    private String upPetAttributeStr;

    @Override
    protected void initView() {
        super.initView();
        // Order matters: register lets onMessageEventMainThread receive HuoChongEvent, and
        // ButterKnife.bind must run before setMyListener and the row builders touch the bound
        // views.
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        uploadManager = new UploadManager();
        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        ysGzPopWindow = new YsGzPopWindow(this);
        bzPopWindow = new BzPopWindow(PetPostedTwoActivity.this);
        // These extras come from the previous screen; name, classId, describe, payAddress and the
        // media values pass straight through to the upload and submit steps.
        isUpdate = getIntent().getBooleanExtra("isUpdate", false);
        petId = getIntent().getStringExtra("petId");
        shopId = getIntent().getStringExtra("shopId");
        classId = getIntent().getStringExtra("classId");
        name = getIntent().getStringExtra("name");
        imageLists = getIntent().getStringArrayListExtra("images");
        videoScreenshot = getIntent().getStringExtra("videoScreenshot");
        videoUrl = getIntent().getStringExtra("videoUrl");
        upPetAttributeStr = getIntent().getStringExtra("petAttributeStr");
        describe = getIntent().getStringExtra("describe");
        payAddress = getIntent().getStringExtra("payAddress");
        Log.i("xym", "上个页面属性和值为：" + upPetAttributeStr);
        Log.i("xym", "上个页面图片：" + imageLists + "视频：" + videoScreenshot + "!!!" + videoUrl);
        setMyListener();
        // A new listing starts with one empty row in each list; an edit rebuilds the rows from the
        // saved parameters.
        if (!isUpdate) {
            addItemYm("", "");
            addItemQc("", "");
        } else {
            setUpdateData();
        }
    }

    /**
     * Saved parameter entries of the edited pet, replaced from the extras in setUpdateData; each
     * has a title and a content string.
     */
    private ArrayList<HuoSinglePetDetailBean.DataBean.PDParaBean> pdParaBeanArrayList = new ArrayList<>();

    /**
     * Prefills the form from the extras. Content is split by title: the ym and qc titles hold
     * "time:name" and become one row each, the two parent titles hold "address#text". distTypeList
     * then sets the delivery switches, where a dist_price of -1 means off.
     */
    private void setUpdateData() {
        String price = getIntent().getStringExtra("price");
        presale = getIntent().getStringExtra("presale");
        pdParaBeanArrayList = (ArrayList<HuoSinglePetDetailBean.DataBean.PDParaBean>) getIntent().getSerializableExtra("petKeyValueList");
        distTypeList = (ArrayList<HuoSinglePetDetailBean.DataBean.DistTypeBean>) getIntent().getSerializableExtra("distTypeList");
        // Only "1" changes the radio group, checking the child at index 1; that fires the group
        // listener, which sets presale again.
        if (presale.equals("1")) {
            ((RadioButton) ss_method_rg.getChildAt(1)).setChecked(true);
        }
        et_price.setText(price);
        for (int i = 0; i < pdParaBeanArrayList.size(); i++) {
            if (pdParaBeanArrayList.get(i).getPDTitl().equals("疫苗")) {
                // Content "t1:brandA" splits into ["t1","brandA"], filling the time and name of a
                // new row; addItemYm refuses rows past the third.
                String[] split = pdParaBeanArrayList.get(i).getPDCoun().split(":");
                addItemYm(split[0], split[1]);
            } else if (pdParaBeanArrayList.get(i).getPDTitl().equals("驱虫处理")) {
                String[] split = pdParaBeanArrayList.get(i).getPDCoun().split(":");
                addItemQc(split[0], split[1]);
            } else if (pdParaBeanArrayList.get(i).getPDTitl().equals("血缘父亲")) {
                // Content "addr#A12" splits into ["addr","A12"]; "addr" alone or "addr#" yields
                // one element, so the text field stays empty. The address goes into petImgUrl with
                // doPet still false, so rzCommit later resends it unchanged.
                String[] split = pdParaBeanArrayList.get(i).getPDCoun().split("#");
                if (split[0] != null) {
                    petImgUrl = split[0];
                    Glide.with(this).load(split[0]).into(father_img);
                    cku_one_et.setEnabled(true);
                }
                if (split.length == 2 && split[1] != null) {
                    cku_one_et.setText(split[1]);
                }
            } else if (pdParaBeanArrayList.get(i).getPDTitl().equals("血缘母亲")) {
                String[] split = pdParaBeanArrayList.get(i).getPDCoun().split("#");
                if (split[0] != null) {
                    motherImgUrl = split[0];
                    Glide.with(this).load(split[0]).into(mother_img);
                    cku_two_et.setEnabled(true);
                }
                if (split.length == 2 && split[1] != null) {
                    cku_two_et.setText(split[1]);
                }
            }
        }
        // If no saved row of a kind exists, one empty row is added so its add icon is still there.
        if (ym_ll.getChildCount() == 0) {
            addItemYm("", "");
        }
        if (qc_ll.getChildCount() == 0) {
            addItemQc("", "");
        }
        // dist_type 1 only toggles drawableSwitch_zt, which has no price field; types 2, 3 and 4
        // also fill and enable the matching EditText through setIsOpen.
        for (int j = 0; j < distTypeList.size(); j++) {
            int dist_type = distTypeList.get(j).getDist_type();
            int dist_price = distTypeList.get(j).getDist_price();
            if (dist_type == 1) {
                if (dist_price != -1) {
                    drawableSwitch_zt.setSwitchOn(true);
                } else {
                    drawableSwitch_zt.setSwitchOn(false);
                }
            } else if (dist_type == 2) {
                setIsOpen(dist_price, drawableSwitch_kd, et_kd);
            } else if (dist_type == 3) {
                setIsOpen(dist_price, drawableSwitch_ly, et_ly);
            } else if (dist_type == 4) {
                setIsOpen(dist_price, drawableSwitch_hk, et_hk);
            }
        }
    }

    /**
     * dist_price -1 means off: the switch is turned off and the field disabled with its text
     * untouched. Any other value, 0 included, turns it on and shows the number, e.g. 25 gives the
     * text "25".
     */
    private void setIsOpen(int dist_price, DrawableSwitch drawableSwitch_kd, EditText et_kd) {
        if (dist_price != -1) {
            drawableSwitch_kd.setSwitchOn(true);
            et_kd.setEnabled(true);
            et_kd.setText(dist_price + "");
        } else {
            drawableSwitch_kd.setSwitchOn(false);
            et_kd.setEnabled(false);
        }
    }

    //把疫苗/驱虫的填写内容拼接到属性字符串
    private void addAttribute(LinearLayout layoutView, String title) {
        // Only the ym title gets a header entry carrying the row count, which includes empty rows;
        // e.g. two rows with only the first filled add the header with 2, then one
        // "title|time:name," entry.
        if (title.equals("疫苗")) {
            petAttributeStr += "疫苗情况|" + layoutView.getChildCount() + "针,";
        }
        for (int i = 0; i < layoutView.getChildCount(); i++) {
            View childAt = layoutView.getChildAt(i);
            TextView time_et = (TextView) childAt.findViewById(R.id.time_et);
            EditText name_et = (EditText) childAt.findViewById(R.id.name_et);
            // A row contributes only when both its time and name are non-empty; half-filled rows
            // are left out.
            if (!TextUtils.isEmpty(time_et.getText().toString()) && !TextUtils.isEmpty(name_et.getText().toString())) {
                petAttributeStr += title + "|" + time_et.getText().toString() + ":" + name_et.getText().toString() + ",";
            }
        }
    }

    private void setMyListener() {
        // CashierInputFilter decides which characters et_price accepts.
        InputFilter[] filters = {new CashierInputFilter()};
        et_price.setFilters(filters);
        ss_method_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                int radioButtonId = group.getCheckedRadioButtonId();
                switch (radioButtonId) {
                    case R.id.cs_rb:
                        presale = "0";
                        break;
                    case R.id.ys_rb:
                        presale = "1";

                        break;
                }
            }
        });
        // The checkbox only changes tv_sure's background; the tv_sure branch of onClick checks
        // is_agree itself.
        is_agree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {

                if (isCheck) {
                    tv_sure.setBackgroundResource(R.drawable.pet_post_bt_bg);
                } else {
                    tv_sure.setBackgroundResource(R.drawable.pet_post_bt_bg_two);
                }
            }
        });
        // Each delivery price field is editable only while its switch is on; drawableSwitch_zt has
        // no field and is read directly at submit.
        setSwicthStatus(drawableSwitch_kd, et_kd);
        setSwicthStatus(drawableSwitch_ly, et_ly);
        setSwicthStatus(drawableSwitch_hk, et_hk);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_posted_two;
    }

    @Override
    @OnClick({R.id.tv_sure, R.id.ysgz_bt, R.id.img_left, R.id.father_img_rl, R.id.mother_img_rl, R.id.tv_argument})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();

                break;
            case R.id.tv_sure:
                // Starting from the previous screen's string keeps a repeated tap from appending
                // the ym, qc and parent entries a second time.
                petAttributeStr = upPetAttributeStr;
                String price = et_price.getText().toString();
                // An empty price shows a toast; an unchecked agreement box stops here without any
                // message.
                if (TextUtils.isEmpty(price)) {
                    Toast.makeText(this, "价格不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    if (is_agree.isChecked()) {
                        // The progress dialog opened here stays up through the upload chain until
                        // a branch calls submitUtil.dissMiss.
                        submitUtil = new SubmitUtil(PetPostedTwoActivity.this);
                        submitUtil.showDialog();
                        // ym and qc entries are appended now, before any upload; parent entries
                        // come later, once rzCommit knows which photos are uploaded.
                        addAttribute(ym_ll, "疫苗");
                        addAttribute(qc_ll, "驱虫处理");
                        Log.i("xym", "拼接疫苗和驱虫属性和值为：" + petAttributeStr);
                        getToken();

                    }
                }
                break;
            case R.id.ysgz_bt:
                // Dims the window to half alpha before showing the pop-up anchored on mother_img.
                setBackgroundAlpha(PetPostedTwoActivity.this, 0.5f);
                ysGzPopWindow.showPopupWindow(mother_img);
                break;
            case R.id.tv_argument:
                startActivity(new Intent(PetPostedTwoActivity.this, HuoFaRule.class));
                break;

            case R.id.father_img_rl:
                // The tag passed to the dialog matches the one getBigImage uses to find the camera
                // temp file: "PET" for the father, "IDCARD" for the mother.
                ispet = true;
                PhotoIDCardUtilTwo.showSelectDialog(PetPostedTwoActivity.this, "PET");
                break;
            case R.id.mother_img_rl:
                ispet = false;
                PhotoIDCardUtilTwo.showSelectDialog(PetPostedTwoActivity.this, "IDCARD");
                break;

        }
    }

    /*
      动态增加的输入框，最多三行
     */
    private void addItemQc(String time, String name) {
        // Builds one qc row. The hint is chosen from qc before the increment, so the first row
        // gets the first hint, and rows after the first show the delete icon. The row is added
        // only while the new count is at most 3; otherwise the count is clamped to 3 and a toast
        // shown. The icon tag is the new count: tag 1 adds a row, any other tag removes the last
        // row.
        final View view = getLayoutInflater().inflate(R.layout.item_add_ll, null);
        final ImageView add_img = (ImageView) view.findViewById(R.id.add_img);
        final TextView time_et = (TextView) view.findViewById(R.id.time_et);
        EditText name_et = (EditText) view.findViewById(R.id.name_et);
        name_et.setEnabled(true);
        time_et.setEnabled(true);
        // Hides the keyboard before the date pop-up, which receives the tapped TextView to write
        // into.
        time_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                getDatePopa(PetPostedTwoActivity.this, (TextView) view);
            }
        });
        if (qc > 0) {
            add_img.setImageResource(R.mipmap.delete_item);
        }
        String timeStr = "";
        String nameStr = "";
        switch (qc) {
            case 0:
                timeStr = "第一针驱虫时间";
                nameStr = "第一针驱虫品牌";
                break;
            case 1:
                timeStr = "第二针驱虫时间";
                nameStr = "第二针驱虫品牌";
                break;
            case 2:
                timeStr = "第三针驱虫时间";
                nameStr = "第三针驱虫品牌";
                break;
        }
        time_et.setHint(timeStr);
        name_et.setHint(nameStr);
        qc++;
        // Text is set only for non-empty values so empty rows keep their hints.
        if (!time.equals("")) {
            time_et.setText(time);
        }
        if (!name.equals("")) {
            name_et.setText(name);
        }
        if (qc > 3) {
            qc = 3;
            Toast.makeText(this, "最多添加三行", Toast.LENGTH_SHORT).show();
        } else {
            add_img.setTag(qc);
            qc_ll.addView(view);
            // With rows 1, 2 and 3 present, tapping row 2's icon removes row 3, not row 2, and
            // drops qc from 3 to 2; the next added row then gets the third hint.
            if (Integer.parseInt(add_img.getTag() + "") == 1) {
                add_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addItemQc("", "");
                    }
                });
            } else {
                add_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        qc_ll.removeViewAt(qc_ll.getChildCount() - 1);
                        qc--;
                    }
                });
            }
        }
    }

    /*
       动态增加的输入框，最多三行
      */
    private void addItemYm(String time, String name) {
        // Same row logic as addItemQc, applied to ym_ll and the ym counter; a change to one method
        // normally needs the same change in the other.
        final View view = getLayoutInflater().inflate(R.layout.item_add_ll, null);
        final ImageView add_img = (ImageView) view.findViewById(R.id.add_img);
        final TextView time_et = (TextView) view.findViewById(R.id.time_et);
        EditText name_et = (EditText) view.findViewById(R.id.name_et);
        name_et.setEnabled(true);
        time_et.setEnabled(true);
        time_et.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                getDatePopa(PetPostedTwoActivity.this, (TextView) view);//时间选择器

            }
        });
        if (ym > 0) {
            add_img.setImageResource(R.mipmap.delete_item);
        }
        String timeStr = "";
        String nameStr = "";
        switch (ym) {
            case 0:
                timeStr = "第一针疫苗时间";
                nameStr = "第一针疫苗品牌";
                break;
            case 1:
                timeStr = "第二针疫苗时间";
                nameStr = "第二针疫苗品牌";
                break;
            case 2:
                timeStr = "第三针疫苗时间";
                nameStr = "第三针疫苗品牌";
                break;

        }
        time_et.setHint(timeStr);
        name_et.setHint(nameStr);
        ym++;
        if (!time.equals("")) {
            time_et.setText(time);
        }
        if (!name.equals("")) {
            name_et.setText(name);
        }
        if (ym > 3) {
            ym = 3;
            Toast.makeText(this, "最多添加三行", Toast.LENGTH_SHORT).show();
        } else {
            add_img.setTag(ym);
            ym_ll.addView(view);
            if (Integer.parseInt(add_img.getTag() + "") == 1) {
                add_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        addItemYm("", "");
                    }
                });
            } else {
                add_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ym_ll.removeViewAt(ym_ll.getChildCount() - 1);
                        ym--;
                    }
                });
            }
        }
    }

    //获取七牛TOKEN
    private void getToken() {
        // First network step of a submit: posts user_id and, on a "success" code, stores the token
        // and continues with sendImageOrVideo. Any other code shows the server's msg; that case, a
        // parse error or a request failure closes the progress dialog and ends the chain.
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", user.getUser_id());
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        // The body is parsed twice: JSONObject for the code check, Gson into
                        // NewQiNiuTokenBean for the token.
                        NewQiNiuTokenBean newQiNiuTokenBean = new Gson().fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        qnToken = newQiNiuTokenBean.getData().getToken();
                        sendImageOrVideo();//上传图片或视频后提交
                    } else {
                        submitUtil.dissMiss();
                        Toast.makeText(PetPostedTwoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    submitUtil.dissMiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                submitUtil.dissMiss();
            }
        });
    }

    /**
     * Handles a camera result. The file is found by the tag matching ispet; if it is missing or
     * cannot be decoded, the method returns before the flag, the stored path or the preview
     * change, so the previous photo stays.
     */
    private void getBigImage() {
        if (ispet) {
            File file = PhotoIDCardUtilTwo.getTempHeadFile(PetPostedTwoActivity.this, "PET");
            if (file.exists()) {
                String petpath = PhotoIDCardUtilTwo.getTempHeadFile(PetPostedTwoActivity.this, "PET").getPath();
                Log.i("xym", "PET--PATH" + petpath);
                upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtilTwo.getTempHeadFile(PetPostedTwoActivity.this, "PET").getPath());
                if (upload_bitmap == null) {
                    return;
                }
                doPet = true;
                petImgUrl = petpath;
                father_img.setImageBitmap(upload_bitmap);
                cku_one_et.setEnabled(true);

            }
        } else {
            File file1 = PhotoIDCardUtilTwo.getTempHeadFile(PetPostedTwoActivity.this, "IDCARD");
            if (file1.exists()) {
                String motherPath = PhotoIDCardUtilTwo.getTempHeadFile(PetPostedTwoActivity.this, "IDCARD").getPath();
                Log.i("xym", "IDCARD--PATH" + motherPath);
                upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtilTwo.getTempHeadFile(PetPostedTwoActivity.this, "IDCARD").getPath());
                if (upload_bitmap == null) {
                    return;
                }
                doMother = true;
                motherImgUrl = motherPath;
                cku_two_et.setEnabled(true);
                mother_img.setImageBitmap(upload_bitmap);
            }
        }
    }

    /**
     * Finishes on any HuoChongEvent, including the one updateData posts after a successful edit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(HuoChongEvent event) {
        finish();
    }

    /**
     * Routes picker results by request code; a result other than RESULT_OK leaves the form
     * unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case IMAGE_FROM_PHOTOS:
                // 读取相册图片
                if (resultCode == Activity.RESULT_OK) {
                    Uri uri = data.getData();
                    String[] filePathColumns = {
                            MediaStore.Images.Media.DATA
                    };
                    // Resolves the gallery Uri to a file path through the DATA column; a null
                    // cursor, an empty cursor or a missing column leaves picturePath null, and the
                    // pick is ignored.
                    Cursor c = getContentResolver().query(uri, filePathColumns, null, null, null);
                    if (c == null) {
                        break;
                    }
                    String picturePath = null;
                    try {
                        if (c.moveToFirst()) {
                            int columnIndex = c.getColumnIndex(filePathColumns[0]);
                            if (columnIndex >= 0) {
                                picturePath = c.getString(columnIndex);
                            }
                        }
                    } finally {
                        c.close();
                    }
                    if (picturePath == null) {
                        break;
                    }
                    // The path is stored and flagged for upload for the parent chosen by ispet;
                    // Glide only shows the preview.
                    if (ispet) {
                        doPet = true;
                        Glide.with(PetPostedTwoActivity.this).load(picturePath).into(father_img);
                        petImgUrl = picturePath;
                        cku_one_et.setEnabled(true);
                    } else {
                        doMother = true;
                        Glide.with(PetPostedTwoActivity.this).load(picturePath).into(mother_img);
                        motherImgUrl = picturePath;
                        cku_two_et.setEnabled(true);

                    }

                    upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtil.getTempHeadFile(PetPostedTwoActivity.this).getPath());
                    if (upload_bitmap == null) {
                        return;
                    }

                }
                break;

            case IMAGE_FROM_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    getBigImage();
                }
                break;
            // Here the path comes from PhotoIDCardUtil's temp file; if that file is missing,
            // bitmap stays null and setImageBitmap clears the preview, while the path is still
            // stored and flagged for upload.
            case PHOTORESOULT:
                if (resultCode == Activity.RESULT_OK) {
                    // 获取file文件的路径
                    String filePaht = PhotoIDCardUtil.getTempHeadFile(PetPostedTwoActivity.this).getPath();
                    Bitmap bitmap = null;
                    File imgfile = new File(filePaht);
                    if (imgfile.exists()) {
                        // 再次判断文件是否存在
                        bitmap = BitmapFactory.decodeFile(filePaht);
                    }
                    if (ispet) {
                        doPet = true;
                        father_img.setImageBitmap(bitmap);
                        petImgUrl = filePaht;
                        cku_one_et.setEnabled(true);
                    } else {
                        doMother = true;
                        mother_img.setImageBitmap(bitmap);
                        motherImgUrl = filePaht;
                        cku_two_et.setEnabled(true);

                    }

                    upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtil.getTempHeadFile(PetPostedTwoActivity.this).getPath());
                    if (upload_bitmap == null) {
                        return;
                    }

                }
                break;

            default:
                break;
        }
    }

    /**
     * ADDPET receives new listings from submitData, UPDATE2 edits from updateData.
     */
    public String ADDPET = "https://api.shop.example/beta//Shops/petAdd2";
    public String UPDATE2 = "https://api.shop.example/beta//Shops/petUpdate2";

    /**
     * Posts a new listing. Delivery options go out as dist_price_self, dist_price_exp,
     * dist_price_bus and dist_price_air, each "-1" when off; safeguard_day is fixed at "8" and
     * PDImag is empty. On a "success" code it toasts and shows bzPopWindow over a dimmed window
     * but stays open; any other code shows the server's msg.
     */
    private void submitData() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("PDCove", imagesOrVideoStr);
        params.addBodyParameter("PDClas", classId);
        params.addBodyParameter("PDTitl", name);
        params.addBodyParameter("PDSePr", et_price.getText().toString());
        params.addBodyParameter("param", petAttributeStr);
        params.addBodyParameter("PDCont", describe);
        params.addBodyParameter("PDImag", "");
        params.addBodyParameter("market_area", payAddress);
        // The zt switch carries no price, so it is sent as "1" when on and "-1" when off.
        String isSupportPerson = "-1";
        if (drawableSwitch_zt.isSwitchOn()) {
            isSupportPerson = "1";
        }
        params.addBodyParameter("dist_price_self", isSupportPerson);
        params.addBodyParameter("dist_price_exp", getSwicthValue(drawableSwitch_kd, et_kd));
        params.addBodyParameter("dist_price_bus", getSwicthValue(drawableSwitch_ly, et_ly));
        params.addBodyParameter("dist_price_air", getSwicthValue(drawableSwitch_hk, et_hk));
        params.addBodyParameter("safeguard_day", "8");
        params.addBodyParameter("presale", presale);
        Log.i("xym", shopId +
                "___" + imagesOrVideoStr + "___" + classId + "___" + name + "___" + et_price.getText().toString()
                + "___" + petAttributeStr + "___" + describe + "__" + isSupportPerson + "__"
                + getSwicthValue(drawableSwitch_kd, et_kd) + "___" + getSwicthValue(drawableSwitch_ly, et_ly) + "___" + getSwicthValue(drawableSwitch_hk, et_hk) +
                "___" + presale);
        httpUtils.send(HttpRequest.HttpMethod.POST, ADDPET, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    submitUtil.dissMiss();
                    if (code.equals("success")) {
                        Toast.makeText(PetPostedTwoActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                        setBackgroundAlpha(PetPostedTwoActivity.this, 0.5f);
                        bzPopWindow.showPopupWindow(mother_img);
                    } else {
                        Toast.makeText(PetPostedTwoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                submitUtil.dissMiss();
                Toast.makeText(PetPostedTwoActivity.this, s, Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Same parameters as submitData plus pet_id, posted to UPDATE2, so the two lists must be kept
     * in step; success also posts HuoChongEvent and closes the screen.
     */
    private void updateData() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pet_id", petId);
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("PDCove", imagesOrVideoStr);
        params.addBodyParameter("PDClas", classId);
        params.addBodyParameter("PDTitl", name);
        params.addBodyParameter("PDSePr", et_price.getText().toString());
        params.addBodyParameter("param", petAttributeStr);
        params.addBodyParameter("PDCont", describe);
        params.addBodyParameter("PDImag", "");
        params.addBodyParameter("market_area", payAddress);
        String isSupportPerson = "-1";
        if (drawableSwitch_zt.isSwitchOn()) {
            isSupportPerson = "1";
        }
        params.addBodyParameter("dist_price_self", isSupportPerson);
        params.addBodyParameter("dist_price_exp", getSwicthValue(drawableSwitch_kd, et_kd));
        params.addBodyParameter("dist_price_bus", getSwicthValue(drawableSwitch_ly, et_ly));
        params.addBodyParameter("dist_price_air", getSwicthValue(drawableSwitch_hk, et_hk));
        params.addBodyParameter("safeguard_day", "8");
        params.addBodyParameter("presale", presale);
        Log.i("xym", petId +
                "___" + imagesOrVideoStr + "___" + classId + "___" + name + "___" +
                et_price.getText().toString()
                + "___" + petAttributeStr + "___" + describe + "__" + isSupportPerson + "__"
                + getSwicthValue(drawableSwitch_kd, et_kd) + "___" + getSwicthValue(drawableSwitch_ly, et_ly) + "___" + getSwicthValue(drawableSwitch_hk, et_hk) +
                "___" + presale);

        httpUtils.send(HttpRequest.HttpMethod.POST, UPDATE2, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        submitUtil.dissMiss();
                        Toast.makeText(PetPostedTwoActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                        // This activity's own subscriber also receives the event, so finish is
                        // reached both through onMessageEventMainThread and the explicit call
                        // below.
                        EventBus.getDefault().post(new HuoChongEvent("ok"));
                        finish();
                    } else {
                        submitUtil.dissMiss();
                        Toast.makeText(PetPostedTwoActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                submitUtil.dissMiss();
                Toast.makeText(PetPostedTwoActivity.this, s, Toast.LENGTH_SHORT).show();

            }
        });
    }


    /**
     * Keeps the EditText's enabled state following its switch on every state change.
     */
    private void setSwicthStatus(DrawableSwitch drawableSwitch, final EditText editText) {

        drawableSwitch.setListener(new DrawableSwitch.MySwitchStateChangeListener() {
            @Override
            public void mySwitchStateChanged(boolean isOn) {
                if (isOn) {
                    editText.setEnabled(true);
                } else {
                    editText.setEnabled(false);
                }
            }
        });
    }

    /**
     * Returns the text only when the switch is on and the text is non-empty, else "-1": on with
     * "15" gives "15", on with empty text or off gives "-1".
     */
    private String getSwicthValue(DrawableSwitch drawableSwitch_kd, EditText et_kd) {
        if (drawableSwitch_kd.isSwitchOn()) {
            if (!TextUtils.isEmpty(et_kd.getText().toString())) {
                return et_kd.getText().toString();
            } else {
                return "-1";
            }
        } else {
            return "-1";
        }
    }

    /**
     * Uploads one parent photo; type 1 is the mother, any other value the father. The callback
     * appends that parent's entry as the file host address plus the returned key, "#" and the
     * parent's text field, and also the other parent's stored entry when that parent is not being
     * uploaded. parentUploadsLeft drops by one per successful upload, and the callback that brings
     * it to 0 submits.
     */
    private void sendFatherAndMotherPhoto(final int type, String imagePath) {
        // ImgCompressUtils receives 800, 800 and 80; a null result skips the upload entirely.
        String newData = ImgCompressUtils.compressImg(imagePath, 800, 800, 80);
        if (newData != null) {
            uploadManager.put(newData, null, qnToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    // A failed upload shows a toast and does not reach the submit step.
                    if (info.isOK()) {
                        try {
                            String uploadedKey = response.getString("key");
                            // Whichever parent upload finishes last submits the form.
                            if (type == 1) {
                                qiNiuMotherUrl = uploadedKey;
                                if (qiNiuMotherUrl != null) {
                                    petAttributeStr += "血缘母亲|" + "http://file.shop.example/" + qiNiuMotherUrl + "#" + cku_two_et.getText().toString() + ",";
                                }
                                if (!doPet) {
                                    if (petImgUrl != null) {
                                        petAttributeStr += "血缘父亲|" + petImgUrl + "#" + cku_one_et.getText().toString() + ",";
                                    }
                                }
                                // Both photos changed: rzCommit set the counter to 2, the first
                                // callback to finish brings it to 1 and appends only its own
                                // entry, the second brings it to 0, appends its entry and submits.
                                // Only the mother changed: the counter is 1, and her callback
                                // appends her entry plus the stored father entry and submits at
                                // once.
                                if (--parentUploadsLeft == 0) {
                                    if (!isUpdate) {
                                        submitData();
                                    } else {
                                        updateData();
                                    }
                                }
                            } else {
                                // The father callback appends the mother entry only if the mother
                                // was not uploaded, because the mother upload appends its own entry.
                                qiNiuPetUrl = uploadedKey;
                                if (qiNiuPetUrl != null) {
                                    petAttributeStr += "血缘父亲|" + "http://file.shop.example/" + qiNiuPetUrl + "#" + cku_one_et.getText().toString() + ",";
                                }
                                if (!doMother) {
                                    if (motherImgUrl != null) {
                                        petAttributeStr += "血缘母亲|" + motherImgUrl + "#" + cku_two_et.getText().toString() + ",";
                                    }
                                }
                                if (--parentUploadsLeft == 0) {
                                    if (!isUpdate) {
                                        submitData();
                                    } else {
                                        updateData();
                                    }
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(PetPostedTwoActivity.this, "图片上传至七牛失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }, null);
        }
    }


    /**
     * Keys returned by the parent uploads; parentUploadsLeft is set by rzCommit to the number of
     * parent uploads it starts.
     */
    private String qiNiuPetUrl;
    private String qiNiuMotherUrl;
    private int parentUploadsLeft;

    /**
     * Picks the media path once the token is known: a non-empty videoUrl uploads the screenshot
     * and then the video; otherwise a non-empty imageLists goes through getTopImage; with neither,
     * the form is submitted directly. The first two paths end in rzCommit.
     */
    private void sendImageOrVideo() {
        if (!videoUrl.equals("")) {
            imagesOrVideoStr = "2|";
            // The screenshot goes first so its key precedes the video key in imagesOrVideoStr.
            uploadManager.put(videoScreenshot, null, qnToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            String qiNiuUrl = response.getString("key");
                            imagesOrVideoStr += qiNiuUrl;
                            sendShiPin(videoUrl, qnToken);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {
                        Toast.makeText(PetPostedTwoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }, null);
        } else {
            if (imageLists.size() > 0) {
                imagesOrVideoStr = "1|";
                getTopImage();
            } else {
                if (!isUpdate) {
                    submitData();
                } else {
                    updateData();
                }
            }
        }
    }

    /**
     * Successful image uploads in the current batch; reset by getTopImage and compared with
     * imageLists.size() to find the last one.
     */
    int uploadCount = 0;

    /**
     * Starts every image upload at once, each compressed with 800, 800 and 50, so keys are
     * appended in completion order, not list order.
     */
    private void getTopImage() {//上传顶部图片
        uploadCount = 0;
        for (int i = 0; i < imageLists.size(); i++) {
            String imagePath = imageLists.get(i);
            Log.i("xym", "图片循环" + imagePath);
            String newData = ImgCompressUtils.compressImg(imagePath, 800, 800, 50);
            Log.i("xym", "newdata" + newData);
            uploadManager.put(newData, null, qnToken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        uploadCount++;
                        try {
                            String qiNiuUrl = response.getString("key");
                            Log.i("xym", uploadCount + "___" + (imageLists.size() - 1));
                            // Each completion but the last adds its key and "|"; the one that
                            // makes uploadCount equal the list size adds its key bare and
                            // continues. With three images: "1|kB|" after one, "1|kB|kA|" after
                            // two, "1|kB|kA|kC" after the third, then rzCommit.
                            if (uploadCount < imageLists.size()) {
                                imagesOrVideoStr += qiNiuUrl + "|";
                            } else {
                                imagesOrVideoStr += qiNiuUrl;
                                rzCommit();//提交请求
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A failed image closes the dialog and shows a toast; it is not counted,
                        // so uploadCount cannot reach the list size in this batch.
                        Log.i("xym", info.error + "__" + info.toString());
                        submitUtil.dissMiss();
                        Toast.makeText(PetPostedTwoActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }, null);
        }
    }

    /**
     * Uploads the video and appends "|" plus its key; rzCommit runs even if the key cannot be read
     * from the response, but not when the upload itself fails.
     */
    private void sendShiPin(final String video, String token) {
        uploadManager.put(video, null, token, new UpCompletionHandler() {
            @Override
            public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        String qiNiuUrl = response.getString("key");
                        imagesOrVideoStr += "|" + qiNiuUrl;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    rzCommit();
                } else {
                    Toast.makeText(PetPostedTwoActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                }
            }
        }, null);
    }

    /**
     * Decides how parent photos reach the attributes. parentUploadsLeft is set before either
     * upload starts, so no callback can see a stale count; each flagged photo is uploaded, and
     * when neither is flagged the stored parent values are appended and the form is submitted
     * here.
     */
    private void rzCommit() {
        parentUploadsLeft = (doMother ? 1 : 0) + (doPet ? 1 : 0);
        if (doMother) {
            Log.i("xym", "----上传母图-----" + motherImgUrl);
            sendFatherAndMotherPhoto(1, motherImgUrl);
        }
        if (doPet) {
            Log.i("xym", "----上传父图-----" + petImgUrl);
            // The father upload starts 200 ms after the mother upload; when both were changed, the
            // callback that finishes last submits.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendFatherAndMotherPhoto(2, petImgUrl);
                }
            }, 200);

        }
        // Editing with unchanged parents, for example, appends the saved petImgUrl address as is
        // with the current text field; a parent with no photo (null) adds no entry.
        if (!doPet && !doMother) {
            Log.i("xym", "----都不用-----");
            if (petImgUrl != null) {
                petAttributeStr += "血缘父亲|" + petImgUrl + "#" + cku_one_et.getText().toString() + ",";
            }
            if (motherImgUrl != null) {
                petAttributeStr += "血缘母亲|" + motherImgUrl + "#" + cku_two_et.getText().toString() + ",";
            }
            if (!isUpdate) {
                submitData();
            } else {
                updateData();
            }
        }
    }


}
