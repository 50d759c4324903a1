/*
 * Lets the user pick one of three after-sale reasons for a pet order and submit it. bindEvent,
 * which expects popupView to have been inflated by getPopupView, fills the title and the three
 * reason labels. It tracks the tapped reason in content and highlights it, and the finish button
 * posts uid, order and the reason to the after-sale endpoint. On a success code it shows the
 * server message, posts an OrderDetailEvent and a HuoChangMoneyEvent so other screens can refresh,
 * and dismisses. Other codes and network failures also show a toast and dismiss.
 */
package com.melravel.melravel.ui.popupwindow;

import android.app.Activity;
import android.content.Context;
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

public class PetShouhouPop extends BasePopupWindow {

    private View popupView;
    /**
     * Null until a reason label is tapped; each tap replaces it with that label's text, so the
     * last tap wins.
     */
    private String content;

    private TextView submit;
    //接口
    private String MainPetOrdershenqingshouhou = "https://api.shop.example/beta//User/OrderGoods/RunAfterSale";

    private String uid;
    private String order;
    /**
     * A shared client from the application class, reused here for the submit request.
     */
    private HttpUtils httpUtils = AppAplication.getHttpUtils();
    private Context context;
    public PetShouhouPop(Activity context,String uid,String order,TextView submit) {
        super(context);
        this.context=context;
        this.uid= uid;
        this.submit= submit;
        this.order= order;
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

    @Override
    public View getPopupView() {

        popupView = LayoutInflater.from(mContext).inflate(R.layout.poptaopettuikuan, null);
        return popupView;
    }

    @Override
    public View getAnimaView() {
        return popupView.findViewById(R.id.popup_anima);
    }

    private void bindEvent() {
        // If popupView is still null here, no labels or handlers are set and the finish button
        // does nothing.
        if (popupView != null) {
            TextView title = (TextView) popupView.findViewById(R.id.title);
            title.setText("请选择售后原因");
            final TextView tv_1 = (TextView) popupView.findViewById(R.id.tv_1);
            tv_1.setText("宠物死亡");
            final TextView tv_2 = (TextView) popupView.findViewById(R.id.tv_2);
            tv_2.setText("宠物异常");
            final TextView tv_3 = (TextView) popupView.findViewById(R.id.tv_3);
            tv_3.setText("其他原因");
            TextView tvFinish = (TextView) popupView.findViewById(R.id.tv_finish);
            tv_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Concatenating with "" turns the label's CharSequence into the String that is
                    // sent as the reason.
                    content=  "" +tv_1.getText();
                    // The tapped label takes the item colour and the other two turn gray, so
                    // exactly one reason looks selected.
                    tv_1.setTextColor(context.getResources().getColor(R.color.textItemColor));
                    tv_2.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_3.setTextColor(context.getResources().getColor(R.color.gray));
                }
            });
            tv_2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    content=  "" +tv_2.getText();
                    tv_1.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_2.setTextColor(context.getResources().getColor(R.color.textItemColor));
                    tv_3.setTextColor(context.getResources().getColor(R.color.gray));
                }
            });
            tv_3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    content=  "" +tv_3.getText();
                    tv_3.setTextColor(context.getResources().getColor(R.color.textItemColor));
                    tv_2.setTextColor(context.getResources().getColor(R.color.gray));
                    tv_1.setTextColor(context.getResources().getColor(R.color.gray));
                }
            });

            tvFinish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submitting without a tapped reason only shows a prompt and keeps the popup
                    // open.
                    if (content == null) {
                        ToastMsg.getCorToast(context, "请选择售后原因");
                    } else {
                        RequestParams params= new RequestParams();
                        params.addBodyParameter("uid", uid);
                        params.addBodyParameter("order", order);
                        params.addBodyParameter("apply_service_reason", content);
                        // The request runs asynchronously, and the popup stays shown until one of
                        // the callbacks dismisses it.
                        httpUtils.send(HttpRequest.HttpMethod.POST, MainPetOrdershenqingshouhou, params, new RequestCallBack<String>() {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                String result=  responseInfo.result;
                                try {
                                    JSONObject jsonObject= new JSONObject(result);
                                    // getString throws when "code" is missing, which lands in the
                                    // catch below and leaves the popup open with no toast. A code
                                    // that is present but is not "success" takes the else branch.
                                    if (jsonObject.getString("code").equals("success")) {
                                        ToastMsg.getCorToast(context, jsonObject.optString("msg"));
                                       Long now= System.currentTimeMillis();
                                        // Using the current time in milliseconds makes the value
                                        // carried by each OrderDetailEvent differ from one post to
                                        // the next.
                                        EventBus.getDefault().post(new OrderDetailEvent(""+now));
                                        EventBus.getDefault().post(new HuoChangMoneyEvent("huochongdingdan"));
                                        dismiss();

                                    } else {
                                        ToastMsg.getCorToast(context, jsonObject.optString("msg"));
                                        dismiss();
                                    }
                                } catch (JSONException e) {
                                    // A response that is not valid JSON, or that lacks code, only
                                    // prints the trace; dismiss is not called and the user sees
                                    // nothing.
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onFailure(HttpException e, String s) {
                                // A network failure still closes the popup, so the user must
                                // reopen it to try again.
                                ToastMsg.getCorToast(context, "请求网络失败");
                                dismiss();
                            }
                        });
                    }

                }
            });


        }
    }

}
