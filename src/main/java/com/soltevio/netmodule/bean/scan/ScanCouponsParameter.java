/*
 * Holds the text read from a scanned QR code as the single field of the coupon-claim parameter; it
 * stays null until setCodeContent is called.
 */
package com.soltevio.netmodule.bean.scan;

/**
 * 二维码优惠券领取参数
 * @description: 二维码优惠券领取参数
 */

public class ScanCouponsParameter {

    private String codeContent;

    public String getCodeContent() {
        return codeContent;
    }

    public void setCodeContent(String codeContent) {
        this.codeContent = codeContent;
    }
}
