/*
 * Runs one Bluetooth LE door command against a vehicle module that is found by its name. handle()
 * checks the name and key, keys the AES helper and starts a scan. The first scan result whose name
 * matches is connected, and its address and a fixed service are recorded before control passes to
 * the subclass through onConnectSucceed(). Subclasses write a command and call readResponse(),
 * which decrypts the reply. A lock ends there, while an unlock builds a second command from the
 * reply and reads its outcome in readUnLockResponse(). Outcomes go to the caller through
 * controllerResult or the subclass's operation(), and finishHandle() stops the scan, drops the
 * bond listener and disconnects.
 */
package com.brarolix.ble.activity;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.receiver.listener.BluetoothBondListener;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.brarolix.ble.util.AES;
import com.brarolix.ble.view.IBleController;
import com.brarolix.ble.view.JMessageNotice;

import java.util.UUID;

public abstract  class EVCCBleHandler {

    /**
     * Set by the subclass constructor; handle() needs it to create the client, and the notices
     * shown during a command use it.
     */
    protected Context context;
    protected BluetoothClient mClient;
    /**
     * Address of the connected device, set only after a successful connect; every later read and
     * write targets it, and finishHandle() disconnects it when it is non-empty.
     */
    protected String mac;

    /**
     * Counts failed reads for both readResponse() and readUnLockResponse() and is reset only in
     * handle(), so retries spent on the first read leave fewer for the second.
     */
    private int readTime;
    /**
     * Set on the first name match, so later scan results are ignored and the stop and cancel
     * callbacks know not to report a failure.
     */
    private boolean isFoundDevice;
    protected IBleController bleController;
    protected AES aes;

    private SearchRequest request;

    protected UUID serviceUUID;
    protected UUID wCharacterUUID;
    /**
     * Commands are written to this characteristic and replies are read from rCharacter, both under
     * the service recorded at connect time.
     */
    protected String wCharacter = "00005a01-0000-1000-8000-00805f9b34fb";
    protected String rCharacter = "00005a02-0000-1000-8000-00805f9b34fb";


    /**
     * Unlock command built from the handshake reply; it is kept so that status 110 in
     * readUnLockResponse() can resend the same bytes.
     */
    protected byte[] command;
    /**
     * 1 for unlock and 2 for lock; it picks how readResponse() reads the reply and is the last
     * argument of every controllerResult call made here.
     */
    protected int commandScene = 1;
    private String serverName;
    private String prepareKey;
    protected  String TAG = "EVCCBle";


    /**
     * An empty name or key reports 1000 and returns before any client exists, which is why
     * finishHandle() must handle a null client.
     */
    public void handle(String serverName , String prepareKey,IBleController controllerCallBack){
        bleController = controllerCallBack;

        if (TextUtils.isEmpty(prepareKey) || TextUtils.isEmpty(serverName)) {
            bleController.controllerResult(4, 1,
                    "1000", "蓝牙配对失败",
                    commandScene);
            finishHandle();
            return;
        }

        // A new client and AES helper are made on each call and both flags are reset, so a reused
        // instance starts every command fresh.
        mClient = new BluetoothClient(context);
        aes = new AES();
        this.serverName = serverName;
        this.prepareKey = prepareKey;
        // The pairing key's bytes become the AES secret used by decryptLock and by the command
        // builders.
        aes.setSecretKey(prepareKey.getBytes());
        // Scan plan: a 3000 ms LE scan repeated three times, then one 2000 ms LE scan, which gives
        // about 11 s to find the device before the stop callback runs.
        request = (new com.inuker.bluetooth.library.search.SearchRequest.Builder())
                .searchBluetoothLeDevice(3000, 3)
                .searchBluetoothLeDevice(2000)
                .build();

        isFoundDevice=false;
        readTime = 0;
        // Registered here and removed in finishHandle(); the listener takes no action on bond
        // changes.
        mClient.registerBluetoothBondListener(mBluetoothBondListener);

        search();
    }

