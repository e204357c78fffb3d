/*
 * Tracking event that adds one nested ExtendedParameters object, holding an order id and a sub
 * type, to the fields inherited from DataGrabUserBean. equals and hashCode build on the parent's
 * results and then add that nested object.
 */
package com.soltevio.netmodule.bean.map;

/**
 * 临牌指引上传类
 */

public class TempAuthGuideDataGrabBean extends DataGrabUserBean {

    private ExtendedParameters extendedParameters;

    /**
     * True for any TempAuthGuideDataGrabBean, including subclass instances, so a subclass can
     * override it to refuse equality with this class.
     */
    protected boolean canEqual(Object other) {
        return other instanceof TempAuthGuideDataGrabBean;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TempAuthGuideDataGrabBean)) return false;
        final TempAuthGuideDataGrabBean other = (TempAuthGuideDataGrabBean) o;
        // The other side is asked too, so a subclass that overrides canEqual makes equality fail
        // in both directions.
        if (!other.canEqual(this)) return false;
        if (!super.equals(o)) return false;
        // ExtendedParameters inherits equals from Object, so this check passes only for the same
        // instance or two nulls, not for two objects whose orderId and subType merely match.
        final Object this$extendedParameters = this.getExtendedParameters();
        final Object other$extendedParameters = other.getExtendedParameters();
        if (this$extendedParameters == null ? other$extendedParameters != null : !this$extendedParameters.equals(other$extendedParameters))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = super.hashCode();
        final Object $extendedParameters = this.getExtendedParameters();
        result = result * PRIME + ($extendedParameters == null ? 43 : $extendedParameters.hashCode());
        return result;
    }

    public ExtendedParameters getExtendedParameters() {
        return extendedParameters;
    }

    public void setExtendedParameters(ExtendedParameters extendedParameters) {
        this.extendedParameters = extendedParameters;
    }

    /**
     * Both fields are strings that start as null; nothing validates orderId or subType.
     */
    public static class ExtendedParameters{
        private String orderId;
        private String subType;

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public String getSubType() {
            return subType;
        }

        public void setSubType(String subType) {
            this.subType = subType;
        }
    }
}
