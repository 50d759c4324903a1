/*
 * Parses the XML once into a province array and three maps keyed by name, then sets the current
 * names to the first province, its first city and that city's first district. The maps use the
 * name alone as the key, so a city or district name found under two parents keeps whichever was
 * parsed last. The address wheels read these tables and keep the current fields updated as they
 * turn.
 */
package com.melravel.melravel.util;

import android.content.Context;
import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Province, city and district names for the address wheels, read from the asset
 * "province_data.xml":
 * &lt;root&gt;&lt;province name=".."&gt;&lt;city name=".."&gt;&lt;district name=".." zipcode=".."/&gt;...
 * The current* fields hold the wheels' present choice.
 */
public class AreaUtil {
    /**
     * Null until the first load; this null check is what keeps later calls from parsing again.
     */
    public static String[] mProvinceDatas;
    /** province name to its city names */
    public static Map<String, String[]> mCitisDatasMap = new HashMap<>();
    /** city name to its district names */
    public static Map<String, String[]> mDistrictDatasMap = new HashMap<>();
    /** district name to its zip code */
    public static Map<String, String> mZipcodeDatasMap = new HashMap<>();

    /**
     * Stays null until a load finds a province.
     */
    public static String mCurrentProviceName;
    public static String mCurrentCityName;
    /**
     * Starts empty rather than null.
     */
    public static String mCurrentDistrictName = "";
    public static String mCurrentZipCode = "";

    /**
     * Loads the area data, once; later calls keep what is loaded. The current choice starts at
     * the first province, its first city and that city's first district.
     */
    public static void initProvinceDatas(Context context) {
        // A failed parse still sets mProvinceDatas to an empty or partial array, so the load is
        // not tried again.
        if (mProvinceDatas != null) {
            return;
        }
        List<String> provinces = new ArrayList<>();
        InputStream in = null;
        try {
            in = context.getAssets().open("province_data.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(in, "UTF-8");
            // The enclosing province and city are tracked here; their child lists are stored when
            // the end tag arrives.
            String province = null;
            String city = null;
            List<String> cities = new ArrayList<>();
            List<String> districts = new ArrayList<>();
            int event = parser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                if (event == XmlPullParser.START_TAG) {
                    String tag = parser.getName();
                    if ("province".equals(tag)) {
                        province = parser.getAttributeValue(null, "name");
                        // A fresh list for each province, so each array holds only that province's
                        // cities.
                        cities = new ArrayList<>();
                    } else if ("city".equals(tag)) {
                        city = parser.getAttributeValue(null, "name");
                        districts = new ArrayList<>();
                    } else if ("district".equals(tag)) {
                        String district = parser.getAttributeValue(null, "name");
                        // Districts are stored at their start tag because they have no children to
                        // wait for.
                        districts.add(district);
                        mZipcodeDatasMap.put(district, parser.getAttributeValue(null, "zipcode"));
                    }
                } else if (event == XmlPullParser.END_TAG) {
                    String tag = parser.getName();
                    if ("city".equals(tag)) {
                        // A city is added to its province's list at its end tag, after all of its
                        // districts, so the file's order is kept.
                        cities.add(city);
                        mDistrictDatasMap.put(city, districts.toArray(new String[0]));
                    } else if ("province".equals(tag)) {
                        provinces.add(province);
                        mCitisDatasMap.put(province, cities.toArray(new String[0]));
                    }
                }
                event = parser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
        // A file with two complete provinces gives an array of two, in file order.
        mProvinceDatas = provinces.toArray(new String[0]);
        if (mProvinceDatas.length > 0) {
            mCurrentProviceName = mProvinceDatas[0];
            String[] cities = mCitisDatasMap.get(mCurrentProviceName);
            // These guards leave the current city and district as they were when a province has no
            // cities or a city has no districts.
            if (cities != null && cities.length > 0) {
                mCurrentCityName = cities[0];
                String[] districts = mDistrictDatasMap.get(mCurrentCityName);
                if (districts != null && districts.length > 0) {
                    mCurrentDistrictName = districts[0];
                    mCurrentZipCode = mZipcodeDatasMap.get(mCurrentDistrictName);
                }
            }
        }
    }
}
