/*
 * Models the recommended-slot response. Its payload groups promotion entries by business line:
 * rental, reservation, test drive and a generic group. Each group holds lists of
 * EventPromotionBean keyed by the slot they fill. Every list element has the same shape (an icon,
 * a title, a target and an action), so code that renders one slot's entries can handle any other
 * slot's. All types are plain holders: fields start null, and getters hand back the stored
 * references with no copying or defaults.
 */
package com.soltevio.netmodule.bean.system;

import com.soltevio.netmodule.bean.ResponseDataBean;
import com.soltevio.netmodule.bean.route.ActionBean;
import com.soltevio.netmodule.bean.route.TargetBean;

import java.util.List;

/**
 * 推荐位数据
 */

public class EventPromotionData extends ResponseDataBean<EventPromotionData.PayLoad> {


    /**
     * Payload root. Any of the four business groups is null when it was never set, so callers must
     * null-check a group before reading its lists.
     */
    public static class PayLoad {

        /**
         * The rental group holds the most slots: broadside, upglide, vehicle and order.
         */
        private RentalBusinessBean rentalBusiness;
        /**
         * The reservation and test drive groups each carry only a vehicle list.
         */
        private ReservationBusinessBean reservationBusiness;
        /**
         * Same shape as the reservation group but a distinct type, so either can gain fields
         * without affecting the other.
         */
        private TestDriveBusinessBean testDriveBusiness;
        /**
         * The generic group shares the broadside slot name with the rental group, but adds
         * activity and bottom lists.
         */
        private GenericBusinessBean genericBusiness;

        public RentalBusinessBean getRentalBusiness() {
            return rentalBusiness;
        }

        public void setRentalBusiness(RentalBusinessBean rentalBusiness) {
            this.rentalBusiness = rentalBusiness;
        }

        public ReservationBusinessBean getReservationBusiness() {
            return reservationBusiness;
        }

        public void setReservationBusiness(ReservationBusinessBean reservationBusiness) {
            this.reservationBusiness = reservationBusiness;
        }

        public TestDriveBusinessBean getTestDriveBusiness() {
            return testDriveBusiness;
        }

        public void setTestDriveBusiness(TestDriveBusinessBean testDriveBusiness) {
            this.testDriveBusiness = testDriveBusiness;
        }

        public GenericBusinessBean getGenericBusiness() {
            return genericBusiness;
        }

        public void setGenericBusiness(GenericBusinessBean genericBusiness) {
            this.genericBusiness = genericBusiness;
        }

        /**
         * Each list is stored and returned as the same reference, so a caller that mutates a
         * returned list changes this bean's content.
         */
        public static class RentalBusinessBean {
            private List<EventPromotionBean> broadside;
            private List<EventPromotionBean> upglide;
            private List<EventPromotionBean> vehicle;
            private List<EventPromotionBean> order;

            public List<EventPromotionBean> getBroadside() {
                return broadside;
            }

            public void setBroadside(List<EventPromotionBean> broadside) {
                this.broadside = broadside;
            }

            public List<EventPromotionBean> getUpglide() {
                return upglide;
            }

            public void setUpglide(List<EventPromotionBean> upglide) {
                this.upglide = upglide;
            }

            public List<EventPromotionBean> getVehicle() {
                return vehicle;
            }

            public void setVehicle(List<EventPromotionBean> vehicle) {
                this.vehicle = vehicle;
            }

            public List<EventPromotionBean> getOrder() {
                return order;
            }

            public void setOrder(List<EventPromotionBean> order) {
                this.order = order;
            }
        }

        /**
         * Single-list wrapper; getVehicle returns null, not an empty list, until setVehicle runs.
         */
        public static class ReservationBusinessBean {
            private List<EventPromotionBean> vehicle;

            public List<EventPromotionBean> getVehicle() {
                return vehicle;
            }

            public void setVehicle(List<EventPromotionBean> vehicle) {
                this.vehicle = vehicle;
            }
        }

        /**
         * Mirrors ReservationBusinessBean field for field.
         */
        public static class TestDriveBusinessBean {
            private List<EventPromotionBean> vehicle;

            public List<EventPromotionBean> getVehicle() {
                return vehicle;
            }

            public void setVehicle(List<EventPromotionBean> vehicle) {
                this.vehicle = vehicle;
            }
        }

        /**
         * Three independent lists with no size or ordering rule. An empty slot may arrive as null
         * or as an empty list depending on what was set, so check both.
         */
        public static class GenericBusinessBean {
            private List<EventPromotionBean> broadside;
            private List<EventPromotionBean> activity;
            private List<EventPromotionBean> bottom;

            public List<EventPromotionBean> getBroadside() {
                return broadside;
            }

            public void setBroadside(List<EventPromotionBean> broadside) {
                this.broadside = broadside;
            }

            public List<EventPromotionBean> getActivity() {
                return activity;
            }

            public void setActivity(List<EventPromotionBean> activity) {
                this.activity = activity;
            }

            public List<EventPromotionBean> getBottom() {
                return bottom;
            }

            public void setBottom(List<EventPromotionBean> bottom) {
                this.bottom = bottom;
            }
        }

        /**
         * One promotion entry type shared by every slot list above; the doc comment's sample shows
         * target carrying a url field.
         */
        public static class EventPromotionBean {
            /**
             * target : {"url":"index.page"}
             * title : banner无狗币（M）
             */

            private ActionBean action;
            /**
             * Icon and title are plain strings, and no format is enforced on either.
             */
            private String icon;
            /**
             * target and action are separate route objects that both default to null, so an entry
             * may carry either, both or neither.
             */
            private TargetBean target;
            private String title;

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public TargetBean getTarget() {
                return target;
            }

            public void setTarget(TargetBean target) {
                this.target = target;
            }

            public ActionBean getAction() {
                return action;
            }

            public void setAction(ActionBean action) {
                this.action = action;
            }
        }
    }
}
