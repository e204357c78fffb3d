/*
 * Shows a pull-to-refresh list of cities and turns a tapped city into EventBus events. initView
 * finds the widgets, initData builds the view wrapper and presenter, and initEvent attaches the
 * refresh and item-click listeners; initEvent reads the wrapper built in initData, so it must run
 * after it. Each refresh calls the presenter's loadDataFromDB. A tap posts a selected-city event,
 * then either a city-marker or a city-to-shop event, finishes the host activity and posts a
 * hide-slide event.
 */
package com.rental.deta.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.model.LatLng;
import com.soltevio.framework.utils.L;
import com.rental.deta.R;
import com.rental.deta.presenter.SwitchCityPresenter;
import com.rental.deta.view.ISwitchCityView;
import com.rental.deta.view.impl.SwitchCityViewImpl;
import com.rental.map.event.FromCityToShopEvent;
import com.rental.map.event.ShowCityMarkerEvent;
import com.rental.persistencelib.bean.CityData;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.component.PullToRefreshLayout;
import com.rental.theme.event.HideSlideEvent;
import com.rental.theme.event.OnRecycleViewItemClickListener;
import com.rental.theme.event.SelectedCityEvent;
import com.rental.theme.fragment.AbstractBaseFragment;
import com.rental.theme.setting.AppContext;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

/**
 * 切换城市Fragment
 */
public class SwitchCityFragment extends AbstractBaseFragment
        implements PullToRefreshLayout.OnRefreshListener, OnRecycleViewItemClickListener {

    /**
     * Layout root kept from onCreateView so that initView can find the child widgets in it.
     */
    private View view;

    //下拉刷新控件--------------------------------------------------------------------------
    private PullToRefreshLayout refreshLayout;
    //RecycleView---------------------------------------------------------------------------
    private JRecycleView recycleView;
    private ISwitchCityView cityView;
    //Presenter
    private SwitchCityPresenter presenter;

    /**
     * 日志
     */
    private L l = L.getInstance(AppContext.isDebug);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's XML layout params are not resolved against the container.
        view = inflater.inflate(R.layout.frag_citys, null);
        return view;
    }

    @Override
    protected void initView() {

        refreshLayout = view.findViewById(R.id.refreshLayout);
        recycleView = view.findViewById(R.id.recycleView);

        refreshLayout.setShowRefreshResultEnable(true);
        refreshLayout.autoRefresh();
    }

    @Override
    protected void initData() {
        // Relies on refreshLayout and recycleView, which initView assigns.
        cityView = new SwitchCityViewImpl(getContext(), refreshLayout, recycleView);
        presenter = new SwitchCityPresenter(getContext(), cityView);

    }

    @Override
    protected void initEvent() {
        refreshLayout.setOnRefreshListener(this);
        cityView.setOnItemClickListener(this);
    }

    @Override
    public void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // Each pull reloads the whole city list; onLoadMore below does nothing, so there is no
        // paging.
        presenter.loadDataFromDB();
    }

    @Override
    public void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void click(Object data) {
        l.d("close switch city");
        // Any clicked item that is not a CityData throws ClassCastException here.
        CityData cityData = (CityData) data;

        {
            // Posted before either map event, whichever branch follows.
            SelectedCityEvent event = new SelectedCityEvent();
            event.setSelectedCityName(cityData.getName());
            event.setSelectedCityId(cityData.getId());
            EventBus.getDefault().post(event);
        }

        // 全国数据
        if ("1".equals(cityData.getId())) {
            EventBus.getDefault()
                .post(new ShowCityMarkerEvent().setCityData(cityData));
        } else {
            // 从某城市到门店
            LatLng latLng = null;
            // Both coordinates are needed; with a latitude but a null longitude, latLng stays null
            // and the event carries null.
            if (cityData.getLatitude() != null && cityData.getLongitude() != null) {
                latLng = new LatLng(cityData.getLatitude().doubleValue(), cityData.getLongitude().doubleValue());
            }
            EventBus.getDefault().post(new FromCityToShopEvent().setLatLng(latLng)
                .setCityData(cityData));
        }

        // getActivity returns null once the fragment is detached, so this line then throws
        // NullPointerException.
        Objects.requireNonNull(getActivity()).finish();
        EventBus.getDefault().post(new HideSlideEvent());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
