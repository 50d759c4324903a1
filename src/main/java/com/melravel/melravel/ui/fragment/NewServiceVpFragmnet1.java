/*
 * Shows a paged list of shops fetched by POST: pulling down reloads page 1, and pulling up appends
 * the next page. initView binds the views, reads the user id and the tag argument, and registers
 * for sticky location and login events; loadData then attaches the adapter and requests the first
 * page. Location and login events update the coordinates and user id that getDataFromServer sends.
 * The shared page counter is advanced before a pull-up request and rolled back if that request
 * fails.
 */
package com.melravel.melravel.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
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
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.bean.newServierliebiao;
import com.melravel.melravel.ui.adapter.ServiceFragmentNewAdapter;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NewServiceVpFragmnet1 extends Fragment {
    /**
     * Page number sent with the next request; it is set to 1 for every full reload and incremented
     * before a pull-up.
     */
    private int page = 1;
    /**
     * Holds the latest response's items; a missing list is replaced by an empty one so the size
     * checks below never see null.
     */
    List<newServierliebiao.DataBean> data;
    private String BrandhotleibiaoUrl = "https://api.shop.example/beta//Serve/ShopList";
    /**
     * Default coordinates sent until a CityLocationEvent supplies new ones.
     */
    private double longitude = 121.434921;
    private double latitude = 31.170412;
    /**
     * True only while a finger drags the list, so onScroll logs only movement the user drives.
     */
    private boolean scrollFlag = false;
    /**
     * First visible row from the previous drag step, compared with the new one to tell the
     * direction.
     */
    private int lastVisibleItemPosition;
    private String userId;
    private ServiceFragmentNewAdapter myAdapter;
    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;
    private UserInfo.User user;
    private ListView listview;
    private String tag;

    /**
     * The tag is stored under the key type, read back in initView and sent to the server as the
     * tag parameter.
     */
    public static NewServiceVpFragmnet1 newInstance(String tag) {
        Bundle bundle = new Bundle();
        bundle.putString("type", tag);
        NewServiceVpFragmnet1 newservicevpfragmnet1 = new NewServiceVpFragmnet1();
        newservicevpfragmnet1.setArguments(bundle);
        return newservicevpfragmnet1;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.newservicevpfragmnet1, container, false);
        initView(v);
        return v;
    }

    private void initView(View v) {
        // Must run first, because every following step uses lvList.
        ButterKnife.bind(this, v);
        userId = SharePreferenceUtils.getString("userId");
        tag = getArguments().getString("type");
        // Guarded because EventBus throws when the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        lvList.setReleaseLabel("松开刷新数据");
        // BOTH enables pull-down and pull-up, which go to the two callbacks below.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getDataFromServer(false, false);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request, so page 2 becomes 3 and page 3 is
                // requested; onFailure undoes the step.
                page += 1;
                getDataFromServer(true, false);

            }
        });
        // The inner ListView is kept because header views are added to it, not to the wrapper.
        listview = lvList.getRefreshableView();
        loadData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void loadData() {
        myAdapter = new ServiceFragmentNewAdapter(getContext());

        lvList.setAdapter(myAdapter);
        page = 1;
        // Passing isFirst as true makes this first successful response also add the header view.
        getDataFromServer(false, true);

        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // The flag is cleared on fling and idle too, so momentum scrolling is not logged.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                    scrollFlag = true;
                } else {
                    scrollFlag = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Log the scroll direction while the user drags the list
                if (scrollFlag) {
                    if (firstVisibleItem > lastVisibleItemPosition) {
                        Log.d("dc", "上滑");
                    }
                    if (firstVisibleItem < lastVisibleItemPosition) {
                        Log.d("dc", "下滑");
                    }
                    if (firstVisibleItem == lastVisibleItemPosition) {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }

            }
        });

    }

    /**
     * 获取当前位置
     *
     * @param event
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(CityLocationEvent event) {
        //首页城市定位
        latitude = event.getLatitude();
        longitude = event.getLongitude();
        Log.e("latitude", latitude + "");
        Log.e("latitude", longitude + "");
        // Sticky delivery can run this during registration, before loadData. It reloads from page 1
        // and replaces the list contents.
        page = 1;
        getDataFromServer(false, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After unbinding, lvList is null, which both network callbacks check before touching the
        // view.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * isFromEnd selects appending or replacing, and isFirst adds the header on success; page,
     * coordinates, tag and userId are read at call time.
     */
    public void getDataFromServer(final Boolean isFromEnd, final boolean isFirst) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("lng", longitude + "");
        params.addBodyParameter("lat", latitude + "");
        params.addBodyParameter("tag", tag);
        // A missing user id is sent as uid 0.
        if (userId != null) {
            params.addBodyParameter("uid", userId + "");
        } else {
            params.addBodyParameter("uid", "0");
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, BrandhotleibiaoUrl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The response can arrive after onDestroy has unbound the view, so this returns
                // before touching a null list.
                if (lvList == null) {
                    return;
                }
                String result = responseInfo.result;
                try {
                    // This parse only logs the body; Gson below does the actual decoding.
                    JSONObject jsonObjects = new JSONObject(result);
                    Log.e("123", String.valueOf(jsonObjects));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                Gson gson = new Gson();
                try {
                    newServierliebiao servierliebiao = gson.fromJson(result, newServierliebiao.class);
                    // Any code other than success leaves the list unchanged, but the refresh is
                    // still ended below.
                    if ("success".equals(servierliebiao.getCode())) {
                        data = servierliebiao.getData();
                        if (data == null) {
                            data = new ArrayList<newServierliebiao.DataBean>();
                        }
                        if (isFirst) {
                            addHeadView();
                        }
                        // Append path: an empty page shows a no-more-data toast and adds no rows.
                        if (isFromEnd) {
                            if (data.size() == 0) {
                                ToastMsg.getCorToast(getContext(), "没有更多数据了");
                            }
                            myAdapter.addData(data);
                        } else {
                            // Replace path: an empty result hides the whole list, and a non-empty
                            // one shows it again.
                            myAdapter.refreshData(data);
                            if (data.size() == 0) {
                                lvList.setVisibility(View.GONE);
                            } else {
                                lvList.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } catch (Exception e) {
                }

                // Reached even when decoding throws, because the catch is empty, so the pull
                // indicator stops in that case too.
                lvList.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Matches the increment in onPullUpToRefresh: a failed page 3 goes back to 2, so
                // the next pull-up asks for 3 again.
                if (isFromEnd) {
                    page -= 1;
                }
                if (lvList != null) {
                    lvList.onRefreshComplete();
                }
                Toast.makeText(getContext(), "访问网络失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 添加头部view
     */
    private void addHeadView() {
        View view = View.inflate(getContext(), R.layout.n_service_top_image, null);
        // The header goes into the inner list, above the shop rows.
        listview.addHeaderView(view);
    }

    @Subscribe(sticky = true)
    public void onMessageEvent(NewLoginEvent event) {
        // Login and logout both re-read userId from preferences, so the next request sends the
        // current uid; other values leave it unchanged.
        if (event.getLogin().equals("login")) {
            userId = SharePreferenceUtils.getString("userId");
        } else if (event.getLogin().equals("outlogin")) {
            userId = SharePreferenceUtils.getString("userId");
        }
    }
}
