/*
 * Models the payload of a past charging order's detail reply, passed to ResponseDataBean as its
 * type argument. PayloadBean holds text totals plus three nested beans: the pile with its model,
 * the billing info with two lists, and the shop. Every nested class is a static member that
 * implements Serializable, so a whole payload can go through Java serialization as long as the
 * list instances and the action list elements are serializable too. All fields are private and
 * reached only through plain getters and setters that keep the reference passed in, with no
 * copying or checks.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 历史充电订单详情
 */
public class HistoryChargeOrderData extends ResponseDataBean<HistoryChargeOrderData.PayloadBean> {

    public static class PayloadBean implements Serializable {
        /**
         * Null until set; reading the model picture URL means checking elePile, then its
         * elePileType, since each level may be null.
         */
        private ElePileBean elePile;
        private ChargBillingInfoBean chargBillingInfo;
        private RentalShopBean rentalShop;
        private String spendsTime;
        /**
         * These four values are kept as text, not numbers; a caller doing sums must parse each
         * one, and new BigDecimal throws NullPointerException on a null value and
         * NumberFormatException on text that is not a number.
         */
        private String totalPower;
        private String electricCharge;
        private String coverCharge;
        private String accountPayable;
        /**
         * Null until setActionList is called; an empty list and null are separate states.
         */
        private List<ActionListBean> actionList;

        /**
         * 充电桩
         */
        public static class ElePileBean implements Serializable {
            private String anchorName;
            private String pileId;
            /**
             * Nested bean, null until set; it carries only the model picture URL.
             */
            private ElePileTypeBean elePileType;

            /**
             * 充电桩型号
             */
            public static class ElePileTypeBean implements Serializable {
                private String pictureUrl;

                public String getPictureUrl() {
                    return pictureUrl;
                }

                public void setPictureUrl(String pictureUrl) {
                    this.pictureUrl = pictureUrl;
                }
            }

            public String getAnchorName() {
                return anchorName;
            }

            public void setAnchorName(String anchorName) {
                this.anchorName = anchorName;
            }

            public String getPileId() {
                return pileId;
            }

            public void setPileId(String pileId) {
                this.pileId = pileId;
            }

            public ElePileTypeBean getElePileType() {
                return elePileType;
            }

            public void setElePileType(ElePileTypeBean elePileType) {
                this.elePileType = elePileType;
            }
        }

        /**
         * 计费信息
         */
        public static class ChargBillingInfoBean implements Serializable {
            /**
             * These four values stay as text exactly as set, so any numeric meaning is left to the
             * reader of the bean.
             */
            private String defaultMoney;
            private String servMoney;
            private String min;
            private String max;
            /**
             * A list never set is null rather than empty, so a check for the empty case must test
             * null first to avoid a NullPointerException on isEmpty.
             */
            private List<ChargingBillingTemplatesBean> chargingBillingTemplates; //计费模板，空表示按默认单价
            /**
             * Like the template list, null until set.
             */
            private List<ChargingBillingReportsesBean> chargingBillingReportses;

            /**
             * 计费模板
             */
            public static class ChargingBillingTemplatesBean implements Serializable {
            }

            /**
             * 分段计费明细
             */
            public static class ChargingBillingReportsesBean implements Serializable {
            }

            public String getDefaultMoney() {
                return defaultMoney;
            }

            public void setDefaultMoney(String defaultMoney) {
                this.defaultMoney = defaultMoney;
            }

            public String getServMoney() {
                return servMoney;
            }

            public void setServMoney(String servMoney) {
                this.servMoney = servMoney;
            }

            public String getMin() {
                return min;
            }

            public void setMin(String min) {
                this.min = min;
            }

            public String getMax() {
                return max;
            }

            public void setMax(String max) {
                this.max = max;
            }

            /**
             * Returns the stored list itself, so changes made through it show up in this bean.
             */
            public List<ChargingBillingTemplatesBean> getChargingBillingTemplates() {
                return chargingBillingTemplates;
            }

            public void setChargingBillingTemplates(List<ChargingBillingTemplatesBean> chargingBillingTemplates) {
                this.chargingBillingTemplates = chargingBillingTemplates;
            }

            public List<ChargingBillingReportsesBean> getChargingBillingReportses() {
                return chargingBillingReportses;
            }

            /**
             * Keeps the caller's list reference; later edits to that list are seen here.
             */
            public void setChargingBillingReportses(List<ChargingBillingReportsesBean> chargingBillingReportses) {
                this.chargingBillingReportses = chargingBillingReportses;
            }
        }

        /**
         * 网点
         */
        public static class RentalShopBean implements Serializable {
            private String name;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public ElePileBean getElePile() {
            return elePile;
        }

        public void setElePile(ElePileBean elePile) {
            this.elePile = elePile;
        }

        public ChargBillingInfoBean getChargBillingInfo() {
            return chargBillingInfo;
        }

        public void setChargBillingInfo(ChargBillingInfoBean chargBillingInfo) {
            this.chargBillingInfo = chargBillingInfo;
        }

        public RentalShopBean getRentalShop() {
            return rentalShop;
        }

        public void setRentalShop(RentalShopBean rentalShop) {
            this.rentalShop = rentalShop;
        }

        public String getSpendsTime() {
            return spendsTime;
        }

        public void setSpendsTime(String spendsTime) {
            this.spendsTime = spendsTime;
        }

        public String getTotalPower() {
            return totalPower;
        }

        public void setTotalPower(String totalPower) {
            this.totalPower = totalPower;
        }

        public String getElectricCharge() {
            return electricCharge;
        }

        public void setElectricCharge(String electricCharge) {
            this.electricCharge = electricCharge;
        }

        public String getCoverCharge() {
            return coverCharge;
        }

        public void setCoverCharge(String coverCharge) {
            this.coverCharge = coverCharge;
        }

        public String getAccountPayable() {
            return accountPayable;
        }

        public void setAccountPayable(String accountPayable) {
            this.accountPayable = accountPayable;
        }

        /**
         * Returns the live list, or null when it was never set.
         */
        public List<ActionListBean> getActionList() {
            return actionList;
        }

        /**
         * Stores the reference without copying.
         */
        public void setActionList(List<ActionListBean> actionList) {
            this.actionList = actionList;
        }
    }
}
