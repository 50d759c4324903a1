/*
 * Renders a feed list where each row shows the author, a relative time, text, optional media and
 * counters for comments, votes and shares. Type "1" rows fill a nested grid through
 * ZanGridViewImageAdapter. Type "2" rows show a video cover from image index 0 and play index 1. A
 * vote tap calls zanAction, which posts to the vote endpoint; on success it edits the shared bean
 * list in place and calls notifyDataSetChanged so the row redraws with the new count and icon.
 */
package com.melravel.melravel.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.melravel.melravel.R;
import com.melravel.melravel.bean.ZanListDataBean;
import com.melravel.melravel.localvideo.playvideo.VideoPlayJCVideoPlayer;
import com.melravel.melravel.ui.activity.BaseActivity;
import com.melravel.melravel.ui.activity.zan.ZanListDetailsActivity;
import com.melravel.melravel.ui.newlogin.MyLoginActivity;
import com.melravel.melravel.ui.popupwindow.ShareZanFromBottomPopup;
import com.melravel.melravel.ui.widget.MyGridView;
import com.melravel.melravel.util.DensityUtils;
import com.melravel.melravel.util.SharePreferenceUtils;
import com.melravel.melravel.view.PhotoSeeActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ZanListAdapter extends BaseAdapter {
    Context context;
    /**
     * Kept by reference; zanAction writes updated counts and vote status straight into these
     * beans.
     */
    private List<ZanListDataBean.DataBean.ListBean> zanlists;
    private float heightInDp, widthInDp;
    /**
     * Endpoint that zanAction posts vote and share actions to.
     */
    private String ActivityVoteAction = "https://api.example/beta//Activity/Vote/action";
    public ZanListAdapter(Context context, List<ZanListDataBean.DataBean.ListBean> zanlists, PullToRefreshListView lisv) {
        this.context = context;
        this.zanlists = zanlists;
        // Screen width in dp, read once here. getView compares it against 380 to pick the row
        // background.
        widthInDp = DensityUtils.getWidthInDp(context);
        heightInDp = DensityUtils.getHeightInDp(context);
    }

    @Override
    public int getCount() {
        return zanlists.size();
    }

    @Override
    public Object getItem(int position) {
        return zanlists.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Recycled rows reuse their holder, so every branch below sets visibility, text and
        // listeners again to overwrite values left over from the previous item.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_zan_list, null);
            holder.zan_img_gv = (MyGridView) convertView.findViewById(R.id.zan_img_gv);
            holder.video_rl = (RelativeLayout) convertView.findViewById(R.id.video_rl);
            holder.video_img = (ImageView) convertView.findViewById(R.id.video_img);
            holder.zan_img_head = (SimpleDraweeView) convertView.findViewById(R.id.zan_head_img);
            holder.zan_name = (TextView) convertView.findViewById(R.id.zan_name);
            holder.zan_time = (TextView) convertView.findViewById(R.id.zan_time);
            holder.zan_content = (TextView) convertView.findViewById(R.id.zan_content);
            holder.zan_comment = (LinearLayout) convertView.findViewById(R.id.zan_comment);
            holder.zan_collent = (LinearLayout) convertView.findViewById(R.id.zan_collent);
            holder.zan_share = (LinearLayout) convertView.findViewById(R.id.zan_share);
            holder.zan_comment_num = (TextView) convertView.findViewById(R.id.zan_comment_num);
            holder.zan_collent_num = (TextView) convertView.findViewById(R.id.zan_collent_num);
            holder.zan_share_num = (TextView) convertView.findViewById(R.id.zan_share_num);
            holder.zan_img = (ImageView) convertView.findViewById(R.id.zan_img);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.zan_name.setText(zanlists.get(position).getNickname());
        // The bean holds seconds as a string, so it is multiplied by 1000 to get milliseconds; a
        // non-numeric value makes parseLong throw NumberFormatException.
        String showTime = getTimeFormatText(Long.parseLong(zanlists.get(position).getTimes())*1000);
        holder.zan_time.setText(showTime);
        holder.zan_img_head.setImageURI(Uri.parse(zanlists.get(position).getAvatar()));
        holder.zan_content.setText(zanlists.get(position).getContent());
        if (zanlists.get(position).getType().equals("1")) { //图片
            holder.video_rl.setVisibility(View.GONE);
            holder.zan_img_gv.setVisibility(View.VISIBLE);
            // Example: six images give size 4, which the grid shows as 2 columns, a 2×2 block of
            // the first four pictures; three images give 3 columns in a single row.
            int size=zanlists.get(position).getImage().size();
            if (size > 4 ){
                size = 4;  //设置九宫格的图片最多为四个
            }
            holder.zan_img_gv.setNumColumns(size);
            if (size >= 4){ //GridView中有4条数据，则填充2行，每行显示2张图片
                holder.zan_img_gv.setNumColumns(2);
            }
            // A new grid adapter is built on every bind, so the grid always matches the current
            // item's images.
            ZanGridViewImageAdapter adapter = new ZanGridViewImageAdapter(context,zanlists.get(position).getImage(),size);
            holder.zan_img_gv.setAdapter(adapter);
            holder.zan_img_gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                        Intent intent1 =new Intent(context, PhotoSeeActivity.class);
                        intent1.putExtra("index",pos);
                        // Passes the full URL list, not the capped four, so the viewer can page
                        // through every image. The cast requires the bean's list to be an
                        // ArrayList at runtime.
                        intent1.putStringArrayListExtra("urls", (ArrayList<String>) zanlists.get(position).getImage());
                        intent1.putExtra("isDel",true);
                        context.startActivity(intent1);
                }
            });

        } else if (zanlists.get(position).getType().equals("2")) { //视频
            holder.video_rl.setVisibility(View.VISIBLE);
            holder.zan_img_gv.setVisibility(View.GONE);
            // For video rows the image list holds the cover URL at index 0 and the video URL at
            // index 1.
            Glide.with(context).load(zanlists.get(position).getImage().get(0)).placeholder(R.drawable.rc_image_error).error(R.drawable.rc_image_error).into(holder.video_img);
            holder.video_rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayJCVideoPlayer.toFullscreenActivity(context,zanlists.get(position).getImage().get(1),zanlists.get(position).getImage().get(0),"");
                }
            });

        } else if (zanlists.get(position).getType().equals("0")){

            holder.video_rl.setVisibility(View.GONE);
            holder.zan_img_gv.setVisibility(View.GONE);
        }else {   //纯文本
            holder.video_rl.setVisibility(View.GONE);
            holder.zan_img_gv.setVisibility(View.GONE);
        }
        // widthInDp holds the value from getWidthInDp, so 380 is compared in dp units.
        if (widthInDp >= 380){
            convertView.setBackgroundResource(R.drawable.repeat_bg_a);
        }else {
            convertView.setBackgroundResource(R.drawable.repeat_bg);
        }
        // Counts arrive as strings and are set as text unchanged.
        holder.zan_comment_num.setText(zanlists.get(position).getNum_comment());
        holder.zan_collent_num.setText(zanlists.get(position).getNum_vote());
        holder.zan_share_num.setText(zanlists.get(position).getNum_share());
        // Zan_status "1" means the current user has already voted, so the red icon is shown.
        if (zanlists.get(position).getZan_status().equals("1")){
            holder.zan_img.setImageResource(R.mipmap.zan_collent_img_red);
        }else {
            holder.zan_img.setImageResource(R.mipmap.zan_collent_img);
        }
        // The comment button and a tap on the whole row both open the details screen with the row
        // author's user id.
        holder.zan_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZanListDetailsActivity.class);
                intent.putExtra("id", zanlists.get(position).getUser_id());
                context.startActivity(intent);
            }
        });
        holder.zan_collent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A stored userId counts as logged in; without one the user is sent to the login
                // screen instead of voting.
                if (SharePreferenceUtils.getString("userId") != null) {
                    zanAction("vote", position);
                } else {
                    Intent intent = new Intent(context, MyLoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        holder.zan_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs at least one image because the popup receives the first image URL.
                // It also casts the context, so this adapter must be built with a BaseActivity.
                int num=zanlists.get(position).getImage().size();
                if (num!=0) {
                    ShareZanFromBottomPopup share = new ShareZanFromBottomPopup((BaseActivity) context, position, zanlists.get(position).getImage().get(0), zanlists.get(position).getUser_id());
                    share.showPopupWindow();
                }else {
                    Toast.makeText(context, "没有图片，不可分享", Toast.LENGTH_SHORT).show();
                }
            }
        });
        convertView.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ZanListDetailsActivity.class);
                        intent.putExtra("id", zanlists.get(position).getUser_id());
                        context.startActivity(intent);
                    }
                }
        );
        return convertView;
    }

    /**
     * Sends puser_id (the row author), user_id (the current user) and the action type. The
     * callback uses the position captured at the time of the call, so if the list changes before
     * the response arrives, the bean that is now at that position gets updated.
     */
    public void zanAction(final String type , final int position){
        HttpUtils httpUtils=new HttpUtils();
        RequestParams params=new RequestParams();
        String userId=SharePreferenceUtils.getString("userId");
        params.addBodyParameter("puser_id",zanlists.get(position).getUser_id());
        params.addBodyParameter("user_id",userId);
        params.addBodyParameter("type",type);

        httpUtils.send(HttpRequest.HttpMethod.POST, ActivityVoteAction, params, new RequestCallBack<String>() {
            @Override
            public void onSuccess(ResponseInfo<String> responseInfo) {
                String result = responseInfo.result;
                Log.e("xym",result);
                try {
                    JSONObject json=new JSONObject(result);
                    // Only a code of "success" updates counts; any other code shows the server's
                    // msg text as a toast.
                    if(json.getString("code").equals("success")) {
                        if (type.equals("vote")) {
                            Toast.makeText(context, "点赞成功", Toast.LENGTH_SHORT).show();
                            // Example: num_vote "7" becomes "8" and the status becomes "1", so the
                            // redraw shows the red icon.
                            int num=Integer.parseInt(zanlists.get(position).getNum_vote())+1;
                            zanlists.get(position).setNum_vote(num+"");
                            zanlists.get(position).setZan_status("1");
                            notifyDataSetChanged();

                        }else if (type.equals("share")){
                            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                            // A "share" action raises num_share by one in the same way.
                            int num=Integer.parseInt(zanlists.get(position).getNum_share())+1;
                            zanlists.get(position).setNum_share(num+"");
                            notifyDataSetChanged();
                        }
                    }else{
                        Toast.makeText(context,json.getString("msg"),Toast.LENGTH_SHORT).show();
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
     * Caches the row's views so a recycled row skips the findViewById calls.
     */
    class ViewHolder {
        TextView zan_name, zan_time, zan_content,zan_comment_num,zan_collent_num,zan_share_num;
        com.melravel.melravel.ui.widget.MyGridView zan_img_gv;
        RelativeLayout video_rl;
        SimpleDraweeView zan_img_head;
        LinearLayout zan_comment,zan_collent,zan_share;
        ImageView video_img, zan_img;
    }


    private static final long minute = 60 * 1000;// 1分钟的毫秒值，用于判断last距现在（now）有多少分钟
    private static final long hour = 60 * minute;// 1小时的毫秒值，用于判断last距现在（now）有多少小时
    private static final long day = 24 * hour;// 一天的毫秒值，用于判断last距现在（now）有多少天
    /**
     * A month is fixed at 31 days, so a year here is 12 × 31 = 372 days.
     */
    private static final long month = 31 * day;// 月的毫秒值，用于判断last距现在（now）有多少月
    private static final long year = 12 * month;// 年的毫秒值，用于判断last距现在（now）有多少年

    /**
     * Compares strictly from the largest unit down and uses integer division. Example: a 5,400,000
     * ms difference is over one hour, and 5,400,000 / 3,600,000 = 1 gives "1个小时前". Exactly 60,000
     * ms, or a time in the future, gives "刚刚". Null input returns null.
     */
    public static String getTimeFormatText(Long date) {
        if (date == null) {
            return null;
        }
        String ftime = "";
        Date now = new Date();
        long diffValue = now.getTime() - date;
        if (diffValue > year) {
            ftime = diffValue / year + "年前";
        } else if (diffValue > month) {
            ftime = diffValue / month + "个月前";
        } else if (diffValue > day) {
            ftime = diffValue / day + "天前";
        } else if (diffValue > hour) {
            ftime = diffValue / hour + "个小时前";
        } else if (diffValue > minute) {
            ftime = diffValue / minute + "分钟前";
        } else {
            ftime = "刚刚";
        }
        return ftime;
    }
}
