/*
 * Shows a refund-reason picker for an order and submits the chosen reason to the server. The three
 * reason views act as a single-choice group whose pick is held in content. The finish view sends
 * content with the uid, order and money given to the constructor as a POST. On a "success" code it
 * posts two EventBus events so other screens can refresh, then dismisses. popupView is created in
 * getPopupView, and bindEvent, called from the constructor, depends on that having already run.
 */
package com.melravel.melravel.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.TextView;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.myevents.HuoChangMoneyEvent;
import com.melravel.melravel.ui.myevents.OrderDetailEvent;
import com.melravel.melravel.util.ToastMsg;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import razerdp.basepopup.BasePopupWindow;

public class PetTuikuanPop extends BasePopupWindow {
    private View popupView;
    private Context context;
    /**
     * Text of the last tapped reason view. It stays null until one is tapped, which is how the
     * finish handler knows no reason was chosen.
     */
    private String content;
    private String uid;
    private String order;
    private String money;
    /**
     * Endpoint for the refund POST sent from the finish handler.
     */
    private String MainPetOrdertuikuan = "https://api.shop.example/beta//User/OrderGoods/RunRefund";
    private HttpUtils httpUtils;

    /**
     * uid, order and money are stored unchanged and sent as body parameters of the same names when
     * the user confirms.
     */
    public PetTuikuanPop(Activity context, String uid, String order, String money) {
        super(context);
        httpUtils = AppAplication.getHttpUtils();
        this.context = context;
        this.uid = uid;
        this.order = order;
        this.money = money;
        // Listeners are wired after the fields above are set because the handlers read context,
        // uid, order and money.
        bindEvent();
    }


    @Override
    protected Animation getShowAnimation() {
        return getTranslateAnimation(500, 0, 300);
    }

    @Override
    protected View getClickToDismissView() {
        return popupView.findViewById(R.id.ll_dismiss);
    }

    /**
     * Assigns popupView as a side effect. Every findViewById in this class reads that field, so it
     * must be set before bindEvent or the other overrides use it.
     */
    @Override
    public View getPopupView() {
        return popupView = LayoutInflater.from(mContext).inflate(R.layout.poptaopettuikuan,
                null);
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        // If the view has not been inflated yet, no listeners are attached and the popup cannot
        // submit anything.
        if (popupView != null) {
            final TextView tv_1 = popupView.findViewById(R.id.tv_1);
            final TextView tv_2 = popupView.findViewById(R.id.tv_2);
            final TextView tv_3 = popupView.findViewById(R.id.tv_3);
            TextView tvFinish = popupView.findViewById(R.id.tv_finish);

            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Picking a reason stores its visible text and gives it the highlight colour
                    // while the other two turn gray, so one reason looks selected. Tapping another
                    // reason replaces the stored text.
                    content = "" + tv_1.getText();
                    tv_1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                    tv_2.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_3.setTextColor(context.getResources().getColor(R.color.gray));
                }
            });
            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    content = "" + tv_2.getText();
                    tv_1.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_2.setTextColor(context.getResources().getColor(R.color.textItemColor));
                    tv_3.setTextColor(context.getResources().getColor(R.color.gray));

                }
            });
            tv_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    content = "" + tv_3.getText();
                    tv_1.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_2.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_3.setTextColor(context.getResources().getColor(R.color.textItemColor));
                }
            });
            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Without a chosen reason, a toast asks for one and no request is sent.
                    if (content == null) {
                        ToastMsg.getCorToast(context, "请选择退款原因");
                    } else {
                        // The four body parameters go out as a form POST, and the response arrives
                        // in the callbacks below.
                        RequestParams param = new RequestParams();
                        param.addBodyParameter("uid",uid);
                        Log.i("12345","order"+order);
                        param.addBodyParameter("order",order);
                        param.addBodyParameter("reason",content);
                        param.addBodyParameter("money",money);
                        //请求网络
                        httpUtils.send(HttpRequest.HttpMethod.POST, MainPetOrdertuikuan, param, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                //请求成功
                                String result = responseInfo.result;
                                try {
                                    // The body must be JSON with string fields code and msg. A
                                    // missing field or invalid JSON throws JSONException, which is
                                    // only printed, so no toast appears and the popup stays open.
                                    JSONObject jsonObject = new JSONObject(result);
                                    String code = jsonObject.getString("code");
                                    // Only the exact string "success" counts as accepted. Any
                                    // other code shows the server's msg and also closes the popup.
                                    if (code.equals("success")) {
                                        ToastMsg.getCorToast(context, jsonObject.getString("msg"));
                                        // These events tell subscribers elsewhere that the order
                                        // and balance changed. They are posted before dismiss, and
                                        // their payload strings are fixed values.
                                        EventBus.getDefault().post(new OrderDetailEvent("1"));
                                        EventBus.getDefault().post(new HuoChangMoneyEvent("huochongdingdan"));

                                        dismiss();
                                    } else {
                                        ToastMsg.getCorToast(context, jsonObject.getString("msg"));
                                        dismiss();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                //请求失败
                                ToastMsg.getCorToast(context, "请求网络失败");
                                // On a network failure a generic error toast appears and the popup
                                // closes, so the user must reopen it to try again.
                                dismiss();
                            }
                        });
                    }
                }
            });
        }
    }
}
