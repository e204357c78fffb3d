/*
 * Carries a confirm-screen response whose payload combines display strings and links with a nested
 * choice tree. Each SharedChoiceDayConfig lists SharedChoiceDateHours, and each of those lists
 * SharedChoiceDateMin entries. A caller walks day, then hour, then minute to reach a leaf, which
 * pairs display text with a long timeVal. The three nested types are static, so they can be built
 * and held without an enclosing instance. Every level uses plain getters and setters with no
 * checks, so any list may be null or empty.
 */
package com.soltevio.netmodule.bean.sharecar;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

public class ShareCarConfirmData extends ResponseDataBean<ShareCarConfirmData.PayloadBean> {


    /**
     * sharedChoiceDateConfig : [{}]
     * optionalRangeText : string
     * bgImgUrl : string
     * bgImgJumpUrl : string
     * moreJumpUrl : string
     * tipsConfigs : ["string"]
     */


    public static class PayloadBean {
        private String optionalRangeText;
        private String bgImgUrl;
        private String bgImgJumpUrl;
        private String moreJumpUrl;
        /**
         * This link is not in the field list above, but it is read and written the same way as the
         * other links.
         */
        private String ruleDesUrl;
        /**
         * This is the top level of the tree; a List keeps the element order it was given.
         */
        private List<SharedChoiceDayConfig> sharedChoiceDateConfig;
        /**
         * A list of plain strings, so each tip carries no extra fields.
         */
        private List<String> tipsConfigs;

        public List<SharedChoiceDayConfig> getSharedChoiceDateConfig() {
            return sharedChoiceDateConfig;
        }

        public void setSharedChoiceDateConfig(List<SharedChoiceDayConfig> sharedChoiceDateConfig) {
            this.sharedChoiceDateConfig = sharedChoiceDateConfig;
        }

        public String getOptionalRangeText() {
            return optionalRangeText;
        }

        public void setOptionalRangeText(String optionalRangeText) {
            this.optionalRangeText = optionalRangeText;
        }

        public String getBgImgUrl() {
            return bgImgUrl;
        }

        public void setBgImgUrl(String bgImgUrl) {
            this.bgImgUrl = bgImgUrl;
        }

        public String getBgImgJumpUrl() {
            return bgImgJumpUrl;
        }

        public void setBgImgJumpUrl(String bgImgJumpUrl) {
            this.bgImgJumpUrl = bgImgJumpUrl;
        }

        public String getMoreJumpUrl() {
            return moreJumpUrl;
        }

        public void setMoreJumpUrl(String moreJumpUrl) {
            this.moreJumpUrl = moreJumpUrl;
        }

        public List<String> getTipsConfigs() {
            return tipsConfigs;
        }

        public void setTipsConfigs(List<String> tipsConfigs) {
            this.tipsConfigs = tipsConfigs;
        }

        public String getRuleDesUrl() {
            return ruleDesUrl;
        }

        public void setRuleDesUrl(String ruleDesUrl) {
            this.ruleDesUrl = ruleDesUrl;
        }
    }

    /**
     * Groups one day's label with the hours under it; an empty or null hour list leaves that day
     * with nothing to pick.
     */
    public static class SharedChoiceDayConfig {
        /**
         * dayText : string
         * sharedChoiceDateHours : [{}]
         */
        private String dayText;
        private List<SharedChoiceDateHours> sharedChoiceDateHours;

        public String getDayText() {
            return dayText;
        }

        public void setDayText(String dayText) {
            this.dayText = dayText;
        }

        public List<SharedChoiceDateHours> getSharedChoiceDateHours() {
            return sharedChoiceDateHours;
        }

        public void setSharedChoiceDateHours(List<SharedChoiceDateHours> sharedChoiceDateHours) {
            this.sharedChoiceDateHours = sharedChoiceDateHours;
        }
    }

    /**
     * Middle level: one hour label and its minute entries, shaped the same way as the day level.
     */
    public static class SharedChoiceDateHours {
        /**
         * hourText : string
         * sharedChoiceDateMin : [{}]
         */
        private String hourText;
        private List<SharedChoiceDateMin> sharedChoiceDateMin;

        public String getHourText() {
            return hourText;
        }

        public void setHourText(String hourText) {
            this.hourText = hourText;
        }

        public List<SharedChoiceDateMin> getSharedChoiceDateMin() {
            return sharedChoiceDateMin;
        }

        public void setSharedChoiceDateMin(List<SharedChoiceDateMin> sharedChoiceDateMin) {
            this.sharedChoiceDateMin = sharedChoiceDateMin;
        }
    }

    /**
     * Leaf level: minText and timeText are strings, while timeVal is the only numeric value, so it
     * is the one value here that can be compared or sorted directly.
     */
    public static class SharedChoiceDateMin {
        /**
         * minText : string
         * timeVal : 0
         * timeText : 1231
         */
        private String minText;
        /**
         * A long, so it reads 0 when never set.
         */
        private long timeVal;
        private String timeText;

        public String getMinText() {
            return minText;
        }

        public void setMinText(String minText) {
            this.minText = minText;
        }

        public long getTimeVal() {
            return timeVal;
        }

        public void setTimeVal(long timeVal) {
            this.timeVal = timeVal;
        }

        public String getTimeText() {
            return timeText;
        }

        public void setTimeText(String timeText) {
            this.timeText = timeText;
        }
    }
}
