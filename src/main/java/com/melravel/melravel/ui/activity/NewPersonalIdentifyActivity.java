/*
 * A screen that loads the current user's shop application from the server and shows it either as
 * an editable form or as a read-only status page. From there the user can submit, resubmit or
 * confirm the shop. initView reads the stored user and the intent's action, then loadMasterInfo
 * posts the user id. On success, setDate fills the form or, through setText, switches it to
 * read-only, depending on the returned type and status. Location and ID-photo picks come back
 * through onActivityResult and set adress, the coordinates and imageurl. Tapping tv_sure runs
 * getEdit, then panDuan, then submitData. The tag field gates the pick actions, and isfirst blocks
 * a second submission until the first one finishes.
 */
package com.melravel.melravel.ui.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.selectlocation.NewSelectLocation;
import com.melravel.melravel.ui.myevents.ShangJiaEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.BitmapToBase64;
import com.melravel.melravel.util.ECProgressDialog;
import com.melravel.melravel.util.PhotoIDCardUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.loadimage.DownImageUtil;
import com.melravel.melravel.util.loadimage.ImageCallBack;

import java.io.File;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPersonalIdentifyActivity extends BaseActivity {



    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.et_dianZhu)
    EditText etDianZhu;
    @Bind(R.id.et_dianPhone)
    EditText etDianPhone;
    @Bind(R.id.et_dianAdress)
    EditText etDianAdress;
    @Bind(R.id.et_IDCard)
    EditText etIDCard;
    @Bind(R.id.tv_dianZhu)
    TextView tvDianZhu;
    @Bind(R.id.tv_dianPhone)
    TextView tvDianPhone;
    @Bind(R.id.tv_dianAdress)
    TextView tvDianAdress;
    @Bind(R.id.tv_IDCard)
    TextView tvIDCard;
    @Bind(R.id.iv_IDPhoto)
    ImageView ivIDPhoto;
    @Bind(R.id.et_yingHangAdress)
    EditText etYingHangAdress;
    @Bind(R.id.et_yingHangNumber)
    EditText etYingHangNumber;
    @Bind(R.id.tv_yingHangAdress)
    TextView tvYingHangAdress;
    @Bind(R.id.tv_yingHangNumber)
    TextView tvYingHangNumber;
    @Bind(R.id.img_select)
    ImageView imgSelect;
    @Bind(R.id.tv_argument)
    TextView tvArgument;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.tv_fail)
    TextView tvFail;
    @Bind(R.id.tv_zhong)
    TextView tvZhong;
    @Bind(R.id.tv_success)
    TextView tvSuccess;
    @Bind(R.id.tv_edit)
    TextView tvEdit;
    @Bind(R.id.rl_select)
    RelativeLayout rl_select;
    @Bind(R.id.iv_location)
    ImageView ivLocation;


    /**
     * This is the agreement checkbox state. It starts true, and the img_select and rl_select taps
     * flip it. tv_sure only validates and submits while it is true.
     */
    private boolean isSelect = true;
    private DownImageUtil mDownImageUtil;
    private ECProgressDialog submitUtil;


    /**
     * Set only in loadMasterInfo's success callback. setDate, setText and setEdit all dereference
     * it, so none of them may run before the load completes.
     */
    private NewMasterInfoBean.DataBean masterInfoBean;
    private HttpUtils httpUtils;



    /**
     * These request codes are matched in onActivityResult: LOCATION comes from this class's pick
     * intent, and the other three from the photo flow behind PhotoIDCardUtil.
     */
    public static final int PHOTORESOULT = 2803;
    private static final int IMAGE_FROM_PHOTOS = 4066;
    private static final int IMAGE_FROM_CAMERA = 161;
    /**
     * Holds the encoded ID photo as Base64 text + "|type|" + file extension + "|tc|". For example,
     * a file "/x/a.jpg" with Base64 text B becomes "B|type|.jpg|tc|". An empty value means no
     * photo is available, and panDuan then refuses to submit.
     */
    private String imageurl = "";
    /**
     * These six strings are filled from the edit fields by getEdit just before validation. They
     * are checked in panDuan and sent in submitData.
     */
    private String dianzhu = "";
    private String dianphone = "";
    private String dianadress = "";
    private String idcard = "";
    private String yinghangadress = "";
    private String yinghangnumber = "";
    /**
     * adress, province, city and the coordinates are set only from a LOCATION result. Until one
     * arrives, adress stays empty and panDuan blocks submission.
     */
    private String adress = "";
    private String province = "";
    private String city = "";
    private double longitude = 0;
    private double latitude = 0;
    /**
     * Sent as the "action" body parameter. initView replaces this default with the intent extra.
     * setDate then sets it to "3" for an opened shop and "2" for the other type-3 statuses.
     */
    private String action = "1";
    private String nickName = "";
    private String shop_onwer = "1";
    private String select;

    private String BecomeMasterURL = "https://api.melravel.com/beta//Home/submitShop";
    /**店铺ID*/
    private String shopId = "";
    /**
     * Status text from the server for type 3. "kt", "ktz" and every other value choose different
     * labels in setDate and different actions for tv_edit in onClick.
     */
    private String shenHeStatus = "";
    private String STORESURE = "https://api.melravel.com/beta//Home/shopConfirm";
    private Bitmap upload_bitmap;
    /**
     * Guards against a double submit. The tv_sure branch sets it false, and every path that ends
     * the attempt sets it back to true, whether it fails validation or the request completes,
     * fails or cannot be parsed.
     */
    private boolean isfirst = true;
    private String NEWMASTERINFO = "https://api.melravel.com/beta//Home/applyShop";
    private int type;
    private String uid;
    /**tag==1  可以编辑的状态      tag==2   不可以编辑的状态*/
    private int tag = 1;
    private String rejectReason;

    /**
     * ButterKnife.bind must run before any view field is used, including mytitlebar just below.
     * The stored user must exist because its id and nickname are read without a null check.
     */
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        mDownImageUtil = new DownImageUtil(this);
        submitUtil = new ECProgressDialog(this);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        uid=user.getUser_id();
        nickName = user.getNickname();
        Intent intent=getIntent();
        // getStringExtra returns null when the launching intent carries no "action" extra. The
        // default "1" is therefore only kept if setDate replaces the value later.
        action=intent.getStringExtra("action");
        // The request is asynchronous, so the form stays blank until the success callback calls
        // setDate.
        loadMasterInfo();

    }

    /**
     * Posts the user id. When the JSON "code" is "success", it parses the whole response with
     * Gson, saves its data under SHOPINFO in shared preferences, keeps the data in masterInfoBean
     * and fills the page. Any other code shows a toast. A JSON parse error is only printed, and
     * the page stays blank.
     */
    private void loadMasterInfo() {
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String uid = user.getUser_id();
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // Concatenating with "" turns a null id into the text "null" instead of failing.
        params.addBodyParameter("user_id", ""+uid);
        httpUtils.send(HttpRequest.HttpMethod.POST, NEWMASTERINFO, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                String msg = info.result;
                try {
                    JSONObject jsonObject=new JSONObject(msg);
                    String code=jsonObject.getString("code");
                    if (code.equals("success")){
                        Gson gson=new Gson();
                        NewMasterInfoBean newMasterInfoBean = gson.fromJson(info.result, NewMasterInfoBean.class);
                        Log.e("123", ""+info.result);
                        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.SHOPINFO,newMasterInfoBean.getData());
                        masterInfoBean = newMasterInfoBean.getData();
                        /**设置页面信息*/
                        setDate();
                    }else {
                        Toast.makeText(NewPersonalIdentifyActivity.this, "获取信息失败", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On a network failure, the message string supplied by the HTTP library is shown
                // as is.
                Toast.makeText(NewPersonalIdentifyActivity.this, s, Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * Chooses the page state from masterInfoBean's type. Type 2 prefills the editable fields and
     * leaves tag at 1. Type 3 switches to the read-only layout with a status-specific label and
     * button. Any other type leaves the form empty and editable.
     */
    private void setDate() {
        type = masterInfoBean.getType();
        if (type==2){
            shopId = masterInfoBean.getShopInfo().getSDSIID();
            etDianZhu.setText(masterInfoBean.getShopInfo().getSDReNa());
            etDianPhone.setText(masterInfoBean.getShopInfo().getSDPhon());
            etDianAdress.setText(masterInfoBean.getShopInfo().getSDAddr());
            // Matches verify entries by id_name. Each matching entry overwrites the fields, so the
            // last entry with a given name wins. For the "银行卡号" entry, etYingHangAdress receives
            // the entry's verifi_img value and etYingHangNumber receives its id_num.
            for (int i = 0; i < masterInfoBean.getShopInfo().getVerifyInfo().size(); i++) {
                if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("身份证")) {
                    etIDCard.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
                }
                if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("银行卡号")) {
                    etYingHangAdress.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img());
                    etYingHangNumber.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
                }

            }


        }else if (type==3){
            shenHeStatus = masterInfoBean.getShopInfo().getSDStar();
            // "kt" shows the success label and a tv_edit button labelled "确定", which onClick
            // routes to makeSure. "ktz" shows only the in-progress label and no button. Any other
            // status shows the failure label with the server's rejection reason and an "编辑" button
            // that reopens editing.
            if (shenHeStatus.equals("kt")) {
                //已开通
                tag=2;
                setText();

                action="3";

                tvSuccess.setVisibility(View.VISIBLE);
                tvFail.setVisibility(View.GONE);
                tvZhong.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                tvEdit.setText("确定");

            } else if (shenHeStatus.equals("ktz")) {
                //开通中
                tag=2;
                setText();
                action="2";
                tvSuccess.setVisibility(View.GONE);
                tvFail.setVisibility(View.GONE);
                tvZhong.setVisibility(View.VISIBLE);
                tvSure.setVisibility(View.GONE);
                tvEdit.setVisibility(View.GONE);
            } else {
                //审核失败
                tag=2;
                setText();
                action="2";
                tvSuccess.setVisibility(View.GONE);
                tvFail.setVisibility(View.VISIBLE);
                tvZhong.setVisibility(View.GONE);
                tvSure.setVisibility(View.GONE);
                tvEdit.setVisibility(View.VISIBLE);
                tvEdit.setText("编辑");
                rejectReason = masterInfoBean.getShopInfo().getRejection_reason();
                tvFail.setText("认证失败，"+rejectReason);
                Toast.makeText(this,"认证失败，"+rejectReason+"，请重新编辑",Toast.LENGTH_SHORT).show();



            }
        }
        Log.e("shopId", shopId);
    }

    /**设置不可编辑的展示状态页面*/
    private void setText() {
        Glide.with(this).load(masterInfoBean.getShopInfo().getVerifyInfo().get(0).getVerifi_img()).into(ivIDPhoto);
        // The time-based name makes each download's file name differ from earlier ones.
        mDownImageUtil.onDownLoad(masterInfoBean.getShopInfo().getVerifyInfo().get(0).getVerifi_img(), System.currentTimeMillis()+ "1", "shenfenzheng");
        mDownImageUtil.setImageCallBack(new ImageCallBack() {
            @Override
            public void onSuccess(String resId) {
                /**将下载的图片转化为Base64字符串*/
                String s = BitmapToBase64.imgToBase64(resId);
                // The returned path must contain a "."; otherwise lastIndexOf returns -1 and
                // substring throws.
                String prefix =resId.substring(resId.lastIndexOf("."));
                Log.d("prefix","  "+prefix);
                imageurl = s + "|type|" + prefix + "|tc|";
                Log.e("imageurl",resId);
            }

            @Override
            public void onFailed() {

            }
        });

        // Swaps every edit field for its matching read-only text view. setEdit does the reverse.
        etDianZhu.setVisibility(View.GONE);
        etDianPhone.setVisibility(View.GONE);
        etDianAdress.setVisibility(View.GONE);
        etIDCard.setVisibility(View.GONE);
        etYingHangAdress.setVisibility(View.GONE);
        etYingHangNumber.setVisibility(View.GONE);

        tvDianZhu.setVisibility(View.VISIBLE);
        tvDianPhone.setVisibility(View.VISIBLE);
        tvDianAdress.setVisibility(View.VISIBLE);
        tvIDCard.setVisibility(View.VISIBLE);
        tvYingHangAdress.setVisibility(View.VISIBLE);
        tvYingHangNumber.setVisibility(View.VISIBLE);

        shopId = masterInfoBean.getShopInfo().getSDSIID();
        tvDianZhu.setText(masterInfoBean.getShopInfo().getSDReNa());
        tvDianPhone.setText(masterInfoBean.getShopInfo().getSDPhon());
        tvDianAdress.setText(masterInfoBean.getShopInfo().getSDAddr());
        // Uses the same matching as setDate but writes into the text views. The last entry with a
        // given id_name wins.
        for (int i = 0; i < masterInfoBean.getShopInfo().getVerifyInfo().size(); i++) {
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("身份证")) {
                tvIDCard.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
            }
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("银行卡号")) {
                tvYingHangAdress.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img());
                tvYingHangNumber.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
            }
        }

    }

    /**
     * The layout resource for this screen. Its ids must match the ones used by the generated
     * binder.
     */
    @Override
    public int getLayoutId() {
        return R.layout.n_personal_identify;
    }

    /**
     * One handler serves all eight clickable views listed in the annotation, which the generated
     * binder wires up.
     */
    @OnClick({R.id.img_select, R.id.iv_IDPhoto, R.id.tv_sure, R.id.rl_select, R.id.tv_edit, R.id.iv_location,R.id.tv_dianAdress, R.id.tv_argument})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_dianAdress:
                //选择位置
                if (tag == 1) {
                    Intent intent = new Intent(this, NewSelectLocation.class);
                    // The picked place comes back in onActivityResult under the LOCATION case.
                    startActivityForResult(intent, LOCATION);
                }
                break;
            // Toggles the agreement. While it is unchecked, tv_sure takes the colour
            // new_master_sure_no and submitting shows a toast instead of validating.
            case R.id.img_select:
                if (isSelect) {
                    imgSelect.setImageResource(R.mipmap.ico_cuo);
                    isSelect = false;
                    tvSure.setBackgroundColor(getResources().getColor(R.color.new_master_sure_no));
                } else {
                    imgSelect.setImageResource(R.mipmap.ico_dui1);
                    isSelect = true;
                    tvSure.setBackgroundColor(getResources().getColor(R.color.new_master_sure_yes));
                }
                break;
            case R.id.rl_select:
                if (isSelect) {
                    imgSelect.setImageResource(R.mipmap.ico_cuo);
                    isSelect = false;
                    tvSure.setBackgroundColor(getResources().getColor(R.color.new_master_sure_no));
                } else {
                    imgSelect.setImageResource(R.mipmap.ico_dui1);
                    isSelect = true;
                    tvSure.setBackgroundColor(getResources().getColor(R.color.new_master_sure_yes));
                }
                break;
            // What tv_edit does depends on the status saved in setDate. The "ktz" branch does
            // nothing, and the button is hidden in that state anyway.
            case R.id.tv_edit:
                if (shenHeStatus.equals("kt")) {
                    makeSure();
                } else if (shenHeStatus.equals("ktz")) {

                } else {
                    //审核失败
                    tag = 1;
                    tvEdit.setVisibility(View.GONE);
                    tvSure.setVisibility(View.VISIBLE);
                    tvFail.setVisibility(View.GONE);
                    tvZhong.setVisibility(View.GONE);
                    tvSuccess.setVisibility(View.GONE);
                    setEdit();
                }

                break;
            case R.id.tv_sure:
                // A tap while a submission is already in progress is ignored, because isfirst is
                // still false.
                if (isfirst) {
                    isfirst = false;
                    submitUtil.show();
                    // Copies the current text into the fields before panDuan reads them. Without
                    // this step, validation would see stale values.
                    getEdit();
                    if (isSelect) {
                        if (type==3) {
                            panDuan();
                        } else {
                            panDuan();
                        }

                    } else {
                        // With the agreement unchecked, the attempt ends right away: the guard is
                        // reset and the dialog closed.
                        isfirst = true;
                        submitUtil.dismiss();
                        ToastMsg.getCorToast(this, "请确认个人发布协议");
                    }
                }

                break;
            case R.id.iv_location:
                //选择位置
                if (tag == 1) {
                    Intent intent = new Intent(this, NewSelectLocation.class);
                    startActivityForResult(intent, LOCATION);
                }
                break;

            case R.id.iv_IDPhoto:
                // The photo dialog's results come back in onActivityResult under the photo request
                // codes.
                if (tag == 1) {
                    PhotoIDCardUtil.showSelectDialog(NewPersonalIdentifyActivity.this);
                }
                break;

        }
    }

    /**提交信息可以编辑*/
    private void setEdit() {
        tvDianZhu.setVisibility(View.GONE);
        tvDianPhone.setVisibility(View.GONE);
        tvDianAdress.setVisibility(View.GONE);
        tvIDCard.setVisibility(View.GONE);
        tvYingHangAdress.setVisibility(View.GONE);
        tvYingHangNumber.setVisibility(View.GONE);

        etDianZhu.setVisibility(View.VISIBLE);
        etDianPhone.setVisibility(View.VISIBLE);
        etDianAdress.setVisibility(View.VISIBLE);
        etIDCard.setVisibility(View.VISIBLE);
        etYingHangAdress.setVisibility(View.VISIBLE);
        etYingHangNumber.setVisibility(View.VISIBLE);

        shopId = masterInfoBean.getShopInfo().getSDSIID();
        etDianZhu.setText(masterInfoBean.getShopInfo().getSDReNa());
        etDianPhone.setText(masterInfoBean.getShopInfo().getSDPhon());
        etDianAdress.setText(masterInfoBean.getShopInfo().getSDAddr());

        for (int i = 0; i < masterInfoBean.getShopInfo().getVerifyInfo().size(); i++) {
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("身份证")) {
                etIDCard.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
            }
            if (masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_name().equals("银行卡号")) {
                etYingHangAdress.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getVerifi_img());
                etYingHangNumber.setText(masterInfoBean.getShopInfo().getVerifyInfo().get(i).getId_num());
            }
        }
    }

    /**开通后的确定按钮*/
    private void makeSure() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", uid);
        params.addBodyParameter("shop_id", shopId);
        httpUtils.send(HttpRequest.HttpMethod.POST, STORESURE, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {

                String msg = info.result;
                try {
                    JSONObject jsonObject=new JSONObject(msg);
                    String code=jsonObject.getString("code");
                    if (code.equals("success")){
                        Toast.makeText(NewPersonalIdentifyActivity.this, "店铺确认成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new ShangJiaEvent(""));
                        finish();
                    }else {
                        Toast.makeText(NewPersonalIdentifyActivity.this, "店铺确认失败", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(NewPersonalIdentifyActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

        });
    }

    /**
     * 判断各项输入信息是否为空
     */
    private void panDuan() {
        if (dianzhu != null && !dianzhu.equals("") && dianphone != null && !dianphone.equals("") && dianadress != null && !dianadress.equals("") && idcard != null && !idcard.equals("")
                && yinghangadress != null && !yinghangadress.equals("") && yinghangnumber != null && !yinghangnumber.equals("")) {
            // Only lengths 16 to 19 pass: a 19-digit number is accepted, while 15 or 20 digits are
            // rejected.
            if (yinghangnumber.length() > 15 && yinghangnumber.length() < 20) {
                // adress is set only by a location result, so even a prefilled address from the
                // server requires the user to pick a location before submitting.
                if (adress.equals("") || adress == null) {
                    isfirst = true;
                    submitUtil.dismiss();
                    Toast.makeText(this, "请点击定位图标进行选择位置", Toast.LENGTH_SHORT).show();
                } else {
                    if (imageurl == null || imageurl.equals("")) {
                        isfirst = true;
                        submitUtil.dismiss();
                        Toast.makeText(this, "请上传身份证照片", Toast.LENGTH_SHORT).show();
                    } else {
                        // StringUtils.isPhone decides whether the number format is valid. The
                        // check runs last, after the photo check.
                        if (StringUtils.isPhone(dianphone)) {
                            submitData();
                        } else {
                            isfirst = true;
                            submitUtil.dismiss();
                            Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        }

                    }
                }

            } else {
                isfirst = true;
                submitUtil.dismiss();
                ToastMsg.getCorToast(this, "请填写正确的银行账号");
            }
        } else {
            isfirst = true;
            submitUtil.dismiss();
            ToastMsg.getCorToast(this, "请完善信息");
        }
    }

    /**
     * Builds the POST body from the validated fields and sends it. shop_type is always "1".
     * shop_name comes from the user's nickname, not the form. Each callback outcome resets isfirst
     * and dismisses the dialog, including a parse error.
     */
    private void submitData() {
        select = "1";
        Log.d("123456", uid);
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", ""+uid);
        // A first application has no shopId, so shop_id is left out. A resubmission from the
        // failed state includes the id loaded from the server.
        if (shopId!=null&&!shopId.equals("")){
            params.addBodyParameter("shop_id", ""+shopId);
        }
        params.addBodyParameter("action", action);
        params.addBodyParameter("shop_name", nickName);
        params.addBodyParameter("shop_address", ""+dianadress);
        params.addBodyParameter("name", ""+dianzhu);
        params.addBodyParameter("phone", ""+dianphone);
        params.addBodyParameter("idcard_num", ""+idcard);
        params.addBodyParameter("idcard_img", ""+imageurl);
        params.addBodyParameter("bank_name", ""+yinghangadress);
        params.addBodyParameter("bank_num", ""+yinghangnumber);
        params.addBodyParameter("shop_type", ""+select);
        params.addBodyParameter("shop_onwer", shop_onwer);
        // Concatenating a double with "" gives its decimal text; for example, 0 becomes "0.0".
        params.addBodyParameter("lng", ""+longitude);
        params.addBodyParameter("lat", ""+latitude);
        params.addBodyParameter("province", ""+province);
        params.addBodyParameter("city", ""+city);
        httpUtils.send(HttpRequest.HttpMethod.POST, BecomeMasterURL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                String msg = info.result;
                Log.e("msg", info.result);

                try {
                    JSONObject jsonObject=new JSONObject(msg);
                    String code=jsonObject.getString("code");
                    // On success, a ShangJiaEvent is posted before finish so its subscribers are
                    // told of the submission.
                    if (code.equals("success")){
                        isfirst = true;
                        submitUtil.dismiss();
                        Toast.makeText(NewPersonalIdentifyActivity.this, "上传成功，请等待审核", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new ShangJiaEvent(""));
                        finish();
                    }else {
                        isfirst = true;
                        submitUtil.dismiss();
                        // getString throws when the response has no "msg" key. The catch below
                        // then still resets the guard and the dialog.
                        Log.e("msg",jsonObject.getString("msg"));
                        Toast.makeText(NewPersonalIdentifyActivity.this, "上传失败，请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    isfirst = true;
                    submitUtil.dismiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isfirst = true;
                submitUtil.dismiss();
                Toast.makeText(NewPersonalIdentifyActivity.this, s, Toast.LENGTH_SHORT).show();
            }

        });
    }


    /*获取编辑之后的内容*/
    private void getEdit() {
        dianzhu = etDianZhu.getText().toString().trim();
        dianphone = etDianPhone.getText().toString().trim();
        dianadress = etDianAdress.getText().toString().trim();
        idcard = etIDCard.getText().toString().trim();
        yinghangadress = etYingHangAdress.getText().toString().trim();
        yinghangnumber = etYingHangNumber.getText().toString().trim();
    }

    /**位置*/
    public static final int LOCATION = 1;

    /**
     * Dispatches on the request code. The location case only checks that data is present, while
     * the photo cases require RESULT_OK. The photo cases all store the picked image in imageurl in
     * the same format, which panDuan needs before it will submit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case LOCATION:
                if (data != null) {
                    adress = data.getStringExtra("adress");
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    longitude = data.getDoubleExtra("longitude", 0);
                    latitude = data.getDoubleExtra("latitude", 0);
                    // Shows the picked address in the edit field and hides the text view, even if
                    // the page was read-only.
                    etDianAdress.setText(data.getStringExtra("adress"));
                    etDianAdress.setVisibility(View.VISIBLE);
                    tvDianAdress.setVisibility(View.GONE);

                }
                break;

            case IMAGE_FROM_PHOTOS:

                // 读取相册图片

                if (resultCode == RESULT_OK) {

                    // Resolves the gallery Uri to a file path through the MediaStore DATA column.
                    // The query must return a cursor with at least one row for moveToFirst and
                    // getString to work.
                    Uri uri = data.getData();

                    String[] proj = {MediaStore.Images.Media.DATA};

                    ContentResolver resolver = getContentResolver();

                    Cursor cursor = resolver.query(uri, proj, null, null, null); // 获取游标

                    cursor.moveToFirst(); // 游标移动到第一项

                    String img_path = cursor
                            .getString(cursor
                                    .getColumnIndex(proj[0]));
                    cursor.close();
                    Glide.with(this).load(img_path).into(ivIDPhoto);
                    /**将图片转化为Base64字符串*/
                    String s = BitmapToBase64.imgToBase64(img_path);
                    String prefix =img_path.substring(img_path.lastIndexOf("."));
                    Log.d("prefix","  "+prefix);
                    imageurl = s + "|type|" + prefix + "|tc|";

                    Log.d("build", "  " + imageurl);
                    // This decodes PhotoIDCardUtil's temp file, not the gallery file encoded
                    // above.
                    upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtil.getTempHeadFile(this).getPath());
                    if (upload_bitmap == null)
                        return;

                }
                break;
            case IMAGE_FROM_CAMERA:
                // 拍照

                if (resultCode == RESULT_OK) {
                    // The camera writes into PhotoIDCardUtil's temp file, which getBigImage reads.
                    getBigImage();

                }
                break;
            // Reads the image from the same temp file. If that file is missing, bitmap stays null
            // and the preview is cleared, but encoding from the path still runs.
            case PHOTORESOULT:
                if (resultCode == RESULT_OK) {
                    String imgPath = PhotoIDCardUtil.getTempHeadFile(this).getPath();

                    Bitmap bitmap = null;
                    File file = new File(imgPath);
                    if (file.exists()) {
                        bitmap = BitmapFactory.decodeFile(imgPath);
                    }
                    ivIDPhoto.setImageBitmap(bitmap);
                    /**将图片转化为Base64字符串*/
                    String s = BitmapToBase64.imgToBase64(imgPath);
                    String prefix =imgPath.substring(imgPath.lastIndexOf("."));
                    Log.d("prefix","  "+prefix);
                    imageurl = s + "|type|" + prefix + "|tc|";
                    Log.d("build", "  " + imageurl);
                    upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtil.getTempHeadFile(this).getPath());
                    if (upload_bitmap == null)
                        return;
                }

                break;
        }

    }

    /**
     * Does nothing unless the temp file exists. Otherwise it previews the file, encodes it into
     * imageurl in the shared format and decodes it into upload_bitmap.
     */
    private void getBigImage() {
        if (PhotoIDCardUtil.getTempHeadFile(this).exists()) {
            String img_path = PhotoIDCardUtil.getTempHeadFile(this).getPath();
            Glide.with(this).load(img_path).into(ivIDPhoto);
            /**将图片转化为Base64字符串*/
            String s = BitmapToBase64.imgToBase64(img_path);
            String prefix =img_path.substring(img_path.lastIndexOf("."));
            Log.d("prefix","  "+prefix);
            imageurl = s + "|type|" + prefix + "|tc|";
            Log.d("build", "  " + imageurl);
            upload_bitmap = BitmapFactory.decodeFile(PhotoIDCardUtil.getTempHeadFile(this).getPath());
            if (upload_bitmap == null)
                return;

        }
    }

    @Override
    protected void onDestroy() {
        // ButterKnife.unbind nulls every bound view field after the activity is destroyed.
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
