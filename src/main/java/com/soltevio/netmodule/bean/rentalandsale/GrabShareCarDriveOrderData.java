/*
 * Describes a nested order payload: the top-level type binds the generic ResponseDataBean to
 * PayloadBean. PayloadBean groups the passengers, a raw route, an ordered route, several flags,
 * polling intervals, and start, end and way points. Every class here only stores and returns
 * values; none validates, copies or computes anything. Coordinates come in three shapes: route is
 * a list of coordinate lists, SortRouteBean and PassengerBean use flat lists, and WayPoint pairs a
 * name with a flat list. Unset boxed fields read back as null, while unset int fields read back as
 * 0.
 */
package com.soltevio.netmodule.bean.rentalandsale;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Adds no members of its own; the type argument is what ties this response to PayloadBean.
 */
public class GrabShareCarDriveOrderData extends ResponseDataBean<GrabShareCarDriveOrderData.PayloadBean> {

    public static class PayloadBean {
        /**
         * Getters and setters across these classes hand out and store list references directly, so
         * a caller that edits a returned list also changes this object's state.
         */
        private List<PassengerBean> passenger;
        /**
         * Each inner list is one coordinate tuple; nothing here fixes its length or order, so
         * check the size before indexing into it.
         */
        private List<List<Double>> route;
        /**
         * Entries carry the same peOrderId key as PassengerBean entries, but nothing in these
         * classes checks that the two lists agree.
         */
        private List<SortRouteBean> sortRoute;
        /**
         * 是否优惠 true:优惠 false:正常
         */
        private Boolean matchFlag;

        /**
         * Boxed like matchFlag, so it has three states: true, false, and null when unset.
         */
        private Boolean hasEnable;
        /**
         * BigDecimal keeps the amount exact in decimal, unlike the Double values used for
         * coordinates; it is null until set.
         */
        private BigDecimal eductionAmount;
        /**
         * 每隔多少秒主动去状态池查询匹配状态
         */
        private Integer matchPollingSecond;
        /**
         * 每隔多少秒主动查询订单信息
         */
        private Integer statusPollingSecond;

        /**
         * Boxed, so a condition that unboxes it directly needs a null check first.
         */
        private Boolean sharedCarpoolSwitch;
        //1 秒约优选 2 远程座驾 3 顺风车
        private int matchModel;
        /**
         * Kept as text rather than a number, so any arithmetic needs parsing first and must handle
         * null.
         */
        private String matchDistance;
        /**
         * Uses the same WayPoint shape as startPoint and endPoint, so one reader can handle all
         * three.
         */
        private List<WayPoint> wayPoints;
        private WayPoint startPoint;
        private WayPoint endPoint;

        public List<PassengerBean> getPassenger() {
            return passenger;
        }

        public void setPassenger(List<PassengerBean> passenger) {
            this.passenger = passenger;
        }

        public List<List<Double>> getRoute() {
            return route;
        }

        public void setRoute(List<List<Double>> route) {
            this.route = route;
        }

        public List<SortRouteBean> getSortRoute() {
            return sortRoute;
        }

        public void setSortRoute(List<SortRouteBean> sortRoute) {
            this.sortRoute = sortRoute;
        }

        /**
         * Returns the boxed value as stored, so it is null when never set; unboxing it in a
         * condition such as if (getMatchFlag()) would then throw NullPointerException.
         */
        public Boolean getMatchFlag() {
            return matchFlag;
        }

        public void setMatchFlag(Boolean matchFlag) {
            this.matchFlag = matchFlag;
        }

        public Boolean getHasEnable() {
            return hasEnable;
        }

        public void setHasEnable(Boolean hasEnable) {
            this.hasEnable = hasEnable;
        }

        public BigDecimal getEductionAmount() {
            return eductionAmount;
        }

        public void setEductionAmount(BigDecimal eductionAmount) {
            this.eductionAmount = eductionAmount;
        }

        /**
         * Null when unset, so callers need a fallback value before unboxing it into a delay.
         */
        public Integer getMatchPollingSecond() {
            return matchPollingSecond;
        }

        public void setMatchPollingSecond(Integer matchPollingSecond) {
            this.matchPollingSecond = matchPollingSecond;
        }

