/*
 * Models a rental order reply as a tree of plain mutable objects. A top-level result holds a few
 * summary values and one RentalOrderEntity, which in turn holds the vehicle, the start and end
 * shops, billing details, style entries and an action list. Every setter only assigns its argument
 * and every getter only returns its field, except getDeposit, which maps a null deposit to 0;
 * nothing copies, validates or cross-checks values. All nested types are non-static inner classes,
 * so each instance is made through an instance of its enclosing class. Fields never set read as
 * null for references and 0 for primitives.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * Passes its own type as ResponseDataBean's type argument and adds only the fields below and their
 * accessors. Fields are set one by one through setters; no constructor fills them.
 */
public class RentalOrderResult extends ResponseDataBean<RentalOrderResult> {

    /**
     * Kept as a String, so any numeric use needs parsing by the caller, including handling null
     * when setShortMoney was never called.
     */
    private String shortMoney;
    /**
     * Null until setRentalOrder runs. Callers that chain into getRentalOrder().getVehicle() and
     * deeper must null-check each level, because nothing here creates nested objects on its own.
     */
    private RentalOrderEntity rentalOrder;
    /**
     * Separate from RentalOrderEntity's own orderId. The two setters are independent and nothing
     * here keeps the values equal, so code that needs one id must decide which field it reads.
     */
    private String orderId;
    private String prelicensingSupport;
    /**
     * A primitive int, so a result where it was never set reads as 0, the same as an explicit
     * setRefundApplied(0). Code reading this field can't tell those two cases apart.
     */
    private int refundApplied;

    public void setShortMoney(String shortMoney) {
        this.shortMoney = shortMoney;
    }

    /**
     * Stores the reference as given, so later changes made through that same entity are visible
     * through getRentalOrder; passing null clears it.
     */
    public void setRentalOrder(RentalOrderEntity rentalOrder) {
        this.rentalOrder = rentalOrder;
    }

    public String getShortMoney() {
        return shortMoney;
    }

