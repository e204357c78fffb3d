/*
 * Shows a city list in a recycler view with pull-down and pull-up both turned off. showList
 * rebuilds the adapter on every call, appends one blank CityData to a non-empty list before
 * binding it, and then finishes the refresh; hasNoResult does the same with null. The item-click
 * listener is handed to the adapter when the adapter is built, so setOnItemClickListener has to be
 * called before showList to take effect.
 */
package com.rental.deta.view.impl;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.rental.deta.R;
import com.rental.deta.adapter.CityAdapter;
import com.rental.deta.view.ISwitchCityView;
import com.rental.persistencelib.bean.CityData;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.event.OnRecycleViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SwitchCityViewImpl implements ISwitchCityView {
	private CityAdapter adapte;
	private PullToRefreshLayout reFreshLayout;
	private JRecycleView recyleView;
	private List<CityData> listData = new ArrayList<CityData>();
	private Context context;
	private OnRecycleViewItemClickListener listener;
	
	public SwitchCityViewImpl(Context context, PullToRefreshLayout reFreshLayout, 
			JRecycleView recyleView) {
		this.context = context;
		this.reFreshLayout = reFreshLayout;
		this.recyleView = recyleView;
		recyleView.setPullDownEnable(false);
		recyleView.setPullUpEnable(false);
	}

	@Override
	public void showList( List<CityData> datas) {
		if(listData != null){
			listData.clear();
		}
		adapte = null;
		if(isNotEmptyList( datas)){
			CityData cityData = new CityData();
			// This adds to the caller's own list: three cities become four items, the last one a
			// default CityData.
			datas.add(cityData);
		}
		updateListData( datas);
		reFreshLayout.refreshFinish(true);
	}

	@Override
	public void hasNoResult() {
		showList(null);
	}

	private void updateListData(List<CityData> rsData){
		if(adapte == null){
			// The listener is read here, so a listener set later only reaches the next adapter.
			adapte = new CityAdapter(context, listener);
			listData = rsData;
			// An empty list is bound as null; isEmptyList is false for null, so a null list also
			// stays null.
			listData = isEmptyList( rsData) ? null : listData;
			adapte.setDataList(listData);
			recyleView.setAdapter(adapte);
		}
		recyleView.setLayoutManager(new LinearLayoutManager(context));
	}

	private boolean isEmptyList(List<CityData> list){
		if(list != null){
            return list.isEmpty();
        }
        return false;
	}

	private boolean isNotEmptyList(List<CityData> list){
		if(list != null){
			return !list.isEmpty();
		}
		return false;
	}

	@Override
	public void setOnItemClickListener(
			OnRecycleViewItemClickListener listener) {
		this.listener = listener;
		
	}

	@Override
	public void showLazyServer() {
		new JMessageNotice(context, context.getString(R.string.net_error)).show();
	}
}
