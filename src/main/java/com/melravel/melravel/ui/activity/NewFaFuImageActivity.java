/*
 * Lets the user pick one image from a list fetched from the server and hands the chosen entry back
 * to the calling screen. onCreate binds the views and starts a POST request. On a "success" code,
 * the response becomes a list of strings that feeds the grid adapter. A tap on a grid cell returns
 * that string as the "image" extra with RESULT_OK and closes the screen, while the back icon
 * closes it without setting a result.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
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
import com.melravel.melravel.bean.FaFuImageBean;
import com.melravel.melravel.ui.adapter.FaFuImageAdapter;
import com.melravel.melravel.ui.widget.MyTitleBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewFaFuImageActivity extends BaseActivity{

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.gridView)
    GridView gridView;
    private String FAFUIMAGE = "https://api.market.example/beta//Shops/serverIconList";


    private FaFuImageAdapter adapter;


    private HttpUtils httpUtils;
    /**
     * The adapter and the click listener share this list, so a grid position indexes the same
     * entry that is displayed; entries are only ever appended.
     */
    private List<String> list = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        // The request is asynchronous, so the grid stays empty until the response arrives.
        getData();

    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);

        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


    }

    /**
     * 联网获取数据
     */
    private void getData() {
        httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // Sends an empty POST body; the callback methods below run when the request completes.
        httpUtils.send(HttpRequest.HttpMethod.POST, FAFUIMAGE, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                    Log.e("NewFaFuImageActivity", result);

                    try {
                        JSONObject jsonObject = new JSONObject(result);

                        // getString throws JSONException when there is no "code" key, which lands
                        // in the catch below and leaves the grid empty.
                        String code = jsonObject.getString("code");
                        // Any other code leaves the screen as it is and shows no message.
                        if (code.equals("success")) {

                        FaFuImageBean faFuImageBean = new Gson().fromJson(responseInfo.result, FaFuImageBean.class);

                            // Appends rather than replaces, so a second successful call would list
                            // every image twice.
                            list.addAll(faFuImageBean.getData());
                            Log.e("12345",list.toString());
                            adapter = new FaFuImageAdapter(NewFaFuImageActivity.this,list);
                            Log.e("12345", String.valueOf(list.size()));
                            gridView.setAdapter(adapter);

                            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // return the chosen image to the caller
                                    String s = list.get(position);

                                    Intent intent = new Intent();
                                    intent.putExtra("image",s);
                                    // The caller receives the string in the "image" extra of its
                                    // result Intent.
                                    setResult(RESULT_OK,intent);
                                    finish();

                                }
                            });

                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // The grid stays empty after this short message.
                Toast.makeText(NewFaFuImageActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.n_fa_fu_image_grid;
    }


}
