/*
 * Renders a list of tracking records as rows of time text and description text, taken from each
 * record's key and value. The last record in the list is drawn as the current one, with a red
 * marker image, white text and a red background. Every earlier record uses the grey marker, black
 * text and a line-colored background. Rows are recycled through a holder kept in the view tag.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.bean.NewHuoWuLiuDetailBean;

import java.util.List;

public class NewHuoWuLiuListAdapter extends BaseAdapter {
    private Context context;
    private List<NewHuoWuLiuDetailBean.DataBean.RecordBean>wuLiuList;

    public NewHuoWuLiuListAdapter(Context context, List<NewHuoWuLiuDetailBean.DataBean.RecordBean> wuLiuList) {
        this.context=context;
        this.wuLiuList=wuLiuList;
    }

    @Override
    public int getCount() {
        return wuLiuList.size();
    }

    @Override
    public Object getItem(int position) {
        return wuLiuList.get(position);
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
            convertView = LayoutInflater.from(context).inflate(R.layout.n_huo_wuliu_list_item,null );
             holder.tv_time=convertView.findViewById(R.id.tv_time);
            holder.tv_luCheng=convertView.findViewById(R.id.tv_luCheng);
            holder.rl_groud=convertView.findViewById(R.id.rl_groud);
            holder.iv_imagewu=convertView.findViewById(R.id.iv_imagewu);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
       // Key fills the time field and value fills the description field.
       holder.tv_time.setText(wuLiuList.get(position).getKey());
        holder.tv_luCheng.setText(wuLiuList.get(position).getValue());
        // The highlight is decided by position alone. With four records only position 3 gets the
        // red style, so the order of the list decides which record looks current. When the list
        // grows, the row that was previously last must be rebound to lose its highlight.
        if (position==wuLiuList.size()-1){
            holder.iv_imagewu.setImageResource(R.drawable.n_huo_wu_redxx);
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_luCheng.setTextColor(context.getResources().getColor(R.color.white));
            holder.rl_groud.setBackgroundColor(context.getResources().getColor(R.color.lm_text_red_color));

        }else {
            // The else branch resets all four properties because a recycled row may still carry
            // the red style from the last position.
            holder.rl_groud.setBackgroundColor(context.getResources().getColor(R.color.line));
            holder.iv_imagewu.setImageResource(R.drawable.n_huo_wu_greyxx);
            holder.tv_time.setTextColor(context.getResources().getColor(R.color.black));
            holder.tv_luCheng.setTextColor(context.getResources().getColor(R.color.black));
        }
        return convertView;
    }
    /**
     * Child views looked up once per inflated row.
     */
    class ViewHolder {
        TextView tv_time,tv_luCheng;
        RelativeLayout rl_groud;
        ImageView iv_imagewu;
    }
}
