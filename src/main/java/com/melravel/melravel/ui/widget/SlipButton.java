/*
 * On/off switch drawn from two bitmaps. A tap flips the state through the click listener, while a
 * drag moves a slide offset and, on release, snaps it to the nearer end. Touch handling sums
 * finger movement to pick the path, and either path reports to an optional OnChangeListener.
 * Drawing picks the bitmap by isOpen alone.
 */
package com.melravel.melravel.ui.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.melravel.melravel.R;

public class SlipButton extends View {  
    private static final String NAMESPACE = "http://schemas.android.com/apk/res-auto";  
    /** 
     *  mSlideLeft 滑块左边缘的x坐标 
     */  
    private int mSlideLeft = 2;  
    private Bitmap mBitmapBg;  
    private Bitmap mBitmapRed;  
    private Paint mPaint;  
    /** 
     * 手指按下的x坐标 
     */  
    private int startX;  
    /**
     * Furthest the slide offset may go, set in init as background width minus 24, so a 100-pixel
     * image gives 76.
     */
    private int MAX_LEFT;  
    /**
     * Set on each ACTION_UP: true when the finger moved 5 pixels or less in total, which lets
     * onClick and onMeasure tell a tap from a drag.
     */
    private boolean isClick;  
    private int moveX;  
    private boolean isOpen=true;  
    private OnChangeListener mListener;  
  
    /** 
     * @param context 
     *            上下文对象 
     * @param attrs 
     *            属性集{布局文件决定谁被构造} 
     * @param defStyle 
     */  
    public SlipButton(Context context, AttributeSet attrs, int defStyle) {  
        // init must run first, since the slide position below uses the MAX_LEFT it computes.
        super(context, attrs, defStyle);  
        init();  
        if (attrs != null) {  
            //boolean类型的属性false为默认值  
            this.isOpen = attrs.getAttributeBooleanValue(NAMESPACE, "isOpen", false);  
            //int类型的属性, -1为默认值  
            attrs.getAttributeResourceValue(NAMESPACE, "slideDrawable", -1);  
        } else {  
            this.isOpen = false;  
        }  
        //根据开关状态重置滑块位置  
        if (isOpen) {  
            //打开状态  
            //重置滑块的初始位置  
            this.mSlideLeft = MAX_LEFT-2;  
        } else {  
            this.mSlideLeft = 2;  
        }  
        //调用onDraw()重绘  
        this.invalidate();  
    }  
  
    public SlipButton(Context context, AttributeSet attrs) {  
        this(context, attrs, -1);  
    }  
  
    public SlipButton(Context context) {  
        this(context, null);  
    }  
  
    /** 
     * initialize all data 
     */  
    private void init() {  
        mPaint = new Paint();  
        mPaint.setColor(Color.RED);  
        //初始化背景图片和滑块图片  
        mBitmapBg = BitmapFactory.decodeResource(getResources(), R.mipmap.slip_right_1);  
        mBitmapRed=BitmapFactory.decodeResource(getResources(), R.mipmap.slip_left_1);  
        //定义可移动的最大距离  
        MAX_LEFT = mBitmapBg.getWidth()-24;  
        //监听点击事件  
        setOnClickListener(new OnClickListener() {  
              
            @Override  
            public void onClick(View v) {  
                //点击后改变自己的状态  
                if(!isClick) {  
                    // The framework may still call onClick after a drag. Returning here avoids a
                    // second toggle, because ACTION_UP already snapped and reported the state.
                    return;  
                }  
                if (!isOpen) {  
                    mSlideLeft = MAX_LEFT-2;  
                    isOpen = true;  
                } else {  
                    mSlideLeft = 2;  
                    isOpen = false;  
                }  
                //调用绘制  
                invalidate();  
                //通过监听器将最终点击状态通知给外界  
                if (mListener != null) {  
                    mListener.onCheckChanged(SlipButton.this,isOpen);  
                }  
            }  
        });  
    }  
  
