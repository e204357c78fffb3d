/*
 * Models a nested response payload as plain mutable beans. BookVehicleDetailData extends
 * ResponseDataBean with PayloadBean as its type argument. PayloadBean holds one shop record, a
 * list of per-vehicle entries, a list of BookTimeRuleData.PayloadBean items and a list of strings.
 * Each vehicle entry groups model details, pricing-rule entries, a coupon record and two more
 * sub-records, so callers reach data by chaining getters from the outer payload down to the leaf
 * beans. Nothing here computes, validates or copies: each getter returns the field as stored and
 * each setter replaces it, so object fields read null and numeric fields zero until set, in any
 * call order.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

/**
 * Declares no members of its own; its only contribution is binding the ResponseDataBean type
 * argument to PayloadBean, so everything specific to vehicle detail lives in that nested type and
 * its children.
 */
public class BookVehicleDetailData extends ResponseDataBean<BookVehicleDetailData.PayloadBean> {

    /**
     * Static nested, so an instance can be created without any BookVehicleDetailData; all four
     * fields are references and stay null until their setters run, so callers must null-check
     * before chaining further getters.
     */
    public static class PayloadBean {

        /**
         * A single shop record rather than a list; a caller walking
         * getRentalShopScanResult().getName() throws NullPointerException if this was never set.
         */
        private RentalShopScanResultBean rentalShopScanResult;
        /**
         * List order is kept exactly as handed to the setter; no sorting or filtering happens in
         * this class.
         */
        private List<RentalReservationVehicleVOSBean> rentalReservationVehicleVOS;
        /**
         * Element type is BookTimeRuleData.PayloadBean, declared outside this file, not the
         * ReservationTimeRuleBean nested below; editing that nested bean changes nothing about
         * what this list holds.
         */
        private List<BookTimeRuleData.PayloadBean> reservationTimeRule;
        /**
         * A null list and an empty list are different states here; a caller iterating must check
         * for null first, since an unset field is null, not empty.
         */
        private List<String> returnCarCopywriting;


        public RentalShopScanResultBean getRentalShopScanResult() {
            return rentalShopScanResult;
        }

