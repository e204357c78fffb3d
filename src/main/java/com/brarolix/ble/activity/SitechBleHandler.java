/*
 * Sends a door command through the Sitech Bluetooth manager and maps that library's callbacks onto
 * controllerResult, with 128 as the first argument and the command type as the last. init() stores
 * the controller and installs the listener. handleBleLock() or handleBleUnLock() then marks
 * resources in use and issues the command. Each success, each mapped failure and each terminal
 * status calls finish(), which marks resources released and releases the manager.
 */
package com.brarolix.ble.activity;

import android.app.Activity;
import android.util.Log;

import com.brarolix.ble.view.IBleController;
import com.brarolix.ble.view.JMessageNotice;
import com.zalvolio.sitechblelibrary.bean.SitechBleMsg;
import com.zalvolio.sitechblelibrary.ble.SitechBleListener;
import com.zalvolio.sitechblelibrary.ble.SitechBleManager;

public class SitechBleHandler {

    private static SitechBleHandler sitechBleHandler;

    private Activity context;
    private IBleController bleController;

    /**
     * Starts true, turns false when a lock or unlock command is issued, and turns true again in
     * finish().
     */
    public  static boolean bleResourceReleased = true;

    /**
     * 1 for unlock and 2 for lock; each handle call overwrites the value given to init(), and it
     * is passed as the last argument of every result.
     */
    private int type;

    private SitechBleHandler(Activity context){
        this.context = context;
    }

    /**
     * One instance per process. Each call hands it the caller's Activity, which the Bluetooth
     * manager then uses.
     */
    public static SitechBleHandler getInstance(Activity context){
        synchronized (SitechBleHandler.class) {
            if (sitechBleHandler == null) {
                synchronized (SitechBleHandler.class) {
                    sitechBleHandler = new SitechBleHandler(context);
                }
            }
        }
        sitechBleHandler.context = context;
        return sitechBleHandler;
    }

    /**
     * Must run before handleBleLock or handleBleUnLock, because the listener installed here is the
     * only way results arrive; returns this so calls can be chained.
     */
    public SitechBleHandler init(int type, IBleController bleController){
        this.bleController = bleController;
        this.type = type;

        initSitechBleListener();
        return this;
    }

    public void handleBleLock(String bluetoothName, String bluetoothKey){
        type = 2;
        bleResourceReleased = false;
        // The library does the scan, the connect and the command itself; the outcome comes back
        // only through the listener.
        SitechBleManager.getInstance(context).carDoorCmd(bluetoothName, bluetoothKey);
    }

    public void handleBleUnLock(String bluetoothName, String bluetoothKey, String approval){
        type = 1;
        bleResourceReleased = false;
        // The unlock call passes the extra approval value that the lock call does not.
        SitechBleManager.getInstance(context).carDoorCmd(bluetoothName, bluetoothKey, approval);
    }


    protected void initSitechBleListener(){
        SitechBleManager.getInstance(context).setSitechBleListener(new SitechBleListener() {
            @Override
            public void onSuccess(SitechBleMsg sitechBleMsg) {
                // Success is reported with 2 and no error code.
                bleController.controllerResult(128, 2,
                        null, "",
                        type);
                finish();
            }

            @Override
            public void onFail(SitechBleMsg sitechBleMsg) {
                // Known failure codes map to result codes 2000, 2001 or 2004; any other failure
                // code reports nothing, but the manager is still released.
                if (sitechBleMsg.code == 6104){
                    bleController.controllerResult(128, 1,
                            "2000", "蓝牙配对失败",
                            type);
                } else if(sitechBleMsg.code == 6102 || sitechBleMsg.code == 6013){
                    bleController.controllerResult(128, 1,
                            "2001", "蓝牙配对失败",
                            type);
                }else if(sitechBleMsg.code == 6101 || sitechBleMsg.code == 6100){
                    bleController.controllerResult(128, 1,
                            "2004", "蓝牙命令执行失败",
                            type);
                }
                finish();
            }

            @Override
            public void onBleStatus(SitechBleMsg sitechBleMsg) {
                // 6200 only shows a notice, 6202 and 6207 report 2002 and 2006 and release, and
                // every other status code is ignored.
                if(sitechBleMsg.code == 6200){
                    JMessageNotice jMessageNotice = new JMessageNotice(context, "正在查找蓝牙设备");
                    jMessageNotice.show();
                }else if (6202 == sitechBleMsg.code) {
                    bleController.controllerResult(128, 1,
                            "2002", "未发现车辆蓝牙",
                            type);
                    finish();
                }else if (6207 == sitechBleMsg.code){
                    bleController.controllerResult(128, 1,
                            "2006", "蓝牙配对失败",
                            type);
                    finish();
                }
            }
        });
    }

    private void finish(){

        try {
            // The flag is set before release(), so it reads true even if release() throws, and
            // that exception is only logged.
            bleResourceReleased = true;
            SitechBleManager.getInstance(context).release();
        }catch (Exception e){
            Log.e("sitech ble error",e.getMessage());
        }

    }

}
