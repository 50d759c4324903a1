/*
 * A TextView that shows a running timer, counting down from or up from a start given in
 * milliseconds. Each tick is a Handler message sent one second later, and each value is formatted
 * with formatTime. Both modes share the sencond counter in whole seconds. The countdown hides the
 * view when it reaches zero. The count-up repeats until jishi is called again or the view is
 * detached. Starting both modes on one view lets both handlers change the same counter.
 */
package com.melravel.melravel.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.melravel.melravel.R;

public class MyTimeUtil extends TextView {

    /**
     * Whole seconds, truncated from the milliseconds passed in, e.g. 59999 ms gives 59.
     */
    private long sencond;


    public MyTimeUtil(Context context) {
        this(context, null);
    }

    public MyTimeUtil(Context context, AttributeSet attrs) {
        super(context, attrs);

        context.obtainStyledAttributes(attrs, R.styleable.TimeView).recycle();
    }


    /**
     * 开始倒计时
     *
     * @param s
     */
    public void reStart(long s) {
        // The first tick comes after one second and decrements before showing, so reStart(10000)
        // first shows "00天00时00 分09 秒" and the starting value itself is never shown.
        sencond = s / 1000;
        // Drops any pending tick so a restart does not run two chains that count twice per second.
        handler.removeMessages(1);
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000);
    }


    /**
     * 开始正向计时
     *
     * @param s
     */
    public void jishi(long s) {
        // jishi(0) shows "00天00时00 分01 秒" after one second, since the counter increments before
        // formatting.
        handlerTwo.removeMessages(2);
        sencond = s / 1000;
        Message message = handlerTwo.obtainMessage(2);
        handlerTwo.sendMessageDelayed(message, 1000);
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the view, so ticks
     * and setText run there.
     */
    final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 1:
                    sencond--;
                    String format = formatTime(sencond * 1000);
                    Log.i("share",sencond+"____"+format);
                    setText(format);
                    // Keeps ticking while above zero; at zero the zero text is set and the view
                    // hidden. A start under 1000 ms goes to -1 on the first tick and hides the
                    // view at once.
                    if (sencond > 0) {
                        Message message1 = handler.obtainMessage(1);
                        handler.sendMessageDelayed(message1, 1000);
                    }else {
                        setVisibility(GONE);
                    }
                    break;
            }
            super.handleMessage(message);
        }
    };


    Handler handlerTwo = new Handler() {
        @Override

        public void handleMessage(Message message) {
            switch (message.what) {
                case 2:
                    sencond++;
                    String format = formatTime(sencond * 1000);
                    Log.i("jx_share",sencond+"____"+format);
                    setText(format);
                    // Counting up never stops by itself; it ends when a later jishi call
                    // removes pending messages or the view is detached from its window.
                    Message message1 = handlerTwo.obtainMessage(2);
                    handlerTwo.sendMessageDelayed(message1, 1000);
                    break;
            }
            super.handleMessage(message);
        }
    };


    /**
     * Only count-up messages are removed here; a pending countdown tick is left queued.
     */
    @Override
    protected void onDetachedFromWindow() {
        handlerTwo.removeMessages(2);
        super.onDetachedFromWindow();
    }


    /**
     * 转化时间
     *
     * @param times
     */
    public static String formatTime(long times) {

        // All units are in milliseconds, so times is expected in milliseconds too.
        long day = 24 * 60 * 60 * 1000;
        long hour = 60 * 60 * 1000;
        long minutes = 60 * 1000;
        long second = 1000;
        // Splits off days, hours, minutes and seconds in turn, e.g. 90061000 gives 1 day, 1 hour,
        // 1 minute and 1 second.
        long days = times / day;

        long hours = (times - days * day) / hour;
        long minute = (times - days * day - hours * hour) / minutes;
        long mSecond = (times - days * day - hours * hour - minute * minutes) / second;
        // s is the leftover milliseconds, padded below to three digits: 5 becomes "005", 42
        // becomes "042", 123 stays "123".
        long s = times - days * day - hours * hour - minute * minutes - second * mSecond;
        String dayStr = days < 10 ? "0" + days : "" + days;
        String hourStr = hours < 10 ? "0" + hours : "" + hours;
        String minuteStr = minute < 10 ? "0" + minute : "" + minute;
        String secondStr = mSecond < 10 ? "0" + mSecond : "" + mSecond;

        String mSecondsStr = s < 10 ? "0" + s : "" + s;
        mSecondsStr = s < 100 ? "0" + mSecondsStr : "" + s;
        // Shows only the two largest units, e.g. 90061000 gives "01天01时", 3723000 gives "01时02分"
        // and 125000 gives "02分05秒".
        if (days > 0) {
            return dayStr + "天" + hourStr + "时";
        } else if (hours > 0 && days <= 0) {
            return hourStr + "时" + minuteStr + "分";
        } else if (minute > 0 && hours <= 0) {
            return minuteStr + "分" + secondStr + "秒";
        } else {
            // Under one minute, including zero and negative input, all four fields are shown, e.g.
            // 45000 gives "00天00时00 分45 秒".
            return dayStr + "天" + hourStr + "时" + minuteStr + " 分" + secondStr + " 秒";

        }

    }


}
