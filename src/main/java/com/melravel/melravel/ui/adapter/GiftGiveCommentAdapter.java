/*
 * Shows comment beans as RecyclerView rows. onCreateViewHolder inflates adapter_comment and stores
 * its five views in the holder, and onBindViewHolder fills the name, text, time and avatar from
 * the bean at that position. When a comment carries an image list, the row's grid gets a new
 * NewForumDetailGridAdapter over that list. Tapping a grid cell opens PhotoAdapterActivity with
 * the tapped index and the whole list. The item count is read straight from the list passed to the
 * constructor, which is kept by reference.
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
import com.melravel.melravel.bean.GiveGiftInfoBean;
import com.melravel.melravel.ui.activity.PhotoAdapterActivity;
import com.melravel.melravel.ui.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class GiftGiveCommentAdapter extends RecyclerView.Adapter<GiftGiveCommentAdapter.ViewHolder> {
    List<GiveGiftInfoBean.DataBean.PDCommBean> datas;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Holds only the grid adapter made by the latest bind with images; each such bind replaces it,
     * so it does not track any particular row.
     */
    private NewForumDetailGridAdapter newForumDetailGridAdapter;
    public GiftGiveCommentAdapter(List<GiveGiftInfoBean.DataBean.PDCommBean> datas, Context context){
        super();
        this.datas=datas;
        this.context=context;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.adapter_comment,parent, false);
        ViewHolder viewHolder=new ViewHolder(view);
        viewHolder.name= (TextView) view.findViewById(R.id.name);
        viewHolder.tv_content= (TextView) view.findViewById(R.id.tv_content);
        viewHolder.tv_time= (TextView) view.findViewById(R.id.tv_time);
        viewHolder.av_img= (SimpleDraweeView) view.findViewById(R.id.av_img);
        viewHolder.ivActionImage= (MyGridView) view.findViewById(R.id.iv_action_image);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.name.setText(datas.get(position).getUDNiNa());
        holder.tv_content.setText(datas.get(position).getPDCont());
        // A null avatar is cleared with a null URI because a recycled holder would otherwise keep
        // the previous row's picture.
        if(datas.get(position).getUDAvat()!=null){
            holder.av_img.setImageURI(Uri.parse(datas.get(position).getUDAvat()));
        }else {
            holder.av_img.setImageURI((Uri) null);
        }
        holder.tv_time.setText(datas.get(position).getPDCrTi());
        // Only a null image list hides the grid; a non-null empty list still makes it visible,
        // with no cells.
        if(datas.get(position).getPDImag()!=null){
            holder.ivActionImage.setVisibility(View.VISIBLE);
            // The raw cast needs the bean's list to be an ArrayList instance at runtime; any other
            // List type throws ClassCastException here.
            newForumDetailGridAdapter=new NewForumDetailGridAdapter((ArrayList) datas.get(position).getPDImag(),context);
            holder.ivActionImage.setAdapter(newForumDetailGridAdapter);
            // The listener is set again on every bind, so a recycled grid opens the images of the
            // row it now shows; the row position is captured from this bind call.
            holder.ivActionImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    Intent intent=new Intent(context, PhotoAdapterActivity.class);
                    // position1 is the tapped grid cell, separate from the row position that picks
                    // the image list; for example, tapping the third picture in row 4 sends id 2
                    // together with row 4's list.
                    intent.putExtra("id",position1);
                    intent.putExtra("data",(ArrayList)datas.get(position).getPDImag());
                    context.startActivity(intent);

                }
            });
        }else {
            // Hiding is needed for recycled holders that last showed a row with images.
            holder.ivActionImage.setVisibility(View.GONE);
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, tv_content, tv_time;
        SimpleDraweeView av_img;
        MyGridView ivActionImage;
        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(v);
        }
    }
}
