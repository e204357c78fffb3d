/*
 * Runs one Bluetooth LE lock session. handle() checks the name and hex key and builds the client
 * and AES helper. It then either reuses the stored mac if that device is still connected, or scans
 * for an advertisement whose data after the first "FF" contains the name in hex. Once connected
 * and the required GATT service is found, the subclass hook onConnectSucceed() writes the first
 * command. readResponse() and readUnLockResponse() then read and decrypt replies from the read
 * characteristic and act on their status bytes. The static mac and serviceUUID are shared by both
 * subclasses and outlive a session. Failure paths report a code through bleController and call
 * finishHandle(), which stops the scan, drops the listeners and disconnects.
 */
package com.brarolix.ble.activity;

import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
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
import com.brarolix.ble.util.HexStringUtil;
import com.brarolix.ble.view.IBleController;
import com.brarolix.ble.view.JMessageNotice;

import java.util.UUID;

import static com.inuker.bluetooth.library.Constants.STATUS_CONNECTED;
import static com.inuker.bluetooth.library.Constants.STATUS_DISCONNECTED;

/**
 * 蓝牙锁操作父类
 */

public abstract class SuCanBleHandler {

    /**
     * Set by the subclass constructors and used to build the client and show the notices.
     */
    protected Context context;
    protected BluetoothClient mClient;  //在handle方法初始化
    protected AES aes;  //在handle方法初始化

    /**
     * Holds the second unlock command built in readResponse(). readUnLockResponse() writes it
     * again when status 110 arrives, so it must stay unchanged between those calls.
     */
    protected byte[] command;                   //解锁命令
    /**
     * Static, so the value found by one connect is shared by every instance of both subclasses. It
     * is used as is when handle() finds the stored mac still connected and skips the scan.
     */
    protected static UUID serviceUUID;      //服务id(具体值在业务规则建立蓝牙连接时初始化)
    protected String wCharacter="00005a01-0000-1000-8000-00805f9b34fb";    //写入characteristic的id
    protected String rCharacter="00005a02-0000-1000-8000-00805f9b34fb";    //读取characteristic的id
    /**
     * Set only on the unlock path in readResponse(), just before the second write. The status 110
     * branch of readUnLockResponse() reuses it.
     */
    protected UUID wCharacterUUID; //写入command的characteristic的UUID

    /**
     * Static and never cleared by finishHandle(), so the next handle() checks this address first.
     * connect() overwrites it with the address it connected to.
     */
    protected static String mac;     //设备地址（具体值在业务规则建立蓝牙连接时初始化）
    /**
     * Reset by search() and set on the first matching advertisement. Later matches are then
     * ignored, and the stop and cancel callbacks do not report 1001.
     */
    private boolean isFoundDevice;  //是否找到蓝牙设备
    /**
     * Reset by connect() and set on the first successful connect response, so later responses
     * neither report 1002 nor start a second command.
     */
    private boolean isConnectDevice;

    protected IBleController bleController;

    /**
     * Counts failed reads in readResponse(). handle() resets it to 0 for each session.
     */
    private int readTime;

    /**
     * Set by the subclasses before their first write, and chooses which branch readResponse()
     * takes. It is also passed as the last argument of every controllerResult call here.
     */
    protected int commandScene=1;    //1代表开锁、2代表落锁
    /**
     * Set only when readResponse() gives up after repeated failed reads and asks for a disconnect.
     * The next handle() refuses with 1002 if the link still reports connected, otherwise it clears
     * the flag.
     */
    private boolean disConnecting;   //是否在关闭蓝牙连接中  true：是    false：否
    /**
     * Hex marker searched for in the scan record; the bytes after its first occurrence are
     * compared with the name. If the marker is absent, indexOf gives -1, and -1 + 2 = 1, so the
     * comparison starts at index 1 of the record.
     */
    private final String manufacturer="FF";

    protected String TAG="SuCanBle";


    /**
     * Called by the read callbacks with the final status of a lock or unlock command. errorCode is
     * null on success. The subclasses report the result and end the session.
     */
    abstract protected void operation(boolean success,int commandScene,String errorCode,String errorMsg);
    /**
     * Called once a device is connected and serviceUUID is known, either from connect() or
     * straight from handle() when the stored mac is already connected. The subclasses write their
     * first command here.
     */
    abstract protected void onConnectSucceed();



