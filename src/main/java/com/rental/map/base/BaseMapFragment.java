/*
 * Places a shared MapView inside this fragment's map_root container. After the activity is
 * created, it reuses or gets the MapView, detaches it from any earlier parent, clears it, attaches
 * it here, runs the subclass setUpMap, and then fires the load-finished callback. When the view is
 * destroyed, the map is detached from mapRoot and the container reference is dropped.
 */
package com.rental.map.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rental.map.R;
import com.rental.map.listener.OnMapCallBack;
import com.rental.map.service.MapService;
import com.rental.map.view.impl.MapView;
import com.rental.theme.fragment.BaseFragment;

public abstract class BaseMapFragment extends BaseFragment {

    public static final float MAP_ZOOM_COMMON = 15.5f;// 地图缩放比例

    protected MapView mapView;// 地图
    protected MapService service;
    protected FrameLayout mapRoot;
    protected OnMapCallBack onMapCallBack;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, null);
        mapRoot = view.findViewById(R.id.map_root);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map must be attached before setUpMap reads it, and setUpMap runs before the callback
        // so listeners see a configured map.
        addMapView(savedInstanceState);
        setUpMap();
        sendLoadFinishEvent();
    }

    private void addMapView(@Nullable Bundle savedInstanceState) {
        // The map view is fetched only once per fragment instance; later calls reuse it.
        if(mapView == null){
            mapView = MapView.getInstance(getContext(), savedInstanceState);
        }
        // 如果要显示的地图view已经被其他的容器所持有，先分离
        if (mapView.getParent() != null) {
            // The old parent is cast to FrameLayout, so any other parent type would throw
            // ClassCastException.
            removeMapView((FrameLayout) mapView.getParent());
        }
        mapView.clear();
        mapRoot.addView(mapView);
    }

    /**
     * 发送地图加载完成
     */
    private void sendLoadFinishEvent() {
        // The callback is optional and must be set before onActivityCreated, or the event is not
        // delivered.
        if (onMapCallBack == null)
            return;
        onMapCallBack.onMapLoadFinish();
    }

    /**
     * 设置地图
     */
    public abstract void setUpMap();


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mapRoot is cleared only after a successful detach. On a second call the container is
        // null, so nothing happens.
        if (removeMapView(mapRoot)) {
            resetMapRoot();
        }
    }

    /**
     * 从容器中分离地图
     */
    private boolean removeMapView(FrameLayout container) {
        // Returns true only when there was a container to remove the map from.
        if(container != null){
            container.removeView(mapView);
            return true;
        }
        return false;
    }

    /**
     * 所在容器置空
     */
    private void resetMapRoot() {
        mapRoot = null;
    }


    /**
     * 设置地图加载完成后的回调接口
     */
    public void setOnMapCallBack(OnMapCallBack onMapCallBack) {
        this.onMapCallBack = onMapCallBack;
    }
}
