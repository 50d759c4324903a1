/*
 * Binds a feed of pet posts to list rows: author avatar and name, up to two tags, text, an image
 * grid or video cover picked by post type, city and address, like count and a nested reply list.
 * Tapping like or comment first looks for a stored userId and opens the login screen if there is
 * none. Otherwise zan or addComment posts to the server and, on a success code, updates the same
 * DataBean objects and calls notifyDataSetChanged so getView redraws from them. The expand state
 * of long reply lists lives on each bean, so it survives row recycling.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.ui.activity.LmOtherUserInfoActivity;
import com.melravel.melravel.ui.fragment.NewSelectQualityFragmentlm2;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.ui.widget.MyListView;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.util.circleImageView.CircleImageView;
import com.melravel.melravel.view.CommentFun;
import com.melravel.melravel.view.PhotoSeeActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LmSelect2Adapter extends BaseAdapter {
    Context context;
    private List<PetAreaBean.DataBean> petAreas;
    private NewSelectQualityFragmentlm2 newSelectQualityFragmentlm2;
    private PullToRefreshListView mlistView;
    /**
     * The last like action chosen by a like tap: 1 to like, 2 to unlike. It is one field shared by
     * every row and is overwritten on each tap.
     */
    private int iszan;
    /**
     * Endpoint that zan posts like and unlike actions to.
     */
    private String zan = "https://api.shop.example/beta//Bbs/zan";
    /**
     * Endpoint that addComment posts new replies to.
     */
    private String addComment = "https://api.shop.example/beta//Bbs/add";
    /**
     * Reply hint text, rebuilt by inputComment from the target post's nickname before each input
     * is opened.
     */
    String hint = "";

    /**
     * The list reference is stored as given, so a caller that changes it must call
     * notifyDataSetChanged. mlistView is handed on to every nested comment adapter and to the
     * comment input.
     */
    public LmSelect2Adapter(Context context, List<PetAreaBean.DataBean> petAreas, PullToRefreshListView mlistView) {
        this.context = context;
        this.petAreas = petAreas;
        this.mlistView =  mlistView;
    }

    @Override
    public int getCount() {
        return petAreas.size();
    }

    @Override
    public Object getItem(int position) {
        return petAreas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        // Views are looked up once per inflated row and cached in its tag. A recycled convertView
        // brings its holder along, so each view state below has to be set again for every
        // position, or it shows the previous post's values.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.y_item_n_select_fragment2, null);
            viewHolder.petGrid = (MyGridView) convertView.findViewById(R.id.pet_grid);
            viewHolder.commentList = (MyListView) convertView.findViewById(R.id.comment_list);
            viewHolder.fHead = (CircleImageView) convertView.findViewById(R.id.f_head);
            viewHolder.fName = (TextView) convertView.findViewById(R.id.f_name);
            viewHolder.tagOne = (TextView) convertView.findViewById(R.id.tag_one);
            viewHolder.tagTw = (TextView) convertView.findViewById(R.id.tag_tw);
            viewHolder.fDesc = (TextView) convertView.findViewById(R.id.f_desc);
            viewHolder.videoRel = (RelativeLayout) convertView.findViewById(R.id.video_rel);
            viewHolder.videoImg = (ImageView) convertView.findViewById(R.id.video_img);
            viewHolder.fCity = (TextView) convertView.findViewById(R.id.f_city);
            viewHolder.fAddress = (TextView) convertView.findViewById(R.id.f_address);
            viewHolder.zanNum = (TextView) convertView.findViewById(R.id.zan_num);
            viewHolder.zanBt = (ImageView) convertView.findViewById(R.id.zan_bt);
            viewHolder.comment = (ImageView) convertView.findViewById(R.id.comment);
            viewHolder.openComment = (TextView) convertView.findViewById(R.id.open_comment);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Three or fewer replies are all shown and the toggle is hidden. With more, the bean's
        // is_open flag picks the count passed to LmSelectCommentAdapter: 3 when collapsed, the
        // full size when open. For example, 5 replies collapsed show 3 under the expand label.
        if (petAreas.get(position).getReply_list().size()<=3){
            viewHolder.commentList.setAdapter(new LmSelectCommentAdapter(context,petAreas.get(position).getReply_list(),mlistView, petAreas.get(position).getId(),petAreas.get(position).getReply_list().size(),this));
            viewHolder.openComment.setVisibility(View.GONE);
        }else {
            viewHolder.openComment.setVisibility(View.VISIBLE);
            if (petAreas.get(position).getIs_open()==false){
                viewHolder.openComment.setText("点击展开评论");
                viewHolder.commentList.setAdapter(new LmSelectCommentAdapter(context,petAreas.get(position).getReply_list(),mlistView, petAreas.get(position).getId(),3,this));
            }else {
                viewHolder.openComment.setText("点击收起评论");
                viewHolder.commentList.setAdapter(new LmSelectCommentAdapter(context,petAreas.get(position).getReply_list(),mlistView, petAreas.get(position).getId(),petAreas.get(position).getReply_list().size(),this));
            }
            // The toggle flips the flag on the bean and swaps the nested adapter at once, without
            // notifyDataSetChanged, so only this row changes. Later getView calls for the position
            // read the same flag and draw the same state.
            viewHolder.openComment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (petAreas.get(position).getIs_open()==false){
                        petAreas.get(position).setIs_open(true);
                        viewHolder.openComment.setText("点击收起评论");
                        viewHolder.commentList.setAdapter(new LmSelectCommentAdapter(context,petAreas.get(position).getReply_list(),mlistView, petAreas.get(position).getId(),petAreas.get(position).getReply_list().size(),LmSelect2Adapter.this));

                    }else {
                        petAreas.get(position).setIs_open(false);
                        viewHolder.openComment.setText("点击展开评论");
                        viewHolder.commentList.setAdapter(new LmSelectCommentAdapter(context,petAreas.get(position).getReply_list(),mlistView, petAreas.get(position).getId(),3,LmSelect2Adapter.this));
                    }
                }
            });
        }

        // An avatar that fails to load shows the default head image.
        Glide.with(context).load(petAreas.get(position).getAvatar()).error(R.mipmap.mr_head).into(viewHolder.fHead);
        // Tapping the avatar opens the author's profile, passing the post's user_id as the otherId
        // extra.
        viewHolder.fHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, LmOtherUserInfoActivity.class);
                intent.putExtra("otherId",petAreas.get(position).getUser_id());
                context.startActivity(intent);
            }
        });
        viewHolder.fName.setText(petAreas.get(position).getNickname());
        // One tag shows the first tag view; two or more show the first two; no tags hide both.
        if (petAreas.get(position).getTags().size() == 1) {
            viewHolder.tagOne.setVisibility(View.VISIBLE);
            viewHolder.tagTw.setVisibility(View.INVISIBLE);
            viewHolder.tagOne.setText(petAreas.get(position).getTags().get(0));
        } else if (petAreas.get(position).getTags().size() >= 2) {
            viewHolder.tagOne.setVisibility(View.VISIBLE);
            viewHolder.tagTw.setVisibility(View.VISIBLE);
            viewHolder.tagOne.setText(petAreas.get(position).getTags().get(0));
            viewHolder.tagTw.setText(petAreas.get(position).getTags().get(1));
        } else {
            viewHolder.tagOne.setVisibility(View.INVISIBLE);
            viewHolder.tagTw.setVisibility(View.INVISIBLE);
        }

        viewHolder.fDesc.setText(petAreas.get(position).getContent());
        // Type "1" shows the images in a grid. Tapping one opens PhotoSeeActivity at that index
        // with the full URL list, which must really be an ArrayList for the cast to succeed.
        if (petAreas.get(position).getType().equals("1")) {
            viewHolder.petGrid.setAdapter(new LmSelectGridViewAdapter(context, petAreas.get(position).getImages()));
            viewHolder.petGrid.setVisibility(View.VISIBLE);
            viewHolder.videoRel.setVisibility(View.GONE);
            viewHolder.petGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position1, long id) {
                    Intent intent1 = new Intent(context, PhotoSeeActivity.class);
                    intent1.putExtra("index", position1);
                    intent1.putStringArrayListExtra("urls", (ArrayList<String>) petAreas.get(position).getImages());
                    intent1.putExtra("isDel", true);
                    context.startActivity(intent1);
                }
            });
        } else if (petAreas.get(position).getType().equals("2")) {
            // Type "2" is a video. Images entry 0 is loaded as the cover and passed as the
            // player's second argument, and entry 1 as its first, so the list needs at least two
            // entries.
            viewHolder.petGrid.setVisibility(View.GONE);
            viewHolder.videoRel.setVisibility(View.VISIBLE);
            viewHolder.videoRel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayJCVideoPlayer.toFullscreenActivity(context, petAreas.get(position).getImages().get(1), petAreas.get(position).getImages().get(0), "");
                }
            });
            Glide.with(context).load(petAreas.get(position).getImages().get(0)).into(viewHolder.videoImg);
        } else if (petAreas.get(position).getType().equals("0")) {
            // Type "0" is text only. Any other type value changes neither view, so a recycled row
            // keeps the grid and video visibility of the post it showed before.
            viewHolder.petGrid.setVisibility(View.GONE);
            viewHolder.videoRel.setVisibility(View.GONE);
        }
        // The first area entry is the city and the second is the address. Missing entries leave
        // the views empty.
        if (petAreas.get(position).getArea().size() == 0) {
            viewHolder.fCity.setText("");
            viewHolder.fAddress.setText("");
        }
        if (petAreas.get(position).getArea().size() == 1) {
            viewHolder.fCity.setText(petAreas.get(position).getArea().get(0));
            viewHolder.fAddress.setText("");
        }
        if (petAreas.get(position).getArea().size() > 1) {
            viewHolder.fCity.setText(petAreas.get(position).getArea().get(0));
            viewHolder.fAddress.setText(petAreas.get(position).getArea().get(1));
        }
        // The like count is kept as a string on the bean and shown as is.
        viewHolder.zanNum.setText(petAreas.get(position).getZan());
        // is_zan "0" means not liked and shows the plain icon; any other value shows the checked
        // icon.
        if (petAreas.get(position).getIs_zan().equals("0")) {
            viewHolder.zanBt.setImageResource(R.mipmap.dianzan);
        } else {
            viewHolder.zanBt.setImageResource(R.mipmap.dianzan_checked);
        }
        // The action is chosen from the bean's current is_zan, not from the icon. The bean's like
        // state and count change only after zan gets a success code back.
        viewHolder.zanBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = SharePreferenceUtils.getString("userId");
                if (petAreas.get(position).getIs_zan().equals("0")) {
                    // The choice is kept in the adapter field and sent as the action argument,
                    // which the success callback reads.
                    iszan = 1;
                    viewHolder.zanBt.setImageResource(R.mipmap.dianzan);
                } else {
                    iszan = 2;
                    viewHolder.zanBt.setImageResource(R.mipmap.dianzan_checked);
                }
                // Without a stored userId, the login screen opens instead of a request being sent.
                if (userId != null) {
                    zan(petAreas.get(position), iszan + "");
                } else {
                    Intent intent = new Intent(context, MyLoginActivity.class);
                    context.startActivity(intent);
                }

            }
        });
        // Logged-in users get the comment input for this post; others are sent to the login
        // screen.
        viewHolder.comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userId = SharePreferenceUtils.getString("userId");
                if (userId != null) {
                    inputComment(context, v, mlistView, petAreas.get(position));
                } else {
                    Intent intent = new Intent(context, MyLoginActivity.class);
                    context.startActivity(intent);
                }

            }
        });
        return convertView;
    }

    /**
     * Posts user_id, bbs_id and action to the like endpoint. On a "success" code, action "1" marks
     * the bean liked and adds one to its count; any other action marks it unliked and subtracts
     * one, so "7" becomes "8" or "6". getZan must hold a decimal integer for the parse. The
     * server's msg is toasted on both branches, and an unparsable body is only logged.
     */
    private void zan(final PetAreaBean.DataBean dataBean, final String iszan) {
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        RequestParams params = new RequestParams();
        String userId = SharePreferenceUtils.getString("userId");
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("bbs_id", dataBean.getId());
        params.addBodyParameter("action", iszan);
        httpUtils.send(HttpRequest.HttpMethod.POST, zan, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("xym", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        if (iszan.equals("1")) {
                            dataBean.setIs_zan("1");
                            dataBean.setZan((Integer.parseInt(dataBean.getZan()) + 1) + "");
                        } else {
                            dataBean.setIs_zan("0");
                            dataBean.setZan((Integer.parseInt(dataBean.getZan()) - 1) + "");
                        }

                        notifyDataSetChanged();
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(context, jsonObject.getString("msg"), Toast.LENGTH_SHORT).show();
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
     * Builds the hint from the post author's nickname and opens the shared comment input, anchored
     * to view within listView. The text committed there is sent for this post through addComment.
     */
    public void inputComment(final Context context, View view, PullToRefreshListView listView, final PetAreaBean.DataBean petArea) {
        hint = "回复：" + petArea.getNickname();
        CommentFun.inputComment(context, listView, view, new CommentFun.InputCommentListener() {

            @Override
            public void onCommitComment(String comment) {
                addComment(petArea, comment);
            }
        }, hint);
    }

    /**
     * Posts the comment with pid set to the post id, empty images, tags, position and area, and
     * at_id "-1". The stored user and userId are read before sending.
     */
    private void addComment(final PetAreaBean.DataBean petArea, final String content) {
        Log.i("xym", petArea.getId() + "___" + content);
        HttpUtils httpUtils = AppAplication.getHttpUtils();
        final RequestParams params = new RequestParams();
        String userId = SharePreferenceUtils.getString("userId");
        UserInfo.User user = (UserInfo.User) SharePreferenceUtils.getSharePerfence("user", UserInfo.User.class);
        params.addBodyParameter("pid", petArea.getId());
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("content", content);
        params.addBodyParameter("images", "");
        params.addBodyParameter("tags", "");
        params.addBodyParameter("position", "");
        params.addBodyParameter("area", "");
        params.addBodyParameter("at_id", "-1");
        httpUtils.send(HttpRequest.HttpMethod.POST, addComment, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("xym", result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    if (jsonObject.getString("code").equals("success")) {
                        // On success a reply is built locally from the stored user's avatar and
                        // nickname, the userId and the text, then appended to the post's
                        // reply_list. notifyDataSetChanged redraws the row with it, without
                        // fetching the list again.
                        PetAreaBean.DataBean.ReplyListBean replyListBean = new PetAreaBean.DataBean.ReplyListBean();
                        replyListBean.setUser_id(userId);
                        // The reply's id is set to the post id; nothing is read from the response
                        // beyond code.
                        replyListBean.setId(petArea.getId());
                        replyListBean.setAvatar(user.getAvatar());
                        replyListBean.setNickname(user.getNickname());
                        replyListBean.setContent(content);
                        petArea.getReply_list().add(replyListBean);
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

    /**
     * Caches one row's views and is stored as the row view's tag in getView.
     */
    class ViewHolder {
        MyGridView petGrid;
        private MyListView commentList;
        CircleImageView fHead;
        TextView fName, tagOne, tagTw, fDesc, fCity, fAddress, zanNum;
        RelativeLayout videoRel;
        ImageView videoImg, zanBt, comment;
        TextView openComment;
    }
}
