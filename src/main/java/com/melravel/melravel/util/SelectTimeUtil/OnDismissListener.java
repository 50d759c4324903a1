package com.melravel.melravel.util.SelectTimeUtil;

/**
 * Listener of dismiss
 * 
 */
public interface OnDismissListener {
	/**
	 * The argument is typed Object, so receivers must cast it.
	 */
	void onDismiss(Object o);
}
