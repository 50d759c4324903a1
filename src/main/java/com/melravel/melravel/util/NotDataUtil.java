/*
 * Shows a confirmation dialog built from the dialog_notdata layout. On confirm it either cancels
 * an order on the server or logs the user out. The cancel overloads hand off to the matching
 * getDataFromServer, which posts the stored user's id and the order to a cancel endpoint. When the
 * body's code is success, it reloads the five static members of MyServerOrderActivity or
 * MyProductOrderActivity; otherwise it shows a failure toast. The dialog, its text views and
 * loadingUtil are instance fields that every showSelectDialog call overwrites, and
 * getDataFromServer dismisses the dialog field, so it must follow a showSelectDialog on the same
 * instance.
 */
package com.melravel.melravel.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.MyProductOrderActivity;
import com.melravel.melravel.ui.activity.MyServerOrderActivity;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NotDataUtil {
    /**
     * Reassigned by each showSelectDialog; the click handlers and getDataFromServer act on
     * whichever dialog this instance showed last.
     */
    private Dialog dialog;
    private TextView tv_dissmiss;
    private TextView tv_call;
    private TextView tv_tele;
    /**
     * Created per dialog with the same context; it is shown when a cancel is confirmed and hidden
     * by either network callback.
     */
    private LoadingUtil loadingUtil;
    /**
     * Asks to cancel a service order. Confirm sends the order through the two-argument
     * getDataFromServer to the RunCancel endpoint and then raises the loading indicator, leaving
     * the confirm dialog for getDataFromServer to dismiss.
     */
    public  void  showSelectDialog(final  Context context,final  String order){
        loadingUtil =new LoadingUtil(context);
        View view = View.inflate(context, R.layout.dialog_notdata, null);
        tv_dissmiss = view.findViewById(R.id.tv_dismiss);
        tv_call = view.findViewById(R.id.tv_call);
        tv_tele = view.findViewById(R.id.tv_tele);
        // The prompt asks whether to cancel the order; all three overloads share this layout and
        // differ only in this text and the confirm action.
        tv_tele.setText("确定您要取消订单吗?");

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);  //将布局设置给Dialog
        // An empty BitmapDrawable replaces the window's default background, so only the inflated
        // layout's own drawing shows.
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();//显示对话框
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request goes out asynchronously, so the loading indicator is raised right
                // after it and stays up until a callback hides it.
                getDataFromServer(order,context);
                loadingUtil.showDialog();
            }
        });
    }
    /**
     * Asks to log out; confirm works only on local state and the chat connection, with no request
     * to the order server.
     */
    public  void  showSelectDialog(final  Context context){
        loadingUtil =new LoadingUtil(context);
        View view = View.inflate(context, R.layout.dialog_notdata, null);
        tv_dissmiss = view.findViewById(R.id.tv_dismiss);
        tv_call = view.findViewById(R.id.tv_call);
        tv_tele = view.findViewById(R.id.tv_tele);
        tv_tele.setText("确定您要退出登录吗?");
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);  //将布局设置给Dialog
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();//显示对话框
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //清空数据
                SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.ACCOUNT,null);
                // Nulling these keys removes the saved account and ids that identify the logged-in
                // user.
                SharePreferenceUtils.putString("userId",null);
                SharePreferenceUtils.putString("shopId",null);
                //融云退出
                RongIM.getInstance().logout();
                //eventbus更新个人信息界面
                EventBus.getDefault().postSticky(new NewLoginEvent("outlogin"));

                // The logout event above is posted sticky, so a subscriber that registers later
                // still receives it; the login screen starts before the dialog closes.
                Intent intent = new Intent(context, MyLoginActivity.class);
                context.startActivity(intent);


                dialog.dismiss();
            }
        });
    }
    /**
     * Asks to cancel a goods order; same flow as the service overload, but state is forwarded to
     * the three-argument getDataFromServer and the RunGoodCancel endpoint.
     */
    public void  showSelectDialog(final  Context context,final  String order,final String state){
        loadingUtil =new LoadingUtil(context);
        View view = View.inflate(context, R.layout.dialog_notdata, null);
        tv_dissmiss = view.findViewById(R.id.tv_dismiss);
        tv_call = view.findViewById(R.id.tv_call);
        tv_tele = view.findViewById(R.id.tv_tele);
        tv_tele.setText("确定您要取消订单吗?");

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);  //将布局设置给Dialog
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();//显示对话框
        tv_dissmiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDataFromServer(order,context,state);
                loadingUtil.showDialog();
            }
        });
    }
    /**
     * Posts uid and order to the service-order cancel endpoint and returns without waiting for the
     * answer.
     */
    public void getDataFromServer(String order,final  Context context){
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        // uid comes from the User object saved under the "user" key; concatenating with "" sends
        // the text null if the id is null.
        String userId = user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", "" + userId);
        params.addBodyParameter("order",order);


        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//User/OrderServe/RunCancel", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // an error status in the body is a refused cancel
                if (!isSuccess(responseInfo.result)) {
                    // Calling this callback's own onFailure reuses the failure toast and hides the
                    // loading indicator, so both outcomes end with loadingUtil dismissed; e is
                    // null on this path.
                    onFailure(null, responseInfo.result);
                    return;
                }
               Toast.makeText(context,"取消成功",Toast.LENGTH_SHORT).show();
               loadingUtil.dissMiss();
                // Each of the static members f through f4 is told to reload with false; all five
                // must be non-null when a cancel succeeds, or this callback throws.
                MyServerOrderActivity.f .getDataFromServer(false);
                MyServerOrderActivity.f1 .getDataFromServer( false);
                MyServerOrderActivity.f2 .getDataFromServer( false);
                MyServerOrderActivity.f3 .getDataFromServer( false);
                MyServerOrderActivity.f4 .getDataFromServer( false);
            }

            @Override
            public void onFailure(HttpException e, String s) {

                  Toast.makeText(context,"取消失败",Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
            }

        });
        // Runs right after the request is queued, not when it is answered, so the confirm dialog
        // closes while the loading indicator remains.
        dialog.dismiss();
    }

    /**
     * Like the two-argument version, but with an extra state field and the goods-order endpoint,
     * and it reloads through getDataFromPet.
     */
    public void getDataFromServer(String order,final  Context context,String state){
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        String userId = user.getUser_id();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", "" + userId);
        params.addBodyParameter("order",order);
        // state is passed through as given; nothing here checks its value.
        params.addBodyParameter("state",state);


        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//User/OrderGoods/RunGoodCancel", params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // an error status in the body is a refused cancel
                if (!isSuccess(responseInfo.result)) {
                    onFailure(null, responseInfo.result);
                    return;
                }
                 Toast.makeText(context,"取消成功",Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
                 // Same refresh as the service flow, here on MyProductOrderActivity, so f through
                 // f4 must each be set.
                 MyProductOrderActivity.f.getDataFromPet(false);
                 MyProductOrderActivity.f1.getDataFromPet(false);
                 MyProductOrderActivity.f2.getDataFromPet(false);
                 MyProductOrderActivity.f3.getDataFromPet(false);
                 MyProductOrderActivity.f4.getDataFromPet(false);
            }

            @Override
            public void onFailure(HttpException e, String s) {

                 Toast.makeText(context,"取消失败",Toast.LENGTH_SHORT).show();
                loadingUtil.dissMiss();
            }

        });
        dialog.dismiss();
    }

    /** Whether an answer's body has the code "success"; a body that doesn't parse has not. */
    public static boolean isSuccess(String result) {
        try {
            // The constructor throws on text that is not a JSON object and getString throws when
            // code is absent, so {"code":"success"} gives true while {"code":"fail"} or {} give
            // false.
            return "success".equals(new JSONObject(result).getString("code"));
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
    }
}
