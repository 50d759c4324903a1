/*
 * Shows one shared-pet return request to the shop and lets the shop accept it. initView reads
 * orders_id from the intent, shows a loading dialog and posts the order id with the stored shop id
 * to the order-info endpoint. A reply with code "success" is parsed into shareOrderDetailBeanData
 * and drawn by refreshUI. onClick does nothing until that field is set. After that, the phone
 * views pass the buyer's number to PhoneUtil.showSelectDialog. The confirm button opens a yes/no
 * dialog whose yes posts state 5 to the return endpoint, then on success posts PayEvents("11") on
 * EventBus and finishes.
 */
package com.melravel.melravel.ui.lmstore.myshare;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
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
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.StoreShareOrderInfoBean;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.ui.widget.TimeViewGone;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.MyTimeUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick method serves as the target for the bound
 * tv_call, img_phone and tv_sure clicks.
 */
public class StoreApplyBackPetActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.tv_state1)
    TextView tv_state1;
    @Bind(R.id.tv_state2)
    TextView tv_state2;
    @Bind(R.id.daojishi)
    TimeViewGone timeViewGone;
    @Bind(R.id.daojishi2)
    MyTimeUtil timeViewGone2;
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
    private String TAG = StoreApplyBackPetActivity.class.getSimpleName();
    /**
     * Created in initView, shown just before the detail request, and dismissed on both the success
     * and the failure callback of that request.
     */
    private LoadingUtil loadingUtil;
    /**
     * The order-detail endpoint, posted with shop_id and orders_id.
     */
    private String ShopShareOrdersInfo= "https://api.vendor.example/beta//Shops/shareOrdersInfo";
    /**
     * The return-confirmation endpoint, posted with orders_id, shop_id and a fixed state of "5".
     */
    private String ShopShareOrdersBack = "https://api.vendor.example/beta//Shops/shareOrdersBack";

    /**
     * 传递过来的订单ID
     */
    private String orders_id;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvents events) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_apply_back_pet;
    }

    @Override
    protected void initView() {
        // ButterKnife.bind must come before the first use of mytitlebar on the next lines, or that
        // field is still null.
        super.initView();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loadingUtil = new LoadingUtil(this);

        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);

        // orders_id must be read before requestDetailData, which sends it. If the intent lacks the
        // extra, the value is null and is sent as is.
        orders_id = getIntent().getStringExtra("orders_id");

        loadingUtil.showDialog();

        requestDetailData();

        // The title bar's left image closes the screen without any request.
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Rebuilds the shop identity from the object saved under SHOPINFO and sends its SDSIID as
     * shop_id together with orders_id. The reply is handled later in the callback, not in this
     * call.
     */
    private void requestDetailData() {

        NewMasterInfoBean.DataBean dataBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);

        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id",dataBean.getShopInfo().getSDSIID());
        params.addBodyParameter("orders_id",orders_id);

        httpUtils.send(HttpRequest.HttpMethod.POST, ShopShareOrdersInfo, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;

                Log.i(TAG, result);

                // Parsing and drawing happen before the loading dialog is dismissed, so the dialog
                // covers the screen until the fields are filled.
                processData(result);

                loadingUtil.dissMiss();

            }
            @Override
            public void onFailure(HttpException error, String msg) {
                // On failure shareOrderDetailBeanData stays null, so the phone and confirm buttons
                // keep ignoring clicks.
                loadingUtil.dissMiss();
                Toast.makeText(StoreApplyBackPetActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Null until a reply with code "success" arrives. onClick's early return depends on this to
     * avoid reading order data that has not loaded.
     */
    private StoreShareOrderInfoBean.DataBean shareOrderDetailBeanData;

    private void processData(String result) {

        // Only a code equal to "success" counts as loaded. "success".equals also holds when
        // getCode returns null. Any other code shows the server's msg and leaves the field
        // unchanged.
        StoreShareOrderInfoBean shareOrderDetailBean = new Gson().fromJson(result, StoreShareOrderInfoBean.class);

        if ("success".equals(shareOrderDetailBean.getCode())) {

            shareOrderDetailBeanData = shareOrderDetailBean.getData();

            refreshUI(shareOrderDetailBeanData);

        } else {
            Toast.makeText(this, shareOrderDetailBean.getMsg(), Toast.LENGTH_SHORT).show();
        }
    }

    private void refreshUI(StoreShareOrderInfoBean.DataBean dataBean) {
        // Both countdown views are hidden, and the two status lines are fixed texts whatever the
        // order data holds.
        timeViewGone2.setVisibility(View.GONE);
        timeViewGone.setVisibility(View.GONE);
        tv_state1.setText("申请还宠");
        tv_state2.setText("等待商家处理");

        // Trace: a null avatar gives "null" from avatar + "", so the first test passes and the
        // null test fails. An empty avatar fails the first test. Only a non-empty, non-null URL
        // replaces the image.
        if (!"".equals(dataBean.getBuyer_info().getAvatar() + "") && dataBean.getBuyer_info().getAvatar() != null) {
            shop_img.setImageURI(Uri.parse(dataBean.getBuyer_info().getAvatar()));
        }
        tv_shop_name.setText(dataBean.getBuyer_info().getNickname());

        //宠物
        if (!"".equals(dataBean.getPet_info().getImages() + "") && dataBean.getPet_info().getImages() != null) {
            pet_image.setImageURI(Uri.parse(dataBean.getPet_info().getImages()));
        }
        tvpetName.setText(dataBean.getPet_info().getName());

        // Values are joined into the text as they come. A null object from a getter would show as
        // the word null.
        tv_share_price.setText("共享价格：¥" + dataBean.getPet_info().getMoney_day() + "/天");
        // tv_pet_price and tv_pet_total_price both show pet_info's money_total.
        tv_pet_price.setText("宠物价格：¥" + dataBean.getPet_info().getMoney_total());
        tv_pet_total_price.setText("¥" + dataBean.getPet_info().getMoney_total());
        // The deposit uses the order-level getMoney_total, not the pet_info value used just above.
        pre_security_deposit.setText("预付押金：¥" + dataBean.getMoney_total());
        share_time.setText("共享时间：" + dataBean.getShare_day() + "天");

        // INVISIBLE hides the text but keeps its space in the layout, unlike the GONE used for the
        // countdown views.
        expected_consumption.setVisibility(View.INVISIBLE);
        return_the_deposit.setText("预计收款：¥" + dataBean.getShare_consume_money());


        // Five character ranges of the hint4 string are coloured text_h. The start is included and
        // the end excluded, so 55 to 58 colours indexes 55, 56 and 57. Editing hint4 shifts which
        // words are coloured, and a range past the string's end makes setSpan throw.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(getResources().getString(R.string.hint4));
        setHintColor(spannableStringBuilder, 55, 58);
        setHintColor(spannableStringBuilder, 83, 88);
        setHintColor(spannableStringBuilder, 134, 138);
        setHintColor(spannableStringBuilder, 171, 178);
        setHintColor(spannableStringBuilder, 194, 198);
        hint_txt.setText(spannableStringBuilder);

        // Reason "1" shows the normal-return text, and any other value shows the abnormal-or-dead
        // text. onClick uses the same test to word the dialog.
        if (dataBean.getReason().equals("1")) {
            reason_txt.setText("正常还宠");
        } else {
            reason_txt.setText("宠物异常或死亡");
        }
    }

    private void requestComfirmBackPet() {

        // The shop id is read from preferences again rather than kept from the detail request.
        NewMasterInfoBean.DataBean dataBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);

        String shopId = dataBean.getShopInfo().getSDSIID();

        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("orders_id",orders_id);
        params.addBodyParameter("shop_id",shopId);
        params.addBodyParameter("state","5");

        httpUtils.send(HttpRequest.HttpMethod.POST, ShopShareOrdersBack, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                Log.i(TAG, result);

                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String msg = jsonObject.optString("msg");
                    String code = jsonObject.optString("code");

                    // Only a "success" code posts PayEvents("11") and closes the screen. Any other
                    // code shows the server's msg and keeps the screen open so the user can retry.
                    if (code.equals("success")) {
                        Toast.makeText(StoreApplyBackPetActivity.this, msg, Toast.LENGTH_SHORT).show();

                        EventBus.getDefault().post(new PayEvents("11"));
                        finish();

                    } else {
                        Toast.makeText(StoreApplyBackPetActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // No loading dialog is shown for this request, so failure only needs the toast.
                Toast.makeText(StoreApplyBackPetActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setHintColor(SpannableStringBuilder spannableStringBuilder, int startPosition, int endPosition) {
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at a range's edges uncoloured.
        spannableStringBuilder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_h)), startPosition, endPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    @OnClick({R.id.tv_call, R.id.img_phone, R.id.tv_sure})
    @Override
    public void onClick(View v) {
        // Clicks before the detail reply, or after a failed one, are ignored, since every branch
        // reads shareOrderDetailBeanData.
        if (shareOrderDetailBeanData == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_call:
            // tv_call falls through to img_phone, so both views share the phone handling.
            case R.id.img_phone:

                // A null or empty phone only shows a toast that the user left no number.
                if (shareOrderDetailBeanData.getBuyer_info().getPhone() == null || "".equals(shareOrderDetailBeanData.getBuyer_info().getPhone())) {
                    Toast.makeText(this, "用户未留电话", Toast.LENGTH_SHORT).show();
                } else {
                    PhoneUtil.showSelectDialog(this,shareOrderDetailBeanData.getBuyer_info().getPhone());
                }

                break;
            case R.id.tv_sure:

                // Only the question text depends on the reason. Both answers lead to the same
                // requestComfirmBackPet call.
                if (shareOrderDetailBeanData.getReason().equals("1")) {
                    confirmBackPetDialog(this, "是否同意还宠?");
                } else {
                    confirmBackPetDialog(this, "是否同意异常或死亡还宠?");
                }
                break;

        }
    }

    /**
     * Builds a two-button dialog from its own layout with content as the question. A touch outside
     * does not close it, so the user must pick a button or use the back key.
     */
    private void confirmBackPetDialog(Context context, String content) {

        View dialogView = View.inflate(context, R.layout.lm_pet_order_xiashang_dialog, null);
        final Dialog dialog = new Dialog(context, R.style.dialog);

        TextView tv_continue = (TextView) dialogView.findViewById(R.id.tv_continue);
        TextView tv_back = (TextView) dialogView.findViewById(R.id.tv_back);
        TextView tv_if = (TextView) dialogView.findViewById(R.id.tv_if);

        tv_if.setText(content);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(dialogView);

        Window dialogWindow = dialog.getWindow();
        // An empty BitmapDrawable replaces the dialog window's default background, so only the
        // inflated layout's own look shows.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the request starts, and nothing blocks a second confirm
                // while the request is running.
                dialog.dismiss();
                requestComfirmBackPet();
            }
        });

    }

}
