/*
 * Shows one shop's shared pet listings in a two-column pull-to-refresh grid and lets the user send
 * one of them into a private chat as a custom message. initView reads the shop id and chat target
 * from the arguments and loads page 1. A pull-down resets the page and replaces the list; a
 * pull-up moves to the next page and appends to it. Both paths go through loadingShopList, which
 * shares datas, adapter and page with the grid callbacks. Tapping a cell shows that cell's send
 * panel, and its button sends the item at that position; a successful send finishes the host
 * activity.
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
import com.melravel.melravel.bean.ShopShareListBean;
import com.melravel.melravel.rongyun.myopinion.ShareCustomMessage;
import com.melravel.melravel.ui.adapter.ChatChooseShareAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.ToastMsg;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;

public class ChatChooseShareFragment extends BaseFragment {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.pullGrid)
    PullToRefreshGridView pullGrid;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;
    /**
     * sid is sent to the server as shop_id; targetId is the private conversation that receives the
     * shared item.
     */
    private String sid;
    private String targetId;
    /**
     * The list that every adapter is built over. It is cleared and refilled on a replacing load
     * and appended on a pull-up, and tapped grid positions index into it.
     */
    private ArrayList<ShopShareListBean.DataBean> datas = new ArrayList<>();
    private ShopShareListBean shopShareListBean = new ShopShareListBean();
    /**
     * 1-based page number sent with each request. It is raised before a pull-up request and
     * lowered again if that request fails.
     */
    private int page = 1;
    private String ShopsShareList = "https://api.petshop.example/beta//Shops/shareList";
    private LoadingUtil loadingDialog;
    private ChatChooseShareAdapter adapter;
    /**
     * Send panel of the most recently tapped cell, kept so the next tap can hide it and tapping
     * shows at most one panel at a time.
     */
    private LinearLayout linearLayout;

    /**
     * Stores both ids under the keys "sid" and "targetId", which initView reads back.
     */
    public static ChatChooseShareFragment newInstance(String sid, String targetId) {
        Bundle args = new Bundle();
        ChatChooseShareFragment fragment = new ChatChooseShareFragment();
        args.putString("sid", sid);
        args.putString("targetId", targetId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // The arguments are set in newInstance, so creating the fragment any other way leaves
        // getArguments() null here.
        sid = getArguments().getString("sid");
        targetId = getArguments().getString("targetId");
        mytitlebar.setVisibility(View.GONE);
        //声明正在加载的对话框
        loadingDialog = new LoadingUtil(getContext());

        pullGrid.setReleaseLabel("松开刷新萌宠");
        // BOTH turns on pull-down and pull-up, which map to the two methods of the listener below.
        pullGrid.setMode(PullToRefreshBase.Mode.BOTH);
        //从第一页开始加载
        page = 1;
        //网格两列
        pullGrid.getRefreshableView().setNumColumns(2);
        // The non-appending load creates the adapter; later appending loads notify it, or create it if none exists yet.
        loadingShopList(false);
        //刷新时触动事件
        pullGrid.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
                //刷新
                //初始化页数
                page = 1;
                loadingShopList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
                //加载
                page++;
                loadingShopList(true);
            }
        });


        pullGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, final View view, final int position, long id) {
                // The earlier panel is hidden before the newly tapped cell's panel is shown.
                if (linearLayout != null) {
                    if (linearLayout.getVisibility() == View.VISIBLE) {
                        linearLayout.setVisibility(View.GONE);
                    }
                }

                // send_bt and send_ll are looked up in the tapped cell's own view, so the
                // adapter's item layout must contain both ids.
                final ImageView sendButton = (ImageView) view.findViewById(R.id.send_bt);
                final LinearLayout sendLayout = (LinearLayout) view.findViewById(R.id.send_ll);
                linearLayout = sendLayout;
                sendLayout.setVisibility(View.VISIBLE);
                // Each tap installs a new listener on that cell's button, replacing any earlier
                // one and capturing this tap's position.
                sendButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if ("1".equals("0")) {
                            ToastMsg.getCorToast(getContext(), "该宠物已售出");
                        } else {
                            // The message carries the item's images, name, day price, total price
                            // and id. It reads datas at the captured position, so the list must
                            // still hold that item when the button is pressed.
                            ShareCustomMessage message = ShareCustomMessage.obtain(datas.get(position).getImages(), datas.get(position).getName(), datas.get(position).getPrice_day(), datas.get(position).getPrice_total(), datas.get(position).getId());
                            Log.i("xym", "pid" + datas.get(position).getId());
                            // The item name is passed for both string arguments that follow the
                            // message content.
                            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, targetId, message,
                                    datas.get(position).getName(), datas.get(position).getName(), new IRongCallback.ISendMessageCallback() {
                                        @Override
                                        public void onAttached(Message message) {
                                        }

                                        @Override
                                        public void onSuccess(Message message) {
                                            // The fragment may be detached by the time the send
                                            // completes, so the host activity is finished only if
                                            // it is still attached.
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
                        }

                    }
                });



            }
        });

    }

    /**
     * 加载店铺信息的列表内容
     */
    public void loadingShopList(boolean isFromend) {
        //自定义加载dialog
        loadingDialog.showDialog();
        // isFromend true appends the response to datas (pull-up); false clears datas and builds a
        // new adapter (first load and pull-down).
        loadingDialog.showDialog();
        HttpUtils httpuitls = AppAplication.getHttpUtils();
        // The request body carries shop_id, a fixed type of "1", and the current page.
        RequestParams params = new RequestParams();
        //店铺id
        params.addBodyParameter("shop_id", sid);
        //类型
        params.addBodyParameter("type", "1");
        //当前页码
        params.addBodyParameter("page", page + "");

        httpuitls.send(HttpRequest.HttpMethod.POST, ShopsShareList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("123", "店铺列表请求成功" + responseInfo.result);
                // pullGrid is null once ButterKnife has unbound the fragment, so a response that
                // arrives after onDestroy leaves the views alone.
                if (pullGrid == null) {
                    return;
                }
                try {
                    // A malformed body throws JsonSyntaxException, which the catch below handles.
                    // Gson returns null for an empty body, and the null check then skips the list
                    // update.
                    shopShareListBean = new Gson().fromJson(responseInfo.result, ShopShareListBean.class);
                    if (shopShareListBean != null) {
                        if (isFromend) {
                            // On a pull-up, an empty page only shows a toast and leaves datas and
                            // the grid unchanged.
                            if (shopShareListBean.getData().size() == 0) {
                                ToastMsg.getCorToast(getContext(), "没有更多数据了");
                            } else {
                                datas.addAll(shopShareListBean.getData());
                                if (adapter == null) {
                                    adapter = new ChatChooseShareAdapter(getContext(), datas);
                                    pullGrid.setAdapter(adapter);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } else {
                            if (datas != null) {
                                datas.clear();
                            }
                            datas.addAll(shopShareListBean.getData());
                            // A replacing load always builds a fresh adapter over the same datas
                            // list.
                            adapter = new ChatChooseShareAdapter(getContext(), datas);
                            pullGrid.setAdapter(adapter);
                            // If page 1 comes back with 0 items, the grid is hidden and the
                            // zanwushuju image is shown; one or more items reverse that.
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
                // This runs after both a parse and a caught parse error, so the dialog and the
                // refresh indicator always stop on a response while the views are bound.
                if (loadingDialog != null) {
                    loadingDialog.dissMiss();
                }
                pullGrid.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On network failure the list is left untouched and a failed pull-up gives back its
                // page; the dialog and the refresh indicator are reset.
                if (isFromend) {
                    // For example, if a pull-up for page 3 fails, page goes back to 2, so the next
                    // pull-up asks for page 3 again.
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
    public void onDestroy() {
        super.onDestroy();
        // Unbinding here nulls the bound fields, which the response callbacks check before using
        // pullGrid.
        ButterKnife.unbind(this);
    }


    @Override
    public int getResId() {
        // Layout id for this fragment; it must contain mytitlebar, pullGrid and zanwushuju,
        // because the binder treats all three as required.
        return R.layout.n_meng_chong_more;
    }
}
