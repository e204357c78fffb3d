/*
 * Builds the card listing a branch and its vehicles. setParams stores the business type, the
 * branch and the vehicle list, and fillList turns them into one flat row list for
 * VehicleListAdapter: the branch row, then the vehicle rows, or a single no-vehicle row. The
 * adapter exists only after initView, so a setParams call before that only stores values and
 * initData fills the list later. The adapter calls click with a row index; the fragment maps it to
 * a vehicle index and routes to the vehicle detail with the list and the branch as take and return
 * data.
 */
package com.rental.map.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.soltevio.netmodule.bean.branch.RentalShopInfoData;
import com.soltevio.netmodule.bean.branch.SelectReturnBranchListItemData;
import com.rental.branch.type.BranchType;
import com.rental.map.adapter.VehicleListAdapter;
import com.rental.map.event.RemoveItemForCloseVehicleListEvent;
import com.rental.map.listener.OnRecycleViewItemClickListener;
import com.rental.map.view.holder.ShopDetailHolder;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.map.FragmentRouterUtil;
import com.rental.theme.map.enu.FragmentType;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 车型列表页：the card under the map after a branch is tapped: the branch first, then its vehicles
 * (or a row saying there are none). Tapping a vehicle opens its detail; back closes the card.
 */
public class VehicleListFragment extends AbstractBaseFragment implements OnRecycleViewItemClickListener {
    /** Row types that VehicleListAdapter draws. */
    public static final int ITEM_SHOP = 1;
    public static final int ITEM_VEHICLE = 2;
    public static final int ITEM_NO_VEHICLE = 3;
    /**
     * Used instead of ITEM_NO_VEHICLE when the branch is known and is either not operating or
     * offline; see fillList.
     */
    public static final int ITEM_NO_VEHICLE_NON_OPERATION = 5;

    /**
     * Optional; when it is null, initView falls back to the fragment's own getFragmentManager().
     */
    private FragmentManager fragmentManager;
    private int businessType;
    private RentalShopInfoData rentalShop;
    private BranchVehicleListData vehicleList;
    private RecyclerView recyclerView;
    private VehicleListAdapter adapter;
    /**
     * These are the rows handed to the adapter. The list is final and reused, so fillList clears
     * and refills the same object the adapter was given.
     */
    private final List<BaseSlideListItemData> items = new ArrayList<>();
    /**
     * Holds only the vehicle rows, kept so that click can map an adapter row to the vehicle's
     * index within the branch's list.
     */
    private final ArrayList<BranchVehicleListData.BranchVehicleDetail> vehicles = new ArrayList<>();

    public VehicleListFragment setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * 设置网点和车辆：takes effect when the card is next shown, or at once while it is shown.
     */
    public Fragment setParams(int businessType, RentalShopInfoData rentalShop, BranchVehicleListData vehicleList) {
        this.businessType = businessType;
        this.rentalShop = rentalShop;
        this.vehicleList = vehicleList;
        // adapter is null until initView runs; before that, the values are only stored and
        // initData builds the rows.
        if (adapter != null) {
            fillList();
        }
        return this;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setBackgroundColor(Color.WHITE);
        // A WRAP_CONTENT height lets the card grow with its rows instead of filling the screen.
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return recyclerView;
    }

