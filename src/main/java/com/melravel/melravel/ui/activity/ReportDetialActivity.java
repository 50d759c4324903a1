/*
 * Shows a report form with six preset tag texts that append their label into a free-text field, a
 * phone field and a submit image, all dispatched through onClick(View). initView reads the pid,
 * uid, sid and type extras from the launching intent, and those four values are posted along with
 * the entered content and phone when submit is tapped. Submission checks that the content is
 * non-empty and that the phone passes StringUtils.isPhone before sending a POST. The loading
 * dialog shown at the start of submission is dismissed on each of these paths, and the screen
 * closes only when the server answers with code success.
 */
package com.melravel.melravel.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.StringUtils;
import com.melravel.melravel.util.ToastMsg;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportDetialActivity extends BaseActivity {



    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.tv_1)
    TextView tv1;
    @Bind(R.id.tv_2)
    TextView tv2;
    @Bind(R.id.tv_3)
    TextView tv3;
    @Bind(R.id.tv_4)
    TextView tv4;
    @Bind(R.id.tv_5)
    TextView tv5;
    @Bind(R.id.tv_6)
    TextView tv6;
    @Bind(R.id.Et)
    EditText Et;
    @Bind(R.id.Et_Phone)
    EditText EtPhone;
    @Bind(R.id.img_submit)
    ImageView imgSubmit;
    /**
     * Shared client taken from the application in initView; send is asynchronous and reports back
     * through the RequestCallBack passed to it.
     */
    private HttpUtils httpUtils;
    private String ReportRunSubmit = "https://api.petapp.example/beta//Report/RunSubmit";
    String type;

    LoadingUtil loadingUtil;

    /**
     * Like type, these are copied from the intent extras with matching keys in initView and posted
     * unchanged as body parameters.
     */
    String pid;
    String uid;
    String sid;
    @Override
    public int getLayoutId() {
        return R.layout.activity_reportdetail;
    }

    @Override
    protected void initView() {
        super.initView();
        // Binding fills the annotated view fields; every later use of them depends on it having
        // run.
        ButterKnife.bind(this);
        AppAplication.getInstance().addActivity(this);
        httpUtils = AppAplication.getHttpUtils();
        loadingUtil = new LoadingUtil(this);
        // The extras are read only once, here; getStringExtra yields null for any key the caller
        // did not supply.
        pid=getIntent().getStringExtra("pid");
        uid=getIntent().getStringExtra("uid");
        sid=getIntent().getStringExtra("sid");
        type=getIntent().getStringExtra("type");


    }

    @Override
    protected void listener() {
        super.listener();
        // Tapping the title bar's left image closes the form without submitting anything.
        mytitlebar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields through the view binder as the activity is destroyed.
        ButterKnife.unbind(this);
    }

    @OnClick({R.id.tv_1, R.id.tv_2, R.id.tv_3, R.id.tv_4, R.id.tv_5, R.id.tv_6, R.id.img_submit})
    public void onClick(View view) {
        // Each tag case greys the tapped text with line1 and disables its clicks, so a tag can be
        // appended at most once per screen; the six cases differ only in which text they use.
        switch (view.getId()) {
            case R.id.tv_1:
                tv1.setBackgroundResource(R.color.line1);
                tv1.setClickable(false);
               if (Et.getText()!=null && Et.getText().length()>0){
                   // The tag is appended after a space separator; with existing text "X", tapping a
                   // tag labelled "Y" gives "X Y".
                   Et.setText(Et.getText()+" "+tv1.getText());
               }else {
                   // An empty field takes the label alone, so the text never starts with a space.
                   Et.setText(tv1.getText());
               }
                break;
            case R.id.tv_2:
                tv2.setBackgroundResource(R.color.line1);
                tv2.setClickable(false);
                if (Et.getText()!=null && Et.getText().length()>0){
                    Et.setText(Et.getText()+" "+tv2.getText());
                }else {
                    Et.setText(tv2.getText());
                }
                break;
            case R.id.tv_3:
                tv3.setBackgroundResource(R.color.line1);
                tv3.setClickable(false);
                if (Et.getText()!=null && Et.getText().length()>0){
                    Et.setText(Et.getText()+" "+tv3.getText());
                }else {
                    Et.setText(tv3.getText());
                }
                break;
            case R.id.tv_4:
                tv4.setBackgroundResource(R.color.line1);
                tv4.setClickable(false);
                if (Et.getText()!=null && Et.getText().length()>0){
                    Et.setText(Et.getText()+" "+tv4.getText());
                }else {
                    Et.setText(tv4.getText());
                }
                break;
            case R.id.tv_5:
                tv5.setBackgroundResource(R.color.line1);
                tv5.setClickable(false);
                if (Et.getText()!=null && Et.getText().length()>0){
                    Et.setText(Et.getText()+" "+tv5.getText());
                }else {
                    Et.setText(tv5.getText());
                }
                break;
            case R.id.tv_6:
                tv6.setBackgroundResource(R.color.line1);
                tv6.setClickable(false);
                if (Et.getText()!=null && Et.getText().length()>0){
                    Et.setText(Et.getText()+" "+tv6.getText());
                }else {
                    Et.setText(tv6.getText());
                }
                break;
            case R.id.img_submit:
                // The dialog is shown before validation, which is why both early returns below
                // dismiss it themselves.
                loadingUtil.showDialog();
                RequestParams params = new RequestParams();
                // The intent identifiers go in first; content and phone are added only after their
                // checks pass.
                params.addBodyParameter("sid", sid);
                params.addBodyParameter("uid", uid);
                params.addBodyParameter("pid", pid);
                params.addBodyParameter("type", type);
                // Blank content stops the submission with a toast and sends nothing; a single
                // space still counts as content, because only the empty string is rejected.
                if((Et.getText().toString()==null)||("".equals(Et.getText().toString()))){
                    ToastMsg.getCorToast(this,"举报内容不能为空");
                    if (loadingUtil != null) {
                        loadingUtil.dissMiss();
                    }
                    return;
                }else {
                    params.addBodyParameter("content", Et.getText().toString());
                }
                // The phone number is mandatory: when StringUtils.isPhone rejects the text, a
                // toast is shown and nothing is sent.
                if(StringUtils.isPhone(EtPhone.getText())){
                    params.addBodyParameter("phone", String.valueOf(EtPhone.getText()));
                }else {
                    ToastMsg.getCorToast(this,"请输入正确的手机号");
                    if (loadingUtil != null) {
                        loadingUtil.dissMiss();
                    }
                    return;
                }

                httpUtils.send(HttpRequest.HttpMethod.POST, ReportRunSubmit, params, new RequestCallBack<String>() {

                    @Override

                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The dialog is dismissed before parsing, so a malformed reply leaves no
                        // spinner on screen, only a logged JSONException.
                        if (loadingUtil != null) {
                            loadingUtil.dissMiss();
                        }
                        try {
                            JSONObject jsonObject = new JSONObject(responseInfo.result);
                            // getString throws JSONException when code or msg is absent, and that
                            // lands in the catch below without any toast.
                            String code = jsonObject.getString("code");
                            String msg = jsonObject.getString("msg");
                            // Only code success closes the screen; any other code shows the
                            // server's msg and leaves the form filled for another attempt.
                            if ("success".equals(code)) {
                                ToastMsg.getCorToast(ReportDetialActivity.this, msg);
                                finish();

                            } else {
                                ToastMsg.getCorToast(ReportDetialActivity.this, msg);

                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override

                    public void onFailure(HttpException e, String s) {
                        // A transport failure keeps the form open with its content intact, so the
                        // user can tap submit again.
                        if (loadingUtil != null) {
                            loadingUtil.dissMiss();
                        }
                        ToastMsg.getCorToast(ReportDetialActivity.this, "请求网络失败");
                    }

                });
                break;
        }
    }
}
