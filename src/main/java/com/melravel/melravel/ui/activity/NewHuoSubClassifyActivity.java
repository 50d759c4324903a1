/*
 * Lets the user pick or type a sub-classification under a parent classify id and returns the
 * choice to the caller. initView reads the parent id from the intent, starts getClassifyType, and
 * wires the back arrow and click handlers. Gson parses the POST response into subClassifylist.
 * getSubData then copies that list, less its final entry, into sonSubClassifylist, which backs the
 * adapter. Tapping a row or confirming a typed name returns subName and subId with result code 200
 * and finishes.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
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
import com.melravel.melravel.bean.NewHuoClassifyTypeSonBean;
import com.melravel.melravel.ui.adapter.NewHuoSubClassifyAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe: 货物子分类选择
 */
public class NewHuoSubClassifyActivity extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.lv_list)
    ListView lv_list;
    @Bind(R.id.et_subClassify)
    EditText et_subClassify;
    @Bind(R.id.tv_classifySure)
    TextView tv_classifySure;
    /**
     * Parent id from the launching intent, sent as class_id.
     */
    private String classifyId;
    public String SONCLASSIFY = "https://api.shop.example/beta//Shops/petSubClassify";
    private HttpUtils httpUtils;
    private NewHuoSubClassifyAdapter adapter;
    /**
     * Full list from the server; sonSubClassifylist holds what is shown and what both click
     * handlers index into.
     */
    private List<NewHuoClassifyTypeSonBean.DataBean.SubClassifyBean> subClassifylist;
    private List<NewHuoClassifyTypeSonBean.DataBean.SubClassifyBean> sonSubClassifylist = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        classifyId = getIntent().getStringExtra("classifyId");
        // This only starts the request. The handlers below are wired before it answers, and they
        // read sonSubClassifylist, which stays empty until getSubData runs.
        getClassifyType();
        //左上角返回箭头的点击事件
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setClick();
    }

    /**
     * Last chosen name and id; each click overwrites them before putting them into the result.
     */
    private String subName = "";
    private String subId = "";

    private void setClick() {
        lv_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position indexes sonSubClassifylist, the same list given to the adapter, so the
                // tapped row and the returned entry match.
                subName = sonSubClassifylist.get(position).getCn_name();
                subId = sonSubClassifylist.get(position).getClass_id();
                Intent data = new Intent();
                data.putExtra("subName", subName);
                data.putExtra("subId", subId);
                // Both exits use result code 200 with the extras subName and subId.
                setResult(200, data);
                finish();
            }
        });
        tv_classifySure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                subName = et_subClassify.getText().toString().trim();
                // The typed name is paired with the id of the last listed entry. With an empty
                // list there is no id to pair, so nothing is returned.
                if (sonSubClassifylist.isEmpty()) {
                    return;
                }
                subId = sonSubClassifylist.get(sonSubClassifylist.size() - 1).getClass_id();
                // The id is read before the name check, but only a non-empty trimmed name leads to
                // a result. Blank input shows a toast and keeps the screen open.
                if (!subName.equals("")) {
                    Intent data = new Intent();
                    data.putExtra("subName", subName);
                    data.putExtra("subId", subId);
                    setResult(200, data);
                    finish();
                    // finish() only schedules the close, so the edit field's window token is still
                    // available for hiding the soft keyboard.
                    InputMethodManager imm = (InputMethodManager) getSystemService(NewHuoSubClassifyActivity.this.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(et_subClassify.getApplicationWindowToken(), 0);
                }else {
                    Toast.makeText(NewHuoSubClassifyActivity.this, "输入不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void getClassifyType() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("class_id", classifyId);
        params.addBodyParameter("obj", "1");
        httpUtils.send(HttpRequest.HttpMethod.POST, SONCLASSIFY, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result2", result);
                JSONObject jsonObject = null;
                try {
                    // A missing code field throws JSONException, which is caught and printed. A
                    // code other than success leaves the list empty.
                    jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        NewHuoClassifyTypeSonBean data = gson.fromJson(responseInfo.result, NewHuoClassifyTypeSonBean.class);
                        subClassifylist = data.getData().getSubClassify();
                        getSubData();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(NewHuoSubClassifyActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Returns early when unbind has already set lv_list to null, so a response after onDestroy
     * does not touch the views.
     */
    private void getSubData() {
        if (lv_list == null) {
            return;
        }
        // Copies every entry except the last. With 4 entries, indices 0 to 2 are shown; with 1 or
        // 0 entries nothing is copied, because the bound is 0 or -1.
        for (int i = 0; i < subClassifylist.size() - 1; i++) {
            sonSubClassifylist.add(subClassifylist.get(i));
        }
        adapter = new NewHuoSubClassifyAdapter(this, sonSubClassifylist);
        lv_list.setAdapter(adapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.n_huo_fa_subclassify_list;
    }


    /**
     * Unbind runs after super.onDestroy; it sets lv_list to null, which getSubData checks.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除绑定的黄油刀橡皮擦
        ButterKnife.unbind(this);
    }
}
