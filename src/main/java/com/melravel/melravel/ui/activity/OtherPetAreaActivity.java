/*
 * Shows another user's pet-area posts, page by page, in a pull-to-refresh list. The other user's
 * id comes from the intent. Pulling down reloads from page 1, pulling up asks for the next page,
 * and a RefreshDataEvent with message "1" also reloads. Each load goes through getData, which
 * posts the page and both user ids to the server, and setData, which appends the returned items.
 * The `page` counter and the `petAreas` list are shared by all of these. The adapter reads the
 * same list object. EventBus is registered in initView and unregistered in onDestroy, which keeps
 * onMessageEvent live only while the screen exists.
 */
package com.melravel.melravel.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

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
import com.melravel.melravel.ui.adapter.LmSelect2Adapter;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OtherPetAreaActivity extends BaseActivity {
    @Bind(R.id.bt_faBu)
    TextView btFaBu;
    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;
    private HttpUtils httpUtils;
    private PullToRefreshListView myListView;
    private LmSelect2Adapter lmSelect2Adapter;
    private List<PetAreaBean.DataBean> petAreas;
    /**
     * This is the 1-based page sent with the next request. It is reset to 1 on every reload,
     * raised by one on pull-up, and lowered by one when a later page fails.
     */
    private int page = 1;
    private String PetArea = "https://api.shop.example/beta//Bbs/lists";
    /**
     * Read from the "otherUserId" intent extra and sent as "puser_id".
     */
    private String otherUserId;

    @Override
    public int getLayoutId() {
        return R.layout.y_n_select_fragment2;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The list must exist before the first getData call, because getData clears it on page 1
        // and the adapter created below wraps this same list.
        petAreas = new ArrayList<>();
        btFaBu.setVisibility(View.GONE);
        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        otherUserId = getIntent().getStringExtra("otherUserId");
        httpUtils = AppAplication.getHttpUtils();
        myListView = (PullToRefreshListView) findViewById(R.id.mlv_list);
        myListView.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间");
        myListView.getLoadingLayoutProxy().setPullLabel("下拉刷新");// 刚下拉时，显示的提示
        myListView.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");// 下来达到一定距离时，显示的提示
        // BOTH enables pulling from either end, which drives the two OnRefreshListener2 callbacks
        // below.
        myListView.setMode(PullToRefreshBase.Mode.BOTH);
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // For example, after page 1 has loaded, a pull-up requests page 2. If that request
                // fails, onFailure sets the counter back to 1.
                page += 1;
                getData();
            }
        });
        page = 1;
        // The first load is started before the adapter is created, which is why getData checks the
        // adapter for null before notifying it.
        getData();

        // The adapter holds the same petAreas list, so items appended in setData appear after
        // notifyDataSetChanged.
        lmSelect2Adapter = new LmSelect2Adapter(this, petAreas, myListView);
        myListView.setAdapter(lmSelect2Adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Only the message "1" reloads. Loading starts again from page 1, so the list is cleared
     * first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDataEvent refreshDataEvent) {
        if (refreshDataEvent.getMsg().equals("1")) {
            page = 1;
            getData();
        }
    }

    /**
     * Builds the POST body from the current page, the stored user id and the other user's id, then
     * sends it without blocking. The result is handled in the callback, and on success it reaches
     * setData.
     */
    public void getData() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page + "");
        // The list is emptied when a page-1 request is sent, not when the response arrives. A
        // failed reload therefore leaves the list empty.
        if (page == 1) {
            petAreas.clear();
            if (lmSelect2Adapter != null) {
                lmSelect2Adapter.notifyDataSetChanged();
            }
        }
        // Sends the id saved in shared preferences under "userId" alongside the id taken from the
        // intent.
        params.addBodyParameter("user_id", SharePreferenceUtils.getString("userId"));
        params.addBodyParameter("puser_id", otherUserId);
        httpUtils.send(HttpRequest.HttpMethod.POST, PetArea, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("xym", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The body is parsed twice. The JSONObject read checks that "code" is
                    // "success", and only then does Gson map the whole response to PetAreaBean.
                    // Any other code shows the server's "msg" text as a toast.
                    if (jsonObject.getString("code").equals("success")) {
                        PetAreaBean petAreaBean = new Gson().fromJson
                                (responseInfo.result, PetAreaBean.class);
                        setData(petAreaBean);
                    } else {
                        Toast.makeText(OtherPetAreaActivity.this, jsonObject.getString("msg"), Toast
                                .LENGTH_SHORT).show();
                    }
                    // The refresh indicator is stopped on every path, including success, a server
                    // error code and malformed JSON, so the list never stays in its loading state.
                    myListView.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Rolling back lets the next pull-up ask for the same page again. Page 1 is never
                // lowered, so the counter stays at 1 or above.
                if (page > 1) {
                    page--;
                }
                myListView.onRefreshComplete();
            }
        });

    }

    /**
     * Non-empty data is appended after the items already shown. An empty page shows a "no more
     * data" toast instead. The adapter is notified in both cases, which also redraws a list that
     * was just cleared for page 1.
     */
    private void setData(PetAreaBean petAreaBean) {
        if (petAreaBean.getData().size() > 0) {
            petAreas.addAll(petAreaBean.getData());
        } else {
            Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
        lmSelect2Adapter.notifyDataSetChanged();
    }
}
