/*
 * Shows a countdown as "DD:HH:MM:SS" text and starts it as soon as the view is built. The
 * remaining time is kept in diff as milliseconds. start() draws it once and queues a message on a
 * main-thread Handler. Each handled message then takes one second off, redraws and queues the
 * next, until diff reaches zero or below; at that point a sticky HuoChangMoneyEvent is posted.
 * setTime() only stores a value, which reStart() later copies into diff.
 */
package com.melravel.melravel.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.myevents.HuoChangMoneyEvent;

import org.greenrobot.eventbus.EventBus;

public class AuctionListTimeGone extends TextView {
    private long time = 0;
    private String dayStr;
    private String hourStr;
    private String minutesStr;
    private String secondStr;
    private long days;
    private long hours;
    private long minutes;
    private long seconds;
    /**剩余时间（毫秒）*/
    private long diff;
    /**
     * 构造函数
     *
     */
    public AuctionListTimeGone(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.TimeView);
        // The first TimeView attribute is read as seconds. When it is absent, the default 60000
        // gives diff = 60,000,000 ms, which the first draw shows as 00:16:40:00.
        int seconds = typedArray.getInteger(0, 60000);
        typedArray.recycle();
        diff = seconds * 1000;
        Log.d("TAG" ,"再打印  onCreate :"+diff);
        // The handler field is set up before this constructor body runs, so start() can use it
        // here, and the countdown runs with no further call.
        onCreate();
    }

    public AuctionListTimeGone(Context context) {
        this(context, null);
    }


    private void onCreate() {
        start();
    }

    private void start(){
        // Clearing any queued tick first keeps a single chain of messages, so repeated restarts do
        // not make the display count down faster than once a second.
        handler.removeMessages(1);
        Log.d("TAG" ,"再打印  onCreate");
        Log.d("TAG" ,"再打印  setTime/..................................//////////////////////////");
        getTime();
        // 发送
        Message message = handler.obtainMessage(1);
        handler.sendMessageDelayed(message, 1000);
    }
	public void log(){
        Log.d("TAG" ,"再打印  log/////////////////////////////////////////////////////////////////");
    }

    public void stop(){
        handler.removeMessages(1);

    }

    /**
     * 设置时间
     *
     * @param s
     *          秒
     */
    public void setTime(long s) {
        // Only stores the value; the running countdown keeps its diff until reStart() copies time
        // into it.
        time=s*1000;
    }


    final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
         	Log.d("TAG", "再打印  handleMessage");
            if (msg.what == 1) {
                // diff moves by a fixed 1000 ms per message rather than from a clock reading.
                diff -= 1000;
                getShowTime();
                if (diff > 0) {
                    Message message = handler.obtainMessage(1);
                    handler.sendMessageDelayed(message, 1000);
                } else {
                    //到达时间后发送事件
                    EventBus.getDefault().postSticky(new HuoChangMoneyEvent("huochongdingdan"));
                }
             }
             Log.d("TAG", "再打印");
             super.handleMessage(msg);
        }
    };


    /**
     * 自定义时间控件获取时间
     */
    private void getTime() {
       Log.d("TAG", "再打印 :getTime");
        try {
            // 开始计算 时 分 秒
            days = diff / (1000 * 60 * 60 * 24);
            hours = (diff - days * (1000 * 60 * 60 * 24))
                    / (1000 * 60 * 60);
            minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
                    * (1000 * 60 * 60))
                    / (1000 * 60);
            seconds = (diff - days * (1000 * 60 * 60 * 24) - hours
                    * (1000 * 60 * 60) - minutes * (1000 * 60))
                    / 1000;

            dayStr = "" + days;
            hourStr = "" + hours;
            minutesStr = "" + minutes;
            secondStr = "" + seconds;

            // Values under ten get a leading zero; a day count of 100 or more prints with three
            // digits.
            if (days < 10)
                dayStr = "0" + days;
            if (hours < 10)
                hourStr = "0" + hours;
            if (minutes < 10)
                minutesStr = "0" + minutes;
            if (seconds < 10)
                secondStr = "0" + seconds;
            setText(dayStr + ":" + hourStr + ":" + minutesStr + ":" + secondStr);
        } catch (Exception e) {
        }
    }


    /**
     * 自定义倒计时
     */
    private void getShowTime() {

        Log.d("TAG", "再打印 :getShowTime");
        // 开始计算 时 分 秒
        days = diff / (1000 * 60 * 60 * 24);
        hours = (diff - days * (1000 * 60 * 60 * 24))
                / (1000 * 60 * 60);
        minutes = (diff - days * (1000 * 60 * 60 * 24) - hours
                * (1000 * 60 * 60))
                / (1000 * 60);
        seconds = (diff - days * (1000 * 60 * 60 * 24) - hours
                * (1000 * 60 * 60) - minutes * (1000 * 60))
                / 1000;

        dayStr = "" + days;
        hourStr = "" + hours;
        minutesStr = "" + minutes;
        secondStr = "" + seconds;

        if (days < 10)
            dayStr = "0" + days;
        if (hours < 10)
            hourStr = "0" + hours;
        if (minutes < 10)
            minutesStr = "0" + minutes;
        if (seconds < 10)
            secondStr = "0" + seconds;
        setText(dayStr + ":" + hourStr + ":" + minutesStr + ":" + secondStr);
    }


    /**
     * 重新开始
     */
    public void reStart() {
        diff = time;
        start();
    }

    /**
     * 重新开始
     * @param second 秒
     */
    public void reStart(long second) {
        // Zero or negative seconds leave diff as it is, so reStart(0) resumes from the remaining
        // time after stop().
        if (second >0){
            diff = second * 1000;
            Log.d("TAG", "+=========================" + diff);
        }
        start();
    }


}
