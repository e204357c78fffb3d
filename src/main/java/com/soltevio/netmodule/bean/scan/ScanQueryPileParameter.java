/*
 * Parameter object whose only field is the scanned code text used for the pile query; it is null
 * until set.
 */
package com.soltevio.netmodule.bean.scan;

public class ScanQueryPileParameter {

    private String codeContent;

    public String getCodeContent() {
        return codeContent;
    }

    public void setCodeContent(String codeContent) {
        this.codeContent = codeContent;
    }
}
