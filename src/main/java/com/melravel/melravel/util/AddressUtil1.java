/*
 * Shows a bottom dialog with three linked wheels fed from AreaUtil's loaded tables. Turning a
 * wheel refills every wheel below it and updates AreaUtil's current names, and the confirm button
 * reads those names. The dialog and wheels live in static fields shared by every call, so the
 * helpers always act on the dialog shown last. The data must be loaded before the province adapter
 * is built, and updateCities must run once before showing so the lower wheels are filled.
 */
package com.melravel.melravel.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.BitmapDrawable;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.melravel.melravel.R;
import com.melravel.melravel.ui.activity.LmMyInfoFixActivity;
import com.melravel.melravel.ui.myevents.RefreshDataEvent;
import com.melravel.melravel.ui.widget.areaview.OnWheelChangedListener;
import com.melravel.melravel.ui.widget.areaview.WheelView;
import com.melravel.melravel.ui.widget.areaview.adapters.ArrayWheelAdapter;

import org.greenrobot.eventbus.EventBus;

/**
 * Province / city / district picker at the bottom of the screen. The choice is joined with the
 * separator, e.g. "上海市,上海市,浦东新区" for ",".
 */
public class AddressUtil1 {
    /**
     * Static so the click listeners and helper methods can reach the latest dialog; each call
     * replaces it.
     */
    private static Dialog dialog;
    private static WheelView mViewProvince;
    private static WheelView mViewCity;
    private static WheelView mViewDistrict;

    /**
     * With isinformation the choice is sent as the user's address (the context must then be an
     * LmMyInfoFixActivity, which shows it once saved). Otherwise it is written into textView and
     * a RefreshDataEvent "address" tells the screen to look the place up.
     */
    public static void showSelectDialog(final Activity context, final TextView textView,
                                        final boolean isinformation, final String separator) {
        View view = View.inflate(context, R.layout.dialog_address_select, null);
        TextView tv_close = view.findViewById(R.id.tv_close);
        TextView tv_yes = view.findViewById(R.id.tv_yes);
        mViewProvince = view.findViewById(R.id.id_province);
        mViewCity = view.findViewById(R.id.id_city);
        mViewDistrict = view.findViewById(R.id.id_district);
        dialog = new Dialog(context, R.style.dialog);
        dialog.setContentView(view);

        // Must run before the province adapter is built, because that adapter reads
        // mProvinceDatas.
        AreaUtil.initProvinceDatas(context);
        mViewProvince.setViewAdapter(new ArrayWheelAdapter<String>(context, AreaUtil.mProvinceDatas));
        mViewProvince.setVisibleItems(7);
        mViewCity.setVisibleItems(7);
        mViewDistrict.setVisibleItems(7);
        // A province change refills the city wheel, and updateCities goes on to refill the
        // district wheel.
        mViewProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateCities(context);
            }
        });
        mViewCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateAreas(context);
            }
        });
        mViewDistrict.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                // newValue indexes the current city's district list; a city with no list gives an
                // empty district name.
                String[] areas = AreaUtil.mDistrictDatasMap.get(AreaUtil.mCurrentCityName);
                AreaUtil.mCurrentDistrictName = areas == null ? "" : areas[newValue];
                AreaUtil.mCurrentZipCode = AreaUtil.mZipcodeDatasMap.get(AreaUtil.mCurrentDistrictName);
            }
        });
        // Fills the city and district wheels for the first province; without this they stay empty
        // until the province wheel is turned.
        updateCities(context);

        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tv_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Built from AreaUtil's current names, which the wheel listeners and helpers keep
                // in step with the wheels.
                String address = AreaUtil.mCurrentProviceName + separator + AreaUtil.mCurrentCityName
                        + separator + AreaUtil.mCurrentDistrictName;
                if (isinformation) {
                    ((LmMyInfoFixActivity) context).publish(address, LmMyInfoFixActivity.STATE_ADDRESS);
                } else {
                    textView.setText(address);
                    EventBus.getDefault().post(new RefreshDataEvent("address"));
                }
            }
        });

        // The dialog sits at the bottom: moved down by half the screen height.
        WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
        Display d = context.getWindowManager().getDefaultDisplay();
        wl.x = 0;
        wl.y = d.getHeight() / 2;
        // Applies the changed x and y to the dialog's window.
        dialog.onWindowAttributesChanged(wl);
        Window window = dialog.getWindow();
        // An empty BitmapDrawable replaces the window background, so only the layout's own
        // background is drawn.
        window.setBackgroundDrawable(new BitmapDrawable());
        // Uses the platform's input-method window animation for showing and hiding.
        window.setWindowAnimations(android.R.style.Animation_InputMethod);
        dialog.show();
    }

    /**
     * Fills the city wheel for the chosen province, back at its first city.
     */
    private static void updateCities(Activity context) {
        // getCurrentItem indexes mProvinceDatas, the same array the province adapter was built
        // from.
        AreaUtil.mCurrentProviceName = AreaUtil.mProvinceDatas[mViewProvince.getCurrentItem()];
        String[] cities = AreaUtil.mCitisDatasMap.get(AreaUtil.mCurrentProviceName);
        if (cities == null) {
            // A single blank entry keeps the wheel from being empty when a province has no city
            // list.
            cities = new String[]{""};
        }
        mViewCity.setViewAdapter(new ArrayWheelAdapter<String>(context, cities));
        // Reset to 0 so updateAreas reads an index that fits the new list and does not keep an old
        // index that may be past its end.
        mViewCity.setCurrentItem(0);
        updateAreas(context);
    }

    /**
     * Fills the district wheel for the chosen city, back at its first district.
     */
    private static void updateAreas(Activity context) {
        String[] cities = AreaUtil.mCitisDatasMap.get(AreaUtil.mCurrentProviceName);
        // Looks up the cities again instead of asking the wheel's adapter; with no list the name
        // is empty, which matches the single blank entry.
        AreaUtil.mCurrentCityName = cities == null ? "" : cities[mViewCity.getCurrentItem()];
        String[] areas = AreaUtil.mDistrictDatasMap.get(AreaUtil.mCurrentCityName);
        if (areas == null) {
            areas = new String[]{""};
        }
        mViewDistrict.setViewAdapter(new ArrayWheelAdapter<String>(context, areas));
        mViewDistrict.setCurrentItem(0);
        // Set here directly so the current name is right even if the district listener does not
        // fire for this reset.
        AreaUtil.mCurrentDistrictName = areas[0];
        AreaUtil.mCurrentZipCode = AreaUtil.mZipcodeDatasMap.get(AreaUtil.mCurrentDistrictName);
    }
}
