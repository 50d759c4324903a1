/*
 * Declares the app's HTTP endpoints as Retrofit methods, and a proxy from InitRetrofitApi turns
 * each method into a Call whose JSON body Gson reads into the returned bean. The GET methods send
 * their map entries as query parameters. Most POST methods are form-encoded and send the entries
 * as body fields, while the multipart getImages sends each RequestBody as a part named by its key.
 * Several actions share one result type; posting, likes, comments and follows, for example, all
 * parse into SmsVerification. /user/editinfo is declared twice, once multipart and once
 * form-encoded. getFindPassword gives an absolute URL, which takes the place of the proxy's base
 * URL.
 */
package com.melravel.melravel.api;

import com.melravel.melravel.bean.ActivityContent;
import com.melravel.melravel.bean.ActivityNotice;
import com.melravel.melravel.bean.Comment;
import com.melravel.melravel.bean.CommunityChannel;
import com.melravel.melravel.bean.CommunityChannelChongquanGroup;
import com.melravel.melravel.bean.CommunityDetail;
import com.melravel.melravel.bean.CommunityGroups;
import com.melravel.melravel.bean.Destination;
import com.melravel.melravel.bean.FollowsAndFans;
import com.melravel.melravel.bean.Forum;
import com.melravel.melravel.bean.GetVideoComment;
import com.melravel.melravel.bean.Recommend;
import com.melravel.melravel.bean.Register;
import com.melravel.melravel.bean.ResetPassword;
import com.melravel.melravel.bean.SmsVerification;
import com.melravel.melravel.bean.UserInfo;
import com.melravel.melravel.bean.VideoAllDetail;
import com.melravel.melravel.bean.VideoDetail;
import com.melravel.melravel.bean.VideoTestData;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

/**
 * 接口
 */

public interface RetrofitApi {

    /**
     * Each map entry becomes a query parameter, and an empty map requests the path alone. As with
     * every method here, the Call sends nothing until execute or enqueue is called, and a single
     * Call can run only once, so a retry needs clone(). Retrofit rejects a null key or value in
     * these maps with an exception.
     */
    @GET("/lastminute/conf/destination")
    Call<Destination> getMelraVel(@QueryMap Map<String, String> map);

    /**
     * Sends the same request as typenum, a GET to /api/teacher with a query map. The only
     * difference is the bean Gson fills from the response, so one response can be read as
     * VideoTestData here or as Recommend there. JSON fields that a bean lacks are skipped, and
     * bean fields missing from the JSON keep their defaults.
     */
    @GET("/api/teacher")
    Call<VideoTestData> getVideo(@QueryMap Map<String, String> strings);

    /**
     * Returns the /api/teacher response parsed as Recommend. Switching between this and getVideo
     * changes only the parsing, not the request, so both need the same query keys from the caller.
     */
    @GET("/api/teacher")
    Call<Recommend> typenum(@QueryMap Map<String, String> strings);

    /**
     * 注册
     */
    @POST("/account/register")
    @FormUrlEncoded
    Call<Register> getRegister(@FieldMap Map<String, String> map);

    /**
     * 忘记密码
     */
    @POST("/account/forget_password")
    @FormUrlEncoded
    Call<Register> getForgetPassword(@FieldMap Map<String, String> map);

    /**
     * 重置密码
     */
    @POST("/account/reset_password")
    @FormUrlEncoded
    Call<ResetPassword> getResetPassword(@FieldMap Map<String, String> map);

    /***
     * 登录
     */
    @POST("/account/info")
    @FormUrlEncoded
    Call<UserInfo> getLogin(@FieldMap Map<String, String> map);

    /***
     * 用户编辑提交接口
     */
    @POST("/user/editinfo")
    @Multipart
    Call<UserInfo> getImages(@PartMap Map<String, RequestBody> map);

    /**
     * 发验证码接口
     */
    @POST("/SmsSend/Send")
    @FormUrlEncoded
    Call<SmsVerification> getSmsVerification(@FieldMap Map<String, String> map);

    /***
     * 我的个人信息
     */
    @POST("/user/editinfo")
    @FormUrlEncoded
    Call<UserInfo> getMyInformation(@FieldMap Map<String, String> map);


    /**
     * 按组获取视频接口
     */

    @POST("/video/getlist")
    @FormUrlEncoded
    Call<VideoDetail> getVideoList(@FieldMap Map<String, String> map);
    /**
     * 获取视频的评论
     */
    @POST("/video/getcomment")
    @FormUrlEncoded
    Call<GetVideoComment> getVideoComment(@FieldMap Map<String, String> map);

