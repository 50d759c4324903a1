/*
 * Backs a ListView of users, where each row shows a nickname, an avatar loaded from its URI
 * string, and a month-day date. The date comes from a creation time that is stored as a seconds
 * string. Views are found once per inflated row and kept in a ViewHolder tag for reuse.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.CodeBean;
import com.melravel.melravel.util.DateUtils;

import java.util.List;

public class CodeAdapter extends BaseAdapter {
    Context context;
    List<CodeBean.DataBean.UsersBean> usersBeen;

    public CodeAdapter(Context context, List<CodeBean.DataBean.UsersBean> usersBeen) {
        this.context = context;
        this.usersBeen = usersBeen;
    }

    @Override
    public int getCount() {
        return usersBeen.size();
    }


    /**
     * This returns the position index itself rather than the user bean, so callers must look up
     * usersBeen themselves.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_code_lv, null);
            holder.av_img = (ImageView) convertView.findViewById(R.id.av_img);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.name.setText(usersBeen.get(position).getNickname());
        // setImageURI is called on every bind, so a reused row always shows the current user's
        // avatar.
        holder.av_img.setImageURI(Uri.parse(usersBeen.get(position).getAvatar()));

        // createtime is parsed as epoch seconds and multiplied by 1000 for milliseconds. For
        // example, "1500000000" becomes 1500000000000 before formatting as MM-dd. Text that is not
        // a number makes parseLong throw NumberFormatException.
        String date = DateUtils.formatDate(Long.parseLong(usersBeen.get(position).getCreatetime()) * 1000, "MM-dd");
        holder.time.setText(date);

        return convertView;
    }


    class ViewHolder {
        ImageView av_img;
        TextView name;
        TextView time;
    }
}
