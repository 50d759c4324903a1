/*
 * Shows a two-column pull-to-refresh grid of a shop's pets, loaded page by page from a server, and
 * lets the user send one pet as a custom chat message to another user. initView reads the shop id
 * and chat target from the intent, loads page 1, and hooks pull-down (go back to page 1 and
 * replace the list) and pull-up (go to the next page and append). loadingShopList posts the
 * current page number and fills the shared datas list that the adapter displays. page is shared
 * state that failed or empty appends roll back. Tapping a cell reveals its send button; sending
 * records the pet id in shared preferences and closes the screen once delivery succeeds.
 */
package com.melravel.melravel.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.ShopGetListBean;
import com.melravel.melravel.rongyun.myopinion.CustomMessage;
import com.melravel.melravel.ui.adapter.ChatChoosePetAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LmSharedPreferencesUtils;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.ToastMsg;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class ChatChoosePetActivity extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    private LoadingUtil loadingDialog;
    @Bind(R.id.pullGrid)
    PullToRefreshGridView pullGrid;
    private ChatChoosePetAdapter adapter;
    /**
     * Send area of the cell tapped last, kept so the next tap can hide it and only one cell shows
     * its send button at a time.
     */
    private LinearLayout linearLayout;
    private  String targetId;

    private String SHOPGETLIST = "https://api.shopapp.example/beta//Shop/GetList";
    private ShopGetListBean shopGetListBean = new ShopGetListBean();
    /**
     * List handed to every adapter this screen creates. It is cleared and refilled in place on
     * refresh and appended to on load-more, so the grid always reflects this one list.
     */
    private ArrayList<ShopGetListBean.DataBean.PDListBean> datas = new ArrayList<>();
    /**
     * 1-based page number sent to the server. It is raised before a pull-up load and lowered again
     * if that load fails, returns no pets or cannot be parsed, so it always names the last page
     * actually shown.
     */
    private int page = 1;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        mytitlebar.getTextMid().setText("我的店铺");
        // Final so the refresh listeners below can reuse the same shop id on every reload.
        final String sid = getIntent().getStringExtra("sid");
        targetId = getIntent().getStringExtra("targetId");
        loadingDialog = new LoadingUtil(this);
        pullGrid.setReleaseLabel("松开刷新萌宠");
        // BOTH enables pull-down for refresh and pull-up for loading the next page; the listener
        // below tells the two apart.
        pullGrid.setMode(PullToRefreshBase.Mode.BOTH);

        //退出
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        page=1;
        pullGrid.getRefreshableView().setNumColumns(2);
        // First load replaces the list (isFromend false) with page 1, using "0" as the reco value,
        // as every load here does.
        loadingShopList(sid, "0", false);
        pullGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                page=1;
                loadingShopList(sid, "0", false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // Raised before the request so it asks for the next page. For example, after page
                // 1 is shown, pulling up requests page 2; if page 2 is empty, page drops back to
                // 1.
                page++;
                loadingShopList(sid, "0", true);
            }
        });
        pullGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Hides the previously opened send area before showing the one in the tapped cell.
                if (linearLayout!=null&&linearLayout.getVisibility()==View.VISIBLE){
                    linearLayout.setVisibility(View.GONE);
                }
                ImageView sendBt = (ImageView) view.findViewById(R.id.send_bt);
                linearLayout=(LinearLayout) view.findViewById(R.id.send_ll);
                linearLayout.setVisibility(View.VISIBLE);
               // Read once per tap and captured by the send listener. A value of "0" is treated as
               // sold.
               final String sellType = datas.get(position).getPDStor();
                sendBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!sellType.equals("0")){
                            // The message carries the tapped pet's cover, title, sale price and
                            // product id.
                            CustomMessage customMessage = CustomMessage.obtain( datas.get(position).getPDCove(), datas.get(position).getPDTitl(), datas.get(position).getPDSePr(),datas.get(position).getPDPDID());
                            Log.i("xym","pid"+ datas.get(position).getPDPDID());
                            // Sent as a private conversation to targetId; the pet title fills both
                            // push-text arguments.
                            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, customMessage, datas.get(position).getPDTitl(), datas.get(position).getPDTitl(), new IRongCallback.ISendMessageCallback() {

                                @Override
                                public void onAttached(Message message) {
                                    //消息成功存到本地数据库的回调
                                }
                                @Override
                                public void onSuccess(Message message) {
                                    //消息发送成功的回调
                                    finish();
                                    Log.e("message", "-----onSuccess--" + message.getSentStatus());
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    //消息发送失败的回调
                                    Log.e("message", "-----onError--" + errorCode);
                                }
                            });
                            // Runs right after the send call, without waiting for its callback, so
                            // the pet id is stored as "1" whether or not delivery later succeeds.
                            LmSharedPreferencesUtils.setParam(ChatChoosePetActivity.this, datas.get(position).getPDPDID(), "1");

                        }else {
                            ToastMsg.getCorToast(ChatChoosePetActivity.this,"该宠物已售出");
                        }
                    }
                });
            }
        });


    }

    /**
     * Posts sid, reco and the page field to the shop list endpoint. Callers set page before
     * calling, because the request reads the field rather than taking it as a parameter. With
     * isFromend true the returned pets are appended; otherwise they replace the list.
     */
    public void loadingShopList(String sid, String reco, final boolean isFromend) {

        // Shown for every load. It is dismissed at the end of the success path and in onFailure,
        // except when the views are already gone.
        loadingDialog.showDialog();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        com.lidroid.xutils.http.RequestParams params = new com.lidroid.xutils.http.RequestParams();

        params.addBodyParameter("sid", sid);
        params.addBodyParameter("reco", reco);
        params.addBodyParameter("page", page + "");

        httpUtils.send(HttpRequest.HttpMethod.POST, SHOPGETLIST, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("xym", "店铺列表请求成功" + responseInfo.result);
                // pullGrid becomes null after unbind in onDestroy, so a response that arrives
                // after the screen closes is dropped before any view is touched.
                if (pullGrid == null) {
                    return;
                }
                try {
                    shopGetListBean = new Gson().fromJson(responseInfo.result, ShopGetListBean.class);
                    if (shopGetListBean != null) {
                        if (isFromend) {
                            // Only the first element of data is read. A missing data array or an
                            // empty PDList means no more pets; page goes back to the last loaded page.
                            if (shopGetListBean.getData() == null || shopGetListBean.getData().size() == 0
                                    || shopGetListBean.getData().get(0).getPDList().size() == 0) {
                                page--;
                                ToastMsg.getCorToast(ChatChoosePetActivity.this, "没有更多数据了");
                            } else {
                                datas.addAll(shopGetListBean.getData().get(0).getPDList());
                                // The first successful append creates the adapter if no refresh
                                // has done so yet; later appends only notify it.
                                if (adapter == null) {
                                    adapter = new ChatChoosePetAdapter(ChatChoosePetActivity.this, datas);
                                    pullGrid.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            if (datas!=null){
                                datas.clear();
                            }
                            // As with appends, only the first element of data is used. An empty or
                            // missing data array leaves the list empty and shows a toast.
                            if (shopGetListBean.getData() != null && shopGetListBean.getData().size() != 0){
                                datas.addAll(shopGetListBean.getData().get(0).getPDList());
                            }else {
                                ToastMsg.getCorToast(ChatChoosePetActivity.this, "没有可选择的宠物");
                            }
                            // A new adapter is made on every refresh, but always over the same
                            // datas list.
                            adapter = new ChatChoosePetAdapter(ChatChoosePetActivity.this, datas);
                            pullGrid.setAdapter(adapter);
                            // With no pets the grid is hidden rather than shown empty.
                            if (datas.size()==0){
                                pullGrid.setVisibility(View.GONE);
                            }else {
                                pullGrid.setVisibility(View.VISIBLE);

                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    // A parse failure on an append rolls page back like an empty result; a failed
                    // refresh keeps page at 1.
                    if (isFromend) {
                        page--;
                    }
                    ToastMsg.getCorToast(ChatChoosePetActivity.this, "服务器异常");
                }
                if (loadingDialog != null) {
                    loadingDialog.dissMiss();
                }
                // Ends the pull indicator whichever branch ran above.
                pullGrid.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Rolled back before the null check, so page stays consistent even when the screen
                // has already been destroyed.
                if (isFromend) {
                    page--;
                }
                if (pullGrid == null) {
                    return;
                }
                loadingDialog.dissMiss();
                pullGrid.onRefreshComplete();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound fields, which the network callbacks above check before touching views.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n_meng_chong_more;
    }
}
