/*
 * Models a vehicle-list response whose payload, through the generic argument of ResponseDataBean,
 * is a list of BranchVehicleDetail entries. Each entry carries the vehicle's identity, position,
 * battery level, model, add-on options, billing choices and an estimated cost, all as plain
 * mutable fields with setters that accept any value unchecked. The nested value types each define
 * their own equals and hashCode, and BranchVehicleDetail compares them in turn, so two entries are
 * equal only when every nested value matches too. Three nested types are static and six are inner
 * classes, which can only be created through an enclosing BranchVehicleListData instance.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * 有车，租车的车辆列表
 */
public class BranchVehicleListData extends ResponseDataBean<List<BranchVehicleListData.BranchVehicleDetail>> implements Serializable {

    
    /**
     * 预估价格信息
     */
    public static class EstimatedCostVO implements Serializable {
        /**
         * 预估时长[H]
         */
        private String time;
        /**
         * 预估时长费用[元]
         */
        private String timeCost;
        /**
         * 预估公里数[挂牌]
         */
        private String mileage;
        /**
         * 预估公里费用[线下门店]
         */
        private String mileageCost;
        /**
         * 最低消费[线下门店]
         */
        private double minimumCharge;
        /**
         * 租金[线下门店]
         */
        private String rentalCost;
        /**
         * 优惠券[线下门店]
         */
        private String couponAmount;
        /**
         * 版币[线下门店]
         */
        private String hkCoinAmount;
        /**
         * 优惠后价格
         */
        private String discountedAmount;

        /**
         * 氛围灯
         */
        private String aerCost;
        /**
         * 实付
         */
        private String finalCost;

        /**
         * Every amount in this class except minimumCharge is held as text, so any sum or
         * comparison of prices needs the caller to parse the strings first; nothing here parses,
         * trims or checks them, and each setter accepts null.
         */
        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMileage() {
            return mileage;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }

        public String getTimeCost() {
            return timeCost;
        }

        public void setTimeCost(String timeCost) {
            this.timeCost = timeCost;
        }

        public String getMileageCost() {
            return mileageCost;
        }

        public void setMileageCost(String mileageCost) {
            this.mileageCost = mileageCost;
        }

        /**
         * minimumCharge is a primitive double, so an instance that never had it set reads 0.0
         * rather than null, and a missing value can't be told apart from a real zero.
         */
        public double getMinimumCharge() {
            return minimumCharge;
        }

        public void setMinimumCharge(double minimumCharge) {
            this.minimumCharge = minimumCharge;
        }

        public String getRentalCost() {
            return rentalCost;
        }

        public void setRentalCost(String rentalCost) {
            this.rentalCost = rentalCost;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getHkCoinAmount() {
            return hkCoinAmount;
        }

        public void setHkCoinAmount(String hkCoinAmount) {
            this.hkCoinAmount = hkCoinAmount;
        }

        public String getDiscountedAmount() {
            return discountedAmount;
        }

        public void setDiscountedAmount(String discountedAmount) {
            this.discountedAmount = discountedAmount;
        }

        public String getAerCost() {
            return aerCost;
        }

        public void setAerCost(String aerCost) {
            this.aerCost = aerCost;
        }

        public String getFinalCost() {
            return finalCost;
        }

        public void setFinalCost(String finalCost) {
            this.finalCost = finalCost;
        }

        /**
         * getClass rather than instanceof means a subclass instance is never equal to a plain
         * EstimatedCostVO. The string amounts compare as text, so "10" and "10.00" count as
         * different even though they name the same sum. minimumCharge goes through Double.compare,
         * which treats 0.0 and -0.0 as different and NaN as equal to NaN.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            EstimatedCostVO that = (EstimatedCostVO) o;
            return Double.compare(minimumCharge, that.minimumCharge) == 0
                    && Objects.equals(time, that.time)
                    && Objects.equals(timeCost, that.timeCost)
                    && Objects.equals(mileage, that.mileage)
                    && Objects.equals(mileageCost, that.mileageCost)
                    && Objects.equals(rentalCost, that.rentalCost)
                    && Objects.equals(couponAmount, that.couponAmount)
                    && Objects.equals(hkCoinAmount, that.hkCoinAmount)
                    && Objects.equals(discountedAmount, that.discountedAmount)
                    && Objects.equals(aerCost, that.aerCost)
                    && Objects.equals(finalCost, that.finalCost);
        }

        /**
         * Objects.hash boxes minimumCharge into a Double, whose hash is built from its bits; this
         * matches the Double.compare test in equals, so 0.0 and -0.0 hash apart just as they
         * compare unequal. Null strings add 0 to the hash, and changing the argument order changes
         * every hash value without affecting correctness.
         */
        @Override
        public int hashCode() {
            return Objects.hash(time, timeCost, mileage, mileageCost, minimumCharge, rentalCost,
                    couponAmount, hkCoinAmount, discountedAmount, aerCost, finalCost);
        }

    }

