/*
 * Stand-in for ConvenientBanner's com.bigkoo.convenientbanner.holder.CBViewHolderCreator: a small
 * working replacement. Makes a new Holder for each banner page.
 */
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<VH extends Holder> {

    VH createHolder();
}
