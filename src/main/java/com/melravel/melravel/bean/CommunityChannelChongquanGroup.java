package com.melravel.melravel.bean;

/**
 * Forum group channel (/forum/group).
 * Response type of a RetrofitApi call; no code reads its members.
 */
public class CommunityChannelChongquanGroup {
}
