/*
 * Shows a paged, filterable pet list and rebuilds it whenever a filter, the device location or the
 * chosen city changes. initView binds views, registers for events, starts periodic location fixes,
 * fetches top-level classes and fills the sort options, then wires pull-down (reload page 1) and
 * pull-up (next page) to loadPetList. Three full-screen drop-down popups under the filter bar set
 * the shared fields classid, sort and soucse, and each pick resets page to 1 and reloads.
 * loadPetList posts those fields plus the coordinates and userId, then replaces or appends adapter
 * rows and closes the loading dialog. onDestroyView undoes the event registration and stops the
 * location client.
 */
package com.melravel.melravel.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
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
import com.melravel.melravel.bean.NewHuoClassifyBean;
import com.melravel.melravel.bean.NewHuoClassifyTypeSonBean;
import com.melravel.melravel.bean.NewMelraVelListBean;
import com.melravel.melravel.citylocation.DingWeiCityActivity;
import com.melravel.melravel.rongyun.ConversationListActivity;
import com.melravel.melravel.ui.activity.NewSearchActivity;
import com.melravel.melravel.ui.adapter.MyAdapterLeft;
import com.melravel.melravel.ui.adapter.MyAdapterMid;
import com.melravel.melravel.ui.adapter.NewHuoSubClassifyAdapter2;
import com.melravel.melravel.ui.adapter.PetListAdapter;
import com.melravel.melravel.ui.myevents.ChatEvent;
import com.melravel.melravel.ui.myevents.CityLocationEvent;
import com.melravel.melravel.ui.myevents.NewLoginEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.util.LoadingUtil;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.ToastMsg;
import com.melravel.melravel.view.SupportPopupWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class PetFragment extends BaseFragment implements View.OnClickListener, PopupWindow.OnDismissListener, AMapLocationListener {


    /**
     * Endpoint URLs for the top-level class list, the children of one class, and the pet list that
     * loadPetList posts to.
     */
    private String HUOCJASSIFY = "https://api.shop.example/beta//Shops/petClassifyList";
    private String SONCLASSIFY = "https://api.shop.example/beta//Shops/petSubClassify";
    private String NEWTAOPET = "https://api.shop.example/beta//Store/Pet/GetList2";
    private String SCREENINGGETMONEYLIST = "https://api.shop.example/beta//Screening/GetMoneyList";

    /**
     * Default coordinates sent with every list request until a fix in onLocationChanged or a
     * CityLocationEvent overwrites them.
     */
    double    longitude=121.43207600911458;
    double    latitude=31.169898817274305;;
    /**
     * setTexta reads this to pick which header label receives a popup choice, so onClick sets it
     * before the popup is shown.
     */
    private int tabPosition;// 0代表全部，1代表排序，2代表来源
    private Handler handler = new Handler();
    /**
     * Source filter sent as the type parameter: empty until the source popup maps a pick to "0",
     * "1" or "2".
     */
    private String soucse = "";
    /**
     * Sort key sent as order; it starts at "near", the value paired with the first sort label.
     */
    private String sort ="near";
    /**
     * Parallel lists filled by loadSortData: the label at index i of sortsKey is shown and the
     * value at the same index of sortsValue is sent, e.g. position 2 shows 活跃度 and sends activity.
     */
    private List<String> sortsKey = new ArrayList<>();
    private List<String> sortsValue = new ArrayList<>();

    /**
     * Attaches an empty arguments bundle, so all filter state starts from the field defaults.
     */
    public static PetFragment newInstance() {
        Bundle args = new Bundle();
        PetFragment fragment = new PetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getResId() {
        return R.layout.fragment_pet;
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        // Registering delivers any sticky CityLocationEvent or NewLoginEvent right away, so the
        // views must already be bound by the line above. The network response that event triggers
        // arrives later, after loadingDialog and melraVelAdapter are created below.
        EventBus.getDefault().register(this);
        // Order matters: loadSortData creates and shows the loading dialog that list responses
        // later dismiss, and initScreenWidth must run before any popup is built because each popup
        // takes its size from screenWidth and screenHeight.
        getCity();
        getClassify();
        loadSortData();
        initScreenWidth();
        // Labels for the source popup; initPopRight maps them in this order to the type codes "0",
        // "2" and "1".
        types = new ArrayList<>();
        types.add("不限");
        types.add("商家");
        types.add("个人");
        // BOTH enables the pull-down and pull-up gestures, which feed the two callbacks below.
        lvMelravelList.setMode(PullToRefreshBase.Mode.BOTH);
        lvMelravelList.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                page = 1;
                loadPetList(false);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // page is advanced before the request; if it fails, onFailure steps it back, so a
                // failed request for page 3 leaves page at 2 and the next pull asks for 3 again.
                page++;
                loadPetList(true);
            }
        });
        melraVelAdapter = new PetListAdapter(getContext());
        lvMelravelList.setAdapter(melraVelAdapter);


        // Shows the unread count stored in preferences until a ChatEvent brings a newer one.
        setChatNoReadNum(SharePreferenceUtils.getIntTwo(SharePerferenceKey.MESSAGE));
    }

    /**
     * 获取网络分类
     */
    private void getClassify() {
        // Fetches top-level classes. On a response whose code is "success" it refills classlist
        // with a synthetic 全部 entry first; any other code, a JSON error or a network failure
        // leaves classlist as it was.
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        httpUtils.send(HttpRequest.HttpMethod.POST, HUOCJASSIFY, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jo = new JSONObject(result);
                    String code = jo.getString("code");
                    if(code.equals("success")){
                        NewHuoClassifyBean beans = new Gson().fromJson(responseInfo.result, NewHuoClassifyBean.class);
                        // classlist is cleared and refilled rather than reassigned, so it stays
                        // the same list object that initPopLeft hands to MyAdapterLeft.
                        classlist.clear();
                        NewHuoClassifyBean.DataBean dataBean = new NewHuoClassifyBean.DataBean();
                        dataBean.setCn_name("全部");
                        dataBean.setFlag("");
                        // The class_id of this entry is the marker string itself; the left menu
                        // click compares against it to clear the class filter instead of fetching
                        // children.
                        dataBean.setClass_id("全部");
                        classlist.add(dataBean);
                        classlist.addAll(beans.getData());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }
    /**
     * Children of the class fetched last; the child click listener indexes this field at tap time,
     * so a tap reads whichever list the latest successful response stored.
     */
    List<NewHuoClassifyTypeSonBean.DataBean.SubClassifyBean> subClassifyBeanList;

    /**
     * Loads the children of classId into lv_subject, which exists only after initPopLeft has run;
     * that holds because this is called only from the left menu's item click.
     */
    private void getChildClassify(String classId) {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("class_id", classId);
        params.addBodyParameter("obj", "1");

        httpUtils.send(HttpRequest.HttpMethod.POST, SONCLASSIFY, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                try {
                    JSONObject jo = new JSONObject(result);
                    String code = jo.getString("code");
                    if(code.equals("success")){
                        NewHuoClassifyTypeSonBean beans = new Gson().fromJson(responseInfo.result, NewHuoClassifyTypeSonBean.class);
                        subClassifyBeanList = beans.getData().getSubClassify();
                        if(subClassifyBeanList!=null&&subClassifyBeanList.size()!=0){
                            NewHuoClassifyTypeSonBean.DataBean.SubClassifyBean subClassifyBean = new NewHuoClassifyTypeSonBean.DataBean.SubClassifyBean();
                            subClassifyBean.setCn_name("全部");
                            subClassifyBean.setFlag("");
                            // The prepended 全部 row carries the parent's id (fa_id of the first
                            // child), so choosing it filters by the whole parent class; get(0) is
                            // reached only when the list is non-empty.
                            subClassifyBean.setClass_id(subClassifyBeanList.get(0).getFa_id());
                            // Inserting at index 0 shifts every child down by one, which matches
                            // the positions the click listener receives from the adapter.
                            subClassifyBeanList.add(0,subClassifyBean);
                            adapterleftson = new NewHuoSubClassifyAdapter2(getActivity(),subClassifyBeanList);
                            lv_subject.setAdapter(adapterleftson);
                        }else {
                            // No children: the previous class's rows go too, as a tap on one
                            // would read this list.
                            lv_subject.setAdapter(null);
                        }
                        // This runs for an empty list too and reattaches the listener, but with
                        // the adapter removed there are no rows to tap.
                        if(subClassifyBeanList!=null){

                            lv_subject.setVisibility(View.VISIBLE);
                            lv_subject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    all_rb.setText(subClassifyBeanList.get(position).getCn_name());
                                    adapterleftson.setSelectItem(position);
                                    popLeft.dismiss();
                                    // Picking a child replaces classid, resets to page 1 and
                                    // reloads, so the list is replaced rather than appended.
                                    classid = subClassifyBeanList.get(position).getClass_id();
                                    page = 1;
                                    loadPetList(false);
                                }
                            });
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(HttpException error, String msg) {
            }
        });
    }

    private List<String> types;
    private int screenWidth, screenHeight;

    /**
     * Full display size in pixels; each popup is created with these values as its width and
     * height.
     */
    private void initScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        dm = getResources().getDisplayMetrics();
        screenHeight = dm.heightPixels;
        screenWidth = dm.widthPixels;
    }

    /**
     * The annotation lists the same six IDs that the binder wires; the switch splits them into
     * navigation targets and the three filter tabs.
     */
    @OnClick({R.id.all_ll, R.id.sort_ll, R.id.source_ll,R.id.rl_dingwen,R.id.ll_search,R.id.rl_message})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search://进入搜索界面
                Intent intent = new Intent(getContext(), NewSearchActivity.class);
                // Passes the current coordinates: the latest fix or city event, or the defaults if
                // neither has arrived.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("searchType","1");
                startActivity(intent);
                break;
            case R.id.rl_dingwen://进入城市
                startActivity(new Intent(getContext(),DingWeiCityActivity.class));
                break;
            case R.id.rl_message://消息
                // Read from preferences at tap time rather than relying on the value the
                // NewLoginEvent handler stored; a null id opens the login screen instead of the
                // conversation list.
                userId = SharePreferenceUtils.getString("userId");
                if(userId!=null){
                    startActivity(new Intent(getContext(), ConversationListActivity.class));
                }else{
                    startActivity(new Intent(getContext(), MyLoginActivity.class));
                }

                break;

            case R.id.all_ll:
                // Each filter tab sets tabPosition first, highlights its header, then creates or
                // reuses its popup and shows it under ll_pet_menu.
                tabPosition = 0;
                setImg(tabPosition);
                getPopLeft();
                popLeft.showAsDropDown(ll_pet_menu);
                break;
            case R.id.sort_ll:
                tabPosition = 1;
                setImg(tabPosition);
                if (sortsKey != null) {
                    getPopMid(sortsKey);
                    popMid.showAsDropDown(ll_pet_menu);
                }
                break;
            case R.id.source_ll:
                tabPosition = 2;
                setImg(tabPosition);
                getPopRight(types);
                popRight.showAsDropDown(ll_pet_menu);
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the given tab's header (accent colour, up arrow) and resets the other two to grey
     * with down arrows; a value other than 0, 1 or 2 changes nothing.
     */
    private void setImg(int tabPosition) {
        switch (tabPosition) {
            case 0:
                all_rb.setTextColor(getActivity().getResources().getColor(R.color.new_master_huo));
                sort_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
                source_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
                all_img.setImageResource(R.mipmap.up_img);
                sort_img.setImageResource(R.mipmap.down_img);
                source_img.setImageResource(R.mipmap.down_img);
                break;
            case 1:
                all_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
                sort_rb.setTextColor(getActivity().getResources().getColor(R.color.new_master_huo));
                source_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
                all_img.setImageResource(R.mipmap.down_img);
                sort_img.setImageResource(R.mipmap.up_img);
                source_img.setImageResource(R.mipmap.down_img);
                break;
            case 2:
                all_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
                sort_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
                source_rb.setTextColor(getActivity().getResources().getColor(R.color.new_master_huo));
                all_img.setImageResource(R.mipmap.down_img);
                sort_img.setImageResource(R.mipmap.down_img);
                source_img.setImageResource(R.mipmap.up_img);

                break;
        }
    }

    /**
     * Returns all three headers to grey with down arrows; each popup's dismiss listener calls
     * this.
     */
    private void setCleanCheckedStaut(int tabPosition) {
        all_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
        sort_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
        source_rb.setTextColor(getActivity().getResources().getColor(R.color.ser_gray));
        all_img.setImageResource(R.mipmap.down_img);
        sort_img.setImageResource(R.mipmap.down_img);
        source_img.setImageResource(R.mipmap.down_img);


    }


    /**
     * The first call builds the popup. Later calls dismiss the existing one and return, and the
     * caller then shows that same instance again, so the left menu adapter is created only once.
     */
    private void getPopLeft() {
        if (popLeft != null) {
            popLeft.dismiss();
            return;
        } else {
            initPopLeft();

        }
    }

    /**
     * Same create-once pattern as getPopLeft; later calls leave the popup with the list it was
     * built from.
     */
    private void getPopMid(List<String> sortsKey) {
        if (popMid != null) {
            popMid.dismiss();
            return;
        } else {
            initPopMid(sortsKey);

        }
    }

    private void getPopRight(List<String> types) {
        if (popRight != null) {
            popRight.dismiss();
            return;
        } else {
            initPopRight(types);

        }
    }

    /**
     * Left popup; lv_subject below is null until initPopLeft runs.
     */
    private SupportPopupWindow popLeft;
    private ListView lv_subject;

    private List<NewHuoClassifyBean.DataBean> classlist = new ArrayList<>();

    private MyAdapterLeft adapterleft;
    private NewHuoSubClassifyAdapter2 adapterleftson;

    /**
     * Builds the two-level class picker: the left list shows classlist, and a pick either clears
     * the class filter or fetches that class's children into lv_subject.
     */
    protected void initPopLeft() {
        View view = getActivity().getLayoutInflater().inflate(R.layout.select_choice_zl, null, false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        // Sized to the full screen and focusable, so key events reach the content view's key
        // listener.
        popLeft = new SupportPopupWindow(view, screenWidth, screenHeight, true);
        popLeft.setFocusable(true);

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Back dismisses the popup and consumes the key; other keys pass on.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popLeft.dismiss();
                    return true;
                }
                return false;
            }
        });

        // Every dismissal, whether by back key, touch or a pick, resets the header highlight.
        popLeft.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                setCleanCheckedStaut(tabPosition);
            }
        });
        // A touch that reaches the root view closes the popup; returning false leaves the event
        // unconsumed.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popLeft != null && popLeft.isShowing()) {
                    popLeft.dismiss();
                }
                return false;
            }
        });
        // menu类别
        ListView menuList = (ListView) view.findViewById(R.id.lv_menu);
        // 详细选项
        lv_subject = (ListView) view.findViewById(R.id.lv_subject);
        adapterleft = new MyAdapterLeft(getActivity(), classlist);
        menuList.setAdapter(adapterleft);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapterleft.setSelectItem(position);
                adapterleft.notifyDataSetChanged();
                // The 全部 entry is recognised by the class_id marker set in getClassify. It empties
                // the child list, sets classid to empty (no class filter), closes the popup and
                // reloads from page 1.
                if(classlist.get(position).getClass_id().equals("全部")){
                    if(subClassifyBeanList!=null) {
                        subClassifyBeanList.clear();
                        adapterleft.notifyDataSetChanged();
                    }
                    all_rb.setText(classlist.get(position).getCn_name());
                    classid = "";
                    page = 1;
                    popLeft.dismiss();
                    loadPetList(false);

                }else {
                    // Any other class only loads its children; the list reloads once a child row
                    // is chosen.
                    getChildClassify(classlist.get(position).getClass_id());
                }

            }
        });
    }

