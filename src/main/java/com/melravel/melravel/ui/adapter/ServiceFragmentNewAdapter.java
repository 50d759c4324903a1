/*
 * Shows a list of service shops in an AdapterView, one row per DataBean. Data comes in through
 * refreshData, which swaps in a new list, or addData, which appends to the current one; both
 * notify observers so rows are bound again. getView reuses rows through a ViewHolder kept in the
 * row's tag. It fills the image, name, hours, up to five tag labels, the star badge, an amount,
 * the address and the distance, and makes a tap on the row open the hospital details page with the
 * shop's id.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.newServierliebiao;
import com.melravel.melravel.ui.activity.PetHospitalDetailspageActivity;

import java.util.ArrayList;
import java.util.List;

public class ServiceFragmentNewAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 until data arrives; after refreshData this is the
     * caller's own list, not a copy.
     */
    private List<newServierliebiao.DataBean> datas=new ArrayList<>();
    private Context context;

    public ServiceFragmentNewAdapter(Context context) {
        this.context = context;

    }

    @Override
    public int getCount() {

        return datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as its id, so an id names whatever item sits at that position
        // after refreshData or addData.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // A recycled row carries its ViewHolder in its tag, so views are looked up only when a row
        // is first inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_service_new_fragment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.ivSerimage.setImageURI(Uri.parse(datas.get(position).getSDCove()));
        viewHolder.ivSershopName.setText(datas.get(position).getSDName());
        viewHolder.tvTime.setText(datas.get(position).getSDBuHo());
        List<String> stringList=datas.get(position).getSDTags();
        // All five tag labels are hidden first because a recycled row may still show its previous
        // item's tags; the switch then shows exactly as many labels as there are tags. With three
        // tags, tvSerdanbao, tvSerfapiao and tvSerpeisong show them in order and the other two
        // stay hidden; with no tags, or more than five, every tag label stays hidden.
        viewHolder.tvSerdanbao.setVisibility(View.GONE);
        viewHolder.tvSerfapiao.setVisibility(View.GONE);
        viewHolder.tvSerpeisong.setVisibility(View.GONE);
        viewHolder.tvSerserver.setVisibility(View.GONE);
        viewHolder.tvFive.setVisibility(View.GONE);
        switch (stringList.size()){
            case 1:
                viewHolder.tvSerdanbao.setVisibility(View.VISIBLE);
                viewHolder.tvSerdanbao.setText(stringList.get(0));
                break;
            case 2:
                viewHolder.tvSerdanbao.setVisibility(View.VISIBLE);
                viewHolder.tvSerdanbao.setText(stringList.get(0));
                viewHolder.tvSerfapiao.setVisibility(View.VISIBLE);
                viewHolder.tvSerfapiao.setText(stringList.get(1));
                break;
            case 3:
                viewHolder.tvSerdanbao.setVisibility(View.VISIBLE);
                viewHolder.tvSerdanbao.setText(stringList.get(0));
                viewHolder.tvSerfapiao.setVisibility(View.VISIBLE);
                viewHolder.tvSerfapiao.setText(stringList.get(1));
                viewHolder.tvSerpeisong.setVisibility(View.VISIBLE);
                viewHolder.tvSerpeisong.setText(stringList.get(2));
                break;


            case 4:
                viewHolder.tvSerdanbao.setVisibility(View.VISIBLE);
                viewHolder.tvSerdanbao.setText(stringList.get(0));
                viewHolder.tvSerfapiao.setVisibility(View.VISIBLE);
                viewHolder.tvSerfapiao.setText(stringList.get(1));
                viewHolder.tvSerpeisong.setVisibility(View.VISIBLE);
                viewHolder.tvSerpeisong.setText(stringList.get(2));
                viewHolder.tvSerserver.setVisibility(View.VISIBLE);
                viewHolder.tvSerserver.setText(stringList.get(3));
                break;


            case 5:
                viewHolder.tvSerdanbao.setVisibility(View.VISIBLE);
                viewHolder.tvSerdanbao.setText(stringList.get(0));
                viewHolder.tvSerfapiao.setVisibility(View.VISIBLE);
                viewHolder.tvSerfapiao.setText(stringList.get(1));
                viewHolder.tvSerpeisong.setVisibility(View.VISIBLE);
                viewHolder.tvSerpeisong.setText(stringList.get(2));
                viewHolder.tvSerserver.setVisibility(View.VISIBLE);
                viewHolder.tvSerserver.setText(stringList.get(3));
                viewHolder.tvFive.setVisibility(View.VISIBLE);
                viewHolder.tvFive.setText(stringList.get(4));
                break;
        }
        // Made visible again before the star value is checked, for the same recycling reason.
        viewHolder.sercount.setVisibility(View.VISIBLE);
        String sdStar=datas.get(position).getSDStar();
        if (sdStar.equals("kt")){
            viewHolder.sercount.setText("认证");
        }else if (sdStar.equals("wrz")){
            viewHolder.sercount.setVisibility(View.INVISIBLE);
        }else if (sdStar.equals("ktz")){
            viewHolder.sercount.setText("开通中");
            viewHolder.sercount.setVisibility(View.INVISIBLE);
        }
        // Any amount other than the exact strings "0", "0.0" and "0.00" is shown with the 元
        // suffix, so "25" is displayed as "25元" while "0.00" hides the view; the check compares
        // text, so "0.000" is still shown.
        if (!"0".equals(datas.get(position).getSDMarg())&&!"0.00".equals(datas.get(position).getSDMarg())&&!"0.0".equals(datas.get(position).getSDMarg())){
            viewHolder.tvSercomment.setText(datas.get(position).getSDMarg()+"元");
            viewHolder.tvSercomment.setVisibility(View.VISIBLE);
        }else {
            Log.d("-----------",datas.get(position).getSDMarg());
            viewHolder.tvSercomment.setVisibility(View.GONE);
        }
        viewHolder.tvAddress.setText(datas.get(position).getSDAddr());
        viewHolder.tvDistance.setVisibility(View.VISIBLE);
        // Only the exact string "0" hides the distance; any other value is shown as given, after
        // visibility was reset above.
        if ("0".equals(datas.get(position).getSDDist())){
            viewHolder.tvDistance.setVisibility(View.GONE);
        }else {
            viewHolder.tvDistance.setText(datas.get(position).getSDDist());
        }
        // A new listener is set on every bind so a recycled row opens the item it now shows; the
        // shop id is sent under the "hid" extra.
        viewHolder.llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PetHospitalDetailspageActivity.class);//宠物医院详情页
                intent.putExtra("hid",datas.get(position).getSDSDID());
                Log.i("123","哈哈"+ datas.get(position).getSDCove());
                context.startActivity(intent);
            }
        });

        return convertView;
    }

    /**
     * Keeps the given list reference rather than copying it, so later changes the caller makes to
     * that list reach the adapter on the next notify.
     */
    public void refreshData(List<newServierliebiao.DataBean> list){

        this.datas = list;
       notifyDataSetChanged();
    }
    /**
     * Appends to whatever list is current; after refreshData that is the caller's list, which
     * therefore grows as well.
     */
    public void addData(List<newServierliebiao.DataBean> list){
        datas.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Filled by ButterKnife.bind in its constructor, which sets every annotated field from the row
     * view.
     */
    static class ViewHolder {
        @Bind(R.id.iv_serimage)
        SimpleDraweeView ivSerimage;
        @Bind(R.id.iv_sershopName)
        TextView ivSershopName;
        @Bind(R.id.tv_time)
        TextView tvTime;
        @Bind(R.id.tv_serdanbao)
        TextView tvSerdanbao;
        @Bind(R.id.tv_serfapiao)
        TextView tvSerfapiao;
        @Bind(R.id.tv_serpeisong)
        TextView tvSerpeisong;
        @Bind(R.id.tv_serserver)
        TextView tvSerserver;
        @Bind(R.id.sercount)
        TextView sercount;
        @Bind(R.id.tv_sercomment)
        TextView tvSercomment;
        @Bind(R.id.tv_address)
        TextView tvAddress;
        @Bind(R.id.tv_distance)
        TextView tvDistance;
        @Bind(R.id.ll_server)
        LinearLayout llServer;
        @Bind(R.id.ll_item)
        LinearLayout llItem;
        @Bind(R.id.tv_five)
        TextView tvFive;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
