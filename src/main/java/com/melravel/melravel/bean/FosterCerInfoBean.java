/*
 * Carries one certification record in a single nested DataBean reached through getData(). Every
 * value, including the coordinates, is a String with no checks, so a field that is never set stays
 * null. The images use three separate fields rather than a list, so there is room for exactly
 * three paths.
 */
package com.melravel.melravel.bean;

/**
 * A foster family's certification; image1..3 are paths under the file host.
 */
public class FosterCerInfoBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * status is a String, so compare it with equals; == tests identity and can fail for equal
         * text.
         */
        private String status;
        private String name;
        private String phone;
        private String address;
        /**
         * lng and lat arrive as text, so map code must convert them: Double.parseDouble("121.47")
         * gives 121.47. A null value makes that call throw NullPointerException, and a non-numeric
         * one throws NumberFormatException.
         */
        private String lng;
        private String lat;
        private String idcard;
        private String zhifubao;
        private String image1;
        private String image2;
        private String image3;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getLng() {
            return lng;
        }

        public void setLng(String lng) {
            this.lng = lng;
        }

        public String getLat() {
            return lat;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getZhifubao() {
            return zhifubao;
        }

        public void setZhifubao(String zhifubao) {
            this.zhifubao = zhifubao;
        }

        public String getImage1() {
            return image1;
        }

        public void setImage1(String image1) {
            this.image1 = image1;
        }

        public String getImage2() {
            return image2;
        }

        public void setImage2(String image2) {
            this.image2 = image2;
        }

        public String getImage3() {
            return image3;
        }

        public void setImage3(String image3) {
            this.image3 = image3;
        }
    }
}
