package com.melravel.melravel.bean;

/**
 * The user's follows or fans (/user/my_follows, /user/my_fans).
 * Response type of a RetrofitApi call; no code reads its members.
 */
public class FollowsAndFans {
}
