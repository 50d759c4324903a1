/*
 * Holds the home page reply in one nested DataBean with two lists. ActivityBean rows each carry a
 * type, a link and an ImageBean; SlideBean rows carry two Strings. Values are stored as given with
 * no checks, and any list or nested bean left unset is null.
 */
package com.melravel.melravel.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home page activities and slides.
 */
public class HomeBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private List<ActivityBean> activity;
        private List<SlideBean> slide;

        public List<ActivityBean> getActivity() {
            return activity;
        }

        public void setActivity(List<ActivityBean> activity) {
            this.activity = activity;
        }

        public List<SlideBean> getSlide() {
            return slide;
        }

        public void setSlide(List<SlideBean> slide) {
            this.slide = slide;
        }

        public static class ActivityBean {

            /**
             * type is a String, so branching on it needs equals rather than ==.
             */
            private String type;
            private String link;
            private ImageBean image;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public ImageBean getImage() {
                return image;
            }

            public void setImage(ImageBean image) {
                this.image = image;
            }

            public static class ImageBean {

                @SerializedName("2x")
                private String _$2x;

                public String get_$2x() {
                    return _$2x;
                }

                public void set_$2x(String _$2x) {
                    this._$2x = _$2x;
                }
            }
        }

        public static class SlideBean {

            private String SLImag;
            private String SLUrls;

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
    }
}
