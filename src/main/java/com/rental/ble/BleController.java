/*
 * Turns lock-control requests that arrive as EventBus events into calls on vendor Bluetooth
 * handlers, and turns their results back into events and notices. The constructor registers the
 * instance on the default bus. Each subscriber method picks a lock or unlock handler by
 * event.operation and passes itself as the IBleController callback. Handlers answer through
 * controllerResult, which hides the loading shown at dispatch and posts a control record. It then
 * posts a BLECallBackEvent on success or shows a notice otherwise.
 */
package com.rental.ble;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.text.TextUtils;

import com.soltevio.netmodule.bean.order.AddControlRecordParameter;
import com.brarolix.ble.activity.EVCCBleLock;
import com.brarolix.ble.activity.EVCCBleUnlock;
import com.brarolix.ble.activity.SitechBleHandler;
import com.brarolix.ble.activity.SuCanBleLock;
import com.brarolix.ble.activity.SuCanBleUnlock;
import com.brarolix.ble.view.IBleController;
import com.brarolix.ble.view.JMessageNotice;
import com.rental.ble.event.BLECallBackEvent;
import com.rental.ble.event.BLElockControlEvent;
import com.rental.ble.event.SitechBLELockControlEvent;
import com.rental.ble.event.SucanBLELockControlEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BleController implements IBleController {

    /**
     * The Activity passed to every handler's getInstance and used as the host of each notice.
     */
    private Activity context;
    private OnLoadListener onLoadListener;
    /**
     * Set from event.type only on the Sitech path and posted back by controllerResult on success.
     * The other two paths leave it as it was, so it holds the last Sitech type, or 0 before any.
     */
    private int operation;


    public BleController(Activity context, OnLoadListener onLoadListener) {
        // greenrobot EventBus throws if one subscriber registers twice, so this check keeps a
        // repeat registration of the same instance from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.context = context;
        this.onLoadListener = onLoadListener;
    }

    @Subscribe
    public void onRequestSucanBLEEvent(SucanBLELockControlEvent event) {
        if (onLoadListener != null) {
            onLoadListener.showLoading();
        }
        // Values other than OPERATION_LOCK and OPERATION_UNLOCK match no case, so no handler is
        // called.
        switch (event.operation) {
            case SucanBLELockControlEvent.OPERATION_LOCK: {
                SuCanBleLock.getInstance(context).handle(event.bluetoothName, event.bluetoothKey, this);
            }
            break;
            case SucanBLELockControlEvent.OPERATION_UNLOCK: {
                SuCanBleUnlock.getInstance(context).handle(event.bluetoothName, event.bluetoothKey, this);
            }
            break;
        }
    }

    /**
     * 蓝牙事件
     */
    @Subscribe
    public void onRequestBLEEvent(BLElockControlEvent event) {
        if (onLoadListener != null) {
            onLoadListener.showLoading();
        }
        switch (event.operation) {
            case BLElockControlEvent.OPERATION_LOCK: {
                EVCCBleLock.getInstance(context).handle(event.bluetoothName, event.bluetoothKey, this);
            }
            break;
            case BLElockControlEvent.OPERATION_UNLOCK: {
                EVCCBleUnlock.getInstance(context).handle(event.bluetoothName, event.bluetoothKey, this);
            }
            break;
        }
    }

    @Subscribe
    public void onRequestSitechBLEEvent(SitechBLELockControlEvent event) {
        // getDefaultAdapter returns null on a device without Bluetooth. In that case, or when
        // Bluetooth is off, a BLECallBackEvent carrying event.type is posted at once, and nothing
        // is dispatched or shown as loading.
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled()) {
            BLECallBackEvent callback = new BLECallBackEvent();
            callback.operation = event.type;
            EventBus.getDefault().post(callback);
            return;
        }

        // While the handler reports its resources as not yet released, a new request is refused
        // with a notice instead of reaching the busy handler.
        if (!SitechBleHandler.getInstance(context).bleResourceReleased) {
            new JMessageNotice(context, "蓝牙操作过快，请稍后再试").show();
            return;
        }
        // Stored before dispatch because controllerResult's own operation argument is the
        // handler's value, not this event type.
        operation = event.type;
        if (onLoadListener != null) {
            onLoadListener.showLoading();
        }
        switch (event.operation) {
            case SitechBLELockControlEvent.OPERATION_LOCK: {
                SitechBleHandler.getInstance(context).init(event.type, this).handleBleLock(event.bluetoothName, event.bluetoothKey);
            }
            break;
            case SitechBLELockControlEvent.OPERATION_UNLOCK: {
                SitechBleHandler.getInstance(context).init(event.type, this).handleBleUnLock(event.bluetoothName, event.bluetoothKey, event.password);
            }
            break;
        }
    }

    @Override
    public void controllerResult(int type, int errCode, String msg, String tsp, int operation) {
        if (onLoadListener != null) {
            onLoadListener.hideLoading();
        }
        saveVehicleControlRecord(errCode, msg, tsp, type, operation);

        // 成功时回传记录的操作类型，否则提示结果
        if (errCode == 1 && type == 128) {
            BLECallBackEvent callback = new BLECallBackEvent();
            callback.operation = this.operation;
            EventBus.getDefault().post(callback);
        } else {
            // An empty tsp means no server text came back. The message then comes from the
            // operation: 1 gives the unlock text, anything else the lock text; errCode 2 is a
            // success and 1 a failure.
            new JMessageNotice(context, TextUtils.isEmpty(tsp) ? (operation == 1 ? (errCode == 2 ? "解锁成功" : "解锁失败") : (errCode == 2 ? "落锁成功" : "落锁失败")) : tsp).show();
        }
    }

    /**
     * 保存车辆控制记录
     */
    protected void saveVehicleControlRecord(int errCode, String msg, String tsp, int type, int operation) {
        // Each result, success or failure, becomes one record posted on the default bus rather
        // than saved here. tsp goes in as the fail reason, msg as the fail code, and the control
        // type is fixed at 1.
        AddControlRecordParameter addControlRecordParameter = new AddControlRecordParameter();
        addControlRecordParameter.setControlModuleType(type + "");
        addControlRecordParameter.setCommand(operation);
        addControlRecordParameter.setControlType(1);
        addControlRecordParameter.setControlResult(errCode);
        addControlRecordParameter.setFailReason(tsp);
        addControlRecordParameter.setFailCode(msg);
        EventBus.getDefault().post(addControlRecordParameter);
    }

    /**
     * Callers may pass null; every use checks for it, and loading is then not shown.
     */
    public interface OnLoadListener {
        void showLoading();

        void hideLoading();
    }

}
