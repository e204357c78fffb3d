/*
 * Declares what the current rental order card must provide to whoever drives it. It shows list
 * data, dialogs, notices and loading, and keeps the vehicle and order identifiers handed to it. It
 * gives back order status, order id, mileage warning, context and fragment manager, and refreshes
 * mileage, cost and countdown or overtime text. The nested OnToastDismiss lets a caller pass
 * follow-up work to showOverTime.
 */
package com.rental.currentorder.view;

import android.content.Context;
import android.text.Spanned;

import androidx.fragment.app.FragmentManager;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.order.MandatoryReportSwitchData;
import com.rental.commonlib.data.branch.BranchOverallPicture;
import com.rental.theme.ILayerView;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.view.ILocation;

import java.util.List;

/**
 * 当前租赁订单卡片
 */
public interface IRentalOrderView {

    /**
     * 超时提示关闭后的回调
     */
    interface OnToastDismiss {
        void toastDismiss();
    }

    FragmentManager getFragManager();

    void setLocation(ILocation location);

    void showLoading();

    void hideLoading();

    void updateData(List<BaseSlideListItemData> dataList);

    boolean showUseVehicleSpecificationLayerEnable(String usePicUrl, int bookTipType);

    void lockCarSuccess();

    void showMessage(String msg);

    void showBranchPicture(List<BranchOverallPicture> response, String rentalShopName);

    void showNetError();

    void showUseCarHelp();

    void showTakeCarNotice(IDialogConfirm dialogConfirm);

    void showDailyRentalTakeCarNotice(IDialogConfirm dialogConfirm);

    void showStartOrderNotice(IDialogConfirm dialogConfirm);

    void showCancelTimeNotice(int needCancelTime, IDialogConfirm dialogConfirm, String order);

    /**
     * Each save method takes one identifier of the current vehicle or order; order status is the
     * only value here with both a save and a get method.
     */
    void saveEvdevId(String evdevId);

    void saveVehicleId(String vehicleId);

    void saveVno(String vno);

    void saveVin(String vin);

    void saveVehicleModeId(String vehicleModeId);

    void saveOrderStatus(RentalOrderStatus orderStatus);

    RentalOrderStatus getOrderStatus();

    int getMileageWarning();

    void updateMileageWaring(int mileageWaring);

    void updateVehicleMileage(float mileage, int mileageDmNum);

    /**
     * This overload adds a city name to the same mileage update.
     */
    void updateVehicleMileage(float mileage, int mileageDmNum, String cityName);

    void updateConsumeInfo(String mileage, String usedTime, String rentalCost);

    void toBookOrderPage();

    Context getContext();

    void showOverTime(OnToastDismiss onToastDismiss);

    void updateCutDownTime(Spanned time);

    void updateOverTime(Spanned time);

    void setLayerView(ILayerView layerView);

    String getOrderId();

    /**
     * 首次开锁前车况上报
     */
    void firstUnlockCarConditionUpload(MandatoryReportSwitchData mandatoryReportSwitchData);

    /**
     * 还车前车况上报
     */
    void returnCarConditionUpload(MandatoryReportSwitchData mandatoryReportSwitchData);

    void showDialog();

    void dismissDialog();

    /**
     * Takes the tip, confirm and cancel texts and the confirm event for the dialog that showDialog
     * and dismissDialog act on.
     */
    void initDialog(String tip, String confirm, String cancel, JConfirmEvent event);
}
