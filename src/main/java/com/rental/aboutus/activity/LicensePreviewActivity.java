/*
 * Shows a license with the protocol preview, reading it from the "licenseData" extra.
 */
package com.rental.aboutus.activity;

/**
 * 证照预览：与协议预览相同，文件取自 "licenseData"
 */
public class LicensePreviewActivity extends ProtocolPreviewActivity {

    @Override
    protected String dataKey() {
        return "licenseData";
    }
}
