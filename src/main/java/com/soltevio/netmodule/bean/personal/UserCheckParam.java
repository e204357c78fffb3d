/*
 * Request parameter carrying the two document photos for user review, an ID card picture and a
 * driving licence picture, each a String left null if unset.
 */
package com.soltevio.netmodule.bean.personal;

/**
 * 用户审核证件照片
 *
 */
public class UserCheckParam {
    private String idPicture;          //身份证照片

    private String drivingLicense;     //驾驶证照片

    public String getIdPicture() {
        return idPicture;
    }

    public void setIdPicture(String idPicture) {
        this.idPicture = idPicture;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }
}
