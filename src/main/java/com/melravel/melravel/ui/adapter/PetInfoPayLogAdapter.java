/*
 * Feeds a RecyclerView with a pet's purchase records, one row per record. onBindViewHolder turns
 * each record into labelled text lines: buyer name and phone passed through PhoneUtil, and order
 * time through TimeTransFormUtil.getDate3. The other lines are the pet title, a delivery method
 * chosen from a numeric code, the pet's age with a fallback, and an avatar. Views are looked up
 * once in onCreateViewHolder and reused when holders are recycled.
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
import com.melravel.melravel.bean.PetInfoBean;
import com.melravel.melravel.util.PhoneUtil;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.List;

public class PetInfoPayLogAdapter extends RecyclerView.Adapter<PetInfoPayLogAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Held by reference; getItemCount reads its size directly, so it must be non-null.
     */
    private List<PetInfoBean.DataBean.RecordBean> datas;
    private NewForumDetailGridAdapter newForumDetailGridAdapter;

    public PetInfoPayLogAdapter(List<PetInfoBean.DataBean.RecordBean> datas, Context context) {
        this.datas = datas;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to parent; RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.adapter_pay_log, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // Holder fields are set here by findViewById rather than in the holder's constructor.
        vh.name = (TextView) view.findViewById(R.id.name);
        vh.phone = (TextView) view.findViewById(R.id.phone);
        vh.gwxx = (TextView) view.findViewById(R.id.gwxx);
        vh.time = (TextView) view.findViewById(R.id.time);
        vh.av_img = (SimpleDraweeView) view.findViewById(R.id.av_img);
        vh.method = (TextView) view.findViewById(R.id.method);
        vh.age = (TextView) view.findViewById(R.id.age);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        //购买数据
        String name = PhoneUtil.name(datas.get(position).getNickname());
        holder.name.setText(name);
        String phone = PhoneUtil.phone(datas.get(position).getODPhon());
        holder.phone.setText(phone);
        // The raw order time goes through getDate3, and its result is shown after the trade-time
        // label.
        String time = TimeTransFormUtil.getDate3(datas.get(position).getODOrTi());
        holder.time.setText("交易时间：" + time);
        String gwxx = datas.get(position).getODTitl();
        holder.gwxx.setText("宠物信息：" + gwxx);
        //交易方式
        String dist_type = datas.get(position).getDist_type() == null ? "" : datas.get(position).getDist_type();
        String method = "";
        if (dist_type.equals("1")) {
            method = "自提";
        } else if (dist_type.equals("2")) {
            method = "物流运输";
        } else if (dist_type.equals("3")) {
            method = "陆运巴士";
        } else if (dist_type.equals("4")) {
            method = "航空运输";
        }
        holder.method.setText("交易方式：" + method);
        //宠物年龄
        String age;
        // Only null falls back to the word for unknown; an empty string is shown as is, leaving
        // the label bare.
        if (datas.get(position).getAge() == null) {
            age = "未知";
        } else {
            age = datas.get(position).getAge();
        }
        holder.age.setText("宠物年龄：" + age);
        // With no avatar URL, the image view is cleared.
        if (datas.get(position).getAvatar() != null) {
            holder.av_img.setImageURI(Uri.parse(datas.get(position).getAvatar()));
        } else {
            holder.av_img.setImageURI((Uri) null);
        }
    }

    /**
     * Plain holder whose fields are filled in onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView phone;
        TextView gwxx;
        TextView time;
        TextView method;
        TextView age;
        SimpleDraweeView av_img;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(view);
        }
    }

}
