/*
 * Copies the name and number from an IDCardFrontValidationData payload into a new
 * IDCardFrontViewData, where the number becomes idCardNo. The payload must be non-null.
 */
package com.rental.personal.model.convert;

import com.soltevio.netmodule.bean.personal.IDCardFrontValidationData;
import com.rental.personal.view.data.IDCardFrontViewData;

public class IDCardFrontConvert {

    public IDCardFrontViewData convertData(IDCardFrontValidationData httpResultData) {
        IDCardFrontViewData viewData=new IDCardFrontViewData();
        viewData.setName(httpResultData.getPayload().getName());
        viewData.setIdCardNo(httpResultData.getPayload().getNumber());
        return viewData;
    }
}
