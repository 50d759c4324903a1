/*
 * Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.listener.OnItemClickListener: a
 * small working replacement.
 */
package com.bigkoo.convenientbanner.listener;

public interface OnItemClickListener {

    void onItemClick(int position);
}
