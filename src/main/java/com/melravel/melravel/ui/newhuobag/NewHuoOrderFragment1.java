/*
 * Shows a paged list of status "0" orders for the shop whose id is read from a stored SHOPINFO
 * record. The list is shown in a pull-to-refresh list. Pulling down reloads page 1 and replaces
 * the list, while pulling up requests the next page and appends it. A failed page request rolls
 * the page counter back. Tapping a row's change-price control opens a dialog that limits the input
 * to two decimals and compares the whole-number parts of the new and old amounts. The change is
 * submitted only if the new amount is within half the old one and within 20000, and a successful
 * submit updates that row in place. The fragment registers with EventBus in onCreate and
 * unregisters in onDestroy, and a sticky HuoChangMoneyEvent whose time end is "over" redraws the
 * list.
 */
package com.melravel.melravel.ui.newhuobag;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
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
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewHuoPetOrderListBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.ui.adapter.NewHuoOrderListAdapter1;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.ui.myevents.HuoChangMoneyEvent;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHuoOrderFragment1 extends BaseFragment {


    /**
     * Order list endpoint; getData posts shop_id, status and page to it.
     */
    private String order1 = "https://api.shop.example/beta//Shops/petOrders";
    /**
     * Price-change endpoint; ssubmitChange posts shop_id, orders_id, origin_price and new_price to
     * it.
     */
    private String CHANGEPRICE = "https://api.shop.example/beta//Shops/petOrdersEditPrice";
    private HttpUtils httpUtils;
    @Bind(R.id.list_orderf)
    PullToRefreshListView listOrderf;
    /**
     * Sent as the status parameter on every list request from this fragment.
     */
    private String status = "0";
    private NewHuoOrderListAdapter1 huoOrderListAdapter1;
    @Bind(R.id.iv_nodata)
    ImageView ivNodata;
    /**
     * Rows shown by the list. A top refresh replaces this reference with the response data, and
     * appends go into whatever list the current adapter was built with.
     */
    private List<NewHuoPetOrderListBean.DataBean> orderList1 = new ArrayList<>();
    private NewHuoPetOrderListBean newHuoPetOrderListBean;
    /**
     * Page number, starting at 1. It is reset to 1 on every reload, incremented before a pull-up
     * request, and decremented again if that request fails.
     */
    private int page = 1;
    private NewMasterInfoBean.DataBean masterInfoBean;
    private String shopId;
    private Dialog dialog;
    /**
     * Trimmed text from the price dialog. It is stored before validation so that ssubmitChange
     * sends the full decimal string, not the integer part used in the check.
     */
    private String priceNew = "";
    private String oldPrice = "";

    public static NewHuoOrderFragment1 newInstance() {
        Bundle args = new Bundle();
        NewHuoOrderFragment1 fragment = new NewHuoOrderFragment1();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
            shopId = masterInfoBean.getShopInfo().getSDSIID();
            page = 1;
            getData(true);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        page = 1;
        getData(true);
        listOrderf.setReleaseLabel("松开刷新数据");
        // BOTH enables pull-down (reload) and pull-up (next page) on the same list.
        listOrderf.setMode(PullToRefreshBase.Mode.BOTH);
        listOrderf.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request so that getData sends the new value;
                // onFailure undoes this.
                page++;
                getData(false);
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Because the subscription is sticky, the last posted HuoChangMoneyEvent is also delivered
     * right after registration. The adapter check covers events that arrive before the first list
     * load has finished.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(HuoChangMoneyEvent event) {
        if (event.getTimeEnd().equals("over") && huoOrderListAdapter1 != null) {
            huoOrderListAdapter1.notifyDataSetChanged();
        }

    }

    @Override
    protected void loadData(View view) {
        super.loadData(view);
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public int getResId() {
        return R.layout.n_huo_fragment_order1;
    }

    /**
     * Posts one list request for the current page. If istop is true, the response replaces the
     * list and builds a new adapter; if false, the response is appended to the existing list.
     */
    private void getData(final boolean istop) {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("status", status);
        params.addBodyParameter("page", "" + page);
        httpUtils.send(HttpRequest.HttpMethod.POST, order1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    // Only a "success" code is parsed into rows; any other code leaves the list
                    // untouched but still ends the refresh below.
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        newHuoPetOrderListBean = gson.fromJson(responseInfo.result, NewHuoPetOrderListBean.class);
                        if (istop == true) {
                            orderList1 = newHuoPetOrderListBean.getData();
                            Log.e("orderList1.size()", String.valueOf(orderList1.size()));
                            // A new adapter is created on every reload with the fresh list and the
                            // shared click listener.
                            huoOrderListAdapter1 = new NewHuoOrderListAdapter1(getContext(), orderList1, mListener);
                            listOrderf.setAdapter(huoOrderListAdapter1);
                            // The empty-state image is shown only when the first page has no rows.
                            if (orderList1.size() != 0) {
                                ivNodata.setVisibility(View.GONE);
                            } else
                                ivNodata.setVisibility(View.VISIBLE);
                        } else {
                            // If an appended page comes back empty, only the "no more data" toast
                            // is shown and the list is left as it was.
                            if (newHuoPetOrderListBean.getData().size() > 0) {
                                orderList1.addAll(newHuoPetOrderListBean.getData());
                                huoOrderListAdapter1.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after every response, including a non-success code or a JSON error, so the
                // pull indicator always stops.
                listOrderf.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                // Only append requests advanced the page, so only they roll it back; a reload
                // always stays at page 1.
                if (!istop) {
                    page--;
                }
                listOrderf.onRefreshComplete();
            }
        });
    }

    /**
     * The adapter calls this with the row position and the tapped view. Only the change-price view
     * is handled, and any other id is ignored.
     */
    private NewHuoOrderListAdapter1.MyClickListener mListener = new NewHuoOrderListAdapter1.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()) {
                case R.id.tv_changPrice:
                    showFinishDialog(position);
                    break;

            }
        }
    };

    /**
     * 改价对话框
     *
     * @param position 订单在列表中的位置
     */
    private void showFinishDialog(final int position) {
        // A new dialog is built on every tap, and the dialog field points at the latest one, so
        // ssubmitChange dismisses the one currently open.
        View view = View.inflate(getContext(), R.layout.n_huo_list_change_price_dialog, null);
        dialog = new Dialog(getContext(), R.style.dialog);
        TextView tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);

        final EditText et_newPrice = (EditText) view.findViewById(R.id.et_newPrice);


        dialog.setContentView(view);
        // An empty BitmapDrawable draws nothing, so the window behind the custom layout becomes
        // transparent.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        et_newPrice.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Cleans up the price as the user types. Calling setText runs this watcher again with
            // the corrected text, which then passes the checks.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    // This keeps at most two digits after the point. For example, "12.345" has the
                    // dot at index 2 and 3 digits after it, so it is cut to "12.34".
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_newPrice.setText(s);
                        et_newPrice.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_newPrice.setText(s);
                    et_newPrice.setSelection(2);
                }

                // A leading zero may only be followed by a point. For example, "05" is reset to
                // "0", while "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_newPrice.setText(s.subSequence(0, 1));
                        et_newPrice.setSelection(1);
                        return;
                    }
                }
            }

            public void afterTextChanged(Editable s) {
            }
        });

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();
            }
        });
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceNew = et_newPrice.getText().toString().trim();
                // The old amount comes from the tapped row, so position must still index the same
                // order in orderList1.
                oldPrice = orderList1.get(position).getODReAm();
                if (priceNew.equals("")) {
                    Toast.makeText(getContext(), "请填写新价格", Toast.LENGTH_SHORT).show();
                } else {
                    // Only the whole-number parts are compared. Text is cut at the last point, so
                    // "88.50" becomes "88" and a value without a point is used as is.
                    String oldpriceInt = oldPrice;
                    if (oldPrice.contains(".")) {
                        oldpriceInt = oldPrice.substring(0, oldPrice.lastIndexOf("."));
                    }
                    String priceNewInt = priceNew;
                    if (priceNew.contains(".")) {
                        priceNewInt = priceNew.substring(0, priceNew.lastIndexOf("."));
                    }
                    int priceNew;
                    int oldPrice;
                    try {
                        priceNew = Integer.parseInt(priceNewInt);
                        oldPrice = Integer.parseInt(oldpriceInt);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), "修改价格不得超过2万，上下浮动不得超过50%", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Integer division sets the allowed change: an old amount of 100 allows 50, so
                    // 149.99 (149, change 49) is submitted, while 151 (change 51) is rejected. The
                    // 20000 cap only matters when the old amount is above 40001.
                    int i = oldPrice / 2;
                    int change = Math.abs(priceNew - oldPrice);
                    if (change > i || change > 20000) {
                        Toast.makeText(getContext(), "修改价格不得超过2万，上下浮动不得超过50%", Toast.LENGTH_SHORT).show();
                    } else {
                        // The dialog stays open until the server replies.
                        ssubmitChange(position);
                    }

                }
            }
        });
    }


    /**
     * Submits the price change for the given row, using the decimal string stored in the priceNew
     * field; the int local of the same name in the click handler does not affect it.
     */
    private void ssubmitChange(final int position) {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("orders_id", orderList1.get(position).getODOrNu());
        params.addBodyParameter("origin_price", orderList1.get(position).getODReAm());
        params.addBodyParameter("new_price", priceNew);
        httpUtils.send(HttpRequest.HttpMethod.POST, CHANGEPRICE, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Toast.makeText(getContext(), "修改成功", Toast.LENGTH_SHORT).show();
                        // On success, the row's amount is updated locally and the list is redrawn,
                        // so no reload is needed to show the new price.
                        orderList1.get(position).setODReAm(priceNew);
                        huoOrderListAdapter1.notifyDataSetChanged();
                        dialog.dismiss();
                    } else {
                        dialog.dismiss();
                        Toast.makeText(getContext(), "修改失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }


}
