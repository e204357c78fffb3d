/*
 * A filter option for a charging connector: its name, whether it is selected (the cheked flag) and
 * an int interfaceNormal value, all set and read through plain accessors.
 */
package com.rental.theme.view.data;

/**
 * 充电桩接口筛选项
 */
public class PileInterfaceViewData {
    private String interfaceName;
    private boolean cheked;
    private int interfaceNormal;

    public String getInterfaceName() {
        return interfaceName;
    }

    public void setInterfaceName(String interfaceName) {
        this.interfaceName = interfaceName;
    }

    public boolean isCheked() {
        return cheked;
    }

    public void setCheked(boolean cheked) {
        this.cheked = cheked;
    }

    public int getInterfaceNormal() {
        return interfaceNormal;
    }

    public void setInterfaceNormal(int interfaceNormal) {
        this.interfaceNormal = interfaceNormal;
    }
}
