/*
 * Drives a search results screen made of a store list, an address list and an empty-state panel,
 * all looked up in the passed view. showList fills and sizes each list, hides the ones without
 * data, and picks the empty-state text and icon from AppContext.SWITCH_BIZ_TYPE and isEnd. Tapping
 * a row posts a QuickRentalEvent or a SearchPositionEvent on the default EventBus and then calls
 * the listener with null. The same listener is used as the SearchWindow whose cover showLoading
 * adds and hideLoading removes.
 */
package com.rental.deta.view.impl;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.rental.deta.R;
import com.rental.deta.activity.SearchWindow;
import com.rental.deta.adapter.BranchResultAdapter;
import com.rental.deta.adapter.PositionResultAdapter;
import com.rental.deta.view.ISearchBranchListView;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.event.QuickRentalEvent;
import com.rental.map.event.SearchPositionEvent;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.CustomListView;
import com.rental.theme.utils.ListViewUtil;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchBranchListViewImpl implements ISearchBranchListView {
	/** 空背景组件 */
	private View emptyLayer;
	private TextView notice;
	private ImageView imgvNoticeIcon;
	/** 门店结果列表组件 */
	private ListView branchList;
	private BranchResultAdapter branchResultAdapter;
	private SearchWindow window;
	/** 位置结果列表 */
	private CustomListView posList;
	private PositionResultAdapter positionResultAdapter;
	
	private View spaceLayout;
	private TextView tvMoreHint;
	
	/**
	 * Set when a search returned no stores; while it is true, tapping an address also shows a
	 * notice that nothing is available there.
	 */
	private boolean noResult;
	
	public SearchBranchListViewImpl(View view, final Context context,
			final OnRecycleViewItemClickListener clickEvent) {
		// The click listener must itself be a SearchWindow, or this cast throws a
		// ClassCastException.
		window = (SearchWindow) clickEvent;
		emptyLayer = view.findViewById(R.id.empty);
		notice = (TextView) view.findViewById(R.id.nofindresult_tv);
		imgvNoticeIcon = (ImageView) view.findViewById(R.id.imageView1);
		branchList = (ListView) view.findViewById(R.id.branchList);
		posList = (CustomListView) view.findViewById(R.id.posList);
		tvMoreHint = (TextView) view.findViewById(R.id.tv_more_hint);
		spaceLayout = view.findViewById(R.id.space_layout);
		
		branchResultAdapter = new BranchResultAdapter(context);
		positionResultAdapter = new PositionResultAdapter(context);
		
		// The more-results hint starts hidden, and showList shows it once either list has data.
		tvMoreHint.setVisibility(View.GONE);
		spaceLayout.setVisibility(View.VISIBLE);

        //列表项被点击
		branchList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				MapBranchViewData data = (MapBranchViewData) branchResultAdapter.getItem(position);
				QuickRentalEvent event = new QuickRentalEvent();
				event.branchId = data.branchId;
				event.target = data;
				EventBus.getDefault().post(event);
				// The listener receives null after the event is posted, so it gets no item data.
				clickEvent.click(null);
			}
		});
		//地址列表项被点击
		posList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The notice is shown in addition to posting the position event, not in place of
				// it; biz type 1 picks the no-car text, and any other value picks the no-free-pile
				// text.
				if (noResult) {
					if (AppContext.SWITCH_BIZ_TYPE == 1) {
						String message = context.getResources().getString(R.string.app_nousecar_here);
						JMessageNotice messageView = new JMessageNotice(context, message);
						messageView.show();
					} else {
						String message = context.getResources().getString(R.string.app_nofreepile_here);
						JMessageNotice messageView = new JMessageNotice(context, message);
						messageView.show();
					}
				}
				// Each address row is a map whose lat and lng entries are copied as strings; a
				// missing key gives null.
				HashMap<String, String> map = (HashMap<String, String>) positionResultAdapter.getItem(position);
				SearchPositionEvent event = new SearchPositionEvent();
				event.lat = map.get("lat");
				event.lng = map.get("lng");
				EventBus.getDefault().post(event);
				clickEvent.click(null);
			}
		});
	}

	@Override
	public void clear() {
		
	}

	@Override
	public void showList(List<MapBranchViewData> datas, List<HashMap<String, String>> positionDatas, boolean isEnd) {
		boolean isNoBranch = true;
		boolean isNoPosition = true;
		if (datas == null || datas.isEmpty()) {
			isNoBranch = true;
			branchList.setVisibility(View.GONE);
			// showList only ever sets noResult to true; setNoResult is the way to clear it.
			noResult = true;
			spaceLayout.setVisibility(View.GONE);
		} else {
			isNoBranch = false;
			branchList.setVisibility(View.VISIBLE);
			branchResultAdapter.setData(datas);
			
			branchList.setFocusableInTouchMode(false);
			branchList.setFocusable(false);
			branchList.setAdapter(branchResultAdapter);
			ListViewUtil util = new ListViewUtil();
			util.setListViewHeightBasedOnChildren(branchList);
			
            spaceLayout.setVisibility(View.VISIBLE);
		}
		if (positionDatas == null || positionDatas.isEmpty()) {
			isNoPosition = true;
			posList.setVisibility(View.GONE);
		} else {
			isNoPosition = false;
			posList.setVisibility(View.VISIBLE);
			positionResultAdapter.setSearchList(positionDatas);
			posList.setAdapter(positionResultAdapter);
			
			posList.setFocusableInTouchMode(false);
			posList.setFocusable(false);
			ListViewUtil util = new ListViewUtil();
			util.setListViewHeightBasedOnChildren(posList);
		}
		
		// Example: both lists empty with isEnd false gives the biz-type message and icon, both
		// empty with isEnd true gives the generic no-result text, and any data at all hides the
		// panel.
		if (isNoBranch && isNoPosition && !isEnd) {
			emptyLayer.setVisibility(View.VISIBLE);
			if (AppContext.SWITCH_BIZ_TYPE == 1) {
				notice.setText(R.string.app_nousecar_here);
				imgvNoticeIcon.setBackgroundResource(R.mipmap.icon_empty_car_data);
			} else {
				notice.setText(R.string.app_nofreepile_here);
				imgvNoticeIcon.setBackgroundResource(R.mipmap.icon_empty_nofreepile_data);
			}
		} else if (isNoBranch && isNoPosition){
			emptyLayer.setVisibility(View.VISIBLE);
			notice.setText(R.string.app_noresult);
			imgvNoticeIcon.setBackgroundResource(R.mipmap.icon_empty_data);
		} else {
			emptyLayer.setVisibility(View.GONE);
			// Only the constructor hides this hint, so once shown it stays visible through later
			// calls.
			tvMoreHint.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void hasNoResult() {
		// Passes isEnd as false, so an empty search shows the biz-type message rather than the
		// generic one.
		showList(null, null, false);
	}

	@Override
	public void setKeyWord(String keyword) {
		branchResultAdapter.setKeyWord(keyword);
		positionResultAdapter.setKeyWord(keyword);
	}

	@Override
	public void setNoResult(boolean noResult) {
	    this.noResult = noResult;
	}
	
	@Override
	public void showLoading() {
	    window.addCover();
	}
	
	@Override
	public void hideLoading() {
	    window.removeCover();
	}
}
