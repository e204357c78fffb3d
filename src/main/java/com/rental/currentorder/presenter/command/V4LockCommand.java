/*
 * Locks the car from the V4 order card over the network only. execute sends the LOCK_CAR command,
 * and if the reply carries an operation id, the control record is polled every 2 seconds until it
 * reports success or failure, or the poll limit is reached. Each result drives the view's loading,
 * success and message methods, and each finished outcome posts an AddControlRecordParameter on
 * EventBus with the Bluetooth type read from the presenter. A BLECallBackEvent with operation 1,
 * when delivered to callBack, also starts the network lock.
 */
package com.rental.currentorder.presenter.command;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import com.soltevio.framework.utils.NetUtils;
import com.soltevio.netmodule.bean.order.AddControlRecordParameter;
import com.soltevio.netmodule.bean.order.VehicleControlRecordData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.ble.event.BLECallBackEvent;
import com.rental.currentorder.enu.CarCommandType;
import com.rental.currentorder.enu.ControlType;
import com.rental.currentorder.model.CarCommandModel;
import com.rental.currentorder.presenter.V4OrderCardPresenter;
import com.rental.currentorder.view.IRentalOrderView;
import com.rental.currentorder.view.data.CommandCarData;
import com.rental.currentorder.view.impl.V4RentalOrderView;
import com.rental.theme.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.error.ServerCode;
import com.rental.userinfo.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class V4LockCommand implements ControlCarCommand {
    private final String TAG = "V4LockCommand:";
    /**
     * Counts control-record queries for the current lock; reset to 0 when polling ends with
     * success, a final failure or a timeout.
     */
    private int loopCounter = 0;

    private IRentalOrderView orderView;

    private Context context;

    private Activity activity;

    private CarCommandModel lockModel;

    private V4OrderCardPresenter orderCardPresenter;

    public V4LockCommand(Context context
            , Activity activity
            , V4RentalOrderView orderView
            , V4OrderCardPresenter orderCardPresenter) {
        this.context = context;
        this.activity = activity;
        this.orderView = orderView;
        this.orderCardPresenter = orderCardPresenter;
        lockModel = new CarCommandModel(context);
    }

    @Override
    public void execute() {
        // Goes straight to the network; Bluetooth plays a part only through callBack.
        netLockCar();
    }

    @Subscribe
    public void callBack(BLECallBackEvent event) {
        // Only operation 1 leads to a network lock; any other value returns without touching the
        // view.
        if (event.operation != 1)
            return;
        if (NetUtils.isConnected(context)) {
            netLockCar();
        } else {
            orderView.hideLoading();
            new JMessageNotice(context, "网络出错，请检查网络").show();
        }
    }

    /**
     * 递归查询
     */
    private void loopRequestRecord(final String id) {
        // Checked before incrementing: calls made with the counter at 0 through 15 send a query,
        // and the 17th call sees 16 and times out. That gives at most 16 queries and 15 waits of 2
        // seconds, about 30 seconds.
        if (loopCounter > 15) {
            orderView.hideLoading();
            orderView.showMessage("车机唤醒中，请5秒后重试");
            loopCounter = 0;
            saveVehicleControlRecord(1, "超时");
            return;
        }
        loopCounter++;
        lockModel.requestVehicleContrlRecord(new OnGetDataListener<VehicleControlRecordData>() {
            @Override
            public void success(VehicleControlRecordData result) {
                if (result.getPayload() != null) {
                    // "2" ends polling as success, "1" schedules another query, and any other
                    // value is a final failure logged with the payload's exception content.
                    if ("2".equals(result.getPayload().getControlResult())) {
                        orderView.hideLoading();
                        orderView.lockCarSuccess();
                        loopCounter = 0;
                        saveVehicleControlRecord(2, "");
                    } else if ("1".equals(result.getPayload().getControlResult())) {
                        // new Handler() uses the looper of the thread running this callback, and
                        // the same operation id is queried again.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                loopRequestRecord(id);
                            }
                        }, 2000);
                    } else {
                        orderView.hideLoading();
                        orderView.showMessage(context.getString(R.string.CODE_LOCK_3));
                        loopCounter = 0;
                        saveVehicleControlRecord(1, result.getPayload().getExceptionContent());
                    }
                } else {
                    // A missing payload ends polling and is logged as an unknown error.
                    orderView.hideLoading();
                    orderView.showNetError();
                    saveVehicleControlRecord(1, "未知错误");
                }

            }

            @Override
            public void fail(VehicleControlRecordData data, String message) {
                orderView.hideLoading();
                if (data == null) {
                    orderView.showNetError();
                    saveVehicleControlRecord(1, "网络异常");
                } else {
                    // The user sees the message mapped from the response code, while the logged
                    // reason prefers the payload's exception content.
                    orderView.showMessage(ServerCode.get(data.getCode()).getMessage(context));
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
     * 请求锁车
     */
    private void netLockCar() {
        // The loading indicator stays visible through polling and is hidden by whichever branch
        // ends the request.
        orderView.showLoading();
        lockModel.request(new OnGetDataListener<CommandCarData>() {
            @Override
            public void success(CommandCarData result) {
                // An empty operation id means there is nothing to poll, so the lock is reported as
                // done at once.
                if (CommonUtils.isEmpty(result.getOperationId())) {
                    orderView.hideLoading();
                    orderView.lockCarSuccess();
                    saveVehicleControlRecord(2, "");
                } else {
                    loopRequestRecord(result.getOperationId());
                }
            }

            @Override
            public void fail(CommandCarData data, String message) {
                orderView.hideLoading();
                // A null response is treated as a network failure; a returned response shows the
                // message mapped from its code.
                if (data == null) {
                    orderView.showNetError();
                    saveVehicleControlRecord(1, "网络异常");
                } else {
                    orderView.showMessage(ServerCode.get(data.getCode()).getMessage(context));
                    saveVehicleControlRecord(1, "未知错误");
                }

            }

            @Override
            public void complete() {

            }
        }, CarCommandType.LOCK_CAR);
    }

    /**
     * 保存车辆控制记录
     */
    private void saveVehicleControlRecord(int controlResult, String failReason) {
        AddControlRecordParameter parameter = new AddControlRecordParameter();
        // The module type is read from the presenter's current V4 view data each time a record is
        // built; the control type is NET because only network results are logged here.
        parameter.setControlModuleType(orderCardPresenter.getV4ViewData().getBlueToothType());
        parameter.setCommand(CarCommandType.LOCK_CAR.getCode());
        parameter.setControlType(ControlType.NET.getCode());
        parameter.setControlResult(controlResult);
        parameter.setFailReason(failReason);
        parameter.setFailCode("");
        EventBus.getDefault().post(parameter);
    }
}
