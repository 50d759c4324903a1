/*
 * Shows a shop's pet orders in a pull-to-refresh list and lets the shop act on each order: change
 * its price, ship it, refund it, or ask for customer service. initView reads the shop id from
 * stored shop info, loads page 1 either directly or through the sticky PetStatusEvent, and
 * prefetches the shipping-company list; pulls then reload page 1 or append the next page through
 * getData. Row taps reach mListener, which picks a dialog or action from the order's service
 * state, order status and delivery type; each dialog posts to an endpoint, and every success
 * except a price change reloads page 1. A PetStatusEvent carrying a filter label sets the status
 * sent with every list request. State shared across these paths lives in fields: status and page
 * for the list, orderList1 and its adapter for the rows, dialog for the open dialog, and massage,
 * priceNew, reason, WuCode and WuName for dialog input.
 */
package com.melravel.melravel.ui.lmstore;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.melravel.melravel.bean.LmOrderStatusBean;
import com.melravel.melravel.bean.NewHuoPetOrderListBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.NewWuLiuListCompanyBean;
import com.melravel.melravel.ui.activity.LmStoreOrderDetailActivity;
import com.melravel.melravel.ui.activity.NewHuoWuLiuActivity;
import com.melravel.melravel.ui.adapter.LmPetOrderAdapter;
import com.melravel.melravel.ui.adapter.NewHuoOrderListAdapter1;
import com.melravel.melravel.ui.adapter.NewWuLiuListCompanyAdapter;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.ui.myevents.PetStatusEvent;
import com.melravel.melravel.ui.popupwindow.LmPetOrderSelectPop;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宠物订单
 */

public class PetOrderFragment extends BaseFragment {


    /**
     * Pull-to-refresh list of orders; initView sets Mode.BOTH so it serves both pull-down reload
     * and pull-up paging.
     */
    @Bind(R.id.lv_list)
    PullToRefreshListView listOrderf;
    /**
     * Opens the status-filter popup when tapped.
     */
    @Bind(R.id.iv_orderSelect)
    ImageView iv_orderSelect;
    /**
     * Empty-state image, shown in place of the list when a refresh returns no orders.
     */
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;
    List<String> list = new ArrayList<>();
    //宠物订单
    private NewHuoPetOrderListBean newHuoPetOrderListBean;
    /**
     * Holds the most recently created dialog; every show method overwrites it, and every submit
     * callback dismisses whatever it holds when the response arrives, so only one dialog is
     * tracked at a time.
     */
    private Dialog dialog;
    /**
     * Reassigned from AppAplication.getHttpUtils() before every request rather than kept from the
     * first call.
     */
    private HttpUtils httpUtils;
    /**
     * Read from shared preferences in initView; only its shop id is used afterwards.
     */
    private NewMasterInfoBean.DataBean masterInfoBean;
    /**
     * Null until initView runs; onMessageEvent returns early while it is null, and every request
     * sends it as shop_id.
     */
    private String shopId;
    /**
     * Endpoint for the paged order list, posted with shop_id, status and page.
     */
    private String order1 = "https://api.shop.example/beta//Shops/petOrders";
    /**
     * Endpoint that takes the order number, the old amount and the new price.
     */
    private String CHANGEPRICE = "https://api.shop.example/beta//Shops/petOrdersEditPrice";
    /**
     * Order status filter sent with every list request; "-1" lists all orders, other values come
     * from the label mapping in onMessageEvent.
     */
    private String status = "-1";
    /**
     * Rows behind the adapter. A refresh replaces this reference with the list from the response
     * and builds a new adapter on it; a page append adds to it in place. Positions handed to
     * mListener index into it, so it must match what the adapter shows.
     */
    private List<NewHuoPetOrderListBean.DataBean> orderList1 = new ArrayList<>();
    /**
     * 1-based page of the most recent list request; pull-up increments it before the request, and
     * getData decrements it back when that page is empty or the request fails.
     */
    private int page = 1;
    /**
     * Customer-service reason typed in showKefuDialog and read by ssubmitFefu.
     */
    private String reason = "";
    /**
     * Endpoint that asks customer service to step into an order, posted with the typed reason.
     */
    private String KeFu = "https://api.shop.example/beta//Shops/petOrdersInvolve";
    /**
     * Refund endpoint, used both for the full refund and for the zero-amount negotiated handling.
     */
    private String tui = "https://api.shop.example/beta//Shops/petOrdersRefund";
    /**
     * New price typed in showChangePrice; sent by ssubmitChangePrice and written into the row when
     * the server accepts it.
     */
    private String priceNew = "";
    private String oldPrice = "";

