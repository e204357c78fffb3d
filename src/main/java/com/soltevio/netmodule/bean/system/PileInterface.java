/*
 * Holds one charging interface of a pile: its name, a selection flag and whether it can be used.
 * Unlike most beans here it does not extend ResponseDataBean, so it serves as a plain element
 * type.
 */
package com.soltevio.netmodule.bean.system;

public class PileInterface {

    private String interfaceName;

    private boolean cheked;

    /**
     * Defaults to 0, which its comment defines as abnormal, so an interface whose value was never
     * set reads as unusable.
     */
    private int interfaceNormal; // 充电接口是否能够使用(0异常/1正常）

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
