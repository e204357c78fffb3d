/*
 * Holds, as plain getter and setter beans, a response payload made of one shop record, a list of
 * vehicle entries, a list of day entries each carrying its own list of time entries, and a list of
 * text lines. BookVehicleListData passes PayloadBean as the type argument of ResponseDataBean, so
 * the payload reached through that base class is a PayloadBean. Each vehicle entry in turn holds a
 * model block, a coupon block, a list of pricing rules with labels, and two further nested blocks.
 * Nothing here validates, copies, sorts or computes: each getter returns the stored reference or
 * primitive as is, and no call order is required.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;
import java.util.List;

/**
 * Adds no fields or methods of its own; all it does is supply PayloadBean as the generic argument
 * of ResponseDataBean and declare Serializable.
 */
public class BookVehicleListData extends ResponseDataBean<BookVehicleListData.PayloadBean> implements Serializable {
    /**
     * Root of the payload tree. Every field starts as null until its setter runs, so a caller
     * reading a payload with a missing part gets null back, not an empty list or an empty object.
     */
    public static class PayloadBean {

        /**
         * Holds the shop details. It and the types nested inside it are the only nested types
         * here that declare Serializable.
         */
        private RentalShopScanResultBean rentalShopScanResult;
        /**
         * Each element is one vehicle entry with its own pricing and extras; the order is whatever
         * list the setter was given, since nothing here sorts it.
         */
        private List<RentalReservationVehicleVOSBean> rentalReservationVehicleVOS;
        /**
         * A two-level schedule: each element is one day with a display name and its own inner list
         * of time entries, so finding a time means picking the day first and then an entry inside
         * it.
         */
        private List<ReservationTimeRuleBean> reservationTimeRule;

        /**
         * Plain text lines kept exactly as given; nothing here joins, trims or formats them.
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
         * result changes this payload's contents.
         */
        public List<RentalReservationVehicleVOSBean> getRentalReservationVehicleVOS() {
            return rentalReservationVehicleVOS;
        }

        /**
         * Keeps the passed list by reference, so later changes the caller makes to that list show
         * up here; passing null empties the field back to its default.
         */
        public void setRentalReservationVehicleVOS(List<RentalReservationVehicleVOSBean> rentalReservationVehicleVOS) {
            this.rentalReservationVehicleVOS = rentalReservationVehicleVOS;
        }

        public List<ReservationTimeRuleBean> getReservationTimeRule() {
            return reservationTimeRule;
        }

        public void setReservationTimeRule(List<ReservationTimeRuleBean> reservationTimeRule) {
            this.reservationTimeRule = reservationTimeRule;
        }

        public List<String> getReturnCarCopywriting() {
            return returnCarCopywriting;
        }

        public void setReturnCarCopywriting(List<String> returnCarCopywriting) {
            this.returnCarCopywriting = returnCarCopywriting;
        }

        /**
         * One day of the schedule. dateShowName is only a display string; the day's actual moments
         * live in the timeStamp values of the nested entries.
         */
        public static class ReservationTimeRuleBean {
            private String dateShowName;
            /**
             * May be null or empty even when dateShowName is set, because the bean does not tie
             * the two fields together.
             */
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
             * A single time entry: timeShowName is display text and timeStamp is kept as a String,
             * so any comparison or date arithmetic needs parsing by the caller, and its format is
             * not fixed by this class.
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
         * One vehicle entry. Money values here and in the nested beans are Strings, so adding them
         * needs explicit parsing: reservationAmount "30" plus a cost "5" with the + operator gives
         * "305", not 35.
         */
        public static class RentalReservationVehicleVOSBean {

