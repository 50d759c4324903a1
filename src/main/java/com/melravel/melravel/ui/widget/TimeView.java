package com.melravel.melravel.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.myevents.HuoChangMoneyEvent;
import com.melravel.melravel.util.MyTimeUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * Count-down text, one tick a second on the main looper. When the time is up it posts a sticky
 * HuoChangMoneyEvent whose tag tells the order list to redraw: "over" here (shop orders awaiting
 * payment). The subclasses differ only in that tag and in how the time is written.
 */
public class TimeView extends TextView {

    /**
     * Remaining time in ms. Starts as the time_interval attribute, in seconds.
     */
    private long diff;
    private final String endTag;
    /**
     * true: "dd:hh:mm:ss"; false: MyTimeUtil.formatTime.
     */
    private final boolean clockStyle;
    /**
     * true while a tick was pending when the view left its window.
     */
    private boolean paused;

    public TimeView(Context context) {
        this(context, null);
    }

    public TimeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, "over", false);
    }

    TimeView(Context context, AttributeSet attrs, int defStyleAttr, String endTag, boolean clockStyle) {
        super(context, attrs, defStyleAttr);
        this.endTag = endTag;
        this.clockStyle = clockStyle;
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TimeView);
        diff = typedArray.getInteger(R.styleable.TimeView_time_interval, 0) * 1000L;
        typedArray.recycle();
    }

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                diff -= 1000;
                showTime();
                if (diff > 0) {
                    sendEmptyMessageDelayed(1, 1000);
                } else {
                    EventBus.getDefault().postSticky(new HuoChangMoneyEvent(endTag));
                }
            }
        }
    };

    /**
     * Counts down from second seconds. Zero or less keeps the current remaining time. Any
     * earlier count-down of this view is dropped, so recycled list rows tick only once a second.
     */
    public void reStart(long second) {
        if (second > 0) {
            diff = second * 1000;
        }
        handler.removeMessages(1);
        showTime();
        handler.sendEmptyMessageDelayed(1, 1000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (paused) {
            paused = false;
            handler.removeMessages(1);
            handler.sendEmptyMessageDelayed(1, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        paused = handler.hasMessages(1);
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }

    private void showTime() {
        long time = Math.max(diff, 0);
        if (!clockStyle) {
            setText(MyTimeUtil.formatTime(time));
            return;
        }
        long days = time / (1000 * 60 * 60 * 24);
        long hours = time / (1000 * 60 * 60) % 24;
        long minutes = time / (1000 * 60) % 60;
        long seconds = time / 1000 % 60;
        setText(twoDigits(days) + ":" + twoDigits(hours) + ":" + twoDigits(minutes) + ":" + twoDigits(seconds));
    }

    private static String twoDigits(long value) {
        return value < 10 ? "0" + value : "" + value;
    }
}
