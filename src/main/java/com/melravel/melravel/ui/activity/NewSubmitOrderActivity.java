/*
 * Shows an order confirmation for one product, lets the user change quantity, address and delivery
 * method, then creates the order on the server and hands off to payment. initView reads product
 * ids from the intent and posts them to the GetInfo endpoint; processData and setData fill the
 * views from the first product of the reply and load the delivery-price list. Quantity taps and
 * list selection both run changeUI, which recomputes totalprice and match_id from the stored
 * pdListBean. The submit button sends these values through questServer, and EventBus PayEvents,
 * one of them posted from onResume, drive the payment dialog and the payment check.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.CreatOrderBean;
import com.melravel.melravel.bean.SubmitOrderBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.adapter.NewSubmitMethodAdapter;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.myevents.ShangJiaEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UIUtils;
import com.melravel.melravel.util.ZhiFuUtil;
import com.melravel.melravel.view.PayPopWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state lives in fields shared by the click handler, the two request callbacks and changeUI.
 * pdListBean and methodAdapter stay null until the first reply has been processed, so quantity
 * changes, delivery selection and submit all depend on that reply arriving first.
 */
public class NewSubmitOrderActivity extends BaseActivity {


    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.user_phone)
    TextView userPhone;
    @Bind(R.id.user_address)
    TextView userAddress;
    @Bind(R.id.ll_address)
    LinearLayout llAddress;
    @Bind(R.id.product_image)
    ImageView productImage;
    @Bind(R.id.product_name)
    TextView productName;
    @Bind(R.id.product_price)
    TextView productPrice;
    @Bind(R.id.product_count)
    TextView productCount;
    @Bind(R.id.tv_delete)
    TextView tvDelete;
    @Bind(R.id.tv_showCount)
    TextView tvShowCount;
    @Bind(R.id.tv_add)
    TextView tvAdd;
    @Bind(R.id.merchant_name)
    TextView merchantName;
    @Bind(R.id.merchant_address)
    TextView merchantAddress;
    @Bind(R.id.lv_listmethod)
    MyListView lvListmethod;
    @Bind(R.id.user_tiaokuan)
    TextView userTiaokuan;
    @Bind(R.id.tv_methd_price)
    TextView tvMethdPrice;
    @Bind(R.id.tv_total_price)
    TextView tvTotalPrice;
    @Bind(R.id.submitOrder)
    Button submitOrder;
    @Bind(R.id.activity_new_submit_order)
    LinearLayout activityNewSubmitOrder;
    /**
     * Address of the product-info request that initView passes to getDataFromServer.
     */
    String url = "https://api.store.example/beta//Store/Order/GetInfo";

    /**
     * Reply data from the info request, kept so that setData can read the address and the product
     * groups.
     */
    SubmitOrderBean.DataBean dataBean;
    SubmitOrderBean.DataBean.UDAddrBean addrBean;
    BitmapUtils bitmapUtils;
    /**
     * The single product this screen orders: the first entry of the first PetDat group. The plus
     * and minus handlers rewrite its UDQuan, so it holds the current quantity that changeUI and
     * questServer read.
     */
    SubmitOrderBean.DataBean.PetDatBean.PDListBean pdListBean;

    String num;
    String pid;
    private PayPopWindow payPopWindow;
    private LoadingUtil loadingUtil;
    private NewSubmitMethodAdapter methodAdapter;
    /**
     * dist_type of the chosen delivery row, set by changeUI and sent to the server as match_id.
     */
    private int match_id;
    String ordernum;
    String orderprice;
    /**
     * Goods plus delivery total computed by changeUI; it stays null until a delivery row is
     * chosen.
     */
    Float totalprice;
    /**
     * Together with totalPrice1 and uaauid1, holds the values sent with the last create-order
     * request; -1 means no request yet.
     */
    private int match_id1 = -1;
    /**
     * Becomes true on the first tap in the delivery list and is never set back; submit is refused
     * until then.
     */
    private Boolean isSelect = false;
    String newpid;
    /**
     * Selected row of the delivery list, -1 while none is chosen. changeUI prices row 0 as free
     * delivery.
     */
    private int pos = -1;
    /**
     * Per-unit delivery prices taken from the product's Dist_type entries in list order; the
     * adapter shows them.
     */
    private List<Integer> list;
    /**
     * null means there is no order to reuse, which forces the next submit to call questServer.
     */
    private Float totalPrice1;
    /**
     * False while a create-order request is running; submit taps do nothing until a callback or
     * the login branch sets it back to true.
     */
    private Boolean isfirst = true;
    /**
     * Address id sent as delivery_id. It first comes from the reply's address, and the address
     * picker's result replaces it.
     */
    private String uaauid;
    private String uaauid1;
    private String goodsId;
    private String aucid;
    private String gift_id;

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_submit_order;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Registered so that onMessageEvent receives PayEvents, including the one posted from
        // onResume.
        EventBus.getDefault().register(this);
        // Stores the order type "shangpin" in the dingdan preferences; the free-order branch in
        // questServer reads it back and passes it to PaySuccessActivity.
        SharedPreferences.Editor editor = getSharedPreferences("dingdan", MODE_PRIVATE).edit();
        editor.putString("type", "shangpin");
        editor.commit();
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        loadingUtil = new LoadingUtil(this);
    }

    @Override
    protected void initView() {
        super.initView();
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);


        // Tapping a delivery row highlights it in the adapter, enables submit through isSelect and
        // reprices for that row. The rows exist only once setData has installed methodAdapter.
        lvListmethod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                methodAdapter.setSelectedPosition(position);
                methodAdapter.notifyDataSetInvalidated();
                isSelect = true;
                pos = position;
                changeUI();
            }
        });


        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        payPopWindow = new PayPopWindow(NewSubmitOrderActivity.this);

        pid = getIntent().getStringExtra("pid");
        num = getIntent().getStringExtra("num");
        newpid = getIntent().getStringExtra("newpid");
        goodsId = getIntent().getStringExtra("goodsId");
        aucid = getIntent().getStringExtra("aucid");
        gift_id = getIntent().getStringExtra("gift_id");
        // group_id and auction_id are sent with every request, so missing extras become "0".
        // gift_id stays as received and is sent only when it is non-empty.
        if (TextUtils.isEmpty(goodsId)) {
            goodsId = "0";
        }
        if (TextUtils.isEmpty(aucid)) {
            aucid = "0";
        }

        // The reply is handled in a callback; setData, reached from that callback, uses the
        // bitmapUtils created just below.
        getDataFromServer(url);

        bitmapUtils = new BitmapUtils(this);

    }

    @OnClick({R.id.ll_address, R.id.submitOrder, R.id.tv_delete, R.id.tv_add, R.id.user_tiaokuan})
    public void onClick(View view) {
        // One handler serves all five bound clickable views, and the view id picks the action.
        switch (view.getId()) {
            case R.id.ll_address:

                MobclickAgent.onEvent(this, "XuanQuShouHuoDiZhi");
                // Request code 0; onActivityResult reads the chosen address from the extras that
                // come back.
                startActivityForResult(new Intent(this, MyInformMessageAddressActivity.class), 0);
                break;
            case R.id.submitOrder:
                //提交订单，调取支付
                MobclickAgent.onEvent(this, "TiJiaoDingDan");
                // An empty name counts as no address set, because userName is filled only from an
                // address.
                if ("".equals(userName.getText().toString().trim()) || userName.getText().toString().trim() == null) {
                    ToastMsg.getCorToast(this, "您还没有填写收货地址呢");
                    return;
                }
                if (!isSelect) {
                    ToastMsg.getCorToast(this, "您还没有选择发货方式呢");
                } else {
                    // When isfirst is false a request is already running and the tap does nothing.
                    // If the total, delivery type and address id all still equal the values sent
                    // with the last order request that was not refused or failed, the popup for
                    // that existing order is shown again. Otherwise a new order is requested.
                    if (isfirst) {
                        if (totalPrice1 != null && totalPrice1.equals(totalprice) && match_id1 == match_id && uaauid1.equals(uaauid)) {
                            setBackgroundAlpha(this, 0.5f);
                            payPopWindow.showPopupWindow(tvAdd);
                        } else {
                            Log.d("++++++", "3333");
                            isfirst = false;
                            questServer();
                        }
                    }
                }
                break;
            case R.id.tv_add: //增加产品数量
                try {
                    // Stops at stock: with PDStor 5, a shown count of 5 gives the toast and a
                    // count of 4 becomes 5. Any exception, such as an unparsable number or
                    // pdListBean still null before the reply, shows the same stock toast.
                    if (Integer.parseInt(pdListBean.getPDStor()) <= Integer.parseInt(tvShowCount.getText().toString())) {
                        Toast.makeText(this, "库存不够了哟", Toast.LENGTH_SHORT).show();
                    } else {
                        String count = tvShowCount.getText() + "";
                        int countNum = Integer.parseInt(count) + 1;
                        tvShowCount.setText(countNum + "");
                        // The new count goes into pdListBean because changeUI and questServer read
                        // the quantity from there, not from the view.
                        pdListBean.setUDQuan("" + Integer.parseInt(tvShowCount.getText() + ""));
                        changeUI();
                    }
                } catch (Exception e) {
                    Toast.makeText(this, "库存不够了哟", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_delete: //减少产品数量
                if (pdListBean == null) {
                    break;
                }
                // Keeps the quantity at 1 or more: 3 becomes 2, 2 becomes 1, and 1 stays 1.
                if (Integer.parseInt(tvShowCount.getText() + "") - 1 > 0) {//大于1减，否则设为1
                    String count = tvShowCount.getText() + "";
                    int countNum = Integer.parseInt(count) - 1;
                    tvShowCount.setText(countNum + "");
                    pdListBean.setUDQuan("" + Integer.parseInt(tvShowCount.getText() + ""));
                } else {
                    tvShowCount.setText("1");
                    pdListBean.setUDQuan("1");
                }
                changeUI();
                break;
            case R.id.user_tiaokuan:
                startActivity(new Intent(this, UserRegistRule.class));
                break;
        }
    }


    private void getDataFromServer(String url) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();

        // Login state comes from the stored user. Without one, no request is sent and the login
        // screen opens, so the product views stay unfilled.
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);

        if (user != null) {
            String uid = user.getUser_id();
            RequestParams requestParams = new RequestParams();
            requestParams.addBodyParameter("uid", uid + "");
            requestParams.addBodyParameter("pid", pid + "");
            requestParams.addBodyParameter("num", num);
            requestParams.addBodyParameter("group_id", goodsId);
            requestParams.addBodyParameter("auction_id", aucid);
            if (!TextUtils.isEmpty(gift_id)) {
                requestParams.addBodyParameter("gift_id", gift_id);
            }
            httpUtils.send(HttpRequest.HttpMethod.POST, url, requestParams
                    , new RequestCallBack<String>() {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            String result = responseInfo.result;
                            LogUtils.d(result);

                            processData(result);
                        }

                        @Override
                        public void onFailure(HttpException e, String s) {
                            Toast.makeText(NewSubmitOrderActivity.this, "访问网络失败", Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            startActivity(new Intent(this, MyLoginActivity.class));
        }

    }

    /**
     * A code other than success only shows a toast. Any exception, including one thrown inside
     * setData for an empty product list or an unparsable price, is treated as an order already
     * placed and closes the screen.
     */
    private void processData(String result) {
        try {
            Gson gson = new Gson();
            SubmitOrderBean submitOrderBean = gson.fromJson(result, SubmitOrderBean.class);
            if ("success".equals(submitOrderBean.getCode())) {
                dataBean = submitOrderBean.getData();
                addrBean = dataBean.getUDAddr();
                setData();
            } else {
                Toast.makeText(this, "请求失败", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(this, "已下过单了", Toast.LENGTH_SHORT).show();
            finish();
        }

    }

    private void setData() {
        // The reply may carry no address; the address fields then stay blank, and the submit check
        // on userName blocks the order until one is picked.
        if (addrBean != null) {
            userName.setText(addrBean.getUAAdNa());
            userPhone.setText(addrBean.getUAPhon());
            userAddress.setText(addrBean.getUALoca() + addrBean.getUAAddr());
            uaauid = addrBean.getUAAuID();
        }
        List<SubmitOrderBean.DataBean.PetDatBean> petDatBeen = dataBean.getPetDat();
        // Only the first product of the first group is used. An empty list throws here, and
        // processData then closes the screen.
        pdListBean = petDatBeen.get(0).getPDList().get(0);
        bitmapUtils.configDefaultLoadFailedImage(R.mipmap.jiazaitupian);
        bitmapUtils.configDefaultLoadingImage(R.mipmap.jiazaitupian);
        bitmapUtils.display(productImage, pdListBean.getPDCove());
        productName.setText(pdListBean.getPDTitl());
        productPrice.setText("￥" + pdListBean.getPDSePr());
        productCount.setText(pdListBean.getUDQuan());
        tvShowCount.setText(pdListBean.getUDQuan());
        merchantName.setText(pdListBean.getSDName());
        merchantAddress.setText(pdListBean.getSDAddr());
        // Goods total before delivery: price 12.5 and quantity 2 give "25.0元". changeUI overwrites
        // it once the quantity or the delivery row changes.
        tvTotalPrice.setText(Float.parseFloat(pdListBean.getPDSePr()) * Float.parseFloat(pdListBean.getUDQuan()) + "元");
        list = new ArrayList<>();
        // One price per delivery type, in the same order as Dist_type, so the list position pos
        // indexes both.
        for (int i = 0; i < pdListBean.getDist_type().size(); i++) {
            list.add(pdListBean.getDist_type().get(i).getDist_price());
        }
        methodAdapter = new NewSubmitMethodAdapter(list, NewSubmitOrderActivity.this);
        Log.d("111111", "---" + list.size());
        lvListmethod.setAdapter(methodAdapter);


    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked; the address picker is the only activity started for a
        // result here.
        if (resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            String name = bundle.getString("name");//姓名
            String phone = bundle.getString("phone");//手机
            String addre = bundle.getString("addre");//位置
            // The new address id replaces uaauid, so the next submit no longer matches the last
            // request's values and creates a new order.
            uaauid = bundle.getString("aid");//id
            // addre must contain at least one space. Its first two space-separated parts are
            // joined for display, so "Region City Street" shows as "RegionCity" and anything after
            // the second part is dropped.
            String location[] = addre.split(" ");
            userName.setText(name);
            userPhone.setText(phone);
            userAddress.setText(location[0] + location[1]);
        }
    }

    //刷新UI
    public void changeUI() {
        // Recomputes both totals from pdListBean and pos. With pos -1 only the goods total is
        // shown and totalprice keeps its old value. For example, price 10, quantity 3 and row 1
        // with delivery price 2 give goods 30.0, delivery 6.0 and a total of "36.0元".
        productCount.setText(pdListBean.getUDQuan());
        Float price = Float.parseFloat(pdListBean.getPDSePr()) * Float.parseFloat(pdListBean.getUDQuan());
        tvTotalPrice.setText(price + "元");

        // Row 0 is always shown and charged as free delivery, whatever price the list holds for
        // it.
        if (pos == 0) {
            tvMethdPrice.setText("0.0元");
            totalprice = price;
            tvTotalPrice.setText(totalprice + "元");
            match_id = pdListBean.getDist_type().get(pos).getDist_type();
        } else if (pos != -1) {
            // Delivery is charged per unit, so it grows with the quantity.
            Float dispatchPrice = pdListBean.getDist_type().get(pos).getDist_price() * Float.parseFloat(pdListBean.getUDQuan());
            tvMethdPrice.setText(dispatchPrice + "元");
            totalprice = price + dispatchPrice;
            tvTotalPrice.setText(totalprice + "元");
            match_id = pdListBean.getDist_type().get(pos).getDist_type();
        }
    }


    /**
     * Creates the order from the current quantity, address id, delivery type and total. Only the
     * submit handler calls it, after setting isfirst to false, and each exit path here sets
     * isfirst back to true so another submit can start.
     */
    private void questServer() {
        Log.i("match_id", "questServer");
        loadingUtil.showDialog();
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);

        if (user == null) {
            loadingUtil.dissMiss();
            isfirst = true;
            startActivity(new Intent(NewSubmitOrderActivity.this, MyLoginActivity.class));
            return;
        }
        String uid = user.getUser_id();
        Log.i("xym", match_id + "_______________" + aucid);
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", uid);
        params.addBodyParameter("pid", newpid);
        params.addBodyParameter("delivery_id", uaauid);
        params.addBodyParameter("buy_number", pdListBean.getUDQuan());
        params.addBodyParameter("match_id", match_id + "");
        // The total computed on this side is sent as money, as text such as "36.0".
        params.addBodyParameter("money", "" + totalprice);
        params.addBodyParameter("group_id", goodsId);
        params.addBodyParameter("auction_id", aucid);
        if (!TextUtils.isEmpty(gift_id)) {
            params.addBodyParameter("gift_id", gift_id);
        }
        // Snapshot of what this request sends. The next submit tap compares against it. It is
        // taken before the response and cleared if the request fails or is refused.
        totalPrice1 = totalprice;
        match_id1 = match_id;
        uaauid1 = uaauid;
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.store.example/beta//Store/Order/RunSubmitPet", params,
                new RequestCallBack<String>() {

                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        Log.e("result", result);
                        // Reset before parsing, so a malformed reply still allows another submit.
                        isfirst = true;
                        try {
                            JSONObject jsonObject = new JSONObject(result);
                            String code = jsonObject.getString("code");
                            if (code.equals("success")) {
                                Gson gson = new Gson();
                                CreatOrderBean creatOrderBean = gson.fromJson(responseInfo.result, CreatOrderBean.class);
                                ordernum = creatOrderBean.getData().getODOrNu();
                                orderprice = creatOrderBean.getData().getODReAm();
                                loadingUtil.dissMiss();

                                // The returned amount is compared as text, so only "0", "0.0" and
                                // "0.00" count as free. A free order skips payment and goes
                                // straight to PaySuccessActivity.
                                if (orderprice.equals("0.0") || orderprice.equals("0") || orderprice.equals("0.00")) {
                                    //调转支付成功界面
                                    finish();
                                    SharedPreferences preferences = getSharedPreferences("dingdan", MODE_PRIVATE);
                                    String type = preferences.getString("type", "");
                                    Intent intent = new Intent(NewSubmitOrderActivity.this, PaySuccessActivity.class);
                                    intent.putExtra("type", type);
                                    intent.putExtra("order", ordernum);
                                    startActivity(intent);
                                } else {
                                    //付钱
                                    setBackgroundAlpha(NewSubmitOrderActivity.this, 0.5f);
                                    // The popup is anchored on tvAdd. The ordernum and orderprice
                                    // saved above are what the payment dialog uses later.
                                    payPopWindow.showPopupWindow(tvAdd);
                                }

                                // Posted for both free and paid orders once the server has created
                                // the order.
                                EventBus.getDefault().post(new ShangJiaEvent(""));
                            } else {
                                // A refused order clears the stored values, so the next submit
                                // requests a new order instead of reopening the popup.
                                totalPrice1 = null;
                                loadingUtil.dissMiss();
                                Toast.makeText(NewSubmitOrderActivity.this, "该商品已下架或已售完", Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                        isfirst = true;
                        totalPrice1 = null;
                        loadingUtil.dissMiss();
                        Toast.makeText(NewSubmitOrderActivity.this, s, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Created when the "去付款" event arrives and reused by a later "1" event, so isPay depends on
     * that dialog having been opened first.
     */
    private ZhiFuUtil zhiFuUtil;

    /**
     * Runs on the main thread. "去付款" opens the payment-method dialog for the created order, which
     * needs ordernum and orderprice already set by questServer; "1" runs the payment check.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvents events) {
        String msg = events.getMsg();
        Log.i("xym", "支付刷新状态：" + msg);
        if ("1".equals(msg)) {
            zhiFuUtil.isPay();
        } else if ("去付款".equals(msg)) {
            zhiFuUtil = new ZhiFuUtil();
            zhiFuUtil.showSelectDialog(NewSubmitOrderActivity.this, ordernum, orderprice, pdListBean.getPDCove(), pdListBean.getPDTitl());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("----", "111");
        // A leixing of "1" in the 支付方式 preferences makes this screen post PayEvents("1"), which
        // onMessageEvent here handles. Clearing the flag afterwards makes the check run once per
        // flag.
        SharedPreferences preferences = getSharedPreferences("支付方式", MODE_PRIVATE);
        String leixing = preferences.getString("leixing", "");
        if ("1".equals(leixing)) {
            EventBus.getDefault().post(new PayEvents("1"));
            SharedPreferences.Editor edit = getSharedPreferences("支付方式", MODE_PRIVATE).edit();
            edit.putString("leixing", "");
            edit.commit();
        }
    }
}
