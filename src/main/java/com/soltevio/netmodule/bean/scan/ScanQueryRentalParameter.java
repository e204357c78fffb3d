/*
 * Parameter object whose only field is the scanned code text used for the rental query; it is null
 * until set.
 */
package com.soltevio.netmodule.bean.scan;

public class ScanQueryRentalParameter {

    private String codeContent;

    public String getCodeContent() {
        return codeContent;
    }

    public void setCodeContent(String codeContent) {
        this.codeContent = codeContent;
    }
}
