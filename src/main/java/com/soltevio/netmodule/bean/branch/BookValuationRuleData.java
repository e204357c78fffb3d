/*
 * Holds a booking valuation-rule response as nested lists. ResponseDataBean is typed with a list
 * of PayloadBean; each PayloadBean holds rule groups (ValuationRulesVOSBean) with a name, and each
 * group holds packages (ValuationRuleVOSBean). A package carries ids, flags, minimum charge, price
 * texts, titles, time buckets, labels and a checked state. The nested classes are Serializable
 * get/set holders. The group, package and label levels define value equality and hashing over all
 * their fields, while PayloadBean keeps identity. The outer class adds only description.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 预约计费规则：每项是一组计费规则（分时、套餐...），每组下有可选的计费套餐
 */
public class BookValuationRuleData extends ResponseDataBean<List<BookValuationRuleData.PayloadBean>> {
    private String description; //失败时的说明

    /**
     * Defines no equals or hashCode, so two payloads compare by identity even when their groups
     * are equal.
     */
    public static class PayloadBean implements Serializable {
        /**
         * Getters hand back the stored list as is, so a response without it yields null, not an
         * empty list.
         */
        private List<ValuationRulesVOSBean> valuationRulesVOS;

        /**
         * 一组计费规则
         */
        public static class ValuationRulesVOSBean implements Serializable {
            private String valuationRulesName; //计费规则名称
            /**
             * Compared with List.equals, so the same packages in another order make two groups
             * unequal.
             */
            private List<ValuationRuleVOSBean> valuationRuleVOS;

            /**
             * 计费套餐：disabledFlg 1 为当前不可用（useTimeBucketList 为套餐的使用时段），checked 为界面选中状态
             */
            public static class ValuationRuleVOSBean implements Serializable {
                /**
                 * Both id and valuationPackageId take part in equality, so two packages with the
                 * same id but a different package id are unequal.
                 */
                private String id;
                private String valuationPackageId;
                /**
                 * These are plain ints, so a value never set reads as 0.
                 */
                private int disabledFlg;
                private int estimatedFlag;
                private double minimumCharge; //最低消费
                private String currentPricePackage;
                private String invalidPricePackage;
                private String mainTitle;
                private String subTitle;
                private List<String> useTimeBucketList;
                private List<LabelsBean> labels;
                /**
                 * Boxed, so it can be null besides true and false; unboxing a null from
                 * getChecked, as in if (getChecked()), throws NullPointerException.
                 */
                private Boolean checked;

                /**
                 * 套餐标签
                 */
                public static class LabelsBean implements Serializable {
                    private String label;
                    private String labelDescribe;

                    public String getLabel() {
                        return label;
                    }

                    public void setLabel(String label) {
                        this.label = label;
                    }

                    public String getLabelDescribe() {
                        return labelDescribe;
                    }

                    public void setLabelDescribe(String labelDescribe) {
                        this.labelDescribe = labelDescribe;
                    }

                    /**
                     * Objects.equals counts two nulls as equal, so two labels with both texts null
                     * are equal.
                     */
                    @Override
                    public boolean equals(Object o) {
                        if (this == o) return true;
                        if (o == null || getClass() != o.getClass()) return false;
                        LabelsBean that = (LabelsBean) o;
                        return Objects.equals(label, that.label)
                                && Objects.equals(labelDescribe, that.labelDescribe);
                    }

                    /**
                     * Built from the same two fields as equals, so equal labels hash alike.
                     */
                    @Override
                    public int hashCode() {
                        return Objects.hash(label, labelDescribe);
                    }
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getValuationPackageId() {
                    return valuationPackageId;
                }

                public void setValuationPackageId(String valuationPackageId) {
                    this.valuationPackageId = valuationPackageId;
                }

                public int getDisabledFlg() {
                    return disabledFlg;
                }

                public void setDisabledFlg(int disabledFlg) {
                    this.disabledFlg = disabledFlg;
                }

                public int getEstimatedFlag() {
                    return estimatedFlag;
                }

                public void setEstimatedFlag(int estimatedFlag) {
                    this.estimatedFlag = estimatedFlag;
                }

                public double getMinimumCharge() {
                    return minimumCharge;
                }

                public void setMinimumCharge(double minimumCharge) {
                    this.minimumCharge = minimumCharge;
                }

                public String getCurrentPricePackage() {
                    return currentPricePackage;
                }

                public void setCurrentPricePackage(String currentPricePackage) {
                    this.currentPricePackage = currentPricePackage;
                }

