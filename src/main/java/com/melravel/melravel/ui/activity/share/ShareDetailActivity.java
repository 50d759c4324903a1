/*
 * Shows one shared pet listing. onCreate reads the stored user id and the "pid" extra, then
 * loadData posts them to the info endpoint, parses the reply into shareInfoBean, sets the
 * favourite icon and action button, and adds the upper detail fragment. The parsed bean,
 * is_favorite, userId and petSex are shared state that onClick reads. The action button opens a
 * private Rong chat with the listing's owner, the star toggles the favourite, share posts a sticky
 * ShareEvent, and the phone icon offers the shop's number. A sticky NewLoginEvent refreshes userId
 * after login.
 */
package com.melravel.melravel.ui.activity.share;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.LmPrudectCollectBean;
import com.melravel.melravel.bean.ShareInfoBean;
import com.melravel.melravel.rongyun.myopinion.ShareCustomMessage;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.ui.myevents.ShareEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.ActivityConllector;
import com.melravel.melravel.util.LmSharedPreferencesUtils;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UIUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import io.rong.imkit.RongIM;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareDetailActivity extends FragmentActivity {

    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.ll_voide)
    ImageView ll_voide;
    @Bind(R.id.tv_buy)
    TextView tvBuy;
    @Bind(R.id.iv_collect)
    ImageView iv_collect;
    @Bind(R.id.title)
    TextView title;

    /**
     * Starts as an empty bean so the field itself is never null; the chat branch of onClick treats
     * a null getData() as details not yet loaded.
     */
    private ShareInfoBean shareInfoBean = new ShareInfoBean();
    private LoadingUtil loadingDialog;

    private HttpUtils httpUtils;
    /**
     * Endpoints for the listing details, adding a favourite and removing one; each is called with
     * a POST form body.
     */
    private String ShareInfo = "https://api.shop.example/beta//share/info";
    private String collectUrl = "https://api.shop.example/beta//Store/Pet/favorite";
    private String LmDelectCollect = "https://api.shop.example/beta//Store/Pet/cancel_favorite";


    private List<ShareInfoBean.DataBean.AttributeBean> attributeBeanList;
    private String pid;
    /**
     * Read from preferences in onCreate and again on a login event; the login checks in onClick
     * test only for null.
     */
    private String userId = "";
    /**
     * Mirrors the server's favourite flag, "1" meaning favourited. onClick uses it to choose
     * between adding and removing, and each request sets it again only when the server reports
     * success.
     */
    private String is_favorite = "0";

    //宠物属性中的宠物性别
    private String petSex;

    /**
     * The order matters: userId is read and initView runs before loadData, because loadData uses
     * pid, userId and loadingDialog, which are set there.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // The light status bar flag needs API 23, so both window calls run only from that level
        // up; older devices keep their default bar.
        if (Build.VERSION.SDK_INT >= 23) {
            this.getWindow().setStatusBarColor(Color.WHITE);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
        AppAplication.getInstance().addActivity(this);
        userId = SharePreferenceUtils.getString("userId");
        initView();
        loadData();
        //把Activity添加到集合中(Activity管理器)
        ActivityConllector.addActivity(this);
    }

    public void initView() {
        // Binding comes first so that title, tvBuy and ll_voide are non-null for the lines below.
        ButterKnife.bind(this);
        // Registration delivers any sticky NewLoginEvent to onMessageEvent straight away;
        // onDestroy undoes it.
        EventBus.getDefault().register(this);
        UIUtils.setImmerseLayout(this, findViewById(R.id.ll_title), true);
        title.setText("共享详情");
        tvBuy.setText("我要共享");
        ll_voide.setImageResource(R.mipmap.lm_store_pet_order_detail_phonexxx);
        loadingDialog = new LoadingUtil(this);
        // The listing id comes from the launching intent; loadData sends it as "id" and setCollect
        // sends it as "pet_id".
        pid = getIntent().getStringExtra("pid");
    }

    /**
     * Shows the loading dialog and posts the listing id and user id. The dialog is dismissed on
     * success, on a parse error and on a network failure.
     */
    public void loadData() {
        loadingDialog.showDialog();
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        Log.i("responseInfo", "id" + pid + "___userid" + userId);
        params.addBodyParameter("id", pid);
        // user_id is left out only when userId is null; an empty string is still sent.
        if (userId != null) {
            params.addBodyParameter("user_id", userId);
        }
        httpUtils.send(HttpRequest.HttpMethod.POST, ShareInfo, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.e("responseInfo", responseInfo.result);
                // The views are unbound once the screen is destroyed.
                if (iv_collect == null) return;
                try {
                    // A reply that does not fit ShareInfoBean throws JsonSyntaxException, which
                    // the catch below turns into a server error toast.
                    shareInfoBean = new Gson().fromJson(responseInfo.result, ShareInfoBean.class);
                    Log.i("123", "共享详情" + responseInfo.result);
                    //关闭进度条
                    if (loadingDialog != null) loadingDialog.dissMiss();
                    // Any favourite value other than "1" shows the grey icon.
                    is_favorite = shareInfoBean.getData().getFavorite();
                    if (is_favorite.equals("1")) {
                        iv_collect.setImageResource(R.mipmap.lm_product_detail_collect_redxxx);
                    } else {
                        iv_collect.setImageResource(R.mipmap.lm_product_detail_collect_greyxxx);
                    }
                    // Status "3" changes only the button text, which then points the user to the
                    // seller. Both branches set the same background and leave the button
                    // clickable.
                    if (shareInfoBean.getData().getStatus().equals("3")) {
                        tvBuy.setBackgroundResource(R.drawable.lm_prodect_detail_buy_background);
                        tvBuy.setText("共享中->请联系商家");
                        tvBuy.setClickable(true);
                    } else {
                        tvBuy.setBackgroundResource(R.drawable.lm_prodect_detail_buy_background);
                        tvBuy.setText("我要共享");
                        tvBuy.setClickable(true);
                    }
                    //进度条消失之后再添加fragment
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // commitAllowingStateLoss lets the fragment be added even when the reply
                    // arrives after the activity has saved its state, though the change may then
                    // be lost on restore.
                    ft.add(R.id.flayout, ShareDetailFragmengUp.instanceFragmnet(shareInfoBean));
                    ft.commitAllowingStateLoss();
                    // Runs after the bean has been replaced, so petSex matches this listing before
                    // the chat button can pass it on.
                    getSex();
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                    loadingDialog.dissMiss();
                    ToastMsg.getCorToast(ShareDetailActivity.this, "服务器异常");
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("responseInfo", msg);
                loadingDialog.dissMiss();
                ToastMsg.getCorToast(ShareDetailActivity.this, msg);

            }
        });
    }

    /**
     * 获取当前宠物的性别
     */
    private void getSex() {
        // Checks every attribute and keeps the value of the last one whose key is the pet sex
        // label; petSex is left unchanged when the list is null or no key matches.
        attributeBeanList = shareInfoBean.getData().getAttribute();
        if (attributeBeanList != null) {
            for (int i = 0; i < attributeBeanList.size(); i++) {
                if (attributeBeanList.get(i).getKey().equals("宠物性别")) {
                    petSex = attributeBeanList.get(i).getValue();
                }
            }
        }
    }


    /**
     * Single handler for the five clickable views, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.tv_buy, R.id.iv_collect, R.id.iv_share, R.id.ll_voide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            //联系商家
            case R.id.tv_buy:
                MobclickAgent.onEvent(this, "ChongWuXiangQingKeFu");
                // A null userId is the only case treated as logged out. Otherwise the user must
                // not be the listing owner, because the chat target is the owner's user id.
                if (userId != null) {
                    if (shareInfoBean.getData() == null) break;
                    if (!userId.equals(shareInfoBean.getData().getUser_id())) {
                        Uri uri = Uri.parse("rong://" + getApplicationInfo().processName).buildUpon()
                                .appendPath("conversation")
                                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                                .appendQueryParameter("targetId", shareInfoBean.getData().getUser_id()).appendQueryParameter("title",
                                        shareInfoBean.getData().getShop_info().getSDName()).build();
                        //向聊天Activity发消息,增加信息
                        if (LmSharedPreferencesUtils.getParam(this, shareInfoBean.getData().getId(), "") == null || LmSharedPreferencesUtils.getParam(this, shareInfoBean.getData().getId(), "").equals("")) {
                            // The product card uses the first listing image, and get(0) throws if
                            // the image list is empty.
                            ShareCustomMessage shareMessage = ShareCustomMessage.obtain(shareInfoBean.getData().getImages().get(0), shareInfoBean.getData().getName(), shareInfoBean.getData().getPrice_day(), shareInfoBean.getData().getPrice_total(), shareInfoBean.getData().getId());
                            // The card goes to the owner with the listing name as push content and
                            // push data. onError does nothing, so a failed send leaves the flag
                            // unset and the card is sent again on the next tap.
                            RongIM.getInstance().sendMessage(Conversation.ConversationType.PRIVATE, shareInfoBean.getData().getUser_id(), shareMessage, shareInfoBean.getData().getName(), shareInfoBean.getData().getName(), new IRongCallback.ISendMessageCallback() {
                                @Override
                                public void onAttached(Message message) {
                                }

                                @Override
                                public void onSuccess(Message message) {
                                    Log.e("message", "-----onSuccess--" + message.getSentStatus());
                                    // The per-listing flag is written only once the send succeeds.
                                    // After this the card is never sent again for this id.
                                    LmSharedPreferencesUtils.setParam(ShareDetailActivity.this, shareInfoBean.getData().getId(), "1");
                                }

                                @Override
                                public void onError(Message message, RongIMClient.ErrorCode errorCode) {

                                }
                            });
                        }
                        // The chat opens at once without waiting for the send callback. The extras
                        // carry the listing summary and petSex from getSex, pass the status under
                        // "petNum", and set "isShare" to true.
                        Intent intent = new Intent("android.intent.action.VIEW", uri);
                        intent.putExtra("newpid", shareInfoBean.getData().getId());
                        intent.putExtra("topimage", shareInfoBean.getData().getImages().get(0));
                        intent.putExtra("toptitle", shareInfoBean.getData().getName());
                        intent.putExtra("topPrice", shareInfoBean.getData().getPrice_total());
                        intent.putExtra("SharePrice", shareInfoBean.getData().getPrice_day());
                        intent.putExtra("petSex", petSex);
                        intent.putExtra("petNum", shareInfoBean.getData().getStatus());
                        intent.putExtra("topShopType", shareInfoBean.getData().getShop_info().getSDLden());
                        intent.putExtra("isShare", true);
                        startActivity(intent);
                    } else {
                        Toast.makeText(ShareDetailActivity.this, "您要跟自己聊天吗？", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ShareDetailActivity.this, "您尚未登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(this, MyLoginActivity.class));
                }
                break;
            //收藏
            case R.id.iv_collect:
                MobclickAgent.onEvent(this, "ChongWuXiangQingShouCang");
                // Logged-out users are sent to the login screen. Otherwise the flag picks the
                // request, and the icon changes only once the server answers with success.
                if (null != userId) {
                    if (is_favorite.equals("1")) {
                        delectCollect();
                    } else {
                        setCollect();
                    }
                } else {
                    Toast.makeText(this, "您尚未登录", Toast.LENGTH_SHORT).show();
                    Intent loginIntent = new Intent(this, MyLoginActivity.class);
                    startActivity(loginIntent);
                }
                break;
            case R.id.iv_share:
                MobclickAgent.onEvent(this, "ChongWuXiangQingFenXiang");
                //发送分享事件
                EventBus.getDefault().postSticky(new ShareEvent("1"));
                break;
            case R.id.ll_voide:
                // An empty phone string shows a notice; any other value is handed to PhoneUtil's
                // dialog.
                if ("".equals(shareInfoBean.getData().getShop_info().getSDRePh())) {
                    Toast.makeText(ShareDetailActivity.this, "商家未留电话", Toast.LENGTH_SHORT).show();
                } else {
                    PhoneUtil.showSelectDialog(this, shareInfoBean.getData().getShop_info().getSDRePh());
                }
                break;
        }
    }

    /**
     * 取消收藏
     */
    private void delectCollect() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // Removes the favourite using the id from the loaded listing data with type "2", whereas
        // setCollect sends pid, the id the screen was opened with.
        params.addBodyParameter("uid", userId);
        params.addBodyParameter("type", "2");
        params.addBodyParameter("pet_id", shareInfoBean.getData().getId());
        httpUtils.send(HttpRequest.HttpMethod.POST, LmDelectCollect, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject obj = new JSONObject(result);
                    // A "success" code sets is_favorite to "0" and greys the icon; any other code
                    // shows the server's msg. A missing code or msg key throws JSONException,
                    // which is only logged.
                    String code = obj.getString("code");
                    if (code.equals("success")) {
                        is_favorite = "0";
                        iv_collect.setImageResource(R.mipmap.lm_product_detail_collect_greyxxx);
                        Toast.makeText(ShareDetailActivity.this, "取消收藏", Toast.LENGTH_SHORT).show();
                    } else {
                        String msg = obj.getString("msg");
                        Toast.makeText(ShareDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(ShareDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Adds the favourite for pid with type "2". A success code sets is_favorite to "1" and shows
     * the red icon; any other code shows the server's message.
     */
    private void setCollect() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", userId);
        params.addBodyParameter("pet_id", pid);
        params.addBodyParameter("type", "2");
        httpUtils.send(HttpRequest.HttpMethod.POST, collectUrl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                // Only the reply's code and msg are read from LmPrudectCollectBean.
                LmPrudectCollectBean lplm = new Gson().fromJson(responseInfo.result, LmPrudectCollectBean.class);
                if (lplm.getCode().equals("success")) {
                    is_favorite = "1";
                    iv_collect.setImageResource(R.mipmap.lm_product_detail_collect_redxxx);
                    Toast.makeText(ShareDetailActivity.this, "收藏成功", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(ShareDetailActivity.this, lplm.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(ShareDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Builds a customer-service dialog from dialog_kefu. Cancel dismisses it, and call starts a
     * CALL intent for a fixed number and then dismisses. Android runs ACTION_CALL only when the
     * app holds the CALL_PHONE permission.
     */
    public void showDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_kefu, null);
        dialog.setContentView(v);
        // The empty drawable replaces the window's default dialog background, so only the inflated
        // layout shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        TextView cancel = (TextView) v.findViewById(R.id.cancle);
        TextView call = (TextView) v.findViewById(R.id.call);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setAction("android.intent.action.CALL");
                i.setData(Uri.parse("tel:4001234567"));
                startActivity(i);
                dialog.dismiss();
            }
        });
    }

    /**
     * Undoes the ButterKnife binding and EventBus registration made in initView and releases the
     * UMShareAPI obtained for this activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        //把Activity从集合中移除
        ActivityConllector.removeActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result is passed on to UMShareAPI after the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 用来接收EventBus发送的登录消息
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(NewLoginEvent event) {
        // Only a "login" event re-reads userId. Because the subscription is sticky, a login posted
        // before this screen registered is delivered when it registers.
        if (event.getLogin().equals("login")) {
            userId = SharePreferenceUtils.getString("userId");
        }
    }

    @Override
    protected void onResume() {
        // Paired with MobclickAgent.onPause in onPause, so analytics sees when this screen is
        // visible.
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }
}
