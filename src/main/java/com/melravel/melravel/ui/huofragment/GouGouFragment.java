/*
 * Lets the user fill in a pet's property values, a birth date and six option rows, and hands them
 * to the host activity as one string. initView reads the arguments and, when types is "2",
 * preloads selection indexes from an existing pet detail. It then posts a request for the
 * sub-classify parameters, and the response drives setProperty, which builds paramList and wires
 * each option row. Later changes to the birth date or an option rewrite the matching paramList
 * entry and call getstring, which joins the list and passes it to the CallBackParam host.
 * setData's indexes take effect because setData runs before the response builds the rows.
 */
package com.melravel.melravel.ui.huofragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.app.SharePerferenceKey;
import com.melravel.melravel.bean.HuoSinglePetDetailBean;
import com.melravel.melravel.bean.NewHuoClassifyTypeSonBean;
import com.melravel.melravel.bean.NewHuoParamBean;
import com.melravel.melravel.presenter.CallBackParam;
import com.melravel.melravel.ui.activity.NewHuoSubClassifyActivity;
import com.melravel.melravel.ui.adapter.NewHuoSelectStringAdapter;
import com.melravel.melravel.ui.fragment.BaseFragment;
import com.melravel.melravel.ui.widget.HorizontalListViewSingle;
import com.melravel.melravel.util.SelectTimeUtil.TimePickerView;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * State is kept in fields that are shared by the network callback, the date picker and the per-row
 * listeners, rather than passed between them.
 */
public class GouGouFragment extends BaseFragment {

    @Bind(R.id.ll_birthday)
    LinearLayout ll_birthday;

    @Bind(R.id.tv_birthday)
    TextView tv_birthday;

    @Bind(R.id.tv_birthdayTitle)
    TextView tv_birthdayTitle;

    @Bind(R.id.ll_gouGou1)
    LinearLayout ll_gouGou1;

    @Bind(R.id.ll_gouGou2)
    LinearLayout ll_gouGou2;

    @Bind(R.id.ll_gouGou3)
    LinearLayout ll_gouGou3;

    @Bind(R.id.ll_gouGou4)
    LinearLayout ll_gouGou4;

    @Bind(R.id.ll_gouGou5)
    LinearLayout ll_gouGou5;

    @Bind(R.id.ll_gouGou6)
    LinearLayout ll_gouGou6;

    /**
     * tv_gougGou N labels the hl_horizontalListView N row with the same number, and setProperty
     * writes the label text and the adapter for each row.
     */
    @Bind(R.id.tv_gougGou1)
    TextView tv_gougGou1;

    @Bind(R.id.tv_gougGou2)
    TextView tv_gougGou2;

    @Bind(R.id.tv_gougGou3)
    TextView tv_gougGou3;

    @Bind(R.id.tv_gougGou4)
    TextView tv_gougGou4;

    @Bind(R.id.tv_gougGou5)
    TextView tv_gougGou5;

    @Bind(R.id.tv_gougGou6)
    TextView tv_gougGou6;

    @Bind(R.id.hl_horizontalListView1)
    HorizontalListViewSingle hl_horizontalListView1;

    @Bind(R.id.hl_horizontalListView2)
    HorizontalListViewSingle hl_horizontalListView2;

    @Bind(R.id.hl_horizontalListView3)
    HorizontalListViewSingle hl_horizontalListView3;

    @Bind(R.id.hl_horizontalListView4)
    HorizontalListViewSingle hl_horizontalListView4;

    @Bind(R.id.hl_horizontalListView5)
    HorizontalListViewSingle hl_horizontalListView5;

    @Bind(R.id.hl_horizontalListView6)
    HorizontalListViewSingle hl_horizontalListView6;

    @Bind(R.id.ll_classifyType1)
    LinearLayout ll_classifyType1;

    @Bind(R.id.tv_subClassifyName)
    TextView tv_subClassifyName;

    /**
     * Position of the birthday entry in paramList. It is set in setProperty and only has meaning
     * after that has run.
     */
    private int birthdayI;

    /**
     * Holds the parameter definitions from the sub-classify response. Each entry has a name and a
     * value list whose keys become the selectable options. It stays null until a successful
     * response arrives.
     */
    private List<NewHuoClassifyTypeSonBean.DataBean.ParamBean> propertylist;

