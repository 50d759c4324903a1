/*
 * Shows a dialog anchored to the bottom of the screen, with three WheelViews whose item indexes
 * map to a date: the year index is the year minus 1900, the month index is Calendar's zero-based
 * month, and the day index is the day minus one. Settling the year or month wheel rebuilds the day
 * wheel through updateDays, so February follows leap years. setTime positions the wheels and
 * getTime reads them back. Confirm passes that date to the listener and closes the dialog; cancel
 * closes it without calling the listener.
 */
package com.melravel.melravel.util.SelectTimeUtil;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.melravel.melravel.R;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker sliding up from the bottom: wheels for year, month and day, with cancel and
 * confirm. The day wheel always has as many days as the chosen month.
 */
public class TimePickerView {

    public enum Type {
        YEAR_MONTH_DAY
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }

    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    private final Dialog dialog;
    private final WheelView wvYear;
    private final WheelView wvMonth;
    private final WheelView wvDay;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        View view = View.inflate(context, R.layout.pickerview_time, null);
        wvYear = view.findViewById(R.id.year);
        wvMonth = view.findViewById(R.id.month);
        wvDay = view.findViewById(R.id.day);
        wvYear.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wvYear.setLabel("年");
        // The wheel shows 1 to 12, but its index 0 to 11 matches Calendar.MONTH, so setTime and
        // getTime pass the index through unchanged.
        wvMonth.setAdapter(new NumericWheelAdapter(1, 12));
        wvMonth.setLabel("月");
        wvDay.setLabel("日");
        // Fires when the year or month wheel settles on an item; the index is ignored because
        // updateDays reads both wheels itself.
        OnItemSelectedListener monthLength = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                updateDays();
            }
        };
        wvYear.setOnItemSelectedListener(monthLength);
        wvMonth.setOnItemSelectedListener(monthLength);

        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setWindowAnimations(android.R.style.Animation_InputMethod);

        view.findViewById(R.id.btnCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.btnSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (timeSelectListener != null) {
                    timeSelectListener.onTimeSelect(getTime());
                }
                dialog.dismiss();
            }
        });
        // Gives the day wheel its first adapter: with none yet, updateDays starts from the first
        // day, and setTime then moves the wheel to today's day.
        setTime(new Date());
    }

    /**
     * Puts the wheels on the date's year, month and day.
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date == null ? new Date() : date);
        wvYear.setCurrentItem(calendar.get(Calendar.YEAR) - START_YEAR);
        wvMonth.setCurrentItem(calendar.get(Calendar.MONTH));
        // Must run before the day is set. The day wheel may still hold the previous month's
        // adapter, and its getCurrentItem would wrap or clamp an index past that month's end, so
        // the day is placed only once the wheel has this month's length.
        updateDays();
        wvDay.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1);
    }

    public void setCyclic(boolean cyclic) {
        wvYear.setCyclic(cyclic);
        wvMonth.setCyclic(cyclic);
        wvDay.setCyclic(cyclic);
    }

    /**
     * Whether a tap outside or the back key closes the picker.
     */
    public void setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public void show() {
        dialog.show();
    }

    /**
     * The chosen day at 00:00.
     */
    private Date getTime() {
        Calendar calendar = Calendar.getInstance();
        // clear zeroes the hour, minutes, seconds and milliseconds that getInstance filled in from
        // the current time.
        calendar.clear();
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), wvDay.getCurrentItem() + 1);
        return calendar.getTime();
    }

    /**
     * Gives the day wheel the chosen month's length, keeping the day where it still fits.
     */
    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Uses the first of the chosen month so that getActualMaximum gives its length: year index
        // 124 with month index 1 is February 2024, 29 days.
        calendar.set(START_YEAR + wvYear.getCurrentItem(), wvMonth.getCurrentItem(), 1);
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // On the first call no day adapter exists, so the old day counts as index 0.
        int day = wvDay.getAdapter() == null ? 0 : wvDay.getCurrentItem();
        wvDay.setAdapter(new NumericWheelAdapter(1, days));
        // Keeps the old day if the new month has it, otherwise takes the last day: the 31st (index
        // 30) moving to a 30-day month becomes index 29, the 30th.
        wvDay.setCurrentItem(Math.min(day, days - 1));
    }

    /**
     * The whole numbers from min to max.
     */
    private static class NumericWheelAdapter implements WheelAdapter<Integer> {
        private final int min;
        private final int max;

        NumericWheelAdapter(int min, int max) {
            this.min = min;
            this.max = max;
        }

        @Override
        public int getItemsCount() {
            // Counts both ends: 1900 to 2100 gives 201 years.
            return max - min + 1;
        }

        @Override
        public Integer getItem(int index) {
            return min + index;
        }

        @Override
        public int indexOf(Integer o) {
            return o - min;
        }
    }
}
