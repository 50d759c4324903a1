/*
 * Shows the user's profile (avatar, nickname, sex, birthday, job and address) from the copy cached
 * in shared preferences, and lets some of it be edited. Taps on rows arrive in onClick, which
 * opens a picker dialog or an editing screen. Their results come back through onActivityResult,
 * which turns each one into a string and calls publish with a STATE_ code. publish posts the uid
 * plus one changed field to URL, and after a reply setData updates the matching view and re-saves
 * the cached user. initView must have run before publish or setImage, because they rely on the
 * loadingUtil and imgs that it creates.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.Register;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.presenter.impl.ImagesPresenterImpl;
import com.melravel.melravel.presenter.impl.UserPresenterImpl;
import com.melravel.melravel.util.BitmapToBase64;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhotoUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.TimeTransFormUtil;
import com.melravel.melravel.util.UIUtils;
import com.melravel.melravel.view.TokenView;
import com.melravel.melravel.view.UserView;

import org.json.JSONException;
import org.json.JSONObject;

public class MyInformationActivity extends BaseActivity implements TokenView, UserView {

    @Bind(R.id.tv_finish)
    ImageView tvFinish;
    @Bind(R.id.jaizaitupian)
    SimpleDraweeView jaizaitupian;
    @Bind(R.id.rl_people_head)
    RelativeLayout rlPeopleHead;
    @Bind(R.id.tv_show_name)
    TextView tvShowName;
    @Bind(R.id.ll_name)
    LinearLayout llName;
    @Bind(R.id.rl_people_name)
    RelativeLayout rlPeopleName;
    @Bind(R.id.tv_showSex)
    TextView tvShowSex;
    @Bind(R.id.rl_sex)
    RelativeLayout rlSex;
    @Bind(R.id.tv_show_birthday)
    TextView tvShowBirthday;
    @Bind(R.id.rl_birthday)
    RelativeLayout rlBirthday;
    @Bind(R.id.tv_show_job)
    TextView tvShowJob;
    @Bind(R.id.rl_job)
    RelativeLayout rlJob;
    @Bind(R.id.tv_show_address)
    TextView tvShowAddress;
    @Bind(R.id.rl_address)
    RelativeLayout rlAddress;
    @Bind(R.id.ll_title)
    LinearLayout ll_title;
    //修改个人信息  提交的url
    private static final String URL = "https://api.appservice.example/beta//User/Info/RunUpdate";

    //修改昵称
    public static final int NickName = 0;
    /**
     * State codes tell publish which body parameter to send and tell setData which view to
     * refresh. They are a separate range from NickName (0) and JOB (7), which serve as request
     * codes for startActivityForResult.
     */
    public static final int STATE_PHOTO = 1;
    public static final int STATE_NICKNAME = 2;
    public static final int STATE_SEX = 3;
    public static final int STATE_BIRTHDAY = 4;
    public static final int STATE_JOB = 5;
    public static final int STATE_ADDRESS = 6;
    public static final int JOB = 7;
    /**
     * Last value returned by the editing screen; it is the value handed to publish.
     */
    private String name;
    /**
     * Avatar address taken from data.UDAddr in the latest server reply. For the photo case,
     * setData shows and caches this address instead of the uploaded content.
     */
    private String tupiandizhi = "  ";
    private UserPresenterImpl userImpl;
    private LoadingUtil loadingUtil;

    //设置头像
    private static final int IMAGE_FROM_CAMERA = 0xa1;
    /**
     * Request codes matched in onActivityResult for a camera shot and a gallery pick. A successful
     * result under either code hands the image to PhotoUtil.startPhotoZoom.
     */
    private static final int IMAGE_FROM_PHOTOS = 0xfe2;
    /**
     * Upload string for the avatar: Base64 image data, then "|type|", then the file suffix, then
     * "|tc|".
     */
    String imageurl;
    //裁剪的头像
    public static final int PHOTORESOULT = 0xaf3;
    private Bitmap upload_bitmap;
    /**
     * Twelve drawable ids filled in by initView; setImage indexes them from 0 to 11.
     */
    private int[] imgs;
    private ImagesPresenterImpl image;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, ll_title, true);
        loadingUtil = new LoadingUtil(this);

        // Fills each row from the cached user only when that field is non-null. A missing value
        // leaves the row with its layout's default text.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        if (user != null) {
            //昵称
            if (user.getNickname() != null) {
                tvShowName.setText(user.getNickname());
            }
            //头像
            if (user.getAvatar() != null) {
                jaizaitupian.setImageURI(Uri.parse(user.getAvatar()));
                Log.e("getAvatar", user.getAvatar());
            }
            //性别
            if (user.getSex() != null) {
                // Sex is stored as a code: "1" shows 男 and "2" shows 女. Any other value leaves the
                // text unchanged.
                if (user.getSex().equals("1")) {
                    tvShowSex.setText("男");
                } else if (user.getSex().equals("2")) {
                    tvShowSex.setText("女");
                }
            }
            //所在地
            if (user.getUDAddr() != null) {
                tvShowAddress.setText(user.getUDAddr());
            }

            //生日
            if (user.getUDBirt() != null) {
                TimeTransFormUtil timeTransFormUtil = new TimeTransFormUtil();
                // The stored birthday is passed raw to getDate, and only the formatted result is
                // shown. setData handles an edited birthday the same way.
                String date = TimeTransFormUtil.getDate(user.getUDBirt());
                tvShowBirthday.setText(date);
            }

            //职业
            if (user.getUDJobs() != null) {
                tvShowJob.setText(user.getUDJobs());
            }
        }

        tvFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // setImage indexes this array, so the order here decides which drawable each index from 0
        // to 11 uploads.
        imgs = new int[]{R.mipmap.shu1, R.mipmap.niu2, R.mipmap.hu3, R.mipmap.tu4, R.mipmap.long5, R.mipmap.she6,
                R.mipmap.ma7, R.mipmap.yang8, R.mipmap.hou9, R.mipmap.ji10, R.mipmap.gou11, R.mipmap.zhu1};
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_information;
    }

    @Override
    public void tokenView(Register token) {

    }

    @Override
    public void userView(UserInfo info) {

    }

    @Override
    public void myInformatioinView(UserInfo info) {
    }

    @OnClick({R.id.rl_people_head, R.id.rl_people_name, R.id.rl_sex, R.id.rl_birthday, R.id.rl_job, R.id.rl_address})
    public void onClick(View view) {
        String token = SharePreferenceUtils.getString("token");
        switch (view.getId()) {
            case R.id.rl_people_head:
                //头像
                PhotoUtil.showSelectDialog(this);
                break;
            case R.id.rl_people_name:
                //昵称
                Intent intent = new Intent(MyInformationActivity.this, NickNameActivity.class);
                // The current text is passed as "content" so the editing screen starts from it.
                // The job launch also sets the "job" extra, which is the only difference between
                // the two launches.
                intent.putExtra("content", tvShowName.getText().toString().trim());
                startActivityForResult(intent, NickName);
                break;
            case R.id.rl_job:
                //工作
                Intent intent1 = new Intent(MyInformationActivity.this, NickNameActivity.class);
                intent1.putExtra("job", "job");
                intent1.putExtra("content", tvShowJob.getText().toString().trim());
                startActivityForResult(intent1, JOB);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Branches on the request code. The nickname and job branches check only that data is
        // non-null, then read the new value from the "name" extra.
        switch (requestCode) {
            case NickName:
                if (data != null) {
                    name = data.getExtras().getString("name");
                    publish(name, STATE_NICKNAME);
                }
                break;
            case JOB:
                if (data != null) {
                    name = data.getExtras().getString("name");
                    publish(name, STATE_JOB);
                }
                break;
            case IMAGE_FROM_CAMERA:
                // The camera branch crops the temp head file named by PhotoUtil. The gallery
                // branch crops the Uri returned in data.
                if (resultCode == RESULT_OK) {
                    // 获取SD中临时拍照文件的Uri
                    Uri uri = Uri.fromFile(PhotoUtil.getTempHeadFile(this));
                    // 调用裁剪工具类
                    PhotoUtil.startPhotoZoom(uri, this);
                }
                break;
            case IMAGE_FROM_PHOTOS:
                if (resultCode == RESULT_OK) {
                    // 获取图库照片的Uri
                    Uri uri = data.getData();
                    // 调用裁剪工具类
                    PhotoUtil.startPhotoZoom(uri, this);
                }
                break;
            case PHOTORESOULT:
                if (resultCode == RESULT_OK) {
                    // The upload is built from the temp head file. Example: a path ending in
                    // "head.jpg" gives the suffix ".jpg", so imageurl becomes the Base64 text
                    // followed by "|type|.jpg|tc|".
                    String path = PhotoUtil.getTempHeadFile(this).getPath();
                    //bitmap转化为Base64字符串
                    String image = BitmapToBase64.imgToBase64(path);
                    //获取文件后缀
                    String prefix = path.substring(path.lastIndexOf("."));
                    Log.d("prefix", "  " + prefix);
                    imageurl = image + "|type|" + prefix + "|tc|";
                    publish(imageurl, STATE_PHOTO);
                    Log.d("build", "  " + imageurl);
                    // The file is decoded into upload_bitmap only after the request has been sent.
                    // A null decode therefore just ends this method early and does not stop the
                    // upload.
                    upload_bitmap = BitmapFactory.decodeFile(PhotoUtil.getTempHeadFile(this).getPath());
                    if (upload_bitmap == null) {
                        return;
                    }
                }
                break;
        }
    }


    public void publish(final String content, final int state) {
        // The loading dialog stays up until one of the callbacks below dismisses it. The user is
        // re-read from preferences so that uid comes from the stored copy. Exactly one field
        // parameter is added, chosen by state, and a state with no case sends uid alone.
        loadingUtil.showDialog();
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", user_id);
        switch (state) {
            case STATE_JOB://工作
                params.addBodyParameter("job", content);
                break;
            case STATE_PHOTO://头像
                params.addBodyParameter("avatar", content);
                break;
            case STATE_BIRTHDAY://出生年月
                params.addBodyParameter("birthday", content);
                break;
            case STATE_NICKNAME://昵称
                params.addBodyParameter("nickname", content);
                break;
            case STATE_SEX://性别
                params.addBodyParameter("sex", content);
                break;
            case STATE_ADDRESS:
                params.addBodyParameter("address", content);
                break;
        }

        // Both callbacks dismiss the dialog first. On success the reply is parsed as JSON with a
        // data object. For the photo state, the avatar shown afterwards is data.UDAddr, not the
        // content that was sent.
        httpUtils.send(HttpRequest.HttpMethod.POST, URL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                loadingUtil.dissMiss();
                Log.d("22222222", "" + responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    JSONObject data1 = jsonObject.getJSONObject("data");
                    // If the response is not JSON or lacks data.UDAddr, tupiandizhi keeps its
                    // previous value; setData still runs except for the avatar case.
                    tupiandizhi = data1.getString("UDAddr");
                } catch (JSONException e) {
                    e.printStackTrace();
                    if (state == STATE_PHOTO) {
                        Toast.makeText(MyInformationActivity.this, "编辑失败,请再次尝试哦", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                // Reached for every state once parsing succeeds. Non-photo states also reach it
                // when parsing fails, because their views show the value that was sent.
                setData(content, state);
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // A network or HTTP failure changes neither the views nor the cached user; only a
                // toast reports it.
                loadingUtil.dissMiss();
                Toast.makeText(MyInformationActivity.this, "编辑失败,请再次尝试哦", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Each branch updates one view, writes the new value into the in-memory user, and saves the
     * whole user under SharePerferenceKey.ACCOUNT.
     */
    private void setData(String name, int state) {
        switch (state) {
            case STATE_PHOTO:
                jaizaitupian.setImageURI(Uri.parse(tupiandizhi));
                Log.e("image", tupiandizhi);
                user.setAvatar(tupiandizhi);
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                break;
            case STATE_NICKNAME://昵称
                tvShowName.setText(name);
                user.setNickname(name);
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                break;
            case STATE_SEX:
                // Here the sex code is stored even when it is neither "1" nor "2"; in that case
                // the label keeps its previous text.
                if ("1".equals(name)) {
                    tvShowSex.setText("男");
                } else if ("2".equals(name)) {
                    tvShowSex.setText("女");
                }
                user.setSex(name);
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                break;
            case STATE_BIRTHDAY:
                TimeTransFormUtil timeTransFormUtil = new TimeTransFormUtil();
                String date = TimeTransFormUtil.getDate(name);
                tvShowBirthday.setText(date);

                user.setUDBirt(name);
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                break;
            case STATE_JOB:
                tvShowJob.setText(name);
                user.setUDJobs(name);
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                break;
            case STATE_ADDRESS:
                tvShowAddress.setText(name);
                user.setUDAddr(name);
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT, user);
                break;
        }
    }

    /**
     * Uploads one of the twelve bundled drawables as the avatar. resId is an index into imgs, not
     * a resource id, so 3 selects the fourth entry. The suffix is fixed to ".jpg" whatever the
     * drawable's format.
     */
    public void setImage(Integer resId) {
        imageurl = BitmapToBase64.mipimgToBase64(this, imgs[resId]) + "|type|" + ".jpg" + "|tc|";

        Log.d("build", "  " + imageurl);
        publish(imageurl, STATE_PHOTO);
    }
}
