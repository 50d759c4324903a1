/*
 * Detail screen for one order: initView reads the order number from the intent's "order" extra,
 * shows a loading dialog and POSTs the stored user's id together with that order to the server.
 * The reply goes to processData, which fills order number, shop name, amount and payment time from
 * the parsed bean and closes the dialog on every outcome. The parsed data is kept in a field so
 * the phone icon's onClick can later offer its phone number.
 */
package com.melravel.melravel.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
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
import com.melravel.melravel.bean.TuiKuanXiangQiangBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.adapter.peiSongAdapter;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;

public class TuiKuanDetailActivity extends BaseActivity {
	@Bind(R.id.mytitlebar)
	MyTitleBar mytitlebar;
	@Bind(R.id.tv_orderNum)
	TextView tvOrderNum;
	@Bind(R.id.iv_phone)
	ImageView ivPhone;
	@Bind(R.id.tv_shopname)
	TextView tvShopname;
	@Bind(R.id.tv_price)
	TextView tvPrice;
	@Bind(R.id.tv_zhanghu)
	TextView tvZhanghu;
	@Bind(R.id.tv_time)
	TextView tvTime;
	@Bind(R.id.tv_help)
	TextView tvHelp;
	@Bind(R.id.lv_list)
	MyListView lvList;
	String order;
	/**
	 * Holds the last successful reply's data; it stays null until processData succeeds, which
	 * onClick checks.
	 */
	private TuiKuanXiangQiangBean.DataBean data;
	private LoadingUtil loadingUtil;
	private peiSongAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ButterKnife.bind(this);
		AppAplication.getInstance().addActivity(this);
	}

	@Override
	protected void initView() {
		super.initView();
		ButterKnife.bind(this);
		loadingUtil = new LoadingUtil(this);
		UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
		adapter = new peiSongAdapter(this);
		lvList.setAdapter(adapter);
		mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				TuiKuanDetailActivity.this.finish();
			}
		});
		order = getIntent().getStringExtra("order");
		loadingUtil.showDialog();
		getDataFromServer();
	}


	private void getDataFromServer() {
		HttpUtils httpUtils = AppAplication.getHttpUtils();
		//获取用户信息
		UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
		String user_id = user.getUser_id();
		//传送数据给服务器
		RequestParams params = new RequestParams();
		// Appending "" turns the id into a string, and a null id becomes the text "null".
		params.addBodyParameter("uid", user_id + "");
		params.addBodyParameter("order", order);
		httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop-service.example/beta//User/OrderServe/GetReasonInfo", params, new RequestCallBack<String>() {
			@Override
			public void onSuccess(ResponseInfo<String> responseInfo) {
				String result = responseInfo.result;
				LogUtils.d(result);
				processData(result);
			}

			@Override
			public void onFailure(HttpException error, String msg) {
				loadingUtil.dissMiss();
				// On network failure the fields keep their layout text and the user sees a short
				// toast.
				Toast.makeText(TuiKuanDetailActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
			}
		});

	}

	private void processData(String result) {
		try {
			// A Gson parse error and a null data object both end in the catch, which only closes
			// the dialog.
			TuiKuanXiangQiangBean tuiKuanXiangQiangBean = new Gson().fromJson(result, TuiKuanXiangQiangBean.class);
			// Fields are filled only on code "success"; any other code or a parse error leaves
			// them as they were, and the loading dialog is closed either way.
			if ("success".equals(tuiKuanXiangQiangBean.getCode())) {
				data = tuiKuanXiangQiangBean.getData();
				// Prefixing "" turns any value into text, so a null field shows as "null", and a
				// number such as 1024 shows as "1024".
				tvOrderNum.setText("" + data.getOrder_number());
				tvShopname.setText("" + data.getShop_name());
				// The amount gets a yuan suffix, e.g. 12.5 becomes "12.5元".
				tvPrice.setText(data.getMoney() + "元");
				tvTime.setText("" + data.getPay_date());
				loadingUtil.dissMiss();
			} else {
				loadingUtil.dissMiss();
			}
		} catch (Exception e) {
			loadingUtil.dissMiss();
		}

	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_tui_kuan_detail;
	}

	@OnClick(R.id.iv_phone)
	public void onClick() {
		// Does nothing until data has loaded, or when the reply had no phone number.
		if (data != null && data.getTel() != null) {
			PhoneUtil.showSelectDialog(this, data.getTel());
		}
	}
}
