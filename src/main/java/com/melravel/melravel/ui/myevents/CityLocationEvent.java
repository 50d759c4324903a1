/*
 * Immutable value carrying a latitude, a longitude, a city name and a city type code; all four are
 * fixed by the constructor and only read back through getters, so a receiver cannot alter the
 * event it gets.
 */
package com.melravel.melravel.ui.myevents;

/**
 * Function: 发送event
 */

public class CityLocationEvent {
    private double latitude;
    private double longitude;
    private String cityName;
    /**
     * 1 when the city comes from a location fix.
     */
    private int cityType;

    public CityLocationEvent(double latitude, double longitude, String cityName, int cityType) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.cityName = cityName;
        this.cityType = cityType;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getCityName() {
        return cityName;
    }

    public int getCityType() {
        return cityType;
    }
}
