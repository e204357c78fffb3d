/*
 * Lock variant of the handler. One shared instance is built from the context given to the first
 * getInstance() call. Once connected, it writes the lock command, and readResponse() reads the
 * reply in scene 2. operation() turns the final status into a controllerResult call and ends the
 * session.
 */
package com.brarolix.ble.activity;

import android.content.Context;
import android.util.Log;

import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.brarolix.ble.util.HexStringUtil;
import com.brarolix.ble.view.JMessageNotice;

import java.util.UUID;

/**
 * 蓝牙落锁接口
 */

public class SuCanBleLock extends SuCanBleHandler {

    /**
     * Once set, later getInstance() calls return this instance, and their context argument is not
     * used.
     */
    private static SuCanBleLock sucanBleLock;

    private SuCanBleLock(Context context){
        this.context=context;
    }
    public static SuCanBleLock getInstance(Context context) {
        synchronized (SuCanBleLock.class) {
            if (sucanBleLock == null) {
                synchronized (SuCanBleLock.class) {
                    sucanBleLock = new SuCanBleLock(context);
                }
            }
        }
        return sucanBleLock;
    }

    @Override
    protected void onConnectSucceed() {
        doLock();
    }
    @Override
    protected void operation(boolean success,int commandScene,String errorCode,String errorMsg) {

        // Only scene 2 results are reported here, but every call still ends the session through
        // finishHandle().
        if (commandScene == 2) {
            if (success) {
                bleController.controllerResult(512,2,null,"",this.commandScene);
            } else {
                bleController.controllerResult(512, 1, errorCode, errorMsg,this.commandScene);
            }
        }
        finishHandle();


    }

    private void doLock() {

        new JMessageNotice(context, "\u843d\u9501\u4e2d").show();
        // Must be set before the write so that readResponse() takes the lock branch and the
        // reports carry scene 2.
        commandScene=2;
        try {
            byte[] command = aes.getLockCommand();
            Log.d(TAG,"\u7b2c\u4e00\u6b21\u843d\u9501\u5199\u5165");
            Log.d(TAG, HexStringUtil.getInstance().toHexString(command));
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