                public String getInvalidPricePackage() {
                    return invalidPricePackage;
                }

                public void setInvalidPricePackage(String invalidPricePackage) {
                    this.invalidPricePackage = invalidPricePackage;
                }

                public String getMainTitle() {
                    return mainTitle;
                }

                public void setMainTitle(String mainTitle) {
                    this.mainTitle = mainTitle;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                /**
                 * Returns the stored list itself, so changes made through it change this bean and
                 * its equality.
                 */
                public List<String> getUseTimeBucketList() {
                    return useTimeBucketList;
                }

                public void setUseTimeBucketList(List<String> useTimeBucketList) {
                    this.useTimeBucketList = useTimeBucketList;
                }

                /**
                 * Also returned as stored; labels compare through LabelsBean.equals inside
                 * List.equals, in order.
                 */
                public List<LabelsBean> getLabels() {
                    return labels;
                }

                public void setLabels(List<LabelsBean> labels) {
                    this.labels = labels;
                }

                public Boolean getChecked() {
                    return checked;
                }

                /**
                 * checked is part of equals and hashCode, so changing it changes the hash: a
                 * package kept in a HashSet or used as a HashMap key is not found after setChecked
                 * changes it.
                 */
                public void setChecked(Boolean checked) {
                    this.checked = checked;
                }

                /**
                 * getClass is compared rather than instanceof, so an instance of a subclass never
                 * equals a plain ValuationRuleVOSBean.
                 */
                @Override
                public boolean equals(Object o) {
                    if (this == o) return true;
                    if (o == null || getClass() != o.getClass()) return false;
                    ValuationRuleVOSBean that = (ValuationRuleVOSBean) o;
                    // minimumCharge uses Double.compare, so 0.0 and -0.0 differ while NaN equals
                    // NaN; the lists compare element by element in order.
                    return disabledFlg == that.disabledFlg
                            && estimatedFlag == that.estimatedFlag
                            && Double.compare(minimumCharge, that.minimumCharge) == 0
                            && Objects.equals(id, that.id)
                            && Objects.equals(valuationPackageId, that.valuationPackageId)
                            && Objects.equals(currentPricePackage, that.currentPricePackage)
                            && Objects.equals(invalidPricePackage, that.invalidPricePackage)
                            && Objects.equals(mainTitle, that.mainTitle)
                            && Objects.equals(subTitle, that.subTitle)
                            && Objects.equals(useTimeBucketList, that.useTimeBucketList)
                            && Objects.equals(labels, that.labels)
                            && Objects.equals(checked, that.checked);
                }

                /**
                 * Covers the same twelve fields as equals; the boxed Double hash agrees with
                 * Double.compare, which keeps equal packages' hashes equal.
                 */
                @Override
                public int hashCode() {
                    return Objects.hash(id, valuationPackageId, disabledFlg, estimatedFlag, minimumCharge,
                            currentPricePackage, invalidPricePackage, mainTitle, subTitle, useTimeBucketList,
                            labels, checked);
                }
            }

            public String getValuationRulesName() {
                return valuationRulesName;
            }

            public void setValuationRulesName(String valuationRulesName) {
                this.valuationRulesName = valuationRulesName;
            }

            public List<ValuationRuleVOSBean> getValuationRuleVOS() {
                return valuationRuleVOS;
            }

            public void setValuationRuleVOS(List<ValuationRuleVOSBean> valuationRuleVOS) {
                this.valuationRuleVOS = valuationRuleVOS;
            }

            /**
             * Null names or null package lists on both sides still count as equal through
             * Objects.equals.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) return true;
                if (o == null || getClass() != o.getClass()) return false;
                ValuationRulesVOSBean that = (ValuationRulesVOSBean) o;
                return Objects.equals(valuationRulesName, that.valuationRulesName)
                        && Objects.equals(valuationRuleVOS, that.valuationRuleVOS);
            }

            /**
             * Uses the same two fields as equals, so its value depends on every package's hash,
             * including checked.
             */
            @Override
            public int hashCode() {
                return Objects.hash(valuationRulesName, valuationRuleVOS);
            }
        }

        public List<ValuationRulesVOSBean> getValuationRulesVOS() {
            return valuationRulesVOS;
        }

        /**
         * Stores the given list without copying, so the caller's later changes show up here.
         */
        public void setValuationRulesVOS(List<ValuationRulesVOSBean> valuationRulesVOS) {
            this.valuationRulesVOS = valuationRulesVOS;
        }
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
