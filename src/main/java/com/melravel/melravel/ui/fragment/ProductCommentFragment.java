/*
 * Shows a paged list of comments for one pet, identified by the pid and sid passed in arguments,
 * fetched by POST and parsed with Gson into MelravelAllPingjia. initView reads the ids, attaches
 * the adapter over pingjiadatas and wires both pull gestures, and loadData then fetches page 1. A
 * pull-down resets page to 1 and replaces the list. A pull-up advances page and appends, and a
 * failed request rolls page back. The adapter and the response callback share pingjiadatas, which
 * is changed in place and then announced with notifyDataSetChanged.
 */
package com.melravel.melravel.ui.fragment;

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
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.MelravelAllPingjia;
import com.melravel.melravel.ui.adapter.MyEvaluateAdapter;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;

public class ProductCommentFragment extends BaseFragment {
	private String STOREPETCOMMENTGETLIST="https://api.petmall.example/beta//Store/PetComment/GetList";
	private HttpUtils httpUtils;
	private LoadingUtil loadingDialog;
	private MelravelAllPingjia melravelAllPingjia;
	private MyEvaluateAdapter adapter;
	/**
	 * Backing list handed to the adapter; it is never reassigned, only cleared and filled, so the
	 * adapter keeps seeing the same object.
	 */
	private ArrayList<MelravelAllPingjia.DataBean> pingjiadatas=new ArrayList<>();
	/**
	 * Page number sent with each request; set to 1 by loadData and pull-down, raised by pull-up
	 * and lowered again when that append fails.
	 */
	private int page;
	/**
	 * Sent as the type parameter; only loadData sets it, to 0.
	 */
	private int type;
	private String pid;
	private String sid;
	@Bind(R.id.list)
	PullToRefreshListView list;
	@Bind(R.id.zanwuxiaoxi)
	ImageView zanwuxiaoxi;
	/**
	 * Stores pid and sid in the arguments bundle, where initView reads them back under the same
	 * keys.
	 */
	public static ProductCommentFragment instanceFragmnet(String pid,String sid){
		ProductCommentFragment productEvaFragment = new ProductCommentFragment();
		Bundle bundle = new Bundle();
		bundle.putString("pid",pid);
		bundle.putString("sid",sid);
		productEvaFragment.setArguments(bundle);
		return productEvaFragment;
	}

	@Override
	protected void initView(View view) {
		super.initView(view);
		ButterKnife.bind(this,view);
		pid = getArguments().getString("pid");
		sid = getArguments().getString("sid");
		Log.i("123","评论淘宠"+pid+"---"+sid);
		httpUtils = AppAplication.getHttpUtils();
		loadingDialog=new LoadingUtil(getContext());
		// Mode.BOTH enables both gestures, which reach the two methods of the OnRefreshListener2
		// below.
		list.setMode(PullToRefreshBase.Mode.BOTH);
		adapter = new MyEvaluateAdapter(pingjiadatas,getContext());
		list.setAdapter(adapter);
		list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>(){
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page=1;
				downLoadDataFromServer(false);


			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Page is advanced before the request; for example, from 2 to 3, and if that
				// request fails onFailure sets it back to 2, so the next pull asks for 3 again.
				page++;
				downLoadDataFromServer(true);
			}

		});
	}
	/**
	 * Sends the current page, pid, sid and type. When isFromEnd is true the result is appended to
	 * pingjiadatas; when false it replaces the list and updates the empty-state image.
	 */
	public void downLoadDataFromServer(final boolean isFromEnd) {
		loadingDialog.showDialog();
		RequestParams requestParams=new RequestParams();
       requestParams.addBodyParameter("page", page + "");
       requestParams.addBodyParameter("pid", pid);
       requestParams.addBodyParameter("sid", sid);
       requestParams.addBodyParameter("type", type + "");
	  httpUtils.send(HttpRequest.HttpMethod.POST, STOREPETCOMMENTGETLIST, requestParams, new RequestCallBack<String>() {
		  @Override
		  public void onSuccess(ResponseInfo<String> responseInfo) {
			 Log.e("resultcomand", responseInfo.result);
			  // The response can arrive after onDestroyView has unbound the views; then only the
			  // dialog is closed and the data is dropped.
			  if (zanwuxiaoxi == null || list == null) {
				  if (loadingDialog != null) {
					  loadingDialog.dissMiss();
				  }
				  return;
			  }
			  melravelAllPingjia = new Gson().fromJson(responseInfo.result, MelravelAllPingjia.class);
			  if (isFromEnd) {
				  // An empty page while appending only shows a toast, leaving the list as it was.
				  if(melravelAllPingjia.getData().size() == 0){
					  ToastMsg.getCorToast(getContext(),"没有更多数据了");
				  }else{
				  pingjiadatas.addAll(melravelAllPingjia.getData());
				  }
			  }else {
				  if(pingjiadatas!=null) {
					  pingjiadatas.clear();
				  }
				  pingjiadatas.addAll(melravelAllPingjia.getData());
				  // The empty-state image is decided only on the replace path, so it reflects
				  // whether page 1 came back empty.
				  if(pingjiadatas.size()>0){
					  zanwuxiaoxi.setVisibility(View.GONE);
				  }else{
					  zanwuxiaoxi.setVisibility(View.VISIBLE);
				  }}

			  // Exceptions from updating the adapter or ending the refresh are printed and
			  // swallowed, so the dialog below is still dismissed.
			  try {
				  adapter.notifyDataSetChanged();
				  list.onRefreshComplete();

			  } catch (Exception e) {
				  e.printStackTrace();
			  }
			  if (loadingDialog != null) {
				  loadingDialog.dissMiss();
			  }
		  }

		  @Override
		  public void onFailure(HttpException e, String s) {
			  // Only an append had advanced page, so only an append rolls it back.
			  if (isFromEnd) {
				  page--;
			  }
			  if (list != null) {
				  list.onRefreshComplete();
			  }
			  if (loadingDialog != null) {
				  loadingDialog.dissMiss();
			  }
		  }
	  });
  }

	@Override
	protected void loadData(View view) {
		super.loadData(view);
		// The first load asks for page 1 with type 0 and replaces whatever the list held.
		page=1;
		type=0;
		downLoadDataFromServer(false);

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding nulls list and zanwuxiaoxi, which the pending callbacks test before touching
		// the views.
		ButterKnife.unbind(this);
	}

	@Override
	public int getResId() {
		return R.layout.fragment_product_comment;
	}
}
