/*
 * Displays comments with avatar, name, time, star rating and attached pictures. The backing list
 * starts empty and is replaced by refreshData or extended by addData. getView recycles rows
 * through a ViewHolder and rebuilds the picture strip on every bind. Tapping a picture opens
 * PhotoAdapterActivity with the tapped index and that comment's whole picture list.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.ServerCommentBean;
import com.melravel.melravel.ui.activity.PhotoAdapterActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ServerCommentAdapter extends BaseAdapter {
    private Context context;
    /**
     * Starts as an empty list, so getCount returns 0 before any data arrives.
     */
    private List<ServerCommentBean.DataBean> datas = new ArrayList<ServerCommentBean.DataBean>();

    public ServerCommentAdapter(Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder=null;
        if (convertView==null){
            convertView= LayoutInflater.from(context).inflate(R.layout.adapter_petfriend_comment,null);
            holder=new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        // When the avatar is null, the image is cleared so that a recycled row does not show
        // the earlier comment's avatar.
        if (datas.get(position).getUDAvat()!=null){
            holder.ivIamge.setImageURI(Uri.parse(datas.get(position).getUDAvat()));
        }else{
            holder.ivIamge.setImageURI((Uri) null);
        }
        // A missing name hides the view; the else branch makes it visible again, because a
        // recycled row may have been hidden for an earlier comment.
        if (datas.get(position).getUDName() == null){
            holder.tvName.setVisibility(View.GONE);
        }else{
            holder.tvName.setVisibility(View.VISIBLE);
            holder.tvName.setText(datas.get(position).getUDName());
        }


        holder.tvCommenttime.setText(datas.get(position).getFWCrTi());
        // The star value arrives as a string; it is parsed for the bar and reused as text, e.g.
        // "4" shows four stars and "4分好评".
        holder.ratingBar.setRating(Integer.parseInt(datas.get(position).getFWStar()));
        holder.tvGoodComment.setText(datas.get(position).getFWStar()+"分好评");
        holder.tvInfor.setText(datas.get(position).getFWCont());

        // With no pictures the container is hidden. Otherwise it is emptied first, so a recycled
        // row does not keep the previous comment's pictures.
        int size = datas.get(position).getFWImag().size();
        if (size == 0){
            holder.idAddImage.setVisibility(View.GONE);
        }else{
            holder.idAddImage.setVisibility(View.VISIBLE);
            holder.idAddImage.removeAllViews();
            for (int i=0 ;i<size;i++){
                // Inflating with the container as parent but attachToRoot false applies the
                // container's layout params to the picture view; addView then attaches it.
                View v = LayoutInflater.from(context).inflate(R.layout.add_only_image, holder.idAddImage,false);
                SimpleDraweeView ivIamge1 = (SimpleDraweeView) v.findViewById(R.id.iv_iamge);
                ivIamge1.setImageURI(Uri.parse(datas.get(position).getFWImag().get(i)));
                holder.idAddImage.addView(v);
                // The index is passed as "id" so the viewer can open at the tapped picture, e.g.
                // the third picture gives 2.
                final int finalI = i;
                ivIamge1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PhotoAdapterActivity.class);
                        intent.putExtra("id", finalI);
                        // The list is cast to Serializable for the extra, so the bean must supply
                        // a serializable List implementation such as ArrayList, or the cast throws
                        // ClassCastException.
                        intent.putExtra("data", (Serializable) datas.get(position).getFWImag());
                        context.startActivity(intent);
                    }
                });

            }
        }
        return convertView;
    }

    static class ViewHolder {
        @Bind(R.id.iv_iamge)
        SimpleDraweeView ivIamge;
        @Bind(R.id.tv_name)
        TextView tvName;
        @Bind(R.id.tv_commenttime)
        TextView tvCommenttime;
        @Bind(R.id.ratingBar)
        RatingBar ratingBar;
        @Bind(R.id.tv_goodComment)
        TextView tvGoodComment;
        @Bind(R.id.tv_infor)
        TextView tvInfor;
        @Bind(R.id.id_addImage)
        LinearLayout idAddImage;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Keeps the caller's list object itself, so later addData calls append into that same list.
     */
    public void refreshData(List<ServerCommentBean.DataBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    /**
     * Appends to the current list and redraws; data must not be null, or addAll throws.
     */
    public void addData(List<ServerCommentBean.DataBean> data) {
        datas.addAll(data);
        notifyDataSetChanged();
    }
}