            /**
             * Kept as text rather than a number, so it carries whatever formatting the sender
             * used; it stays null when never set.
             */
            private String reservationAmount;
            private CouponComboConfAppResultBean couponComboConfAppResult;
            /**
             * Null when never set, so a chain such as getVehicleModelData().getVehicleModelName()
             * throws NullPointerException unless the caller checks this object first.
             */
            private VehicleModelDataBean vehicleModelData;
            private AerDataBean aerData;
            private FragranceDataBean fragranceData;
            /**
             * Several pricing rules can sit under one vehicle; each carries its own titles, flags
             * and labels, and nothing here marks one of them as selected.
             */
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

            public VehicleModelDataBean getVehicleModelData() {
                return vehicleModelData;
            }

            public void setVehicleModelData(VehicleModelDataBean vehicleModelData) {
                this.vehicleModelData = vehicleModelData;
            }

            public List<ValuationRulesVOListBean> getValuationRulesVOList() {
                return valuationRulesVOList;
            }

            public void setValuationRulesVOList(List<ValuationRulesVOListBean> valuationRulesVOList) {
                this.valuationRulesVOList = valuationRulesVOList;
            }

            /**
             * Groups four values under the aer prefix: two ints that default to 0 when never set
             * and two Strings that default to null.
             */
            public static class AerDataBean {

                /**
                 * An int flag, so 0 is both its default and a value that can be set on purpose; an
                 * unset field cannot be told apart from an explicit 0.
                 */
                private int aerSupport;
                private String aerUnitPrice;
                /**
                 * A count kept as an int while aerUnitPrice is a String, so multiplying them needs
                 * parsing first: 2 hours at "3.5" becomes 2 * Double.parseDouble("3.5"), which is
                 * 7.0.
                 */
                private int aerHour;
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

                public int getAerHour() {
                    return aerHour;
                }

