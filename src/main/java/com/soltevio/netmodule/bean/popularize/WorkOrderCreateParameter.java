/*
 * Request body for reporting a vehicle service matter. It holds a city id, an integer work type
 * and a nested maintenance block with a contact name and phone, an integer report flag and a
 * reason. The work type and report flag are plain ints, and this class defines no constants for
 * them.
 */
package com.soltevio.netmodule.bean.popularize;

/**
 * 车务上报参数
 */
public class WorkOrderCreateParameter {

    private String cityId;
    private int workType;
    /**
     * Starts null and nothing here creates it, so setMaintenanceParameter is the only way to
     * attach the contact details and reason.
     */
    private MaintenanceParameterBean maintenanceParameter;

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public int getWorkType() {
        return workType;
    }

    public void setWorkType(int workType) {
        this.workType = workType;
    }

    public MaintenanceParameterBean getMaintenanceParameter() {
        return maintenanceParameter;
    }

    public void setMaintenanceParameter(MaintenanceParameterBean maintenanceParameter) {
        this.maintenanceParameter = maintenanceParameter;
    }

    public static class MaintenanceParameterBean {

        private String contactName;
        private String contactPhone;
        /**
         * Primitive int, so leaving it unset keeps it at 0.
         */
        private int reportFlag;
        private String reason;

        public String getContactName() {
            return contactName;
        }

        public void setContactName(String contactName) {
            this.contactName = contactName;
        }

        public String getContactPhone() {
            return contactPhone;
        }

        public void setContactPhone(String contactPhone) {
            this.contactPhone = contactPhone;
        }

        public int getReportFlag() {
            return reportFlag;
        }

        public void setReportFlag(int reportFlag) {
            this.reportFlag = reportFlag;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
