/*
 * Shows the details of a shared-pet order and lets the user apply to return the pet. initView
 * reads the order id from the launching intent and requests the details; the JSON reply is parsed
 * into ApplyBackPetBean, kept in shareOrderDetailBeanData and drawn by refreshUI. The confirm
 * button posts the chosen reason code, and on success the details are fetched again so the screen
 * reflects the new order state, and a PayEvents is broadcast on EventBus. The call buttons read
 * the shop phone from the stored details, so they do nothing until the first load succeeds.
 */
package com.melravel.melravel.ui.activity.share;

import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.ApplyBackPetBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so one onClick method serves the ButterKnife click bindings for
 * tv_call, img_phone and tv_sure.
 */
public class ApplyBackPetActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.shop_img)
    SimpleDraweeView shop_img;
    @Bind(R.id.tv_shop_name)
    TextView tv_shop_name;
    @Bind(R.id.pet_image)
    SimpleDraweeView pet_image;
    @Bind(R.id.tv_petName)
    TextView tvpetName;
    @Bind(R.id.tv_pet_total_price)
    TextView tv_pet_total_price;
    @Bind(R.id.tv_share_price)
    TextView tv_share_price;
    @Bind(R.id.tv_pet_price)
    TextView tv_pet_price;
    @Bind(R.id.back_pet_reason_ll)
    LinearLayout back_pet_reason_ll;
    @Bind(R.id.back_pet_reason_rg)
    RadioGroup back_pet_reason_rg;
    @Bind(R.id.reason_txt)
    TextView reason_txt;
    @Bind(R.id.security_deposit_ll)
    RelativeLayout security_deposit_ll;
    @Bind(R.id.pre_security_deposit)
    TextView pre_security_deposit;
    @Bind(R.id.expected_consumption)
    TextView expected_consumption;
    @Bind(R.id.share_time)
    TextView share_time;
    @Bind(R.id.return_the_deposit)
    TextView return_the_deposit;
    @Bind(R.id.hint_txt)
    TextView hint_txt;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    /**
     * Order id from the intent extra "orders_id", sent as the "id" field of both requests; null if
     * the extra is absent.
     */
    private String orders_id;
    private String shareApplyInfo = "https://api.app-backend.example/beta//share/applyInfo";//订单详情
    private String ShareApply = "https://api.app-backend.example/beta//share/apply";//归还宠物
    private String TAG = "ApplyBackPetActivity";
    private LoadingUtil loadingUtil;
    /**
     * Details from the latest successful load; null until then, which onClick checks before
     * reading the shop phone.
     */
    private ApplyBackPetBean.DataBean shareOrderDetailBeanData;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Registering needs at least one @Subscribe method in this class, which onMessageEvent
        // supplies.
        EventBus.getDefault().register(this);

        loadingUtil = new LoadingUtil(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);

        orders_id = getIntent().getStringExtra("orders_id");

        // The dialog is shown only here, and both callbacks of every request dismiss it.
        loadingUtil.showDialog();
        requestDetailData();

        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 申请详情
     */
    private void requestDetailData() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("id", orders_id);
        // onSuccess parses and fills the views before dismissing the dialog; a failure shows the
        // message s in a toast.
        httpUtils.send(HttpRequest.HttpMethod.POST, shareApplyInfo, requestParams, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i(TAG, result);
                processData(result);
                loadingUtil.dissMiss();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                loadingUtil.dissMiss();
                Toast.makeText(ApplyBackPetActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 申请归还宠物
     */
    private void requestApplyBackPet(int reason) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("id", orders_id);
        requestParams.addBodyParameter("user_id", ((UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class)).getUser_id());
        // The reason is 1 or 2 as chosen in onClick, sent as a string form field alongside the
        // order id and the stored user's id.
        requestParams.addBodyParameter("reason", reason + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, ShareApply, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i(TAG, result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.optString("msg");
                    // optString yields an empty string for a missing key, so the equals check
                    // cannot hit null; a body that is not JSON lands in the catch, and the dialog
                    // is still dismissed after it.
                    String code = jsonObject.optString("code");
                    if (code.equals("success")) {
                        Toast.makeText(ApplyBackPetActivity.this, msg, Toast.LENGTH_SHORT).show();
                        // Reloading redraws the screen with the order's updated state, such as the
                        // state "4" layout that disables the button.
                        requestDetailData();
                        // Notifies EventBus subscribers; this activity's own subscriber receives
                        // it too and does nothing.
                        EventBus.getDefault().post(new PayEvents("11"));

                    } else {
                        Toast.makeText(ApplyBackPetActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                loadingUtil.dissMiss();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                loadingUtil.dissMiss();
                Toast.makeText(ApplyBackPetActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void processData(String result) {
        Gson gson = new Gson();
        ApplyBackPetBean applyBackPetBean = gson.fromJson(result, ApplyBackPetBean.class);
        // The constant-first equals keeps a missing code from throwing, and data is replaced only
        // on success, so the call buttons keep using the last good load.
        if ("success".equals(applyBackPetBean.getCode())) {
            shareOrderDetailBeanData = applyBackPetBean.getData();
            refreshUI(shareOrderDetailBeanData);
        } else {
            Toast.makeText(this, applyBackPetBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    private void refreshUI(ApplyBackPetBean.DataBean dataBean) {
        // "".equals(null) is false, so a null URL passes the first test and is stopped by the
        // second; empty or null URLs leave the image unset.
        if (!"".equals(dataBean.getShop_info().getShop_image()) && dataBean.getShop_info().getShop_image() != null) {
            shop_img.setImageURI(Uri.parse(dataBean.getShop_info().getShop_image()));
        }
        tv_shop_name.setText(dataBean.getShop_info().getShop_name());

        if (!"".equals(dataBean.getPet_info().getImages()) && dataBean.getPet_info().getImages() != null) {
            pet_image.setImageURI(Uri.parse(dataBean.getPet_info().getImages()));
        }
        tvpetName.setText(dataBean.getPet_info().getName());
        tv_share_price.setText("共享价格：¥" + dataBean.getPet_info().getMoney_day() + "/天");
        tv_pet_price.setText("宠物价格：¥" + dataBean.getPet_info().getMoney_total());
        tv_pet_total_price.setText("¥" + dataBean.getPet_info().getMoney_total());
        // The prepaid deposit shows the same money_total value as the pet price.
        pre_security_deposit.setText("预付押金：¥" + dataBean.getPet_info().getMoney_total());
        expected_consumption.setText("共享消费：¥" + dataBean.getShare_consume_money());
        share_time.setText("共享时间：" + dataBean.getShare_day() + "天");
        return_the_deposit.setText("退还押金：¥" + dataBean.getShare_refund_money());

        // For state "4" the radio group is replaced by a text of the reason already sent (reason
        // "1" or anything else), and tvSure becomes a red, non-clickable label, so taps no longer
        // reach onClick even though its listener stays set.
        if (dataBean.getState().equals("4")) {
            if (dataBean.getReason().equals("1")) {
                back_pet_reason_rg.setVisibility(View.GONE);
                reason_txt.setVisibility(View.VISIBLE);
                reason_txt.setText("正常还宠");
            } else {
                back_pet_reason_rg.setVisibility(View.GONE);
                reason_txt.setVisibility(View.VISIBLE);
                reason_txt.setText("宠物异常或死亡");
            }
            tvSure.setBackground(null);
            tvSure.setText("等待主人确定中");
            tvSure.setClickable(false);
            tvSure.setTextColor(getResources().getColor(R.color.red));
        }

        //设置颜色
        SpannableStringBuilder spannable = new SpannableStringBuilder(getResources().getString(R.string.hint1));
        // Each pair is a start and exclusive end character offset into the string resource hint1;
        // the offsets must fit within that string or setSpan throws, so they must change whenever
        // hint1 is edited.
        setHintColor(spannable, 12, 16);
        setHintColor(spannable, 34, 38);
        setHintColor(spannable, 98, 102);
        setHintColor(spannable, 141, 146);
        setHintColor(spannable, 196, 200);
        setHintColor(spannable, 214, 218);
        setHintColor(spannable, 237, 241);
        hint_txt.setText(spannable);
    }

    private void setHintColor(SpannableStringBuilder spannableStringBuilder, int start, int end) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of a range from taking the
        // color.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_h)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }


    @Override
    @OnClick({R.id.tv_call, R.id.img_phone, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call:
            case R.id.img_phone:
                // Taps before the first successful load are ignored, since there is no shop phone
                // to read yet.
                if (shareOrderDetailBeanData == null) {
                    return;
                }
                String shopPhone = shareOrderDetailBeanData.getShop_info().getShop_phone();
                // Only an empty string triggers the toast; otherwise the number goes to the dialog
                // as read.
                if ("".equals(shopPhone)) {
                    Toast.makeText(this, "商家未留电话", Toast.LENGTH_SHORT).show();
                    return;
                }
                PhoneUtil.showSelectDialog(ApplyBackPetActivity.this, shareOrderDetailBeanData.getShop_info().getShop_phone());
                break;
            case R.id.tv_sure:
                // getCheckedRadioButtonId returns -1 when nothing is checked, which matches
                // neither case, so returnType keeps its default; confirming without a choice sends
                // reason "1".
                int selectedId = back_pet_reason_rg.getCheckedRadioButtonId();
                int returnType = 1;
                switch (selectedId) {
                    case R.id.back_pet_reason_value_one:
                        returnType = 1;
                        break;
                    case R.id.back_pet_reason_value_two:
                        returnType = 2;
                        break;
                }
                requestApplyBackPet(returnType);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        // Every binding is required, so each bound id must exist among the views of this layout.
        return R.layout.activity_apply_back_pet;
    }


    /**
     * Runs on the main thread for every PayEvents, including the one posted after a successful
     * application; the empty body does nothing, but the method is what lets the register call in
     * initView succeed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvents message) {

    }

}