    /** 
     * 滑块移动距离不大于5,就认为是点击 
     */  
    @Override  
    public boolean onTouchEvent(MotionEvent event) {  
        // Every event also goes to super.onTouchEvent at the end, which is where a tap becomes
        // onClick. So isClick must be set in ACTION_UP before that call.
        switch (event.getAction()) {  
            case MotionEvent.ACTION_DOWN:  
                //获取按在滑动条上的x坐标  
                startX = (int) event.getX();  
                break;  
            // Each move applies only the delta since the previous event, because startX is reset
            // after every step. moveX sums their absolute sizes, so +4 then -3 totals 7 and is no
            // longer a tap.
            case MotionEvent.ACTION_MOVE:  
                //手指移动时的x坐标  
                int movieX = (int) event.getX();  
                //偏移量  
                int offsetX = movieX - startX;  
                //重新选择滑块位置  
                mSlideLeft += offsetX;  
                //移动距离大于5就不能算点击  
                moveX += Math.abs(offsetX);  
                //对滑块进行位置限定  
                if (mSlideLeft < 0) {  
                    // While dragging, the offset is clamped to 0..MAX_LEFT, whereas the snapped
                    // ends are 2 and MAX_LEFT-2.
                    mSlideLeft = 0;  
                }  
                if (mSlideLeft > MAX_LEFT) {  
                    mSlideLeft = MAX_LEFT;  
                }  
                //重新绘制  
                this.invalidate();  
                //为下一次的偏移量重置起始位置  
                startX = (int) event.getX();  
                break;  
            // With MAX_LEFT 76, a drag released at offset 40 is past the midpoint 38, so the
            // switch snaps open at 74. Released at 30, it closes at 2.
            case MotionEvent.ACTION_UP:  
                //判断这是否是点击事件  
                if (moveX > 5) {  
                    isClick = false;  
                } else {  
                    isClick = true;  
                }  
                //重置moveX的值  
                moveX = 0;  
                /** 
                 * 如果滑块移动距离大于5,就说明不是点击，根据滑块位置确定开关状态并重绘 
                 */  
                if (!isClick) {  
                    //执行了最终的滑动判断  
                    if(mSlideLeft < MAX_LEFT / 2) {  
                        //滑动没有超过一半  
                        mSlideLeft = 2;  
                        isOpen = false;  
                    } else {  
                        mSlideLeft = MAX_LEFT-2;  
                        isOpen = true;  
                    }  
                    //重新绘制  
                    this.invalidate();  
                    // Drag releases notify even when the switch ends in the state it started in.
                    if (mListener != null) {  
                        //通知观察者  
                        mListener.onCheckChanged(this, isOpen);  
                    }  
                }  
                break;  
        }  
        // The click listener set in init makes the view clickable, so the framework keeps
        // delivering the rest of the gesture here.
        return super.onTouchEvent(event);  
    }  
  
    /**
     * The parent's size constraints are ignored. The size is the background bitmap's, except that
     * width becomes 30 after a tap.
     */
    @Override  
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        System.out.println("onMeasure");  
        //我们自己来规定控件的大小  
        /** 
         * 如果非点击事件直接设置宽度为图片宽度 
         */  
        if (!isClick) {  
            setMeasuredDimension(mBitmapBg.getWidth(), mBitmapBg.getHeight());  
        } else {  
            setMeasuredDimension(30, mBitmapBg.getHeight());  
        }  
    }  
  
    /** 
     * 根据开关状态绘制对应的图片 
     */  
    @Override  
    protected void onDraw(Canvas canvas) {  
        System.out.println("onDraw");  
        //设置坐标为0 ，画笔为null  
        if (isOpen) {  
            canvas.drawBitmap(mBitmapRed, 0, 0, null);  
        } else {  
            canvas.drawBitmap(mBitmapBg, 0, 0, null);  
        }  
    }  
  
    public void setOnChangeListener(OnChangeListener listener) {  
        mListener = listener;  
    }  
  
    /** 
     * 将当前开关状态通知给外界 
     */  
    public interface OnChangeListener {  
        public void onCheckChanged(View view, boolean isOpen);  
    }  
  
    /**
     * Changes the state and redraws without telling the listener or moving the slide offset. A
     * null argument fails when unboxed.
     */
    public void setIsOpen(Boolean isOpen){  
    	Log.d("99999999","22222222222"+isOpen);  
        this.isOpen = isOpen;  
        invalidate();  
    }  
}