    private void search() {
        // If Bluetooth is off, nothing is scanned and 1002 is reported.
        if (mClient.isBluetoothOpened()) {
            mClient.search(request, new SearchResponse() {
                @Override
                public void onSearchStarted() {
                    JMessageNotice jMessageNotice = new JMessageNotice(context, "正在查找蓝牙设备");
                    jMessageNotice.show();
                }

                @Override
                public void onDeviceFounded(final SearchResult searchResult) {
                    // Matching uses only the advertised name; the flag is set before connecting,
                    // so another advertisement from the same device does not start a second
                    // connection.
                    if (!isFoundDevice && serverName.equals(searchResult.getName())) {
                        isFoundDevice=true;
                        mClient.connect(searchResult.getAddress(), new BleConnectResponse() {
                            @Override
                            public void onResponse(int code, BleGattProfile data) {
                                if (code == 0) {
                                    mac = searchResult.getAddress();
                                    // The service is looked up by a fixed UUID, and its UUID is
                                    // stored for all later reads and writes.
                                    BleGattService service = data.getService(UUID.fromString("00005801-0000-1000-8000-00805f9b34fb"));
                                    serviceUUID = service.getUUID();
                                    onConnectSucceed();

                                } else {
                                    // A non-zero connect code reports 1002.
                                    bleController.controllerResult(4, 1,
                                            "1002", "蓝牙配对失败",
                                            commandScene);
                                }
                            }
                        });
                    }
                }

                @Override
                public void onSearchStopped() {
                    // Reports 1001 only when nothing matched during the whole scan; after a match,
                    // the connect callback reports the outcome instead.
                    if (!isFoundDevice) {
                        bleController.controllerResult(4, 1,
                                "1001", "蓝牙配对失败",
                                commandScene);
                        finishHandle();
                    }
                }

                @Override
                public void onSearchCanceled() {
                    if (!isFoundDevice) {
                        bleController.controllerResult(4, 1,
                                "1001", "蓝牙配对失败",
                                commandScene);
                        finishHandle();
                    }
                }
            });
        } else {
            bleController.controllerResult(4, 1,
                    "1002", "蓝牙配对失败",
                    commandScene);
        }
    }

    /**
     * Called once the device is connected and serviceUUID is set; subclasses write their first
     * command here.
     */
    protected abstract void onConnectSucceed();
    /**
     * Receives the decoded outcome; lockOrUnlock is 2 from the lock branch of readResponse() and 1
     * from readUnLockResponse(), and errorCode is null on success.
     */
    protected abstract void operation(boolean isSuccess, int lockOrUnlock, String errorCode,
                            String msg);

