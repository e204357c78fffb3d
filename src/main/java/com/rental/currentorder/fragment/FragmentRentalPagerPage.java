/*
 * Hosts the current-order pager: onCreateView inflates the layout, subscribes to EventBus, sets
 * the shared AppContext.isRentalOrderCard flag and builds a holder, binding and
 * FragmentRentalPagerCardImpl. Back presses and the two shop events are then forwarded to that
 * impl's tab-one fragment. setParameters has to be called before onCreateView, because initViews
 * hands fragmentManager and loadingControl to the impl constructor at that point. The EventBus
 * subscription lasts until onDestroyView.
 */
package com.rental.currentorder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.rental.commonlib.component.FragmentBaseLib;
import com.rental.currentorder.R;
import com.rental.currentorder.event.RemoveShopInfoEvent;
import com.rental.currentorder.event.UpdateShopDataEvent;
import com.rental.currentorder.view.binding.FragmentRentalPagerCardBinding;
import com.rental.currentorder.view.holder.FragmentRentalPagerCardHolder;
import com.rental.currentorder.view.impl.FragmentRentalPagerCardImpl;
import com.rental.theme.ILayerView;
import com.rental.theme.setting.AppContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 当前订单-分页
 * FragmentRentalPagerPage
 *
 */
public class FragmentRentalPagerPage extends FragmentBaseLib {

    private FragmentRentalPagerCardImpl mPagerCardView;
    private FragmentManager fragmentManager;
    private ILayerView loadingControl;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_rental_pager_page, container, false);
        // The subscription starts with the view, so the two @Subscribe handlers only fire while
        // mPagerCardView exists; onDestroyView undoes it.
        EventBus.getDefault().register(this);
        AppContext.isRentalOrderCard = true;
        initViews(rootView);
        return rootView;
    }

    private void initViews(View rootView) {
        FragmentRentalPagerCardHolder holder = new FragmentRentalPagerCardHolder();
        new FragmentRentalPagerCardBinding(rootView, holder).building();
        // Both values are still null here unless setParameters ran before the view was created.
        mPagerCardView = new FragmentRentalPagerCardImpl(this, holder, fragmentManager, loadingControl);
        mPagerCardView.initData();
    }

    /**
     * Only valid after onCreateView, since mPagerCardView is assigned in initViews.
     */
    public void onBackKeyDown() {
        mPagerCardView.getTabOneFragment().onBackKeyDown();
    }

    /**
     * Returns this so the call can be chained onto the constructor when the fragment is created.
     */
    public FragmentRentalPagerPage setParameters(FragmentManager fragmentManager, ILayerView loadingControl) {
        this.fragmentManager = fragmentManager;
        this.loadingControl = loadingControl;
        return this;
    }

    @Subscribe
    public void updateShopData(UpdateShopDataEvent evet) {
        // The shop id comes from the event; the second argument is the fixed value 1.
        mPagerCardView.getTabOneFragment().updateShopData(evet.getShopId(), 1);
    }

    @Subscribe
    public void removeShopInfoData(RemoveShopInfoEvent evet) {
        mPagerCardView.getTabOneFragment().removeShopInfoData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The isRegistered check keeps unregister from running for an instance that is not
        // subscribed.
        if(EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
