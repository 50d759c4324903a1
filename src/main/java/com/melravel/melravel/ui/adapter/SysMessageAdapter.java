/*
 * Shows system push messages, one row per entry, with a date-based title, a time and the message
 * content. Each entry's times field is read as epoch seconds and formatted twice, once as month
 * and day and once as hours and minutes. Row views are cached in a static ViewHolder stored as the
 * row's tag.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.PushLogBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SysMessageAdapter extends BaseAdapter {

    /**
     * The list passed to the constructor is used directly and must not be null, since getCount
     * calls size on it.
     */
    private ArrayList<PushLogBean.DataBean> datas;
    private Context context;

    public SysMessageAdapter(ArrayList<PushLogBean.DataBean> datas, Context context) {
        this.datas = datas;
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        // A new row looks up its child views once and stores them in the tag; recycled rows reuse
        // them.
        if (convertView == null){
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sys_message,null);
            viewHolder = new ViewHolder();
            viewHolder.item_sys_ms_title = (TextView) convertView.findViewById(R.id.item_sys_ms_title);
            viewHolder.item_sys_ms_time = (TextView) convertView.findViewById(R.id.item_sys_ms_time);
            viewHolder.item_sys_ms_content = (TextView) convertView.findViewById(R.id.item_sys_ms_content);
            viewHolder.item_sys_ms_img = (SimpleDraweeView) convertView.findViewById(R.id.item_sys_ms_img);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // New formatters are built on every bind and use the device's default locale and time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("MM月dd");
        SimpleDateFormat sdf1 = new SimpleDateFormat("HH:mm");
        // times is parsed as seconds and multiplied by 1000 to get milliseconds, e.g. "1600000000"
        // becomes 1600000000000. A value that is not numeric throws NumberFormatException.
        String date = sdf.format(Long.valueOf(Long.parseLong(datas.get(position).getTimes())*1000));
        String date1 = sdf1.format(Long.valueOf(Long.parseLong(datas.get(position).getTimes())*1000));

        // The title is the month-day string followed by a fixed suffix, and the time view shows
        // hours and minutes.
        viewHolder.item_sys_ms_title.setText(date + "系统推送");
        viewHolder.item_sys_ms_time.setText(date1);
        viewHolder.item_sys_ms_content.setText(datas.get(position).getContent());

        return convertView;
    }

    /**
     * Static so holders keep no reference to the adapter.
     */
    static class ViewHolder {
        TextView item_sys_ms_title;
        TextView item_sys_ms_time;
        TextView item_sys_ms_content;
        SimpleDraweeView item_sys_ms_img;

    }

}
