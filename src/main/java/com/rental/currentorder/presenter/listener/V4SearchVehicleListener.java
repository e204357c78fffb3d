/*
 * Reports the result of a find-car command for a V4RentalOrderView. Success shows the honking
 * toast and failure toasts a find-car failure. In both cases an AddControlRecordParameter is
 * posted on the default EventBus as a vehicle-control record for its subscribers.
 */
package com.rental.currentorder.presenter.listener;

import com.soltevio.netmodule.bean.order.AddControlRecordParameter;
import com.soltevio.netmodule.bean.order.CarComandkData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.enu.CarCommandType;
import com.rental.currentorder.enu.ControlType;
import com.rental.currentorder.view.impl.V4RentalOrderView;

import org.greenrobot.eventbus.EventBus;

public class V4SearchVehicleListener implements OnGetDataListener<CarComandkData> {

    private V4RentalOrderView view;

    public V4SearchVehicleListener(V4RentalOrderView view) {
        this.view = view;
    }

    @Override
    public void success(CarComandkData result) {
        view.showHonkingToast();
        // 车辆操作埋点
        saveVehicleControlRecord(2, "");
    }

    @Override
    public void fail(CarComandkData result, String msg) {
        view.showToast("寻车失败");

        // 车辆操作埋点
        saveVehicleControlRecord(1, result == null ? "未知错误" : result.getCode() + "");
    }

    @Override
    public void complete() {

    }

    /**
     * 车辆操作埋点
     */
    private void saveVehicleControlRecord(int controlResult, String failReason) {
        // The command is FIND_CAR and the control type NET on every call, and the module type and
        // fail code are empty strings; only the result, 2 from success and 1 from fail, and the
        // reason vary.
        AddControlRecordParameter parameter = new AddControlRecordParameter();
        parameter.setControlModuleType("");

        parameter.setCommand(CarCommandType.FIND_CAR.getCode());
        parameter.setControlType(ControlType.NET.getCode());
        parameter.setControlResult(controlResult);
        parameter.setFailReason(failReason);
        parameter.setFailCode("");
        EventBus.getDefault().post(parameter);
    }
}
