/*
 * Loads the list of pet kinds into a grid and, on a tap, opens PetPostedActivity with that kind's
 * class_id and the shopId this screen was started with. The datas list is shared by reference with
 * the adapter. loadData refills it in place and notifies the adapter, and the item click indexes
 * the same list, so grid positions and list entries always line up.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.AppContent;
import com.melravel.melravel.bean.PetKindBean;
import com.melravel.melravel.ui.adapter.PetKindAdapter;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宠物种类选择: pick the kind of pet first, then PetPostedActivity publishes a pet of that kind
 * for the shop given in the "shopId" extra.
 */
public class PetKindActivity extends BaseActivity {

    private GridView gvPetKind;
    private PetKindAdapter adapter;
    /**
     * The adapter is built on this exact instance; refill it in place rather than assigning a new
     * list, or the grid keeps showing the old one.
     */
    private List<PetKindBean.DataBean> datas = new ArrayList<>();
    private String shopId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pet_kind;
    }

    @Override
    protected void initView() {
        super.initView();
        ImageView imgLeft = (ImageView) findViewById(R.id.img_left);
        TextView textMid = (TextView) findViewById(R.id.text_mid);
        gvPetKind = (GridView) findViewById(R.id.gv_petKind);
        textMid.setText("选择宠物种类");
        imgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // May be null if the caller left the extra out; it is forwarded unchanged to the next
        // screen.
        shopId = getIntent().getStringExtra("shopId");
        adapter = new PetKindAdapter(this, datas);
        gvPetKind.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        super.loadData();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // The request carries no fields; the whole category list comes back in one reply.
        httpUtils.send(HttpRequest.HttpMethod.POST, AppContent.NewStoreHuoClassify, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    // The body is parsed twice: org.json reads only code (and msg on failure), and
                    // Gson maps the full bean only for a "success" reply. A missing code makes
                    // getString throw, which lands in the catch below with only a stack trace.
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        PetKindBean petKindBean = new Gson().fromJson(result, PetKindBean.class);
                        // Clearing before addAll makes a repeated load replace the grid's contents
                        // instead of duplicating them.
                        datas.clear();
                        datas.addAll(petKindBean.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        Toast.makeText(PetKindActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Shows the library's failure text as it is.
                Toast.makeText(PetKindActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void listener() {
        super.listener();
        gvPetKind.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(PetKindActivity.this, PetPostedActivity.class);
                // Safe to index with position because the grid's rows come from this same list.
                intent.putExtra("classId", datas.get(position).getClass_id());
                intent.putExtra("shopId", shopId);
                startActivity(intent);
            }
        });
    }
}
