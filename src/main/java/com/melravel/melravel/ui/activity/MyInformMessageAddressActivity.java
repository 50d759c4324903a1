/*
 * Lets the user pick a delivery address and hands it back to the screen that opened this one. Each
 * time the screen resumes, it posts the stored user's id to the address-list endpoint and shows a
 * loading dialog. The reply is parsed into AddressBean, which replaces mlist and rebuilds the list
 * adapter. Tapping a row puts that row's name, phone and address, plus the entry's UAAuID, into a
 * RESULT_OK intent and finishes. The add button opens the add-address screen, and the reload on
 * resume picks up any address added there.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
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
import com.melravel.melravel.bean.AddressBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.adapter.AddressAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.UIUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class MyInformMessageAddressActivity extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.ll_no_address)
    LinearLayout llNoAddress;
    @Bind(R.id.lv_has_address)
    ListView lvHasAddress;
    @Bind(R.id.btn_addaddress)
    Button btnAddaddress;
    private AddressAdapter adapter;
    /**
     * Always the same list object the adapter displays, so a tapped row's position indexes its
     * entry here; processData swaps in a new list rather than changing this one.
     */
    private List<AddressBean.DataBean> mlist = new ArrayList<>();
    private LoadingUtil loadingUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_inform_message_address;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
        loadingUtil = new LoadingUtil(this);
        lvHasAddress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Name, phone and address are read from the tapped row's text views, not from
                // mlist, so the returned strings are exactly what was shown, trimmed.
                TextView tvaddressname = (TextView) view.findViewById(R.id.tv_addressname);
                TextView tv_address_phone = (TextView) view.findViewById(R.id.tv_addressPhone);
                TextView tv_address = (TextView) view.findViewById(R.id.tv_address);
                String name = tvaddressname.getText().toString().trim();
                String phone = tv_address_phone.getText().toString().trim();
                String address = tv_address.getText().toString().trim();
                Intent intent = new Intent();
                intent.putExtra("name", name);
                intent.putExtra("phone", phone);
                intent.putExtra("addre", address);
                // Only the id comes from mlist; the position is valid there because the adapter
                // was built from this same list.
                intent.putExtra("uaauid", mlist.get(position).getUAAuID());
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the add screen;
        // loadingUtil stays null until initView creates it, hence the check.
        getDataFromServer();
        if (loadingUtil != null) {
            loadingUtil.showDialog();
        }
    }

    @OnClick(R.id.btn_addaddress)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_addaddress:
                MobclickAgent.onEvent(this, "TianJiaShouHuoDiZhi");
                startActivity(new Intent(this, MyInformationAddAddressActivity.class));
                break;
        }
    }

    private void getDataFromServer() {
        HttpUtils utils = AppAplication.getHttpUtils();
        // The uid sent to the server comes from the user saved in preferences under the user key.
        user = SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", "" + user_id);
        utils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//User/Address/GetList", params,

                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        String result = responseInfo.result;
                        LogUtils.d(result);
                        try {
                            processData(result);
                            // The dialog is dismissed here when processData completes, and in
                            // the catch block when it throws.
                            loadingUtil.dissMiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                            loadingUtil.dissMiss();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        loadingUtil.dissMiss();
                        Toast.makeText(MyInformMessageAddressActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * A Gson parse error or a null bean throws out of here and is caught in onSuccess. A code
     * other than success leaves mlist, the adapter and the empty panel as they were.
     */
    private void processData(String result) {
        AddressBean bean = new Gson().fromJson(result, AddressBean.class);
        String code = bean.getCode();
        if ("success".equals(code)) {
            List<AddressBean.DataBean> addressList = new ArrayList<>();
            // Null data counts as no addresses: mlist becomes an empty list, the no-address panel
            // is shown, and the adapter is set with nothing to display.
            mlist = bean.getData() != null ? bean.getData() : addressList;
            if (mlist.isEmpty() == true) {
                llNoAddress.setVisibility(View.VISIBLE);
            } else {
                llNoAddress.setVisibility(View.GONE);
            }
            // A new adapter on each load keeps it bound to the current mlist object, which the
            // item click handler relies on.
            adapter = new AddressAdapter(mlist, this);
            lvHasAddress.setAdapter(adapter);
        }
    }
}
