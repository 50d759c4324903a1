/*
 * Shows a dialog anchored low on the screen for editing profile data in one of three modes: free
 * text, a sex choice, or province, city and district wheels. When a sex choice is confirmed,
 * publish is called on the hosting LmMyInfoFixActivity with "1" or "2". All state is static: the
 * dialog, its views, the context and the chosen sex. One dialog is live at a time, and
 * clearStatics drops the view and context references once it closes. The wheels form a chain: the
 * province wheel drives updateCities, which refills the city wheel and calls updateAreas for the
 * districts. The chosen names live in AreaUtil's static fields.
 */
package com.melravel.melravel.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.LmMyInfoFixActivity;
import com.melravel.melravel.ui.widget.areaview.OnWheelChangedListener;
import com.melravel.melravel.ui.widget.areaview.WheelView;
import com.melravel.melravel.ui.widget.areaview.adapters.ArrayWheelAdapter;

public class MyInformation1Util {
    private static Context contextNew;
    private static Dialog dialog;
    private static LayoutInflater inflater;
    /**
     * clearStatics does not reset this, so a later dialog keeps the previous choice; it is "男"
     * until the radio group first changes it.
     */
    private static String sex = "男";
    private static EditText editText;
    private static RadioGroup radiogroup_sex;
    private static RelativeLayout ly_type;


    /**
     * 编辑文字、选择性别或地址的弹出框
     *
     * @param view
     * @param i
     * @param context
     * @param textView
     */

