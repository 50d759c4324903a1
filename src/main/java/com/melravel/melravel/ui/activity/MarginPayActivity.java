/*
 * Shows the margin state of the current user's shop as one image button and acts on it. initView
 * binds the views, registers the activity with the app and requests the margin info. A successful
 * reply is parsed and handed to setData, which stores it and picks the image from data.pay_status.
 * A click reads the same stored status to open payment or request a refund. A successful refund
 * fetches the info again, so the image and status refresh. Both requests show a loading dialog and
 * close it on success or failure.
 */
package com.melravel.melravel.ui.activity;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.MarginInfo;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.ZhiFuUtil;

import org.json.JSONObject;

public class MarginPayActivity extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.v_pay)
    ImageView vPay;
    private LoadingUtil loadingUtil;
    /**
     * Last margin info received; null until the first successful reply, which is why the click
     * handler checks it first.
     */
    MarginInfo marginInfo;
    @Override
    public int getLayoutId() {
        return R.layout.activity_margin_pay;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        // Must exist before geMarginInfo runs, because the request shows this dialog immediately.
        loadingUtil = new LoadingUtil(this);
        mytitlebar.getTextMid().setTextSize(18);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Log.d("levin"," user = "+user);
        geMarginInfo();
    }
    /**
     * Needs the inherited user to be set, since its shop id is sent as shopId. A "success" code
     * updates the screen; any other code shows the server's msg as a toast.
     */
    public  void  geMarginInfo( ){

        loadingUtil.showDialog();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shopId", user.getShop_id());
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//margin/info", params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                loadingUtil.dissMiss();
                String result = responseInfo.result;
                Log.e("marginInfo result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")){
                        Gson gson = new Gson();
                        // This local shadows the field; setData copies it into the field.
                        MarginInfo marginInfo = gson.fromJson(responseInfo.result, MarginInfo.class);
                        setData(marginInfo);
                    }else {
                        Toast.makeText(MarginPayActivity.this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                loadingUtil.dissMiss();
            }
        });
    }
    /**
     * Sends the same shopId to the refund endpoint. The server's msg is shown whatever the code
     * is; only on "success" is the info reloaded.
     */
    public  void  marginRefund( ){
        loadingUtil.showDialog();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shopId", user.getShop_id());
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//margin/refund", params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                loadingUtil.dissMiss();
                String result = responseInfo.result;
                Log.e("marginInfo result", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")){
                      // Reopens the loading dialog that was just closed, and on its reply updates
                      // the image to the new status.
                      geMarginInfo();
                    }
                    Toast.makeText(MarginPayActivity.this,jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                loadingUtil.dissMiss();
            }
        });
    }
    private void setData(MarginInfo marginInfo){
        this.marginInfo = marginInfo;
        // Statuses 1 and 4 (to pay), 2 (refund) and 3 each have their own image. Any other value
        // leaves the current image in place.
        if(marginInfo.data.pay_status==1||marginInfo.data.pay_status==4){
            vPay.setImageResource(R.mipmap.icon_margin_btn_one);
        }else if(marginInfo.data.pay_status==2){
            vPay.setImageResource(R.mipmap.icon_margin_btn_two);
        }else if(marginInfo.data.pay_status==3){
            vPay.setImageResource(R.mipmap.icon_margin_btn_three);
        }
    }

    /**
     * Status 1 or 4 opens the payment choice with marginInfo.data.id and the fixed argument
     * "3000". Status 2 requests a refund. Status 3 or any other value does nothing.
     */
    @OnClick(R.id.v_pay)
    public void onViewClicked() {
        // margin info not loaded yet
        if(marginInfo==null){
            return;
        }
        if(marginInfo.data.pay_status==1||marginInfo.data.pay_status==4){
            new ZhiFuUtil().showSelectDialog(this,marginInfo.data.id,"3000","","");
        }else if(marginInfo.data.pay_status==2){
            marginRefund();

        }
    }
}
