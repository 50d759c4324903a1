/*
 * Builds the property form for a water-creature listing and reports the chosen values to the host
 * activity as one string. newInstance stores a classify id, a mode flag and an optional stored
 * detail. initView reads them and, when the mode is "2", runs setData to turn the stored values
 * into selection indices and texts, then requests the attribute definitions from the server. On
 * success, setProperty fills paramList and wires three single-choice lists plus two text fields.
 * Every selection or edit that leaves both text fields non-empty calls getstring, which serializes
 * paramList and passes it to the host through CallBackParam. onDestroy sends an empty string.
 */
package com.melravel.melravel.ui.huofragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The bound fields below are assigned by ButterKnife.bind in initView; any use before initView
 * sees null.
 */
public class ShuiZuFragment extends BaseFragment {
    @Bind(R.id.ll_classifyType1)
    LinearLayout ll_classifyType1;
    @Bind(R.id.tv_subClassifyName)
    TextView tv_subClassifyName;
    @Bind(R.id.ll_gouGou1)
    LinearLayout ll_gouGou1;
    @Bind(R.id.ll_gouGou2)
    LinearLayout ll_gouGou2;
    @Bind(R.id.ll_gouGou3)
    LinearLayout ll_gouGou3;
    @Bind(R.id.tv_gougGou1)
    TextView tv_gougGou1;
    @Bind(R.id.tv_gougGou2)
    TextView tv_gougGou2;
    @Bind(R.id.tv_gougGou3)
    TextView tv_gougGou3;
    @Bind(R.id.hl_horizontalListView1)
    HorizontalListViewSingle hl_horizontalListView1;
    @Bind(R.id.hl_horizontalListView2)
    HorizontalListViewSingle hl_horizontalListView2;
    @Bind(R.id.hl_horizontalListView3)
    HorizontalListViewSingle hl_horizontalListView3;
    @Bind(R.id.tv_tiChang)
    TextView tv_tiChang;
    @Bind(R.id.et_tiChang)
    EditText et_tiChang;
    @Bind(R.id.tv_chanDi)
    TextView tv_chanDi;
    @Bind(R.id.et_ChanDi)
    EditText et_ChanDi;
    @Bind(R.id.tv_tiChang1)
    TextView tv_tiChang1;
    @Bind(R.id.tv_ChanDi1)
    TextView tv_ChanDi1;

    /**
     * Taken from the "DATA" argument. It is sent to the server as class_id and handed on to the
     * sub-classify picker.
     */
    private String classifyId;
    /**
     * The host activity itself, cast in onAttach; it receives every serialized parameter string.
     */
    CallBackParam callBackParam;
    private TimePickerView pvTime;
    private HttpUtils httpUtils;
    /**
     * Attribute definitions from the last successful server reply. The item-click listeners read
     * it later through their captured index, so it must not be replaced with a shorter list while
     * they are active.
     */
    private List<NewHuoClassifyTypeSonBean.DataBean.ParamBean> propertylist;
    public String SONCLASSIFY = "https://api.store.example/beta//Shops/petSubClassify";
    /**
     * onActivityResult tests this field, not the incoming request code. Because onClick always
     * sets it to 200, any result that carries data is read as a sub-classify pick.
     */
    private int requetcode = 200;
    /**
     * Shown until the server reply or the picker supplies a name.
     */
    private String subClassifyName = "泰迪";
    /**
     * One entry per recognized attribute, in the order those names appear in propertylist;
     * getstring serializes it in this order.
     */
    List<NewHuoParamBean> paramList = new ArrayList();


    /**
     * Positions of 体长 (intput1) and 原产地 (intput2) in paramList.
     * Both stay 0 until setProperty finds those entries.
     */
    private int intput1;
    private int intput2;
    /**
     * "2" selects edit mode, where stored values replace the server's first options. initView
     * calls equals on it, so the argument must not be null.
     */
    private String types = "";
    private HuoSinglePetDetailBean huoSinglePetDetailBean = new HuoSinglePetDetailBean();
    private List<HuoSinglePetDetailBean.DataBean.PDParaBean> paraList = new ArrayList<>();

    /**
     * Each index is later passed to setSelectIndex and to get(index) on the matching server value
     * list, so it must stay below that list's size. The default 0 picks the first option.
     */
    private int zhouqiselect = 0;//生长周期选择
    private int xingbieselect = 0;//性别选择
    private int shuiyuselect = 0;//水域选择
    /**
     * Stored origin and length text. Both stay "" outside edit mode and are copied into the edit
     * fields on reveal.
     */
    private String yuanchandi = "";
    private String tichang = "";


