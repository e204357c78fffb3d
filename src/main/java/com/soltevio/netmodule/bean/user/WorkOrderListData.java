/*
 * Response beans for vehicle work orders: the list response carries a List of PayLoad items, and
 * the detail response type reuses the same PayLoad as its single payload. PayLoad is a plain
 * mutable record filled field by field through its setters. Besides the server fields it holds
 * canLoadMore, a flag set on the client and not read from the response.
 */
package com.soltevio.netmodule.bean.user;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 车务工单列表
 */
public class WorkOrderListData extends ResponseDataBean<List<WorkOrderListData.PayLoad>> {

    /**
     * One work order as the server returns it. Fields are only written through setters, so any
     * field the response leaves out keeps its Java default.
     */
    public static class PayLoad {

        private String workOrderNo; //工单号
        /**
         * Boxed, so it stays null until set; code that unboxes getWorkOrderStatus() into an int
         * must check for null first.
         */
        private Integer workOrderStatus; //工单状态，见 WorkOrderStatus
        private String vno; //车牌号
        private String reason; //上报内容
        private String createTime;
        private String creatorName;
        private String creatorPhone;
        private String deptName;
        private String executorName;
        private String executorPhone;
        /**
         * Primitive, so it reads false until set. Per its comment, only the first item of a page
         * carries the load-more state.
         */
        private boolean canLoadMore; //本地标记：首项标记是否可加载更多

        public String getWorkOrderNo() {
            return workOrderNo;
        }

        public void setWorkOrderNo(String workOrderNo) {
            this.workOrderNo = workOrderNo;
        }

        public Integer getWorkOrderStatus() {
            return workOrderStatus;
        }

        public void setWorkOrderStatus(Integer workOrderStatus) {
            this.workOrderStatus = workOrderStatus;
        }

        public String getVno() {
            return vno;
        }

        public void setVno(String vno) {
            this.vno = vno;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getCreatorPhone() {
            return creatorPhone;
        }

        public void setCreatorPhone(String creatorPhone) {
            this.creatorPhone = creatorPhone;
        }

        public String getDeptName() {
            return deptName;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public String getExecutorName() {
            return executorName;
        }

        public void setExecutorName(String executorName) {
            this.executorName = executorName;
        }

        public String getExecutorPhone() {
            return executorPhone;
        }

        public void setExecutorPhone(String executorPhone) {
            this.executorPhone = executorPhone;
        }

        public boolean isCanLoadMore() {
            return canLoadMore;
        }

        public void setCanLoadMore(boolean canLoadMore) {
            this.canLoadMore = canLoadMore;
        }
    }
}
