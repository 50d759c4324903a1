/*
 * Sets up a form whose labels selector allows up to two tags chosen together, then fills the
 * selector with the tag list fetched from the server. initView binds the views and configures the
 * selector. The loadData override starts the POST, and its success callback copies the returned
 * tags into tagList and hands that list to the selector.
 */
package com.melravel.melravel.ui.activity;

import android.util.Log;
import android.view.View;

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
import com.melravel.melravel.bean.NewQuanFaBuTagListBean;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.view.SomeNumberSelectView;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewQuanFaBuActivity extends BaseActivity {

    private HttpUtils httpUtils;
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.labels)
    SomeNumberSelectView labelsView;

    private String TAGLIST = "https://api.shop.example/beta//Bbs/tags_list";
    private ArrayList<NewQuanFaBuTagListBean.DataBean> tagList = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.n_quan_fabu_activity;
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        labelsView.setSelectType(SomeNumberSelectView.SelectType.MULTI);
        // MULTI with a maximum of 2 lets the user hold at most two labels selected at once.
        labelsView.setMaxSelect(2);

    }

    @Override
    protected void loadData() {
        super.loadData();
        getTagData();
    }

    private void getTagData() {
        // Clearing before the request keeps a repeated load from duplicating tags when the
        // response is added.
        tagList.clear();
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, TAGLIST, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Reading code straight from the JSON lets a non-success response be ignored
                    // without mapping it into the bean; malformed JSON throws and is only printed.
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        NewQuanFaBuTagListBean tagListBean = new Gson().fromJson(responseInfo.result, NewQuanFaBuTagListBean.class);
                        tagList.addAll(tagListBean.getData());

                        // The response can arrive after onDestroy has unbound the views, leaving
                        // labelsView null; this check skips the update in that case.
                        if (labelsView != null) {
                            labelsView.setLabels(tagList);
                        }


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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the view fields bound in initView.
        ButterKnife.unbind(this);
    }
}
