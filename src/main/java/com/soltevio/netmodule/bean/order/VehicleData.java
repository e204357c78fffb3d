/*
 * Carries a vehicle response payload. PayloadBean holds identifiers, a nested model description
 * (VehicleModeBean) and a realtime snapshot (VehicleRealtime), and is the type argument of
 * ResponseDataBean. Only PayloadBean defines value equality, built from its own eight fields plus
 * whatever BaseSlideListItemData compares; the two other nested classes are plain accessor
 * holders. equals and hashCode read fields through the getters, so a subclass that overrides a
 * getter changes both.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.ResponseDataBean;

/**
 * The type argument fixes which payload class the base response bean carries; all field data lives
 * in the nested classes.
 */
public class VehicleData extends ResponseDataBean<VehicleData.PayloadBean> {

    /**
     * Extends BaseSlideListItemData, so the superclass's equals and hashCode also shape this
     * class's equality, and both methods below call them before any field is read.
     */
    public static class PayloadBean extends BaseSlideListItemData {

        private String evdevId;
        private String vno;
        private String vin;
        private String vehicleModeId;
        /**
         * Boxed Integer, so it may be null; equals compares it by value, not by reference.
         */
        private Integer findVehicleModuleType;
        private String findVehicleDevId;
        private VehicleModeBean vehicleMode;
        private VehicleRealtime vehicleRealtime;

