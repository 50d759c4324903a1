/*
 * Shows and collects the properties of a cat listing: a birthday picked from a date dialog, a
 * sub-category label, and up to six single-choice option rows. initView reads the fragment
 * arguments. In edit mode (types "2") it first turns an existing pet's saved values into option
 * indexes with setData, then posts the category id to the server. The response's property list
 * drives setProperty, which fills the option rows and builds paramList. When a choice changes,
 * getstring joins paramList into a "title|content" string and hands it to the host activity
 * through CallBackParam, and onDestroy finally sends an empty string.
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
 * The view fields are package-visible because the generated binder assigns them directly. They
 * stay null until initView calls ButterKnife.bind.
 */
public class MaoMiFragment extends BaseFragment {
    @Bind(R.id.ll_birthday)
    LinearLayout ll_birthday;
    @Bind(R.id.tv_birthday)
    TextView tv_birthday;
    @Bind(R.id.tv_birthdayTitle)
    TextView tv_birthdayTitle;

    /**
     * The ll_gouGou rows and tv_gougGou labels pair with hl_horizontalListView1 to 6 by number.
     * setProperty gives each property title a fixed slot, not the next free one.
     */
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
    /**
     * Each list shows one property's options through a NewHuoSelectStringAdapter and reports taps
     * to a listener set in setProperty.
     */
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
     * A new picker is created on every tap of the birthday row.
     */
    private TimePickerView pvTime;


    /**
     * Category id sent to the server and to the sub-category screen. initView replaces this
     * default with the "DATA" argument.
     */
    private String classifyId = "5";
    public String SONCLASSIFY = "https://api.shop.example/beta//Shops/petSubClassify";//分类选择子类接口
    /**
     * Set to 200 before the sub-category screen is started, and tested in onActivityResult.
     */
    private int requetcode = 200;
    /**
     * Label shown for the sub-category. It is replaced by the first sub-category name in the
     * server response, and again by the name returned from the sub-category screen.
     */
    private String subClassifyName = "泰迪";//当前子分类选择名称
    private HttpUtils httpUtils;
    /**
     * Holds one entry per recognized property, in server order. The option-row listeners update
     * these same objects, so getstring serializes the latest choices.
     */
    List<NewHuoParamBean> paramList = new ArrayList<>();//根据接口传递的class_id返回的数据判断出当前增加的属性和参数

    /**
     * Replaced by the serialized bean from the arguments only in edit mode; setData is the only
     * reader.
     */
    private HuoSinglePetDetailBean huoSinglePetDetailBean = new HuoSinglePetDetailBean();//单个宠物的详情
    /**
     * "2" selects the edit path: initView loads the saved values, and setProperty sends the string
     * at once without waiting for a tap.
     */
    private String types ="";//过滤来源 是否是编辑宠物状态下直接赋值，

    /**
     * The host activity, cast in onAttach. It receives every serialized property string.
     */
    CallBackParam callBackParam;

    /**
     * The saved title/content pairs of the pet being edited, scanned by setData.
     */
    private List<HuoSinglePetDetailBean.DataBean.PDParaBean> paraList =new ArrayList<>();
    /**
     * Property definitions from the server. Each has a name and a list of options, and an option's
     * key becomes the stored content.
     */
    private List<NewHuoClassifyTypeSonBean.DataBean.ParamBean> propertylist;
    /**
     * Preselected option indexes for the six rows, 0 by default. setData sets them from saved
     * values and setProperty applies them.
     */
    private int yimiaoselect=0;
    private int quchongselect=0;
    private int jueyuselect=0;
    private int xingbieselect=0;
    private int tixingselect=0;
    private int pinjiselect=0;