    /*-------------------------------------------------
     *	1.3 蓝牙读取操作结果
     *-------------------------------------------------*/
    protected void readResponse() {
        // If Bluetooth is off, no read is made and no result is reported.
        if (mClient.isBluetoothOpened()) {
            mClient.read(mac, serviceUUID, UUID.fromString(rCharacter),
                    new BleReadResponse() {
                        public void onResponse(int i, byte[] bytes) {
                            if (i == 0) {
                                try {
                                    // The reply is decrypted with the pairing key; any exception
                                    // here, including a reply too short to index, is reported as
                                    // 1003 by the catch below.
                                    byte[] responseStr = aes.decryptLock(bytes);
                                    if (commandScene == 1) {//解锁
                                        // In the unlock flow this read is a handshake: byte 1 must
                                        // be 0, and reply bytes 8 to 11 then seed the real unlock
                                        // command.
                                        if (responseStr[1] == 0) {
                                            byte[] iv2 = {responseStr[8], responseStr[9], responseStr[10],
                                                    responseStr[11]};
                                            command = aes.sendUnLockCommand(iv2);
                                            SystemClock.sleep(500);
                                            wCharacterUUID = UUID.fromString(wCharacter);

                                            writeUnlockCommand(mac, serviceUUID, wCharacterUUID, command);

                                        } else {
                                            bleController.controllerResult(4, 1,
                                                    "1003", "蓝牙命令执行失败",
                                                    commandScene);
                                            finishHandle();
                                        }
                                    } else if (commandScene == 2) {//落锁
                                        // For a lock, byte 14 holds the outcome: 0 is success, 1
                                        // to 3 map to 1004 to 1006, and any other value maps to
                                        // 1007.
                                        byte operate = responseStr[14];
                                        switch (operate) {
                                            case 0:
                                                operation(true, 2, null, "");
                                                break;
                                            case 1:
                                                operation(false, 2, "1004", "蓝牙命令执行失败");
                                                break;
                                            case 2:
                                                operation(false, 2, "1005", "蓝牙命令执行失败");
                                                break;
                                            case 3:
                                                operation(false, 2, "1006", "蓝牙命令执行失败");
                                                break;
                                            default:
                                                operation(false, 2, "1007", "蓝牙命令执行失败");
                                                break;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    bleController.controllerResult(4, 1,
                                            "1003", "蓝牙命令执行失败",
                                            commandScene);
                                    finishHandle();
                                }
                            } else {
                                // A failed read waits 500 ms and retries; the check passes when
                                // readTime is 0, 1 and 2, so three retries follow the first read,
                                // four reads in all, before 1003 is reported.
                                SystemClock.sleep(500);
                                //尝试3次
                                if (readTime++ < 3) {
                                    readResponse();
                                } else {
                                    bleController.controllerResult(4, 1,
                                            "1003", "蓝牙命令执行失败",
                                            commandScene);
                                    mClient.disconnect(mac);
                                    finishHandle();
                                }
                            }
                        }});
        }
    }

    /**
     * 车门控制命令
     */
    private void writeUnlockCommand(String mac, UUID serviceUUID, UUID wCharacterUUID, byte[] command) {
        // The write callback goes on to readUnLockResponse() whatever status it gets, so a failed
        // write shows up through that read.
        mClient.write(mac, serviceUUID, wCharacterUUID, command, new BleWriteResponse() {
            public void onResponse(int i) {
                readUnLockResponse();
            }
        });
    }




    /*-------------------------------------------------
         *	1.2 读取车门控制操作结果
         *-------------------------------------------------*/
    protected void readUnLockResponse() {
        if (mClient.isBluetoothOpened()) {
            mClient.read(mac, serviceUUID, UUID.fromString(rCharacter),
                    new BleReadResponse() {
                        public void onResponse(int code, byte[] bytes) {
                            if (code == 0) {
                                try {
                                    byte[] responseStr = aes.decryptLock(bytes);
                                    // Byte 14 holds the unlock outcome: 0 is success, 1 to 4 map
                                    // to 1004 to 1007, and 110 resends the stored command and
                                    // reads again; any other value ends the callback with no
                                    // report or cleanup.
                                    byte operate = responseStr[14];
                                    switch (operate) {
                                        case 0:
                                            operation(true, 1, null, "");
                                            break;
                                        case 1:
                                            operation(false, 1, "1004", "蓝牙命令执行失败");
                                            break;
                                        case 2:
                                            operation(false, 1, "1005", "蓝牙命令执行失败");
                                            break;
                                        case 3:
                                            operation(false, 1, "1006", "蓝牙命令执行失败");
                                            break;
                                        case 4:
                                            operation(false, 1, "1007", "蓝牙命令执行失败");
                                            break;
                                        case 110:
                                            writeUnlockCommand(mac, serviceUUID, wCharacterUUID, command);
                                            break;
                                        default:
                                            break;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    bleController.controllerResult(4, 1,
                                            "1003", "蓝牙命令执行失败",
                                            commandScene);
                                    finishHandle();
                                }
                            } else {
                                // Same retry rule as readResponse(), and the same readTime
                                // counter, so retries already used there count here too.
                                SystemClock.sleep(500);
                                //尝试3次
                                if (readTime++ < 3) {
                                    readUnLockResponse();
                                } else {
                                    bleController.controllerResult(4, 1,
                                            "1003", "蓝牙命令执行失败",
                                            commandScene);
                                    finishHandle();
                                }
                            }
                        }});
        }
    }

    /**
     * Stops any running scan, removes the bond listener and disconnects the recorded address if
     * one was set.
     */
    protected void finishHandle(){
        // no client yet when handle() is rejected before connecting
        if (mClient == null)
            return;
        mClient.stopSearch();
        unregisterListener();
        if (!TextUtils.isEmpty(mac))
            mClient.disconnect(mac);
    }

    private void unregisterListener() {
        mClient.unregisterBluetoothBondListener(mBluetoothBondListener);
    }

    /**
     * Held in a final field so the same instance is registered in handle() and unregistered in
     * finishHandle().
     */
    private final BluetoothBondListener mBluetoothBondListener = new BluetoothBondListener() {

        public void onBondStateChanged(String mac, int bondState) {
        }
    };


}
