/*
 * Fragrance fee response: a list of fee options plus the index of the one selected by default.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * 香氛费用选项：selectIndex 为默认选中项
 */
public class FragranceCostData extends ResponseDataBean<FragranceCostData.PayloadBean> {

    /**
     * selectIndex points into fragranceCosts.
     */
    public static class PayloadBean implements Serializable {
        /**
         * Index into fragranceCosts; 0 when unset, and not checked against the list size here.
         */
        private int selectIndex;
        /**
         * Options in display order; may be null when unset.
         */
        private List<FragranceCost> fragranceCosts;

        public int getSelectIndex() {
            return selectIndex;
        }

        public void setSelectIndex(int selectIndex) {
            this.selectIndex = selectIndex;
        }

        public List<FragranceCost> getFragranceCosts() {
            return fragranceCosts;
        }

        public void setFragranceCosts(List<FragranceCost> fragranceCosts) {
            this.fragranceCosts = fragranceCosts;
        }
    }

    /**
     * 一个费用选项
     */
    public static class FragranceCost implements Serializable {
        private int ruleId; //计费规则ID
        /**
         * Text shown for this option.
         */
        private String description;

        public int getRuleId() {
            return ruleId;
        }

        public void setRuleId(int ruleId) {
            this.ruleId = ruleId;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
