/*
 * Shows the shop's bill record, page by page, in a pull-to-refresh list. initView reads the stored
 * shop info to get the shop id, gives totalList to the adapter, loads page 1 and installs the pull
 * listeners. getData posts shop_id and page. On a "success" code, changeData flattens each day
 * into a date header row followed by that day's bill rows. Pull-down resets to page 1 and replaces
 * the rows. Pull-up moves to the next page and appends, stepping back a page if the request fails.
 */
package com.melravel.melravel.ui.lmstore;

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
import com.melravel.melravel.bean.BillDetailBean2;
import com.melravel.melravel.bean.NewHuoMoneyRecordBean;
import com.melravel.melravel.bean.NewMasterInfoBean;
import com.melravel.melravel.ui.adapter.NewHuoMoneyRecordAdapter;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PetMoneyRecordFragment extends BaseFragment {
    @Bind(R.id.lv_melravel_list)
    PullToRefreshListView lvMelravelList;
    private  HttpUtils httpUtils;
    private NewMasterInfoBean.DataBean masterInfoBean;
    /**
     * Stays empty until initView copies the id from the stored shop info.
     */
    private String shopId="";
    private NewHuoMoneyRecordAdapter adapter;
    private String HUOMONEYRECORD="https://api.vendor.example/beta//Shops/petBill";
    /**
     * Mixed header and bill rows in display order, told apart by their tag ("0" for a header, "1"
     * for a bill).
     */
    ArrayList<BillDetailBean2> totalList= new ArrayList<>();
    /**
     * The 1-based page sent with every request. Pull-down sets it to 1, pull-up increments it
     * before sending, and a failed append decrements it again.
     */
    private int page=1;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;


    public static PetMoneyRecordFragment newInstance(){
        Bundle args = new Bundle();
        PetMoneyRecordFragment fragment = new PetMoneyRecordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // shopId must be set here, before getData below, because every request sends it as
        // shop_id.
        masterInfoBean = (NewMasterInfoBean.DataBean) SharePreferenceUtils.getSharePerfence(SharePerferenceKey.SHOPINFO,NewMasterInfoBean.DataBean.class);
        shopId=masterInfoBean.getShopInfo().getSDSIID();
        lvMelravelList.setRefreshingLabel("松开刷新数据");
        // BOTH turns on pulling from the top and from the bottom, which reach onPullDownToRefresh
        // and onPullUpToRefresh respectively.
        lvMelravelList.setMode(PullToRefreshBase.Mode.BOTH);
        adapter=new NewHuoMoneyRecordAdapter(getContext(),totalList);
        lvMelravelList.setAdapter(adapter);
        // The first load runs with isFirst true, so it replaces whatever rows totalList holds.
        getData(true);
        lvMelravelList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is reset before the request, so page 1 is fetched and its rows replace
                // the list.
                page=1;
                getData(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is advanced before the request. For example, page 2 becomes 3 and page
                // 3 is fetched; if that fails, onFailure brings it back to 2, so the next pull-up
                // asks for page 3 again.
                page++;
                getData(false);
            }
        });
    }
    /**
     * isFirst decides whether changeData replaces or appends the rows, and whether an empty page
     * triggers the toast.
     */
    private void getData(final boolean isFirst) {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params=new RequestParams();
        params.addBodyParameter("shop_id",shopId);
        params.addBodyParameter("page",page+"");
        httpUtils.send(HttpRequest.HttpMethod.POST, HUOMONEYRECORD, params,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result",result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // getString throws when there is no "code" key. The catch below then leaves
                    // the rows untouched, but the refresh indicator is still stopped.
                    String code = jsonObject.getString("code");
                    if(code.equals("success")){
                        // Parses the same body a second time, this time into the typed bean.
                        NewHuoMoneyRecordBean bean = new Gson().fromJson(responseInfo.result, NewHuoMoneyRecordBean.class);
                        changeData(bean,isFirst);
                        // Only an appended page that comes back empty produces the toast; an empty
                        // first load shows the placeholder image instead.
                        if(!isFirst) {
                            if (bean.getData().size() == 0) {
                                Toast.makeText(getContext(),"没有更多数据了",Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The views are cleared by ButterKnife.unbind in onDestroy, and the response can
                // arrive after that.
                if (lvMelravelList!=null){
                    lvMelravelList.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Only the append path undoes its increment, since pull-down has already set page
                // to 1.
                if (!isFirst) {
                    page--;
                }
                if (lvMelravelList!=null){
                    lvMelravelList.onRefreshComplete();
                }
            }
        });
    }


        /**
         * On isFirst the rows are cleared even when the bean is null, so an empty first load
         * leaves the list empty and shows the placeholder.
         */
        public void changeData(NewHuoMoneyRecordBean bean, boolean isFirst) {
            if (isFirst) {
                totalList.clear();
            }
            if (bean != null) {
                List<NewHuoMoneyRecordBean.DataBean> data = bean.getData();
                if (data != null && data.size() > 0) {


                    // Example: two days with 3 and 1 bills produce 6 rows: header, 3 bills,
                    // header, 1 bill.
                    for (int i = 0; i < data.size(); i++) {
                        NewHuoMoneyRecordBean.DataBean dayBean = data.get(i);
                        String date = dayBean.getDate();
                        BillDetailBean2 dateItem = new BillDetailBean2();
                        // A header row carries only the day's date, stored through setData.
                        dateItem.setTag("0");
                        dateItem.setData(date);
                        totalList.add(dateItem);
                        List<NewHuoMoneyRecordBean.DataBean.DataBean2> bills = dayBean.getData();

                        for (int j = 0; j < bills.size(); j++) {
                            BillDetailBean2 billItem = new BillDetailBean2();

                            // A bill row copies the amount, time and order fields of one bill.
                            billItem.setTag("1");
                            billItem.setBill_money(bills.get(j).getBill_money());
                            billItem.setBill_time(bills.get(j).getBill_time());
                            billItem.setODOrNu(bills.get(j).getODOrNu());
                            billItem.setODImag(bills.get(j).getODImag());
                            billItem.setODTitl(bills.get(j).getODTitl());
                            billItem.setODOkTi(bills.get(j).getODOkTi());
                            billItem.setAll(bills.get(j).getAll());
                            totalList.add(billItem);
                        }
                    }
                }
            }
        // The adapter is notified even when nothing was added, so a cleared list is redrawn as
        // empty.
        adapter.notifyDataSetChanged();
        Log.e("123",String.valueOf(totalList.size()));
        // The placeholder is visible only when no rows remain after the update; both branches
        // check that the view is still bound.
        if (totalList.size()==0 && zanwushuju!=null){
            zanwushuju.setVisibility(View.VISIBLE);
        } else if (zanwushuju!=null){
            zanwushuju.setVisibility(View.GONE);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the view fields, which the request callbacks test for null before using them.
        ButterKnife.unbind(this);
    }

    @Override
    public int getResId() {
        return R.layout.lm_store_pet_record_fragment;
    }
}
