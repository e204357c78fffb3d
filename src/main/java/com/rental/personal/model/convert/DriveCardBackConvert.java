/*
 * Maps the archive number from a DriveCardBackValidationData payload onto a new
 * DriveCardBackViewData as archiveNo. The payload must be non-null, which DriveCardBackObserver
 * checks before calling.
 */
package com.rental.personal.model.convert;

import com.soltevio.netmodule.bean.personal.DriveCardBackValidationData;
import com.rental.personal.view.data.DriveCardBackViewData;

public class DriveCardBackConvert {

    public DriveCardBackViewData convertData(DriveCardBackValidationData httpResultData) {
        DriveCardBackViewData viewData=new DriveCardBackViewData();
        viewData.setArchiveNo(httpResultData.getPayload().getArchiveNumber());
        return viewData;
    }
}
