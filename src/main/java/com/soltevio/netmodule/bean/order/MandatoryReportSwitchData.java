/*
 * Describes a photo-reporting switch for a vehicle operation. The payload carries four ints, and
 * the outer class defines int constants for callers to compare them with. Nothing here checks a
 * payload value against those constants.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.io.Serializable;

/**
 * 强制上报
 */
public class MandatoryReportSwitchData extends ResponseDataBean<MandatoryReportSwitchData.PayloadBean> {

    /**
     * A PayloadBean whose setters were never called has all four fields at 0. That equals
     * SWITCH_CLOSE and REPORT_HIDDEN, and matches neither TYPE constant.
     */
    public static final int TYPE_TAKE_VEHICLE=1;
    public static final int TYPE_RETURN_VEHICLE=2;

    public static final int SWITCH_OPEN=1;
    public static final int SWITCH_CLOSE=0;

    public static final int REPORT_SHOW=1;
    public static final int REPORT_HIDDEN=0;

    /**
     * Serializable, and all four fields are primitive ints, so the whole payload can pass through
     * Java serialization.
     */
    public static class PayloadBean implements Serializable {

        private int photoSwitch;
        private int minimumSheets;
        private int operationType;
        private int showPhoto;

        public int getPhotoSwitch() {
            return photoSwitch;
        }

        public void setPhotoSwitch(int photoSwitch) {
            this.photoSwitch = photoSwitch;
        }

        public int getMinimumSheets() {
            return minimumSheets;
        }

        public void setMinimumSheets(int minimumSheets) {
            this.minimumSheets = minimumSheets;
        }

        public int getOperationType() {
            return operationType;
        }

        public void setOperationType(int operationType) {
            this.operationType = operationType;
        }

        public int getShowPhoto() {
            return showPhoto;
        }

        public void setShowPhoto(int showPhoto) {
            this.showPhoto = showPhoto;
        }
    }
}
