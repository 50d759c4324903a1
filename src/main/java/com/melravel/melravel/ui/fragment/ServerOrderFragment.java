/*
 * Lists the current user's service orders for one state string, passed in arguments, fetched by
 * POST and parsed with Gson. loadData sets up the dialog, the pull-down listener and the adapter,
 * and records "server" under "type" in the "dingdan" preferences. onResume fetches page 1 each
 * time the fragment resumes. getDataFromServer hands the response to processData, which either
 * replaces or appends adapter data and toggles the no-data image. Within this class every call
 * passes false, so only the replace path runs here.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.melravel.melravel.bean.MainServerOrderLieBiaoBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.adapter.ServerOrderAdapter;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

public class ServerOrderFragment extends BaseFragment {
    /**
     * Sent as the state parameter; read from the "i" argument in loadData.
     */
    private String state;
    /**
     * Sent as the page parameter; reset to 1 on load and refresh, and nothing here increments it.
     */
    private int page=1;
    @Bind(R.id.list_orderf)
    PullToRefreshListView listOrderf;
    /**
     * Last non-null data list received; a response with null data keeps it, so the adapter is
     * refreshed with the previous list.
     */
    private List<MainServerOrderLieBiaoBean.DataBean> data;
    private ServerOrderAdapter myAdapter;
    @Bind(R.id.iv_nodata)
    ImageView ivNodata;

    /**
     * The state string travels under the key "i", which loadData reads.
     */
    public static ServerOrderFragment getOrderFragment(String s) {
        Bundle bundle = new Bundle();
        ServerOrderFragment orderFragment = new ServerOrderFragment();
        bundle.putString("i", s);
        orderFragment.setArguments(bundle);
        return orderFragment;
    }

    private LoadingUtil loadingUtil;

    @Override
    protected void loadData(View view) {
        super.loadData(view);
        ButterKnife.bind(view);

        loadingUtil = new LoadingUtil(getContext());
        state = getArguments().getString("i");
        page=1;
        // A pull-down resets to page 1 and replaces the list; the dialog is shown after the
        // asynchronous request is sent, before its callback can dismiss it.
        listOrderf.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                getDataFromServer(false);
                loadingUtil.showDialog();
            }
        });
        myAdapter = new ServerOrderAdapter(getContext());
        listOrderf.setAdapter(myAdapter);
        // apply writes the "type" entry to the "dingdan" preferences asynchronously.
        final SharedPreferences sharedPreferences = getContext().getSharedPreferences("dingdan", Context.MODE_PRIVATE);
        sharedPreferences.edit().putString("type", "server").apply();
    }

    @Override
    public void onResume() {
        super.onResume();
        // loadingUtil is created in loadData, so the check covers a resume before that has run.
        getDataFromServer(false);
        if (loadingUtil != null)
            loadingUtil.showDialog();
                }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view returned by the base class, so listOrderf and
        // ivNodata refer to this layout's views.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void getDataFromServer(final Boolean isFromEnd) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // The id comes from the stored "user" preference; concatenating the id and state with an
        // empty string turns a null into the text "null" rather than failing.
        String user_id = ((UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class)).getUser_id();
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("uid", user_id + "");
        params.addBodyParameter("state", state + "");
                httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.petmall.example/beta//User/OrderServe/GetList", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                if (isFromEnd) {
                    processData(result, true);
                } else {
                    processData(result, false);
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // The views may already be unbound when the failure arrives, hence the null checks
                // before ending the refresh and closing the dialog.
                Toast.makeText(getContext(), "访问网络失败", Toast.LENGTH_SHORT).show();
                if (listOrderf != null)
                    listOrderf.onRefreshComplete();
                if (loadingUtil != null)
                    loadingUtil.dissMiss();
            }
        });
    }

    private void processData(String result, Boolean isFromEnd) {
        // A response arriving after onDestroyView finds listOrderf null; the dialog is closed and
        // the data is dropped.
        if (listOrderf == null) {
            loadingUtil.dissMiss();
            return;
        }
        MainServerOrderLieBiaoBean mainLieBiaoBean = new Gson().fromJson(result, MainServerOrderLieBiaoBean.class);
        // Only the code "success" updates the list; any other code leaves the adapter unchanged
        // but still ends the refresh and closes the dialog below.
        if ("success".equals(mainLieBiaoBean.getCode())) {
            // For example, a first response whose data is null yields an empty list, so the
            // replace path shows the no-data image.
            if (mainLieBiaoBean.getData() != null) {
                data = mainLieBiaoBean.getData();
            } else if (data == null) {
                data = new ArrayList<>();
            }
            if (isFromEnd) {
                myAdapter.addData(data);
            } else {
                myAdapter.refreshData(data);
                // An empty replace hides the list and shows the image; a non-empty one reverses
                // both.
                if (data.size() == 0) {
                    ivNodata.setVisibility(View.VISIBLE);
                    listOrderf.setVisibility(View.GONE);
                } else {
                    ivNodata.setVisibility(View.GONE);
                    listOrderf.setVisibility(View.VISIBLE);
                }
            }
        }
        // Runs whatever the response code, so the refresh animation and dialog never stay open
        // after a parsed response.
        listOrderf.onRefreshComplete();
        loadingUtil.dissMiss();
        }

    @Override
    public int getResId() {
        return R.layout.fragment_order;
    }
}
