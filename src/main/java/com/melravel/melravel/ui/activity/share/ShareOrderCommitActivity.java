/*
 * Shows the order confirmation for sharing a pet and submits it. initView binds views, registers
 * for EventBus events, tints the hint texts and posts the pre-order request. A success response
 * fills the pet, price, availability and delivery rows; any other code or a network failure shows
 * a toast and closes the screen. The delivery radio group and the address picker result decide
 * what the contact rows show, and DayEvent supplies the day count for the cost estimate. The
 * submit button posts the order and opens the payment chooser; a later payment check arrives
 * through a shared-preference flag read in onResume and turned into a PayEvents post.
 */
package com.melravel.melravel.ui.activity.share;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.melravel.melravel.bean.ShareOrderCommitBean;
import com.melravel.melravel.bean.SharePreOrderBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.MyInformMessageAddressActivity;
import com.melravel.melravel.ui.myevents.DayEvent;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.DateUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.ZhiFuUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 共享订单确认
 */
public class ShareOrderCommitActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Filled by the companion ViewBinder's bind; each id must exist in
     * activity_share_pet_order_commit, or binding fails.
     */
    @Bind(R.id.hint_one)
    TextView hintOne;
    @Bind(R.id.hint_two)
    TextView hintTwo;
    @Bind(R.id.hint_three)
    TextView hintThree;
    @Bind(R.id.hint_four)
    TextView hintFour;
    @Bind(R.id.hint_five)
    TextView hintFive;
    @Bind(R.id.share_pet_name)
    TextView share_pet_name;
    @Bind(R.id.share_pet_iv)
    ImageView share_pet_iv;
    @Bind(R.id.share_price)
    TextView share_price;
    @Bind(R.id.pet_price)
    TextView pet_price;
    @Bind(R.id.share_man)
    TextView share_man;
    @Bind(R.id.share_can_time)
    TextView share_can_time;
    @Bind(R.id.share_start_time)
    TextView share_start_time;
    @Bind(R.id.share_end_time)
    TextView share_end_time;
    @Bind(R.id.give_pet_method_rg)
    RadioGroup give_pet_method_rg;
    @Bind(R.id.give_pet_method_value_one)
    RadioButton give_pet_method_value_one;
    @Bind(R.id.give_pet_method_value_two)
    RadioButton give_pet_method_value_two;
    @Bind(R.id.user_address_ll)
    LinearLayout userAddressLl;
    @Bind(R.id.share_user)
    TextView share_user;
    @Bind(R.id.share_user_value)
    TextView share_user_value;
    @Bind(R.id.share_user_phone_value)
    TextView share_user_phone_value;
    @Bind(R.id.share_user_address)
    TextView share_user_address;
    @Bind(R.id.share_user_address_value)
    TextView share_user_address_value;
    @Bind(R.id.yfk_money)
    TextView yfk_money;

    @Bind(R.id.yjfy_tag)
    TextView yjfy_tag;
    @Bind(R.id.yjfy_tag2)
    TextView yjfy_tag2;
    @Bind(R.id.yjfy_money)
    TextView yjfy_money;
    @Bind(R.id.share_order_commit)
    TextView share_order_commit;
    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;


    /**
     * Created only when a submission succeeds, and used again by the PayEvents handler to check
     * the payment.
     */
    private ZhiFuUtil zhiFuUtil;
    /**
     * Pet id from the launching Intent, sent as pet_id with both the pre-order request and the
     * submit request.
     */
    private String pid;
    private String SharePreOrder = "https://api.app.example/beta//Share/pre_order";
    private String ShareSubmitOrder = "https://api.app.example/beta//Share/submit_order";
    /**
     * Sent as dist_type. "1" sends empty contact fields, while "2" sends the contact rows. The
     * radio group listener keeps this value in step with the checked button.
     */
    private String distType = "1";//默认设置第一按钮为商家配送
    /**
     * Null until the pre-order request succeeds; the DayEvent handler checks for null before
     * reading it.
     */
    private SharePreOrderBean sharePreOrderBean;
    /**
     * Compared in setSharePreOrderInfo to choose the icon shown beside the pet name.
     */
    private String sex;
    /**
     * Passed to getShareOrderDate. requestShareOrderCommit later swaps 年, 月 and 日 out of the date
     * rows, so text in this pattern reaches the server as yyyy-MM-dd.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日");
    /**
     * Billed day count from the last DayEvent; it stays 0 until one arrives.
     */
    private  int day = 0;
    @Override
    public int getLayoutId() {
        return R.layout.activity_share_pet_order_commit;
    }
    @Override
    protected void initView() {
        super.initView();
        // Views must be bound before setHintColor reads their text and before myTitleBar is used
        // below.
        ButterKnife.bind(this);
        // Registering here lets DayEvent and PayEvents reach the two onMessageEvent handlers, both
        // on the main thread.
        EventBus.getDefault().register(this);
        // Each pair is a start index and an exclusive end, so 19 and 23 tint the four characters
        // at indices 19 through 22 of hintOne's text.
        setHintColor(hintOne, 19, 23);
        setHintColor(hintTwo, 9, 13);
        setHintColor(hintThree, 2, 6);
        setHintColor(hintFour, 42, 46);
        setHintColor(hintFive, 19, 23);
        // Both extras are read before the request is sent, because its success path uses sex.
        pid = getIntent().getStringExtra("pid");
        sex = getIntent().getStringExtra("sex");
        requestData(pid);
        // The title bar's left image closes the screen without submitting.
        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 接收顶层传过来的天数
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(DayEvent event) {
        // The event's day count is one less than the days billed, so getDay() of 6 gives 7 days.
        // The estimate row appears only from 7 days on; with price_day "20" it shows "20*7=" and
        // "140.0", because a Double concatenated to a string keeps ".0". This reads
        // sharePreOrderBean, so the row stays hidden until the pre-order response has arrived.
        day = event.getDay()+1;
        if (day>=7 && sharePreOrderBean != null){
            yjfy_tag.setVisibility(View.VISIBLE);
            yjfy_tag2.setText(sharePreOrderBean.getData().getPrice_day() +"*"+day+"=");
            Double d = Double.parseDouble(sharePreOrderBean.getData().getPrice_day())*day;
            yjfy_money.setText(d+"");
        }else {
            yjfy_tag.setVisibility(View.GONE);
        }
    }

    /**
     * 请求共享下单信息
     *
     * @param pid
     */
    private void requestData(String pid) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // The user record comes from the saved "user" preference and is stored in the inherited
        // user field; its id is sent along with the pet id.
        user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        params.addBodyParameter("user_id", user.getUser_id());
        params.addBodyParameter("pet_id", pid);
        httpUtils.send(HttpRequest.HttpMethod.POST, SharePreOrder, params, new RequestCallBack<String>() {
            String msg;

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                Log.i("预下单信息", responseInfo.result);
                try {
                    JSONObject jsonObject = new JSONObject(responseInfo.result);
                    String code = jsonObject.getString("code");
                    msg = jsonObject.getString("msg");

                    // Only the code "success" parses the full body into SharePreOrderBean and
                    // fills the screen. Any other code shows the server's msg and closes the
                    // screen, since nothing here can work without the pre-order data.
                    switch (code) {
                        case "success":
                            sharePreOrderBean = new Gson().fromJson(responseInfo.result, SharePreOrderBean.class);
                            setSharePreOrderInfo(sharePreOrderBean);
                            break;
                        default:
                            ToastMsg.getCorToast(ShareOrderCommitActivity.this, msg);
                            finish();
                            break;
                    }

                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks code or msg, is only logged. The
                    // screen then stays open but unfilled.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure also shows a toast and closes the screen.
                ToastMsg.getCorToast(ShareOrderCommitActivity.this, "请求网络失败");
                finish();
            }
        });

    }


    /**
     * 填充控件
     *
     * @param sharePreOrderBean
     */
    private void setSharePreOrderInfo(final SharePreOrderBean sharePreOrderBean) {
        // The same error image serves as the placeholder while loading and as the fallback when
        // loading fails.
        Glide.with(this).load(sharePreOrderBean.getData().getImages())
                .placeholder(R.drawable.rc_image_error)
                .error(R.drawable.rc_image_error)
                .into(share_pet_iv);
        share_pet_name.setText(sharePreOrderBean.getData().getName());

        // Any value other than "公" shows the share_mu icon.
        if (sex.equals("公")) {
            share_pet_name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.share_gong), null);
        } else {
            share_pet_name.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.mipmap.share_mu), null);
        }
        share_price.setText("共享价格：¥" + sharePreOrderBean.getData().getPrice_day() + "/天");
        pet_price.setText("宠物价格：¥" + sharePreOrderBean.getData().getPrice_total());
        share_man.setText("共享主人：" + sharePreOrderBean.getData().getShop_info().getShop_name());

        // The server sends times in seconds, so each is multiplied by 1000 to get milliseconds for
        // DateUtils and ft. For example, 1500000000 becomes 1500000000000.
        long time1 = Long.parseLong(sharePreOrderBean.getData().getStart_time())*1000;
        String date1 = DateUtils.formatDate(time1, "yyyy.MM.dd");

        long time2 = Long.parseLong(sharePreOrderBean.getData().getEnd_time())*1000;
        String date2 = DateUtils.formatDate(time2, "yyyy.MM.dd");
        share_can_time.setText("宠物可共享时间：" + date1 + "-" + date2);

        // start and end keep the sharing window in ft's yyyy-MM-dd pattern, so onClick can parse
        // them back into a Date for the picker.
        start= ft.format(time1);
        end = ft.format(time2);

        yfk_money.setText("¥" + sharePreOrderBean.getData().getPrice_total());
        // The listener is registered before any button is checked, so the setChecked calls below
        // already run it and fill the contact rows for the initial mode.
        give_pet_method_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (group.getCheckedRadioButtonId()) {
                    case R.id.give_pet_method_value_one:
                        distType = "1";
                        setDistTypeInfo("1", sharePreOrderBean);
                        break;
                    case R.id.give_pet_method_value_two:
                        distType = "2";
                        setDistTypeInfo("2", sharePreOrderBean);
                        break;
                }
            }
        });
        // Checking the first child makes mode "1", with the shop's details, the default.
        RadioButton button = ((RadioButton) give_pet_method_rg.getChildAt(0));
        button.setChecked(true);

        // dist_type "1" hides the second option. "2" hides the first and checks the second, which
        // reruns the listener with mode "2". "3" shows both and keeps the first checked.
        if (sharePreOrderBean.getData().getDist_type().equals("1")) {
            give_pet_method_value_two.setVisibility(View.GONE);
        } else if (sharePreOrderBean.getData().getDist_type().equals("2")) {
            give_pet_method_value_one.setVisibility(View.GONE);
            ((RadioButton) give_pet_method_rg.getChildAt(1)).setChecked(true);
        } else if (sharePreOrderBean.getData().getDist_type().equals("3")) {
            give_pet_method_value_one.setVisibility(View.VISIBLE);
            give_pet_method_value_two.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 当配送方式改变时改配送方式
     *
     * @param type
     * @param sharePreOrderBean
     */
    private void setDistTypeInfo(String type, final SharePreOrderBean sharePreOrderBean) {
        // Both branches disable the three value rows, so they cannot be edited in place. In mode
        // "2", new values come only from the address picker through onActivityResult.
        if (type.equals("1")) {
            share_user.setText("宠物主人：");
            share_user_value.setEnabled(false);
            share_user_phone_value.setEnabled(false);
            share_user_address_value.setEnabled(false);

            share_user_value.setText(sharePreOrderBean.getData().getShop_info().getShop_name());
            share_user_phone_value.setText(sharePreOrderBean.getData().getShop_info().getShop_phone());

            share_user_address.setText("商家地址：");
            share_user_address_value.setText(sharePreOrderBean.getData().getShop_info().getShop_address());
        } else {
            share_user.setText("共享用户：");
            share_user_value.setEnabled(false);
            share_user_phone_value.setEnabled(false);
            share_user_address_value.setEnabled(false);


            share_user_value.setText(sharePreOrderBean.getData().getDist_info().getDist_name());
            share_user_phone_value.setText(sharePreOrderBean.getData().getDist_info().getDist_phone());

            share_user_address.setText("用户地址：");
            share_user_address_value.setText(sharePreOrderBean.getData().getDist_info().getDist_address());
            // Request code 0 opens the address picker; onActivityResult checks only the result
            // code, not this request code.
            userAddressLl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(ShareOrderCommitActivity.this, MyInformMessageAddressActivity.class);
                    startActivityForResult(intent, 0);
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the rows unchanged. The returned address is split on single
        // spaces, and only the first two pieces are joined, without a space, so "A B C" shows as
        // "AB".
        if (resultCode == RESULT_OK) {
            Bundle extras = data.getExtras();
            String name = extras.getString("name");
            String phone = extras.getString("phone");
            String addre = extras.getString("addre");
            String aid = extras.getString("aid");

            String[] split = addre.split(" ");
            share_user_value.setText(name);
            share_user_phone_value.setText(phone);
            share_user_address_value.setText(split[0] + split[1]);
        }
    }

    /**
     * 提交订单
     * @param pid
     */
    private void requestShareOrderCommit(String pid) {
        // Submission stops at a toast while either date row is empty; no other field is checked
        // before sending.
        if (share_start_time.getText().toString().equals("") || share_end_time.getText().toString().equals("")) {
            Toast.makeText(this, "请填写共享时间", Toast.LENGTH_SHORT).show();
        } else {
            HttpUtils httpUtils = AppAplication.getHttpUtils();
            RequestParams params = new RequestParams();
            user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
            params.addBodyParameter("user_id", user.getUser_id());
            params.addBodyParameter("pet_id", pid);
            // Turns 年 and 月 into dashes and drops 日, so text written in format's pattern is sent
            // as yyyy-MM-dd.
            String start = share_start_time.getText().toString().replace("年", "-").replace("月", "-").replace("日", "");
            String end = share_end_time.getText().toString().replace("年", "-").replace("月", "-").replace("日", "");
            Log.i("xym", start + "_时间__" + end);
            params.addBodyParameter("start_time", start);
            params.addBodyParameter("end_time", end);
            params.addBodyParameter("dist_type", distType);


            // Only mode "2" sends the contact rows, which may hold the picker's choice; mode "1"
            // sends all three dist fields as empty strings.
            if (distType.equals("2")) {
                params.addBodyParameter("dist_name", share_user_value.getText().toString());
                params.addBodyParameter("dist_phone", share_user_phone_value.getText().toString());
                params.addBodyParameter("dist_address", share_user_address_value.getText().toString());
            } else {
                params.addBodyParameter("dist_name", "");
                params.addBodyParameter("dist_phone", "");
                params.addBodyParameter("dist_address", "");
            }

            httpUtils.send(HttpRequest.HttpMethod.POST, ShareSubmitOrder, params, new RequestCallBack<String>() {
                String msg;

                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    Log.i("提交订单", responseInfo.result);
                    try {
                        JSONObject jsonObject = new JSONObject(responseInfo.result);
                        String code = jsonObject.getString("code");
                        msg = jsonObject.getString("msg");

                        if ("success".equals(code)) {
                            ShareOrderCommitBean shareOrderCommitBean = new Gson().fromJson(responseInfo.result, ShareOrderCommitBean.class);
                            // zhiFuUtil is kept in the field so that a later PayEvents message
                            // calls isPay on this same instance.
                            zhiFuUtil = new ZhiFuUtil();
                            zhiFuUtil.showSelectDialog(ShareOrderCommitActivity .this, shareOrderCommitBean.getData().getOrders_id(),
                                    "-1", "", "");

                        } else {
                            // A server error only shows its msg and keeps the screen open, unlike
                            // a failed pre-order request.
                            ToastMsg.getCorToast(ShareOrderCommitActivity.this, msg);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    // A network failure here only shows a toast; the screen stays open so the user
                    // can try again.
                    ToastMsg.getCorToast(ShareOrderCommitActivity.this, "请求网络失败");
                }
            });
        }
    }

    /**
     * Also reached through the ViewBinder's debounced listeners; the three views are told apart by
     * id alone.
     */
    @OnClick({R.id.share_start_time, R.id.share_end_time, R.id.share_order_commit})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_start_time:
                // Parses the window start into the shared date field. If parsing throws, for
                // instance while start is still null before the pre-order arrives, the exception
                // is caught and date keeps its previous value.
                try {
                    date = ft.parse(start);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // getShareOrderDate receives the tapped row, both current row texts, format and
                // the parsed date; the start row passes the window start and the end row passes
                // the window end.
                getShareOrderDate(share_start_time, share_start_time.getText().toString(), share_end_time.getText().toString(), false,format,date);
                break;
            case R.id.share_end_time:
                try {
                    date = ft.parse(end);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                getShareOrderDate(share_end_time, share_start_time.getText().toString(), share_end_time.getText().toString(), false,format,date);
                break;
            case R.id.share_order_commit:
                requestShareOrderCommit(pid);
                break;
        }
    }
    /**
     * Shared by both date taps; holds the last window bound parsed in onClick, or null if none has
     * parsed yet.
     */
    private Date date = null;
    /**
     * Writes start and end in setSharePreOrderInfo and parses them in onClick, so one pattern
     * serves both directions.
     */
    SimpleDateFormat ft = new SimpleDateFormat("yyyy-MM-dd");
    private String start;
    private String end;
    /**
     * 改变关键字的颜色
     *
     * @param textView
     * @param start
     * @param end
     */
    private void setHintColor(TextView textView, int start, int end) {

        // The span indexes count characters of the text already set from the layout; an end past
        // its length makes setSpan throw.
        String string = textView.getText().toString();
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_h));
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading to text inserted at either edge
        // of the range.
        builder.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(builder);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvents msg) {
        // Only a message of "1" triggers the payment check, using the ZhiFuUtil created when the
        // order was submitted.
        if ("1".equals(msg.getMsg())){
            zhiFuUtil.isPay();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        Log.d("----","111");
        // A "leixing" value of "1" in the 支付方式 preferences marks a pending payment result.
        // onResume turns it into a PayEvents post and then resets it to empty, so each mark
        // triggers one check.
        SharedPreferences pref = getSharedPreferences("支付方式", MODE_PRIVATE);
        String leixing = pref.getString("leixing", "");
        if ("1".equals(leixing)){
            EventBus.getDefault().post(new PayEvents("1"));
            SharedPreferences.Editor editor = getSharedPreferences("支付方式", MODE_PRIVATE).edit();//获取编辑器
            editor.putString("leixing","");
            // commit writes synchronously, so the cleared flag is stored before any later resume
            // reads it.
            editor.commit();//提交修改
        }
    }
}
