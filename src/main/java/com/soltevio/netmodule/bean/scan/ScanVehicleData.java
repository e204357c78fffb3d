/*
 * Response model for a vehicle looked up by scanned code. It binds ResponseDataBean to
 * PayloadBean, which carries the vehicle's identity, air-conditioning and fragrance pricing,
 * rental-shop flags and four kinds of nested data: the vehicle model, its realtime state, billing
 * info with peak and valley price windows, and a list of app display styles. There is no logic,
 * only fields with plain getters and setters, so a value comes out exactly as it was set and no
 * call order is needed. Nested objects and lists stay null until their setters run, so each reader
 * has to check for null.
 */
package com.soltevio.netmodule.bean.scan;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.tools.FieldMeta;

import java.util.List;

/**
 * 二维码查询车辆 响应实体
 * @description: 二维码查询车辆 响应实体
 */

public class ScanVehicleData extends ResponseDataBean<ScanVehicleData.PayloadBean> {


    /**
     * Payload of the vehicle response. Primitive int fields read as 0 when never set, so an absent
     * value looks the same as a real 0. Boxed Integer fields read as null in that case. Every
     * nested bean and list starts as null.
     */
    public static class PayloadBean {

        /**
         * Kept as an int here, while VehicleModeBean has a field of the same name kept as a
         * String, so code that compares or combines the two has to convert one of them.
         */
        private int aerUnitPrice;//空调1小时收费金额
        private int aerHour;//最大空调时限（小时）
        /**
         * Nothing here derives this cap from aerUnitPrice and aerHour or checks it against them;
         * the three values are stored independently.
         */
        private int aerCostMaxInTime;//空调时长最大消费金额
        /**
         * Because this is a primitive, a bean whose flag was never set reads 0, which by the
         * comment means no fragrance device.
         */
        private int fragranceFlag;//是否有车载香薰 1：有，0：没有
        /**
         * Held as a String, so the unbound marker is the text "0" rather than a number, and null
         * is also possible when the field was never set.
         */
        private String fragranceDevId;//车载香薰设备ID,0:没有绑定
        /**
         * Stored by reference: the setter keeps the caller's list and the getter returns that same
         * instance, so a change made through either one shows in the bean.
         */
        private List<AppStyle> appStyles;//后台配置的APP展示信息，正在租赁、查看车辆、预定车辆车辆展示（状态、价格、租金）
        /**
         * Kept separate from fragranceFlag and also defaults to 0 when unset; nothing keeps the
         * two flags consistent with each other.
         */
        private int fragranceCostFlag;//是否有车载香薰开关 1：有，0：没有
        /**
         * These record fields are plain Strings; no date is parsed or checked here, so their
         * format is whatever was stored.
         */
        private String createBy;
        private String createDate;
        private String delFlag;
        private String remarks;
        private String updateBy;
        private String updateDate;
        /**
         * Identity fields are independent Strings; nothing here checks that they are present or
         * unique.
         */
        private String vehicleId;
        private String vin;
        private String evdevId;
        private String devId;
        private String faultType;
        private String vno;
        private String engineNo;
        private String factoryTime;
        /**
         * The same id also appears as VehicleModeBean.vehicleModeId; the two copies are never
         * synchronised, so they can differ.
         */
        private String vehicleModeId;
        /**
         * Null until set; read it only after a null check.
         */
        private VehicleModeBean vehicleMode;
        /**
         * Null until set, like the other nested beans.
         */
        private VehicleRealtimeBean vehicleRealtime;
        /**
         * Null until set; it holds the pricing breakdown and the peak and valley windows.
         */
        private BillingInfoBean billingInfo;

        private String rentalShopName;
        /**
         * Kept as a String rather than a boolean, so callers compare text, and null means no value
         * was supplied.
         */
        private String rentalShopStatus ;// 租车点是否可用
        /**
         * Also a String, not a boolean; nothing here evaluates it.
         */
        private String isCheaper;// 是否更便宜
        /**
         * Boxed, so it is null when absent, unlike the int flags above; unboxing a null into an
         * int throws NullPointerException.
         */
        private Integer returnFlag;// 可还车标志， 1：可还车， 0：不可还车


        public int getAerUnitPrice() {
            return aerUnitPrice;
        }

        public void setAerUnitPrice(int aerUnitPrice) {
            this.aerUnitPrice = aerUnitPrice;
        }

        public int getAerHour() {
            return aerHour;
        }

        public void setAerHour(int aerHour) {
            this.aerHour = aerHour;
        }

        public int getAerCostMaxInTime() {
            return aerCostMaxInTime;
        }

        public void setAerCostMaxInTime(int aerCostMaxInTime) {
            this.aerCostMaxInTime = aerCostMaxInTime;
        }

