/*
 * Draws a column of adapter items around a fixed middle slot. Position is kept as a start item,
 * initPosition, plus pixels scrolled, totalScrollY, and getCurrentItem and onDraw both derive the
 * middle item from these. Drags change totalScrollY directly, while fling and alignment run as
 * tasks on a single scheduled executor whose steps reach the main thread through the handler. A
 * release ends in smoothScroll, which moves onto the nearest row and then notifies the listener.
 * The executor is shut down on detach and rebuilt on attach.
 */
package com.melravel.melravel.util.SelectTimeUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

/**
 * A vertical wheel of items with the chosen one in the middle between two lines. It scrolls with
 * the finger, keeps going after a fling (InertiaTimerTask) and always comes to rest on an item.
 * With isLoop the items repeat endlessly.
 */
public class WheelView extends View {

    /** Redraw at the new scroll position. */
    static final int WHAT_INVALIDATE_LOOP_VIEW = 1000;
    /** Align to the nearest item after a fling has run out. */
    static final int WHAT_SMOOTH_SCROLL = 2000;
    /** Tell the listener which item is chosen. */
    static final int WHAT_ITEM_SELECTED = 3000;

    private static final int VISIBLE_ITEMS = 7;
    private static final float LINE_SPACING = 1.8f;
    private static final int TEXT_SIZE_SP = 18;
    private static final int COLOR_OUT = 0xffa8a8a8;
    private static final int COLOR_CENTER = 0xff2a2a2a;
    private static final int COLOR_DIVIDER = 0xffd5d5d5;

    /**
     * Bound to the main looper, so messages sent from the executor's scroll tasks redraw, align
     * and notify on the UI thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_INVALIDATE_LOOP_VIEW:
                    invalidate();
                    break;
                case WHAT_SMOOTH_SCROLL:
                    smoothScroll();
                    break;
                case WHAT_ITEM_SELECTED:
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(getCurrentItem());
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private ScheduledExecutorService mExecutor = newExecutor();
    /**
     * The one scroll task that is currently scheduled; scheduling a new one cancels it first, and
     * SmoothScrollTimerTask compares against it to drop steps that were queued before a cancel.
     */
    private ScheduledFuture<?> mFuture;
    private final GestureDetector gestureDetector;
    private final Paint paintOuterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenterText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintDivider = new Paint();
    private final Rect textBounds = new Rect();

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private String label = "";

    boolean isLoop = true;
    /** Height of one row in pixels. */
    float itemHeight;
    /** The item shown in the middle when totalScrollY is 0. */
    int initPosition;
    /** Pixels scrolled from initPosition; positive moves towards later items. */
    int totalScrollY;
    /**
     * Last raw screen Y, so each ACTION_MOVE adds only the distance moved since the previous
     * event.
     */
    private float previousY;
    /**
     * Time of ACTION_DOWN; on release it tells a tap, under 120 ms, from a drag.
     */
    private long startTime;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TEXT_SIZE_SP * context.getResources().getDisplayMetrics().scaledDensity;
        paintOuterText.setColor(COLOR_OUT);
        paintOuterText.setTextSize(textSize);
        paintOuterText.setTextAlign(Paint.Align.CENTER);
        paintCenterText.setColor(COLOR_CENTER);
        paintCenterText.setTextSize(textSize * 1.1f);
        paintCenterText.setTextAlign(Paint.Align.CENTER);
        paintDivider.setColor(COLOR_DIVIDER);
        paintDivider.setStrokeWidth(context.getResources().getDisplayMetrics().density);
        paintCenterText.getTextBounds("星期", 0, 2, textBounds);
        // The row height is 1.8 times the height of a sample string in the enlarged centre paint,
        // so it follows the font scale and the screen density.
        itemHeight = textBounds.height() * LINE_SPACING;
        gestureDetector = new GestureDetector(context, new LoopViewGestureListener(this));
        gestureDetector.setIsLongpressEnabled(false);
        setBackgroundColor(Color.WHITE);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    /**
     * Text drawn after every item, e.g. "年".
     */
    public void setLabel(String label) {
        this.label = label;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Stops any running scroll and makes the item the new origin; the index is not range-checked
     * here, and getCurrentItem wraps or clamps it.
     */
    public final void setCurrentItem(int currentItem) {
        cancelFuture();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    /**
     * Index of the item in the middle.
     */
    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest row: with itemHeight 50, initPosition 3 and totalScrollY 130, 2.6
        // rows rounds to 3, giving index 6.
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            // The double modulo keeps negative results in range: with 12 items, index -1 becomes
            // 11.
            index = ((index % count) + count) % count;
        } else {
            index = Math.max(0, Math.min(count - 1, index));
        }
        return index;
    }

    int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /**
     * Keeps scrolling after a fling at the given speed.
     */
    void scrollBy(float velocityY) {
        cancelFuture();
        // Runs every 5 ms with no initial delay; cancelling first leaves only one scroll task
        // alive.
        mFuture = mExecutor.scheduleWithFixedDelay(new InertiaTimerTask(this, velocityY), 0, 5, TimeUnit.MILLISECONDS);
    }