    /**
     * 获取视频详情的接口
     */
    @POST("/video/getinfo")
    @FormUrlEncoded
    Call<VideoAllDetail> getVideoDetail(@FieldMap Map<String, Integer> map);

    /**
     * 发送视频评论
     */
    @POST("/video/RunVideoComment")
    @FormUrlEncoded
    Call<GetVideoComment> getVideoForComment(@FieldMap Map<String, String> map);

    /**
     * 社区——频道排行榜
     */
    @POST("/forum/channels")
    @FormUrlEncoded
    Call<CommunityChannel> getCommunityChannel(@FieldMap Map<String, String> map);

    /**
     * 社区——种草频道
     */
    @POST("/forum/group")
    @FormUrlEncoded
    Call<CommunityChannelChongquanGroup> getCommunityChongquan(@FieldMap Map<String, String> map);

    /**
     * 社区 标签 点进精华查看精华内容
     */
    @POST("/forum/entries")
    @FormUrlEncoded
    Call<Forum> getCommunityForum(@FieldMap Map<String, String> map);

    /**
     * 社区 发布新帖接口
     */
    @POST("/forum/entry_add")
    @FormUrlEncoded
    Call<SmsVerification> getPostForum(@FieldMap Map<String, String> map);

    /**
     * 评论视频或贴子
     */

    @POST("/Publish")
    @FormUrlEncoded
    Call<SmsVerification> getPostVideoComment(@FieldMap Map<String, String> map);

    /**
     * 官方活动接口
     */

    @POST("/userdotes/getlist")
    @FormUrlEncoded
    Call<ActivityContent> getActivityContent(@FieldMap Map<String, String> map);

    /*获取消息提醒接口*/
    @POST("/settings/notice")
    @FormUrlEncoded
    Call<ActivityNotice> getActivityNotice(@FieldMap Map<String, String> map);

    /**
     * 获取我的关注接口
     */
    @POST("/user/my_follows")
    @FormUrlEncoded
    Call<FollowsAndFans> getMyFollows(@FieldMap Map<String, String> map);

    /**
     * 获取我的粉丝
     */
    @POST("/user/my_fans")
    @FormUrlEncoded
    Call<FollowsAndFans> getMyFans(@FieldMap Map<String, String> map);

    /**
     * 登录获取token
     */

    @POST("/account/login")
    @FormUrlEncoded
    Call<Register> getToken(@FieldMap Map<String, String> map);

    /**
     * 社区 收藏 点赞
     */
    @POST("/forum/collect_add")
    @FormUrlEncoded
    Call<SmsVerification> getCollectionLike(@FieldMap Map<String, String> map);

    /**
     * 社区 评论 点赞
     */
    @POST("/community/comment_belike")
    @FormUrlEncoded
    Call<SmsVerification> getCommentLike(@FieldMap Map<String, String> map);

    /**
     * 社区 点赞发帖
     */
    @POST("/forum/like")
    @FormUrlEncoded
    Call<SmsVerification> getLike(@FieldMap Map<String, String> map);

    /**
     * 社区 帖子详情
     */
    @POST("/forum/entry")
    @FormUrlEncoded
    Call<CommunityDetail> getCommunityDetail(@FieldMap Map<String, String> map);

    /**
     * 社区 发表评论
     */
    @POST("/forum/review_add")
    @FormUrlEncoded
    Call<SmsVerification> getCommunityDetailComment(@FieldMap Map<String, String> map);

    /**
     * 社区 标签 查看评论详情
     */
    @POST("/forum/reviews")
    @FormUrlEncoded
    Call<Comment> getCommunityDetailCommentReviews(@FieldMap Map<String, String> map);

    /**
     * 更改密码
     */
    @POST("https://api.pets.example/beta//Password/RunUpdate")
    @FormUrlEncoded
    Call<Register> getFindPassword(@FieldMap Map<String, String> map);

    /**
     * 社区 频道关注与取消关注
     */
    @POST("/forum/group_follow")
    @FormUrlEncoded
    Call<SmsVerification> getFollowed(@FieldMap Map<String, String> map);



    /**
     * 社区 标签 群组列表
     */
    @POST("/forum/groups")
    @FormUrlEncoded
    Call<CommunityGroups> getCommunityGroups(@FieldMap Map<String, String> map);

}
