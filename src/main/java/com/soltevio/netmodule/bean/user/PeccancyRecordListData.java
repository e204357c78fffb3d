/*
 * Models one page of the violation list. PayloadBean holds the total page and current page numbers
 * together with the rows. Each ListBean row carries the violation id, the handling status and the
 * summary fields used in a list. Its string fields match those in PeccancyDetailData. Unlike
 * MessageData and PaymentRecordData, both page numbers here are ints, so no parsing is needed
 * before comparing them.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 违章记录列表
 */
public class PeccancyRecordListData extends ResponseDataBean<PeccancyRecordListData.PayloadBean> {

    public static class PayloadBean {

        /**
         * Both page counters read 0 when unset, so an empty response looks like zero pages rather
         * than an error.
         */
        private int totalPages;
        private int currentPage;
        /**
         * Holds the rows for the current page only. It may be null until it is set.
         */
        private List<ListBean> list;

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            /**
             * This is an int, so it reads 0 until it is set, and a real id of 0 cannot be told
             * apart from a missing one.
             */
            private int violationId; //违章记录 id
            /**
             * Uses the same codes as PeccancyDetailData. Values outside 0 to 3 are stored
             * unchanged.
             */
            private int handleStatus; //处理状态：0 待处理，1 处理完成,2 提交处理中,3 被驳回
            /**
             * Display text for handleStatus. The two are not kept in step here.
             */
            private String handleStatusDescription;
            /**
             * The fields from vno to violationDescription match the fields of the same names in
             * PeccancyDetailData. All are strings, and none is parsed.
             */
            private String vno;
            private String orderId;
            private String violationTime;
            /**
             * The points and the fine stay strings, so parse them before any arithmetic.
             */
            private String violationDeduction;
            private String violationFine;
            private String violationLocation;
            private String violationDescription;

            public int getViolationId() {
                return violationId;
            }

            public void setViolationId(int violationId) {
                this.violationId = violationId;
            }

            public int getHandleStatus() {
                return handleStatus;
            }

            public void setHandleStatus(int handleStatus) {
                this.handleStatus = handleStatus;
            }

            public String getHandleStatusDescription() {
                return handleStatusDescription;
            }

            public void setHandleStatusDescription(String handleStatusDescription) {
                this.handleStatusDescription = handleStatusDescription;
            }

            public String getVno() {
                return vno;
            }

            public void setVno(String vno) {
                this.vno = vno;
            }

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getViolationTime() {
                return violationTime;
            }

            public void setViolationTime(String violationTime) {
                this.violationTime = violationTime;
            }

            public String getViolationDeduction() {
                return violationDeduction;
            }

            public void setViolationDeduction(String violationDeduction) {
                this.violationDeduction = violationDeduction;
            }

            public String getViolationFine() {
                return violationFine;
            }

            public void setViolationFine(String violationFine) {
                this.violationFine = violationFine;
            }

            public String getViolationLocation() {
                return violationLocation;
            }

            public void setViolationLocation(String violationLocation) {
                this.violationLocation = violationLocation;
            }

            public String getViolationDescription() {
                return violationDescription;
            }

            public void setViolationDescription(String violationDescription) {
                this.violationDescription = violationDescription;
            }
        }
    }
}
