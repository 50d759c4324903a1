/*
 * Fetches the details of one pet, identified by the "pet_id" intent extra, from the shop server.
 * loadData reads the id and starts an asynchronous POST. When a reply's "code" is "success", Gson
 * parses the body into huoSinglePetDetailBean. Until that reply arrives the field stays null, and
 * it also stays null for any other code or a failed request.
 */
package com.melravel.melravel.ui.activity;

import android.util.Log;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.HuoSinglePetDetailBean;

import org.json.JSONException;
import org.json.JSONObject;

public class LmStorePetDetailActivity extends BaseActivity {

    private String petId;
    public String PETDETAIL = "https://api.shop.example/beta//Shops/petEdit";
    private HttpUtils httpUtils;
    private HuoSinglePetDetailBean huoSinglePetDetailBean;

    @Override
    public int getLayoutId() {
        return R.layout.lm_store_pet_detail_activity;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void loadData() {
        super.loadData();
        petId = getIntent().getStringExtra("pet_id");
        getPetDetail();
    }

    /**
     * Takes the shared HttpUtils from AppAplication and sends pet_id as a form body parameter; the
     * result is only available later, in the callback.
     */
    private void getPetDetail(){
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("pet_id", petId);

        httpUtils.send(HttpRequest.HttpMethod.POST, PETDETAIL, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;
                Log.e("resultPet", result);
                // The body is parsed twice: JSONObject only checks the status field, then Gson
                // maps the whole body onto the bean.
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws JSONException when the reply has no "code" field, and a
                    // body that is not JSON throws too; both are caught below and only printed.
                    if (jsonObject.getString("code").equals("success")){
                        Gson gson = new Gson();
                        huoSinglePetDetailBean = gson.fromJson(responseInfo.result, HuoSinglePetDetailBean.class);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }
        });
    }

}
