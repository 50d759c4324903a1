/*
 * Screen where a shop creates a new service or edits an existing one. onCreate reads the shop info
 * from preferences and shows a default image. If the intent carries server_id, it first fetches
 * that service, fills the form and works out which grid position to highlight, then loads the type
 * grid. Otherwise it loads the grid straight away. On confirm, getEdit snapshots the inputs,
 * panDuan checks that none is empty, and then either sendService (edit) or submitData (new) posts
 * them; on success it broadcasts FuWuEvent("update") and closes.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.FuTypeBean;
import com.melravel.melravel.bean.NewFuWuXiuGaiBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.ui.adapter.FuTypeAdapter;
import com.melravel.melravel.ui.myevents.FuWuEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewStoreFaBuActivity extends BaseActivity {

    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.et_taoCanName)
    EditText etTaoCanName;
    @Bind(R.id.rl_imageSelect)
    RelativeLayout rlImageSelect;
    @Bind(R.id.iv_imageSelected)
    ImageView ivImageSelected;
    @Bind(R.id.et_yuanJia)
    EditText etYuanJia;
    @Bind(R.id.et_shouJia)
    EditText etShouJia;
    @Bind(R.id.et_detail)
    EditText etDetail;
    @Bind(R.id.et_reminder)
    EditText etReminder;
    @Bind(R.id.img_select)
    ImageView imgSelect;
    @Bind(R.id.tv_argument)
    TextView tvArgument;
    @Bind(R.id.tv_sure)
    TextView tvSure;
    @Bind(R.id.typeGrid)
    GridView typegrid;
    /**
     * State of the publishing-notice toggle. It starts true, so confirm goes ahead unless the user
     * taps img_select to switch it off (ico_cuo) and does not switch it back on (ico_dui1).
     */
    private boolean isSelect = true;
    private FuTypeAdapter adapter;
    /**
     * These six snapshot fields are null until the first confirm tap, when getEdit fills them
     * right before panDuan validates them.
     */
    private String taoCanNane;
    private String ImageFu;
    private String yuanJia;
    private String shouJia;
    private String edetail;
    private String reminder;
    /**
     * Sent as SDType. It is filled from the server in edit mode, from the highlighted type when a
     * new service's grid loads, or when the user taps a type in the grid.
     */
    private String typefu = "1";
    /**
     * Four endpoints: add a service (submitData), list service types (getDate), fetch one service
     * for editing (getServiceMessage), and save an edit (sendService).
     */
    private String NEWFABUFUWU = "https://api.petshop.example/beta//Shops/serverAdd";
    private String NEWFUWUTYPE = "https://api.petshop.example/beta//Shops/serverClassifyList";
    private String XIUGAI = "https://api.petshop.example/beta//Shops/serverEdit";
    private String XIUHOU = "https://api.petshop.example/beta//Shops/serverUpdate";
    private HttpUtils httpUtils;
    private NewMasterInfoBean.DataBean masterInfoBean;
    private FuTypeBean fuTypeBean;
    /**
     * getDate appends the fetched types here and never clears the list. Grid positions and
     * typeNumber index into it.
     */
    private List<FuTypeBean.DataBean> list = new ArrayList<>();
    /**
     * Null means a new service is being created; non-null switches every step to edit mode.
     */
    private String serverId;
    private String shopId;
    /**
     * Grid position to highlight. It defaults to 0, is set from the server type in edit mode, and
     * is set by a tap in the grid.
     */
    private int typeNumber = 0;
    /**
     * Starts as a placeholder image. It is replaced by the server's icon in edit mode or by a
     * picked image, and getEdit derives ImageFu from it.
     */
    private String imageUrl = "http://shop.petshop.example/style/business/images/X_X_Chu.png";
    private int requestCode;

    @Override
    public int getLayoutId() {
        return R.layout.new_mystore_fu_fabu;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before any @Bind field is used below; the generated binder fills the fields
        // here.
        ButterKnife.bind(this);

        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The shop info was stored in preferences as a bean. Its id is what submitData sends as
        // shop_id.
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        masterInfoBean.getShopInfo().getSDName();
        Log.e("12345", "<------->" + shopId);

        Glide.with(this).load(imageUrl).into(ivImageSelected);

        // The presence of this extra decides the mode. In edit mode getServiceMessage runs first
        // and then chains to getDate, so typeNumber is known before the grid's adapter is built.
        serverId = getIntent().getStringExtra("server_id");
        if (serverId != null) {
            getServiceMessage();
        } else {
            getDate();
        }
    }

    private void getServiceMessage() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("server_id",serverId);
        httpUtils.send(HttpRequest.HttpMethod.POST, XIUGAI, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Once onDestroy has run, ButterKnife.unbind has nulled the views, so a reply that
                // arrives after the screen is gone is ignored.
                if (etTaoCanName == null) {
                    return;
                }
                String json = responseInfo.result;
                Log.e("NewFaFuImageActivity", json);
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.getString("code");
                    if (code.equals("success")) {
                        Log.e("54321", code);
                        Gson gson = new Gson();
                        NewFuWuXiuGaiBean fuWuXiuGaiBean = gson.fromJson(responseInfo.result, NewFuWuXiuGaiBean.class);
                        typefu = fuWuXiuGaiBean.getData().getSDType();
                        Log.e("54321", fuWuXiuGaiBean.getData().getSDType());
                        etTaoCanName.setText(fuWuXiuGaiBean.getData().getSDName());
                        imageUrl = fuWuXiuGaiBean.getData().getSDIcon();
                        Glide.with(NewStoreFaBuActivity.this).load(fuWuXiuGaiBean.getData().getSDIcon()).into(ivImageSelected);
                        Log.e("54321", fuWuXiuGaiBean.getData().getSDIcon());
                        // SDPlPr goes into the shouJia field and SDShPr into yuanJia. sendService
                        // and submitData send them back under the same pairing.
                        etShouJia.setText(fuWuXiuGaiBean.getData().getSDPlPr());
                        etYuanJia.setText(fuWuXiuGaiBean.getData().getSDShPr());
                        etDetail.setText(fuWuXiuGaiBean.getData().getSDInfo());
                        etReminder.setText(fuWuXiuGaiBean.getData().getSDBrie());
                        // Maps the server's type id to a fixed grid position; for example "79"
                        // selects position 3, and any id not listed falls back to 0.
                        if (typefu.equals("76")) {
                            typeNumber = 0;
                        } else if (typefu.equals("77")) {
                            typeNumber = 1;
                        } else if (typefu.equals("78")) {
                            typeNumber = 2;
                        } else if (typefu.equals("79")) {
                            typeNumber = 3;
                        } else if (typefu.equals("80")) {
                            typeNumber = 4;
                        } else if (typefu.equals("81")) {
                            typeNumber = 5;
                        } else if (typefu.equals("86")) {
                            typeNumber = 6;
                        } else if (typefu.equals("87")) {
                            typeNumber = 7;
                        } else {
                            typeNumber = 0;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // This sits outside the try, so the type grid is still loaded when the code is not
                // "success" or the JSON fails to parse.
                getDate();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(NewStoreFaBuActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Fetches the service types and shows them in the grid, with the entry at typeNumber
     * highlighted by the adapter.
     */
    private void getDate() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, NEWFUWUTYPE, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The grid was nulled by unbind if the activity has been destroyed, so nothing is
                // bound after that.
                if (typegrid == null) {
                    return;
                }
                String json = responseInfo.result;
                Log.e("NewFaFuImageActivity", json);
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.getString("code");
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        fuTypeBean = gson.fromJson(responseInfo.result, FuTypeBean.class);
                        list.addAll(fuTypeBean.getData());
                        Log.e("12345", String.valueOf(list.size()));
                        adapter = new FuTypeAdapter(NewStoreFaBuActivity.this, list,typeNumber);
                        typegrid.setAdapter(adapter);
                        // In new mode this takes the class id at the highlighted position (0
                        // unless changed), so a type is sent even if the user never taps the grid.
                        // In edit mode the server's typefu is kept.
                        if (serverId == null && !list.isEmpty()) {
                            typefu = list.get(typeNumber).getClass_id();
                        }
                        typegrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // A tap records both the position and its class id, then rebuilds
                                // the adapter with the new position so the highlight moves.
                                typeNumber = position;
                                typefu = list.get(position).getClass_id();
                                Log.e("123456", String.valueOf(typeNumber));
                                adapter = new FuTypeAdapter(NewStoreFaBuActivity.this, list,typeNumber);
                                typegrid.setAdapter(adapter);
                            }
                        });
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(NewStoreFaBuActivity.this, "获取数据失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Shared handler for the four views, reached through the binder's debounced listeners.
     */
    @OnClick({R.id.rl_imageSelect, R.id.img_select, R.id.tv_argument, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_imageSelect:
                Intent intent = new Intent(this, NewFaFuImageActivity.class);
                // 100 is the code onActivityResult checks before it takes the picked image.
                requestCode = 100;
                startActivityForResult(intent, requestCode);
                break;
            case R.id.img_select:
                if (isSelect){
                    imgSelect.setImageResource(R.mipmap.ico_cuo);
                    isSelect = false;
                }else{
                    imgSelect.setImageResource(R.mipmap.ico_dui1);
                    isSelect = true;
                }
                break;
            case R.id.tv_argument:
                startActivity(new Intent(NewStoreFaBuActivity.this,FaBuFuRule.class));
                break;
            case R.id.tv_sure:
                // The inputs are read before the toggle is checked, so the snapshot is current
                // even when the notice is switched off and nothing is sent.
                getEdit();
                if (isSelect){
                panDuan();}
                else{
                    ToastMsg.getCorToast(this,"请确认发布须知");
                }
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result for request 100 is used: its "image" extra replaces imageUrl
        // and the preview, and getEdit later turns it into ImageFu.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                imageUrl = data.getStringExtra("image");
                Glide.with(this).load(imageUrl).into(ivImageSelected);
            }
        }
    }


    /**
     * All six values must be non-empty. Because getEdit trims them, input that is only spaces,
     * such as a price of "  ", becomes "" and is rejected. If every value passes, the call goes to
     * sendService when serverId is set and to submitData otherwise.
     */
    private void panDuan() {
        if (taoCanNane == null || taoCanNane.equals("")
                || shouJia == null || shouJia.equals("")
                || yuanJia == null || yuanJia.equals("")
                || edetail == null || edetail.equals("")
                || reminder == null || reminder.equals("")
                || ImageFu == null || ImageFu.equals("")) {
            Log.e("54321", "发布内容不能为空");
            Toast.makeText(this, "发布内容不能为空", Toast.LENGTH_SHORT).show();
        } else {
            if (serverId != null) {
                sendService();
            } else {
                submitData();
            }
        }
    }

    /**
     * Sends the edited service under server_id with the same eight fields that submitData sends,
     * posting to the save-edit endpoint.
     */
    private void sendService() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("server_id", "" + serverId);
        params.addBodyParameter("SDType", "" + typefu);
        params.addBodyParameter("SDName", "" + taoCanNane);
        params.addBodyParameter("SDIcon", "" + ImageFu);
        params.addBodyParameter("SDPlPr", "" + shouJia);
        params.addBodyParameter("SDShPr", "" + yuanJia);
        params.addBodyParameter("SDInfo", "" + edetail);
        params.addBodyParameter("SDBrie", "" + reminder);
        Log.e("发布服务", "shop_id:" + serverId + "SDType:" + typefu + "SDName:" + taoCanNane + "SDIcon:" + ImageFu
                + "SDPlPr:" + shouJia
                + "SDShPr:" + yuanJia
                + "SDInfo:" + edetail
                + "SDBrie:" + reminder);
        // Only a reply whose code is "success" shows the toast, broadcasts and closes the screen;
        // any other code leaves the screen open without feedback.
        httpUtils.send(HttpRequest.HttpMethod.POST, XIUHOU, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.getString("code");
                    if (code.equals("success")) {
                        Toast.makeText(NewStoreFaBuActivity.this, "服务修改成功", Toast.LENGTH_SHORT).show();
                        // Tells any FuWuEvent subscriber that the shop's services have changed.
                        EventBus.getDefault().post(new FuWuEvent("update"));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(NewStoreFaBuActivity.this, "服务修改失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds the same fields as sendService, but keys the request by shop_id and posts to the add
     * endpoint.
     */
    private void submitData() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", "" + shopId);
        params.addBodyParameter("SDType", "" + typefu);
        params.addBodyParameter("SDName", "" + taoCanNane);
        params.addBodyParameter("SDIcon", "" + ImageFu);
        params.addBodyParameter("SDPlPr", "" + shouJia);
        params.addBodyParameter("SDShPr", "" + yuanJia);
        params.addBodyParameter("SDInfo", "" + edetail);
        params.addBodyParameter("SDBrie", "" + reminder);
        Log.e("发布服务", "shop_id:" + shopId + "SDType:" + typefu + "SDName:" + taoCanNane + "SDIcon:" + ImageFu
                + "SDPlPr:" + shouJia
                + "SDShPr:" + yuanJia
                + "SDInfo:" + edetail
                + "SDBrie:" + reminder);
        httpUtils.send(HttpRequest.HttpMethod.POST, NEWFABUFUWU, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String json = responseInfo.result;
                try {
                    JSONObject object = new JSONObject(json);
                    String code = object.getString("code");
                    if (code.equals("success")) {
                        Toast.makeText(NewStoreFaBuActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new FuWuEvent("update"));
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Toast.makeText(NewStoreFaBuActivity.this, "发布失败", Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Copies the trimmed form text into the snapshot fields that panDuan checks and the send
     * methods post.
     */
    private void getEdit() {
        taoCanNane = etTaoCanName.getText().toString().trim();
        yuanJia = etYuanJia.getText().toString().trim();
        shouJia = etShouJia.getText().toString().trim();
        edetail = etDetail.getText().toString().trim();
        reminder = etReminder.getText().toString().trim();
        // Strips the shop host prefix, so the default image becomes its path starting
        // "/style/business/images/". A URL on any other host contains no such prefix and passes
        // through unchanged.
        ImageFu = imageUrl.replace("http://shop.petshop.example","");

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Nulls the bound views; the network callbacks test for that null to detect that the
        // screen is gone.
        ButterKnife.unbind(this);

    }
}
