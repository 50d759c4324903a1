/*
 * Shows a shop's bill records grouped by date. initView reads the shop id from the launching
 * Intent and POSTs it. A "success" response is parsed with Gson and flattened by changeData into
 * one list of header and bill rows for the adapter. A failed request passes null to changeData,
 * which shows the empty-state image. The back icon closes the screen.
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
import com.melravel.melravel.bean.BillDetailBean;
import com.melravel.melravel.bean.DataBean;
import com.melravel.melravel.bean.NewFuMoneyRecordBean;
import com.melravel.melravel.ui.adapter.NewFuMoneyRecordAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFuMoneyRecordActivity extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.lv_melravel_list)
    ListView lvMelravelList;
    private HttpUtils httpUtils;
    private String FUMONEYRECORD = "https://api.market.example/beta//Shops/serverBill";
    private String shopId;
    private NewFuMoneyRecordAdapter adapter;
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
        // This is null when the Intent carries no "shopId" extra, and it must be read before
        // getData builds the request.
        shopId = intent.getStringExtra("shopId");

        getData();

    }

    private void getData() {

        // Uses the application-wide HttpUtils instance rather than creating one per request.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);

        httpUtils.send(HttpRequest.HttpMethod.POST, FUMONEYRECORD, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                Log.e("result",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");

                    // Any other code skips changeData, so neither the list nor the empty-state
                    // image is updated.
                    if (code.equals("success")) {

                        NewFuMoneyRecordBean recordBean = new Gson().fromJson(responseInfo.result, NewFuMoneyRecordBean.class);

                        changeData(recordBean);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Passing null gives changeData an empty row list, which shows the empty-state
                // image.
                changeData(null);
            }
        });

    }

    /**
     * Flattens the date groups into a single list. Each group adds one header row with tag "0"
     * holding the date, then one row with tag "1" per bill, copying its name, amount, times, order
     * number and icon. For example, two dates with three and one bills give six rows: header,
     * bill, bill, bill, header, bill. A null bean or empty data gives an empty list.
     */
    public void changeData(NewFuMoneyRecordBean recordBean) {

        ArrayList<BillDetailBean> mData = new ArrayList<>();

        if( recordBean != null){

        List<NewFuMoneyRecordBean.DataBean> data = recordBean.getData();
        if (data != null && data.size() > 0 ){

            for (int i = 0; i < data.size(); i++) {

                NewFuMoneyRecordBean.DataBean dataBean = data.get(i);
                String date = dataBean.getDate();

                // tag "0": date header row, tag "1": bill row
                BillDetailBean shouzhiBean = new BillDetailBean();
                shouzhiBean.setTag("0");
                shouzhiBean.setData(date);
                mData.add(shouzhiBean);

                List<DataBean> data2 = dataBean.getData();
                for (int j = 0; j < data2.size(); j++) {

                    BillDetailBean detailBean = new BillDetailBean();

                    detailBean.setTag("1");
                    detailBean.setSDName(data2.get(j).getSDName());
                    detailBean.setBill_money(data2.get(j).getBill_money());
                    detailBean.setBill_time(data2.get(j).getBill_time());
                    detailBean.setFee_time(data2.get(j).getFee_time());
                    detailBean.setODOrNu(data2.get(j).getODOrNu());
                    detailBean.setSDIcon(data2.get(j).getSDIcon());

                    mData.add(detailBean);

                }

            }
        }
    }
        Log.e("123", String.valueOf(mData.size()));
        // onDestroy unbinds the views and sets them to null, so a response arriving after that
        // returns here.
        if (lvMelravelList == null || zanwushuju == null) {
            return;
        }
        // The adapter is still set on the hidden list even when there are no rows.
        if ( mData.size() == 0 ){
            lvMelravelList.setVisibility(View.GONE);
            zanwushuju.setVisibility(View.VISIBLE);
        }
        adapter = new NewFuMoneyRecordAdapter(NewFuMoneyRecordActivity.this,mData);
        lvMelravelList.setAdapter(adapter);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls the bound view fields, which the guard in changeData relies on.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n_fu_money_record;
    }
}
