/*
 * TextView that counts down minutes and seconds once a second by posting itself to its own message
 * queue while the run flag is set. It stops after it displays 0 and 0.
 */
package com.melravel.melravel.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class ThretyminusTimeView extends TextView implements Runnable{

	public ThretyminusTimeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	private long mmin;
	private long msecond;
	
	public void setTimes(long[] times){
		mmin = times[0];
		msecond = times[1];
			}
	
	/**
	 * Each tick removes one second, borrowing from minutes, so 2 min 0 s becomes 1 min 59 s.
	 */
	private void ComputeTime(){
		msecond--;
		if(msecond<0){
			mmin--;
			msecond = 59;
			if(mmin<0)
				mmin = 59;
		}
	}
	private boolean run = false;
	
	public boolean isRun(){
		return run;
	}
	
	public void beginRun(){
		run = true;
		run();
	}
	
	public void stopRun(){
		run = false;
	}
	
	@Override
	public void run() {
		if(run){
		ComputeTime();
		setText( mmin + "分" +msecond+"秒");
		if ( mmin==0 && msecond==0 ) {
			run = false;
		}
		postDelayed(this, 1000);
		}else{
		removeCallbacks(this);
		}
	}

}