    @Override
    protected void initView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new VehicleListAdapter(getContext(), fragmentManager != null ? fragmentManager : getFragmentManager(), this);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        fillList();
    }

    @Override
    protected void initEvent() {
    }

    private void fillList() {
        // Both lists are cleared first, so a repeated setParams replaces the rows rather than
        // appending to them.
        items.clear();
        vehicles.clear();
        RentalShopInfoData.PayloadBean shop = rentalShop == null ? null : rentalShop.getPayload();
        if (shop != null) {
            // The branch row goes in first at row 0, so when a branch exists, the vehicle rows
            // start at row 1.
            shop.setItemType(ITEM_SHOP);
            items.add(shop);
        }
        if (vehicleList != null && vehicleList.getPayload() != null) {
            // A null list or a null payload yields no vehicles, which leads to the no-vehicle row
            // below.
            vehicles.addAll(vehicleList.getPayload());
        }
        for (BranchVehicleListData.BranchVehicleDetail vehicle : vehicles) {
            vehicle.setItemType(ITEM_VEHICLE);
            items.add(vehicle);
        }
        if (vehicles.isEmpty()) {
            // With no branch data, the card counts as operating. For example, a shopStatus equal
            // to BranchType.OPERATE's value with onlineType equal to ShopDetailHolder.OFF_LINE
            // gives false, so the row type becomes 5.
            boolean operating = shop == null || (shop.getShopStatus() == BranchType.OPERATE.getValue()
                    && shop.getOnlineType() != ShopDetailHolder.OFF_LINE);
            items.add(new BaseSlideListItemData().setItemType(operating ? ITEM_NO_VEHICLE : ITEM_NO_VEHICLE_NON_OPERATION));
        }
        adapter.setDataList(items);
        adapter.updateListView(items);
    }

    /**
     * 车辆点击：the holder hands over the row's position; the detail pages through the branch's
     * vehicles, starting at the one tapped.
     */
    @Override
    public void click(Object data) {
        // The holder passes the row index as an Integer, not the row's data; any other object type
        // would throw ClassCastException here.
        int row = (Integer) data;
        BaseSlideListItemData item = items.get(row);
        // Maps the adapter row to the vehicle's place in vehicles. With a branch row first and
        // distinct vehicles, row 3 is vehicle 2. A row that is not found gives -1, and the tap
        // does nothing.
        int position = vehicles.indexOf(item);
        if (position < 0) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putInt("businessType", businessType);
        // A fresh ArrayList copy goes into the Bundle, so a later fillList that clears vehicles
        // does not change what was sent.
        bundle.putSerializable("vehicleData", new ArrayList<>(vehicles));
        RentalShopInfoData.PayloadBean shop = rentalShop == null ? null : rentalShop.getPayload();
        if (shop != null) {
            SelectReturnBranchListItemData selectReturnBranchData = new SelectReturnBranchListItemData();
            // The take branch is always the tapped branch; the return branch is filled below only
            // when returnFlag is 1.
            selectReturnBranchData.setTakeBranchId(shop.getRentalShopId());
            selectReturnBranchData.setTakeBranchName(shop.getName());
            selectReturnBranchData.setReturnFlag(shop.getReturnFlag());
            // Coordinates are set only when both are present; otherwise the bean keeps whatever it
            // had.
            if (shop.getLatitude() != null && shop.getLongitude() != null) {
                selectReturnBranchData.setTakeBranchLat(shop.getLatitude());
                selectReturnBranchData.setTakeBranchLng(shop.getLongitude());
            }
            // A branch that takes cars back is also the default return branch.
            if (shop.getReturnFlag() == 1) {
                selectReturnBranchData.setReturnBranchId(shop.getRentalShopId());
                selectReturnBranchData.setReturnBranchName(shop.getName());
            }
            bundle.putSerializable("selectReturnBranchData", selectReturnBranchData);
        }
        // The detail route always gets position, businessType and vehicleData, and gets
        // selectReturnBranchData only when branch data exists.
        Router.build("vehicleDetailAction").with(bundle).go(getContext());
    }

    /**
     * 返回键：closes the card and the branch's markers, back to the map.
     */
    public void onBackKeyDown() {
        // Switching to FragmentType.COMMON replaces this card on the map page; the event after it
        // goes to the default EventBus for whoever clears the branch's map items.
        FragmentRouterUtil.create().toPage(FragmentType.COMMON);
        EventBus.getDefault().post(new RemoveItemForCloseVehicleListEvent());
    }
}
