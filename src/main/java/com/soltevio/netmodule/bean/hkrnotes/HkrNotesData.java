/*
 * Models a response with two parts, a header block of display labels and a list of per-month
 * detail rows. PayloadBean links the two parts, HkrInfoBean holds the label strings and NoteDetail
 * holds one month's figures. Every value is kept as a String and nothing here converts or
 * validates it. Any field the response leaves out reads back as null, including both parts of the
 * payload.
 */
package com.soltevio.netmodule.bean.hkrnotes;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

public class HkrNotesData extends ResponseDataBean<HkrNotesData.PayloadBean> {

    /**
     * Either part may be null on its own; the getters return the stored references as they are.
     */
    public static class PayloadBean {
        /**
         * 顶部信息
         */
        private HkrInfoBean hkrInfoData;

        /**
         * 明细
         */
        private List<NoteDetail> listData;

        /**
         * Null when the response carried no header block, so check before reading its titles.
         */
        public HkrInfoBean getHkrInfoData() {
            return hkrInfoData;
        }

        public void setHkrInfoData(HkrInfoBean hkrInfoData) {
            this.hkrInfoData = hkrInfoData;
        }

        /**
         * Null rather than empty when no rows were set; rows stay in the order they were stored.
         */
        public List<NoteDetail> getListData() {
            return listData;
        }

        public void setListData(List<NoteDetail> listData) {
            this.listData = listData;
        }
    }

    /**
     * 顶部info
     */
    public static class HkrInfoBean {
        /**
         * rentalTitle : 租赁时长
         * rechargeTitle : 充值总额
         * travelTimesTitle : 出行次数
         * mileageTitle : 行驶里程
         * rechargeTimesTitle : 充值次数
         * rechargeDegreeTitle : 充电度数
         */

        private String title;
        /**
         * Each of these fields holds label text only. Nothing in this class ties a title to the
         * NoteDetail figure it labels, so the pairing has to be done wherever both are shown.
         */
        private String rentalTitle;
        private String rechargeTitle;
        private String travelTimesTitle;
        private String mileageTitle;
        private String rechargeTimesTitle;
        private String rechargeDegreeTitle;

        /**
         * title is the one field with no key in the sample listing above, so expect null when the
         * response does not send it.
         */
        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getRentalTitle() {
            return rentalTitle;
        }

        public void setRentalTitle(String rentalTitle) {
            this.rentalTitle = rentalTitle;
        }

        public String getRechargeTitle() {
            return rechargeTitle;
        }

        public void setRechargeTitle(String rechargeTitle) {
            this.rechargeTitle = rechargeTitle;
        }

        public String getTravelTimesTitle() {
            return travelTimesTitle;
        }

        public void setTravelTimesTitle(String travelTimesTitle) {
            this.travelTimesTitle = travelTimesTitle;
        }

        public String getMileageTitle() {
            return mileageTitle;
        }

        public void setMileageTitle(String mileageTitle) {
            this.mileageTitle = mileageTitle;
        }

        public String getRechargeTimesTitle() {
            return rechargeTimesTitle;
        }

        public void setRechargeTimesTitle(String rechargeTimesTitle) {
            this.rechargeTimesTitle = rechargeTimesTitle;
        }

        public String getRechargeDegreeTitle() {
            return rechargeDegreeTitle;
        }

        public void setRechargeDegreeTitle(String rechargeDegreeTitle) {
            this.rechargeDegreeTitle = rechargeDegreeTitle;
        }
    }

    /**
     * 明细info
     */
    public static class NoteDetail {
        /**
         * month : 2018年4月
         * travelTimes : 80
         * mileage : 0km
         * rechargeTimes : 13
         * rechargeDegree : 0.00
         */

        private String month;
        /**
         * travelTimes and rechargeTimes are counts kept as text, such as "80" and "13" in the
         * sample, so parse them before adding months together.
         */
        private String travelTimes;
        /**
         * Values may carry their unit, as in the sample "0km", so a numeric parse must strip the
         * suffix first; rechargeDegree arrives as a decimal string such as "0.00".
         */
        private String mileage;
        private String rechargeTimes;
        private String rechargeDegree;

        /**
         * month is a display label, not a date, so sorting by the string does not follow the
         * calendar: comparing "2018年10月" with "2018年4月" puts October first, because the character
         * '1' sorts before '4'.
         */
        public String getMonth() {
            return month;
        }

        public void setMonth(String month) {
            this.month = month;
        }

        public String getTravelTimes() {
            return travelTimes;
        }

        public void setTravelTimes(String travelTimes) {
            this.travelTimes = travelTimes;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getRechargeTimes() {
            return rechargeTimes;
        }

        public void setRechargeTimes(String rechargeTimes) {
            this.rechargeTimes = rechargeTimes;
        }

        public String getRechargeDegree() {
            return rechargeDegree;
        }

        public void setRechargeDegree(String rechargeDegree) {
            this.rechargeDegree = rechargeDegree;
        }
    }
}
