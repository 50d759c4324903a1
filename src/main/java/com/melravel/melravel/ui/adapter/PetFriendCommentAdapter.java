/*
 * Renders the SDComm entries of a HospitaldianpuDetailBean: avatar, name, time, star rating, text
 * and a strip of comment pictures. getItemView reuses a ViewHolder whose fields ButterKnife binds
 * and fills them from the SDCommBean at that position. It rebuilds the picture strip on every bind
 * by inflating one add_only_image view per URL. Tapping a picture opens PhotoAdapterActivity with
 * the tapped index and the full picture list.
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
import com.melravel.melravel.bean.HospitaldianpuDetailBean;
import com.melravel.melravel.ui.activity.PhotoAdapterActivity;

import java.io.Serializable;
import java.util.List;

public class PetFriendCommentAdapter extends BaseListviewAdapter {

    private Context context;

    private List<HospitaldianpuDetailBean.DataBean.SDCommBean> datas;

    /**
     * The raw List is stored unchecked, so every element must be a
     * HospitaldianpuDetailBean.DataBean.SDCommBean, or the first getter call in getItemView throws
     * ClassCastException.
     */
    public PetFriendCommentAdapter(List datas, Context context) {
        super(datas, context);
        this.datas = datas;
        this.context = context;

    }

    @Override
    protected View getItemView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_petfriend_comment, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // A null avatar clears the image so a recycled row does not keep the previous commenter's
        // picture.
        if (datas.get(position).getUDAvat() != null) {
            viewHolder.ivIamge.setImageURI(Uri.parse(datas.get(position).getUDAvat()));
        } else {
            viewHolder.ivIamge.setImageURI((Uri) null);
        }
        // A null name hides the label, so a named comment sets it visible again to undo a hide
        // left over on a recycled row.
        if (datas.get(position).getUDName() == null) {
            viewHolder.tvName.setVisibility(View.GONE);
        } else {
            viewHolder.tvName.setVisibility(View.VISIBLE);
            viewHolder.tvName.setText(datas.get(position).getUDName());
        }
        viewHolder.tvCommenttime.setText(datas.get(position).getFWCrTi());

        // A star value that is not an integer clears the rating, and a null image list is
        // treated as empty, so the rating, text and image fields below are always set for
        // this row.
        try {
            int rating = 0;
            try {
                rating = Integer.parseInt(datas.get(position).getFWStar());
            } catch (NumberFormatException e) {
                rating = 0;
            }
            // Worked example: FWStar "4" sets 4 stars and the text 4分好评. FWStar "4.5" fails
            // parseInt, so the bar shows 0 stars while the text still reads 4.5分好评.
            viewHolder.ratingBar.setRating(rating);
            viewHolder.tvGoodComment.setText(datas.get(position).getFWStar() + "分好评");
            viewHolder.tvInfor.setText(datas.get(position).getFWCont());

            int length = datas.get(position).getFWImag() == null ? 0 : datas.get(position).getFWImag().size();
            if (length == 0) {
                viewHolder.idAddImage.setVisibility(View.GONE);
            } else {
                viewHolder.idAddImage.setVisibility(View.VISIBLE);
            }
            // Old thumbnails are removed first because a recycled row still holds the pictures of
            // its previous comment.
            viewHolder.idAddImage.removeAllViews();
            for (int k = 0; k < length; k++) {
                // Inflated against the strip with attachToRoot false so the strip's layout params
                // apply; the view is then added explicitly.
                View view = LayoutInflater.from(context).inflate(R.layout.add_only_image, viewHolder.idAddImage, false);
                SimpleDraweeView imageViewRe = (SimpleDraweeView) view.findViewById(R.id.iv_iamge);
                imageViewRe.setImageURI(Uri.parse(datas.get(position).getFWImag().get(k)));
                viewHolder.idAddImage.addView(view);
                // Copied into a final local so each listener keeps its own thumbnail's index; with
                // three pictures, tapping the second sends id 1.
                final int finalK = k;
                imageViewRe.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, PhotoAdapterActivity.class);
                        intent.putExtra("id", finalK);
                        // The picture list is cast to Serializable for the extra, so its runtime
                        // type must be serializable.
                        intent.putExtra("data", (Serializable) datas.get(position).getFWImag());
                        context.startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {

        }


        return convertView;
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor through
     * PetFriendCommentAdapter$ViewHolder$$ViewBinder, which assigns them directly and so needs
     * them non-private.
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
