/*
 * Ties a year-month-day TimePickerView to a birthday row, so a tap on the row opens the picker.
 * When isinformation is true, a picked date is formatted as yyyy-MM-dd and turned into a long by
 * TimeTransFormUtil.getStringToDate1. It is then checked against today's value and either rejected
 * with a toast or passed to the hosting LmMyInfoFixActivity through publish.
 */
package com.melravel.melravel.util.SelectTimeUtil;

import android.app.Activity;
import android.app.Dialog;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.melravel.melravel.ui.activity.LmMyInfoFixActivity;
import com.melravel.melravel.util.TimeTransFormUtil;

import java.text.SimpleDateFormat;
import java.util.Date;

public class BirthdayUtil {

    private static int year, monthOfYear, dayofMonth;//年月日
    private static TextView confim, dismiss;
    private static EditText etJob;
    private static Dialog dialog;

    /**
     * The picker opens on the current date and does not wrap around at the ends of its ranges.
     */
    public static void showSelectDialog(final Activity context, LinearLayout birthday, final TextView birthText, Boolean isinformation) {
        final Boolean isinformation1 = isinformation;
        final TimePickerView pvTime = new TimePickerView(context, TimePickerView.Type.YEAR_MONTH_DAY);
        pvTime.setTime(new Date());
        pvTime.setCyclic(false);
        pvTime.setCancelable(true);
        pvTime.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                if(isinformation1 == true){
                    // When isinformation is true, the caller must pass an LmMyInfoFixActivity as
                    // context, or this cast throws ClassCastException.
                    LmMyInfoFixActivity lma = (LmMyInfoFixActivity)context;
                    Log.d("1111",""+getTime(date));
                    long time = new TimeTransFormUtil().getStringToDate1(getTime(date));
                    Log.d("11111",""+time);
                    String birth = time+"";
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    String str = simpleDateFormat.format(System.currentTimeMillis());
                    // Both values go through the same yyyy-MM-dd string and conversion, so a date
                    // equal to today passes and only later days are rejected.
                    if(time > new TimeTransFormUtil().getStringToDate1(str)){
                        Toast.makeText(context, "设置错误", Toast.LENGTH_SHORT).show();
                    }else {
                        // The birthday is sent as the decimal string of that long.
                        lma.publish(birth,LmMyInfoFixActivity.STATE_BIRTHDAY);
                    }
                }
            }

        });

        // Each tap on the row shows the single picker built above.
        birthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pvTime.show();
            }
        });

    }


    /**
     * Uses the default locale; for example, 5 March 1990 becomes 1990-03-05.
     */
    public static String getTime(Date date) {//可根据需要自行截取数据显示
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
