/*
 * Lets the user pick a sub-classification and three attributes, and reports the picked attributes
 * to the host activity as one string. initView reads the category id and the mode from the
 * arguments. In mode "2" it restores earlier choices into three selection indices, then posts the
 * category id to the server. The reply fills the sub-classify label and builds one horizontal
 * option list per recognised attribute, preselecting the restored index. Each option tap updates a
 * shared list of NewHuoParamBean entries and rebuilds the string, which goes to the host through
 * CallBackParam; destroying the fragment sends an empty string.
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

/**
 * Description: 发货里面的属性页中的花鸟
 */

public class HuaNiaoFragment extends BaseFragment {
    /**
     * Category id taken from the "DATA" argument; it is posted to the server and passed on to the
     * sub-classify screen.
     */
    private String classifyId;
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
    /**
     * Endpoint that getClassifyType posts to for the sub-classifications and attribute options of
     * this category.
     */
    public String SONCLASSIFY = "https://api.vendor.example/beta//Shops/petSubClassify";
    private String subClassifyName="";//分类名字
    /**
     * Request code for the sub-classify screen; onClick sets it to 200 and onActivityResult checks
     * it.
     */
    private int requetcode=200;
    /**
     * One entry per recognised attribute, in server order; the click listeners mutate these same
     * objects, so getstring always reads the latest picks.
     */
    List<NewHuoParamBean>paramList=new ArrayList<>();
    /**
     * Attribute definitions from the last successful server reply; setProperty and the click
     * listeners index into it.
     */
    private List<NewHuoClassifyTypeSonBean.DataBean.ParamBean> propertylist;
    private HttpUtils httpUtils;
    CallBackParam callBackParam;

    private String types="";

    private HuoSinglePetDetailBean huoSinglePetDetailBean=new HuoSinglePetDetailBean();
    private List<HuoSinglePetDetailBean.DataBean.PDParaBean> paraList=new ArrayList<>();

    /**
     * Index of the option to preselect in each row; each stays 0 unless setData finds a matching
     * saved value.
     */
    private int xingbieselect=0;
    private int zhouqiselect=0;
    private int yanghuselect=0;

    /**
     * The host activity must implement CallBackParam; otherwise this cast throws and the fragment
     * cannot attach.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        callBackParam=(CallBackParam)getActivity();
    }

    /**
     * Packs the arguments that initView reads back; types "2" marks editing, where the bean
     * carries the attributes saved earlier.
     */
    public static HuaNiaoFragment newInstance(String classifyId,HuoSinglePetDetailBean huoSinglePetDetailBean,String types) {
        HuaNiaoFragment mFragment = new HuaNiaoFragment();
        Bundle args = new Bundle();
        args.putString("DATA", classifyId);
        args.putString("types",types);
        args.putSerializable("huoSinglePetDetailBean",huoSinglePetDetailBean);
        mFragment.setArguments(args);
        return mFragment;
    }
    @Override
    protected void initView(View view) {
        super.initView(view);
        ButterKnife.bind(this, view);

        Bundle bundle = getArguments();
        classifyId = bundle.getString("DATA");
        types = bundle.getString("types");
        // Earlier choices are restored only in mode "2" and only when a bean was passed.
        if (types.equals("2")){
            if ((HuoSinglePetDetailBean)getArguments().getSerializable("huoSinglePetDetailBean")!=null) {
                huoSinglePetDetailBean = (HuoSinglePetDetailBean) getArguments().getSerializable("huoSinglePetDetailBean");
                setData(); //设置数据
            }
        }

        // setData has already run, so the preselect indices are set before the asynchronous reply
        // builds the lists.
        getClassifyType();
    }

