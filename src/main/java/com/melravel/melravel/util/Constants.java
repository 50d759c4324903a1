/*
 * Holds public static web addresses of the user agreement and privacy policy pages.
 */
package com.melravel.melravel.util;

public class Constants {


	public static String USER_AGREEMENT = "http://store.shop.example/static/reg.html";
	public static String PRIVACY_POLICY = "http://store.shop.example/static/ys.html";
}
