/*
 * A screen for viewing and editing the payee bank account. loadData reads the user and shop ids
 * from shared preferences and POSTs them to fetch the current payee name, bank and account number
 * into the views. The confirm button checks the bank name and number, then POSTs them with the
 * same ids to the update endpoint; a success reply shows the server message and closes the screen,
 * any other reply shows it and stays. Both requests use the application's shared HttpUtils, and
 * replies are JSON objects whose code field is "success" on success.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.melravel.melravel.bean.LmGetBankNumBean;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class LmMyBankNumberActivity extends BaseActivity {

    @Bind(R.id.tv_bankMan)
    TextView tv_bankMan;
    @Bind(R.id.et_bankName)
    TextView et_bankName;
    @Bind(R.id.et_bankNum)
    TextView et_bankNum;
    @Bind(R.id.tv_bankSure)
    TextView tv_bankSure;
    @Bind(R.id.tv_finish)
    ImageView tv_finish;

    /**
     * Read from the input fields on each confirm click and sent by sendBankNUm.
     */
    private String bankName;
    private String bankNum;
    /**
     * Set in loadData from shared preferences and sent as user_id and shop_id in both requests.
     */
    private String userId;
    private String shopId;
    /**
     * Endpoint that returns the stored payee record.
     */
    private String getBankNum = "https://api.app.example/beta//User/Info/getPayee";
    /**
     * Endpoint that saves the edited bank name and number.
     */
    private String fixBankNum = "https://api.app.example/beta//User/Info/updatePayee";
    private HttpUtils httpUtils;

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        tv_bankSure.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Values are trimmed first, so a field holding only spaces counts as
                        // empty.
                        bankName = et_bankName.getText().toString().trim();
                        bankNum = et_bankNum.getText().toString().trim();
                        if (bankName.equals("") || bankName == null || bankNum.equals("") || bankNum == null) {
                            Toast.makeText(LmMyBankNumberActivity.this, "输入框不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (!(15 < bankNum.length() && bankNum.length() < 20)) {
                            // The length test is strict at both ends: only 16 to 19 characters
                            // pass, e.g. a 16-digit number goes on while 15 or 20 characters get
                            // this toast and nothing is sent.
                            ToastMsg.getCorToast(LmMyBankNumberActivity.this, "请填写正确的银行账号");
                        } else {
                            // Reached only when both fields are non-empty and the number has 16 to
                            // 19 characters.
                            sendBankNUm();
                        }
                    }
                }
        );
        tv_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void sendBankNUm() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("bank", bankName);
        params.addBodyParameter("bank_num", bankNum);
        // The four values go as form body parameters; the reply comes back later in onSuccess or
        // onFailure.
        httpUtils.send(HttpRequest.HttpMethod.POST,
                fixBankNum, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> result) {
                        String result1 = result.result;
                        try {
                            JSONObject jsonObject = new JSONObject(result1);
                            // Any code other than "success" counts as a refusal, and the screen
                            // stays open so the user can correct the input.
                            if (jsonObject.getString("code").equals("success")) {
                                Toast.makeText(LmMyBankNumberActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                                // The screen closes only on success, so refused input stays on
                                // screen for another try.
                                finish();
                            } else {
                                Toast.makeText(LmMyBankNumberActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();

                            }
                        } catch (JSONException e) {
                            // A reply that isn't JSON, or lacks "code" or "msg", ends here and the
                            // user is told the submit did not complete.
                            e.printStackTrace();
                            Toast.makeText(LmMyBankNumberActivity.this, "提交失败，请稍后重试", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {
                        // A transport failure shows a fixed message, since no server msg is
                        // available here.
                        Toast.makeText(LmMyBankNumberActivity.this, "网络错误，提交失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The ids are read before getData so the fetch carries them, and sendBankNUm reuses the
        // same values later.
        userId = SharePreferenceUtils.getString("userId");
        shopId = SharePreferenceUtils.getString("shopId");
        getData();
    }


    private void getData() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("shop_id", shopId);
        httpUtils.send(HttpRequest.HttpMethod.POST,
                getBankNum, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> result) {
                        String result1 = result.result;
                        try {
                            JSONObject jsonObject = new JSONObject(result1);
                            if (jsonObject.getString("code").equals("success")) {
                                // The body is read twice: once as a JSONObject to check code, then
                                // by Gson into LmGetBankNumBean for the data fields.
                                LmGetBankNumBean bean = new Gson().fromJson(result.result, LmGetBankNumBean.class);
                                // After onDestroy unbinds the views they are null, so a reply that
                                // arrives once the screen has closed is dropped here.
                                if (tv_bankMan == null) {
                                    return;
                                }
                                tv_bankMan.setText(bean.getData().getName());
                                et_bankName.setText(bean.getData().getBank());
                                // Filling the editable fields means pressing confirm without
                                // changes sends the stored values again.
                                et_bankNum.setText(bean.getData().getBank_num());
                            } else {
                                // On a refusal the server's msg is shown and the fields keep
                                // whatever they already held.
                                Toast.makeText(LmMyBankNumberActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            // A fetch reply that is not JSON or lacks code is only logged; the
                            // user sees no message.
                            e.printStackTrace();
                        }
                    }

                    // A network failure of the fetch is ignored, leaving the fields unfilled.
                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the bound views, which the null check in getData depends on for late
        // replies.
        ButterKnife.unbind(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.lm_my_bank_num;
    }
}
