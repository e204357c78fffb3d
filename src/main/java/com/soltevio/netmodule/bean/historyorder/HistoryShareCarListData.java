/*
 * Models a paged list of past ride orders. PayloadBean carries the page counters and a list of
 * ListBean rows, and each row holds one order's id, status code, amount, creation time and start
 * and end place names. There is no logic here: each field is written by its setter and read back
 * by its getter, and the field names match the keys in the sample comments.
 */
package com.soltevio.netmodule.bean.historyorder;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

public class HistoryShareCarListData extends ResponseDataBean<HistoryShareCarListData.PayloadBean> {
    /**
     * Page wrapper for one response; any field the response leaves out keeps its Java default,
     * which is 0 for the counters and null for the list.
     */
    public static class PayloadBean {
        /**
         * currentPage : 1
         * totalCount : 25
         * totalPages : 6
         * list : [{"peOrderId":"PE_sign_43835567174811","status":6,"rideAmount":"0","createTime":1520423915000,"startPosName":"园博苑","endPosName":"清华科技园"}]
         */

        private int currentPage;
        /**
         * The counters are stored as given; nothing here checks that currentPage is within
         * totalPages or that totalPages agrees with totalCount.
         */
        private int totalCount;
        private int totalPages;
        /**
         * No empty-list default is supplied, so this stays null until set, and readers must check
         * for null before iterating.
         */
        private List<ListBean> list;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }
    }

    /**
     * One order row in the page's list.
     */
    public static class ListBean {
        /**
         * peOrderId : PE_sign_43835567174811
         * status : 6
         * rideAmount : 0
         * createTime : 1520423915000
         * startPosName : 园博苑
         * endPosName : 清华科技园
         */

        private String peOrderId;
        /**
         * A bare int code; this class defines no names or range for its values.
         */
        private int status;
        /**
         * Held as text, as in the sample value "0", so the amount must be parsed before any
         * arithmetic.
         */
        private String rideAmount;
        /**
         * A long is required here: the sample's 13-digit value is far above the int limit of
         * 2147483647.
         */
        private long createTime;
        private String startPosName;
        private String endPosName;

        public String getPeOrderId() {
            return peOrderId;
        }

        public void setPeOrderId(String peOrderId) {
            this.peOrderId = peOrderId;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getRideAmount() {
            return rideAmount;
        }

        public void setRideAmount(String rideAmount) {
            this.rideAmount = rideAmount;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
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
    }
}
