/*
 * Shows a user's pet-area entries in a list, where each entry is either a reply or a post with a
 * picture. getView reuses rows through a ViewHolder kept in the view tag, loads the avatar with
 * Glide and formats the entry time. It then picks the layout by pid. A positive pid shows the
 * comment marker and reply count and hides the picture. Any other value hides those and loads the
 * picture instead.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.MyPetAreaBean;
import com.melravel.melravel.util.DateUtils;
import com.melravel.melravel.util.circleImageView.CircleImageView;

import java.util.List;

public class MyPetAreaActivityAdapter extends BaseAdapter{
    private List<MyPetAreaBean.DataBean> petAreas;
    Context context;
    public MyPetAreaActivityAdapter(Context context,List<MyPetAreaBean.DataBean> petAreas){
        this.context=context;
        this.petAreas=petAreas;
    }
    @Override
    public int getCount() {
        return petAreas.size();
    }

    @Override
    public Object getItem(int i) {
        return petAreas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder=null;
        if(convertView==null){
            holder=new ViewHolder();
            convertView=LayoutInflater.from(context).inflate(R.layout.item_my_pet_area,null);
            holder.userName= (TextView) convertView.findViewById(R.id.fb_username);
            holder.content= (TextView) convertView.findViewById(R.id.fb_content);
            holder.fbUserHead= (CircleImageView) convertView.findViewById(R.id.fb_user_head);
            holder.time= (TextView) convertView.findViewById(R.id.fb_time);
            holder.fbImg= (ImageView) convertView.findViewById(R.id.fb_img);
            holder.commentTag= (CheckBox) convertView.findViewById(R.id.p_tag);
            holder.commentNum= (TextView) convertView.findViewById(R.id.comment_num);
            convertView.setTag(holder);
        }else{
            holder= (ViewHolder) convertView.getTag();
        }

        // Glide shows rc_image_error if the avatar cannot load. Loading into the same ImageView on
        // a reused row replaces the earlier request.
        Glide.with(context).load(petAreas.get(i).getAvatar()).error(R.drawable.rc_image_error).into(holder.fbUserHead);
        holder.userName.setText(petAreas.get(i).getNickname());
        holder.content.setText(petAreas.get(i).getContent());
        // times is treated as seconds and multiplied by 1000 to give milliseconds for formatDate.
        // A non-numeric value makes Long.parseLong throw.
        String time= DateUtils.formatDate(Long.parseLong(petAreas.get(i).getTimes())*1000,"MM月dd日");
        holder.time.setText(time);
        // pid must parse as an integer, or parseInt throws. For example, "12" takes the reply
        // branch and "0" takes the post branch.
        if(Integer.parseInt(petAreas.get(i).getPid())>0){//评论
            holder.commentTag.setVisibility(View.VISIBLE);
            // Only the exact string "0" hides the count, so "00" would still show. The text is set
            // even when the count is hidden.
            if(petAreas.get(i).getReply_num().equals("0")){
                holder.commentNum.setVisibility(View.GONE);
            }else{
                holder.commentNum.setVisibility(View.VISIBLE);
            }
            holder.commentNum.setText(petAreas.get(i).getReply_num());
            holder.fbImg.setVisibility(View.GONE);

        }else{//帖子带图片
            // Every visibility is set in both branches, so a reused row that switches between
            // reply and post does not keep the other kind's widgets.
            holder.commentNum.setVisibility(View.GONE);
            holder.commentTag.setVisibility(View.GONE);
            holder.fbImg.setVisibility(View.VISIBLE);
            Glide.with(context).load(petAreas.get(i).getImages()).error(R.drawable.rc_image_error).into(holder.fbImg);
        }
        return convertView;
    }

    class ViewHolder{
        TextView userName;
        TextView content;
        CircleImageView fbUserHead;
        TextView time;
        ImageView fbImg;
        CheckBox commentTag;
        TextView commentNum;
    }
}