    /**
     * Returns the stored object itself, not a copy, so setters called on the returned entity
     * change this result's data directly.
     */
    public RentalOrderEntity getRentalOrder() {
        return rentalOrder;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getPrelicensingSupport() {
        return prelicensingSupport;
    }

    public void setPrelicensingSupport(String prelicensingSupport) {
        this.prelicensingSupport = prelicensingSupport;
    }

    /**
     * Returns 0 when the value was never set, since the field is a primitive with Java's default
     * of 0.
     */
    public int getRefundApplied() {
        return refundApplied;
    }

    public void setRefundApplied(int refundApplied) {
        this.refundApplied = refundApplied;
    }

    /**
     * Non-static inner class: each instance keeps a hidden reference to a RentalOrderResult, so
     * outside this class it is built as result.new RentalOrderEntity(). It mixes long fields for
     * timestamps, mileages and amounts with String fields such as spendsTime, timeCost,
     * runningMileage and cumulativeTime, so each getter's return type decides whether a value can
     * be used in arithmetic directly or must be parsed.
     */
    public class RentalOrderEntity {

        private String updateBy;
        /**
         * A long here, while both shop types keep createDate and updateDate as Strings, so
         * comparing an order date with a shop date needs a conversion first.
         */
        private long createDate;
        private long updateDate;
        private String source;
        /**
         * Stored as a long with no range check. The setter accepts any value, and an order whose
         * status was never set reads as 0.
         */
        private long orderStatus;
        private long payTime;
        /**
         * Held apart from vehicle.vehicleMode.billingTemplateId; neither setter updates the other,
         * so the two can differ.
         */
        private String billingTemplateId;
        private long rentalCost;
        private String remarks;
        private String createBy;
        /**
         * Independent of vehicle.vehicleId. setVehicle does not fill this field and setVehicleId
         * does not touch the vehicle object.
         */
        private String vehicleId;
        private long bookTime;
        /**
         * Null until setVehicle runs. Its type is the inner VehicleEntity, which is created
         * through a RentalOrderEntity instance.
         */
        private VehicleEntity vehicle;
        private String orderId;
        private long firstUnitBilling;
        /**
         * Resolves to RentalOrderEntity.AppStylesEntity, the three-field style type declared in
         * this class, not the VehicleEntity type of the same name that also carries
         * valuationRuleId.
         */
        private List<AppStylesEntity> appStyles;
        /**
         * One of four long mileage fields, together with startMileage, vehicleStartMileage and
         * vehicleEndMileage. runningMileage is a String, and nothing in this class derives it from
         * these longs, so each field holds only what was set.
         */
        private long endMileage;
        private String delFlag;
        private String couponId;
        private long mileageAddBilling;
        private String terminateDesc;
        private String spendsTime;
        private long mileageUnitBilling;
        private long couponAmount;
        private long billingEndTime;
        /**
         * couponAmount, originalAmount and actualPayment are independent longs. This class never
         * checks any relation between them, such as actualPayment being originalAmount minus
         * couponAmount, so a caller that relies on one must check it itself.
         */
        private long actualPayment;
        private long mileageCost;
        /**
         * Kept apart from startRentalShop.rentalShopId; setting one leaves the other as it was.
         */
        private String startRentalShopId;
        /**
         * Typed StartRentalShopEntity, a separate class from EndRentalShopEntity even though both
         * declare the same fields, so an end-shop object can't be assigned here.
         */
        private StartRentalShopEntity startRentalShop;
        private long addUnitBilling;
        private long startMileage;
        private String timeCost;
        private String isCheaper;
        private String hkcoin;
        private EndRentalShopEntity endRentalShop;
        /**
         * A String here. PeakValleyPriceTemplatesEntity also has a String cumulativeTime of its
         * own, and nothing links the two.
         */
        private String cumulativeTime;
        private String runningMileage;
        /**
         * Stored by reference and null until set; no empty-list default is supplied, so iteration
         * must be guarded against null.
         */
        private List<ActionListEntity> actionList;
        /**
         * The only identifier held as a long in this class; orderId, vehicleId, couponId and the
         * shop and template ids are Strings.
         */
        private long userId;
        private String endRentalShopId;
        /**
         * Resolves to RentalOrderEntity.BillingInfoEntity, the larger billing type with cost
         * fields and peak-valley templates, not VehicleEntity's all-String type of the same name.
         */
        private BillingInfoEntity billingInfo;
        private long vehicleStartMileage;
        /**
         * A long here, whereas billingInfo.originalAmount is a String. The two are stored
         * separately and nothing keeps them equal.
         */
        private long originalAmount;
        /**
         * billingStartTime and billingEndTime are longs on the order, and billingInfo carries its
         * own long startTime and endTime; none is copied from another.
         */
        private long billingStartTime;
        private String bluetoothKey;
        private String firstOrder;
        private long vehicleEndMileage;

        /**
         * Returns 0 when no update date was set, since the field is a primitive long.
         */
        public long getUpdateDate() {
            return updateDate;
        }

        public void setUpdateDate(long updateDate) {
            this.updateDate = updateDate;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        /**
         * Returns 0 if no pay time was ever set; a caller can't tell that from a genuine zero
         * value.
         */
        public long getPayTime() {
            return payTime;
        }

        public void setPayTime(long payTime) {
            this.payTime = payTime;
        }

        public long getFirstUnitBilling() {
            return firstUnitBilling;
        }

        public void setFirstUnitBilling(long firstUnitBilling) {
            this.firstUnitBilling = firstUnitBilling;
        }

        public long getOrderStatus() {
            return orderStatus;
        }

        public void setOrderStatus(long orderStatus) {
            this.orderStatus = orderStatus;
        }

        /**
         * Hands out the stored list itself, not a copy, so edits by the caller change this
         * entity's list too. Returns null when setAppStyles was never called.
         */
        public List<AppStylesEntity> getAppStyles() {
            return appStyles;
        }

        /**
         * Keeps the caller's list reference; later changes the caller makes to that list show up
         * through getAppStyles.
         */
        public void setAppStyles(List<AppStylesEntity> appStyles) {
            this.appStyles = appStyles;
        }

        public long getEndMileage() {
            return endMileage;
        }

        public void setEndMileage(long endMileage) {
            this.endMileage = endMileage;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getCouponId() {
            return couponId;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public String getBillingTemplateId() {
            return billingTemplateId;
        }

        public void setBillingTemplateId(String billingTemplateId) {
            this.billingTemplateId = billingTemplateId;
        }

        /**
         * Null until setVehicle runs, so getVehicleMode and getVehicleRealtime should be reached
         * through it only after a null check.
         */
        public VehicleEntity getVehicle() {
            return vehicle;
        }

        public void setVehicle(VehicleEntity vehicle) {
            this.vehicle = vehicle;
        }

        public long getMileageAddBilling() {
            return mileageAddBilling;
        }

        public void setMileageAddBilling(long mileageAddBilling) {
            this.mileageAddBilling = mileageAddBilling;
        }

        public String getTerminateDesc() {
            return terminateDesc;
        }

        public void setTerminateDesc(String terminateDesc) {
            this.terminateDesc = terminateDesc;
        }

        public String getSpendsTime() {
            return spendsTime;
        }

        public void setSpendsTime(String spendsTime) {
            this.spendsTime = spendsTime;
        }

        public long getMileageUnitBilling() {
            return mileageUnitBilling;
        }

        public void setMileageUnitBilling(long mileageUnitBilling) {
            this.mileageUnitBilling = mileageUnitBilling;
        }

        public long getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(long couponAmount) {
            this.couponAmount = couponAmount;
        }

        public long getBillingEndTime() {
            return billingEndTime;
        }

        public void setBillingEndTime(long billingEndTime) {
            this.billingEndTime = billingEndTime;
        }

        public long getActualPayment() {
            return actualPayment;
        }

        public void setActualPayment(long actualPayment) {
            this.actualPayment = actualPayment;
        }

        public long getMileageCost() {
            return mileageCost;
        }

        public void setMileageCost(long mileageCost) {
            this.mileageCost = mileageCost;
        }

        public String getUpdateBy() {
            return updateBy;
        }

        public void setUpdateBy(String updateBy) {
            this.updateBy = updateBy;
        }

        public String getStartRentalShopId() {
            return startRentalShopId;
        }

        public void setStartRentalShopId(String startRentalShopId) {
            this.startRentalShopId = startRentalShopId;
        }

        /**
         * Returns null when no start shop was set; the id in startRentalShopId may still be
         * present.
         */
        public StartRentalShopEntity getStartRentalShop() {
            return startRentalShop;
        }

        public void setStartRentalShop(StartRentalShopEntity startRentalShop) {
            this.startRentalShop = startRentalShop;
        }

        public long getAddUnitBilling() {
            return addUnitBilling;
        }

        public void setAddUnitBilling(long addUnitBilling) {
            this.addUnitBilling = addUnitBilling;
        }

        public long getStartMileage() {
            return startMileage;
        }

        public void setStartMileage(long startMileage) {
            this.startMileage = startMileage;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }

        public String getTimeCost() {
            return timeCost;
        }

        public void setTimeCost(String timeCost) {
            this.timeCost = timeCost;
        }

        public String getIsCheaper() {
            return isCheaper;
        }

        public void setIsCheaper(String isCheaper) {
            this.isCheaper = isCheaper;
        }

        public String getHkcoin() {
            return hkcoin;
        }

        public void setHkcoin(String hkcoin) {
            this.hkcoin = hkcoin;
        }

        public long getCreateDate() {
            return createDate;
        }

        public void setCreateDate(long createDate) {
            this.createDate = createDate;
        }

        public EndRentalShopEntity getEndRentalShop() {
            return endRentalShop;
        }

        public void setEndRentalShop(EndRentalShopEntity endRentalShop) {
            this.endRentalShop = endRentalShop;
        }

        public String getCumulativeTime() {
            return cumulativeTime;
        }

        public void setCumulativeTime(String cumulativeTime) {
            this.cumulativeTime = cumulativeTime;
        }

        public String getRunningMileage() {
            return runningMileage;
        }

        public void setRunningMileage(String runningMileage) {
            this.runningMileage = runningMileage;
        }

        public List<ActionListEntity> getActionList() {
            return actionList;
        }

        public void setActionList(List<ActionListEntity> actionList) {
            this.actionList = actionList;
        }

        public long getBookTime() {
            return bookTime;
        }

        public void setBookTime(long bookTime) {
            this.bookTime = bookTime;
        }

        public long getUserId() {
            return userId;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public String getEndRentalShopId() {
            return endRentalShopId;
        }

        public void setEndRentalShopId(String endRentalShopId) {
            this.endRentalShopId = endRentalShopId;
        }

        public long getRentalCost() {
            return rentalCost;
        }

        public void setRentalCost(long rentalCost) {
            this.rentalCost = rentalCost;
        }

        public String getCreateBy() {
            return createBy;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        /**
         * Returns the order-level billing object or null; its nested template list may also be
         * null on its own.
         */
        public BillingInfoEntity getBillingInfo() {
            return billingInfo;
        }

        public void setBillingInfo(BillingInfoEntity billingInfo) {
            this.billingInfo = billingInfo;
        }

        public long getVehicleStartMileage() {
            return vehicleStartMileage;
        }

        public void setVehicleStartMileage(long vehicleStartMileage) {
            this.vehicleStartMileage = vehicleStartMileage;
        }

        public long getOriginalAmount() {
            return originalAmount;
        }

        public void setOriginalAmount(long originalAmount) {
            this.originalAmount = originalAmount;
        }

        public long getBillingStartTime() {
            return billingStartTime;
        }

        public void setBillingStartTime(long billingStartTime) {
            this.billingStartTime = billingStartTime;
        }

        public String getBluetoothKey() {
            return bluetoothKey;
        }

        public void setBluetoothKey(String bluetoothKey) {
            this.bluetoothKey = bluetoothKey;
        }

        public String getFirstOrder() {
            return firstOrder;
        }

        public void setFirstOrder(String firstOrder) {
            this.firstOrder = firstOrder;
        }

        public long getVehicleEndMileage() {
            return vehicleEndMileage;
        }

        public void setVehicleEndMileage(long vehicleEndMileage) {
            this.vehicleEndMileage = vehicleEndMileage;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Inner class of RentalOrderEntity holding a title, content and color as Strings, created
         * as order.new AppStylesEntity(). VehicleEntity declares its own AppStylesEntity with an
         * extra valuationRuleId, and inside VehicleEntity that simple name refers to the other
         * type.
         */
        public class AppStylesEntity {

            private String title;
            private String content;
            private String color;

            public void setTitle(String title) {
                this.title = title;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getColor() {
                return color;
            }
        }

        /**
         * Inner class of RentalOrderEntity, so each vehicle keeps a reference to the order object
         * it was built from, as in order.new VehicleEntity(). It declares its own AppStylesEntity
         * and BillingInfoEntity, which shadow RentalOrderEntity's types of the same names
         * throughout its body, so its appStyles and billingInfo fields use the vehicle-level
         * types.
         */
        public class VehicleEntity {

            private String devId;
            private String engineNo;
            private long updateDate;
            private long factoryTime;
            /**
             * Holds VehicleEntity.AppStylesEntity items, each with valuationRuleId; a list of the
             * order-level style type can't be passed to setAppStyles here.
             */
            private List<AppStylesEntity> appStyles;
            private String delFlag;
            private String createBy;
            /**
             * VehicleEntity.BillingInfoEntity, whose values are all Strings and which has no start
             * or end time and no template list.
             */
            private BillingInfoEntity billingInfo;
            /**
             * Separate from vehicleMode.vehicleModeId; nothing copies one into the other.
             */
            private String vehicleModeId;
            private String updateBy;
            private String vno;
            private String faultType;
            private String vin;
            private String vehicleId;
            /**
             * vehicleMode and vehicleRealtime are both null until their setters run; their types
             * are inner classes of VehicleEntity, created as vehicle.new VehicleModeEntity() and
             * vehicle.new VehicleRealtimeEntity().
             */
            private VehicleModeEntity vehicleMode;
            private VehicleRealtimeEntity vehicleRealtime;
            private String evdevId;
            private String remarks;
            private long createDate;

            public void setDevId(String devId) {
                this.devId = devId;
            }

            public void setEngineNo(String engineNo) {
                this.engineNo = engineNo;
            }

            public void setUpdateDate(long updateDate) {
                this.updateDate = updateDate;
            }

            public void setFactoryTime(long factoryTime) {
                this.factoryTime = factoryTime;
            }

            /**
             * Stores the list reference itself, so the vehicle and the caller share one list
             * afterwards.
             */
            public void setAppStyles(List<AppStylesEntity> appStyles) {
                this.appStyles = appStyles;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setBillingInfo(BillingInfoEntity billingInfo) {
                this.billingInfo = billingInfo;
            }

            public void setVehicleModeId(String vehicleModeId) {
                this.vehicleModeId = vehicleModeId;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setVno(String vno) {
                this.vno = vno;
            }

            public void setFaultType(String faultType) {
                this.faultType = faultType;
            }

            public void setVin(String vin) {
                this.vin = vin;
            }

            public void setVehicleId(String vehicleId) {
                this.vehicleId = vehicleId;
            }

            public void setVehicleMode(VehicleModeEntity vehicleMode) {
                this.vehicleMode = vehicleMode;
            }

            public void setVehicleRealtime(VehicleRealtimeEntity vehicleRealtime) {
                this.vehicleRealtime = vehicleRealtime;
            }

            public void setEvdevId(String evdevId) {
                this.evdevId = evdevId;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }

            public String getDevId() {
                return devId;
            }

            public String getEngineNo() {
                return engineNo;
            }

            public long getUpdateDate() {
                return updateDate;
            }

            public long getFactoryTime() {
                return factoryTime;
            }

            /**
             * Returns the shared list or null; callers that change it change the vehicle's state.
             */
            public List<AppStylesEntity> getAppStyles() {
                return appStyles;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getCreateBy() {
                return createBy;
            }

            public BillingInfoEntity getBillingInfo() {
                return billingInfo;
            }

            public String getVehicleModeId() {
                return vehicleModeId;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public String getVno() {
                return vno;
            }

            public String getFaultType() {
                return faultType;
            }

            public String getVin() {
                return vin;
            }

            public String getVehicleId() {
                return vehicleId;
            }

            public VehicleModeEntity getVehicleMode() {
                return vehicleMode;
            }

            public VehicleRealtimeEntity getVehicleRealtime() {
                return vehicleRealtime;
            }

            public String getEvdevId() {
                return evdevId;
            }

            public String getRemarks() {
                return remarks;
            }

            public long getCreateDate() {
                return createDate;
            }

            /**
             * Inner class of VehicleEntity, created as vehicle.new BillingInfoEntity(). Every
             * value, including times, mileages and amounts, is a String, so numeric use needs
             * parsing that handles null or non-numeric text. The order-level BillingInfoEntity is
             * a different type that adds cost fields, long start and end times and a template
             * list.
             */
            public class BillingInfoEntity {

                private String addTime;
                private String addTimeMoney;
                private String billingType;
                private String initMileage;
                private String initTimeMoney;
                private String addMileage;
                private String addMileageMoney;
                private String initTime;
                private String initMileageMoney;

                public void setAddTime(String addTime) {
                    this.addTime = addTime;
                }

                public void setAddTimeMoney(String addTimeMoney) {
                    this.addTimeMoney = addTimeMoney;
                }

                public void setBillingType(String billingType) {
                    this.billingType = billingType;
                }

                public void setInitMileage(String initMileage) {
                    this.initMileage = initMileage;
                }

                public void setInitTimeMoney(String initTimeMoney) {
                    this.initTimeMoney = initTimeMoney;
                }

                public void setAddMileage(String addMileage) {
                    this.addMileage = addMileage;
                }

                public void setAddMileageMoney(String addMileageMoney) {
                    this.addMileageMoney = addMileageMoney;
                }

                public void setInitTime(String initTime) {
                    this.initTime = initTime;
                }

                public void setInitMileageMoney(String initMileageMoney) {
                    this.initMileageMoney = initMileageMoney;
                }

                public String getAddTime() {
                    return addTime;
                }

                public String getAddTimeMoney() {
                    return addTimeMoney;
                }

                public String getBillingType() {
                    return billingType;
                }

                public String getInitMileage() {
                    return initMileage;
                }

                public String getInitTimeMoney() {
                    return initTimeMoney;
                }

                public String getAddMileage() {
                    return addMileage;
                }

                public String getAddMileageMoney() {
                    return addMileageMoney;
                }

                public String getInitTime() {
                    return initTime;
                }

                public String getInitMileageMoney() {
                    return initMileageMoney;
                }
            }

            /**
             * Inner class of VehicleEntity describing the vehicle model. It mixes int fields,
             * which read 0 when unset, with String fields, which read null, and one boxed Double.
             */
            public class VehicleModeEntity {

                private String vehicleModeId;
                /**
                 * vehicleModel, vehicleModelName and vehicleModelStr are three separate fields;
                 * setting one leaves the others unchanged.
                 */
                private int vehicleModel;
                private String pictureUrl;
                private String mileageWarning;
                /**
                 * An int ceiling kept beside the String mileageWarning; nothing here compares
                 * either against the order's mileage fields.
                 */
                private int maxMileage;
                /**
                 * Kept as a boxed Double while setDeposit takes a primitive double, so any call to
                 * setDeposit stores a non-null value.
                 */
                private Double deposit;
                private String billingTemplateId;
                private int seatsNumber;
                private String cityId;
                private String discountId;
                private String vehicleModelName;
                private int vehicleColor;
                private String vehicleModelStr;

                public void setVehicleColor(int vehicleColor) {
                    this.vehicleColor = vehicleColor;
                }

                public void setSeatsNumber(int seatsNumber) {
                    this.seatsNumber = seatsNumber;
                }

                public void setPictureUrl(String pictureUrl) {
                    this.pictureUrl = pictureUrl;
                }

                public void setMaxMileage(int maxMileage) {
                    this.maxMileage = maxMileage;
                }

                public void setVehicleModelStr(String vehicleModelStr) {
                    this.vehicleModelStr = vehicleModelStr;
                }

                public void setCityId(String cityId) {
                    this.cityId = cityId;
                }

                public void setVehicleModelName(String vehicleModelName) {
                    this.vehicleModelName = vehicleModelName;
                }

                public void setBillingTemplateId(String billingTemplateId) {
                    this.billingTemplateId = billingTemplateId;
                }

                public void setVehicleModeId(String vehicleModeId) {
                    this.vehicleModeId = vehicleModeId;
                }

                public void setMileageWarning(String mileageWarning) {
                    this.mileageWarning = mileageWarning;
                }

                public void setVehicleModel(int vehicleModel) {
                    this.vehicleModel = vehicleModel;
                }

                /**
                 * Autoboxes the argument: for example setDeposit(200) stores 200.0, and getDeposit
                 * then returns 200.0.
                 */
                public void setDeposit(double deposit) {
                    this.deposit = deposit;
                }

                public void setDiscountId(String discountId) {
                    this.discountId = discountId;
                }

                public int getVehicleColor() {
                    return vehicleColor;
                }

                public int getSeatsNumber() {
                    return seatsNumber;
                }

                public String getPictureUrl() {
                    return pictureUrl;
                }

                public int getMaxMileage() {
                    return maxMileage;
                }

                public String getVehicleModelStr() {
                    return vehicleModelStr;
                }

                public String getCityId() {
                    return cityId;
                }

                public String getVehicleModelName() {
                    return vehicleModelName;
                }

                public String getBillingTemplateId() {
                    return billingTemplateId;
                }

                public String getVehicleModeId() {
                    return vehicleModeId;
                }

                public String getMileageWarning() {
                    return mileageWarning;
                }

                public int getVehicleModel() {
                    return vehicleModel;
                }

                /**
                 * Unboxes the field on return. If deposit is null, because it was never set or a
                 * null was written straight to the field, this call returns 0.
                 */
                public double getDeposit() {
                    return deposit == null ? 0 : deposit;
                }

                public String getDiscountId() {
                    return discountId;
                }
            }

            /**
             * Inner class of VehicleEntity with int readings and String ids. The ints read 0 when
             * unset, so a power or vehicleMileage of 0 can mean either a real zero or no value.
             */
            public class VehicleRealtimeEntity {

                private String id;
                /**
                 * An int, unlike the order's long mileage fields. Widening this to long is
                 * automatic, but passing a long mileage to setVehicleMileage needs a cast, which
                 * keeps only the low 32 bits; for example 3000000000L becomes -1294967296.
                 */
                private int vehicleMileage;
                private int vehicleStatus;
                private int power;
                /**
                 * Independent of the order's orderId and of the result's orderId; nothing compares
                 * them.
                 */
                private String rentalId;
                private int maintainFlag;

                public void setId(String id) {
                    this.id = id;
                }

                public void setVehicleMileage(int vehicleMileage) {
                    this.vehicleMileage = vehicleMileage;
                }

                public void setVehicleStatus(int vehicleStatus) {
                    this.vehicleStatus = vehicleStatus;
                }

                public void setPower(int power) {
                    this.power = power;
                }

                public void setRentalId(String rentalId) {
                    this.rentalId = rentalId;
                }

                public void setMaintainFlag(int maintainFlag) {
                    this.maintainFlag = maintainFlag;
                }

                public String getId() {
                    return id;
                }

                public int getVehicleMileage() {
                    return vehicleMileage;
                }

                public int getVehicleStatus() {
                    return vehicleStatus;
                }

                public int getPower() {
                    return power;
                }

                public String getRentalId() {
                    return rentalId;
                }

                public int getMaintainFlag() {
                    return maintainFlag;
                }
            }

            /**
             * Shadows the order-level AppStylesEntity inside VehicleEntity and adds a long
             * valuationRuleId that reads 0 when unset. Instances are made with vehicle.new
             * AppStylesEntity(); outside VehicleEntity the type must be written as
             * VehicleEntity.AppStylesEntity to get this one rather than the order-level type.
             */
            public class AppStylesEntity {

                private String title;
                private String content;
                private String color;
                /**
                 * A long with no range check; 0 is both the unset default and a value
                 * setValuationRuleId(0) can store.
                 */
                private long valuationRuleId;

                public void setColor(String color) {
                    this.color = color;
                }

                public void setValuationRuleId(long valuationRuleId) {
                    this.valuationRuleId = valuationRuleId;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public String getColor() {
                    return color;
                }

                public long getValuationRuleId() {
                    return valuationRuleId;
                }

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }
            }
        }

        /**
         * Inner class of RentalOrderEntity with the same fields as StartRentalShopEntity but no
         * shared supertype, so code handling both shops is written once per type or copies values
         * across. Coordinates and dates are Strings; car, lot and lotNumber are ints that read 0
         * when unset.
         */
        public class EndRentalShopEntity {

            private String address;
            private String areaId;
            private int car;
            private String cityId;
            private String createBy;
            private String createDate;
            private String delFlag;
            private String description;
            private String discountId;
            private String introPictureUrl;
            /**
             * A String, so map or distance code has to parse latitude and longitude itself and
             * deal with null or unparseable text.
             */
            private String latitude;
            private String longitude;
            private int lot;
            private int lotNumber;
            private String name;
            private String onlineType;
            private String operateFlag;
            private String remarks;
            /**
             * Independent of the order's endRentalShopId; setting one does not change the other.
             */
            private String rentalShopId;
            private String returnEtime;
            private String returnFlag;
            /**
             * returnStime and returnEtime are plain Strings; nothing here checks their format or
             * that one comes before the other.
             */
            private String returnStime;
            private String status;
            private String street;
            private String thirdPatyId;
            private String type;
            private String updateBy;
            private String updateDate;

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setLot(int lot) {
                this.lot = lot;
            }

            public void setReturnFlag(String returnFlag) {
                this.returnFlag = returnFlag;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setCar(int car) {
                this.car = car;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setReturnEtime(String returnEtime) {
                this.returnEtime = returnEtime;
            }

            public void setRentalShopId(String rentalShopId) {
                this.rentalShopId = rentalShopId;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setOperateFlag(String operateFlag) {
                this.operateFlag = operateFlag;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setIntroPictureUrl(String introPictureUrl) {
                this.introPictureUrl = introPictureUrl;
            }

            public void setLotNumber(int lotNumber) {
                this.lotNumber = lotNumber;
            }

            public void setReturnStime(String returnStime) {
                this.returnStime = returnStime;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setOnlineType(String onlineType) {
                this.onlineType = onlineType;
            }

            public void setThirdPatyId(String thirdPatyId) {
                this.thirdPatyId = thirdPatyId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDiscountId(String discountId) {
                this.discountId = discountId;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getDescription() {
                return description;
            }

            public String getCityId() {
                return cityId;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getType() {
                return type;
            }

            /**
             * Returns 0 when lot was never set, the same as an explicit 0.
             */
            public int getLot() {
                return lot;
            }

            public String getReturnFlag() {
                return returnFlag;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public int getCar() {
                return car;
            }

            public String getStreet() {
                return street;
            }

            public String getReturnEtime() {
                return returnEtime;
            }

            public String getRentalShopId() {
                return rentalShopId;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getOperateFlag() {
                return operateFlag;
            }

            public String getAddress() {
                return address;
            }

            public String getIntroPictureUrl() {
                return introPictureUrl;
            }

            public int getLotNumber() {
                return lotNumber;
            }

            public String getReturnStime() {
                return returnStime;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getAreaId() {
                return areaId;
            }

            public String getOnlineType() {
                return onlineType;
            }

            public String getThirdPatyId() {
                return thirdPatyId;
            }

            public String getName() {
                return name;
            }

            public String getDiscountId() {
                return discountId;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getStatus() {
                return status;
            }
        }

        /**
         * Inner class of RentalOrderEntity pairing a time String with an actionName String. The
         * entries keep whatever order the list passed to setActionList had, since nothing here
         * sorts them.
         */
        public class ActionListEntity {

            /**
             * A String, unlike the order's long timestamps, so sorting or comparing entries by
             * time needs parsing.
             */
            private String time;
            private String actionName;

            public void setTime(String time) {
                this.time = time;
            }

            public void setActionName(String actionName) {
                this.actionName = actionName;
            }

            public String getTime() {
                return time;
            }

            public String getActionName() {
                return actionName;
            }
        }

        /**
         * The order-level billing type that RentalOrderEntity.billingInfo refers to. Money,
         * mileage and duration values are Strings while startTime and endTime are longs, so
         * arithmetic that mixes them needs parsing first. It owns a list of
         * PeakValleyPriceTemplatesEntity, an inner class, so each template is made through a
         * billing instance, as in billing.new PeakValleyPriceTemplatesEntity().
         */
        public class BillingInfoEntity {

            private String costMileage;
            private String costMileageMoney;
            private String addTime;
            private String addTimeMoney;
            private String initTimeMoney;
            private String initMileageMoney;
            private String costTimeMoney;
            /**
             * A String here but a long on RentalOrderEntity; the two are set separately and can
             * hold different values.
             */
            private String originalAmount;
            private String billingType;
            private String costTime;
            private String initMileage;
            /**
             * startTime and endTime are longs that read 0 when unset, and nothing checks that
             * endTime is not before startTime.
             */
            private long startTime;
            private String addMileage;
            private long endTime;
            private String addMileageMoney;
            private String initTime;
            /**
             * Null until set, and held by reference, so the list passed to the setter and the one
             * returned by the getter are the same object.
             */
            private List<PeakValleyPriceTemplatesEntity> peakValleyPriceTemplates;

            public void setCostMileage(String costMileage) {
                this.costMileage = costMileage;
            }

            public void setCostMileageMoney(String costMileageMoney) {
                this.costMileageMoney = costMileageMoney;
            }

            public void setAddTime(String addTime) {
                this.addTime = addTime;
            }

            public void setAddTimeMoney(String addTimeMoney) {
                this.addTimeMoney = addTimeMoney;
            }

            public void setInitTimeMoney(String initTimeMoney) {
                this.initTimeMoney = initTimeMoney;
            }

            public void setInitMileageMoney(String initMileageMoney) {
                this.initMileageMoney = initMileageMoney;
            }

            public void setCostTimeMoney(String costTimeMoney) {
                this.costTimeMoney = costTimeMoney;
            }

            public void setOriginalAmount(String originalAmount) {
                this.originalAmount = originalAmount;
            }

            public void setBillingType(String billingType) {
                this.billingType = billingType;
            }

            public void setCostTime(String costTime) {
                this.costTime = costTime;
            }

            public void setInitMileage(String initMileage) {
                this.initMileage = initMileage;
            }

            public void setStartTime(long startTime) {
                this.startTime = startTime;
            }

            public void setAddMileage(String addMileage) {
                this.addMileage = addMileage;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public void setAddMileageMoney(String addMileageMoney) {
                this.addMileageMoney = addMileageMoney;
            }

            public void setInitTime(String initTime) {
                this.initTime = initTime;
            }

            /**
             * Keeps the caller's list reference as is; passing null clears the templates.
             */
            public void setPeakValleyPriceTemplates(List<PeakValleyPriceTemplatesEntity> peakValleyPriceTemplates) {
                this.peakValleyPriceTemplates = peakValleyPriceTemplates;
            }

            public String getCostMileage() {
                return costMileage;
            }

            public String getCostMileageMoney() {
                return costMileageMoney;
            }

            public String getAddTime() {
                return addTime;
            }

            public String getAddTimeMoney() {
                return addTimeMoney;
            }

            public String getInitTimeMoney() {
                return initTimeMoney;
            }

            public String getInitMileageMoney() {
                return initMileageMoney;
            }

            public String getCostTimeMoney() {
                return costTimeMoney;
            }

            public String getOriginalAmount() {
                return originalAmount;
            }

            public String getBillingType() {
                return billingType;
            }

            public String getCostTime() {
                return costTime;
            }

            public String getInitMileage() {
                return initMileage;
            }

            public long getStartTime() {
                return startTime;
            }

            public String getAddMileage() {
                return addMileage;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getAddMileageMoney() {
                return addMileageMoney;
            }

            public String getInitTime() {
                return initTime;
            }

            /**
             * Returns the stored list or null; callers that add or remove templates change this
             * billing object's data.
             */
            public List<PeakValleyPriceTemplatesEntity> getPeakValleyPriceTemplates() {
                return peakValleyPriceTemplates;
            }

            /**
             * Holds five String values per template. price and realPrice are kept separately with
             * no relation enforced, and cumulativeTime is unrelated to the order's own
             * cumulativeTime.
             */
            public class PeakValleyPriceTemplatesEntity {

                private String cumulativeTime;
                private String price;
                /**
                 * Inside this class startTime and endTime name these String fields, shadowing the
                 * enclosing BillingInfoEntity's long fields of the same names; the long ones are
                 * reachable as BillingInfoEntity.this.startTime.
                 */
                private String startTime;
                private String endTime;
                private String realPrice;

                public void setCumulativeTime(String cumulativeTime) {
                    this.cumulativeTime = cumulativeTime;
                }

                public void setPrice(String price) {
                    this.price = price;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                public void setRealPrice(String realPrice) {
                    this.realPrice = realPrice;
                }

                public String getCumulativeTime() {
                    return cumulativeTime;
                }

                public String getPrice() {
                    return price;
                }

                public String getStartTime() {
                    return startTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public String getRealPrice() {
                    return realPrice;
                }
            }
        }

        /**
         * Mirrors EndRentalShopEntity field for field, but the two are unrelated types, so a field
         * added to one is not present in the other unless it is added there too.
         */
        public class StartRentalShopEntity {

            private String address;
            private String areaId;
            private int car;
            private String cityId;
            private String createBy;
            private String createDate;
            private String delFlag;
            private String description;
            private String discountId;
            private String introPictureUrl;
            private String latitude;
            private String longitude;
            private int lot;
            private int lotNumber;
            private String name;
            private String onlineType;
            private String operateFlag;
            private String remarks;
            /**
             * Not tied to the order's startRentalShopId; each keeps whatever its own setter last
             * stored.
             */
            private String rentalShopId;
            private String returnEtime;
            private String returnFlag;
            private String returnStime;
            private String status;
            private String street;
            private String thirdPatyId;
            private String type;
            private String updateBy;
            private String updateDate;

            public void setUpdateDate(String updateDate) {
                this.updateDate = updateDate;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setLot(int lot) {
                this.lot = lot;
            }

            public void setReturnFlag(String returnFlag) {
                this.returnFlag = returnFlag;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public void setCar(int car) {
                this.car = car;
            }

            public void setStreet(String street) {
                this.street = street;
            }

            public void setReturnEtime(String returnEtime) {
                this.returnEtime = returnEtime;
            }

            public void setRentalShopId(String rentalShopId) {
                this.rentalShopId = rentalShopId;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setOperateFlag(String operateFlag) {
                this.operateFlag = operateFlag;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setIntroPictureUrl(String introPictureUrl) {
                this.introPictureUrl = introPictureUrl;
            }

            public void setLotNumber(int lotNumber) {
                this.lotNumber = lotNumber;
            }

            public void setReturnStime(String returnStime) {
                this.returnStime = returnStime;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setOnlineType(String onlineType) {
                this.onlineType = onlineType;
            }

            public void setThirdPatyId(String thirdPatyId) {
                this.thirdPatyId = thirdPatyId;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setDiscountId(String discountId) {
                this.discountId = discountId;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getUpdateDate() {
                return updateDate;
            }

            public String getLatitude() {
                return latitude;
            }

            public String getDescription() {
                return description;
            }

            public String getCityId() {
                return cityId;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public String getType() {
                return type;
            }

            public int getLot() {
                return lot;
            }

            public String getReturnFlag() {
                return returnFlag;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public int getCar() {
                return car;
            }

            public String getStreet() {
                return street;
            }

            public String getReturnEtime() {
                return returnEtime;
            }

            public String getRentalShopId() {
                return rentalShopId;
            }

            public String getLongitude() {
                return longitude;
            }

            public String getCreateDate() {
                return createDate;
            }

            public String getOperateFlag() {
                return operateFlag;
            }

            public String getAddress() {
                return address;
            }

            public String getIntroPictureUrl() {
                return introPictureUrl;
            }

            public int getLotNumber() {
                return lotNumber;
            }

            public String getReturnStime() {
                return returnStime;
            }

            public String getCreateBy() {
                return createBy;
            }

            public String getAreaId() {
                return areaId;
            }

            public String getOnlineType() {
                return onlineType;
            }

            public String getThirdPatyId() {
                return thirdPatyId;
            }

            public String getName() {
                return name;
            }

            public String getDiscountId() {
                return discountId;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
