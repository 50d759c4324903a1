/*
 * Holds the home page sections in one nested DataBean of public fields. slide, activity1 and
 * auction also have getters and setters, while margin, high and group can only be read as fields.
 * Both routes touch the same field, so a value set through a setter is seen by direct field reads
 * and the reverse.
 */
package com.melravel.melravel.bean;

import java.util.List;

/**
 * Home page sections. Callers read some members as public fields (HomeTwoFragment and the
 * section adapters) and some through getters (HomeThreeFragment), so both exist.
 */
public class HomePageBean {

    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Activity1Bean declares no fields, so elements of this list carry no readable values;
         * only the list's size is usable.
         */
        public List<Activity1Bean> activity1;
        public List<SlideBean> slide;
        /**
         * auction is a single String, not a list like the other sections.
         */
        public String auction;
        public List<MarginBean> margin;
        public List<HighBean> high;
        public List<GroupBean> group;

        public List<Activity1Bean> getActivity1() {
            return activity1;
        }

        public void setActivity1(List<Activity1Bean> activity1) {
            this.activity1 = activity1;
        }

        public List<SlideBean> getSlide() {
            return slide;
        }

        public void setSlide(List<SlideBean> slide) {
            this.slide = slide;
        }

        public String getAuction() {
            return auction;
        }

        public void setAuction(String auction) {
            this.auction = auction;
        }

        public static class Activity1Bean {
        }

        public static class SlideBean {

            public String SLImag;
            public String SLUrls;

            public String getSLImag() {
                return SLImag;
            }

            public void setSLImag(String SLImag) {
                this.SLImag = SLImag;
            }

            public String getSLUrls() {
                return SLUrls;
            }

            public void setSLUrls(String SLUrls) {
                this.SLUrls = SLUrls;
            }
        }

        /**
         * MarginBean, HighBean and GroupBean have no accessors, so their String fields are read
         * directly, and any field never set stays null.
         */
        public static class MarginBean {

            public String SDSIID;
            public String SDName;
            public String avatar;
            public String province;
            public String city;
        }

        public static class HighBean {

            public String PDAuID;
            public String PDCove;
            public String PDSePr;
            public String cn_name;
            public String SDAddr;
        }

        public static class GroupBean {

            public String pet_id;
            public String name;
            public String image;
            public String now_price;
            public String origin_price;
            public String address;
        }
    }
}
