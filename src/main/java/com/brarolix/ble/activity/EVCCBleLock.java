/*
 * Lock variant of the Bluetooth LE handler. Once connected it shows a notice, switches the shared
 * flow to scene 2 and writes the AES lock command. readResponse() then decodes byte 14 of the
 * reply and passes it to operation(), which reports 2 on success or 1 with the error code on
 * failure and always calls finishHandle().
 */
package com.brarolix.ble.activity;

import android.content.Context;
import android.util.Log;

import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.brarolix.ble.view.JMessageNotice;

import java.util.UUID;

public class EVCCBleLock extends EVCCBleHandler{

    private static EVCCBleLock evccBleLock;

    private EVCCBleLock(Context context){
        this.context = context;
    }

    /**
     * Single instance; the context from the first call is kept, and contexts passed later are
     * ignored.
     */
    public static EVCCBleLock getInstance(Context context){
        synchronized (EVCCBleLock.class) {
            if (evccBleLock == null) {
                synchronized (EVCCBleLock.class) {
                    evccBleLock = new EVCCBleLock(context);
                }
            }
        }
        return evccBleLock;
    }

    @Override
    protected void onConnectSucceed() {
        doLock();
    }

    @Override
    protected void operation(boolean isSuccess, int lockOrUnlock, String errorCode, String msg) {
        // Only results from the lock branch (2) are reported; finishHandle() runs in every case.
        if (lockOrUnlock == 2){
            if (isSuccess){
                bleController.controllerResult(4, 2,
                        null, "",
                        commandScene);
            }else {
                bleController.controllerResult(4, 1,
                        errorCode, msg,
                        commandScene);
            }
        }

        finishHandle();
    }

    /**
     * 落锁命令操作
     */
    private void doLock() {
        JMessageNotice jMessageNotice = new JMessageNotice(context, "落锁中");
        jMessageNotice.show();
        // Must be set before the read so that readResponse() takes the lock branch.
        commandScene = 2;
        try {
            byte[] lockCommand = aes.getLockCommand();
            // The read follows whatever write status arrives; if building or writing the command
            // throws, it is only logged and no result reaches the controller.
            mClient.write(mac, serviceUUID, UUID.fromString(wCharacter), lockCommand, new BleWriteResponse() {
                public void onResponse(int i) {
                    Log.e("devlog", "evcc lock onResponse code = " + i);
                    readResponse();
                }
            });
        } catch (Exception e) {
            Log.e("devlog", "evcc lock onResponse Exception = " + e.toString());
            e.printStackTrace();
        }
    }




}