    /**
     * The three keys must match the ones read in initView; petDetailBean may be null, which
     * initView skips.
     */
    public static ShuiZuFragment newInstance(String classifyId, HuoSinglePetDetailBean petDetailBean, String types) {
        ShuiZuFragment fragment = new ShuiZuFragment();
        Bundle args = new Bundle();
        args.putString("DATA", classifyId);
        args.putString("types", types);
        args.putSerializable("huoSinglePetDetailBean", petDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Casts getActivity(), so a host that does not implement CallBackParam fails here with a
        // ClassCastException.
        callBackParam = (CallBackParam) getActivity();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);
        classifyId = getArguments().getString("DATA");
        types = getArguments().getString("types");
        // Only edit mode with a stored detail preloads values; otherwise every selection starts at
        // index 0.
        if (types.equals("2")) {
            if ((HuoSinglePetDetailBean) getArguments().getSerializable("huoSinglePetDetailBean") != null) {
                huoSinglePetDetailBean = (HuoSinglePetDetailBean) getArguments().getSerializable("huoSinglePetDetailBean");
                setData();
            }
        }

        // The request completes later, so setData has already set the selection indices and texts
        // that setProperty reads when the reply arrives.
        getClassifyType();//获取属性类型
        // The watchers write into paramList, so they do nothing until setProperty has filled it.
        getEdit();
    }

    /**
     * Maps stored title/content pairs to option indices, assuming the server lists each
     * attribute's values in this fixed order. For example, 水域 with "淡水鱼" gives shuiyuselect = 2.
     * An unrecognized content leaves the index unchanged.
     */
    private void setData() {
        //如果不是添加，是编辑，则对其变量进行赋值
        paraList = huoSinglePetDetailBean.getData().getPDPara();
        // If a title appears twice, the later entry overwrites the earlier one.
        for (int i = 0; i < paraList.size(); i++) {
            if (paraList.get(i).getPDTitl().equals("生长周期")) {
                if (paraList.get(i).getPDCoun().equals("幼鱼期")) {
                    zhouqiselect = 0;
                } else if (paraList.get(i).getPDCoun().equals("成鱼期")) {
                    zhouqiselect = 1;
                }
            }
            if (paraList.get(i).getPDTitl().equals("性别")) {
                if (paraList.get(i).getPDCoun().equals("公")) {
                    xingbieselect = 0;
                } else if (paraList.get(i).getPDCoun().equals("母")) {
                    xingbieselect = 1;
                } else if (paraList.get(i).getPDCoun().equals("未知")) {
                    xingbieselect = 2;
                }
            }
            if (paraList.get(i).getPDTitl().equals("水域")) {
                if (paraList.get(i).getPDCoun().equals("冷水鱼")) {
                    shuiyuselect = 0;
                } else if (paraList.get(i).getPDCoun().equals("热带鱼")) {
                    shuiyuselect = 1;
                } else if (paraList.get(i).getPDCoun().equals("淡水鱼")) {
                    shuiyuselect = 2;
                } else if (paraList.get(i).getPDCoun().equals("海水鱼")) {
                    shuiyuselect = 3;
                }
            }
            if (paraList.get(i).getPDTitl().equals("原产地")) {
                yuanchandi = paraList.get(i).getPDCoun();
            }
            if (paraList.get(i).getPDTitl().equals("体长")) {
                tichang = paraList.get(i).getPDCoun();
            }

        }


    }

