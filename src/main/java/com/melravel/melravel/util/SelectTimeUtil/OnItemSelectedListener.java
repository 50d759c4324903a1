package com.melravel.melravel.util.SelectTimeUtil;

/**
 * Listener for item selection
 * 
 */
public interface OnItemSelectedListener {
	/**
	 * Receives the position of the chosen item, not the item.
	 */
	void onItemSelected(int index);
}
