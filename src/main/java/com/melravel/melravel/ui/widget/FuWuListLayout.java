/*
 * Renders one row of a store's service list and handles its actions. setCartGroup() takes the item
 * at index mFlag of the shared childs list and inflates a fresh row into this layout. It shows the
 * list or delist panel according to the item's SDDisp value, fills in name, price and icon, and
 * wires the delete, edit, delist and list buttons. The server actions POST through the static
 * HttpUtils. Only on success do they change the item or the shared list and call
 * notifyDataSetChanged() on the adapter; failures leave everything unchanged.
 */
package com.melravel.melravel.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.FuWuListBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.NewStoreFaBuActivity;
import com.melravel.melravel.ui.adapter.StoreFuWuListAdapter;
import com.melravel.melravel.ui.myevents.FuWuEvent;
import com.melravel.melravel.util.FuFrontViewToMove;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class FuWuListLayout extends LinearLayout {
    FuWuListBean.DataBean child;


    private SimpleDraweeView img_pro;

    private MyTextView tv_discount_price;

    private TextView tv_xiaJia;
    private TextView tv_bianJi;
    private TextView tv_shangJia;
    private TextView tv_price;
    private TextView tv_productName;
    private RelativeLayout rl_woyaoshangjia;
    private RelativeLayout rl_woyaoxiajia;
    private String serviceState;
    /**
     * Both endpoints take a form body keyed by server_id; the state update also sends status "0"
     * or "1".
     */
    private String deleteURL = "https://api.market.example/beta//Shops/serverDelete";
    private String ShangXiaJiaURL = "https://api.market.example/beta//Shops/serverUpdateState";

    /**
     * Static, and reassigned from AppAplication.getHttpUtils() before every request, so all rows
     * share whichever instance was fetched last.
     */
    public static HttpUtils httpUtils;
    private StoreFuWuListAdapter mShoppingBagAdapter;
    ArrayList<FuWuListBean.DataBean> childs;
    private int mFlag;
    UserInfo.User user;

    public FuWuListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOrientation(LinearLayout.VERTICAL);
    }


    public void setCartGroup(ArrayList<FuWuListBean.DataBean> childs, ListView listView, StoreFuWuListAdapter mShoppingBagAdapter,
                             int mFlag) {
        this.mFlag = mFlag;
        this.mShoppingBagAdapter = mShoppingBagAdapter;
        this.childs = childs;

        // Clearing first means that binding this layout to another index replaces the previous row
        // instead of stacking a second one.
        this.removeAllViews();
        View v = LayoutInflater.from(this.getContext()).inflate(R.layout.n_store_fuwu_child_item, null);
        // mFlag must be a valid index into childs, or get() throws IndexOutOfBoundsException.
        child = childs.get(this.mFlag);
        serviceState = child.getSDDisp();
        initView(v);
        setValue();
        bindListener(v, mFlag);
        // A new FuFrontViewToMove is attached on every bind, pairing the row's content view with
        // the hosting ListView.
        new FuFrontViewToMove(v.findViewById(R.id.content), listView, this.getContext());
        this.addView(v);
    }


    /**
     * mFlag is captured when the row is bound; delete removes by item, not by this index.
     */
    private void bindListener(View v, final int mFlag) {
        v.findViewById(R.id.delete).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(mFlag);
            }
        });
        v.findViewById(R.id.tv_bianJi).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edit opens NewStoreFaBuActivity with the item's SDAuID as server_id, read from
                // child at click time.
                Intent intent = new Intent(getContext(), NewStoreFaBuActivity.class);
                intent.putExtra("server_id", child.getSDAuID());
                getContext().startActivity(intent);
            }
        });
        tv_xiaJia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                httpUtils = AppAplication.getHttpUtils();
                RequestParams params = new RequestParams();
                params.addBodyParameter("server_id", child.getSDAuID());
                // Status "0" is the SDDisp value that initView() treats as delisted, so after
                // success the next bind of this item shows the rl_woyaoshangjia panel.
                params.addBodyParameter("status", "0");
                // The item is captured now, so that if this layout is bound to another item before
                // the response arrives, the callback still updates the item the request was sent
                // for.
                final FuWuListBean.DataBean item = child;

                httpUtils.send(HttpRequest.HttpMethod.POST, ShangXiaJiaURL, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        item.setSDDisp("0");
                        mShoppingBagAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });


            }
        });
        tv_shangJia.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                httpUtils = AppAplication.getHttpUtils();
                RequestParams params = new RequestParams();
                params.addBodyParameter("server_id", child.getSDAuID());
                // Status "1" is the SDDisp value for which initView() shows the rl_woyaoxiajia
                // panel.
                params.addBodyParameter("status", "1");
                final FuWuListBean.DataBean item = child;


                httpUtils.send(HttpRequest.HttpMethod.POST, ShangXiaJiaURL, params, new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        item.setSDDisp("1");
                        mShoppingBagAdapter.notifyDataSetChanged();

                    }

                    @Override
                    public void onFailure(HttpException error, String msg) {

                    }
                });


            }
        });
    }

    /**
     * Removes the item that was bound when the delete was sent, wherever it sits in childs then.
     */
    private void delete(final int mFlag) {
        //请求网络
        //请求参数
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("server_id", child.getSDAuID());
        final FuWuListBean.DataBean item = child;

        httpUtils.send(HttpRequest.HttpMethod.POST, deleteURL, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // Removing by object rather than by index stays correct even if earlier rows were
                // removed while this request was pending; an item that is no longer in the list
                // leaves childs unchanged.
                childs.remove(item);
                mShoppingBagAdapter.notifyDataSetChanged();
                // Posted after the list update and not sticky, so only subscribers registered at
                // that moment hear of the deletion.
                EventBus.getDefault().post(new FuWuEvent("update"));

            }

            @Override
            public void onFailure(HttpException error, String msg) {

            }


        });

    }




    private void initView(View v) {
        rl_woyaoxiajia = (RelativeLayout) v.findViewById(R.id.rl_woyaoxiajia);
        rl_woyaoshangjia = (RelativeLayout) v.findViewById(R.id.rl_woyaoshangjia);
        img_pro = (SimpleDraweeView) v.findViewById(R.id.img_pro);
        tv_productName = (TextView) v.findViewById(R.id.tv_productName);

        tv_price = (TextView) v.findViewById(R.id.tv_price);

        tv_xiaJia = (TextView) v.findViewById(R.id.tv_xiaJia);
        tv_bianJi = (TextView) v.findViewById(R.id.tv_bianJi);
        tv_shangJia = (TextView) v.findViewById(R.id.tv_shangJia);
        // SDDisp must be non-null, because equals() is called on it. Any value other than "0" or
        // "1" hides both panels, so the row offers neither action.
        if (serviceState.equals("0")) {
            rl_woyaoshangjia.setVisibility(VISIBLE);
            rl_woyaoxiajia.setVisibility(GONE);
        } else if (serviceState.equals("1")) {
            rl_woyaoxiajia.setVisibility(VISIBLE);
            rl_woyaoshangjia.setVisibility(GONE);

        } else {
            rl_woyaoxiajia.setVisibility(GONE);
            rl_woyaoshangjia.setVisibility(GONE);
        }

    }

    private void setValue() {
        tv_productName.setText(child.getSDName());

        tv_price .setText(child.getSDPlPr());

        // Glide loads the icon from the SDIcon value into the SimpleDraweeView asynchronously.
        Glide.with(getContext()).load(child.getSDIcon()).into(img_pro);
    }



}
