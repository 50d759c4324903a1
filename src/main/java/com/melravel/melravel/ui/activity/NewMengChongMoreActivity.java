/*
 * Shows a paged grid of items fetched by POST, where pull-down reloads page 1 and pull-up appends
 * the next page. initView binds the views, loads page 1, and registers the refresh and item-click
 * listeners. getDataFromServer sends the current page number, and its callback either replaces the
 * list and adapter or appends to the existing adapter. The page counter, list and adapter are
 * state shared between the listeners and the callback. Tapping an item opens the detail screen
 * with that item's id.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.NewMengChongMoreBean;
import com.melravel.melravel.ui.adapter.NewMengChongMoreAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewMengChongMoreActivity extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.pullGrid)
    PullToRefreshGridView pullGrid;
    private LoadingUtil loadingDialog;
    private HttpUtils httpUtils;
    private NewMengChongMoreAdapter adapter;

    /**
     * Set only on a replacing (non-append) load; item clicks index into it by grid position.
     */
    private List<NewMengChongMoreBean.DataBean> list ;
    private String MENGCHONG = "https://api.shop.example/beta//Home/getPetList";
    private NewMengChongMoreBean newMengChongMoreBean;
    /**
     * One-based page number sent to the server; pull-up increments it before requesting, and a
     * failed append rolls it back.
     */
    private int page = 1;


    @Override
    public int getLayoutId() {
        return R.layout.n_meng_chong_more;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        loadingDialog = new LoadingUtil(this);

        // 下拉刷新和上拉加载更多
        pullGrid.setReleaseLabel("松开刷新更多最新萌宠");
        // BOTH enables the pull-down and pull-up gestures, which reach the two callbacks of the
        // OnRefreshListener2 below.
        pullGrid.setMode(PullToRefreshBase.Mode.BOTH);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        page = 1;
        getDataFromServer(false);

        // 下拉刷新
        pullGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                page = 1;
                getDataFromServer(false);
            }
            //上拉加载更多
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Before any successful load there is no adapter to append to, so a pull-up falls
                // back to a fresh page-1 load instead of advancing the page.
                if (adapter == null) {
                    page = 1;
                    getDataFromServer(false);
                    return;
                }
                // Example: after page 1 has loaded, the first pull-up requests page 2 with
                // isFromEnd true; if that request fails, onFailure sets page back to 1.
                page += 1;
                getDataFromServer(true);
            }
        });

        // item的点击事件
        pullGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewMengChongMoreActivity.this,ProductDetailActivity.class);
                // The position indexes list, which holds the data from the last replacing load.
                intent.putExtra("pid",list.get(position).getPDAuID());
                intent.putExtra("TAG", "");
                startActivity(intent);
            }
        });


    }



    /**
     * isFromEnd true appends the response to the current adapter; false replaces both list and
     * adapter with the response.
     */
    private void getDataFromServer(final boolean isFromEnd) {
        httpUtils = AppAplication.getHttpUtils();
        loadingDialog.showDialog();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, MENGCHONG, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result",result);
                loadingDialog.dissMiss();
                try {
                    // Parsing into a JSONObject only validates the body: malformed JSON throws
                    // JSONException, which skips the adapter update and the onRefreshComplete
                    // below.
                    JSONObject jsonObject = new JSONObject(result);
                    newMengChongMoreBean = new Gson().fromJson(responseInfo.result, NewMengChongMoreBean.class);
                    if (isFromEnd) {
                        // An empty later page adds nothing to the adapter.
                        if(newMengChongMoreBean.getData().size()>0){
                            adapter.addData(newMengChongMoreBean.getData());
                        }
                    } else {
                        list = newMengChongMoreBean.getData();

                        // A new adapter on each replacing load discards any previously appended
                        // pages.
                        adapter = new NewMengChongMoreAdapter(NewMengChongMoreActivity.this, list);
                        pullGrid.setAdapter(adapter);
                    }
                    pullGrid.onRefreshComplete();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                loadingDialog.dissMiss();
                if (isFromEnd) {
                    page -= 1;
                }
            }
        });

        // The request is sent asynchronously, so this runs right after it is queued and resets the
        // refresh indicator without waiting; the success path resets it again.
        pullGrid.onRefreshComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view references bound in initView.
        ButterKnife.unbind(this);
    }
}