    /**
     * 业务主逻辑
     * @param serverName 用于在蓝牙扫描结果中匹配设备的名字
     * @param appsignKey 十六进制形式的通信密钥
     * @param bleController  接口回调接口
     */
    public void handle(final String serverName, String appsignKey, final IBleController bleController) {

        this.bleController=bleController;
        // The controller is kept for the asynchronous callbacks, and the read retry counter starts
        // from zero each session.
        readTime = 0;

        // An empty key or name is rejected with code 1000 before any client is created. Note that
        // finishHandle() may then find mClient not built yet.
        if (TextUtils.isEmpty(appsignKey) || TextUtils.isEmpty(serverName)) {
            bleController.controllerResult(512, 1, "1000", "\u84dd\u7259\u914d\u5bf9\u5931\u8d25", commandScene);
            finishHandle();
            return;
        }

        // A new client and AES helper are built on every call. Only the static mac and serviceUUID
        // carry over from an earlier session.
        mClient = new BluetoothClient(context);
        aes = new AES();

        byte[] byte16Key = HexStringUtil.getInstance().toByteArray(appsignKey);
        aes.setSecretKey(byte16Key);

        // Only the bond listener is registered here. The connect status listener is added per
        // device address once a scan match is found.
        registerListener();


        // The connect status of the stored mac chooses the path: a live link skips scanning,
        // anything else starts a new search.
        int status = mClient.getConnectStatus(mac);
        Log.d(TAG, status == BluetoothProfile.STATE_CONNECTED ? "\u5df2\u8fde\u63a5\u3002\u3002\u3002" : "\u672a\u8fde\u63a5\u3002\u3002\u3002");

        // If the previous session failed its reads and asked for a disconnect but the link is
        // still up, this session is refused with 1002 instead of reusing that link.
        if(disConnecting && status==BluetoothProfile.STATE_CONNECTED){
           bleController.controllerResult(512, 1, "1002", "\u84dd\u7259\u914d\u5bf9\u5931\u8d25", commandScene);
           finishHandle();
           return;
        }
        disConnecting=false;

        // Reuse needs both a stored mac and a connected link. It relies on the serviceUUID found
        // by the earlier connect.
        if (!TextUtils.isEmpty(mac) && status==BluetoothProfile.STATE_CONNECTED) {
            onConnectSucceed();
        } else {
            search(serverName);
        }

    }

    /**
     * Only logs bond state changes. It is removed in finishHandle().
     */
    private final BluetoothBondListener mBluetoothBondListener = new BluetoothBondListener() {
        @Override
        public void onBondStateChanged(String mac, int bondState) {
            Log.d(TAG, "bondState===" + bondState);

        }
    };

    /**
     * Only logs connects and disconnects. It is registered for the matched device's address and
     * unregistered in finishHandle() using the stored mac.
     */
    private final BleConnectStatusListener mBleConnectStatusListener = new BleConnectStatusListener() {

        @Override
        public void onConnectStatusChanged(String mac, int status) {
            if (status == STATUS_CONNECTED) {
                Log.d(TAG, "onConnectStatusChanged===\u5df2\u7ecf\u8fde\u63a5==" + status);
            } else if (status == STATUS_DISCONNECTED) {
                Log.d(TAG, "onConnectStatusChanged===\u5df2\u7ecf\u65ad\u5f00\u8fde\u63a5==" + status);
            }
        }
    };

    private void registerListener() {
        mClient.registerBluetoothBondListener(mBluetoothBondListener);
    }

    private void unregisterListener() {
        mClient.unregisterBluetoothBondListener(mBluetoothBondListener);
        mClient.unregisterConnectStatusListener(mac, mBleConnectStatusListener);
    }

    /**
     * Scans in three phases totalling 3000 × 2 + 2000 + 2000 = 10000 ms. A match starts connect()
     * without stopping the scan; finishHandle() stops it later.
     */
    private void search(final String serverName){

        // Cleared before every scan so a match from an earlier session does not suppress the 1001
        // report.
        isFoundDevice = false;
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 2).  // 先扫BLE设备2次，每次3s
                searchBluetoothClassicDevice(2000). // 再扫经典蓝牙2s
                searchBluetoothLeDevice(2000).      // 再扫BLE设备2s
                build();

