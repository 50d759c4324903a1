/*
 * Shows the attribute form for one pet subcategory and reports the chosen attributes to the host
 * activity as one string. initView reads the arguments, and in edit mode (types "2") setData turns
 * the saved detail into preset choices. getClassifyType then fetches the subcategory's attributes,
 * and setProperty builds paramList plus one chooser per selectable attribute. Item clicks, the two
 * text watchers from getEdit and the label taps in onClick all update paramList, then call
 * getstring, which joins it and passes the result to the CallBackParam host. onAttach must run
 * first so the host is set, and onDestroy sends an empty string.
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
import com.melravel.melravel.util.SharePreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class YiChongFragment extends BaseFragment {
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
    @Bind(R.id.tv_chanDi)
    TextView tv_chanDi;
    @Bind(R.id.et_ChanDi)
    EditText et_ChanDi;
    @Bind(R.id.tv_wenDu)
    TextView tv_wenDu;
    @Bind(R.id.et_wenDu)
    EditText et_wenDu;
    @Bind(R.id.tv_ChanDi1)
    TextView tv_ChanDi1;
    @Bind(R.id.tv_wenDu1)
    TextView tv_wenDu1;
    /**
     * The host activity, cast in onAttach. getstring and onDestroy send every result through it.
     */
    CallBackParam callBackParam;
    /**
     * Endpoint for the subcategory request posted in getClassifyType.
     */
    public String SONCLASSIFY = "https://api.example/beta//Shops/petSubClassify";
    private String classifyId;//父分类Id

    /**
     * Only ever set to 200 in this class; onActivityResult tests this field rather than the
     * incoming request code.
     */
    private int requetcode = 200;
    /**
     * Label text shown until the subcategory request or the picker returns a name.
     */
    private String subClassifyName = "泰迪";
    /**
     * Holds one entry per recognised attribute, in the order setProperty met them. getstring
     * serialises them in that order, and setParamText writes into it by index.
     */
    List<NewHuoParamBean> paramList = new ArrayList<>();


    /**
     * Attribute definitions from the server, each with a name and a list of selectable values. It
     * is filled in the response callback just before setProperty reads it.
     */
    private List<NewHuoClassifyTypeSonBean.DataBean.ParamBean> propertylist;
    private HttpUtils httpUtils;
    private String types = "";
    /**
     * Replaced by the argument in initView when editing; otherwise this empty instance is kept and
     * never read.
     */
    private HuoSinglePetDetailBean huoSinglePetDetailBean = new HuoSinglePetDetailBean();
    private List<HuoSinglePetDetailBean.DataBean.PDParaBean> paraList = new ArrayList<>();
    private int zhouqiselect=0;//默认标记为幼年，0表示幼年1表示成年
    private int xingbieselect=0;//0表示公宠1表示母宠2未知默认为公
    private int fenleiselect=0;//0哺乳类1爬行类2两栖类3节肢类4软体类
    /**
     * Origin and temperature texts used to fill the edit fields. setData overwrites them from the
     * saved detail.
     */
    private String yuanchandi="中" ;
    private String wendu="25℃";

    /**
     * Packs the parent category id, the mode string and the saved detail into the arguments so
     * they survive recreation. initView reads them back under the same keys.
     */
    public static YiChongFragment newInstance(String classifyId, HuoSinglePetDetailBean huoSinglePetDetailBean,String types) {

        YiChongFragment fragment = new YiChongFragment();
        Bundle args = new Bundle();
        args.putString("DATA", classifyId);
        args.putString("types", types);
        args.putSerializable("huoSinglePetDetailBean", huoSinglePetDetailBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host activity must implement CallBackParam, or this cast throws a ClassCastException
        // on attach.
        callBackParam = (CallBackParam) getActivity();
    }
    @Override
    protected void initView(View contentView) {
        super.initView(contentView);
        // Views are bound before anything below runs, since getEdit and the request callback both
        // use them.
        ButterKnife.bind(this, contentView);
        Bundle args = getArguments();
        classifyId = args.getString("DATA");//父分类Id
        types = args.getString("types");
        // types must be present in the arguments, or equals throws on null. The value "2" means an
        // existing entry is being edited, and only then is the saved detail turned into preset
        // choices.
        if (types.equals("2")) {
            if ((HuoSinglePetDetailBean) getArguments().getSerializable("huoSinglePetDetailBean") != null) {
                huoSinglePetDetailBean = (HuoSinglePetDetailBean) getArguments().getSerializable("huoSinglePetDetailBean");
                setData();
            }
        }
        // setData has already set the indices and texts that setProperty reads when the response
        // arrives. The request is sent first, and getEdit attaches the watchers right after it.
        getClassifyType();
        getEdit();



    }
    /**
     * Scans the saved parameters by title and turns each known value into a chooser index or a
     * text. A value that matches none of the listed strings leaves the previous index in place.
     * For example, a 宠物性别 entry of 母 sets xingbieselect to 1, which setProperty later uses as the
     * selected item of the third chooser.
     */
    private void setData() {
        paraList = huoSinglePetDetailBean.getData().getPDPara();
        for (int i = 0; i < paraList.size(); i++) {
            if (paraList.get(i).getPDTitl().equals("生命周期")) {
                if (paraList.get(i).getPDCoun().equals("幼年")) {
                    zhouqiselect=0;

                } else if (paraList.get(i).getPDCoun().equals("成年")) {
                    zhouqiselect=1;

                }
            }
            if (paraList.get(i).getPDTitl().equals("宠物性别")) {
                if (paraList.get(i).getPDCoun().equals("公")) {
                    xingbieselect=0;

                } else if (paraList.get(i).getPDCoun().equals("母")) {
                    xingbieselect=1;

                } else if (paraList.get(i).getPDCoun().equals("未知")) {
                    xingbieselect=2;

                }
            }
            if (paraList.get(i).getPDTitl().equals("宠物分类")) {
                if (paraList.get(i).getPDCoun().equals("哺乳类")) {
                    fenleiselect=0;

                } else if (paraList.get(i).getPDCoun().equals("爬行类")) {
                    fenleiselect=1;

                } else if (paraList.get(i).getPDCoun().equals("两栖类")) {
                    fenleiselect=2;

                }else if (paraList.get(i).getPDCoun().equals("节肢类")) {
                    fenleiselect=3;

                }else if (paraList.get(i).getPDCoun().equals("软体类")) {
                    fenleiselect=4;

                }
            }
            if (paraList.get(i).getPDTitl().equals("原产地")) {
                yuanchandi=paraList.get(i).getPDCoun();
            }
            if (paraList.get(i).getPDTitl().equals("适宜温度")) {
                wendu=paraList.get(i).getPDCoun();
            }
        }
    }
    /**
     * Both watchers follow the same rule. Once the field just edited and the other field are both
     * non-empty and paramList has entries, both texts are copied into paramList and the joined
     * string is sent again.
     */
    private void getEdit() {
        et_wenDu.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().trim().length() > 0) {
                    // The paramList check also keeps getstring from running on an empty list,
                    // where cutting off the last character would go out of range.
                    if (et_ChanDi.getText().toString().trim().length() > 0 && !paramList.isEmpty()) {
                        // intput1 is the temperature slot and intput2 the origin slot.
                        // setParamText skips either one when that attribute was not in the
                        // response.
                        setParamText(intput1, et_wenDu.getText().toString().trim());
                        setParamText(intput2, et_ChanDi.getText().toString().trim());
                        getstring();
                    }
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
                if (s.toString().trim().length() > 0) {
                    if (et_wenDu.getText().toString().trim().length() > 0 && !paramList.isEmpty()) {
                        setParamText(intput1, et_wenDu.getText().toString().trim());
                        setParamText(intput2, et_ChanDi.getText().toString().trim());
                        getstring();
                    }
                }


            }
        });

    }
    @Override
    public int getResId() {
        return R.layout.n_huo_property_yichong;
    }
    /**
     * Tapping the category row opens the picker for the parent id. Tapping either label does the
     * same thing: it swaps both labels for the edit fields.
     */
    @OnClick({R.id.ll_classifyType1, R.id.tv_ChanDi1, R.id.tv_wenDu1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_classifyType1:
                Intent classify = new Intent(getContext(), NewHuoSubClassifyActivity.class);
                requetcode = 200;
                classify.putExtra("classifyId", classifyId);
                startActivityForResult(classify, requetcode);
                break;
            case R.id.tv_ChanDi1:
                tv_wenDu1.setVisibility(View.GONE);
                tv_ChanDi1.setVisibility(View.GONE);
                et_wenDu.setVisibility(View.VISIBLE);
                et_ChanDi.setVisibility(View.VISIBLE);
                // Setting the texts fires the watchers. The origin watcher may see an empty
                // temperature field and do nothing; the temperature watcher then sees both fields
                // filled and sends the string.
                et_ChanDi.setText(yuanchandi);
                et_wenDu.setText(wendu);
                break;
            case R.id.tv_wenDu1:
                tv_wenDu1.setVisibility(View.GONE);
                tv_ChanDi1.setVisibility(View.GONE);
                et_wenDu.setVisibility(View.VISIBLE);
                et_ChanDi.setVisibility(View.VISIBLE);
                et_ChanDi.setText(yuanchandi);
                et_wenDu.setText(wendu);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The field tested here is always 200, so every non-null result updates the label. A
        // result without subName gets a null from getStringExtra and leaves the label empty.
        if (requetcode == 200) {
            if (data != null) {
                subClassifyName = data.getStringExtra("subName");
                tv_subClassifyName.setText(subClassifyName);
            }

        }
    }

    /**
     * Posts the parent id with obj 1. On a response whose code is success, it parses the body with
     * Gson, stores the attribute list in shared preferences, shows the first subcategory name and
     * builds the form. Any other code, or a network failure, leaves the form unbuilt. The response
     * must list at least one subcategory, since get(0) is read directly.
     */
    private void getClassifyType() {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("class_id", classifyId);
        params.addBodyParameter("obj", "1");
       httpUtils.send(HttpRequest.HttpMethod.POST ,SONCLASSIFY,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> result) {
                String result2 = result.result;
                Log.e("result2", result2);
                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(result2);
                    String code = jsonObject.getString("code");
                    if (code.equals("success")) {
                        Gson gson = new Gson();

                        NewHuoClassifyTypeSonBean huoClassifyTypeBean = gson.fromJson(result.result, NewHuoClassifyTypeSonBean.class);
                        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.HUOSUBCLASSIFY, huoClassifyTypeBean.getData().getParam());
                        subClassifyName = huoClassifyTypeBean.getData().getSubClassify().get(0).getCn_name();
                        tv_subClassifyName.setText(subClassifyName);
                        propertylist = huoClassifyTypeBean.getData().getParam();
                       // By the time the response arrives, getEdit has attached the watchers, so
                       // the texts setProperty writes in edit mode reach them.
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
    /**
     * Index of 适宜温度 in paramList, set by setProperty; -1 when absent.
     */
    private int intput1 = -1;
    /**
     * Index of 原产地 in paramList, set by setProperty; -1 when absent.
     */
    private int intput2 = -1;

    /**
     * The range check turns a slot of -1, meaning the attribute was missing, into a no-op.
     */
    private void setParamText(int index, String text) {
        if (index >= 0 && index < paramList.size()) {
            paramList.get(index).setParamContent(text);
        }
    }

    /**
     * Rebuilds paramList from propertylist, resetting both slots first so a repeated call keeps no
     * stale indices. Each recognised title gets one entry, and other titles are skipped.
     * paramPosition therefore keeps the index in propertylist, while the entry's own index in
     * paramList can be smaller. For example, with titles 生命周期, an unrecognised one, then 原产地, the
     * two entries sit at 0 and 1 with positions 0 and 2, and intput2 is 1.
     */
    private void setProperty() {
        paramList.clear();
        intput1 = -1;
        intput2 = -1;
        for (int i = 0; i < propertylist.size(); i++) {
            NewHuoParamBean newHuoParamBean = new NewHuoParamBean();
            if (propertylist.get(i).getName().equals("生命周期")) {
                tv_gougGou1.setText("生命周期:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                // Starts with the first value, then is overwritten with the preset one a few steps
                // later. The preset index from setData must lie within this value list.
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter newHuoSelectString = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView1.setAdapter(newHuoSelectString);
                newHuoSelectString.setSelectIndex(zhouqiselect);
                newHuoSelectString.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(zhouqiselect).getKey());
                // The click handler needs the loop index after the loop moves on, so it is copied
                // to a final local.
                final int finalI = i;
                // Each click changes this entry's content directly. The string is resent only when
                // both edit fields already hold text.
                hl_horizontalListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        newHuoSelectString.setSelectIndex(position);
                        newHuoSelectString.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        if (et_ChanDi.getText().toString().trim().length() > 0) {
                            if (et_wenDu.getText().toString().trim().length() > 0) {
                                setParamText(intput1, et_wenDu.getText().toString().trim());
                                setParamText(intput2, et_ChanDi.getText().toString().trim());
                                getstring();
                            }
                        }

                    }
                });
            }  else if (propertylist.get(i).getName().equals("宠物分类")) {
                // Same pattern as the lifecycle chooser, on the second list and preset with
                // fenleiselect.
                tv_gougGou2.setText("宠物分类:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter newHuoSelectString = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView2.setAdapter(newHuoSelectString);
                newHuoSelectString.setSelectIndex(fenleiselect);
                newHuoSelectString.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(fenleiselect).getKey());
                final int finalI = i;
                hl_horizontalListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        newHuoSelectString.setSelectIndex(position);
                        newHuoSelectString.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        if (et_ChanDi.getText().toString().trim().length() > 0) {
                            if (et_wenDu.getText().toString().trim().length() > 0) {
                                setParamText(intput1, et_wenDu.getText().toString().trim());
                                setParamText(intput2, et_ChanDi.getText().toString().trim());
                                getstring();
                            }
                        }

                    }
                });
            } else if (propertylist.get(i).getName().equals("宠物性别")) {
                // Same pattern again, on the third list and preset with xingbieselect.
                tv_gougGou3.setText("宠物性别:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                paramList.add(newHuoParamBean);
                NewHuoSelectStringAdapter newHuoSelectString = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView3.setAdapter(newHuoSelectString);
                newHuoSelectString.setSelectIndex(xingbieselect);
                newHuoSelectString.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(xingbieselect).getKey());
                final int finalI = i;
                hl_horizontalListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        newHuoSelectString.setSelectIndex(position);
                        newHuoSelectString.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        if (et_ChanDi.getText().toString().trim().length() > 0) {
                            if (et_wenDu.getText().toString().trim().length() > 0) {
                                setParamText(intput1, et_wenDu.getText().toString().trim());
                                setParamText(intput2, et_ChanDi.getText().toString().trim());
                                getstring();
                            }
                        }


                    }
                });
            }  else if (propertylist.get(i).getName().equals("原产地")) {
                tv_chanDi.setText("原产地：");
                // Remembers where 原产地 sits in paramList. The text watchers and item clicks
                // write the origin text into paramList at this index.
                intput2 = paramList.size();
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                // In edit mode the saved origin becomes both the content and the hint; otherwise
                // the first server value is the default.
                if (types.equals("2")) {
                    newHuoParamBean.setParamContent(yuanchandi);
                    et_ChanDi.setHint(yuanchandi);
                } else {
                    newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                }
                paramList.add(newHuoParamBean);

            } else if (propertylist.get(i).getName().equals("适宜温度")) {
                tv_wenDu.setText("适宜温度：");
                // The slot is recorded before the entry is added, so it equals this entry's index
                // in paramList.
                intput1 = paramList.size();
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());

                if (types.equals("2")) {
                    newHuoParamBean.setParamContent(wendu);
                    et_wenDu.setHint(wendu);
                } else {
                    newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());
                    et_wenDu.setHint("-20至+35度（自由区间选择）");
                }

                paramList.add(newHuoParamBean);
            }
        }
        // In edit mode, filling the fields fires the watchers, so the restored values are sent to
        // the host once both fields are set.
        if(types.equals("2")){
            et_wenDu.setText(wendu);
            et_ChanDi.setText(yuanchandi);
        }
    }

    /**
     * Joins every entry as title|content, separated by commas, then drops the trailing comma. For
     * entries 生命周期/幼年 and 原产地/中 the result is 生命周期|幼年,原产地|中. Every caller runs only when paramList
     * is non-empty, since an empty list would cut at index -1.
     */
    private void getstring() {
        String param = "";
        for (int i = 0; i < paramList.size(); i++) {
            param += paramList.get(i).getParamTitle();
            param += "|";
            param += paramList.get(i).getParamContent();
            param += ",";

        }
       String s = param.substring(0,param.length()-1);
        Log.e("param",s);
        callBackParam.SendMessageValue(s);
        //传值
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends an empty string so the host keeps no attributes from this form once it is gone.
        callBackParam.SendMessageValue("");
    }
}
