/*
 * Models the response for starting a looped carpool. Unlike the other beans in this package, the
 * payload type is a List of PayloadBean, so each element is one record with a demand id, start and
 * end names, party size, contact details and a user id. Callers iterate the list and should expect
 * null or empty.
 */
package com.soltevio.netmodule.bean.rentalandsale;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 开通循环拼车连单
 */
public class StartLoopShareCarMatchData extends ResponseDataBean<List<StartLoopShareCarMatchData.PayloadBean>> {

    /**
     * Implements Serializable, and its fields are only Strings and an int, so Java serialization
     * covers the whole object. No serialVersionUID is declared, so the JVM derives one from the
     * class shape, and adding or removing a field makes earlier serialized forms unreadable.
     */
    public static class PayloadBean implements Serializable {
        /**
         * Kept as raw text; nothing here parses or formats the time.
         */
        private String createTime;
        /**
         * An int, so a missing value and a real 0 look the same.
         */
        private int deduct;
        private String demandId;
        private String endPosName;
        /**
         * Kept as text, not an int, so counting or comparing needs Integer.parseInt, which throws
         * on null or non-digit input.
         */
        private String peopleNum;
        private String phoneNo;
        private String realName;
        private String startPosName;
        private String userId;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDeduct() {
            return deduct;
        }

        public void setDeduct(int deduct) {
            this.deduct = deduct;
        }

        public String getDemandId() {
            return demandId;
        }

        public void setDemandId(String demandId) {
            this.demandId = demandId;
        }

        public String getEndPosName() {
            return endPosName;
        }

        public void setEndPosName(String endPosName) {
            this.endPosName = endPosName;
        }

        public String getPeopleNum() {
            return peopleNum;
        }

        public void setPeopleNum(String peopleNum) {
            this.peopleNum = peopleNum;
        }

        public String getPhoneNo() {
            return phoneNo;
        }

        public void setPhoneNo(String phoneNo) {
            this.phoneNo = phoneNo;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getStartPosName() {
            return startPosName;
        }

        public void setStartPosName(String startPosName) {
            this.startPosName = startPosName;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
