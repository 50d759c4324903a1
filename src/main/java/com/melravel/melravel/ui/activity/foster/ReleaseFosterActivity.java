/*
 * Lets a user fill in and submit a foster-home profile. The profile is built from check-box
 * groups, text fields, one store photo and up to six environment photos. On start the activity
 * groups its views into index-ordered lists and asks the shop-info endpoint for an existing
 * profile. If one exists it fills the form and shows text_right2 instead of tv_save. It also
 * subscribes to PayEvents, which remove environment photos by position. A save click then runs a
 * fixed asynchronous chain: validation builds the comma strings, getToken fetches a Qiniu upload
 * token, uploadPhoto uploads the store photo and then the environment photos, and submitData posts
 * everything. Fields such as qnToken, imageKey, uploadSizeIng and the StringBuffers carry data
 * between these steps.
 */
package com.melravel.melravel.ui.activity.foster;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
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
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.FosterInfoDetailBean;
import com.melravel.melravel.bean.NewQiNiuTokenBean;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.adapter.NewHuoFaListPictureAdapter;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.util.FileUtils;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.PhotoUploadUtil;
import com.melravel.melravel.util.SubmitUtil;
import com.melravel.melravel.util.ToastMsg;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click listener; user, read for its user_id in every request, is not declared
 * here and is inherited from BaseActivity.
 */
public class ReleaseFosterActivity extends BaseActivity implements View.OnClickListener {

    // "1" for tv_save, "2" for text_right2
    private String action = "1";
    /**
     * Read with GET plus a user_id query in setInitInfo to learn whether a profile already exists.
     */
    private String FosterShopInfo = "https://api.fosterhome.example/beta//foster/Shop/info";
    /**
     * Posted with user_id in getToken; the reply carries the token every upload in uploadPhoto
     * needs.
     */
    private String QiNiuTOKEN = "https://api.fosterhome.example/beta//Common/getQiniuToken";
    /**
     * Replaced with a new dialog helper on each save click; every path that ends the save chain,
     * whether by failure or success, calls dissMiss on it.
     */
    private SubmitUtil submitUtil;
    @Bind(R.id.iv_upload_store_photo)
    ImageView ivUploadStorePhoto;
    /**
     * Request codes passed to the gallery and checked in onActivityResult to decide whether the
     * pick replaces the store photo or adds environment photos.
     */
    public static final int STORE_PHOTO = 161;
    public static final int FOSTER_PHOTO = 4066;
    @Bind(R.id.et_store_name)
    EditText etStoreName;
    @Bind(R.id.chongPicture)
    GridView chongPicture;
    @Bind(R.id.cb_foster_type_one)
    CheckBox cbFosterTypeOne;
    @Bind(R.id.cb_foster_type_two)
    CheckBox cbFosterTypeTwo;
    @Bind(R.id.cb_foster_type_three)
    CheckBox cbFosterTypeThree;
    @Bind(R.id.foster_master_data_view)
    View fosterMasterDataView;
    @Bind(R.id.et_master_data_name)
    EditText etMasterDataName;
    @Bind(R.id.et_master_data_sex)
    EditText etMasterDataSex;
    @Bind(R.id.et_master_data_age)
    EditText etMasterDataAge;
    @Bind(R.id.et_master_data_hobby)
    EditText etMasterDataHobby;
    @Bind(R.id.et_master_data_job)
    EditText etMasterDataJob;
    @Bind(R.id.et_master_data_phone)
    EditText etMasterDataPhone;
    @Bind(R.id.cb_dwzz)
    CheckBox cbDwzz;
    @Bind(R.id.cb_bs)
    CheckBox cbBs;
    @Bind(R.id.cb_gy)
    CheckBox cbGy;
    @Bind(R.id.cb_dt)
    CheckBox cbDt;
    @Bind(R.id.cb_xqhy)
    CheckBox cbXqhy;
    @Bind(R.id.cb_fwhx)
    CheckBox cbFwhx;
    @Bind(R.id.cb_fwmj)
    CheckBox cbFwmj;
    @Bind(R.id.cb_xlf)
    CheckBox cbXlf;
    @Bind(R.id.cb_kthj)
    CheckBox cbKthj;
    @Bind(R.id.cb_zsqy)
    CheckBox cbZsqy;
    @Bind(R.id.cb_fbyt)
    CheckBox cbFbyt;
    @Bind(R.id.cb_gjzj)
    CheckBox cbGjzj;
    @Bind(R.id.cb_cwsc)
    CheckBox cbCwsc;
    @Bind(R.id.cb_cwsf)
    CheckBox cbCwsf;
    @Bind(R.id.cb_jws)
    CheckBox cbJws;
    @Bind(R.id.cb_cwhdq)
    CheckBox rbCwhdq;
    @Bind(R.id.et_xxq)
    EditText etXxq;
    @Bind(R.id.et_zxq)
    EditText etZxq;
    @Bind(R.id.et_dxq)
    EditText etDxq;
    @Bind(R.id.et_mm)
    EditText etMm;
    @Bind(R.id.et_yc)
    EditText etYc;
    @Bind(R.id.et_qx)
    EditText etQx;
    @Bind(R.id.et_js)
    EditText etJs;
    @Bind(R.id.tv_xxq)
    TextView tvXxq;
    @Bind(R.id.tv_zxq)
    TextView tvzXq;
    @Bind(R.id.tv_dxq)
    TextView tvDxq;
    @Bind(R.id.tv_mm)
    TextView tvMm;
    @Bind(R.id.tv_yc)
    TextView tvYc;
    @Bind(R.id.tv_qx)
    TextView tvQx;
    @Bind(R.id.tv_js)
    TextView tvJs;
    @Bind(R.id.cb_qyx)
    CheckBox cbQyx;
    @Bind(R.id.cb_qjyp)
    CheckBox cbQjyp;
    @Bind(R.id.cb_wo)
    CheckBox cbWo;
    @Bind(R.id.cb_yys)
    CheckBox cbYys;
    @Bind(R.id.cb_wj)
    CheckBox cbWj;
    @Bind(R.id.cb_msp)
    CheckBox cbMsp;
    @Bind(R.id.cb_sj)
    CheckBox cbSj;
    @Bind(R.id.cb_sb)
    CheckBox cbSb;
    @Bind(R.id.foster_family_des_tag)
    TextView fosterFamilyDesTag;
    @Bind(R.id.foster_family_des_view)
    View fosterFamilyDesView;
    @Bind(R.id.tv_foster_family_desc)
    EditText tvFosterFamilyDesc;
    @Bind(R.id.foster_family_desc_ll)
    LinearLayout fosterFamilyDescLl;
    @Bind(R.id.tv_save)
    TextView tvSave;
    @Bind(R.id.text_right2)
    TextView text_right2;
    // Comma-separated 1-based indexes of the checked boxes of each group
    private StringBuffer fosterTypeSb;
    private StringBuffer fosterHouseTypeSb;
    /**
     * Unlike its neighbours, priceSb holds label:price pairs built by getPriceStr, not check-box
     * indexes.
     */
    private StringBuffer priceSb;
    private StringBuffer fosterFacilitiesSb;
    private StringBuffer fosterSpecialConditionSb;
    private StringBuffer fosterHomeAvailableSb;

