/*
 * Holds the report page's answers as nested plain objects with getters and setters. There is an
 * array of per-aspect ratings, one overall block with free text, and an array of photo entries.
 * Nothing here checks or converts values, so counts and star strings are whatever was put in.
 */
package com.rental.deta.weex.bean;

/**
 * 试驾报告：what the report page hands over as JSON: one rating per aspect (extra), the overall
 * experience (require) and the car photos. A star entry that contains "unstar" is an empty star.
 */
public class DriveReportBean {
    /**
     * All three fields stay null until set, and no getter substitutes an empty array.
     */
    private Extra[] extra;
    private Require require;
    private CarPhoto[] carPhotos;

    public Extra[] getExtra() {
        return extra;
    }

    public void setExtra(Extra[] extra) {
        this.extra = extra;
    }

    public Require getRequire() {
        return require;
    }

    public void setRequire(Require require) {
        this.require = require;
    }

    public CarPhoto[] getCarPhotos() {
        return carPhotos;
    }

    public void setCarPhotos(CarPhoto[] carPhotos) {
        this.carPhotos = carPhotos;
    }

    public static class Extra {
        private String content;
        /**
         * stars holds one string per star, filled or empty. The rating is the count of filled
         * entries, so the array's length is the scale.
         */
        private String[] stars;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String[] getStars() {
            return stars;
        }

        public void setStars(String[] stars) {
            this.stars = stars;
        }
    }

    /**
     * Require has the same shape as Extra, except that it carries feedback text instead of
     * content.
     */
    public static class Require {
        private String feedback;
        private String[] stars;

        public String getFeedback() {
            return feedback;
        }

        public void setFeedback(String feedback) {
            this.feedback = feedback;
        }

        public String[] getStars() {
            return stars;
        }

        public void setStars(String[] stars) {
            this.stars = stars;
        }
    }

    /**
     * Each entry wraps one photo string, and nothing limits how many entries there are.
     */
    public static class CarPhoto {
        private String photo;

        public String getPhoto() {
            return photo;
        }

        public void setPhoto(String photo) {
            this.photo = photo;
        }
    }
}
