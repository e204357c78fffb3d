/*
 * Response bean for the user's balance, laid out as a paged payload. PayloadBean wraps page
 * counters and a load-more flag around one DataBean, which holds summary amounts, an expiry
 * description and a list of BalanceDetailVOListBean entries. Every amount and timestamp is kept as
 * a String, so any arithmetic or formatting happens in the caller. The types only hold data, and
 * nothing here computes totals or pages.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 我的余额
 *
 */
public class MyBalanceData extends ResponseDataBean<MyBalanceData.PayloadBean> {

    /**
     * The paging fields are plain ints that default to 0 and are not checked against each other,
     * so currentPage can exceed totalPages if the response says so.
     */
    public static class PayloadBean {

        private int totalPages;
        private int currentPage;
        /**
         * Despite the paging fields, the payload holds one DataBean rather than a list; the list
         * of entries sits inside it.
         */
        private DataBean data;
        private int totalCount;
        private boolean isCanLoadMore;

        public DataBean getData() {
            return data;
        }

        public void setData(DataBean data) {
            this.data = data;
        }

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

        public boolean isCanLoadMore() {
            return isCanLoadMore;
        }

        /**
         * The setter is setCanLoadMore and the getter is isCanLoadMore, so under JavaBeans naming
         * the property is canLoadMore while the field is isCanLoadMore; field-based and
         * property-based mappers see different names.
         */
        public void setCanLoadMore(boolean canLoadMore) {
            isCanLoadMore = canLoadMore;
        }
    }

    /**
     * Balance summary in which totalResult is stored separately from commonResult, benefitResult
     * and giftResult and is never derived from them here.
     */
    public static class DataBean {

        private String balanceExpireDesc;
        private String totalResult;
        private String commonResult;
        private String benefitResult;
        private String giftResult;
        /**
         * Stays null rather than empty when never set, so callers that iterate it must check for
         * null.
         */
        private List<BalanceDetailVOListBean> balanceDetailVOList;

        public String getCommonResult() {
            return commonResult;
        }

        public void setCommonResult(String commonResult) {
            this.commonResult = commonResult;
        }

        public String getTotalResult() {
            return totalResult;
        }

        public void setTotalResult(String totalResult) {
            this.totalResult = totalResult;
        }

        public String getBenefitResult() {
            return benefitResult;
        }

        public void setBenefitResult(String benefitResult) {
            this.benefitResult = benefitResult;
        }

        public String getGiftResult() {
            return giftResult;
        }

        public void setGiftResult(String giftResult) {
            this.giftResult = giftResult;
        }

        public List<BalanceDetailVOListBean> getBalanceDetailVOList() {
            return balanceDetailVOList;
        }

        public void setBalanceDetailVOList(List<BalanceDetailVOListBean> balanceDetailVOList) {
            this.balanceDetailVOList = balanceDetailVOList;
        }

        public String getBalanceExpireDesc() {
            return balanceExpireDesc;
        }

        public void setBalanceExpireDesc(String balanceExpireDesc) {
            this.balanceExpireDesc = balanceExpireDesc;
        }

    }

    /**
     * A single balance movement: for each of the common, benefit and gift parts it pairs a change
     * string with a result string, plus a creation time, a description and display amounts.
     */
    public static class BalanceDetailVOListBean {
        private String userId;
        private String commonChange;
        private String benefitChange;
        private String giftChange;
        private String commonResult;
        private String benefitResult;
        private String giftResult;
        /**
         * Kept as a raw String, with no date parsing or time zone handling in this bean.
         */
        private String createdAt;
        private String desc;
        private String descMoney;
        private String detailTotalMoney;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getCommonChange() {
            return commonChange;
        }

        public void setCommonChange(String commonChange) {
            this.commonChange = commonChange;
        }

        public String getBenefitChange() {
            return benefitChange;
        }

        public void setBenefitChange(String benefitChange) {
            this.benefitChange = benefitChange;
        }

        public String getGiftChange() {
            return giftChange;
        }

        public void setGiftChange(String giftChange) {
            this.giftChange = giftChange;
        }

        public String getCommonResult() {
            return commonResult;
        }

        public void setCommonResult(String commonResult) {
            this.commonResult = commonResult;
        }

        public String getBenefitResult() {
            return benefitResult;
        }

        public void setBenefitResult(String benefitResult) {
            this.benefitResult = benefitResult;
        }

        public String getGiftResult() {
            return giftResult;
        }

        public void setGiftResult(String giftResult) {
            this.giftResult = giftResult;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public void setCreatedAt(String createdAt) {
            this.createdAt = createdAt;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getDescMoney() {
            return descMoney;
        }

        public void setDescMoney(String descMoney) {
            this.descMoney = descMoney;
        }

        public String getDetailTotalMoney() {
            return detailTotalMoney;
        }

        public void setDetailTotalMoney(String detailTotalMoney) {
            this.detailTotalMoney = detailTotalMoney;
        }
    }
}