    /**
     * One element of the response list. It inherits itemType from BaseSlideListItemData. Its
     * equals and hashCode are written out field by field rather than generated by Objects, and
     * they use the canEqual method below to keep equality symmetric across subclasses.
     */
    public static class BranchVehicleDetail extends BaseSlideListItemData implements Serializable {
        // 只租场景需要的字段 ****************************************************
        private String vehicleId;
        /**
         * The type is an inner class of the list, so a VehicleModelData must be created through a
         * BranchVehicleListData instance before it can be set here.
         */
        private VehicleModelData vehicleModelData;
        /**
         * Held as a float and compared with Float.compare in equals, so no rounding tolerance
         * applies: 120.0f and 120.00001f make two entries unequal.
         */
        private float vehicleMileage;
        /**
         * latitude and longitude are compared bit for bit in equals, so a position that differs
         * only in its last decimal place makes the whole entry unequal.
         */
        private double latitude;
        private double longitude;
        private int direction;
        private String vin;//车架号
        private String vno;//车牌
        private FragranceData fragranceData;
        private CouponComboConfAppResult couponComboConfAppResult;
        private AerData aerData;

        // 点租场景需要的字段 *****************************************************
        private List<ValuationData> valuationData;//点租计费规则

        // 扫码前端自用的字段
        private boolean isAgreeAgreement = true;

        /**
         * Filled only in the scan flow per its comment; null otherwise, and equals treats null as
         * equal only to null.
         */
        private RentalShopScanResult rentalShopScanResult;//扫码返回给前端的字段

        /**
         * A primitive int that reads 0 until set, so an entry with no battery reading looks the
         * same as one at zero.
         */
        private int soc;//扫码结束返回的车辆电量

        // 消杀描述
        private String disinfectDesc;

        // 消杀描述
        private String disinfectDescV2;

        // 消杀flag
        private int disinfectFlag;

        // 用车方式(0:只租;1:点租)
        private int useType;

        // 计费套餐id
        private int valuationPackageId;

        /**
         * 只租计费规则
         */
        private List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean> valuationRulesData;

        /**
         * 预估价格信息
         */
        private EstimatedCostVO estimatedCost;

        /**
         * equals calls other.canEqual(this), so a subclass that adds fields can override this to
         * reject plain BranchVehicleDetail objects. Both a.equals(b) and b.equals(a) then return
         * false, instead of one returning true. A subclass that overrides equals should override
         * this as well.
         */
        protected boolean canEqual(Object other) {
            return other instanceof BranchVehicleDetail;
        }

