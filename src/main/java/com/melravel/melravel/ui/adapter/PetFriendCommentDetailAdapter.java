/*
 * Renders comment rows in a list adapter: each row shows the commenter's avatar and name, comment
 * time, a star rating with its score label, the text and a strip of attached image thumbnails.
 * Rows are recycled through a holder stored in the row's tag, so each shown field is reset on
 * every call rather than only when the row is new. Tapping a thumbnail opens PhotoAdapterActivity
 * with the tapped index and the row's whole image list.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.HospitaldianpuServerDetailBean;
import com.melravel.melravel.ui.activity.PhotoAdapterActivity;

import java.io.Serializable;
import java.util.List;

public class PetFriendCommentDetailAdapter extends BaseListviewAdapter {
    /**
     * A typed reference to the same list handed to the base adapter; getItemView reads each row
     * from it by position.
     */
    private List<HospitaldianpuServerDetailBean.DataBean.SDCommBean> datas;
    private Context context;
    public PetFriendCommentDetailAdapter(List datas, Context context) {
        super(datas, context);
        this.datas= datas;
        this.context=context;
    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder vh = null;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params from the XML are not applied
            // against the list.
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_petfriend_comment, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        // A null avatar URL clears the image, so a recycled row does not keep the previous
        // commenter's picture.
        if(datas.get(position).getUDAvat()!=null){
            vh.ivIamge.setImageURI(Uri.parse(datas.get(position).getUDAvat()));
        }else {
            vh.ivIamge.setImageURI((Uri) null);
        }
        // Visibility is set in both branches because a recycled row may have been hidden by an
        // earlier entry with no name.
        if(datas.get(position).getUDName()==null){
            vh.tvName.setVisibility(View.GONE);
        }else {
            vh.tvName.setVisibility(View.VISIBLE);
            vh.tvName.setText(datas.get(position).getUDName());
        }
        vh.tvCommenttime.setText(datas.get(position).getFWCrTi());
        //评论打分
        vh.ratingBar.setRating(Integer.parseInt(datas.get(position).getFWStar()));
        vh.tvGoodComment.setText(datas.get(position).getFWStar()+"分好评");
        vh.tvInfor.setText(datas.get(position).getFWCont());
        //动态添加图片
        int imageCount=datas.get(position).getFWImag().size();
        if(imageCount==0){
            vh.idAddImage.setVisibility(View.GONE);
        }else {
            vh.idAddImage.setVisibility(View.VISIBLE);
        }
        // A recycled row still holds the previous entry's thumbnails, so they are removed before
        // this entry's images are added; without this they would pile up.
        vh.idAddImage.removeAllViews();
        for (int i=0;i<imageCount;i++) {
            // Inflated with the strip as parent but not attached, so the thumbnail takes the
            // strip's layout params; addView attaches it below.
            View view = LayoutInflater.from(context).inflate(R.layout.add_only_image, vh.idAddImage, false);
            SimpleDraweeView ivIamge = (SimpleDraweeView) view.findViewById(R.id.iv_iamge);
            ivIamge.setImageURI(Uri.parse(datas.get(position).getFWImag().get(i)));
            vh.idAddImage.addView(view);
            // The loop index is copied to a final local so each listener keeps its own thumbnail's
            // index, e.g. the third image sends id 2.
            final int finalI = i;
            ivIamge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, PhotoAdapterActivity.class);
                    intent.putExtra("id",finalI);
                    // The whole list is sent, not just the tapped image, so the viewer can page
                    // through all of them starting at id.
                    intent.putExtra("data", (Serializable) datas.get(position).getFWImag());
                    context.startActivity(intent);
                }
            });
        }
        return convertView;
    }

    /**
     * Holder for one row; its constructor has ButterKnife fill the annotated fields from the row
     * view through the generated binder.
     */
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
}
