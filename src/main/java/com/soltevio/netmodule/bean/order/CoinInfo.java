/*
 * Holds coin account info as a response whose PayloadBean groups three parts: a balance bean and
 * two entries, mall and help, that share the EntryInfoDataBean type. Each entry pairs a title with
 * a TargetBean from the route package, so a change to TargetBean's shape reaches both entries.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.route.TargetBean;

import java.io.Serializable;

/**
 * 好快币信息：余额、商城入口、帮助入口
 */
public class CoinInfo extends ResponseDataBean<CoinInfo.PayloadBean> {

    /**
     * Each of the three parts stays null unless set, so check each one before reading inside it.
     */
    public static class PayloadBean implements Serializable {
        private HkrCoinInfoDataBean hkrCoinInfoData;
        private EntryInfoDataBean mallInfoData;
        private EntryInfoDataBean helpInfoData;

        /**
         * 余额
         */
        public static class HkrCoinInfoDataBean implements Serializable {
            /**
             * The balance is text, so arithmetic needs parsing first, for example new
             * BigDecimal(hkrCoinAmount).
             */
            private String hkrCoinAmount;

            public String getHkrCoinAmount() {
                return hkrCoinAmount;
            }

            public void setHkrCoinAmount(String hkrCoinAmount) {
                this.hkrCoinAmount = hkrCoinAmount;
            }
        }

        /**
         * 入口：标题与跳转目标
         */
        public static class EntryInfoDataBean implements Serializable {
            private String title;
            /**
             * For an entry to pass through Java serialization, a non-null TargetBean must itself
             * be Serializable. Otherwise NotSerializableException is thrown.
             */
            private TargetBean target;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }
        }

        public HkrCoinInfoDataBean getHkrCoinInfoData() {
            return hkrCoinInfoData;
        }

        public void setHkrCoinInfoData(HkrCoinInfoDataBean hkrCoinInfoData) {
            this.hkrCoinInfoData = hkrCoinInfoData;
        }

        public EntryInfoDataBean getMallInfoData() {
            return mallInfoData;
        }

        public void setMallInfoData(EntryInfoDataBean mallInfoData) {
            this.mallInfoData = mallInfoData;
        }

        public EntryInfoDataBean getHelpInfoData() {
            return helpInfoData;
        }

        public void setHelpInfoData(EntryInfoDataBean helpInfoData) {
            this.helpInfoData = helpInfoData;
        }
    }
}
