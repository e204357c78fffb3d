/*
 * Models a response whose payload is a list of vehicle entries. Each entry is a PayloadBean that
 * holds flat vehicle attributes plus three nested parts: a VehicleMode, a VehicleRealtime and a
 * list of AppStylesBean items. Every class here is a plain holder whose getters return fields
 * exactly as set, with no parsing, validation or cross-field logic. Several attributes appear both
 * on PayloadBean and on its VehicleMode, and nothing keeps the two copies in step, so a caller
 * must choose which level to read. Unset fields read null for object types and zero for the int
 * and double primitives.
 */
package com.soltevio.netmodule.bean.branch;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.tools.FieldMeta;

import java.io.Serializable;
import java.util.List;

/**
 * The type argument fixes the ResponseDataBean payload to a list of PayloadBean, so one response
 * carries zero or more vehicle entries in order.
 */
public class CardVehicleList extends ResponseDataBean<List<CardVehicleList.PayloadBean>> {




    /**
     * One vehicle entry. As a static nested class it can be created without an enclosing
     * CardVehicleList instance.
     */
    public static class PayloadBean  {

        /**
         * aerCost carries no FieldMeta annotation, unlike aerUnitPrice, aerHour and
         * aerCostMaxInTime below it.
         */
        private String aerCost;
        private String vehicleId;
        /**
         * fragranceFlag and fragranceCostFlag are primitive ints and read 0 until set. aerSupport
         * and aerUseFlag further down are Integer and read null, so checks on the two kinds of
         * flag need different null handling.
         */
        private int fragranceFlag;
        private String fragranceDevId;

        /**
         * The three aer pricing values are Strings, each with a FieldMeta default of "0". Nothing
         * here converts them to numbers, so any arithmetic must parse them first.
         */
        @FieldMeta(defaultString = "0")
        private String aerUnitPrice;

        @FieldMeta(defaultString = "0")
        private String aerHour;

        @FieldMeta(defaultString = "0")
        private String aerCostMaxInTime;


        private String id;
        private String vehicleName;
        /**
         * vehicleModeId and vehicleModeName sit beside the nested vehicleMode object, whose own id
         * and vehicleModelName are separate fields and are not kept in step with these.
         */
        private String vehicleModeId;

        private String vehicleModeName;
        private int fragranceCostFlag;
        private String vehicleStatus;

        /**
         * Nested model-level data that repeats the aer pricing fields, pictureUrl, vehicleModel
         * and seatsNumber. It reads null until set, so callers reading through it need a null
         * check.
         */
        private VehicleMode vehicleMode;
        private VehicleRealtime vehicleRealtime;
        private String vehicleModel;
        /**
         * seatsNumber is an int here but a String on VehicleMode, so the same count comes out as a
         * different type depending on which level is read.
         */
        private int seatsNumber;
        private String pictureUrl;
        private String billingTemplateId;

        private String vno;



        /**
         * Display style rows for this entry. A null list and an empty list are both possible, and
         * the getter normalizes neither.
         */
        private List<AppStylesBean> appStyles;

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

        public VehicleRealtime getVehicleRealtime() {
            return vehicleRealtime;
        }

        public void setVehicleRealtime(VehicleRealtime vehicleRealtime) {
            this.vehicleRealtime = vehicleRealtime;
        }

        public String getVno() {
            return vno;
        }

        public void setVno(String vno) {
            this.vno = vno;
        }

        public VehicleMode getVehicleMode() {
            return vehicleMode;
        }

        public void setVehicleMode(VehicleMode vehicleMode) {
            this.vehicleMode = vehicleMode;
        }

        public String getVehicleId() {
            return vehicleId;
        }

        public void setVehicleId(String vehicleId) {
            this.vehicleId = vehicleId;
        }



        public String getAerCost() {
            return aerCost;
        }

