/*
 * Fills the rows of an evaluation list from MelravelAllPingjia.DataBean entries: the reviewer's
 * nickname, the text, the avatar, a formatted time and an optional grid of photos. Rows are reused
 * through a ViewHolder whose fields ButterKnife binds from the inflated layout. getItemView
 * overrides the BaseListviewAdapter row method, and that superclass receives the same list.
 * Tapping a photo starts PhotoAdapterActivity with the tapped index and that row's image list.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.MelravelAllPingjia;
import com.melravel.melravel.ui.activity.PhotoAdapterActivity;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.util.ArrayList;

public class MyEvaluateAdapter extends BaseListviewAdapter {
    private Context context;
    /**
     * The same list is also passed to the superclass constructor. getItemView reads entries from
     * this field by position.
     */
    private ArrayList<MelravelAllPingjia.DataBean> datas;
    /**
     * Holds only the grid adapter built for the row with images that was drawn most recently. Each
     * row's grid keeps its own adapter instance.
     */
    private NewForumDetailGridAdapter newForumDetailGridAdapter;
    public MyEvaluateAdapter(ArrayList<MelravelAllPingjia.DataBean> datas, Context context) {
        super(datas, context);
        this.datas = datas;
        this.context = context;
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view;
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(R.layout.adapter_melravel_evaluate, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.name.setText(datas.get(position).getUDNiNa());

        holder.tv_content.setText(datas.get(position).getPDCont());

        // A null avatar clears the image with a null Uri instead of skipping the call, so a reused
        // row does not keep the previous reviewer's picture.
        if(null!=datas.get(position).getUDAvat()){
            Uri uri = Uri.parse(datas.get(position).getUDAvat());
            holder. av_img.setImageURI(uri);
        } else {
            holder.av_img.setImageURI((Uri) null);
        }
        holder.tv_time.setText(TimeTransFormUtil.getDate3(datas.get(position).getPDCrTi()));
        // A row with no image list hides the grid. Otherwise a new grid adapter is built every
        // time the row is drawn, because a reused row may have shown other photos.
        if(null!=datas.get(position).getPDImag()){
            holder.ivActionImage.setVisibility(View.VISIBLE);
            newForumDetailGridAdapter = new NewForumDetailGridAdapter((ArrayList) datas.get(position).getPDImag(), context);
            holder.ivActionImage.setAdapter(newForumDetailGridAdapter);
            // The listener captures this row's position, so it is attached again on every bind.
            // The grid's own index arrives as position2 and is sent as the "id" extra, together
            // with the full image list under "data". For example, tapping the third photo sends id
            // 2.
            holder.ivActionImage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position2, long id) {

                    Intent intent = new Intent(context, PhotoAdapterActivity.class);
                    intent.putExtra("id", position2);
                    intent.putExtra("data", (ArrayList) datas.get(position).getPDImag());
                    context.startActivity(intent);
                }
            });
        }else {
            holder.ivActionImage.setVisibility(View.GONE);
        }

        return view;
    }

    static class ViewHolder {
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.tv_content)
        TextView tv_content;
        @Bind(R.id.tv_time)
        TextView tv_time;
        @Bind(R.id.tv_species)
        TextView tv_species;

        @Bind(R.id.av_img)
        SimpleDraweeView av_img;
        @Bind(R.id.iv_action_image)
        MyGridView ivActionImage;
        @Bind(R.id.tv_tags_ll)
        LinearLayout tv_tags_ll;
        @Bind(R.id.tv_tags_value)
        TextView tv_tags_value;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
