/*
 * Lets a user report a target: the screen offers eleven fixed category rows, a required free-text
 * reason and up to six pictures, and then posts them to a report endpoint. A submit tap shows a
 * progress dialog and fetches an upload token. With pictures chosen, uploadPhoto sends each one to
 * Qiniu storage and collects the returned keys, addRule turns the keys into image URLs, and
 * submitData posts the report; with none, submitData runs directly. Pictures are added through the
 * gallery result in onActivityResult and removed through a sticky PayEvents index. The dialog held
 * in submitUtil is dismissed on validation errors, on failed requests or uploads, and once the
 * report response arrives.
 */
package com.melravel.melravel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.NewQiNiuTokenBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.adapter.NewHuoFaListPictureAdapter;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.DensityUtils;
import com.melravel.melravel.util.FileUtils;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.JsonUtil;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhotoUploadUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.SubmitUtil;
import com.melravel.melravel.util.ToastMsg;
import com.zhihu.matisse.Matisse;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ReportCommonActivity extends BaseActivity {

    private static String Tag = ReportCommonActivity.class.getSimpleName();
    private NewHuoFaListPictureAdapter newHuoFaListPiactureAdapter;
    /**
     * Holds local paths of the chosen pictures, or URI strings where no path could be resolved, in
     * selection order. The grid adapter is built on this list, so each edit is followed by
     * notifyDataSetChanged.
     */
    private ArrayList<String> photoList = new ArrayList<>();
    MyGridView mReportPicture;
    LinearLayout mReportContentLayout;
    EditText mReportDescribe;
    Button mReportSubmit;
    MyTitleBar mytitlebar;
    private List<Uri> mSelected;
    /**
     * Request code passed to the gallery and matched in onActivityResult.
     */
    public static final int FOSTER_PHOTO = 0x0FE2;
    /**
     * Counts the pictures finished in the current upload pass; when it reaches the list size, the
     * last key has been appended.
     */
    private int uploadSizeIng = 0;
    /**
     * Upload token stored by getToken and passed to every uploadManager.put call.
     */
    private String qnToken;
    /**
     * Comma-joined image URLs sent as the images parameter; while it is null or empty, submitData
     * sends an empty string instead.
     */
    private String photoUrl;
    /**
     * Comma-joined storage keys gathered during an upload pass, e.g. a,b,c for three pictures.
     */
    String imageKey;
    private String QiNiuTOKEN = "https://api.service.example/beta/Common/getQiniuToken"; // 七牛云token
    private LoadingUtil loadingUtil;
    private UploadManager uploadManager;
    private HttpUtils httpUtils;
    private String mTargetId;
    private SubmitUtil submitUtil;

    /**
     * Category rows in display order; submitData collects the text of each checked row.
     */
    List<ReportItem> mReportItem = new ArrayList<>();

    /**
     * Opens the screen for the given target id, which loadData reads back from the targetId extra.
     */
    public static void toStart(Context context, String target) {

        Intent intent = new Intent(context, ReportCommonActivity.class);

        intent.putExtra("targetId",target);

        context.startActivity(intent);
    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_common_reprot;
    }

    @Override
    public void initView() {
        super.initView();

        // Binding has to run before the rows below are created, because they are added into
        // mReportContentLayout.
        ButterKnife.bind(this);

        AppAplication.getInstance().addActivity(this);
        httpUtils = AppAplication.getHttpUtils();
        loadingUtil = new LoadingUtil(this);
        uploadManager = new UploadManager();

        // Each Create inflates a row and appends it to mReportContentLayout, so this order is both
        // the display order and the order of categories in the submitted content.
        mReportItem.add(ReportItem.Create(this,mReportContentLayout,"色情低俗"));
        mReportItem.add(ReportItem.Create(this,mReportContentLayout,"时政不实信息"));
        mReportItem.add(ReportItem.Create(this,mReportContentLayout,"违法犯罪"));
        mReportItem.add(ReportItem.Create(this,mReportContentLayout,"垃圾广告、售卖假货等"));
        mReportItem.add(ReportItem.Create(this,mReportContentLayout,"造谣传谣"));
        mReportItem.add(ReportItem.Create(this,mReportContentLayout,"涉嫌欺诈"));
        mReportItem.add(ReportItem.Create(this,mReportContentLayout,"侮辱谩骂"));
        mReportItem.add(ReportItem.Create(this,mReportContentLayout,"危险行为"));
        mReportItem.add(ReportItem.Create(this,mReportContentLayout,"涉嫌非法集资"));
        mReportItem.add(ReportItem.Create(this,mReportContentLayout,"侵犯名誉、隐私、肖像、著作权等"));
        mReportItem.add(ReportItem.Create(this,mReportContentLayout,"未成年人不当行为"));
    }

    /**
     * Removes a picture by the index carried as the event's message text. With three pictures,
     * index 2 removes the last one, while index 3 fails the size check and is ignored. The message
     * must be numeric for parseInt, and being sticky, an event posted before this subscriber
     * registers is still delivered once it does.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(PayEvents event) {
        Integer index = Integer.parseInt(event.getMsg());
        if (photoList.size() >= index+1) {
            photoList.remove(index.intValue());
            newHuoFaListPiactureAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void loadData() {

        // The extra is set by toStart; when it is absent, the id comes from the targetId query
        // parameter of the Intent's data URI, as for a screen opened from a link.
        if (getIntent().getStringExtra("targetId") == null){
            mTargetId = getIntent().getData().getQueryParameter("targetId");
        }
        else {
            mTargetId = getIntent().getStringExtra("targetId");
        }
        // The adapter is given photoList, and the code below edits photoList and then calls
        // notifyDataSetChanged on this adapter.
        newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(this, photoList, 3);
        mReportPicture.setAdapter(newHuoFaListPiactureAdapter);
    }

    /**
     * Builds one CheckBox row by hand. The state-list drawable is shown on the left in place of
     * the button drawable, with 4 dp of padding on each side, a fixed text and grey text color,
     * and the row is appended to the category container.
     */
    public void initInfo()
    {

        LinearLayout.LayoutParams itemViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        CheckBox checkBox = new CheckBox(this);
        checkBox.setLayoutParams(itemViewParams);
        checkBox.setPadding(DensityUtils.dp2px(this,4), DensityUtils.dp2px(this,4), DensityUtils.dp2px(this,4), DensityUtils.dp2px(this,4));


        LayerDrawable checkDrawable = (LayerDrawable) getResources().getDrawable(R.drawable.report_icon_check);
        LayerDrawable checkDrawable2 = (LayerDrawable) getResources().getDrawable(R.drawable.report_icon_check_no);

        checkBox.setCompoundDrawables((StateListDrawable) getResources().getDrawable(R.drawable.report_checkbox_state), null, null, null);
        checkBox.setButtonDrawable(null);
        checkBox.setText("xxxxxxxx");
        checkBox.setTextSize(DensityUtils.sp2px(this,14));
        checkBox.setTextColor(getResources().getColor(R.color.commentGray));
        mReportContentLayout.addView(checkBox);
    }


    /**
     * The dialog is shown before any request; since certificationInfoIsNull returns true, a submit
     * tap always goes on to getToken.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.report_submit:
                Log.i("whb", "R.id.report_submit");
                submitUtil = new SubmitUtil(this);
                submitUtil.showDialog();
                if (certificationInfoIsNull()) {
                    getToken();
                } else {
                    submitUtil.dissMiss();
                }
                break;
        }
    }

    @Override
    public void listener() {

        // Tapping any grid cell opens the gallery limited to the pictures still allowed, e.g. with
        // four chosen it asks for at most 2 more; at six the toast is shown instead.
        mReportPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (photoList.size() >= 6) {
                    ToastMsg.shortToast(ReportCommonActivity.this, "最多上传六张图", 3000);
                } else {
                    int num = 6 - photoList.size() > 0 ? 6 - photoList.size() : 0;
                    PhotoUploadUtil.jumpGallery(ReportCommonActivity.this, FOSTER_PHOTO, num);
                }
            }
        });

        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Returns true unconditionally, which lets onClick go ahead.
     */
    private boolean certificationInfoIsNull() {
        return true;
    }

    /**
     * Validates the form and posts the report. The content parameter is a JSON array of the
     * checked category texts followed by the typed reason, so two checked rows plus a reason give
     * a three-element array.
     */
    private void submitData() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        // The user is read from stored preferences at send time; when none is stored, the dialog
        // is closed and the login screen opened instead.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        List<String> subjoinContent = new ArrayList<String>();
        for (int i=0;i<mReportItem.size();i++){
            if (mReportItem.get(i).isChecked()){
                subjoinContent.add(mReportItem.get(i).getText());
            }
        }

        // At least one category and a non-empty reason are required; each failed check shows a
        // toast, dismisses the dialog and returns before any request is sent.
        if (subjoinContent.size() <= 0){
            ToastMsg.shortToast(ReportCommonActivity.this,"请选择举报内容",3000);
            submitUtil.dissMiss();
            return;
        }

        String s = mReportDescribe.getText().toString();
        if (s != null && !"".equals(s)) {
            subjoinContent.add(s);
        }else {
            ToastMsg.shortToast(ReportCommonActivity.this, "请您填写详细的举报原因,这对我们很重要!", 3000);
            submitUtil.dissMiss();
            return;
        }
        String json = JsonUtil.objetcToJson(subjoinContent);
        Log.i("whb", "subjoinContent: "+json);
        if (user != null) {
            params.addBodyParameter("uid", user.getUser_id());
            params.addBodyParameter("defendantid", mTargetId);
            params.addBodyParameter("content", json);
            // images is always sent, and is empty when no pictures were uploaded.
            if (photoUrl != null && !photoUrl.equals("")) {
                params.addBodyParameter("images", photoUrl);
            } else {
                params.addBodyParameter("images", "");
            }
            // The two listed user ids send type 1; every other user sends type 2.
            if (user.getUser_id().equals("36") || user.getUser_id().equals("KEFU150268310281152")) {
                params.addBodyParameter("type", "1");
            } else {
                params.addBodyParameter("type", "2");
            }

            // The response JSON has to hold code and msg. A code of success closes the screen and
            // any other code shows msg; malformed JSON is only logged, after the dialog has
            // already been dismissed.
            httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.service.example/beta/Report/RunSubmit1", params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    submitUtil.dissMiss();
                    String code;
                    String msg;
                    try {
                        Log.e(Tag, "result: " + responseInfo.result.toString());
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        code = jsonObject.getString("code");
                        msg = jsonObject.getString("msg");
                        if ("success".equals(code)) {
                            finish();
                        } else {
                            ToastMsg.getCorToast(ReportCommonActivity.this, msg);
                        }
                    } catch (JSONException e) {
                        Log.e(Tag, "AppContent.ReportChat is err");
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    Log.e(Tag, "AppContent.ReportChat is Fail");
                    submitUtil.dissMiss();
                    ToastMsg.getCorToast(ReportCommonActivity.this, "请求网络失败");
                }
            });

        } else {
            submitUtil.dissMiss();
            startActivity(new Intent(this, MyLoginActivity.class));
        }
    }


    /**
     * Uploads each picture and gathers the resulting keys into imageKey. Type 1 is the pass
     * started by getToken; when its last picture finishes it starts a type 2 pass over the
     * activity's photoList, and only the end of a type 2 pass converts the keys with addRule and
     * calls submitData. The counter and key string are reset at the start of a pass when the list
     * is non-empty or the type is 1 or 2.
     */
    private String uploadPhoto(final int type, final List<String> photoList) {
        if (photoList.size() > 0 || type == 2||type==1) {
            uploadSizeIng = 0;
            imageKey = "";
        }

        // Uploads finish asynchronously, so keys are appended in completion order rather than list
        // order; if three pictures finish as b, a, c, imageKey becomes b,a,c.
        for (int i = 0; i < photoList.size(); i++) {
            final String s = photoList.get(i);
            String newdata = ImgCompressUtils.compressImg(s, 800, 800, 50);
            Log.i("xym", "newdata" + newdata);
            // A null compression result for a path containing http is taken as a picture already
            // in storage: its key is cut from the path by dropping the first 23 characters, and it
            // counts toward the pass without a new upload.
            if (newdata == null && s.contains("http")) {

                //之前上传过的，不再上传，从图片地址截取 httpkey
                uploadSizeIng++;
                final String substring = s.substring(23);
                // Every key except the last is followed by a comma, so for three pictures the
                // string ends as k1,k2,k3 with no trailing comma.
                if (uploadSizeIng < photoList.size()) {
                    imageKey += substring + ",";
                } else {//最后一张图
                    imageKey += substring;
                    if (type == 2) {
                        photoUrl = imageKey;
                        Log.i("whb", "photoUrl: "+photoUrl);
                        photoUrl = addRule(photoUrl);
                        submitData();
                    } else {
                        uploadPhoto(2, ReportCommonActivity.this.photoList);
                    }
                }
                Log.i("xym", "zuixin--" + substring);
                Log.i("xym", "imageKey--" + imageKey);

            } else {

                // Uploads the compressed file with the token from getToken; the key the storage
                // service assigns is read back from the response's key field.
                uploadManager.put(newdata, null, qnToken, new UpCompletionHandler() {
                    @Override

                    public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                        // The counter only advances on a successful upload, so after a failure the
                        // pass never reaches its last picture and nothing is submitted; the dialog
                        // is dismissed and a toast shown.
                        if (info.isOK()) {
                            uploadSizeIng++;
                            try {
                                String zuixin = response.getString("key");
                                Log.i("xym", uploadSizeIng + "___" + (photoList.size() - 1) + "___" + zuixin);

                                if (uploadSizeIng < photoList.size()) {
                                    imageKey += zuixin + ",";
                                } else {//最后一张图
                                    imageKey += zuixin;
                                    if (type == 2) {
                                        photoUrl = imageKey;
                                        Log.i("whb", "photoUrl: "+photoUrl);
                                        photoUrl = addRule(photoUrl);
                                        submitData();
                                    } else {
                                        uploadPhoto(2, ReportCommonActivity.this.photoList);
                                    }

                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                submitUtil.dissMiss();
                            }
                        } else {
                            submitUtil.dissMiss();
                            Log.i("xym", info.error + "__" + info.toString());
                            Toast.makeText(ReportCommonActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, null);
            }
        }
        // Returns the keys appended by the time the loop ends, which leaves out uploads still in
        // flight.
        return imageKey;
    }


    /**
     * Prefixes each comma-separated key with the fixed image host and rejoins them without the
     * final comma, e.g. a,b becomes host/a,host/b; null or empty input gives an empty string.
     */
    private String addRule(String photourls){
        if (photourls != null && !"".equals(photourls)){
            StringBuilder stringBuilder = new StringBuilder();
            String[] split = photourls.split(",");
            int length = split.length;
            for (int i =0;i < length; i++){
                stringBuilder.append("http://img-cdn.example/" + split[i]+",");
            }
            String urls = stringBuilder.toString();
            Log.i("whb", urls.substring(0, urls.length() - 1));
            return urls.substring(0, urls.length() - 1);
        }
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for FOSTER_PHOTO is handled; each selected URI becomes a real
        // file path, or its own string when no path resolves, and is appended to photoList.
        if (requestCode == FOSTER_PHOTO && resultCode == RESULT_OK) {

            mSelected = Matisse.obtainResult(data);
            for (Uri uri : mSelected) {
                String path = FileUtils.getRealFilePath(this, uri);
                Log.d("Matisse", "newPath: " + path);
                if (path == null) {
                    path = uri.toString();
                    Log.d("Matisse", "nullpath: " + path);
                }
                photoList.add(path);
                newHuoFaListPiactureAdapter.notifyDataSetChanged();
            }
            Log.d("Matisse", "mSelected: " + mSelected);
        }
    }


    /**
     * Requests an upload token for the current user. When the code is success, the token goes into
     * qnToken and the flow either uploads the pictures or, with none chosen, calls submitData
     * directly; any other code, a parse error or a network failure only dismisses the dialog.
     */
    private void getToken() {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", user.getUser_id());
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String string = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(string);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        NewQiNiuTokenBean newQiNiuTokenBean = gson.fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        qnToken = newQiNiuTokenBean.getData().getToken();
                        if (photoList.size() > 0) {
                            uploadPhoto(1, photoList);
                        } else {
                            submitData();
                        }
                    } else {
                        submitUtil.dissMiss();
                    }
                } catch (Exception e) {
                    submitUtil.dissMiss();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                submitUtil.dissMiss();
            }
        });
    }

}
