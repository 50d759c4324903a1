/*
 * Shows an order screen with three groups of rows, leading to MyServerOrderActivity,
 * MyProductOrderActivity and MyShareOrderActivity, and shows count badges on rows from a server
 * reply. Views are bound by ButterKnife through the generated binder. Every resume posts the saved
 * user's id to a state-tip endpoint, and the HTTP success callback hands the body to prod. prod
 * parses the goods and sever maps and reveals the matching badges. Every row click lands in
 * onClick, which opens the matching list screen and, for state rows, passes the row's position 1
 * to 4 as the "id" extra.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.TypeReference;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.TiShiBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.FastJsonUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;

import java.util.Map;
import java.util.Set;

/**
 * 我的订单界面
 */
public class MyOrderActivity extends BaseActivity {

    /**
     * MyOrderActivity$$ViewBinder fills each field and its unbind sets it to null. The binder
     * assigns them directly, so the fields must stay non-private.
     */
    @Bind(R.id.order_title)
    MyTitleBar orderTitle;
    @Bind(R.id.tv_chakanserver)
    TextView tvChakanserver;
    @Bind(R.id.tv_chakanproduct)
    TextView tvChakanproduct;
    @Bind(R.id.share_tv_chakanproduct)
    TextView sharetvChakanproduct;
    @Bind(R.id.tv_server_nopay)
    TextView tvServerNopay;
    @Bind(R.id.imageView6)
    ImageView imageView6;
    @Bind(R.id.ser_daifukuan)
    LinearLayout serDaifukuan;
    @Bind(R.id.tv_server_nouse)
    TextView tvServerNouse;
    @Bind(R.id.ser_shiyong)
    LinearLayout serShiyong;
    @Bind(R.id.tv_server_nocomment)
    TextView tvServerNocomment;
    @Bind(R.id.ser_daipingjia)
    LinearLayout serDaipingjia;
    @Bind(R.id.tv_server_tuikuan)
    TextView tvServerTuikuan;
    @Bind(R.id.ser_shouhou)
    LinearLayout serShouhou;
    @Bind(R.id.share_tv_pet_nopay)
    TextView sharetvPetNopay;
    @Bind(R.id.share_pro_daifukuan)
    LinearLayout shareproDaifukuan;
    @Bind(R.id.share_tv_pet_noget)
    TextView sharetvPetNoget;
    @Bind(R.id.share_pro_daishouhuo)
    LinearLayout shareproDaishouhuo;
    @Bind(R.id.share_tv_pet_nocomment)
    TextView sharetvPetNocomment;
    @Bind(R.id.share_pro_daipingjia)
    LinearLayout shareproDaipingjia;
    @Bind(R.id.share_tv_pet_shouhou)
    TextView sharetvPetShouhou;
    @Bind(R.id.share_pro_shouhou)
    LinearLayout share_proShouhou;
    @Bind(R.id.tv_pet_nopay)
    TextView tvPetNopay;
    @Bind(R.id.pro_daifukuan)
    LinearLayout proDaifukuan;
    @Bind(R.id.tv_pet_noget)
    TextView tvPetNoget;
    @Bind(R.id.pro_daishouhuo)
    LinearLayout proDaishouhuo;
    @Bind(R.id.tv_pet_nocomment)
    TextView tvPetNocomment;
    @Bind(R.id.pro_daipingjia)
    LinearLayout proDaipingjia;
    @Bind(R.id.tv_pet_shouhou)
    TextView tvPetShouhou;
    @Bind(R.id.pro_shouhou)
    LinearLayout proShouhou;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bind looks up every id in the current layout and throws on any that is missing, so the
        // layout must already be in place when it runs.
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The request is sent from onResume, not onCreate, so the badges are fetched again each
        // time the screen comes back to the foreground.
        String url = "https://api.petstore.example/beta//User/Order/StateTip";
        getDataFromServer(url);
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, orderTitle.getBg(), true);
        // Tapping the title bar's left image closes this screen and returns to the previous
        // activity on the back stack.
        orderTitle.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public int getLayoutId() {
        // All twenty-nine ids bound above must exist in activity_my_order, or binding throws at
        // startup.
        return R.layout.activity_my_order;
    }

    /**
     * This id list must match the views the binder attaches listeners to, because a view outside
     * the list never reaches this method. The three "view all" entries start their list screen
     * with no extra. The state rows pass "id" 1 to 4 in row order. For example, a tap on
     * pro_daipingjia opens MyProductOrderActivity with id 3.
     */
    @OnClick({R.id.share_pro_shouhou, R.id.share_pro_daishouhuo, R.id.pro_daishouhuo, R.id.pro_daipingjia, R.id.ser_daifukuan,
            R.id.ser_shiyong, R.id.ser_daipingjia, R.id.ser_shouhou, R.id.share_pro_daifukuan,
            R.id.share_pro_daipingjia, R.id.pro_daifukuan, R.id.pro_shouhou, R.id.tv_chakanserver,
            R.id.tv_chakanproduct,R.id.share_tv_chakanproduct})
    public void onClick(View view) {
        // intent stays null in the three "view all" cases, which build their Intent inline.
        Intent intent = null;
        switch (view.getId()) {
            //晒宠物订单查看全部
            case R.id.share_tv_chakanproduct:
                startActivity(new Intent(MyOrderActivity.this,MyShareOrderActivity.class));
                break;
            case R.id.tv_chakanserver:
                //服务订单查看全部
                startActivity(new Intent(MyOrderActivity.this, MyServerOrderActivity.class));
                break;
            case R.id.tv_chakanproduct:
                //商品订单查看全部
                startActivity(new Intent(MyOrderActivity.this,MyProductOrderActivity.class));
                break;
            case R.id.ser_daifukuan:
                intent = new Intent(MyOrderActivity.this, MyServerOrderActivity.class);
                intent.putExtra("id", 1);
                startActivity(intent);
                break;
            case R.id.ser_shiyong:
                intent = new Intent(MyOrderActivity.this, MyServerOrderActivity.class);
                intent.putExtra("id", 2);
                startActivity(intent);
                break;
            case R.id.ser_daipingjia:
                intent = new Intent(MyOrderActivity.this, MyServerOrderActivity.class);
                intent.putExtra("id", 3);
                startActivity(intent);
                break;
            case R.id.ser_shouhou:
                intent = new Intent(MyOrderActivity.this, MyServerOrderActivity.class);
                intent.putExtra("id", 4);
                startActivity(intent);
                break;
            case R.id.share_pro_daifukuan:
                intent = new Intent(MyOrderActivity.this, MyShareOrderActivity.class);
                intent.putExtra("id", 1);
                startActivity(intent);
                break;
            case R.id.share_pro_daishouhuo:
                intent = new Intent(MyOrderActivity.this, MyShareOrderActivity.class);
                intent.putExtra("id", 2);
                startActivity(intent);
                break;
            case R.id.share_pro_daipingjia:
                intent = new Intent(MyOrderActivity.this, MyShareOrderActivity.class);
                intent.putExtra("id", 3);
                startActivity(intent);
                break;
            case R.id.share_pro_shouhou:
                intent = new Intent(MyOrderActivity.this, MyShareOrderActivity.class);
                intent.putExtra("id", 4);
                startActivity(intent);
                break;
            case R.id.pro_daifukuan:
                intent = new Intent(MyOrderActivity.this, MyProductOrderActivity.class);
                intent.putExtra("id", 1);
                startActivity(intent);
                break;
            case R.id.pro_daishouhuo:
                intent = new Intent(MyOrderActivity.this, MyProductOrderActivity.class);
                intent.putExtra("id", 2);
                startActivity(intent);
                break;
            case R.id.pro_daipingjia:
                intent = new Intent(MyOrderActivity.this, MyProductOrderActivity.class);
                intent.putExtra("id", 3);
                startActivity(intent);
                break;
            case R.id.pro_shouhou:
                intent = new Intent(MyOrderActivity.this, MyProductOrderActivity.class);
                intent.putExtra("id", 4);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取服务器数据
     */
    private void getDataFromServer(String url) {
        // Reads the user stored under the "user" preference key into the inherited user field. The
        // request body carries only that user's id, as the uid POST parameter.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = user.getUser_id();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", user_id);
        // send is asynchronous, so prod and the badge updates run after onResume has returned.
        // prod touches views, so it relies on xUtils delivering onSuccess on the main thread. On
        // failure the only effect is a toast, and the badges keep their earlier state.
        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                prod(result);

            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(MyOrderActivity.this, "访问网络失败", Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * 处理json数据
     */
    private void prod(String result) {
        // Any exception is caught at the end and only printed, for example a reply without data or
        // a goods value that is not a map. Badges already set before the failure keep their new
        // values, and the rest stay as they were.
        try {
            TiShiBean tiShiBean = FastJsonUtils.getSingleBean(result, TiShiBean.class);
            TiShiBean.dataObject data = tiShiBean.data;

            // data.goods is parsed again, as a map from state key to badge text. The key order
            // does not matter, because each key writes only its own badge.
            Map<String, String> map2 = FastJsonUtils.getBeanMap(data.goods, new TypeReference<Map<String, String>>() {
            });
            Set<String> keySet = map2.keySet();

            for (String key : keySet) {
                Log.d("------", "++" + key);
                String s = map2.get(key);

                // Keys are compared as strings, and any key not listed is ignored. For example,
                // goods {"0":"3","5":"1"} shows tvPetNopay with text "3" and skips "5".
                switch (key) {
                    case "0":
                        //待付款
                        tvPetNopay.setVisibility(View.VISIBLE);
                        tvPetNopay.setText(s);
                        break;
                    case "2":
                        //待收货
                        tvPetNoget.setVisibility(View.VISIBLE);
                        tvPetNoget.setText(s);
                        break;
                    case "8":
                        //待评价
                        tvPetNocomment.setVisibility(View.VISIBLE);
                        tvPetNocomment.setText(s);
                        break;
                    case "6":
                        //售后服务
                        tvPetShouhou.setVisibility(View.VISIBLE);
                        tvPetShouhou.setText(s);
                        break;
                }
            }
            // data.sever is parsed the same way. This block never runs if the goods step threw.
            Map<String, String> map = FastJsonUtils.getBeanMap(data.sever, new TypeReference<Map<String, String>>() {
            });
            Set<String> keySet1 = map.keySet();
            for (String s : keySet1) {
                String s1 = map.get(s);
                Log.d("------",s);
                Log.d("--------","++"+s1);
                // The service map uses its own keys: "1" goes to tvServerNopay, "2" to
                // tvServerNouse, "4" to tvServerNocomment and "3" to tvServerTuikuan. So "2" fills
                // a different badge here than it does in the goods map.
                switch (s) {
                    case "1":
                        tvServerNopay.setVisibility(View.VISIBLE);
                        tvServerNopay.setText(s1);
                        break;
                    case "2":
                        tvServerNouse.setVisibility(View.VISIBLE);
                        tvServerNouse.setText(s1);
                        break;
                    case "4":
                        tvServerNocomment.setVisibility(View.VISIBLE);
                        tvServerNocomment.setText(s1);
                        break;
                    case "3":
                        tvServerTuikuan.setVisibility(View.VISIBLE);
                        tvServerTuikuan.setText(s1);
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
