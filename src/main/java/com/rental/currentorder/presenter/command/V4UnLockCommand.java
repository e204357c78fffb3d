/*
 * Unlocks the car over the network and follows the command until it is settled. execute sends the
 * unlock request; if the server returns an operation id, the control record is polled every 2
 * seconds until it reports a result or the poll limit is hit, otherwise the unlock counts as done
 * at once. A settled unlock requests the mandatory report switch and hands its response to the
 * view for the first car-condition upload. Every outcome posts an AddControlRecordParameter on
 * EventBus: result 2 with an empty reason on success paths, 1 with a reason on failure paths.
 */
package com.rental.currentorder.presenter.command;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.order.AddControlRecordParameter;
import com.soltevio.netmodule.bean.order.MandatoryReportSwitchData;
import com.soltevio.netmodule.bean.order.VehicleControlRecordData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.ble.event.BLECallBackEvent;
import com.rental.currentorder.enu.CarCommandType;
import com.rental.currentorder.enu.ControlType;
import com.rental.currentorder.model.CarCommandModel;
import com.rental.currentorder.presenter.V4OrderCardPresenter;
import com.rental.currentorder.view.data.CommandCarData;
import com.rental.currentorder.view.impl.V4RentalOrderView;
import com.rental.theme.R;
import com.rental.theme.error.ServerCode;
import com.rental.userinfo.util.CommonUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class V4UnLockCommand implements ControlCarCommand {
    private final String TAG = "V4UnLockCommand:";
    private CarCommandModel unLockModel;
    private Context context;
    private Activity activity;
    private V4RentalOrderView orderView;
    private V4OrderCardPresenter orderCardPresenter;
    /**
     * Number of control-record polls made for the current operation; loopRequestRecord checks it
     * before each poll.
     */
    private int loopCounter = 0;

    public V4UnLockCommand(Context context, Activity activity, V4RentalOrderView orderView, V4OrderCardPresenter orderCardPresenter) {
        this.context = context;
        this.activity = activity;
        this.orderView = orderView;
        this.orderCardPresenter = orderCardPresenter;
        unLockModel = new CarCommandModel(context);
    }

    @Override
    public void execute() {
        netUnLockCar();
    }


    private void netUnLockCar() {
        // Loading stays visible through polling and the report-switch request; it is hidden on
        // each failure path and in handleCarConditionUpload.
        orderView.showLoading();
        unLockModel.request(new OnGetDataListener<CommandCarData>() {
            @Override
            public void success(CommandCarData response) {
                // An empty operation id means there is nothing to poll, so the unlock is treated
                // as settled immediately.
                if (!CommonUtils.isEmpty(response.getOperationId())) {
                    loopRequestRecord(response.getOperationId());
                } else {
                    requestMandatoryReportSwitch(orderView.getOrderId());
                    saveVehicleControlRecord(2, "");
                }
            }

            @Override
            public void fail(CommandCarData response, String msg) {
                orderView.hideLoading();
                // A null response is treated as a network failure; otherwise the server code is
                // mapped to a message through ServerCode.
                if (response == null) {
                    orderView.showNetError();
                    saveVehicleControlRecord(1, "网络异常");
                } else {
                    orderView.showMessage(ServerCode.get(response.getCode()).getMessage(context));
                    saveVehicleControlRecord(1, "未知错误");
                }
            }

            @Override
            public void complete() {

            }
        }, CarCommandType.UNLOCK_CAR);
    }

    private void loopRequestRecord(final String operationId) {
        // The limit is checked before incrementing, so polls run while the counter is 0 through
        // 15: at most 16 polls, with the timeout on the 17th call. With 2-second gaps between
        // polls, that is at least about 30 seconds before timing out.
        if (loopCounter > 15) {
            orderView.hideLoading();
            orderView.showMessage(context.getString(R.string.CODE_LOCK_2));
            loopCounter = 0;
            saveVehicleControlRecord(1, "超时");
            return;
        }

        loopCounter++;
        unLockModel.requestVehicleContrlRecord(new OnGetDataListener<VehicleControlRecordData>() {
            @Override
            public void success(VehicleControlRecordData response) {
                if (response.getPayload() != null) {
                    // Control result "2" settles the unlock, "1" schedules another poll in 2000 ms
                    // with the same operation id, and any other value ends with the payload's
                    // exception content as the fail reason.
                    if ("2".equals(response.getPayload().getControlResult())) {
                        loopCounter = 0;
                        requestMandatoryReportSwitch(orderView.getOrderId());
                        saveVehicleControlRecord(2, "");
                    } else {
                        if ("1".equals(response.getPayload().getControlResult())) {
                            // The retry runs on a Handler bound to the calling thread's Looper,
                            // and each retry passes through the limit check again.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    loopRequestRecord(operationId);
                                }
                            }, 2000);
                        } else {
                            orderView.hideLoading();
                            orderView.showMessage(context.getString(R.string.CODE_LOCK_2));
                            // The counter is reset on every terminal path so that the next
                            // execute() starts counting from 0. The success branch resets it
                            // too.
                            loopCounter = 0;
                            saveVehicleControlRecord(1, response.getPayload().getExceptionContent());
                        }
                    }
                } else {
                    // A success response without a payload is reported as a network error.
                    orderView.hideLoading();
                    orderView.showNetError();
                    saveVehicleControlRecord(1, "未知错误");
                }

            }

            @Override
            public void fail(VehicleControlRecordData response, String msg) {
                orderView.hideLoading();
                if (response == null) {
                    orderView.showNetError();
                    saveVehicleControlRecord(1, "网络异常");
                } else {
                    orderView.showMessage(ServerCode.get(response.getCode()).getMessage(context));
                    // The payload may be absent on failure, in which case a generic reason is
                    // recorded.
                    saveVehicleControlRecord(1, response.getPayload() != null
                            ? response.getPayload().getExceptionContent() : "未知错误");
                }

            }

            @Override
            public void complete() {

            }
        }, operationId);
    }

    /**
     * Posts the record on EventBus for whichever subscriber stores it; the module type comes from
     * the presenter's Bluetooth type, the command is UNLOCK_CAR, the control type is NET, and the
     * fail code is always empty.
     */
    private void saveVehicleControlRecord(final int controlResult, final String exception) {
        AddControlRecordParameter parameter = new AddControlRecordParameter();
        parameter.setControlModuleType(orderCardPresenter.getV4ViewData().getBlueToothType());
        parameter.setCommand(CarCommandType.UNLOCK_CAR.getCode());
        parameter.setControlType(ControlType.NET.getCode());
        parameter.setControlResult(controlResult);
        parameter.setFailReason(exception);
        parameter.setFailCode("");
        EventBus.getDefault().post(parameter);
    }

    private void requestMandatoryReportSwitch(String orderId) {
        // City id prefers the order's city, then the local city, then "1"; the request type sent
        // below is 1.
        String tempCityId = SharePreferencesUtil.get(context, "order_city_id", "").toString();
        String cityId;
        if (TextUtils.isEmpty(tempCityId)) {
            cityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        } else {
            cityId = tempCityId;
        }
        // Both outcomes go to handleCarConditionUpload, so the view is reached even when the
        // switch request fails, with whatever response the failure callback passes.
        unLockModel.requestVehicleMandatoryReport(new OnGetDataListener<MandatoryReportSwitchData>() {
            @Override
            public void success(MandatoryReportSwitchData response) {
                handleCarConditionUpload(response);
            }

            @Override
            public void fail(MandatoryReportSwitchData response, String msg) {
                handleCarConditionUpload(response);
            }

            @Override
            public void complete() {

            }
        }, cityId, 1, orderId);
    }

    /**
     * Ends the loading started in netUnLockCar and lets the view act on the switch response for
     * the first car-condition upload.
     */
    private void handleCarConditionUpload(MandatoryReportSwitchData response) {
        orderView.hideLoading();
        orderView.firstUnlockCarConditionUpload(response);
    }

    /**
     * Receives BLECallBackEvent while this object is registered on EventBus; the handler does
     * nothing.
     */
    @Subscribe
    public void callBack(BLECallBackEvent event) {

    }
}
