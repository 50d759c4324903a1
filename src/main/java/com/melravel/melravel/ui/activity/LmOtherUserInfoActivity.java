/*
 * Shows another user's profile and shop summary and lets the viewer act on it. initView reads the
 * viewer's own ID from shared preferences and the profiled user's ID from the launching intent,
 * then getData posts that ID to the user-info endpoint. A successful response is parsed into
 * lmOtherInfoBean, and setData copies its fields into the bound views. onClick reads the same bean
 * to open the avatar viewer, start a private chat or open the user's store, so those actions do
 * nothing or show a notice until the response has arrived.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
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
import com.melravel.melravel.bean.LmOtherInfoBean;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.TimeTransFormUtil;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.melravel.melravel.view.PhotoSeeActivity;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 其他用户的信息页
 */

public class LmOtherUserInfoActivity extends BaseActivity {

    @Bind(R.id.iv_otherBack)
    ImageView iv_otherBack;
    @Bind(R.id.iv_otherImage)
    CircleImageView iv_otherImage;
    @Bind(R.id.tv_otherStoreTag)
    TextView tv_otherStoreTag;
    @Bind(R.id.tv_otherName)
    TextView tv_otherName;
    @Bind(R.id.tv_otherShopType)
    TextView tv_otherShopType;
    @Bind(R.id.tv_otherChat)
    TextView tv_otherChat;
    @Bind(R.id.tv_otherPublishNum)
    TextView tv_otherPublishNum;
    @Bind(R.id.tv_otherDoneNum)
    TextView tv_otherDoneNum;
    @Bind(R.id.tv_otherPetNum)
    TextView tv_otherPetNum;
    @Bind(R.id.tv_otherNike)
    TextView tv_otherNike;
    @Bind(R.id.tv_otherBirthday)
    TextView tv_otherBirthday;
    @Bind(R.id.tv_otherSex)
    TextView tv_otherSex;
    @Bind(R.id.tv_otherProfession)
    TextView tv_otherProfession;
    @Bind(R.id.tv_otherAddress)
    TextView tv_otherAddress;
    @Bind(R.id.tv_otherShopName)
    TextView tv_otherShopName;
    @Bind(R.id.tv_otherGoodComment)
    TextView tv_otherGoodComment;
    @Bind(R.id.tv_otherBadComment)
    TextView tv_otherBadComment;
    @Bind(R.id.tv_otherRealName)
    TextView tv_otherRealName;

    /**
     * Null until a successful response is parsed; the onClick branches that read it check for null
     * first.
     */
    private LmOtherInfoBean lmOtherInfoBean;
    /**
     * ID of the user being shown. It is posted to the server, used as the chat target and passed
     * to the pet-circle screen; getStringExtra returns null when the extra is absent, which
     * overwrites this empty default.
     */
    private String otherId = "";
    /**
     * The viewer's own ID; onClick treats null as not logged in.
     */
    private String userId;
    /**
     * Endpoint that getData posts user_id to.
     */
    private String otherIofo = "https://api.shop-backend.example/beta//User/Info/userInfo";
    /**
     * Filled from AppAplication in getData rather than created here.
     */
    private HttpUtils httpUtils;

    @Override
    protected void initView() {
        super.initView();
        // Fields must be bound before the response arrives, because the callback skips setData
        // while iv_otherImage is still null.
        ButterKnife.bind(this);
        userId = SharePreferenceUtils.getString("userId");
        otherId = getIntent().getStringExtra("otherId");
        getData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.lm_other_user_info_activity;
    }

    /**
     * One handler for every clickable view, dispatched on view ID; the binder wires the same IDs
     * to it.
     */
    @OnClick({R.id.iv_otherBack, R.id.iv_otherImage, R.id.pet_re,R.id.tv_otherChat,R.id.fabu_re})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_otherBack://返回按钮
                finish();
                break;
            case R.id.iv_otherImage://查看大图
                ArrayList<String> urls = new ArrayList<>();
                // The avatar URL comes from the loaded bean, so a tap before the response arrives
                // does nothing; otherwise the viewer gets a one-item list.
                if(lmOtherInfoBean != null){
                    urls.add(lmOtherInfoBean.getData().getAvatar());
                    Intent intent = new Intent(LmOtherUserInfoActivity.this, PhotoSeeActivity.class);
                    intent.putStringArrayListExtra("urls", urls);
                    intent.putExtra("index", -1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_otherChat://聊天
                // A null userId means the viewer has no stored ID, so a chat tap sends them to the
                // login screen instead.
                if(userId != null){
                    // Comparing with otherId stops a user from opening a chat with their own
                    // profile and shows a notice instead.
                    if(userId.equals(otherId)){
                        Toast.makeText(this,"您想跟自己聊天吗？",Toast.LENGTH_SHORT).show();
                    }else if(lmOtherInfoBean != null){
                        // The chat is titled with the shop name when it is non-empty, for example
                        // a shop called Pet Corner gives that title; otherwise the nickname is
                        // used.
                        if(!lmOtherInfoBean.getData().getShop_name().equals("")){
                            RongIM.getInstance().startPrivateChat(this, otherId, lmOtherInfoBean.getData().getShop_name());
                        }else{
                            RongIM.getInstance().startPrivateChat(this, otherId, lmOtherInfoBean.getData().getNickname());
                        }
                    }
                }else {
                    this.startActivity(new Intent(this, MyLoginActivity.class));
                }
                break;
            case R.id.pet_re://其他用户宠物圈
                // Needs only otherId, so this works even before the profile data has loaded.
                Intent otherpet = new Intent(this, OtherPetAreaActivity.class);
                otherpet.putExtra("otherUserId", otherId);
                startActivity(otherpet);
                break;
            case R.id.fabu_re://发布宠物
                if (lmOtherInfoBean == null) {
                    break;
                }
                // pet_num, also shown in the publish count view, blocks the store screen when it
                // is empty or "0"; a value such as "3" opens the store with the shop's ID passed
                // as "sid".
                if (lmOtherInfoBean.getData().getPet_num().equals("")|| lmOtherInfoBean.getData().getPet_num().equals("0")) {
                    Toast.makeText(this, "此商家没有发布宠物", Toast.LENGTH_LONG).show();
                } else {
                    Intent intent = new Intent(this, NewEnterStoreActivity2.class);
                    intent.putExtra("sid", lmOtherInfoBean.getData().getShop_id());
                    startActivity(intent);
                }

                break;
        }
    }

