/*
 * Plain parameter holder for four uploaded image URLs: the enterprise authorization image, the ID
 * image, the driving licence image and selfIeUrl. Each field has only a getter and a setter with
 * no validation, so any field left unset stays null.
 */
package com.soltevio.netmodule.bean.personal;

public class ImgUploadedParam {

    private String enterpriseAuthImgUrl;
    private String idUrl;
    private String drivingLicenseUrl;
    /**
     * The accessors follow this spelling exactly, as getSelfIeUrl and setSelfIeUrl.
     */
    private String selfIeUrl;

    public String getEnterpriseAuthImgUrl() {
        return enterpriseAuthImgUrl;
    }

    public void setEnterpriseAuthImgUrl(String enterpriseAuthImgUrl) {
        this.enterpriseAuthImgUrl = enterpriseAuthImgUrl;
    }

    public String getIdUrl() {
        return idUrl;
    }

    public void setIdUrl(String idUrl) {
        this.idUrl = idUrl;
    }

    public String getDrivingLicenseUrl() {
        return drivingLicenseUrl;
    }

    public void setDrivingLicenseUrl(String drivingLicenseUrl) {
        this.drivingLicenseUrl = drivingLicenseUrl;
    }

    public String getSelfIeUrl() {
        return selfIeUrl;
    }

    public void setSelfIeUrl(String selfIeUrl) {
        this.selfIeUrl = selfIeUrl;
    }
}
