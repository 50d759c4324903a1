package com.melravel.melravel.bean;

/**
 * Forum channel ranking (/forum/channels).
 * Response type of a RetrofitApi call; no code reads its members.
 */
public class CommunityChannel {
}
