/*
 * Paged message list: each request POSTs type 1 and the current page number, parses the reply with
 * Gson and either replaces the list (page 1) or appends to it (later pages). Pull-down resets page
 * to 1, pull-up advances it, and loadData does a reset behind a loading dialog. All three paths
 * share the page counter and the one list that initView hands to the adapter, so results are
 * written into that list in place and the adapter is then notified.
 */
package com.melravel.melravel.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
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
import com.melravel.melravel.bean.PushLogBean;
import com.melravel.melravel.ui.adapter.SysMessageAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;

public class SysMessageActivity extends BaseActivity {
	@Bind(R.id.lv_list)
	PullToRefreshListView list;
	@Bind(R.id.zanwushuju)
	LinearLayout zanwuxiaoxi;
	@Bind(R.id.mytitlebar)
	MyTitleBar myTitleBar;
	private HttpUtils httpUtils;
	private LoadingUtil loadingDialog;
	private String PushLog = "https://api.shop-service.example/beta//Common/push_log";
	private ArrayList<PushLogBean.DataBean> pushBeanList = new ArrayList<>();
	private PushLogBean pushLogBean;
	private SysMessageAdapter adapter;
	/**
	 * Number of the last requested page; 1 means the first page, it is reset before every
	 * replacing load and rolled back when an append fails.
	 */
	private int page;

	@Override
	public int getLayoutId() {
		return R.layout.activity_sys_message;
	}

	private String sid;

	@Override
	protected void initView() {
		super.initView();
		ButterKnife.bind(this);
		sid = getIntent().getStringExtra("sid");
		httpUtils = AppAplication.getHttpUtils();
		loadingDialog = new LoadingUtil(this);
		//上拉下拉刷新
		list.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new SysMessageAdapter(pushBeanList, this);
		list.setAdapter(adapter);
		//刷新的事件监听
		list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				downLoadDataFromServer(false);
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// With page 3 shown, pull-up asks for page 4; if that fails, onFailure sets page
				// back to 3, so the next pull-up asks for page 4 again.
				page++;
				downLoadDataFromServer(true);
			}
		});
		myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				SysMessageActivity.this.finish();
			}
		});
		page = 1;
		downLoadDataFromServer(false);
	}

	@Override
	protected void loadData() {
		super.loadData();
		loadingDialog.showDialog();
		page = 1;
		downLoadDataFromServer(false);
	}

	public void downLoadDataFromServer(final boolean isFromEnd) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("type", "1");
		params.addBodyParameter("page", page + "");
		httpUtils.send(HttpRequest.HttpMethod.POST, PushLog, params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				// list is nulled by ButterKnife.unbind in onDestroy, so a reply that arrives after
				// the screen closed is dropped here.
				if (list == null) {
					return;
				}
				Log.e("resultcomand", responseInfo.result);
				pushLogBean = new Gson().fromJson(responseInfo.result, PushLogBean.class);
				// When appending, an empty page shows a toast and leaves the list unchanged.
				if (isFromEnd) {
					if (pushLogBean.getData().size() == 0) {
						ToastMsg.getCorToast(SysMessageActivity.this, "没有更多数据了");
					} else {
						pushBeanList.addAll(pushLogBean.getData());
					}
				} else {
					if (pushBeanList != null) {
						pushBeanList.clear();
					}
					pushBeanList.addAll(pushLogBean.getData());
					// The empty-state view is only updated on replacing loads: shown when page 1
					// came back empty, hidden otherwise.
					if(pushBeanList.size()>0){
						zanwuxiaoxi.setVisibility(View.GONE);
					}else{
						zanwuxiaoxi.setVisibility(View.VISIBLE);
					}
				}
				adapter.notifyDataSetChanged();
				// onRefreshComplete ends the pull indicator; without it the list stays in its
				// refreshing state.
				list.onRefreshComplete();
				if (loadingDialog != null) {
					loadingDialog.dissMiss();
				}
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				if (isFromEnd) {
					page--;
				}
				if (list != null) {
					list.onRefreshComplete();
				}
				loadingDialog.dissMiss();
			}
		});


	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		ButterKnife.unbind(this);
	}
}
