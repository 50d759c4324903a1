/*
 * Creates one bordered TextView per label and lays them out in rows that wrap to fit the width.
 * Clicks toggle selection through onLabelClick, which keeps the selected list and each tag's look
 * in step. onMeasure and onLayout apply the same wrap rule, so the laid-out rows match the
 * measured height.
 */
package com.melravel.melravel.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melravel.melravel.bean.NewQuanFaBuTagListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in wrapping rows. Tapping a tag selects or unselects it; in MULTI mode at most
 * maxSelect tags can be selected at once.
 */
public class SomeNumberSelectView extends ViewGroup {

    public enum SelectType {
        SINGLE, MULTI
    }

    private SelectType selectType = SelectType.SINGLE;
    /**
     * Read only in MULTI mode, where any value below 1 means no limit; SINGLE mode ignores it.
     */
    private int maxSelect = 0;
    /**
     * Holds the selected tags in the order they were chosen; each tag appears at most once.
     */
    private List<TextView> selected = new ArrayList<>();
    /**
     * The same 8 dp gap is used between tags in a row and between rows.
     */
    private int spacing;

    public SomeNumberSelectView(Context context) {
        this(context, null);
    }

    public SomeNumberSelectView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SomeNumberSelectView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        spacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    public void setSelectType(SelectType selectType) {
        this.selectType = selectType;
    }

    /**
     * 0 means no limit.
     */
    public void setMaxSelect(int maxSelect) {
        this.maxSelect = maxSelect;
    }

    /**
     * Replaces the tags with one per entry, showing its name. Any selection is cleared.
     */
    public void setLabels(List<NewQuanFaBuTagListBean.DataBean> labels) {
        // The old tags and their selection are both dropped, so no selected entry can point to a
        // removed view.
        removeAllViews();
        selected.clear();
        float density = getResources().getDisplayMetrics().density;
        for (NewQuanFaBuTagListBean.DataBean label : labels) {
            final TextView tv = new TextView(getContext());
            tv.setText(label.getName());
            tv.setTextSize(14);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding((int) (12 * density), (int) (5 * density), (int) (12 * density), (int) (5 * density));
            setLabelSelected(tv, false);
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onLabelClick(tv);
                }
            });
            addView(tv);
        }
    }

    private void onLabelClick(TextView tv) {
        // Tapping a selected tag unselects it in either mode, so SINGLE mode can end with nothing
        // selected.
        if (selected.contains(tv)) {
            selected.remove(tv);
            setLabelSelected(tv, false);
            return;
        }
        // In SINGLE mode the previous tag is unselected before the new one is added, leaving
        // exactly one.
        if (selectType == SelectType.SINGLE) {
            for (TextView other : selected) {
                setLabelSelected(other, false);
            }
            selected.clear();
        } else if (maxSelect > 0 && selected.size() >= maxSelect) {
            return;
        }
        selected.add(tv);
        setLabelSelected(tv, true);
    }

    private void setLabelSelected(TextView tv, boolean isSelected) {
        // A new drawable is built on every change: a 14 dp corner radius, a 1 dp stroke and a
        // white fill, with stroke and text in the same colour.
        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(14 * getResources().getDisplayMetrics().density);
        int color = isSelected ? Color.parseColor("#ff5a00") : Color.parseColor("#999999");
        bg.setStroke((int) getResources().getDisplayMetrics().density, color);
        bg.setColor(Color.WHITE);
        tv.setBackgroundDrawable(bg);
        tv.setTextColor(color);
        tv.setSelected(isSelected);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // With no width limit every tag goes in one row.
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? Integer.MAX_VALUE : widthSize - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // A tag moves to a new row only when the row already has one; so a tag wider than the
            // space still gets a row to itself. With a 300 px limit, 16 px spacing and tags 120,
            // 120 and 80 wide, the second tag ends the row at 256 and the third would reach 352,
            // so it wraps.
            if (lineWidth > 0 && lineWidth + spacing + w > maxWidth) {
                height += lineHeight + spacing;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The spacing is added only before a tag that is not first in its row.
            lineWidth += (lineWidth > 0 ? spacing : 0) + w;
            lineHeight = Math.max(lineHeight, h);
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row is added after the loop; with no tags the height is just the padding.
        height += lineHeight;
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
            // x keeps the spacing after the previous tag, so x + w equals the row width plus the
            // spacing plus w, the same test as in onMeasure. Rows match as long as the laid-out
            // width is at least the widest row measured.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight + spacing;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            // The next tag starts after this one plus the gap, so x is greater than the left
            // padding only when the row already holds a tag.
            x += w + spacing;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
