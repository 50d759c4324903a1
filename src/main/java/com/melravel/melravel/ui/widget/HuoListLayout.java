/*
 * Builds one row of a shop's item list and connects its buttons to server calls. setCartGroup
 * takes the entry at a given position from a shared list, inflates the row, shows the entry's
 * name, price and cover, and shows one status panel based on the entry's state. The delete,
 * list-on and list-off taps send POST requests through the app-wide HttpUtils. On success, their
 * callbacks change the shared list or the entry and tell the shared adapter to redraw.
 * setCartGroup must run before any tap, because the listeners use the list, the adapter and the
 * entry it stores.
 */
package com.melravel.melravel.ui.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.HuoChongListBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.NewHuoFaBuActivity;
import com.melravel.melravel.ui.adapter.StoreHuoListAdapter;
import com.melravel.melravel.util.HuoFrontViewToMove;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A LinearLayout whose only child is the inflated row; each setCartGroup call replaces that child.
 */
public class HuoListLayout extends LinearLayout {
    private SimpleDraweeView img_pro;
    private TextView tv_productName, tv_price, tv_xiaJia, tv_bianJi,
            tv_shangJia;
    private MyTextView tv_discount_price;
    private RelativeLayout rl_woyaoshangjia, rl_woyaoxiajia;
    /**
     * State string of the bound entry, read once per bind: "1" and "2" each show one panel, and
     * any other value hides both.
     */
    private String serviceState;
    private StoreHuoListAdapter mShoppingBagAdapter;
    /**
     * Position of the bound entry in childs, as passed to setCartGroup.
     */
    private int mFlag;
    private String deleteURL = "https://api.shop.example/beta//Shops/petDelete";
    // 商品上下架接口
    private String ShangXiaJiaURL = "https://api.shop.example/beta//Shops/petUpdateState";
    /**
     * Entry currently shown; it is replaced on every bind, so each request copies it into a local
     * before sending.
     */
    HuoChongListBean.DataBean child;
    UserInfo.User user;
    /**
     * The same list object the caller passed in; delete removes entries from it directly, then the
     * adapter is told to redraw.
     */
    ArrayList<HuoChongListBean.DataBean> childs;
    /**
     * Static, and reassigned from AppAplication before every request, so all rows share whichever
     * handle was fetched last.
     */
    public static HttpUtils httpUtils;

    public HuoListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * Binds this layout to the entry at position flag; get throws IndexOutOfBoundsException when
     * flag is outside the list.
     */
    public void setCartGroup(
            ArrayList<HuoChongListBean.DataBean> shoppingCartGroup,
            PullToRefreshListView mListView,
            StoreHuoListAdapter mShoppingBagAdapter, int flag) {
        mFlag = flag;
        this.mShoppingBagAdapter = mShoppingBagAdapter;
        childs = shoppingCartGroup;
        // Clears the previous row so that rebinding a reused layout never leaves two rows stacked
        // inside it.
        removeAllViews();
        child = shoppingCartGroup.get(mFlag);
        View headView = LayoutInflater.from(getContext()).inflate(
                R.layout.n_store_fuwu_child_item, null);
        // Must be set before initView, which reads it; a null state would make the equals call
        // there throw NullPointerException.
        serviceState = child.getPDStat();
        initView(headView);
        // setValue and bindListener both use views that initView looks up, so initView has to run
        // first.
        setValue();
        // Each action reads child when tapped; its callback changes that same entry.
        bindListener(headView, mFlag);
        new HuoFrontViewToMove(headView.findViewById(R.id.content), mListView,
                getContext());// 添加左滑动态
        addView(headView);
    }

