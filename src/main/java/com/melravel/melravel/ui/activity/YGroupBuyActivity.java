/*
 * Shows a paged, pull-to-refresh list of group-buy items fetched from the server for a given type,
 * and opens the order screen when a GroupBuyEvent arrives over EventBus. initView binds the views,
 * registers for events, reads the type extra and builds the adapter, while loadData sets httpUtils
 * and requests page 1. Every request goes through newDownLoadDataFromServer, which shares the page
 * counter with the pull listeners: pull-down resets the counter and replaces the adapter data,
 * pull-up advances it and appends, and a failed pull-up steps it back. Since httpUtils is set only
 * in loadData, loadData must run before any pull. When type is 1, the title text changes and a
 * rules popup is offered, shown automatically on first focus.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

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
import com.melravel.melravel.bean.YGroupBuyListBean;
import com.melravel.melravel.ui.adapter.YGroupBuyListAdapter;
import com.melravel.melravel.ui.myevents.GroupBuyEvent;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.view.LrZlPopWindow;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class YGroupBuyActivity extends BaseActivity {
    @Bind(R.id.group_buy_lv)
    PullToRefreshListView groupBuyLv;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;
    private YGroupBuyListAdapter yGroupBuyListAdapter;

    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.gz)
    TextView gz;
    /**
     * Sent with every request. It comes from the "type" extra, with a default of 2, and only the
     * value 1 turns on the alternate title and the rules popup.
     */
    private int type;

    private String userId;

    private HttpUtils httpUtils;
    /**
     * Every page request, first load or pull, posts here with the type and page form fields.
     */
    private String GroupBuyList = "https://api.app.example/beta//Group/index";

    public YGroupBuyListBean yGroupBuyListBean;
    /**
     * Replaced by each successful response's page rather than added to; paging into the list is
     * done through the adapter's addData and refreshData.
     */
    public List<YGroupBuyListBean.DataBean> dataBeanList = new ArrayList<>();

    public LoadingUtil loadingDialog;
    /**
     * One-based page number read at request time. Pull-down resets it to 1, pull-up increments it,
     * and a failed pull-up decrements it.
     */
    private int page = 1;
    private LrZlPopWindow lrZlPopWindow;


    /**
     * Sticky, so a login or logout event posted before this activity registered is still delivered
     * when initView registers. Either value rereads userId from preferences.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(NewLoginEvent event) {
        if (event.getLogin().equals("login")) {
            userId = SharePreferenceUtils.getString("userId");
        } else if (event.getLogin().equals("outlogin")) {
            userId = SharePreferenceUtils.getString("userId");
        }
    }

    /**
     * Runs on the main thread because it starts an activity. The item's pet id is sent under both
     * "newpid" and "pid", with a fixed quantity of "1".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupBuyEvent message) {
        Intent intent = new Intent(YGroupBuyActivity.this, NewSubmitOrderActivity.class);
        intent.putExtra("newpid", message.getGoodsBean().getPet_id());
        intent.putExtra("pid", message.getGoodsBean().getPet_id());
        intent.putExtra("num", "1");
        intent.putExtra("goodsId", message.getGoodsBean().getId());
        startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.y_group_buy_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // Registering delivers any pending sticky NewLoginEvent at once. onDestroy unregisters to
        // balance this call.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", 2);

        // Any other type, including the default 2, keeps the layout's title text and attaches no
        // listener to gz.
        if (type == 1) {
            TextView mid = (TextView) myTitleBar.findViewById(R.id.text_mid);
            mid.setText("拉人助力免单");
            gz.setVisibility(View.VISIBLE);
            gz.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    lrZlPopWindow = new LrZlPopWindow(YGroupBuyActivity.this);
                    lrZlPopWindow.showPopupWindow(myTitleBar);
                }
            });
        }
        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        userId = SharePreferenceUtils.getString("userId");
        loadingDialog = new LoadingUtil(this);
        // BOTH turns on pull-down, which reloads page 1, and pull-up, which loads the next page.
        groupBuyLv.setMode(PullToRefreshBase.Mode.BOTH);
        groupBuyLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Resetting before the request makes the reload ask for page 1. Passing isFromEnd
                // false makes the response replace the adapter contents instead of adding to them.
                page = 1;
                newDownLoadDataFromServer(false, false, type);

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> pullToRefreshBase) {
                // Incremented before sending, so the request asks for the next page, e.g. 3
                // becomes 4. If the request fails, onFailure sets it back to 3, so the next
                // pull-up retries page 4.
                page++;
                newDownLoadDataFromServer(true, false, type);
            }
        });
        // The adapter receives type and the title bar along with the context.
        yGroupBuyListAdapter = new YGroupBuyListAdapter(this, type, myTitleBar);
        groupBuyLv.setAdapter(yGroupBuyListAdapter);

    }

    @Override
    protected void loadData() {
        super.loadData();
        httpUtils = AppAplication.getHttpUtils();
        page = 1;
        // The initial load asks for page 1 and replaces the list, which also decides whether the
        // empty image or the list is shown.
        newDownLoadDataFromServer(false, true, type);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // show the rules popup once, the first time the page gains focus
        boolean iszl = SharePreferenceUtils.getBoolean("iszl");
        // The iszl flag is written before the popup opens, so later focus changes and later
        // launches do not show it again, even if it is dismissed at once.
        if (hasFocus && type == 1 && iszl == false) {
            SharePreferenceUtils.putBoolean("iszl", true);
            lrZlPopWindow = new LrZlPopWindow(YGroupBuyActivity.this);
            lrZlPopWindow.showPopupWindow(myTitleBar);
        }
    }

    /**
     * Posts type and page as form fields. isFromEnd chooses between appending and replacing. The
     * type parameter hides the field of the same name, and page is read from the field, so callers
     * must set page before calling.
     */
    public void newDownLoadDataFromServer(final boolean isFromEnd, final boolean isShowLoaddingDialog, int type) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("type", type + "");
        params.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, GroupBuyList, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        // If the activity was destroyed, unbind has nulled the views before the
                        // response arrived; returning here keeps the callback from touching
                        // cleared views.
                        if (groupBuyLv == null) {
                            return;
                        }
                        yGroupBuyListBean = new Gson().fromJson(stringResponseInfo.result, YGroupBuyListBean.class);
                        Log.i("xym", stringResponseInfo.result);
                        dataBeanList = yGroupBuyListBean.getData();

                        // Appending a page: an empty page shows a toast saying there is no more
                        // data, and addData is still called with the empty list.
                        if (isFromEnd) {
                            if (dataBeanList.size() == 0) {
                                ToastMsg.getCorToast(YGroupBuyActivity.this, "没有更多数据了");
                            }
                            yGroupBuyListAdapter.addData(dataBeanList);
                        } else {
                            // Replacing: an empty result hides the list and shows the zanwushuju
                            // image, and any rows restore the list and hide the image.
                            yGroupBuyListAdapter.refreshData(dataBeanList);
                            if (dataBeanList.size() == 0) {
                                zanwushuju.setVisibility(View.VISIBLE);
                                groupBuyLv.setVisibility(View.GONE);
                            } else {
                                zanwushuju.setVisibility(View.GONE);
                                groupBuyLv.setVisibility(View.VISIBLE);
                            }
                        }
                        // Ends the pull indicator after either branch. Without this call the
                        // pulled header or footer would stay in its refreshing state.
                        groupBuyLv.onRefreshComplete();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        // Rolls back the pull-up increment before the null check, so the counter
                        // is corrected even after the views are gone.
                        if (isFromEnd) {
                            page--;
                        }
                        if (groupBuyLv == null) {
                            return;
                        }
                        groupBuyLv.onRefreshComplete();
                        loadingDialog.dissMiss();
                    }
                }
        );
    }

    @Override
    protected void listener() {
        super.listener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields through the ViewBinder, and the request callbacks test for
        // that null.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI as well as to the superclass.
        UMShareAPI.get(YGroupBuyActivity.this).onActivityResult(requestCode, resultCode, data);
    }
}