    private void getEdit() {
        et_tiChang.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Sends only when both fields are non-empty and setProperty has filled paramList.
                // Clearing either field sends nothing, so the host keeps the last string it
                // received.
                if (s.toString().trim().length() > 0 && et_ChanDi.getText().toString().trim().length() > 0 && !paramList.isEmpty()) {
                    // Both entries are rewritten because either watcher may fire first. If the
                    // reply lacked 体长 or 原产地, the matching index keeps its earlier value, 0 at
                    // first, and that entry receives the text instead.
                    paramList.get(intput1).setParamContent(et_tiChang.getText().toString().trim());
                    paramList.get(intput2).setParamContent(et_ChanDi.getText().toString().trim());
                    getstring();
                }
            }
        });
        et_ChanDi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0 && et_tiChang.getText().toString().trim().length() > 0 && !paramList.isEmpty()) {
                    paramList.get(intput1).setParamContent(et_tiChang.getText().toString().trim());
                    paramList.get(intput2).setParamContent(et_ChanDi.getText().toString().trim());
                    getstring();
                }
            }
        });
    }


    /**
     * The two labels share one branch body: each hides both labels and shows both edit fields.
     */
    @OnClick({R.id.ll_classifyType1, R.id.tv_tiChang1, R.id.tv_ChanDi1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_classifyType1://品类
                Intent intent = new Intent(getContext(), NewHuoSubClassifyActivity.class);
                requetcode = 200;
                intent.putExtra("classifyId", classifyId);
                startActivityForResult(intent, requetcode);
                break;
            case R.id.tv_tiChang1://体长
                // The setText calls below fire the watchers; with both texts non-empty and
                // paramList filled, the string is sent immediately.
                tv_tiChang1.setVisibility(View.GONE);
                tv_ChanDi1.setVisibility(View.GONE);
                et_tiChang.setVisibility(View.VISIBLE);
                et_ChanDi.setVisibility(View.VISIBLE);
                et_tiChang.setText(tichang);
                et_ChanDi.setText(yuanchandi);


                break;
            case R.id.tv_ChanDi1://原产地
                tv_tiChang1.setVisibility(View.GONE);
                tv_ChanDi1.setVisibility(View.GONE);
                et_tiChang.setVisibility(View.VISIBLE);
                et_ChanDi.setVisibility(View.VISIBLE);
                et_tiChang.setText(tichang);
                et_ChanDi.setText(yuanchandi);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //品类的回调
        if (requetcode == 200 && data != null) {
            // The name is only displayed; it never enters paramList or the serialized string.
            subClassifyName = data.getStringExtra("subName");
            tv_subClassifyName.setText(subClassifyName);
        }

    }


    //获取品类
    private void getClassifyType() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        // class_id selects the category; obj is always sent as "1".
        params.addBodyParameter("class_id", classifyId);//获取属性数据
        params.addBodyParameter("obj", "1");
        httpUtils.send(HttpRequest.HttpMethod.POST, SONCLASSIFY, params, new RequestCallBack<String>() {

            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result2", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String code = jsonObject.getString("code");//获取状态码
                    // Any code other than "success" is ignored and the form stays empty.
                    if (code.equals("success")) {
                        NewHuoClassifyTypeSonBean huoClassifyTypeSonBean = new Gson().fromJson(responseInfo.result, NewHuoClassifyTypeSonBean.class);
                        // The raw attribute list is also saved to shared preferences under
                        // HUOSUBCLASSIFY.
                        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.HUOSUBCLASSIFY, huoClassifyTypeSonBean.getData().getParam());
                        // An empty sub-classify list makes get(0) throw, and the catch below
                        // handles only JSONException.
                        subClassifyName = huoClassifyTypeSonBean.getData().getSubClassify().get(0).getCn_name();
                        tv_subClassifyName.setText(subClassifyName);
                        propertylist = huoClassifyTypeSonBean.getData().getParam();
                        //设置属性
                        setProperty();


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

    //设置属性
    private void setProperty() {
        // Clearing first means a repeated reply rebuilds the list instead of appending duplicates;
        // intput1 and intput2 are not reset.
        paramList.clear();
        //设置属性
        for (int i = 0; i < propertylist.size(); i++) {
            NewHuoParamBean paramBean = new NewHuoParamBean();
            if (propertylist.get(i).getName().equals("性别")) {
                tv_gougGou1.setText("宠物性别:");
                paramBean.setParamPosition(i);
                paramBean.setParamTitle(propertylist.get(i).getName());
                paramBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(paramBean);
                NewHuoSelectStringAdapter adapter = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView1.setAdapter(adapter);
                adapter.setSelectIndex(xingbieselect);
                adapter.notifyDataSetChanged();
                paramBean.setParamContent(propertylist.get(i).getValue().get(xingbieselect).getKey());
                // The item listener captures this index to find the attribute's values when an
                // item is clicked.
                final int finalI = i;
                hl_horizontalListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Updates the highlighted option and the bean shared with paramList. It
                        // sends only when both text fields are non-empty, whether or not they are
                        // visible.
                        adapter.setSelectIndex(position);
                        adapter.notifyDataSetChanged();
                        paramBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        if (et_ChanDi.getText().toString().trim().length() > 0 && et_tiChang.getText().toString().trim().length() > 0) {
                            paramList.get(intput1).setParamContent(et_tiChang.getText().toString().trim());
                            paramList.get(intput2).setParamContent(et_ChanDi.getText().toString().trim());
                            getstring();
                        }

                    }
                });
            } else if (propertylist.get(i).getName().equals("水域")) {
                tv_gougGou2.setText("水域:");
                paramBean.setParamPosition(i);
                paramBean.setParamTitle(propertylist.get(i).getName());
                paramBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(paramBean);
                NewHuoSelectStringAdapter adapter1 = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView2.setAdapter(adapter1);
                adapter1.setSelectIndex(shuiyuselect);
                adapter1.notifyDataSetChanged();
                paramBean.setParamContent(propertylist.get(i).getValue().get(shuiyuselect).getKey());
                final int finalI = i;
                hl_horizontalListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        adapter1.setSelectIndex(position);
                        adapter1.notifyDataSetChanged();
                        paramBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        if (et_ChanDi.getText().toString().trim().length() > 0 && et_tiChang.getText().toString().trim().length() > 0) {
                            paramList.get(intput1).setParamContent(et_tiChang.getText().toString().trim());
                            paramList.get(intput2).setParamContent(et_ChanDi.getText().toString().trim());
                            getstring();
                        }
                    }
                });


            } else if (propertylist.get(i).getName().equals("生长周期")) {
                tv_gougGou3.setText("生命周期:");
                paramBean.setParamPosition(i);
                paramBean.setParamTitle(propertylist.get(i).getName());
                paramBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(paramBean);
                NewHuoSelectStringAdapter adapter2 = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView3.setAdapter(adapter2);
                adapter2.setSelectIndex(zhouqiselect);
                adapter2.notifyDataSetChanged();
                paramBean.setParamContent(propertylist.get(i).getValue().get(zhouqiselect).getKey());
                final int finalI = i;
                hl_horizontalListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        adapter2.setSelectIndex(position);
                        adapter2.notifyDataSetChanged();
                        paramBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        if (et_ChanDi.getText().toString().trim().length() > 0 && et_tiChang.getText().toString().trim().length() > 0) {
                            paramList.get(intput1).setParamContent(et_tiChang.getText().toString().trim());
                            paramList.get(intput2).setParamContent(et_ChanDi.getText().toString().trim());
                            getstring();
                        }
                    }
                });


            } else if (propertylist.get(i).getName().equals("原产地")) {
                tv_chanDi.setText("原产地:");
                // Read before the add, so it equals the index this entry takes in paramList.
                intput2 = paramList.size();
                paramBean.setParamPosition(i);
                paramBean.setParamTitle(propertylist.get(i).getName());
                // In edit mode the stored text is used as-is; otherwise the content is the key of
                // the server's first value.
                if (types.equals("2")) {
                    paramBean.setParamContent(yuanchandi);
                } else {
                    paramBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                }
                paramList.add(paramBean);
            } else if (propertylist.get(i).getName().equals("体长")) {
                tv_tiChang.setText("体长:");
                intput1 = paramList.size();
                paramBean.setParamPosition(i);
                paramBean.setParamTitle(propertylist.get(i).getName());
                if (types.equals("2")) {
                    paramBean.setParamContent(tichang);
                } else {
                    paramBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                }
                paramList.add(paramBean);
            }
        }
        // paramList is already filled here, so non-empty stored texts make the watchers send the
        // full string at once.
        if (types.equals("2")) {
            et_tiChang.setText(tichang);
            et_ChanDi.setText(yuanchandi);
        }

    }

    /**
     * Joins the entries as "title|content" separated by commas. For example, [性别/公, 体长/10] gives
     * "性别|公,体长|10". Every caller requires a non-empty paramList; with none, substring(0, -1) would
     * throw.
     */
    private void getstring() {
        String user_property = "";
        for (int i = 0; i < paramList.size(); i++) {
            user_property = user_property + paramList.get(i).getParamTitle();
            user_property += "|";
            user_property += paramList.get(i).getParamContent();
            user_property += ",";
        }

        // Removes the trailing comma added after the last entry.
        user_property = user_property.substring(0, user_property.length() - 1);
        Log.e("param", user_property);
        callBackParam.SendMessageValue(user_property);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends an empty string so the host drops the values this fragment reported.
        callBackParam.SendMessageValue("");
    }

    @Override
    public int getResId() {
        return R.layout.n_huo_property_shuizu;

    }


}
