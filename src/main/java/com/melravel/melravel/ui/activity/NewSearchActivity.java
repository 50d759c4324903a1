/*
 * Runs a search screen for one of three kinds of item (pets, shops or shares), chosen by the
 * searchType extra, which is set once in initView. One layout cycles through four states: llBegin
 * shows history and hot keywords from getHistory, llZhong shows typed suggestions from
 * getZhongData, lvList shows paged results from downLoadDataFromServer, and llHouWu is the
 * empty-result panel. Every trigger (search key, confirm button, or tapping a suggestion, history
 * or hot keyword) resets page to 1 and requests page one, while pull-up increments page and
 * appends. Requests are xUtils POSTs whose callbacks change views, and the callbacks that touch
 * views first check that lvList has not been nulled by unbinding.
 */
package com.melravel.melravel.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.melravel.melravel.bean.LmShopListBean;
import com.melravel.melravel.bean.NewSeachZhongBean;
import com.melravel.melravel.bean.NewSearchHistoryHotBean;
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.bean.ShareIndexListBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.citylocation.DingWeiCityActivity;
import com.melravel.melravel.ui.activity.share.ShareDetailActivity;
import com.melravel.melravel.ui.adapter.LmShopListAdapter;
import com.melravel.melravel.ui.adapter.NewSeachClassifyAdapter;
import com.melravel.melravel.ui.adapter.NewSeachPetAdapter;
import com.melravel.melravel.ui.adapter.NewSeachShareAdapter;
import com.melravel.melravel.ui.adapter.NewSeachStoreAdapter;
import com.melravel.melravel.ui.adapter.NewSearchHistoryAdapter;
import com.melravel.melravel.ui.adapter.NewSearchHotAdapter;
import com.melravel.melravel.ui.adapter.PetListAdapter;
import com.melravel.melravel.ui.adapter.ShareSearchAdapter;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索页
 */
public class NewSearchActivity extends BaseActivity {

    /** Opens the search for one kind: "searchType" 1 pets, 2 shops, 3 shares. */
    public static void toStart(Context context, int searchType) {
        // The kind is sent as a String, so initView compares it with "1", "2" and "3". Any other
        // value leaves the hint unset and puts no adapter on the result list.
        Intent intent = new Intent(context, NewSearchActivity.class);
        intent.putExtra("searchType", String.valueOf(searchType));
        context.startActivity(intent);
    }

