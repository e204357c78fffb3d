/*
 * Copies the holder name, number, expire and issue dates, and allowed model from a
 * DriveCardFrontValidationData payload into a new DriveCardFrontViewData. The payload must be
 * non-null.
 */
package com.rental.personal.model.convert;

import com.soltevio.netmodule.bean.personal.DriveCardFrontValidationData;
import com.rental.personal.view.data.DriveCardFrontViewData;

public class DriveCardFrontConvert {

    public DriveCardFrontViewData convertData(DriveCardFrontValidationData httpResultData) {
        DriveCardFrontViewData viewData=new DriveCardFrontViewData();
        viewData.setName(httpResultData.getPayload().getName());
        // The payload's plain number field is stored as the driving licence number.
        viewData.setDrivingLicenseNo(httpResultData.getPayload().getNumber());
        viewData.setExpireDate(httpResultData.getPayload().getExpireDate());
        viewData.setIssueDate(httpResultData.getPayload().getIssueDate());
        // The payload's allowed model is stored as the vehicle type.
        viewData.setVehicleType(httpResultData.getPayload().getAllowedModel());
        return viewData;
    }
}
