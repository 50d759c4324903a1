/*
 * Lists purchase records as RecyclerView rows inflated from adapter_pay_log. The holder stores
 * seven views at creation, and each bind fills them from the record at that position. Nickname and
 * phone pass through PhoneUtil before display, and the order time passes through
 * TimeTransFormUtil.getDate3. The delivery code and age become labelled text, with fallbacks when
 * they are null. The row count follows the list given to the constructor.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.GiveGiftInfoBean;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.List;

public class GiftGivePayLogAdapter extends RecyclerView.Adapter<GiftGivePayLogAdapter.ViewHolder> {
    private List<GiveGiftInfoBean.DataBean.RecordBean> datas;
    private final LayoutInflater inflater;
    private Context context;
    private NewForumDetailGridAdapter newForumDetailGridAdapter;
    public GiftGivePayLogAdapter(List<GiveGiftInfoBean.DataBean.RecordBean> datas, Context context){
        super();
        this.datas=datas;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.adapter_pay_log,parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        viewHolder.name= (TextView) view.findViewById(R.id.name);
        viewHolder.phone= (TextView) view.findViewById(R.id.phone);
        viewHolder.gwxx= (TextView) view.findViewById(R.id.gwxx);
        viewHolder.time= (TextView) view.findViewById(R.id.time);
        viewHolder.av_img= (SimpleDraweeView) view.findViewById(R.id.av_img);
        viewHolder.method= (TextView) view.findViewById(R.id.method);
        viewHolder.age= (TextView) view.findViewById(R.id.age);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Nickname and phone are never shown raw: PhoneUtil.name and PhoneUtil.phone produce the
        // displayed strings, so their display format is decided there.
        String s1=PhoneUtil.name(datas.get(position).getNickname());
        holder.name.setText(s1);
        String s2=PhoneUtil.phone((datas.get(position).getODPhon()));
        holder.phone.setText(s2);
        // Each detail line is a fixed label prefix followed by the value, so every row keeps the
        // same label layout.
        holder.time.setText("交易时间："+TimeTransFormUtil.getDate3(datas.get(position).getODOrTi()));
        holder.gwxx.setText("宠物信息："+datas.get(position).getODTitl());
        // Delivery codes "1" to "4" map to self pickup, logistics, ground bus and air transport.
        // Any other code, a null one included, leaves the text after the "交易方式：" prefix empty.
        String type=datas.get(position).getDist_type()==null?"":datas.get(position).getDist_type();
        String method="";
        if(type.equals("1")){
            method="自提";
        }else if(type.equals("2")){
            method="物流运输";
        }else if(type.equals("3")){
            method="陆运巴士";
        }else if(type.equals("4")){
            method="航空运输";
        }
        holder.method.setText("交易方式："+method);
        // A null age is replaced by a fixed placeholder label, so the age line always has a value
        // after its prefix.
        String age=(datas.get(position).getAge())==null?"未知":datas.get(position).getAge();
        holder.age.setText("宠物年龄："+age);
        // A null avatar sets a null URI so a recycled holder drops the previous record's picture.
        if(datas.get(position).getAvatar()!=null){
            holder.av_img.setImageURI(Uri.parse(datas.get(position).getAvatar()));
        }else{
            holder.av_img.setImageURI((Uri) null);
        }

    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, phone, gwxx, time,method,age;
        SimpleDraweeView av_img;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(v);
        }
    }
}
