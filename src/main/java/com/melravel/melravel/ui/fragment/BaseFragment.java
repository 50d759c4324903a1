/*
 * Gives fragments a fixed setup sequence. onCreateView inflates the layout named by getResId() and
 * hands it to initView. onViewCreated then loads the stored login Account from shared preferences
 * and calls loadData and listener, so account is set in those two hooks but not yet in initView.
 * The class also offers a login check that can open the login screen, and JumpInterface helpers
 * that start an activity and can finish the host.
 */
package com.melravel.melravel.ui.fragment;

import android.accounts.Account;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.JumpInterface;
import com.melravel.melravel.util.SharePreferenceUtils;

import org.greenrobot.eventbus.EventBus;

public abstract class BaseFragment extends Fragment implements JumpInterface {
    public Account account;//得到登陆的信息
    /**
     * Default bus instance; onDestroy unregisters this fragment from it.
     */
    EventBus eventBus = EventBus.getDefault();

    public abstract int getResId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getResId(), container, false);
        initView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, so account reflects the stored login each time the view is
        // rebuilt.
        account = (Account) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.ACCOUNT, Account.class);//加载登陆的信息
        loadData(view);
        listener();
    }

    protected void initView(View view) {

    }

    protected void loadData(View view) {

    }

    protected void listener() {

    }

    /**
     * Returns true only when account is non-null. When it is null and the argument is true, it
     * also starts MyLoginActivity with request code 100, so the result is delivered to this
     * fragment; passing false only checks.
     */
    public boolean isLogin(boolean isLogin) {
        if (account == null) {
            if (isLogin) {
                Intent intent = new Intent(getActivity(), MyLoginActivity.class);
                startActivityForResult(intent, 100);
            }
            return false;
        } else {
            return true;
        }
    }

    //无参数跳转
    @Override
    public void NParameterJump(Class<?> clazz, Boolean isKill) {
        Intent intent = new Intent(getActivity(), clazz);
        startActivity(intent);
        if (isKill)
            getActivity().finish();
    }

    //有参数跳转
    @Override
    public void ParameterJump(Class<?> clazz, Bundle bundle, Boolean isKill) {
        Intent intent = new Intent(getActivity(), clazz);
        intent.putExtras(bundle);
        // With CLEAR_TOP, if the target activity is already in the task, the activities above it
        // are removed instead of stacking a new copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        if (isKill)
            getActivity().finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        eventBus.unregister(this);
    }
}
