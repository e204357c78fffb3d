/*
 * Handles the outcome of the vehicle lookup started from the scan window. On success it removes
 * the cover and builds a Bundle with the vehicle list and the pickup branch. It then routes to the
 * vehicle detail page and closes the scanner. On failure it removes the cover and shows the QR
 * error dialog. context must be a ScanWindowActivity, since both paths cast it.
 */
package com.rental.scan.presenter.listener;

import android.content.Context;
import android.os.Bundle;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.SelectReturnBranchListItemData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.brarolix.scan.R;
import com.rental.scan.activity.ScanWindowActivity;
import com.rental.theme.annonation.OperationManager;
import com.rental.theme.annonation.OperationStamp;

import java.util.ArrayList;

public class VehicleInfoListener implements OnGetDataListener<ArrayList<BranchVehicleListData.BranchVehicleDetail>> {

    private Context context;

    public VehicleInfoListener(Context context) {
        this.context = context;
    }

    @OperationStamp(operationCode = 0, pageCode = 2800)
    @Override
    public void success(ArrayList<BranchVehicleListData.BranchVehicleDetail> vehicleList) {
        ((ScanWindowActivity) context).removeCover();
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        bundle.putSerializable("vehicleData", vehicleList);
        bundle.putString("branch_vehicle_detail_from_page", "isScan");
        SelectReturnBranchListItemData selectReturnBranchData = new SelectReturnBranchListItemData();
        // Only the first vehicle is read, so the list must hold at least one entry with a non-null
        // rental shop result.
        BranchVehicleListData.RentalShopScanResult rentalShopScanResult = vehicleList.get(0).getRentalShopScanResult();
        selectReturnBranchData.setTakeBranchId(String.valueOf(rentalShopScanResult.getId()));
        selectReturnBranchData.setTakeBranchName(rentalShopScanResult.getName());
        selectReturnBranchData.setReturnFlag(rentalShopScanResult.getReturnFlag());
        // When returnFlag is 1, the pickup branch's id and name are also set as the return branch;
        // for any other value the return fields stay unset.
        if (rentalShopScanResult.getReturnFlag()==1) {
            selectReturnBranchData.setReturnBranchId(String.valueOf(rentalShopScanResult.getId()));
            selectReturnBranchData.setReturnBranchName(rentalShopScanResult.getName());
        }
        bundle.putSerializable("selectReturnBranchData", selectReturnBranchData);
        // fromPage is looked up by this class and its "success" method, which carries the
        // OperationStamp with pageCode 2800.
        bundle.putLong("fromPage", OperationManager.getPageCode("success", VehicleInfoListener.class));
        // The scanner activity is finished right after routing, so it does not stay beneath the
        // detail page.
        Router.build("vehicleDetailAction").with(bundle).go(context);
        ((ScanWindowActivity) context).finish();
    }

    @Override
    public void fail(ArrayList<BranchVehicleListData.BranchVehicleDetail> vehicleList, String errorCode) {
        ((ScanWindowActivity) context).removeCover();
        ((ScanWindowActivity) context).showDialog(context.getResources().getString(R.string.qr_error));
    }

    @Override
    public void complete() {

    }
}
