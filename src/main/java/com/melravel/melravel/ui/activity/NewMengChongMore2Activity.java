/*
 * Shows a paged grid of pets for the species id passed in the launching intent. initView builds
 * the adapter on an empty list and requests page 1. Pulling down requests page 1 again and hands
 * the reply to the adapter's refreshData; pulling up requests the next page and hands it to
 * addData. Both paths go through newDownLoadDataFromServer, which shares the page counter with the
 * refresh listener and uses its isFromEnd flag to choose between the two adapter calls.
 */
package com.melravel.melravel.ui.activity;

import android.util.Log;
import android.view.View;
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
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.ui.adapter.NewMengChongMore2Adapter;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;
import java.util.List;

public class NewMengChongMore2Activity extends BaseActivity {


    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.pullGrid)
    PullToRefreshGridView pullGrid;

    private NewMengChongMore2Adapter adapter;
    private LoadingUtil loadingDialog;
    private String name;
    private String classId;
    private String MENGCHONG="https://api.shop.example/beta//Home/getPetList";
    private HttpUtils httpUtils;
    /**
     * Starts as the empty list the adapter is built with, then is replaced by each reply's page,
     * so after a load it holds only the latest page, not every item shown.
     */
    private List<NewMelraVelListBean.DataBean> alllists=new ArrayList<>();
    /**
     * One-based page number sent with the next request.
     */
    private int page=1;
    public NewMelraVelListBean newMelravelList;
    private String NEWTAOPET="https://api.shop.example/beta//Store/Pet/GetList2";
    /**
     * Fixed coordinates sent as lng and lat with every request; nothing here changes them.
     */
    double longitude=121.784729;
     double latitude=31.002312;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);

        loadingDialog=new LoadingUtil(this);
        name = getIntent().getStringExtra("name");
        classId = getIntent().getStringExtra("classId");
        mytitlebar.getTextMid().setText(name);
        pullGrid.setReleaseLabel("松开刷新更多最新萌宠");
        pullGrid.setMode(PullToRefreshBase.Mode.BOTH);

        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Loads with isFromEnd false, so the first page goes to refreshData.
        page=1;
        //添加数据
        adapter = new NewMengChongMore2Adapter(this,alllists);
        pullGrid.setAdapter(adapter);
        newDownLoadDataFromServer(false);

        //下拉刷新第一页，上拉加载下一页
        pullGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                page=1;
                newDownLoadDataFromServer(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page number advances before the request. It stays advanced when the
                // request returns no items, and is stepped back when the request fails.
                page++;
                newDownLoadDataFromServer(true);
            }
        });

    }



    /**
     * isFromEnd true means the caller has already advanced page and the reply goes to addData;
     * false means the reply goes to refreshData and a failure leaves page untouched.
     */
    public void newDownLoadDataFromServer(final boolean isFromEnd) {
        //按种类分页获取宠物列表
        loadingDialog.showDialog();
        httpUtils= AppAplication.getHttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("price","");
        params.addBodyParameter("species",classId);
        // Numbers are sent as decimal strings, for example page 3 as "3" and the longitude as
        // "121.784729".
        params.addBodyParameter("page",page+"");
        params.addBodyParameter("lng",longitude+"");
        params.addBodyParameter("lat",latitude+"");
        params.addBodyParameter("search","");
        params.addBodyParameter("uid","0");
        params.addBodyParameter("ios_version","2.4.0");

        httpUtils.send(HttpRequest.HttpMethod.POST, NEWTAOPET, params, new RequestCallBack<String>() {
            @Override
            public void onFailure(HttpException e, String s) {
                // Example: after page 2, a pull-up makes page 3; if that request fails, page
                // returns to 2, so the next pull-up asks for 3 again.
                if (isFromEnd) {
                    page--;
                }
                // pullGrid is null once onDestroy has unbound the views, so the refresh animation
                // is ended only while the screen exists.
                if (pullGrid != null) {
                    pullGrid.onRefreshComplete();
                }
                loadingDialog.dissMiss();
            }
            @Override
            public void onSuccess(ResponseInfo<String> info) {
                loadingDialog.dissMiss();
                newMelravelList = new Gson().fromJson(info.result, NewMelraVelListBean.class);
                Log.e("result",info.result);
                alllists  = newMelravelList.getData();
                if(isFromEnd){
                    // The toast appears only when an appended page is empty; an empty first page
                    // reaches refreshData with no message.
                    if (newMelravelList.getData().size()==0){
                        ToastMsg.getCorToast(NewMengChongMore2Activity.this,"没有更多数据了");
                    }
                    adapter.addData(alllists);
                }else{
                    adapter.refreshData(alllists);
                }
                if (pullGrid != null) {
                    pullGrid.onRefreshComplete();
                }
            }
        });
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls pullGrid, which both callbacks check before ending the refresh.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n_meng_chong_more;
    }
}
