/*
 * Loads one order's delivery details from the server and shows them. initView reads the shop and
 * order ids from the launching intent, then calls getData, which posts them and handles the reply
 * in an async callback. A reply whose code is "success" is parsed with Gson, fills the product
 * header and picks one of four branches for the delivery rows by dist_type. Any other code shows
 * the server's message and closes the screen. The bound view fields are shared with that callback,
 * which gives up once onDestroy has cleared them.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.NewHuoWuLiuDetailBean;
import com.melravel.melravel.ui.adapter.NewHuoWuLiuListAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewHuoWuLiuActivity extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.img_pro)
    ImageView img_pro;
    @Bind(R.id.tv_productName)
    TextView tv_productName;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_price)
    TextView tv_price;
    @Bind(R.id.tv_wuliu1)
    TextView tv_wuliu1;
    @Bind(R.id.tv_wuliu2)
    TextView tv_wuliu2;
    @Bind(R.id.tv_wuliu3)
    TextView tv_wuliu3;
    @Bind(R.id.tv_wuliu4)
    TextView tv_wuliu4;
    @Bind(R.id.lv_wuLiu)
    ListView lv_wuLiu;
    @Bind(R.id.pet_ll)
    RelativeLayout pet_ll;
    private String orders_id="";
    private HttpUtils httpUtils;
    private String shop_id="";
    private String WuLiu="https://api.shop.example/beta//Shops/petOrdersExpressInfo";
    /**
     * Delivery type from the last successful reply; it only steers the branch choice in onSuccess.
     */
    private String yunType="";
    /**
     * Set only in the type "2" branch, where it is handed whole to the list adapter.
     */
    private List<NewHuoWuLiuDetailBean.DataBean.RecordBean> wuLiuList;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // Both extras are read before getData runs, because the request body carries them; a
        // missing extra makes the field null rather than keeping the empty default.
        orders_id = getIntent().getStringExtra("orders_id");
        shop_id = getIntent().getStringExtra("shop_id");
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getData();
    }

    private void getData() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id",shop_id);
        params.addBodyParameter("orders_id",orders_id);
        httpUtils.send(HttpRequest.HttpMethod.POST, WuLiu, params, new RequestCallBack<String>() {
            // A failed request is dropped: no message is shown and the views stay as the layout
            // left them.
            @Override
            public void onFailure(HttpException e, String s) {

            }

            @Override
            public void onSuccess(ResponseInfo<String> info) {
                // onDestroy unbinds the views and sets this field to null, so a reply arriving
                // after the screen is gone returns here before touching any view.
                if (pet_ll == null) {
                    return;
                }
                String result = info.result;
                Log.e("result",result);
                try {
                    // The code field is read with org.json first; a body that is not JSON or lacks
                    // code throws JSONException, which the catch below only prints.
                    JSONObject object = new JSONObject(result);
                    String str_code = object.getString("code");
                    if (str_code.equals("success")){
                        // Only on success is the same body parsed a second time, with Gson, into
                        // the bean that every later read uses.
                        final NewHuoWuLiuDetailBean newHuoWuLiuDetailBean = new Gson().fromJson(info.result, NewHuoWuLiuDetailBean.class);
                        yunType = newHuoWuLiuDetailBean.getData().getDist_type();

                        // The product row becomes visible only after a successful reply; tapping
                        // it opens the product detail screen with this order's product id and an
                        // empty TAG.
                        pet_ll.setVisibility(View.VISIBLE);
                        pet_ll.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent=new Intent(NewHuoWuLiuActivity.this,ProductDetailActivity.class);
                                intent.putExtra("pid",newHuoWuLiuDetailBean.getData().getODPDID());
                                intent.putExtra("TAG","");
                                startActivity(intent);
                            }
                        });

                        tv_productName.setText(newHuoWuLiuDetailBean.getData().getODTitl());
                        Glide.with(NewHuoWuLiuActivity.this).load(newHuoWuLiuDetailBean.getData().getODImag()).into(img_pro);
                        tv_num.setText("数量："+newHuoWuLiuDetailBean.getData().getODQuan()+"件");
                        tv_price.setText(newHuoWuLiuDetailBean.getData().getODPric()+"元");

                        // Types "3" and "4" show a name and phone plus two fixed values from the
                        // record list. Type "2" shows the record list itself, and any other value
                        // hides every delivery row, leaving only the product header.
                        if (yunType.equals("3")){
                            tv_wuliu3.setVisibility(View.VISIBLE);
                            tv_wuliu4.setVisibility(View.VISIBLE);
                            tv_wuliu1.setText("姓名：" + newHuoWuLiuDetailBean.getData().getName());
                            tv_wuliu2.setText("联系方式：" + newHuoWuLiuDetailBean.getData().getPhone());

                            // Records are read by position: index 0 holds the plate number here
                            // (the flight number for type 4), and index 1 holds the expected
                            // arrival. Fewer than two records throws IndexOutOfBoundsException,
                            // which the catch below only prints.
                            tv_wuliu3.setText("车牌号码：" + newHuoWuLiuDetailBean.getData().getRecord().get(0).getValue());
                            tv_wuliu4.setText("预计到达时间：" + newHuoWuLiuDetailBean.getData().getRecord().get(1).getValue());
                            // The record list is hidden because its values already sit in the
                            // fixed rows above.
                            lv_wuLiu.setVisibility(View.GONE);
                        }else if(yunType.equals("4")){
                            // Same layout as type "3", with the first record labelled as a flight
                            // number instead of a plate number.
                            tv_wuliu3.setVisibility(View.VISIBLE);
                            tv_wuliu4.setVisibility(View.VISIBLE);
                            tv_wuliu1.setText("姓名：" + newHuoWuLiuDetailBean.getData().getName());
                            tv_wuliu2.setText("联系方式：" + newHuoWuLiuDetailBean.getData().getPhone());

                            tv_wuliu3.setText("航班号：" + newHuoWuLiuDetailBean.getData().getRecord().get(0).getValue());
                            tv_wuliu4.setText("预计到达时间：" + newHuoWuLiuDetailBean.getData().getRecord().get(1).getValue());
                            lv_wuLiu.setVisibility(View.GONE);
                        }else if (yunType.equals("2")){
                            // In this branch the name and phone fields carry the carrier and
                            // waybill number, as the labels show, and the two extra rows are
                            // hidden.
                            tv_wuliu1.setText("物流公司：" + newHuoWuLiuDetailBean.getData().getName());
                            tv_wuliu2.setText("运单编号：" + newHuoWuLiuDetailBean.getData().getPhone());
                            tv_wuliu3.setVisibility(View.GONE);
                            tv_wuliu4.setVisibility(View.GONE);
                            wuLiuList = newHuoWuLiuDetailBean.getData().getRecord();
                            lv_wuLiu.setVisibility(View.VISIBLE);
                            NewHuoWuLiuListAdapter adapter=new NewHuoWuLiuListAdapter(NewHuoWuLiuActivity.this,wuLiuList);
                            lv_wuLiu.setAdapter(adapter);
                        }else{
                            tv_wuliu1.setVisibility(View.GONE);
                            tv_wuliu2.setVisibility(View.GONE);
                            tv_wuliu3.setVisibility(View.GONE);
                            tv_wuliu4.setVisibility(View.GONE);
                            lv_wuLiu.setVisibility(View.GONE);
                        }
                    }else{
                        // If msg is missing, getString throws before the toast and finish, so the
                        // JSONException catch prints it and the screen stays open.
                        String msg = object.getString("msg");
                        Toast.makeText(NewHuoWuLiuActivity.this, msg, Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }catch (IndexOutOfBoundsException e){
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls every bound field, which is what the pet_ll check in onSuccess relies
        // on.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n_huo_wuliu_detail_activity;
    }
}