        /**
         * Lets a subclass refuse equality. equals calls this on the other object, so if a subclass
         * overrides it to accept only its own type, a plain PayloadBean and that subclass compare
         * unequal in both directions, which keeps equals symmetric.
         */
        protected boolean canEqual(Object other) {
            return other instanceof PayloadBean;
        }

        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof PayloadBean)) return false;
            final PayloadBean other = (PayloadBean) o;
            // Runs before super.equals, so a subclass with a stricter canEqual rejects the
            // comparison before any field is read.
            if (!other.canEqual(this)) return false;
            // Passes o to the superclass so fields held there take part; a false result there
            // decides the outcome.
            if (!super.equals(o)) return false;
            // Every field uses the same null-safe check: two nulls count as equal, one null does
            // not, and otherwise the field's own equals decides. The first mismatch returns false.
            final Object this$findVehicleModuleType = this.getFindVehicleModuleType();
            final Object other$findVehicleModuleType = other.getFindVehicleModuleType();
            if (this$findVehicleModuleType == null ? other$findVehicleModuleType != null : !this$findVehicleModuleType.equals(other$findVehicleModuleType))
                return false;
            final Object this$evdevId = this.getEvdevId();
            final Object other$evdevId = other.getEvdevId();
            if (this$evdevId == null ? other$evdevId != null : !this$evdevId.equals(other$evdevId))
                return false;
            final Object this$vno = this.getVno();
            final Object other$vno = other.getVno();
            if (this$vno == null ? other$vno != null : !this$vno.equals(other$vno)) return false;
            final Object this$vin = this.getVin();
            final Object other$vin = other.getVin();
            if (this$vin == null ? other$vin != null : !this$vin.equals(other$vin)) return false;
            final Object this$vehicleModeId = this.getVehicleModeId();
            final Object other$vehicleModeId = other.getVehicleModeId();
            if (this$vehicleModeId == null ? other$vehicleModeId != null : !this$vehicleModeId.equals(other$vehicleModeId))
                return false;
            final Object this$findVehicleDevId = this.getFindVehicleDevId();
            final Object other$findVehicleDevId = other.getFindVehicleDevId();
            if (this$findVehicleDevId == null ? other$findVehicleDevId != null : !this$findVehicleDevId.equals(other$findVehicleDevId))
                return false;
            // Nested beans are compared through their own equals. The nested classes in this file
            // declare none, so this uses Object's reference comparison.
            final Object this$vehicleMode = this.getVehicleMode();
            final Object other$vehicleMode = other.getVehicleMode();
            if (this$vehicleMode == null ? other$vehicleMode != null : !this$vehicleMode.equals(other$vehicleMode))
                return false;
            final Object this$vehicleRealtime = this.getVehicleRealtime();
            final Object other$vehicleRealtime = other.getVehicleRealtime();
            if (this$vehicleRealtime == null ? other$vehicleRealtime != null : !this$vehicleRealtime.equals(other$vehicleRealtime))
                return false;
            return true;
        }

        @Override
        public int hashCode() {
            // Mixes super.hashCode with each field in the same order as equals. Each step
            // multiplies by 59 and uses 43 for a null field, so objects that are equal under
            // equals get equal hashes.
            final int PRIME = 59;
            int result = super.hashCode();
            final Object $findVehicleModuleType = this.getFindVehicleModuleType();
            // Example: if super.hashCode() is 0 and the first two fields are null, result goes
            // 0*59+43 = 43, then 43*59+43 = 2580. Later steps overflow int and wrap, as Java
            // defines.
            result = result * PRIME + ($findVehicleModuleType == null ? 43 : $findVehicleModuleType.hashCode());
            final Object $evdevId = this.getEvdevId();
            result = result * PRIME + ($evdevId == null ? 43 : $evdevId.hashCode());
            final Object $vno = this.getVno();
            result = result * PRIME + ($vno == null ? 43 : $vno.hashCode());
            final Object $vin = this.getVin();
            result = result * PRIME + ($vin == null ? 43 : $vin.hashCode());
            final Object $vehicleModeId = this.getVehicleModeId();
            result = result * PRIME + ($vehicleModeId == null ? 43 : $vehicleModeId.hashCode());
            final Object $findVehicleDevId = this.getFindVehicleDevId();
            result = result * PRIME + ($findVehicleDevId == null ? 43 : $findVehicleDevId.hashCode());
            final Object $vehicleMode = this.getVehicleMode();
            // Uses the nested beans' hashCode, which here is the identity-based one from Object,
            // consistent with how equals treats them.
            result = result * PRIME + ($vehicleMode == null ? 43 : $vehicleMode.hashCode());
            final Object $vehicleRealtime = this.getVehicleRealtime();
            result = result * PRIME + ($vehicleRealtime == null ? 43 : $vehicleRealtime.hashCode());
            return result;
        }

        public String getEvdevId() {
            return evdevId;
        }

        public void setEvdevId(String evdevId) {
            this.evdevId = evdevId;
        }

        public String getVno() {
            return vno;
        }

        public void setVno(String vno) {
            this.vno = vno;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getVehicleModeId() {
            return vehicleModeId;
        }

        public void setVehicleModeId(String vehicleModeId) {
            this.vehicleModeId = vehicleModeId;
        }

        public Integer getFindVehicleModuleType() {
            return findVehicleModuleType;
        }

        public void setFindVehicleModuleType(Integer findVehicleModuleType) {
            this.findVehicleModuleType = findVehicleModuleType;
        }

        public String getFindVehicleDevId() {
            return findVehicleDevId;
        }

        public void setFindVehicleDevId(String findVehicleDevId) {
            this.findVehicleDevId = findVehicleDevId;
        }

        public VehicleModeBean getVehicleMode() {
            return vehicleMode;
        }

        public void setVehicleMode(VehicleModeBean vehicleMode) {
            this.vehicleMode = vehicleMode;
        }

        public VehicleRealtime getVehicleRealtime() {
            return vehicleRealtime;
        }

        public void setVehicleRealtime(VehicleRealtime vehicleRealtime) {
            this.vehicleRealtime = vehicleRealtime;
        }

    }
    /**
     * Model description with accessors only; it defines no equals or hashCode, yet PayloadBean
     * compares and hashes instances of it.
     */
    public static class VehicleModeBean {

        private String vehicleModelName;
        /**
         * Starts as an empty string instead of null, as do seatsNumber and vehicleModelStr, so
         * their getters return non-null until a setter stores null.
         */
        private String pictureUrl = "";
        private String vehicleColor;
        private String seatsNumber = "";
        private String vehicleModelStr = "";
        /**
         * Primitive int, so an unset value reads as 0, whereas the boxed maxMileage reads as null.
         */
        private int mileageWarning;
        private Integer maxMileage;
        /**
         * Kept as a String, so any arithmetic on it needs parsing by the caller.
         */
        private String aerCost;//单公里收费
        /**
         * aerSupport and aerUseFlag are nullable Integers and need a null check before unboxing to
         * int.
         */
        private Integer aerSupport;//续航的惯性
        private Integer aerUseFlag;//用续航的标志
        private String usePicUrl;//车型显示图片

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getVehicleColor() {
            return vehicleColor;
        }

        public void setVehicleColor(String vehicleColor) {
            this.vehicleColor = vehicleColor;
        }

        public String getSeatsNumber() {
            return seatsNumber;
        }

        public void setSeatsNumber(String seatsNumber) {
            this.seatsNumber = seatsNumber;
        }

        public String getVehicleModelStr() {
            return vehicleModelStr;
        }

        public void setVehicleModelStr(String vehicleModelStr) {
            this.vehicleModelStr = vehicleModelStr;
        }

        public int getMileageWarning() {
            return mileageWarning;
        }

        public void setMileageWarning(int mileageWarning) {
            this.mileageWarning = mileageWarning;
        }

        public Integer getMaxMileage() {
            return maxMileage;
        }

        public void setMaxMileage(Integer maxMileage) {
            this.maxMileage = maxMileage;
        }

        public String getAerCost() {
            return aerCost;
        }

        public void setAerCost(String aerCost) {
            this.aerCost = aerCost;
        }

        public Integer getAerSupport() {
            return aerSupport;
        }

        public void setAerSupport(Integer aerSupport) {
            this.aerSupport = aerSupport;
        }

        public Integer getAerUseFlag() {
            return aerUseFlag;
        }

        public void setAerUseFlag(Integer aerUseFlag) {
            this.aerUseFlag = aerUseFlag;
        }

        public String getUsePicUrl() {
            return usePicUrl;
        }

        public void setUsePicUrl(String usePicUrl) {
            this.usePicUrl = usePicUrl;
        }
    }
    /**
     * Stores power and coordinates as strings with no parsing or validation; the fields are
     * declared after their accessors.
     */
    public static class VehicleRealtime {

        public String getPower() {
            return power;
        }

        public void setPower(String power) {
            this.power = power;
        }

        /**
         * Latitude and longitude are separate strings, so callers must parse both, and handle
         * null, before treating them as a position.
         */
        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        private String power;
        private String latitude;
        private String longitude;
    }
}
