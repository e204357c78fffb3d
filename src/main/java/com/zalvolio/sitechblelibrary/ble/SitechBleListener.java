/*
 * Callbacks for success, failure and status reports, each of which carries a SitechBleMsg.
 */
package com.zalvolio.sitechblelibrary.ble;

import com.zalvolio.sitechblelibrary.bean.SitechBleMsg;

public interface SitechBleListener {
    /**
     * 成功回调
     */
    void onSuccess(SitechBleMsg sitechBleMsg);

    /**
     * 失败回调
     */
    void onFail(SitechBleMsg sitechBleMsg);

    /**
     * 状态回调
     */
    void onBleStatus(SitechBleMsg sitechBleMsg);
}
