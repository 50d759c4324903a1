/*
 * Lists one shop's orders under a fixed status with pull-to-refresh paging, and lets the user act
 * on an order through two confirmation dialogs. A shared page counter drives the list: a refresh
 * puts page 1 into a new adapter, and a pull-up appends the next page. Row buttons set typeNum and
 * open either a refund or negotiate dialog, whose confirm posts an amount and reason chosen by
 * typeNum, or a customer-service dialog that posts a typed reason. Success from either action
 * reloads page 1, so the list shows the server's updated orders.
 */
package com.melravel.melravel.ui.newhuobag;

import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewHuoPetOrderListBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.ui.adapter.NewHuoOrderListAdapter4;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NewHuoOrderFragment4 extends BaseFragment {

    /**
     * ButterKnife assigns this field and sets it to null on unbind; getData's callbacks test it
     * for null before touching any view.
     */
    @Bind(R.id.list_orderf)
    PullToRefreshListView listOrderf;


    private HttpUtils httpUtils;
    /**
     * The list endpoint takes shop id, status and page. tui takes refund and negotiate actions,
     * and KeFu takes customer-service requests. All three are sent as POST form bodies.
     */
    private String order1="https://api.shop-service.example/beta//Shops/petOrders";
    private String tui="https://api.shop-service.example/beta//Shops/petOrdersRefund";
    private String KeFu="https://api.shop-service.example/beta//Shops/petOrdersInvolve";
    /**
     * Sent unchanged as the status body parameter of every list request; nothing in this class
     * changes it.
     */
    private String status="97";
    private NewHuoOrderListAdapter4 huoOrderListAdapter4;
    /**
     * Backs the adapter. The action methods read the order number and refund amount from it by row
     * position at the moment they send.
     */
    private List<NewHuoPetOrderListBean.DataBean> orderList1=new ArrayList<>();
    /**
     * dialog is the refund or negotiate dialog and dialog2 is the customer-service one. Each show
     * creates a new Dialog and replaces its field, so a callback dismisses the dialog opened most
     * recently.
     */
    private Dialog dialog,dialog2;
    /**
     * Holds the trimmed text typed into the customer-service dialog; it must be non-empty before
     * ssubmitFefu is called.
     */
    private String reason="";
    /**
     * One-based number of the page last requested; a refresh resets it to 1, a pull-up raises it
     * first, and a failed load-more lowers it again.
     */
    private int page=1;
    /**
     * Stays 0 until a button is tapped; 1 selects a refund and 2 selects negotiation. mListener
     * sets it before showFinishDialog, which reads it for the labels, and ssubmitChange reads it
     * again for the request body.
     */
    private int typeNum=0;
    private NewMasterInfoBean.DataBean masterInfoBean;
    private String shopId;
    @Bind(R.id.iv_nodata)
    ImageView ivNodata;

    public static NewHuoOrderFragment4 newInstance(){
        Bundle args = new Bundle();

        NewHuoOrderFragment4 fragment = new NewHuoOrderFragment4();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs each time the fragment becomes visible: it re-reads the shop id and reloads page 1, so
     * coming back here drops any pages appended before.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser){
            masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO,NewMasterInfoBean.DataBean.class);
            shopId=masterInfoBean.getShopInfo().getSDSIID();
            page=1;
            getData(true);
        }
    }

    @Override
    protected void initView( View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        listOrderf.setReleaseLabel("松开刷新数据");
        // BOTH enables both pull directions; each handler below sets page before calling getData.
        listOrderf.setMode(PullToRefreshBase.Mode.BOTH);
        listOrderf.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page=1;
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Advances the page before the request so the body carries the next number; a
                // failed request lowers it again.
                page++;
                getData(false);
            }
        });

    }

    @Override
    protected void loadData(View rootView) {
        super.loadData(rootView);
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO,NewMasterInfoBean.DataBean.class);

        shopId=masterInfoBean.getShopInfo().getSDSIID();

    }

    @Override
    public int getResId() {
        return R.layout.n_huo_fragment_order1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this,rootView);
        return rootView;
    }
    /**
     * istop true loads page 1 and replaces the list; false appends the current page. The action
     * methods also call this with true after a successful submit.
     */
    private void getData(boolean istop) {

        httpUtils=new HttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("shop_id",shopId);
        params.addBodyParameter("status",status);
        params.addBodyParameter("page",page+"");
        Log.e("result",page+"");
        httpUtils.send(HttpRequest.HttpMethod.POST, order1, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The reply can arrive after onDestroy has unbound the views; returning here skips
                // all UI work, including onRefreshComplete.
                if (listOrderf == null) return;
                String result=responseInfo.result;
                Log.e("result",result);
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String code=jsonObject.getString("code");
                    // For any other code value nothing changes, and a reply that is not JSON or
                    // has no code field lands in the catch below; in both cases onRefreshComplete
                    // still runs.
                    if (code.equals("success")){
                        Gson gson=new Gson();
                        NewHuoPetOrderListBean newHuoPetOrderListBean=gson.fromJson(responseInfo.result,NewHuoPetOrderListBean.class);
                        // Refresh path: the server's list becomes the backing list with a fresh
                        // adapter, and the no-data image shows only when that list is empty.
                        if (istop){
                            orderList1=newHuoPetOrderListBean.getData();
                            Log.e("orderList1.size()",orderList1.size()+"");
                            huoOrderListAdapter4=new NewHuoOrderListAdapter4(getContext(),orderList1,mListener);
                            listOrderf.setAdapter(huoOrderListAdapter4);
                            if (orderList1.size()!=0){
                                ivNodata.setVisibility(View.GONE);
                            }else {
                                ivNodata.setVisibility(View.VISIBLE);

                            }
                        }else {
                            // Load-more path: a non-empty page is appended to the list the current
                            // adapter holds and then redrawn.
                            if (newHuoPetOrderListBean.getData().size()>0){
                                orderList1.addAll(newHuoPetOrderListBean.getData());
                                huoOrderListAdapter4.notifyDataSetChanged();
                            }else{
                                Toast.makeText(getContext(),"没有更多数据了",Toast.LENGTH_SHORT).show();

                            }
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                listOrderf.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only a failed load-more undoes the increment, and it does so before the null
                // check, so the counter is corrected even if the view is gone.
                if (!istop) page--;
                if (listOrderf == null) return;
                Toast.makeText(getContext(),s, Toast.LENGTH_SHORT).show();
                listOrderf.onRefreshComplete();
            }
        });
    }


    /**
     * Builds and shows the customer-service dialog for the row at position. Back closes it without
     * sending anything. Continue sends only when the typed reason is non-empty, and the dialog
     * stays open until the request's callback dismisses it.
     */
    private void showKefuDialog(int position) {


        View view = View.inflate(getContext(), R.layout.n_huo_list_kefu_dialog, null);
        dialog2 = new Dialog(getContext(), R.style.dialog);
        //对象.findviewById(id) :注意必须是对象 普通的this.findviewById(id) : 不能用
        TextView tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        // The text typed into this field becomes the reason that is sent.
        EditText et_newPrice=(EditText) view.findViewById(R.id.et_newPrice);
        dialog2.setContentView(view);
        // Replaces the window's default dialog background with an empty drawable, so only the
        // inflated layout is drawn.
        dialog2.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog2.show();
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog2.dismiss();
            }
        });

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                reason=et_newPrice.getText().toString().trim();
                // Text that is only spaces trims to "" and is rejected with a toast, leaving the
                // dialog open for another try.
                if (!reason.equals("")){
                    ssubmitFefu(position);
                }else {
                    Toast.makeText(getContext(),"请输入申请客服原因",Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * Posts shop id, reason, and the order number read from orderList1 at position when the
     * request is built.
     */
    private void ssubmitFefu(int position) {
        httpUtils=new HttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("shop_id",shopId);
        params.addBodyParameter("orders_id",orderList1.get(position).getODOrNu());
        params.addBodyParameter("reason", reason);
        httpUtils.send(HttpRequest.HttpMethod.POST, KeFu, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result=responseInfo.result;
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String code=jsonObject.getString("code");
                    // On success it dismisses the dialog and reloads page 1. Any other code also
                    // dismisses it, with a fixed failure toast. A JSON parse error only prints the
                    // trace and leaves the dialog open.
                    if (code.equals("success")){
                        Toast.makeText(getContext(),"申请客服成功",Toast.LENGTH_SHORT).show();
                        dialog2.dismiss();
                        page=1;
                        getData(true);

                    }else {
                        dialog2.dismiss();
                        Toast.makeText(getContext(),"申请失败",Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // A network failure shows the library's message and closes the dialog.
                Toast.makeText(getContext(),s, Toast.LENGTH_SHORT).show();
                dialog2.dismiss();

            }
        });
    }



    private void showFinishDialog(int position) {// 退款或协商确认弹窗

        // Confirm sends without asking for any input; the only per-type difference here is the
        // wording.
        View view = View.inflate(getContext(), R.layout.n_huo_list_tui_price_dialog, null);
        dialog = new Dialog(getContext(), R.style.dialog);
        //对象.findviewById(id) :注意必须是对象 普通的this.findviewById(id) : 不能用
        TextView tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        TextView tv_if=(TextView) view.findViewById(R.id.tv_if);
        // For typeNum 2 the title and confirm labels switch to negotiation wording; in every other
        // case the layout's own labels stay.
        if (typeNum ==2){

            tv_if.setText("是否协商处理");
            tv_continue.setText("确认协商");
        }


        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new BitmapDrawable());
        dialog.show();
        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();//返回就关闭弹窗
            }
        });

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ssubmitChange(position);
            }
        });
    }

    /**
     * Posts to the refund endpoint; typeNum, read when the request is built, chooses the money and
     * reason fields.
     */
    private void ssubmitChange(int position) {
        httpUtils=new HttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("shop_id",shopId);
        params.addBodyParameter("orders_id",orderList1.get(position).getODOrNu());
        // Negotiation sends money "0" and a fixed reason. Otherwise the order's getODReAm value is
        // sent as money and also placed inside the reason text: an amount of "25" gives a reason
        // ending in "同意退款25元".
        if (typeNum ==2){
            params.addBodyParameter("money","0");

            params.addBodyParameter("reason", "协商处理");
        }else {
            params.addBodyParameter("money",orderList1.get(position).getODReAm());

            params.addBodyParameter("reason", "商家售后处理，同意退款"+orderList1.get(position).getODReAm()+"元");
        }

        httpUtils.send(HttpRequest.HttpMethod.POST, tui, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result=responseInfo.result;
                try {
                    JSONObject jsonObject=new JSONObject(result);
                    String code=jsonObject.getString("code");
                    // On success it dismisses the dialog and reloads page 1. Otherwise it
                    // dismisses the dialog and shows the server's msg field. A JSON error,
                    // including a missing msg, leaves the dialog open.
                    if (code.equals("success")){
                        Toast.makeText(getContext(),"操作成功",Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        page=1;
                        getData(true);

                    }else {
                        dialog.dismiss();
                        Toast.makeText(getContext(),jsonObject.getString("msg"),Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Shows a fixed network-fault toast whatever the library reports, then closes the
                // dialog.
                Toast.makeText(getContext(),"网络故障", Toast.LENGTH_SHORT).show();
                dialog.dismiss();

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unbinding nulls the views, which is the state getData's callbacks check for.
        ButterKnife.unbind(this);
    }

    /**
     * Passed to every adapter this fragment builds; position indexes orderList1, the list that
     * adapter holds.
     */
    private NewHuoOrderListAdapter4.MyClickListener mListener=new NewHuoOrderListAdapter4.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()){
                case R.id.tv_changPrice:
                    // typeNum is set before the dialog opens, so its labels and the later request
                    // both match the tapped button.
                    typeNum=1;
                    showFinishDialog(position);
                    break;
                case R.id.tv_keFu:
                    // Opens the customer-service dialog only when getODStat is not "14" and
                    // getNeg_state is not "1"; in any other case the tap does nothing.
                    if (!orderList1.get(position).getODStat().equals("14")&&!orderList1.get(position).getNeg_state().equals("1")){
                        showKefuDialog(position);

                    }
                    break;
                case R.id.tv_xieShang:
                    typeNum=2;
                    showFinishDialog(position);
                    break;

                default:
                    break;

            }



        }
    };
}
