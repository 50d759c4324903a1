package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.AppContent;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.RongYunUserInForBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.fragment.HomeTwoFragment;
import com.melravel.melravel.ui.fragment.LmMineFragment;
import com.melravel.melravel.ui.fragment.NewMelraVelFixFragment1;
import com.melravel.melravel.ui.fragment.NewRecommendFragment;
import com.melravel.melravel.ui.fragment.NewServiceFragment1;
import com.melravel.melravel.ui.myevents.ChatEvent;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.util.SharePreferenceUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面：底部五个标签(首页、淘宠、服务、推荐、我的)，一次只显示一个页面。
 * The int extra "id" picks the tab (0 to 4, 4 is 我的). The extras "ty" = "11", "targetId" and
 * "title" (from a chat push) open that private chat. A logged-in user is connected to chat.
 */
public class MainActivity extends BaseActivity implements MianTabShowListener {
    private static final String TAG_PREFIX = "main_tab_";
    private static final int TAB_COUNT = 5;

    private View ll_mainTab;
    private RadioGroup rg_main;
    private Fragment[] fragments = new Fragment[TAB_COUNT];
    private int current = -1;
    private IUnReadMessageObserver unReadObserver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();
        ll_mainTab = findViewById(R.id.ll_mainTab);
        rg_main = (RadioGroup) findViewById(R.id.rg_main);
        EventBus.getDefault().register(this);

        // After a recreation the fragment manager already holds the pages; the one not hidden is
        // the page that was showing.
        int restored = -1;
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < TAB_COUNT; i++) {
            fragments[i] = fm.findFragmentByTag(TAG_PREFIX + i);
            if (fragments[i] != null && !fragments[i].isHidden()) {
                restored = i;
            }
        }
        rg_main.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    if (group.getChildAt(i).getId() == checkedId) {
                        showTab(i);
                    }
                }
            }
        });
        selectTab(restored >= 0 ? restored : getIntent().getIntExtra("id", 0));
    }

    @Override
    protected void loadData() {
        super.loadData();
        connectRongIM();
        openPushChat(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent.hasExtra("id")) {
            selectTab(intent.getIntExtra("id", 0));
        }
        openPushChat(intent);
    }

    /**
     * Checks the tab's button, which shows its page; an index out of range picks the first tab.
     */
    public void selectTab(int index) {
        if (index < 0 || index >= TAB_COUNT) {
            index = 0;
        }
        ((RadioButton) rg_main.getChildAt(index)).setChecked(true);
        // Already checked buttons raise no change, so the page is shown here as well.
        showTab(index);
    }

    private void showTab(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < TAB_COUNT; i++) {
            if (i != index && fragments[i] != null && !fragments[i].isHidden()) {
                ft.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            ft.add(R.id.fl_mainContent, fragments[index], TAG_PREFIX + index);
        } else {
            ft.show(fragments[index]);
        }
        ft.commitAllowingStateLoss();
        current = index;
        showMainTab();
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 1:
                return NewMelraVelFixFragment1.newInstance();
            case 2:
                return NewServiceFragment1.newInstance();
            case 3:
                return NewRecommendFragment.newInstance();
            case 4:
                return LmMineFragment.newInstance();
            default:
                return HomeTwoFragment.newInstance();
        }
    }

    @Override
    public void showMainTab() {
        ll_mainTab.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideMainTab() {
        ll_mainTab.setVisibility(View.GONE);
    }

    /**
     * A tapped chat push carries ty "11"; the extra is removed so a recreation does not open the
     * chat again.
     */
    private void openPushChat(Intent intent) {
        if ("11".equals(intent.getStringExtra("ty"))) {
            String targetId = intent.getStringExtra("targetId");
            String title = intent.getStringExtra("title");
            intent.removeExtra("ty");
            if (!TextUtils.isEmpty(targetId)) {
                RongIM.getInstance().startPrivateChat(this, targetId, title);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(NewLoginEvent event) {
        if ("login".equals(event.getLogin())) {
            connectRongIM();
        } else if ("outlogin".equals(event.getLogin())) {
            removeUnReadObserver();
        }
    }

    /**
     * Only with a stored user: fetches his chat token for "user_id" and connects with it.
     */
    private void connectRongIM() {
        String userId = SharePreferenceUtils.getString("userId");
        if (TextUtils.isEmpty(userId)) {
            return;
        }
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        AppAplication.getHttpUtils().send(HttpRequest.HttpMethod.POST, AppContent.RongYunToken, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    if (jsonObject.optString("code").equals("success")) {
                        connect(jsonObject.getJSONObject("data").optString("token"));
                    } else {
                        Log.e("rongyun", "get_token: " + jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                Log.e("rongyun", "get_token: " + s);
            }
        });
    }

    private void connect(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                Log.e("rongyun", "token incorrect");
            }

            @Override
            public void onSuccess(String userId) {
                Log.i("rongyun", "connected " + userId);
                RongIM.setUserInfoProvider(new RongIM.UserInfoProvider() {
                    @Override
                    public io.rong.imlib.model.UserInfo getUserInfo(String id) {
                        // Answered later through the cache.
                        getNameAndImage(id);
                        return null;
                    }
                }, true);
                UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
                if (user != null) {
                    RongIM.getInstance().setCurrentUserInfo(new io.rong.imlib.model.UserInfo(userId, user.getNickname(),
                            TextUtils.isEmpty(user.getAvatar()) ? null : Uri.parse(user.getAvatar())));
                }
                addUnReadObserver();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.e("rongyun", "connect: " + errorCode);
            }
        });
    }

    /**
     * A chat user's shop name and shop avatar, else his nickname and avatar, go into the chat
     * kit's user cache.
     */
    private void getNameAndImage(final String userId) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("user_id", userId);
        AppAplication.getHttpUtils().send(HttpRequest.HttpMethod.POST, AppContent.RongYunuserIofor, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                try {
                    RongYunUserInForBean bean = new Gson().fromJson(responseInfo.result, RongYunUserInForBean.class);
                    if (bean == null || bean.getData() == null) {
                        return;
                    }
                    String name = !TextUtils.isEmpty(bean.getData().getShop_name())
                            ? bean.getData().getShop_name() : bean.getData().getNickname();
                    String image = !TextUtils.isEmpty(bean.getData().getShop_avatar())
                            ? bean.getData().getShop_avatar() : bean.getData().getAvatar();
                    if (name == null) {
                        name = "未知用户";
                    }
                    RongIM.getInstance().refreshUserInfoCache(new io.rong.imlib.model.UserInfo(userId, name,
                            TextUtils.isEmpty(image) ? null : Uri.parse(image)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }

    /**
     * The unread chat count is kept as the message count and sent to the chat badges.
     */
    private void addUnReadObserver() {
        removeUnReadObserver();
        unReadObserver = new IUnReadMessageObserver() {
            @Override
            public void onCountChanged(int count) {
                SharePreferenceUtils.putInt(SharePerferenceKey.MESSAGE, count);
                EventBus.getDefault().post(new ChatEvent(count));
            }
        };
        RongIM.getInstance().addUnReadMessageCountChangedObserver(unReadObserver, Conversation.ConversationType.PRIVATE);
    }

    private void removeUnReadObserver() {
        if (unReadObserver != null) {
            RongIM.getInstance().removeUnReadMessageCountChangedObserver(unReadObserver);
            unReadObserver = null;
        }
    }

    @Override
    protected void onDestroy() {
        removeUnReadObserver();
        super.onDestroy();
    }
}
