/*
 * Feeds a RecyclerView with pet-info comments, one row per entry, showing the commenter's name,
 * avatar, text, time and an optional image grid. onCreateViewHolder inflates the row and stores
 * its views, looked up by id, in the holder. onBindViewHolder then fills them from the entry at
 * the given position. The entry's images go into the grid through a NewForumDetailGridAdapter, and
 * tapping one opens PhotoAdapterActivity with the tapped index and the full list.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.PetInfoBean;
import com.melravel.melravel.ui.activity.PhotoAdapterActivity;
import com.melravel.melravel.ui.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class PetInfoCommentAdapter extends RecyclerView.Adapter<PetInfoCommentAdapter.ViewHolder> {
    /**
     * Held by reference; getItemCount reads its size, so it must be non-null, and changes to it
     * reach the view only after a notify call.
     */
    List<PetInfoBean.DataBean.PDCommBean> datas;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Replaced on each bind of an entry that has images, so it refers only to the grid adapter of
     * the most recently bound row.
     */
    private NewForumDetailGridAdapter newForumDetailGridAdapter;

    public PetInfoCommentAdapter(List<PetInfoBean.DataBean.PDCommBean> datas, Context context) {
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
        // Inflated against parent without attaching, so the row gets the RecyclerView's layout
        // params while RecyclerView itself attaches it.
        View view = inflater.inflate(R.layout.adapter_comment, parent, false);
        ViewHolder vh = new ViewHolder(view);
        // The holder's fields are assigned here by findViewById; the holder's constructor does not
        // set them.
        vh.name = (TextView) view.findViewById(R.id.name);
        vh.tv_content = (TextView) view.findViewById(R.id.tv_content);
        vh.tv_time = (TextView) view.findViewById(R.id.tv_time);
        vh.av_img = (SimpleDraweeView) view.findViewById(R.id.av_img);
        vh.ivActionImage = (MyGridView) view.findViewById(R.id.iv_action_image);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(datas.get(position).getUDNiNa());
        holder.tv_content.setText(datas.get(position).getPDCont());
        // A null avatar clears the image so a recycled holder does not show a previous commenter's
        // avatar.
        if (datas.get(position).getUDAvat() != null) {
            holder.av_img.setImageURI(Uri.parse(datas.get(position).getUDAvat()));
        } else {
            holder.av_img.setImageURI((Uri) null);
        }
        holder.tv_time.setText(datas.get(position).getPDCrTi());
        //下面开始判断九宫格中有没有图片，如果没有就需要隐藏
        if (datas.get(position).getPDImag()!= null) {
            holder.ivActionImage.setVisibility(View.VISIBLE);
            // A fresh grid adapter per bind means a recycled holder shows only this entry's
            // images.
            newForumDetailGridAdapter = new NewForumDetailGridAdapter((ArrayList<String>)datas.get(position).getPDImag(), context);
            holder.ivActionImage.setAdapter(newForumDetailGridAdapter);
            //点击图片放大
            holder.ivActionImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int myposition, long id) {
                    // myposition is the tapped cell's index within the grid, while position is the
                    // row's index in datas captured at bind time.
                    Intent intent = new Intent(context, PhotoAdapterActivity.class);
                    //查看对应的点击位置的图片
                    intent.putExtra("id", myposition);
                    //当前页面所有的大图路径
                    intent.putExtra("data", (ArrayList<String>) datas.get(position).getPDImag());
                    context.startActivity(intent);
                }
            });
        } else {
            holder.ivActionImage.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the row's views; the fields are assigned in onCreateViewHolder.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView name;
        TextView tv_time;
        TextView tv_content;
        SimpleDraweeView av_img;
        MyGridView ivActionImage;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(view);
        }
    }

}
