/*
 * Copies the bizNo, sign and signVersion values from a BizTokenData response payload into a new
 * BizTokenViewData. The payload must be non-null because each getter is read through it.
 */
package com.rental.personal.model.convert;

import com.soltevio.netmodule.bean.personal.BizTokenData;
import com.rental.personal.view.data.BizTokenViewData;

public class BizNoConvert {

    public BizTokenViewData convertData(BizTokenData httpResultData) {
        BizTokenViewData viewData = new BizTokenViewData();
        viewData.setBizNo(httpResultData.getPayload().getBizNo());
        viewData.setSign(httpResultData.getPayload().getSign());
        viewData.setSignVersion(httpResultData.getPayload().getSignVersion());
        return viewData;
    }
}
