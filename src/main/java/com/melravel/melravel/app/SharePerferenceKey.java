package com.melravel.melravel.app;

/**
 * Keys of the values SharePreferenceUtils keeps.
 */
public class SharePerferenceKey {
    /**
     * The signed-in user. Most screens read it back under the literal "user", so the key is
     * "user" and not "account".
     */
    public static final String ACCOUNT = "user";
    /**
     * The auth token, stored with a leading space.
     */
    public static final String TOKEN = "token";
    public static final String SHOPINFO = "shopinfo";
    /**
     * Count of unread push messages.
     */
    public static final String MESSAGE = "message";
    public static final String HUOSUBCLASSIFY = "huosubclassify";
}
