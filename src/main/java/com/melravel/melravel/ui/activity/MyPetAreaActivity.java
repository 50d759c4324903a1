/*
 * Shows the entries fetched for the stored user id in a pull-to-refresh list, paging through a
 * POST endpoint. initView wires the title bar, the list labels and the listeners, starts the first
 * load, and then attaches an adapter built on petAreas, which getData and setData fill. Pulling
 * down resets page to 1 and reloads from scratch, while pulling up requests the next page and
 * appends it. Tapping a row stores its position in index and opens the details screen. A
 * successful delete there posts a RefreshDataEvent that makes this screen drop that row.
 */
package com.melravel.melravel.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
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
import com.melravel.melravel.bean.MyPetAreaBean;
import com.melravel.melravel.ui.adapter.MyPetAreaActivityAdapter;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPetAreaActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Endpoint for the paged list; getData posts page and user_id to it.
     */
    private String MyPetAreaList = "https://api.petshop.example/beta//Bbs/my_lists";
    @Bind(R.id.mytitlebar)
    MyTitleBar myTitleBar;
    /**
     * The 1-based page of the latest request. Pull-down resets it, pull-up raises it, and a failed
     * request undoes the raise.
     */
    private int page = 1;
    private PullToRefreshListView myListView;
    private HttpUtils httpUtils;
    private List<MyPetAreaBean.DataBean> petAreas;
    private MyPetAreaActivityAdapter myPetAreaActivityAdapter;
    /**
     * List-view position of the last tapped row, which is one ahead of its petAreas index;
     * onMessageEvent uses it to remove that row.
     */
    private int index;

    /**
     * Runs on the main thread so the adapter can be updated. Only message "2", which the details
     * screen posts after a delete, has an effect: it removes the element at index - 1, so a tap at
     * position 3 removes petAreas element 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDataEvent event) {
        //删除某一条目
        if (event.getMsg().equals("2")) {
            petAreas.remove(index - 1);
            myPetAreaActivityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void initView() {
        super.initView();
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        petAreas = new ArrayList<>();
        httpUtils = AppAplication.getHttpUtils();
        myListView = (PullToRefreshListView) findViewById(R.id.mlv_list);
        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // getData runs before the adapter is created, which is why getData null-checks the adapter
        // when it clears. setData has no such check and relies on the async response arriving
        // after initView has finished.
        getData();

        myListView.getLoadingLayoutProxy().setLastUpdatedLabel("上次刷新时间");
        myListView.getLoadingLayoutProxy().setPullLabel("下拉刷新");
        myListView.getLoadingLayoutProxy().setReleaseLabel("松开即可刷新");
        // BOTH enables pull-down and pull-up, which are routed to the two callbacks of the
        // OnRefreshListener2 below.
        myListView.setMode(PullToRefreshBase.Mode.BOTH);
        myListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // setData appends the next page. If the request fails, onFailure steps page back
                // so the next pull-up retries the same page: 2 becomes 3, fails, returns to 2, and
                // the next pull-up asks for 3 again.
                page++;
                getData();
            }
        });
        myListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                index = position;
                Intent intent = new Intent(MyPetAreaActivity.this, MyPetAreaDetailsActivity.class);
                // Positions run one ahead of petAreas, so a tap at position 1 opens element 0.
                // This id is what the details screen loads and deletes.
                intent.putExtra("id", petAreas.get(position - 1).getId());
                startActivity(intent);

            }
        });
        // The adapter is built on petAreas; getData, setData and onMessageEvent change that list
        // and then call notifyDataSetChanged.
        myPetAreaActivityAdapter = new MyPetAreaActivityAdapter(this, petAreas);
        myListView.setAdapter(myPetAreaActivityAdapter);
    }

    public void getData() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page + "");
        // The list is cleared before the request is sent, and the adapter is notified at once.
        if (page == 1) {
            petAreas.clear();
            if (myPetAreaActivityAdapter != null) {
                myPetAreaActivityAdapter.notifyDataSetChanged();
            }
        }
        params.addBodyParameter("user_id", SharePreferenceUtils.getString("userId"));
        httpUtils.send(HttpRequest.HttpMethod.POST, MyPetAreaList, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> info) {
                String result = info.result;
                Log.e("xym", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The code field is read with JSONObject first so a failure can toast its msg;
                    // Gson parses the whole body into MyPetAreaBean only on success.
                    if (jsonObject.getString("code").equals("success")) {
                        MyPetAreaBean areaBean = new Gson().fromJson(info.result, MyPetAreaBean.class);
                        setData(areaBean);
                    } else {
                        Toast.makeText(MyPetAreaActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                    // Stops the refresh indicator on both server outcomes, and onFailure and the
                    // JSONException handler do the same.
                    myListView.onRefreshComplete();
                } catch (JSONException e) {
                    e.printStackTrace();
                    myListView.onRefreshComplete();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Undoes the raise made by a pull-up; page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                myListView.onRefreshComplete();
            }
        });
    }

    private void setData(MyPetAreaBean areaBean) {
        // An empty page shows a no-more-data toast and adds nothing. page is not stepped back, so
        // each further pull-up asks for a higher page.
        if (areaBean.getData().size() > 0) {
            petAreas.addAll(areaBean.getData());
        } else {
            Toast.makeText(this, "没有更多数据了", Toast.LENGTH_SHORT).show();
        }
        //刷新适配器,更新数据
        myPetAreaActivityAdapter.notifyDataSetChanged();

    }

    @Override
    public int getLayoutId() {
        return R.layout.my_pet_area_fb_activity;
    }

    @Override
    public void onClick(View v) {

    }
}
