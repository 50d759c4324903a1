/*
 * Lists comments with avatar, nickname, text and formatted time. Tapping a row sets an
 * "@nickname:" hint on the shared EditText and posts a ChatEvent on EventBus. inputComment opens
 * the CommentFun input with a reply hint. The text committed there goes to addComment, which posts
 * it under the adapter's pid with the target reply's id as at_id. The comment list is kept by
 * reference and must be non-null before getCount runs.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.melravel.melravel.bean.ZanDetailsDataBean;
import com.melravel.melravel.ui.myevents.ChatEvent;
import com.melravel.melravel.util.DateUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.view.CommentFun;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class ZanCommentAdapter extends BaseAdapter {

    private String addComment = "https://api.shop.example/beta//Bbs/add";
    Context context;
    List<ZanDetailsDataBean.DataBean.CommentBean> commentList;
    private EditText editText;
    private String pid;
    String hint;

    public ZanCommentAdapter(Context context, List<ZanDetailsDataBean.DataBean.CommentBean> commentList, EditText editText, String pid) {
        this.context = context;
        this.commentList = commentList;
        this.pid = pid;
        this.editText = editText;
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself as an Integer rather than the comment bean.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.zan_adapter_comment, null);
            holder.av_img = (ImageView) convertView.findViewById(R.id.av_img);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.content = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.av_img.setImageURI(Uri.parse(commentList.get(i).getAvatar()));
        holder.name.setText(commentList.get(i).getNickname());
        holder.content.setText(commentList.get(i).getContent());
        // Times arrive in seconds and are scaled to milliseconds before being formatted to the
        // minute. A non-numeric value throws NumberFormatException.
        String dateStr = DateUtils.formatDate(Long.parseLong(commentList.get(i).getTimes()) * 1000L, "yyyy-MM-dd HH:mm");
        holder.time.setText(dateStr);


        // A new listener is set on each bind, so a recycled row reports the position it is showing
        // now.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setHint("@" + commentList.get(i).getNickname() + ":");
                // Posts the position plus one, so tapping the first row posts 1.
                EventBus.getDefault().post(new ChatEvent(i + 1));
            }
        });
        return convertView;
    }

    public void inputComment(Context context, View anchor, final PullToRefreshListView listView, final PetAreaDetailsBean.DataBean.ReplyListBean replyBean) {
        // The hint is stored in the field and also passed to CommentFun, which calls
        // onCommitComment with the text entered.
        hint = "回复：" + replyBean.getNickname();
        CommentFun.inputComment(context, listView, anchor, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String str) {
                addComment(replyBean, str);
            }
        }, hint);

    }

    private void addComment(final PetAreaDetailsBean.DataBean.ReplyListBean replyBean, final String content) {
        Log.i("xym", replyBean.getId() + "___" + content);
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        String UserID = SharePreferenceUtils.getString("userId");
        // A user must be stored, or the id comparison below throws NullPointerException.
        final UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        params.addBodyParameter("pid", pid);
        params.addBodyParameter("user_id", UserID);
        if (user.getUser_id().equals(replyBean.getUser_id())) {//回复自己，不用加@
            params.addBodyParameter("content", content);
        } else {
            // Replying to someone else prefixes their name, so "hi" to nick becomes "@nick:hi".
            params.addBodyParameter("content", "@" + replyBean.getNickname() + ":" + content);
        }
        // Images, tags, position and area are sent as empty strings for every reply.
        params.addBodyParameter("images", "");
        params.addBodyParameter("tags", "");
        params.addBodyParameter("position", "");
        params.addBodyParameter("area", "");
        params.addBodyParameter("at_id", replyBean.getId());//评论的id

        httpUtils.send(HttpRequest.HttpMethod.POST, addComment, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String str = responseInfo.result;
                Log.e("xym", str);
                try {
                    JSONObject object = new JSONObject(str);
                    String code = object.getString("code");
                    // Only code "success" counts. Any other code shows the server's msg, and
                    // malformed JSON is only printed through printStackTrace, with no toast.
                    if (code.equals("success")) {
                        PetAreaDetailsBean.DataBean.ReplyListBean reply = new PetAreaDetailsBean.DataBean.ReplyListBean();
                        reply.setAvatar(user.getAvatar());
                        reply.setNickname(user.getNickname());
                        reply.setId(replyBean.getId());
                        reply.setUser_id(replyBean.getUser_id());
                        if (user.getUser_id().equals(replyBean.getUser_id())) {
                            reply.setContent(content);
                        } else {
                            reply.setContent("@" + replyBean.getNickname() + ":" + content);
                        }
                        notifyDataSetChanged();
                        Toast.makeText(context, "评论成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, object.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                // Network failures show a generic failure toast.
                Toast.makeText(context, "评论失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Holds the row's views, so recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView name, time, content;
        ImageView av_img;
    }
}
