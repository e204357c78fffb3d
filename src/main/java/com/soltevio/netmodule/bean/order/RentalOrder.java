/*
 * Collects the values for a rental order: vehicle, billing template, phone, source, fragrance
 * choices, expected delay, intended branch and use type. Unlike the other beans in this package,
 * it does not extend ResponseDataBean and has no nested payload. Fields are only set and read;
 * nothing validates or combines them.
 */
package com.soltevio.netmodule.bean.order;

public class RentalOrder {
    private String vehicleId;           // 车辆id
    /**
     * A String here, while the response beans hold a flag of the same name as an Integer.
     */
    private String aerUseFlag;         //阿尔是否开启
    private String billingTemplateId;
    private String phoneNo;
    private String source;
    /**
     * The fragrance fields are boxed Integers or a String, so each stays null until it is set.
     */
    private Integer fragranceUseFlag;
    private Integer fragranceScent;
    private String fragranceScentName;
    private Integer fragranceCostRuleId;

    /**
     * Boxed Integer that is null when no delay was set. A caller that unboxes it to an int must
     * check for null first.
     */
    private Integer delayTime;        //预计到店时间

    private String intentionBranchEid;

    /**
     * Primitive int, so an order built without calling setUseType carries 0.
     */
    private int useType;

    public String getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }


    public String getAerUseFlag() {
        return aerUseFlag;
    }

    public void setAerUseFlag(String aerUseFlag) {
        this.aerUseFlag = aerUseFlag;
    }

    public String getBillingTemplateId() {
        return billingTemplateId;
    }

    public void setBillingTemplateId(String billingTemplateId) {
        this.billingTemplateId = billingTemplateId;
    }


    public Integer getFragranceUseFlag() {
        return fragranceUseFlag;
    }

    public void setFragranceUseFlag(Integer fragranceUseFlag) {
        this.fragranceUseFlag = fragranceUseFlag;
    }

    public Integer getFragranceScent() {
        return fragranceScent;
    }

    public void setFragranceScent(Integer fragranceScent) {
        this.fragranceScent = fragranceScent;
    }

    public String getFragranceScentName() {
        return fragranceScentName;
    }

    public void setFragranceScentName(String fragranceScentName) {
        this.fragranceScentName = fragranceScentName;
    }

    public Integer getFragranceCostRuleId() {
        return fragranceCostRuleId;
    }

    public void setFragranceCostRuleId(Integer fragranceCostRuleId) {
        this.fragranceCostRuleId = fragranceCostRuleId;
    }

    public Integer getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(Integer delayTime) {
        this.delayTime = delayTime;
    }

    public String getIntentionBranchEid() {
        return intentionBranchEid;
    }

    public void setIntentionBranchEid(String intentionBranchEid) {
        this.intentionBranchEid = intentionBranchEid;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }
}
