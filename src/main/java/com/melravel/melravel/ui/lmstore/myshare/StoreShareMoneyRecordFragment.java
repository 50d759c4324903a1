/*
 * Shows a shop's paged share billing records in a pull-to-refresh list. initView reads the shop
 * id, attaches an adapter over totalList and loads page 1. Pulling down reloads page 1, and
 * pulling up asks for the next page. getData posts the shop id, user id and page; on a success
 * code it hands the parsed records to changeData, which clears or appends to totalList and toggles
 * the zanwushuju image. page is advanced before a next-page request and stepped back when that
 * page fails or comes back empty.
 */
package com.melravel.melravel.ui.lmstore.myshare;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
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
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.bean.ShareMoneyRecordBean;
import com.melravel.melravel.ui.adapter.ShareMoneyRecordAdapter;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StoreShareMoneyRecordFragment extends BaseFragment {
    @Bind(R.id.lv_melravel_list)
    PullToRefreshListView lvMelravelList;
    private ShareMoneyRecordAdapter adapter;
    private NewMasterInfoBean.DataBean masterInfoBean;

    private String shopId = "";
    private HttpUtils httpUtils;
    private String ShopShareBill = "https://api.service.example/beta//Shops/shareBill";

    /**
     * This list is only cleared and appended in place, and it is handed to the adapter once in
     * initView.
     */
    ArrayList<ShareMoneyRecordBean.DataBean> totalList = new ArrayList<>();
    private int page = 1;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;

    public static StoreShareMoneyRecordFragment newInstance() {
        Bundle args = new Bundle();
        StoreShareMoneyRecordFragment fragment = new StoreShareMoneyRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO, NewMasterInfoBean.DataBean.class);
        // Requires shop info to be stored under SHOPINFO; the shop id is read once here and reused
        // by every request.
        shopId = masterInfoBean.getShopInfo().getSDSIID();
        lvMelravelList.setRefreshingLabel("松开刷新数据");
        lvMelravelList.setMode(PullToRefreshBase.Mode.BOTH);
        adapter = new ShareMoneyRecordAdapter(getContext(), totalList);
        lvMelravelList.setAdapter(adapter);
        getData(true);
        lvMelravelList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request, so getData sends the new number. For
                // example, page 3 becomes 4 and returns to 3 if page 4 is empty or fails.
                page++;
                getData(false);
            }
        });
    }


    @Override
    public int getResId() {
        return R.layout.lm_store_pet_record_fragment;
    }

    private void getData(final boolean isFirst) {
        httpUtils = AppAplication.getHttpUtils();
        String userId = SharePreferenceUtils.getString("userId");
        RequestParams params = new RequestParams();
        params.addBodyParameter("shop_id", shopId);
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("page", page + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, ShopShareBill, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    JSONObject js = new JSONObject(result);

                    String code = js.getString("code");
                    // Only a code of "success" leads to parsing the body into records; any other
                    // code leaves the list as it was.
                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        ShareMoneyRecordBean shareRecordBean = gson.fromJson(responseInfo.result, ShareMoneyRecordBean.class);
                        changeData(shareRecordBean, isFirst);
                        // An empty appended page adds nothing, so the page number returns to the
                        // last page that held data. The toast is skipped when the fragment has no
                        // context.
                        if (!isFirst && shareRecordBean.getData().size() == 0) {
                            page--;
                            if (getContext() != null) {
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else if (!isFirst) {
                        // A failed next-page request also steps back, while a failed first load
                        // keeps page at 1.
                        page--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Runs whether the code succeeded, failed or JSON parsing threw, so the pull
                // indicator stops. The null check covers a response that arrives after unbind.
                if (lvMelravelList != null) {
                    lvMelravelList.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (!isFirst) {
                    page--;
                }
                if (lvMelravelList != null) {
                    lvMelravelList.onRefreshComplete();
                }
            }
        });
    }

    public void changeData(ShareMoneyRecordBean shareRecordBean, boolean isFirst) {
        if (isFirst) {
            // Clearing before the append makes a refresh replace the rows. For example, 20 shown
            // rows and a first page of 10 leave 10 rows.
            totalList.clear();
        }

        if (shareRecordBean != null) {
            List<ShareMoneyRecordBean.DataBean> data = shareRecordBean.getData();
            totalList.addAll(data);

        }
        adapter.notifyDataSetChanged();
        Log.e("123", String.valueOf(totalList.size()));
        // After unbind the view fields are null, so only the adapter is notified and the
        // placeholder toggling is skipped.
        if (lvMelravelList == null) {
            return;
        }
        // An empty list shows the zanwushuju image over the still-visible list; any rows hide it.
        if (totalList.size() == 0) {
            lvMelravelList.setVisibility(View.VISIBLE);
            zanwushuju.setVisibility(View.VISIBLE);
        } else {
            zanwushuju.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
    }
}