    /**
     * Sends user_id as a POST body parameter; the callback runs later, so the screen first shows
     * the layout's default texts.
     */
    private void getData() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", otherId);
        httpUtils.send(HttpRequest.HttpMethod.POST, otherIofo, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result1 = responseInfo.result;
                try {
                    // The body is parsed twice: first as a plain JSONObject to read code, then by
                    // Gson into the bean only when that code is "success".
                    JSONObject object = new JSONObject(result1);
                    String code = object.getString("code");
                    if (code.equals("success")) {
                        lmOtherInfoBean = new Gson().fromJson(responseInfo.result, LmOtherInfoBean.class);
                        // onDestroy's unbind nulls this field, so a response that arrives after
                        // the screen closes is stored but not drawn.
                        if (iv_otherImage != null) {
                            setData();
                        }
                    } else {
                        // Any other code shows the server's msg text; a body without code or msg,
                        // or one that is not JSON, throws JSONException, which is only printed, so
                        // the screen stays unfilled.
                        String message = object.getString("msg");
                        Toast.makeText(LmOtherUserInfoActivity.this,message,Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // On network failure the library's error text s is shown as a toast.
                Toast.makeText(LmOtherUserInfoActivity.this,s,Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * An empty server field leaves its view with the layout text. The exceptions are shop name,
     * auth status and good and bad counts, which get explicit fallbacks such as 未开通 or "0". Sex is
     * mapped from a code: "1" gives 男, "2" gives 女, and any other value leaves the view untouched.
     */
    private void setData() {//用户信息
        if (!lmOtherInfoBean.getData().getAvatar().equals("")) {
            Glide.with(this).load(lmOtherInfoBean.getData().getAvatar()).error(R.mipmap.mr_head).into(iv_otherImage);
        }
        if (!lmOtherInfoBean.getData().getNickname().equals("")) {
            tv_otherName.setText(lmOtherInfoBean.getData().getNickname());
            tv_otherNike.setText(lmOtherInfoBean.getData().getNickname());
        }

        if (!lmOtherInfoBean.getData().getPet_num().equals("")) {
            tv_otherPublishNum.setText(lmOtherInfoBean.getData().getPet_num());
        }

        if (!lmOtherInfoBean.getData().getOrders_num().equals("")) {
            tv_otherDoneNum.setText(lmOtherInfoBean.getData().getOrders_num());
        }

        if (!lmOtherInfoBean.getData().getBbs_num().equals("")) {
            tv_otherPetNum.setText(lmOtherInfoBean.getData().getBbs_num());
        }
        if (!lmOtherInfoBean.getData().getUDBirt().equals("")) {
            tv_otherBirthday.setText(TimeTransFormUtil.getDate(lmOtherInfoBean.getData().getUDBirt()));
        }
        if (lmOtherInfoBean.getData().getSex().equals("1")) {
            tv_otherSex.setText("男");
        } else if (lmOtherInfoBean.getData().getSex().equals("2")) {
            tv_otherSex.setText("女");
        }
        if (!lmOtherInfoBean.getData().getUDJobs().equals("")) {
            tv_otherProfession.setText(lmOtherInfoBean.getData().getUDJobs());
        }
        if (!lmOtherInfoBean.getData().getUDAddr().equals("")) {
            tv_otherAddress.setText(lmOtherInfoBean.getData().getUDAddr());
        }

        if (!lmOtherInfoBean.getData().getShop_name().equals("")) {
            tv_otherShopName.setText(lmOtherInfoBean.getData().getShop_name());
        } else {
            tv_otherShopName.setText("未开通");
        }
        // Only "1" counts as verified; any other value, including empty, shows 未认证.
        if (lmOtherInfoBean.getData().getIs_auth().equals("1")) {
            tv_otherRealName.setText("已实名认证");
        } else {
            tv_otherRealName.setText("未认证");
        }

        if (!lmOtherInfoBean.getData().getGood_num().equals("")) {
            tv_otherGoodComment.setText(lmOtherInfoBean.getData().getGood_num());
        } else {
            tv_otherGoodComment.setText("0");
        }
        if (!lmOtherInfoBean.getData().getBad_num().equals("")) {
            tv_otherBadComment.setText(lmOtherInfoBean.getData().getBad_num());
        } else {
            tv_otherBadComment.setText("0");
        }
        if (!lmOtherInfoBean.getData().getLevel().equals("")) {
            // Level gets a prefix, so "3" is shown as "V.3".
            tv_otherStoreTag.setText("V." + lmOtherInfoBean.getData().getLevel());
        }
        // SDLden "1" shows 个人 and "2" shows 商家; any other value hides the label altogether.
        if (lmOtherInfoBean.getData().getSDLden().equals("1")) {
            tv_otherShopType.setText("个人");
        } else if (lmOtherInfoBean.getData().getSDLden().equals("2")) {
            tv_otherShopType.setText("商家");
        } else {
            tv_otherShopType.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Nulls all bound fields, which the pending network callback checks so it skips drawing.
        ButterKnife.unbind(this);
    }
}