        @Override
        public boolean equals(Object o) {
            // The identity shortcut skips the field walk when an entry is compared with itself,
            // which is common inside collections.
            if (o == this) return true;
            // instanceof also rejects null, so equals(null) returns false here without a separate
            // check.
            if (!(o instanceof BranchVehicleDetail)) return false;
            BranchVehicleDetail other = (BranchVehicleDetail)o;
            if (!other.canEqual(this)) return false;
            // The superclass field is compared first. BaseSlideListItemData has no equals of its
            // own, so its itemType is compared here rather than by identity.
            if (this.getItemType() != other.getItemType()) return false;
            // Float.compare is used instead of == so the result agrees with floatToIntBits in
            // hashCode. For example 0.0f and -0.0f are == yet Float.compare returns nonzero, so
            // they count as unequal here and also hash differently.
            if (Float.compare(this.getVehicleMileage(), other.getVehicleMileage()) != 0) return false;
            // The same bit-level rule applies to both coordinates through Double.compare, matching
            // doubleToLongBits in hashCode.
            if (Double.compare(this.getLatitude(), other.getLatitude()) != 0) return false;
            if (Double.compare(this.getLongitude(), other.getLongitude()) != 0) return false;
            if (this.getDirection() != other.getDirection()) return false;
            // isAgreeAgreement starts as true, so two freshly built entries match on this flag
            // until one of them is cleared.
            if (this.isAgreeAgreement() != other.isAgreeAgreement()) return false;
            if (this.getSoc() != other.getSoc()) return false;
            if (this.getDisinfectFlag() != other.getDisinfectFlag()) return false;
            if (this.getUseType() != other.getUseType()) return false;
            if (this.getValuationPackageId() != other.getValuationPackageId()) return false;
            // Each reference field uses the same pattern: null equals only null, and otherwise the
            // field's own equals decides. The values are read through getters, so a subclass that
            // overrides a getter changes what is compared.
            Object this$vehicleId = this.getVehicleId();
            Object other$vehicleId = other.getVehicleId();
            if (this$vehicleId == null ? other$vehicleId != null : !this$vehicleId.equals(other$vehicleId)) return false;
            Object this$vehicleModelData = this.getVehicleModelData();
            Object other$vehicleModelData = other.getVehicleModelData();
            // This cascades into VehicleModelData.equals, so the model is compared field by field,
            // including its two float mileages.
            if (this$vehicleModelData == null ? other$vehicleModelData != null : !this$vehicleModelData.equals(other$vehicleModelData)) return false;
            Object this$vin = this.getVin();
            Object other$vin = other.getVin();
            if (this$vin == null ? other$vin != null : !this$vin.equals(other$vin)) return false;
            Object this$vno = this.getVno();
            Object other$vno = other.getVno();
            if (this$vno == null ? other$vno != null : !this$vno.equals(other$vno)) return false;
            Object this$fragranceData = this.getFragranceData();
            Object other$fragranceData = other.getFragranceData();
            // FragranceData, CouponComboConfAppResult and AerData each compare all of their own
            // fields, so a change in any add-on flag or coupon title makes the entries unequal.
            if (this$fragranceData == null ? other$fragranceData != null : !this$fragranceData.equals(other$fragranceData)) return false;
            Object this$couponComboConfAppResult = this.getCouponComboConfAppResult();
            Object other$couponComboConfAppResult = other.getCouponComboConfAppResult();
            if (this$couponComboConfAppResult == null ? other$couponComboConfAppResult != null : !this$couponComboConfAppResult.equals(other$couponComboConfAppResult)) return false;
            Object this$aerData = this.getAerData();
            Object other$aerData = other.getAerData();
            if (this$aerData == null ? other$aerData != null : !this$aerData.equals(other$aerData)) return false;
            Object this$valuationData = this.getValuationData();
            Object other$valuationData = other.getValuationData();
            // List.equals compares the options in order using ValuationData.equals, which includes
            // the isExpanded and isChecked flags. Expanding or ticking one option in one copy is
            // therefore enough to make two otherwise identical entries unequal, and reordering the
            // options does the same.
            if (this$valuationData == null ? other$valuationData != null : !this$valuationData.equals(other$valuationData)) return false;
            Object this$rentalShopScanResult = this.getRentalShopScanResult();
            Object other$rentalShopScanResult = other.getRentalShopScanResult();
            // Compares the scan result's id, returnFlag and name through
            // RentalShopScanResult.equals.
            if (this$rentalShopScanResult == null ? other$rentalShopScanResult != null : !this$rentalShopScanResult.equals(other$rentalShopScanResult)) return false;
            Object this$disinfectDesc = this.getDisinfectDesc();
            Object other$disinfectDesc = other.getDisinfectDesc();
            if (this$disinfectDesc == null ? other$disinfectDesc != null : !this$disinfectDesc.equals(other$disinfectDesc)) return false;
            Object this$disinfectDescV2 = this.getDisinfectDescV2();
            Object other$disinfectDescV2 = other.getDisinfectDescV2();
            // Both description fields are compared separately, so entries that differ only in
            // disinfectDescV2 are unequal.
            if (this$disinfectDescV2 == null ? other$disinfectDescV2 != null : !this$disinfectDescV2.equals(other$disinfectDescV2)) return false;
            Object this$estimatedCost = this.getEstimatedCost();
            Object other$estimatedCost = other.getEstimatedCost();
            // Goes through EstimatedCostVO.equals, so the cost amounts must match as text and not
            // merely as numbers.
            if (this$estimatedCost == null ? other$estimatedCost != null : !this$estimatedCost.equals(other$estimatedCost)) return false;
            Object this$valuationRulesData = this.getValuationRulesData();
            Object other$valuationRulesData = other.getValuationRulesData();
            // Whether two rule lists match depends on how the list's element type defines equals,
            // and the lists must also hold their rules in the same order.
            if (this$valuationRulesData == null ? other$valuationRulesData != null : !this$valuationRulesData.equals(other$valuationRulesData)) return false;
            // Reached only when itemType and all 22 declared fields have matched.
            return true;
        }

