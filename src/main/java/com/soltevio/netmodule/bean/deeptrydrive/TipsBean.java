/*
 * Holds one tip as a type string and a message string, and serves as the value type of the tips
 * maps in the comparison and page payloads; both fields start null.
 */
package com.soltevio.netmodule.bean.deeptrydrive;

public class TipsBean {

    private String tipType;
    private String messageContent;

    public String getTipType() {
        return tipType;
    }

    public void setTipType(String tipType) {
        this.tipType = tipType;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }
}
