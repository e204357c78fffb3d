/*
 * Row model for a charging pile list. Its strings default to empty, except serviceMoney and
 * defaultMoney, which start null.
 */
package com.rental.branch.view.data;

public class PileListViewData {
    public String picture = "";
    public String name = "";
    public String pileNumber = "";
    public int operationStatus;
    public int canUse;   //是否可用
    public String pileStandard = "";
    public int deviceStatus;
    public String serviceMoney;
    public String defaultMoney;
    public boolean hasBillRule;
    public String pileId = "";
    public String pilePower = "";
    public String min = "";
    public String max = "";
    /**
     * The only field with accessors; it is also public, so direct access and the accessors reach
     * the same value.
     */
    public int sortFlag;

    public int getSortFlag() {
        return sortFlag;
    }

    public void setSortFlag(int sortFlag) {
        this.sortFlag = sortFlag;
    }


}
