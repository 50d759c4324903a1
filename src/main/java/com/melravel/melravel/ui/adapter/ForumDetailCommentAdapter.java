/*
 * Renders the comments under a forum post: author name, avatar, time, text, like count, and an
 * icon showing whether the comment is liked. notification swaps in a new list and asks the view to
 * redraw. Several fields hold per-row values: the current holder, item, author id and type. Each
 * getItemView call overwrites them, so after a pass they describe the last row bound.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lidroid.xutils.HttpUtils;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.CommentList;

import java.util.ArrayList;
import java.util.List;

public class ForumDetailCommentAdapter extends BaseListviewAdapter {
    private List<CommentList.DataBean> datas = new ArrayList<>();
    private CommentList.DataBean data;
    private String uid;
    ViewHolder vh = null;
    private String RUNLIKEURL;
    private HttpUtils httpUtils;
    String pid;
    String type;
    /**
     * uid and the shared HTTP client taken from the application class are stored here; the row
     * binding below uses neither.
     */
    public ForumDetailCommentAdapter(List datas, Context context, String uid) {
        super(datas, context);
        this.datas = datas;
        this.uid = uid;
        httpUtils = AppAplication.getHttpUtils();
    }
    /**
     * Only this class's reference is replaced; the list passed to the base constructor is left
     * unchanged.
     */
    public void notification(List datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // 如果缓存convertView为空，则需要创建View
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_forum_detail_comment, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        data = datas.get(position);
        vh.tvCommentName.setText(data.getCDNiNa());
        vh.tvCommentContent.setText(data.getCDCont());
        vh.tvCommentTime.setText(data.getCDCrTi());
        pid = data.getCDAuID();
        // The type field is never left null; a missing value becomes an empty string.
        if (data.getCDType() != null) {
            type = data.getCDType();
        } else {
            type = "";
        }
        // The empty-string test runs first, and "".equals(null) is false, so a null avatar reaches
        // the null test without being dereferenced. Both cases clear the image, so a recycled row
        // does not keep the previous comment's avatar.
        if (!"".equals(data.getCDAvat()) && data.getCDAvat()!=null) {
            vh.ivUser.setImageURI(Uri.parse((data.getCDAvat())));
        } else {
            vh.ivUser.setImageURI((Uri) null);
        }
        // A null like count shows as "0"; any other value is converted to text, so 12 shows as
        // "12".
        if(data.getCDLike()!=null){
            vh.tvCommentLike.setText(data.getCDLike()+"");
        }else{
            vh.tvCommentLike.setText("0");
        }

        // isSelect chooses between the zan and zanhui icons, so each rebind shows the item's
        // current liked flag.
        if (data.isSelect()){
            vh.zan.setImageResource(R.mipmap.zan);
        }else {
            vh.zan.setImageResource(R.mipmap.zanhui);
        }

        return convertView;
    }

    static
    class ViewHolder {
        @Bind(R.id.iv_user)
        SimpleDraweeView ivUser;
        @Bind(R.id.tv_comment_name)
        TextView tvCommentName;
        @Bind(R.id.tv_comment_time)
        TextView tvCommentTime;
        @Bind(R.id.tv_comment_content)
        TextView tvCommentContent;
        @Bind(R.id.tv_comment_like)
        TextView tvCommentLike;
        @Bind(R.id.zan)
        ImageView zan;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
