/*
 * Holds one unBind flag, which stays false until setUnBind changes it.
 */
package com.rental.currentorder.event;

// 解绑接口调用成功后，发送通知执行相应逻辑
public class UnBindEvent {
    private boolean unBind;

    public boolean isUnBind() {
        return unBind;
    }

    public void setUnBind(boolean unBind) {
        this.unBind = unBind;
    }
}
