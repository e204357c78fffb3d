/*
 * Unlock variant of the Bluetooth LE handler. Once connected it shows a notice, sets scene 1 and
 * writes the AES unlock request. readResponse() treats the reply as a handshake, builds and writes
 * the real command, and readUnLockResponse() decodes its outcome into operation(). operation()
 * reports 2 on success or 1 with the error code on failure and always calls finishHandle().
 */
package com.brarolix.ble.activity;

import android.content.Context;
import android.util.Log;

import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.brarolix.ble.view.JMessageNotice;

import java.util.UUID;

public class EVCCBleUnlock extends EVCCBleHandler{

    private static EVCCBleUnlock evccBleUnlock;

    private EVCCBleUnlock(Context context){
        this.context = context;
    }

    /**
     * Single instance; the context from the first call is kept, and contexts passed later are
     * ignored.
     */
    public static EVCCBleUnlock getInstance(Context context){
        synchronized (EVCCBleUnlock.class) {
            if (evccBleUnlock == null) {
                synchronized (EVCCBleUnlock.class) {
                    evccBleUnlock = new EVCCBleUnlock(context);
                }
            }
        }
        return evccBleUnlock;
    }

    @Override
    protected void onConnectSucceed() {
        doUnlock();
    }

    @Override
    protected void operation(boolean isSuccess, int lockOrUnlock, String errorCode, String msg) {
        // Only results from readUnLockResponse() (1) are reported; finishHandle() runs in every
        // case.
        if (lockOrUnlock == 1){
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
     * 解锁命令操作
     */
    private void doUnlock() {
        JMessageNotice jMessageNotice = new JMessageNotice(context, "解锁中");
        jMessageNotice.show();
        // Must be set before the read so that readResponse() takes the handshake branch rather
        // than the lock branch.
        commandScene = 1;
        try {
            byte[] unLockCommand = aes.getUnLockCommand();
            // This first write is the handshake request, and the read that follows supplies the
            // bytes for the real unlock command; if this step throws, it is only logged and
            // nothing is reported.
            mClient.write(mac, serviceUUID, UUID.fromString(wCharacter), unLockCommand, new BleWriteResponse() {
                public void onResponse(int i) {
                    Log.e("devlog", "evcc unlock onResponse code = " + i);
                    readResponse();
                }
            });
        } catch (Exception e) {
            Log.e("devlog", "evcc unlock onResponse Exception = " + e.toString());
            e.printStackTrace();
        }
    }



}
