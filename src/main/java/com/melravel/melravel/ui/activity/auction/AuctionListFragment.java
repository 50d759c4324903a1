/*
 * Shows one auction list page whose type comes from the fragment arguments, loading it from the
 * server page by page. initView binds the views, registers pull-down and pull-up handlers,
 * attaches an AuctionListAdapter with the same type and requests page 1. newDownLoadDataFromServer
 * posts the type and page, then either replaces or appends the adapter's data depending on
 * isFromEnd. page is shared state that the handlers set before each request.
 */
package com.melravel.melravel.ui.activity.auction;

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
import com.melravel.melravel.bean.AuctionIndexBean;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;
import java.util.List;

public class AuctionListFragment extends BaseFragment {
    @Bind(R.id.auction_lv)
    PullToRefreshListView auction_lv;//拍卖刷新列表
    @Bind(R.id.no_data_iv)
    ImageView no_data_iv;//空页面
    private String state;//类型
    public List<AuctionIndexBean.DataBean> dataBeanList = new ArrayList<>();//数据拍卖集合
    private AuctionListAdapter auctionListAdapter;
    private int page;
    private HttpUtils httpUtils;
    /*碎片获取传值*/
    public static AuctionListFragment getFragment(String type) {
        Bundle bundle = new Bundle();
        AuctionListFragment fragment = new AuctionListFragment();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this,view);
        // getArguments is non-null here only for instances built by getFragment.
        state = getArguments().getString("type");
        auction_lv.setMode(PullToRefreshBase.Mode.BOTH);
        //设置下拉刷新，上拉加载
        auction_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            //下拉刷新
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Resetting page before the request makes the server return the first page and
                // makes the result replace the list.
                page=1;
                newDownLoadDataFromServer(false);
            }
            //上拉加载
            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page stays advanced after a reply; a failed request steps it back.
                page++;
                newDownLoadDataFromServer(true);
            }
        });
        // The adapter is created once; later responses only change its data.
        auctionListAdapter = new AuctionListAdapter(getActivity(), state);
        auction_lv.setAdapter(auctionListAdapter);
        httpUtils = AppAplication.getHttpUtils();//网络请求
        // The first load asks for page 1 in replace mode.
        page=1;
        //联网请求
        newDownLoadDataFromServer(false);
    }
    @Override
    public int getResId() {
        return R.layout.fragment_auction_list;
    }
//联网请求
    public void newDownLoadDataFromServer(final boolean isFromEnd) {
        //网络请求参数
        RequestParams parm=new RequestParams();
        parm.addBodyParameter("type",state);//类型
        parm.addBodyParameter("page",page+"");//页码
        Log.i("xym",state+"_##__"+page);
        //数据请求
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.auction.example/beta//Activity/Auction/index", parm, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> body) {
                //解析json数据
                AuctionIndexBean auctionIndexBean = new Gson().fromJson(body.result, AuctionIndexBean.class);
                Log.i("xym",body.result);
                // Holds only this response's page, not an accumulated list.
                dataBeanList = auctionIndexBean.getData();
                auction_lv.setVisibility(View.VISIBLE);//列表展示
                no_data_iv.setVisibility(View.GONE);//默认图隐藏
                // A pull-up appends the rows even when there are none, after a toast saying there
                // is no more data.
                if (isFromEnd){
                    if (dataBeanList.size()==0){
                        ToastMsg.getCorToast(getContext(),"没有更多数据了");
                    }
                    auctionListAdapter.addData(dataBeanList);//添加数据
                }else {
                    //正常状态
                    if (dataBeanList.size()>0){
                        // The adapter now holds this list object, so a later addData appends into
                        // it.
                        auctionListAdapter.refreshData(dataBeanList);//刷新数据
                    }//缺省的页面
                    else {
                        // An empty first page swaps the list for the empty-state image; the
                        // adapter keeps whatever rows it had.
                        auction_lv.setVisibility(View.GONE);
                        no_data_iv.setVisibility(View.VISIBLE);
                    }
                }
                // Ends the pull indicator in both modes.
                auction_lv.onRefreshComplete();//刷新提示 停止刷新
            }
            @Override
            public void onFailure(HttpException error, String msg) {
                // Undoes the pull-up's increment so the next pull-up asks for the same page again;
                // for example, if page 3 fails, page drops back to 2 and the retry sends 3.
                if (isFromEnd) {
                    page--;
                }
                auction_lv.onRefreshComplete();//刷新提示 停止刷新
            }
        });
    }


}
