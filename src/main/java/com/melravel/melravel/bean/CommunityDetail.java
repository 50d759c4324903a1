package com.melravel.melravel.bean;

/**
 * One forum entry (/forum/entry).
 * Response type of a RetrofitApi call; no code reads its members.
 */
public class CommunityDetail {
}
