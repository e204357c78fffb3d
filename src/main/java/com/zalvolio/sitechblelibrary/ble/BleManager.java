/*
 * Runs a Bluetooth exchange that locks or unlocks a car. startBleCmdLogic checks its inputs, the
 * Bluetooth switch and location permission, then either reuses a device kept from an earlier run
 * or starts classic discovery; the broadcast receiver picks the device by name and opens a GATT
 * connection. After service discovery, notifications are enabled on the read characteristic, and
 * the descriptor-write callback sends the first verification request. Outgoing requests are split
 * into small packets and written one per write-complete callback. Incoming notifications are
 * reassembled and passed to checkReceiveData, which picks the next request from curCarCmdAction
 * until a control reply ends the command.
 */
package com.zalvolio.sitechblelibrary.ble;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothSocket;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.util.Log;

import com.zalvolio.sitechblelibrary.bean.CarControlCommand;
import com.zalvolio.sitechblelibrary.bean.SitechBleMsg;
import com.zalvolio.sitechblelibrary.utils.ThreadPoolManager;
import com.zalvolio.sitechblelibrary.utils.TripleDES;
import com.zalvolio.sitechblelibrary.utils.XTIDUtil;
import com.zalvolio.sitechblelibrary.utils.XTLogger;
import com.zalvolio.sitechblelibrary.utils.XTPermissionHelper;
import com.zalvolio.sitechblelibrary.utils.XTTextUtils;
import com.zalvolio.sitechblelibrary.utils.XTUiThreadUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Singleton that holds all connection and protocol state. Results reach the caller only through
 * the listener, and setSitechBleListener also creates the shared message object that every
 * callback fills in, so it must run before startBleCmdLogic.
 */
public class BleManager {


    private static final String TAG = "BleManager";

    /**
     * Passed to startActivityForResult when the user is asked to turn Bluetooth on, so the host
     * activity can match the result.
     */
    public static final int REQUEST_CODE_BLE_STATUS = 0x2B68;

    private static final String serviceUUId = "000055aa-0000-1000-8000-00805f9b34fb";

    private static final String writeCharacteristicUUId = "00005a01-0000-1000-8000-00805f9b34fb";
    private static final String KEY_writeCharacteristicId = "5A01";

    private static final String readCharacteristicUUId = "00005a02-0000-1000-8000-00805f9b34fb";
    private static final String KEY_readCharacteristicId = "5A02";

    private static final String KEY_serviceId = "55AA";

    /**
     * subscribeRead writes ENABLE_NOTIFICATION_VALUE to this descriptor so that the read
     * characteristic pushes notifications.
     */
    private static final UUID UUID_CCC = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private static final UUID UUID_WRITE = UUID.fromString(writeCharacteristicUUId);
    /**
     * subscribeRead uses these parsed UUIDs, while getService and getWriteCharacteristic parse the
     * string forms again on each call.
     */
    private static final UUID UUID_READ = UUID.fromString(readCharacteristicUUId);
    private static final UUID UUID_SERVICE = UUID.fromString(serviceUUId);

    /**
     * Comes from the last startBleCmdLogic call and is read only by commitCarPwd on the unlock
     * path.
     */
    private String mPassword;
    private String mBlueToothName;
    private String mBlueToothKey;
    /**
     * Counts reconnect attempts; reconnect allows one retry, and a successful connection sets the
     * count back to 0.
     */
    private int retryRequestIndex = 0;

    private SitechBleListener sitechBleListener;
    private SitechBleMsg sitechBleMsg;

    /**
     * Tracks the GATT connect rather than system pairing. BOND_ING is set once connectGatt has
     * been issued, BOND_OVER when the connected callback arrives in that state, and BOND_NONE when
     * resetConnect closes the GATT or resetConnectedDevice runs.
     */
    public enum BleDeviceStatus {
        BOND_NONE,
        BOND_ING,
        BOND_OVER
    }

    private BleDeviceStatus mBleDeviceStatus = BleDeviceStatus.BOND_NONE;


    private Context mContext;
    private BluetoothAdapter mBluetoothAdapter = null;
    private BluetoothGatt mBluetoothGatt;
    private BluetoothSocket mBluetoothSocket = null;
    private InputStream mInputStream = null;
    private OutputStream mOutputStream = null;

    private BluetoothDevice mBleDevice = null;

    /**
     * Created once by getInstance; the first caller's Context is kept and used in every later
     * connectGatt call.
     */
    private static BleManager instance = null;

    /**
     * Reassembly buffer: payloads from one message's packets are appended here until the last
     * packet arrives.
     */
    private byte[] temp = new byte[0];
    /**
     * A value of -1 marks idle (see isExcutingCmd); checkReceiveData reads this field to choose
     * each next request.
     */
    private int curCarCmdAction = -1;   // 当前车控操作

    private boolean receiveOtherPack = false;    // 是否继续等待下一包
    /**
     * Expected index of the next incoming packet; a packet whose first byte differs adds no
     * payload.
     */
    private int receiveIndex;    // 接收数据的index
    // 写数据的队列
    private LinkedBlockingQueue<byte[]> writeDataQueue = null;

    private BleManager(Context context) {
        this.mContext = context;
        init();
    }

    /**
     * Double-checked creation: later calls return the existing instance and ignore their context
     * argument.
     */
    public static BleManager getInstance(Context context) {
        if (instance == null) {
            synchronized (BleManager.class) {
                if (instance == null) {
                    instance = new BleManager(context);
                }
            }
        }
        return instance;
    }

