/*
 * Public entry point that wraps a single BleManager and forwards door commands, listener
 * registration and release to it, always passing the most recently supplied Activity.
 */
package com.zalvolio.sitechblelibrary.ble;

import android.app.Activity;

import com.zalvolio.sitechblelibrary.bean.CarControlCommand;
import com.zalvolio.sitechblelibrary.utils.ThreadPoolManager;
import com.zalvolio.sitechblelibrary.utils.XTTextUtils;

/**
 * Ble 操作入口类
 */

public class SitechBleManager {
    private static SitechBleManager instance;
    private BleManager bleManager;
    private Activity mContext;

    public static SitechBleManager getInstance(Activity context) {
        if (instance == null) {
            synchronized (SitechBleManager.class) {
                if (instance == null) {
                    instance = new SitechBleManager(context);
                }
            }
        }
        // Every call rebinds the stored Activity, even when the instance already exists. The
        // BleManager, however, was obtained only once, with the first context.
        instance.mContext = context;
        return instance;
    }

    private SitechBleManager(Activity context) {
        mContext = context;
        init();
    }

    private void init() {
        bleManager = BleManager.getInstance(mContext);
        ThreadPoolManager.init();
    }


    //车门控制
    //carId:车辆id
    public void carDoorCmd(String carId, String tbox) {
        // Passing an empty code always selects the close-door command below.
        carDoorCmd(carId, tbox, "");
    }

    //车门控制
    //carId:车辆id
    public void carDoorCmd(String carId, String tbox, String cmdCode) {
        // An empty cmdCode selects COMMANDID_CLOSE_DOOR; any non-empty code selects
        // COMMANDID_OPEN_DOOR, and the code itself is forwarded as well.
        bleManager.startBleCmdLogic(mContext, carId, tbox, XTTextUtils.isStringEmpty(cmdCode) ? CarControlCommand.COMMANDID_CLOSE_DOOR : CarControlCommand.COMMANDID_OPEN_DOOR, cmdCode);
    }

    public void setSitechBleListener(SitechBleListener listener) {
        bleManager.setSitechBleListener(listener);
    }

    //释放ble
    public void release(){
        // Releases through the last Activity given to getInstance.
        bleManager.release(mContext);
    }

}
