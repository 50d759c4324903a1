/*
 * Binds a list of replies to rows that show an avatar, a nickname and the reply text, and lets the
 * user answer any reply through CommentFun's input box. Tapping the avatar opens
 * LmOtherUserInfoActivity for that reply's author. Tapping anywhere else on the row calls
 * inputComment, which hands the typed text to addComment. addComment POSTs the reply with the post
 * id pid. On a success code it appends a locally built reply to rs, updates count and refreshes
 * this adapter, and also lmSelect2Adapter once more than three replies exist. rs is the caller's
 * own list reference, not a copy, so the caller sees the append too.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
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
import com.melravel.melravel.bean.PetAreaBean;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.ui.activity.LmOtherUserInfoActivity;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.view.CommentFun;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LmSelectCommentAdapter extends BaseAdapter {
  List<PetAreaBean.DataBean.ReplyListBean> rs;
  Context context;
  private String pid;
  /**
   * Number of rows shown. The caller sets it, and it may be below rs.size(), in which case only
   * the first count replies appear. It must never exceed rs.size(), or rs.get in getView fails. A
   * successful post resets it to rs.size().
   */
  private int count;
  private PullToRefreshListView mlistView;
  private LmSelect2Adapter lmSelect2Adapter;
  private String addComment = "https://api.petforum.example/beta//Bbs/add";

  public LmSelectCommentAdapter(Context context, List<PetAreaBean.DataBean.ReplyListBean> rs,
                                PullToRefreshListView mlistView, String pid, int count, LmSelect2Adapter lmSelect2Adapter) {
    this.context = context;
    this.rs = rs;
    this.pid = pid;
    this.count = count;
    this.mlistView = mlistView;
    this.lmSelect2Adapter = lmSelect2Adapter;
  }

  @Override
  public int getCount() {
    return count;
  }


  @Override
  public Object getItem(int position) {
    // Returns the boxed position itself, not the reply bean.
    return position;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(final int position, View convertView, ViewGroup parent) {
    ViewHolder viewHolder;
    // Only a newly inflated row looks up its three views and caches them in a ViewHolder on the
    // tag; a recycled row reuses the holder from its tag.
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
    // If the avatar URL fails to load, the default head image is shown instead.
    Glide.with(context).load(rs.get(position).getAvatar())
        .error(R.mipmap.mr_head)
        .into(viewHolder.commentHead);
    viewHolder.commentUserName.setText(rs.get(position).getNickname());
    viewHolder.commentContent.setText(rs.get(position).getContent());
    // Both listeners are set again on every bind, so a recycled row acts on its current position
    // rather than the one it was first built for.
    viewHolder.commentHead.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent intent=new Intent(context, LmOtherUserInfoActivity.class);
        intent.putExtra("otherId",rs.get(position).getUser_id());
        context.startActivity(intent);
      }
    });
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

  String hint = "";

  public void inputComment(final Context context, View view, PullToRefreshListView mlistView,
                           final PetAreaBean.DataBean.ReplyListBean pdr) {
    // The hint is kept in the field and passed to CommentFun as the input hint; a reply by "Mia"
    // gives "@Mia".
    hint = "@" + pdr.getNickname();
    CommentFun.inputComment(context, mlistView, view, new CommentFun.InputCommentListener() {
      @Override
      public void onCommitComment(String msg) {
        addComment(pdr, msg);
      }
    }, hint);
  }

  /**
   * 添加评论
   */
  private void addComment(final PetAreaBean.DataBean.ReplyListBean pdr, final String content) {
    Log.i("xym", pdr.getId() + "___" + content);
    HttpUtils httpUtils = AppAplication.getHttpUtils();
    RequestParams params = new RequestParams();
    // The poster's id and profile come from shared preferences. The profile's user id decides
    // whether the reply is addressed to someone else.
    final String userId = SharePreferenceUtils.getString("userId");
    final UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
    params.addBodyParameter("pid", pid);
    params.addBodyParameter("user_id", userId);
    // Answering another user puts their nickname in front of the text, so answering Mia with "hi"
    // sends "@Mia:hi". Answering one's own reply sends the text unchanged.
    if (user.getUser_id().equals(pdr.getUser_id())) {
      params.addBodyParameter("content", content);
    } else {
      params.addBodyParameter("content", "@" + pdr.getNickname() + ":" + content);
    }
    params.addBodyParameter("images", "");
    params.addBodyParameter("tags", "");
    params.addBodyParameter("position", "");
    params.addBodyParameter("area", "");
    // at_id carries the id of the reply being answered.
    params.addBodyParameter("at_id", pdr.getId());

    httpUtils.send(HttpRequest.HttpMethod.POST, addComment, params, new RequestCallBack<String>() {
      @Override
      public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        Log.e("xym", result);
        JSONObject jsonObject = null;
        try {
          jsonObject = new JSONObject(result);
          // Any code other than "success" shows the server's msg field. A body that is not JSON,
          // or lacks these keys, ends in the JSONException catch with no toast.
          if (jsonObject.getString("code").equals("success")) {
            // The new row is built from the stored profile, not from the response, and reuses the
            // answered reply's id. Its content follows the same prefix rule as the request.
            PetAreaBean.DataBean.ReplyListBean reply = new PetAreaBean.DataBean.ReplyListBean();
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
            // Keeps getCount in step with the list so that the appended row is shown.
            count = rs.size();
            // The outer adapter is refreshed only when the list holds more than three replies.
            if (rs.size() > 3) {
              lmSelect2Adapter.notifyDataSetChanged();
            }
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
        Log.e("xym", "add comment failed: " + s, e);
        Toast.makeText(context, "评论失败，请重试", Toast.LENGTH_SHORT).show();
      }
    });
  }
}
