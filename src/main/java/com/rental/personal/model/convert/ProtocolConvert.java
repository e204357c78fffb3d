/*
 * Wraps the URL from a ProtocolData payload in a new ProtocolViewData. The payload must be
 * non-null, because the URL is read straight through it.
 */
package com.rental.personal.model.convert;

import com.soltevio.netmodule.bean.personal.ProtocolData;
import com.rental.personal.view.data.ProtocolViewData;

public class ProtocolConvert {
    public ProtocolViewData convertData(ProtocolData httpResultData) {
        ProtocolViewData viewData = new ProtocolViewData();
        viewData.setUrl(httpResultData.getPayload().getUrl());
        return viewData;
    }
}
