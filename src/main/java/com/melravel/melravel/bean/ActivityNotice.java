package com.melravel.melravel.bean;

/**
 * Notice settings (/settings/notice).
 * Response type of a RetrofitApi call; no code reads its members.
 */
public class ActivityNotice {
}
