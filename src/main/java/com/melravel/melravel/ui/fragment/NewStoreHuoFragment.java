/*
 * Shows the signed-in user's shop profile and links to the shop's other screens. initView binds
 * views, subscribes to EventBus and seeds state from SharedPreferences. loadMasterInfo then posts
 * the user id, caches the returned shop info, and fills the name, address, cover image and apply
 * button. A FuWuEvent with message "storefix" repeats that load. A click on tv_requstAnother sends
 * an apply request through getAnother; on success it announces a MyStoresEvent and closes the
 * screen. onDestroy reverses the binding and the subscription made in initView.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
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
import com.melravel.melravel.bean.HuoChongListBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.NewHuoFaBuActivity;
import com.melravel.melravel.ui.activity.NewHuoListStateActivity;
import com.melravel.melravel.ui.activity.NewHuoMoneyRecordActivity;
import com.melravel.melravel.ui.activity.NewStoreFuFixActivity;
import com.melravel.melravel.ui.activity.StoreRule;
import com.melravel.melravel.ui.myevents.FuWuEvent;
import com.melravel.melravel.ui.myevents.MyStoresEvent;
import com.melravel.melravel.ui.newhuobag.NewHuoBagViewPagerFragmentActivity;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewStoreHuoFragment extends BaseFragment {


    @Bind(R.id.iv_touXiang)
    ImageView ivTouXiang;
    @Bind(R.id.tv_dianMing)
    TextView tvDianMing;
    @Bind(R.id.tv_dianAdress)
    TextView tvDianAdress;
    @Bind(R.id.rl_faBu)
    RelativeLayout rlFaBu;
    @Bind(R.id.rl_faBuState)
    RelativeLayout rlFaBuState;
    @Bind(R.id.rl_dingDanState)
    RelativeLayout rlDingDanState;
    @Bind(R.id.rl_shouKuan)
    RelativeLayout rlShouKuan;
    @Bind(R.id.tv_fuWuNumber)
    TextView tvFuWuNumber;
    @Bind(R.id.tv_requstAnother)
    TextView tvRequstAnother;
    @Bind(R.id.tv_shangJia)
    TextView tv_shangJia;
    @Bind(R.id.rl_rule)
    RelativeLayout rl_rule;
    /**
     * Shop info is read from preferences in initView only. The success handler in loadMasterInfo
     * uses a local variable of the same name, so this field keeps the cached copy.
     */
    private NewMasterInfoBean.DataBean masterInfoBean;
    /**
     * These four strings start empty and are filled from each successful loadMasterInfo response.
     * shopType and personOrStop then decide what panView does.
     */
    private String dianMing = "";
    private String dianAdress = "";
    private String shopType = "";
    private String personOrStop = "";
    /**
     * Holds the cover image URL from the last response. An empty value means the default image is
     * shown.
     */
    private String SDCove = "";
    private String ANOTHER = "https://api.shop.example/beta//Home/applyShopType";
    private String HUOCHONGLIST = "https://api.shop.example/beta//Shops/petList";
    private String NEWMASTERINFO = "https://api.shop.example/beta//Home/applyShop";
    private String SDLden = "";
    /**
     * Delivered on the main thread, so it may touch views. Only the message "storefix" triggers a
     * reload; every other FuWuEvent is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(FuWuEvent event) {
        String message = event.getMessage();
        if (message.equals("storefix")) {
            loadMasterInfo();
        }
    }

    private HttpUtils httpUtils;
    private ArrayList<HuoChongListBean.DataBean> carts;
    private UserInfo.User user;
    private String userId;
    /**
     * Starts as the cached shop id and is replaced by the server value after each load. It is sent
     * to the money record screen and in the apply request.
     */
    public String shopId;

    @Override
    public int getResId() {
        return R.layout.n_mystore_huo;
    }

    @Override
    protected void initView(View parent) {
        super.initView(parent);
        // Views must be bound before the label below is set. Registering here is what lets
        // onMessageEventMainThread receive events until onDestroy.
        ButterKnife.bind(this, parent);
        EventBus.getDefault().register(this);
        // Expects a DataBean with shop info already saved under SHOPINFO and a user saved under
        // "user". The cached values fill shopId and the label at once, before the network refresh.
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        SDLden = masterInfoBean.getShopInfo().getSDLden();
        // Values "1" and "2" each set a label. Any other value keeps the layout's text and only
        // makes the view visible.
        if(SDLden.equals("1")){
            tv_shangJia.setText("个人");
        }else if(SDLden.equals("2")){
            tv_shangJia.setText("商家");
        }else{
            tv_shangJia.setVisibility(View.VISIBLE);
        }
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        userId = user.getUser_id();
        loadMasterInfo();
    }
    private void loadMasterInfo(){
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId + "");
        // The callback runs asynchronously, so the fragment's view fields may already be cleared
        // when it arrives.
        httpUtils.send(HttpRequest.HttpMethod.POST, NEWMASTERINFO, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                // Only a "code" of "success" updates anything; any other code does nothing.
                // Malformed JSON or a missing "code" is printed and swallowed.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        NewMasterInfoBean masterInfoBean = new Gson().fromJson(responseInfo.result, NewMasterInfoBean.class);
                        Log.e("123", "" + responseInfo.result);
                        // State and cache are updated before the view check below. A later
                        // initView therefore reads this response even if the screen has gone.
                        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.SHOPINFO, masterInfoBean.getData());
                        shopId = masterInfoBean.getData().getShopInfo().getSDSIID();
                        dianMing = masterInfoBean.getData().getShopInfo().getSDName();
                        dianAdress = masterInfoBean.getData().getShopInfo().getSDAddr();
                        shopType = masterInfoBean.getData().getShopInfo().getShop_type();
                        personOrStop = masterInfoBean.getData().getShopInfo().getSDLden();
                        // After ButterKnife.unbind the view fields are null, and getContext is
                        // null once the fragment is detached. Returning here avoids touching views
                        // in either case.
                        if (tvDianMing == null || getContext() == null) {
                            return;
                        }
                        tvDianMing.setText(dianMing);
                        tvDianAdress.setText(dianAdress);
                        SDCove = masterInfoBean.getData().getShopInfo().getSDCove();
                        // An empty cover string falls back to the bundled zhu1 image instead of
                        // asking Glide to load it.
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

    // The apply button is shown only for merchant shops ("2") of type "1" or "2"
    private void panView() {
        // Example: personOrStop "2" with shopType "3" hides the button. personOrStop "0", or any
        // unlisted value, leaves its current visibility unchanged.
        if (personOrStop.equals("1")) {
            tvRequstAnother.setVisibility(View.GONE);
        } else if (personOrStop.equals("2")) {
            if (shopType.equals("1")) {
                tvRequstAnother.setVisibility(View.VISIBLE);
            } else if (shopType.equals("2")) {
                tvRequstAnother.setVisibility(View.VISIBLE);
            } else {
                tvRequstAnother.setVisibility(View.GONE);
            }
        } else if (personOrStop.equals("0")) {

        }
    }

    @OnClick({R.id.iv_touXiang, R.id.tv_dianMing, R.id.tv_dianAdress, R.id.rl_faBu, R.id.rl_faBuState, R.id.rl_dingDanState, R.id.rl_shouKuan,
            R.id.tv_requstAnother,R.id.rl_rule})
    public void onClick(View view) {
        // The three header views all open the same edit screen with "huofu" set to "2". Each other
        // id opens one screen, except tv_requstAnother, which sends a request instead.
        switch (view.getId()) {
            case R.id.iv_touXiang:
                Intent intentT = new Intent(getContext(), NewStoreFuFixActivity.class);
                intentT.putExtra("huofu", "2");
                startActivity(intentT);

                break;
            case R.id.tv_dianMing:
                Intent intent = new Intent(getContext(), NewStoreFuFixActivity.class);
                intent.putExtra("huofu", "2");
                startActivity(intent);
                break;
            case R.id.tv_dianAdress:
                Intent intent1 = new Intent(getContext(), NewStoreFuFixActivity.class);
                intent1.putExtra("huofu", "2");
                startActivity(intent1);
                break;
            case R.id.rl_faBu:
                Intent intent2 = new Intent(getActivity(), NewHuoFaBuActivity.class);
                intent2.putExtra("qubie", "1");
                startActivity(intent2);
                break;
            case R.id.rl_faBuState:
                startActivity(new Intent(getActivity(), NewHuoListStateActivity.class));
                break;
            case R.id.rl_dingDanState:
                startActivity(new Intent(getActivity(), NewHuoBagViewPagerFragmentActivity.class));
                break;
            case R.id.rl_shouKuan:
                Intent inten3 = new Intent(getActivity(), NewHuoMoneyRecordActivity.class);
                // Uses the current shopId: the server value once a load has succeeded, and the
                // cached value before that.
                inten3.putExtra("shopId", shopId);
                startActivity(inten3);
                break;
            case R.id.tv_requstAnother:
                getAnother();
                break;
            case R.id.rl_rule:
                startActivity(new Intent(getContext(), StoreRule.class));
                break;
        }
    }

    /**
     * Sends both ids as POST body fields. A "success" code triggers the event and navigation
     * below; any other code shows the failure toast.
     */
    private void getAnother() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, ANOTHER, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        // Subscribers to MyStoresEvent are told to refresh before this screen is
                        // left through the activity's back handling. The success toast is shown
                        // after that.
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
                // Shows the failure text supplied by the HTTP library.
                ToastMsg.getCorToast(getContext(), s);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the view fields, which the null check in loadMasterInfo relies on.
        // Unregistering ends the subscription made in initView.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