/**
 * Delivered on the main thread because the handler updates tv_chatNum.
 */
@Subscribe(threadMode = ThreadMode.MAIN)
public void onMessageEventMainThread(ChatEvent event){
    setChatNoReadNum(event.getDay());
}
    /**
     * Shows the badge only for a positive count: 5 shows "5", 98 shows "98", 99 and above show
     * "99+", and 0 or less hides it.
     */
    private void setChatNoReadNum(int day) {
        if(day>0){
            tv_chatNum.setVisibility(View.VISIBLE);
            if(day<99){
                tv_chatNum.setText(day+"");
            }else{
                tv_chatNum.setText("99+");
            }
        }else{
            tv_chatNum.setVisibility(View.GONE);
        }

    }


    private SupportPopupWindow popMid;


    @Override
    public void onDismiss() {

    }

    /**
     * Writes the chosen label into the header selected by tabPosition, not by whichever popup
     * called, so tabPosition must still match the open popup.
     */
    private void setTexta(int position, List<String> strings) {
        switch (tabPosition) {

            case 0:
                all_rb.setText(strings.get(position));
                break;
            case 1:
                sort_rb.setText(strings.get(position));
                break;
            case 2:
                source_rb.setText(strings.get(position));
                break;
        }
    }

    private SupportPopupWindow popRight;


    /**
     * Builds the source picker from the three labels; a pick maps the label to a type code, resets
     * to page 1 and reloads.
     */
    protected void initPopRight(final List<String> strings) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.select_choice_price, null, false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        popRight = new SupportPopupWindow(view, screenWidth, screenHeight, true);
        popRight.setFocusable(true);
        popRight.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                setCleanCheckedStaut(tabPosition);
            }
        });
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popRight.dismiss();
                    return true;
                }
                return false;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popRight != null && popRight.isShowing()) {
                    popRight.dismiss();
                }
                return false;
            }
        });

        // menu类别
        ListView menuList = (ListView) view.findViewById(R.id.lv_menu);
        final MyAdapterMid priceAdapter = new MyAdapterMid(getContext(), strings);
        menuList.setAdapter(priceAdapter);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                priceAdapter.setSelectItem(position);

                setTexta(position, strings);

                priceAdapter.notifyDataSetChanged();
                // Label to code: 不限 → "0", 商家 → "2", 个人 → "1"; any other label would be sent
                // unchanged.
                soucse = strings.get(position);
                if(soucse.equals("不限")){
                    soucse = "0";
                }else if(soucse.equals("商家")){
                    soucse = "2";
                }else if(soucse.equals("个人")){
                    soucse = "1";
                }
                page = 1;
                loadPetList(false);
                // The popup closes 100 ms after the pick, through the shared handler, while the
                // reload is already under way.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        popRight.dismiss();
                    }
                }, 100);
            }
        });
    }

    /**
     * Page number of the latest request; 1 starts a fresh list and larger values append to it.
     */
    private int page = 1;
    private PetListAdapter melraVelAdapter;

    /**
     * Builds the sort picker from the labels in strings. The value sent comes from sortsValue at
     * the same position, so both lists must stay in the same order.
     */
    protected void initPopMid(final List<String> strings) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.select_choice_price, null, false);
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        popMid = new SupportPopupWindow(view, screenWidth, screenHeight, true);
        popMid.setFocusable(true);
        popMid.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

                setCleanCheckedStaut(tabPosition);
            }
        });

        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    popMid.dismiss();
                    return true;
                }
                return false;
            }
        });
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popMid != null && popMid.isShowing()) {
                    popMid.dismiss();
                }
                return false;
            }
        });

        // menu类别
        ListView menuList = (ListView) view.findViewById(R.id.lv_menu);
        final MyAdapterMid adapterMid = new MyAdapterMid(getContext(), strings);
        menuList.setAdapter(adapterMid);
        menuList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapterMid.setSelectItem(position);
                setTexta(position, strings);
                adapterMid.notifyDataSetChanged();
                // E.g. position 3 puts 成交率 in the header and sends order deal.
                sort = sortsValue.get(position);
                page = 1;
                loadPetList(false);


                handler.postDelayed(new Runnable() {
                    public void run() {
                        popMid.dismiss();
                    }
                }, 100);


            }
        });

    }

    @Bind(R.id.lv_list)
    PullToRefreshListView lvMelravelList;
    @Bind(R.id.zanwushuju)
    ImageView zanwushuju;
    @Bind(R.id.all_rb)
    TextView all_rb;
    @Bind(R.id.all_img)
    ImageView all_img;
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
    @Bind(R.id.tv_address)
    TextView tvAddress;
    @Bind(R.id.tv_chatNum)
    TextView tv_chatNum;


    /**
     * Class filter sent as species; empty means no class, otherwise the id of a chosen child row.
     */
    private String classid = "";

    /**
     * Sticky, so a city posted before this fragment registered is still applied on register. It
     * replaces the coordinates, shows the city name or a fixed default label when the name is null
     * or empty, and reloads from page 1.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(CityLocationEvent event) {
        String cityName = event.getCityName();
         latitude = event.getLatitude();
         longitude = event.getLongitude();
        if(cityName!=null&&!cityName.equals("")){
            tvAddress.setText(cityName);
        }else{
            tvAddress.setText("上海");
        }
        page = 1;
        loadPetList(false);
    }
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Requests repeated high-accuracy fixes every 180000 ms (3 minutes); each result arrives in
     * onLocationChanged, which reloads the list.
     */
    private void getCity() {
        mlocationClient = new AMapLocationClient(getContext());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(this);
        //设置为高精度定位模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(1000 * 60 * 3);
        //设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        //启动定位
        mlocationClient.startLocation();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register and the client that initView starts for each view.
        EventBus.getDefault().unregister(this);
        // Stops and then destroys the client that getCity created.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
    }
    /**
     * Sticky, so a login posted earlier still sets userId on register; the list is not reloaded
     * here.
     */
    @Subscribe(sticky = true)
    public void onMessageEvent(NewLoginEvent event) {
        userId = SharePreferenceUtils.getString("userId");

    }
    private String userId;
    /**
     * Posts all current filters. isFromEnd true appends the rows to the adapter and false replaces
     * them. Callers set page first: 1 for a fresh list, the next number for a pull-up.
     */
    public void loadPetList(final boolean isFromEnd) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams requestParams = new RequestParams();
        requestParams.addBodyParameter("price","");
        requestParams.addBodyParameter("order", sort);
        requestParams.addBodyParameter("species", classid);

        requestParams.addBodyParameter("page", page + "");
        requestParams.addBodyParameter("lng", longitude+"");
        requestParams.addBodyParameter("lat", latitude+"");
        Log.i("xym",latitude+"$$$$$$"+longitude);
        requestParams.addBodyParameter("search",  "");
        // A missing user id is sent as "0".
        if(userId!=null){
            requestParams.addBodyParameter("uid",userId);
        }else{
            requestParams.addBodyParameter("uid","0");
        }
        requestParams.addBodyParameter("ios_version", "2.4.0");
        requestParams.addBodyParameter("type", soucse);
        httpUtils.send(HttpRequest.HttpMethod.POST, NEWTAOPET, requestParams, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // A response that arrives after the fragment has lost its context is dropped
                // before any view is touched.
                if (getContext() == null) {
                    return;
                }
                loadingDialog.dissMiss();
                NewMelraVelListBean newMelraVelListBean = new Gson().
                        fromJson(responseInfo.result, NewMelraVelListBean.class);
                Log.e("result",responseInfo.result);
                List<NewMelraVelListBean.DataBean> data = newMelraVelListBean.getData();

                // Appending an empty page shows a no-more-data toast, and the adapter still
                // receives the empty list.
                if (isFromEnd) {
                    if (newMelraVelListBean.getData().size() == 0) {
                        ToastMsg.getCorToast(getContext(), "没有更多数据了");

                    }
                    melraVelAdapter.addData(data);

                } else {
                    melraVelAdapter.refreshData(data);
                    // Only a fresh load toggles zanwushuju: it is shown when the first page is
                    // empty and hidden otherwise.
                    if (data.size() == 0) {
                        zanwushuju.setVisibility(View.VISIBLE);
                    } else {
                        zanwushuju.setVisibility(View.GONE);
                    }
                }
                // Ends the pull-to-refresh indicator after either branch.
                lvMelravelList.onRefreshComplete();

            }

            @Override
            public void onFailure(HttpException error, String msg) {
                // Undoes the pull-up page++, so the next pull asks for the same page; a fresh load
                // leaves page unchanged.
                if (isFromEnd) {
                    page--;
                }
                lvMelravelList.onRefreshComplete();
                loadingDialog.dissMiss();

            }

        });
    }

    private LoadingUtil loadingDialog;

    /**
     * Creates and shows the loading dialog that list responses dismiss, on success or failure,
     * then fills the parallel label and value lists with four entries each.
     */
    private void loadSortData() {
        loadingDialog = new LoadingUtil(getContext());
        loadingDialog.showDialog();
        sortsKey.add("离我最近");
        sortsKey.add("好评优先");
        sortsKey.add("活跃度");
        sortsKey.add("成交率");
        sortsValue.add("near");
        sortsValue.add("comment");
        sortsValue.add("activity");
        sortsValue.add("deal");
    }



    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // A null result does nothing. A successful fix stores the new coordinates and reloads; an
        // error logs its code and reloads with the coordinates already held.
        if (amapLocation != null) {
            if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                //定位成功回调信息，设置相关消息
                amapLocation.getLocationType();//获取当前定位结果来源
                latitude = amapLocation.getLatitude();//获取纬度
                longitude = amapLocation.getLongitude();//获取经度
                loadPetList(false);
                Log.i("city","省："+amapLocation.getProvince()+"市："+amapLocation.getCity());

            } else {
                //显示错误信息ErrCode是错误码，errInfo是错误信息
                Log.e("AmapError", "location Error, ErrCode:"
                        + amapLocation.getErrorCode() + ", errInfo:"
                        + amapLocation.getErrorInfo());
                loadPetList(false);


            }
        }
    }

}
