/*
 * Wraps a ResponseDataBean whose type argument is a List of PayloadBean, so the payload is a
 * sequence of entries. Each entry holds a picture URL, a serial number and a vehicle model id as
 * strings.
 */
package com.soltevio.netmodule.bean.order;

import com.soltevio.netmodule.bean.ResponseDataBean;

import java.util.List;

public class DoAfterUnlockData extends ResponseDataBean<List<DoAfterUnlockData.PayloadBean>> {

    public static class PayloadBean {

        /**
         * serialNumber : 1
         * vehicleModelId : 1192
         */

        private String picturesWizardUrl;
        /**
         * serialNumber is text, so sorting by it with String.compareTo puts "10" before "2". Parse
         * it to an int first if numeric order is needed.
         */
        private String serialNumber;
        private String vehicleModelId;

        public String getPicturesWizardUrl() {
            return picturesWizardUrl;
        }

        public void setPicturesWizardUrl(String picturesWizardUrl) {
            this.picturesWizardUrl = picturesWizardUrl;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getVehicleModelId() {
            return vehicleModelId;
        }

        public void setVehicleModelId(String vehicleModelId) {
            this.vehicleModelId = vehicleModelId;
        }
    }
}