    //发货信息
    private String massage = "";
    //运
    private String yun = "https://api.shop.example/beta//Shops/petOrdersDist";
    //查询物流
    private String wuLiu = "https://api.shop.example/beta//Shops/petOrdersExpressCompany";
    /**
     * Adapter over orderList1; it starts null, is replaced on every refresh, and is used by page
     * appends and price changes to redraw rows.
     */
    private LmPetOrderAdapter huoOrderListAdapter1;
    /**
     * Shipping companies from getYun2; empty until that response arrives, and replaced rather than
     * filled when it does.
     */
    private List<NewWuLiuListCompanyBean.DataBean> wuliuList = new ArrayList<>();
    /**
     * Visibility toggle for the company list in wuLiuYun: true means the next tap on the header
     * shows the list, false means it hides it.
     */
    private boolean isyun2 = true;
    /**
     * Code and name of the company picked in wuLiuYun; neither is cleared when a dialog closes.
     */
    private String WuCode = "";
    private String WuName = "";
    /**
     * Filter entries handed to the popup; type 0 marks the selected entry and 100 every other one,
     * as setOrderStatus keeps it.
     */
    private List<LmOrderStatusBean> LmOrderStatusBeanlist = new ArrayList<>();

    /**
     * Creates the fragment with an empty arguments bundle; this class reads none of its arguments.
     */
    public static PetOrderFragment newInstance() {
        Bundle args = new Bundle();
        PetOrderFragment fragment = new PetOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.lm_store_pet_order_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy; registering this early means a sticky
        // PetStatusEvent is delivered while shopId is still null.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Fills the @Bind fields; every later step in this method uses those views, so this must
        // run first.
        ButterKnife.bind(this, rootView);

        // Rebuilds the six filter entries each time the view is created: all orders starts
        // selected (type 0), while awaiting payment, awaiting shipment, shipped, after-sale and
        // completed start unselected (type 100).
        LmOrderStatusBeanlist.clear();
        LmOrderStatusBean bean1 = new LmOrderStatusBean();
        bean1.setTag("全部订单");
        bean1.setType(0);
        LmOrderStatusBeanlist.add(bean1);

        LmOrderStatusBean bean2 = new LmOrderStatusBean();
        bean2.setTag("待付款");
        bean2.setType(100);
        LmOrderStatusBeanlist.add(bean2);

        LmOrderStatusBean bean3 = new LmOrderStatusBean();
        bean3.setTag("待发货");
        bean3.setType(100);
        LmOrderStatusBeanlist.add(bean3);

        LmOrderStatusBean bean4 = new LmOrderStatusBean();
        bean4.setTag("已发货");
        bean4.setType(100);
        LmOrderStatusBeanlist.add(bean4);

        LmOrderStatusBean bean5 = new LmOrderStatusBean();
        bean5.setTag("售后中");
        bean5.setType(100);
        LmOrderStatusBeanlist.add(bean5);

        LmOrderStatusBean bean6 = new LmOrderStatusBean();
        bean6.setTag("已完成");
        bean6.setType(100);
        LmOrderStatusBeanlist.add(bean6);


        iv_orderSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new popup is built on each tap over this same entry list, so it always
                // receives the types setOrderStatus last wrote.
                LmPetOrderSelectPop lmPetOrderSelectPop = new LmPetOrderSelectPop((Activity) getContext(), LmOrderStatusBeanlist);
                lmPetOrderSelectPop.showPopupWindow();
            }
        });

        // shopId must be set before the sticky event is replayed below, because onMessageEvent
        // does nothing while it is null.
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();

        // Resets to the first page of all orders. A sticky event then replaces status with its own
        // filter and loads; with no sticky event, the all-orders list is loaded here.
        page = 1;
        status = "-1";
        PetStatusEvent stickyEvent = EventBus.getDefault().getStickyEvent(PetStatusEvent.class);
        if (stickyEvent != null) {
            onMessageEvent(stickyEvent);
        } else {
            getData(true);
        }

        listOrderf.setReleaseLabel("松开刷新数据");
        // BOTH enables pull-down to reload page 1 and pull-up to fetch the next page.
        listOrderf.setMode(PullToRefreshBase.Mode.BOTH);

        listOrderf.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page advances before the request, and getData steps it back when the page
                // comes back empty or the request fails, so the next pull asks for the same page
                // again. Example: page 2 is shown, a pull-up requests 3, and an empty result
                // returns page to 2.
                page = page + 1;
                getData(false);
            }
        });

        // Fetches shipping companies ahead of time for the wuLiuYun dialog, once per view
        // creation.
        getYun2();
    }

    /**
     * Posts shop_id, status and page, then applies the response: istop true replaces the rows with
     * the returned page, false appends them. Only a response whose code is "success" changes the
     * list; another code or unparsable JSON leaves it as it was.
     */
    private void getData(final boolean istop) {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("status", status);
        params.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, order1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The fragment may have been detached while the request was in flight; without a
                // context no adapter or toast can be built, so the response is dropped, and the
                // pull indicator is not completed on this path.
                if (getContext() == null) {
                    return;
                }
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        newHuoPetOrderListBean = gson.fromJson(responseInfo.result, NewHuoPetOrderListBean.class);
                        if (istop) {
                            // Takes the response's list object itself as the row list, so later
                            // appends grow the same list the new adapter was given.
                            orderList1 = newHuoPetOrderListBean.getData();
                            Log.e("orderList1.size()", String.valueOf(orderList1.size()));
                            // Both branches install a fresh adapter and differ only in which view
                            // is shown. Example: 0 orders hides the list and shows the empty-state
                            // image; 3 orders shows the list and hides the image.
                            if (orderList1.size() != 0) {
                                huoOrderListAdapter1 = new LmPetOrderAdapter(getContext(), orderList1, mListener);
                                listOrderf.setAdapter(huoOrderListAdapter1);
                                huoOrderListAdapter1.notifyDataSetChanged();
                                listOrderf.setVisibility(View.VISIBLE);
                                zanwushuju.setVisibility(View.GONE);
                            } else {
                                huoOrderListAdapter1 = new LmPetOrderAdapter(getContext(), orderList1, mListener);
                                listOrderf.setAdapter(huoOrderListAdapter1);
                                huoOrderListAdapter1.notifyDataSetChanged();
                                listOrderf.setVisibility(View.GONE);
                                zanwushuju.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (newHuoPetOrderListBean.getData().size() > 0) {
                                // Appends to the same list object that was passed to the adapter
                                // on the last refresh, then notifies it. An empty page shows a
                                // "no more data" toast and steps page back.
                                orderList1.addAll(newHuoPetOrderListBean.getData());
                                huoOrderListAdapter1.notifyDataSetChanged();
                            } else {
                                page = page - 1;
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Runs after both a parsed response and a JSONException, so the pull gesture
                // finishes once any response arrives while a context is present.
                listOrderf.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only a paging request moved page forward, so only that case is undone; this runs
                // before the context check and so applies even when the fragment is detached.
                if (!istop) {
                    page = page - 1;
                }
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                listOrderf.onRefreshComplete();
            }
        });
    }

    /**
     * Handles taps inside adapter rows: the row header opens the order detail, the negotiate and
     * customer-service buttons open their dialogs, and the main button acts on the order's state.
     * For the main button, service_state "1" goes straight to the refund confirmation; "0", "2"
     * and "3" share one mapping on ODStat; any other service state does nothing.
     */
    private NewHuoOrderListAdapter1.MyClickListener mListener = new NewHuoOrderListAdapter1.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()) {
                case R.id.rl_topPet:
                    Intent intent1 = new Intent(getContext(), LmStoreOrderDetailActivity.class);
                    // The detail screen receives the order number ODOrNu, the same id every
                    // request in this class sends as orders_id.
                    intent1.putExtra("orders_id", orderList1.get(position).getODOrNu());
                    startActivity(intent1);
                    break;
                case R.id.tv_talk:
                    showXieShang(position);
                    break;
                case R.id.tv_keFu:
                    showKefuDialog(position);
                    break;
                case R.id.tv_main:
                    switch (orderList1.get(position).getService_state()) {
                        case "0":
                            // ODStat "0" (awaiting payment) opens the price change, "1" (awaiting
                            // shipment) ships by dist_type, "2" (shipped) opens the logistics
                            // screen with order number and shop id, and "12" asks to confirm a
                            // refund; every other status, listed or not, does nothing.
                            switch (orderList1.get(position).getODStat()) {
                                case "0":
                                    //待付款
                                    showChangePrice(position);
                                    break;
                                case "1":
                                    //待发货
                                    switch (orderList1.get(position).getDist_type()) {
                                        // dist_type "1" (self-pickup) ships at once with no dialog
                                        // and the fixed pickup text as dist_data; "2" asks for a
                                        // company and tracking number; "3" and "4" ask for four
                                        // delivery fields. Any other type does nothing.
                                        case "1":
                                            //自提
                                            massage = "自提";
                                            ziTiYun(position);
                                            break;
                                        case "2":
                                            wuLiuYun(position);
                                            break;
                                        case "3":
                                            showYun3(position, orderList1.get(position).getDist_type());
                                            break;
                                        case "4":
                                            showYun3(position, orderList1.get(position).getDist_type());
                                            break;
                                    }
                                    break;
                                case "2":
                                    //已发货
                                    Intent intent = new Intent(getContext(), NewHuoWuLiuActivity.class);
                                    intent.putExtra("orders_id", orderList1.get(position).getODOrNu());
                                    intent.putExtra("shop_id", shopId);
                                    startActivity(intent);
                                    break;
                                case "3":
                                    break;
                                case "4":
                                    break;
                                case "5":
                                    break;
                                case "6":
                                    break;
                                case "7":
                                    break;
                                case "8":
                                    break;
                                case "9":
                                    break;
                                case "10":
                                    break;
                                case "11":
                                    break;
                                case "12":
                                    //确认退款
                                    showTuiKuan(position);
                                    break;
                                case "13":
                                    break;
                                case "14":
                                    break;
                                case "90":
                                    break;
                                case "97":
                                    break;
                            }
                            break;
                        case "1":
                            // Under this service state the order status is not consulted, and the
                            // main button always offers the full refund.
                            showTuiKuan(position);
                            break;
                        case "2":
                            // Same ODStat and dist_type mapping as service state "0".
                            switch (orderList1.get(position).getODStat()) {
                                case "0":
                                    //待付款
                                    showChangePrice(position);
                                    break;
                                case "1":
                                    //待发货
                                    switch (orderList1.get(position).getDist_type()) {
                                        case "1":
                                            //自提
                                            massage = "自提";
                                            ziTiYun(position);
                                            break;
                                        case "2":
                                            wuLiuYun(position);
                                            break;
                                        case "3":
                                            showYun3(position, orderList1.get(position).getDist_type());
                                            break;
                                        case "4":
                                            showYun3(position, orderList1.get(position).getDist_type());
                                            break;
                                    }
                                    break;
                                case "2":
                                    //已发货
                                    Intent intent = new Intent(getContext(), NewHuoWuLiuActivity.class);
                                    intent.putExtra("orders_id", orderList1.get(position).getODOrNu());
                                    intent.putExtra("shop_id", shopId);
                                    startActivity(intent);
                                    break;
                                case "3":
                                    break;
                                case "4":
                                    break;
                                case "5":
                                    break;
                                case "6":
                                    break;
                                case "7":
                                    break;
                                case "8":
                                    break;
                                case "9":
                                    break;
                                case "10":
                                    break;
                                case "11":
                                    break;
                                case "12":
                                    //确认退款
                                    showTuiKuan(position);
                                    break;
                                case "13":
                                    break;
                                case "14":
                                    break;
                                case "90":
                                    break;
                                case "97":
                                    break;
                            }
                            break;
                        case "3":
                            // Same ODStat and dist_type mapping as service state "0".
                            switch (orderList1.get(position).getODStat()) {
                                case "0":
                                    //待付款
                                    showChangePrice(position);
                                    break;
                                case "1":
                                    //待发货
                                    switch (orderList1.get(position).getDist_type()) {
                                        case "1":
                                            //自提
                                            massage = "自提";
                                            ziTiYun(position);
                                            break;
                                        case "2":
                                            wuLiuYun(position);
                                            break;
                                        case "3":
                                            showYun3(position, orderList1.get(position).getDist_type());
                                            break;
                                        case "4":
                                            showYun3(position, orderList1.get(position).getDist_type());
                                            break;
                                    }
                                    break;
                                case "2":
                                    //已发货
                                    Intent intent = new Intent(getContext(), NewHuoWuLiuActivity.class);
                                    intent.putExtra("orders_id", orderList1.get(position).getODOrNu());
                                    intent.putExtra("shop_id", shopId);
                                    startActivity(intent);
                                    break;
                                case "3":
                                    break;
                                case "4":
                                    break;
                                case "5":
                                    break;
                                case "6":
                                    break;
                                case "7":
                                    break;
                                case "8":
                                    break;
                                case "9":
                                    break;
                                case "10":
                                    break;
                                case "11":
                                    break;
                                case "12":
                                    //确认退款
                                    showTuiKuan(position);
                                    break;
                                case "13":
                                    break;
                                case "14":
                                    break;
                                case "90":
                                    break;
                                case "97":
                                    break;
                            }
                            break;
                    }
                    break;
            }
        }
    };

    //修改价格
    private void showChangePrice(final int position) {
        // Opens the price dialog. The text watcher keeps input in a money shape, and the continue
        // button checks the new price against the order's current amount before submitting; the
        // dialog stays open after a rejected price so the user can try again.
        final View view = View.inflate(getContext(), R.layout.lm_pet_order_changeprice_dialog, null);
        dialog = new Dialog(getContext(), R.style.dialog);
        TextView tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
        final EditText et_newPrice = (EditText) view.findViewById(R.id.et_newPrice);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        // A BitmapDrawable with no bitmap draws nothing, so the layout's own background is all
        // that shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        //给editext设置监听
        et_newPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the point: "12.345" is cut to "12.34" with the
                // cursor at the end. setText runs this watcher again with the shortened text,
                // which then passes unchanged.
                if (s.toString().contains(".")) {
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                        s = s.toString().subSequence(0,
                                s.toString().indexOf(".") + 3);
                        et_newPrice.setText(s);
                        et_newPrice.setSelection(s.length());
                    }
                }

                // A lone point becomes "0." with the cursor after it.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    et_newPrice.setText(s);
                    et_newPrice.setSelection(2);
                }

                // A leading zero may only be followed by a point: "05" is reset to "0", while
                // "0.5" is kept.
                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    if (!s.toString().substring(1, 2).equals(".")) {
                        et_newPrice.setText(s.subSequence(0, 1));
                        et_newPrice.setSelection(1);
                        return;
                    }
                }
            }

            @Override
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
            public void onClick(View view) {
                priceNew = et_newPrice.getText().toString().trim();
                //原始真正的价格
                oldPrice = orderList1.get(position).getODReAm();
                // Compares whole units only: each amount is cut at its last point and parsed as an
                // int.
                if (!priceNew.equals("")) {
                    String oldAmount = oldPrice;
                    if (oldAmount.contains("."))
                        oldAmount = oldAmount.substring(0, oldAmount.lastIndexOf("."));
                    String newAmount = priceNew;
                    if (newAmount.contains("."))
                        newAmount = newAmount.substring(0, newAmount.lastIndexOf("."));
                    int newAmount1;
                    int oldAmount1;
                    // Input such as ".5" leaves an empty whole part, and amounts beyond the int
                    // range fail to parse as well; both get the same message as an out-of-range
                    // price.
                    try {
                        newAmount1 = Integer.parseInt(newAmount);
                        oldAmount1 = Integer.parseInt(oldAmount);
                    } catch (NumberFormatException e) {
                        Toast.makeText(getContext(), "修改价格不得超过2万，上下浮动不得超过50%", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The allowed change is half the old amount, rounded down, and also no more
                    // than 50000. Example: old "300.00" gives 300 and a limit of 150; new "420.5"
                    // gives 420, a difference of 120, and is accepted; new "460" differs by 160
                    // and is rejected.
                    int i = oldAmount1 / 2;
                    int d = Math.abs(newAmount1 - oldAmount1);
                    if (d <= i && d <= 50000) {
                        //可以修改价格
                        ssubmitChangePrice(position);
                    } else {
                        Toast.makeText(getContext(), "修改价格不得超过2万，上下浮动不得超过50%", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), "请填写新价格", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    //提交修改价格
    private void ssubmitChangePrice(final int position) {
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
                        orderList1.get(position).setODReAm(priceNew);
                        huoOrderListAdapter1.notifyDataSetChanged();
                        dialog.dismiss();
                    } else {
                        // The dialog is closed before msg is read, so a response without msg still
                        // closes it; the JSONException from the missing field is caught and no
                        // toast appears.
                        dialog.dismiss();
                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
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

    //退款
    private void showTuiKuan(final int position) {
        // Asks for confirmation before refunding; continue submits and leaves closing the dialog
        // to the response.
        final View view = View.inflate(getContext(), R.layout.lm_pet_order_xiashang_dialog, null);
        dialog = new Dialog(getContext(), R.style.dialog);
        TextView tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
        TextView tv_if = (TextView) view.findViewById(R.id.tv_if);
        tv_if.setText("是否确认退款？");
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ssubmitTuiKuan(position);
            }
        });
    }

    /**
     * Refunds the order's full current amount, sending it both as money and at the end of the
     * reason text; for an amount of "88.00" the reason ends in "88.00元". Success reloads page 1
     * under the current filter so the order's new state shows.
     */
    private void ssubmitTuiKuan(final int position) {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("orders_id", orderList1.get(position).getODOrNu());
        params.addBodyParameter("money", orderList1.get(position).getODReAm());
        params.addBodyParameter("reason", "商家售后处理，同意退款"
                + orderList1.get(position).getODReAm() + "元");
        httpUtils.send(HttpRequest.HttpMethod.POST, tui, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        //刷新数据
                        page = 1;
                        getData(true);
                    } else {
                        dialog.dismiss();
                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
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

    //协商处理  退款
    private void showXieShang(final int position) {
        // Uses the same layout as the refund confirmation but leaves its prompt text as the layout
        // provides; continue goes to ssubmitChange.
        final View view = View.inflate(getContext(), R.layout.lm_pet_order_xiashang_dialog, null);
        dialog = new Dialog(getContext(), R.style.dialog);
        TextView tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
        TextView tv_if = (TextView) view.findViewById(R.id.tv_if);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ssubmitChange(position);
            }
        });
    }

    /**
     * Posts to the refund endpoint with money "0" and a fixed negotiated-handling reason, then
     * reloads page 1 on success like the other actions.
     */
    private void ssubmitChange(final int position) {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("orders_id", orderList1.get(position).getODOrNu());
        params.addBodyParameter("money", "0");
        params.addBodyParameter("reason", "协商处理");

        httpUtils.send(HttpRequest.HttpMethod.POST, tui, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        //刷新数据
                        page = 1;
                        getData(true);
                    } else {
                        dialog.dismiss();
                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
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

    //客服
    private void showKefuDialog(final int position) {
        // The input field, though named et_newPrice, holds the reason text; an empty or
        // whitespace-only reason is refused before any request.
        final View view = View.inflate(getContext(), R.layout.n_huo_list_kefu_dialog, null);
        dialog = new Dialog(getContext(), R.style.dialog);
        TextView tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
        final EditText et_newPrice = (EditText) view.findViewById(R.id.et_newPrice);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                reason = et_newPrice.getText().toString().trim();
                if (!reason.equals("")) {
                    //提交申请客服
                    ssubmitFefu(position);
                } else {
                    Toast.makeText(getContext(), "请输入申请客服原因", Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Sends the reason field, so showKefuDialog must set it first; success reloads page 1.
     */
    private void ssubmitFefu(final int position) {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("orders_id", orderList1.get(position).getODOrNu());
        params.addBodyParameter("reason", reason);

        httpUtils.send(HttpRequest.HttpMethod.POST, KeFu, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Toast.makeText(getContext(), "申请客服成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        //刷新数据
                        page = 1;
                        getData(true);
                    } else {
                        dialog.dismiss();
                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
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

    //提交发货信息
    private void ziTiYun(final int position) {
        // Posts the shipping data held in massage; every shipping path ends here. Self-pickup sets
        // massage to the fixed pickup text, while showYun3 and wuLiuYun join their inputs with
        // "|". Callers must set massage first, because this reads the field, not a parameter.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("orders_id", orderList1.get(position).getODOrNu());
        params.addBodyParameter("dist_data", massage);
        httpUtils.send(HttpRequest.HttpMethod.POST, yun, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Toast.makeText(getContext(), "发货成功", Toast.LENGTH_SHORT).show();
                        // Self-pickup reaches this without opening a dialog of its own, so dialog
                        // is null if no dialog was ever shown; the checks keep dismiss from
                        // throwing in that case.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        //刷新数据
                        page = 1;
                        // Reloads page 1 so the shipped order's new status shows under the current
                        // filter.
                        getData(true);
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    //填写配送信息后发货
    private void showYun3(final int position, String distType) {
        // Shows the recipient's name, phone and address and collects four delivery fields. All
        // four must be non-empty and the fourth must pass StringUtils.isPhone before massage is
        // built and ziTiYun sends it; a failed check keeps the dialog open with a toast.
        final View view = View.inflate(getContext(), R.layout.lm_pet_order_fiycar_dialog, null);
        dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
        final EditText et_newPrice1 = (EditText) view.findViewById(R.id.et_newPrice1);
        final EditText et_newPrice2 = (EditText) view.findViewById(R.id.et_newPrice2);
        final EditText et_newPrice3 = (EditText) view.findViewById(R.id.et_newPrice3);
        final EditText et_newPrice4 = (EditText) view.findViewById(R.id.et_newPrice4);
        TextView tvOrderName = (TextView) view.findViewById(R.id.tv_orderNme);
        TextView tvOrderPhone = (TextView) view.findViewById(R.id.tv_orderPhone);
        TextView tvOrderAddress = (TextView) view.findViewById(R.id.tv_orderAdress);
        tvOrderName.setText(orderList1.get(position).getODName());
        tvOrderPhone.setText(orderList1.get(position).getODPhon());
        tvOrderAddress.setText(orderList1.get(position).getODAddr());
        // Type "3" only changes the first field's hint; types "3" and "4" otherwise use the same
        // form and format.
        if (distType.equals("3")) {
            et_newPrice1.setHint("车牌号");
        }
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String itemName = et_newPrice1.getText().toString().trim();
                String itembank = et_newPrice2.getText().toString().trim();
                String itemNumber = et_newPrice3.getText().toString().trim();
                String itemBussiness = et_newPrice4.getText().toString().trim();
                if (itemName.equals("") || itemName == null || itembank.equals("") || itembank == null || itemNumber.equals("") || itemNumber == null || itemBussiness.equals("") || itemBussiness == null) {
                    Toast.makeText(getContext(), "请检查输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    if (!StringUtils.isPhone(itemBussiness)) {
                        Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // Fields are joined in input order: inputs A, B, C and phone P give "A|B|C|P".
                    massage = itemName + "|" + itembank + "|" + itemNumber + "|" + itemBussiness;
                    Log.e("massage", massage);
                    ziTiYun(position);
                }
            }
        });
    }

    //选择物流公司后发货
    private void wuLiuYun(final int position) {
        // Resets the toggle so the first tap on the header shows the company list.
        isyun2 = true;
        final View view = View.inflate(getContext(), R.layout.lm_pet_order_wuliu_dialog, null);
        dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
        final EditText et_newPrice1 = (EditText) view.findViewById(R.id.et_newPrice1);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_yun2);
        final ListView lv_yun2 = (ListView) view.findViewById(R.id.lv_yun2);
        final TextView tv_yun2 = (TextView) view.findViewById(R.id.tv_yun2);

        TextView tvOrderName = (TextView) view.findViewById(R.id.tv_orderNme);
        TextView tvOrderPhone = (TextView) view.findViewById(R.id.tv_orderPhone);
        TextView tvOrderAddress = (TextView) view.findViewById(R.id.tv_orderAdress);
        tvOrderName.setText(orderList1.get(position).getODName());
        tvOrderPhone.setText(orderList1.get(position).getODPhon());
        tvOrderAddress.setText(orderList1.get(position).getODAddr());

        // The adapter receives whatever list getYun2 has stored by now; if that fetch has not
        // finished or has failed, the list is empty and no company can be picked.
        lv_yun2.setAdapter(new NewWuLiuListCompanyAdapter(getContext(), wuliuList));


        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isyun2) {
                    lv_yun2.setVisibility(View.VISIBLE);
                    isyun2 = false;
                } else {
                    lv_yun2.setVisibility(View.GONE);
                    isyun2 = true;
                }

            }
        });
        lv_yun2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Stores the code and name for the submit check, shows the name, and hides the
                // list again, resetting the toggle to match.
                WuCode = wuliuList.get(i).getCode();
                WuName = wuliuList.get(i).getName();
                tv_yun2.setText(WuName);
                lv_yun2.setVisibility(View.GONE);
                isyun2 = true;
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
            public void onClick(View view) {

                String postNums = et_newPrice1.getText().toString().trim();
                // Needs a tracking number and a chosen company. WuCode and WuName are fields that
                // outlive the dialog, so a company picked in an earlier dialog also satisfies this
                // check.
                if (postNums.equals("") || postNums == null || WuCode.equals("") || WuCode == null || WuName.equals("") || WuName == null) {
                    Toast.makeText(getContext(), "请检查内容", Toast.LENGTH_SHORT).show();
                } else {

                    // The order is company code, tracking number, company name: code C, number N
                    // and name X give "C|N|X".
                    massage = WuCode + "|" + postNums + "|" + WuName;
                    Log.e("massage", massage);
                    ziTiYun(position);
                }
            }
        });

    }

    /**
     * Fetches the shipping-company list with no parameters and replaces wuliuList on a success
     * code; any other outcome leaves the list unchanged and shows the user nothing.
     */
    private void getYun2() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, wuLiu, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result2", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        NewWuLiuListCompanyBean newWuLiuListCompanyBean = gson.fromJson(responseInfo.result, NewWuLiuListCompanyBean.class);
                        wuliuList = newWuLiuListCompanyBean.getData();
                        Log.e("wuliuList.size()", String.valueOf(wuliuList.size()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Sticky: the most recent PetStatusEvent already posted is also delivered when this fragment
     * registers in onCreate, but is ignored until initView has read the shop id and applies it.
     * Any other event arrives when it is posted.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(PetStatusEvent messageEvent) {
        if (shopId == null) {
            return;
        }
        // Maps each filter label to the status code the list endpoint takes: all orders "-1",
        // awaiting payment "0", awaiting shipment "1", shipped "2", after-sale "97", completed
        // "13". Each case resets to page 1, reloads, and marks the label as selected; labels other
        // than these six are ignored.
        switch (messageEvent.getMessage()) {
            case "全部订单":
                status = "-1";
                page = 1;
                getData(true);
                setOrderStatus(messageEvent.getMessage());
                break;
            case "待付款":
                status = "0";
                page = 1;
                getData(true);
                setOrderStatus(messageEvent.getMessage());
                break;
            case "待发货":
                status = "1";
                page = 1;
                getData(true);
                setOrderStatus(messageEvent.getMessage());
                break;
            case "已发货":
                status = "2";
                page = 1;
                getData(true);
                setOrderStatus(messageEvent.getMessage());
                break;
            case "售后中":
                status = "97";
                page = 1;
                getData(true);
                setOrderStatus(messageEvent.getMessage());
                break;
            case "已完成":
                status = "13";
                page = 1;
                getData(true);
                setOrderStatus(messageEvent.getMessage());
                break;
        }
    }

    /**
     * Marks the entry whose tag equals tag with type 0 and every other entry with 100. Example:
     * "已发货" sets the fourth entry to 0 and the rest to 100; a tag matching no entry leaves them
     * all at 100.
     */
    private void setOrderStatus(String tag) {
        for (int i = 0; i < LmOrderStatusBeanlist.size(); i++) {
            if (tag.equals(LmOrderStatusBeanlist.get(i).getTag())) {
                LmOrderStatusBeanlist.get(i).setType(0);
            } else {
                LmOrderStatusBeanlist.get(i).setType(100);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the bound views and ends event delivery, matching the register in onCreate, so a
        // destroyed fragment receives no further PetStatusEvent.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }
}
