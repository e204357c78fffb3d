/*
 * Maps two server response beans, protocol documents and licenses, onto one shared list-item type
 * so both can be shown by the same display code. Each method walks the response payload in order,
 * copies title into name and content into url, and builds one item per payload entry.
 */
package com.rental.popularize.model.convert;

import com.soltevio.netmodule.bean.user.AppProtocolData;
import com.soltevio.netmodule.bean.user.LicenseData;
import com.soltevio.netmodule.bean.user.ProtocolAndLicenseData;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 协议转换工具类
 */
public class ProtocolConvert {
    /**
     * Returns a new list in payload order, and an empty payload gives an empty list. The payload
     * is iterated directly, so it must not be null.
     */
    public List<ProtocolAndLicenseData> convertProtocolData(AppProtocolData appProtocolData) {
        List<ProtocolAndLicenseData> data = new ArrayList<>();
        for (AppProtocolData.PayloadBean payload : appProtocolData.getPayload()) {
            ProtocolAndLicenseData item = new ProtocolAndLicenseData();
            item.setName(payload.getTitle());
            item.setUrl(payload.getContent());
            data.add(item);
        }
        return data;
    }

    /**
     * Applies the same mapping as for protocols to license entries. Content is stored as the
     * item's url.
     */
    public List<ProtocolAndLicenseData> convertLicenseData(LicenseData licenseData) {
        List<ProtocolAndLicenseData> data = new ArrayList<>();
        for (LicenseData.PayloadBean payload : licenseData.getPayload()) {
            ProtocolAndLicenseData item = new ProtocolAndLicenseData();
            item.setName(payload.getTitle());
            item.setUrl(payload.getContent());
            data.add(item);
        }
        return data;
    }
}