        public int getFragranceFlag() {
            return fragranceFlag;
        }

        public void setFragranceFlag(int fragranceFlag) {
            this.fragranceFlag = fragranceFlag;
        }

        public String getFragranceDevId() {
            return fragranceDevId;
        }

        public void setFragranceDevId(String fragranceDevId) {
            this.fragranceDevId = fragranceDevId;
        }

        /**
         * Returns the stored list itself, not a copy, and returns null if setAppStyles was never
         * called.
         */
        public List<AppStyle> getAppStyles() {
            return appStyles;
        }

        public void setAppStyles(List<AppStyle> appStyles) {
            this.appStyles = appStyles;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        /**
         * The matching setter sits below the fragranceCostFlag accessors; together they still form
         * a plain pair for createDate.
         */
        public String getCreateDate() {
            return createDate;
        }



        public int getFragranceCostFlag() {
            return fragranceCostFlag;
        }

        public void setFragranceCostFlag(int fragranceCostFlag) {
            this.fragranceCostFlag = fragranceCostFlag;
        }

        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(String updateDate) {
            this.updateDate = updateDate;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        public String getEvdevId() {
            return evdevId;
        }

        public void setEvdevId(String evdevId) {
            this.evdevId = evdevId;
        }

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public String getFaultType() {
            return faultType;
        }

        public void setFaultType(String faultType) {
            this.faultType = faultType;
        }

        public String getVno() {
            return vno;
        }

        public void setVno(String vno) {
            this.vno = vno;
        }

        public String getEngineNo() {
            return engineNo;
        }

        public void setEngineNo(String engineNo) {
            this.engineNo = engineNo;
        }

        public String getFactoryTime() {
            return factoryTime;
        }

        public void setFactoryTime(String factoryTime) {
            this.factoryTime = factoryTime;
        }

        public String getVehicleModeId() {
            return vehicleModeId;
        }

        public void setVehicleModeId(String vehicleModeId) {
            this.vehicleModeId = vehicleModeId;
        }

        public VehicleModeBean getVehicleMode() {
            return vehicleMode;
        }

        public void setVehicleMode(VehicleModeBean vehicleMode) {
            this.vehicleMode = vehicleMode;
        }

        public VehicleRealtimeBean getVehicleRealtime() {
            return vehicleRealtime;
        }

        public void setVehicleRealtime(VehicleRealtimeBean vehicleRealtime) {
            this.vehicleRealtime = vehicleRealtime;
        }

        public BillingInfoBean getBillingInfo() {
            return billingInfo;
        }

        public void setBillingInfo(BillingInfoBean billingInfo) {
            this.billingInfo = billingInfo;
        }

        public String getRentalShopName() {
            return rentalShopName;
        }

        public void setRentalShopName(String rentalShopName) {
            this.rentalShopName = rentalShopName;
        }

        public String getRentalShopStatus() {
            return rentalShopStatus;
        }

        public void setRentalShopStatus(String rentalShopStatus) {
            this.rentalShopStatus = rentalShopStatus;
        }

        public String getIsCheaper() {
            return isCheaper;
        }

        public void setIsCheaper(String isCheaper) {
            this.isCheaper = isCheaper;
        }

        /**
         * May return null; auto-unboxing the result into an int throws NullPointerException when
         * the flag was absent.
         */
        public Integer getReturnFlag() {
            return returnFlag;
        }

        public void setReturnFlag(Integer returnFlag) {
            this.returnFlag = returnFlag;
        }

        /**
         * Billing breakdown. Amounts, mileages and durations are Strings and are never parsed
         * here, so any arithmetic needs conversion first. billingType, startTime and endTime are
         * boxed Integers that are null when absent.
         */
        public static class BillingInfoBean {

            private String addMileage;
            private String addMileageMoney;
            private String addTime;
            private String addTimeMoney;
            /**
             * No meanings for the type codes are defined in this class; the value is only stored.
             */
            private Integer billingType;
            private String costMileage;
            private String costMileageMoney;
            private String costTime;
            private String costTimeMoney;
            /**
             * An Integer here, while PeakValleyPriceTemplatesBean has a String field with the same
             * name, so the two cannot be compared directly.
             */
            private Integer endTime;
            private String initMileage;
            private String initMileageMoney;
            private String initTime;
            private String initTimeMoney;
            /**
             * Nothing here checks this amount against the sum of the init, add or cost amounts; it
             * is stored as given.
             */
            private String originalAmount;
            private Integer startTime;
            /**
             * Null until set; the list is kept by reference, with no sorting or overlap check on
             * its windows.
             */
            private List<PeakValleyPriceTemplatesBean> peakValleyPriceTemplates;

            public String getAddMileage() {
                return addMileage;
            }

            public void setAddMileage(String addMileage) {
                this.addMileage = addMileage;
            }

            public String getAddMileageMoney() {
                return addMileageMoney;
            }

            public void setAddMileageMoney(String addMileageMoney) {
                this.addMileageMoney = addMileageMoney;
            }

            public String getAddTime() {
                return addTime;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public String getAddTimeMoney() {
                return addTimeMoney;
            }

            public void setAddTimeMoney(String addTimeMoney) {
                this.addTimeMoney = addTimeMoney;
            }

            public Integer getBillingType() {
                return billingType;
            }

            public void setBillingType(Integer billingType) {
                this.billingType = billingType;
            }

            public String getCostMileage() {
                return costMileage;
            }

            public void setCostMileage(String costMileage) {
                this.costMileage = costMileage;
            }

            public String getCostMileageMoney() {
                return costMileageMoney;
            }

            public void setCostMileageMoney(String costMileageMoney) {
                this.costMileageMoney = costMileageMoney;
            }

            public String getCostTime() {
                return costTime;
            }

            public void setCostTime(String costTime) {
                this.costTime = costTime;
            }

            public String getCostTimeMoney() {
                return costTimeMoney;
            }

            public void setCostTimeMoney(String costTimeMoney) {
                this.costTimeMoney = costTimeMoney;
            }

            public Integer getEndTime() {
                return endTime;
            }

            public void setEndTime(Integer endTime) {
                this.endTime = endTime;
            }

            public String getInitMileage() {
                return initMileage;
            }

            public void setInitMileage(String initMileage) {
                this.initMileage = initMileage;
            }

            public String getInitMileageMoney() {
                return initMileageMoney;
            }

            public void setInitMileageMoney(String initMileageMoney) {
                this.initMileageMoney = initMileageMoney;
            }

            public String getInitTime() {
                return initTime;
            }

            public void setInitTime(String initTime) {
                this.initTime = initTime;
            }

            public String getInitTimeMoney() {
                return initTimeMoney;
            }

            public void setInitTimeMoney(String initTimeMoney) {
                this.initTimeMoney = initTimeMoney;
            }

            public String getOriginalAmount() {
                return originalAmount;
            }

            public void setOriginalAmount(String originalAmount) {
                this.originalAmount = originalAmount;
            }

            public Integer getStartTime() {
                return startTime;
            }

            public void setStartTime(Integer startTime) {
                this.startTime = startTime;
            }

            /**
             * Returns the same list instance that was set, or null.
             */
            public List<PeakValleyPriceTemplatesBean> getPeakValleyPriceTemplates() {
                return peakValleyPriceTemplates;
            }

            public void setPeakValleyPriceTemplates(List<PeakValleyPriceTemplatesBean> peakValleyPriceTemplates) {
                this.peakValleyPriceTemplates = peakValleyPriceTemplates;
            }

            /**
             * One price window. Its start, end and cumulative time are Strings, unlike the Integer
             * startTime and endTime of the enclosing billing bean.
             */
            public static class PeakValleyPriceTemplatesBean {

                private String cumulativeTime;
                private String endTime;
                private String price;
                /**
                 * Held next to price with no relation enforced; neither value is parsed or
                 * compared here.
                 */
                private String realPrice;
                private String startTime;

                public String getCumulativeTime() {
                    return cumulativeTime;
                }

                public void setCumulativeTime(String cumulativeTime) {
                    this.cumulativeTime = cumulativeTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public String getPrice() {
                    return price;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public String getRealPrice() {
                    return realPrice;
                }

                public void setRealPrice(String realPrice) {
                    this.realPrice = realPrice;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }
            }
        }

        /**
         * Live state of the vehicle. Each field is either a String or a boxed Integer, so any of
         * them can be null when not supplied.
         */
        public static class VehicleRealtimeBean {

            private String id;
            private String rentalId;
            /**
             * Boxed status code; this class defines no meanings for its values.
             */
            private Integer vehicleStatus;
            private String vehicleMileage;
            /**
             * Stored as a String, so a caller must parse it before using it as a number.
             */
            private String power;
            /**
             * Null when absent; unboxing it without a check throws NullPointerException.
             */
            private Integer maintainFlag;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRentalId() {
                return rentalId;
            }

            public void setRentalId(String rentalId) {
                this.rentalId = rentalId;
            }

            public Integer getVehicleStatus() {
                return vehicleStatus;
            }

            public void setVehicleStatus(Integer vehicleStatus) {
                this.vehicleStatus = vehicleStatus;
            }

            public String getVehicleMileage() {
                return vehicleMileage;
            }

            public void setVehicleMileage(String vehicleMileage) {
                this.vehicleMileage = vehicleMileage;
            }

            public String getPower() {
                return power;
            }

            public void setPower(String power) {
                this.power = power;
            }

            public Integer getMaintainFlag() {
                return maintainFlag;
            }

            public void setMaintainFlag(Integer maintainFlag) {
                this.maintainFlag = maintainFlag;
            }
        }


        /**
         * {
         * "appStyles": [
         * {
         * "id":"唯一标识，第一条是车辆使用状态、第二条是车辆、第三条是预定车辆"
         * "valuationRuleId":"计费模板ID",
         * "title":"标题",
         * "content":"内容",
         * "color":"颜色"
         * }
         * ],
         * }
         */
        public static class AppStyle {
            /**
             * Kept as a String. Nothing here enforces the position order that the comment above
             * the class describes, so a list with fewer entries or another order is stored as it
             * came.
             */
            private String id;
            private String valuationRuleId;
            private String title;
            private String content;
            /**
             * Held as plain text; no colour format is checked.
             */
            private String color;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getValuationRuleId() {
                return valuationRuleId;
            }

            public void setValuationRuleId(String valuationRuleId) {
                this.valuationRuleId = valuationRuleId;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

        /**
         * Vehicle model data. Its air-conditioning fields are Strings, whereas PayloadBean holds
         * them as ints. Three of them carry a FieldMeta defaultString of "0". Applying that
         * default is left to whatever code reads the annotation: a bean built with new and no
         * setters still holds null in those fields.
         */
        public static class VehicleModeBean {
            @FieldMeta(defaultString = "0")
            private String aerUnitPrice;//空调1小时收费金额
            @FieldMeta(defaultString = "0")
            private String aerHour;//最大空调时限（小时）
            @FieldMeta(defaultString = "0")
            private String aerCostMaxInTime;//空调时长最大消费金额
            /**
             * Boxed, so it is null when absent and distinct from 0, which by the comment means not
             * supported.
             */
            private Integer aerSupport;//车型支持空调 1：支持 0：不支持
            /**
             * Has no FieldMeta default, unlike the three pricing fields above it.
             */
            private String aerCost;//空调费用
            private String vehicleModeId;
            private String vehicleModelName;
            private String cityId;
            /**
             * Sits beside vehicleModelStr and vehicleModelName; nothing here keeps the numeric and
             * text forms consistent.
             */
            private Integer vehicleModel;
            private Integer seatsNumber;
            /**
             * Boxed and possibly null; nothing here compares it with mileageWarning.
             */
            private Integer maxMileage;
            private String pictureUrl;
            /**
             * Amount held as a String and never parsed here.
             */
            private String deposit;
            private String discountId;
            private String billingTemplateId;
            /**
             * Boxed code with no meanings defined in this class.
             */
            private Integer vehicleColor;
            private String vehicleModelStr;
            /**
             * Null when absent; unboxing it without a check throws NullPointerException.
             */
            private Integer mileageWarning;

            /**
             * Returns null unless a setter or some code acting on the FieldMeta default has
             * supplied a value.
             */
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

            public String getVehicleModeId() {
                return vehicleModeId;
            }

            public void setVehicleModeId(String vehicleModeId) {
                this.vehicleModeId = vehicleModeId;
            }

            public String getVehicleModelName() {
                return vehicleModelName;
            }

            public void setVehicleModelName(String vehicleModelName) {
                this.vehicleModelName = vehicleModelName;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public Integer getVehicleModel() {
                return vehicleModel;
            }

            public void setVehicleModel(Integer vehicleModel) {
                this.vehicleModel = vehicleModel;
            }

            public Integer getSeatsNumber() {
                return seatsNumber;
            }

            public void setSeatsNumber(Integer seatsNumber) {
                this.seatsNumber = seatsNumber;
            }

            public Integer getMaxMileage() {
                return maxMileage;
            }

            public void setMaxMileage(Integer maxMileage) {
                this.maxMileage = maxMileage;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getDeposit() {
                return deposit;
            }

            public void setDeposit(String deposit) {
                this.deposit = deposit;
            }

            public String getDiscountId() {
                return discountId;
            }

            public void setDiscountId(String discountId) {
                this.discountId = discountId;
            }

            public String getBillingTemplateId() {
                return billingTemplateId;
            }

            public void setBillingTemplateId(String billingTemplateId) {
                this.billingTemplateId = billingTemplateId;
            }

            public Integer getVehicleColor() {
                return vehicleColor;
            }

            public void setVehicleColor(Integer vehicleColor) {
                this.vehicleColor = vehicleColor;
            }

            public String getVehicleModelStr() {
                return vehicleModelStr;
            }

            public void setVehicleModelStr(String vehicleModelStr) {
                this.vehicleModelStr = vehicleModelStr;
            }

            public Integer getMileageWarning() {
                return mileageWarning;
            }

            public void setMileageWarning(Integer mileageWarning) {
                this.mileageWarning = mileageWarning;
            }
        }
    }
}
