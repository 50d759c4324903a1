/*
 * Models a nested response: a top-level object with status, info, times and two other text values,
 * plus a list of named groups, each holding a list of destination entries. Callers read it
 * top-down, through getData and then getDestinations on each group. Any level can be null, because
 * no list is created here and the setters store whatever reference they are given.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * The data list holds the nested Destination.DataBean, not com.melravel.melravel.bean.DataBean,
 * because the nested name shadows the top-level one inside this file.
 */
public class Destination {

    /**
     * status and times are ints, so an unset object reports 0 rather than null; the other
     * top-level fields start null.
     */
    private int status;
    private String info;
    private int times;
    private String trace_switch;
    private String ra_referer;
    private List<DataBean> data;

    public void setStatus(int status) {
        this.status = status;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public void setTrace_switch(String trace_switch) {
        this.trace_switch = trace_switch;
    }

    public void setRa_referer(String ra_referer) {
        this.ra_referer = ra_referer;
    }

    /**
     * Stores the given list itself, not a copy, so later changes the caller makes to that list
     * show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public int getStatus() {
        return status;
    }

    public String getInfo() {
        return info;
    }

    public int getTimes() {
        return times;
    }

    public String getTrace_switch() {
        return trace_switch;
    }

    public String getRa_referer() {
        return ra_referer;
    }

    /**
     * Returns the stored list reference, or null if setData was never called, so callers need a
     * null check before iterating.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * One named group; its destinations list is null until setDestinations runs, and an empty list
     * passed in is kept as given.
     */
    public static class DataBean {

        private String name;
        private List<DestinationsBean> destinations;

        public void setName(String name) {
            this.name = name;
        }

        public void setDestinations(List<DestinationsBean> destinations) {
            this.destinations = destinations;
        }

        public String getName() {
            return name;
        }

        public List<DestinationsBean> getDestinations() {
            return destinations;
        }

        /**
         * One destination entry with five String fields and the int open_type, which reads 0 when
         * never set.
         */
        public static class DestinationsBean {

            private String name;
            private String city_id;
            private String country_id;
            private int open_type;
            private String pic;
            private String name_en;

            public void setName(String name) {
                this.name = name;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public void setCountry_id(String country_id) {
                this.country_id = country_id;
            }

            public void setOpen_type(int open_type) {
                this.open_type = open_type;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public void setName_en(String name_en) {
                this.name_en = name_en;
            }

            public String getName() {
                return name;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getCountry_id() {
                return country_id;
            }

            public int getOpen_type() {
                return open_type;
            }

            public String getPic() {
                return pic;
            }

            public String getName_en() {
                return name_en;
            }
        }
    }
}