    /**
     * Holds the store photo as a local file path from the gallery or as the server avatar URL;
     * uploadPhoto treats the two differently.
     */
    private ArrayList<String> storePhotoList = new ArrayList<>();
    /**
     * The same list instance is handed to the grid adapter, so every change here must be followed
     * by notifyDataSetChanged.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    private String photoUrl; //宠物店环境图片
    private String storePhotoUrl;//宠物店
    private UploadManager uploadManager;

    /**
     * Set by getToken before the first put; every upload in the chain reuses it.
     */
    private String qnToken;
    /**
     * Accumulates the uploaded keys of the batch in progress and is reset at the start of each
     * uploadPhoto call.
     */
    String imageKey;
    /**
     * Counts finished items of the current batch; when it equals the batch size the joined keys
     * are complete and the chain moves on.
     */
    private int uploadSizeIng = 0;
    private NewHuoFaListPictureAdapter newHuoFaListPiactureAdapter;
    // Uris picked in the gallery
    private List<Uri> mSelected;
    /**
     * The order in which initData fills each list fixes the 1-based index sent to the server and
     * read back in setInitInfo.
     */
    private List<CheckBox> fosterTypeCheckBoxList = new ArrayList<>();
    private List<CheckBox> fosterHouseTypeCheckBoxList = new ArrayList<>();
    private List<CheckBox> fosterFacilitiesList = new ArrayList<>();
    private List<CheckBox> fosterSpecialConditionsList = new ArrayList<>();
    private List<CheckBox> fosterHomeAvailableList = new ArrayList<>();
    /**
     * setInitInfo refills a price field when its label text contains a server price label, so
     * changing a label's text can break that match.
     */
    private List<TextView> keyTexts = new ArrayList<>();
    private List<EditText> valueEdits = new ArrayList<>();
    private List<TextView> otherKeyTexts = new ArrayList<>();
    private List<EditText> otherValueEdits = new ArrayList<>();

