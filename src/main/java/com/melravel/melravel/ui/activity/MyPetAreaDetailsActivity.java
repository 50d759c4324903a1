/*
 * Loads one entry by the id extra and fills a detail screen with its author, tags, text, images or
 * video, place and replies. initView finds the views and starts getData, whose success hands the
 * parsed data to bindView. bindView also wires the comment button to inputComment, which collects
 * text through CommentFun and sends it with addComment. The title bar's second right button opens
 * a confirmation dialog whose continue button calls delete; a successful delete posts
 * RefreshDataEvents for the list screen and closes this one. getData, addComment and delete each
 * POST and act only when the JSON code field equals success, otherwise toasting its msg.
 */
package com.melravel.melravel.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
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
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.ui.adapter.LmSelectCommentAdapter2;
import com.melravel.melravel.ui.adapter.LmSelectGridViewAdapter;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.ui.widget.MyTitleBar;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.melravel.melravel.view.CommentFun;
import com.melravel.melravel.view.PhotoSeeActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class MyPetAreaDetailsActivity extends BaseActivity {
    private HttpUtils httpUtils;
    private MyTitleBar myTitleBar;
    private TextView fAddress, fCity, tagTw, tagOne, zanNum, fName, fDesc;
    private CircleImageView fHead;
    private MyGridView petGrid;
    private RelativeLayout videoRel;
    private ImageView videoImg, zanBt, comment;
    private MyListView commentList;
    private LmSelectCommentAdapter2 lmSelectCommentAdapter;
    private int iszan;
    String hint;
    /**
     * Entry id from the intent extra, used by getData on start and by delete.
     */
    private String id;
    /**
     * The last parsed detail response; only a successful getData sets it.
     */
    PetAreaDetailsBean petAreaDetailsBean;
    private String zan = "https://api.petshop.example/beta//Bbs/zan";
    private String AreaInfo = "https://api.petshop.example/beta//Bbs/info";
    private String addComment = "https://api.petshop.example/beta//Bbs/add";
    private String PetAreaDelete = "https://api.petshop.example/beta//Bbs/delete";

    @Override
    protected void initView() {
        super.initView();

        myTitleBar = (MyTitleBar) findViewById(R.id.mytitlebar);
        petGrid = (MyGridView) findViewById(R.id.pet_grid);
        commentList = (MyListView) findViewById(R.id.comment_list);
        fHead = (CircleImageView) findViewById(R.id.f_head);
        fName = (TextView) findViewById(R.id.f_name);
        tagOne = (TextView) findViewById(R.id.tag_one);
        tagTw = (TextView) findViewById(R.id.tag_tw);
        fDesc = (TextView) findViewById(R.id.f_desc);
        videoRel = (RelativeLayout) findViewById(R.id.video_rel);
        videoImg = (ImageView) findViewById(R.id.video_img);
        fCity = (TextView) findViewById(R.id.f_city);
        fAddress = (TextView) findViewById(R.id.f_address);
        zanNum = (TextView) findViewById(R.id.zan_num);
        zanBt = (ImageView) findViewById(R.id.zan_bt);
        comment = (ImageView) findViewById(R.id.comment);

        // The "id" extra is set by MyPetAreaActivity from the tapped row.
        id = getIntent().getStringExtra("id");

        //返回
        myTitleBar.getImgLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //删除
        myTitleBar.getImgRight2().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectDialog();
            }
        });

        getData(id);
    }

    public void getData(String id) {
        httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();

        params.addBodyParameter("id", id);
        httpUtils.send(HttpRequest.HttpMethod.POST, AreaInfo, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("xym", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        // The body is parsed twice: JSONObject only to check code and read msg,
                        // then Gson for the typed bean passed to bindView.
                        petAreaDetailsBean = new Gson().fromJson(responseInfo.result, PetAreaDetailsBean.class);
                        bindView(petAreaDetailsBean.getData());

                    } else {
                        Toast.makeText(MyPetAreaDetailsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(MyPetAreaDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void bindView(final PetAreaDetailsBean.DataBean petAreaBean) {
        // The adapter receives the reply list, null for its third argument, and the entry id.
        // addComment later appends to the entry's reply list and notifies this adapter.
        lmSelectCommentAdapter = new LmSelectCommentAdapter2(this, petAreaBean.getReply_list(), null, petAreaBean.getId());
        commentList.setAdapter(lmSelectCommentAdapter);

        Glide.with(this).load(petAreaBean.getAvatar()).into(fHead);
        fName.setText(petAreaBean.getNickname());
        // Only one or two tags are handled. With one tag, the second view becomes INVISIBLE and so
        // keeps its space; any other count leaves both views as the layout set them.
        if (petAreaBean.getTags().size() == 1) {
            tagOne.setVisibility(View.VISIBLE);
            tagTw.setVisibility(View.INVISIBLE);
            tagOne.setText(petAreaBean.getTags().get(0));
        } else if (petAreaBean.getTags().size() == 2) {
            tagOne.setVisibility(View.VISIBLE);
            tagTw.setVisibility(View.VISIBLE);
            tagOne.setText(petAreaBean.getTags().get(0));
            tagTw.setText(petAreaBean.getTags().get(1));
        }
        fDesc.setText(petAreaBean.getContent());
        // type chooses the media block: "1" shows the image grid, "2" the video cover, and "0"
        // neither. Any other value leaves visibility as the layout declares it.
        if (petAreaBean.getType().equals("1")) {
            petGrid.setAdapter(new LmSelectGridViewAdapter(MyPetAreaDetailsActivity.this, petAreaBean.getImages()));
            petGrid.setVisibility(View.VISIBLE);
            videoRel.setVisibility(View.GONE);
            petGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Opens the photo viewer on the full image list whichever cell was tapped,
                    // because position is not passed.
                    Intent intent = new Intent(MyPetAreaDetailsActivity.this, PhotoSeeActivity.class);
                    intent.putStringArrayListExtra("urls", (ArrayList<String>) petAreaBean.getImages());
                    intent.putExtra("isDel", true);
                    startActivity(intent);
                }
            });
        } else if (petAreaBean.getType().equals("2")) {
            petGrid.setVisibility(View.GONE);
            videoRel.setVisibility(View.VISIBLE);
            videoRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Video entries need at least two image elements. Element 1 is the player's
                    // first argument, and element 0, also loaded below as the cover, is its
                    // second.
                    VideoPlayJCVideoPlayer.toFullscreenActivity(MyPetAreaDetailsActivity.this,petAreaBean.getImages().get(1),petAreaBean.getImages().get(0),"");
                }
            });

            Glide.with(this).load(petAreaBean.getImages().get(0)).into(videoImg);
        } else if (petAreaBean.getType().equals("0")) {
            petGrid.setVisibility(View.GONE);
            videoRel.setVisibility(View.GONE);
        }
        // Element 0 of area fills the city and element 1 the address. An empty area leaves both
        // text views untouched.
        if (petAreaBean.getArea().size() == 1) {
            fCity.setText(petAreaBean.getArea().get(0));
        }
        if (petAreaBean.getArea().size()>1) {
            fCity.setText(petAreaBean.getArea().get(0));
            fAddress.setText(petAreaBean.getArea().get(1));
        }

        // The like count is set, but the count, the like button and the comment button are then
        // all hidden here.
        zanNum.setText(petAreaBean.getZan());
        zanBt.setVisibility(View.GONE);
        zanNum.setVisibility(View.GONE);
        comment.setVisibility(View.GONE);
        comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored userId counts as signed in. Without one, the login screen opens instead
                // of the input box.
                if (null != SharePreferenceUtils.getString("userId")) {
                    // Passes a null list view on to CommentFun.inputComment.
                    inputComment(MyPetAreaDetailsActivity.this, v, null, petAreaBean);
                } else {
                    Intent intent = new Intent(MyPetAreaDetailsActivity.this, MyLoginActivity.class);
                    startActivity(intent);
                }
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.my_pet_area_fbxq_activity;
    }

    public void inputComment(Context context, View rootView, PullToRefreshListView listView, final PetAreaDetailsBean.DataBean petArea) {
        // The hint is a reply-to prefix followed by the entry author's nickname, so a comment is
        // addressed to the entry itself.
        hint = "回复：" + petArea.getNickname();
        CommentFun.inputComment(context, listView, rootView, new CommentFun.InputCommentListener() {
            @Override
            public void onCommitComment(String comment) {
                // Called with the typed text once CommentFun reports a commit.
                addComment(petArea, comment);
            }
        }, hint);
    }

    private void addComment(final PetAreaDetailsBean.DataBean petArea, final String comment) {
        Log.i("xym", petArea.getId() + "___" + comment);
        // A new HttpUtils is created here rather than using the shared instance from
        // AppAplication.
        HttpUtils httpUtils1 = new HttpUtils();
        RequestParams params = new RequestParams();
        final String userId = SharePreferenceUtils.getString("userId");
        // userId and the stored user object are captured now because the success callback uses
        // them to build the local reply.
        final UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        params.addBodyParameter("pid", petArea.getId());
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("content", comment);
        // The add endpoint receives images, tags, position and area blank and at_id as -1 for a
        // reply; pid carries the entry id.
        params.addBodyParameter("images", "");
        params.addBodyParameter("tags", "");
        params.addBodyParameter("position", "");
        params.addBodyParameter("area", "");
        params.addBodyParameter("at_id", "-1");

        httpUtils1.send(HttpRequest.HttpMethod.POST, addComment, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {

                String result = responseInfo.result;
                Log.e("xym", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        // On success, the reply is built from local data (the stored user's avatar
                        // and nickname plus the typed text) and appended to the entry's reply
                        // list, so it appears without reloading the entry. Its id field gets the
                        // entry id.
                        PetAreaDetailsBean.DataBean.ReplyListBean replyListBean = new PetAreaDetailsBean.DataBean.ReplyListBean();
                        replyListBean.setUser_id(userId);
                        replyListBean.setId(petArea.getId());
                        replyListBean.setAvatar(user.getAvatar());
                        replyListBean.setNickname(user.getNickname());
                        replyListBean.setContent(comment);
                        petArea.getReply_list().add(replyListBean);
                        lmSelectCommentAdapter.notifyDataSetChanged();
                        Toast.makeText(MyPetAreaDetailsActivity.this, "评论成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(MyPetAreaDetailsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(MyPetAreaDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    private void delete() {
        HttpUtils httpUtils2 = new HttpUtils();
        RequestParams params = new RequestParams();
        // The delete request sends the stored user id together with the entry id.
        params.addBodyParameter("user_id", SharePreferenceUtils.getString("userId"));
        params.addBodyParameter("id", id);
        httpUtils2.send(HttpRequest.HttpMethod.POST, PetAreaDelete, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("xym", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        Toast.makeText(MyPetAreaDetailsActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                        //通知列表页刷新
                        EventBus.getDefault().post(new RefreshDataEvent("1"));
                        // The list screen acts only on "2", removing the row it last opened; "1"
                        // is posted as well. finish then closes this screen after the toast has
                        // been queued.
                        EventBus.getDefault().post(new RefreshDataEvent("2"));
                        finish();
                    } else {
                        Toast.makeText(MyPetAreaDetailsActivity.this, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(HttpException error, String msg) {
                Toast.makeText(MyPetAreaDetailsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RefreshDataEvent event) {
    }


    private void showSelectDialog() {
        // Inflates the confirmation layout and replaces its prompt text with a delete question.
        View view = View.inflate(this, R.layout.n_video_quanxian_dialog, null);
        TextView tv_cure = (TextView) view.findViewById(R.id.tv_cure);
        TextView tv_back = (TextView) view.findViewById(R.id.tv_back);
        TextView tv_continue = (TextView) view.findViewById(R.id.tv_continue);
        tv_cure.setText("您确定删除此条动态吗？");

        final Dialog lmJudgeDialogVideo = new Dialog(this, R.style.dialog1);
        lmJudgeDialogVideo.setContentView(view);
        WindowManager.LayoutParams lp = lmJudgeDialogVideo.getWindow().getAttributes();
        // height is half the display height, and y below is half of that again: a 1920 px display
        // gives height 960 and a y offset of 480, a quarter of the display.
        int height = (getWindowManager().getDefaultDisplay().getHeight() / 2);
        lp.x = 0;//此处设置位置窗体X轴偏移位置
        lp.y = height / 2; //此处设置位置窗体Y轴偏移位置
        // Applies the changed lp to the dialog window.
        lmJudgeDialogVideo.onWindowAttributesChanged(lp);
        Window dialogWindow = lmJudgeDialogVideo.getWindow();
        // A BitmapDrawable with no bitmap draws nothing, leaving only the inflated view visible.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());
        dialogWindow.setWindowAnimations(android.R.style.Animation_InputMethod);
        // Outside taps do not close the dialog; the back and continue buttons dismiss it.
        lmJudgeDialogVideo.setCanceledOnTouchOutside(false);
        lmJudgeDialogVideo.show();

        tv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                lmJudgeDialogVideo.dismiss();
            }
        });

        tv_continue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a stored userId, the login screen opens instead of deleting. The dialog
                // closes either way, before the async delete completes.
                if (null != SharePreferenceUtils.getString("userId")) {
                    delete();
                } else {
                    Intent intent = new Intent(MyPetAreaDetailsActivity.this, MyLoginActivity.class);
                    startActivity(intent);
                }
                lmJudgeDialogVideo.dismiss();
            }
        });
    }
}
