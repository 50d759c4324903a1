/*
 * Loads a list for the stored user from the server once, when the view is initialised, and shows
 * it, or shows an empty-state image when the list is empty. initView shows the loading dialog and
 * starts a POST carrying the user's id. The callback passes the JSON reply to processData, which
 * fills the ListView through ScanHisToryAdapter. Every path out of the request dismisses the
 * dialog: success, non-success code, parse error and network failure.
 */
package com.melravel.melravel.ui.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.ScanHistoryBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.adapter.ScanHisToryAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class ScanHistoryActivity extends BaseActivity {
	@Bind(R.id.mytitlebar)
	MyTitleBar mytitlebar;
	@Bind(R.id.iv_lsit)
	ListView lvLsit;
	private LoadingUtil loadingUtil;
	private ScanHisToryAdapter adapter;
	@Bind(R.id.tv_nodate)
	ImageView tvNodate;// 空布局
	String url = "https://api.petapp.example/beta//User/Tour/GetList";
	/**
	 * Starts empty and is replaced by the reply's data list on each successful response.
	 */
	List<ScanHistoryBean.DataBean> list = new ArrayList<ScanHistoryBean.DataBean>();

	@Override
	protected void initView() {
		super.initView();
		ButterKnife.bind(this);
		// 加入activity管理
		AppAplication.getInstance().addActivity(this);
		// 沉浸式状态栏
		UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
		loadingUtil = new LoadingUtil(this);
		// The dialog is shown before the request starts; processData or onFailure dismisses it.
		loadingUtil.showDialog();
		getDataFromServer(url);
		mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ScanHistoryActivity.this.finish();
			}
		});
		// The second right-hand image is hidden but keeps its space, because INVISIBLE is used
		// rather than GONE.
		mytitlebar.getImgRight2().setVisibility(View.INVISIBLE);
		lvLsit.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
	}

	@Override
	protected void loadData() {
		super.loadData();

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_scan_history;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
	}

	/**
	 * Tapping the title bar does not close the screen itself; it installs a listener on the left
	 * text, so only later taps on that text finish the activity.
	 */
	@OnClick(R.id.mytitlebar)
	public void onClick() {
		mytitlebar.getTextLeft().setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				ScanHistoryActivity.this.finish();
			}
		});
	}

	private void getDataFromServer(String url) {
		// 请求服务器
		HttpUtils httpUtils = AppAplication.getHttpUtils();
		// The user object is read from shared preferences under key user, and getUser_id is called
		// on it directly, so a stored user must exist before this screen opens.
		UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
		String user_id = user.getUser_id();

		RequestParams params = new RequestParams();
		params.addBodyParameter("uid", user_id + "");
		Log.d("uid", user_id + "");
		httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {

			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				LogUtils.d(result);
				processData(result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				Toast.makeText(ScanHistoryActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
				loadingUtil.dissMiss();
			}
		});
	}

	private void processData(String json) {
		try {
			Gson gson = new Gson();
			ScanHistoryBean fromJson = gson.fromJson(json, ScanHistoryBean.class);
			// A reply whose code is not success changes nothing on screen; the dialog is still
			// dismissed below.
			if ("success".equals(fromJson.getCode())) {
				list = fromJson.getData();
				// An empty list swaps the image in for the list: data of size 0 shows tvNodate and
				// hides lvLsit, while size 3 does the reverse.
				if (list.size() == 0) {
					tvNodate.setVisibility(View.VISIBLE);
					lvLsit.setVisibility(View.GONE);
				} else {
					tvNodate.setVisibility(View.GONE);
					lvLsit.setVisibility(View.VISIBLE);
				}
				// The adapter is built from the first successful list; any later reply only
				// notifies it.
				if (adapter == null) {
					adapter = new ScanHisToryAdapter(list, this);
					lvLsit.setAdapter(adapter);
				} else {
					adapter.notifyDataSetChanged();
				}
			}
			loadingUtil.dissMiss();
		} catch (Exception e) {
			Toast.makeText(ScanHistoryActivity.this, "服务器异常", Toast.LENGTH_SHORT).show();
			loadingUtil.dissMiss();
		}
	}
}
