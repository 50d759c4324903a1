/*
 * Order-confirmation screen for a service: it shows the item passed in the launching intent, lets
 * the user change the quantity, collects a contact name and phone, and posts the order. initView
 * fills the views from the intent's bean and the inherited user. onClick handles the quantity
 * buttons, the phone clear icon and submission, and getDataFromServer sends the POST whose
 * callback opens ActivityOnlinePay. The TextWatcher methods keep the clear icon in step with the
 * phone field. An EventBus subscription lets a TiaoZhuanevents of type "1" close the screen.
 */
package com.melravel.melravel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import java.math.BigDecimal;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.CreatOrderBean;
import com.melravel.melravel.bean.ServerLiJiGouMaiBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.myevents.TiaoZhuanevents;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;
import com.melravel.melravel.util.UIUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ServiceSubmitOrderActivity extends BaseActivity implements TextWatcher {
    /**
     * Item bean taken from the intent in initView. The prices, the total and the request ids all
     * read from it, so it must be set before any click arrives.
     */
    ServerLiJiGouMaiBean.DataBean data;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_xianjia)
    TextView tvXianjia;
    @Bind(R.id.delect)
    TextView delect;
    @Bind(R.id.nums)
    TextView nums;
    @Bind(R.id.add)
    TextView add;
    @Bind(R.id.tv_yuanjia)
    TextView tvYuanjia;
    @Bind(R.id.tv_zhekou)
    TextView tvZhekou;
    @Bind(R.id.tv_totalPrice)
    TextView tvTotalPrice;
    @Bind(R.id.zongjia)
    LinearLayout zongjia;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.iv_delete)
    ImageView ivDelete;
    @Bind(R.id.submitOrder)
    Button submitOrder;
    private LoadingUtil loadingDialog;   //加载框

    @Override
    public int getLayoutId() {
        return R.layout.activity_servicesubmit_order;
    }

    @Override
    protected void initView() {
        super.initView();
        // ButterKnife.bind must run before mytitlebar and the other bound fields are used in the
        // lines below.
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        Intent intent = getIntent();
        loadingDialog = new LoadingUtil(this);
        // The caller must put a serializable ServerLiJiGouMaiBean.DataBean under the "data" extra,
        // because the next lines dereference it at once.
        data = (ServerLiJiGouMaiBean.DataBean) intent.getSerializableExtra("data");
        tvName.setText(data.getSDName());
        // SDPlPr fills both this label and the starting total, and totalPrice multiplies it by the
        // count. SDShPr fills the second price label, and SDDisc is shown as given.
        tvXianjia.setText(data.getSDPlPr() + "元");
        tvYuanjia.setText("¥" + data.getSDShPr());
        tvTotalPrice.setText("¥" + data.getSDPlPr());
        tvZhekou.setText(data.getSDDisc());
        // user comes from the base class. When it is present, its phone prefills etPhone, and its
        // nickname prefills etName unless the nickname is null or empty; in that case only a hint
        // is set.
        if (user != null) {
            etPhone.setText(user.getPhone());
            if (user.getNickname() != null && !"".equals(user.getNickname())){
                etName.setText(user.getNickname());
            }else{
                etName.setHint("请输入联系人名字");
            }

        }
        // The watcher is attached after the phone prefill, so the prefill does not run
        // afterTextChanged. ivDelete keeps the visibility the layout gives it until the first
        // edit.
        etPhone.addTextChangedListener(this);
        SharedPreferences sp = getSharedPreferences("dingdan", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sp.edit();
        // Each time the screen opens it stores type "server" in the private "dingdan" preferences.
        // commit writes synchronously, so the value is stored before initView returns.
        edit.putString("type", "server");
        edit.commit();


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @Override
    protected void listener() {
        super.listener();
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @OnClick({R.id.delect, R.id.nums, R.id.add, R.id.iv_delete, R.id.submitOrder})
    public void onClick(View view) {
        // A click on nums matches no case and does nothing.
        switch (view.getId()) {
            case R.id.delect:
                // The quantity floor is 1. Otherwise the total is unit price times count as a
                // decimal, e.g. "10" with count 3 shows "¥30.0" and "12.5" with count 3 shows
                // "¥37.5".
                if (nums.getText().toString().equals("1")) {
                    nums.setText("1");
                    tvTotalPrice.setText("¥" + data.getSDPlPr());
                } else {
                    // Decrements the shown count, e.g. "3" becomes "2", then recomputes the total
                    // from the new count.
                    nums.setText((Integer.parseInt(nums.getText() + "")) - 1 + "");
                    tvTotalPrice.setText("¥" + totalPrice());
                }
                break;
            case R.id.add:
                // There is no upper bound: each tap adds one, e.g. "2" becomes "3", and the total
                // becomes the unit price times 3.
                nums.setText((Integer.parseInt(nums.getText() + "")) + 1 + "");
                tvTotalPrice.setText("¥" + totalPrice());
                break;
            case R.id.iv_delete:
                etPhone.setText("");
                break;
            case R.id.submitOrder:
                // Checks run in the order name, phone, phone format, and each failure shows a
                // toast and stops. Only a non-empty name plus a phone accepted by
                // StringUtils.isPhone reach the request.
                if ("".equals(etName.getText().toString().trim()) || etName.getText().toString().trim() ==null) {
                    Toast.makeText(this, "联系人不能为空哟", Toast.LENGTH_SHORT).show();
                }else if ("".equals(etPhone.getText().toString().trim())|| etPhone.getText().toString().trim() ==null){
                    Toast.makeText(this, "联系人电话不能为空哟", Toast.LENGTH_SHORT).show();
                    return;
                }else{
                    if (!StringUtils.isPhone(etPhone.getText().toString().trim())) {
                        Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    getDataFromServer();
                    // The dialog is dismissed when the request completes, except for a "success"
                    // response with null data, which leaves it showing.
                    loadingDialog.showDialog();
                }
                break;
        }
    }

    /** Unit price times the quantity shown, multiplied exactly, e.g. "19.9" x 3 gives 59.7. */
    private double totalPrice() {
        // new BigDecimal throws NumberFormatException if the trimmed price is not a decimal
        // literal, and parseInt does the same for a non-integer count. The exact product is then
        // turned back into a double for display and for the request.
        return new BigDecimal(data.getSDPlPr().trim()).multiply(BigDecimal.valueOf(Integer.parseInt(nums.getText().toString()))).doubleValue();
    }

    private void getDataFromServer() {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        // Requires a user saved under "user" in preferences, whose user id is sent as uid.
        UserInfo.User sharePerfence = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String uid = sharePerfence.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", uid + "");
        // sid and fid come from the bean's SDSDID and SDAuID. Concatenating with an empty string
        // sends the text "null" if either is null.
        params.addBodyParameter("sid", data.getSDSDID() + "");
        params.addBodyParameter("fid", data.getSDAuID() + "");
        // price and money get the same product, sent as a decimal string, e.g. "12.5" x 2 gives
        // "25.0".
        params.addBodyParameter("price", totalPrice() + "");
        params.addBodyParameter("money", totalPrice() + "");
        params.addBodyParameter("class", " ");
        params.addBodyParameter("phone", etPhone.getText().toString().trim());
        params.addBodyParameter("contact", etName.getText().toString().trim());
        params.addBodyParameter("number", nums.getText().toString());
        Log.d("2222", "uid" + uid + "sid" + data.getSDSDID() + "fid" + data.getSDAuID() + "");
        // HttpUtils.send is asynchronous, so the result arrives later in one of the two callbacks
        // below.
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//Serve/Order/RunConfirm", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.d("11111111111111111", result);
                try {
                    // Gson parses an empty body to null. The NullPointerException on getCode is
                    // then caught below, the same as malformed JSON.
                    CreatOrderBean bean = new Gson().fromJson(result, CreatOrderBean.class);
                    // Only code "success" with non-null data continues. Other codes and parse
                    // errors close the dialog and show a toast.
                    if ("success".equals(bean.getCode())) {
                        if (bean.getData() != null) {
                            SharedPreferences sp = getSharedPreferences("activity", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = sp.edit();
                            edit.putString("activity", "activity");
                            edit.commit();
                            // The order number goes out as ODOrNu and the bean's ODMone as ODReAm.
                            // This screen is not finished here and stays on the back stack.
                            Intent intent = new Intent(ServiceSubmitOrderActivity.this, ActivityOnlinePay.class);
                            intent.putExtra("ODOrNu", bean.getData().getODOrNu());
                            intent.putExtra("ODReAm", bean.getData().getODMone());
                            startActivity(intent);
                            loadingDialog.dissMiss();
                        }
                    } else {
                        loadingDialog.dissMiss();
                        Toast.makeText(ServiceSubmitOrderActivity.this, "提交订单失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    loadingDialog.dissMiss();
                    Toast.makeText(ServiceSubmitOrderActivity.this, "提交订单失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure closes the loading dialog and shows a toast.
                loadingDialog.dissMiss();
                Toast.makeText(ServiceSubmitOrderActivity.this, "访问网络失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    //    在afterTextChanged方法中做出当前是否显示删除按钮的判断
    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Log.d("1111", "11111111");
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        Log.d("1111", "222222222222");
        // Only etPhone has this watcher, so checking its length is the same as checking editable.
        // Empty hides the clear icon, and any text shows it.
        if (etPhone.length() == 0) {
            ivDelete.setVisibility(View.GONE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * No threadMode is given, so EventBus delivers this on the posting thread. finish is called
     * only for type "1", and any exception from the event is swallowed.
     */
    @Subscribe
    public void onEventMainThread(TiaoZhuanevents myevents) {
        try {
            if ("1".equals(myevents.getType())) {
                finish();
            }
        } catch (Exception e) {
        }

    }

}