        // With Bluetooth off no scan is started, and the session ends with 1002.
        if(mClient.isBluetoothOpened()){

            mClient.search(request, new SearchResponse() {
                @Override
                public void onSearchStarted() {
                    Log.d(TAG, "\u5f00\u59cb\u641c\u7d22");
                    new JMessageNotice(SuCanBleHandler.this.context, "\u6b63\u5728\u67e5\u627e\u84dd\u7259\u8bbe\u5907").show();
                }

                @Override
                public void onDeviceFounded(final SearchResult device) {

                    // The raw advertisement bytes become hex text, so both the marker and the name
                    // are matched as hex characters.
                    String scanRecord = HexStringUtil.getInstance().toHexString(device.scanRecord);

                    if(TextUtils.isEmpty(scanRecord)) return;

                    // indexOf works on characters, so the marker may be found at an odd position.
                    // Example: in "0FF1", "FF" is at 1, and the compared text starts at 3.
                    int index= scanRecord.indexOf(manufacturer)+2;
                    String nameHex = scanRecord.substring(index);
                    if(TextUtils.isEmpty(nameHex) || TextUtils.isEmpty(serverName)) return;
                    // Example: serverName "AB" gives the bytes 0x41 0x42, so the search looks for
                    // "4142" in nameHex. Only the first matching advertisement calls connect().
                    if (!isFoundDevice && nameHex.contains(HexStringUtil.getInstance().toHexString(serverName.getBytes()))) {
                        isFoundDevice = true;
                        Log.d(TAG, "\u627e\u5230\u8bbe\u5907");
                        Log.d(TAG, "\u670d\u52a1\u7aef\u4f20\u8fc7\u6765\u7684\u540d\u5b57\uff1a" + serverName);
                        Log.d(TAG, device.getName());
                        // The listener is keyed by this address. connect() later stores the same
                        // address in mac, which finishHandle() uses to unregister it.
                        mClient.registerConnectStatusListener(device.getAddress(), mBleConnectStatusListener);
                        connect(device);
                    }
                }

                // Fires after the scan ends even when a device was found; the flag check keeps a
                // successful match from also reporting 1001.
                @Override
                public void onSearchStopped() {
                    Log.d(TAG, "\u505c\u6b62\u641c\u7d22");
                    if (!isFoundDevice) {
                        Log.d(TAG, "\u672a\u627e\u5230\u76ee\u6807\u8bbe\u5907");
                        bleController.controllerResult(512,1,"1001","\u84dd\u7259\u914d\u5bf9\u5931\u8d25",commandScene);
                        finishHandle();

                    }
                }

                // A cancelled scan is treated like a stopped one: 1001 is reported only if nothing
                // matched.
                @Override
                public void onSearchCanceled() {
                    Log.d(TAG, "\u53d6\u6d88\u641c\u7d22");
                    if (!isFoundDevice) {
                        Log.d(TAG, "\u672a\u627e\u5230\u76ee\u6807\u8bbe\u5907");
                        bleController.controllerResult(512,1,"1001","\u84dd\u7259\u914d\u5bf9\u5931\u8d25",commandScene);
                        finishHandle();
                    }

                }
            });

        }else{
            bleController.controllerResult(512, 1, "1002", "\u84dd\u7259\u914d\u5bf9\u5931\u8d25", commandScene);
            finishHandle();
        }


    }

    private void connect(final SearchResult device) {
        // Only the first match starts a connect. This flag lets only the first successful
        // response go on to the lock command.
        isConnectDevice = false;
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(1)
                .setConnectTimeout(10000)
                .setServiceDiscoverRetry(1)
                .setServiceDiscoverTimeout(20000)
                .build();

        mClient.connect(device.getAddress(), options, new BleConnectResponse() {
            @Override
            public void onResponse(int code, BleGattProfile data) {
                Log.d(TAG,"\u8fde\u63a5\u8fd4\u56decode");
                Log.d(TAG,"code==="+code);   //0成功
                // A code other than 0 reports 1002 to the controller and ends the session.
                if (code == 0 && !isConnectDevice) {
                    isConnectDevice = true;

                    // mac is stored before the service check, so finishHandle() disconnects this
                    // device even when the service is missing.
                    mac = device.getAddress();
                    // The service must exist in the discovered profile. Without it the session
                    // ends with 1002 reported.
                    BleGattService bleGattService = data.getService(UUID.fromString("00005801-0000-1000-8000-00805f9b34fb"));
                    if (bleGattService != null) {
                        // This UUID is used by every later read and write in the session, and by
                        // later sessions that reuse the link.
                        serviceUUID = bleGattService.getUUID();
                        onConnectSucceed();  //连接成功后的回调函数
                    }else{
                        bleController.controllerResult(512, 1, "1002", "\u84dd\u7259\u914d\u5bf9\u5931\u8d25", commandScene);
                        finishHandle();
                    }
                } else if (!isConnectDevice) {
                    bleController.controllerResult(512, 1, "1002", "\u84dd\u7259\u914d\u5bf9\u5931\u8d25", commandScene);
                    finishHandle();
                }

            }
        });

    }


    /**
     * Reads and decrypts the reply to the first command. In unlock mode (scene 1), byte 1 decides
     * whether the second unlock command is written. In lock mode (scene 2), byte 14 is the final
     * status passed to operation().
     */
    protected void readResponse() {

        if (mClient.isBluetoothOpened()) {

            mClient.read(mac, serviceUUID, UUID.fromString(rCharacter), new BleReadResponse() {
                @Override
                public void onResponse(int code, byte[] data) {

                    if (code == 0) {  //读取成功
                        try {
                            // A decryption error, or a reply too short for the indexes below,
                            // throws and lands in the catch, which reports 1003.
                            byte[] value = aes.decryptLock(data);
                            Log.d(TAG,"\u7b2c\u4e00\u6b21\u8bfb\u53d6");
                            Log.d(TAG,HexStringUtil.getInstance().toHexString(value));
                            if(commandScene==1){

                                // In unlock mode, value[1]==0 means a second write is needed. It
                                // is built from bytes 8–11 of the decrypted reply. Any other value
                                // reports 1003.
                                if (value[1] == 0) {    //第二个字节为0时发送第二次解锁命令
                                    byte[] args={value[8],value[9],value[10],value[11]};
                                    command = aes.sendUnLockCommand(args);
                                    SystemClock.sleep(500);
                                    Log.d(TAG,"\u7b2c\u4e8c\u6b21\u5199\u5165");
                                    Log.d(TAG,HexStringUtil.getInstance().toHexString(value));

                                    // Stored in the field so readUnLockResponse() can re-send the
                                    // command on status 110.
                                    wCharacterUUID = UUID.fromString(wCharacter);  //写入feature的uuid
                                    writeUnlockCommand(mac, serviceUUID, wCharacterUUID, command);

                                } else {
                                    bleController.controllerResult(512,1,"1003","\u84dd\u7259\u547d\u4ee4\u6267\u884c\u5931\u8d25",commandScene);
                                    finishHandle();
                                }


                            }else if(commandScene==2){

                                // The & 0xff mask turns the signed byte into 0–255. For example,
                                // 0x6E reads as 110, and 0x80 reads as 128 rather than -128.
                                int status = value[14] & 0xff;
                                if (status == 0) {
                                    operation(true,2,null,"");
                                } else if (status == 1) {
                                    operation(false,2,"1004","\u84dd\u7259\u547d\u4ee4\u6267\u884c\u5931\u8d25");
                                } else if (status == 2) {
                                    operation(false,2,"1005","\u84dd\u7259\u547d\u4ee4\u6267\u884c\u5931\u8d25");
                                }
                                else if (status == 3) {
                                    operation(false,2,"1006","\u84dd\u7259\u547d\u4ee4\u6267\u884c\u5931\u8d25");
                                }
                                else if (status == 4) {  //1秒后重新读取
                                   // Status 4 schedules message 2, which the handler turns into
                                   // another readResponse() call after 1000 ms. This repeats for
                                   // as long as the device answers 4.
                                   Message message = new Message();
                                   message.what = 2;
                                   handler.sendEmptyMessageDelayed(message.what, 1000);
                                }


                            }



                        } catch (Exception e) {
                            // Any failure while decoding or acting on the reply ends the session
                            // with 1003.
                            e.printStackTrace();
                            bleController.controllerResult(512,1,"1003","\u84dd\u7259\u547d\u4ee4\u6267\u884c\u5931\u8d25",commandScene);
                            finishHandle();
                        }


                    } else {
                        /**读取数据失败**/
                        SystemClock.sleep(500);    //延迟500毫秒后重试读取
                        // Up to 6 read attempts in total, 500 ms apart, counted in readTime, which
                        // handle() resets for each session.
                        if (readTime++ < 5) {
                            readResponse();
                        } else {
                            bleController.controllerResult(512,1,"1003","\u84dd\u7259\u547d\u4ee4\u6267\u884c\u5931\u8d25",commandScene);
                            // Set before the disconnect so the next handle() refuses with 1002 if
                            // the link still reports connected.
                            disConnecting = true;
                            mClient.disconnect(mac);
                            finishHandle();

                        }
                    }
                }
            });
        }
    }


    /**
     * Built with the no-argument constructor, so messages run on the looper of the thread that
     * creates the instance. Message 1 re-runs readUnLockResponse() and message 2 re-runs
     * readResponse(), each posted with a 1000 ms delay.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1: {
                    readUnLockResponse();
                }
                break;
                case 2: {
                    readResponse();
                }
                break;
            }
        }
    };


    /**
     * Reads the result of the second unlock command. It runs after every writeUnlockCommand()
     * response, whatever its code. A read error code or a decoding failure reports 1003.
     */
    private void readUnLockResponse() {

        if (mClient.isBluetoothOpened()) {

            mClient.read(mac, serviceUUID, UUID.fromString(rCharacter), new BleReadResponse() {
                @Override
                public void onResponse(int code, byte[] data) {

                    if (code == 0) {  //读取成功
                        try {

                            byte[] res = aes.decryptLock(data);
                            Log.d(TAG,"\u89e3\u9501\u6570\u636e\u8bfb\u53d6");
                            Log.d(TAG,HexStringUtil.getInstance().toHexString(res));
                            // Same status byte as in readResponse(). 110 (0x6E) re-sends the
                            // stored second unlock command, which loops write → read until the
                            // status changes. A failed read here reports 1003, with no retry.
                            int status = res[14] & 0xff;
                            if (status == 0) {
                                operation(true,1,null,"");
                            } else if (status == 1) {
                                operation(false,1,"1004","\u84dd\u7259\u547d\u4ee4\u6267\u884c\u5931\u8d25");
                            } else if (status == 2) {
                                operation(false,1,"1005","\u84dd\u7259\u547d\u4ee4\u6267\u884c\u5931\u8d25");
                            }
                            else if (status == 3) {
                                operation(false,1,"1006","\u84dd\u7259\u547d\u4ee4\u6267\u884c\u5931\u8d25");
                            } else if (status == 4) {  //1秒后重新读取
                                 // Status 4 schedules message 1, so this read repeats every 1000
                                 // ms while the device answers 4.
                                 Message message = new Message();
                                 message.what = 1;
                                 handler.sendEmptyMessageDelayed(message.what, 1000);
                            }else if(status == 110){   //需要继续发送解锁命令

                                Log.e("lfch", "res[14] = 0x6E");
                                writeUnlockCommand(mac, serviceUUID, wCharacterUUID, command);
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            bleController.controllerResult(512,1,"1003","\u84dd\u7259\u547d\u4ee4\u6267\u884c\u5931\u8d25",commandScene);
                            finishHandle();
                        }
                    } else {
                        bleController.controllerResult(512,1,"1003","\u84dd\u7259\u547d\u4ee4\u6267\u884c\u5931\u8d25",commandScene);
                        finishHandle();
                    }
                }
            });
        }
    }

    /**
     * Ends a session by stopping any scan, removing both listeners and disconnecting the stored
     * mac. Because mac is kept, the next handle() still checks that address first.
     */
    protected void  finishHandle(){
        Log.d(TAG,"finishHandle");
        if (mClient == null) return;
        mClient.stopSearch();
        unregisterListener();
        if(!TextUtils.isEmpty(mac))
          mClient.disconnect(mac);
    }



    /**
     * The follow-up read runs for any write result code, so the write's own status is never
     * inspected.
     */
    private void writeUnlockCommand(String mac, UUID serviceUUID, UUID characterUUID, byte[] command) {
        mClient.write(mac, serviceUUID, characterUUID, command, new BleWriteResponse() {
            @Override
            public void onResponse(int code) {
                readUnLockResponse();
            }
        });
    }
}
