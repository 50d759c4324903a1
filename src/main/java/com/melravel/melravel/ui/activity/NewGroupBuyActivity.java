/*
 * Lists entries from the server a page at a time in a pull-to-refresh list, and opens the order
 * screen when a GroupBuyEvent arrives. loadData resets to page one and calls
 * newDownLoadDataFromServer, which posts type and page and then either replaces or appends the
 * adapter's rows. Pulling down and pulling up reuse the same method, and all three paths share the
 * page field. The activity registers with EventBus in initView and unregisters in onDestroy.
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
import com.melravel.melravel.ui.adapter.NewGroupBuyListAdapter;
import com.melravel.melravel.ui.myevents.GroupBuyEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.ToastMsg;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewGroupBuyActivity extends BaseActivity {
    @Bind(R.id.group_buy_lv)
    PullToRefreshListView groupBuyLv;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;
    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;
    @Bind(R.id.gz)
    TextView gz;
    private String GroupBuyList = "https://api.petshop.example/beta//Group/index";
    /**
     * One-based index of the page last requested; a pull-up raises it before loading, and a failed
     * pull-up lowers it again.
     */
    private int page = 1;
    private HttpUtils httpUtils;
    private NewGroupBuyListAdapter yGroupBuyListAdapter;
    public YGroupBuyListBean yGroupBuyListBean;
    public LoadingUtil loadingDialog;

    /**
     * Delivered on the main thread so it can start the order screen. The pet id goes out as both
     * "newpid" and "pid", and the quantity starts at one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(GroupBuyEvent event) {
        Intent intent = new Intent(this, NewSubmitOrderActivity.class);
        intent.putExtra("newpid", event.getGoodsBean().getPet_id());
        intent.putExtra("pid", event.getGoodsBean().getPet_id());
        intent.putExtra("num", "1");
        intent.putExtra("goodsId", event.getGoodsBean().getId());
        startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.new_group_buy_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        // Registering lets onMessageEvent receive GroupBuyEvent posts; it is undone in onDestroy
        // so a destroyed activity does not stay a subscriber.
        EventBus.getDefault().register(this);

        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        loadingDialog = new LoadingUtil(this);
        // BOTH enables pulling down to reload page one and pulling up to request the next page.
        groupBuyLv.setMode(PullToRefreshBase.Mode.BOTH);
        groupBuyLv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                newDownLoadDataFromServer(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Example: with page 2 loaded, a pull-up requests page 3; if that fails, the
                // failure callback sets page back to 2, so the next pull-up asks for page 3 again.
                page++;
                newDownLoadDataFromServer(true);
            }
        });
        yGroupBuyListAdapter = new NewGroupBuyListAdapter(NewGroupBuyActivity.this, myTitleBar);
        groupBuyLv.setAdapter(yGroupBuyListAdapter);


    }

    public List<YGroupBuyListBean.DataBean> dataBeanList = new ArrayList<>();

    @Override
    protected void loadData() {
        super.loadData();
        // httpUtils is set only here, so newDownLoadDataFromServer needs this to have run before
        // any pull gesture.
        httpUtils = AppAplication.getHttpUtils();
        page = 1;
        newDownLoadDataFromServer(false);
    }

    public void newDownLoadDataFromServer(final boolean isFromEnd) {
        RequestParams requestParams = new RequestParams();
        // type is always sent as 2, and page is sent as its decimal string.
        requestParams.addBodyParameter("type", "2");
        requestParams.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, GroupBuyList, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The response may arrive after onDestroy has unbound the views and left this
                // null; the update is then dropped.
                if (groupBuyLv == null) {
                    return;
                }
                Gson gson = new Gson();
                yGroupBuyListBean = gson.fromJson(responseInfo.result, YGroupBuyListBean.class);
                Log.i("xym", responseInfo.result);
                dataBeanList = yGroupBuyListBean.getData();
                // Loading more appends to the list; a refresh replaces it and toggles the empty view
                if (isFromEnd) {
                    // An empty page at the end only shows a toast and does not lower page, so a
                    // later pull-up asks for the page after it.
                    if (dataBeanList.size() == 0) {
                        ToastMsg.getCorToast(NewGroupBuyActivity.this, "没有更多数据了");
                    }
                    yGroupBuyListAdapter.addData(dataBeanList);
                } else {
                    yGroupBuyListAdapter.refreshData(dataBeanList);
                    if (dataBeanList.size() == 0) {
                        zanwushuju.setVisibility(View.VISIBLE);
                        groupBuyLv.setVisibility(View.GONE);
                    } else {
                        zanwushuju.setVisibility(View.GONE);
                        groupBuyLv.setVisibility(View.VISIBLE);
                    }
                }
                // Both branches reach this call, which hides the pull indicator so the list
                // accepts the next gesture.
                groupBuyLv.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (isFromEnd) {
                    // page is rolled back before the null check, so it is restored even when the
                    // views are already gone.
                    page--;
                }
                if (groupBuyLv == null) {
                    return;
                }
                groupBuyLv.onRefreshComplete();
                loadingDialog.dissMiss();
            }
        });

    }

    @Override
    protected void listener() {
        super.listener();

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are also forwarded to UMShareAPI so that any share flow waiting on an activity
        // result can complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
