/*
 * Screen for posting an entry made of a description plus either photos or one compressed video,
 * with the files uploaded to Qiniu storage before the form is posted. Media is picked through a
 * bottom dialog that opens the GalleryFinal camera or multi-picker, the video recorder, or a local
 * video chooser. Results land in imagelist2, which the grid shows, and for photos also in
 * mPhotoList, while a non-empty videoUri marks video mode. Submitting fetches an upload token and
 * uploads files one after another through chained callbacks that share datailNum, image1Key and
 * image2Key, then posts the form. A sticky PayEvents removes one grid item by its index.
 */
package com.melravel.melravel.ui.activity.zan;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;
import cn.finalteam.galleryfinal.model.PhotoInfo;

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
import com.melravel.melravel.localvideo.BenDiShiPinActivity;
import com.melravel.melravel.localvideo.VideoCompressUtil;
import com.melravel.melravel.localvideo.VideoRecordUtils;
import com.melravel.melravel.localvideo.recordvideo.PermissionUtil;
import com.melravel.melravel.localvideo.recordvideo.VideoRecorderActivity;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.adapter.NewZanFaListPictureAdapter;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;
import com.melravel.melravel.util.GlideImageLoader;
import com.melravel.melravel.util.ImgCompressUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.StringUtils;
import com.melravel.melravel.util.SubmitUtil;
import com.melravel.melravel.util.VideoImageToLocal;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zero.smallvideorecord.LocalMediaCompress;
import com.zero.smallvideorecord.model.AutoVBRMode;
import com.zero.smallvideorecord.model.LocalMediaConfig;
import com.zero.smallvideorecord.model.OnlyCompressOverBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import rx.functions.Action1;

public class ZanUploadActivity extends BaseActivity {
    @Bind(R.id.chongPicture)
    GridView chongPicture;
    @Bind(R.id.tv_sure)
    TextView tv_sure;
    @Bind(R.id.et_miaoShu)
    EditText et_miaoShu;
    @Bind(R.id.is_agree)
    CheckBox is_agree;
    private String userId;
    private HttpUtils httpUtils;
    private SubmitUtil submit;

    /**
     * Endpoint that submitData posts the finished form to.
     */
    public String ActivityVoteSign = "https://api.petshop.example/beta//Activity/Vote/sign";
    /**
     * Holds the request code of the last media flow started; onActivityResult branches on this
     * field (208 local video, 1001 recorder), not on the request code it receives.
     */
    private int requetcode = 1;
    /**
     * Photo limit: loadGalleryFinal lets the picker add MAX_IMAGE_SIZE minus the current count,
     * and the adapter is given MAX_IMAGE_SIZE - 1.
     */
    public static final int MAX_IMAGE_SIZE = 4;
    private NewZanFaListPictureAdapter newHuoFaListPiactureAdapter;
    /**
     * Paths shown in the grid: the picked photo paths in photo mode, or just the video screenshot
     * in video mode; both upload loops index into this list.
     */
    private ArrayList<String> imagelist2 = new ArrayList<String>();
    /**
     * Endpoint returning a Qiniu upload token; it is requested once in sendQiNiuImag and again in
     * sendQiNiuCover.
     */
    private String QiNiuTOKEN = "https://api.petshop.example/beta//Common/getQiniuToken";
    private UploadManager uploadManager;
    /**
     * Path of the chosen or recorded video, later replaced by the compressed file's path; the
     * empty string means photo mode, which submitData sends as type 1, and anything else as type
     * 2.
     */
    public String videoUri = "";
    /**
     * Image taken from the compressed video; in video mode it is uploaded before the video itself.
     */
    private String videoScreenshot = "";
    /**
     * image2Key collects the keys from getDatailImage; image1Key collects the keys that submitData
     * actually sends as the image parameter.
     */
    private String image2Key = "";
    private String image1Key = "";
    /**
     * Index of the item being uploaded; each upload loop sets it to -1 and its first call raises
     * it to 0.
     */
    private int datailNum = -1;

    //加载照片和视频
    private Dialog dialogVideo;

