/*
 * Binds purchase records to rows showing buyer name, phone, pet title, trade time, delivery
 * method, pet age and avatar. getItemView overrides BaseListviewAdapter's hook. It reuses the
 * tagged ViewHolder of a recycled row, or else inflates a row and looks up its seven views by id.
 * Before display, the name goes through PhoneUtil.name, the phone through PhoneUtil.phone and the
 * time through TimeTransFormUtil.getDate3, and fixed Chinese labels are put in front.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.PayLogBean;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;

public class PayLogAdapter extends BaseListviewAdapter {

    /**
     * The same list handed to the base class, kept here for typed access to PayLogBean.DataBean by
     * index.
     */
    private ArrayList<PayLogBean.DataBean> datas;
    private Context context;

    public PayLogAdapter(ArrayList<PayLogBean.DataBean> datas, Context context) {
        super(datas, context);
        this.datas = datas;
        this.context = context;
    }

    @Override
    protected View getItemView(int index, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_pay_log, null);
            // The holder's fields are filled here by findViewById, once per inflated row.
            viewHolder = new ViewHolder(convertView);
            viewHolder.name = (TextView) convertView.findViewById(R.id.name);
            viewHolder.phone = (TextView) convertView.findViewById(R.id.phone);
            viewHolder.gwxx = (TextView) convertView.findViewById(R.id.gwxx);
            viewHolder.time = (TextView) convertView.findViewById(R.id.time);
            viewHolder.av_img = (SimpleDraweeView) convertView.findViewById(R.id.av_img);
            viewHolder.method = (TextView) convertView.findViewById(R.id.method);
            viewHolder.age = (TextView) convertView.findViewById(R.id.age);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        String name = datas.get(index).getNickname();
        String newName = PhoneUtil.name(name);
        viewHolder.name.setText(newName);

        String phone = datas.get(index).getODPhon();
        String newphone = PhoneUtil.phone(phone);
        viewHolder.phone.setText(newphone);

        String time = datas.get(index).getODOrTi();
        String dateTime = TimeTransFormUtil.getDate3(time);
        viewHolder.time.setText("交易时间：" + dateTime);

        String chongwu = datas.get(index).getODTitl();
        viewHolder.gwxx.setText("宠物信息：" + chongwu);

        String fangshi = datas.get(index).getDist_type();
        // dist_type codes "1" to "4" map to self pickup, logistics, land bus and air transport.
        // Any other value, including a null dist_type, leaves an empty label after the prefix.
        if(fangshi==null){
            fangshi="";
        }
        String param="";
        if(fangshi.equals("1")){
            param="自提";
        }else if (fangshi.equals("2")){
            param="物流运输";
        }else if (fangshi.equals("3")){
            param="陆运巴士";
        }else if (fangshi.equals("4")){
            param="航空运输";
        }
        viewHolder.method.setText("交易方式：" + param);

        String age = datas.get(index).getAge();
        // A null age shows as 未知, so the row reads 宠物年龄：未知.
        if(age==null){
            age="未知";
        }
        viewHolder.age.setText("宠物年龄："+age);

        // A null avatar clears the image instead of leaving the picture from the record this
        // recycled row showed before.
        if (datas.get(index).getAvatar() != null) {
            viewHolder.av_img.setImageURI(Uri.parse(datas.get(index).getAvatar()));
        } else {
            viewHolder.av_img.setImageURI((Uri) null);
        }

        return convertView;
    }


    /**
     * Holds the seven row widgets of one recycled row between binds.
     */
    static class ViewHolder {
        TextView name;
        TextView phone;
        TextView gwxx;
        TextView time;
        SimpleDraweeView av_img;
        TextView method;

        TextView age;

        ViewHolder(View view) {
            ButterKnife.bind(view);
        }
    }
}
