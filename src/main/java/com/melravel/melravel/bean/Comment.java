package com.melravel.melravel.bean;

/**
 * Comments on a forum entry (/forum/reviews).
 * Response type of a RetrofitApi call; no code reads its members.
 */
public class Comment {
}
