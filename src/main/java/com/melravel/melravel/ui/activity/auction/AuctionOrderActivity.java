/*
 * Lists the logged-in user's auction orders with pull-down reload and pull-up paging. initView
 * registers with EventBus and binds the views. loadData then shows a loading dialog, requests page
 * 1, installs the pull handlers and attaches the adapter. getDataFromPet posts the stored user's
 * id and the current page. processData parses the reply and either replaces or extends listAll
 * before handing it to the adapter, and a matching sticky HuoChangMoneyEvent triggers a fresh
 * page-1 reload.
 */
package com.melravel.melravel.ui.activity.auction;

import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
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
import com.melravel.melravel.bean.AuctionOrderListBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.adapter.AuctionOrderAdapter;
import com.melravel.melravel.ui.myevents.HuoChangMoneyEvent;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 我的拍卖订单列表
 */
public class AuctionOrderActivity extends BaseActivity {
    /**
     * Created in loadData and dismissed in every request callback, whether the request succeeds or
     * fails.
     */
    private LoadingUtil loadingUtil;
    @Bind(R.id.list_orderf)
    PullToRefreshListView listOrderf;
    @Bind(R.id.iv_nodata)
    ImageView ivNodata;
    private AuctionOrderAdapter auctionOrderAdapter;
    private int page;
    /**
     * Holds every loaded order across pages. A replace-mode reply sets it and pull-up replies
     * extend it, so a pull-up needs an earlier successful replace-mode reply.
     */
    private List<AuctionOrderListBean.DataBean> listAll;//请求全部集合
    private static final String url = "https://api.auction.example/beta//Activity/Auction/my";//我的拍卖
    @Override
    protected void initView() {
        super.initView();
        EventBus.getDefault().register(this);//EventBus 注册
        ButterKnife.bind(this);
        findViewById(R.id.img_left).setOnClickListener(new View.OnClickListener() {//后退
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Sticky means an event posted before registration is still delivered when initView registers.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(HuoChangMoneyEvent event){//重新刷新数据
        // Reloads in replace mode starting again from page 1.
        if(event.getTimeEnd().equals("huochongdingdan")){//判断是否是拍卖订单
            page = 1;
            getDataFromPet(false);//重新请求数据
            // The adapter is null until loadData runs, hence the check. This call only repaints
            // the current rows; the new data arrives later through processData.
            if (auctionOrderAdapter != null) {
                auctionOrderAdapter.notifyDataSetChanged();//刷新
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_auction_order;
    }

    @Override
    protected void loadData() {
        super.loadData();
        loadingUtil=new LoadingUtil(this);
        loadingUtil.showDialog();//加载提示
        // Writes a fixed type value into the private "dingdan" preferences file; commit writes it
        // synchronously before the method continues.
        SharedPreferences sharedPreferences = getSharedPreferences("dingdan", MODE_PRIVATE);//获取文件
        SharedPreferences.Editor edit = sharedPreferences.edit();//获取编辑对象;
        edit.putString("type","shangpin");//添加商品标识
        edit.commit();//提交
        listOrderf.setMode(PullToRefreshBase.Mode.BOTH);//设置下拉刷新，上拉加载
        page = 1;//页数
        getDataFromPet(false);
        listOrderf.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                getDataFromPet(false);
            }
            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page stays advanced after a reply; a failed request steps it back.
                page = page + 1;
                getDataFromPet(true);
            }
        });
        auctionOrderAdapter = new AuctionOrderAdapter(this);
        //为listView设置adapter
        listOrderf.setAdapter(auctionOrderAdapter);

    }
    @Override
    public void onDestroy() {
        // Releases both the ButterKnife binding and the EventBus registration made in initView;
        // without unregister, the bus would keep delivering events to a destroyed activity.
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);//解绑
    }

    /**
     * 从服务器拿数据
     * @param isFromEnd 是否为上拉加载*/
    public void getDataFromPet(final Boolean isFromEnd) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String userId = user.getUser_id();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("user_id",""+userId);
        requestParams.addBodyParameter("page",""+page);//页码
        httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("xym","内容"+result);
                // Exceptions thrown while processing the response are reported, and the loading
                // dialog is dismissed in either case.
                try {
                    // Both branches pass the same flag on to processData, which also stops the
                    // pull indicator on success.
                    if (isFromEnd){
                        processData(result,true);
                    }else {
                        processData(result,false);
                    }
                    loadingUtil.dissMiss();
                }catch (Exception e){
                    loadingUtil.dissMiss();
                    listOrderf.onRefreshComplete();
                    Toast.makeText(AuctionOrderActivity.this,"请求失败",Toast.LENGTH_SHORT).show();

                }
            }
            @Override
            public void onFailure(HttpException e, String s) {
                // Only a pull-up moved page forward, so only a pull-up is undone; for example, a
                // failed request for page 4 leaves page at 3.
                if (isFromEnd) {
                    page = page - 1;
                }
                loadingUtil.dissMiss();
                listOrderf.onRefreshComplete();
                Toast.makeText(AuctionOrderActivity.this,"请求失败",Toast.LENGTH_SHORT).show();

            }
        });
    }
    //处理数据
    private void processData(String text,Boolean isFromEnd) {
        AuctionOrderListBean auctionOrderListBean = new Gson().fromJson(text, AuctionOrderListBean.class);
        String status = auctionOrderListBean.getCode();
        // Only a code of "success" updates the list; any other code shows the failure toast and
        // leaves the current rows unchanged.
        if (("success").equals(status)) {
            if (isFromEnd){
                // Appends the new page to the accumulated list and passes the same list object to
                // the adapter again.
                listAll.addAll(auctionOrderListBean.getData());
                if (auctionOrderListBean.getData().size()==0){
                    ToastMsg.getCorToast(this,"没有更多数据了");
                }
                auctionOrderAdapter.refreshData(listAll);
            }else {
                // Replace mode adopts the reply's list as listAll, so later pull-ups append into
                // it.
                listAll= auctionOrderListBean.getData();
                auctionOrderAdapter.refreshData(listAll);
                // An empty first page shows the no-data image, and any non-empty replace-mode
                // reply hides it again.
                if (listAll.size()==0){//订单为空
                    ivNodata.setVisibility(View.VISIBLE);
                } else {
                    ivNodata.setVisibility(View.GONE);
                }
            }
        } else {
            Toast.makeText(this,"请求失败",Toast.LENGTH_SHORT).show();
        }
        // Runs for success and non-success codes alike, ending the pull indicator.
        listOrderf.onRefreshComplete();//停止刷新提示
    }
}