    /**
     * Maps each saved title/value pair to a row index. For example, title "生命周期" with "成年" sets
     * zhouqiselect to 1, and "品种性别" with "无" sets xingbieselect to 2. Unknown titles or values
     * leave the index unchanged. The indices pick the right option only if the server lists each
     * attribute's options in this same order.
     */
    private void setData() {
        paraList=huoSinglePetDetailBean.getData().getPDPara();
        for (int i=0;i<paraList.size();i++){
            if (paraList.get(i).getPDTitl().equals("生命周期")){
                if (paraList.get(i).getPDCoun().equals("幼年")){
                    zhouqiselect=0;
                }else if (paraList.get(i).getPDCoun().equals("成年")){
                    zhouqiselect=1;
                }
            }
            if (paraList.get(i).getPDTitl().equals("品种性别")){
                if (paraList.get(i).getPDCoun().equals("公")){
                    xingbieselect=0;
                }else if (paraList.get(i).getPDCoun().equals("母")){
                    xingbieselect=1;
                }else if (paraList.get(i).getPDCoun().equals("无")){
                    xingbieselect=2;
                }
            }
            if (paraList.get(i).getPDTitl().equals("养护难")){
                if (paraList.get(i).getPDCoun().equals("简单")){
                    yanghuselect=0;
                }else if (paraList.get(i).getPDCoun().equals("一般")){
                    yanghuselect=1;
                }else if (paraList.get(i).getPDCoun().equals("困难")){
                    yanghuselect=2;
                }
            }
        }
    }

