/*
 * Sends the lock-car command from the return-car page over Bluetooth or the network, whichever is
 * available. On API 28 and below a usable Sitech lock is tried first; otherwise an online device
 * locks over the network, and an offline one falls back to a Sucan lock, then a generic Bluetooth
 * lock. Bluetooth results come back as EventBus events; for operation 3, callBack then also locks
 * over the network. A network lock either succeeds at once or is polled through its control record
 * every 2 seconds. Each network outcome is posted on EventBus as a control record. One
 * EventBus-registered instance exists until unregister clears it.
 */
package com.rental.currentorder.presenter.command;

import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.soltevio.framework.utils.NetUtils;
import com.soltevio.netmodule.bean.order.AddControlRecordParameter;
import com.soltevio.netmodule.bean.order.CarComandkData;
import com.soltevio.netmodule.bean.order.VehicleControlRecordData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.ble.event.BLECallBackEvent;
import com.rental.ble.event.BLElockControlEvent;
import com.rental.ble.event.SitechBLELockControlEvent;
import com.rental.ble.event.SucanBLELockControlEvent;
import com.rental.currentorder.enu.CarCommandType;
import com.rental.currentorder.enu.ControlType;
import com.rental.currentorder.model.CarCommandModel;
import com.rental.currentorder.model.ReservationOrderCardModel;
import com.rental.currentorder.util.BlueToothUtil;
import com.rental.currentorder.view.IReturnCarView;
import com.rental.currentorder.view.data.CommandCarData;
import com.rental.theme.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.EmptyUtils;
import com.rental.userinfo.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class ReturnCarPageLockCommand implements ControlCarCommand {

    private IReturnCarView returnCarView;

    private Context context;
    private CarCommandModel lockModel;
    // 蓝牙设备名
    private String blueToothName;
    private String blueToothKey;
    private String blueToothType;

    private int loopCounter = 0;

    private String mOrderId;

    /**
     * Holds the one live instance; it stays registered on EventBus until unregister runs.
     */
    private static ReturnCarPageLockCommand instance;

    /**
     * The arguments are used only when the instance is first created; later calls return it with
     * the original context, view and Bluetooth values until unregister clears it.
     */
    public static ReturnCarPageLockCommand getInstance(Context context, IReturnCarView returnCarView, String blueToothName, String blueToothKey, String blueToothType) {
        if (instance == null) {
            synchronized (ReturnCarPageLockCommand.class) {
                // 二次检查
                if (instance == null) {
                    instance = new ReturnCarPageLockCommand(context, returnCarView, blueToothName, blueToothKey, blueToothType);
                }
            }
        }
        return instance;
    }

    public static void unregister() {
        // The old instance is removed from EventBus and the reference is cleared.
        if (instance != null) {
            EventBus.getDefault().unregister(instance);
        }
        // After this, the next getInstance call builds a new instance with fresh arguments.
        instance = null;
    }

    private ReturnCarPageLockCommand(Context context, IReturnCarView returnCarView, String blueToothName, String blueToothKey, String blueToothType) {
        this.context = context;
        this.returnCarView = returnCarView;
        this.blueToothName = blueToothName;
        this.blueToothKey = blueToothKey;
        this.blueToothType = blueToothType;
        lockModel = new CarCommandModel(context);

        // The guard prevents a second EventBus registration, which would throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * The order id decides which network request netLockCar uses; a plain execute call keeps the
     * last id that was set.
     */
    public void execute(String orderId) {
        mOrderId = orderId;
        execute();
    }

    @Override
    public void execute() {
        // 如果版本小于等于Api 28
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P
                && BlueToothUtil.isSitechBlueToothLockCanBeUse(blueToothName, blueToothKey, blueToothType)) {// Sitech蓝牙
            SitechBLELockControlEvent sitechBLELockControlEvent = new SitechBLELockControlEvent();
            sitechBLELockControlEvent.operation = 1;
            sitechBLELockControlEvent.bluetoothName = blueToothName;
            sitechBLELockControlEvent.bluetoothKey = blueToothKey;
            sitechBLELockControlEvent.type = 3;
            EventBus.getDefault().post(sitechBLELockControlEvent);
        } else if (NetUtils.isConnected(context)) {//网络可用
            netLockCar();
        } else {
            if (BlueToothUtil.isSucanBlueToothLockCanBeUse(blueToothName, blueToothKey, blueToothType)) { // Sucan蓝牙
                SucanBLELockControlEvent unlockEvent = new SucanBLELockControlEvent();
                unlockEvent.operation = 1;
                unlockEvent.bluetoothName = blueToothName;
                unlockEvent.bluetoothKey = blueToothKey;
                unlockEvent.type = 3;
                EventBus.getDefault().post(unlockEvent);
            } else if (BlueToothUtil.isBlueToothCanBeUse(blueToothName, blueToothKey)) {// 通用蓝牙设备
                BLElockControlEvent unlockEvent = new BLElockControlEvent();
                unlockEvent.operation = 1;
                unlockEvent.bluetoothName = blueToothName;
                unlockEvent.bluetoothKey = blueToothKey;
                unlockEvent.type = 3;
                EventBus.getDefault().post(unlockEvent);
            } else {// 蓝牙不可用
                new JMessageNotice(context, "未获取蓝牙设备信息，请稍后重试").show();
            }

        }

    }

    /**
     * callBack acts only on events whose operation equals 3; any other event is ignored.
     */
    @Subscribe
    public void callBack(BLECallBackEvent event) {
        // 仅处理蓝牙关锁
        if (event.operation != 3) return;
        if (NetUtils.isConnected(context)) {
            netLockCar();
        } else {
            returnCarView.hideLoading();
            new JMessageNotice(context, "网络出错，请检查网络").show();
        }

    }

    /**
     * Both branches treat an empty operation id as an immediate success and a non-empty one as a
     * command still in progress, which is then polled.
     */
    private void netLockCar() {
        if (EmptyUtils.isNotEmpty(mOrderId)) {
            // 按订单号关锁
            returnCarView.showLoading();
            new ReservationOrderCardModel(context).requestDoor(new OnGetDataListener<CarComandkData.PayloadBean>() {
                @Override
                public void success(CarComandkData.PayloadBean data) {
                    // An empty operation id means no polling is needed, so success is reported and
                    // recorded at once.
                    if (CommonUtils.isEmpty(data.getOperationId())) {
                        returnCarView.hideLoading();
                        returnCarView.lockCarSuccess();
                        saveVehicleControlRecord(2, "");
                    } else {
                        loopRequestRecord(data.getOperationId());
                    }
                }

                @Override
                public void fail(CarComandkData.PayloadBean data, String errorEventMessage) {
                    // The order-id path shows the network error view whenever it fails and only
                    // varies the recorded reason: "网络异常" without data, "未知错误" with data.
                    returnCarView.hideLoading();
                    returnCarView.showNetError();
                    if (data == null) {
                        saveVehicleControlRecord(1, "网络异常");
                    } else {
                        saveVehicleControlRecord(1, "未知错误");
                    }
                }

                @Override
                public void complete() {

                }
            }, CarCommandType.LOCK_CAR.getCode(), mOrderId);
        } else {
            // 无订单号时关锁
            returnCarView.showLoading();
            lockModel.request(new OnGetDataListener<CommandCarData>() {
                @Override
                public void success(CommandCarData commandCarData) {
                    if (CommonUtils.isEmpty(commandCarData.getOperationId())) {
                        returnCarView.hideLoading();
                        returnCarView.lockCarSuccess();
                        saveVehicleControlRecord(2, "");
                    } else {
                        loopRequestRecord(commandCarData.getOperationId());
                    }
                }

                @Override
                public void fail(CommandCarData commandCarData, String errorEventMessage) {
                    returnCarView.hideLoading();
                    // Without data this is a network failure; with data the server code is turned
                    // into a message for the user.
                    if (commandCarData == null) {
                        returnCarView.showNetError();
                        saveVehicleControlRecord(1, "网络异常");
                    } else {
                        returnCarView.showMessage(ServerCode.get(commandCarData.getCode()).getMessage(context));
                        saveVehicleControlRecord(1, "未知错误");
                    }
                }

                @Override
                public void complete() {

                }
            }, CarCommandType.LOCK_CAR);
        }
    }


    /**
     * The limit is checked before incrementing, so counter values 0 through 15 give 16 polls about
     * 2 seconds apart, and the 17th call reports a timeout.
     */
    private void loopRequestRecord(final String operationId) {
        if (loopCounter > 15) {
            returnCarView.hideLoading();
            returnCarView.showMessage("车机唤醒中，请5秒后重试");
            // The counter is also reset when the result is "2" or another failure value, so the
            // next lock starts a new count.
            loopCounter = 0;
            saveVehicleControlRecord(1, "超时");
            return;
        }
        loopCounter++;
        lockModel.requestVehicleContrlRecord(new OnGetDataListener<VehicleControlRecordData>() {
            @Override
            public void success(VehicleControlRecordData vehicleControlRecordData) {
                if (vehicleControlRecordData.getPayload() != null) {
                    // Only "2" counts as success and "1" schedules another poll; any other value
                    // is recorded as a failure with the payload's exception content.
                    if ("2".equals(vehicleControlRecordData.getPayload().getControlResult())) {
                        returnCarView.hideLoading();
                        returnCarView.lockCarSuccess();
                        loopCounter = 0;

                        saveVehicleControlRecord(2, "");

                    } else if ("1".equals(vehicleControlRecordData.getPayload().getControlResult())) {
                        // Each retry is a new Handler on the calling thread's looper, which waits
                        // 2000 ms and then re-enters this method with the same operation id.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loopRequestRecord(operationId);
                            }
                        }, 2000);

                    } else {
                        returnCarView.hideLoading();
                        returnCarView.showMessage(context.getString(R.string.CODE_LOCK_3));
                        loopCounter = 0;

                        saveVehicleControlRecord(1, vehicleControlRecordData.getPayload().getExceptionContent());

                    }
                } else {
                    // A success with no payload is treated as a failure and shows the network
                    // error view.
                    returnCarView.hideLoading();
                    returnCarView.showNetError();
                    saveVehicleControlRecord(1, "未知错误");
                }
            }

            @Override
            public void fail(VehicleControlRecordData vehicleControlRecordData, String errorEventMessage) {
                returnCarView.hideLoading();
                if (vehicleControlRecordData == null) {
                    returnCarView.showNetError();
                    saveVehicleControlRecord(1, "网络异常");
                } else {
                    returnCarView.showMessage(ServerCode.get(vehicleControlRecordData.getCode()).getMessage(context));
                    // The failure reason comes from the payload's exception content when there is
                    // one, and otherwise falls back to "未知错误".
                    saveVehicleControlRecord(1, vehicleControlRecordData.getPayload() != null
                            ? vehicleControlRecordData.getPayload().getExceptionContent() : "未知错误");
                }
            }

            @Override
            public void complete() {

            }
        }, operationId);
    }


    /**
     * @param controlResult 控制结果：1-失败，2-成功
     * @param failReason    失败原因
     */
    private void saveVehicleControlRecord(int controlResult, String failReason) {
        // The record is posted on EventBus instead of being sent from here; the command is always
        // lock-car and the control type always NET, with an empty fail code.
        AddControlRecordParameter parameter = new AddControlRecordParameter();
        parameter.setControlModuleType(blueToothType);
        parameter.setCommand(CarCommandType.LOCK_CAR.getCode());
        parameter.setControlType(ControlType.NET.getCode());
        parameter.setControlResult(controlResult);
        parameter.setFailReason(failReason);
        parameter.setFailCode("");
        EventBus.getDefault().post(parameter);
    }

}
