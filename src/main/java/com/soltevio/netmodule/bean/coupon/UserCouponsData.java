/*
 * Holds one page of a user's coupons as a response bean: UserCouponsData wraps a PayloadBean,
 * which carries the page totals and a list of ListBean entries, one per coupon. Every class here
 * is a plain bean with a getter and setter for each field and no logic. PayloadBean and ListBean
 * implement Serializable, so any type added as a field inside them must be Serializable too, or
 * Java serialization throws NotSerializableException.
 */
package com.soltevio.netmodule.bean.coupon;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户优惠券分页列表
 */
public class UserCouponsData extends ResponseDataBean<UserCouponsData.PayloadBean> {

    /**
     * The payload type given to ResponseDataBean. Its fields stay 0 or null unless set, so code
     * that checks for an empty page should test list for null as well as for isEmpty().
     */
    public static class PayloadBean implements Serializable {
        /**
         * totalCount and totalPages are separate ints and nothing here keeps them consistent with
         * each other or with the list size. Both read 0 when never set.
         */
        private int totalCount;
        private int totalPages;
        private List<ListBean> list;

        /**
         * 一张券：status、useType 为数字文本；indateEnd 为毫秒时间戳，其余时间为毫秒时间戳文本
         */
        public static class ListBean implements Serializable {
            private String id;
            /**
             * Numeric text, not an int: a numeric comparison needs Integer.parseInt(status), which
             * throws NumberFormatException on null or non-digit text.
             */
            private String status;
            /**
             * amount and discount are text, so arithmetic on them needs parsing first, for example
             * new BigDecimal(amount).
             */
            private String amount;
            private String couponName;
            private String description;
            private String indateStart;
            /**
             * The only time kept as a long. indateStart, createdAt and useTime hold the same kind
             * of millisecond value as text, so comparing indateEnd with indateStart first needs
             * Long.parseLong(indateStart).
             */
            private long indateEnd;
            private String discount;
            /**
             * couponType is an int while useType is numeric text, so the two need different
             * handling. couponType reads 0 when never set.
             */
            private int couponType;
            private String createdAt;
            private String useTime;
            private String code;
            private String useType;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getAmount() {
                return amount;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public String getCouponName() {
                return couponName;
            }

            public void setCouponName(String couponName) {
                this.couponName = couponName;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public String getIndateStart() {
                return indateStart;
            }

            public void setIndateStart(String indateStart) {
                this.indateStart = indateStart;
            }

            public long getIndateEnd() {
                return indateEnd;
            }

            public void setIndateEnd(long indateEnd) {
                this.indateEnd = indateEnd;
            }

            public String getDiscount() {
                return discount;
            }

            public void setDiscount(String discount) {
                this.discount = discount;
            }

            public int getCouponType() {
                return couponType;
            }

            public void setCouponType(int couponType) {
                this.couponType = couponType;
            }

            public String getCreatedAt() {
                return createdAt;
            }

            public void setCreatedAt(String createdAt) {
                this.createdAt = createdAt;
            }

            public String getUseTime() {
                return useTime;
            }

            public void setUseTime(String useTime) {
                this.useTime = useTime;
            }

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getUseType() {
                return useType;
            }

            public void setUseType(String useType) {
                this.useType = useType;
            }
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
}
