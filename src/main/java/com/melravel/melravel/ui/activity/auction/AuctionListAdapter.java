/*
 * Adapts a list of auction items to list rows, each showing an image, name, start price, address
 * and a countdown. The type given at construction selects the countdown: "1" counts down to the
 * item's start time, and any other value counts down to its end time. refreshData replaces the
 * backing list and addData appends to it, and both redraw the list. getView reuses rows through a
 * ViewHolder kept in the row's tag and sets a click listener that opens the detail screen with the
 * item id and the type.
 */
package com.melravel.melravel.ui.activity.auction;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.AuctionIndexBean;
import com.melravel.melravel.ui.widget.AuctionListTimeGone;

import java.util.List;

public class AuctionListAdapter extends BaseAdapter {
    private Context context;
    private List<AuctionIndexBean.DataBean> datas;
    private LayoutInflater inflater;
    /**
     * Only a default: the constructor always overwrites it. It must not be null, because getView
     * calls equals on it.
     */
    private String type="1";
    public AuctionListAdapter(Context context, String type) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.type=type;
    }
    public void refreshData(List<AuctionIndexBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    /**
     * Appends to the list object last passed to refreshData, so refreshData must have run first;
     * the caller's list grows too.
     */
    public void addData(List<AuctionIndexBean.DataBean> datasAdd) {
        datas.addAll(datasAdd);
        notifyDataSetChanged();
    }
    @Override
    public int getCount() {
        // A null list, before the first refreshData, shows as zero rows.
        return  datas == null ? 0 : datas.size();
    }
    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }
    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View _view;
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so child views are looked up
        // only when a row is first inflated.
        if (convertView == null) {
            _view = inflater.inflate(R.layout.item_fragment_auction,null);
            holder = new ViewHolder(_view);
            _view.setTag(holder);
        }else {
            _view = convertView;
            holder = (ViewHolder) _view.getTag();
        }
        final AuctionIndexBean.DataBean dataBean = datas.get(position);
        holder.logo_pet.setImageURI(Uri.parse(dataBean.getPet_image()));//画廊图片
        holder.pet_name.setText(dataBean.getPet_name());//宠物名字
        holder.price_start.setText("￥"+dataBean.getPrice_start());//起拍价格
        holder.address_tv.setText(dataBean.getAddress());//宠物地址
        if (type.equals("1")){//即将开拍中...
            holder.time_hint.setText("距开始");
            //开始时间
            Long dayTime = Long.parseLong(dataBean.getStart_time())* 1000;
            //当前时间
            Long newDate = System.currentTimeMillis();//当前时间
            // Start time arrives in seconds and is scaled to milliseconds; for a start 90 seconds
            // from now, time is about 90000 and reStart receives 90.
            Long time = dayTime - newDate;
            // A start that has already passed shows all zeros, and the timer view is stopped
            // instead of restarted.
            if (time<=0){
                holder.time_tv.setText("00:00:00:00");
                holder.time_tv.stop();
            }else {
                holder.time_tv.reStart(time/1000);//开始倒计时
            }
        }else {
            // Every type other than "1" counts down to end_time in the same way.
            holder.time_hint.setText("距结束");
            Long dayTime = Long.parseLong(dataBean.getEnd_time())* 1000;
            //当前时间
            Long date = System.currentTimeMillis();
            Long milliesDif = dayTime - date;
            if (milliesDif<=0){
                holder.time_tv.setText("00:00:00:00");
                holder.time_tv.stop();
            }else {
                holder.time_tv.reStart(milliesDif/1000);
            }
        }
        //条目点击事件
        _view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, AuctionDetailActivity.class);
                intent.putExtra("pid",dataBean.getId());//拍卖详情ID
                intent.putExtra("status",type);//拍卖状态
                context.startActivity(intent);
            }
        });
        return _view;
    }

    class ViewHolder{
        ImageView logo_pet;
        TextView pet_name;
        TextView price_start;
        ImageView iv_sex;
        TextView tv_fanWei;
        TextView tv_baoZhang;
        AuctionListTimeGone time_tv;
        TextView time_hint;
        TextView address_tv;
        ViewHolder(View convertView){
            logo_pet = (ImageView) convertView.findViewById(R.id.logo_pet);
            pet_name = (TextView) convertView.findViewById(R.id.pet_name);
            price_start = (TextView) convertView.findViewById(R.id.price_start);
            iv_sex = (ImageView) convertView.findViewById(R.id.iv_sex);
            tv_fanWei = (TextView) convertView.findViewById(R.id.tv_fanWei);
            tv_baoZhang = (TextView) convertView.findViewById(R.id.tv_baoZhang);
            time_tv = (AuctionListTimeGone) convertView.findViewById(R.id.time_tv);
            time_hint = (TextView) convertView.findViewById(R.id.time_hint);
            address_tv = (TextView) convertView.findViewById(R.id.address_tv);
        }
    }
}
