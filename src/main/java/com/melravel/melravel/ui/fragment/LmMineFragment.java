/*
 * Drives the user's profile page: name, level, avatar and a personal or merchant tag, plus entry
 * points to orders, pet and shop pages, chat, customer service and settings. Name, level and
 * avatar come from the user object kept in shared preferences and are read again in onResume. Shop
 * state comes from a POST in loadMasterInfo, whose reply sets type, shopStatus, shenHeStatus,
 * personOrStore, shopId and the tag. Shop-related clicks don't decide anything at tap time: they
 * call loadMasterInfo with an action code, and the reply callback then runs rzShop, rzFb or
 * marginPay against the fresh fields. EventBus login, logout and ShangJiaEvent messages refresh
 * the same state, and checkUser sends logged-out users to the login screen before most entries.
 */
package com.melravel.melravel.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.rongyun.ConversationListActivity;
import com.melravel.melravel.ui.activity.CertificationActivity;
import com.melravel.melravel.ui.activity.CodeActivity;
import com.melravel.melravel.ui.activity.FosterCertificationActivity;
import com.melravel.melravel.ui.activity.HelpCenterActivity;
import com.melravel.melravel.ui.activity.LmHelpCenterActivity;
import com.melravel.melravel.ui.activity.LmMineFixIdentifyActivity;
import com.melravel.melravel.ui.activity.LmMyInfoFixActivity;
import com.melravel.melravel.ui.activity.LmStoreActivity;
import com.melravel.melravel.ui.activity.MarginPayActivity;
import com.melravel.melravel.ui.activity.MyProductOrderActivity;
import com.melravel.melravel.ui.activity.NewBecomeMasterActivity;
import com.melravel.melravel.ui.activity.PetKindActivity;
import com.melravel.melravel.ui.activity.ScanHistoryActivity;
import com.melravel.melravel.ui.activity.SettingActivity;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.ui.myevents.ShangJiaEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.popupwindow.ShareUrlFromBottomPopup;
import com.melravel.melravel.util.NotificationsUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.umeng.analytics.MobclickAgent;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.model.CSCustomServiceInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class LmMineFragment extends BaseFragment {
    /**
     * Endpoint for the shop lookup; loadMasterInfo posts user_id to it and reads a JSON reply with
     * a code field and a data part holding type and shopInfo.
     */
    private String NEWMASTERINFO = "https://api.petshop.example/beta//Home/applyShop";
 private Dialog dialog;
    @Bind(R.id.iv_mineImage)
    CircleImageView iv_mineImage;
    @Bind(R.id.tv_mineStoreTag)
    TextView tv_mineStoreTag;
    @Bind(R.id.tv_mineName)
    TextView tv_mineName;
    @Bind(R.id.iv_share)
    ImageView iv_share;
    @Bind(R.id.tv_shopLevel)
    TextView shopLevel;
    private HttpUtils httpUtils;
    /**
     * Every value other than 1, 2 or 3, including this starting 100, matches no branch in rzShop,
     * rzFb or marginPay, so those methods then do nothing. The reply sets 1 when there is no shop,
     * 2 when certification data are incomplete, and 3 when a shop exists and shopStatus and
     * shenHeStatus decide further.
     */
    private int type = 100;
    private String shopType = "";
    private String shopStatus = "";//"1" 为店铺正常启用
    private String shenHeStatus ="";//ktz审核中 kt已开通
    private String shopShow = "";
    private boolean isSelect = true;
    private String rejectionReason = "";
    /**
     * Holds the same server value as SDLden; the action methods branch on this copy, while the tag
     * and the profile editor use SDLden.
     */
    private String personOrStore = "";
    /**
     * Also written to preferences under "shopId" and passed to PetKindActivity when a pet is
     * published.
     */
    private String shopId = "";
    private UserInfo.User user;
    private String SDLden = "";
    private String userId = "";
    /**
     * v_pet_zt, v_pet_mc and v_pet_sk set this to 0, 1 or 2 just before loadMasterInfo(1), so
     * rzShop forwards whichever of the three was tapped last.
     */
    private int flag = 0;//传给店铺页面
    private CSCustomServiceInfo csInfo;
    private IUnReadMessageObserver observer;
    boolean isSelecta = true;
    /**
     * The argument bundle is empty; all state comes from preferences and the server.
     */
    public static LmMineFragment newInstance() {
        Bundle args = new Bundle();
        LmMineFragment fragment = new LmMineFragment();
        fragment.setArguments(args);
        return fragment;
    }
    /**
     * The default avatar is set before any lookup so the header is filled at once; the lookup then
     * uses action 0, which only refreshes the shop fields and tag. The lookup starts whenever the
     * stored userId is non-null.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        userId = SharePreferenceUtils.getString("userId");
        Glide.with(getContext()).load("http://file.petshop.example/default-headimg.png").into(iv_mineImage);
        if (userId!=null){
            loadMasterInfo(0);
        }
    }
    @Override
    public int getResId() {
        return R.layout.lm_mine_layout;
    }

    /**
     * Runs on every onResume; only when the app's notifications are disabled does it go on to read
     * the stored cancel time.
     */
    private void checkIsOpen() {
        if (!NotificationsUtils.isNotificationEnabled(getContext())){
            cancelAutoOpen();
        }
    }

    /**
     * cancelTime is a stored count of epoch milliseconds, and the gap to now is divided by
     * 86,400,000 ms per day; a cancel stored 3.5 days ago gives 302,400,000 / 86,400,000 = 3 after
     * long division.
     */
    private void cancelAutoOpen() {
        String cancelTime = SharePreferenceUtils.getString("cancelTime");
        if (cancelTime!=null){
            // Long.parseLong throws NumberFormatException if the stored string is not a plain
            // number.
            Long cancelTimes = Long.parseLong(cancelTime);
            Long aLong = Long.valueOf(System.currentTimeMillis());
            //距上次取消的天数
            long timeOut = (aLong.longValue() - cancelTimes.longValue()) / (1000*3600*24);
        }

    }

    private void showSure() {
    }

    /**
     * Opens the system details screen for this app; the "package" URI built from the app's own
     * package name selects the app, and FLAG_ACTIVITY_NEW_TASK starts it in its own task.
     */
    private void toSetting(){
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // API 9 and up use the public APPLICATION_DETAILS_SETTINGS action; the else branch names
        // the settings component directly and passes the package as an extra.
        if (Build.VERSION.SDK_INT >= 9) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings","com.android.setting.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getActivity().getPackageName());
        }
        startActivity(localIntent);
    }
    /**
     * Ends the analytics page timing that onResume starts; both calls use the same page name so
     * the two are paired.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("个人中心");
    }
    /**
     * Name, level and avatar are reread from the stored user each time the page returns, so
     * changes to that object show without a request. The level is shown only when a nickname
     * exists; for example, level 3 reads "V.3". A null userId switches to the logged-out header
     * instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("个人中心");
        if (userId!=null){
            user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
            if (user != null) {
                if (user.getNickname() != null) {
                    tv_mineName.setText(user.getNickname());
                    shopLevel.setVisibility(View.VISIBLE);
                    shopLevel.setText("V."+user.getLevel());
                }
                if (user.getAvatar() != null) {
                    Glide.with(getContext())
                            .load(user.getAvatar())  //图片地址
                            .error(R.mipmap.mr_head)  //加载错误时图片
                            .into(iv_mineImage);//添加图片控件名字
                }
            }
        }else{
            Glide.with(getContext()).load("http://file.petshop.example/default-headimg.png").into(iv_mineImage);
            tv_mineName.setText("未登录");
            shopLevel.setVisibility(View.GONE);
        }
        checkIsOpen();
    }

    /**
     * A ShangJiaEvent only refreshes the shop state with action 0; MAIN mode keeps the call on the
     * UI thread with the rest of the fragment's state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(ShangJiaEvent lm){
        loadMasterInfo(0);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        csInfo = new CSCustomServiceInfo.Builder().nickName("萌宠网").build();
    }
    //收EventBus消息
    @Subscribe(sticky = true)
    public void onMessageEvent(final NewLoginEvent myEvent) {
        // Because the subscription is sticky, registering in onCreateView delivers the last posted
        // NewLoginEvent at once, so a login or logout that happened while the page had no view
        // still updates it. "login" rereads userId and reloads the shop state; "outlogin" resets
        // the header to the logged-out look. getLogin() must be non-null, since equals is called
        // on it.
        if (myEvent.getLogin().equals("login")) {
            userId = SharePreferenceUtils.getString("userId");
            loadMasterInfo(0);
        }else if(myEvent.getLogin().equals("outlogin")){
            // userId is reread rather than cleared, so whatever the logout left in preferences
            // decides what checkUser sees next.
            userId = SharePreferenceUtils.getString("userId");
            tv_mineStoreTag.setVisibility(View.GONE);//是否显示认证标签
            tv_mineName.setText("未登录");
            shopLevel.setVisibility(View.GONE);
            iv_mineImage.setImageResource(R.mipmap.mr_head);
        }
    }
    /**
     * Reads the stored user on every call, posts its user_id and returns at once; the callback
     * updates the fields, then runs the follow-up chosen by action: 0 stops there, 1 runs rzShop,
     * 2 runs rzFb and 3 runs marginPay. Only a reply whose code is "success" gets that far; any
     * other code, a JSONException or an HTTP failure leaves the fields as they were and starts
     * nothing.
     */
    public void loadMasterInfo(final int action) {
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String user_id = user.getUser_id();
        httpUtils = AppAplication.getHttpUtils();
            RequestParams params = new RequestParams();
            params.addBodyParameter("user_id", user_id+"");
            httpUtils.send(HttpRequest.HttpMethod.POST, NEWMASTERINFO, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                    String result = stringResponseInfo.result;
                    try {
                        // The reply is parsed twice: first as a plain JSONObject to check code,
                        // then as a whole through Gson into NewMasterInfoBean once code is
                        // "success".
                        JSONObject jo = new JSONObject(result);
                        String code = jo.getString("code");
                        if (code.equals("success")) {
                            NewMasterInfoBean masterInfo = new Gson().fromJson(stringResponseInfo.result, NewMasterInfoBean.class);
                            Log.e("123",stringResponseInfo.result+"");
                            // The data part is saved before any branching, so the cached shop info
                            // is refreshed even when type is 1.
                            SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.SHOPINFO,masterInfo.getData());
                            type = masterInfo.getData().getType();
                            // Shop details are read only when type is not 1; for type 1,
                            // shopStatus, shenHeStatus and the rest keep their earlier values and
                            // the tag is hidden.
                            if (type != 1) {
                                shopStatus = masterInfo.getData().getShopInfo().getSDDele();
                                shenHeStatus = masterInfo.getData().getShopInfo().getSDStar();
                                shopShow = masterInfo.getData().getShopInfo().getShop_show();
                                rejectionReason = masterInfo.getData().getShopInfo().getRejection_reason();//失败理由
                                personOrStore = masterInfo.getData().getShopInfo().getSDLden();//个人还是商家
                                shopId = masterInfo.getData().getShopInfo().getSDSIID();
                                SDLden = masterInfo.getData().getShopInfo().getSDLden();//1个人 2商家
                                SharePreferenceUtils.putString("shopId",shopId);
                                // A value other than "1" or "2" hides the tag rather than showing
                                // a label.
                                if (SDLden.equals("1")){
                                    tv_mineStoreTag.setText("个人");
                                    tv_mineStoreTag.setVisibility(View.VISIBLE);
                                }else if(SDLden.equals("2")){
                                    tv_mineStoreTag.setText("商家");
                                    tv_mineStoreTag.setVisibility(View.VISIBLE);
                                }else{
                                    tv_mineStoreTag.setVisibility(View.GONE);//是否显示认证标签
                                }
                            } else {
                                tv_mineStoreTag.setVisibility(View.GONE);//是否显示认证标签
                            }
                            // Follow-ups run only after the fields above are set, so each decision
                            // uses this reply's state.
                            if (action==1){
                                rzShop();
                            }else if(action==2){
                                rzFb();
                            }else if(action==3){
                                marginPay();
                            }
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
    @OnClick({R.id.iv_mineImage, R.id.iv_share, R.id.tv_mineName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_mineImage:
            case R.id.tv_mineName:
                if(checkUser()){
                    Intent intent = new Intent(getContext(), LmMyInfoFixActivity.class);
                    intent.putExtra("SDL",SDLden);
                    startActivity(intent);
                }
                break;
            case R.id.iv_share:
                ShareUrlFromBottomPopup shareUrlFromBottomPopup=new ShareUrlFromBottomPopup(getActivity());
                shareUrlFromBottomPopup.showPopupWindow();
                MobclickAgent.onEvent(getActivity(),"GeRenZhongXinFenXiang");
                break;
        }
    }

    /**
     * Reached through loadMasterInfo(3). For type 3 it opens the margin payment page only when
     * shopStatus is "1" and shenHeStatus is "kt". "ktz" shows an under-review toast, and any other
     * status opens certification with a failure toast, the same in the personal and merchant
     * branches. Type 2 only tells the user which certification to complete.
     */
    private void marginPay(){
        if (type == 1) {
            Toast.makeText(getContext(), "尚未开通店铺", Toast.LENGTH_SHORT).show();
        }else if(type == 3){//已是店铺判断当前状态
            //先判断店铺是否正常开启
            if (shopStatus.equals("1")) {
                if (shenHeStatus.equals("ktz")) {//审核中
                    Toast.makeText(getContext(), "店铺审核中", Toast.LENGTH_SHORT).show();
                }else if(shenHeStatus.equals("kt")) {//已开店
                    Intent mInte = new Intent(getActivity(),MarginPayActivity.class);
                    startActivity(mInte);
                } else if (personOrStore.equals("1")) {//个人 审核状态不成功提交的地方
                    startActivity(new Intent(getContext(), CertificationActivity.class));
                    Toast.makeText(getContext(), "店铺审核失败", Toast.LENGTH_SHORT).show();
                } else {   //商家   审核状态不成功提交的地方
                    startActivity(new Intent(getContext(), CertificationActivity.class));
                    Toast.makeText(getContext(), "店铺审核失败", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(getContext(), "您的店铺已停用", Toast.LENGTH_SHORT).show();
            }
        }else if(type== 2){
            if (personOrStore.equals("1")) {
                Toast.makeText(getContext(), "请完善个人认证资料", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "请完善店铺认证资料", Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * Follows the same decision tree as marginPay and is reached through loadMasterInfo(2); an
     * open shop leads to the pet kind picker instead of the margin page.
     */
    private void rzFb(){
            if (type == 1) {
                Toast.makeText(getContext(), "尚未开通店铺", Toast.LENGTH_SHORT).show();
            }else if(type == 3){//已是店铺判断当前状态
                //先判断店铺是否正常开启
                if (shopStatus.equals("1")) {
                    if (shenHeStatus.equals("ktz")) {//审核中
                        Toast.makeText(getContext(), "店铺审核中", Toast.LENGTH_SHORT).show();
                    }else if(shenHeStatus.equals("kt")){//已开店
                            showShareOrPetDialog();
                    }else if (personOrStore.equals("1")) {//个人 审核状态不成功提交的地方
                                 startActivity(new Intent(getContext(), CertificationActivity.class));
                        Toast.makeText(getContext(), "店铺审核失败", Toast.LENGTH_SHORT).show();
                    }else {   //商家   审核状态不成功提交的地方
                        startActivity(new Intent(getContext(), CertificationActivity.class));
                        Toast.makeText(getContext(), "店铺审核失败", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getContext(), "您的店铺已停用", Toast.LENGTH_SHORT).show();
                }
            }else if(type== 2){
                if (personOrStore.equals("1")) {
                    Toast.makeText(getContext(), "请完善个人认证资料", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "请完善店铺认证资料", Toast.LENGTH_SHORT).show();
                }
            }
    }
    /**
     * Reached through loadMasterInfo(1). Unlike the other two, type 1 opens certification instead
     * of showing a toast, and a type 3 shop under review opens the form matching personOrStore.
     * The action extra tells the form which branch sent it: "1" no shop, "2" failed review, "3"
     * incomplete data.
     */
    private void rzShop(){
        if (type == 1) {
            showIdentify();
        } else if (type == 3) {//已是店铺判断当前状态
            //先判断店铺是否正常开启
            if (shopStatus.equals("1")) {
                if (shenHeStatus.equals("ktz")) {//审核中
                    if (personOrStore.equals("1")) {//个人
                        startActivity(new Intent(getContext(), CertificationActivity.class));
                    } else {//商家
                        startActivity(new Intent(getContext(), NewBecomeMasterActivity.class));
                    }
                }else if (shenHeStatus.equals("kt")) {//已开店
                   Intent intent2 =  new Intent(getContext(), LmStoreActivity.class);
                    // flag carries which pet entry was tapped (0, 1 or 2) into the store page.
                    intent2.putExtra("flag",flag);
                            startActivity(intent2);
                } else if (personOrStore.equals("1")) {//个人 审核状态不成功提交的地方
                    Intent intent1 = new Intent(getContext(), CertificationActivity.class);
                    intent1.putExtra("action","2");
                    startActivity(intent1);
                } else {   //商家   审核状态不成功提交的地方
                    Intent intent0 = new Intent(getContext(), NewBecomeMasterActivity.class);
                    intent0.putExtra("action","2");
                    startActivity(intent0);
                }
            }else{
                Toast.makeText(getContext(), "您的店铺已停用", Toast.LENGTH_SHORT).show();
            }
        } else if(type== 2){
            if (personOrStore.equals("1")) {
                Intent intent = new Intent(getContext(), CertificationActivity.class);
                intent.putExtra("action","3");
                startActivity(intent);
                Toast.makeText(getContext(), "请完善个人认证资料", Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(getContext(), NewBecomeMasterActivity.class);
                intent.putExtra("action","3");
                startActivity(intent);
                Toast.makeText(getContext(), "请完善店铺认证资料", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void showIdentify() {
        Intent intent = new Intent(getContext(), CertificationActivity.class);
        intent.putExtra("action", "1");
        startActivity(intent);
    }
    /**
     * Starts PetKindActivity directly with qubie "1" and the shopId from the latest lookup.
     */
    private void showShareOrPetDialog() {
        //跳转到宠物种类选择-》方可跳转发宠物
        Intent mine = new Intent(getContext(), PetKindActivity.class);
        mine.putExtra("qubie", "1");
        mine.putExtra("shopId", shopId);
        startActivity(mine);
    }
    /**
     * ButterKnife.unbind also runs in onDestroyView; here it runs again at final teardown, along
     * with removing observer from RongIM's unread-count listeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        RongIM.getInstance().removeUnReadMessageCountChangedObserver(observer);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Because of this registration point, the sticky NewLoginEvent is replayed each time the
        // view is recreated, and a ShangJiaEvent posted while the view is gone is missed.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        // EventBus registration spans onCreateView to onDestroyView, matching the unregister there.
        EventBus.getDefault().register(this);
        return view;
    }

    /**
     * EventBus throws if the same subscriber registers twice, so this unregister must run before
     * onCreateView registers again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        ButterKnife.unbind(this);
    }
    /**
     * Entries that need a user call checkUser first; the order rows, v_rzgz, v_yy, about, help and
     * settings do not. The order rows all open MyProductOrderActivity with an "id" extra:
     * v_order_ysh 0, v_order_dfk 1, v_order_dfh 2, v_order_dpj 3, v_order_tk 4. Shop-related
     * entries only call loadMasterInfo with an action, so their screen opens after a successful
     * reply.
     */
    @OnClick({R.id.v_rzgz, R.id.v_ltjl, R.id.v_kf, R.id.v_yy,R.id.v_order_ysh, R.id.v_order_tk, R.id.v_order_dfk, R.id.v_order_dfh, R.id.v_order_dpj,
            R.id.v_pet_fb, R.id.v_pet_zt, R.id.v_pet_mc, R.id.v_pet_sk,R.id.v_common_help, R.id.v_common_foster,R.id.v_common_about, R.id.v_common_basic,R.id.tv_yqm,
            R.id.v_common_bzj,R.id.v_common_jl})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.v_rzgz://我的认证
                intent =  new Intent(getActivity(),LmMineFixIdentifyActivity.class);
                startActivity(intent);
                break;
            case R.id.v_ltjl://聊天记录
                if(checkUser()){
                    MobclickAgent.onEvent(getActivity(), "WoDeXiaoXi");
                    intent = new Intent(getContext(), ConversationListActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.v_kf://客服
                if(checkUser()){
                    MobclickAgent.onEvent(getActivity(), "GeRenZhongXinKeFu");
                    // Account "36" is the customer-service chat target; when the logged-in user is
                    // that account, a toast is shown instead of a chat with itself.
                    if (!userId.equals("36")){
                        RongIM.getInstance().startPrivateChat(getActivity(), "36", "萌宠客服");
                    }else{
                        ToastMsg.getGravityToast(getContext(),"当前账号为萌宠客服账号");
                    }
                }
                break;
            case R.id.v_yy:
                Toast.makeText(getActivity(), "正在入驻", Toast.LENGTH_SHORT).show();//预约
                break;
            case R.id.tv_yqm:
                if(checkUser()){
                    startActivity(new Intent(getContext(), CodeActivity.class));
                }
                break;
            case R.id.v_common_basic://基本设置
                MobclickAgent.onEvent(getActivity(), "SheZhi");
                startActivity(new Intent(getContext(), SettingActivity.class));
                break;
            case R.id.v_common_about://关于我们
                MobclickAgent.onEvent(getActivity(), "GeRenZhongXinGuanYuTaoChongWang");
                Intent intent1 = new Intent(getContext(), HelpCenterActivity.class);
                intent1.putExtra("guanyu","guanyu");
                startActivity(intent1);
                break;
            case R.id.v_common_help://帮助中心
                MobclickAgent.onEvent(getActivity(), "GeRenZhongXinBangZhuZhongXin");
                startActivity(new Intent(getContext(), LmHelpCenterActivity.class));
                break;
            case R.id.v_common_foster:
                if(checkUser()){
                    intent = new Intent(getActivity(), FosterCertificationActivity.class);
                    intent.putExtra("action","1");
                    startActivity(intent);
                }
                break;
            case R.id.v_common_jl://浏览记录
                if(checkUser()){
                    MobclickAgent.onEvent(getActivity(), "GeRenZhongXinLiuLanJiLu");
                    intent = new Intent(getContext(), ScanHistoryActivity.class);//浏览记录
                    startActivity(intent);
                }
                break;
            case R.id.v_common_bzj://保证金
                if(checkUser()){
                    loadMasterInfo(3);
                }
                break;
            case R.id.v_order_ysh:
                intent = new Intent(getActivity(), MyProductOrderActivity.class);
                intent.putExtra("id", 0);
                startActivity(intent);
                break;
            case R.id.v_order_tk:
                intent = new Intent(getActivity(), MyProductOrderActivity.class);
                intent.putExtra("id", 4);
                startActivity(intent);
                break;
            case R.id.v_order_dfk:
                intent = new Intent(getActivity(), MyProductOrderActivity.class);
                intent.putExtra("id", 1);
                startActivity(intent);
                break;
            case R.id.v_order_dfh:
                intent = new Intent(getActivity(), MyProductOrderActivity.class);
                intent.putExtra("id", 2);
                startActivity(intent);
                break;
            case R.id.v_order_dpj:
                intent = new Intent(getActivity(), MyProductOrderActivity.class);
                intent.putExtra("id", 3);
                startActivity(intent);
                break;
            case R.id.v_pet_fb:
                if(checkUser()){
                    MobclickAgent.onEvent(getActivity(), "GeRenZhongXinFaBu");
                   loadMasterInfo(2);
                }
                break;
            case R.id.v_pet_zt:
                if(checkUser()){
                    MobclickAgent.onEvent(getActivity(), "GeRenZhongXinWoDeDianPu");
                    flag = 0;
                    loadMasterInfo(1);
                }
                break;
            case R.id.v_pet_mc:
                if(checkUser()){
                    MobclickAgent.onEvent(getActivity(), "GeRenZhongXinWoDeDianPu");
                    flag = 1;
                    loadMasterInfo(1);
                }
                break;
            case R.id.v_pet_sk:
                if(checkUser()){
                    MobclickAgent.onEvent(getActivity(), "GeRenZhongXinWoDeDianPu");
                    flag = 2;
                    loadMasterInfo(1);
                }
                break;
        }
    }
    /**
     * Returns false and opens the login screen when userId is null or empty, so callers skip their
     * action; each tap while logged out starts another login screen.
     */
    public boolean checkUser(){
        if(TextUtils.isEmpty(userId)){
            Intent intent = new Intent(getContext(), MyLoginActivity.class);
            startActivity(intent);
            return false;
        }
        return true;
    }
}