        /**
         * The hash covers the superclass field and then the same fields, in the same order, as
         * equals. Objects that are equal therefore always get the same hash.
         */
        @Override
        public int hashCode() {
            // 59 is an odd prime multiplier. Each step multiplies the running value and adds the
            // next field's contribution, and int overflow simply wraps, which is harmless for a
            // hash.
            final int PRIME = 59;
            // Starting from the superclass field keeps the itemType that equals checks reflected
            // in the hash.
            int result = this.getItemType();
            // floatToIntBits turns the float into its raw bits. Traced from an itemType of 0 with
            // a mileage of 0.0f, the result is 0 * 59 + 0 = 0; with 1.0f instead it becomes
            // 0x3F800000.
            result = result * PRIME + Float.floatToIntBits(this.getVehicleMileage());
            final long $latitude = Double.doubleToLongBits(this.getLatitude());
            // Because >>> binds tighter than ^, this evaluates as (bits >>> 32) ^ bits, and the
            // cast keeps the low 32 bits. The high and low halves of the double are thus folded
            // into one int, the same folding Double.hashCode uses.
            result = result * PRIME + (int)($latitude >>> 32 ^ $latitude);
            final long $longitude = Double.doubleToLongBits(this.getLongitude());
            result = result * PRIME + (int)($longitude >>> 32 ^ $longitude);
            result = result * PRIME + this.getDirection();
            // A boolean is mapped to two distinct constants, 79 for true and 97 for false, so the
            // flag always shifts the hash and the two states push different values.
            result = result * PRIME + (this.isAgreeAgreement() ? 79 : 97);
            result = result * PRIME + this.getSoc();
            result = result * PRIME + this.getDisinfectFlag();
            result = result * PRIME + this.getUseType();
            result = result * PRIME + this.getValuationPackageId();
            Object $vehicleId = this.getVehicleId();
            // A null reference adds 43 rather than 0, so a null field and a field whose hash
            // happens to be 0 still push different amounts into the result.
            result = result * PRIME + ($vehicleId == null ? 43 : $vehicleId.hashCode());
            Object $vehicleModelData = this.getVehicleModelData();
            result = result * PRIME + ($vehicleModelData == null ? 43 : $vehicleModelData.hashCode());
            Object $vin = this.getVin();
            result = result * PRIME + ($vin == null ? 43 : $vin.hashCode());
            Object $vno = this.getVno();
            result = result * PRIME + ($vno == null ? 43 : $vno.hashCode());
            Object $fragranceData = this.getFragranceData();
            result = result * PRIME + ($fragranceData == null ? 43 : $fragranceData.hashCode());
            Object $couponComboConfAppResult = this.getCouponComboConfAppResult();
            result = result * PRIME + ($couponComboConfAppResult == null ? 43 : $couponComboConfAppResult.hashCode());
            Object $aerData = this.getAerData();
            result = result * PRIME + ($aerData == null ? 43 : $aerData.hashCode());
            Object $valuationData = this.getValuationData();
            // A list's hash is built from its elements in order. Since ValuationData.hashCode
            // covers isExpanded and isChecked, toggling either on an entry already stored in a
            // HashSet or used as a HashMap key changes its hash, and the lookup then misses it.
            result = result * PRIME + ($valuationData == null ? 43 : $valuationData.hashCode());
            Object $rentalShopScanResult = this.getRentalShopScanResult();
            result = result * PRIME + ($rentalShopScanResult == null ? 43 : $rentalShopScanResult.hashCode());
            Object $disinfectDesc = this.getDisinfectDesc();
            result = result * PRIME + ($disinfectDesc == null ? 43 : $disinfectDesc.hashCode());
            Object $disinfectDescV2 = this.getDisinfectDescV2();
            result = result * PRIME + ($disinfectDescV2 == null ? 43 : $disinfectDescV2.hashCode());
            Object $estimatedCost = this.getEstimatedCost();
            result = result * PRIME + ($estimatedCost == null ? 43 : $estimatedCost.hashCode());
            Object $valuationRulesData = this.getValuationRulesData();
            result = result * PRIME + ($valuationRulesData == null ? 43 : $valuationRulesData.hashCode());
            // No field is cached, so the hash is recomputed from the current field values on every
            // call, walking all nested objects each time.
            return result;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public VehicleModelData getVehicleModelData() {
            return vehicleModelData;
        }

        public void setVehicleModelData(VehicleModelData vehicleModelData) {
            this.vehicleModelData = vehicleModelData;
        }

        public float getVehicleMileage() {
            return vehicleMileage;
        }

        public void setVehicleMileage(float vehicleMileage) {
            this.vehicleMileage = vehicleMileage;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public int getDirection() {
            return direction;
        }

        public void setDirection(int direction) {
            this.direction = direction;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getVno() {
            return vno;
        }

        public void setVno(String vno) {
            this.vno = vno;
        }

        public FragranceData getFragranceData() {
            return fragranceData;
        }

        public void setFragranceData(FragranceData fragranceData) {
            this.fragranceData = fragranceData;
        }

        public CouponComboConfAppResult getCouponComboConfAppResult() {
            return couponComboConfAppResult;
        }

        public void setCouponComboConfAppResult(CouponComboConfAppResult couponComboConfAppResult) {
            this.couponComboConfAppResult = couponComboConfAppResult;
        }

        public AerData getAerData() {
            return aerData;
        }

        public void setAerData(AerData aerData) {
            this.aerData = aerData;
        }

        public List<ValuationData> getValuationData() {
            return valuationData;
        }

        public void setValuationData(List<ValuationData> valuationData) {
            this.valuationData = valuationData;
        }

        /**
         * Under JavaBeans naming this getter and its setter expose a property called
         * agreeAgreement, while the field itself is named isAgreeAgreement. Tools that bind by
         * accessor and tools that bind by field therefore see different names.
         */
        public boolean isAgreeAgreement() {
            return isAgreeAgreement;
        }

        public void setAgreeAgreement(boolean agreeAgreement) {
            isAgreeAgreement = agreeAgreement;
        }

        public RentalShopScanResult getRentalShopScanResult() {
            return rentalShopScanResult;
        }

        public void setRentalShopScanResult(RentalShopScanResult rentalShopScanResult) {
            this.rentalShopScanResult = rentalShopScanResult;
        }

        public int getSoc() {
            return soc;
        }

        public void setSoc(int soc) {
            this.soc = soc;
        }

        public String getDisinfectDesc() {
            return disinfectDesc;
        }

        public void setDisinfectDesc(String disinfectDesc) {
            this.disinfectDesc = disinfectDesc;
        }

        public String getDisinfectDescV2() {
            return disinfectDescV2;
        }

        public void setDisinfectDescV2(String disinfectDescV2) {
            this.disinfectDescV2 = disinfectDescV2;
        }

        public int getDisinfectFlag() {
            return disinfectFlag;
        }

        public void setDisinfectFlag(int disinfectFlag) {
            this.disinfectFlag = disinfectFlag;
        }

        /**
         * The comment on the field gives 0 and 1 as the meanings, but the setter accepts any int
         * and nothing here checks the value against valuationData or valuationRulesData.
         */
        public int getUseType() {
            return useType;
        }

        public void setUseType(int useType) {
            this.useType = useType;
        }

        public int getValuationPackageId() {
            return valuationPackageId;
        }

        public void setValuationPackageId(int valuationPackageId) {
            this.valuationPackageId = valuationPackageId;
        }

        public EstimatedCostVO getEstimatedCost() {
            return estimatedCost;
        }

        public void setEstimatedCost(EstimatedCostVO estimatedCost) {
            this.estimatedCost = estimatedCost;
        }

        public List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean> getValuationRulesData() {
            return valuationRulesData;
        }

        public void setValuationRulesData(List<BookValuationRuleData.PayloadBean.ValuationRulesVOSBean> valuationRulesData) {
            this.valuationRulesData = valuationRulesData;
        }
    }

    // 点租计费规则
    public class ValuationData implements Serializable{
        /**
         * ValuationData is an inner class, so each instance holds a reference to an enclosing
         * BranchVehicleListData and has to be created as outer.new ValuationData(). Its fields mix
         * server-supplied pricing text with two view-state booleans.
         */
        private String id;
        private String mainTitle;//	套餐名称，优惠券名称
        private String subTitle;//	日均价
        private String currentPricePackage;//	现价
        private String listPricePackage;// 原价，套餐价
        private String invalidPricePackage;//  无效时间计费
        /**
         * isExpanded and isChecked both start as false and take part in equals and hashCode, so
         * changing either one changes the object's identity in hash-based collections.
         */
        private boolean isExpanded;
        private boolean isChecked;
        private String label;// 标签
        private List<Label> labels;//	标签
        /**
         * A primitive double, so an option whose minimum was never set reads 0.0.
         */
        private double minimumCharge;// 最低收费
        /**
         * Only the two values in the comment are described, but the field is a plain int and the
         * setter accepts any value.
         */
        private int disabledFlg;// 是否可用0：不可用；1：可用
        private List<String> useTimeBucketList;
        private int valuationPackageId;//计费套餐id
        /**
         * Like disabledFlg, the flag is a plain int that the setter takes unchecked.
         */
        private int estimatedFlag;//1：价格为预估价；0：价格不是预估价

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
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

        public String getCurrentPricePackage() {
            return currentPricePackage;
        }

        public void setCurrentPricePackage(String currentPricePackage) {
            this.currentPricePackage = currentPricePackage;
        }

        public String getListPricePackage() {
            return listPricePackage;
        }

        public void setListPricePackage(String listPricePackage) {
            this.listPricePackage = listPricePackage;
        }

        public String getInvalidPricePackage() {
            return invalidPricePackage;
        }

        public void setInvalidPricePackage(String invalidPricePackage) {
            this.invalidPricePackage = invalidPricePackage;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public List<Label> getLabels() {
            return labels;
        }

        public void setLabels(List<Label> labels) {
            this.labels = labels;
        }

        /**
         * The accessor pair isChecked/setChecked exposes a JavaBeans property called checked, and
         * isExpanded/setExpanded one called expanded, while the fields themselves keep the is
         * prefix.
         */
        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setExpanded(boolean expanded) {
            isExpanded = expanded;
        }

        public double getMinimumCharge() {
            return minimumCharge;
        }

        public void setMinimumCharge(double minimumCharge) {
            this.minimumCharge = minimumCharge;
        }

        public int getDisabledFlg() {
            return disabledFlg;
        }

        public void setDisabledFlg(int disabledFlg) {
            this.disabledFlg = disabledFlg;
        }

        public List<String> getUseTimeBucketList() {
            return useTimeBucketList;
        }

        public void setUseTimeBucketList(List<String> useTimeBucketList) {
            this.useTimeBucketList = useTimeBucketList;
        }

        public int getValuationPackageId() {
            return valuationPackageId;
        }

        public void setValuationPackageId(int valuationPackageId) {
            this.valuationPackageId = valuationPackageId;
        }

        public int getEstimatedFlag() {
            return estimatedFlag;
        }

        public void setEstimatedFlag(int estimatedFlag) {
            this.estimatedFlag = estimatedFlag;
        }

        /**
         * getClass equality means only exact ValuationData instances compare equal. Because the
         * class is inner, the enclosing list instance plays no part in the comparison.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ValuationData that = (ValuationData) o;
            // The primitive fields are compared first, because they cost less than the string and
            // list comparisons that follow. minimumCharge uses Double.compare, so it must match
            // bit for bit, and labels must hold the same Label values in the same order.
            return isExpanded == that.isExpanded
                    && isChecked == that.isChecked
                    && Double.compare(minimumCharge, that.minimumCharge) == 0
                    && disabledFlg == that.disabledFlg
                    && valuationPackageId == that.valuationPackageId
                    && estimatedFlag == that.estimatedFlag
                    && Objects.equals(id, that.id)
                    && Objects.equals(mainTitle, that.mainTitle)
                    && Objects.equals(subTitle, that.subTitle)
                    && Objects.equals(currentPricePackage, that.currentPricePackage)
                    && Objects.equals(listPricePackage, that.listPricePackage)
                    && Objects.equals(invalidPricePackage, that.invalidPricePackage)
                    && Objects.equals(label, that.label)
                    && Objects.equals(labels, that.labels)
                    && Objects.equals(useTimeBucketList, that.useTimeBucketList);
        }

        @Override
        public int hashCode() {
            // The hash covers exactly the fields that equals compares, so two equal options always
            // hash alike; as in equals, the view-state flags are included.
            return Objects.hash(id, mainTitle, subTitle, currentPricePackage, listPricePackage,
                    invalidPricePackage, isExpanded, isChecked, label, labels, minimumCharge,
                    disabledFlg, useTimeBucketList, valuationPackageId, estimatedFlag);
        }
    }

    /**
     * AerData is an inner class holding whether the feature is offered, as an int, and its price,
     * hours and daily cost as text. Its equals and hashCode cover all four fields.
     */
    public class AerData implements Serializable {
        private int aerSupport;// 周围是否有氛围灯[0:不支持 1:支持]
        private String aerUnitPrice;// 氛围灯单价[元/小时]
        private String aerHour;// 氛围灯时长[小时]
        private String aerCostMaxInTime;// 当天氛围灯的费用

        public int getAerSupport() {
            return aerSupport;
        }

        public void setAerSupport(int aerSupport) {
            this.aerSupport = aerSupport;
        }

        public String getAerUnitPrice() {
            return aerUnitPrice;
        }

        public void setAerUnitPrice(String aerUnitPrice) {
            this.aerUnitPrice = aerUnitPrice;
        }

        public String getAerHour() {
            return aerHour;
        }

        public void setAerHour(String aerHour) {
            this.aerHour = aerHour;
        }

        public String getAerCostMaxInTime() {
            return aerCostMaxInTime;
        }

        public void setAerCostMaxInTime(String aerCostMaxInTime) {
            this.aerCostMaxInTime = aerCostMaxInTime;
        }

        /**
         * The three price fields compare as text, so "5" and "5.0" count as different values.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            AerData that = (AerData) o;
            return aerSupport == that.aerSupport
                    && Objects.equals(aerUnitPrice, that.aerUnitPrice)
                    && Objects.equals(aerHour, that.aerHour)
                    && Objects.equals(aerCostMaxInTime, that.aerCostMaxInTime);
        }

        @Override
        public int hashCode() {
            // Uses the same four fields as equals, so equal objects get equal hashes; a null field
            // adds 0 to the hash.
            return Objects.hash(aerSupport, aerUnitPrice, aerHour, aerCostMaxInTime);
        }
    }

    /**
     * Label is an inner class made of three strings. Any of them may be null, and two labels are
     * equal only when all three match exactly, letter case included.
     */
    public class Label implements Serializable {
        private String label;//	标签描述
        private String labelDescribe;//	标签显示
        private String color;//  颜色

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

        public String getColor() {
            return color;
        }

        public void setColor(String color) {
            this.color = color;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            Label that = (Label) o;
            // Objects.equals makes a null field equal only to a null field in the other label.
            return Objects.equals(label, that.label)
                    && Objects.equals(labelDescribe, that.labelDescribe)
                    && Objects.equals(color, that.color);
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, in the same order.
            return Objects.hash(label, labelDescribe, color);
        }
    }

    /**
     * Unlike most of the other nested value types, this one is static, so it can be created
     * without a list instance as new BranchVehicleListData.CouponComboConfAppResult().
     */
    public static class CouponComboConfAppResult implements Serializable {
        /**
         * A primitive id that reads 0 until set, so an unset id can't be told apart from an id of
         * 0.
         */
        private int id;
        private String title;
        private String subTitle;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getSubTitle() {
            return subTitle;
        }

        public void setSubTitle(String subTitle) {
            this.subTitle = subTitle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            CouponComboConfAppResult that = (CouponComboConfAppResult) o;
            // The id is compared first with ==, and then the two titles with Objects.equals.
            return id == that.id
                    && Objects.equals(title, that.title)
                    && Objects.equals(subTitle, that.subTitle);
        }

        @Override
        public int hashCode() {
            return Objects.hash(id, title, subTitle);
        }
    }

    /**
     * FragranceData is an inner class holding two int flags whose meanings are given in their
     * comments. Nothing restricts either flag to those values.
     */
    public class FragranceData implements Serializable {
        private int fragranceFlag;//香薰[1:有香薰 0:其他]
        private int fragranceCostFlag;//香薰费[0:不收取香薰费 1:收取香薰费]

        public int getFragranceFlag() {
            return fragranceFlag;
        }

        public void setFragranceFlag(int fragranceFlag) {
            this.fragranceFlag = fragranceFlag;
        }

        public int getFragranceCostFlag() {
            return fragranceCostFlag;
        }

        public void setFragranceCostFlag(int fragranceCostFlag) {
            this.fragranceCostFlag = fragranceCostFlag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            FragranceData that = (FragranceData) o;
            // Two instances are equal only when both flags match; for example, flags 1 and 0 do
            // not equal flags 1 and 1.
            return fragranceFlag == that.fragranceFlag
                    && fragranceCostFlag == that.fragranceCostFlag;
        }

        @Override
        public int hashCode() {
            // Objects.hash boxes both ints, so the result depends on their order: the pair (1, 0)
            // hashes differently from (0, 1).
            return Objects.hash(fragranceFlag, fragranceCostFlag);
        }
    }

    /**
     * VehicleModelData is an inner class holding the model's names, id, picture address and colour
     * as text. It keeps the two range figures as floats and the seat count as a string, so the
     * seat count needs parsing before any arithmetic.
     */
    public class VehicleModelData implements Serializable {
        private String vehicleModelName;
        private String vehicleModelId;
        private String vehicleModel;
        private String pictureUrl;
        private String vehicleColor;
        /**
         * Both range values are primitive floats that read 0.0f when unset, and equals compares
         * them bit for bit.
         */
        private float mileageWarning;//续航短预警里程
        private float maxMileage;//最大续航里程km
        private String seatsNumber;//座位数

        public String getVehicleModelName() {
            return vehicleModelName;
        }

        public void setVehicleModelName(String vehicleModelName) {
            this.vehicleModelName = vehicleModelName;
        }

        public String getVehicleModelId() {
            return vehicleModelId;
        }

        public void setVehicleModelId(String vehicleModelId) {
            this.vehicleModelId = vehicleModelId;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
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

        public float getMileageWarning() {
            return mileageWarning;
        }

        public void setMileageWarning(float mileageWarning) {
            this.mileageWarning = mileageWarning;
        }

        public float getMaxMileage() {
            return maxMileage;
        }

        public void setMaxMileage(float maxMileage) {
            this.maxMileage = maxMileage;
        }

        public String getSeatsNumber() {
            return seatsNumber;
        }

        public void setSeatsNumber(String seatsNumber) {
            this.seatsNumber = seatsNumber;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            VehicleModelData that = (VehicleModelData) o;
            // Float.compare keeps the float checks consistent with the boxed Float hashes that
            // Objects.hash uses below, so 0.0f and -0.0f are unequal in both.
            return Float.compare(mileageWarning, that.mileageWarning) == 0
                    && Float.compare(maxMileage, that.maxMileage) == 0
                    && Objects.equals(vehicleModelName, that.vehicleModelName)
                    && Objects.equals(vehicleModelId, that.vehicleModelId)
                    && Objects.equals(vehicleModel, that.vehicleModel)
                    && Objects.equals(pictureUrl, that.pictureUrl)
                    && Objects.equals(vehicleColor, that.vehicleColor)
                    && Objects.equals(seatsNumber, that.seatsNumber);
        }

        @Override
        public int hashCode() {
            // Covers the same eight fields as equals; the two floats are boxed, and their hashes
            // come from their bits.
            return Objects.hash(vehicleModelName, vehicleModelId, vehicleModel, pictureUrl,
                    vehicleColor, mileageWarning, maxMileage, seatsNumber);
        }
    }

    /**
     * RentalShopScanResult is an inner class holding a shop id, a returnFlag and a name. Its
     * returnFlag is a plain int that the setter takes unchecked.
     */
    public class RentalShopScanResult implements Serializable {
        private long id;
        private int returnFlag;//门店是否可还
        private String name;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(int returnFlag) {
            this.returnFlag = returnFlag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            RentalShopScanResult that = (RentalShopScanResult) o;
            // The long id is compared with ==, then returnFlag, and the name is compared last with
            // Objects.equals.
            return id == that.id
                    && returnFlag == that.returnFlag
                    && Objects.equals(name, that.name);
        }

        @Override
        public int hashCode() {
            // The long id is boxed, and Long folds its two halves as (int)(x ^ (x >>> 32)). Ids 1
            // and 4294967296 both reduce to 1 in that step, so their hashes can collide, but
            // equals still tells them apart.
            return Objects.hash(id, returnFlag, name);
        }
    }

}
