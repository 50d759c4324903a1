/*
 * Fills forum activity rows with the author's nickname and avatar, a formatted creation time and a
 * cover picture. A row view and its holder are created only when no recycled view is passed in;
 * after that the holder stored in the view's tag is reused. The holder's fields are wired through
 * ButterKnife from their id annotations.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.Forum;
import com.melravel.melravel.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class ForumActivityLVAdapter extends BaseListviewAdapter
{
    private List<Forum.DataBean.ListsBean> datas = new ArrayList<>();

    /**
     * The untyped list goes to the base adapter and is also kept here with its element type; both
     * refer to the same list object.
     */
    public ForumActivityLVAdapter(List datas, Context context)
    {
        super(datas, context);
        this.datas = datas;
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent)
    {
        // 如果缓存convertView为空，则需要创建View
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.forum_activity_lv_detail, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each item must carry a user and an entry object, since both are dereferenced for every
        // row.
        holder.tv_name.setText(datas.get(position).getUser().getNickname());
        holder.iv_smallimage.setImageURI(Uri.parse((datas.get(position).getUser().getAvatar())));
        holder.tv_time.setText(StringUtils.friendlyTime(datas.get(position).getEntry().getCreated()));
        holder.iv_bigimage.setImageURI(Uri.parse((datas.get(position).getEntry().getCover())));
        return convertView;
    }

    static
    class ViewHolder
    {
        @Bind(R.id.iv_forum_activity_image)
        SimpleDraweeView iv_smallimage;
        @Bind(R.id.tv_forum_activity_name)
        TextView tv_name;
        @Bind(R.id.tv_forum_activity_time)
        TextView tv_time;
        @Bind(R.id.iv_forum_activity_bigimage)
        SimpleDraweeView iv_bigimage;

        /**
         * Binding in the constructor fills all four view fields once, when the row is first
         * inflated.
         */
        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
