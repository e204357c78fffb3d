/*
 * Describes one page of balance entries that are about to expire. PayloadBean holds the paging
 * numbers, the DataBean entries of that page and a canLoadMore flag that is set apart from the
 * paging numbers. Each DataBean gives the expiry date, amount, account name and type name as
 * ready-made strings, so nothing is formatted or computed here.
 */
package com.soltevio.netmodule.bean.personal;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * 即将过期的余额明细
 */
public class ExpiringSoonBalanceData extends ResponseDataBean<ExpiringSoonBalanceData.PayloadBean> {

    public static class PayloadBean {

        /**
         * If pages count from 1, totalPages 3 with currentPage 2 leaves one page to load, while
         * currentPage 3 leaves none; the page base is not fixed by this class.
         */
        private int totalPages;
        private int currentPage;
        /**
         * Not initialized, so it stays null until setList is called.
         */
        private List<DataBean> list;
        /**
         * Defaults to false, so a payload whose flag is never set reports that no further pages
         * can be loaded.
         */
        private boolean canLoadMore; //是否可以加载更多，由 observer 根据页码算出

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

        public List<DataBean> getList() {
            return list;
        }

        public void setList(List<DataBean> list) {
            this.list = list;
        }

        public boolean isCanLoadMore() {
            return canLoadMore;
        }

        public void setCanLoadMore(boolean canLoadMore) {
            this.canLoadMore = canLoadMore;
        }
    }

    public static class DataBean {

        private String expireDateStr; //过期时间
        private String expireAmountStr; //过期金额
        private String accountName; //账户名称
        private String typeName; //类型名称

        public String getExpireDateStr() {
            return expireDateStr;
        }

        public void setExpireDateStr(String expireDateStr) {
            this.expireDateStr = expireDateStr;
        }

        public String getExpireAmountStr() {
            return expireAmountStr;
        }

        public void setExpireAmountStr(String expireAmountStr) {
            this.expireAmountStr = expireAmountStr;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }
    }
}