    @Override
    public int getLayoutId() {
        // The layout whose ids the ViewBinder looks up.
        return R.layout.activity_release_foster;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @Bind fields right after the content view set up by super.onCreate exists.
        ButterKnife.bind(this);
    }

    // 初始化view控件
    @Override
    protected void initView() {
        // Order matters: initData must build the lists and attach the adapter before setInitInfo's
        // response indexes into those lists and notifies the adapter.
        super.initView();
        ButterKnife.bind(this);
        // The subscriber is sticky, so a PayEvents posted before this registration is delivered as
        // soon as register runs.
        EventBus.getDefault().register(this);

        initData();
        setListener();
        setInitInfo();
    }

    /**
     * A click on any grid cell opens the gallery for the free slots only.
     */
    private void setListener() {
        chongPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With 6 photos the gallery is blocked; with 4, the gallery is asked for 6 - 4 = 2
                // more.
                if (photoList.size() >= 6) {
                    ToastMsg.shortToast(ReleaseFosterActivity.this, "最多上传六张图", 3000L);
                    return;
                }
                PhotoUploadUtil.jumpGallery(ReleaseFosterActivity.this, FOSTER_PHOTO, 6 - photoList.size());
            }
        });
    }

    /**
     * Joins "label:value," for each pair whose value is non-empty and skips empty ones. For
     * example, labels A and B with values 30 and empty give "A:30,". values must be at least as
     * long as keys. It returns null when nothing is filled in; only type 1 also shows a toast.
     */
    private StringBuffer getEdTextStr(int type, List<TextView> keys, List<EditText> values) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < keys.size(); i++) {
            TextView keyTv = keys.get(i);
            String valueStr = values.get(i).getText().toString();
            if (!TextUtils.isEmpty(valueStr)) {
                sb.append(keyTv.getText().toString() + ":");
                sb.append(valueStr + ",");
            }
        }
        // An empty buffer means no field was filled in; null lets callers test the result with
        // TextUtils.isEmpty.
        if ("".equals(sb.toString())) {
            if (type == 1)
                Toast.makeText(this, "请填写寄养服务或其他服务价格", Toast.LENGTH_SHORT).show();
            return null;
        }
        return sb;
    }

    /**
     * Returns the 1-based positions of the checked boxes joined by commas; with boxes 1 and 3 of
     * four checked it gives "1,3". When none is checked it shows a toast and returns null, and it
     * does so separately for each group checked.
     */
    private StringBuffer getCheckBoxStr(List<CheckBox> cbs) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < cbs.size(); i++) {
            CheckBox cb = cbs.get(i);
            if (cb.isChecked()) {
                int num = i + 1;
                if (stringBuffer.length() > 0) {
                    stringBuffer.append(",");
                }
                stringBuffer.append(num);
            }
        }
        if ("".equals(stringBuffer.toString())) {
            Toast.makeText(getApplicationContext(), "请至少选择一个", Toast.LENGTH_SHORT).show();
            return null;
        }
        return stringBuffer;
    }

    /**
     * The event message is the grid position as a string; a non-numeric message makes parseInt
     * throw.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(PayEvents event) {
        int position = Integer.parseInt(event.getMsg());
        // A position at or beyond the list size removes nothing; with 3 photos, position 3 fails
        // the test 3 >= 4.
        if (photoList.size() >= position + 1) {
            photoList.remove(position);
            newHuoFaListPiactureAdapter.notifyDataSetChanged();
        }
    }

    private void initData() {
        // The adapter gets photoList itself, so later adds and removals on the list show up after
        // notifyDataSetChanged.
        newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(this, photoList, 3);
        chongPicture.setAdapter(newHuoFaListPiactureAdapter);
        // One UploadManager serves every put in uploadPhoto.
        uploadManager = new UploadManager();
        // Each group's list order defines its indexes; for example cbFosterTypeTwo stands for "2".
        fosterTypeCheckBoxList.add(cbFosterTypeOne);
        fosterTypeCheckBoxList.add(cbFosterTypeTwo);
        fosterTypeCheckBoxList.add(cbFosterTypeThree);
        fosterHouseTypeCheckBoxList.add(cbDwzz);
        fosterHouseTypeCheckBoxList.add(cbBs);
        fosterHouseTypeCheckBoxList.add(cbGy);
        fosterHouseTypeCheckBoxList.add(cbDt);
        fosterHouseTypeCheckBoxList.add(cbXqhy);
        fosterHouseTypeCheckBoxList.add(cbFwhx);
        fosterHouseTypeCheckBoxList.add(cbFwmj);
        fosterHouseTypeCheckBoxList.add(cbXlf);
        fosterFacilitiesList.add(cbKthj);
        fosterFacilitiesList.add(cbZsqy);
        fosterFacilitiesList.add(cbFbyt);
        fosterFacilitiesList.add(cbGjzj);
        fosterSpecialConditionsList.add(cbCwsc);
        fosterSpecialConditionsList.add(cbCwsf);
        fosterSpecialConditionsList.add(cbJws);
        fosterSpecialConditionsList.add(rbCwhdq);
        fosterHomeAvailableList.add(cbQyx);
        fosterHomeAvailableList.add(cbQjyp);
        fosterHomeAvailableList.add(cbWo);
        fosterHomeAvailableList.add(cbYys);
        fosterHomeAvailableList.add(cbWj);
        fosterHomeAvailableList.add(cbMsp);
        fosterHomeAvailableList.add(cbSj);
        fosterHomeAvailableList.add(cbSb);
        // Price labels and their input fields, paired by index
        keyTexts.add(tvXxq);
        keyTexts.add(tvzXq);
        keyTexts.add(tvDxq);
        keyTexts.add(tvMm);
        keyTexts.add(tvYc);
        otherKeyTexts.add(tvQx);
        otherKeyTexts.add(tvJs);
        valueEdits.add(etXxq);
        valueEdits.add(etZxq);
        valueEdits.add(etDxq);
        valueEdits.add(etMm);
        valueEdits.add(etYc);
        otherValueEdits.add(etQx);
        otherValueEdits.add(etJs);
    }

    /**
     * 初始化
     * 请求服务
     */
    private void setInitInfo() {
        // If the reply code is "success" and it has data, the form switches to edit mode and is
        // filled in. If the code is "success" but the data is null, the form stays empty with
        // tv_save shown. Any other code shows a toast and closes the screen, and a network failure
        // also closes it.
        AppAplication.getHttpUtils().send(HttpRequest.HttpMethod.GET, FosterShopInfo + "?" + "user_id="
                + user.getUser_id(), null, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("xym", "寄养详情：" + responseInfo.result);
                try {
                    JSONObject object = new JSONObject(responseInfo.result);
                    String code = object.getString("code");
                    if (code.equals("success")) {
                        FosterInfoDetailBean infoBean = new Gson().fromJson(responseInfo.result, FosterInfoDetailBean.class);
                        if (infoBean != null && infoBean.getData() != null) {
                            // In edit mode text_right2 replaces tv_save, so the later save click
                            // sends action "2".
                            tvSave.setVisibility(View.GONE);
                            text_right2.setVisibility(View.VISIBLE);
                            // Server images arrive as URLs; uploadPhoto recognises them by "http"
                            // and reuses their keys instead of uploading again.
                            photoList.addAll(infoBean.getData().getImage());
                            newHuoFaListPiactureAdapter.notifyDataSetChanged();
                            etStoreName.setText(infoBean.getData().getName());

                            // Adding the avatar URL lets validation pass without the user picking
                            // a new store photo.
                            storePhotoList.add(infoBean.getData().getAvatar());
                            // Padding is removed so the loaded picture fills the image view.
                            ivUploadStorePhoto.setPadding(0, 0, 0, 0);
                            Glide.with(ReleaseFosterActivity.this)
                                    .load(infoBean.getData().getAvatar())
                                    .into(ivUploadStorePhoto);

                            List<String> types = infoBean.getData().getType();
                            for (int i = 0; i < types.size(); i++) {
                                String type = types.get(i);
                                // Server type ids are the same 1-based indexes getCheckBoxStr
                                // sends, so "3" checks the third box of fosterTypeCheckBoxList.
                                CheckBox cb = fosterTypeCheckBoxList.get(Integer.parseInt(type) - 1);
                                cb.setChecked(true);
                            }

                            etMasterDataName.setText(infoBean.getData().getUser_name());
                            etMasterDataSex.setText(infoBean.getData().getUser_sex());
                            etMasterDataAge.setText(infoBean.getData().getUser_age());
                            etMasterDataHobby.setText(infoBean.getData().getUser_hobby());
                            etMasterDataJob.setText(infoBean.getData().getUser_job());
                            etMasterDataPhone.setText(infoBean.getData().getUser_phone());


                            // House, service, other and provide ids skip empty strings before
                            // indexing into their lists.
                            for (int i = 0; i < infoBean.getData().getHouse().size(); i++) {
                                String houseId = infoBean.getData().getHouse().get(i);
                                if (!TextUtils.isEmpty(houseId)) {
                                    CheckBox cb = fosterHouseTypeCheckBoxList.get(Integer.parseInt(houseId) - 1);
                                    cb.setChecked(true);
                                }
                            }

                            for (int i = 0; i < infoBean.getData().getService().size(); i++) {
                                String serviceId = infoBean.getData().getService().get(i);
                                if (!TextUtils.isEmpty(serviceId)) {
                                    CheckBox cb = fosterFacilitiesList.get(Integer.parseInt(serviceId) - 1);
                                    cb.setChecked(true);
                                }
                            }

                            for (int i = 0; i < infoBean.getData().getOther().size(); i++) {
                                String otherId = infoBean.getData().getOther().get(i);
                                if (!TextUtils.isEmpty(otherId)) {
                                    CheckBox cb = fosterSpecialConditionsList.get(Integer.parseInt(otherId) - 1);
                                    cb.setChecked(true);
                                }
                            }
                            // Each price_foster entry is a pair of label and price. A field takes
                            // the price when its label text contains entry[0], and a later
                            // matching entry overwrites an earlier one.
                            for (int i = 0; i < keyTexts.size(); i++) {
                                for (int j = 0; j < infoBean.getData().getPrice_foster().size(); j++) {
                                    if (keyTexts.get(i).getText().toString().contains(infoBean.getData().getPrice_foster().get(j).get(0))) {
                                        valueEdits.get(i).setText(infoBean.getData().getPrice_foster().get(j).get(1));
                                    }
                                }
                            }
                            // The same matching, applied to the other-service labels and fields.
                            for (int i = 0; i < otherKeyTexts.size(); i++) {
                                for (int j = 0; j < infoBean.getData().getPrice_other().size(); j++) {
                                    if (otherKeyTexts.get(i).getText().toString().contains(infoBean.getData().getPrice_other().get(j).get(0))) {
                                        otherValueEdits.get(i).setText(infoBean.getData().getPrice_other().get(j).get(1));
                                    }
                                }
                            }

                            for (int i = 0; i < infoBean.getData().getProvide().size(); i++) {
                                String homeId = infoBean.getData().getProvide().get(i);
                                if (!TextUtils.isEmpty(homeId)) {
                                    CheckBox cb = fosterHomeAvailableList.get(Integer.parseInt(homeId) - 1);
                                    cb.setChecked(true);
                                }
                            }
                            tvFosterFamilyDesc.setText(infoBean.getData().getDescribe());
                        } else {
                            tvSave.setVisibility(View.VISIBLE);
                            text_right2.setVisibility(View.GONE);
                        }
                    } else {
                        ToastMsg.getCorToast(ReleaseFosterActivity.this, "店铺禁用");
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    ToastMsg.getCorToast(ReleaseFosterActivity.this, "服务器异常");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Any network failure closes the screen, because without shop info it cannot know
                // whether to create or edit.
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields and ends the EventBus registration made in initView, so no event
        // reaches a destroyed activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Both save buttons run the same chain and differ only in the action they set.
     */
    @OnClick({R.id.iv_upload_store_photo, R.id.text_mid, R.id.tv_save, R.id.text_right2})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_mid:
                finish();
                break;
            case R.id.iv_upload_store_photo://上传商铺图片
                PhotoUploadUtil.jumpGallery(this, STORE_PHOTO, 1);
                break;
            case R.id.tv_save:
                action = "1";
                // The progress dialog is shown before validation and dismissed at once if
                // validation fails.
                submitUtil = new SubmitUtil(this);
                submitUtil.showDialog();
                // Despite its name, certificationInfoIsNull returns true when every check passes,
                // and only then does the upload chain start.
                if (certificationInfoIsNull()) {
                    getToken();
                } else {
                    submitUtil.dissMiss();
                }
                break;
            case R.id.text_right2:
                action = "2";
                submitUtil = new SubmitUtil(this);
                submitUtil.showDialog();
                if (certificationInfoIsNull()) {
                    getToken();
                } else {
                    submitUtil.dissMiss();
                }
                break;
        }
    }

    /**
     * Posts user_id to the token endpoint. On success it stores qnToken and starts the store-photo
     * batch. A bad code or a parse error dismisses the dialog, and so does a network failure; only
     * a bad code also shows a toast.
     */
    private void getToken() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", user.getUser_id());
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    if (code.equals("success")) {
                        NewQiNiuTokenBean qiNiuToken = new Gson().fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        qnToken = qiNiuToken.getData().getToken();
                        // Type 1 marks the store-photo batch; its completion starts the
                        // environment batch, type 2.
                        uploadPhoto(1, storePhotoList);
                    } else {
                        submitUtil.dissMiss();
                        ToastMsg.getCorToast(ReleaseFosterActivity.this, "服务器异常");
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
     * Each list entry is compressed, then either reused or uploaded. An entry whose compression
     * gives null and whose source contains "http" counts as already hosted and keeps its key. Any
     * other entry is uploaded with put. Each finished item bumps uploadSizeIng, and the last one
     * closes the batch without a trailing comma. Type 1 then stores storePhotoUrl and recurses
     * with photoList as type 2. Type 2 stores photoUrl and calls submitData. Three environment
     * photos end as "k1,k2,k3".
     */
    private String uploadPhoto(final int type, final List<String> photoLists) {
        // Both callers pass 1 or 2, so the counter and key string are reset on every call, which
        // keeps batch one's keys out of batch two.
        if (photoLists.size() > 0 || type == 2 || type == 1) {
            uploadSizeIng = 0;
            imageKey = "";
        }
        for (int i = 0; i < photoLists.size(); i++) {
            final String strPhoto = photoLists.get(i);
            // The compressed path is what put uploads.
            String newdata = ImgCompressUtils.compressImg(strPhoto, 800, 800, 50);
            Log.i("xym", "newdata" + newdata);
            if (newdata == null && strPhoto.contains("http")) {
                uploadSizeIng++;
                // already uploaded: drop the 23-character URL prefix to keep only the key
                String str1 = strPhoto.substring(23);
                if (uploadSizeIng < photoLists.size()) {//避免最后多一个逗号
                    imageKey = imageKey + str1 + ",";
                } else {
                    imageKey = imageKey + str1;
                    // For a hosted photo, finishing the batch leads to the same next step as an
                    // upload completing.
                    if (type == 2) {
                        photoUrl = imageKey;
                        submitData();
                    } else {
                        storePhotoUrl = imageKey;
                        uploadPhoto(2, photoList);
                    }
                }
                Log.i("xym", "zuixin--" + str1);
                Log.i("xym", "imageKey--" + imageKey);
            } else {
                // Passing a null key leaves the choice to the storage service; the stored key is
                // read from the response instead.
                uploadManager.put(newdata, null, qnToken, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                        // Callbacks run as uploads finish, so keys join in completion order and
                        // the batch ends whenever the last callback arrives.
                        if (info.isOK()) {
                            uploadSizeIng++;
                            try {
                                String str = response.getString("key");
                                Log.i("xym", uploadSizeIng + "___" + (photoLists.size() - 1) + "___" + str);
                                if (uploadSizeIng < photoLists.size()) {//避免最后多一个逗号
                                    imageKey = imageKey + str + ",";
                                } else {
                                    imageKey = imageKey + str;
                                    if (type == 2) {
                                        photoUrl = imageKey;
                                        submitData();
                                    } else {
                                        storePhotoUrl = imageKey;
                                        uploadPhoto(2, photoList);
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            Log.i("xym", info.error + "__" + info.toString());
                            // A failed upload dismisses the dialog and shows a toast, and the
                            // batch never completes, so nothing is submitted.
                            submitUtil.dissMiss();
                            Toast.makeText(ReleaseFosterActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, null);
            }
        }
        return imageKey;
    }

    /**
     * Builds all five index strings and the price string first, so an empty group shows its toast
     * even when an earlier check fails. It then checks the fields in a fixed order and stops at
     * the first failure. A true result guarantees every StringBuffer that submitData reads is
     * non-null.
     */
    private boolean certificationInfoIsNull() {
        fosterTypeSb = getCheckBoxStr(fosterTypeCheckBoxList);
        fosterHouseTypeSb = getCheckBoxStr(fosterHouseTypeCheckBoxList);
        fosterFacilitiesSb = getCheckBoxStr(fosterFacilitiesList);
        fosterSpecialConditionSb = getCheckBoxStr(fosterSpecialConditionsList);
        fosterHomeAvailableSb = getCheckBoxStr(fosterHomeAvailableList);
        getPriceStr();
        if (storePhotoList.size() < 1) {
            ToastMsg.shortToast(this, "请上传店铺图", 3000L);
            return false;
        }
        if (TextUtils.isEmpty(etStoreName.getText().toString())) {
            ToastMsg.shortToast(this, "请填写家庭名称", 3000L);
            return false;
        }
        // TextUtils.isEmpty is also true for a null buffer, which getCheckBoxStr returns when
        // nothing is checked.
        if (TextUtils.isEmpty(fosterTypeSb)) {
            ToastMsg.shortToast(this, "请选择寄养家庭类型", 3000L);
            return false;
        }
        if (TextUtils.isEmpty(etMasterDataName.getText().toString()) || TextUtils.isEmpty(etMasterDataAge.getText().toString())
                || TextUtils.isEmpty(etMasterDataPhone.getText().toString()) || TextUtils.isEmpty(etMasterDataSex.getText().toString())
                || TextUtils.isEmpty(etMasterDataHobby.getText().toString()) || TextUtils.isEmpty(etMasterDataJob.getText().toString())) {
            ToastMsg.shortToast(this, "寄养主任资料未填写完整", 3000L);
            return false;
        }
        if (TextUtils.isEmpty(fosterHouseTypeSb)) {
            ToastMsg.shortToast(this, "请选择房屋类型", 3000L);
            return false;
        }
        if (TextUtils.isEmpty(fosterFacilitiesSb)) {
            ToastMsg.shortToast(this, "请选择配套设施", 3000L);
            return false;
        }
        if (TextUtils.isEmpty(fosterSpecialConditionSb)) {
            ToastMsg.shortToast(this, "请选择特殊条件", 3000L);
            return false;
        }
        if (photoList.size() < 1) {
            ToastMsg.shortToast(this, "请上传环境图片", 3000L);
            return false;
        }
        if (TextUtils.isEmpty(priceSb)) {
            ToastMsg.shortToast(this, "请至少填写一种服务价格", 3000L);
            return false;
        }
        if (TextUtils.isEmpty(fosterHomeAvailableSb)) {
            ToastMsg.shortToast(this, "请选择家庭可提供", 3000L);
            return false;
        }
        if (TextUtils.isEmpty(tvFosterFamilyDesc.getText().toString())) {
            ToastMsg.shortToast(this, "请选择家庭描述", 3000L);
            return false;
        }
        return true;
    }

    /**
     * For example, foster fields giving "A:30,B:40," are trimmed to "A:30,B:40". Other fields
     * giving "C:10," are then appended and trimmed to "A:30,B:40|C:10". If only other prices exist
     * the result starts with "|". If neither part has prices priceSb stays null, and the type 1
     * call has already shown a toast.
     */
    private void getPriceStr() {
        // Builds "label:price,label:price|label:price,label:price"
        priceSb = getEdTextStr(1, keyTexts, valueEdits);
        if (!TextUtils.isEmpty(priceSb)) {
            // Drops the trailing comma that getEdTextStr leaves after the last pair.
            if (priceSb.substring(priceSb.length() - 1).equals(",")) {
                priceSb = new StringBuffer(priceSb.substring(0, priceSb.length() - 1));
            }
        }
        StringBuffer otherStr = getEdTextStr(2, otherKeyTexts, otherValueEdits);
        if (!TextUtils.isEmpty(otherStr)) {
            String otherPrice = otherStr.toString();
            // With no foster prices, a fresh buffer lets the other prices still be sent after the
            // separator.
            if (priceSb == null) {
                priceSb = new StringBuffer();
            }
            priceSb.append("|" + otherPrice);
            if (priceSb.substring(priceSb.length() - 1).equals(",")) {
                priceSb = new StringBuffer(priceSb.substring(0, priceSb.length() - 1));
            }
        }
    }

    /**
     * Runs only as the last step of a complete uploadPhoto chain, after validation has filled
     * every buffer it reads. It posts the whole form with both photo key strings and the action.
     * Success closes the screen; any other code shows the server's msg.
     */
    private void submitData() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", user.getUser_id());
        params.addBodyParameter("name", etStoreName.getText().toString());
        params.addBodyParameter("type", fosterTypeSb.toString());
        params.addBodyParameter("user_name", etMasterDataName.getText().toString());
        params.addBodyParameter("user_sex", etMasterDataSex.getText().toString());
        params.addBodyParameter("user_age", etMasterDataAge.getText().toString());
        params.addBodyParameter("user_hobby", etMasterDataHobby.getText().toString());
        params.addBodyParameter("user_job", etMasterDataJob.getText().toString());
        params.addBodyParameter("user_phone", etMasterDataPhone.getText().toString());
        params.addBodyParameter("house", fosterHouseTypeSb.toString());
        params.addBodyParameter("service", fosterFacilitiesSb.toString());
        params.addBodyParameter("other", fosterSpecialConditionSb.toString());
        params.addBodyParameter("avatar", storePhotoUrl);
        params.addBodyParameter("image", photoUrl);
        params.addBodyParameter("provide", fosterHomeAvailableSb.toString());
        params.addBodyParameter("describe", tvFosterFamilyDesc.getText().toString());
        params.addBodyParameter("price", priceSb.toString());
        params.addBodyParameter("action", action);
        Log.i("xym", "fosterTypeSb:" + fosterTypeSb.toString());
        Log.i("xym", "user.getUser_id():" + user.getUser_id());
        Log.i("xym", "fosterSpecialConditionSb:" + fosterSpecialConditionSb.toString());
        Log.i("xym", "storePhotoUrl:" + storePhotoUrl);
        Log.i("xym", "image:" + photoUrl);
        Log.i("xym", "price:" + priceSb.toString());
        Log.i("xym", "action:" + action);
        // Serialises the request params with Gson only for the log line.
        Log.i("xym", "json:" + new Gson().toJson(params));
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.fosterhome.example/beta//foster/Shop/submit", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("xym", "commit_result:" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    // Dismissing before the code check closes the dialog on both outcomes.
                    submitUtil.dissMiss();
                    if (code.equals("success")) {
                        Toast.makeText(ReleaseFosterActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        String msg = object.getString("msg");
                        Toast.makeText(ReleaseFosterActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    submitUtil.dissMiss();
                    ToastMsg.getCorToast(ReleaseFosterActivity.this, "服务器异常");
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                submitUtil.dissMiss();
                // Shows the failure text from the HTTP library; the form stays as it was so the
                // user can retry.
                Toast.makeText(ReleaseFosterActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A store pick replaces the single entry, so the list never holds an old and a new photo
        // at the same time.
        if (requestCode == STORE_PHOTO && resultCode == RESULT_OK) {
            mSelected = Matisse.obtainResult(data);
            Log.d("Matisse", "mSelected: " + mSelected);

            ivUploadStorePhoto.setPadding(0, 0, 0, 0);
            // Only the first picked item is used; the gallery was asked for one.
            String strPhoto = FileUtils.getRealFilePath(this, mSelected.get(0));
            storePhotoList.clear();
            storePhotoList.add(strPhoto);
            Glide.with(this).load(mSelected.get(0)).into(ivUploadStorePhoto);
        } else if (requestCode == FOSTER_PHOTO && resultCode == RESULT_OK) {
            // Environment picks are appended; the gallery was limited to the free slots, so the
            // list stays within six.
            mSelected = Matisse.obtainResult(data);
            for (Uri uri : mSelected) {
                String newPath = FileUtils.getRealFilePath(this, uri);
                Log.d("Matisse", "newPath: " + newPath);
                // When no file path can be resolved, the Uri string is kept so the photo still
                // appears in the list.
                if (newPath == null) {
                    newPath = uri.toString();
                    Log.d("Matisse", "nullpath: " + newPath);
                }
                photoList.add(newPath);

                // Notifying inside the loop refreshes the grid after each appended photo.
                newHuoFaListPiactureAdapter.notifyDataSetChanged();
            }
            Log.d("Matisse", "mSelected: " + mSelected);
        }
    }
}
