package com.melravel.melravel.util;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * Swipe-to-reveal for a list row: dragging the row's front layer to the left uncovers the action
 * buttons laid out behind it at the right. Released past half the way it stays open, otherwise it
 * springs back. A tap on an open row closes it; on a closed row it is a normal click.
 */
public class FuFrontViewToMove {
    private static final long ANIMATION_TIME = 200;

    private final View view;
    private final ListView listView;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean swiping;
    private boolean opened;

    public FuFrontViewToMove(View view, ListView listView, Context context) {
        this.view = view;
        this.listView = listView;
        this.touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchEvent(event);
            }
        });
    }

    private boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslation = view.getTranslationX();
                swiping = false;
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                if (!swiping && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    // From here on the list must not take the gesture for scrolling.
                    swiping = true;
                    listView.requestDisallowInterceptTouchEvent(true);
                }
                if (swiping) {
                    float x = Math.max(-getRevealWidth(), Math.min(0, startTranslation + dx));
                    view.setTranslationX(x);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (swiping) {
                    int reveal = getRevealWidth();
                    moveTo(reveal > 0 && view.getTranslationX() < -reveal / 2f);
                } else if (opened) {
                    moveTo(false);
                } else {
                    view.performClick();
                }
                swiping = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveTo(opened);
                swiping = false;
                return true;
            default:
                return true;
        }
    }

    private void moveTo(boolean open) {
        opened = open;
        view.animate().translationX(open ? -getRevealWidth() : 0).setDuration(ANIMATION_TIME).start();
    }

    /**
     * How far the front layer can move: from the left edge of the leftmost action view behind it
     * to the right edge of the row.
     */
    private int getRevealWidth() {
        if (!(view.getParent() instanceof ViewGroup)) {
            return 0;
        }
        ViewGroup parent = (ViewGroup) view.getParent();
        int rowWidth = parent.getWidth();
        int left = rowWidth;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child != view) {
                left = Math.min(left, actionsLeft(child, 0, rowWidth));
            }
        }
        return rowWidth - left;
    }

    /**
     * Left edge, in row coordinates, of the visible action views in v. A view as wide as the row
     * is a container: its children are looked at instead.
     */
    private static int actionsLeft(View v, int offset, int rowWidth) {
        if (v.getVisibility() != View.VISIBLE) {
            return rowWidth;
        }
        int left = offset + v.getLeft();
        if (!(v instanceof ViewGroup) || v.getWidth() < rowWidth) {
            return left;
        }
        ViewGroup group = (ViewGroup) v;
        int min = rowWidth;
        for (int i = 0; i < group.getChildCount(); i++) {
            min = Math.min(min, actionsLeft(group.getChildAt(i), left, rowWidth));
        }
        return min;
    }
}
