/*
 * Shows the replies of one post as rows with an avatar, a nickname and the reply text, and lets
 * the user answer a reply by tapping its row. A tap opens CommentFun's input box through
 * inputComment, and the submitted text goes to addComment. addComment POSTs the reply with the
 * post id pid. On a success code it appends a locally built reply to rs and refreshes the list.
 * The row count always follows rs.size(), so an appended reply shows at once.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.PetAreaDetailsBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.view.CommentFun;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LmSelectCommentAdapter2 extends BaseAdapter {
  List<PetAreaDetailsBean.DataBean.ReplyListBean> rs;
  Context context;
  private String pid;
  private PullToRefreshListView mlistView;
  private String addComment = "https://api.petforum.example/beta//Bbs/add";

  public LmSelectCommentAdapter2(Context context, List<PetAreaDetailsBean.DataBean.ReplyListBean> rs,
                                 PullToRefreshListView mlistView, String pid) {
    this.context = context;
    this.rs = rs;
    this.pid = pid;
    this.mlistView = mlistView;
  }

  @Override
  public int getCount() {
    // Every reply in rs gets a row; an empty list gives no rows.
    return rs.size();
  }


  @Override
  public Object getItem(int position) {
    // Returns the boxed position, not the reply bean.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    // Only a new row inflates its layout and caches its views in a ViewHolder; a recycled row
    // takes the holder from its tag.
    if (convertView == null) {
      viewHolder = new ViewHolder();
      convertView = LayoutInflater.from(context).inflate(R.layout.y_item_comment_list, null);
      viewHolder.commentHead = (ImageView) convertView.findViewById(R.id.comment_head);
      viewHolder.commentContent = (TextView) convertView.findViewById(R.id.comment_content);
      viewHolder.commentUserName = (TextView) convertView.findViewById(R.id.comment_username);
      convertView.setTag(viewHolder);
    } else {
      viewHolder = (ViewHolder) convertView.getTag();
    }
    // A failed avatar load shows the error drawable.
    Glide.with(context).load(rs.get(position).getAvatar())
        .error(R.drawable.rc_image_error)
        .into(viewHolder.commentHead);
    viewHolder.commentUserName.setText(rs.get(position).getNickname());
    viewHolder.commentContent.setText(rs.get(position).getContent());
    // The listener is set again on every bind so that a recycled row answers the reply now at its
    // position. The avatar gets no listener of its own.
    convertView.setOnClickListener(new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        inputComment(context, v, mlistView, rs.get(position));
      }
    });
    return convertView;
  }

  class ViewHolder {
    ImageView commentHead;
    TextView commentUserName;
    TextView commentContent;
  }

  String hint;

  public void inputComment(final Context context, View view, PullToRefreshListView mlistView,
                           final PetAreaDetailsBean.DataBean.ReplyListBean pd) {
    // The hint is a reply prefix followed by the tapped reply author's nickname. It is kept in the
    // field and handed to CommentFun.
    hint = "回复：" + pd.getNickname();
    CommentFun.inputComment(context, mlistView, view, new CommentFun.InputCommentListener() {
      @Override
      public void onCommitComment(String msg) {
        addComment(pd, msg);
      }
    }, hint);
  }

  /**
   * 添加评论
   */
  private void addComment(final PetAreaDetailsBean.DataBean.ReplyListBean pdr, final String content) {
    Log.i("xym", pdr.getId() + "___" + content);
    HttpUtils httpUtils = AppAplication.getHttpUtils();
    RequestParams params = new RequestParams();
    final String userId = SharePreferenceUtils.getString("userId");
    final UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
    params.addBodyParameter("pid", pid);
    params.addBodyParameter("user_id", userId);
    // Answering another user sends "@nickname:text", so answering Leo with "ok" sends "@Leo:ok".
    // Answering one's own reply sends the text as typed.
    if (user.getUser_id().equals(pdr.getUser_id())) {
      params.addBodyParameter("content", content);
    } else {
      params.addBodyParameter("content", "@" + pdr.getNickname() + ":" + content);
    }
    params.addBodyParameter("images", "");
    params.addBodyParameter("tags", "");
    params.addBodyParameter("position", "");
    params.addBodyParameter("area", "");
    // at_id identifies the reply being answered.
    params.addBodyParameter("at_id", pdr.getId());

    httpUtils.send(HttpRequest.HttpMethod.POST, addComment, params, new RequestCallBack<String>() {
      @Override
      public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        Log.e("xym", result);
        JSONObject jsonObject = null;
        try {
          jsonObject = new JSONObject(result);
          // Only the code "success" appends a row. Any other code shows the server's msg, and
          // unparseable JSON ends in the catch with no toast.
          if (jsonObject.getString("code").equals("success")) {
            // The row is built locally from the stored profile, reuses the answered reply's id,
            // and applies the same prefix rule as the request.
            PetAreaDetailsBean.DataBean.ReplyListBean reply = new PetAreaDetailsBean.DataBean.ReplyListBean();
            reply.setAvatar(user.getAvatar());
            reply.setNickname(user.getNickname());
            reply.setId(pdr.getId());
            reply.setUser_id(userId);
            if (user.getUser_id().equals(pdr.getUser_id())) {
              reply.setContent(content);
            } else {
              reply.setContent("@" + pdr.getNickname() + ":" + content);
            }
            rs.add(reply);
            // Because getCount reads rs.size(), this notify alone makes the new row appear.
            notifyDataSetChanged();
            Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
          }
        } catch (JSONException e) {
          e.printStackTrace();
        }
      }

      @Override
      public void onFailure(HttpException e, String s) {
        // A network or HTTP failure only shows a toast; rs is left unchanged and nothing is
        // logged.
        Toast.makeText(context, "评论失败", Toast.LENGTH_SHORT).show();

      }
    });
  }
}