    private void init() {
        if (mBluetoothAdapter == null) {
            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        }
    }

    /**
     * Also replaces the shared SitechBleMsg that every status, success and failure callback writes
     * to.
     */
    public void setSitechBleListener(SitechBleListener sitechBleListener) {
        this.sitechBleListener = sitechBleListener;
        sitechBleMsg = new SitechBleMsg();
    }

    /**
     * 蓝牙是否可用
     */
    private boolean checkBleEnable() {
        return mBluetoothAdapter.isEnabled();
    }

    /**
     * 检测权限是否ok
     */
    private boolean checkBlePermissionOk(Activity activity) {
        // Only fine location is checked. If it is missing, a request is started with a fixed
        // request code and false is returned, so the scan is abandoned and the command must be
        // started again after the grant.
        List<String> needRequestPermissionNameList = XTPermissionHelper.getNeedRequestPermissionNameList(
                activity, new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        if (needRequestPermissionNameList != null && needRequestPermissionNameList.size() > 0) {
            XTPermissionHelper.requestPermissons(activity, needRequestPermissionNameList,
                    106);
            return false;
        }
        return true;
    }

    /**
     * 使用蓝牙钥匙进行车锁开关 对外暴露接口
     */
    public void startBleCmdLogic(Activity activity, String targetDeviceName, String blueKey, CarControlCommand cmd, String pwd) {
        // check param
        if (XTTextUtils.isStringEmpty(targetDeviceName) || XTTextUtils.isStringEmpty(blueKey)) {
            // All three parameter checks report code 6104 and return before any state is touched.
            sitechBleMsg.code = 6104;
            sitechBleMsg.msg = "参数错误";
            sitechBleListener.onFail(sitechBleMsg);
            return;
        }

        // Only unlocking needs a password; commitCarPwd submits it after the first verification.
        if (cmd == CarControlCommand.COMMANDID_OPEN_DOOR && XTTextUtils.isStringEmpty(pwd)) {
            sitechBleMsg.code = 6104;
            sitechBleMsg.msg = "参数错误";
            sitechBleListener.onFail(sitechBleMsg);
            return;
        }

        // The key string must also pass BleKeyChecker before it is stored in BleKey.BLUE_KEY
        // below.
        if (!BleKeyChecker.isKeyValid(blueKey)) {
            sitechBleMsg.code = 6104;
            sitechBleMsg.msg = "参数错误";
            sitechBleListener.onFail(sitechBleMsg);
            return;
        }
        // check blue_enable

        if (!checkBleEnable()) {
            // The system enable dialog is shown, but this call still ends with failure 6102
            // whatever the user chooses.
            activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE),
                    REQUEST_CODE_BLE_STATUS);
            sitechBleMsg.code = 6102;
            sitechBleMsg.msg = "蓝牙权限未允许";
            sitechBleListener.onFail(sitechBleMsg);
            return;
        }
        Log.i(TAG, "使用蓝牙钥匙进行车锁开关操作======>");
        // The chosen action fixes the message chain. Unlock goes verify, password, auth result,
        // secure code, control. Lock goes verify, secure code, control.
        if (cmd == CarControlCommand.COMMANDID_OPEN_DOOR) {
            curCarCmdAction = BleCmd.BLE_CMD_UNLOCK;
        } else if (cmd == CarControlCommand.COMMANDID_CLOSE_DOOR) {
            curCarCmdAction = BleCmd.BLE_CMD_LOCK;
        }
        Log.i(TAG, "startBleCmdLogic: " + curCarCmdAction);
        mBlueToothName = targetDeviceName;
        BleKey.BLUE_KEY = blueKey;
        mPassword = pwd;
        startSearchBleDevice(activity);
    }

    /**
     * 是否有车控命令正在执行
     */
    public boolean isExcutingCmd() {
        // True from the moment startBleCmdLogic sets an action until resetCarCmdAction runs; the
        // ACL-disconnect handler uses it to decide whether to tear the connection down.
        return curCarCmdAction >= 0;
    }

    /**
     * 提交车控密码(开车门使用)
     * 供外部调用
     */
    public void commitCarPwd() {
        // Called when the first verification succeeds for an unlock. Without a stored password the
        // command is abandoned instead of sent.
        if (!XTTextUtils.isStringEmpty(mPassword)) {
            sendCmd(BleUtil.getBleAuthPwd(mPassword));
        } else {
            resetCarCmdAction();
        }
    }


    /**
     * 设置车控操作状态无效
     */
    public void resetCarCmdAction() {
        // Returns the protocol state to idle: it clears the action, asks BleKey to clear its
        // temporary data and resets the receive flag and index. It leaves the GATT connection and
        // the buffer temp untouched.
        Log.i(TAG, "resetCarCmdAction: ");
        curCarCmdAction = -1;
        BleKey.getINTANCE().clearTempData();

        receiveOtherPack = false;
        receiveIndex = 0;
    }

    /**
     * 开始扫描蓝牙设备(入口)
     */
    private void startSearchBleDevice(Activity activity) {
        Log.i(TAG, "startSearchBleDevice======>");

        // check blue_enable
        if (!checkBleEnable()) {
            Log.i(TAG, "当前蓝牙开关没有打开，退出蓝牙配对流程======>");
            sitechBleMsg.code = 6102;
            sitechBleMsg.msg = "蓝牙权限未允许";
            sitechBleListener.onFail(sitechBleMsg);
            resetCarCmdAction();
            return;
        }

        // check ble  pmsn
        if (!checkBlePermissionOk(activity)) {
            Log.i(TAG, "当前蓝牙扫描需要定位权限，没有开启，先提示======>");
            sitechBleMsg.code = 6103;
            sitechBleMsg.msg = "定位权限未开启";
            sitechBleListener.onFail(sitechBleMsg);
            resetCarCmdAction();
            return;
        }

        // check  mBleDevice
        if (mBleDevice != null && !XTTextUtils.isStringEmpty(mBleDevice.getAddress())) {
            Log.i(TAG, "当前蓝牙已配对 直接执行命令======>");
            if (mBleDeviceStatus == BleDeviceStatus.BOND_ING) {
                Log.i(TAG, "当前蓝牙配对中 RETURN");
                sitechBleMsg.code = 6206;
                sitechBleMsg.msg = "当前蓝牙配对中";
                sitechBleListener.onBleStatus(sitechBleMsg);
                return;
            }
            doL1Verify();
        } else {
            // 注册广播取检索蓝牙设备
            registerBleReceiver(activity);
            // Results arrive through mBleReceiver, registered on the activity just above; a match
            // on the target name moves on to startConnectDevice.
            mBluetoothAdapter.startDiscovery();
            sitechBleMsg.code = 6200;
            sitechBleMsg.msg = "开始扫描蓝牙设备";
            sitechBleListener.onBleStatus(sitechBleMsg);
            XTLogger.i(TAG, "开始启动蓝牙搜索============>");
        }
    }

    /**
     * 重置连接状态
     */
    public void resetConnectedDevice() {
        // Forgets the device so that the next startSearchBleDevice scans again. It does not close
        // the GATT; resetConnect does that.
        mBleDevice = null;
        mBleDeviceStatus = BleDeviceStatus.BOND_NONE;
        mBluetoothAdapter.cancelDiscovery();
    }


    /**
     * Listens for found devices, the end of discovery and ACL disconnects. release tolerates the
     * case where this was never called.
     */
    public void registerBleReceiver(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothDevice.ACTION_FOUND);
        filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        filter.addAction(BluetoothDevice.ACTION_ACL_DISCONNECTED);
        context.registerReceiver(mBleReceiver, filter);
    }

    public void unRegisterBleReceiver(Context context) {
        // Android throws IllegalArgumentException if the receiver is not registered on this
        // context; release catches that and this method does not.
        context.unregisterReceiver(mBleReceiver);
    }

    private BroadcastReceiver mBleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (TextUtils.isEmpty(action)) {
                return;
            }
            Log.i(TAG, "蓝牙发现广播===>" + action);
            switch (action) {
                case BluetoothDevice.ACTION_FOUND:
                    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                    Log.i(TAG, "onReceive: " + device.getName());
                    // Bonded devices are matched by exact name. For them an RFCOMM socket is also
                    // opened in the background before the GATT connect.
                    if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                        if (mBlueToothName.equals(device.getName())) {
                            Log.i(TAG, "发现已绑定设备:[" + device.getName() + "]:" + device.getAddress());
                            createDeviceLink(device.getAddress());
                            mBluetoothAdapter.cancelDiscovery();
                            startConnectDevice(device);
                        }
                    } else {
                        try {
                            // Unbonded devices must start with a fixed name prefix and equal
                            // mBlueToothName exactly. Exceptions raised here are only logged.
                            if (!TextUtils.isEmpty(device.getName()) && device.getName().startsWith(
                                    "SITECH")) {
                                Log.i(TAG, "发现设备:[" + device.getName() + "]:" + device.getAddress());
                                Log.i(TAG, "目标设备:[" + mBlueToothName + "]");
                                if (mBlueToothName.equals(device.getName())) {
                                    mBluetoothAdapter.cancelDiscovery();

                                    sitechBleMsg.code = 6201;
                                    sitechBleMsg.msg = "发现车辆蓝牙设备";
                                    sitechBleListener.onBleStatus(sitechBleMsg);

                                    Log.i(TAG, "------------------- ble start connect ! -------------------");
                                    startConnectDevice(device);
                                }
                            }
                        } catch (Exception e) {
                            Log.i(TAG, e.getMessage());
                        }
                    }
                    break;
                case BluetoothAdapter.ACTION_DISCOVERY_FINISHED:
                    Log.i(TAG, "ACTION_DISCOVERY_FINISHED  mBleDevice " + mBleDevice);
                    // Discovery ended and startConnectDevice never ran. Status 6202 is reported
                    // only if a command is still pending, and the command state is cleared in both
                    // cases.
                    if (mBleDevice == null) {
                        if (curCarCmdAction != -1) {
                            sitechBleMsg.code = 6202;
                            sitechBleMsg.msg = "未发现车辆蓝牙";
                            sitechBleListener.onBleStatus(sitechBleMsg);
                        }
                        resetCarCmdAction();
                    }
                    break;
                case BluetoothDevice.ACTION_ACL_DISCONNECTED:
                    Log.i(TAG, "receive BluetoothDevice.ACTION_ACL_DISCONNECTED ");
                    sitechBleMsg.code = 6203;
                    sitechBleMsg.msg = "蓝牙设备断开连接";
                    sitechBleListener.onBleStatus(sitechBleMsg);

                    // A disconnect while idle only reports the status. During a command it clears
                    // the action, closes the GATT, forgets the device and unregisters this
                    // receiver, so the next command starts with a fresh scan.
                    if (!isExcutingCmd()) {
                        Log.i(TAG, "isExcutingCmd false return   ");
                        return;
                    }
                    // 设置车控状态无效
                    resetCarCmdAction();
                    // 设置标志位
                    resetConnect(false);
                    // 重置已连接的设备 mBleDevice = null
                    resetConnectedDevice();
                    // 注销广播
                    unRegisterBleReceiver(context);
                    break;
            }
        }
    };

    /**
     * Runs on a pool thread, with the socket's service UUID taken from XTIDUtil.getDeviceID.
     * Connect failures are only printed, which leaves the stream fields as they were.
     */
    private void createDeviceLink(final String macAddress) {
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    mBluetoothSocket = mBluetoothAdapter.getRemoteDevice(macAddress).createRfcommSocketToServiceRecord(
                            UUID.fromString(XTIDUtil.getDeviceID()));
                    mBluetoothSocket.connect();
                    mInputStream = mBluetoothSocket.getInputStream();
                    mOutputStream = mBluetoothSocket.getOutputStream();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * 开始连接设备
     */
    private void startConnectDevice(BluetoothDevice device) {
        Log.i(TAG, "开始连接设备:[" + device.getName() + "]:" + device.getAddress());
        sitechBleMsg.code = 6204;
        sitechBleMsg.msg = "开始连接车辆蓝牙";
        sitechBleListener.onBleStatus(sitechBleMsg);

        // mBleDevice is set here, before the pool task runs, so the discovery-finished broadcast
        // that follows cancelDiscovery sees a device and does not report 6202.
        mBleDevice = mBluetoothAdapter.getRemoteDevice(device.getAddress());
        ThreadPoolManager.execute(new Runnable() {
            @Override
            public void run() {
                Log.i(TAG, "run:mBleDevice " + mBleDevice);
                // autoConnect is false, so this is a direct connect whose events go to
                // mGattCallback. BOND_ING is set only after connectGatt returns, and
                // onConnectionStateChange moves on to service discovery only while that status
                // holds.
                mBluetoothGatt = mBleDevice.connectGatt(mContext,
                        false, mGattCallback);
                mBleDeviceStatus = BleDeviceStatus.BOND_ING;
            }
        });
    }


    /**
     * 按消息id处理一条完整的接收数据
     */
    private void checkReceiveData(byte[] data) {
        // Expects a whole reassembled message with the message id at index 1; anything shorter
        // than 3 bytes is dropped with no callback.
        if (data == null || data.length < 3) {
            Log.e(TAG, "获取数据为空或长度不符");
            return;
        }
        Log.e(TAG, BleUtil.printByteArray("receive msgid =" + BleUtil.printByteArray(data[1])
                + " receive data ", data));
        byte msgId = data[1];
        switch (msgId) {
            case BleCmd.BLE_VERIFY_RES:
                // The last byte must equal BleUtil.getCheckNum over all preceding bytes. For
                // example, in a 4-byte reply the check covers bytes 0 to 2 and byte 3 is compared.
                byte lastCode = data[data.length - 1];
                // 进行数据校验
                Log.e(TAG, "BleVerifyRes subBytes = " + Arrays.toString(BleUtil.subBytes(data, 0,
                        data.length - 1)));
                byte checkNum = BleUtil.getCheckNum(BleUtil.subBytes(data, 0, data.length - 1));
                Log.e(TAG, "BLE_VERIFY_RES getChecknum = " + lastCode + " myChecknum = " + checkNum);
                if (lastCode == checkNum) {
                    // Byte 2 holds the result; 0x01 means passed, and the next request is then
                    // chosen by the current action.
                    byte authResult = data[2];
                    Log.e(TAG, "get result = " + authResult);
                    if (authResult == 0x01) {
                        Log.e(TAG, "第一步鉴权完成" + curCarCmdAction);
                        if (curCarCmdAction == BleCmd.BLE_CMD_LOCK) {
                            // 如果是关车门操作,则申请安全码
                            sendCmd(BleUtil.getBleSecureCode());
                        } else if (curCarCmdAction == BleCmd.BLE_CMD_UNLOCK) {
                            // 如果是开车门操作 则提交车辆密码
                            commitCarPwd();
                        } else {
                            resetCarCmdAction();
                        }
                    } else {
                        Log.e(TAG, "第一步鉴权失败");
                        // Listener calls are posted to the UI thread because this path runs from
                        // onCharacteristicChanged, while resetCarCmdAction runs at once.
                        XTUiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sitechBleMsg.code = 6207;
                                sitechBleMsg.msg = "蓝牙鉴权失败";
                                sitechBleListener.onBleStatus(sitechBleMsg);
                            }
                        });
                        resetCarCmdAction();
                    }
                } else {
                    Log.e(TAG, "第一步鉴权失败");
                    XTUiThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sitechBleMsg.code = 6207;
                            sitechBleMsg.msg = "蓝牙鉴权失败";
                            sitechBleListener.onBleStatus(sitechBleMsg);
                        }
                    });
                    resetCarCmdAction();
                }
                break;
            case BleCmd.BLE_AUTH_PWD_RES:
                // The payload starts at byte 2 and is length-3 bytes long. Its layout is an 8-byte
                // random code, a length byte n, then n bytes of 3DES data. For example, a 30-byte
                // message gives a 27-byte payload, so n must be at most 18.
                byte[] subData = BleUtil.subBytes(data, 2, data.length - 3);
                // The length byte is signed, so a value above 127 reads as negative and fails
                // isRangeValid, which ends the command.
                if (!isRangeValid(subData, 0, 9) || !isRangeValid(subData, 9, subData[8])) {
                    Log.e(TAG, "tboxRnd data length error");
                    resetCarCmdAction();
                    break;
                }

                byte[] tboxBleRndCode = BleUtil.subBytes(subData, 0, 8);
                Log.e(TAG, "tboxBleRndCode = " + BleUtil.printByteArray(tboxBleRndCode));

                int tboxRndLenCurosr = 8;

                byte tboxRndLenght = subData[tboxRndLenCurosr];
                Log.e(TAG, "tboxRndLenght = " + tboxRndLenght);

                int tboxRandDataCurosr = tboxRndLenCurosr + 1;
                byte[] tboxRndDesData = BleUtil.subBytes(subData, tboxRandDataCurosr, tboxRndLenght);
                Log.e(TAG, "tboxRndDesData = " + BleUtil.printByteArray(tboxRndDesData));

                byte[] blekey = BleKey.getINTANCE().getCarCmdPwd();
                Log.e(TAG, "blepwd loaded");
                // The decryption key is the stored car-command key followed by the 8-byte random
                // code from the reply.
                byte[] desEnckey = BleUtil.mergeBytes(blekey, tboxBleRndCode);

                // The decrypted random is kept in BleKey because the BLE_AUTH_RESULT_RES step
                // builds its send key from it.
                byte[] bleRandData = TripleDES.decryptMode(tboxRndDesData, desEnckey);
                BleKey.getINTANCE().setTboxRndData(bleRandData);
                Log.e(TAG, "tboxRndData decrypted");

                byte[] rndDesKey;
                // 取前24位 rndDesKey
                if (BleUtil.mergeBytes(bleRandData, blekey).length > 24) {
                    byte[] temp = BleUtil.mergeBytes(bleRandData, blekey);
                    rndDesKey = BleUtil.subBytes(temp, 0, 24);
                } else {
                    rndDesKey = BleUtil.mergeBytes(bleRandData, blekey);
                }
                Log.e(TAG, "rndDesKey generated");

                // Decrypts BleKey's key-random with that key; the result is stored for the next
                // step and sent back in the auth-result request.
                byte[] appKeyRnd = TripleDES.decryptMode(BleKey.getINTANCE().getBleKeyRnd(), rndDesKey);
                Log.e(TAG, "appKeyRnd generated");
                BleKey.getINTANCE().setAppKeyRnd(appKeyRnd);

                // Only unlocking uses this reply, so any other action ends the command here.
                if (curCarCmdAction == BleCmd.BLE_CMD_UNLOCK) {
                    sendCmd(BleUtil.getBleAuthResultReq(appKeyRnd));
                } else {
                    resetCarCmdAction();

                }
                break;
            case BleCmd.BLE_AUTH_RESULT_RES:

                byte[] sessionKeyData = BleUtil.subBytes(data, 2, data.length - 3);   //2 长度位   后面是实际数据
                // The layout is one length byte n, then n bytes of encrypted session key; a
                // negative n fails the check.
                if (!isRangeValid(sessionKeyData, 0, 1) || !isRangeValid(sessionKeyData, 1, sessionKeyData[0])) {
                    Log.e(TAG, "sessionKeyData length error");
                    resetCarCmdAction();
                    break;
                }

                byte sessionLen = sessionKeyData[0];
                byte[] desSessionKey = BleUtil.subBytes(sessionKeyData, 1, sessionLen);
                // The send key is the tbox random followed by the app random, both stored during
                // BLE_AUTH_PWD_RES, so this reply is only usable after that step.
                byte[] sendKey = BleUtil.mergeBytes(BleKey.getINTANCE().getTboxRndData(),
                        BleKey.getINTANCE().getAppKeyRnd());

                // BleKey's key code is decrypted with the send key, and that result then decrypts
                // the session key; a null session key ends the command.
                byte[] desSendKey = TripleDES.decryptMode(BleKey.getINTANCE().getBleKeyCode(), sendKey);
                byte[] sessionKey = TripleDES.decryptMode(desSessionKey, desSendKey);
                if (sessionKey != null) {
                    BleKey.getINTANCE().setSessionKey(sessionKey);
                    // if is open door
                    if (curCarCmdAction == BleCmd.BLE_CMD_UNLOCK) {
                        // 获取安全码
                        sendCmd(BleUtil.getBleSecureCode());
                    } else {
                        Log.e(TAG, "get SessionKey,but not UNLOCK type");
                        resetCarCmdAction();
                    }
                } else {
                    Log.e(TAG, "BLE_AUTH_RESULT_RES  sessionKeyData is null");
                    resetCarCmdAction();
                }
                break;
            case BleCmd.BLE_SECURE_CODE_RES:
                // Needs at least 4 payload bytes. The 2-byte code is byte 0 XOR byte 2 and byte 3
                // XOR byte 1; for example, payload 0x12,0x34,0x56,0x78 gives 0x44,0x4C.
                byte[] securkey = BleUtil.subBytes(data, 2, data.length - 3);
                if (!isRangeValid(securkey, 0, 4)) {
                    Log.e(TAG, "securkey length error");
                    resetCarCmdAction();
                    break;
                }
                Integer keycode0 = securkey[0] ^ securkey[2];
                Integer keycode1 = securkey[3] ^ securkey[1];
                // The XOR is computed as an int from sign-extended bytes, and byteValue keeps only
                // the low 8 bits, which are the XOR of the original bytes.
                byte[] secureCode = new byte[]{keycode0.byteValue(), keycode1.byteValue()};
                Log.e(TAG, "SecureCode got");

                BleKey.getINTANCE().setSecureCode(secureCode);
                if (curCarCmdAction == BleCmd.BLE_CMD_LOCK) {
                    sendCmd(BleUtil.getBleCtrlReqLOCK());
                } else if (curCarCmdAction == BleCmd.BLE_CMD_UNLOCK) {
                    sendCmd(BleUtil.getBleCtrlReqUNLOCK());
                } else {
                    Log.e(TAG, "not speci type ");
                    resetCarCmdAction();
                }
                break;
            // An error-code message ends the command without notifying the listener.
            case BleCmd.BLE_SCEND_ERROR_CODE:
                resetCarCmdAction();
                break;
            case BleCmd.BLE_CTRL_RES:

                // For lock, byte 0 of the plain payload is the result; for unlock, the payload is
                // first decrypted with the session key and byte 0 of that is used. 0x00 means
                // success, and an empty or undecryptable payload leaves -1 and is reported as
                // failure.
                byte[] res = BleUtil.subBytes(data, 2, data.length - 3);

                byte fixData = -1;
                if (res != null && res.length > 0) {
                    fixData = res[0];
                } else {
                    Log.e(TAG, "receiveAllData length error");
                }
                if (curCarCmdAction == BleCmd.BLE_CMD_LOCK) {

                    Log.e(TAG, "BLE_CTRL_RES LOCK " + Arrays.toString(data));
                    if (fixData == 0x00) {
                        Log.e(TAG, "蓝牙关锁成功");
                        XTUiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sitechBleMsg.code = 6001;
                                sitechBleMsg.msg = "锁门成功";
                                sitechBleListener.onSuccess(sitechBleMsg);
                            }
                        });
                    } else {
                        Log.e(TAG, "蓝牙关锁失败");
                        XTUiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sitechBleMsg.code = 6101;
                                sitechBleMsg.msg = "锁门失败";
                                sitechBleListener.onFail(sitechBleMsg);
                            }
                        });
                    }
                } else if (curCarCmdAction == BleCmd.BLE_CMD_UNLOCK) {
                    byte[] realData = TripleDES.decryptMode(res,
                            BleKey.getINTANCE().getSessionKey());
                    Log.e(TAG, BleUtil.printByteArray("receive UNLOCK data  ", realData));
                    if (realData != null && realData.length > 0) {
                        fixData = realData[0];
                    }
                    if (fixData == 0x00) {
                        Log.e(TAG, "蓝牙开锁成功");
                        XTUiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sitechBleMsg.code = 6000;
                                sitechBleMsg.msg = "开门成功";
                                sitechBleListener.onSuccess(sitechBleMsg);
                            }
                        });
                    } else {
                        XTUiThreadUtil.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sitechBleMsg.code = 6100;
                                sitechBleMsg.msg = "开门失败";
                                sitechBleListener.onFail(sitechBleMsg);
                            }
                        });
                        Log.e(TAG, "蓝牙开锁失败");
                    }
                }
                // Every control reply ends the command whatever its outcome, and the GATT stays
                // open for the next one.
                resetCarCmdAction();
                break;
            default:
                Log.e(TAG, "[default]msgid = " + data[2]);
                break;
        }
    }

    /**
     * 获取有效数据
     */
    private byte[] getDataByPackage(byte[] data) {
        // Packet header: byte 0 is the index, byte 1 the payload length, byte 2 the last-packet
        // flag (0 means more follow). The payload is kept only if the index matches and the length
        // fits, but the flag is applied either way. For example, packets (0,17,0,…) then (1,5,1,…)
        // yield 17 + 5 = 22 bytes while receiveIndex goes from 0 to 1.
        byte index = data[0];
        byte len = data[1];
        byte on = data[2];
        byte[] realData = new byte[0];
        if (receiveIndex == index && isRangeValid(data, 3, len)) {
            realData = BleUtil.subBytes(data, 3, len);
        }
        if (on == 0) {
            receiveOtherPack = true;
            receiveIndex += 1;
        } else {
            receiveOtherPack = false;
        }
        return realData;
    }

    /**
     * True when count bytes starting at begin lie inside src; a negative begin or count is
     * rejected.
     */
    private static boolean isRangeValid(byte[] src, int begin, int count) {
        return src != null && begin >= 0 && count >= 0 && begin + count <= src.length;
    }

    private BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            super.onConnectionStateChange(gatt, status, newState);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                Log.d(TAG, "onConnectionStateChange = GATT_SUCCESS");
                if (newState == BluetoothGatt.STATE_CONNECTED) {
                    // A successful connect clears the retry count, so a later failure gets its own
                    // single retry.
                    retryRequestIndex = 0;
                    XTUiThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sitechBleMsg.code = 6205;
                            sitechBleMsg.msg = "车辆蓝牙连接成功";
                            sitechBleListener.onBleStatus(sitechBleMsg);
                        }
                    });
                    Log.d(TAG, "onConnectionStateChange: STATE_CONNECTED");
                    // 非配对状态（正常流程）
                    if (mBleDeviceStatus != BleDeviceStatus.BOND_ING) {
                        Log.d(TAG, "mBleDeviceStatus : BOND_OVER " + "return");
                        return;
                    }
                    // BOND_OVER stops later connected callbacks at the check above. If the command
                    // was cleared while connecting, the new connection is closed instead of used.
                    mBleDeviceStatus = BleDeviceStatus.BOND_OVER;
                    // 外部设置disconnect
                    if (curCarCmdAction < 0) {
                        // 设置标志位
                        resetConnect(false);
                        return;
                    }

                    // Discovery leads to onServicesDiscovered, then subscribeRead, then
                    // onDescriptorWrite, which sends the first verification.
                    mBluetoothGatt.discoverServices();
                    Log.i(TAG, "Attempting to start service discovery");
                } else if (newState == BluetoothGatt.STATE_DISCONNECTED) {
                    // A clean disconnect closes the GATT without a retry; the command state is not
                    // cleared on this path.
                    Log.d(TAG, "onConnectionStateChange: STATE_DISCONNECTED");
                    XTUiThreadUtil.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            sitechBleMsg.code = 6203;
                            sitechBleMsg.msg = "蓝牙设备断开连接";
                            sitechBleListener.onBleStatus(sitechBleMsg);
                        }
                    });
                    // 设置标志位
                    resetConnect(false);
                } else {
                    Log.d(TAG, "onConnectionStateChange: now is  =" + newState);
                }

            } else if (status == 19) {  // GATT_CONN_TERMINATE_PEER_USER
                Log.d(TAG, "onConnectionStateChange = 19");
                reconnect();
            } else {
                Log.d(TAG, "onConnectionStateChange = " + status);
                reconnect();
            }
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt,
                                            BluetoothGattCharacteristic characteristic) {
            super.onCharacteristicChanged(gatt, characteristic);
            byte[] tempData = characteristic.getValue();
            // Notifications of 3 bytes or fewer carry no payload and are ignored.
            if (tempData == null || tempData.length <= 3) {
                return;
            }
            byte[] realData = getDataByPackage(tempData);
            // A packet rejected by getDataByPackage yields an empty array and is skipped, so the
            // buffer keeps the parts already collected.
            if (realData != null && realData.length > 0) {
                temp = BleUtil.mergeBytes(temp, realData);
                byte[] dataToCheck = temp;
                // The buffer is captured and cleared, and the index restarts at 0, before
                // checkReceiveData runs, so a reply to the request sent from there starts a new
                // message.
                if (!receiveOtherPack) {
                    receiveIndex = 0;
                    temp = new byte[]{};
                    checkReceiveData(dataToCheck);
                } else {
                    Log.e(TAG, "waitint for next pack... ");
                }
            }
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            super.onServicesDiscovered(gatt, status);
            // Only a successful discovery subscribes; a failure goes through reconnect.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // 服务发现成功
                subscribeRead();
            } else {
                Log.e(TAG, "onServicesDiscovered st = " + status);
                reconnect();
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic,
                                          int status) {
            super.onCharacteristicWrite(gatt, characteristic, status);
            Log.e(TAG, "onCharacteristicWrite st = " + status);
            // Each successful write sends the next queued packet, so packets go out one at a time
            // in order. Status 133 triggers reconnect, and other failures leave the rest of the
            // queue unsent.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                if (writeDataQueue != null && writeDataQueue.size() > 0) {
                    doWriteCharacteristic(writeDataQueue.poll());
                }
            } else if (status == 133) {
                reconnect();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            super.onDescriptorWrite(gatt, descriptor, status);
            Log.e(TAG, "onDescriptorWrite st = " + status);
            // The verification request is sent only after notifications are on, so that its reply
            // can arrive.
            if (status == BluetoothGatt.GATT_SUCCESS) {
                doL1Verify();
            } else if (status == 133) {
                reconnect();
            }
        }
    };

    /**
     * 获得蓝牙服务
     */
    private BluetoothGattService getService() {
        if (mBluetoothGatt != null) {
            return mBluetoothGatt.getService(UUID.fromString(serviceUUId));
        }
        return null;
    }

    /**
     * 获取蓝牙写服务
     */
    private BluetoothGattCharacteristic getWriteCharacteristic() {
        // If the service is missing, a new discovery is started (or reconnect, when there is no
        // GATT) and null is returned, so the caller's write is dropped.
        if (getService() != null) {
            return getService().getCharacteristic(UUID.fromString(writeCharacteristicUUId));
        } else {
            // 重新发现service
            if (mBluetoothGatt != null) {
                mBluetoothGatt.discoverServices();
            } else {
                reconnect();
            }
        }
        return null;
    }

    /**
     * 获取蓝牙读服务
     */
    private BluetoothGattCharacteristic getReadCharacteristic() {
        if (getService() != null) {
            return getService().getCharacteristic(UUID.fromString(readCharacteristicUUId));
        } else {
            // 重新发现service
            if (mBluetoothGatt != null) {
                mBluetoothGatt.discoverServices();
            } else {
                reconnect();
            }
        }
        return null;
    }

    /**
     * 订阅数据
     */
    private void subscribeRead() {
        // Notifications are enabled both locally and by writing the CCC descriptor. If the
        // service, characteristic or descriptor is missing, nothing is written, onDescriptorWrite
        // never fires and the flow stops without a callback.
        BluetoothGatt gatt = mBluetoothGatt;
        BluetoothGattService service = gatt.getService(UUID_SERVICE);
        if (service != null) {
            BluetoothGattCharacteristic readCharacteristic = service.getCharacteristic(UUID_READ);
            if (readCharacteristic != null) {
                BluetoothGattDescriptor cccDescriptor = readCharacteristic.getDescriptor(UUID_CCC);
                if (cccDescriptor != null) {
                    gatt.setCharacteristicNotification(readCharacteristic, true);
                    cccDescriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    boolean enableComplete = gatt.writeDescriptor(cccDescriptor);
                    Log.e(TAG, "read Characteristic set writeDescriptor enable_notification_value = "
                            + enableComplete);
                }
            }
        }
    }

    /**
     * 第一步鉴权
     */
    private void doL1Verify() {
        // Starts the chain for both lock and unlock; checkReceiveData handles the reply under
        // BLE_VERIFY_RES.
        sendCmd(BleUtil.getBleVerifyReq());
    }

    private void sendCmd(byte[] requestData) {
        if (requestData == null) {
            Log.e(TAG, "requestData is null ");
            return;
        }
        // Byte 1 of every request is logged as its message id.
        Log.e(TAG, BleUtil.printByteArray("do sendCmd ---- msgid  = ", requestData[1]));
        Log.e(TAG, BleUtil.printByteArray("do sendCmd ---- msg    = ", requestData));


        // The characteristic is looked up again at each use; when the service is not cached, the
        // request is dropped after rediscovery is started.
        if (getWriteCharacteristic() == null) {
            return;
        }
        getWriteCharacteristic().setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
        sendByPackage(requestData);

        // The property check only logs, since the first packet has already been written above.
        int prop = getWriteCharacteristic().getProperties();
        boolean supportWrite = (prop & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0;
        supportWrite |= (prop & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0;
        if (supportWrite) {
            Log.e(TAG, "is a Writable Characteristic");
        } else {
            Log.e(TAG, "is NOT Writable Characteristic");
        }
    }

    /**
     * 0 下标 1长度 2 是否最后一包 3 数据
     */
    private void sendByPackage(final byte[] data) {
        // A new queue replaces any packets still waiting from an earlier request.
        writeDataQueue = new LinkedBlockingQueue<>();
        // Each packet is index, length, flag (1 on the last), then up to 17 data bytes. For
        // example, 40 bytes give packets of 17, 17 and 6 with flags 0, 0, 1; 34 bytes run the loop
        // three times, but the third length is 0 and breaks.
        for (int i = 0; i < data.length / 17 + 1; i++) {
            Integer index = i;
            // 数据长度
            Integer length = Math.min(17, data.length - i * 17);
            if (length == 0) {
                break;
            }
            // 是否是最后一包
            Integer on = ((i * 17 + length) < data.length) ? 0 : 1;
            byte[] real_data = BleUtil.subBytes(data, i * 17, length);
            byte[] toWrite = BleUtil.mergeBytes(new byte[]{index.byteValue()},
                    new byte[]{length.byteValue()}, new byte[]{on.byteValue()}, real_data);
            Log.e(TAG, "writeCharacteristic sendByPackage index = " + index + " length = " + length + " on = " + on);
            writeDataQueue.offer(toWrite);
        }
        // Only the first packet is written here; onCharacteristicWrite sends each following one
        // after the previous write succeeds.
        if (writeDataQueue != null && writeDataQueue.size() > 0) {
            final byte[] writeTemp = writeDataQueue.poll();
            doWriteCharacteristic(writeTemp);

        }

    }

    /**
     * Synchronized so that calls from sendByPackage and from the write callback do not interleave
     * setValue and writeCharacteristic on the shared characteristic.
     */
    private synchronized void doWriteCharacteristic(byte[] data) {
        BluetoothGattCharacteristic writeCharacteristic = getWriteCharacteristic();
        if (data == null) {
            Log.e(TAG, "doWriteCharacteristic fail data is null ");
            return;
        }
        writeCharacteristic.setValue(data);
        mBluetoothGatt.writeCharacteristic(writeCharacteristic);
    }

    /**
     * 释放资源
     */
    public void release(Context context) {
        // Closes the GATT and removes the receiver, ignoring the error when it was never
        // registered. Clearing mBleDevice makes the next command scan again, while the command
        // state is left as it is.
        if (mBluetoothGatt != null) {
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
        }
        if (mBleReceiver != null) {
            try {
                context.unregisterReceiver(mBleReceiver);
            } catch (IllegalArgumentException e) {
                Log.i(TAG, "receiver not registered");
            }
        }
        mBleDevice = null;
    }

    /**
     * 断开重连，重连一次仍失败则断开并报告未发现车辆蓝牙
     */
    private void reconnect() {
        // The post-increment lets the first failure (0 < 1) retry through resetConnect(true). The
        // second (1 < 1 is false) zeroes the count, reports 6202 and closes without a retry.
        if (retryRequestIndex++ < 1) {
            resetConnect(true);
            return;
        }
        retryRequestIndex = 0;
        XTUiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                sitechBleMsg.code = 6202;
                sitechBleMsg.msg = "未发现车辆蓝牙";
                sitechBleListener.onBleStatus(sitechBleMsg);
            }
        });
        resetConnect(false);
    }


    /**
     * Always closes any open GATT. With needReset true and a known device it opens a new one,
     * marked BOND_ING so that the connected callback continues to service discovery. With false it
     * only disconnects and keeps mBleDevice set.
     */
    public void resetConnect(boolean needReset) {
        Log.i(TAG, "resetConnect: " + needReset);
        if (mBluetoothGatt != null) {
            Log.i(TAG, "resetConnect1: ");
            mBluetoothGatt.disconnect();
            mBluetoothGatt.close();
            mBluetoothGatt = null;
            mBleDeviceStatus = BleDeviceStatus.BOND_NONE;
        }


        if (mBleDevice != null && needReset) {
            Log.i(TAG, "resetConnect2: ");
            mBleDeviceStatus = BleDeviceStatus.BOND_ING;
            mBluetoothGatt = mBleDevice.connectGatt(mContext.getApplicationContext(),
                    false, mGattCallback);
        }
    }
}
