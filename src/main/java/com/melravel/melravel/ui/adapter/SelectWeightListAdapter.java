/*
 * Lists a product's specification groups, each as a name label above a grid of its values, and
 * resolves a tapped value to a concrete product variant. getView builds a fresh grid adapter per
 * row. A tap highlights the tapped cell, then searches the variant list for a variant whose spec
 * matches the row's group id and the tapped value id. The match is reported through the SetValue
 * callback, and its id is stored in the static childStoreid. set must be called before the first
 * matching tap, because the callback field is read without a check.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.MelravelStoreInfo;

import java.util.ArrayList;

public class SelectWeightListAdapter extends BaseAdapter {
    private Context context;

    /**
     * One entry per spec group of the product; its size is the row count.
     */
    private ArrayList<MelravelStoreInfo.PDSpecBean>datas;
    private ArrayList<MelravelStoreInfo.PDSpecBean.SDValeBean>griddatas=new ArrayList<>();
    private SetValue setvalue;
    private SelectweightAdapter myGridAdapter;
    private int parentid;    //父类别的ID
    private int childid;   //子类别ID
    private ArrayList<MelravelStoreInfo.PDListBean>listdatas;
    /**
     * Static, so the selection flag and chosen variant id are shared across all instances and
     * outlive this adapter; they are set on tap and never reset here.
     */
    public static boolean isselect=false;
    public static int childStoreid;//存最终选取的子ID
    private MelravelStoreInfo.DataBean taopetstoreInfoData;

    public SelectWeightListAdapter(Context context, MelravelStoreInfo.DataBean taopetstoreInfoData) {
        this.context = context;
        this.taopetstoreInfoData=taopetstoreInfoData;
        // getPDSpec and getPDList must return ArrayLists, otherwise these casts throw.
        this.datas= (ArrayList<MelravelStoreInfo.PDSpecBean>) taopetstoreInfoData.getPDSpec();
        this.listdatas= (ArrayList<MelravelStoreInfo.PDListBean>) taopetstoreInfoData.getPDList();
    }

    /**
     * Receives the five string fields of the matched variant in the order stock, maprice, sell,
     * collect, weight.
     */
    public interface SetValue{
         public  void setData(String stock,String maprice,String sell,String collect,String weight);

    }

    public void set(SetValue setvalue){
        this.setvalue=setvalue;
    }


    @Override
    public int getCount() {
        // A null spec list yields zero rows, so a product without specs shows an empty list.
        return datas==null?0:datas.size();
    }

    @Override
    public Object getItem(int i) {
        return datas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHolder vh=null;
        if (view==null){
            view= LayoutInflater.from(context).inflate(R.layout.selectweightlist,null);
            vh=new ViewHolder(view);
            view.setTag(vh);
        }else{
            vh= (ViewHolder) view.getTag();
        }
        vh.listtext.setText(datas.get(i).getSDName());

        //这里GridView的数据
        griddatas=new ArrayList<>();
        griddatas.add(datas.get(i).getSDVale());
        final ArrayList<MelravelStoreInfo.PDSpecBean.SDValeBean> rowGriddatas = griddatas;
        myGridAdapter = new SelectweightAdapter(griddatas,context);
        final SelectweightAdapter rowGridAdapter = myGridAdapter;
        vh.selectweighgridview.setTag(i);
        vh.selectweighgridview.setAdapter(myGridAdapter);
        // Recomputed inside the click handler as well, since by the time a tap arrives the shared
        // field holds whichever row was bound most recently.
        parentid=datas.get(i).getSDAuID(); //父类ID
        final ViewHolder finalVh = vh;
        vh.selectweighgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int j, long l) {
                TextView textview = (TextView) view.findViewById(R.id.textview);
                parentid=datas.get(i).getSDAuID(); //父类ID
                isselect=true;
                taopetstoreInfoData.setSelectGuige(true);
                // Example: tapping cell 0 in a row whose group id is 3 and whose value id is 7
                // searches for a variant having a spec with group id 3 and value id 7.
                childid =rowGriddatas.get(j).getSDAuID();  //找出选中的价格ID，然后进行比较，如果相同就更改控件的值
                // Gives the tapped cell the selected background and every other cell the default
                // one.
                for (int k = 0; k <rowGriddatas.size(); k++) {
                    TextView tv = (TextView) finalVh.selectweighgridview.getChildAt(k).findViewById(R.id.textview);
                    if(j == k){
                        tv.setBackgroundResource(R.drawable.bg_invitfriends);
                    }else{
                        tv.setBackgroundResource(R.drawable.forum_chongquan_detail_comment);
                    }
                }
                //子ID和父ID去整个数据中对比，如果存在是同一个，取出相应内容
                for (int k = 0; k <listdatas.size(); k++) {
                    for (int l1 = 0; l1 <listdatas.get(k).getPDSpec().size(); l1++) {
                        if (parentid==listdatas.get(k).getPDSpec().get(l1).getSDAuID()&&childid==listdatas.get(k).getPDSpec().get(l1).getSDVale().getSDAuID()){
                            setvalue.setData(listdatas.get(k).getPDStor(),listdatas.get(k).getPDMaPr(),listdatas.get(k).getPDSePr(),listdatas.get(k).getPDCoPr(),listdatas.get(k).getPDWeig());
                            childStoreid=Integer.parseInt(listdatas.get(k).getPDAuID());
                        }
                    }
                }
                // Redraws this row's grid after its selection changed.
                rowGridAdapter.notifyDataSetChanged();

            }
        });
        return view;
    }

    static class ViewHolder {
        @Bind(R.id.listtext)
        TextView listtext;
        @Bind(R.id.selectweighgridview)
        GridView selectweighgridview;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
