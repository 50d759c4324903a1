/*
 * Adds one child view per adapter item and places them left to right, wrapping into new rows when
 * the width runs out, with the same spacing between tags and between rows. setAdapter, and any
 * onChanged from the adapter, rebuild all the tags and clear the selection. Each tap goes to
 * onTagClick, which updates checkedTags and the child's selected state according to
 * tagCheckedMode. It then gives the listener the selected positions in ascending order. onMeasure
 * finds the total size, and onLayout repeats the wrapping test against the final width.
 */
package com.melravel.melravel.ui.widget.manyselect;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays an adapter's tags out in wrapping rows. In single mode (1) a tap selects one tag only, in
 * multi mode (2) each tap toggles its tag; mode 0 selects nothing. After each tap the listener is
 * given the selected positions.
 */
public class FlowTagLayout extends ViewGroup {

    private static final int CHECKED_MODE_NONE = 0;
    private static final int CHECKED_MODE_SINGLE = 1;
    private static final int CHECKED_MODE_MULTI = 2;

    /**
     * A value other than 1 or 2 leaves the selection unchanged on a tap, but the listener is still
     * called.
     */
    private int tagCheckedMode = CHECKED_MODE_NONE;
    private ListAdapter adapter;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Position-to-checked map, emptied on every reload. Keys match child indexes, because
     * reloadTags adds one child per item in order.
     */
    private SparseBooleanArray checkedTags = new SparseBooleanArray();
    private int spacing;

    /**
     * Only onChanged is handled, so an invalidation from the adapter does not rebuild the tags.
     */
    private DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            reloadTags();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowTagLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 8dp, used both between tags in a row and between rows.
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public ListAdapter getAdapter() {
        return adapter;
    }

    public void setAdapter(ListAdapter adapter) {
        // Unregistering the old adapter means its later changes no longer rebuild this layout. A
        // null adapter leaves the layout with no tags.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        reloadTags();
    }

    private void reloadTags() {
        removeAllViews();
        checkedTags.clear();
        if (adapter == null) {
            return;
        }
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Passing a null convertView asks for a new view for each tag. Each tag starts
            // unselected to match the cleared checkedTags.
            final View tag = adapter.getView(i, null, this);
            tag.setSelected(false);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        if (tagCheckedMode == CHECKED_MODE_SINGLE) {
            // Single mode clears every tag and then flips the tapped one. Example: with tag 1
            // checked, tapping 1 leaves nothing selected, while tapping 2 unchecks 1 and checks 2.
            boolean wasChecked = checkedTags.get(position);
            for (int i = 0; i < getChildCount(); i++) {
                checkedTags.put(i, false);
                getChildAt(i).setSelected(false);
            }
            checkedTags.put(position, !wasChecked);
            getChildAt(position).setSelected(!wasChecked);
        } else if (tagCheckedMode == CHECKED_MODE_MULTI) {
            // Multi mode flips only the tapped tag.
            boolean checked = !checkedTags.get(position);
            checkedTags.put(position, checked);
            getChildAt(position).setSelected(checked);
        }
        if (onTagSelectListener != null) {
            // The list is built by scanning every child in ascending order. For example, if 3 and
            // 0 are checked it is [0, 3]; if nothing is checked it is empty.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (checkedTags.get(i)) {
                    selectedList.add(i);
                }
            }
            onTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An UNSPECIFIED width puts no limit on a row, so all tags stay on one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // A tag wraps only when its row already holds a tag, so a tag wider than maxWidth gets
            // a row to itself. Example: maxWidth 300, spacing 16 and tags 120, 120, 100 give 256
            // on the first row; 256 + 16 + 100 = 372 > 300, so 100 starts row two.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row's height is added after the loop. With no children the height is 0.
        height += lineHeight;
        // Under AT_MOST, resolveSize gives the widest row plus padding when that is smaller than
        // the limit.
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x greater than the left padding means the row already holds a tag, so the first tag
            // of a row never wraps.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // spacing is added after every tag, so the next tag's wrap test includes the gap
            // before it.
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
