package com.melravel.melravel.ui.widget.areaview.adapters;

import android.content.Context;

/**
 * Items of a WheelView taken from an array; each row shows its item's text.
 */
public class ArrayWheelAdapter<T> {

    private T[] items;

    public ArrayWheelAdapter(Context context, T[] items) {
        this.items = items;
    }

    public int getItemsCount() {
        return items.length;
    }

    public CharSequence getItemText(int index) {
        return items[index].toString();
    }
}
