/*
 * Multi-select picker shown as a popup at the bottom of the window. The constructor stores the
 * reason list and the target TextView and calls init, which builds, shows and wires the window in
 * one go. Tapping a row flips that ReasonBean's select flag in place. tv_finish joins the selected
 * names into show's text before closing the popup.
 */
package com.melravel.melravel.ui.popupwindow;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.TuiKuanYuanYinBean;
import com.melravel.melravel.ui.adapter.tuikuanMethodAdapter;

import java.util.ArrayList;
import java.util.List;

public class TuiKuanMethodPop {
    private Context context;

    private PopupWindow mPopupwindow;

    private tuikuanMethodAdapter adapter;

    private List<TuiKuanYuanYinBean.DataBean.ReasonBean> datas = new ArrayList<>();

    private TextView finish;

    private TextView show;
    public TuiKuanMethodPop(Context context, List<TuiKuanYuanYinBean.DataBean.ReasonBean> datas, TextView show) {

        // The caller's list is stored by reference, so select flags changed here remain visible to
        // the caller after the popup closes.
        this.datas = datas;

        this.show = show;

        this.context = context;

        // init shows the window, so constructing the object is enough to display it.
        init();

    }

    public void init() {

        View view = View.inflate(context, R.layout.pop_tuikuanmethod, null);
        mPopupwindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListView list = (ListView) view.findViewById(R.id.list);
        finish = (TextView) view.findViewById(R.id.tv_finish);
        // A fully transparent background drawable gives the window a background for outside-touch
        // dismissal without drawing anything.
        mPopupwindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        //设置点击弹窗外隐藏自身
        mPopupwindow.setOutsideTouchable(true);
        //设置位置
View modelView = show;
        // show is used only to reach its window; the popup is placed at that window's bottom edge
        // with no offset and spans the full width.
        mPopupwindow.showAtLocation(modelView,
                Gravity.BOTTOM, 0, 0);
        adapter = new tuikuanMethodAdapter(datas,context);


        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                ImageView selcet = view.findViewById(R.id.iv_xuanzhong);
                ImageView noselect = view.findViewById(R.id.iv_weixuanzhong);
                TextView text = view.findViewById(R.id.product_name);

                // The model flag and the row's two check icons are flipped together, so the row
                // shows the new state at once without rebinding the adapter.
                if (datas.get(i).getSelect()){
                    selcet.setVisibility(View.GONE);
                    noselect.setVisibility(View.VISIBLE);
                    datas.get(i).setSelect(false);
                }else{
                    selcet.setVisibility(View.VISIBLE);
                    noselect.setVisibility(View.GONE);
                    datas.get(i).setSelect(true);
                }

            }

        });

        finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StringBuilder str = new StringBuilder();
                for (int i = 0; i < datas.size(); i ++){
                    if (datas.get(i).getSelect()){
                        str.append(datas.get(i).getName()+",");
                    }
                }
                // Example: with reasons named A and C selected, str is "A,C," and the trailing
                // comma is cut to give "A,C"; with nothing selected, show keeps its current text.
                if (str.toString().length() > 0){

                    String string = str.toString().substring(0, str.toString().length() - 1);
                    show.setText(string);
                }
                // The popup closes whether or not any reason was selected.
                mPopupwindow.dismiss();

            }
        });

    }
}