        public void setAerCost(String aerCost) {
            this.aerCost = aerCost;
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
         * These fields are declared after the accessors above but belong to the same entry. As
         * Integer they can tell an absent value (null) from 0, and unboxing a null into an int
         * throws NullPointerException.
         */
        private Integer aerSupport;
        private Integer aerUseFlag;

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

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getVehicleName() {
            return vehicleName;
        }

        public void setVehicleName(String vehicleName) {
            this.vehicleName = vehicleName;
        }

        public String getVehicleModeId() {
            return vehicleModeId;
        }

        public void setVehicleModeId(String vehicleModeId) {
            this.vehicleModeId = vehicleModeId;
        }

        public String getVehicleModeName() {
            return vehicleModeName;
        }

        public void setVehicleModeName(String vehicleModeName) {
            this.vehicleModeName = vehicleModeName;
        }

        public int getFragranceCostFlag() {
            return fragranceCostFlag;
        }

        public void setFragranceCostFlag(int fragranceCostFlag) {
            this.fragranceCostFlag = fragranceCostFlag;
        }

        public String getVehicleStatus() {
            return vehicleStatus;
        }

        public void setVehicleStatus(String vehicleStatus) {
            this.vehicleStatus = vehicleStatus;
        }

        public String getVehicleModel() {
            return vehicleModel;
        }

        public void setVehicleModel(String vehicleModel) {
            this.vehicleModel = vehicleModel;
        }

        public int getSeatsNumber() {
            return seatsNumber;
        }

        public void setSeatsNumber(int seatsNumber) {
            this.seatsNumber = seatsNumber;
        }

        public String getPictureUrl() {
            return pictureUrl;
        }

        public void setPictureUrl(String pictureUrl) {
            this.pictureUrl = pictureUrl;
        }

        public String getBillingTemplateId() {
            return billingTemplateId;
        }

        public void setBillingTemplateId(String billingTemplateId) {
            this.billingTemplateId = billingTemplateId;
        }

        public List<AppStylesBean> getAppStyles() {
            return appStyles;
        }

        public void setAppStyles(List<AppStylesBean> appStyles) {
            this.appStyles = appStyles;
        }

        /**
         * One styled text item with a title, content and color. Among the classes in this file, it
         * alone implements Serializable. As a static nested class, its serialized form does not
         * include the enclosing entry.
         */
        public static class AppStylesBean implements Serializable {
            /**
             * content : 计费:
             * color : #282828
             */

            private String styleType;

            /**
             * A plain String id. Nothing in this class resolves it to a rule object or relates it
             * to the entry's billingTemplateId.
             */
            private String valuationRuleId;

            private String title;

            private String content;
            private String color;

            public String getStyleType() {
                return styleType;
            }

            public void setStyleType(String styleType) {
                this.styleType = styleType;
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
         * Model-level data for a vehicle. Besides descriptive fields, it holds its own copy of the
         * aer pricing values with the same FieldMeta defaults as PayloadBean.
         */
        public static class VehicleMode {
            /**
             * vehicleModel : 奥迪
             * seatsNumber : 5
             * pictureUrl : XXXXX
             */


            private String aerCost;

            @FieldMeta(defaultString = "0")
            private String aerUnitPrice;

            @FieldMeta(defaultString = "0")
            private String aerHour;

            @FieldMeta(defaultString = "0")
            private String aerCostMaxInTime;

            private Integer aerSupport;
            private Integer aerUseFlag;
            private String pictureUrl;
            private String seatsNumber;
            private String vehicleModel;
            private String id;
            /**
             * Named vehicleModelName, not vehicleModeName as on PayloadBean; each is a separate
             * field with its own accessors.
             */
            private String vehicleModelName;
            /**
             * maxMileage and mileageWarning are Strings with no unit or numeric check.
             * VehicleRealtime.vehicleMileage is also a String, so comparing against it needs
             * parsing on both sides.
             */
            private String maxMileage;
            private String mileageWarning;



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

            public Integer getAerUseFlag() {
                return aerUseFlag;
            }

            public void setAerUseFlag(Integer aerUseFlag) {
                this.aerUseFlag = aerUseFlag;
            }

            public String getPictureUrl() {
                return pictureUrl;
            }

            public void setPictureUrl(String pictureUrl) {
                this.pictureUrl = pictureUrl;
            }

            public String getSeatsNumber() {
                return seatsNumber;
            }

            public void setSeatsNumber(String seatsNumber) {
                this.seatsNumber = seatsNumber;
            }

            public String getVehicleModel() {
                return vehicleModel;
            }

            public void setVehicleModel(String vehicleModel) {
                this.vehicleModel = vehicleModel;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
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

            public String getMileageWarning() {
                return mileageWarning;
            }

            public void setMileageWarning(String mileageWarning) {
                this.mileageWarning = mileageWarning;
            }
        }

        /**
         * Live position and mileage of a vehicle. latitude, longitude and direction are
         * primitives, so an instance that was never filled reports 0.0, 0.0 and 0, which cannot be
         * told apart from a real reading at those values.
         */
        public static class VehicleRealtime{
            /**
             * direction : 42
             * vehicleMileage : 42
             */

            private double latitude;
            private double longitude;
            private int direction;

            /**
             * Mileage is a String here, so range checks must parse it first.
             */
            private String vehicleMileage;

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

            public String getVehicleMileage() {
                return vehicleMileage;
            }

            public void setVehicleMileage(String vehicleMileage) {
                this.vehicleMileage = vehicleMileage;
            }
        }
    }
}
