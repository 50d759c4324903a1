/*
 * Shows a paged forum list with a header banner, a link to the user's own posts, and a publish
 * button that checks login and authorization. initView binds ButterKnife, registers with EventBus,
 * adds the header and builds the adapter over the shared petAreas list. Pull-up raises page before
 * calling getData, while loadData, pull-down and a RefreshDataEvent of "1" set page back to 1.
 * getData posts page and user_id, clears the list on a page-1 success, and appends the data
 * through setData. The publish button calls getPetAuth when userId is non-null, and that call
 * opens the upload screen only for status "2".
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.PetAreaBean;
import com.melravel.melravel.ui.activity.MyPetAreaActivity;
import com.melravel.melravel.ui.activity.NewPetAreaUploadActivity;
import com.melravel.melravel.ui.activity.PetAreaBannerActivity;
import com.melravel.melravel.ui.adapter.LmSelect2Adapter;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class NewSelectQualityFragmentlm2 extends BaseFragment implements View.OnClickListener {
    private String PetArea = "https://api.petshop.example/beta//Bbs/lists";
    private String PetAuth = "https://api.petshop.example/beta//Bbs/is_auth";
    private PullToRefreshListView myListView;
    private List<PetAreaBean.DataBean> petAreas;
    private HttpUtils httpUtils;
    /**
     * Page sent to the server. It starts at 1, pull-up raises it before the request, and onFailure
     * lowers it again, but never below 1.
     */
    private int page = 1;
    private LmSelect2Adapter lmSelect2Adapter;
    /**
     * Set from preferences in initView, in the sticky login handler and in both click handlers.
     * getPetAuth sends this field as user_id.
     */
    private String userId = "";

    public static NewSelectQualityFragmentlm2 newInstance() {
        Bundle bundle = new Bundle();
        NewSelectQualityFragmentlm2 newSelectQualityFragment2 = new NewSelectQualityFragmentlm2();
        newSelectQualityFragment2.setArguments(bundle);
        return newSelectQualityFragment2;
    }

    /**
     * Because the subscription is sticky, a login event posted before register in initView is
     * still delivered when registration happens. Only the value "login" updates userId.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(NewLoginEvent newLoginEvent) {
        if (newLoginEvent.getLogin().equals("login")) {
            userId = SharePreferenceUtils.getString("userId");
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binding runs the generated ViewBinder, which routes bt_faBu clicks to onClick.
        ButterKnife.bind(this, view);
        // This is paired with unregister in onDestroyView. EventBus throws if the same subscriber
        // is registered twice without an unregister in between.
        EventBus.getDefault().register(this);
        // This one list object is handed to the adapter below. Later updates only clear it or add
        // to it in place.
        petAreas = new ArrayList<>();
        httpUtils = AppAplication.getHttpUtils();
        myListView = (PullToRefreshListView) view.findViewById(R.id.mlv_list);
        userId = SharePreferenceUtils.getString("userId");
        myListView.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间");
        myListView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        myListView.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");
        //设置为上拉下拉模式
        myListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Pull-down goes back to page 1 and pull-up asks for the next page. For example, on page 2
        // a pull-up requests page 3, and if that request fails onFailure sets page back to 2.
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                page = 1;
                getData();
            }
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                page++;
                getData();
            }
        });
        // The header is inflated without a parent and added before setAdapter. ListView on Android
        // versions before 4.4 rejects addHeaderView once an adapter is set.
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.new_sqf_header, null);
        TextView myFbView = headerView.findViewById(R.id.my_fb);
        ImageView bannerImgView = headerView.findViewById(R.id.banner_img);
        bannerImgView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PetAreaBannerActivity.class);
                startActivity(intent);
            }
        });
        myFbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads userId again so that a login since initView is seen. A null value sends
                // the user to the login screen.
                userId  = SharePreferenceUtils.getString("userId");
                if (userId != null) {
                    Intent intent = new Intent(getActivity(), MyPetAreaActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), MyLoginActivity.class);
                    startActivity(intent);
                }
            }
        });

        myListView.getRefreshableView().addHeaderView(headerView);
        lmSelect2Adapter = new LmSelect2Adapter(getActivity(), petAreas,myListView);
        myListView.setAdapter(lmSelect2Adapter);
    }


    @Override
    protected void loadData(View view) {
        super.loadData(view);
        // The first load always starts from page 1, whatever page a previous view reached.
        page = 1;
        getData();
    }

    /**
     * Runs on the main thread because getData changes the adapter's list. A message of "1"
     * reloads from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDataEvent refreshDataEvent) {
        if (refreshDataEvent.getMsg().equals("1")) {
            page = 1;
            getData();
        }
    }

    /**
     * On page 1 the list is cleared when a successful response arrives, not before the request.
     * Later pages append to it. user_id is read from preferences on every call.
     */
    public void getData() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // Saves the page this request was sent for, because page can change before the response
        // arrives. For example, if page 1 is requested and a pull-up moves page to 2 first,
        // requestPage is still 1 and the list is cleared.
        final int requestPage = page;
        params.addBodyParameter("page", page + "");
        // user_id is read directly from preferences here, not taken from the userId field.
        params.addBodyParameter("user_id", SharePreferenceUtils.getString("userId"));
        httpUtils.send(HttpRequest.HttpMethod.POST, PetArea, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("xym", result);
                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("success")) {
                        Gson gson = new Gson();
                        PetAreaBean petreabean = gson.fromJson(responseInfo.result, PetAreaBean.class);
                        if (requestPage == 1) {
                            petAreas.clear();
                        }
                        setData(petreabean);
                    } else {
                        Toast.makeText(getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                    // Ends the spinner both for data and for an error code, which is shown as a
                    // toast.
                    myListView.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // This reads the current page, not requestPage, and undoes a pull-up's increment
                // so the next pull-up asks for the same page again.
                if (page > 1) {
                    page--;
                }
                myListView.onRefreshComplete();
            }
        });
    }

    /**
     * A non-empty page is appended. An empty one shows a "no more data" toast instead. The adapter
     * is notified in both cases so that a page-1 clear is displayed.
     */
    private void setData(PetAreaBean petreabean) {
        if (petreabean.getData().size() > 0) {

            petAreas.addAll(petreabean.getData());
        } else {
            Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
        lmSelect2Adapter.notifyDataSetChanged();
    }

    /**
     * Asks the server whether userId may publish. Status "0" and "1" both show the same "personal
     * publishing not supported" toast, "2" opens NewPetAreaUploadActivity, and any other status
     * does nothing.
     */
    public void getPetAuth() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, PetAuth, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("xym", result);
                try {
                    JSONObject object = new JSONObject(result);
                    String code = object.getString("code");
                    // data.status is read only after code is success.
                    if (code.equals("success")) {
                        JSONObject data = object.getJSONObject("data");
                        String status = data.getString("status");
                        if (status.equals("0")) {
                            Toast.makeText(getContext(), "不支持个人发布", Toast.LENGTH_SHORT).show();
                        } else if (status.equals("1")) {
                            Toast.makeText(getContext(), "不支持个人发布", Toast.LENGTH_SHORT).show();
                        } else if (status.equals("2")) {
                            Intent intent = new Intent(getActivity(), NewPetAreaUploadActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        Toast.makeText(getContext(), object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                    // Stops any refresh spinner that was running when the button was pressed.
                    myListView.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                myListView.onRefreshComplete();
            }
        });
    }


    @Override
    @OnClick({R.id.bt_faBu})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_faBu:
                userId = SharePreferenceUtils.getString("userId");
                // A non-null userId counts as logged in. That user is checked through getPetAuth,
                // and anyone else goes to the login screen.
                if (userId != null) {
                    getPetAuth();
                } else {
                    Intent intent= new Intent(getActivity(), MyLoginActivity.class);
                    startActivity(intent);
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Balances the register call in initView, so a later initView can register again and no
        // events reach this fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getResId() {
        return R.layout.y_n_select_fragment2;
    }
}