    /**
     * Each endpoint here receives form body parameters by POST. This one returns both the user's
     * history and the hot keywords, and getHistory reads both.
     */
    private String HISTORY = "https://api.shop.example/beta//Search/history";//历史记录人气
    private String ADVICE = "https://api.shop.example/beta//Search/searchAdvice2";//搜索联想
    private String CLEARHISTORY = "https://api.shop.example/beta//Search/clearHistory";//清空历史搜索记录
    private String NEWTAOPET = "https://api.shop.example/beta//Store/Pet/GetList2";//活宠列表
    /**
     * Result endpoint for shop searches (type 2); its reply is checked for code "success" and then
     * parsed by processData.
     */
    private String shopListUrl = "https://api.shop.example/beta//shop/pet_list";
    /**
     * Result endpoint for share searches (type 3), used by getShareData.
     */
    private String ShareIndex = "https://api.shop.example/beta//share/index";
    private String BrandhotleibiaoUrl = "https://api.shop.example/beta//Serve/ShopList";
    /**
     * One-based page number sent with every result request. A fresh search sets it to 1, pull-up
     * raises it before requesting, and a failed pull-up lowers it again, so a retry asks for the
     * same page: page 3 shown, pull-up makes 4, failure returns it to 3.
     */
    private int page = 1;
    /**
     * True only while the user's finger drags the result list.
     */
    private boolean scrollFlag = false;// 标记是否滚动
    private int lastVisibleItemPosition;
    private HttpUtils httpUtils;
    private UserInfo.User user;
    private String userId;  //存储用户id
    /**
     * Last parsed pet response; only its data list is used afterwards.
     */
    private NewMelraVelListBean taopetalllist;//活宠列表的平铺
    /**
     * Holds one page of pets at a time, replaced by each response that has data; the accumulated
     * list lives inside the pet adapter.
     */
    private List<NewMelraVelListBean.DataBean> alllists = new ArrayList<>();//活宠数据
    /**
     * The same list object is held by myAdapter, so processData changes it in place with clear and
     * addAll and then notifies the adapter rather than reassigning it.
     */
    private List<LmShopListBean.DataBean> data = new ArrayList<>(); //门店数据
    /**
     * Replaced by a fresh share search and extended by pull-up; getShareData builds a new adapter
     * over it after each successful reply.
     */
    private List<ShareIndexListBean.DataBean> shareIndexListBeanDatas = new ArrayList<>();
    private String searchType;
    /**
     * Class id taken from a tapped category suggestion and sent as "species" in pet searches;
     * keyword searches reset it to empty.
     */
    private String specises = "";
    private String tagWord = "";
    private String cityShi;
    /**
     * Keyword sent with result requests. A category tap sets it to empty, so the pet request then
     * filters by species alone.
     */
    private String searchWord;
    @Bind(R.id.iv_backSearch)
    ImageView ivBackSearch;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.et_search)
    EditText etSearch;
    @Bind(R.id.tv_searchSure)
    TextView tvSearchSure;
    @Bind(R.id.ll_begin)
    LinearLayout llBegin;
    @Bind(R.id.gv_history)
    GridView gvHistory;
    @Bind(R.id.gv_hot1)
    GridView gvHot1;
    @Bind(R.id.tv_clearHistory)
    TextView tvClearHistory;
    @Bind(R.id.lv_pinZhong)
    ListView lvPinZhong;
    @Bind(R.id.lv_shangJia)
    ListView lvShangJia;
    @Bind(R.id.lv_pet)
    ListView lvpet;
    @Bind(R.id.lv_share)
    ListView lv_share;
    @Bind(R.id.ll_zhong)
    LinearLayout llZhong;
    @Bind(R.id.ll_houWu)
    LinearLayout llHouWu;
    @Bind(R.id.gv_hot2)
    GridView gvHot2;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;
    /**
     * Each click listener indexes one of these response lists by the tapped position. Each list is
     * replaced together with the adapter built over it, which keeps positions aligned. hotList
     * feeds both hot grids.
     */
    private List<NewSearchHistoryHotBean.DataBean.HotBean> hotList;
    private List<NewSearchHistoryHotBean.DataBean.HistoryBean> historyList;
    private NewSearchHistoryAdapter historyAdapter;
    private NewSearchHotAdapter hotAdapter;
    private NewSeachClassifyAdapter classifyAdapter;
    private NewSeachStoreAdapter storeAdapter;
    private NewSeachPetAdapter petAdapter;
    private List<NewSeachZhongBean.DataBean.ClassifyBean> classifyList;
    private List<NewSeachZhongBean.DataBean.StoreBean> storeList;
    private List<NewSeachZhongBean.DataBean.PetBean> petList;
    private List<NewSeachZhongBean.DataBean.ShareBean> shareBeanList;
    private PetListAdapter melravelAdapter;// 活宠数据的列表
    private LmShopListAdapter myAdapter; //门店列表
    private ShareSearchAdapter shareSearchAdapter;
    @Bind(R.id.tv_pinzhong)
    TextView tv_pinzhong;
    @Bind(R.id.tv_shangjai)
    TextView tv_shangjai;
    @Bind(R.id.tv_pet)
    TextView tv_pet;
    @Bind(R.id.tv_share)
    TextView tv_share;
    /**
     * Stay 0.0 until a CityLocationEvent arrives, and are then sent as text, for example "31.2",
     * in results and suggestion requests.
     */
    private double latitude, longitude;//纬度//经度

    @Override
    protected void initView() {
        super.initView();
        // Must come before register: EventBus delivers a sticky event during register, and that
        // handler writes to tvLocation.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // May be null when no id is stored. Pet searches then send "0" as uid, while the other
        // requests pass it unchanged.
        userId = SharePreferenceUtils.getString("userId");
        // The extra must be present, because each comparison below calls equals on it.
        searchType = getIntent().getStringExtra("searchType");
        if (searchType.equals("1")) {
            etSearch.setHint("请输入您要找的活宠");
        } else if (searchType.equals("2")) {
            etSearch.setHint("请输入您要找的店铺");
        } else if (searchType.equals("3")) {
            etSearch.setHint("请输入您要找的共享");
        }
        // Besides loading the keyword grids, this assigns httpUtils. downLoadDataFromServer and
        // getShareData use that field without setting it, so this call has to run before any
        // search.
        getHistory();
        setEdit();
        setClick();
        // Results stay hidden until a search reply decides between the list and the empty panel.
        lvList.setVisibility(View.GONE);
        // BOTH enables pull-down (reload page one) and pull-up (load the next page).
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reload from the first page, replacing the shown results.
                page = 1;
                downLoadDataFromServer(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Raised before the request; the failure callbacks undo this when the load was an
                // append.
                page++;
                downLoadDataFromServer(true);
            }

        });
        lvList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // 1 is AbsListView's SCROLL_STATE_TOUCH_SCROLL, so the flag is set only while a
                // finger drags, not during a fling or at rest.
                if (scrollState == 1) {
                    scrollFlag = true;
                } else {
                    scrollFlag = false;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Records the first visible position only while dragging, and returns early when
                // it has not changed.
                if (scrollFlag) {
                    int lastItemPosition = lastVisibleItemPosition;
                    int dataVisiblePosition = lastVisibleItemPosition;
                    if (firstVisibleItem == lastVisibleItemPosition) {
                        return;
                    }
                    lastVisibleItemPosition = firstVisibleItem;
                }
            }
        });
        // Pick the adapter for the fixed kind. The pet adapter takes no list and is fed through
        // refreshData and addData. The shop and share adapters are built over this activity's
        // lists.
        if (searchType.equals("2")) {
            myAdapter = new LmShopListAdapter(this, data);
            lvList.setAdapter(myAdapter);
        } else if (searchType.equals("1")) {
            melravelAdapter = new PetListAdapter(this);
            lvList.setAdapter(melravelAdapter);
        } else if (searchType.equals("3")) {
            shareSearchAdapter = new ShareSearchAdapter(this, shareIndexListBeanDatas);
            lvList.setAdapter(shareSearchAdapter);
        }
    }

    /**
     * isFromEnd true appends the current page to the shown results. False replaces them, then
     * shows either lvList or the empty panel. Callers set page first; this method only reads it.
     */
    private void downLoadDataFromServer(final boolean isFromEnd) {
        if (searchType.equals("1")) {
            RequestParams params = new RequestParams();
            Log.i("xym", specises + "___" + searchWord + "__" + page + "__" + userId);
            params.addBodyParameter("price", "");
            params.addBodyParameter("species", specises);
            params.addBodyParameter("page", page + "");
            params.addBodyParameter("lng", "" + longitude);
            params.addBodyParameter("lat", "" + latitude);
            params.addBodyParameter("search", searchWord);
            // A missing user id is sent as "0" for pet searches.
            if (userId != null) {
                params.addBodyParameter("uid", userId);
            } else {
                params.addBodyParameter("uid", 0 + "");
            }
            params.addBodyParameter("ios_version", "2.4.0");
            httpUtils.send(HttpRequest.HttpMethod.POST, NEWTAOPET, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> info) {
                    // After onDestroy has unbound the views, the reply is dropped without touching
                    // them.
                    if (lvList == null) return;
                    // Parsed straight into the bean; unlike the shop and share paths, no "code"
                    // field is checked first.
                    taopetalllist = new Gson().fromJson(info.result, NewMelraVelListBean.class);
                    Log.i("123", "搜索内容"+(taopetalllist.getData() == null ? 0 : taopetalllist.getData().size()));
                    if (taopetalllist.getData() != null) {
                        alllists = taopetalllist.getData();
                    }
                    // On an append, an empty or absent page only shows the no-more-data toast and
                    // leaves the shown list as it is.
                    if (isFromEnd) {
                        if (taopetalllist.getData() == null || taopetalllist.getData().size() == 0) {
                            Toast.makeText(NewSearchActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                        } else {
                            melravelAdapter.addData(alllists);
                        }
                    } else {
                        // Zero results switch to the scroll view with llHouWu, which holds the
                        // second hot-keyword grid, and hide the list.
                        if (alllists.size() == 0) {
                            scrollView.setVisibility(View.VISIBLE);
                            llHouWu.setVisibility(View.VISIBLE);
                            lvList.setVisibility(View.GONE);
                            llBegin.setVisibility(View.GONE);
                            llZhong.setVisibility(View.GONE);
                        } else {
                            melravelAdapter.refreshData(alllists);
                            scrollView.setVisibility(View.GONE);
                            lvList.setVisibility(View.VISIBLE);
                            llHouWu.setVisibility(View.GONE);
                            llBegin.setVisibility(View.GONE);
                            llZhong.setVisibility(View.GONE);
                        }
                    }
                    // Ends the pull indicator whichever branch ran; without it the list stays in
                    // its refreshing state.
                    lvList.onRefreshComplete();
                }

                @Override
                public void onFailure(HttpException e, String s) {
                    if (lvList == null) return;
                    // Undo the pull-up increment so the next pull-up asks for the same page again.
                    if (isFromEnd) page--;
                    lvList.onRefreshComplete();
                }
            });
        } else if (searchType.equals("2")) {
            RequestParams params = new RequestParams();
            params.addBodyParameter("page", page + "");
            params.addBodyParameter("lng", "" + longitude);
            params.addBodyParameter("lat", "" + latitude);
            params.addBodyParameter("keyword", searchWord);
            params.addBodyParameter("uid", userId);
            httpUtils.send(HttpRequest.HttpMethod.POST, shopListUrl, params, new RequestCallBack<String>() {
                @Override
                public void onSuccess(ResponseInfo<String> responseInfo) {
                    if (lvList == null) return;
                    String result = responseInfo.result;
                    try {
                        JSONObject obj = new JSONObject(result);
                        // The "code" field is checked on a plain JSONObject first; processData
                        // then parses the same text again with Gson.
                        if (obj.getString("code").equals("success")) {
                            if (isFromEnd) {
                                processData(result, true);
                            } else {
                                processData(result, false);
                            }

                        } else {
                            // On a non-success code, the server's own "msg" text is shown and the
                            // list is left unchanged.
                            Toast.makeText(NewSearchActivity.this, obj.getString("msg"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    lvList.onRefreshComplete();
                }
                @Override
                public void onFailure(HttpException e, String s) {
                    if (lvList == null) return;
                    if (isFromEnd) page--;
                    Toast.makeText(NewSearchActivity.this, s, Toast.LENGTH_SHORT).show();
                    lvList.onRefreshComplete();
                }
            });
        } else if (searchType.equals("3")) {
            Log.i("xym", specises + "___" + searchWord + "__" + page + "__" + userId);
            // Share searches use their own request method with the same page and isFromEnd rules.
            getShareData(isFromEnd);
        }
    }

    /**
     * Public, but it follows the same contract as downLoadDataFromServer: the caller sets page,
     * and isFromEnd chooses between appending and replacing.
     */
    public void getShareData(final boolean isFromEnd) {
        RequestParams params = new RequestParams();
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("keyword", searchWord);
        params.addBodyParameter("lat", latitude + "");
        params.addBodyParameter("lng", longitude + "");
        params.addBodyParameter("uid", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, ShareIndex, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (lvList == null) return;
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("code").equals("success")) {
                        // A reply without data would fail on the size checks below, so this relies
                        // on a success reply always carrying a list.
                        List<ShareIndexListBean.DataBean> dataList  = new Gson().fromJson(responseInfo.result, ShareIndexListBean.class).getData();
                        if (isFromEnd) {
                            if (dataList.size() == 0) {
                                Toast.makeText(NewSearchActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                            } else {
                                // Appends into the current list in place, so a later pull-up keeps
                                // growing the same list.
                                shareIndexListBeanDatas.addAll(dataList);
                            }
                        } else {
                            if (dataList.size() == 0) {
                                scrollView.setVisibility(View.VISIBLE);
                                llHouWu.setVisibility(View.VISIBLE);
                                lvList.setVisibility(View.GONE);
                                llBegin.setVisibility(View.GONE);
                                llZhong.setVisibility(View.GONE);
                            } else {
                                // Swaps in the reply's list object instead of copying into the old
                                // one.
                                shareIndexListBeanDatas = dataList;
                                scrollView.setVisibility(View.GONE);
                                lvList.setVisibility(View.VISIBLE);
                                llHouWu.setVisibility(View.GONE);
                                llBegin.setVisibility(View.GONE);
                                llZhong.setVisibility(View.GONE);
                            }
                        }
                        // A new adapter is built on every successful reply because the list
                        // reference may have just been swapped, and an adapter built earlier would
                        // still show the old list.
                        shareSearchAdapter = new ShareSearchAdapter(NewSearchActivity.this, shareIndexListBeanDatas);
                        lvList.setAdapter(shareSearchAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                lvList.onRefreshComplete();
            }
            @Override
            public void onFailure(HttpException e, String s) {
                if (lvList == null) return;
                if (isFromEnd) page--;
                lvList.onRefreshComplete();
            }
        });
    }

    /**
     * 解析数据。
     * @param json
     */
    private void processData(String json,Boolean isFromEnd) {
        // Gets the shop page from the reply text and updates the shared data list in place.
        // isFromEnd has the same meaning as in downLoadDataFromServer.
        try {
            LmShopListBean lmShopListBean = new Gson().fromJson(json, LmShopListBean.class);
            if ("success".equals(lmShopListBean.getCode())) {
                if (isFromEnd) {
                    if (lmShopListBean.getData().size() == 0) {
                        Toast.makeText(NewSearchActivity.this, "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        data.addAll(lmShopListBean.getData());
                        myAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Clear and refill rather than reassign, because myAdapter holds this exact
                    // list.
                    data.clear();
                    data.addAll(lmShopListBean.getData());
                    if (data.size() == 0) {
                        scrollView.setVisibility(View.VISIBLE);
                        llHouWu.setVisibility(View.VISIBLE);
                        lvList.setVisibility(View.GONE);
                        llBegin.setVisibility(View.GONE);
                        llZhong.setVisibility(View.GONE);
                    } else {
                        myAdapter.notifyDataSetChanged();
                        scrollView.setVisibility(View.GONE);
                        lvList.setVisibility(View.VISIBLE);
                        llHouWu.setVisibility(View.GONE);
                        llBegin.setVisibility(View.GONE);
                        llZhong.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
        }
        // Placed after the try, so it also runs when parsing fails and the pull indicator still
        // stops.
        lvList.onRefreshComplete();
    }

    private void setClick() {
        // Suggestion rows map one-to-one onto storeList, petList and shareBeanList, which
        // getZhongData replaces together with their adapters.
        lvShangJia.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewSearchActivity.this, NewEnterStoreActivity2.class);
                intent.putExtra("sid", storeList.get(position).getSDSIID());
                startActivity(intent);
            }
        });
        lvpet.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewSearchActivity.this, ProductDetailActivity.class);
                intent.putExtra("pid", petList.get(position).getPDAuID());
                startActivity(intent);
            }
        });
        lv_share.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(NewSearchActivity.this, ShareDetailActivity.class);
                intent.putExtra("pid", shareBeanList.get(position).getId());
                startActivity(intent);
            }
        });
        // A category tap filters pet searches by class id; for shops and shares it stores the
        // category name in tagWord instead.
        if (searchType.equals("1")) {
            lvPinZhong.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Clearing the keyword lets the species id drive the pet request alone.
                    searchWord = "";
                    specises = classifyList.get(position).getClass_id();
                    page = 1;
                    downLoadDataFromServer(false);
                    // Refresh the keyword grids after the search, in case the server has recorded
                    // it.
                    getHistory();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0); //强制隐藏键盘
                    // setText fires the TextWatcher, which shows the suggestion panel and fetches
                    // suggestions for this name. The results request sent above then switches the
                    // screen to lvList or the empty panel when its reply arrives.
                    etSearch.setText(classifyList.get(position).getCn_name());
                }
            });
        } else {
            lvPinZhong.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    searchWord = "";
                    tagWord = classifyList.get(position).getCn_name();
                    page = 1;
                    downLoadDataFromServer(false);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0); //强制隐藏键盘
                    etSearch.setText(classifyList.get(position).getCn_name());
                }
            });
        }

        gvHistory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A history keyword starts a plain keyword search: page, species and tag are all
                // reset before the request.
                searchWord = historyList.get(position).getKeyword();
                page = 1;
                specises = "";
                tagWord = "";
                etSearch.setText(searchWord);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0); //强制隐藏键盘
                downLoadDataFromServer(false);
                getHistory();
            }
        });
        gvHot1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both hot grids share hotList and one adapter, so they run the same steps.
                searchWord = hotList.get(position).getKeyword();
                page = 1;
                specises = "";
                tagWord = "";
                etSearch.setText(searchWord);
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0); //强制隐藏键盘
                downLoadDataFromServer(false);
                getHistory();
            }
        });
        gvHot2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                searchWord = hotList.get(position).getKeyword();
                page = 1;
                specises = "";
                tagWord = "";
                etSearch.setText(searchWord);
                 InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0); //强制隐藏键盘
                downLoadDataFromServer(false);
                getHistory();
            }
        });
    }


    /**
     * Because the subscription is sticky, the last posted event is delivered during register as
     * well as later ones, so a location chosen earlier still applies. Only the stored coordinates
     * and the label change; no search runs again.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(CityLocationEvent event) {
        cityShi = event.getCityName();
        latitude = event.getLatitude();//纬度
        longitude = event.getLongitude();//经度
        // An empty or missing city name leaves the default label, but the coordinates from the
        // event are still stored.
        if (cityShi != null && !cityShi.equals("")) {
            tvLocation.setText(cityShi);
        } else {
            tvLocation.setText("上海");
        }
    }

    private void setEdit() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts on the keyboard's search action, or on an Enter key event. The event is
                // null for plain editor actions, which is why the null check comes first.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {

                    searchWord = etSearch.getText().toString().trim();//点击搜索的时候编辑框已有数据
                    // A blank field is ignored, but true is still returned, so the key is consumed
                    // either way.
                    if (searchWord != null && !searchWord.equals("")) {
                        lvList.setVisibility(View.VISIBLE);
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0); //强制隐藏键盘
                        page = 1;
                        specises = "";
                        tagWord = "";
                        downLoadDataFromServer(false);
                        getHistory();
                    }
                    return true;
                }
                return false;
            }
        });
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Runs before every change, including setText from a suggestion or history tap, so
                // the results list is hidden at once.
                scrollView.setVisibility(View.VISIBLE);
                llBegin.setVisibility(View.VISIBLE);
                llZhong.setVisibility(View.GONE);
                llHouWu.setVisibility(View.GONE);
                lvList.setVisibility(View.GONE);
            }
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable cs) {
                // Whitespace-only text shows the start panel. Any other change fetches
                // suggestions, one request per change, and replies are applied in the order they
                // arrive.
                if (cs.toString().trim().length() == 0) {
                    scrollView.setVisibility(View.VISIBLE);
                    llBegin.setVisibility(View.VISIBLE);
                    llZhong.setVisibility(View.GONE);
                    llHouWu.setVisibility(View.GONE);
                    lvList.setVisibility(View.GONE);
                } else {
                    scrollView.setVisibility(View.VISIBLE);
                    llBegin.setVisibility(View.GONE);
                    llZhong.setVisibility(View.VISIBLE);
                    llHouWu.setVisibility(View.GONE);
                    lvList.setVisibility(View.GONE);
                    String search = etSearch.getText().toString().trim();
                    getZhongData(search);
                }

            }
        });
    }

    /**
     * Fetches the typed suggestions for the current kind and coordinates. A success reply replaces
     * all four suggestion lists with their adapters, and each section header is shown only when
     * its list is non-empty. A failure is ignored, so the previous suggestions stay on screen.
     */
    private void getZhongData(String search) {
        // Sets the shared httpUtils used by the results requests as well.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("keyword", search);
        params.addBodyParameter("type", searchType);
        params.addBodyParameter("lng", longitude + "");
        params.addBodyParameter("lat", latitude + "");
        httpUtils.send(HttpRequest.HttpMethod.POST, ADVICE, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                if (lvList == null) return;
                String result = responseInfo.result;
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("code").equals("success")) {
                        NewSeachZhongBean newSeachZhongBean = new Gson().fromJson(responseInfo.result, NewSeachZhongBean.class);
                        classifyList = newSeachZhongBean.getData().getClassify();
                        storeList = newSeachZhongBean.getData().getStore();
                        petList = newSeachZhongBean.getData().getPet();
                        shareBeanList = newSeachZhongBean.getData().getShare();
                        if (classifyList.size() > 0) {
                            tv_pinzhong.setVisibility(View.VISIBLE);

                        } else {
                            tv_pinzhong.setVisibility(View.GONE);
                        }
                        if (storeList.size() > 0) {
                            tv_shangjai.setVisibility(View.VISIBLE);
                        } else {
                            tv_shangjai.setVisibility(View.GONE);
                        }
                        if (petList.size() > 0) {
                            tv_pet.setVisibility(View.VISIBLE);
                        } else {
                            tv_pet.setVisibility(View.GONE);
                        }
                        if (shareBeanList.size() > 0) {
                            tv_share.setVisibility(View.VISIBLE);
                        } else {
                            tv_share.setVisibility(View.GONE);
                        }
                        // All four adapters are rebuilt from the new lists, keeping them aligned
                        // with the positions used by the click listeners.
                        classifyAdapter = new NewSeachClassifyAdapter(NewSearchActivity.this, classifyList);
                        lvPinZhong.setAdapter(classifyAdapter);
                        petAdapter = new NewSeachPetAdapter(NewSearchActivity.this, petList);
                        lvpet.setAdapter(petAdapter);
                        storeAdapter = new NewSeachStoreAdapter(NewSearchActivity.this, storeList);
                        lvShangJia.setAdapter(storeAdapter);
                        NewSeachShareAdapter newSeachShareAdapter = new NewSeachShareAdapter(NewSearchActivity.this, shareBeanList);
                        lv_share.setAdapter(newSeachShareAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Loads the user's history and hot keywords for the current kind. A success reply replaces
     * both lists and their adapters, and a failure leaves the grids unchanged.
     */
    private void getHistory() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", userId);
        params.addBodyParameter("type", searchType);
        httpUtils.send(HttpRequest.HttpMethod.POST, HISTORY, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                if (lvList == null) return;
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("code").equals("success")) {
                        NewSearchHistoryHotBean newSearchHistoryHotBean = new Gson().fromJson(responseInfo.result, NewSearchHistoryHotBean.class);
                        historyList = newSearchHistoryHotBean.getData().getHistory();
                        historyAdapter = new NewSearchHistoryAdapter(NewSearchActivity.this, historyList);
                        gvHistory.setAdapter(historyAdapter);
                        hotList = newSearchHistoryHotBean.getData().getHot();
                        hotAdapter = new NewSearchHotAdapter(NewSearchActivity.this, hotList);
                        gvHot1.setAdapter(hotAdapter);
                        // One adapter serves both hot grids, the one in the start panel and the
                        // one in the empty-result panel.
                        gvHot2.setAdapter(hotAdapter);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Receives every click bound by the view binder. The confirm button runs the same steps as the
     * keyboard search action.
     */
    @OnClick({R.id.iv_backSearch, R.id.tv_location, R.id.tv_searchSure, R.id.tv_clearHistory})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_backSearch:
                finish();
                break;
            case R.id.tv_location:
                // Opens the city picker; a location event later updates the label and coordinates.
                startActivity(new Intent(NewSearchActivity.this, DingWeiCityActivity.class));

                break;
            case R.id.tv_searchSure:
                searchWord = etSearch.getText().toString().trim();//点击搜索的时候编辑框已有数据
                // A blank field is ignored, and the shown panel stays as it is.
                if (searchWord != null && !searchWord.equals("")) {
                    lvList.setVisibility(View.VISIBLE);
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(etSearch.getApplicationWindowToken(), 0); //强制隐藏键盘
                    page = 1;
                    specises = "";
                    tagWord = "";
                    downLoadDataFromServer(false);
                    getHistory();
                }
                break;
            case R.id.tv_clearHistory:
                clearHistory();
                break;
        }
    }

    /**
     * Asks the server to clear this user's history for the current kind, and re-fetches with
     * getHistory only when the server reports success, so the grid shows the server's state.
     */
    private void clearHistory() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("uid", userId);
        params.addBodyParameter("type", searchType);
        httpUtils.send(HttpRequest.HttpMethod.POST, CLEARHISTORY, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result", result);
                try {
                    JSONObject obj = new JSONObject(result);
                    if (obj.getString("code").equals("success")) {
                        getHistory();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding sets every bound view field to null, so request callbacks that find lvList
        // null leave the views alone. Unregistering stops further
        // CityLocationEvent delivery to this finished activity.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id that the view binder requires, or binding fails in
        // initView.
        return R.layout.n_search_activity;
    }
}
