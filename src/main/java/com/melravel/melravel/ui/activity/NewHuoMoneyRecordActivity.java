/*
 * Shows a shop's bill records as one flat list grouped by date. initView binds the views,
 * registers the activity with the application, wires the back arrow and reads the shop id from the
 * intent before calling getData. getData posts that id to the bill endpoint. On a "success" code,
 * Gson parses the response and changeData either fills the list or shows the empty placeholder.
 * onDestroy unbinds the views, so the network callback checks the list field before it touches the
 * UI.
 */
package com.melravel.melravel.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.BillDetailBean2;
import com.melravel.melravel.bean.NewHuoMoneyRecordBean;
import com.melravel.melravel.ui.adapter.NewHuoMoneyRecordAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 账单记录
 */
public class NewHuoMoneyRecordActivity extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.lv_melravel_list)
    ListView lvMelravelList;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;

    private String HUOMONEYRECORD = "https://api.shop.example/beta//Shops/petBill";
    private NewHuoMoneyRecordAdapter adapter;
    private HttpUtils httpUtils;

    private String shopId;

    @Override
    protected void initView() {
        super.initView();
        // Binding must come before the title bar access below, since mytitlebar is null until
        // ButterKnife fills it.
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Read before getData so the request carries it; if the intent has no shopId extra, this
        // is null.
        shopId = getIntent().getStringExtra("shopId");
        getData();
    }

    private void getData() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        httpUtils.send(HttpRequest.HttpMethod.POST, HUOMONEYRECORD, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                JSONObject jsonObject = null;
                try {
                    // A response with no code field throws JSONException here, which is caught and
                    // only printed. Any code other than success is ignored, so nothing is shown.
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        NewHuoMoneyRecordBean data = gson.fromJson(responseInfo.result, NewHuoMoneyRecordBean.class);
                        // A response that arrives after onDestroy finds the fields set to null by
                        // unbind and stops here instead of touching views.
                        if (lvMelravelList == null) {
                            return;
                        }
                        changeData(data);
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
     * Flattens the grouped response into one list. Each date group adds a tag "0" entry holding
     * the date, then one tag "1" entry per record with its bill fields. Example: groups with 2 and
     * 1 records give 5 entries in the order date, record, record, date, record.
     */
    public void changeData(NewHuoMoneyRecordBean data) {
        ArrayList<BillDetailBean2> billDetailBeen = new ArrayList<>();
        if (data != null) {
            List<NewHuoMoneyRecordBean.DataBean> mainlist = data.getData();
            if (mainlist != null && mainlist.size() > 0) {
                for (int i = 0; i < mainlist.size(); i++) {
                    NewHuoMoneyRecordBean.DataBean dataBean = mainlist.get(i);
                    String date = dataBean.getDate();
                    BillDetailBean2 b = new BillDetailBean2();
                    b.setTag("0");
                    b.setData(date);
                    billDetailBeen.add(b);
                    List<NewHuoMoneyRecordBean.DataBean.DataBean2> data11 = dataBean.getData();
                    for (int j = 0; j < data11.size(); j++) {
                        BillDetailBean2 bb = new BillDetailBean2();
                        bb.setTag("1");
                        bb.setBill_money(data11.get(j).getBill_money());
                        bb.setBill_time(data11.get(j).getBill_time());
                        bb.setODOrNu(data11.get(j).getODOrNu());
                        bb.setODImag(data11.get(j).getODImag());
                        bb.setODTitl(data11.get(j).getODTitl());
                        bb.setODOkTi(data11.get(j).getODOkTi());
                        bb.setAll(data11.get(j).getAll());
                        billDetailBeen.add(bb);
                    }
                }
            }
        }
        Log.e("123", String.valueOf(billDetailBeen.size()));
        // Only the empty case changes visibility: the list is hidden and the placeholder image is
        // shown. With entries, both keep the visibility the layout gave them.
        if (billDetailBeen.size() == 0) {
            lvMelravelList.setVisibility(View.GONE);
            zanwushuju.setVisibility(View.VISIBLE);
        }
        // The adapter is set even when the list is empty, replacing any earlier adapter.
        adapter = new NewHuoMoneyRecordAdapter(this, billDetailBeen);
        lvMelravelList.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n_fu_money_record;
    }

    /**
     * Unbinding after super.onDestroy sets the view fields to null, which the guard in the network
     * callback relies on.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除绑定的黄油刀橡皮擦
        ButterKnife.unbind(this);
    }
}
