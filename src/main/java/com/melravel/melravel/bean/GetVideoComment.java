package com.melravel.melravel.bean;

/**
 * Video comments (/video/getcomment, /video/RunVideoComment).
 * Response type of a RetrofitApi call; no code reads its members.
 */
public class GetVideoComment {
}
