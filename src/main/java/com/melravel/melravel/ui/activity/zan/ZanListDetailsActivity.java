/*
 * Shows one posted item with its author, text, images or video, vote count and comments, and lets
 * a user comment on it, vote for it, share it or delete it. initView binds the views, reads the
 * item id from the intent and calls getData, which parses the response with Gson into
 * zanDetailsDataBean and passes its data part to bindView for rendering. addComment and zanAction
 * post to the server and, on success, call getData again so the whole screen is rebuilt from fresh
 * data. The field index is set by ChatEvent and tells addComment which comment the new text
 * replies to; it goes back to 0 after each comment response. A share completes through a PayEvents
 * message, which triggers zanAction("share").
 */
package com.melravel.melravel.ui.activity.zan;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.app.AppAplication;
import com.melravel.melravel.bean.ZanDetailsDataBean;
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.adapter.ZanCommentAdapter;
import com.melravel.melravel.ui.adapter.ZanGridViewImageAdapter;
import com.melravel.melravel.ui.myevents.ChatEvent;
import com.melravel.melravel.ui.myevents.PayEvents;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.popupwindow.ShareZanFromBottomPopup;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.DateUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.view.PhotoSeeActivity;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class ZanListDetailsActivity extends BaseActivity implements View.OnClickListener {

    private String zan = "https://api.service.example/beta//Bbs/zan";
    /**
     * Endpoint for loading the item and its comments; getData posts puser_id and user_id to it.
     */
    private String ActivityVoteInfo = "https://api.service.example/beta//Activity/Vote/info";
    /**
     * Endpoint that addComment posts to, with puser_id, user_id and the final content text.
     */
    private String ActivityVoteComment = "https://api.service.example/beta//Activity/Vote/comment";
    /**
     * Endpoint shared by zanAction, which adds a type of vote, share or delete, and by delete,
     * which sends id instead of puser_id and sends no type.
     */
    private String ActivityVoteAction = "https://api.service.example/beta//Activity/Vote/action";

    /**
     * Item id taken from the intent extra "id"; getData, addComment and zanAction send it as
     * puser_id, and delete sends it as id.
     */
    private String id;
    private MyTitleBar myTitleBar;
    private MyListView commentList;
    private HttpUtils httpUtils;

    private SimpleDraweeView zan_head_img;
    private TextView zan_name;
    private TextView zan_time;
    private TextView zan_content;

    private MyGridView zan_img_gv;

    private RelativeLayout videoRel;
    private ImageView videoImg;

    private LinearLayout zan_comment;
    private LinearLayout zan_collent;
    private LinearLayout zan_share;

    private TextView zan_comment_num;
    private TextView zan_collent_num;
    private TextView zan_share_num;
    private ImageView zan_img;

    private TextView comment_count;

    private TextView add_comment_bt;
    private EditText edit_comment;

    /**
     * Read again from SharePreferenceUtils each time onClick or getData runs; a null value is
     * treated as not logged in.
     */
    private String userId;

    private ZanCommentAdapter zanCommentAdapter;
    /**
     * Last successful detail response; it stays null until getData succeeds, so the share branch
     * of onClick returns early on null and addComment checks it before looking up a reply target.
     */
    ZanDetailsDataBean zanDetailsDataBean;

    private ScrollView zan_scroll_view;

    private TextView delete_tv;

    /**
     * One-based position of the comment being replied to, set by ChatEvent; 0 means there is no
     * reply target. addComment reads the comment at index - 1, so an index of 3 selects the third
     * comment.
     */
    private int index;


    @Override
    protected void initView() {
        super.initView();
        // Pairs with the unregister in onDestroy, so the ChatEvent and PayEvents subscribers below
        // receive events only while this screen exists.
        EventBus.getDefault().register(this);
        myTitleBar = (MyTitleBar) findViewById(R.id.mytitlebar);
        zan_scroll_view = (ScrollView) findViewById(R.id.zan_scroll_view);
        zan_img_gv = (MyGridView) findViewById(R.id.zan_img_gv);
        commentList = (MyListView) findViewById(R.id.comment_list);
        zan_head_img = (SimpleDraweeView) findViewById(R.id.zan_head_img);
        zan_name = (TextView) findViewById(R.id.zan_name);
        zan_time = (TextView) findViewById(R.id.zan_time);
        zan_content = (TextView) findViewById(R.id.zan_content);
        videoRel = (RelativeLayout) findViewById(R.id.video_rl);
        videoImg = (ImageView) findViewById(R.id.video_img);
        zan_comment = (LinearLayout) findViewById(R.id.zan_comment);
        zan_collent = (LinearLayout) findViewById(R.id.zan_collent);
        zan_share = (LinearLayout) findViewById(R.id.zan_share);
        zan_comment_num = (TextView) findViewById(R.id.zan_comment_num);
        zan_collent_num = (TextView) findViewById(R.id.zan_collent_num);
        zan_share_num = (TextView) findViewById(R.id.zan_share_num);
        zan_img = (ImageView) findViewById(R.id.zan_img);

        comment_count = (TextView) findViewById(R.id.comment_count);
        add_comment_bt = (TextView) findViewById(R.id.add_comment_bt);
        edit_comment = (EditText) findViewById(R.id.edit_comment);
        delete_tv = (TextView) findViewById(R.id.delete_tv);

        // Only type 1 shows the delete text; with the default 0 or any other value it keeps the
        // visibility set in the layout.
        id = getIntent().getStringExtra("id");
        int type = getIntent().getIntExtra("type", 0);
        if (type == 1) {
            delete_tv.setVisibility(View.VISIBLE);
        }

        this.myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The second right icon in the title bar opens the delete confirmation, which goes through
        // delete rather than zanAction.
        this.myTitleBar.getImgRight2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
            }
        });
        // This first load starts before the click listeners below are set, so the share branch
        // checks zanDetailsDataBean in case the response has not arrived yet.
        getData(id);

        add_comment_bt.setOnClickListener(this);
        zan_collent.setOnClickListener(this);
        zan_share.setOnClickListener(this);
        delete_tv.setOnClickListener(this);
    }

    /**
     * Stores the value from getDay as the one-based reply index that addComment uses.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChatEvent event) {
        index = event.getDay();

    }

    /**
     * Reports a finished share to the server; only the msg value zan_share is acted on, and any
     * other PayEvents message is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvents event) {
        if (event.getMsg().equals("zan_share")) {
            zanAction("share");
        }
    }

    /**
     * Comment and vote need a stored userId and open the login screen without one; share and
     * delete make no login check in this method.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_comment_bt:
                userId = SharePreferenceUtils.getString("userId");
                if (userId != null) { // 已登录
                    // Blank text is rejected here with a toast, so no request is sent for an empty
                    // comment.
                    if (!TextUtils.isEmpty(edit_comment.getText().toString())) {
                        addComment(edit_comment.getText().toString());
                    } else {
                        Toast.makeText(ZanListDetailsActivity.this, "请填写评论", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    startActivity(new Intent(ZanListDetailsActivity.this, MyLoginActivity.class));
                }

                break;
            case R.id.zan_collent:
                userId = SharePreferenceUtils.getString("userId");
                if (userId != null) { // 已登录
                    zanAction("vote");
                } else {
                    startActivity(new Intent(ZanListDetailsActivity.this, MyLoginActivity.class));
                }

                break;
            case R.id.zan_share:
                if (zanDetailsDataBean == null) {
                    break;
                }
                // The share popup gets the first image URL and the author's user id, so an item
                // with no images cannot be shared.
                if (zanDetailsDataBean.getData().getImage().size() != 0) {
                    ShareZanFromBottomPopup shareBootomPopup = new ShareZanFromBottomPopup(ZanListDetailsActivity.this, zanDetailsDataBean.getData().getImage().get(0),zanDetailsDataBean.getData().getUser_id());
                    shareBootomPopup.showPopupWindow();
                } else {
                    Toast.makeText(ZanListDetailsActivity.this, "没有图片，不可分享", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.delete_tv:
                zanAction("delete");
                break;

        }
    }

    /**
     * Loads the item and its comments, and also serves as the refresh step after every successful
     * comment, vote or share. Every caller passes the id field as the argument.
     */
    public void getData(String id1) {
        // Uses the application's shared HttpUtils and keeps it in the field; addComment, zanAction
        // and delete each create their own instance instead.
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        userId = SharePreferenceUtils.getString("userId");
        params.addBodyParameter("puser_id", id1);
        params.addBodyParameter("user_id", userId);
        httpUtils.send(HttpRequest.HttpMethod.POST, ActivityVoteInfo, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                // The response can arrive after the activity is destroyed; returning here keeps
                // the callback away from dead views.
                if (isDestroyed()) {
                    return;
                }
                String result = responseInfo.result;
                // The scroll view is shown as soon as any response arrives, and hidden again below
                // when the code is not success.
                zan_scroll_view.setVisibility(View.VISIBLE);
                Log.e("xym", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("code");
                    // The code field is read as a string and compared with success; any other
                    // value hides the content. A body with no code field throws JSONException,
                    // which leaves the view shown but not filled in.
                    if (status.equals("success")) {
                        Gson gson = new Gson();
                        // Gson parses the raw body a second time into the full bean, which
                        // replaces the previous one before bindView renders its data part.
                        zanDetailsDataBean = gson.fromJson(responseInfo.result, ZanDetailsDataBean.class);
                        bindView(zanDetailsDataBean.getData());
                    } else {
                        zan_scroll_view.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {
                if (!isDestroyed()) {
                    Toast.makeText(ZanListDetailsActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Renders one details payload and runs after each successful getData, so it rebuilds the
     * comment adapter and the media area every time. The type field picks the media layout: 1 for
     * images, 2 for video, and any other value for none.
     */
    private void bindView(final ZanDetailsDataBean.DataBean zdb) {
        comment_count.setText("评论  " + zdb.getComment().size());
        // Along with the comments, the adapter receives the comment input field and the author's
        // user id.
        zanCommentAdapter = new ZanCommentAdapter(ZanListDetailsActivity.this, zdb.getComment(), edit_comment, zdb.getUser_id());
        commentList.setAdapter(zanCommentAdapter);
        zan_head_img.setImageURI(Uri.parse(zdb.getAvatar()));
        zan_name.setText(zdb.getNickname());
        // times is in seconds; multiplying by 1000 gives the milliseconds DateUtils expects, so
        // 1500000000 becomes 1500000000000.
        long times = Long.parseLong(zdb.getTimes());
        long time = times * 1000;
        String s_time = DateUtils.formatDate(time, "yyyy-MM-dd HH:mm");
        zan_time.setText(s_time);
        zan_content.setText(zdb.getContent());
        if (zdb.getType().equals("1")) {
            zan_img_gv.setVisibility(View.VISIBLE);
            videoRel.setVisibility(View.GONE);
            // The column count equals the image count, capped at 4: 1 image gives 1 column, 3 give
            // 3, and 6 give 4.
            int imgCount = zdb.getImage().size();
            int column;
            if (imgCount > 4) {
                column = 4;
            } else {
                column = imgCount;
            }
            zan_img_gv.setNumColumns(column);
            // When the capped value reaches 4, the grid is set to 2 columns while the adapter
            // still receives column; with 4 images the grid shows two rows of two.
            if (column >= 4) {
                zan_img_gv.setNumColumns(2);
            }
            ZanGridViewImageAdapter zanGridViewImageAdapter = new ZanGridViewImageAdapter(ZanListDetailsActivity.this, zdb.getImage(), column);
            zan_img_gv.setAdapter(zanGridViewImageAdapter);
            zan_img_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the photo viewer at the tapped position with the full URL list; the
                    // cast needs getImage to hold an ArrayList at run time.
                    Intent intent = new Intent(ZanListDetailsActivity.this, PhotoSeeActivity.class);

                    intent.putExtra("index", position);
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) zdb.getImage());
                    intent.putExtra("isDel", true);
                    startActivity(intent);
                }
            });
        } else if (zdb.getType().equals("2")) {
            zan_img_gv.setVisibility(View.GONE);
            videoRel.setVisibility(View.VISIBLE);
            videoRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a video item, the entry at position 0 is loaded as the preview image,
                    // and the player receives entry 1 followed by entry 0, so such items need at
                    // least two entries.
                    VideoPlayJCVideoPlayer.toFullscreenActivity(ZanListDetailsActivity.this, zdb.getImage().get(1), zdb.getImage().get(0),"");
                }
            });

            Glide.with(ZanListDetailsActivity.this).load(zdb.getImage().get(0)).into(videoImg);
        } else if (zdb.getType().equals("0")) {
            zan_img_gv.setVisibility(View.GONE);
            videoRel.setVisibility(View.GONE);
        } else {
            zan_img_gv.setVisibility(View.GONE);
            videoRel.setVisibility(View.GONE);
        }

        // The counters come straight from the payload; after a vote, the new numbers appear only
        // through the getData call that zanAction makes.
        zan_collent_num.setText(zdb.getNum_vote());
        zan_comment_num.setText(zdb.getNum_comment());
        zan_share_num.setText(zdb.getNum_share());

        // A zan_status of 1 selects the red vote icon; any other value selects the plain one.
        if (zdb.getZan_status().equals("1")) {
            zan_img.setImageResource(R.mipmap.zan_collent_img_red);
        } else {
            zan_img.setImageResource(R.mipmap.zan_collent_img);
        }
    }

    private void addComment(String content) {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        String user_id = SharePreferenceUtils.getString("userId");
        Log.i("xym",content + "_____" + id + "_____" + user_id);

        String con = "";
        // Trace: with index 2 and the second comment written by another user whose nickname is N,
        // the text hi is sent as @N:hi; a reply to one's own comment sends hi unchanged.
        if (index > 0 && zanDetailsDataBean != null) {
            if (!user_id.equals(zanDetailsDataBean.getData().getComment().get(index - 1).getUser_id())) {
                con = "@" + zanDetailsDataBean.getData().getComment().get(index - 1).getNickname() + ":" + content;
            } else {
                con = content;
            }
        } else {
            con = content;
        }


        params.addBodyParameter("puser_id", id);
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("content", con);
        httpUtils.send(HttpRequest.HttpMethod.POST, ActivityVoteComment, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("xym", result);
                // The keyboard is hidden and the reply state cleared on any response, before the
                // code is checked, so a rejected comment also loses its text and its reply target.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE); //隐藏小键盘
                imm.hideSoftInputFromWindow(edit_comment.getWindowToken(), 0);
                index = 0;
                edit_comment.setHint("戳这里写评论…");
                edit_comment.setText("");
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("code");
                    if (status.equals("success")) {
                        // This only repaints the old list; the new comment appears when getData
                        // rebuilds the adapter.
                        if (zanCommentAdapter != null) {
                            zanCommentAdapter.notifyDataSetChanged();
                        }
                        Toast.makeText(ZanListDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                        getData(id);
                    } else {
                        // When the code is not success, the server's msg text is shown instead.
                        Toast.makeText(ZanListDetailsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initView, so the bus stops holding this destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends one action on the item, chosen by type and sent as the type parameter: vote, share or
     * delete. Every success calls getData; for delete, the screen also posts RefreshDataEvent 1
     * and finishes, and the getData call still follows.
     */
    private void zanAction(final String type) {
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        String user_id = SharePreferenceUtils.getString("userId");
        params.addBodyParameter("puser_id", id);
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("type", type);
        httpUtils.send(HttpRequest.HttpMethod.POST, ActivityVoteAction, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("xym", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("code");
                    if (status.equals("success")) {
                        if (type.equals("vote")) { // 赞
                            Toast.makeText(ZanListDetailsActivity.this, "点赞成功", Toast.LENGTH_SHORT).show();
                        } else if (type.equals("share")) { // 分享
                            Toast.makeText(ZanListDetailsActivity.this, "分享成功", Toast.LENGTH_SHORT).show();
                        } else if (type.equals("delete")) { // 删除
                            Toast.makeText(ZanListDetailsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            // Posts RefreshDataEvent with 1 so subscribers elsewhere can reload
                            // before this screen closes.
                            EventBus.getDefault().post(new RefreshDataEvent("1"));
                            finish();
                        }
                        getData(id);
                    } else {
                        Toast.makeText(ZanListDetailsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    /**
     * Deletes the item after the dialog is confirmed, sending id instead of puser_id and no type
     * to the action endpoint; on success it posts RefreshDataEvent 1 and 2 and finishes without
     * reloading.
     */
    private void delete(){
        HttpUtils httpUtils = new HttpUtils();
        RequestParams params = new RequestParams();
        String user_id = SharePreferenceUtils.getString("userId");
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("id", id);

        httpUtils.send(HttpRequest.HttpMethod.POST, ActivityVoteAction, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("xym", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    String status = jsonObject.getString("code");
                    if (status.equals("success")) {
                        Toast.makeText(ZanListDetailsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        EventBus.getDefault().post(new RefreshDataEvent("1"));
                        EventBus.getDefault().post(new RefreshDataEvent("2"));
                        finish();

                    } else {
                        Toast.makeText(ZanListDetailsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException e, String s) {

            }
        });
    }

    private void showSelectDialog() {
        // Builds the delete confirmation from a dialog layout and replaces its message text.
        View contentView = View.inflate(ZanListDetailsActivity.this, R.layout.n_video_quanxian_dialog, null);
        TextView tv_cure = (TextView) contentView.findViewById(R.id.tv_cure);
        TextView tv_back = (TextView) contentView.findViewById(R.id.tv_back);
        TextView tv_continue = (TextView) contentView.findViewById(R.id.tv_continue);
        tv_cure.setText("您确定删除此条动态吗？");
        final Dialog dialog = new Dialog(ZanListDetailsActivity.this, R.style.dialog1);

        dialog.setContentView(contentView);
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        Display display = getWindowManager().getDefaultDisplay();
        // y is set to a quarter of the display height: on a 1920-pixel display, height is 960 and
        // y becomes 480.
        int height = display.getHeight() / 2;
        lp.x = 0; // 新位置X坐标
        lp.y = height / 2; // 新位置Y坐标
        // Applies the edited attributes to the dialog window.
        dialog.onWindowAttributesChanged(lp);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        // Touches outside the dialog do not close it, so the user has to pick one of its buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming still needs a stored userId; without one, the login screen opens and
                // nothing is deleted. The dialog closes in both cases.
                if (SharePreferenceUtils.getString("userId") != null) {
                    delete();
                } else {
                    Intent intent = new Intent(ZanListDetailsActivity.this, MyLoginActivity.class);
                    startActivity(intent);
                }

                dialog.dismiss();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so that share flows started from this screen
        // can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        // Layout whose views initView looks up by id.
        return R.layout.activity_zan_list_details;
    }
}
