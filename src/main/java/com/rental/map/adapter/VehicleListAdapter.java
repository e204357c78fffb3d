/*
 * Creates the content holders for a sliding list, based on view type. Type 3 gives a no-vehicle
 * row, 2 a vehicle row and 5 a no-vehicle non-operation row; every other type, such as 4, falls
 * through to a shop detail row. The vehicle and shop holders receive the inherited mDataList at
 * creation, along with the click listener or the fragment manager.
 */
package com.rental.map.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.map.R;
import com.rental.map.listener.OnRecycleViewItemClickListener;
import com.rental.map.view.holder.ContentViewHolder;
import com.rental.map.view.holder.NoVehicleHolder;
import com.rental.map.view.holder.NoVehicleNonOperationHolder;
import com.rental.map.view.holder.ShopDetailHolder;
import com.rental.map.view.holder.VehicleListHolder;

import java.util.List;

public class VehicleListAdapter extends BaseSlideAdapter<BaseSlideListItemData> {
    private final Context mContext;
    private final OnRecycleViewItemClickListener listener;
    private final FragmentManager fragmentManager;

    public VehicleListAdapter(Context context,FragmentManager fragmentManager,OnRecycleViewItemClickListener listener) {
        this.mContext = context;
        this.fragmentManager = fragmentManager;
        this.listener = listener;
    }

    @Override
    protected ContentViewHolder getContentNewInstance(ViewGroup parent, int viewType) {
        // Each layout is inflated against the parent with attach set to false, so the list can
        // measure it before attaching it.
        switch (viewType){
            case 3:
                return new NoVehicleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_no_vehicle,parent,false),mContext);
            case 2:
                return new VehicleListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vehicle_info,parent,false),mContext,mDataList,listener);
            case 5:
                return new NoVehicleNonOperationHolder(LayoutInflater.from(mContext).inflate(R.layout.item_no_vehicle_non_operation,parent,false),mContext);
        }
        return new ShopDetailHolder(LayoutInflater.from(mContext).inflate(R.layout.item_rental_shop_detail,parent, false),mContext,mDataList,fragmentManager);
    }

    @Override
    public void setDataList(List<BaseSlideListItemData> dataList) {
        this.mDataList =dataList;
    }
}
