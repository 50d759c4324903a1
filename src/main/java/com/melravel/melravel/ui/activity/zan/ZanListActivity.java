/*
 * Paged, searchable list of vote entries loaded by POST, with pull-to-refresh in both directions.
 * Every load goes through getData, which reads the shared page and keyword fields when it sends. A
 * page-1 reply replaces the list and later pages are appended to it, and replies for an outdated
 * keyword are discarded. EventBus events trigger either an action in the adapter or a reload. Taps
 * open login, upload, details or share screens depending on the stored user id and the state field
 * of the last successful reply.
 */
package com.melravel.melravel.ui.activity.zan;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.melravel.melravel.bean.ZanListDataBean;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.adapter.ZanListAdapter;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;
import com.melravel.melravel.ui.myevents.ZmEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.popupwindow.ShareZanFromTopPopup;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ZanListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The same list object is handed to the adapter, so it is only ever cleared and refilled in
     * place; assigning a new list would leave the adapter showing the old one.
     */
    private List<ZanListDataBean.DataBean.ListBean> zanLists;
    private HttpUtils httpUtils;
    private PullToRefreshListView myListView;
    /**
     * Last successful reply; it is null until the first load succeeds, and until then the add and
     * self-upload taps do nothing for a logged-in user.
     */
    private ZanListDataBean zanListDataBean;
    private ZanListAdapter zanListAdapter;
    private String ActivityVoteIndex = "https://api.petshop.example/beta//Activity/Vote/index";
    //搜索输入框
    @Bind(R.id.zan_et_search)
    EditText zan_et_search;

    /**
     * Page number that getData sends; the pull handlers, the search watcher and the refresh event
     * set it before each call.
     */
    private int page = 1;
    private String userId = "";
    /**
     * Current search text; getData compares each reply's keyword against it.
     */
    private String keyword = "";
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Registration lets the two @Subscribe handlers below receive events on the main thread.
        EventBus.getDefault().register(this);
        zanLists = new ArrayList<>();
        httpUtils = AppAplication.getHttpUtils();
        myListView = (PullToRefreshListView) findViewById(R.id.mlv_list);
        userId = SharePreferenceUtils.getString("userId");
        myListView.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间");//上次刷新时间
        myListView.getLoadingLayoutProxy().setPullLabel("下拉刷新");//下拉刷新
        myListView.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");//松开即可刷新
        // BOTH enables pull-down to reload and pull-up to fetch the next page.
        myListView.setMode(PullToRefreshBase.Mode.BOTH);
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting to page 1 makes getData clear the list so the reply replaces it.
                page = 1;
                getData(keyword);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The next page's results are appended by setData. page is rolled back when the
                // request fails, not when it comes back empty.
                page++;
                getData(keyword);
            }
        });
        // The adapter also gets the list view itself.
        zanListAdapter = new ZanListAdapter(ZanListActivity.this, zanLists, myListView);
        myListView.setAdapter(zanListAdapter);
        page = 1;
        // First load uses the empty keyword.
        getData(keyword);
        //搜索框内容的变化
        zan_et_search.addTextChangedListener(new TextWatcher() {

            /**
             * 输入框的内容发生了变化，就走这个方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("输入过程中执行该方法", "文字变化");

            }

            /**
             * 输入之前，就会执行这个方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

                Log.e("输入前确认执行该方法", "开始输入");
            }

            /**
             *当输入结束后会执行此回调
             */
            @Override
            public void afterTextChanged(Editable s) {
                // This runs on every edit, so each keystroke sends a new request starting from
                // page 1. Replies for an older keyword are dropped in getData.
                keyword = zan_et_search.getText().toString();
                // 新的搜索从第一页开始
                page = 1;
                getData(keyword);
                Log.e("输入结束执行该方法", "输入结束");
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ZmEvent msg) { //接收参数 ZmEvent msg
        //执行该点赞点赞的命令
        zanListAdapter.zanAction("share", Integer.parseInt(msg.getMessage()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDataEvent msg) { //接收参数 RefreshDataEvent msg
        // Only message "1" reloads. The reload restarts at page 1, so the list is replaced.
        if (msg.getMsg().equals("1")) {
            //重新获取数据
            page = 1;
            getData(keyword);
        }
    }

    public void getData(final String keyword) {
        // Snapshot of the page this request asked for, since page can change before the reply
        // arrives. For example, if page 3 is requested and a pull-down resets page to 1, then a
        // failed reply finds page != 3 and does not decrement it.
        final int requestPage = page;
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // 要传递的参数放在这里
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("keyword", keyword);
        // The list is cleared when the request is sent and again when a page-1 reply succeeds,
        // so a failed page-1 request still leaves zanLists empty.
        if (page == 1) {
            zanLists.clear();
        }
        // The user id is read from preferences at send time, so it can differ from the userId
        // field.
        params.addBodyParameter("user_id", SharePreferenceUtils.getString("userId"));

        httpUtils.send(HttpRequest.HttpMethod.POST, ActivityVoteIndex, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                Log.e("xym", json);
                // A reply for a keyword that is no longer current is dropped.
                if (!keyword.equals(ZanListActivity.this.keyword)) {
                    return;
                }
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(json);
                    // getString throws JSONException when "code" is missing, and the catch below
                    // still ends the pull indicator.
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        // The same reply text is parsed a second time, this time into the bean;
                        // the bean is kept for the state checks in onClick.
                        zanListDataBean = new Gson().fromJson(responseInfo.result, ZanListDataBean.class);
                        // This second clear drops anything another reply appended between sending
                        // this page-1 request and now.
                        if (requestPage == 1) {
                            zanLists.clear();
                        }
                        setData(zanListDataBean);
                    } else {
                        Toast.makeText(ZanListActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                    // The indicator is stopped for both a success code and an error code.
                    myListView.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(HttpException e, String msg) {
                // A network failure also ends the pull indicator and gives back a failed next
                // page, and the list keeps whatever it already held.
                if (requestPage > 1 && page == requestPage) {
                    page--;
                }
                myListView.onRefreshComplete();
            }
        });
    }

    //获取的数据设置到页面
    private void setData(ZanListDataBean zanListDataBean) {
        // An empty page leaves the list as it is and only shows a toast, and the adapter is still
        // told to refresh.
        if (zanListDataBean.getData().getList().size() > 0) {
            //  返回多个列表
            zanLists.addAll(zanListDataBean.getData().getList());
        } else {
            Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
        zanListAdapter.notifyDataSetChanged();
    }


    @Override
    @OnClick({R.id.back, R.id.add_zan_iv, R.id.self_upload_tv, R.id.zan_share, R.id.activity_details_tv})
    public void onClick(View v) {
        // User id is reread on every tap, so a login made after the activity opened is seen.
        userId = SharePreferenceUtils.getString("userId");
        switch (v.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            //印象投票的加号点击跳转
            case R.id.add_zan_iv:
                // Only a null id counts as logged out and leads to the login screen.
                if (userId == null) {//未登录

                    Intent intent = new Intent(ZanListActivity.this, MyLoginActivity.class);
                    startActivity(intent);
                } else if (zanListDataBean != null) {
                    // State "0" opens the upload screen; any other state shows the
                    // already-signed-up toast.
                    if ((zanListDataBean).getData().getState().equals("0")) {
                        Intent i1 = new Intent(this, ZanUploadActivity.class);
                        startActivity(i1);
                    } else {
                        Toast.makeText(this, "您已经报名了", Toast.LENGTH_SHORT).show();
                    }

                }

                break;
            //分享
            case R.id.zan_share:
                new ShareZanFromTopPopup(ZanListActivity.this).showPopupWindow();
                break;
            //个人点赞最高层区域的点击
            case R.id.self_upload_tv:
                if (userId == null) {
                    Intent intent = new Intent(ZanListActivity.this, MyLoginActivity.class);
                    startActivity(intent);
                } else if (zanListDataBean != null) {
                    // State "1" opens the details screen for the current user with type 1; any
                    // other state shows the not-signed-up toast.
                    if ((zanListDataBean).getData().getState().equals("1")) {
                        Intent intent1 = new Intent(this, ZanListDetailsActivity.class);
                        intent1.putExtra("id", userId);
                        intent1.putExtra("type", 1);
                        startActivity(intent1);
                    } else {
                        Toast.makeText(this, "您未报名", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            //活动详情点击跳转
            case R.id.activity_details_tv:
                Intent intent2 = new Intent(ZanListActivity.this, ZanDetailsActivity.class);
                startActivity(intent2);

                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the share SDK so that share flows started from this screen
        // can deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_zan_list;
    }
}