    private void bindListener(View headView, final int flag) {

        headView.findViewById(R.id.delete).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        delete(flag);
                    }
                });

        headView.findViewById(R.id.tv_bianJi).setOnClickListener(
                new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(),
                                NewHuoFaBuActivity.class);
                        // The edit screen gets the entry's id under "pet_id" and a fixed "2" under
                        // "qubie"; child is read when the button is tapped.
                        intent.putExtra("pet_id", child.getPDAuID());
                        intent.putExtra("qubie", "2");
                        getContext().startActivity(intent);
                    }
                });

        tv_xiaJia.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {

                httpUtils = AppAplication.getHttpUtils();
                RequestParams params = new RequestParams();
                // Copying child means a later rebind of this layout to another entry cannot change
                // which entry the response updates.
                final HuoChongListBean.DataBean target = child;
                params.addBodyParameter("pet_id", target.getPDAuID());
                // "1" is the state for which initView shows rl_woyaoshangjia, so after success the
                // redraw swaps the visible panel.
                params.addBodyParameter("status", "1");
                httpUtils.send(HttpRequest.HttpMethod.POST,
                        ShangXiaJiaURL,
                        params,
                        new RequestCallBack<String>() {

                            @Override
                            public void onSuccess(
                                    ResponseInfo<String> responseInfo) {
                                try {
                                    // optString returns "" when "code" is missing, so only an
                                    // exact "success" changes the entry; an unparseable body
                                    // throws, the exception is caught, and the state stays as it
                                    // was.
                                    if (new JSONObject(responseInfo.result).optString("code").equals("success")) {
                                        target.setPDStat("1");
                                        mShoppingBagAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                }
                            }

                            // On failure the entry, the list and the visible panel all stay
                            // unchanged.
                            @Override
                            public void onFailure(HttpException e, String content) {

                            }
                        });

            }
        });

        tv_shangJia.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View arg0) {
                httpUtils = AppAplication.getHttpUtils();
                RequestParams params = new RequestParams();
                final HuoChongListBean.DataBean target = child;
                params.addBodyParameter("pet_id", target.getPDAuID());
                // "2" is the state for which initView shows rl_woyaoxiajia, the reverse of the
                // list-off call above.
                params.addBodyParameter("status", "2");
                httpUtils.send(HttpRequest.HttpMethod.POST,
                        ShangXiaJiaURL,
                        params,
                        new RequestCallBack<String>() {

                            @Override
                            public void onSuccess(
                                    ResponseInfo<String> responseInfo) {

                                try {
                                    // Same check as the list-off call: any result other than a
                                    // "code" of "success" leaves the entry alone.
                                    if (new JSONObject(responseInfo.result).optString("code").equals("success")) {
                                        target.setPDStat("2");
                                        mShoppingBagAdapter.notifyDataSetChanged();
                                    }
                                } catch (Exception e) {
                                }
                            }

                            @Override
                            public void onFailure(HttpException e, String content) {

                            }
                        });

            }
        });
    }

    /**
     * Removes the row's entry from the shared list only after the server reports success. The
     * entry is matched by reference, not by its position when the response arrives. The adapter
     * refresh then rebinds the remaining rows at their new positions.
     */
    private void delete(final int flag) {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();// 请求参数实例
        // Captured for the same reason as in the status calls: the callback must act on the entry
        // that was on screen when delete was tapped.
        final HuoChongListBean.DataBean target = child;
        params.addBodyParameter("pet_id", target.getPDAuID());
        httpUtils.send(HttpRequest.HttpMethod.POST,
                deleteURL,
                params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(
                            ResponseInfo<String> responseInfo) {
                        // Unlike the status calls, the response body is not checked, so any
                        // success callback removes the entry; if the entry is already gone, remove
                        // returns false and the list is unchanged.
                        childs.remove(target);
                        mShoppingBagAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(HttpException e, String s) {
                    }
                });
    }

    private void initView(View headView) {
        rl_woyaoxiajia = (RelativeLayout) headView
                .findViewById(R.id.rl_woyaoxiajia);
        rl_woyaoshangjia = (RelativeLayout) headView
                .findViewById(R.id.rl_woyaoshangjia);

        img_pro = (SimpleDraweeView) headView.findViewById(R.id.img_pro);
        tv_productName = (TextView) headView.findViewById(R.id.tv_productName);
        tv_price = (TextView) headView.findViewById(R.id.tv_price);
        tv_xiaJia = (TextView) headView.findViewById(R.id.tv_xiaJia);
        tv_bianJi = (TextView) headView.findViewById(R.id.tv_bianJi);
        tv_shangJia = (TextView) headView.findViewById(R.id.tv_shangJia);

        // Example: state "1" shows only rl_woyaoshangjia, "2" shows only rl_woyaoxiajia, and a
        // value such as "0" hides both, so the row offers no status button.
        if (serviceState.equals("1")) {
            rl_woyaoshangjia.setVisibility(VISIBLE);
            rl_woyaoxiajia.setVisibility(GONE);
        } else if (serviceState.equals("2")) {
            rl_woyaoxiajia.setVisibility(VISIBLE);
            rl_woyaoshangjia.setVisibility(GONE);
        } else {
            rl_woyaoxiajia.setVisibility(GONE);
            rl_woyaoshangjia.setVisibility(GONE);
        }
    }

    private void setValue() {
        tv_productName.setText(child.getPDTitl());
        tv_price.setText(child.getPDSePr());
        // The same cover string goes both to Glide and to the drawee's setImageURI; a null cover
        // would make Uri.parse throw.
        Glide.with(getContext()).load(child.getPDCove()).into(img_pro);
        img_pro.setImageURI(Uri.parse(child.getPDCove()));

        tv_productName.setText(child.getPDTitl());
        tv_price.setText(child.getPDSePr());
    }

}
