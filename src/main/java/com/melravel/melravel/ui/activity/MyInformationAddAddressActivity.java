/*
 * A form screen for a user's delivery address that runs in one of four modes, chosen by which
 * intent extra is present: add, edit, delete or set as default. initView picks the mode, sets the
 * title and button text, and in the three id modes loads the address into the form. The save
 * button runs the request for the current mode. Every request sends the user id read from stored
 * preferences. Each request callback dismisses the shared loading dialog, and a successful write
 * closes the screen.
 */
package com.melravel.melravel.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.AddressDetailBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.AddressUtil1;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.NotDataUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;
import com.melravel.melravel.util.UIUtils;

public class MyInformationAddAddressActivity extends BaseActivity {


    /**
     * Endpoint for a new address, used only by publish; the other modes use the constants below.
     */
    private static final String url = "https://api.petshop.example/beta//User/Address/RunAdd";

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.et_name)
    EditText etName;
    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.tv_myinformation_address_area)
    TextView tvMyinformationAddressArea;
    @Bind(R.id.ll_diqu)
    LinearLayout llDiqu;
    @Bind(R.id.tv_myinformation_address_street)
    EditText tvMyinformationAddressStreet;
    @Bind(R.id.ll_jiedao)
    LinearLayout llJiedao;
    @Bind(R.id.et_address)
    EditText etAddress;
    @Bind(R.id.btn_save)
    Button btnSave;
    private LoadingUtil loadingUtil;
    /**
     * Address id extras; at most one mode is acted on, and with none set the screen adds a new
     * address.
     */
    private String uaid;
    private String uaiddelete;
    private String uaidsetaddress;

    /**
     * Detail endpoint, loaded on open in all three id modes to fill the form.
     */
    private static final String url_detail = "https://api.petshop.example/beta//User/Address/GetInfo";
    private static final String url_change = "https://api.petshop.example/beta//User/Address/RunUpdate";
    private static final String url_delete = "https://api.petshop.example/beta//User/Address/RunDelete";
    private static final String url_setAddress = "https://api.petshop.example/beta//User/Address/SetAddress";

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_information_add_address;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Registers this screen with the application-wide instance.
        AppAplication.getInstance().addActivity(this);
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout( this, mytitlebar.getBg(), true );

        loadingUtil = new LoadingUtil(this);

        // A missing extra reads as null, and TextUtils.isEmpty treats null and "" the same, so
        // either falls through to the next mode.
        uaid = getIntent().getStringExtra("uaid");
       uaiddelete = getIntent().getStringExtra("uaiddelete");
       uaidsetaddress = getIntent().getStringExtra("uaidsetaddress");
        LogUtils.d("========="+uaid);
        // Checks run in a fixed priority: if both uaid and uaiddelete are passed, the screen opens
        // in edit mode and the delete id is ignored.
        if(!TextUtils.isEmpty(uaid)){
            mytitlebar.getTextMid().setText("修改地址");
            btnSave.setText("修改");
            // The dialog is shown before the load; the success, parse-error and failure paths of
            // getDataFromServer each dismiss it.
            loadingUtil.showDialog();
            getDataFromServer(uaid);
        }else if (!TextUtils.isEmpty(uaiddelete)){
            mytitlebar.getTextMid().setText("删除地址");
            btnSave.setText("删除");
            loadingUtil.showDialog();
            getDataFromServer(uaiddelete);
        }else if(!TextUtils.isEmpty(uaidsetaddress)){
            mytitlebar.getTextMid().setText("设置默认地址");
            btnSave.setText("设置");
            loadingUtil.showDialog();
            getDataFromServer(uaidsetaddress);
        }
        else{
            btnSave.setText("保存");
            mytitlebar.getTextMid().setText("添加新的地址");
        }

        //返回
        mytitlebar.getImgLeft()
                .setOnClickListener( new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                } );
    }

    @OnClick({R.id.ll_diqu, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_diqu:
                // Opens the area picker and passes it the area TextView, whose text later becomes
                // the city parameter.
                AddressUtil1.showSelectDialog(this, tvMyinformationAddressArea, false, "");
                break;

            case R.id.btn_save:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // The phone check runs before the mode is chosen, so delete and set-default also
                // need a valid phone in the form. The form is filled from the server, so if the
                // detail load fails, the phone stays empty and the button only shows this toast.
                if(!StringUtils.isPhone(phone)){
                    Toast.makeText(MyInformationAddAddressActivity.this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                String city = tvMyinformationAddressArea.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                // Same priority order as initView. Only add mode requires all four fields. For
                // example, an empty name in edit mode is still sent, while in add mode it shows
                // the fill-everything toast.
                if(!TextUtils.isEmpty(uaid)){
                    changeAddress(name,phone,city,address,uaid);
                    loadingUtil.showDialog();
                }else if(!TextUtils.isEmpty(uaiddelete)){
                    delete(uaiddelete);
                    loadingUtil.showDialog();
                }else if(!TextUtils.isEmpty(uaidsetaddress)){
                    setUpAddress(uaidsetaddress);
                    loadingUtil.showDialog();
                }
                else if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(phone) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(address)) {
                    publish(name,phone,city,address);
                    loadingUtil.showDialog();
                }else{
                    Toast.makeText(MyInformationAddAddressActivity.this,"亲，必须全部填写哟~",Toast.LENGTH_SHORT).show();
                }
                // The screen closes only once a queued request succeeds.
                break;
        }
    }


    /**
     * Posts a new address for the stored user. The loading dialog is dismissed when the request ends.
     */
    public void publish(String name,String phone,String city,String address) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        // Reads the cached user into the user field; getUser_id is called on it directly, so a
        // missing stored user throws here before any request is sent.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = user.getUser_id();
        RequestParams params = new RequestParams();

        params.addBodyParameter("uid", user_id);
        params.addBodyParameter("name", name);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("city", city);
        params.addBodyParameter("address", address);

        httpUtils.send(HttpRequest.HttpMethod.POST, url, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // An HTTP success can still carry a failure body; it goes through onFailure with a
                // null exception so the failure toast and dismissal live in one place.
                if (!NotDataUtil.isSuccess(responseInfo.result)) {
                    onFailure(null, responseInfo.result);
                    return;
                }
                Toast.makeText(MyInformationAddAddressActivity.this,"添加成功",Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
                finish();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(MyInformationAddAddressActivity.this,"添加失败",Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
            }
        });

    }

    /**
     * Sends the same fields as publish plus the address id to the update endpoint; on a success
     * body it toasts, dismisses and closes the screen.
     */
    public void changeAddress(String name,String phone,String city,String address,String uaid){
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = user.getUser_id();
        RequestParams params = new RequestParams();

        params.addBodyParameter("uid", user_id);
        params.addBodyParameter("uaid", uaid);
        params.addBodyParameter("name", name);
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("city", city);
        params.addBodyParameter("address", address);
        httpUtils.send(HttpRequest.HttpMethod.POST, url_change, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (!NotDataUtil.isSuccess(responseInfo.result)) {
                    onFailure(null, responseInfo.result);
                    return;
                }
                Toast.makeText(MyInformationAddAddressActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
                finish();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(MyInformationAddAddressActivity.this,"修改失败",Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
            }
        });
    }

    /**
     * Fetches one address by user id and address id, then fills the form through processData; used
     * by all three id modes on open.
     */
    private void getDataFromServer(String uaid){
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = user.getUser_id();
        RequestParams params = new RequestParams();
        // String concatenation always yields a string, so a null user id is sent as the text
        // "null".
        params.addBodyParameter("uid", "" + user_id);
        params.addBodyParameter("uaid", uaid);

        httpUtils.send(HttpRequest.HttpMethod.POST, url_detail, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String s = responseInfo.result;
                LogUtils.d(s);
                // Any parse or view error thrown while filling the form is caught here and
                // reported as a load failure.
                try {
                    processData(s);
                }catch (Exception e){
                    loadingUtil.dissMiss();
                    Toast.makeText(MyInformationAddAddressActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                loadingUtil.dissMiss();
                Toast.makeText(MyInformationAddAddressActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
            }
        });

    }

    /**
     * Sends only the user id and the address id; the form contents are read by onClick but not
     * used here.
     */
    public void delete(String uaid){
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        String user_id = ((UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class)).getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", user_id);
        params.addBodyParameter("uaid", uaid);
        httpUtils.send(HttpRequest.HttpMethod.POST, url_delete, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (!NotDataUtil.isSuccess(responseInfo.result)) {
                    onFailure(null, responseInfo.result);
                    return;
                }
                Toast.makeText(MyInformationAddAddressActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
                finish();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(MyInformationAddAddressActivity.this,"删除失败",Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
            }
        });
    }

    /**
     * Like delete, sends only the user id and the address id, to the set-default endpoint.
     */
    public void setUpAddress(String uaid){
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        String user_id = ((UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class)).getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", user_id);
        params.addBodyParameter("uaid", uaid);
        httpUtils.send(HttpRequest.HttpMethod.POST, url_setAddress, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (!NotDataUtil.isSuccess(responseInfo.result)) {
                    onFailure(null, responseInfo.result);
                    return;
                }
                Toast.makeText(MyInformationAddAddressActivity.this,"设置成功",Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
                finish();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(MyInformationAddAddressActivity.this,"设置失败",Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
            }
        });
    }

    /**
     * Parses the detail response with Gson and copies name, phone, area and address into the form;
     * the street field is not filled.
     */
    private void  processData(String json){
        // A null bean or null data throws a NullPointerException below, which the caller's catch
        // turns into the load-failure toast.
        AddressDetailBean bean = new Gson().fromJson(json, AddressDetailBean.class);
        // On any other code the form stays empty and the loading dialog is dismissed.
        if("success".equals(bean.getCode())){
            bean.getData().getUAAdNa();
            etName.setText(bean.getData().getUAAdNa());
            etPhone.setText(bean.getData().getUAPhon());
            tvMyinformationAddressArea.setText(bean.getData().getUALoca());
            etAddress.setText(bean.getData().getUAAddr());
            loadingUtil.dissMiss();
        }else{
            loadingUtil.dissMiss();
            Toast.makeText(MyInformationAddAddressActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
        }
    }
}
