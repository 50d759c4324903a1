/*
 * Returns the device's last known position as a "longitude,latitude" string. GPS is used when that
 * provider is enabled; otherwise, or when GPS has no cached fix, the network provider is asked.
 * The network path also registers the shared listener for updates before reading the last fix.
 * When no fix exists the result is "0.0,0.0". Both methods call LocationManager, which needs
 * location permission and throws SecurityException without it.
 */
package com.melravel.melravel.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

public class LocationUtil {

    /**
     * Every callback is empty; the listener serves only as the required argument to
     * requestLocationUpdates.
     */
    static LocationListener locationListener = new LocationListener() {

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }

        @Override
        public void onLocationChanged(Location location) {

        }
    };


    /**
     * 获取手机位置
     *
     * @param mContext
     */
    public static String getLngAndLat(Context mContext) {
        // These stay 0.0 when no fix is available, which yields the string "0.0,0.0".
        double latitude = 0.0;
        double longitude = 0.0;

        LocationManager locationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        // 判断GPS模块是否开启
        if (locationManager
                .isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            String bestProvider = LocationManager.GPS_PROVIDER;
            // 获取位置信息

            Location location = locationManager
                    .getLastKnownLocation(bestProvider);
            // GPS is enabled but has no cached fix, so the network result is returned as is.
            if (location == null) {
                return getLngAndLatWithNetwork(mContext);
            } else {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
                Log.i("xym", latitude + "((((" + longitude);
            }

            //使用网络的方式获取
        } else {

            // Asks for network updates every 1000 ms with no minimum distance, then reads whatever
            // network fix is already cached.
            locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude(); //纬度
                longitude = location.getLongitude(); //经度
                Log.i("xym", latitude + "33333" + longitude);
            } else {
                Log.i("xym", "xxxxxxxxxxxxxxxxxxxxxxx");
            }
        }
        // Longitude comes first, e.g. latitude 31.2 and longitude 121.5 give "121.5,31.2".
        return longitude + "," + latitude;
    }

    /**
     * Asks the network provider whatever the GPS state, and returns its fix in the same
     * "longitude,latitude" form.
     */
    public static String getLngAndLatWithNetwork(Context mContext) {
        double latitude = 0.0;
        double longitude = 0.0;

        LocationManager locationManager = (LocationManager) mContext
                .getSystemService(Context.LOCATION_SERVICE);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
        Location location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        if (location != null) {
            latitude = location.getLatitude(); //纬度
            longitude = location.getLongitude(); //经度
            Log.i("xym", latitude + "22222" + longitude);
        } else {
            Log.i("xym", latitude + "adadad" + longitude);
        }
        return longitude + "," + latitude;
    }
}
