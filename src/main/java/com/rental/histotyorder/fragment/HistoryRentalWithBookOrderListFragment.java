/*
 * Hosts a ViewPager of order-list pages inside this fragment, here a single short-rental history
 * list. The layout is inflated in onCreateView and the pager adapter is attached in
 * onActivityCreated, once the host activity exists.
 */
package com.rental.histotyorder.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.rental.histotyorder.R;
import com.rental.histotyorder.activity.HistoryOrderListActivity;
import com.rental.histotyorder.adapter.HistoryRentalWithBookAdapter;
import com.rental.theme.fragment.BaseFragment;

import java.util.ArrayList;

/**
 * 对于租车中的账单
 */

public class HistoryRentalWithBookOrderListFragment extends BaseFragment {

    private View mView ;
    private ViewPager mViewPager;

    private HistoryOrderListActivity activity;
    private ArrayList<Fragment> mFragmentList;
    private HistoryRentalWithBookAdapter  historyRentalWithBookAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, as Fragment.onCreateView requires; the
        // system adds the returned view itself.
        mView = inflater.inflate(R.layout.fragment_history_rental_with_book_order_list, container, false);
        mViewPager = mView.findViewById(R.id.vpHistoryRentalBookOrderList);
        return mView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    private void initView() {
        // Casts the host; hosting this fragment in any other activity throws ClassCastException
        // here.
        activity = (HistoryOrderListActivity) getActivity();
        mFragmentList = new ArrayList<>();
        // The list's order is the pager's page order; only one page is added.
        mFragmentList.add(new HistoryRentalOrderListFragment());

        // Uses getChildFragmentManager, so the child page is held by this fragment's child
        // manager.
        historyRentalWithBookAdapter = new HistoryRentalWithBookAdapter(getChildFragmentManager(),activity, mFragmentList);
        mViewPager.setAdapter(historyRentalWithBookAdapter);
    }

}
