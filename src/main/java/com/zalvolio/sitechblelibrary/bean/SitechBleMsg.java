/*
 * Message and code pair; toString gives Msg=ok---code=0 for msg ok and code 0.
 */
package com.zalvolio.sitechblelibrary.bean;

public class SitechBleMsg {

    public String msg;
    public int code;

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("Msg").append("=").append(msg).append("---");
        sb.append("code=").append(code);

        return sb.toString();

    }
}
