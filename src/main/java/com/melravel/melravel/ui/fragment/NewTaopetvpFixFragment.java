/*
 * Shows one tab's paged, pull-to-refresh list of items near a location. The tab's index VPID
 * selects its slot in the per-tab page, kind and price arrays. initView reads the arguments,
 * builds those arrays, wires the list and registers with EventBus. loadData then fetches page 1
 * and adds the header image. Every fetch goes through newDownLoadDataFromServer, which posts the
 * filters and coordinates to one endpoint and either appends to or replaces the adapter's list.
 * Location, login, kind and price events change the request inputs and start a fresh page-1 load.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.bean.MelraVelStoreClass;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.MianTabShowListener;
import com.melravel.melravel.ui.adapter.NewMelraVelListAdapter;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.ui.myevents.MyPricesEvents;
import com.melravel.melravel.ui.myevents.Myevents;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class NewTaopetvpFixFragment extends  BaseFragment {
    @Bind(R.id.lv_melravel_list)
    PullToRefreshListView lvMelravelList;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;
    /**
     * Null until read from preferences; a null value is sent as uid "0".
     */
    private String userId;
    private MianTabShowListener tabShowListener;
    /**
     * Overwritten with each response's data list, so it holds only the last page fetched, not the
     * accumulated list.
     */
    private List<NewMelraVelListBean.DataBean> alllists  = new ArrayList<>();
    public NewMelraVelListBean newMelravelList;
    public LoadingUtil loadingDialog;
    private HttpUtils httpUtils;
    private NewMelraVelListAdapter melraVelAdapter;
    private String NEWTAOPET = "https://api.shop.example/beta//Store/Pet/GetList2";
    private String SHOPVALUE = "";
    private String AREAID = "";
    private String SEARCH = "";
    /**
     * Index of this tab. It selects the slot in pages, kinds and prices, and it filters the kind
     * and price events by their type.
     */
    private int VPID;
    /**
     * Current 1-based page per tab, sized to length in initView; only the VPID slot is changed.
     */
    private int[] pages;
    private int length;
    private MelraVelStoreClass melraVelStoreClass;
    private String[] kinds;
    private String[] prices;
    private String imag;
    double longitude = 121.784729  ; // 默认经度
    private ListView listview;
    double latitude = 31.002312  ;  // 默认纬度
    private UserInfo.User user;
    /**
     * Starts at 0 and holds the first visible row from the last scroll step that moved.
     */
    private int lastVisibleItemPosition;// 标记上次滑动位置
    private boolean scrollFlag = false;// 标记是否滑动
    /**
     * i becomes VPID. initView reads melraVelStoreClass.getData().get(0..length-1), so the data list
     * must hold at least length entries.
     */
    public static NewTaopetvpFixFragment newInstance(MelraVelStoreClass melraVelStoreClass,int i,int length,String imag){
        Bundle args = new Bundle();
        args.putSerializable("melraVelStoreClass",melraVelStoreClass);
        args.putInt("i",i);
        args.putInt("length",length);
        args.putString("imag",imag);
        NewTaopetvpFixFragment newTaopetvpFragment = new NewTaopetvpFixFragment();
        newTaopetvpFragment.setArguments(args);
        return newTaopetvpFragment;
    }
    /**
     * Sticky, so the last posted location is also delivered when this fragment registers. It
     * replaces the default coordinates, restarts at page 1 and reloads with life=false, which
     * replaces the adapter's list.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(CityLocationEvent cityLocationEvent){
        latitude = cityLocationEvent.getLatitude();
        longitude = cityLocationEvent.getLongitude();
        pages[VPID] = 1;
        newDownLoadDataFromServer(false,false);
        Log.e("latitude",""+latitude);
        Log.e("latitude",""+longitude);


    }

    @Subscribe(sticky = true)
    public void onMessageEvent(NewLoginEvent newloginevent){
        // Either marker re-reads userId from preferences; any other value leaves it unchanged.
        if (newloginevent.getLogin().equals("login")){
            userId = SharePreferenceUtils.getString("userId");
        }else if (newloginevent.getLogin().equals("outlogin")){
            userId = SharePreferenceUtils.getString("userId");
        }
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this,view);
        userId = SharePreferenceUtils.getString("userId");
        loadingDialog = new LoadingUtil(getContext());

        // The hosting context must implement MianTabShowListener, or this cast throws
        // ClassCastException.
        tabShowListener = (MianTabShowListener) getContext();
        melraVelStoreClass = (MelraVelStoreClass) getArguments().getSerializable("melraVelStoreClass");
        VPID = getArguments().getInt("i");
        length = getArguments().getInt("length");
        imag= getArguments().getString("imag");
        // The arrays get one slot per tab. Kinds are seeded from each data entry's PCAuID, and
        // prices start empty, so no price filter is sent until a price event arrives.
        pages = new int[length];
        kinds = new String[length];
        prices = new String[length];
        for (int i = 0; i <length; i++) {
            pages[i]=1;
            kinds[i] = melraVelStoreClass.getData().get(i).getPCAuID();
            prices[i] = "";
        }
        lvMelravelList.setReleaseLabel("松开刷新附近的萌宠");
        // BOTH enables pull-down (reload page 1) and pull-up (next page) on the same list.
        lvMelravelList.setMode(PullToRefreshBase.Mode.BOTH);
        lvMelravelList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-down resets to page 1 and replaces the list, then shows the main tab bar.
                pages[VPID] = 1;
                newDownLoadDataFromServer(false,false);
                tabShowListener.showMainTab();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Pull-up requests the next page and appends it. If that request fails, onFailure
                // steps the counter back; for example 3 becomes 4 here and returns to 3.
                pages[VPID]++;
                newDownLoadDataFromServer(true,false);
                tabShowListener.hideMainTab();
            }
        });
        listview = lvMelravelList.getRefreshableView();
        melraVelAdapter = new NewMelraVelListAdapter(getContext());
        lvMelravelList.setAdapter(melraVelAdapter);
        httpUtils = AppAplication.getHttpUtils();
        // Sticky events already posted are delivered while registering, and their handlers call
        // newDownLoadDataFromServer. So httpUtils, the adapter, pages, kinds and loadingDialog
        // must all be set before this line.
        EventBus.getDefault().register(this);

    }
    @Override
    protected void loadData(View view) {
        super.loadData(view);
        SharedPreferences shared = getContext().getSharedPreferences("dingwei", Context.MODE_PRIVATE);
        httpUtils = AppAplication.getHttpUtils();
        // This is the only call that passes first=true, so it is the only one that adds the header
        // image.
        pages[VPID]=1;
        newDownLoadDataFromServer(false,true);
        lvMelravelList.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only a finger-driven scroll counts; a fling or idle state clears the flag, so
                // onScroll then does nothing.
                if(scrollState == SCROLL_STATE_TOUCH_SCROLL){
                    scrollFlag = true;
                }else{
                    scrollFlag = false;
                }
            }
            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
                if (scrollFlag) {// 滑动
                    // Here i is the first visible row. A larger value than last time means the
                    // list moved toward later rows, which hides the tab bar; a smaller value shows
                    // it.
                    if (i > lastVisibleItemPosition) {// 上移
                        Log.d("dc", "上滑");
                        tabShowListener.hideMainTab();
                    }
                    if (i < lastVisibleItemPosition) {// 下移
                        tabShowListener.showMainTab();
                        Log.d("dc", "下滑");
                    }
                    if (i == lastVisibleItemPosition) {// 不动
                        // Returns without updating when the first visible row is unchanged, since
                        // nothing moved.
                        return;
                    }
                    lastVisibleItemPosition = i;
                }
            }
        });
    }


    /**
     * life=true appends the response to the adapter, and life=false replaces its list and toggles
     * the empty image. first=true also adds the header after a successful response. The request
     * always uses the VPID slots for page, kind and price.
     */
    public void newDownLoadDataFromServer(final boolean life,final boolean first){
        loadingDialog.showDialog();
        String areaId = AREAID;
        String kind = kinds[VPID];
        String price = prices[VPID];
        String value = SHOPVALUE;
        String search = SEARCH;
        Log.i("xym",price+"___"+kind+"___"+search);
        RequestParams params = new RequestParams();
        params.addBodyParameter("price",price);
        params.addBodyParameter("species",kind);
        params.addBodyParameter("page",pages[VPID]+"");
        params.addBodyParameter("lng",""+longitude);
        params.addBodyParameter("lat",""+latitude);
        params.addBodyParameter("search",search);
        // A missing user id is sent as "0".
        if (userId!=null){
            params.addBodyParameter("uid",userId);
        }else {
            params.addBodyParameter("uid","0");
        }
        params.addBodyParameter("ios_version","2.4.0");
        httpUtils.send(HttpRequest.HttpMethod.POST, NEWTAOPET,params,
                new RequestCallBack<String>() {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        loadingDialog.dissMiss();
                        // The response can arrive after onDestroyView has unbound the views
                        // (lvMelravelList becomes null) or after the fragment has left its
                        // context. Returning here avoids touching views that no longer exist.
                        if(lvMelravelList == null || getContext() == null){
                            return;
                        }
                        Gson gson = new Gson();
                        newMelravelList = gson.fromJson(responseInfo.result, NewMelraVelListBean.class);
                        Log.e("result",responseInfo.result);
                        alllists = newMelravelList.getData();
                        if(life){
                            // An empty appended page shows the no-more-data toast; addData is
                            // still called, with the empty list.
                            if(newMelravelList.getData().size()==0){
                                ToastMsg.getCorToast(getContext(),"没有更多数据了");
                            }
                            melraVelAdapter.addData(alllists);
                        }else {
                            melraVelAdapter.refreshData(alllists);
                            // An empty replacement hides the list and shows the zanwushuju image
                            // instead; any data brings the list back.
                            if(alllists.size()==0){
                                zanwushuju.setVisibility(View.VISIBLE);
                                lvMelravelList.setVisibility(View.GONE);
                            }else {
                                zanwushuju.setVisibility(View.GONE);
                                lvMelravelList.setVisibility(View.VISIBLE);
                            }
                        }
                        if(first){
                            addHeadView();
                        }
                        // Stops the pull spinner for both pull directions.
                        lvMelravelList.onRefreshComplete();
                    }
                    @Override
                    public void onFailure(HttpException e, String s) {
                        // On failure the spinner and dialog are stopped and a failed append steps
                        // the page counter back. Adapter contents stay as they were.
                        if(life){
                            pages[VPID]--;
                        }
                        loadingDialog.dissMiss();
                        if(lvMelravelList == null){
                            return;
                        }
                        lvMelravelList.onRefreshComplete();
                    }
                });
    }

    /**
     * Each call inflates a new header with Glide loading imag into it and adds it to the list, so
     * every call adds one more header.
     */
    private void addHeadView(){
        View headview = View.inflate(getContext(), R.layout.n_service_top_image, null);
        ImageView imageview = (ImageView) headview.findViewById(R.id.serviceImag);
        Glide.with(getContext()).load(imag).into(imageview);
        listview.addHeaderView(headview);
    }

    @Override
    protected void listener() {
        super.listener();
    }

    @Override
    public int getResId() {
        return R.layout.newtaopetvpfragment;
    }


    @Subscribe(sticky = true)
    public void onMessageEvent(Myevents myevents){
        // Reacts only when the event's type matches this tab. It stores the new kind, restarts at
        // page 1 and replaces the list.
        if(myevents.getType()==VPID){
            kinds[VPID] = myevents.getKind();
            pages[VPID] = 1;
            newDownLoadDataFromServer(false,false);
        }
    }

    @Subscribe(sticky = true)
     public void onMessageEvent1(MyPricesEvents events){
        Log.i("123",events.getPrice()+"价钱----"+events.getType()+"类型"+VPID+"VpId");
        // Same rule as the kind event: only the matching tab takes the new price, resets to page 1
        // and reloads.
        if(events.getType()==VPID){
            prices[VPID] = events.getPrice();
            pages[VPID] = 1;
            Log.i("123",prices[VPID]+"价钱----"+"类型");
            newDownLoadDataFromServer(false,false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields that the pending callbacks check, and unregistering
        // stops further event-driven reloads.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}