    private final int REQUEST_CODE_CAMERA = 1000;
    private final int REQUEST_CODE_GALLERY = 1001;
    /**
     * Photos chosen through GalleryFinal so far; imagelist2 is rebuilt from this list after each
     * pick, so in photo mode both lists share order and indexes.
     */
    private List<PhotoInfo> mPhotoList = new ArrayList<PhotoInfo>();
    /**
     * Rebuilt by loadGalleryFinal on every grid tap and passed to the camera and gallery openers.
     */
    private FunctionConfig functionConfig;

    private ProgressDialog mProgressDialog;

    private UserInfo.User user;

    @Override
    protected void initView() {
        super.initView();
        // Fields must be bound before anything below uses them; registering with EventBus here
        // delivers any pending sticky PayEvents at once.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        VideoCompressUtil.compressInit(this);
        // The stored user is expected to be present, as getUser_id is called on it straight away.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        userId = user.getUser_id();
        submit = new SubmitUtil(this);
        newHuoFaListPiactureAdapter = new NewZanFaListPictureAdapter(ZanUploadActivity.this, imagelist2, MAX_IMAGE_SIZE - 1);
        chongPicture.setAdapter(newHuoFaListPiactureAdapter);
        // Any tapped cell first rebuilds the picker config from the current photo count, then
        // shows the source dialog, so the gallery limit reflects what is already chosen.
        chongPicture.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                loadGalleryFinal();
                showSelectDialog();
            }
        });

        uploadManager = new UploadManager();
    }

    @Override
    public int getLayoutId() {
        return R.layout.zan_fa_bu_activity;
    }


    /**
     * Sticky subscriber: the message is parsed as the index of the grid item to drop. With 2
     * items, index 1 passes the size check (2 >= 2) and is removed, while index 2 does not. The
     * matching photo in mPhotoList is removed only in photo mode, because in video mode the grid
     * holds just the screenshot. videoUri is cleared whenever parsing succeeds, returning the
     * screen to photo mode. A non-numeric message is caught and ignored.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(PayEvents event) {
        try {
            int i = Integer.parseInt(event.getMsg());
            if (imagelist2.size() >= i + 1) {
                imagelist2.remove(i);   //删除view图片位置
                if (videoUri.equals("")) {
                    mPhotoList.remove(i);   //是图片   删除需要上传的本地图片list
                }
                newHuoFaListPiactureAdapter.notifyDataSetChanged();
            }

            videoUri = "";
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //    返回与提交按钮的点击事件
    @OnClick({R.id.img_left, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_sure:
                if (TextUtils.isEmpty(et_miaoShu.getText().toString())) {
                    Toast.makeText(this, "请填写内容", Toast.LENGTH_SHORT).show();
                } else if (!is_agree.isChecked()) {
                    Toast.makeText(this, "请同意活动须知", Toast.LENGTH_SHORT).show();
                } else if (imagelist2.size() == 0) {
                    Toast.makeText(this, "请上传图片", Toast.LENGTH_SHORT).show();
                } else {
                    submit.showDialog();
                    getKey();
                }
                break;
        }
    }

    /**
     * Last step of the chain: posts image1Key, the user id, the type and the description.
     * image1Key is a comma-separated key list, for example "a,b,c" for three photos or
     * "screenshotKey,videoKey" for a video.
     */
    private void submitData() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("image", image1Key);//图片
        params.addBodyParameter("user_id", userId);
        int type;
        if (videoUri == null || videoUri.equals("")) {
            type = 1;   //图片
        } else {
            type = 2;//视频
        }
        params.addBodyParameter("type", type+"");   //1照片2视频
        params.addBodyParameter("content", et_miaoShu.getText().toString());//内容
        Log.i("xym", image1Key + "__" + userId + "___" + et_miaoShu.getText().toString() + "___" + type);
        httpUtils.send(HttpRequest.HttpMethod.POST, ActivityVoteSign, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                Log.i("xym", "onSuccess" + result);
                try {
                    JSONObject obj = new JSONObject(result);
                    Log.i("xym", "onSuccess" + obj.getString("msg"));
                    // On a success code, subscribers get a RefreshDataEvent and this screen
                    // closes; otherwise the server's msg is shown and the form stays open for
                    // another try.
                    if (obj.getString("code").equals("success")) {
                        submit.dissMiss();
                        //更新赞赞列表
                        EventBus.getDefault().post(new RefreshDataEvent("1"));
                        finish();
                        Toast.makeText(ZanUploadActivity.this, "发布成功", Toast.LENGTH_SHORT).show();
                    } else {
                        submit.dissMiss();
                        Toast.makeText(ZanUploadActivity.this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                submit.dissMiss();
                Toast.makeText(ZanUploadActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Entry point of the upload chain; all it does is start sendQiNiuImag.
     */
    private void getKey() {
        sendQiNiuImag();

    }

    /**
     * Second token request in the chain, reached after getDatailImage finishes or when the grid is
     * empty. In video mode it uploads videoScreenshot and then the video through sendShiPin. In
     * photo mode it resets datailNum and runs getTopImage, whose keys form image1Key. With an
     * empty grid in photo mode it calls nothing further.
     */
    private void sendQiNiuCover() {
        Log.i("xym", "sendQiNiuCover");
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("code").equals("success")) {
                        // The same response is parsed again with Gson into NewQiNiuTokenBean to
                        // read data.token.
                        NewQiNiuTokenBean newQiNiuTokenBean = new Gson().fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        final String qiniutoken = newQiNiuTokenBean.getData().getToken();
                        Log.e("qiniutoken", qiniutoken);

                        if (!videoUri.equals("")) {
                            Log.i("xym", "videoUri");
                            uploadManager.put(videoScreenshot, null, qiniutoken, new UpCompletionHandler() {
                                @Override
                                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                                    if (info.isOK()) {
                                        try {
                                            String key1 = response.getString("key");
                                            // image1Key was cleared in sendQiNiuImag, so at this
                                            // point it holds only the screenshot key.
                                            image1Key = image1Key + key1;
                                            sendShiPin(videoUri, qiniutoken);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        Log.i("qiniu", "图片Upload Success");
                                    } else {
                                        submit.dissMiss();
                                        Toast.makeText(ZanUploadActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                                        Log.i("qiniu", "图片Upload Fail");
                                    }

                                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                                }
                            }, null);

                        } else {
                            if (imagelist2.size() > 0) {
                                Log.i("xym", " getTopImage(qiniutoken);");
                                datailNum = -1;
                                getTopImage(qiniutoken);
                            }
                        }
                    } else {
                        submit.dissMiss();
                        Toast.makeText(ZanUploadActivity.this, "图片视频上传失败", Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                submit.dissMiss();
                Toast.makeText(ZanUploadActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads the compressed video with the same token and appends its key after a comma, so
     * image1Key becomes "screenshotKey,videoKey". A successful upload goes on to submitData even
     * if reading the key throws.
     */
    private void sendShiPin(String videoUri, String qiniutoken) {
        Log.i("xym", "sendShiPin");
        uploadManager.put(videoUri, null, qiniutoken, new UpCompletionHandler() {
            @Override
            public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                if (info.isOK()) {
                    try {
                        String key1 = response.getString("key");
                        image1Key = image1Key + ","+key1;
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    submitData();
                } else {
                    submit.dissMiss();
                    Toast.makeText(ZanUploadActivity.this, "视频上传失败", Toast.LENGTH_SHORT).show();
                }
                Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
            }
        }, null);
    }

    /**
     * First network step after submit: fetches a token and clears both key strings so a repeated
     * submit starts empty. It then uploads the grid through getDatailImage, or goes straight to
     * sendQiNiuCover if the grid is empty.
     */
    private void sendQiNiuImag() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, QiNiuTOKEN, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("code").equals("success")) {
                        NewQiNiuTokenBean newQiNiuTokenBean = new Gson().fromJson(responseInfo.result, NewQiNiuTokenBean.class);
                        final String qiniutoken = newQiNiuTokenBean.getData().getToken();
                        Log.e("qiniutoken", qiniutoken);

                        image2Key = "";
                        image1Key = "";
                        if (imagelist2.size() > 0) {
                            datailNum = -1;
                            getDatailImage(qiniutoken);
                        } else {
                            sendQiNiuCover();
                        }
                    } else {
                        submit.dissMiss();
                        Toast.makeText(ZanUploadActivity.this, "图片视频上传失败", Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                submit.dissMiss();
                Toast.makeText(ZanUploadActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Uploads imagelist2 one item per call and recurses from each success callback, so uploads run
     * strictly in sequence. Each file is first compressed by ImgCompressUtils.compressImg(path,
     * 800, 800, 80). Items before the last add their key plus a comma, and the last adds its key
     * alone. With 2 items, datailNum goes to 0 (adds "a,"), then 1 (adds "b"), then 2, which
     * matches neither branch and calls submitData. A failed upload dismisses the dialog and ends
     * the chain.
     */
    private void getTopImage(final String qiniutoken) {
        Log.i("xym", "getTopImage");
        datailNum++;
        if (datailNum < imagelist2.size() - 1) {
            Log.i("xym", "if");
            String compressImg = ImgCompressUtils.compressImg(imagelist2.get(datailNum), 800, 800, 80);
            uploadManager.put(compressImg, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            String key1 = response.getString("key");
                            image1Key = image1Key + key1 + ",";
                            getTopImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("qiniu", "图片Upload Success");
                    } else {
                        submit.dissMiss();
                        Toast.makeText(ZanUploadActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("qiniu", "图片Upload Fail");
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                }
            }, null);
        } else if (datailNum == imagelist2.size() - 1) {
            Log.i("xym", "getTopImageelseif");
            String compressImg = ImgCompressUtils.compressImg(imagelist2.get(datailNum), 800, 800, 80);
            uploadManager.put(compressImg, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            String key1 = response.getString("key");
                            image1Key = image1Key + key1;
                            getTopImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("qiniu", "图片Upload Success");
                    } else {
                        submit.dissMiss();
                        Toast.makeText(ZanUploadActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("qiniu", "图片Upload Fail");
                    }

                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                }
            }, null);
        } else {
            Log.i("xym", "getTopImageelse");
            submitData();
        }
    }

    /**
     * Same sequential pattern as getTopImage, but keys build up in image2Key, and running past the
     * last item leads to sendQiNiuCover instead of submitData.
     */
    private void getDatailImage(final String qiniutoken) {
        Log.i("xym", "getDatailImage");
        datailNum++;
        if (datailNum < imagelist2.size() - 1) {
            String compressImg = ImgCompressUtils.compressImg(imagelist2.get(datailNum), 800, 800, 80);
            uploadManager.put(compressImg, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            String key1 = response.getString("key");
                            image2Key = image2Key + key1 + ",";
                            getDatailImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("qiniu", "图片Upload Success");
                    } else {
                        submit.dissMiss();
                        Toast.makeText(ZanUploadActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("qiniu", "图片Upload Fail");
                    }
                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                }
            }, null);
        } else if (datailNum == imagelist2.size() - 1) {
            String compressImg = ImgCompressUtils.compressImg(imagelist2.get(datailNum), 800, 800, 80);
            uploadManager.put(compressImg, null, qiniutoken, new UpCompletionHandler() {
                @Override
                public void complete(String key, com.qiniu.android.http.ResponseInfo info, JSONObject response) {
                    if (info.isOK()) {
                        try {
                            String key1 = response.getString("key");
                            image2Key = image2Key + key1;
                            getDatailImage(qiniutoken);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        Log.i("qiniu", "图片Upload Success");
                    } else {
                        submit.dissMiss();
                        Toast.makeText(ZanUploadActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                        Log.i("qiniu", "图片Upload Fail");
                    }

                    Log.i("qiniu", key + ",\r\n " + info + ",\r\n " + response);
                }
            }, null);
        } else {
            sendQiNiuCover();
        }
    }

    /**
     * Shared result handler for camera and gallery: new photos are appended to mPhotoList,
     * clearing videoUri leaves video mode, and imagelist2 is rebuilt from every photo in
     * mPhotoList. dialogVideo is dismissed here as well, including when an exception is caught.
     */
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            try {
                if (resultList != null) {
                    mPhotoList.addAll(resultList);
                    videoUri = "";
                    imagelist2.clear();
                    for (int i = 0; i < mPhotoList.size(); i++) {
                        PhotoInfo photoInfo = mPhotoList.get(i);
                        imagelist2.add(photoInfo.getPhotoPath());
                    }
                    newHuoFaListPiactureAdapter.notifyDataSetChanged();
                }
                dialogVideo.dismiss();
            } catch (Exception e) {
                dialogVideo.dismiss();
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            Toast.makeText(ZanUploadActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            dialogVideo.dismiss();
        }
    };

    /**
     * Branches on the requetcode field set before launch. For 208, the local chooser returns its
     * path under "data", and that video is compressed. For 1001, the recorder returns "videopath";
     * getTime's result is parsed as an integer, and a value below 3000 rejects the clip and clears
     * videoUri, while any other value leads to compression. A null data leaves videoUri as the
     * launching click set it, which is empty.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requetcode) {
            case 208:   //本地视频
                if (data != null) {
                    String data1 = data.getStringExtra("data");
                    Log.e("bendishipin", data.getStringExtra("data"));
                    videoUri = data1;
                    vodeoYaSuo();
                }
                break;
            case 1001:  //拍摄视频
                if (data != null) {
                    videoUri = data.getStringExtra("videopath");
                    Log.e("videoUri", videoUri);
                    String time = VideoRecordUtils.getTime(videoUri);
                    int i = Integer.parseInt(time);
                    if (i >= 3000) {
                        vodeoYaSuo();
                    } else {
                        Toast.makeText(ZanUploadActivity.this, "视频过短", Toast.LENGTH_SHORT).show();
                        videoUri = "";
                    }
                }
                break;
        }
    }

    //视频压缩
    private void vodeoYaSuo() {
        // Compression settings for the selected video: H.264 through AutoVBRMode, a frame rate of
        // 15 and a thumbnail capture time of 1.
        final LocalMediaConfig config = new LocalMediaConfig.Buidler()
                .setVideoPath(videoUri)
                .captureThumbnailsTime(1)
                .doH264Compress(new AutoVBRMode())
                .setFramerate(15)
                .build();

        // startCompress returns its result directly, so it runs on a worker thread; the progress
        // dialog and every list and view change are posted back to the UI thread.
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showProgress("", "压缩中...", -1);
                    }
                });

                final OnlyCompressOverBean onlyCompressOverBean = new LocalMediaCompress(config).startCompress();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // After compression the grid switches to video mode: videoUri points to
                        // the compressed file, a screenshot taken from it becomes the only grid
                        // item, and mPhotoList is emptied.
                        videoUri = onlyCompressOverBean.getVideoPath(); //完成后的视频地址
                        videoScreenshot = VideoImageToLocal.getPicture(ZanUploadActivity.this, videoUri);

                        imagelist2.clear();
                        mPhotoList.clear();
                        imagelist2.add(videoScreenshot);
                        // A new adapter replaces the field, so later notifyDataSetChanged calls
                        // reach the one now attached to the grid.
                        newHuoFaListPiactureAdapter = new NewZanFaListPictureAdapter(ZanUploadActivity.this, imagelist2, MAX_IMAGE_SIZE - 1);
                        chongPicture.setAdapter(newHuoFaListPiactureAdapter);
                        hideProgress();
                    }
                });
            }
        });
        thread.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        // Pairs with the registration in initView.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds the bottom source dialog at the full display width, with its y offset at half the
     * display height; a 1920-pixel-tall display gives y = 960. Taps outside it do not close it.
     */
    private void showSelectDialog() {
        View view = View.inflate(this, R.layout.upload_zan_from_bottom, null);

        TextView tv_ps = (TextView) view.findViewById(R.id.tv_ps);
        TextView tv_xc = (TextView) view.findViewById(R.id.tv_xc);
        TextView tv_sp = (TextView) view.findViewById(R.id.tv_sp);
        TextView tv_bd = (TextView) view.findViewById(R.id.tv_bd);
        TextView tv_dismiss = (TextView) view.findViewById(R.id.tv_dismiss);
        dialogVideo = new Dialog(this, R.style.dialog1);
        dialogVideo.setContentView(view);
        WindowManager.LayoutParams layoutParams = dialogVideo.getWindow().getAttributes();
        WindowManager windowManager = getWindowManager();
        Display defaultDisplay = windowManager.getDefaultDisplay();
        int width = defaultDisplay.getWidth();
        int height = defaultDisplay.getHeight();
        layoutParams.x = 0;
        layoutParams.y = height / 2;
        dialogVideo.onWindowAttributesChanged(layoutParams);

        Window dialogWindow = dialogVideo.getWindow();
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setWindowAnimations(android.R.style.Animation_InputMethod);
        WindowManager.LayoutParams parms = dialogVideo.getWindow().getAttributes();
        parms.width = width;

        dialogVideo.getWindow().setAttributes(parms);
        dialogVideo.setCanceledOnTouchOutside(false);
        dialogVideo.show();

        tv_dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogVideo.dismiss();
            }
        });

        // Camera: the three permissions are requested together. When they are granted, the camera
        // opens if external storage is mounted, and the dialog closes either way. When they are
        // not granted, the dialog stays open.
        tv_ps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RxPermissions.getInstance(ZanUploadActivity.this).request(android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            boolean sdCardExist = Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);   //判断sd卡是否存在
                            if (sdCardExist) {
                                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, functionConfig, mOnHanlderResultCallback);
                            } else {
                                Toast.makeText(ZanUploadActivity.this, "手机没有SD卡", Toast.LENGTH_SHORT).show();
                            }
                            dialogVideo.dismiss();
                        }
                    }
                });
            }
        });
        tv_xc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Multi-select gallery, limited by the max size that loadGalleryFinal set in
                // functionConfig.
                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, functionConfig, mOnHanlderResultCallback);
                dialogVideo.dismiss();
            }
        });

        tv_sp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving video mode empties the grid first, so a new clip replaces the old one
                // rather than being added beside it.
                if (!videoUri.equals("")) {
                    imagelist2.clear();
                    newHuoFaListPiactureAdapter.notifyDataSetChanged();
                }
                videoUri = "";  //界面再次进入，视频数据初始化
                // Overwritten with 1001 in skipToVideoTaker once the permissions are all granted.
                requetcode = 207;
                checkTakeMediaPermission();  //跳转到拍摄视频，判断相机，文件读写权限
                dialogVideo.dismiss();
            }
        });
        tv_bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same reset as for recording, then the chooser is started with request code 208,
                // which onActivityResult matches.
                if (!videoUri.equals("")) {
                    imagelist2.clear();
                    newHuoFaListPiactureAdapter.notifyDataSetChanged();
                }
                videoUri = "";  //界面再次进入，视频数据初始化
                requetcode = 208;
                Intent intent = new Intent(ZanUploadActivity.this, BenDiShiPinActivity.class);
                intent.putExtra("requestCode", requetcode);
                startActivityForResult(intent, requetcode);
                dialogVideo.dismiss();
            }
        });

    }

    //    加载图片和视频组件
    private void loadGalleryFinal() {
        //设置主题
        ThemeConfig theme = ThemeConfig.DEFAULT;
//配置功能
        FunctionConfig.Builder functionBuilder = new FunctionConfig.Builder();
        GlideImageLoader imageloader = new GlideImageLoader();
        // Number of picks still allowed: with 1 photo already shown, the picker allows 4 - 1 = 3
        // more.
        int i = MAX_IMAGE_SIZE - imagelist2.size();
        functionBuilder.setMutiSelectMaxSize(i);
        functionBuilder.setEnableCamera(true);
        functionBuilder.setEnablePreview(true);
        functionBuilder.setEnableRotate(true);
        functionConfig = functionBuilder.build();

//配置imageloader
        CoreConfig coreConfig = new CoreConfig.Builder(this, imageloader, theme)
                .setFunctionConfig(functionConfig)
                .setNoAnimcation(true)
                .build();
        // GalleryFinal is initialised again with this config on every grid tap, before any picker
        // can be opened from the dialog.
        GalleryFinal.init(coreConfig);

    }

    /**
     * Opens the recorder only when the camera, read-storage and record-audio permissions are all
     * granted. Otherwise, if a rationale should be shown for the camera, an explanation dialog
     * offers to continue to PermissionUtil.requestPermissionForCamera or to go back; without a
     * rationale the request is made directly. After a request, nothing here starts the recorder.
     */
    private void checkTakeMediaPermission() {
        int cameraPermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.CAMERA);
        int storagepermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        int audiopermission = ContextCompat.checkSelfPermission(this,
                Manifest.permission.RECORD_AUDIO);
        if (cameraPermission == PackageManager.PERMISSION_GRANTED &&
                storagepermission == PackageManager.PERMISSION_GRANTED &&
                audiopermission == PackageManager.PERMISSION_GRANTED) {
            skipToVideoTaker();
        } else {
            boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this,
                    Manifest.permission.CAMERA);
            if (showRequestPermission) {
                //给用户一个说明
                View presonDialog = View.inflate(this, R.layout.n_video_quanxian_dialog, null);
                dialog1 = new Dialog(this, R.style.dialog);
                TextView tv_continue = (TextView) presonDialog.findViewById(R.id.tv_continue);
                TextView tv_back = (TextView) presonDialog.findViewById(R.id.tv_back);
                TextView tv_cure = (TextView) presonDialog.findViewById(R.id.tv_cure);
                TextView tv_content = (TextView) presonDialog.findViewById(R.id.tv_content);
                tv_cure.getPaint().setFakeBoldText(true);

                dialog1.setContentView(presonDialog);
                dialog1.setCanceledOnTouchOutside(false);
                dialog1.getWindow().setBackgroundDrawable(new BitmapDrawable());
                dialog1.show();

                tv_back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog1.dismiss();
                    }
                });
                tv_continue.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        PermissionUtil.requestPermissionForCamera(ZanUploadActivity.this);
                        dialog1.dismiss();
                    }
                });
            } else {
                PermissionUtil.requestPermissionForCamera(this);
            }
        }
    }

    /**
     * Explanation dialog from checkTakeMediaPermission, kept in a field so its button listeners
     * can dismiss it.
     */
    private Dialog dialog1;

    private void skipToVideoTaker() {
        // 1001 is the value onActivityResult treats as a recorded clip.
        requetcode = 1001;
        Intent intent = new Intent(ZanUploadActivity.this, VideoRecorderActivity.class);
        startActivityForResult(intent, requetcode);
    }

    /**
     * Creates the spinner dialog once and reuses it after that. A style above zero selects the
     * themed constructor, so the -1 passed from vodeoYaSuo uses the default one. The style
     * settings apply only when the dialog is created, while the title (if non-empty) and the
     * message are set on every call. The user cannot cancel it, so it closes through hideProgress.
     */
    private void showProgress(String title, String message, int style) {
        if (mProgressDialog == null) {
            if (style > 0) {
                mProgressDialog = new ProgressDialog(this, style);
            } else {
                mProgressDialog = new ProgressDialog(this);
            }
            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mProgressDialog.setCanceledOnTouchOutside(false);
            mProgressDialog.setCancelable(false);
            mProgressDialog.setIndeterminate(true);
        }

        if (!StringUtils.isEmpty(title)) {
            mProgressDialog.setTitle(title);
        }
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    private void hideProgress() {
        if (mProgressDialog != null)
            mProgressDialog.dismiss();
    }

}
