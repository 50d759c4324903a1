/*
 * Shows a shop's orders grouped by date. initView reads the shop id from the launching Intent and
 * POSTs it. A "success" response is parsed with Gson and flattened by changeData into header and
 * order rows for the adapter. A failed request passes null to changeData, which shows the
 * empty-state image. The back icon closes the screen.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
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
import com.melravel.melravel.bean.NewFuOrderManageBean;
import com.melravel.melravel.bean.OrderManageDetailBean;
import com.melravel.melravel.ui.adapter.NewFuOrderManageAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFuOrderManageActivity extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.lv_melravel_list)
    ListView lvMelravelList;
    private HttpUtils httpUtils;
    private String ORDERMANAGE = "https://api.market.example/beta//Shops/serverOrders";
    private String shopId;
    private NewFuOrderManageAdapter adapter;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;


    @Override
    protected void initView() {

        super.initView();
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Intent intent = getIntent();
        // This is null when the Intent carries no "shopId" extra, and it must be set before
        // getData adds it as the "shop_id" body parameter.
        shopId = intent.getStringExtra("shopId");

        getData();

    }

    private void getData() {

        // Uses the application-wide HttpUtils instance rather than creating one per request.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);

        httpUtils.send(HttpRequest.HttpMethod.POST, ORDERMANAGE, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");

                    // Any other code skips changeData, so the list and the empty-state image stay
                    // as they were.
                    if (code.equals("success")) {

                        NewFuOrderManageBean manageBean = new Gson().fromJson(responseInfo.result, NewFuOrderManageBean.class);

                        changeData(manageBean);
                    }

                } catch (JSONException e) {
                    // A response without a "code" key ends here and leaves the screen unchanged.
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Passing null yields an empty row list, which shows the empty-state image.
                changeData(null);
            }
        });


    }

    /**
     * Flattens the date groups into a single list. Each group adds a header row with tag "0"
     * holding the date, then one row with tag "1" per order, copying its name, creation time,
     * amount, status, order number and icon. For example, dates with two and three orders give
     * seven rows: header, order, order, header, order, order, order. A null bean or empty data
     * gives no rows.
     */
    private void changeData(NewFuOrderManageBean manageBean) {

        // Once onDestroy has unbound the views, a late response stops here before any rows are
        // built.
        if (lvMelravelList == null) {
            return;
        }
        ArrayList<OrderManageDetailBean> mData = new ArrayList<>();

        if( manageBean != null){

            List<NewFuOrderManageBean.DataBean1> data1 = manageBean.getData();
            if (data1 != null && data1.size() > 0){

                for (int i = 0; i < data1.size(); i++) {

                    NewFuOrderManageBean.DataBean1 dataBean1 = data1.get(i);
                    String date = dataBean1.getDate();

                    // tag "0": date header row, tag "1": order row
                    OrderManageDetailBean orderManageBean = new OrderManageDetailBean();
                    orderManageBean.setTag("0");
                    orderManageBean.setData(date);
                    mData.add(orderManageBean);

                    List<NewFuOrderManageBean.DataBean1.DataBean> data = dataBean1.getData();

                    for (int j = 0; j < data.size(); j++) {

                        OrderManageDetailBean orderBean = new OrderManageDetailBean();

                        orderBean.setTag("1");
                        orderBean.setSDName(data.get(j).getSDName());
                        orderBean.setODCrTi(data.get(j).getODCrTi());
                        orderBean.setODMone(data.get(j).getODMone());
                        orderBean.setODStat(data.get(j).getODStat());
                        orderBean.setODOrNu(data.get(j).getODOrNu());
                        orderBean.setSDIcon(data.get(j).getSDIcon());
                        mData.add(orderBean);

                    }

                }
            }
        }
        Log.e("123", String.valueOf(mData.size()));
        // The adapter is still set on the hidden list when there are no rows.
        if ( mData.size() == 0 ){
            lvMelravelList.setVisibility(View.GONE);
            zanwushuju.setVisibility(View.VISIBLE);
        }
        adapter = new NewFuOrderManageAdapter(NewFuOrderManageActivity.this,mData);
        lvMelravelList.setAdapter(adapter);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields, which the check at the top of changeData relies on.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        // Supplies this screen's layout resource through the BaseActivity override.
        return R.layout.n_fu_order_manage;
    }
}
