package com.melravel.melravel.util.SelectTimeUtil;

/**
 * Item source for a wheel; valid indexes run from 0 to getItemsCount() minus one.
 */
public interface WheelAdapter<T> {
    /**
     * Gets items count
     *
     * @return the count of wheel items
     */
    int getItemsCount();

    /**
     * Gets a wheel item by index.
     *
     * @param index the item index
     * @return the wheel item
     */
    T getItem(int index);

    /**
     * Gets the index of a wheel item.
     *
     * @return the item index
     */
    int indexOf(T o);
}
