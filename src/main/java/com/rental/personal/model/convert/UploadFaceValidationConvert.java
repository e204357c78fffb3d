/*
 * Returns a new UploadInfoViewData with only its success flag set. No response data is read.
 */
package com.rental.personal.model.convert;

import com.rental.personal.view.data.UploadInfoViewData;

public class UploadFaceValidationConvert {

    public UploadInfoViewData convertData() {
        UploadInfoViewData viewData=new UploadInfoViewData();
        viewData.setSuccesful(true);
        return viewData;
    }
}
