/*
 * Shows a shop's dashboard screen and drives its actions through four POST requests. initView
 * binds the views, reads the cached shop info and user from preferences, labels tv_shangJia from
 * SDLden, and starts loadMasterInfo and loadDate. Their callbacks fill in the header, the
 * tvFuWuNumber count and the tvRequstAnother visibility. A click either opens another activity,
 * sends the getAnother request, or opens a dialog whose 14-character code yanNumber checks.
 * FuWuEvent messages rerun the loads; shopId, userId and the dialog are fields shared across these
 * steps, and onDestroy undoes the binding and registration made in initView.
 */
package com.melravel.melravel.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.melravel.melravel.bean.FuWuListBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.NewFuMoneyRecordActivity;
import com.melravel.melravel.ui.activity.NewFuOrderManageActivity;
import com.melravel.melravel.ui.activity.NewFuYanZhengDetailActivity;
import com.melravel.melravel.ui.activity.NewStoreFaBuActivity;
import com.melravel.melravel.ui.activity.NewStoreFuFixActivity;
import com.melravel.melravel.ui.activity.NewStoreFuWuListActivity;
import com.melravel.melravel.ui.activity.StoreRule;
import com.melravel.melravel.ui.myevents.FuWuEvent;
import com.melravel.melravel.ui.myevents.MyStoresEvent;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewStoreFuFragment extends BaseFragment {
    /**
     * Filled by the generated ViewBinder's bind during initView and set back to null by unbind in
     * onDestroy; async callbacks test some of them for null before touching the UI.
     */
    @Bind(R.id.iv_touXiang)
    ImageView ivTouXiang;
    @Bind(R.id.tv_dianMing)
    TextView tvDianMing;
    @Bind(R.id.tv_dianAdress)
    TextView tvDianAdress;
    @Bind(R.id.rl_shaoMa)
    RelativeLayout flShaoMa;
    @Bind(R.id.rl_yanZheng)
    RelativeLayout rlYanZheng;
    @Bind(R.id.rl_faBu)
    RelativeLayout rlFaBu;
    @Bind(R.id.rl_shouKuan)
    RelativeLayout rlShouKuan;
    @Bind(R.id.rl_fuWu)
    RelativeLayout rlFuWu;
    @Bind(R.id.rl_dingDan)
    RelativeLayout rlDingDan;
    @Bind(R.id.tv_fuWuNumber)
    TextView tvFuWuNumber;
    @Bind(R.id.tv_requstAnother)
    TextView tvRequstAnother;
    @Bind(R.id.tv_shangJia)
    TextView tv_shangJia;
    @Bind(R.id.rl_rule)
    RelativeLayout rl_rule;
    private static final int REQ_CODE = 1028;
    /**
     * Reassigned from AppAplication.getHttpUtils() at the start of every request method rather
     * than once.
     */
    private HttpUtils httpUtils;
    /**
     * Latest service list from loadDate; only its size is used here.
     */
    private ArrayList<FuWuListBean.DataBean> carts;
    /**
     * Cached shop info read in initView. loadMasterInfo puts its response into a local of the same
     * name, so this field keeps the cached copy.
     */
    private NewMasterInfoBean.DataBean masterInfoBean;
    /**
     * Endpoints: NEWMASTERINFO for loadMasterInfo, FUWULIST for loadDate, YANZHENGDETAIL for
     * yanNumber and ANOTHER for getAnother.
     */
    private String NEWMASTERINFO = "https://api.app.example/beta//Home/applyShop";
    private String FUWULIST = "https://api.app.example/beta//Shops/serverList";
    private String YANZHENGDETAIL = "https://api.app.example/beta//Shops/verifyInfo";
    private String ANOTHER = "https://api.app.example/beta//Home/applyShopType";
    /**
     * Header values and the two codes that panView checks; all are rewritten on each successful
     * loadMasterInfo.
     */
    private String dianMing = "";
    private String dianAdress = "";
    private String shopType = "";
    /**
     * Set from the cache in initView and replaced by loadMasterInfo. loadDate, getAnother and
     * yanNumber post it as shop_id, and two activities receive it as an extra.
     */
    private String shopId;
    /**
     * Taken from the cached user in initView before loadMasterInfo runs, which posts it as
     * user_id.
     */
    private String userId;
    /**
     * Written by the dialog's tvCall listener and read later by yanNumber and its success path.
     */
    private String YanZhengNumber = "";
    private String personOrStop = "";
    private UserInfo.User user;
    /**
     * SDCove holds the cover address that Glide loads; SDLden is read only from the cache in
     * initView.
     */
    private String SDCove = "";
    private String SDLden = "";

    /**
     * Recreated on each showYanZheng call; onDestroy dismisses whichever instance is current.
     */
    private Dialog dialog;
    private ImageView ivDismiss;
    private EditText etYanZheng;
    private TextView tvCall;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Delivered on the main thread while the fragment is registered, from initView to onDestroy.
     * "update" reruns loadDate and "storefix" reruns loadMasterInfo; any other message does
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(FuWuEvent event) {
        String msg = event.getMessage();
        if (msg.equals("update")) {
            loadDate();
        } else if (msg.equals("storefix")) {
            loadMasterInfo();
        }
    }

    /**
     * Posts shop_id to FUWULIST and shows the size of the returned list in tvFuWuNumber. The
     * request is asynchronous and sends whatever shopId holds when called. From initView that is
     * the cached value, not the one loadMasterInfo is still fetching.
     */
    private void loadDate() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        httpUtils.send(HttpRequest.HttpMethod.POST, FUWULIST, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String resultAll = responseInfo.result;
                try {
                    JSONObject object = new JSONObject(resultAll);
                    // Only a code of "success" updates the screen. Any other code is ignored
                    // without a message, and a body that is not JSON only prints a stack trace.
                    if (object.getString("code").equals("success")) {
                        // The body is parsed twice: as a JSONObject for the code check, then by
                        // Gson into FuWuListBean for the list.
                        FuWuListBean result = new Gson().fromJson(responseInfo.result, FuWuListBean.class);
                        carts = (ArrayList<FuWuListBean.DataBean>) result.getData();
                        Log.e("321", String.valueOf(carts.size()));
                        Log.e("321", String.valueOf(object));
                        // Null after ButterKnife.unbind, so a response that arrives after
                        // onDestroy stops here.
                        if (tvFuWuNumber == null) {
                            return;
                        }
                        int count = carts.size();
                        // Counts up to 99 show as digits and larger ones as an ellipsis: 42 shows
                        // "42", 99 shows "99", 100 shows "...". An empty list shows "0".
                        if (count <= 99) {
                            tvFuWuNumber.setText(count + "");
                        } else {
                            tvFuWuNumber.setText("...");
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // getContext() is null once the fragment is detached, so no toast is attempted
                // then.
                if (getContext() == null) {
                    return;
                }
                ToastMsg.getCorToast(getContext(), s);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binding must come before anything below touches tv_shangJia, and the registration pairs
        // with the unregister in onDestroy.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        // Shop info cached under SHOPINFO by an earlier loadMasterInfo supplies shopId and SDLden
        // before any request is sent.
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        SDLden = masterInfoBean.getShopInfo().getSDLden();
        // "1" labels tv_shangJia 个人 and "2" labels it 商家. Any other value keeps the text the
        // layout set and makes the view visible.
        if (SDLden.equals("1")) {
            tv_shangJia.setText("个人");
        } else if (SDLden.equals("2")) {
            tv_shangJia.setText("商家");
        } else {
            tv_shangJia.setVisibility(View.VISIBLE);
        }
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        userId = user.getUser_id();
        //进入首页刷新，服务数量小于一百，否则显示...
        loadMasterInfo();
        // Both requests start together with no ordering, so their callbacks may arrive in either
        // order.
        loadDate();
    }

    /**
     * Posts user_id to NEWMASTERINFO. On a success code it caches the returned shop data under
     * SHOPINFO and updates the shop fields, then fills the header and calls panView. The cache and
     * fields are written before the view check, so a response after onDestroy still refreshes what
     * the next initView reads. A failure shows nothing.
     */
    private void loadMasterInfo() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", "" + userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, NEWMASTERINFO, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("success")) {
                        NewMasterInfoBean masterInfoBean = new Gson().fromJson(responseInfo.result, NewMasterInfoBean.class);
                        Log.e("123", "" + result);
                        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.SHOPINFO, masterInfoBean.getData());
                        shopId = masterInfoBean.getData().getShopInfo().getSDSIID();
                        dianMing = masterInfoBean.getData().getShopInfo().getSDName();
                        dianAdress = masterInfoBean.getData().getShopInfo().getSDAddr();
                        shopType = masterInfoBean.getData().getShopInfo().getShop_type();
                        personOrStop = masterInfoBean.getData().getShopInfo().getSDLden();
                        if (tvDianMing == null || getContext() == null) {
                            return;
                        }
                        tvDianMing.setText(dianMing);
                        tvDianAdress.setText(dianAdress);
                        SDCove = masterInfoBean.getData().getShopInfo().getSDCove();
                        // An empty SDCove falls back to the bundled zhu1 image. Glide.with relies
                        // on the non-null context checked above.
                        if (!SDCove.equals("")) {
                            Glide.with(getContext()).load(SDCove).into(ivTouXiang);
                        } else {
                            ivTouXiang.setImageResource(R.mipmap.zhu1);
                        }
                        panView();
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
     * Sets tvRequstAnother from personOrStop and shopType. "1" hides it; "2" shows it when
     * shopType is "1" or "2" and hides it otherwise. Any other personOrStop, "0" included, leaves
     * its visibility unchanged. For example, personOrStop "2" with shopType "3" hides it.
     */
    private void panView() {
        if (personOrStop.equals("1")) {
            tvRequstAnother.setVisibility(View.GONE);
        } else if (personOrStop.equals("2")) {//商家
            if (shopType.equals("1")) {
                tvRequstAnother.setVisibility(View.VISIBLE);
            } else if (shopType.equals("2")) {
                tvRequstAnother.setVisibility(View.VISIBLE);
            } else {
                tvRequstAnother.setVisibility(View.GONE);
            }
        } else {
            if (personOrStop.equals("0")) {
            }
        }
    }

    /**
     * Eleven ids share this handler through the ViewBinder; an id without a case, such as
     * rl_shaoMa, does nothing.
     */
    @OnClick({R.id.tv_dianMing, R.id.rl_shaoMa, R.id.iv_touXiang, R.id.tv_dianAdress, R.id.rl_faBu, R.id.rl_shouKuan, R.id.rl_fuWu, R.id.rl_dingDan, R.id.rl_yanZheng, R.id.tv_requstAnother, R.id.rl_rule})
    public void onClick(View view) {
        switch (view.getId()) {
            // The avatar, name and address each open NewStoreFuFixActivity with the same "huofu"
            // extra of "1".
            case R.id.iv_touXiang://编辑店铺信息
                Intent intent = new Intent(getContext(), NewStoreFuFixActivity.class);
                intent.putExtra("huofu", "1");
                startActivity(intent);
                break;
            case R.id.tv_dianMing://编辑店铺信息
                Intent intent0 = new Intent(getContext(), NewStoreFuFixActivity.class);
                intent0.putExtra("huofu", "1");
                startActivity(intent0);
                break;
            case R.id.tv_dianAdress://编辑店铺信息
                Intent intent1 = new Intent(getContext(), NewStoreFuFixActivity.class);
                intent1.putExtra("huofu", "1");
                startActivity(intent1);
                break;
            case R.id.tv_requstAnother:
                getAnother();
                break;
            case R.id.rl_yanZheng:
                showYanZheng();
                break;
            case R.id.rl_faBu:
                Intent intent4 = new Intent(getContext(), NewStoreFaBuActivity.class);
                startActivity(intent4);
                break;
            case R.id.rl_rule:
                Intent intent5 = new Intent(getContext(), StoreRule.class);
                startActivity(intent5);
                break;
            // The money-record and order screens get shopId as an extra; the publish, rule and
            // service-list screens get none.
            case R.id.rl_shouKuan:
                Intent intent6 = new Intent(getContext(), NewFuMoneyRecordActivity.class);
                intent6.putExtra("shopId", shopId);
                startActivity(intent6);
                break;
            case R.id.rl_fuWu:
                Intent intent7 = new Intent(getContext(), NewStoreFuWuListActivity.class);
                startActivity(intent7);
                break;
            case R.id.rl_dingDan:
                Intent intent8 = new Intent(getContext(), NewFuOrderManageActivity.class);
                intent8.putExtra("shopId", shopId);
                startActivity(intent8);
                break;
        }
    }

    /**
     * Posts shop_id and user_id to ANOTHER. On success, MyStoresEvent("update") is posted before
     * the host activity goes back, so other subscribers can refresh first. Any other code shows a
     * failure toast.
     */
    private void getAnother() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, ANOTHER, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String resultAll = responseInfo.result;
                try {
                    JSONObject object = new JSONObject(resultAll);
                    if (object.getString("code").equals("success")) {
                        EventBus.getDefault().post(new MyStoresEvent("update"));
                        getActivity().onBackPressed();
                        Toast.makeText(getContext(), "申请成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "申请失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastMsg.getCorToast(getContext(), s);
            }
        });
    }

    //弹出验证码对话框
    private void showYanZheng() {
        // Each call inflates a fresh layout and Dialog and overwrites the dialog field, so the
        // listeners below close the newest one.
        View layout = View.inflate(getContext(), R.layout.n_fu_yanzheng, null);
        dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setContentView(layout);
        // An empty BitmapDrawable replaces the window's default background, leaving only the
        // dialog layout's own background visible.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        ivDismiss = (ImageView) layout.findViewById(R.id.iv_dismiss);
        etYanZheng = (EditText) layout.findViewById(R.id.et_yanZheng);
        tvCall = (TextView) layout.findViewById(R.id.tv_call);
        ivDismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is trimmed and must be exactly 14 characters. "12345678901234" goes on
                // to yanNumber, while 13 or 15 characters show the error toast and keep the dialog
                // open. Only the length is checked here.
                YanZhengNumber = etYanZheng.getText().toString().trim();
                if (YanZhengNumber.length() == 14) {
                    Log.e("123", YanZhengNumber);
                    yanNumber();
                } else {
                    Toast.makeText(getContext(), "验证码输入有误", Toast.LENGTH_SHORT).show();
                    Log.e("123", "2" + YanZhengNumber);
                }
            }
        });
    }

    /**
     * Posts shop_id and the stored YanZhengNumber to YANZHENGDETAIL. Success closes the dialog and
     * opens NewFuYanZhengDetailActivity with shop_id and yanzhengma extras. A non-success code
     * toasts the server's msg and closes the dialog, and a network failure toasts and closes it. A
     * JSONException, including one from a missing msg key, leaves the dialog open.
     */
    private void yanNumber() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("code", YanZhengNumber);
        httpUtils.send(HttpRequest.HttpMethod.POST, YANZHENGDETAIL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("success")) {
                        dialog.dismiss();
                        Intent intent = new Intent(getContext(), NewFuYanZhengDetailActivity.class);
                        intent.putExtra("shop_id", shopId);
                        intent.putExtra("yanzhengma", YanZhengNumber);
                        startActivity(intent);
                        Toast.makeText(getContext(), "验证成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                ToastMsg.getCorToast(getContext(), s);
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Layout id supplied to BaseFragment; every id bound in the ViewBinder must exist in it.
     */
    @Override
    public int getResId() {
        return R.layout.n_mystore_fu;
    }

    /**
     * True only when the whole string is one or more ASCII digits: "0123" gives true, while "" and
     * "12a" give false.
     */
    public boolean isDigit(String strNum) {
        return strNum.matches("[0-9]{1,}");
    }

    /**
     * The dialog is closed while its window is still attached. unbind then nulls the view fields
     * that late callbacks check, and unregistering stops FuWuEvent delivery to the destroyed
     * fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
