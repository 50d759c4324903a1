/*
 * Shows a two-column pull-to-refresh grid of pets for a given sid, fetched page by page, and lets
 * the user send one pet as a custom chat message to targetId. initView reads both arguments, binds
 * the views and starts the first load. Pulling down resets page to 1 and replaces the list, while
 * pulling up increments page and appends to it. The datas list and adapter change only in the
 * success callback of loadingShopList, which parses the JSON with Gson and switches between the
 * grid and the empty-state image. Tapping an item reveals its send bar, and a successful send
 * closes the host activity.
 */
package com.melravel.melravel.ui.fragment;

import android.os.Bundle;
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
import com.lidroid.xutils.http.RequestParams;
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

/**
 * 聊天时选择宠物并发送的界面，能展示全部宠物
 */
public class ChatChoosePetFragment extends BaseFragment {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.pullGrid)
    PullToRefreshGridView pullGrid;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;
    /**
     * Each request POSTs the form fields sid, reco and page to this address.
     */
    private String SHOPGETLIST = "https://api.shop-service.example/beta//Shop/GetList";//获取全部宠物列表
    private String sid;
    private ShopGetListBean shopGetListBean = new ShopGetListBean();
    /**
     * Backing list for the adapter. It is cleared and refilled on replace loads, extended on
     * append loads, and indexed by grid position when an item is clicked.
     */
    private ArrayList<ShopGetListBean.DataBean.PDListBean> datas = new ArrayList<ShopGetListBean.DataBean.PDListBean>();
    private ChatChoosePetAdapter adapter;
    /**
     * One-based page number sent with each request. Pull-down resets it to 1, pull-up raises it
     * before requesting, and a failed append lowers it again.
     */
    private int page = 1;
    /**
     * Send bar of the most recently tapped item, kept so it can be hidden when another item is
     * tapped.
     */
    private LinearLayout linearLayout;
    private LoadingUtil loadingDialog;
    private String targetId;


    /**
     * Both values go into the arguments Bundle, which initView reads back, so the fragment must be
     * created this way for getArguments() to be non-null.
     */
    public static ChatChoosePetFragment newInstance(String sid, String targetId) {
        Bundle bundle = new Bundle();
        ChatChoosePetFragment chatChoosePetFragment = new ChatChoosePetFragment();
        bundle.putString("sid", sid);
        bundle.putString("targetId", targetId);
        chatChoosePetFragment.setArguments(bundle);
        return chatChoosePetFragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        sid = getArguments().getString("sid");
        targetId = getArguments().getString("targetId");
        mytitlebar.setVisibility(View.GONE);
        loadingDialog = new LoadingUtil(getContext());
        pullGrid.setReleaseLabel("松开刷新萌宠");
        // BOTH enables pull-down and pull-up, which call the two listener methods below.
        pullGrid.setMode(PullToRefreshBase.Mode.BOTH);
        page = 1;
        pullGrid.getRefreshableView().setNumColumns(2);
        // The first load uses reco "0" with fromend false, so the result replaces the list and
        // builds the adapter.
        loadingShopList(sid, "0", false);
        pullGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                page = 1;
                loadingShopList(sid, "0", false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                // The page is raised before the request; if the request fails, onFailure lowers it
                // so the page is not skipped.
                page++;
                loadingShopList(sid, "0", true);//放在最后底部
            }
        });
        pullGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View item, final int position, long id) {
                // Hides the send bar of the previously tapped item before showing this one.
                if (linearLayout != null) {
                    if (linearLayout.getVisibility() == View.VISIBLE) {
                        linearLayout.setVisibility(View.GONE);
                    }
                }
                final ImageView send = (ImageView) item.findViewById(R.id.send_bt);
                final LinearLayout send_ll = (LinearLayout) item.findViewById(R.id.send_ll);
                linearLayout = send_ll;
                linearLayout.setVisibility(View.VISIBLE);
                // The stock value is read at tap time, and the click below compares it against
                // "0".
                final String sellType = datas.get(position).getPDStor();
                send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A stock of "0" means sold out and only shows a toast; any other value,
                        // for example "3", builds and sends the message.
                        if (!sellType.equals("0")) {
                            CustomMessage message = CustomMessage.obtain(datas.get(position).getPDCove(), datas.get(position).getPDTitl(), datas.get(position).getPDSePr(), datas.get(position).getPDPDID());
                            Log.i("xym", "pid" + datas.get(position).getPDPDID());
                            // The pet title is passed as both the push text and the push data of
                            // the private message to targetId.
                            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, message, datas.get(position).getPDTitl(), datas.get(position).getPDTitl(), new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {

                                }

                                @Override
                                public void onSuccess(Message message) {
                                    // The callback can arrive after the fragment has detached,
                                    // when getActivity() returns null.
                                    if (getActivity() != null) {
                                        getActivity().finish();
                                    }
                                    Log.e("message", "-----onSuccess--" + message.getSentStatus());
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {
                                    Log.e("message", "-----onError--" + errorCode);
                                }
                            });

                            // The pet id is stored with value "1" right after the send call,
                            // before its result is known.
                            LmSharedPreferencesUtils.setParam(getContext(), datas.get(position).getPDPDID(), "1");
                        } else {
                            ToastMsg.getCorToast(getContext(), "该宠物已售出");
                        }
                    }
                });
            }
        });
    }

    //加载自己全部列表
    public void loadingShopList(final String sid, final String reco, final boolean fromend) {
        // Both callbacks dismiss this dialog.
        loadingDialog.showDialog();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("sid", sid);
        params.addBodyParameter("reco", reco);
        params.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, SHOPGETLIST, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("xym", "店铺列表请求成功" + responseInfo.result);
                // After onDestroy, ButterKnife.unbind has nulled the views, so a late response
                // returns here before it touches them.
                if (pullGrid == null) {
                    return;
                }
                try {
                    shopGetListBean = new Gson().fromJson(responseInfo.result, ShopGetListBean.class);
                    if (shopGetListBean != null) {
                        if (fromend) {
                            // The append path treats a missing or empty data array as no more data
                            // and builds the adapter if no earlier replace load did.
                            if (shopGetListBean.getData() == null || shopGetListBean.getData().size() == 0 || shopGetListBean.getData().get(0).getPDList().size() == 0) {
                                ToastMsg.getCorToast(getContext(), "没有更多数据了");
                            } else {
                                // Only the first element of data is used. For example, a page that
                                // brings 6 pets onto 10 already shown leaves datas with 16
                                // entries.
                                datas.addAll(shopGetListBean.getData().get(0).getPDList());
                                if (adapter == null) {
                                    adapter = new ChatChoosePetAdapter(getContext(), datas);
                                    pullGrid.setAdapter(adapter);
                                }
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            if (datas != null) {
                                datas.clear();
                            }
                            // If data is present but its first PDList is empty, datas stays empty
                            // and the empty-state image is shown below.
                            if (shopGetListBean.getData() != null && shopGetListBean.getData().size() != 0) {
                                datas.addAll(shopGetListBean.getData().get(0).getPDList());
                            } else {
                                ToastMsg.getCorToast(getContext(), "没有可选择的宠物");
                            }
                            // A fresh adapter is set on every replace load, even when one already
                            // exists.
                            adapter = new ChatChoosePetAdapter(getContext(), datas);
                            pullGrid.setAdapter(adapter);
                            // An empty result, for example 0 pets, hides the grid and shows the
                            // empty-state image; otherwise the grid is shown.
                            if (datas.size() == 0) {
                                pullGrid.setVisibility(View.GONE);
                                zanwushuju.setVisibility(View.VISIBLE);
                            } else {
                                pullGrid.setVisibility(View.VISIBLE);
                                zanwushuju.setVisibility(View.GONE);
                            }
                        }
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    ToastMsg.getCorToast(getContext(), "服务器异常");
                }
                // Runs after both a successful parse and a JsonSyntaxException, so the dialog and
                // refresh indicator close either way.
                if (loadingDialog != null) {
                    loadingDialog.dissMiss();
                }
                // Ends the pull indicator so that another pull can start.
                pullGrid.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // page is rolled back after a failed pull-up, so the next pull-up requests the
                // same page again.
                if (fromend) {
                    page--;
                }
                loadingDialog.dissMiss();
                if (pullGrid != null) {
                    pullGrid.onRefreshComplete();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Nulls the bound views, which is why the response callbacks check pullGrid before
        // touching views.
        ButterKnife.unbind(this);
    }

    @Override
    public int getResId() {
        // This layout must contain mytitlebar, pullGrid and zanwushuju for the binding to succeed.
        return R.layout.n_meng_chong_more;
    }
}
