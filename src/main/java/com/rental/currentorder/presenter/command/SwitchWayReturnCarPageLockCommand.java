/*
 * Locks the rented car from the return-car page by choosing a channel in order: a Sitech Bluetooth
 * event on Android API 28 and below, then a network command, then a Sucan Bluetooth event, then
 * the older Bluetooth event, and otherwise a notice. The Bluetooth requests are posted on
 * EventBus, and a BLECallBackEvent with operation 3 received through callBack starts the same
 * network lock. The network lock either finishes at once or polls the control record every 2
 * seconds until the vehicle reports a result or the poll limit is reached. Each finished outcome
 * of the network path updates the view and posts an AddControlRecordParameter log event.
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
import com.rental.currentorder.view.ISwitchWayReturnCarView;
import com.rental.currentorder.view.data.CommandCarData;
import com.rental.theme.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.EmptyUtils;
import com.rental.userinfo.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SwitchWayReturnCarPageLockCommand implements ControlCarCommand {
    /**
     * Number of control-record queries made for the current lock; compared against 15 in
     * loopRequestRecord and set back to 0 when polling ends with success, a final failure or a
     * timeout.
     */
    private int loopCounter = 0;

    private ISwitchWayReturnCarView returnCarView;

    private CarCommandModel lockModel;

    private Context context;

    /**
     * Single shared object; it stays registered on EventBus until unregister() clears it.
     */
    private static SwitchWayReturnCarPageLockCommand instance;

    private String blueToothName; // 蓝牙名称
    private String blueToothKey;  // 蓝牙秘钥
    private String blueToothType; // 蓝牙类型

    /**
     * Set only by execute(String); when non-empty, the network lock goes through the order-based
     * door request instead of the plain lock command. Because the object is shared, the value
     * stays in place for later plain execute() calls.
     */
    private String mOrderId;

    /**
     * Double-checked creation: the arguments are used only when no object exists yet, so later
     * calls get the existing object with its first context, view and Bluetooth data until
     * unregister() is called.
     */
    public static SwitchWayReturnCarPageLockCommand getInstance(Context context, ISwitchWayReturnCarView returnCarView, String blueToothName, String blueToothKey, String blueToothType) {
        if (instance == null) {
            synchronized (SwitchWayReturnCarPageLockCommand.class) {
                if (instance == null) {
                    instance = new SwitchWayReturnCarPageLockCommand(context, returnCarView, blueToothName, blueToothKey, blueToothType);
                }
            }
        }
        return instance;
    }

    /**
     * Clearing the reference also unregisters the old object from EventBus, so it no longer
     * receives Bluetooth callbacks.
     */
    public static void unregister() {
        if (instance != null && EventBus.getDefault().isRegistered(instance)) {
            EventBus.getDefault().unregister(instance);
        }
        instance = null;
    }

    /**
     * Builds the model used for lock and record requests and registers on EventBus so callBack can
     * receive Bluetooth results; the isRegistered check avoids EventBus rejecting a second
     * registration of the same subscriber.
     */
    private SwitchWayReturnCarPageLockCommand(Context context
            , ISwitchWayReturnCarView returnCarView
            , String blueToothName, String blueToothKey, String blueToothType) {
        this.context = context;
        this.returnCarView = returnCarView;
        this.blueToothName = blueToothName;
        this.blueToothKey = blueToothKey;
        this.blueToothType = blueToothType;
        lockModel = new CarCommandModel(context);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stores the order id before running the normal channel selection, so netLockCar picks the
     * order-based request.
     */
    public void execute(String orderId) {
        this.mOrderId = orderId;
        execute();
    }

    @Override
    public void execute() {
        //控车优先级：API28及以下优先Sitech蓝牙，其次网络，再次速看蓝牙，最后旧版蓝牙
        if (Build.VERSION.SDK_INT <= 28
                && BlueToothUtil.isSitechBlueToothLockCanBeUse(blueToothName, blueToothKey, blueToothType)) {
            SitechBLELockControlEvent event = new SitechBLELockControlEvent();
            event.operation = 1;
            event.bluetoothName = blueToothName;
            event.bluetoothKey = blueToothKey;
            event.type = 3;
            EventBus.getDefault().post(event);
        } else if (NetUtils.isConnected(context)) {
            netLockCar();
        } else if (BlueToothUtil.isSucanBlueToothLockCanBeUse(blueToothName, blueToothKey, blueToothType)) {
            SucanBLELockControlEvent event = new SucanBLELockControlEvent();
            event.operation = 1;
            event.bluetoothName = blueToothName;
            event.bluetoothKey = blueToothKey;
            event.type = 3;
            EventBus.getDefault().post(event);
        } else {
            // Last resort before telling the user that no Bluetooth device data is available; only
            // the name and key are checked here, not the type.
            if (BlueToothUtil.isBlueToothCanBeUse(blueToothName, blueToothKey)){
                BLElockControlEvent event = new BLElockControlEvent();
                event.operation = 1;
                event.bluetoothName = blueToothName;
                event.bluetoothKey = blueToothKey;
                event.type = 3;
                EventBus.getDefault().post(event);
            }else {
                new JMessageNotice(context, "未获取蓝牙设备信息，请稍后重试").show();
            }
        }
    }

    @Subscribe
    public void callBack(BLECallBackEvent event) {
        // Only callbacks with operation 3 lead to a network lock; any other value returns without
        // touching the view.
        if (event.operation != 3) {
            return;
        }
        // The callback is always followed by the network lock, so without a connection the loading
        // indicator is hidden and an error notice is shown instead of sending it.
        if (NetUtils.isConnected(context)) {
            netLockCar();
        } else {
            returnCarView.hideLoading();
            new JMessageNotice(context, "网络出错，请检查网络").show();
        }
    }

    /**
     * 请求锁车
     */
    private void netLockCar() {
        // The loading indicator stays up through any polling and is hidden by whichever branch
        // ends the request.
        returnCarView.showLoading();
        // With an order id, the lock is sent as a door request carrying the LOCK_CAR code and the
        // id; otherwise CarCommandModel sends LOCK_CAR directly.
        if (EmptyUtils.isNotEmpty(mOrderId)) {
            new ReservationOrderCardModel(context).requestDoor(new OnGetDataListener<CarComandkData.PayloadBean>() {
                @Override
                public void success(CarComandkData.PayloadBean result) {
                    // An empty operation id means there is nothing to poll, so the lock counts as
                    // done; otherwise the id is polled in loopRequestRecord.
                    if (CommonUtils.isEmpty(result.getOperationId())) {
                        returnCarView.hideLoading();
                        returnCarView.lockCarSuccess();
                        saveVehicleControlRecord(2, "");
                    } else {
                        loopRequestRecord(result.getOperationId());
                    }
                }

                @Override
                public void fail(CarComandkData.PayloadBean data, String message) {
                    // This path shows the generic network error in both cases; only the logged
                    // reason depends on whether a response object came back.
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
        }else {
            lockModel.request(new OnGetDataListener<CommandCarData>() {
                @Override
                public void success(CommandCarData result) {
                    if (CommonUtils.isEmpty(result.getOperationId())) {
                        returnCarView.hideLoading();
                        returnCarView.lockCarSuccess();
                        saveVehicleControlRecord(2, "");
                    } else {
                        loopRequestRecord(result.getOperationId());
                    }
                }

                @Override
                public void fail(CommandCarData data, String message) {
                    returnCarView.hideLoading();
                    if (data == null) {
                        returnCarView.showNetError();
                        saveVehicleControlRecord(1, "网络异常");
                    } else {
                        // ServerCode maps the response code to a localized message for the user,
                        // while the log gets a fixed reason.
                        returnCarView.showMessage(ServerCode.get(data.getCode()).getMessage(context));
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
     * 递归查询
     */
    private void loopRequestRecord(final String id) {
        // Checked before incrementing, so calls made with the counter at 0 through 15 send a
        // query, and the 17th call, seeing 16, stops. That gives at most 16 queries with 15 waits
        // of 2 seconds, about 30 seconds.
        if (loopCounter > 15) {
            returnCarView.hideLoading();
            returnCarView.showMessage("车机唤醒中，请5秒后重试");
            loopCounter = 0;
            saveVehicleControlRecord(1, "超时");
            return;
        }
        loopCounter++;
        lockModel.requestVehicleContrlRecord(new OnGetDataListener<VehicleControlRecordData>() {
            @Override
            public void success(VehicleControlRecordData result) {
                if (result.getPayload() != null) {
                    // Result "2" is success; any value other than "1" or "2" is a final failure
                    // whose exception content becomes the logged reason.
                    if ("2".equals(result.getPayload().getControlResult())) {
                        returnCarView.hideLoading();
                        returnCarView.lockCarSuccess();
                        loopCounter = 0;
                        saveVehicleControlRecord(2, "");
                    } else if ("1".equals(result.getPayload().getControlResult())) {
                        // Result "1" means the command is still pending, so the query is repeated
                        // after 2 seconds.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loopRequestRecord(id);
                            }
                        }, 2000);
                    } else {
                        returnCarView.hideLoading();
                        returnCarView.showMessage(context.getString(R.string.CODE_LOCK_3));
                        loopCounter = 0;
                        saveVehicleControlRecord(1, result.getPayload().getExceptionContent());
                    }
                } else {
                    // A response without a payload ends polling and is logged as an unknown error.
                    returnCarView.hideLoading();
                    returnCarView.showNetError();
                    saveVehicleControlRecord(1, "未知错误");
                }

            }

            @Override
            public void fail(VehicleControlRecordData data, String message) {
                returnCarView.hideLoading();
                if (data == null) {
                    returnCarView.showNetError();
                    saveVehicleControlRecord(1, "网络异常");
                } else {
                    returnCarView.showMessage(ServerCode.get(data.getCode()).getMessage(context));
                    // Uses the payload's exception text when it is present, else a fixed
                    // unknown-error reason.
                    saveVehicleControlRecord(1, data.getPayload() == null
                            ? "未知错误" : data.getPayload().getExceptionContent());
                }

            }

            @Override
            public void complete() {

            }
        }, id);
    }

    /**
     * 保存日志
     */
    private void saveVehicleControlRecord(int controlResult, String failReason) {
        // Posts the log entry on EventBus rather than sending it here; the control type is NET
        // because only network results reach this method, and the module type is the Bluetooth
        // type given at creation.
        AddControlRecordParameter addControlRecordParameter = new AddControlRecordParameter();
        addControlRecordParameter.setControlModuleType(blueToothType);//模块类型
        addControlRecordParameter.setCommand(CarCommandType.LOCK_CAR.getCode());//指令
        addControlRecordParameter.setControlType(ControlType.NET.getCode());//操作类型
        addControlRecordParameter.setControlResult(controlResult);//操作结果，2-成功，1-失败
        addControlRecordParameter.setFailReason(failReason);//失败原因
        addControlRecordParameter.setFailCode("");

        EventBus.getDefault().post(addControlRecordParameter);
    }
}