        public Integer getStatusPollingSecond() {
            return statusPollingSecond;
        }

        public void setStatusPollingSecond(Integer statusPollingSecond) {
            this.statusPollingSecond = statusPollingSecond;
        }

        public Boolean getSharedCarpoolSwitch() {
            return sharedCarpoolSwitch;
        }

        public void setSharedCarpoolSwitch(Boolean sharedCarpoolSwitch) {
            this.sharedCarpoolSwitch = sharedCarpoolSwitch;
        }

        /**
         * Because the field is a primitive int, this returns 0 when the value was never set, and 0
         * is none of the three codes listed on the field.
         */
        public int getMatchModel() {
            return matchModel;
        }

        public void setMatchModel(int matchModel) {
            this.matchModel = matchModel;
        }

        public String getMatchDistance() {
            return matchDistance;
        }

        public void setMatchDistance(String matchDistance) {
            this.matchDistance = matchDistance;
        }

        public List<WayPoint> getWayPoints() {
            return wayPoints;
        }

        public void setWayPoints(List<WayPoint> wayPoints) {
            this.wayPoints = wayPoints;
        }

        public WayPoint getStartPoint() {
            return startPoint;
        }

        public void setStartPoint(WayPoint startPoint) {
            this.startPoint = startPoint;
        }

        public WayPoint getEndPoint() {
            return endPoint;
        }

        public void setEndPoint(WayPoint endPoint) {
            this.endPoint = endPoint;
        }

        /**
         * Pairs a display name with a flat coordinate list.
         */
        public static class WayPoint {
            private String poiName;
            private List<Double> poi;

            public String getPoiName() {
                return poiName;
            }

            public void setPoiName(String poiName) {
                this.poiName = poiName;
            }

            public List<Double> getPoi() {
                return poi;
            }

            public void setPoi(List<Double> poi) {
                this.poi = poi;
            }

            /**
             * The empty constructor leaves both fields null, for code that fills a WayPoint
             * through its setters.
             */
            public WayPoint(){}

            /**
             * Stores the given list itself, not a copy, so later changes to that list show through
             * getPoi.
             */
            public WayPoint(String poiName, List<Double> poi){
                this.poiName = poiName;
                this.poi = poi;
            }
        }
        public static class SortRouteBean {
            private String peOrderId;
            /**
             * A raw int code with no named constants in this class; it reads 0 when unset.
             */
            private int type;
            private List<Double> coordinates;

            public String getPeOrderId() {
                return peOrderId;
            }

            public void setPeOrderId(String peOrderId) {
                this.peOrderId = peOrderId;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public List<Double> getCoordinates() {
                return coordinates;
            }

            public void setCoordinates(List<Double> coordinates) {
                this.coordinates = coordinates;
            }
        }

        /**
         * Holds one passenger's identity, contact number, order key, named start and end places,
         * and their coordinates.
         */
        public static class PassengerBean {
            private String userId;
            private String realName;
            private String peOrderId;
            private String phoneNo;
            private String startPosName;
            private String endPosName;
            /**
             * type and status are raw int codes whose meanings are not defined in this class; both
             * read 0 when unset.
             */
            private int type;
            private int status;
            /**
             * startPos and endPos are flat coordinate lists, unlike the nested route list in
             * PayloadBean.
             */
            private List<Double> startPos;
            private List<Double> endPos;

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getPeOrderId() {
                return peOrderId;
            }

            public void setPeOrderId(String peOrderId) {
                this.peOrderId = peOrderId;
            }

            public String getPhoneNo() {
                return phoneNo;
            }

            public void setPhoneNo(String phoneNo) {
                this.phoneNo = phoneNo;
            }

            public String getStartPosName() {
                return startPosName;
            }

            public void setStartPosName(String startPosName) {
                this.startPosName = startPosName;
            }

            public String getEndPosName() {
                return endPosName;
            }

            public void setEndPosName(String endPosName) {
                this.endPosName = endPosName;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public List<Double> getStartPos() {
                return startPos;
            }

            public void setStartPos(List<Double> startPos) {
                this.startPos = startPos;
            }

            public List<Double> getEndPos() {
                return endPos;
            }

            public void setEndPos(List<Double> endPos) {
                this.endPos = endPos;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }


}
