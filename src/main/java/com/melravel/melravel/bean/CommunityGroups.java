package com.melravel.melravel.bean;

/**
 * Forum groups (/forum/groups).
 * Response type of a RetrofitApi call; no code reads its members.
 */
public class CommunityGroups {
}
