/*
 * Shows the current shop's profile. After the layout is bound, it reads the saved user and shop
 * records from shared preferences and posts their ids to the shop-info endpoint. From the reply it
 * fills in the cover image, name, address, phone, owner-type tag, working days and working hours.
 * The same load runs again whenever a FuWuEvent with the message "storefix" arrives, so the page
 * refreshes after an edit elsewhere. initView registers with EventBus and onDestroy unbinds and
 * unregisters, so these two calls mark the start and end of the fragment's active life.
 */
package com.melravel.melravel.ui.lmstore;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.NewStoreDetailForFixBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.NewStoreFuFixActivity;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.ui.myevents.FuWuEvent;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreMineFragment extends BaseFragment {

    @Bind(R.id.iv_mineImage)
    ImageView iv_mineImage;

    @Bind(R.id.tv_mineStoreTag)
    TextView tv_mineStoreTag;

    @Bind(R.id.tv_dianMing)
    TextView tv_dianMing;

    @Bind(R.id.tv_dianAdress)
    TextView tv_dianAdress;

    @Bind(R.id.tv_dianAdress1)
    TextView tv_dianAdress1;

    @Bind(R.id.tv_dianMing1)
    TextView tv_dianMing1;

    @Bind(R.id.tv_phone)
    TextView tv_phone;

    @Bind(R.id.tv_workDay)
    TextView tv_workDay;

    @Bind(R.id.tv_workTime)
    TextView tv_workTime;

    @Bind(R.id.ll_mineInfo)
    LinearLayout ll_mineInfo;
    private UserInfo.User user;
    private String userId;
    private String shopId;
    private HttpUtils httpUtils;
    /**
     * This is the endpoint that loadMasterInfo posts to, with user_id and shop_id sent as form
     * body fields.
     */
    private String StoreDetailForFix = "https://api.shop.example/beta//Home/shopInfo";
    private NewStoreDetailForFixBean newStoreDetailForFixBean;
    private String shopType = "";
    private String dianMing;
    /**
     * Each successful reply replaces this list with the server's cover list, and only its first
     * entry is ever shown.
     */
    private ArrayList<String> CoverList = new ArrayList<String>();
    private List<String> workTime = new ArrayList<>();
    private List<String> workDay = new ArrayList<>();
    /**
     * Holds the day codes joined with commas, so a reply with ["1","3","5"] produces "1,3,5";
     * nothing reads it within this fragment.
     */
    private String shop_day = "";
    private String beginDay = "";
    private String endDay = "";
    private String beginWorkTime = "";
    private String endWorkTime = "";
    private NewMasterInfoBean.DataBean masterInfoBean;


    /**
     * The argument bundle is empty, and this fragment reads no arguments.
     */
    public static StoreMineFragment newInstance() {
        Bundle args = new Bundle();
        StoreMineFragment fragment = new StoreMineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The order of steps matters here. Views must be bound before the network callback writes to
     * them, and userId and shopId must be read before loadMasterInfo builds its request. Both
     * stored records are used without a null check, so both must already have been saved.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // This registration is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        userId = user.getUser_id();
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        loadMasterInfo();
    }


    @Override
    public int getResId() {
        return R.layout.lm_store_mine_fragment;
    }

    @OnClick({R.id.ll_mineInfo})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_mineInfo:
                // The extra "huofu" with value "2" is the only data passed to
                // NewStoreFuFixActivity.
                Intent intent = new Intent(getContext(), NewStoreFuFixActivity.class);
                intent.putExtra("huofu", "2");
                startActivity(intent);
                break;
        }
    }

    /**
     * Runs on the main thread, so the reload starts from the UI thread. Any message other than
     * "storefix" is ignored, and getMessage() is used without a null check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(FuWuEvent message) {
        if (message.getMessage().equals("storefix")) {
            loadMasterInfo();
        }
    }


    /**
     * Views are filled only when the JSON code is "success". Any other code, a failed request, or
     * a parse error leaves the views as they were. httpUtils is fetched from AppAplication again
     * on every call.
     */
    private void loadMasterInfo() {
        httpUtils = AppAplication.getHttpUtils();
        com.lidroid.xutils.http.RequestParams params1 = new com.lidroid.xutils.http.RequestParams();
        // Concatenating with "" turns a null id into the text "null" instead of throwing.
        params1.addBodyParameter("user_id", "" + userId);
        params1.addBodyParameter("shop_id", "" + shopId);
        httpUtils.send(HttpRequest.HttpMethod.POST, StoreDetailForFix, params1, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The reply can arrive after unbind has nulled the views or after the fragment has
                // lost its context. In either case the result is dropped rather than written to
                // views that are gone.
                if (tv_dianAdress == null || getContext() == null) {
                    return;
                }
                String result = responseInfo.result;
                Log.e("result", result);

                try {
                    // The reply is parsed twice: first as a raw JSONObject only to read code, and
                    // then in full by Gson. A missing code raises JSONException, which is caught
                    // and only printed.
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        newStoreDetailForFixBean = new Gson().fromJson(responseInfo.result, NewStoreDetailForFixBean.class);
                        Log.e("123", "" + responseInfo.result);

                        // The server's shop id replaces the one from preferences, so every later
                        // reload asks for the id returned here.
                        shopId = newStoreDetailForFixBean.getData().getSDSIID();
                        shopType = newStoreDetailForFixBean.getData().getShop_type();
                        dianMing = newStoreDetailForFixBean.getData().getSDName();
                        tv_dianAdress.setText(newStoreDetailForFixBean.getData().getSDAddr());
                        tv_dianAdress1.setText(newStoreDetailForFixBean.getData().getSDAddr());
                        tv_dianMing.setText(dianMing);
                        tv_dianMing1.setText(dianMing);
                        tv_phone.setText(newStoreDetailForFixBean.getData().getSDPhon());
                        CoverList = newStoreDetailForFixBean.getData().getSDCove();
                        // An empty cover list leaves the current image in place; a null list would
                        // throw here.
                        if (CoverList.size() > 0) {
                            Glide.with(getContext()).load(CoverList.get(0)).into(iv_mineImage);
                        }
                        setDate();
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
     * Reads newStoreDetailForFixBean, so it must run only after a successful parse has set that
     * field.
     */
    private void setDate() {
        tv_mineStoreTag.setVisibility(View.VISIBLE);
        // The SDLden value "1" maps to 个人, "2" to 商家, and "0" to 未知. Any other value hides the
        // tag, and a null value throws because equals is called on it.
        if (newStoreDetailForFixBean.getData().getSDLden().equals("1")) {
            tv_mineStoreTag.setText("个人");
        } else if (newStoreDetailForFixBean.getData().getSDLden().equals("2")) {
            tv_mineStoreTag.setText("商家");
        } else if (newStoreDetailForFixBean.getData().getSDLden().equals("0")) {
            tv_mineStoreTag.setText("未知");
        } else {
            tv_mineStoreTag.setVisibility(View.GONE);
        }


        // If SDBuHo is absent, both the day text and the time text stay as they were; inside it,
        // days and times are checked separately.
        if (null != newStoreDetailForFixBean.getData().getSDBuHo()) {
            if (null != newStoreDetailForFixBean.getData().getSDBuHo().getSDWoDa()) {
                workDay = newStoreDetailForFixBean.getData().getSDBuHo().getSDWoDa();
                if (workDay.size() > 0) {
                    for (int i = 0; i < workDay.size(); i++) {
                        // For the days ["1","3","5"], the loop builds "1,3,5," and the substring
                        // then removes the trailing comma.
                        shop_day = shop_day + workDay.get(i);
                        shop_day = shop_day + ",";
                    }
                    shop_day = shop_day.substring(0, shop_day.length() - 1);
                }
                if (workDay.size() > 0) {
                    // Only the first and last entries form the range, so ["1","3","5"] shows 周一至周五
                    // and the days in between are not listed.
                    beginDay = getzhou(workDay.get(0));
                    endDay = getzhou(workDay.get(workDay.size() - 1));
                    tv_workDay.setText(beginDay + "至" + endDay);
                } else {
                    tv_workDay.setText("未添加");
                }

            }

            if (null != newStoreDetailForFixBean.getData().getSDBuHo().getSDWoTi()) {

                workTime = newStoreDetailForFixBean.getData().getSDBuHo().getSDWoTi();
                if (workTime.size() > 0) {
                    // Likewise, only the first and last time strings are used:
                    // ["09:00","12:00","18:00"] shows 09:00至18:00.
                    beginWorkTime = workTime.get(0);
                    endWorkTime = workTime.get(workTime.size() - 1);
                    tv_workTime.setText(beginWorkTime + "至" + endWorkTime);
                } else {
                    tv_workTime.setText("未添加");

                }
            }
        }
    }

    /**
     * Maps the codes "1" to "7" to the weekday labels Monday through Sunday. Any other text
     * returns an empty string, which leaves one side of the range blank, and null throws.
     */
    private String getzhou(String s) {
        if (s.equals("1")) {
            return "周一";
        }
        if (s.equals("2")) {
            return "周二";
        }
        if (s.equals("3")) {
            return "周三";
        }
        if (s.equals("4")) {
            return "周四";
        }
        if (s.equals("5")) {
            return "周五";
        }
        if (s.equals("6")) {
            return "周六";
        }
        if (s.equals("7")) {
            return "周日";
        }
        return "";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbind, any network reply still pending sees tv_dianAdress as null and returns
        // early.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