    /**
     * Packs the classify id under DATA, the mode string under types and the pet detail into the
     * arguments bundle that initView reads back. A types value of "2" makes the fragment preload
     * that detail.
     */
    public static GouGouFragment newInstance(String needchecklist, HuoSinglePetDetailBean huoSinglePetDetailBean, String types) {
        GouGouFragment newOrderFragment = new GouGouFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DATA", needchecklist);
        bundle.putString("types", types);
        bundle.putSerializable("huoSinglePetDetailBean", huoSinglePetDetailBean);
        newOrderFragment.setArguments(bundle);
        return newOrderFragment;
    }

    /**
     * Classify id from the DATA argument. It is sent as class_id in the request and passed on to
     * the sub-classify picker.
     */
    private String classifyId;

    CallBackParam callBackParam;

    /**
     * The host activity is cast to CallBackParam on attach, so a host that does not implement it
     * fails here with ClassCastException. getstring and onDestroy send their strings through this
     * reference.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callBackParam = (CallBackParam) getActivity();
    }

    @Override
    public int getResId() {
        return R.layout.n_huo_property_gougou;
    }

    /**
     * Views must be bound before setData, which writes tv_birthday, and before the request is
     * sent, since the response fills the rows.
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        classifyId = bundle.getString("DATA");
        types = bundle.getString("types");

        // A types value of "2" means an existing pet is being edited: its saved parameters set the
        // preselection indexes before setProperty reads them. Any other value leaves all indexes
        // at 0.
        if (types.equals("2")) {
            HuoSinglePetDetailBean huoSinglePetDetailBeanTest = (HuoSinglePetDetailBean) getArguments().getSerializable("huoSinglePetDetailBean");
            if (huoSinglePetDetailBeanTest != null) {
                huoSinglePetDetailBean = (HuoSinglePetDetailBean) getArguments().getSerializable("huoSinglePetDetailBean");
                setData();
            }
        }

        getClassifyType();
    }

    /**
     * Maps each saved title/content pair to the position of the matching option. For example, a
     * 疫苗情况 entry of 2针 gives yimiaoselect 1. A content that matches none of the listed strings
     * leaves the index at its previous value, 0 by default. These indexes are later used as
     * positions in the response's value lists, so they pick the intended option only when those
     * lists follow the same order.
     */
    private void setData() {
        paraList = huoSinglePetDetailBean.getData().getPDPara();
        for (int i = 0; i < paraList.size(); i++) {
            if (paraList.get(i).getPDTitl().equals("出生日期")) {
                tv_birthday.setText(huoSinglePetDetailBean.getData().getPDPara().get(i).getPDCoun());
            }

            if (paraList.get(i).getPDTitl().equals("疫苗情况")) {
                if (paraList.get(i).getPDCoun().equals("1针")) {
                    yimiaoselect = 0;
                } else if (paraList.get(i).getPDCoun().equals("2针")) {
                    yimiaoselect = 1;
                } else if (paraList.get(i).getPDCoun().equals("3针")) {
                    yimiaoselect = 2;
                } else if (paraList.get(i).getPDCoun().equals("没打疫苗")) {
                    yimiaoselect = 3;
                }
            }
            if (paraList.get(i).getPDTitl().equals("驱虫处理")) {
                if (paraList.get(i).getPDCoun().equals("无")) {
                    quchongselect = 0;
                } else if (paraList.get(i).getPDCoun().equals("1次")) {
                    quchongselect = 1;
                } else if (paraList.get(i).getPDCoun().equals("2次")) {
                    quchongselect = 2;
                }
            }

            if (paraList.get(i).getPDTitl().equals("宠物性别")) {
                if (paraList.get(i).getPDCoun().equals("公")) {
                    xingbieselect = 0;
                } else if (paraList.get(i).getPDCoun().equals("母")) {
                    xingbieselect = 1;
                }
            }

            if (paraList.get(i).getPDTitl().equals("宠物体型")) {
                if (paraList.get(i).getPDCoun().equals("小型犬")) {
                    tixingselect = 0;
                } else if (paraList.get(i).getPDCoun().equals("中型犬")) {
                    tixingselect = 1;
                } else if (paraList.get(i).getPDCoun().equals("大型犬")) {
                    tixingselect = 2;
                }
            }

            if (paraList.get(i).getPDTitl().equals("宠物品级")) {
                if (paraList.get(i).getPDCoun().equals("一般")) {
                    pinjiselect = 0;
                } else if (paraList.get(i).getPDCoun().equals("宠物级")) {
                    pinjiselect = 1;
                } else if (paraList.get(i).getPDCoun().equals("赛级")) {
                    pinjiselect = 2;
                }
            }
            if (paraList.get(i).getPDTitl().equals("血统证明")) {
                if (paraList.get(i).getPDCoun().equals("无")) {
                    xuetongselect = 0;
                } else if (paraList.get(i).getPDCoun().equals("单血统")) {
                    xuetongselect = 1;
                } else if (paraList.get(i).getPDCoun().equals("双血统")) {
                    xuetongselect = 2;
                }
            }

        }
    }

