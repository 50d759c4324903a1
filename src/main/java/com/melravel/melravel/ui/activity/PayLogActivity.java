/*
 * Shows a shop's trade records, with the shop id taken from the "sid" intent extra, in a paged
 * pull-to-refresh list. Pulling down, initView and loadData all request page 1 and replace the
 * list. Pulling up requests the next page and appends to it. Every request goes through
 * downLoadDataFromServer, which shares the page counter and the pingjiadatas list with the
 * adapter. The zanwuxiaoxi image is shown only when a replacing load returns no records.
 * ButterKnife is unbound in onDestroy, and the callbacks use the resulting null list field to
 * ignore responses that arrive later.
 */
package com.melravel.melravel.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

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
import com.melravel.melravel.bean.PayLogBean;
import com.melravel.melravel.ui.adapter.PayLogAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;

/**
 * 营业额日志记录
 */
public class PayLogActivity extends BaseActivity {
    @Bind(R.id.list)
    PullToRefreshListView list;
    @Bind(R.id.zanwuxiaoxi)
    ImageView zanwuxiaoxi;
    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;
    private String ShopGetTradeRecod = "https://api.shop.example/beta//Shop/get_trade_recod";
    private PayLogAdapter adapter;
    private HttpUtils httpUtils;
    private PayLogBean payLogBean;
    /**
     * 交易记录的数据集合；
     */
    private ArrayList<PayLogBean.DataBean> pingjiadatas = new ArrayList<>();
    /**
     * Holds 0 until initView sets it to 1. Pull-down resets it to 1, pull-up adds one, and a
     * failed pull-up takes one away.
     */
    private int page;
    /**
     * The dialog is shown only by loadData, but both callbacks dismiss it. In onSuccess the null
     * check guards that dismissal; in onFailure the dismissal has no null check.
     */
    private LoadingUtil loadingDialog;
    private String sid;

    @Override
    protected void initView() {
        super.initView();
        Log.i("xym", "initView");
        ButterKnife.bind(this);
        sid = getIntent().getStringExtra("sid");
        httpUtils = AppAplication.getHttpUtils();
        loadingDialog = new LoadingUtil(this);
        list.setMode(PullToRefreshBase.Mode.BOTH);
        // The adapter wraps the same pingjiadatas list, so clearing or appending it below changes
        // what the list shows once notifyDataSetChanged runs.
        adapter = new PayLogAdapter(pingjiadatas, PayLogActivity.this);

        list.setAdapter(adapter);

        list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                downLoadDataFromServer(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                page += 1;
                downLoadDataFromServer(true);
            }
        });

        myTitleBar.setVisibility(View.VISIBLE);
        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Starts the first load with replace semantics, so any existing items would be cleared and
        // the empty-state image updated.
        page = 1;
        downLoadDataFromServer(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_log;
    }

    @Override
    protected void loadData() {
        // Shows the loading dialog first, then performs the same page-1 replacing load as a
        // pull-down.
        super.loadData();
        loadingDialog.showDialog();
        page = 1;
        downLoadDataFromServer(false);
    }

    /**
     * 从服务器下载数据
     *
     * @param isFromEnd 是否是更多("上拉")
     */
    public void downLoadDataFromServer(final boolean isFromEnd) {
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("shop_id", sid);
        httpUtils.send(HttpRequest.HttpMethod.POST, ShopGetTradeRecod, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // After ButterKnife.unbind in onDestroy the bound fields are null, so a response
                // arriving after the screen is gone is dropped here.
                if (list == null) {
                    return;
                }
                Log.e("resultcomand", responseInfo.result);
                payLogBean = new Gson().fromJson(responseInfo.result, PayLogBean.class);

                // Appending path: an empty page only shows a "no more data" toast. The list keeps
                // its items and the empty-state image is left as it was.
                if (isFromEnd) {
                    if (payLogBean.getData().size() == 0) {
                        ToastMsg.getCorToast(PayLogActivity.this, "没有更多数据了");
                    } else {
                        pingjiadatas.addAll(payLogBean.getData());
                    }
                } else {
                    // Replacing path: old items are cleared before the new page is added. The
                    // empty-state image is switched only here, so it reflects the result of the
                    // latest page-1 load.
                    if (pingjiadatas != null) {
                        pingjiadatas.clear();
                    }

                    pingjiadatas.addAll(payLogBean.getData());

                    if (pingjiadatas.size() > 0) {
                        zanwuxiaoxi.setVisibility(View.GONE);
                    } else {
                        zanwuxiaoxi.setVisibility(View.VISIBLE);
                    }
                }
                adapter.notifyDataSetChanged();
                list.onRefreshComplete();
                if (loadingDialog != null) {
                    loadingDialog.dissMiss();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The page is rolled back before the null check, so the counter is restored even
                // when the views are already gone. Page-1 loads are not rolled back.
                if (isFromEnd) {
                    page -= 1;
                }
                if (list == null) {
                    return;
                }
                list.onRefreshComplete();
                loadingDialog.dissMiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound fields, which is the signal both network callbacks check before
        // touching views.
        ButterKnife.unbind(this);
    }
}