                public void setAerHour(int aerHour) {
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
             * Three String fields with no link to the pricing rules; its id is a String, unlike
             * the int id in ValuationRulesVOListBean, so the two cannot be compared without
             * converting one.
             */
            public static class CouponComboConfAppResultBean {
                private String id;
                private String title;
                private String subTitle;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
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
            }

            /**
             * Two int flags, a device id String and a list of cost entries; the flags and the list
             * are set independently, so a non-zero flag does not guarantee a non-null or non-empty
             * list.
             */
            public static class FragranceDataBean {

                private int fragranceFlag;
                private int fragranceCostFlag;
                private String fragranceDevId;
                /**
                 * Entries keep the order the setter was given, and nothing here enforces unique
                 * ruleId values, so duplicates stay as received.
                 */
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

                public List<FragranceCostsBean> getFragranceCosts() {
                    return fragranceCosts;
                }

                public void setFragranceCosts(List<FragranceCostsBean> fragranceCosts) {
                    this.fragranceCosts = fragranceCosts;
                }

                /**
                 * All four fields are Strings, so a cost such as "2" and a duration such as "30"
                 * must be parsed before any arithmetic or numeric comparison.
                 */
                public static class FragranceCostsBean {

                    private String ruleId;
                    private String description;
                    private String cost;
                    private String duration;

                    public String getRuleId() {
                        return ruleId;
                    }

                    public void setRuleId(String ruleId) {
                        this.ruleId = ruleId;
                    }

                    public String getDescription() {
                        return description;
                    }

                    public void setDescription(String description) {
                        this.description = description;
                    }

                    public String getCost() {
                        return cost;
                    }

                    public void setCost(String cost) {
                        this.cost = cost;
                    }

                    public String getDuration() {
                        return duration;
                    }

                    public void setDuration(String duration) {
                        this.duration = duration;
                    }
                }
            }

            /**
             * Six String fields, including numeric-looking ones such as maxMileage and
             * seatsNumber, so they compare as text: "10".compareTo("9") is negative, which puts
             * "10" before "9" unless the values are parsed first.
             */
            public static class VehicleModelDataBean {

                private String vehicleModelId;
                private String vehicleModelName;
                private String maxMileage;
                /**
                 * A plain String; nothing checks that it is a well-formed address before it is
                 * stored.
                 */
                private String pictureUrl;
                private String vehicleModel;
                private String seatsNumber;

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

                public String getSeatsNumber() {
                    return seatsNumber;
                }

                public void setSeatsNumber(String seatsNumber) {
                    this.seatsNumber = seatsNumber;
                }
            }

            /**
             * One pricing package. It has both a single label String and a labels list; they are
             * separate fields, and setting one leaves the other unchanged.
             */
            public static class ValuationRulesVOListBean {

                /**
                 * An int flag that reads 0 when never set, so an absent value and an explicit 0
                 * look the same.
                 */
                private int holidayFlag;
                /**
                 * A primitive int, so a missing id reads as 0 rather than null; valuationPackageId
                 * behaves the same way.
                 */
                private int id;
                private int valuationPackageId;
                private String mainTitle;
                private String subTitle;
                private String label;
                /**
                 * These three are Strings, unlike the int flags around them, so a check on them
                 * compares text, for example "1".equals(value), and not value == 1.
                 */
                private String invalidPricePackage;
                private String estimatedFlag;
                private String currentPricePackageInList;
                /**
                 * An int, so it is tested numerically, in contrast to the String fields just above
                 * it.
                 */
                private int disabledFlg;
                /**
                 * Text, like the other money values in this file, so it needs parsing before any
                 * calculation.
                 */
                private String minimumCharge;

                /**
                 * String entries kept in the order given, with no parsing or checking of their
                 * content.
                 */
                private List<String> useTimeBucketList;
                private List<LabelsBean> labels;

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

                public int getDisabledFlg() {
                    return disabledFlg;
                }

                public void setDisabledFlg(int disabledFlg) {
                    this.disabledFlg = disabledFlg;
                }

                public String getEstimatedFlag() {
                    return estimatedFlag;
                }

                public void setEstimatedFlag(String estimatedFlag) {
                    this.estimatedFlag = estimatedFlag;
                }

                public String getInvalidPricePackage() {
                    return invalidPricePackage;
                }

                public void setInvalidPricePackage(String invalidPricePackage) {
                    this.invalidPricePackage = invalidPricePackage;
                }

                public String getCurrentPricePackageInList() {
                    return currentPricePackageInList;
                }

                public void setCurrentPricePackageInList(String currentPricePackageInList) {
                    this.currentPricePackageInList = currentPricePackageInList;
                }

                public String getLabel() {
                    return label;
                }

                public void setLabel(String label) {
                    this.label = label;
                }

                public String getMainTitle() {
                    return mainTitle;
                }

                public void setMainTitle(String mainTitle) {
                    this.mainTitle = mainTitle;
                }

                public String getMinimumCharge() {
                    return minimumCharge;
                }

                public void setMinimumCharge(String minimumCharge) {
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

                public List<String> getUseTimeBucketList() {
                    return useTimeBucketList;
                }

                public void setUseTimeBucketList(List<String> useTimeBucketList) {
                    this.useTimeBucketList = useTimeBucketList;
                }

                /**
                 * One display label made of its text, a longer description and a color String
                 * whose format is not checked here.
                 */
                public static class LabelsBean {

                    private String label;
                    private String labelDescribe;
                    private String color;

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
                }
            }
        }

        /**
         * The shop's own position uses double latitude and longitude, while the points in railList
         * carry theirs as Strings, so putting both on one map needs Double.parseDouble on each
         * point, turning "31.2" into 31.2.
         */
        public static class RentalShopScanResultBean implements Serializable {

            private String address;
            private String bookPicUrl;
            private String dispatchFeeTagDes;
            /**
             * This and onlineType, redPacketsSendPickUp, returnFlag and status are ints that read
             * 0 when never set; no values for them are defined in this file.
             */
            private int dispatchSupportFlag;
            /**
             * Doubles default to 0.0 when unset, and 0.0 is itself a valid coordinate, so that
             * value alone cannot mark a missing position.
             */
            private double latitude;
            private double longitude;
            private String name;
            private int onlineType;
            private int redPacketsSendPickUp;
            private String rentalShopId;
            /**
             * Stored separately from returnFlagDes and returnPicUrl; nothing keeps the three
             * consistent, so each has to be set on its own.
             */
            private int returnFlag;
            private String returnFlagDes;
            private String returnPicUrl;
            private int status;
            private String cityId;
            /**
             * A boolean defaults to false, so a record whose value was never set reads the same as
             * one explicitly set to false.
             */
            private boolean supportRentalReservation;
            /**
             * Each point carries its own rentalShopId; nothing here checks that it matches the
             * rentalShopId of this record.
             */
            private List<RailListBean> railList;
            private List<ShopActivityStyleTagsBean> shopActivityStyleTags;
            /**
             * Each picture has an int sort value, but this list is kept in the order it was given;
             * a caller wanting that order must sort it, so entries with sort 2 then 1 come out 1
             * then 2 after sorting by getSort().
             */
            private List<ShopPicturesBean> shopPictures;

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public String getBookPicUrl() {
                return bookPicUrl;
            }

            public void setBookPicUrl(String bookPicUrl) {
                this.bookPicUrl = bookPicUrl;
            }

            public String getDispatchFeeTagDes() {
                return dispatchFeeTagDes;
            }

            public void setDispatchFeeTagDes(String dispatchFeeTagDes) {
                this.dispatchFeeTagDes = dispatchFeeTagDes;
            }

            public int getDispatchSupportFlag() {
                return dispatchSupportFlag;
            }

            public void setDispatchSupportFlag(int dispatchSupportFlag) {
                this.dispatchSupportFlag = dispatchSupportFlag;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public int getOnlineType() {
                return onlineType;
            }

            public void setOnlineType(int onlineType) {
                this.onlineType = onlineType;
            }

            public int getRedPacketsSendPickUp() {
                return redPacketsSendPickUp;
            }

            public void setRedPacketsSendPickUp(int redPacketsSendPickUp) {
                this.redPacketsSendPickUp = redPacketsSendPickUp;
            }

            public String getRentalShopId() {
                return rentalShopId;
            }

            public void setRentalShopId(String rentalShopId) {
                this.rentalShopId = rentalShopId;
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

            public String getReturnPicUrl() {
                return returnPicUrl;
            }

            public void setReturnPicUrl(String returnPicUrl) {
                this.returnPicUrl = returnPicUrl;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getCityId() {
                return cityId;
            }

            public void setCityId(String cityId) {
                this.cityId = cityId;
            }

            /**
             * The boolean property uses the is prefix, so its reader is isSupportRentalReservation
             * while its writer keeps the set prefix.
             */
            public boolean isSupportRentalReservation() {
                return supportRentalReservation;
            }

            public void setSupportRentalReservation(boolean supportRentalReservation) {
                this.supportRentalReservation = supportRentalReservation;
            }

            public List<RailListBean> getRailList() {
                return railList;
            }

            public void setRailList(List<RailListBean> railList) {
                this.railList = railList;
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
             * Declares Serializable like its enclosing shop record; its coordinates stay Strings
             * exactly as stored.
             */
            public static class RailListBean implements Serializable {

                private String id;
                private String latitude;
                private String longitude;
                private String rentalShopId;

                public String getId() {
                    return id;
                }

                public void setId(String id) {
                    this.id = id;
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

                public String getRentalShopId() {
                    return rentalShopId;
                }

                public void setRentalShopId(String rentalShopId) {
                    this.rentalShopId = rentalShopId;
                }
            }

            /**
             * A tag pairing content text with a color String; nothing checks the color's format.
             */
            public static class ShopActivityStyleTagsBean implements Serializable {

                private String color;
                private String content;

                public String getColor() {
                    return color;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }

            /**
             * Pairs a URL String with an int sort key that defaults to 0 when unset, so pictures
             * without a sort value all tie at 0 when sorted.
             */
            public static class ShopPicturesBean implements Serializable {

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
    }
}
