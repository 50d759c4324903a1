/*
 * Loads favorites page by page into petList and keeps the list view, the empty-state image and the
 * page counter in step. initView reads the type and user id, turns on pulling in both directions
 * and loads page 1 through getdata. A first-page reply rebuilds the adapter, and a later-page
 * reply appends to petList. Row taps return through mListener, which either opens the detail
 * screen or calls delectCollect. page is shared state: a pull-up raises it before requesting, and
 * a failed request lowers it again.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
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
import com.melravel.melravel.bean.LmCollectListBean;
import com.melravel.melravel.ui.activity.ProductDetailActivity;
import com.melravel.melravel.ui.adapter.LmCollectPetListAdapter;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the user's favorites for the type given by favoriteType. Pulling down reloads page 1, and pulling
 * up appends the next page.
 */
public class LmCollectPetFragment extends BaseFragment {

    @Bind(R.id.pl_collect)
    PullToRefreshListView pl_collect;
    @Bind(R.id.iv_nodata)
    ImageView iv_nodata;

    private LmCollectPetListAdapter collectListAdapter;

    private HttpUtils httpUtils;
    /**
     * Filled from the sid argument in initView and sent as type with both the list request and the
     * cancel request.
     */
    private String favoriteType = "";
    private String collectList = "https://api.petmall.example/beta//Store/Pet/get_favorite";
    /**
     * Read from SharePreferenceUtils under userId in initView and sent as uid.
     */
    private String userId = "";
    /**
     * One-based page number sent with each list request; pull-down sets it to 1, and pull-up
     * raises it before requesting.
     */
    private int page = 1;
    /**
     * Replaced by the first page's list when page 1 returns items, then grown by later pages; the
     * adapter, mListener and delectCollect all index into it.
     */
    private List<LmCollectListBean.DataBean> petList = new ArrayList<>();
    private String LmDelectCollect = "https://api.petmall.example/beta//Store/Pet/cancel_favorite";

    public static LmCollectPetFragment newInstance(String favoriteType) {
        Bundle args = new Bundle();
        LmCollectPetFragment fragment = new LmCollectPetFragment();
        // The type is stored under the key sid, which initView reads back.
        args.putString("sid", favoriteType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        favoriteType = getArguments().getString("sid");
        userId = SharePreferenceUtils.getString("userId");
        // BOTH enables pull-down and pull-up, which call the two listener methods below.
        pl_collect.setMode(PullToRefreshBase.Mode.BOTH);
        pl_collect.setRefreshingLabel("松开刷新数据");
        // The first load runs before the listener is attached and uses page 1.
        getdata(true);
        pl_collect.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getdata(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is raised first so the request asks for the next page; if it fails, the
                // callback lowers it again, so from page 3 a failed pull-up leaves page at 3, not
                // 4.
                page++;
                getdata(false);
            }
        });
    }

    /**
     * isfirst chooses between replacing the list and appending to it; it is final so the callback
     * can still read it when the reply arrives.
     */
    private void getdata(final boolean isfirst) {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", userId);
        params.addBodyParameter("type", favoriteType);
        params.addBodyParameter("page", "" + page);
        httpUtils.send(HttpRequest.HttpMethod.POST, collectList, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The fields are null after onDestroy unbinds them, so a reply that arrives later
                // is dropped here.
                if (pl_collect == null) {
                    return;
                }
                pl_collect.onRefreshComplete();
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    // Only validates that the response is JSON
                    new JSONObject(result);
                    LmCollectListBean collectListBean = new Gson().fromJson(responseInfo.result, LmCollectListBean.class);
                    Log.e("size", "" + collectListBean.getData().size());
                    if (isfirst) {
                        // An empty first page hides the list and shows iv_nodata instead.
                        if (collectListBean.getData().size() > 0) {
                            pl_collect.setVisibility(View.VISIBLE);
                            iv_nodata.setVisibility(View.GONE);
                            // petList becomes the reply's list and a new adapter is built over it,
                            // so later pages are appended to the list object passed to this
                            // adapter.
                            petList = collectListBean.getData();
                            collectListAdapter = new LmCollectPetListAdapter(getContext(), petList, mListener);
                            pl_collect.setAdapter(collectListAdapter);
                        } else {
                            pl_collect.setVisibility(View.GONE);
                            iv_nodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (collectListBean.getData().size() > 0) {
                            petList.addAll(collectListBean.getData());
                            collectListAdapter.notifyDataSetChanged();
                        } else {
                            // An empty later page leaves the list unchanged and shows a
                            // no-more-data toast.
                            Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A reply that is not JSON undoes a pull-up's page increment, so the same page
                    // is requested next time.
                    if (!isfirst) {
                        page--;
                    }
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                if (!isfirst) {
                    // page is lowered before the null check, so the counter stays in step even
                    // when the view is already gone.
                    page--;
                }
                if (pl_collect == null) {
                    return;
                }
                pl_collect.onRefreshComplete();
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    // 取消收藏
    private void delectCollect(final int position) {
        // Asks the server to cancel the favorite at position, identified by its PDAuID sent as
        // pet_id along with uid and type.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", userId);
        params.addBodyParameter("type", favoriteType);
        // The entry is looked up at tap time, because the callback runs later and by then the list
        // may have been replaced or extended.
        final LmCollectListBean.DataBean item = petList.get(position);
        params.addBodyParameter("pet_id", item.getPDAuID());
        httpUtils.send(HttpRequest.HttpMethod.POST, LmDelectCollect, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        // Removes the row that was tapped, wherever it is in the list now.
                        petList.remove(item);
                        collectListAdapter.notifyDataSetChanged();
                        // Removing the last entry switches to the empty-state image, just as an
                        // empty first page does.
                        if (petList.size() == 0) {
                            pl_collect.setVisibility(View.GONE);
                            iv_nodata.setVisibility(View.VISIBLE);
                        }
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Passed to each new adapter in getdata; it handles a row tap by the id of the tapped view.
     * rl_topPet opens ProductDetailActivity with the entry's PDAuID as pid and an empty TAG, and
     * tv_delect starts a cancel.
     */
    private LmCollectPetListAdapter.MyClickListener mListener = new LmCollectPetListAdapter.MyClickListener() {
        @Override
        public void myOnClick(int position, View v) {
            switch (v.getId()) {
                case R.id.rl_topPet:
                    Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                    intent.putExtra("pid",petList.get(position).getPDAuID());
                    intent.putExtra("TAG","");
                    startActivity(intent);
                    break;
                case R.id.tv_delect:
                    delectCollect(position);
                    break;
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears pl_collect and iv_nodata; the null checks in getdata's callbacks rely on this.
        ButterKnife.unbind(this);
    }

    @Override
    public int getResId() {
        return R.layout.lm_collect_fragment;
    }


}
