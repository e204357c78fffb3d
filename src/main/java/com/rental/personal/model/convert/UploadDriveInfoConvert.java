/*
 * Builds an UploadInfoViewData from the response's top-level description and code rather than from
 * a payload. It marks the result successful whatever that code is.
 */
package com.rental.personal.model.convert;

import com.soltevio.netmodule.bean.personal.UploadDriveInfoData;
import com.rental.personal.view.data.UploadInfoViewData;

public class UploadDriveInfoConvert {

    public UploadInfoViewData convertData(UploadDriveInfoData httpResultData) {
        UploadInfoViewData viewData=new UploadInfoViewData();
        viewData.setMessage(httpResultData.getDescription());
        viewData.setCode(httpResultData.getCode());
        viewData.setSuccesful(true);
        return viewData;
    }
}
