/*
 * Describes one traffic violation in detail. PayloadBean holds the handling status and any
 * rejection reason, the plate number, the linked order, and the time, place, points, fine and
 * behaviour of the violation. It also holds a list of proof images as HandleCertificateBean
 * entries. PeccancyRecordListData.ListBean carries a smaller set of the same fields for list rows.
 * The status, order type and order status are ints, so each reads 0 until it is set.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 违章详情
 */
public class PeccancyDetailData extends ResponseDataBean<PeccancyDetailData.PayloadBean> {

    public static class PayloadBean {

        /**
         * An unset int is 0, so a missing status looks the same as pending. Any value outside 0 to
         * 3 is stored without complaint.
         */
        private int handleStatus; //处理状态：0 待处理，1 处理完成,2 提交处理中,3 被驳回
        /**
         * This text goes with handleStatus, but nothing here keeps the two in step.
         */
        private String handleStatusDescription; //处理状态描述
        /**
         * Only meaningful when handleStatus is 3 (rejected). The class does not clear it for other
         * states.
         */
        private String rejectReason; //驳回原因
        private String vno; //车牌号
        private String orderId; //订单号
        /**
         * A plain int with no mapping in this class. It reads 0 when unset.
         */
        private int orderType; //订单类型
        private int orderStatus; //订单状态
        private String violationTime; //违章时间
        /**
         * The points and the fine are strings, so adding them up needs parsing first.
         */
        private String violationDeduction; //扣分
        private String violationFine; //罚款
        private String violationLocation; //违章地点
        private String violationDescription; //违章行为
        /**
         * This may be null until it is set, so guard it before iterating.
         */
        private List<HandleCertificateBean> handleCertificate; //处理凭证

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

        public String getRejectReason() {
            return rejectReason;
        }

        public void setRejectReason(String rejectReason) {
            this.rejectReason = rejectReason;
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

        public int getOrderType() {
            return orderType;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(int orderStatus) {
            this.orderStatus = orderStatus;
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

        public List<HandleCertificateBean> getHandleCertificate() {
            return handleCertificate;
        }

        public void setHandleCertificate(List<HandleCertificateBean> handleCertificate) {
            this.handleCertificate = handleCertificate;
        }

        /**
         * One proof image; each list entry holds only its image address.
         */
        public static class HandleCertificateBean {

            private String imageUrl; //凭证图片地址

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String imageUrl) {
                this.imageUrl = imageUrl;
            }
        }
    }
}
