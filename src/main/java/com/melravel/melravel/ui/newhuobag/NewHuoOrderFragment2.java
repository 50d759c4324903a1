/*
 * Shows a shop's pet orders with status "1" in a pull-to-refresh list, loaded page by page from a
 * POST endpoint, and lets the seller enter delivery details for one order. Whenever the fragment
 * becomes visible, it reads the shop info from shared preferences, reloads page 1 and fetches the
 * courier company list. Tapping an order's button picks a path by the order's dist_type: type 1
 * submits at once, type 2 opens a courier-picker dialog, and types 3 and 4 open a four-field
 * dialog. Each path fills the shared massage field before calling submitYun, which removes the
 * order from the list when the server reports success.
 */
package com.melravel.melravel.ui.newhuobag;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewHuoPetOrderListBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.NewWuLiuListCompanyBean;
import com.melravel.melravel.ui.adapter.NewHuoOrderListAdapter2;
import com.melravel.melravel.ui.adapter.NewWuLiuListCompanyAdapter;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.ui.myevents.HuoChangMoneyEvent;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class NewHuoOrderFragment2 extends BaseFragment {
    /**
     * Endpoints for the order list, the delivery submission and the courier company list; all
     * three are called with POST.
     */
    private String order1 = "https://api.shop.example/beta//Shops/petOrders";
    private String yun = "https://api.shop.example/beta//Shops/petOrdersDist";
    private String wuLiu = "https://api.shop.example/beta//Shops/petOrdersExpressCompany";
    @Bind(R.id.list_orderf)
    PullToRefreshListView listOrderf;
    @Bind(R.id.iv_nodata)
    ImageView ivNodata;

    private NewHuoOrderListAdapter2 huoOrderListAdapter2;
    /**
     * Backing list of the adapter; a first-page load replaces it with the response list, and later
     * pages are appended to it.
     */
    private List<NewHuoPetOrderListBean.DataBean> orderList1 = new ArrayList<>();
    /**
     * Delivery data built by the dialogs, or a fixed text for self-pickup, and sent by submitYun
     * as dist_data; it must be set before submitYun runs.
     */
    private String massage = "";
    /**
     * Most recently shown delivery dialog; submitYun dismisses it when a reply or a failure
     * arrives.
     */
    private Dialog dialog;
    private String shopId;
    /**
     * Order status filter sent with every list request; no code in this class changes it.
     */
    private String status = "1";
    /**
     * True while the courier list is collapsed, so the next tap on the header expands it.
     */
    private Boolean isyun2 = true;//点击物流是否展开
    /**
     * Courier companies from getYun2; null until that request succeeds, and showYun2 passes it to
     * the adapter unchanged.
     */
    private List<NewWuLiuListCompanyBean.DataBean> wuliuList;
    /**
     * Code and name of the courier chosen in showYun2; both must be non-empty before that dialog
     * submits, and they are not cleared when the dialog is opened again, so an earlier choice
     * carries over.
     */
    private String WuCode = "";
    private String WuName = "";
    private HttpUtils httpUtils;
    private NewMasterInfoBean.DataBean masterInfoBean;
    /**
     * 1-based page number sent with list requests; pull-down resets it to 1 and pull-up increments
     * it before loading.
     */
    private int page = 1;

    public static NewHuoOrderFragment2 newInstance() {
        Bundle args = new Bundle();
        NewHuoOrderFragment2 fragment = new NewHuoOrderFragment2();
        fragment.setArguments(args);
        return fragment;
    }

    //初始化控件
    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        listOrderf.setReleaseLabel("松开刷新数据");
        listOrderf.setMode(PullToRefreshBase.Mode.BOTH);
        // OnRefreshListener2 sends pull-down and pull-up to separate methods, which mode BOTH
        // allows.
        listOrderf.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request; onFailure steps it back, so a failed
                // load can be retried with the same number.
                page++;
                getData(false);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, the shop id is read again and the list restarts
        // from page 1; the courier list is fetched here so it is ready before any showYun2 dialog
        // opens.
        if (isVisibleToUser) {
            masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean
                    .class);
            shopId = masterInfoBean.getShopInfo().getSDSIID();
            page = 1;
            getData(true);
            getYun2();
        }
    }

    //接收待发货列表的刷新消息
    @Subscribe(sticky = true)
    public void onMessageEvent(HuoChangMoneyEvent event) {
        // Handles only events whose timeEnd is "daifahuo", and only once an adapter exists; it
        // redraws the current rows without fetching. Because the subscription is sticky, the last
        // such event is also delivered at registration.
        if (event.getTimeEnd().equals("daifahuo") && huoOrderListAdapter2 != null) {
            huoOrderListAdapter2.notifyDataSetChanged();//刷新
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering in onCreate pairs with unregistering in onDestroy.
        EventBus.getDefault().register(this);//初始化EventBus
    }

    //获取数据
    @Override
    protected void loadData(View view) {
        super.loadData(view);
        // Sets shopId from the stored shop info, because getData and submitYun send it as shop_id.
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
    }

    //获取物流信息
    private void getYun2() {
        // Sends no parameters; the company list is stored only when the reply's code is "success",
        // otherwise wuliuList keeps its earlier value, and network failures are ignored.
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, wuLiu, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                Log.e("result2", result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        // The same text is parsed a second time, with Gson, into the typed bean.
                        NewWuLiuListCompanyBean bean = gson.fromJson(responseInfo.result, NewWuLiuListCompanyBean.class);
                        wuliuList = bean.getData();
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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * With istop true the returned page replaces the list and the adapter is rebuilt; with false
     * the page is appended to the existing list. A reply whose code is not "success" leaves the
     * list as it was. After the JSON is handled, the refresh indicator is stopped.
     */
    private void getData(final boolean istop) {
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("status", status);
        params.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, order1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                JSONObject jsonObject;
                try {
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        NewHuoPetOrderListBean bean = gson.fromJson(responseInfo.result, NewHuoPetOrderListBean.class);
                        if (istop) {
                            orderList1 = bean.getData();
                            Log.e("orderList1.size()", String.valueOf(orderList1.size()));
                            // With an empty first page the list is emptied and the no-data image
                            // is shown.
                            huoOrderListAdapter2 = new NewHuoOrderListAdapter2(getContext(), orderList1, mListener);
                            listOrderf.setAdapter(huoOrderListAdapter2);
                            if (orderList1.size() != 0) {
                                ivNodata.setVisibility(View.GONE);
                            } else {
                                ivNodata.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Appending uses the adapter from an earlier first-page load; an empty
                            // page leaves the list unchanged and shows only a toast.
                            if (bean.getData().size() > 0) {
                                orderList1.addAll(bean.getData());
                                huoOrderListAdapter2.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                listOrderf.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only a failed pull-up rolls the page back; for example, if page 3 fails it
                // becomes 2 again, so the next pull-up asks for 3 once more.
                if (!istop) {
                    page--;
                }
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                listOrderf.onRefreshComplete();
            }
        });
    }

    //物流的message信息
    private void showYun2(final int position) {
        // Resetting the flag makes the courier list start collapsed, so the first tap on the
        // header opens it.
        isyun2 = true;
        View view = View.inflate(getContext(), R.layout.n_huo_list_yun2_dialog, null);
        dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
        final EditText et_newPrice1 = (EditText) view.findViewById(R.id.et_newPrice1);
        LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_yun2);
        final ListView lv_yun2 = (ListView) view.findViewById(R.id.lv_yun2);
        final TextView tv_yun2 = (TextView) view.findViewById(R.id.tv_yun2);

        // wuliuList holds the companies fetched by getYun2 when the fragment became visible.
        lv_yun2.setAdapter(new NewWuLiuListCompanyAdapter(getContext(), wuliuList));

        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
            // This position is the row in the courier list, not the order position given to
            // showYun2.
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                WuCode = wuliuList.get(position).getCode();
                WuName = wuliuList.get(position).getName();
                tv_yun2.setText(WuName);
                lv_yun2.setVisibility(View.GONE);
                // Choosing a company collapses the list and sets the flag, so the next header tap
                // opens it again.
                isyun2 = true;
            }
        });

        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = et_newPrice1.getText().toString().trim();
                // Needs a non-empty text and a chosen courier; massage then joins code, text and
                // name with "|", so code C1, text 123 and name N1 give "C1|123|N1".
                if (s.equals("") || s == null || WuCode.equals("") || WuCode == null || WuName.equals("") || WuName == null) {
                    Toast.makeText(getContext(), "请检查内容", Toast.LENGTH_SHORT).show();
                } else {
                    massage = WuCode + "|" + s + "|" + WuName;
                    Log.e("massage", massage);
                    // The dialog stays open until submitYun's reply dismisses it.
                    submitYun(position);
                }
            }
        });
    }

    //配送信息弹窗
    private void showYun3(final int position, String s1) {
        // Serves dist_type 3 and 4; type 4 differs only in a plate-number hint on the first field.
        // All four fields are required, and the fourth must pass StringUtils.isPhone before
        // submission.
        View view = View.inflate(getContext(), R.layout.n_huo_list_yun_dialog, null);
        dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCanceledOnTouchOutside(false);
        TextView tvContinue = (TextView) view.findViewById(R.id.tv_continue);
        TextView tvBack = (TextView) view.findViewById(R.id.tv_back);
        final EditText et_newPrice1 = (EditText) view.findViewById(R.id.et_newPrice1);
        final EditText et_newPrice2 = (EditText) view.findViewById(R.id.et_newPrice2);
        final EditText et_newPrice3 = (EditText) view.findViewById(R.id.et_newPrice3);
        final EditText et_newPrice4 = (EditText) view.findViewById(R.id.et_newPrice4);

        if (s1.equals("4")) {
            et_newPrice1.setHint("车牌号");
        }

        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();

        tvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s1 = et_newPrice1.getText().toString().trim();
                String s2 = et_newPrice2.getText().toString().trim();
                String s3 = et_newPrice3.getText().toString().trim();
                String s4 = et_newPrice4.getText().toString().trim();
                if (s1.equals("") || s1 == null || s2.equals("") || s2 == null || s3.equals("") || s3 == null || s4.equals("") || s4 == null) {
                    Toast.makeText(getContext(), "请检查输入内容", Toast.LENGTH_SHORT).show();
                } else {
                    if (!StringUtils.isPhone(s4)) {
                        Toast.makeText(getContext(), "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    } else {
                        // Fields a, b, c and d give "a|b|c|d".
                        massage = s1 + "|" + s2 + "|" + s3 + "|" + s4;
                        Log.e("massage", massage);
                        submitYun(position);
                    }
                }
            }
        });
    }

    //提交发货信息
    private void submitYun(final int position) {
        // Sends the order number at position together with shopId and the current massage. On code
        // "success" the row is removed from the local list instead of reloading; on any other code
        // the server's msg is shown. Success replies, error replies and network failures each
        // close the open dialog.
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        // position is an index into orderList1 taken when the button was tapped; it stays correct
        // only if the list has not changed since.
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
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        Toast.makeText(getContext(), "发货成功", Toast.LENGTH_SHORT).show();
                        // The row goes from the backing list, and notifyDataSetChanged redraws the
                        // list without it.
                        orderList1.remove(position);
                        huoOrderListAdapter2.notifyDataSetChanged();
                    } else {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        String msg = jsonObject.getString("msg");
                        Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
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

    @Override
    public int getResId() {
        return R.layout.n_huo_fragment_order1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the bound views and removes the EventBus registration made in onCreate.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);//终止EventBus
    }

    /**
     * Row-button callback handed to every adapter that getData builds; only the tv_changPrice
     * button is handled. Type 1 needs no input, so a fixed self-pickup text is submitted directly;
     * dist_type values other than 1 to 4 do nothing.
     */
    private NewHuoOrderListAdapter2.MyClickListener mListener = new NewHuoOrderListAdapter2.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()) {
                case R.id.tv_changPrice:
                    String s = orderList1.get(position).getDist_type();
                    if (s.equals("1")) {
                        massage = "自提";
                        submitYun(position);
                    } else if (s.equals("2")) {
                        showYun2(position);
                    } else if (s.equals("3")) {
                        showYun3(position, s);
                    } else if (s.equals("4")) {
                        showYun3(position, s);
                    }
                    break;
            }
        }
    };
}
