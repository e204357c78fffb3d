/*
 * Unlock variant of the handler. One shared instance is built from the context given to the first
 * getInstance() call. Once connected, it writes the first unlock command. readResponse() then
 * sends the second command, and readUnLockResponse() reads the final status. operation() reports
 * that status through the controller and ends the session.
 */
package com.brarolix.ble.activity;

import android.content.Context;
import android.util.Log;

import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.brarolix.ble.util.HexStringUtil;
import com.brarolix.ble.view.JMessageNotice;

import java.util.UUID;

/**
 * 蓝牙开锁接口
 */

public class SuCanBleUnlock extends SuCanBleHandler {


    /**
     * Once set, later getInstance() calls return this instance, and their context argument is not
     * used.
     */
    private static SuCanBleUnlock sucanBleLock;

    private SuCanBleUnlock(Context context){
        this.context = context;
    }
    public static SuCanBleUnlock getInstance(Context context) {
        synchronized (SuCanBleUnlock.class) {
            if (sucanBleLock == null) {
                synchronized (SuCanBleUnlock.class) {
                    sucanBleLock = new SuCanBleUnlock(context);
                }
            }
        }
        return sucanBleLock;
    }

    @Override
    protected void onConnectSucceed() {
        doUnlock();
    }

    @Override
    protected void operation(boolean success, int commandScene,String errorCode,String errorMsg) {

        // Only scene 1 results are reported here, but every call still ends the session through
        // finishHandle().
        if (commandScene == 1) {
            if (success) {
                bleController.controllerResult(512,2,null,"",this.commandScene);
            } else {
                bleController.controllerResult(512, 1, errorCode, errorMsg,this.commandScene);
            }
        }
        finishHandle();

    }


    private void doUnlock() {
        new JMessageNotice(context, "\u89e3\u9501\u4e2d").show();
        // Must be set before the write so that readResponse() takes the unlock branch and builds
        // the second command.
        commandScene=1;
        try {
            byte[] command = aes.getUnLockCommand();
            Log.d(TAG,"\u7b2c\u4e00\u6b21\u89e3\u9501\u5199\u5165");
            Log.d(TAG,HexStringUtil.getInstance().toHexString(command));

            // The write result code is not checked. readResponse() runs for any code and retries
            // failed reads itself.
            mClient.write(mac, serviceUUID, UUID.fromString(wCharacter), command, new BleWriteResponse() {
                @Override
                public void onResponse(int code) {
                    readResponse();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