    void cancelFuture() {
        if (mFuture != null && !mFuture.isCancelled()) {
            // cancel(true) interrupts a running task, but steps already posted to the handler
            // still run, which is why SmoothScrollTimerTask.step checks the future.
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    /**
     * Moves the rest of the way onto the nearest item, then reports it.
     */
    void smoothScroll() {
        cancelFuture();
        // Once a detach has shut the executor down, scheduling would throw
        // RejectedExecutionException, so no alignment is started.
        if (mExecutor.isShutdown()) {
            return;
        }
        // Takes the distance past the last row boundary, kept positive even when scrolled
        // backwards; beyond half a row it moves forward, otherwise back. With itemHeight 50, 130
        // gives 30, so +20 to 150; 110 gives -10, to 100; -30 gives 20, so -20 to -50.
        int offset = (int) ((totalScrollY % itemHeight + itemHeight) % itemHeight);
        if (offset > itemHeight / 2f) {
            offset = (int) (itemHeight - offset);
        } else {
            offset = -offset;
        }
        SmoothScrollTimerTask task = new SmoothScrollTimerTask(offset);
        mFuture = mExecutor.scheduleWithFixedDelay(task, 0, 10, TimeUnit.MILLISECONDS);
        // Set after scheduling. step runs only on the main thread, so when smoothScroll itself
        // runs there, as it does from the handler and from onTouchEvent, no step can run before
        // this field is set.
        task.future = mFuture;
    }

    /**
     * Covers offset pixels in steps of a tenth (at least one pixel), then reports the item.
     */
    private final class SmoothScrollTimerTask extends TimerTask {
        private int remaining;
        ScheduledFuture<?> future;

        SmoothScrollTimerTask(int offset) {
            remaining = offset;
        }

        @Override
        public void run() {
            // Each tick only posts to the main thread, so totalScrollY changes on the same thread
            // as touch handling.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    step();
                }
            });
        }

        private void step() {
            if (mFuture != future) {
                return;
            }
            if (remaining == 0) {
                cancelFuture();
                handler.sendEmptyMessage(WHAT_ITEM_SELECTED);
                return;
            }
            // A tenth of what is left, truncated, and at least one pixel: 20 moves 2, 18 moves 1,
            // and below 10 each step is 1, so remaining always ends at exactly 0.
            int step = (int) (remaining * 0.1f);
            if (step == 0) {
                step = remaining < 0 ? -1 : 1;
            }
            totalScrollY += step;
            remaining -= step;
            handler.sendEmptyMessage(WHAT_INVALIDATE_LOOP_VIEW);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Seven rows tall; resolveSize lets an exact size or a smaller limit from the parent take
        // precedence.
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        float firstLineY = centerY - itemHeight / 2f;
        float secondLineY = centerY + itemHeight / 2f;
        canvas.drawLine(0, firstLineY, getWidth(), firstLineY, paintDivider);
        canvas.drawLine(0, secondLineY, getWidth(), secondLineY, paintDivider);

        // floor rather than truncation, so a negative scroll still leaves offset between 0 and one
        // row: totalScrollY -30 with itemHeight 50 gives change -1 and offset 20.
        int change = (int) Math.floor(totalScrollY / itemHeight);
        float offset = totalScrollY - change * itemHeight;
        // Four rows on each side of the middle, nine in all, which is one more than the seven
        // visible rows at each end so that rows sliding in are drawn.
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int i = -half; i <= half; i++) {
            int index = initPosition + change + i;
            if (isLoop) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            // With itemHeight 50 and totalScrollY 130, change is 2 and offset is 30, so row i = 1
            // sits 20 px below the centre and takes the centre paint, the same item that
            // getCurrentItem rounds to.
            float itemCenterY = centerY + i * itemHeight - offset;
            String text = String.valueOf(adapter.getItem(index)) + label;
            boolean center = Math.abs(itemCenterY - centerY) < itemHeight / 2f;
            Paint paint = center ? paintCenterText : paintOuterText;
            paint.getTextBounds(text, 0, text.length(), textBounds);
            canvas.drawText(text, getWidth() / 2f, itemCenterY + textBounds.height() / 2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event reaches the gesture detector first; when it reports an event as consumed,
        // the release branch below starts no alignment.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startTime = System.currentTimeMillis();
                cancelFuture();
                previousY = event.getRawY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE: {
                // A finger moving up gives a positive dy, towards later items; the compound
                // assignment below drops the fractional pixels of each move.
                float dy = previousY - event.getRawY();
                previousY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    // at most a third of a row past either end
                    float top = (-initPosition - 0.3f) * itemHeight;
                    // With initPosition 0, 12 items and itemHeight 50, the range is -15 to 565; on
                    // release smoothScroll brings -15 back to 0 and 565 back to 550, the last
                    // item.
                    float bottom = (getItemsCount() - 1 - initPosition + 0.3f) * itemHeight;
                    totalScrollY = (int) Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            }
            default:
                if (!fling) {
                    long pressTime = System.currentTimeMillis() - startTime;
                    if (pressTime < 120) {
                        // a tap scrolls the tapped row into the middle
                        int rows = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                        // In a view 350 px high with itemHeight 50, a tap at y 280 gives (280 -
                        // 175) / 50 = 2.1, which rounds to 2 rows and adds 100 px.
                        totalScrollY += (int) (rows * itemHeight);
                        if (!isLoop) {
                            // Without looping, a tap target is clamped to the first and last item
                            // exactly, with no third-of-a-row overshoot.
                            totalScrollY = (int) Math.max(-initPosition * itemHeight,
                                    Math.min((getItemsCount() - 1 - initPosition) * itemHeight, totalScrollY));
                        }
                    }
                    smoothScroll();
                }
                break;
        }
        return true;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelFuture();
        mExecutor.shutdownNow();
    }

    /** One daemon thread named WheelView for the scroll tasks, made anew after a detach shuts it down. */
    private static ScheduledExecutorService newExecutor() {
        return Executors.newSingleThreadScheduledExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread thread = new Thread(r, "WheelView");
                thread.setDaemon(true);
                return thread;
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mExecutor.isShutdown()) {
            mExecutor = newExecutor();
        }
    }
}