    @OnClick({R.id.ll_classifyType1})
    public void onClick(View view) {
        switch (view.getId()) {
            // Opens the sub-classify picker for this category; the chosen name comes back through
            // onActivityResult.
            case R.id.ll_classifyType1:
                Intent intent = new Intent(getContext(), NewHuoSubClassifyActivity.class);
                requetcode = 200;
                intent.putExtra("classifyId", classifyId);
                startActivityForResult(intent, requetcode);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned Intent replaces the label text with its "subName" extra; when no Intent comes
        // back, the current label stays.
        if (requetcode == 200) {
            if (data != null) {
                subClassifyName = data.getStringExtra("subName");
                tv_subClassifyName.setText(subClassifyName);
            }
        }

    }

    @Override
    public int getResId() {
        return R.layout.n_huo_property_huaniao;
    }

    /**
     * 从服务器获取该分类下的小分类和属性
     */
    private void getClassifyType() {
        // Posts class_id and obj "1". Nothing happens on network failure, and a reply whose code
        // is not "success" is ignored as well.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        params.addBodyParameter("class_id", classifyId);
        params.addBodyParameter("obj", "1");
        httpUtils.send(HttpRequest.HttpMethod.POST, SONCLASSIFY,params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result=responseInfo.result;
                Log.e("result2",result);
                try {
                    JSONObject jsonObject=new JSONObject(result);

                    String code=jsonObject.getString("code");
                    if (code.equals("success")){
                        NewHuoClassifyTypeSonBean classifyTypeSonBean = new Gson().fromJson(responseInfo.result, NewHuoClassifyTypeSonBean.class);
                        // The attribute list is also saved in shared preferences under
                        // HUOSUBCLASSIFY, so it outlives this reply.
                        SharePreferenceUtils.saveSharePerfence(SharePerferenceKey.HUOSUBCLASSIFY, classifyTypeSonBean.getData().getParam());
                        // The first sub-classification is shown as the default until the user
                        // picks another in the sub-classify screen.
                        subClassifyName=classifyTypeSonBean.getData().getSubClassify().get(0).getCn_name();
                        tv_subClassifyName.setText(subClassifyName);//设置选中的类别

                        // propertylist must be assigned before setProperty runs, because
                        // setProperty reads it.
                        propertylist=classifyTypeSonBean.getData().getParam();
                        //根据服务器返回的数据设定属性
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
     * 设置属性
     */
    private void setProperty() {
        // Clearing first keeps a repeated reply from leaving stale entries behind.
        paramList.clear();
        for (int i = 0; i < propertylist.size(); i++) {
            // Each recognised attribute gets its own bean, which that row's click listener
            // captures; a name matching none of the three titles creates no entry and no row.
            final NewHuoParamBean newHuoParamBean = new NewHuoParamBean();
            if (propertylist.get(i).getName().equals("生命周期")) {
                tv_gougGou1.setText("生命周期:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());//只要不为空就行
                paramList.add(newHuoParamBean);
                final NewHuoSelectStringAdapter newHuoSelectStringAdapter = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView1.setAdapter( newHuoSelectStringAdapter);
                // Preselects the index restored by setData, or option 0 when nothing was restored.
                newHuoSelectStringAdapter.setSelectIndex(zhouqiselect);
                newHuoSelectStringAdapter.notifyDataSetChanged();
                // The entry just added to paramList takes the preselected key.
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(zhouqiselect).getKey());
                // finalI lets the listener find this attribute's option list after the loop has
                // moved on.
                final int finalI = i;
                hl_horizontalListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        newHuoSelectStringAdapter.setSelectIndex(position);
                        newHuoSelectStringAdapter.notifyDataSetChanged();
                        // Writes the tapped option's key into the same bean held in paramList,
                        // then sends the whole updated string.
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        getstring();
                    }
                });
            } else if (propertylist.get(i).getName().equals("品种性别")) {
                tv_gougGou2.setText("品种性别:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());//只要不为空就行
                paramList.add(newHuoParamBean);
                final NewHuoSelectStringAdapter newHuoSelectStringAdapter = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView2.setAdapter( newHuoSelectStringAdapter);
                newHuoSelectStringAdapter.setSelectIndex(xingbieselect);
                newHuoSelectStringAdapter.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(xingbieselect).getKey());
                final int finalI = i;
                hl_horizontalListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        newHuoSelectStringAdapter.setSelectIndex(position);
                        newHuoSelectStringAdapter.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        getstring();
                    }
                });
            }else if (propertylist.get(i).getName().equals("养护难")) {
                tv_gougGou3.setText("养护难易:");
                newHuoParamBean.setParamPosition(i);
                newHuoParamBean.setParamTitle(propertylist.get(i).getName());
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(0).getKey());//只要不为空就行
                paramList.add(newHuoParamBean);
                final NewHuoSelectStringAdapter newHuoSelectStringAdapter = new NewHuoSelectStringAdapter(getContext(), propertylist.get(i).getValue());
                hl_horizontalListView3.setAdapter( newHuoSelectStringAdapter);
                newHuoSelectStringAdapter.setSelectIndex(yanghuselect);
                newHuoSelectStringAdapter.notifyDataSetChanged();
                newHuoParamBean.setParamContent(propertylist.get(i).getValue().get(yanghuselect).getKey());
                final int finalI = i;
                hl_horizontalListView3.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        newHuoSelectStringAdapter.setSelectIndex(position);
                        newHuoSelectStringAdapter.notifyDataSetChanged();
                        newHuoParamBean.setParamContent(propertylist.get(finalI).getValue().get(position).getKey());
                        getstring();
                    }
                });
            }
        }
        // In edit mode the restored picks are sent at once, without waiting for a tap; the
        // emptiness check matters because getstring cannot handle an empty list.
        if (types.equals("2") && !paramList.isEmpty()) {//编辑状态下返回数据
            getstring();
        }
    }
    //当界面属性选择发生改变时，fragment 要把结果传到activity
    private void getstring() {
        // Appends "title|key," for each entry; for example, entries (生命周期, a) and (品种性别, b) give
        // "生命周期|a,品种性别|b,".
        String param = "";
        for (int i=0; i<paramList.size(); i++) {
            param = param + paramList.get(i).getParamTitle();
            param = param + "|";
            param = param + paramList.get(i).getParamContent();
            param = param + ",";
        }
        // Drops the trailing comma, giving "生命周期|a,品种性别|b"; with an empty list the length is 0 and
        // substring(0, -1) throws, so this runs only once at least one entry exists.
        param=param.substring(0,param.length()-1);
        Log.e("param",param);
        callBackParam.SendMessageValue(param);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sends an empty string so the host drops the attribute string this fragment sent before.
        callBackParam.SendMessageValue("");
    }
}
