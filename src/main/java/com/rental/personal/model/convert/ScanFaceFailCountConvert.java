/*
 * Copies the ban flag and the count from a ScanFaceFailCountValidationData payload into a new
 * ScanFaceFailCountViewData. The payload must be non-null, since both values are read through it.
 */
package com.rental.personal.model.convert;

import com.soltevio.netmodule.bean.personal.ScanFaceFailCountValidationData;
import com.rental.personal.view.data.ScanFaceFailCountViewData;

public class ScanFaceFailCountConvert {

    public ScanFaceFailCountViewData convertData(ScanFaceFailCountValidationData resultData) {
        ScanFaceFailCountViewData viewData=new ScanFaceFailCountViewData();
        viewData.setBanFlag(resultData.getPayload().getBanFlag());
        viewData.setCount(resultData.getPayload().getCount());
        return viewData;
    }
}
