/*
 * Defines a serializable payload that holds a list of carpool match entries. Each entry is a flat
 * record of ids, place names, time text, passenger count, a deduction amount and a checked flag.
 * The entry type sits beside PayloadBean rather than inside it, so other response types can reuse
 * it directly. Only getCheck adds behaviour, turning a missing flag into false.
 */
package com.soltevio.netmodule.bean.rentalandsale;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

public class OpenShareCarDriveData extends ResponseDataBean<OpenShareCarDriveData.PayloadBean> implements Serializable {

    /**
     * Both nested classes implement Serializable so the whole graph can go through Java
     * serialization; the list stored in carpoolMatches must also be serializable at runtime for
     * that to succeed.
     */
    public static class PayloadBean implements Serializable {
        private List<CarpoolMatchPayloadBean> carpoolMatches;

        public List<CarpoolMatchPayloadBean> getCarpoolMatches() {
            return carpoolMatches;
        }

        public void setCarpoolMatches(List<CarpoolMatchPayloadBean> carpoolMatches) {
            this.carpoolMatches = carpoolMatches;
        }

    }

    public static class CarpoolMatchPayloadBean implements Serializable {
        /**
         * 间隔时间
         */
        private String byCarTime;
        /**
         * 预计出发时间
         */
        private String createTime;
        private String carpoolId;
        private String userId;
        /**
         * 人数
         */
        private int peopleNum;
        /**
         * Boxed, so it is null when absent; unboxing it into arithmetic without a check would
         * throw.
         */
        private Double deduct;
        private String realName;
        /**
         * 出发地
         */
        private String startPosName;
        /**
         * 目的地
         */
        private String endPosName;
        /*
         * 间隔时间或预计出发时间
         * */
        private String expectedByCarTimeText;
        /**
         * May be null internally even though getCheck never returns null.
         */
        private Boolean check;

        public String getCarpoolId() {
            return carpoolId;
        }

        public void setCarpoolId(String carpoolId) {
            this.carpoolId = carpoolId;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getByCarTime() {
            return byCarTime;
        }

        public void setByCarTime(String byCarTime) {
            this.byCarTime = byCarTime;
        }

        public Double getDeduct() {
            return deduct;
        }

        public void setDeduct(Double deduct) {
            this.deduct = deduct;
        }

        public String getStartPosName() {
            return startPosName;
        }

        public void setStartPosName(String startPosName) {
            this.startPosName = startPosName;
        }

        public String getEndPosName() {
            return endPosName;
        }

        public void setEndPosName(String endPosName) {
            this.endPosName = endPosName;
        }

        /**
         * Returns 0 when never set, since the field is a primitive int.
         */
        public int getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(int peopleNum) {
            this.peopleNum = peopleNum;
        }

        /**
         * Held separately from byCarTime and createTime; nothing here derives it from them, so it
         * stays null until set.
         */
        public String getExpectedByCarTimeText() {
            return expectedByCarTimeText;
        }

        public void setExpectedByCarTimeText(String expectedByCarTimeText) {
            this.expectedByCarTimeText = expectedByCarTimeText;
        }

        public Boolean getCheck() {
            // Maps null to false: a fresh entry, or one after setCheck(null), reads as false,
            // while setCheck(true) reads as true.
            return check == null ? false : check;
        }

        public void setCheck(Boolean check) {
            this.check = check;
        }
    }
}