        public void setRentalShopScanResult(RentalShopScanResultBean rentalShopScanResult) {
            this.rentalShopScanResult = rentalShopScanResult;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing elements through the
         * returned reference changes this bean's state for every other holder.
         */
        public List<RentalReservationVehicleVOSBean> getRentalReservationVehicleVOS() {
            return rentalReservationVehicleVOS;
        }

        /**
         * Keeps the caller's reference; later changes the caller makes to that same list remain
         * visible through the getter.
         */
        public void setRentalReservationVehicleVOS(List<RentalReservationVehicleVOSBean> rentalReservationVehicleVOS) {
            this.rentalReservationVehicleVOS = rentalReservationVehicleVOS;
        }

        public List<BookTimeRuleData.PayloadBean> getReservationTimeRule() {
            return reservationTimeRule;
        }

        public void setReservationTimeRule(List<BookTimeRuleData.PayloadBean> reservationTimeRule) {
            this.reservationTimeRule = reservationTimeRule;
        }

        public List<String> getReturnCarCopywriting() {
            return returnCarCopywriting;
        }

        public void setReturnCarCopywriting(List<String> returnCarCopywriting) {
            this.returnCarCopywriting = returnCarCopywriting;
        }

        /**
         * Pairs one display string with a list of time entries; both start null, and the list
         * element type is the nested ReservationTimeRulesBean below.
         */
        public static class ReservationTimeRuleBean {
            private String dateShowName;
            private List<ReservationTimeRulesBean> reservationTimeRules;

            public String getDateShowName() {
                return dateShowName;
            }

            public void setDateShowName(String dateShowName) {
                this.dateShowName = dateShowName;
            }

            public List<ReservationTimeRulesBean> getReservationTimeRules() {
                return reservationTimeRules;
            }

            public void setReservationTimeRules(List<ReservationTimeRulesBean> reservationTimeRules) {
                this.reservationTimeRules = reservationTimeRules;
            }

            /**
             * Both fields are Strings, timeStamp included, so any numeric or date use needs
             * parsing by the caller, and a malformed or null value fails there rather than in this
             * bean.
             */
            public static class ReservationTimeRulesBean {
                private String timeShowName;
                private String timeStamp;

                public String getTimeShowName() {
                    return timeShowName;
                }

                public void setTimeShowName(String timeShowName) {
                    this.timeShowName = timeShowName;
                }

                public String getTimeStamp() {
                    return timeStamp;
                }

                public void setTimeStamp(String timeStamp) {
                    this.timeStamp = timeStamp;
                }
            }
        }

        /**
         * Mixes String, int and list fields; each int starts at 0, so an int that was never set
         * cannot be told apart from one explicitly set to 0.
         */
        public static class RentalShopScanResultBean {

            /**
             * Identifiers in this bean are Strings, so comparisons must use equals; == would
             * compare references and can be false for equal text.
             */
            private String rentalShopId;
            private String name;
            private String cityId;
            private String address;
            /**
             * Coordinates are kept as Strings; a caller needing numbers converts them, e.g.
             * Double.parseDouble("31.23") gives 31.23, while a null value throws
             * NullPointerException and "" throws NumberFormatException.
             */
            private String latitude;
            private String longitude;
            /**
             * The int setters accept any int, negatives included; no range or allowed-value check
             * is made anywhere in this class.
             */
            private int redPacketsSendPickUp;
            private int status;
            private int returnFlag;
            private String returnFlagDes;
            private String bookPicUrl;
            private String returnPicUrl;
            private int onlineType;
            private int dispatchSupportFlag;
            private String dispatchFeeTagDes;
            /**
             * The three lists start null and their getters hand out the stored references, so the
             * same null-check and shared-mutation rules as in PayloadBean apply.
             */
            private List<ShopPicturesBean> shopPictures;
            private List<ShopActivityStyleTagsBean> shopActivityStyleTags;
            private List<RailListBean> railList;


            public String getRentalShopId() {
                return rentalShopId;
            }

            public void setRentalShopId(String rentalShopId) {
                this.rentalShopId = rentalShopId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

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

            public int getRedPacketsSendPickUp() {
                return redPacketsSendPickUp;
            }

            public void setRedPacketsSendPickUp(int redPacketsSendPickUp) {
                this.redPacketsSendPickUp = redPacketsSendPickUp;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getReturnFlag() {
                return returnFlag;
            }

            public void setReturnFlag(int returnFlag) {
                this.returnFlag = returnFlag;
            }

            public String getReturnFlagDes() {
                return returnFlagDes;
            }

            public void setReturnFlagDes(String returnFlagDes) {
                this.returnFlagDes = returnFlagDes;
            }

            public String getBookPicUrl() {
                return bookPicUrl;
            }

            public void setBookPicUrl(String bookPicUrl) {
                this.bookPicUrl = bookPicUrl;
            }

            public String getReturnPicUrl() {
                return returnPicUrl;
            }

            public void setReturnPicUrl(String returnPicUrl) {
                this.returnPicUrl = returnPicUrl;
            }

            public int getOnlineType() {
                return onlineType;
            }

            public void setOnlineType(int onlineType) {
                this.onlineType = onlineType;
            }

            public int getDispatchSupportFlag() {
                return dispatchSupportFlag;
            }

            public void setDispatchSupportFlag(int dispatchSupportFlag) {
                this.dispatchSupportFlag = dispatchSupportFlag;
            }

            /**
             * Plain String holder; whatever text is stored is returned unchanged, with no
             * formatting or trimming.
             */
            public String getDispatchFeeTagDes() {
                return dispatchFeeTagDes;
            }

            public void setDispatchFeeTagDes(String dispatchFeeTagDes) {
                this.dispatchFeeTagDes = dispatchFeeTagDes;
            }

            public List<ShopActivityStyleTagsBean> getShopActivityStyleTags() {
                return shopActivityStyleTags;
            }

            public void setShopActivityStyleTags(List<ShopActivityStyleTagsBean> shopActivityStyleTags) {
                this.shopActivityStyleTags = shopActivityStyleTags;
            }

            public List<ShopPicturesBean> getShopPictures() {
                return shopPictures;
            }

            public void setShopPictures(List<ShopPicturesBean> shopPictures) {
                this.shopPictures = shopPictures;
            }

            /**
             * Returns the stored list of RailListBean entries; an empty list and null are both
             * possible and mean different things to a caller.
             */
            public List<RailListBean> getRailList() {
                return railList;
            }

            public void setRailList(List<RailListBean> railList) {
                this.railList = railList;
            }

            /**
             * Content and color are both free Strings; the color value is not parsed or validated,
             * so a bad value only surfaces where it is used.
             */
            public static class ShopActivityStyleTagsBean {

                private String content;
                private String color;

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
             * Carries its own rentalShopId, latitude and longitude, separate from the enclosing
             * shop's fields; nothing here checks that they match the parent shop.
             */
            public static class RailListBean {
                private String latitude;
                private String rentalShopId;
                private String longitude;
                private String id;

                public String getLatitude() {
                    return latitude;
                }

                public void setLatitude(String latitude) {
                    this.latitude = latitude;
                }

                public String getRentalShopId() {
                    return rentalShopId;
                }

                public void setRentalShopId(String rentalShopId) {
                    this.rentalShopId = rentalShopId;
                }

                public String getLongitude() {
                    return longitude;
                }

                public void setLongitude(String longitude) {
                    this.longitude = longitude;
                }

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }
            }

            /**
             * Holds a sort number per picture, but this class never reorders shopPictures; entries
             * stored with sort values 2 then 1 stay in that order until a caller sorts, e.g. with
             * Comparator.comparingInt(ShopPicturesBean::getSort).
             */
            public static class ShopPicturesBean {

                private int sort;
                private String url;

                public int getSort() {
                    return sort;
                }

                public void setSort(int sort) {
                    this.sort = sort;
                }

                public String getUrl() {
                    return url;
                }

                public void setUrl(String url) {
                    this.url = url;
                }
            }
        }

        /**
         * One instance per element of rentalReservationVehicleVOS; its four object fields and one
         * list are independent and each may be null.
         */
        public static class RentalReservationVehicleVOSBean {

            private AerDataBean aerData;
            private CouponComboConfAppResultBean couponComboConfAppResult;
            private FragranceDataBean fragranceData;
            /**
             * The amount is a String, while minimumCharge is a double and fragrance cost an int,
             * so arithmetic across them needs conversion first; new BigDecimal("99.00") keeps it
             * exact.
             */
            private String reservationAmount;
            private VehicleModelDataBean vehicleModelData;
            private List<ValuationRulesVOListBean> valuationRulesVOList;


            public AerDataBean getAerData() {
                return aerData;
            }

            public void setAerData(AerDataBean aerData) {
                this.aerData = aerData;
            }

            public CouponComboConfAppResultBean getCouponComboConfAppResult() {
                return couponComboConfAppResult;
            }

            public void setCouponComboConfAppResult(CouponComboConfAppResultBean couponComboConfAppResult) {
                this.couponComboConfAppResult = couponComboConfAppResult;
            }

            public FragranceDataBean getFragranceData() {
                return fragranceData;
            }

            public void setFragranceData(FragranceDataBean fragranceData) {
                this.fragranceData = fragranceData;
            }

            public String getReservationAmount() {
                return reservationAmount;
            }

            public void setReservationAmount(String reservationAmount) {
                this.reservationAmount = reservationAmount;
            }

            /**
             * Returns the model record directly; reading its name through this getter throws
             * NullPointerException when the record was never set.
             */
            public VehicleModelDataBean getVehicleModelData() {
                return vehicleModelData;
            }

            public void setVehicleModelData(VehicleModelDataBean vehicleModelData) {
                this.vehicleModelData = vehicleModelData;
            }

            /**
             * Returns the stored pricing-rule list reference, in the order given to the setter.
             */
            public List<ValuationRulesVOListBean> getValuationRulesVOList() {
                return valuationRulesVOList;
            }

            public void setValuationRulesVOList(List<ValuationRulesVOListBean> valuationRulesVOList) {
                this.valuationRulesVOList = valuationRulesVOList;
            }

            /**
             * Only aerSupport is an int and defaults to 0; the other three are Strings, so any
             * price or hour arithmetic requires parsing by the caller.
             */
            public static class AerDataBean {

                private int aerSupport;
                private String aerUnitPrice;
                private String aerHour;
                private String aerCostMaxInTime;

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
            }

            /**
             * The id is an int here, unlike the String ids elsewhere in this file, so comparing it
             * with those needs a conversion such as String.valueOf(id).
             */
            public static class CouponComboConfAppResultBean {

                private int id;
                private String subTitle;
                private String title;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                /**
                 * Title and subtitle are separate Strings; neither is derived from the other.
                 */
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
            }

            /**
             * Two int flags default to 0, a String identifier and a list of cost entries; none of
             * these is derived from the others.
             */
            public static class FragranceDataBean {

                private int fragranceFlag;
                private int fragranceCostFlag;
                private String fragranceDevId;
                private List<FragranceCostsBean> fragranceCosts;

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

                public String getFragranceDevId() {
                    return fragranceDevId;
                }

                public void setFragranceDevId(String fragranceDevId) {
                    this.fragranceDevId = fragranceDevId;
                }

                /**
                 * Returns the stored cost list itself; null when unset, so callers iterate only
                 * after a null check.
                 */
                public List<FragranceCostsBean> getFragranceCosts() {
                    return fragranceCosts;
                }

                public void setFragranceCosts(List<FragranceCostsBean> fragranceCosts) {
                    this.fragranceCosts = fragranceCosts;
                }

                /**
                 * Cost and duration are plain ints that this class never combines; any total such
                 * as cost multiplied by a count is computed by callers, in int unless widened.
                 */
                public static class FragranceCostsBean {

                    private int ruleId;
                    private String description;
                    private int cost;
                    private int duration;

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

                    public int getCost() {
                        return cost;
                    }

                    public void setCost(int cost) {
                        this.cost = cost;
                    }

                    public int getDuration() {
                        return duration;
                    }

                    /**
                     * Stores the value as given; zero and negative durations are accepted without
                     * complaint.
                     */
                    public void setDuration(int duration) {
                        this.duration = duration;
                    }
                }
            }

            /**
             * Seven independent Strings: id, vehicleModelId and vehicleModel are separate values
             * with no link enforced, and numeric-looking fields need parsing, e.g.
             * Integer.parseInt("5") gives 5 seats.
             */
            public static class VehicleModelDataBean {

                private String id;
                private String vehicleModelId;
                private String vehicleModelName;
                private String maxMileage;
                private String pictureUrl;
                private String seatsNumber;
                private String vehicleModel;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public String getVehicleModelId() {
                    return vehicleModelId;
                }

                public void setVehicleModelId(String vehicleModelId) {
                    this.vehicleModelId = vehicleModelId;
                }

                public String getVehicleModelName() {
                    return vehicleModelName;
                }

                public void setVehicleModelName(String vehicleModelName) {
                    this.vehicleModelName = vehicleModelName;
                }

                public String getMaxMileage() {
                    return maxMileage;
                }

                public void setMaxMileage(String maxMileage) {
                    this.maxMileage = maxMileage;
                }

                public String getPictureUrl() {
                    return pictureUrl;
                }

                public void setPictureUrl(String pictureUrl) {
                    this.pictureUrl = pictureUrl;
                }

                public String getVehicleModel() {
                    return vehicleModel;
                }

                public void setVehicleModel(String vehicleModel) {
                    this.vehicleModel = vehicleModel;
                }

                /**
                 * Seat count is returned as the stored String, not as a number, so layout or
                 * comparison code converts it itself.
                 */
                public String getSeatsNumber() {
                    return seatsNumber;
                }

                public void setSeatsNumber(String seatsNumber) {
                    this.seatsNumber = seatsNumber;
                }
            }

            /**
             * Bundles the widest mix of field types in the file: lists, Strings, int flags, an int
             * id and a double; int fields read 0 and the double 0.0 until set.
             */
            public static class ValuationRulesVOListBean {

                /**
                 * The labels list is separate from the single label String further down; nothing
                 * keeps the two consistent.
                 */
                private List<LabelsBean> labels;
                private List<String> useTimeBucketList;
                private String currentPricePackage;
                private String groupName;
                private String invalidPricePackage;
                private String mainTitle;
                private String subTitle;
                /**
                 * Int flags accept any int; a flag never set reads 0, the same as an explicit 0.
                 */
                private int disabledFlg;
                /**
                 * A binary double, so decimal amounts are approximated; 0.1 plus 0.2 yields
                 * 0.30000000000000004, so exact display needs rounding or BigDecimal at the
                 * caller.
                 */
                private double minimumCharge;
                /**
                 * Package id and rule id are two independent ints; setting one never changes the
                 * other.
                 */
                private int valuationPackageId;
                private int id;
                private int estimatedFlag;
                private int holidayFlag;
                /**
                 * Single label String for the whole rule, distinct from the per-element label
                 * inside each LabelsBean.
                 */
                private String label;

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getGroupName() {
                    return groupName;
                }

                public void setGroupName(String groupName) {
                    this.groupName = groupName;
                }

                public int getHolidayFlag() {
                    return holidayFlag;
                }

                public void setHolidayFlag(int holidayFlag) {
                    this.holidayFlag = holidayFlag;
                }

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getCurrentPricePackage() {
                    return currentPricePackage;
                }

                public void setCurrentPricePackage(String currentPricePackage) {
                    this.currentPricePackage = currentPricePackage;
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

                /**
                 * Returns the stored double unchanged, with no rounding, so formatting is left to
                 * the caller.
                 */
                public double getMinimumCharge() {
                    return minimumCharge;
                }

                public void setMinimumCharge(double minimumCharge) {
                    this.minimumCharge = minimumCharge;
                }

                public String getSubTitle() {
                    return subTitle;
                }

                public void setSubTitle(String subTitle) {
                    this.subTitle = subTitle;
                }

                public int getValuationPackageId() {
                    return valuationPackageId;
                }

                public void setValuationPackageId(int valuationPackageId) {
                    this.valuationPackageId = valuationPackageId;
                }

                public List<LabelsBean> getLabels() {
                    return labels;
                }

                public void setLabels(List<LabelsBean> labels) {
                    this.labels = labels;
                }

                /**
                 * Returns the stored list of Strings directly; the strings are not parsed into
                 * times here.
                 */
                public List<String> getUseTimeBucketList() {
                    return useTimeBucketList;
                }

                public void setUseTimeBucketList(List<String> useTimeBucketList) {
                    this.useTimeBucketList = useTimeBucketList;
                }

                /**
                 * Each list element carries its own label, color and description Strings; none is
                 * validated or parsed by this bean.
                 */
                public static class LabelsBean {

                    private String label;
                    private String color;
                    private String labelDescribe;

                    public String getLabel() {
                        return label;
                    }

                    public void setLabel(String label) {
                        this.label = label;
                    }

                    /**
                     * The color text comes back exactly as set, so a caller parsing it must handle
                     * null or malformed values.
                     */
                    public String getColor() {
                        return color;
                    }

                    public void setColor(String color) {
                        this.color = color;
                    }

                    public String getLabelDescribe() {
                        return labelDescribe;
                    }

                    /**
                     * Stores the description reference as given; null is accepted and simply read
                     * back later.
                     */
                    public void setLabelDescribe(String labelDescribe) {
                        this.labelDescribe = labelDescribe;
                    }
                }

            }
        }
    }


}
