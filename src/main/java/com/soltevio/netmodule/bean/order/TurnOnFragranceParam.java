/*
 * A request parameter that pairs a numeric scent code with its display name. The two are set
 * separately, and nothing keeps them consistent.
 */
package com.soltevio.netmodule.bean.order;

public class TurnOnFragranceParam {

    //香型编码
    private int scent;
    //香型名称
    private String scentName;

    public int getScent() {
        return scent;
    }

    public void setScent(int scent) {
        this.scent = scent;
    }

    public String getScentName() {
        return scentName;
    }

    public void setScentName(String scentName) {
        this.scentName = scentName;
    }
}
