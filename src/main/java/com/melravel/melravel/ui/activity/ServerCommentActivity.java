/*
 * Shows a paged list of entries fetched by POST for the sid and optional fid taken from the
 * intent, in a list that can be pulled from both ends. Pulling down resets page to 1 and replaces
 * the adapter's contents through refreshData. Pulling up requests the next page and appends it
 * with addData. The page field is the only paging state: getDataFromServer sends it, and the
 * callback and processData roll it back when an appended page fails or comes back empty. Each
 * response path dismisses the loading dialog and ends the list's refresh indicator.
 */
package com.melravel.melravel.ui.activity;

import android.os.Bundle;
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
import com.lidroid.xutils.util.LogUtils;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.ServerCommentBean;
import com.melravel.melravel.ui.adapter.ServerCommentAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ServerCommentActivity extends BaseActivity {
	@Bind(R.id.lv_attention)
	PullToRefreshListView lvAttention;
	@Bind(R.id.mytitlebar)
	MyTitleBar mytitlebar;

	private ServerCommentAdapter adapter;
	private String fid;
	private String sid;// 服务id
	private LoadingUtil loadingDialog;
	List<ServerCommentBean.DataBean> list;
	@Bind(R.id.tv_nodate)
	ImageView tvNodate;// 空布局
	/**
	 * Page number sent with every request, set to 1 in initView. Two successful pull-ups take it
	 * to 3, and a third pull-up that fails or returns no entries leaves it at 3 rather than 4.
	 */
	private int page;// 加载页数

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		// 加入activity管理
		AppAplication.getInstance().addActivity(this);
		loadingDialog = new LoadingUtil(this);
		// The dialog shown here is dismissed by whichever callback path ends the first load.
		loadingDialog.showDialog();
	}

	protected void initView() {
		super.initView();
		ButterKnife.bind(this);
		// 沉浸式状态栏
		UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
		mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ServerCommentActivity.this.finish();
			}
		});
		fid = getIntent().getStringExtra("fid");
		sid = getIntent().getStringExtra("sid");
		// page must be set before the first request, because the request sends its current value.
		page = 1;
		getDataFromServer(false);
		// BOTH enables the pull-down and pull-up gestures, each with its own handler below.
		lvAttention.setMode(PullToRefreshBase.Mode.BOTH);
		lvAttention.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				getDataFromServer(false);
				loadingDialog.showDialog();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// page is advanced before the request and stepped back if that page fails or holds
				// no data.
				page++;
				getDataFromServer(true);
				loadingDialog.showDialog();
			}
		});
		// The adapter starts empty; the first response fills it through refreshData.
		adapter = new ServerCommentAdapter(this);
		lvAttention.setAdapter(adapter);

	}

	private void getDataFromServer(final Boolean isFromEnd) {
		// 请求网络
		HttpUtils httpUtils = AppAplication.getHttpUtils();
		RequestParams params = new RequestParams();
		// fid is sent only when present and non-empty, while sid and page are sent on every
		// request.
		if (fid != null && !"".equals(fid)) {
			params.addBodyParameter("fid", fid);
		}
		params.addBodyParameter("sid", sid + "");
		params.addBodyParameter("page", page + "");
		Log.d("------------------", sid + "----------" + fid);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.petapp.example/beta//Serve/Comment/GetList", params,
				new RequestCallBack<String>() {

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						String result = responseInfo.result;
						LogUtils.d(result);
						try {
							if (isFromEnd) {
								// 上拉刷新
								processData(result, true);
							} else {
								processData(result, false);
							}
						} catch (Exception e) {
							if (isFromEnd) {
								page--;
							}
							loadingDialog.dissMiss();
							lvAttention.onRefreshComplete();
						}
					}

					@Override
					public void onFailure(HttpException error, String msg) {
						// A network failure gets the same rollback and cleanup, and the library's
						// message text is shown unchanged.
						if (isFromEnd) {
							page--;
						}
						loadingDialog.dissMiss();
						lvAttention.onRefreshComplete();
						ToastMsg.getCorToast(ServerCommentActivity.this, msg);
					}
				});
	}

	private void processData(String json, Boolean isFromEnd) {
		Gson gson = new Gson();
		ServerCommentBean fromJson = gson.fromJson(json, ServerCommentBean.class);
		if ("success".equals(fromJson.getCode())) {
			// A missing data array is treated as empty, so the size checks below never see null.
			list = fromJson.getData() != null ? fromJson.getData()
					: new ArrayList<ServerCommentBean.DataBean>();
			if (isFromEnd) {
				// 上拉刷新
				if (list.size() == 0) {
					page--;
					ToastMsg.getCorToast(this, "没有更多数据了");
				}
				adapter.addData(list);
			} else {
				// A refresh replaces all entries and chooses between the list and the empty-state
				// image; appends never toggle that image.
				adapter.refreshData(list);
				if (list.size() == 0) {
					tvNodate.setVisibility(View.VISIBLE);
					lvAttention.setVisibility(View.GONE);
				} else {
					tvNodate.setVisibility(View.GONE);
					lvAttention.setVisibility(View.VISIBLE);
				}
			}
		}
		// Reached for every reply that parses, including a non-success code that leaves the list
		// untouched.
		loadingDialog.dissMiss();
		lvAttention.onRefreshComplete();
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_server_comment;
	}
}
