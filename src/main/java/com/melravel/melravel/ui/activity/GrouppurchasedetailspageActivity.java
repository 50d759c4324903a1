/*
 * Shows one group-purchase service. It takes a "fid" extra, posts it to the service-info endpoint
 * and parses the JSON reply with Gson. On a "success" code it fills the title, prices, phone,
 * address, comment count and comment list, plus two WebViews with the detail HTML and the reminder
 * HTML. The parsed DataBean is kept in data and read later by the buy, phone and comment handlers.
 * Each of these handlers catches exceptions, so a click before data arrives does nothing or shows
 * a toast. The loading dialog opened in onCreate is dismissed only at the end of refreshUI. Buying
 * checks for a stored user, opens login if there is none, and otherwise fetches order info and
 * hands it to the submit-order screen.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lidroid.xutils.util.LogUtils;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.HospitaldianpuServerDetailBean;
import com.melravel.melravel.bean.ServerLiJiGouMaiBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.adapter.PetFriendCommentDetailAdapter;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.util.UIUtils;
import com.melravel.melravel.view.DropZoomScrollView;

//团购详情
public class GrouppurchasedetailspageActivity extends BaseActivity {
    @Bind(R.id.mytitlebar)
    MyTitleBar mytitlebar;
    @Bind(R.id.rl_iamgeTitle)
    ImageView rlIamgeTitle;
    @Bind(R.id.tv_hospitialName)
    TextView tvHospitialName;
    @Bind(R.id.xianjia)
    TextView xianjia;
    @Bind(R.id.yuanjia)
    TextView yuanjia;
    @Bind(R.id.ll)
    LinearLayout ll;
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_goumai)
    TextView tvGoumai;
    @Bind(R.id.ll_map)
    LinearLayout llMap;
    @Bind(R.id.webView)
    WebView webView;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.wb_tixing)
    WebView wbTixing;
    @Bind(R.id.tv_friendComment)
    TextView tvFriendComment;
    @Bind(R.id.ll_comment)
    LinearLayout llComment;
    @Bind(R.id.lv_list)
    MyListView lvList;
    @Bind(R.id.iv_Dianhua)
    ImageView ivDianhua;
    @Bind(R.id.tv_dianhua)
    TextView tvDianhua;
    @Bind(R.id.sv_scrollview)
    DropZoomScrollView svScrollview;
    @Bind(R.id.tv_daohang)
    ImageView tvDaohang;
    /**
     * This is set from the intent only when the extra is non-empty. If it stays null, the request
     * body carries the text "null", because "" + null gives that string.
     */
    private String fid;
    private PetFriendCommentDetailAdapter adapter;
    private Intent intentTuan;
    /**
     * These hold the detail HTML and the reminder HTML after defaulting and after the image-path
     * rewrite in refreshUI.
     */
    private String html,teBieTixing;
    /**
     * This stays null until a reply with a "success" code is parsed, so every reader wraps its
     * access in try/catch.
     */
    HospitaldianpuServerDetailBean.DataBean data;
    private String tel;
    /**
     * The dialog is shown in onCreate and again in submitOrder. It is dismissed at the end of
     * refreshUI and after a successful order-info reply.
     */
    private LoadingUtil loadingDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_grouppurchasedetailspage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppAplication.getInstance().addActivity(this);
        // Binding must come before setImmerseLayout, which reads mytitlebar and would find it null
        // otherwise.
        ButterKnife.bind(this);
        UIUtils.setImmerseLayout(this, mytitlebar.getBg(), true);
				loadingDialog=new LoadingUtil(GrouppurchasedetailspageActivity.this);
		// The dialog appears before any request is made and stays up until refreshUI completes.
		loadingDialog.showDialog();
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        // getData must run first because it fills fid, which the request on the next line sends.
        getData();
        getDataFromServer(fid);
        intentTuan = new Intent(GrouppurchasedetailspageActivity.this, GrouppurchasedetailspageActivity.class);
        // A tap anywhere on the title bar closes the screen, not only its back icon.
        mytitlebar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GrouppurchasedetailspageActivity.this.finish();
            }
        });

        tvContent.setTextSize(13f);
        // This is a fixed notice: the first part says the platform supervises and guarantees its
        // trades, and the second part, in orange, warns that offline trades are not supervised.
        tvContent.setText(Html.fromHtml("<font color='#lalala'>" + "平台会严格监督所有商家，会对每笔通过平台的交易进行双重保障，安全无忧。" + " </font>" +
                "<font color= '#ea5106'>" + "线下交易不受平台监管可能会对你造成损失." + "</font>"));
    }

    private void getData() {
        // The buy and phone listeners are attached only when the fid extra is non-empty; without
        // it those views ignore taps.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("fid"))) {
            fid = getIntent().getStringExtra("fid");
            tvGoumai.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //要检查一下，这个人是否登录
                    //如果没有登录，提示登录
                    //如果登录了，提交订单
                    //查看SharedPreference中是否有用户信息
                    UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
                    // A non-null stored user counts as logged in. Any exception from submitOrder
                    // is swallowed, for example when data is still null.
                    if (user != null) {
                        try {
                            submitOrder();
                        } catch (Exception e) {
                        }
                    } else {
                        Intent intent = new Intent(GrouppurchasedetailspageActivity.this, MyLoginActivity.class);
                        startActivity(intent);
                    }
                }
            });
            // The phone icon and the phone text share one behaviour. An empty number gives the
            // toast "merchant left no phone", otherwise a selection dialog opens with the number.
            // An exception, such as data not yet loaded, gives the same toast.
            ivDianhua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if ("".equals(data.getSDSePh())) {
                            ToastMsg.getCorToast(GrouppurchasedetailspageActivity.this, "商家未留电话");
                        } else {
                            PhoneUtil.showSelectDialog(GrouppurchasedetailspageActivity.this, data.getSDSePh());
                        }
                    } catch (Exception e) {
                        ToastMsg.getCorToast(GrouppurchasedetailspageActivity.this, "商家未留电话");
                    }
                }
            });
            tvDianhua.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if ("".equals(data.getSDSePh())) {
                            ToastMsg.getCorToast(GrouppurchasedetailspageActivity.this, "商家未留电话");
                        } else {
                            PhoneUtil.showSelectDialog(GrouppurchasedetailspageActivity.this, data.getSDSePh());
                        }
                    } catch (Exception e) {
                        ToastMsg.getCorToast(GrouppurchasedetailspageActivity.this, "商家未留电话");
                    }
                }
            });
        }
    }

    @OnClick({R.id.ll_map, R.id.ll_comment})
    public void onClick(View view) {
        switch (view.getId()) {
            // The comment screen gets the service id as "sid" and the SDAuID value as "fid". If
            // data is null, the exception is swallowed and the click does nothing.
            case R.id.ll_comment://评论
                try {
                    Intent intent = new Intent(GrouppurchasedetailspageActivity.this, ServerCommentActivity.class);
                    intent.putExtra("sid", data.getSDSDID());
                    intent.putExtra("fid", data.getSDAuID());
                    startActivity(intent);
                } catch (Exception e) {
                }
                break;
        }
    }
    private void getDataFromServer(String fid) {
        final HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams requestParams = new RequestParams();
        // With fid null this sends "null" rather than an empty value.
        requestParams.addBodyParameter("fid", "" + fid);
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//Serve/ServeInfo", requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                LogUtils.d(result);
                processData(result);
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A failure only shows a toast, and the loading dialog stays open.
                Toast.makeText(GrouppurchasedetailspageActivity.this, "访问网络失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void processData(String result) {
        try {
            Gson gson = new Gson();
            // Malformed JSON, or a null reply, throws here. The catch below swallows it, leaving
            // the screen unfilled and the dialog showing.
            HospitaldianpuServerDetailBean bean = gson.fromJson(result, HospitaldianpuServerDetailBean.class);
            if ("success".equals(bean.getCode())) {//获取数据正确
                data = bean.getData();
                //刷新界面
                svScrollview.post(new Runnable() {
                    @Override
                    public void run() {
                        svScrollview.scrollTo(0, 0);
                    }
                });
                refreshUI(data);
            }
        } catch (Exception e) {
        }
    }

    private void refreshUI(HospitaldianpuServerDetailBean.DataBean data) {
        tvHospitialName.setText(data.getSDTitl());
        xianjia.setText(data.getSDPlPr());
        yuanjia.setText(data.getSDShPr());
        tvDianhua.setText(data.getSDSePh());
        // For example, a count of 5 gives "宠友点评(5条)".
        tvFriendComment.setText("宠友点评(" + data.getSDCoNu() + "条)");

        adapter = new PetFriendCommentDetailAdapter(data.getSDComm(), GrouppurchasedetailspageActivity.this);

        // setFlags replaces all paint flags with these two, adding a strike-through to the
        // original price while keeping anti-aliasing.
        yuanjia.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        lvList.setAdapter(adapter);

        // Missing detail HTML falls back to the plain text "暂无信息", so the WebView always gets a
        // string.
        if (data.getSDInfo()!=null && !TextUtils.isEmpty(data.getSDInfo())) {
            html = data.getSDInfo();
        } else {
            html = "暂无信息";
        }
        // Image sources that start with "/p" are site-relative. Each one is rewritten to the
        // absolute media host because showWebView loads with a null base URL, which leaves
        // relative paths unresolved. For example, src="/p1.jpg" gains the host prefix.
        if (html.contains("src=\"/p")) {//判断是否包含这段
            String html1 = html.replace("src=\"/p", "src=\"http://media.example/p");
            html = html1;
        }
        Log.i("info", "=html2=" + html.contains("src=\"/p"));
        // true selects the grey text style in showWebView for the detail body.
        showWebView(webView,html,true);

        if (data.getSDBrie()!=null && !TextUtils.isEmpty(data.getSDBrie())) {
            teBieTixing = data.getSDBrie();
        } else {
            teBieTixing = "暂无提醒";
        }
        if (teBieTixing.contains("src=\"/p")) {//判断是否包含这段
            teBieTixing = teBieTixing.replace("src=\"/p", "src=\"http://media.example/p");
        }
        Log.i("info", "=html2=" + teBieTixing.contains("src=\"/p"));
        // false keeps the default text colour for the reminder body.
        showWebView(wbTixing,teBieTixing,false);

        tel = data.getSDSePh();
        tvAddress.setText(data.getSDAddr());

			// This is the only place the initial loading dialog is dismissed, and it is reached
			// only after a successful parse.
			if (loadingDialog!=null) {
				loadingDialog.dissMiss();
			}

    }

    //立即购买时选择宠物和订单的
    private void submitOrder() {
			// If data is null, the next use throws back to the buy handler's catch, and the dialog
			// just shown stays open.
			loadingDialog.showDialog();
        final HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("fid", data.getSDAuID());
        httpUtils.send(HttpRequest.HttpMethod.POST, "https://api.shop.example/beta//Serve/Order/GetInfo", requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;

                try {
                    Gson gson = new Gson();
                    ServerLiJiGouMaiBean bean = gson.fromJson(result, ServerLiJiGouMaiBean.class);
                    // The dialog is dismissed only when the code is "success" and data is present.
                    // Any other reply leaves it showing.
                    if ("success".equals(bean.getCode())) {//获取数据正确
                        if (bean.getData() != null) {
                            Intent intent = new Intent(GrouppurchasedetailspageActivity.this, ServiceSubmitOrderActivity.class);
                            intent.putExtra("data", bean.getData());
                            startActivity(intent);
								loadingDialog.dissMiss();
                        }
                    }
                } catch (Exception e) {
                }
            }

            // A failed order-info request does nothing, not even a toast.
            @Override
            public void onFailure(HttpException e, String s) {
            }
        });
    }
    /**
     * The method prepends a style block to the given HTML: 14px text with 20px lines, and grey
     * text when b is true. It then loads the result with a null base URL, so only absolute URLs in
     * the HTML can load.
     */
    public void showWebView(WebView webView,String html,Boolean b) {

        String data = "";
        if(b){
             data = "<style>* {font-size:14px;line-height:20px;color:#999999;}</style>";
        }else{
             data = "<style>* {font-size:14px;line-height:20px;}</style>";
        }
        String mime = "text/html";
        String encoding = "utf-8";

        webView.loadDataWithBaseURL(null, data + html, mime, encoding, null);
        //修改内容适配手机屏幕
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //设置支持JavaScript脚本
        webView.getSettings().setJavaScriptEnabled(true);
        // Focus lets the page take key and touch input.
        webView.requestFocus();
        //设置跳转
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loadUrl keeps tapped links inside this WebView. This builds
                // the history that onKeyDown steps back through.
                view.loadUrl(url);
                return true;
            }
        });
    }


    //键盘监听方法，回退键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the detail WebView's history is checked. Back first steps through pages opened from
        // its links, then falls through to the normal back behaviour.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();// 返回前一个页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