    public static void showEditTextPopWindow(View view, int i, Context context, TextView textView) {

        // i selects the mode: 0 text edit, 1 sex choice, 2 area wheels; any other value behaves
        // like 0. Each call dismisses any previous dialog and builds a new one for the given
        // context; static references are cleared once the dialog is dismissed.
        contextNew = context;
        inflater = LayoutInflater.from(context);
        View popView = inflater.inflate(R.layout.bootom_edit, null);
        if (dialog != null) {
            dialog.dismiss();
        }
        dialog = new Dialog(context, R.style.dialog);
        // If this listener runs after a newer dialog has been assigned, dialog differs from d and
        // the newer dialog's references are kept. When Click has already set dialog to null, the
        // references are still cleared.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == null || dialog == d) {
                    clearStatics();
                }
            }
        });
        dialog.setContentView(popView);

        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        lp.x = 0;
        // y is an offset from the spot the window gravity picks, set to half the display height,
        // e.g. 960 on a 1920 px display.
        lp.y = height / 2;
        dialog.onWindowAttributesChanged(lp);


        Window win = dialog.getWindow();
        win.setBackgroundDrawable(new BitmapDrawable());

        // Uses the platform input-method window animation for showing and hiding.
        win.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.show();

        //初始化弹出框控件
        initViewPop(popView, i, textView, context);


    }

    private static LinearLayout ll_information_area;

    /**
     * Releases the context and view references so a closed dialog does not keep its Activity
     * reachable; sex and the AreaUtil selections are kept.
     */
    private static void clearStatics() {
        dialog = null;
        contextNew = null;
        inflater = null;
        editText = null;
        radiogroup_sex = null;
        ly_type = null;
        ll_information_area = null;
        mViewProvince = null;
        mViewCity = null;
        mViewDistrict = null;
    }

    /**
     * 实例化编辑框
     *
     * @param popView
     * @param i
     * @param textView
     * @param context
     */
    public static void initViewPop(View popView, int i, TextView textView, Context context) {
        // Assigns every view field first, because setUpListener and setUpData dereference the
        // three wheel fields.
        TextView tv_close = (TextView) popView.findViewById(R.id.tv_close);
        TextView tv_yes = (TextView) popView.findViewById(R.id.tv_yes);
        editText = (EditText) popView.findViewById(R.id.edit_content);
        radiogroup_sex = (RadioGroup) popView.findViewById(R.id.radiogroup_sex);
        ly_type = (RelativeLayout) popView.findViewById(R.id.ly_type);

        //地址

        mViewProvince = (WheelView) popView.findViewById(R.id.id_province);
        mViewCity = (WheelView) popView.findViewById(R.id.id_city);
        mViewDistrict = (WheelView) popView.findViewById(R.id.id_district);
        ll_information_area = (LinearLayout) popView.findViewById(R.id.ll_myinformation_area);


        // Runs for every mode, so the area data is loaded and the wheels filled even in text and
        // sex modes.
        setUpListener(context);
        setUpData(context);


        if (i == 1) {
            radiogroup_sex.setVisibility(View.VISIBLE);
            editText.setVisibility(View.GONE);
            ll_information_area.setVisibility(View.GONE);
        } else if (i == 0) {
            radiogroup_sex.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            ll_information_area.setVisibility(View.GONE);
        } else if (i == 2) {
            // Mode 2 hides only ly_type and shows the area block; the sex group and the text box
            // keep their visibility from the inflated layout.
            ly_type.setVisibility(View.GONE);
            ll_information_area.setVisibility(View.VISIBLE);

        } else {
            radiogroup_sex.setVisibility(View.GONE);
            editText.setVisibility(View.VISIBLE);
            ll_information_area.setVisibility(View.GONE);
        }
        // action 0 closes and action 1 confirms; the mode i is passed on as type so confirm can
        // branch on it.
        tv_close.setOnClickListener(new Click(0, i, textView));
        tv_yes.setOnClickListener(new Click(1, i, textView));
        // Only the two known button ids change sex; any other id leaves the last value.
        radiogroup_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rbt_men:
                        sex = "男";
                        break;
                    case R.id.rbt_women:
                        sex = "女";
                        break;
                }
            }
        });
    }

    /**
     * 本类的点击事件
     */

    private static class Click implements View.OnClickListener {
        /**
         * 0 closes and 1 confirms, chosen by which button got this listener.
         */
        private int action;
        /**
         * Copy of the dialog mode i: 0 text, 1 sex, 2 area.
         */
        private int type;
        private TextView textView;


        private Click(int action, int type, TextView textView) {
            this.action = action;
            this.type = type;
            this.textView = textView;
        }

        @Override
        public void onClick(View view) {
            switch (action) {
                case 0:
                    dialog.dismiss();
                    // Clearing the static reference drops the closed Dialog.
                    dialog = null;
                    break;
                case 1:
                    //发送数据
                    switch (type) {
                        case 0:
                            dialog.dismiss();
                            dialog = null;
                            break;
                        case 1:
                            dialog.dismiss();
                            dialog = null;

                            //更改性别
                            new String();

                            // Maps "男" to "1" and any other value to "2". contextNew must be an
                            // LmMyInfoFixActivity or the cast throws ClassCastException. publish
                            // reads contextNew after dismiss, so it relies on the dismiss
                            // listener, which calls clearStatics, running after this handler.
                            String type_sex;
                            if ("男".equals(sex)) {
                                type_sex = "1";
                            } else {
                                type_sex = "2";
                            }

                            ((LmMyInfoFixActivity) contextNew).publish(type_sex, LmMyInfoFixActivity.STATE_SEX);
                            break;
                        case 2:
                            dialog.dismiss();
                            dialog = null;
                            break;
                    }

            }
        }
    }


    //******************************************地址选择器************************************************************************************

    private static WheelView mViewProvince;
    /**
     * The three wheels are set in initViewPop and must be non-null before setUpListener, setUpData
     * or either update method runs.
     */
    private static WheelView mViewCity;
    private static WheelView mViewDistrict;


    /**
     * 初始化监听器
     */
    private static void setUpListener(final Context mContext) {
        // 添加change事件
        mViewProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                // updateCities also calls updateAreas, so a province change refreshes both lower
                // wheels.
                updateCities(mContext);

            }
        });
        // 添加change事件
        mViewCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateAreas(mContext);
            }
        });
        // 添加change事件
        mViewDistrict.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // Indexes the current city's district array with the new position and then looks
                // up the zip code by district name; this assumes the district wheel shows that
                // same array.
                AreaUtil.mCurrentDistrictName = AreaUtil.mDistrictDatasMap
                        .get(AreaUtil.mCurrentCityName)[newValue];
                AreaUtil.mCurrentZipCode = AreaUtil.mZipcodeDatasMap
                        .get(AreaUtil.mCurrentDistrictName);

            }
        });

    }


    /**
     * 设置数据
     */
    private static void setUpData(Context mContext) {
        // Province data is reloaded through AreaUtil each time a dialog opens.
        AreaUtil.initProvinceDatas(mContext);
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                AreaUtil.mProvinceDatas));
        // 设置可见条目数量
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        updateCities(mContext);
        updateAreas(mContext);
    }


    /**
     * 更新区县
     */
    private static void updateAreas(Context mContext) {
        // The city index is read against mCurrentProviceName, so that name must already be set, as
        // updateCities does before it calls this.
        int pCurrent = mViewCity.getCurrentItem();
        AreaUtil.mCurrentCityName = AreaUtil.mCitisDatasMap
                .get(AreaUtil.mCurrentProviceName)[pCurrent];
        String[] areas = AreaUtil.mDistrictDatasMap.get(AreaUtil.mCurrentCityName);

        // A city without districts shows one empty entry, which index 0 then selects.
        if (areas == null) {
            areas = new String[]{""};
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                areas));
        mViewDistrict.setCurrentItem(0);


    }


    /**
     * 设置城市数据
     */
    private static void updateCities(Context mContext) {
        // The province index picks the name, e.g. index 3 gives mProvinceDatas[3]. The city wheel
        // then goes back to its first item and the districts follow through updateAreas.
        int pCurrent = mViewProvince.getCurrentItem();
        AreaUtil.mCurrentProviceName = AreaUtil.mProvinceDatas[pCurrent];
        String[] cities = AreaUtil.mCitisDatasMap.get(AreaUtil.mCurrentProviceName);
        if (cities == null) {
            cities = new String[]{""};
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(mContext,
                cities));
        mViewCity.setCurrentItem(0);
        updateAreas(mContext);

    }

}
