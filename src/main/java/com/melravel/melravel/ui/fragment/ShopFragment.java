/*
 * Shows a paged, pull-to-refresh list of pet shops near a location, with a sort popup and a
 * shop-type popup that filter it. Every load goes through getShopList, which posts page,
 * coordinates, sort and type, then replaces the list for a first page or appends for later pages.
 * page, latitude, longitude, sort and soucse are shared query state: location events, pull
 * gestures and popup picks change them, then reload. tabPosition records which popup is open, so
 * item clicks and header styling act on the right tab. An unread-chat badge follows stored counts
 * and chat events.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.LmShopListBean;
import com.melravel.melravel.citylocation.DingWeiCityActivity;
import com.melravel.melravel.rongyun.ConversationListActivity;
import com.melravel.melravel.ui.activity.NewSearchActivity;
import com.melravel.melravel.ui.adapter.LmShopListAdapter;
import com.melravel.melravel.ui.adapter.MyAdapterMid;
import com.melravel.melravel.ui.myevents.ChatEvent;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.LocationUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.view.SupportPopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopFragment extends BaseFragment {

    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.lv_list)
    PullToRefreshListView lvList;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;
    @Bind(R.id.tv_chatNum)
    TextView tv_chatNum;
    @Bind(R.id.sort_rb)
    TextView sort_rb;
    @Bind(R.id.sort_img)
    ImageView sort_img;
    @Bind(R.id.source_rb)
    TextView source_rb;
    @Bind(R.id.source_img)
    ImageView source_img;
    @Bind(R.id.ll_pet_menu)
    LinearLayout ll_pet_menu;

    /**
     * This is the 1-based page sent to the server. Pull-down and every filter change reset it to
     * 1, pull-up increments it before the request, and the failure paths decrement it back.
     */
    private int page = 1;
    /**
     * After a first-page load, this is the same list instance held by shopListAdapter. Later pages
     * are appended to it in place, so notifyDataSetChanged shows them.
     */
    private List<LmShopListBean.DataBean> shopList;
    private LmShopListAdapter shopListAdapter;

    /**
     * These default coordinates are sent with requests until a CityLocationEvent supplies new
     * ones.
     */
    private double latitude = 31.002312;
    private double longitude = 121.784729;
    private String cityShi = "上海";
    private LmShopListBean shopListBean;
    private String shopListUrl = "https://api.store.example/beta//shop/pet_list";
    private HttpUtils httpUtils;
    /**
     * Used only to post the delayed popup dismissals.
     */
    private Handler handler = new Handler();
    /**
     * 1 means the sort tab and 2 the shop-type tab. setImg and setTexta switch on it, and any
     * other value leaves the headers untouched.
     */
    private int tabPosition;// 跟踪点击tab的下标
    //popupwindow显示宽高
    private int screenHeight ;
    private int screenWidth ;
    // 声明poupWindow
    private SupportPopupWindow popMid;
    /**
     * Both popups, popMid above and this one, are built on the first click of their tab and reused
     * after that.
     */
    private SupportPopupWindow popRight;

    /**
     * Sent as shop_type. It is empty until a type is picked, after which initPopRight sets it to
     * "0", "1" or "2" from the label.
     */
    private String soucse = "";
    /**
     * Sent as order_type. It is taken from sortsValue at the index of the picked sort label.
     */
    private String sort = "";
    /**
     * sortsKey holds the labels shown in the sort popup, and sortsValue holds the server values at
     * the same indexes, so both must keep the same length and order.
     */
    private List<String> sortsKey = new ArrayList<>();
    private List<String> sortsValue = new ArrayList<>();
    /**
     * Shop-type labels. initPopRight maps each one to its request code by exact text.
     */
    private List<String> types = new ArrayList<>();
    /**
     * The arguments bundle is empty. The fragment's query state comes from events and clicks.
     */
    public static ShopFragment newInstance() {
        Bundle args = new Bundle();
        ShopFragment fragment = new ShopFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Views must be bound before registering on the bus, because the sticky location handler
        // writes to tvAddress and lvList.
        ButterKnife.bind(this, view);
        // Registering delivers any sticky CityLocationEvent at once, and its handler calls
        // getShopList. In that case the getShopList(true) below sends a second first-page request.
        EventBus.getDefault().register(this);
        // BOTH enables pull-down to refresh and pull-up to load the next page.
        lvList.setMode(PullToRefreshBase.Mode.BOTH);
        // Fills the popup label lists. Calling it a second time would append duplicate entries.
        loadSortData();
        // The screen size must be read before any popup is built, since both popups use it as
        // their width and height.
        initScreenWidth();
        getShopList(true);
        lvList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                getShopList(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is incremented before loading, and getShopList steps it back on failure.
                // For example, 3 becomes 4 and a failed request returns it to 3, so the next pull
                // asks for page 4 again.
                page++;
                getShopList(false);
            }
        });
        // 初始化消息个数
        int messageNum = SharePreferenceUtils.getIntTwo(SharePerferenceKey.MESSAGE);
        // The badge starts from the stored count and then follows ChatEvent updates.
        setChatNoReadNum(messageNum);

    }

    @Override
    protected void loadData(View view) {
        super.loadData(view);
        // Shows the current city name, which stays the default until a location event arrives.
        tvAddress.setText(cityShi);
    }

    // 接受定位事件
    @Subscribe(sticky = true)
    public void onMessageEvent(CityLocationEvent loca) {
        // Sticky means the latest posted event is replayed on registration, and with no thread
        // mode it runs on the posting thread. Coordinates are taken from the event even when the
        // city name is null or empty; only the label falls back to the default city.
        cityShi = loca.getCityName();
        latitude = loca.getLatitude();
        longitude = loca.getLongitude();
        if (cityShi != null && !cityShi.equals("")) {
            tvAddress.setText(cityShi);
        } else {
            tvAddress.setText("上海");
        }
        Log.i("latitude", latitude + "");
        Log.i("latitude", longitude + "");
        // A new location restarts paging from page 1 with a fresh list.
        page = 1;
        getShopList(true);

    }

    @OnClick({R.id.ll_search, R.id.rl_dingwen, R.id.rl_message,R.id.sort_ll, R.id.source_ll})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                // The search screen receives the current coordinates and searchType "2".
                Intent mIntent = new Intent(getContext(), NewSearchActivity.class);
                mIntent.putExtra("latitude", latitude);
                mIntent.putExtra("longitude", longitude);
                mIntent.putExtra("searchType", "2");
                startActivity(mIntent);
                break;
            case R.id.rl_dingwen:
                Intent in = new Intent(getContext(), DingWeiCityActivity.class);
                startActivity(in);
                break;
            case R.id.rl_message:
                // A stored userId counts as logged in. Without one, the login screen opens instead
                // of the conversation list.
                if (SharePreferenceUtils.getString("userId") != null) {
                    startActivity(new Intent(getContext(), ConversationListActivity.class));
                } else {
                    Intent mIntent1 = new Intent(getContext(), MyLoginActivity.class);
                    startActivity(mIntent1);
                }
                break;
            case R.id.sort_ll:
                // tabPosition is set before the popup opens, so setTexta later writes the picked
                // label into the sort header.
                tabPosition = 1;
                setImg(tabPosition);
                if (sortsKey != null) {
                    // On first use this builds the popup. On later clicks it dismisses the
                    // existing one, which runs the dismiss listener and resets the header styling,
                    // and showAsDropDown then reopens it under the menu bar.
                    getPopMid(sortsKey);
                    popMid.showAsDropDown(ll_pet_menu);
                }
                break;
            case R.id.source_ll:
                tabPosition = 2;
                setImg(tabPosition);
                // This follows the same flow as the sort tab, using the shop-type popup and the
                // types list.
                getPopRight(types);
                popRight.showAsDropDown(ll_pet_menu);
                break;

        }

    }

    /**
     * 网络请求得到宠物店列表
     */
    private void getShopList(final boolean isFirst) {
        // 显示加载动画
        final LoadingUtil loadingDialog = new LoadingUtil(getContext());
        // A new loading dialog is created for each request, and each callback path dismisses it.
        loadingDialog.showDialog();
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // All values go as form body fields. An empty sort or soucse is still sent, as an empty
        // string.
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("lng", "" + longitude);
        params.addBodyParameter("lat", "" + latitude);
        params.addBodyParameter("order_type",sort);
        params.addBodyParameter("shop_type",soucse);
        Log.i("xym", page + "___" + latitude + "___" + longitude+"___"+sort+"___"+soucse);

        httpUtils.send(HttpRequest.HttpMethod.POST, shopListUrl, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.i("xym", result);
                // The dialog closes before parsing, so it disappears even when parsing fails.
                loadingDialog.dissMiss();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // Success means the code field equals "success"; any other value shows the
                    // server's msg text. A missing code or msg field throws JSONException and
                    // lands in the catch below.
                    if (jsonObject.getString("code").equals("success")) {
                        // 使用gson解析json串
                        Gson gson = new Gson();
                        // The same text is parsed a second time, by Gson, into the typed bean.
                        shopListBean = gson.fromJson(responseInfo.result, LmShopListBean.class);
                        // A first page replaces the list and creates a new adapter. An empty
                        // result hides the list and shows the zanwushuju placeholder instead.
                        if (isFirst) {
                            if (shopListBean.getData().size() > 0) {
                                lvList.setVisibility(View.VISIBLE);
                                zanwushuju.setVisibility(View.GONE);
                                shopList = shopListBean.getData();
                                shopListAdapter = new LmShopListAdapter(getContext(), shopList);
                                lvList.setAdapter(shopListAdapter);
                            } else {
                                lvList.setVisibility(View.GONE);
                                zanwushuju.setVisibility(View.VISIBLE);
                            }
                        } else {
                            // Later pages are appended into shopList in place. An empty page only
                            // shows a no-more-data toast, and page keeps its incremented value.
                            if (shopListBean.getData().size() > 0) {
                                shopList.addAll(shopListBean.getData());
                                shopListAdapter.notifyDataSetChanged();
                            } else {
                                Toast.makeText(getContext(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                            }

                        }
                    } else {
                        Toast.makeText(getContext(), jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                        // Only pull-up requests incremented page, so only they are rolled back.
                        if (!isFirst) page--;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Toast.makeText(getContext(), "数据异常", Toast.LENGTH_SHORT).show();
                    if (!isFirst) page--;
                }
                // Stops the pull-to-refresh indicator on the success, error-code and parse-failure
                // paths alike.
                lvList.onRefreshComplete();
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // s is the failure message from the HTTP library, shown as it is.
                Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                if (!isFirst) page--;
                lvList.onRefreshComplete();
                loadingDialog.dissMiss();
            }
        });
    }

    // 接受聊天列表事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEventMainThread(ChatEvent event) {
        // The event's getDay value is used as the unread count.
        int chatNum = event.getDay();
        setChatNoReadNum(chatNum);

    }

    private void setChatNoReadNum(int day) {
        // For example, 5 shows "5", 98 shows "98", 99 or more shows "99+", and 0 or a negative
        // count hides the badge.
        if (day > 0) {
            tv_chatNum.setVisibility(View.VISIBLE);
            if (day < 99) {
                tv_chatNum.setText(day + "");
            } else {
                tv_chatNum.setText("99+");
            }
        } else {
            tv_chatNum.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This ends the registration made in initView, so the bus stops calling handlers that
        // touch the cleared view fields.
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The page name must match the one in onPause so the analytics start and end calls pair
        // up.
        MobclickAgent.onPageStart("淘宠");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("淘宠");
    }

    /**
     * 创建菜单：筛选popupwindow
     */
    private void getPopMid(List<String> list) {
        // Once built, the popup is never rebuilt. Later calls just dismiss it and return, so the
        // list argument matters only on the first call.
        if (popMid != null) {
            popMid.dismiss();
            return;
        } else {
            initPopMid(list);
        }
    }

    /**
     * 创建popupwindow
     */
    private void getPopRight(List<String> list) {
        // Same build-once pattern as getPopMid, for the shop-type popup.
        if (popRight != null) {
            popRight.dismiss();
            return;
        } else {
            initPopRight(list);
        }
    }

    /**
     * 创建右侧供应商popupwindow
     */
    protected void initPopRight(final List<String> list) {
        // 获取自定义布局文件的视图
        View masterPopView = getActivity().getLayoutInflater().inflate(
                R.layout.select_choice_price, null, false);
        // The content view takes focus so that its key listener receives the back key.
        masterPopView.setFocusable(true);
        masterPopView.setFocusableInTouchMode(true);

        // 创建PopupWindow实例,宽高为屏幕宽高
        popRight = new SupportPopupWindow(masterPopView, screenWidth, screenHeight, true);
        popRight.setFocusable(true);
        // Every dismissal, whether by back key, touch or item click, resets both headers to gray
        // with down arrows.
        popRight.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setCleanCheckedStaut();
            }
        });
        masterPopView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Back dismisses the popup and consumes the key. Other keys pass through
                // unhandled.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 拦截返回事件
                    popRight.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        masterPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch handled by the root view dismisses the popup. Returning false leaves the
                // event unconsumed.
                if (popRight != null && popRight.isShowing()) {
                    popRight.dismiss();
                }
                return false;
            }
        });
        // Both popups inflate the same layout, each with its own MyAdapterMid over the list it was
        // given.
        ListView lv_menu = (ListView) masterPopView.findViewById(R.id.lv_menu);
        final MyAdapterMid myAdapterMid = new MyAdapterMid(getContext(), list);
        lv_menu.setAdapter(myAdapterMid);
        // item点击事件
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The highlight and header text are updated from the clicked index before the
                // request is made.
                myAdapterMid.setSelectItem(position);
                setTexta(position, list);
                myAdapterMid.notifyDataSetChanged();

                // Labels map to codes as "不限" to "0", "个人" to "1" and "商家" to "2". Any other label
                // would be sent as its own text.
                soucse = list.get(position);
                if(soucse.equals("不限")){
                    soucse = "0";
                }else if(soucse.equals("商家")){
                    soucse = "2";
                }else if(soucse.equals("个人")){
                    soucse = "1";
                }
                // A filter change restarts at page 1 and replaces the list.
                page = 1;
                getShopList(true);
                // 延迟关闭
                handler.postDelayed(new Runnable() {
                    // Dismissal runs 100 ms later on handler, after the request has been started.
                    // It triggers the dismiss listener's header reset.
                    @Override
                    public void run() {
                        popRight.dismiss();

                    }
                }, 100L);
            }
        });

    }

    /**
     * 创建左侧排序popupwindow
     */
    protected void initPopMid(final List<String> list) {
        // 获取自定义布局文件的视图
        View masterPopView = getActivity().getLayoutInflater().inflate(
                R.layout.select_choice_price, null, false);
        masterPopView.setFocusable(true);
        masterPopView.setFocusableInTouchMode(true);

        // 创建PopupWindow实例,宽高为屏幕宽高
        popMid = new SupportPopupWindow(masterPopView, screenWidth, screenHeight, true);

        popMid.setFocusable(true);

        popMid.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 消除pop菜单点击后的字体效果
                setCleanCheckedStaut();
            }
        });
        masterPopView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // 拦截返回事件
                    popMid.dismiss();
                    return true;
                } else {
                    return false;
                }
            }
        });
        masterPopView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popMid != null && popMid.isShowing()) {
                    popMid.dismiss();
                }
                return false;
            }
        });
        ListView lv_menu = (ListView) masterPopView.findViewById(R.id.lv_menu);
        final MyAdapterMid myAdapterMid = new MyAdapterMid(getContext(), list);
        lv_menu.setAdapter(myAdapterMid);
        // item点击事件
        lv_menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                myAdapterMid.setSelectItem(position);
                setTexta(position, list);
                myAdapterMid.notifyDataSetChanged();

               // The value comes from sortsValue at the same index as the clicked label; for
               // example, index 1 "好评优先" gives "comment".
               sort  = sortsValue.get(position);
               // For the value "near", coordinates are refreshed from LocationUtil as a "lng,lat"
               // string. The first part becomes longitude and the second latitude, and a string
               // without a comma leaves both unchanged.
               if(sort.equals("near")){
                   String[] str;
                   String lngAndLat = LocationUtil.getLngAndLat(getContext());
                   if(lngAndLat.contains(",")){
                       str = lngAndLat.split(",");
                       longitude = Double.parseDouble(str[0]);
                       latitude = Double.parseDouble(str[1]);
                   }
               }
                page = 1;
                getShopList(true);
                // 延迟关闭
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Same delayed close as the shop-type popup.
                        popMid.dismiss();

                    }
                }, 100L);
            }
        });

    }

    // 点击item之后，设置标题为相应字段
    private void setTexta(int position, List<String> list) {
        // tabPosition decides which header shows the chosen label. It was set when the tab was
        // clicked.
        switch (tabPosition) {
            case 1:
                sort_rb.setText(list.get(position));
                break;
            case 2:
                source_rb.setText(list.get(position));
                break;
            default:
                break;
        }
    }

    // 恢复点击之前的文字颜色
    private void setCleanCheckedStaut() {
        // Called from both popups' dismiss listeners, so both headers go back to gray with down
        // arrows whichever popup closed.
        sort_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
        source_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
        sort_img.setImageResource(R.mipmap.down_img);
        source_img.setImageResource(R.mipmap.down_img);
    }
    private void loadSortData() {
        // Indexes must line up with sortsValue: index 0 sends an empty order_type, 1 sends
        // "comment" and 2 sends "distance".
        sortsKey.add("智能筛选");
        sortsKey.add("好评优先");
        sortsKey.add("离我最近");
        sortsValue.add("");
        sortsValue.add("comment");
        sortsValue.add("distance");
        types.add("不限");
        types.add("商家");
        types.add("个人");
    }
    private void initScreenWidth() {
        new DisplayMetrics();
        //获取屏幕分辨率
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    private void setImg(int position) {
        // Highlights the opened tab with the accent color and an up arrow and sets the other tab
        // to gray with a down arrow. setCleanCheckedStaut undoes both.
        switch (position) {
            case 1:
                sort_rb.setTextColor(getActivity().getResources().getColor(R.color.new_master_huo));
                source_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
                sort_img.setImageResource(R.mipmap.up_img);
                source_img.setImageResource(R.mipmap.down_img);
                break;
            case 2:
                sort_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
                source_rb.setTextColor(getActivity().getResources().getColor(R.color.new_master_huo));
                sort_img.setImageResource(R.mipmap.down_img);
                source_img.setImageResource(R.mipmap.up_img);
                break;
            default:
                break;
        }
    }
}
