/*
 * Screen for publishing a post with text, at least one tag, and optional photos or one compressed
 * video. initView binds the views, starts a one-shot location fix and requests the tag list.
 * Picking media fills imagelist2, plus videoUri for a video, through onActivityResult. Submitting
 * runs a chain of asynchronous calls: a Qiniu token request, an upload of each image into
 * image2Key, a second token request, then either the video thumbnail and the video or each image
 * again into image1Key, and finally submitData, which posts image1Key with the tags, text,
 * position and area. HTTP and upload failures along the chain dismiss the submit dialog and show a
 * toast.
 */
package com.melravel.melravel.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.melravel.melravel.bean.PetAreaTagsBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.localvideo.BenDiShiPinActivity;
import com.melravel.melravel.localvideo.VideoCompressUtil;
import com.melravel.melravel.localvideo.VideoRecordUtils;
import com.melravel.melravel.localvideo.recordvideo.Configuration;
import com.melravel.melravel.localvideo.recordvideo.PermissionUtil;
import com.melravel.melravel.localvideo.recordvideo.VideoRecorderActivity;
import com.melravel.melravel.presenter.CallBackParam;
import com.melravel.melravel.ui.adapter.NewHuoFaListPictureAdapter;
import com.melravel.melravel.ui.adapter.NewPetAreaTagsAdapter;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;
import com.melravel.melravel.util.SubmitUtil;
import com.melravel.melravel.util.VideoImageToLocal;
import com.zero.smallvideorecord.LocalMediaCompress;
import com.zero.smallvideorecord.model.AutoVBRMode;
import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewPetAreaUploadActivity extends BaseActivity implements CallBackParam, AMapLocationListener {

    @Bind(R.id.chongPicture)
    GridView chongPicture;
    @Bind(R.id.mg_sellFanWei)
    MyGridView mg_sellFanWei;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    @Bind(R.id.et_miaoShu)
    EditText et_miaoShu;
    /**
     * Requested once from initView as a POST with no parameters; the reply fills the tag grid.
     */
    public String PetAreTagsList = "https://api.app-backend.example/beta//Bbs/tags_list";//养宠领域列表
    public String addComment = "https://api.app-backend.example/beta//Bbs/add";//发布养宠动态
    public String ADDPET = "https://api.app-backend.example/beta//Shops/petAdd";
    public String ADDPET2 = "https://api.app-backend.example/beta//Shops/petAdd2";
    public String UPDATE2 = "https://api.app-backend.example/beta//Shops/petUpdate2";
    /**
     * Set by the dialog buttons and by skipToVideoTaker just before startActivityForResult.
     * onActivityResult switches on this field rather than on the requestCode it receives, so it
     * must hold the code of the screen launched last.
     */
    private int requetcode = 1;
    private UserInfo.User user;
    private String userId;
    private boolean isSelect = true;
    /**
     * Local paths shown in the picture grid and uploaded on submit; after a video is compressed it
     * holds only the video thumbnail. The grid adapter is built from this list, so each time the
     * field is reassigned a new adapter is set.
     */
    private ArrayList<String> imagelist2 = new ArrayList<>();
    private String petId = "";
    private boolean isfitst = true;
    private List<PetAreaTagsBean.DataBean> sellFanWeiList;
    private NewPetAreaTagsAdapter newPetAreaTagsAdapter;
    private String QiNiuTOKEN = "https://api.app-backend.example/beta//Common/getQiniuToken";
    private String videoUri = "";//记录选择要上传的视频
    private NewHuoFaListPictureAdapter newHuoFaListPiactureAdapter;
    /**
     * Holds "latitude,longitude" once onLocationChanged gets a successful fix, and stays null
     * until then, which is the value submitData sends if no fix has arrived.
     */
    private String position;
    /**
     * Holds "province|city|district" from the same fix; it is null until then.
     */
    private String currentCity;

    private Configuration configuration;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    private Dialog dialogVideo;
    private Dialog dialog1;
    private int screenWidth;
    private int screenHeigh;
    private String videoScreenshot = "";//记录视频的缩略图
    private String playvideo = "";//记录视频
    private String image2Key = "";//qiniu服务器视频图片路径
    /**
     * The value sent as images. It is "-1" with no media, "1|k1|k2|k3" for three photos, and
     * "2|thumbKey|videoKey" for a video.
     */
    private String image1Key = "";//qiniu服务器图片路径
    /**
     * Starts each chain at -1, and every step increments it before reading, so the first upload
     * uses index 0. It must be reset to -1 before getDatailImage or getTopImage starts a new pass.
     */
    private int datailNum = -1;//遍历图片集合是否遍历完毕的标记
    /**
     * Shared by reference with the tag adapter. The submit check and submitData read it, and
     * nothing in this class adds to it.
     */
    private List<String> tags = new ArrayList<>();
    private SubmitUtil submit;
    private ProgressDialog mProgressDialog;

    private HttpUtils httpUtils;

    private UploadManager uploadManager;

    @Override
    public int getLayoutId() {
        return R.layout.n_pet_area_fa_bu_activity;
    }

    /**
     * Order matters here: ButterKnife.bind must run before any bound view is used. A user must
     * already be stored under "user", since getUser_id is called on it directly. The location
     * request starts early so a fix can arrive before submit. uploadManager is created here for
     * every later Qiniu upload.
     */
    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        VideoCompressUtil.compressInit(this);
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        userId = user.getUser_id();
        submit = new SubmitUtil(this);
        getCity();

        newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(NewPetAreaUploadActivity.this, imagelist2, 0);
        chongPicture.setAdapter(newHuoFaListPiactureAdapter);

        getPetAreTagsList();

        setOnItemClick();

        DisplayMetrics dm = new DisplayMetrics();

        getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        screenHeigh = dm.heightPixels;

        uploadManager = new UploadManager();
    }

    /**
     * 获取养宠领域列表
     */
    private void getPetAreTagsList() {
        // Builds the tag grid only when the reply's code is "success". Any other code, and any
        // network failure, leaves the grid without an adapter and sellFanWeiList null.
        httpUtils = AppAplication.getHttpUtils();
        final RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, PetAreTagsList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                try {
                    JSONObject object = new JSONObject(result);
                    if (object.getString("code").equals("success")) {
                        PetAreaTagsBean petAreaTagsBean = new Gson().fromJson(responseInfo.result, PetAreaTagsBean.class);
                        sellFanWeiList = petAreaTagsBean.getData();
                        if (!petId.equals("")) {
                            String tag = petId;
                        }
                        // The adapter gets the shared tags list, so selections are read back from
                        // the same object when the post is submitted.
                        newPetAreaTagsAdapter = new NewPetAreaTagsAdapter(NewPetAreaUploadActivity.this, sellFanWeiList, tags);
                        mg_sellFanWei.setAdapter(newPetAreaTagsAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }


    private void setOnItemClick() {

        // Any tap on a tag rebuilds and resets the adapter from the same data and tags list, which
        // forces the grid to redraw. The tapped position is not used here.
        mg_sellFanWei.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                newPetAreaTagsAdapter = new NewPetAreaTagsAdapter(NewPetAreaUploadActivity.this, sellFanWeiList, tags);
                mg_sellFanWei.setAdapter(newPetAreaTagsAdapter);

            }
        });

        // Any cell in the picture grid opens the same media dialog, whichever item was tapped.
        chongPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                showSelectDialog();
            }
        });
    }


    @OnClick({R.id.img_left, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;

            case R.id.tv_sure:
                // The description must be non-empty and at least one tag selected; otherwise a
                // toast is shown and nothing is sent.
                if (TextUtils.isEmpty(et_miaoShu.getText().toString()) || tags.size() == 0) {
                    Toast.makeText(NewPetAreaUploadActivity.this, "请检查信息填写是否完整", Toast.LENGTH_SHORT).show();
                } else {
                    // With no media the upload chain is skipped; "-1" is sent as images so the
                    // post goes straight to submitData.
                    if (imagelist2.size() == 0) {
                        image1Key = "-1";
                        submit.showDialog();
                        submitData();
                    } else {
                        submit.showDialog();
                        // The submit dialog stays up through the whole upload chain, and only
                        // submitData's reply or a failure path dismisses it.
                        getKey();
                    }

                }
                break;

        }
    }

    /**
     * 提交信息
     */
    private void submitData() {
        httpUtils = AppAplication.getHttpUtils();
        String tag = "";
        // Joins the tags with "|" and no trailing separator, so ["a","b","c"] becomes "a|b|c" and
        // a single tag is sent as it stands.
        for (int i = 0; i < tags.size(); i++) {
            tag = tag + tags.get(i);
            if ((i + 1) != tags.size()) {
                tag = tag + "|";
            }
        }
        Log.i("xym", image1Key + "__" + userId + "___" + tag + "___" + position + "___" + currentCity + "___" + et_miaoShu.getText().toString());
        final RequestParams params = new RequestParams();
        // Body fields for a new post. pid is fixed at "0", and position and area come from the
        // latest location fix.
        params.addBodyParameter("pid", "0");
        params.addBodyParameter("images", image1Key);
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("tags", tag);
        params.addBodyParameter("content", et_miaoShu.getText().toString());
        params.addBodyParameter("position", position);
        params.addBodyParameter("area", currentCity);

        httpUtils.send(HttpRequest.HttpMethod.POST, addComment, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("xym", "onSuccess" + result);
                try {
                    JSONObject object = new JSONObject(result);
                    Log.i("xym", "onSuccess" + object.getString("msg"));
                    // On "success" the screen finishes. On any other code it stays open with the
                    // server's msg shown, so the user can retry.
                    if (object.getString("code").equals("success")) {
                        isfitst = true;
                        submit.dissMiss();
                        // Posted before finish so screens listening for RefreshDataEvent can
                        // reload the list with the new post.
                        EventBus.getDefault().post(new RefreshDataEvent("1"));
                        NewPetAreaUploadActivity.this.finish();
                        Toast.makeText(NewPetAreaUploadActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewPetAreaUploadActivity.this, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    // A reply that is not valid JSON is only logged. On this path the submit
                    // dialog is not dismissed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(NewPetAreaUploadActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * 获取qiniu的key
     */
    private void getKey() {
        // Starts the upload chain; all key building goes through sendQiNiuImag, which asks for the
        // first token.
        sendQiNiuImag();
    }

    /**
     * 上传封面
     */
    private void sendQiNiuCover() {
        // Second stage of the chain. It fetches a fresh token, then uploads the media that goes
        // into image1Key. A reply whose code is not "success" ends the chain with no toast and no
        // dismissal.
        Log.i("xym", "sendQiNiuCover");
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        NewQiNiuTokenBean bean = new Gson().fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        final String qiniutoken = bean.getData().getToken();
                        Log.e("qiniutoken", "token received");
                        // A non-empty videoUri takes priority over photos. After compression
                        // imagelist2 holds only the thumbnail, so this branch uploads the
                        // thumbnail and then the video.
                        if (!videoUri.equals("")) {
                            Log.i("xym", "videoUri");
                            // The prefix "2|" marks a video post. The thumbnail key is appended
                            // next, and sendShiPin adds "|" and the video key.
                            image1Key = "2|";
                            uploadManager.put(videoScreenshot, null, qiniutoken, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                                    if (info.isOK()) {
                                        try {
                                            String keys = response.getString("key");
                                            image1Key = image1Key + keys;
                                            // The video upload starts only after the thumbnail
                                            // upload succeeds and reuses the same token, so the
                                            // keys always land in the order thumbnail, then video.
                                            sendShiPin(videoUri, qiniutoken);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        Log.i("qiniu", "图片Upload Success");
                                    } else {
                                        isfitst = true;
                                        submit.dissMiss();
                                        Toast.makeText(NewPetAreaUploadActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                                        Log.i("qiniu", "图片Upload Fail");
                                    }
                                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);

                                }
                            }, null);

                        } else if (imagelist2.size() > 0) {
                            Log.i("xym", " getTopImage(qiniutoken);");
                            // The prefix "1|" marks a photo post. datailNum is reset because
                            // getDatailImage has already run it past the end of the list.
                            image1Key = "1|";
                            datailNum = -1;
                            getTopImage(qiniutoken);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(NewPetAreaUploadActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 上传视频
     *
     * @param videoPath
     * @param qiniutoken
     */
    private void sendShiPin(String videoPath, final String qiniutoken) {
        Log.i("xym", "sendShiPin");
        // Last upload of a video post. On success the key is appended after a "|", giving for
        // example "2|thumbKey|videoKey", and the post is submitted.
        uploadManager.put(videoPath, null, qiniutoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        String keys1 = response.getString("key");
                        image1Key = image1Key + "|" + keys1;
                    } catch (JSONException e) {
                        // If the reply has no key field the error is only logged, and submitData
                        // still runs with image1Key lacking the video key.
                        e.printStackTrace();
                    }
                    submitData();
                    Log.i("qiniu", "视频Upload Success");
                } else {
                    isfitst = true;
                    submit.dissMiss();
                    Toast.makeText(NewPetAreaUploadActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                    Log.i("qiniu", "视频Upload Fail");
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);

            }
        }, null);

    }


    /**
     * 上传图片或视频缩略图
     */
    private void sendQiNiuImag() {
        // First stage of the chain. It gets a token, clears image2Key and uploads every image in
        // imagelist2 into it. Only when the list is empty does it go directly to sendQiNiuCover.
        httpUtils = AppAplication.getHttpUtils();
        final RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                try {

                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        NewQiNiuTokenBean bean = new Gson().fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        String qiniutoken = bean.getData().getToken();
                        Log.e("qiniutoken", "token received");

                        // Cleared on each submit so keys from an earlier attempt are not carried
                        // over.
                        image2Key = "";

                        if (imagelist2.size() > 0) {
                            datailNum = -1;
                            getDatailImage(qiniutoken);
                        } else {
                            sendQiNiuCover();
                        }
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewPetAreaUploadActivity.this, "图片视频上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                isfitst = true;
                submit.dissMiss();
                Toast.makeText(NewPetAreaUploadActivity.this, s, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 上传封面
     *
     * @param qiniutoken
     */
    private void getTopImage(final String qiniutoken) {
        Log.i("xym", "getTopImage");
        // Uploads the images one at a time, each next upload starting from the previous one's
        // completion handler. With three images: index 0 appends "k0|", index 1 appends "k1|",
        // index 2 (the last) appends "k2" without a separator, and index 3 falls through to
        // submitData. This gives "1|k0|k1|k2".
        datailNum++;
        if (datailNum < imagelist2.size() - 1) {
            Log.i("xym", "if");
            // Each image is compressed with the arguments 800, 800 and 80 before upload; the
            // compressed path, not the original, is sent.
            String compressedPath = ImgCompressUtils.compressImg(imagelist2.get(datailNum), 800, 800, 80);
            uploadManager.put(compressedPath, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            String keys = response.getString("key");
                            image1Key = image1Key + keys + "|";
                            getTopImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("qiniu", "图片Upload Success");
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewPetAreaUploadActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("qiniu", "图片Upload Fail");
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);

                }
            }, null);

        } else if (datailNum == imagelist2.size() - 1) {
            // The last image's key is appended without a trailing "|". The recursive call then
            // moves datailNum past the end, which leads to submitData.
            Log.i("xym", "getTopImageelseif");
            String compressedPath = ImgCompressUtils.compressImg(imagelist2.get(datailNum), 800, 800, 80);
            uploadManager.put(compressedPath, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            String keys = response.getString("key");
                            image1Key = image1Key + keys;
                            getTopImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("qiniu", "图片Upload Success");
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewPetAreaUploadActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("qiniu", "图片Upload Fail");
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);

                }
            }, null);
        } else {
            Log.i("xym", "getTopImageelse");
            // Reached only after every image has uploaded, since each upload continues the chain
            // from its own success handler.
            submitData();
        }
    }

    /**
     * 上传详情
     *
     * @param qiniutoken
     */
    private void getDatailImage(final String qiniutoken) {
        Log.i("xym", "getDatailImage");
        // The same one-by-one upload as getTopImage, but the keys go into image2Key, and once past
        // the last index it goes on to sendQiNiuCover instead of submitting.
        datailNum++;
        if (datailNum < imagelist2.size() - 1) {

            String compressedPath = ImgCompressUtils.compressImg(imagelist2.get(datailNum), 800, 800, 80);
            uploadManager.put(compressedPath, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            String keys = response.getString("key");
                            image2Key = image2Key + keys + "|";
                            getDatailImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        Log.i("qiniu", "图片Upload Success");
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewPetAreaUploadActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("qiniu", "图片Upload Fail");
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);

                }
            }, null);

        } else if (datailNum == imagelist2.size() - 1) {
            String compressedPath = ImgCompressUtils.compressImg(imagelist2.get(datailNum), 800, 800, 80);
            uploadManager.put(compressedPath, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            String keys = response.getString("key");
                            // The last key is added without a separator, so three images give
                            // "k0|k1|k2".
                            image2Key = image2Key + keys;
                            getDatailImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("qiniu", "图片Upload Success");
                    } else {
                        isfitst = true;
                        submit.dissMiss();
                        Toast.makeText(NewPetAreaUploadActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("qiniu", "图片Upload Fail");
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);

                }
            }, null);
        } else {
            // All images are in image2Key; the chain moves on to the second token and the
            // image1Key uploads.
            sendQiNiuCover();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1001 is the recorder, 205 the photo picker and 208 the local video picker. A null data,
        // as after a cancel, leaves the current selection unchanged.
        switch (requetcode) {
            case 1001:
                if (data != null) {
                    videoUri = data.getStringExtra("videopath");
                    Log.e("videoUri", videoUri);
                    String time = VideoRecordUtils.getTime(videoUri);
                    // The duration string from VideoRecordUtils.getTime must be numeric, or
                    // parseInt throws NumberFormatException.
                    int ints = Integer.parseInt(time);
                    // Recordings below 3000 are rejected: videoUri is cleared so the submit chain
                    // will not take the video branch.
                    if (ints >= 3000) {
                        vodeoYaSuo();
                    } else {
                        videoUri = "";
                        Toast.makeText(NewPetAreaUploadActivity.this, "视频过短", Toast.LENGTH_SHORT).show();
                    }

                }
                break;
            case 205:
                if (data != null) {
                    // The returned list replaces the old one and videoUri is cleared, so a photo
                    // choice overrides any earlier video.
                    imagelist2 = data.getStringArrayListExtra("photo");
                    videoUri = "";
                    // A new adapter is needed because the old one still holds the previous list
                    // object.
                    newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(NewPetAreaUploadActivity.this, imagelist2, 0);
                    chongPicture.setAdapter(newHuoFaListPiactureAdapter);
                }
                break;
            case 208:
                if (data != null) {
                    String videopath = data.getStringExtra("data");
                    Log.e("bendishipin", data.getStringExtra("data"));
                    videoUri = videopath;
                    // Local videos are compressed with no duration check, unlike recordings under
                    // 1001.
                    vodeoYaSuo();
                }
                break;

        }
    }

    /**
     * 视频压缩
     */
    private void vodeoYaSuo() {

        // The thumbnail is captured at time 1, H.264 is compressed in auto VBR mode, and the frame
        // rate is 15.
        LocalMediaConfig vc = new LocalMediaConfig.Buidler()
                .setVideoPath(videoUri)
                .captureThumbnailsTime(1)
                .doH264Compress(new AutoVBRMode())
                .setFramerate(15)
                .build();
        final LocalMediaConfig config = vc;//你可以通过修改此对象的参数修改要定义的行为
        /*以下步骤不能放在主线程中操作*/
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The spinner is shown from the worker thread through runOnUiThread, since dialogs
                // must be touched on the UI thread.
                NewPetAreaUploadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress("", "压缩中...", -1);
                    }
                });

                // Blocks until compression ends, which is why it runs on the new thread and not
                // the UI thread.
                final OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();


                NewPetAreaUploadActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // From here videoUri points at the compressed file, so the upload chain
                        // sends the compressed video, not the one the user picked.
                        videoUri = onlyCompressOverBean.getVideoPath();
                        playvideo = videoUri;
                        videoScreenshot = VideoImageToLocal.getPicture(NewPetAreaUploadActivity.this, videoUri);
                        // The list is cleared in place and refilled with just the thumbnail, so
                        // the grid shows it and the first upload stage handles exactly one image.
                        imagelist2.clear();
                        imagelist2.add(videoScreenshot);
                        newHuoFaListPiactureAdapter = new NewHuoFaListPictureAdapter(NewPetAreaUploadActivity.this, imagelist2, 0);
                        chongPicture.setAdapter(newHuoFaListPiactureAdapter);
                        hideProgress();
                    }
                });
            }
        }).start();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }

    @Override
    public void SendMessageValue(String strValue) {
        // Only logs the value it receives.
        Log.e("strValue", strValue);
    }

    /**
     * 弹出视频录制或是拍照片
     */
    private void showSelectDialog() {
        // Shows a bottom sheet with four choices: record, pick a local video, pick photos, or
        // cancel. Each choice dismisses the sheet after starting its action.
        View inflate = View.inflate(NewPetAreaUploadActivity.this, R.layout.n_dialog_video_photo, null);
        TextView luzhi = (TextView) inflate.findViewById(R.id.tv_luzhi);
        TextView bendi = (TextView) inflate.findViewById(R.id.tv_bendi);
        TextView photo = (TextView) inflate.findViewById(R.id.tv_photo);
        TextView dissmiss = (TextView) inflate.findViewById(R.id.tv_dissmiss1);
        dialogVideo = new Dialog(NewPetAreaUploadActivity.this, R.style.dialog1);
        dialogVideo.setContentView(inflate);
        //获得dialog的window窗口
        Window window = dialogVideo.getWindow();
        //设置dialog在屏幕底部
        WindowManager.LayoutParams lp = dialogVideo.getWindow().getAttributes();
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        int x = d.getWidth();
        int y = d.getHeight();
        lp.x = 0; // 新位置X坐标
        // The window is offset by half the screen height, set through the layout params and
        // applied with onWindowAttributesChanged.
        lp.y = y / 2; // 新位置Y坐标
        dialogVideo.onWindowAttributesChanged(lp);
        window.setBackgroundDrawable(new BitmapDrawable());
        //设置弹出动画
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        // Outside touches do not close the sheet, so only a button can dismiss it.
        dialogVideo.setCanceledOnTouchOutside(false);
        dialogVideo.show();
        dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogVideo.dismiss();
            }
        });
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewPetAreaUploadActivity.this, NewSubmitManyPhotoActivity.class);
                requetcode = 205;
                // The photo picker receives the current imagelist2 and a maxNum of 5; its result
                // comes back under code 205.
                intent.putExtra("maxNum", 5);
                intent.putExtra("request", requetcode);
                intent.putStringArrayListExtra("imagelist1", imagelist2);
                startActivityForResult(intent, requetcode);
                dialogVideo.dismiss();
            }
        });
        luzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoUri = "";
                // 207 is replaced by 1001 in skipToVideoTaker when all permissions are already
                // granted; otherwise it stays 207, which onActivityResult does not handle.
                requetcode = 207;
                checkTakeMediaPermission();

                dialogVideo.dismiss();
            }
        });
        bendi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoUri = "";
                // The code is passed both as an extra and as the request code; the chosen path
                // comes back under "data".
                requetcode = 208;
                Intent intent = new Intent(NewPetAreaUploadActivity.this, BenDiShiPinActivity.class);
                intent.putExtra("requestCode", requetcode);
                startActivityForResult(intent, requetcode);

                dialogVideo.dismiss();
            }
        });
    }

    private void checkTakeMediaPermission() {

        // All three permissions, CAMERA, READ_EXTERNAL_STORAGE and RECORD_AUDIO, must be granted
        // before the recorder opens.
        int cameraPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        int readPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);
        int audioPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);

        if (cameraPermission == PackageManager.PERMISSION_GRANTED && readPermission == PackageManager.PERMISSION_GRANTED && audioPermission == PackageManager.PERMISSION_GRANTED) {
            skipToVideoTaker();
        } else {
            // If the system advises explaining the camera permission, an explainer dialog is shown
            // first, and only its continue button requests permissions. Otherwise the request goes
            // out directly.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {

                View inflate = View.inflate(NewPetAreaUploadActivity.this, R.layout.n_video_quanxian_dialog, null);
                dialog1 = new Dialog(this, R.style.dialog);
                TextView continuetv = (TextView) inflate.findViewById(R.id.tv_continue);
                TextView backtv = (TextView) inflate.findViewById(R.id.tv_back);
                TextView curetv = (TextView) inflate.findViewById(R.id.tv_cure);
                TextView contenttv = (TextView) inflate.findViewById(R.id.tv_content);
                curetv.getPaint().setFakeBoldText(true);
                dialog1.setContentView(inflate);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.getWindow().setBackgroundDrawable(new BitmapDrawable());
                dialog1.show();
                backtv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog1.dismiss();
                    }
                });
                continuetv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PermissionUtil.requestPermissionForCamera(NewPetAreaUploadActivity.this);
                        dialog1.dismiss();
                    }
                });

            } else {

                PermissionUtil.requestPermissionForCamera(this);
            }
        }
    }

    private void skipToVideoTaker() {
        // Sets the code that onActivityResult matches, so the recorder's result runs the duration
        // check and then compression.
        requetcode = 1001;
        Intent intent = new Intent(NewPetAreaUploadActivity.this, VideoRecorderActivity.class);
        startActivityForResult(intent, requetcode);
    }

    private void showProgress(String title, String message, int theme) {
        // One ProgressDialog is created lazily and reused. A theme above 0 selects the themed
        // constructor, so the -1 passed from vodeoYaSuo gives the default style. It cannot be
        // cancelled by the user, so hideProgress must close it.
        if (mProgressDialog == null) {
            if (theme > 0) mProgressDialog = new ProgressDialog(this, theme);
            else mProgressDialog = new ProgressDialog(this);
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setIndeterminate(true);
        }
        // The title is set only when non-empty; the message is replaced on every call.
        if (!StringUtils.isEmpty(title)) {
            mProgressDialog.setTitle(title);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    private void hideProgress() {
        // Does nothing if showProgress was never called.
        if (mProgressDialog != null) mProgressDialog.dismiss();
    }

    private void getCity() {
        // Asks for a single high-accuracy fix; the result arrives in onLocationChanged, which this
        // activity implements.
        mlocationClient = new AMapLocationClient(this);
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //只定位一次
        mLocationOption.setOnceLocation(true);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null result or a non-success error code leaves position and currentCity as they were;
        // the error is only logged.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                int loctionType = aMapLocation.getLocationType();//获取当前定位结果来源
                // Latitude and longitude are joined with a comma, so 30.5 and 114.3 give
                // "30.5,114.3".
                position = aMapLocation.getLatitude() + ",";
                position = position + aMapLocation.getLongitude();
                double accuracy = aMapLocation.getAccuracy();//获取精度信息
                // Province, city and district are joined with "|", and the result is sent as area
                // in submitData.
                currentCity = aMapLocation.getProvince() + "|" + aMapLocation.getCity() + "|" + aMapLocation.getDistrict();
                Log.e("city", "省：" + aMapLocation.getProvince() + "市：" + aMapLocation.getCity());
            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:" + aMapLocation.getErrorCode() + ", errInfo:" + aMapLocation.getErrorInfo());
            }
        }
    }
}
