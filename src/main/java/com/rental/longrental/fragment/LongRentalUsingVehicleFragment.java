/*
 * Shows the map screen for a long-rental order that is in use. It loads the order's shops as
 * markers, animates a vehicle marker from location events, and polls shop state every 10 seconds.
 * Lists and icons are built on ThreadPoolManager workers, and map changes are posted to the
 * handler. setBranchInfo must come before the map finishes loading, since onMapLoadFinish reads
 * branchInfo. Clicking a shop marker swaps its icon, draws its rail and plans a route; clicking
 * the map or another shop undoes that through closeShopMarker.
 */
package com.rental.longrental.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.soltevio.netmodule.bean.order.RentalOrderShopHotData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.currentorder.event.RemoveShopInfoEvent;
import com.rental.currentorder.event.UpdateShopDataEvent;
import com.rental.longrental.R;
import com.rental.map.MapMarkCacheManager;
import com.rental.map.base.PeriodicBaseFragment;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.listener.OnMapCallBack;
import com.rental.map.listener.OnMapClick;
import com.rental.map.presenter.PeriodicPresenter;
import com.rental.map.type.BranchReturnModeType;
import com.rental.map.utils.MapUtils;
import com.rental.theme.ILayerView;
import com.rental.theme.component.ConfirmDialog;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.MarkerType;
import com.rental.theme.event.JConfirmEvent;
import com.rental.theme.event.VehicleLocationChangedEvent;
import com.rental.theme.map.event.UpdateMapDisplayRangeEvent;
import com.rental.theme.model.BranchInfo;
import com.rental.theme.utils.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class LongRentalUsingVehicleFragment extends PeriodicBaseFragment implements OnMapCallBack, OnMapClick {
    private static final int Open_Rail_Distance = 100;
    /**
     * Passed to SmoothMoveMarker.setTotalDuration as the length of each move animation between two
     * location updates.
     */
    public static final int intervalTime = 5;

    private BranchInfo branchInfo;
    /**
     * Copied from branchInfo.returnFlag in initData and passed to processData.
     */
    private int status;
    /**
     * Holds shop data in the same order as markerOptions and shopMarkers; initShopMarkerObject and
     * updateMapMarker pair entries by the shared index i.
     */
    private List<MapBranchViewData> dataList;
    /**
     * Start of the next animation segment; null until the first location event and again after
     * onDestroy.
     */
    private LatLng lastVehicleLatLng;
    private SmoothMoveMarker smoothMarker;
    private PeriodicPresenter presenter;
    private Context context;
    /**
     * The selected marker's original icon; closeShopMarker restores cacheMarker only while this is
     * non-null.
     */
    private BitmapDescriptor backUpBitmapDescriptor;
    private Marker cacheMarker;
    /**
     * Rail of the selected shop, kept so closeShopMarker can remove it.
     */
    private Polygon polygon;
    //当前车标
    private VehicleLocationChangedEvent vehicleLocationChangedEvent;

    /**
     * Message codes; UPDATE_ONLY_MARKER and ONLY_FLASH_MAKER_INFO alternate to form the polling
     * loop.
     */
    private final int UPDATE_SHOP_MARKER = 0;
    private final int UPDATE_VEHICLE_MARKER = 1;
    private final int UPDATE_ONLY_MARKER = 2;
    private final int ONLY_FLASH_MAKER_INFO = 3;

    /**
     * Built on a worker thread in updateMap and read by the handler when UPDATE_SHOP_MARKER
     * arrives.
     */
    private ArrayList<MarkerOptions> markerOptions;

    private List<Marker> shopMarkers = new ArrayList<>();

    /**
     * Set in onDestroy so messages that are already being handled do nothing.
     */
    private boolean destroyed = false;

    /**
     * Built without a Looper argument, so it uses the looper of the thread that creates the
     * fragment, and messages sent from pool threads are handled there.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (destroyed) {
                return;
            }
            if (msg.what == UPDATE_SHOP_MARKER) {
                // Replaces shopMarkers with the markers AMap creates, then sets the display range
                // and attaches data to each marker.
                shopMarkers = aMap.addMarkers(markerOptions, false);
                adjustMapZone();
                initShopMarkerObject();
            } else if (UPDATE_VEHICLE_MARKER == msg.what) {
                if (smoothMarker != null) {
                    smoothMarker.startSmoothMove();
                    // The rotation comes from the event stored in onVehicleLocationChanged.
                    smoothMarker.setRotate(vehicleLocationChangedEvent.getDegree());
                }
            } else if (UPDATE_ONLY_MARKER == msg.what) {
                if (presenter != null) {
                    pollingMarkerData();
                }
            } else if (ONLY_FLASH_MAKER_INFO == msg.what) {
                // 10 * 1 * 1000 gives a 10000 ms wait before the next poll.
                handler.sendEmptyMessageDelayed(UPDATE_ONLY_MARKER, 10 * 1 * 1000);
            }
        }
    };

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The callbacks are set before super.onActivityCreated, so they are in place when the base
        // class's onActivityCreated runs.
        EventBus.getDefault().register(this);
        context = getContext();
        setOnMapCallBack(this);
        setMarkerClick(this);

        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onMapLoadFinish() {
        // If setBranchInfo was never called, branchInfo is null and initData only shows the
        // network error notice.
        initData(branchInfo);
    }

    @Override
    public LongRentalUsingVehicleFragment setMarkerClick(OnMapClick markerClick) {
        this.markerClick = markerClick;
        return this;
    }

    @Override
    public LongRentalUsingVehicleFragment setLayerView(ILayerView layerView) {
        this.layerView = layerView;
        return this;
    }

    @Override
    public void clickMarker(Marker marker) {
        // Only markers titled as shops react. The selected marker is retitled as the current shop,
        // so clicking it again returns here.
        if (!MarkerType.MARKER_TYPE_SHOP.getTitle().equalsIgnoreCase(marker.getTitle())) {
            return;
        }

        // Restores any earlier selection before this marker becomes the selected one.
        closeShopMarker();

        MapBranchViewData mapBranchViewData = (MapBranchViewData) marker.getObject();
        // For overParkState 2 or 3 the shop's details are fetched from the server and may open a
        // dialog; the selection below goes ahead either way.
        if (mapBranchViewData.getOverParkState() == 2 || mapBranchViewData.getOverParkState() == 3) {
            clickManOrChaoMarker(mapBranchViewData.getBranchId(), 2);
        }

        // The icon is saved before it is replaced so closeShopMarker can put it back.
        backUpBitmapDescriptor = marker.getOptions().getIcon();
        marker.setIcon(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Pin, getContext()));
        marker.setTitle(MarkerType.MARKER_TYPE_CURRENT_SHOP.getTitle());
        cacheMarker = marker;

        polygon = drawRail(mapBranchViewData.getRailList());
        if (service != null) {
            service.updateMapDisplayRange(new UpdateMapDisplayRangeEvent()
                    .setClickShopMarker(true)
                    .setHeight(-1));
        }
        //触发驾车路线规划
        startTripPlan(marker.getPosition());
        // Other components receive the selected shop's id through EventBus.
        EventBus.getDefault().post(new UpdateShopDataEvent().setShopId(mapBranchViewData.getBranchId()));
    }

    //点击空白地图
    @Override
    public void clickMap() {
        closeShopMarker();
        //隐藏弹窗
        EventBus.getDefault().post(new RemoveShopInfoEvent());
    }

    /**
     * Reverses clickMarker: restores the icon and shop title so the marker can be clicked again,
     * then removes the rail and any drive route overlay.
     */
    public void closeShopMarker() {
        if (backUpBitmapDescriptor != null) {
            if (cacheMarker != null) {
                cacheMarker.setIcon(backUpBitmapDescriptor);
                cacheMarker.setTitle(MarkerType.MARKER_TYPE_SHOP.getTitle());
                cacheMarker.hideInfoWindow();
            }
            // Clearing both fields makes a second call a no-op for the marker.
            backUpBitmapDescriptor = null;
            cacheMarker = null;
        }

        if (polygon != null) {
            polygon.remove();
        }
        if (service.getDriveRouteOverlay() != null) {
            service.getDriveRouteOverlay().removeFromMap();
            service.setDriveRouteOverlay(null);
        }
    }

    private void startTripPlan(LatLng startPoi) {
        this.service.driveTripPlan(2, startPoi);
    }

    /**
     * Creates a new presenter on every call and requests the order's shops. On success the data
     * goes through processData with the stored return flag, and updateMap starts, which also
     * starts polling.
     */
    public void initData(final BranchInfo branchInfo) {
        if (branchInfo == null) {
            new JMessageNotice(getContext(), getResources().getString(R.string.net_error)).show();
            return;
        }
        this.status = branchInfo.returnFlag;
        presenter = new PeriodicPresenter(context);
        if (layerView != null) {
            layerView.showLoading();
        }
        // On both success and failure the loading view opened above is closed.
        presenter.requestOrderShops(null, new OnGetDataListener<List<MapBranchViewData>>() {
            @Override
            public void success(List<MapBranchViewData> data) {
                if (layerView != null) {
                    layerView.hideLoading();
                }
                dataList = processData(data, status);
                updateMap();

            }

            @Override
            public void fail(List<MapBranchViewData> data, String msg) {
                if (layerView != null) {
                    layerView.hideLoading();
                }
                showErrorNotice(msg);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * Uses the server message when it has text, and otherwise the net_error string; for example, a
     * null or "" message shows net_error.
     */
    private void showErrorNotice(String message) {
        if (service != null) {
            service.showBeijing();
        }
        if (!"".equals(message) && message != null) {
            new JMessageNotice(context, message).show();
        } else {
            new JMessageNotice(context, context.getString(R.string.net_error)).show();
        }
    }

    /**
     * Builds the options off the main thread, posts them to be added, then schedules the first
     * poll 10 seconds later.
     */
    private void updateMap() {
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                markerOptions = new ArrayList<>();
                initShopMarkerOption(markerOptions);

                handler.sendEmptyMessage(UPDATE_SHOP_MARKER);

                handler.sendEmptyMessageDelayed(UPDATE_ONLY_MARKER, 10 * 1 * 1000);
            }
        });
    }

    /**
     * Adds one option per dataList entry in the same order, which initShopMarkerObject's index
     * pairing relies on. The intention shop gets one of four icons chosen by returnFlag and
     * dispatchRuleFlag, without a space count. Other shops also depend on redPacketsSendReturn and
     * on their online state.
     */
    private void initShopMarkerOption(ArrayList<MarkerOptions> shopMarkerOptions) {
        for (MapBranchViewData data : dataList) {
            //获取网点markerOption
            MarkerOptions markerOption = MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_SHOP,
                    new LatLng(Double.parseDouble(data.lat), Double.parseDouble(data.lng)));

            //判断是预约网点
            if (TextUtils.equals(data.getBranchId(), branchInfo.intentionRentalShopId)) {
                if (data.returnFlag == BranchReturnModeType.FREEDOM_RETURN.getValue()) {
                    if (data.dispatchRuleFlag == 1) {
                        markerOption.icon(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Return_AnyWhereReturnWithDispatch, context));
                    } else {
                        markerOption.icon(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Return, context));
                    }
                } else {
                    if (data.dispatchRuleFlag == 1) {
                        markerOption.icon(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Return_SameReturnWithDispatch, context));
                    } else {
                        markerOption.icon(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Return_SameReturn, context));
                    }
                }

                shopMarkerOptions.add(markerOption);

                // A raw distance is converted once through MapUtils.getDistance; a value that
                // already has either unit suffix is left alone, so a rebuild does not convert it
                // twice.
                if (!data.distance.contains("米") && !data.distance.contains("公里")) {
                    data.distance = MapUtils.getDistance((data.distance));
                }
                // Skips the general icon path below, so the intention shop is added only once.
                continue;
            }

            //通用网点
            int spaceCount = data.getSpaceCount();
            int markerIconType;
            // Example: free return, dispatchRuleFlag 1, red packet supported and online gives 57;
            // the same shop offline gives 70, as every offline branch here does.
            if (data.returnFlag == BranchReturnModeType.FREEDOM_RETURN.getValue()) {
                if (data.dispatchRuleFlag == 1) {
                    if (isSupportYellowPacket(data.redPacketsSendReturn)) {
                        markerIconType = isOffLine(data.getOnlineType()) ? 70 : 57;
                    } else {
                        markerIconType = isOffLine(data.getOnlineType()) ? 70 : 16;
                    }
                } else {
                    if (isSupportYellowPacket(data.redPacketsSendReturn)) {
                        markerIconType = isOffLine(data.getOnlineType()) ? 70 : 55;
                    } else {
                        markerIconType = isOffLine(data.getOnlineType()) ? 70 : 12;
                    }
                }
            } else {
                if (data.dispatchRuleFlag == 1) {
                    if (isSupportYellowPacket(data.redPacketsSendReturn)) {
                        markerIconType = isOffLine(data.getOnlineType()) ? 70 : 56;
                    } else {
                        markerIconType = isOffLine(data.getOnlineType()) ? 70 : 15;
                    }
                } else {
                    if (isSupportYellowPacket(data.redPacketsSendReturn)) {
                        markerIconType = isOffLine(data.getOnlineType()) ? 70 : 54;
                    } else {
                        markerIconType = isOffLine(data.getOnlineType()) ? 70 : 10;
                    }
                }
            }
            // This overload takes the space count as well as the icon type.
            markerOption.icon(MapMarkCacheManager.get(markerIconType, spaceCount, context));
            shopMarkerOptions.add(markerOption);

            if (!data.distance.contains("米") && !data.distance.contains("公里")) {
                data.distance = MapUtils.getDistance((data.distance));
            }
        }
    }

    /**
     * Attaches each shop's data and title so clickMarker can cast getObject to MapBranchViewData.
     * Null markers are skipped and keep no data.
     */
    private void initShopMarkerObject() {
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                //给Marker设置对应的参数
                if (shopMarkers == null || shopMarkers.size() == 0) {
                    return;
                }

                for (int i = 0; i < shopMarkers.size(); i++) {
                    Marker marker = shopMarkers.get(i);

                    if (marker == null) {
                        continue;
                    }
                    marker.setObject(dataList.get(i));
                    marker.setTitle(MarkerType.MARKER_TYPE_SHOP.getTitle());
                }
            }
        });
    }

    @Override
    public void adjustMapZone() {
        if (service != null) {
            // Passing null hands the choice of display range to the service.
            service.updateMapDisplayRange(null);
        }
    }

    /**
     * The event is stored first because both initVehicleMarker and the UPDATE_VEHICLE_MARKER
     * handler read it. The path is built on a worker thread, and the move starts on the handler's
     * thread.
     */
    @Subscribe
    public void onVehicleLocationChanged(final VehicleLocationChangedEvent event) {
        this.vehicleLocationChangedEvent = event;
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                initVehicleMarker();
                handler.sendEmptyMessage(UPDATE_VEHICLE_MARKER);
            }
        });
    }

    /**
     * Builds a two-point path from the last position to the new one. On the first event both
     * points are equal, so the marker just appears at that spot.
     */
    private void initVehicleMarker() {
        //车辆移动
        final LatLng latLng = new LatLng(vehicleLocationChangedEvent.getLatitude(), vehicleLocationChangedEvent.getLongtitude());
        if (lastVehicleLatLng == null) {
            lastVehicleLatLng = latLng;
        }
        List<LatLng> originPoints = getLatLngList(lastVehicleLatLng, latLng);

        LatLng centerPoint = originPoints.get(0);
        // Finds the path index nearest to its first point; the points from that index to the end
        // become the animated path.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(originPoints, centerPoint);
        //将当前的定位点替换为与轨迹最近的点
        originPoints.set(pair.first, centerPoint);
        List<LatLng> subPoints = originPoints.subList(pair.first, originPoints.size());

        // Created once, on the first location event; onDestroy drops it.
        if (smoothMarker == null) {
            getMoveMarker();
        }
        smoothMarker.setPoints(subPoints);//轨迹点
        //传入轨迹点，添加动画
        smoothMarker.setTotalDuration(intervalTime);
        // Updated after the points are set, so the next event animates from here.
        lastVehicleLatLng = latLng;
    }

    private void getMoveMarker() {
        smoothMarker = new SmoothMoveMarker(aMap);
        smoothMarker.setDescriptor(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Car_Normal, context));
    }

    /**
     * 由上一位置和当前位置组成轨迹点列表
     */
    private List<LatLng> getLatLngList(LatLng aLatLng, LatLng bLatLng) {
        // Always returns exactly two points, so get(0) in initVehicleMarker is always valid.
        List<LatLng> latLngList = new ArrayList<>();
        latLngList.add(aLatLng);
        latLngList.add(bLatLng);
        return latLngList;
    }

    /**
     * Returns this so it can be chained; it must be called before onMapLoadFinish.
     */
    public LongRentalUsingVehicleFragment setBranchInfo(BranchInfo branchInfo) {
        this.branchInfo = branchInfo;
        return this;
    }

    @Override
    public void onDestroy() {
        if (smoothMarker != null || lastVehicleLatLng != null) {
            smoothMarker = null;
            lastVehicleLatLng = null;
        }
        // Removing all pending messages and ignoring later ones stops the 10-second loop so it
        // cannot run after destroy.
        destroyed = true;
        // The null argument removes messages of every code, including pending vehicle moves.
        handler.removeCallbacksAndMessages(null);
        // The markers are taken off the map, but the list itself is kept.
        if (shopMarkers != null && shopMarkers.size() > 0) {
            for (Marker marker : shopMarkers) {
                marker.remove();
            }
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Success passes through updateMapMarker, which posts ONLY_FLASH_MAKER_INFO for the next
     * round. Failure reschedules directly, so polling goes on either way until onDestroy.
     */
    private void pollingMarkerData() {
        this.presenter.pollingMarkerData(null, new OnGetDataListener<List<MapBranchViewData>>() {
            @Override
            public void success(List<MapBranchViewData> response) {
                updateMapMarker(response);
            }

            @Override
            public void fail(List<MapBranchViewData> data, String msg) {
                handler.sendEmptyMessageDelayed(UPDATE_ONLY_MARKER, 10 * 1 * 1000);
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * For each shop, finds the entry in the response with the same branch id. The icon is rebuilt
     * only when overParkState has changed. The cost grows with shops times response entries.
     */
    private void updateMapMarker(final List<MapBranchViewData> response) {
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // A null or empty response updates nothing but still reaches the reschedule at the
                // end.
                if (response != null && response.size() > 0) {
                    for (int i = 0; i < shopMarkers.size(); i++) {
                        MapBranchViewData shopBranch = dataList.get(i);
                        for (int k = 0; k < response.size(); k++) {
                            if (shopBranch.getBranchId().equals(response.get(k).getBranchId())) {
                                if (shopBranch.getOverParkState() != response.get(k).getOverParkState()) {
                                    dataList.get(i).setOverParkState(response.get(k).getOverParkState());

                                    //地图marker更新
                                    int index = -1;
                                    if (aMap.getMapScreenMarkers().contains(shopMarkers.get(i))) {
                                        index = aMap.getMapScreenMarkers().indexOf(shopMarkers.get(i));
                                    }

                                    int mapType;
                                    // State 2 maps to 97, state 3 to 98, and every other value to
                                    // 83, while offline shops get 70. For example, an online shop
                                    // moving from state 0 to 2 gets icon 97.
                                    switch (shopBranch.getOverParkState()) {
                                        case 0:
                                        case 1:
                                        case 4:
                                        case 5:
                                        default:
                                            if (isOffLine(shopBranch.getOnlineType())) {
                                                mapType = 70;
                                            } else {
                                                mapType = 83;
                                            }
                                            break;
                                        case 2:
                                            if (isOffLine(shopBranch.getOnlineType())) {
                                                mapType = 70;
                                            } else {
                                                mapType = 97;
                                            }
                                            break;
                                        case 3:
                                            if (isOffLine(shopBranch.getOnlineType())) {
                                                mapType = 70;
                                            } else {
                                                mapType = 98;
                                            }
                                            break;
                                    }

                                    shopMarkers.get(i).setIcon(MapMarkCacheManager.get(mapType, context));
                                    // The options' icon is updated too, because clickMarker saves
                                    // getOptions().getIcon() as the icon to restore.
                                    shopMarkers.get(i).getOptions().icon(MapMarkCacheManager.get(mapType, context));
                                    // Only markers found on screen get their data and title set
                                    // again here.
                                    if (index >= 0) {
                                        Marker marker = shopMarkers.get(i);
                                        marker.setObject(shopBranch);
                                        marker.setTitle(MarkerType.MARKER_TYPE_SHOP.getTitle());
                                        aMap.getMapScreenMarkers().set(index, marker);
                                    }
                                }
                            }
                        }
                    }
                }
                // Posted after every pass, changed or not, which keeps the 10-second loop going.
                handler.sendEmptyMessage(ONLY_FLASH_MAKER_INFO);
            }
        });
    }

    /**
     * 过度停放 超时二次弹框
     */
    private void clickManOrChaoMarker(String branchId, int panelSource) {
        // The loading view stays up until the detail request returns, on success or failure.
        if (layerView != null) {
            layerView.showLoading();
        }
        // The panel source is passed through unchanged; clickMarker passes 2.
        presenter.getRentalOrderShopHotDataById(branchId, panelSource, new OnGetDataListener<RentalOrderShopHotData>() {
            @Override
            public void success(RentalOrderShopHotData data) {
                if (layerView != null) {
                    layerView.hideLoading();
                }

                RentalOrderShopHotData.PayloadBean payloadBean = data.getPayload();
                clickMarkerDialog(payloadBean);
            }

            @Override
            public void fail(RentalOrderShopHotData data, String msg) {
                if (layerView != null) {
                    layerView.hideLoading();
                }
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * The check uses the state in the fresh server payload, which may differ from the marker's
     * cached state, so no dialog appears if the state has changed since.
     */
    private void clickMarkerDialog(RentalOrderShopHotData.PayloadBean payloadBean) {
        if (payloadBean.getOverParkState() == 2 || payloadBean.getOverParkState() == 3) {
            final ConfirmDialog dialog = new ConfirmDialog();
            dialog.setTitle(payloadBean.getTipsTitle());
            if (payloadBean.getOverParkState() == 2) {
                // The span covers the parameter where the first %s stood. Example: text "Fee %s
                // now" with param "20" gives indexStart 4 and indexEnd 6, so "20" is highlighted.
                // State-2 text without %s leaves the dialog with only a title.
                if (payloadBean.getTipsText().contains("%s")) {
                    int indexStart = payloadBean.getTipsText().indexOf("%s");
                    int indexEnd = indexStart + payloadBean.getTipsParam().length();
                    String spannedSource = payloadBean.getTipsText().replace("%s", payloadBean.getTipsParam());
                    SpannableString spannedString = new SpannableString(spannedSource);
                    // 设置颜色
                    ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.parseColor("#FE6F6A"));
                    spannedString.setSpan(blackSpan, indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The true argument makes 18 a size in density-independent pixels.
                    spannedString.setSpan(new AbsoluteSizeSpan(18, true),indexStart, indexEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    dialog.setSubSpanned(spannedString);
                }
            } else if (payloadBean.getOverParkState() == 3) {
                // State 3 shows the tip text as a plain subtitle, with no highlighting.
                dialog.setSubTitle(payloadBean.getTipsText());
            }

            dialog.setConfirm("我知道了");
            // Only confirm does anything. dismissAllowingStateLoss closes the dialog even after
            // the activity has saved its state.
            dialog.setEvent(new JConfirmEvent() {
                @Override
                public void executeConfirm() {
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void executeCancel() {

                }

                @Override
                public void executeMiddle() {

                }
            });
            // Shown with an empty tag through the fragment's manager.
            dialog.show(getFragmentManager(), "");
        }
    }
}