    /**
     * Handles the two views that the binder wired with click listeners.
     */
    @OnClick({R.id.ll_birthday, R.id.ll_classifyType1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_classifyType1:
                // Opens the sub-classify picker for this classify id. The chosen name comes back
                // through onActivityResult.
                Intent intent = new Intent(getContext(), NewHuoSubClassifyActivity.class);
                requetcode = 200;
                intent.putExtra("classifyId", classifyId);
                startActivityForResult(intent, requetcode);
                break;
            case R.id.ll_birthday:
                // A new year-month-day picker is built on each tap. It opens at the current date
                // and its wheels do not wrap around.
                pvTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                pvTime.setTime(new Date());
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

                    @Override
                    public void onTimeSelect(Date date) {
                        // The picked date is cut to its yyyy-MM-dd string before conversion, and
                        // today goes through the same string and conversion. Both values therefore
                        // have day resolution, so picking today gives equal values and is
                        // accepted.
                        long tDate = new TimeTransFormUtil().getStringToDate1(getTime(date));
                        String timeLong = tDate + "";
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        long l = System.currentTimeMillis();
                        String today = simpleDateFormat.format(l).trim();

                        long todayTime = new TimeTransFormUtil().getStringToDate1(today);
                        // a birthday later than today is rejected
                        if (tDate > todayTime) {
                            Toast.makeText(getContext(), "设置错误", Toast.LENGTH_SHORT).show();
                        } else {
                            // getDate turns the numeric string back into display text, and that
                            // text is what both tv_birthday and the birthday entry receive.
                            String date1 = new TimeTransFormUtil().getDate(timeLong);
                            tv_birthday.setText(date1);

                            // Requires setProperty to have filled paramList. Before the classify
                            // response has arrived only the text is kept, and setProperty reads it.
                            if (!paramList.isEmpty()) {
                                NewHuoParamBean newHuoParamBean = paramList.get(birthdayI);
                                newHuoParamBean.setParamContent(date1);
                                getstring();
                            }
                        }
                    }
                });
                break;
        }
    }

    private TimePickerView pvTime;

    private int requetcode = 200;

    /**
     * Holds the sub-classify name that is shown. It is replaced first by the response's first
     * sub-classify and then by the picker's result.
     */
    private String subClassifyName = "泰迪";

    /**
     * Formats the date with the default time zone and locale and drops the time of day, so an
     * afternoon Date becomes just that day's yyyy-MM-dd string.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    private HttpUtils httpUtils;

    /**
     * Posts class_id and obj=1 to SONCLASSIFY through the application's shared HttpUtils. Only a
     * body whose code is success is parsed. Any other code, or a JSONException, leaves the rows
     * unbuilt and paramList empty.
     */
    private void getClassifyType() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("class_id", classifyId);
        params.addBodyParameter("obj", "1");
        httpUtils.send(HttpRequest.HttpMethod.POST, SONCLASSIFY, params, new RequestCallBack<String>() {

            @Override
            public void onFailure(HttpException error, String msg) {
                Log.e("result2", "" + msg);
                // The callback can run after the fragment is detached, when getContext returns
                // null, so the toast is skipped in that case.
                if (getContext() != null) {
                    Toast.makeText(getContext(), "网络错误", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result2 = responseInfo.result;
                Log.e("result2", result2);

                try {
                    JSONObject jsonObject = new JSONObject(result2);
                    String code = jsonObject.getString("code");

                    if (code.equals("success")) {
                        Gson gson = new Gson();
                        NewHuoClassifyTypeSonBean newHuoClassifyTypeSonBean = gson.fromJson(responseInfo.result, NewHuoClassifyTypeSonBean.class);

                        // The parameter list is also saved to shared preferences under
                        // HUOSUBCLASSIFY.
                        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.HUOSUBCLASSIFY, newHuoClassifyTypeSonBean.getData().getParam());//把数据存储到本地
                        // The first sub-classify becomes the default name, so the response must
                        // carry at least one sub-classify.
                        subClassifyName = newHuoClassifyTypeSonBean.getData().getSubClassify().get(0).getCn_name();
                        tv_subClassifyName.setText(subClassifyName);

                        propertylist = newHuoClassifyTypeSonBean.getData().getParam();

                        // setProperty runs last because it reads propertylist and the preselection
                        // indexes that setData may have set.
                        setProperty();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null data intent keeps the current name. Otherwise the subName extra replaces it.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requetcode == 200) {
            if (data != null) {
                subClassifyName = data.getStringExtra("subName");
                tv_subClassifyName.setText(subClassifyName);
            }
        }
    }

    /**
     * Holds title/content entries in the order in which setProperty met the recognized names in
     * propertylist. getstring serializes them in this order, and the row listeners and the date
     * picker change the entries in place.
     */
    List<NewHuoParamBean> paramList = new ArrayList<>();

    /**
     * Mode string from the arguments. The value "2" turns on the preload in initView and the
     * immediate send at the end of setProperty.
     */
    private String types = "";

    /**
     * Detail of the pet being edited, with its saved parameter list below it. Both stay empty
     * unless types is "2" and the detail argument is present.
     */
    private HuoSinglePetDetailBean huoSinglePetDetailBean = new HuoSinglePetDetailBean();
    private List<HuoSinglePetDetailBean.DataBean.PDParaBean> paraList = new ArrayList<>();

    /**
     * Endpoint for the sub-classify request in getClassifyType.
     */
    public String SONCLASSIFY = "https://api.shop.example/beta//Shops/petSubClassify";

    /**
     * Preselected option index for each row, each one an index into that row's value list. Each is
     * 0 unless setData matched a saved value. setProperty reads them once when it builds the rows;
     * later taps change the adapters and entries but not these fields.
     */
    private int yimiaoselect = 0;
    private int quchongselect = 0;
    private int xingbieselect = 0;
    private int tixingselect = 0;
    private int pinjiselect = 0;
    private int xuetongselect = 0;

    /**
     * Rebuilds paramList from propertylist, adding one entry per recognized name in propertylist
     * order and skipping names that match no branch. Each entry records its position in
     * propertylist, its title and its content. For an option row the content is first the first
     * value's key and then the key at the preselected index, so that index must be below the row's
     * value count.
     */
    private void setProperty() {
        paramList.clear();
        for (int i = 0; i < propertylist.size(); i++) {
            NewHuoParamBean newHuoParamBean = new NewHuoParamBean();

            // The birthday entry takes the current tv_birthday text, which may already hold a date
            // from setData or from the picker, or may be empty.
            if (propertylist.get(i).getName().equals("出生日期")) {
                tv_birthdayTitle.setText("出生日期:");
                // birthdayI is an index into paramList, not into propertylist. For example, if
                // propertylist is [an unmatched name, 出生日期], the birthday entry has paramPosition
                // 1 but birthdayI 0.
                birthdayI = paramList.size();

                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(tv_birthday.getText().toString().trim());
                paramList.add(newHuoParamBean);

            } else if (propertylist.get(i).getName().equals("疫苗情况")) {
                tv_gougGou1.setText("疫苗情况:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);

                // NewHuoSelectStringAdapter shows the row's value list, and setSelectIndex
                // followed by notifyDataSetChanged marks the preselected option.
                NewHuoSelectStringAdapter yimiaoAdapter = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView1.setAdapter(yimiaoAdapter);
                yimiaoAdapter.setSelectIndex(yimiaoselect);
                yimiaoAdapter.notifyDataSetChanged();

                // The entry just added to paramList takes the preselected key.
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(yimiaoselect).getKey());
                final int finalI = i;

                // The listener's i is the tapped position within this row. finalI keeps the row's
                // propertylist index, because the changing loop counter cannot be captured.
                hl_horizontalListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        yimiaoAdapter.setSelectIndex(i);
                        yimiaoAdapter.notifyDataSetChanged();
                        // Each listener captures its own newHuoParamBean, which is the same object
                        // held in paramList, so this call updates the entry that getstring reads.
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(i).getKey());

                        // A tap only sends values once tv_birthday has text.
                        String trim = tv_birthday.getText().toString().trim();
                        if (trim.length() > 0) {
                            getstring();
                        }
                    }
                });

            } else if (propertylist.get(i).getName().equals("驱虫处理")) {
                // The 驱虫处理 row follows the same pattern as the 疫苗情况 row, using quchongselect and
                // list row 2.
                tv_gougGou2.setText("驱虫处理:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter quchongAdapter = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView2.setAdapter(quchongAdapter);
                quchongAdapter.setSelectIndex(quchongselect);
                quchongAdapter.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(quchongselect).getKey());

                final int finalI = i;
                hl_horizontalListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        quchongAdapter.setSelectIndex(i);
                        quchongAdapter.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(i).getKey());

                        String trim = tv_birthday.getText().toString().trim();
                        if (trim.length() > 0) {
                            getstring();
                        }
                    }
                });

            } else if (propertylist.get(i).getName().equals("宠物性别")) {
                // The 宠物性别 row uses the same pattern with xingbieselect and list row 3.
                tv_gougGou3.setText("宠物性别:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter xingbieAdapter = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView3.setAdapter(xingbieAdapter);
                xingbieAdapter.setSelectIndex(xingbieselect);
                xingbieAdapter.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(xingbieselect).getKey());

                final int finalI = i;
                hl_horizontalListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        xingbieAdapter.setSelectIndex(i);
                        xingbieAdapter.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(i).getKey());

                        String trim = tv_birthday.getText().toString().trim();
                        if (trim.length() > 0) {
                            getstring();
                        }
                    }
                });

            } else if (propertylist.get(i).getName().equals("宠物体型")) {
                // The 宠物体型 row uses the same pattern with tixingselect and list row 4.
                tv_gougGou4.setText("宠物体型:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter tixingAdapter = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView4.setAdapter(tixingAdapter);
                tixingAdapter.setSelectIndex(tixingselect);
                tixingAdapter.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(tixingselect).getKey());

                final int finalI = i;
                hl_horizontalListView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        tixingAdapter.setSelectIndex(i);
                        tixingAdapter.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(i).getKey());

                        String trim = tv_birthday.getText().toString().trim();
                        if (trim.length() > 0) {
                            getstring();
                        }
                    }
                });

            } else if (propertylist.get(i).getName().equals("宠物品级")) {
                // The 宠物品级 row uses the same pattern with pinjiselect and list row 5.
                tv_gougGou5.setText("宠物品级:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter pinjiAdapter = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView5.setAdapter(pinjiAdapter);
                pinjiAdapter.setSelectIndex(pinjiselect);
                pinjiAdapter.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(pinjiselect).getKey());

                final int finalI = i;
                hl_horizontalListView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        pinjiAdapter.setSelectIndex(i);
                        pinjiAdapter.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(i).getKey());

                        String trim = tv_birthday.getText().toString().trim();
                        if (trim.length() > 0) {
                            getstring();
                        }
                    }
                });

            } else if (propertylist.get(i).getName().equals("血统证明")) {
                // The 血统证明 row uses the same pattern with xuetongselect and list row 6.
                tv_gougGou6.setText("血统证明:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter xuetongAdapter = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView6.setAdapter(xuetongAdapter);
                xuetongAdapter.setSelectIndex(xuetongselect);
                xuetongAdapter.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(xuetongselect).getKey());

                final int finalI = i;
                hl_horizontalListView6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        xuetongAdapter.setSelectIndex(i);
                        xuetongAdapter.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(i).getKey());

                        String trim = tv_birthday.getText().toString().trim();
                        if (trim.length() > 0) {
                            getstring();
                        }
                    }
                });

            }
        }

        // In edit mode the preloaded values are sent at once, without waiting for a tap or a birth
        // date.
        if (types.equals("2")) {
            getstring();
        }
    }

    /**
     * Joins paramList into title|content pairs separated by commas and sends the result to the
     * host. For example, entries (A, x) and (B, y) give A|x,B|y.
     */
    private void getstring() {
        String param = "";
        for (int i = 0; i < paramList.size(); i++) {
            param = param + paramList.get(i).getParamTitle();
            param = param + "|";
            param = param + paramList.get(i).getParamContent();
            param = param + ",";
        }

        // Drops the trailing comma. With an empty paramList, param is empty and substring(0, -1)
        // throws, so callers need at least one entry in the list.
        param = param.substring(0, param.length() - 1);

        Log.e("param", param);

        callBackParam.SendMessageValue(param);
    }

    /**
     * Sends an empty string to the host when the fragment is destroyed, which replaces the last
     * values it received.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        callBackParam.SendMessageValue("");
    }
}
