/*
 * Shows one selectable report category row. The constructor inflates the row layout, sets its
 * text, shows the unchecked icon, hides the bottom border and appends the row to the given
 * container; a tap on the row flips the checked flag. Icon changes go through the changeIcon
 * Handler, with message 0 for checked and 1 for unchecked, so setCheck records the flag at once
 * while the image updates on a later pass of the handler's looper.
 */
package com.melravel.melravel.ui.activity;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melravel.melravel.R;

class ReportItem {
    private boolean isCheck = false;
    private Activity mContext;
    private View mBody;
    private LinearLayout mBborderTop;
    private LinearLayout mBorderBottom;
    private LinearLayout mSelectLayout;
    private ImageView mSelectIcon;
    private TextView mSelectTxt;

    public ReportItem(Activity context, ViewGroup group, String text) {
        mContext = context;

        mBody = LayoutInflater.from(mContext).inflate(R.layout.report_con_item, null);

        mBborderTop = (LinearLayout) mBody.findViewById(R.id.border_top);
        mBorderBottom = (LinearLayout) mBody.findViewById(R.id.border_bottom);
        mSelectLayout = (LinearLayout) mBody.findViewById(R.id.select_layout);
        mSelectIcon = (ImageView) mBody.findViewById(R.id.select_icon);
        mSelectTxt = (TextView) mBody.findViewById(R.id.select_txt);

        mSelectTxt.setText(text);
        // changeIcon is an instance field initializer, which Java runs before this constructor
        // body, so it is already set here; message 1 shows the unchecked icon, matching isCheck
        // starting as false.
        changeIcon.sendEmptyMessage(1);

        mBorderBottom.setVisibility(View.GONE);
        mSelectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                changeCheck();
            }
        });

        // The row is added at full width and wrapped height, so rows stack in the container in the
        // order Create is called.
        group.addView(mBody,LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    public static ReportItem Create(Activity context, ViewGroup group, String text)
    {
        return new ReportItem(context,group , text);
    }

    public void showBorderTop(int visibility)
    {
        mBborderTop.setVisibility(visibility);
    }

    public void showBorderBottom(int visibility)
    {
        mBorderBottom.setVisibility(visibility);
    }

    public void setText(String text)
    {
        mSelectTxt.setText(text);
    }

    public String getText()
    {
        return mSelectTxt.getText().toString();
    }

    /**
     * Returns the new state: an unchecked row becomes checked and true is returned.
     */
    public boolean changeCheck()
    {
        setCheck(!isCheck);
        return isCheck;
    }

    public boolean isChecked()
    {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
        if (check)
        {
            changeIcon.sendEmptyMessage(0);
        }
        else
        {
            changeIcon.sendEmptyMessage(1);
        }
    }

    /**
     * Built without a Looper argument, so it uses the Looper of the thread constructing the item.
     * Codes other than 0 and 1 are ignored, and returning false lets the Handler's own
     * handleMessage run as well.
     */
    Handler changeIcon = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 0:
                    mSelectIcon.setBackgroundResource(R.drawable.localvideovideo_check_select);
                    break;
                case 1:
                    mSelectIcon.setBackgroundResource(R.drawable.localvideovideo_check);
                    break;
            }
            return false;
        }
    });
}