    /**
     * Packs the category id, the pet detail and the mode flag into the arguments bundle, so they
     * survive fragment re-creation. initView reads them back under the same keys.
     */
    public static MaoMiFragment newInstance(String DATA, HuoSinglePetDetailBean huoSinglePetDetailBean, String type) {

        MaoMiFragment fragment = new MaoMiFragment();
        Bundle bundle = new Bundle();
        bundle.putString("DATA", DATA);
        bundle.putString("types", type);
        bundle.putSerializable("huoSinglePetDetailBean",huoSinglePetDetailBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity has to implement CallBackParam, otherwise this cast throws
        // ClassCastException during attach.
        callBackParam = (CallBackParam) getActivity();

    }




    @Override
    public int getResId() {
        return R.layout.n_huo_property_maomi;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Binding comes first because setData and the later response handler both write to the
        // bound views.
        ButterKnife.bind(this, view);
        Bundle bundle = getArguments();
        classifyId = bundle.getString("DATA");
        types= bundle.getString("types");
        // Only edit mode reads the saved pet. If the bean is missing, the option indexes stay at
        // 0.
        if (getArguments().getString("types").equals("2")) {
            if ((HuoSinglePetDetailBean) getArguments().getSerializable("huoSinglePetDetailBean") == null) {
            }else {
                huoSinglePetDetailBean = (HuoSinglePetDetailBean) getArguments().getSerializable("huoSinglePetDetailBean");
                // setData runs before the request is sent, so the indexes it sets are already in
                // place when setProperty runs in the response handler.
                setData();
            }
        }
        // Sent in both modes; the option rows stay empty until a successful response is handled.
        getClassifyType();
    }

    /**
     * Walks the saved title/content pairs and turns each known title's content into the position
     * of the matching option. For example, a vaccine content of "2针" sets yimiaoselect to 1, and a
     * sex of "母" sets xingbieselect to 1. A content that matches none of the listed values leaves
     * that index as it was, and if a title appears twice the later pair wins. setProperty applies
     * these indexes by position, so they point at the right option only when the server lists
     * options in this same order.
     */
    private void setData() {
        paraList = huoSinglePetDetailBean.getData().getPDPara();
        for(int i =0;i<paraList.size();i++){
            if(paraList.get(i).getPDTitl().equals("出生日期")){
                // The saved birthday goes straight into the text view, where setProperty later
                // reads it as the birthday content.
                tv_birthday.setText(huoSinglePetDetailBean.getData().getPDPara().get(i).getPDCoun());
            }
            if(paraList.get(i).getPDTitl().equals("疫苗情况")){
                if (paraList.get(i).getPDCoun().equals("1针")){
                    yimiaoselect=0;
                }else if (paraList.get(i).getPDCoun().equals("2针")){
                    yimiaoselect=1;
                }else if (paraList.get(i).getPDCoun().equals("3针")){
                    yimiaoselect=2;
                }else if (paraList.get(i).getPDCoun().equals("没打疫苗")){
                    yimiaoselect=3;
                }
            }

            if(paraList.get(i).getPDTitl().equals("驱虫处理")){
                if (paraList.get(i).getPDCoun().equals("无")){
                    quchongselect=0;
                }else if (paraList.get(i).getPDCoun().equals("1次")){
                    quchongselect=1;
                }else if (paraList.get(i).getPDCoun().equals("2次")){
                    quchongselect=2;
                }
            }
            if(paraList.get(i).getPDTitl().equals("是否绝育")){
                if (paraList.get(i).getPDCoun().equals("是")){
                    jueyuselect=0;
                }else if (paraList.get(i).getPDCoun().equals("否")){
                    jueyuselect=1;
                }
            }
            if(paraList.get(i).getPDTitl().equals("宠物性别")){
                if (paraList.get(i).getPDCoun().equals("公")){
                    xingbieselect=0;
                }else if (paraList.get(i).getPDCoun().equals("母")){
                    xingbieselect=1;
                }}
            if(paraList.get(i).getPDTitl().equals("宠物体型")){
                if (paraList.get(i).getPDCoun().equals("小型")){
                    tixingselect=0;
                }else if (paraList.get(i).getPDCoun().equals("中型")){
                    tixingselect=1;
                }else if (paraList.get(i).getPDCoun().equals("大型")){
                    tixingselect=2;
                }}

            if(paraList.get(i).getPDTitl().equals("宠物品级")){
                if (paraList.get(i).getPDCoun().equals("宠物级")){
                    pinjiselect=0;
                }else if (paraList.get(i).getPDCoun().equals("繁育级")){
                    pinjiselect=1;
                }else if (paraList.get(i).getPDCoun().equals("赛级")){
                    pinjiselect=2;
                }}
        }
    }


    /**
     * Handles the two clickable rows, told apart by view id.
     */
    @OnClick({R.id.ll_birthday, R.id.ll_classifyType1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_classifyType1:
                Intent intent = new Intent(getContext(), NewHuoSubClassifyActivity.class);
                // The category id lets the sub-category screen list the matching choices; its
                // result arrives in onActivityResult.
                requetcode = 200;
                intent.putExtra("classifyId", classifyId);
                startActivityForResult(intent, requetcode);


                break;
            case R.id.ll_birthday:

                // The picker opens on today's date, with non-cyclic wheels, and can be dismissed
                // without choosing.
                pvTime = new TimePickerView(getContext(), TimePickerView.Type.YEAR_MONTH_DAY);
                pvTime.setTime(new Date());
                pvTime.setCyclic(false);
                pvTime.setCancelable(true);
                pvTime.show();
                pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date) {
                        // The picked date is formatted as yyyy-MM-dd and turned into a number by
                        // getStringToDate1, and today's date is converted the same way below. The
                        // two are therefore compared by day: today is accepted, while tomorrow is
                        // rejected with a toast.
                        long time = new TimeTransFormUtil().getStringToDate1(getTime(date));
                        String s = time+"";
                        //        再获取当前时间，跟设置时间对比，如果比当前时间大，表示为错误时间
                        long mTime = System.currentTimeMillis();
                        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
                        String d = sf.format(mTime);
                        if(time>new TimeTransFormUtil().getStringToDate1(d)){

                            Toast.makeText(getContext(),"设置错误",Toast.LENGTH_SHORT).show();
                        }else{
                            TimeTransFormUtil timeTransFormUtil = new TimeTransFormUtil();
                            // The numeric value, as text, is turned back into the displayed date
                            // by getDate.
                            String s1= TimeTransFormUtil.getDate(s);
                            tv_birthday.setText(s1);
                            // The birthday entry is found by title, as the property response may
                            // not have arrived yet or may not include "出生日期".
                            for (NewHuoParamBean bean : paramList) {
                                if ("出生日期".equals(bean.getParamTitle())) {
                                    bean.setParamContent(s1);//设置出生日期属性
                                }
                            }
                            // getstring needs at least one entry. Before the property response is
                            // handled, the birthday is only shown; setProperty picks it up from
                            // tv_birthday when it builds the list.
                            if (paramList.size() > 0) {
                                getstring();
                            }
                        }
                    }
                });
                break;

        }
    }

    /**
     * Formats a date as year-month-day with dashes, the form that getStringToDate1 receives in the
     * picker listener.
     */
    public static String getTime(Date date) {//将获取时间转换为完整格式
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    /**
     * Posts the category id with obj set to "1". On a "success" code it fills the sub-category
     * label and the option rows from the response. Any other code, a JSON error or a failed
     * request changes nothing, so the rows stay empty.
     */
    private void getClassifyType() {//获取子分类选择信息
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("class_id",classifyId);
        params.addBodyParameter("obj","1");
        //发送post请求
        httpUtils.send(HttpRequest.HttpMethod.POST, SONCLASSIFY, params,new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("result2",result);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result);
                    // The code is read with JSONObject first, so a reply that is not a success is
                    // never parsed into the bean. getString throws JSONException when the field is
                    // absent, and the catch below absorbs it.
                    String code = jsonObject.getString("code");
                    if(code.equals("success")){
                        NewHuoClassifyTypeSonBean newHuoClassifyTypeSonBean = new Gson().fromJson(responseInfo.result, NewHuoClassifyTypeSonBean.class);
                        //获取的是属性值，需要单独判断放在集合的第几个位置上
                        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.HUOSUBCLASSIFY,newHuoClassifyTypeSonBean.getData().getParam());
                        // The first sub-category is the initial label until the user picks another
                        // one on the sub-category screen.
                        subClassifyName = newHuoClassifyTypeSonBean.getData().getSubClassify().get(0).getCn_name();
                        tv_subClassifyName.setText(subClassifyName);
                        propertylist = newHuoClassifyTypeSonBean.getData().getParam();
                        // propertylist has to be assigned before this call, because setProperty
                        // reads it.
                        setProperty();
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
     * Only the label changes. The chosen sub-category name is not added to paramList, so it is not
     * part of the string sent to the host. A null data keeps the previous label.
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
     * Rebuilds paramList from propertylist and wires each known property to its fixed row. Each
     * entry records the property's index in propertylist, so positions skip unrecognized names:
     * for properties named birthday, something unknown and vaccine, the entries get positions 0
     * and 2. Each option row starts from its first option, then moves to the index setData chose,
     * in both the adapter and the entry's content.
     */
    private void setProperty() {//猫猫下的属性信息
        // Clearing first keeps a repeated call from appending duplicate entries.
        paramList.clear();

        for (int i = 0; i < propertylist.size(); i++) {
            NewHuoParamBean newHuoParamBean = new NewHuoParamBean();
            if (propertylist.get(i).getName().equals("出生日期")) {
                tv_birthdayTitle.setText("出生日期:");

                // Index of the birthday property in propertylist.
                birthdayI=i;
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                // The birthday content is whatever tv_birthday shows now. In edit mode that is the
                // saved date written by setData; otherwise it is the layout's text until a date is
                // picked.
                newHuoParamBean.setParamContent(tv_birthday.getText().toString().trim());
                paramList.add(newHuoParamBean);
            } else if (propertylist.get(i).getName().equals("疫苗情况")) {
                tv_gougGou1.setText("疫苗情况:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                // The first option's key serves as the content until the preselected index
                // replaces it a few lines below.
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                // A new adapter is made per call. The listener below captures it together with
                // this entry, so taps update the same object that paramList holds.
                NewHuoSelectStringAdapter newHuoSelectStringAdapter = new NewHuoSelectStringAdapter(getContext(),propertylist.get(i).getValue());
                hl_horizontalListView1.setAdapter(newHuoSelectStringAdapter);
                //新建一个字符串的进行赋值显示
                newHuoSelectStringAdapter.setSelectIndex(yimiaoselect);
                // Redraws the row so the preselected option shows as chosen.
                newHuoSelectStringAdapter.notifyDataSetChanged();
                // The entry just added is updated directly, since paramList skips properties
                // that are not handled here.
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(yimiaoselect).getKey());
                // A copy of the loop index, because the listener needs an effectively final value
                // to find this property's options later.
                int finalI = i;
                hl_horizontalListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        newHuoSelectStringAdapter.setSelectIndex(position);
                        newHuoSelectStringAdapter.notifyDataSetChanged();
                        // The adapter was built from this same option list, so the tapped position
                        // picks that option's key.
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        // A tap sends the string only once a birthday is shown, so in create mode
                        // nothing reaches the host until a date has been picked.
                        if(tv_birthday.getText().toString().trim().length()>0){

                            getstring();
                        }

                    }
                });
            } else if (propertylist.get(i).getName().equals("驱虫处理")) {
                // Same steps as the vaccine row, using the second slot and quchongselect.
                tv_gougGou2.setText("驱虫处理:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter newHuoSelectStringAdapter = new NewHuoSelectStringAdapter(getContext(),propertylist.get(i).getValue());
                hl_horizontalListView2.setAdapter(newHuoSelectStringAdapter);
                //新建一个字符串的进行赋值显示
                newHuoSelectStringAdapter.setSelectIndex(quchongselect);
                newHuoSelectStringAdapter.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(quchongselect).getKey());
                int finalI = i;
                hl_horizontalListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        newHuoSelectStringAdapter.setSelectIndex(position);
                        newHuoSelectStringAdapter.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        if(tv_birthday.getText().toString().trim().length()>0){

                            getstring();
                        }

                    }
                });
            } else if (propertylist.get(i).getName().equals("是否绝育")) {
                // Third slot, preselected from jueyuselect.
                tv_gougGou3.setText("是否绝育:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter newHuoSelectStringAdapter = new NewHuoSelectStringAdapter(getContext(),propertylist.get(i).getValue());
                hl_horizontalListView3.setAdapter(newHuoSelectStringAdapter);
                //新建一个字符串的进行赋值显示

                newHuoSelectStringAdapter.setSelectIndex(jueyuselect);
                newHuoSelectStringAdapter.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(jueyuselect).getKey());
                int finalI = i;
                hl_horizontalListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        newHuoSelectStringAdapter.setSelectIndex(position);
                        newHuoSelectStringAdapter.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        if(tv_birthday.getText().toString().trim().length()>0){

                            getstring();
                        }

                    }
                });
            } else if (propertylist.get(i).getName().equals("宠物性别")) {
                // Fourth slot, preselected from xingbieselect.
                tv_gougGou4.setText("宠物性别:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter newHuoSelectStringAdapter = new NewHuoSelectStringAdapter(getContext(),propertylist.get(i).getValue());
                hl_horizontalListView4.setAdapter(newHuoSelectStringAdapter);
                //新建一个字符串的进行赋值显示

                newHuoSelectStringAdapter.setSelectIndex(xingbieselect);
                newHuoSelectStringAdapter.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(xingbieselect).getKey());
                int finalI = i;
                hl_horizontalListView4.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        newHuoSelectStringAdapter.setSelectIndex(position);
                        newHuoSelectStringAdapter.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        if(tv_birthday.getText().toString().trim().length()>0){

                            getstring();
                        }

                    }
                });
            } else if (propertylist.get(i).getName().equals("宠物体型")) {
                // Fifth slot, preselected from tixingselect.
                tv_gougGou5.setText("宠物体型:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter newHuoSelectStringAdapter = new NewHuoSelectStringAdapter(getContext(),propertylist.get(i).getValue());
                hl_horizontalListView5.setAdapter(newHuoSelectStringAdapter);
                //新建一个字符串的进行赋值显示

                newHuoSelectStringAdapter.setSelectIndex(tixingselect);
                newHuoSelectStringAdapter.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(tixingselect).getKey());
                int finalI = i;
                hl_horizontalListView5.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        newHuoSelectStringAdapter.setSelectIndex(position);
                        newHuoSelectStringAdapter.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        if(tv_birthday.getText().toString().trim().length()>0){

                            getstring();
                        }

                    }
                });
            } else if (propertylist.get(i).getName().equals("宠物品级")) {
                // Sixth slot, preselected from pinjiselect.
                tv_gougGou6.setText("宠物品级:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter newHuoSelectStringAdapter = new NewHuoSelectStringAdapter(getContext(),propertylist.get(i).getValue());
                hl_horizontalListView6.setAdapter(newHuoSelectStringAdapter);
                //新建一个字符串的进行赋值显示

                newHuoSelectStringAdapter.setSelectIndex(pinjiselect);
                newHuoSelectStringAdapter.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(pinjiselect).getKey());
                int finalI = i;
                hl_horizontalListView6.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        newHuoSelectStringAdapter.setSelectIndex(position);
                        newHuoSelectStringAdapter.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        if(tv_birthday.getText().toString().trim().length()>0){

                            getstring();
                        }

                    }
                });
            }

        }
        // In edit mode the loaded values are sent at once, so the host has the full string without
        // any tap. This call relies on paramList holding at least one recognized property.
        if(types.equals("2")){
            getstring();

        }
    }

    private int birthdayI;


    /**
     * Joins paramList into "title|content" pairs separated by commas and passes the result to the
     * host. For entries A with content a and B with content b, the loop builds "A|a,B|b,", and the
     * substring drops the final comma, giving "A|a,B|b". The list must not be empty, because the
     * substring end would then be -1.
     */
    private void getstring() {
        String string2 = "";
        for (int i = 0; i < paramList.size(); i++) {
            string2+=paramList.get(i).getParamTitle();
            string2+="|";
            string2+=paramList.get(i).getParamContent();
            string2+=",";

        }
        String string4 = string2.substring(0,string2.length()-1);
        Log.e("param",string4);

        // The host receives the whole string each time, not only the pair that changed.
        callBackParam.SendMessageValue(string4);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends an empty string as the last value, replacing whatever string the host received
        // before.
        callBackParam.SendMessageValue("");

    }
}
