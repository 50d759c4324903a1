/*
 * Lists forum guide entries, each row showing a cover picture, title, creation time, click count
 * and like count taken from one data bean. Row views are recycled through a holder kept in the
 * view's tag, whose fields are wired by ButterKnife. notifyData replaces the whole list and asks
 * the view to redraw.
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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.ForumFragment_tips;

import java.util.List;

/**
 * 论坛攻略模块
 */

@SuppressWarnings("all")
public class ForumTipsAdapter extends BaseAdapter {

    private Context context;
    private List<ForumFragment_tips.DataBean> lists;
    private ZanCallBack zanCallBack;


    @Override
    public int getCount() {
        // The list must not be null, because its size is read directly.
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    /**
     * The list is accepted untyped but stored as a list of data beans. Every element must be that
     * bean type, or the assignment in getView throws a ClassCastException.
     */
    public ForumTipsAdapter(List lists, Context context) {

        this.context = context;
        this.lists = lists;
        this.zanCallBack=zanCallBack;
    }

    /**
     * The reference is replaced before notifyDataSetChanged, so the view then reads the row count
     * and the rows from the new list.
     */
    public void notifyData(List<ForumFragment_tips.DataBean> lists) {
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.fragment_forum_fragment_tips_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // All five shown values come from this one bean; the cover string is parsed into a Uri for
        // the drawee view.
        ForumFragment_tips.DataBean bean = lists.get(position);

        holder.tv_name.setText(bean.getGTTitl());
        holder.iv_picSmall.setImageURI(Uri.parse(bean.getGTCove()));
        holder.tv_forum_tips_good.setText(bean.getGTLike());
        holder.scanelNum.setText(bean.getGTClic());
        holder.tv_forum_all_chongquan.setText(bean.getGTCrTi());

        return convertView;
    }



    @Override
    public long getItemId(int position) {
        return position;
    }
static  class ViewHolder {


    @Bind(R.id.iv_picSmall)
    SimpleDraweeView iv_picSmall;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_forum_all_chongquan)
    TextView tv_forum_all_chongquan;
    @Bind(R.id.scanelNum)
    TextView scanelNum;
    @Bind(R.id.zan2)
    ImageView zan2;
    @Bind(R.id.tv_forum_tips_good)
    TextView tv_forum_tips_good;


    ViewHolder(View view) {
        ButterKnife.bind(this, view);
    }

}


    /**
     * Click callback with a single method that receives the clicked view; the adapter keeps a
     * field of this type.
     */
    public interface ZanCallBack {
        void zanClick(View view);
    }
}
