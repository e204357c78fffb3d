/*
 * Reads the vehicle list and return-branch extras once in init. It mounts a detail fragment that
 * gets a copy of every intent extra as its arguments. It then acts as an EventBus subscriber that
 * turns posted events into calls on that fragment or on the page's cover. Registration happens at
 * the start of init and unregistration in onDestroy, so the subscriber methods run only while the
 * page is registered. The handlers that forward to the fragment rely on init having already
 * assigned the fragment field.
 */
package com.rental.branch.activity;

import android.os.Bundle;

import com.rental.theme.utils.FragmentUtil;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.SelectReturnBranchListItemData;
import com.rental.branch.event.DetailShowCardHelpEvent;
import com.rental.branch.fragment.BranchVehicleDetailPaperFragment;
import com.rental.currentorder.comp.DoAfterUnlock;
import com.rental.theme.ILayerView;
import com.rental.theme.activity.JStructsBase;
import com.rental.theme.event.AddCoverEvent;
import com.rental.theme.event.CloseCurrentActivityEvent;
import com.rental.theme.event.ContactCustomerServiceEvent;
import com.rental.theme.event.ReloadValuationPackageEvent;
import com.rental.theme.event.RemoveCoverEvent;
import com.rental.theme.event.ShowSelectReturnBranchDialogEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;

/**
 * 车辆详情：hosts the vehicle detail (BranchVehicleDetailPaperFragment) for the vehicles of the
 * "vehicleData" extra, starting at "position", and carries out what its views ask for through
 * events: cover, close, pick a return branch, estimate again, call the hotline, car help.
 */
public class BranchVehicleDetailActivity extends JStructsBase implements ILayerView {

    private ArrayList<BranchVehicleListData.BranchVehicleDetail> vehicleData;
    private SelectReturnBranchListItemData selectReturnBranchData;
    private BranchVehicleDetailPaperFragment fragment;

    @Override
    protected void init() {
        EventBus.getDefault().register(this);
        title.setText("车辆详情");
        // The cast is unchecked, and a missing extra becomes an empty list, so getVehicleData
        // never returns null.
        vehicleData = (ArrayList<BranchVehicleListData.BranchVehicleDetail>) getIntent().getSerializableExtra("vehicleData");
        if (vehicleData == null) {
            vehicleData = new ArrayList<>();
        }
        // There is no fallback here: without the extra, the field and getSelectReturnBranchData
        // stay null.
        selectReturnBranchData = (SelectReturnBranchListItemData) getIntent().getSerializableExtra("selectReturnBranchData");

        fragment = new BranchVehicleDetailPaperFragment();
        // The Bundle copy hands the fragment the same keys as the intent, such as "vehicleData"
        // and "position". Adding keys to the fragment's arguments therefore leaves the intent's
        // extras untouched.
        Bundle arguments = getIntent().getExtras() != null ? new Bundle(getIntent().getExtras()) : new Bundle();
        FragmentUtil.setFragment(this, fragment, container.getId(), arguments);
    }

    public ArrayList<BranchVehicleListData.BranchVehicleDetail> getVehicleData() {
        return vehicleData;
    }

    /**
     * 起始车辆：the vehicle of the "position" extra, the first one without it.
     */
    public int getPosition() {
        // The value is read from the intent on every call rather than cached, and it defaults to 0
        // when the extra is absent.
        return getIntent().getIntExtra("position", 0);
    }

    public SelectReturnBranchListItemData getSelectReturnBranchData() {
        return selectReturnBranchData;
    }

    public BranchVehicleDetailPaperFragment getFragment() {
        return fragment;
    }

    @Subscribe
    public void addCover(AddCoverEvent event) {
        addCover();
    }

    @Subscribe
    public void removeCover(RemoveCoverEvent event) {
        removeCover();
    }

    @Subscribe
    public void closeCurrentActivity(CloseCurrentActivityEvent event) {
        finish();
    }

    @Subscribe
    public void showSelectReturnBranchDialog(ShowSelectReturnBranchDialogEvent event) {
        // An event whose flag is off is ignored, so the dialog opens only when the sender allows
        // it.
        if (event.isShowEnable()) {
            fragment.showSelectReturnBranchDialog();
        }
    }

    @Subscribe
    public void reloadValuationPackage(ReloadValuationPackageEvent event) {
        fragment.calculateValuationCostAgain();
    }

    @Subscribe
    public void contactCustomerService(ContactCustomerServiceEvent event) {
        fragment.toCallPhone();
    }

    /**
     * 用车帮助：the model's "after unlocking" pictures, over this page.
     */
    @Subscribe
    public void showCardHelp(DetailShowCardHelpEvent event) {
        // A new helper is built for every event, with the model id taken from the event.
        new DoAfterUnlock(this, room, this).show(event.vehicleModeId, true);
    }

    @Override
    public void showLoading() {
        // Loading reuses the same cover as AddCoverEvent and RemoveCoverEvent, so both paths show
        // and hide one shared cover.
        addCover();
    }

    @Override
    public void hideLoading() {
        removeCover();
    }

    /**
     * An empty result leaves the page as it is.
     */
    @Override
    public void emptyData() {
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super stops any further event from reaching the page while it is
        // being torn down.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
