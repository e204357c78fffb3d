/*
 * Shows a rental's shop markers and the moving vehicle on a map, and keeps the shop markers'
 * over-park icons current. After the map loads, initData requests the shops, updateMap builds
 * marker options on a worker thread, and the handler adds them on its own thread and attaches each
 * shop's data. The handler also drives a polling loop: a poll runs, its result is applied, and the
 * next poll is queued 10 seconds later. Vehicle location events move a smooth-moving marker
 * between the last and newest positions. Tapping a shop marker highlights it, draws its rail
 * polygon, plans a drive route and may show an over-park dialog.
 */
package com.rental.periodicrental.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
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
import com.rental.map.MapMarkCacheManager;
import com.rental.map.base.PeriodicBaseFragment;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.listener.OnMapCallBack;
import com.rental.map.listener.OnMapClick;
import com.rental.map.presenter.PeriodicPresenter;
import com.rental.map.type.BranchReturnModeType;
import com.rental.map.utils.MapUtils;
import com.rental.periodicrental.R;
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

public class PeriodicUsingVehicleFragment extends PeriodicBaseFragment implements OnMapCallBack, OnMapClick {

    /**
     * Branch passed in through setBranchInfo before the map loads; its returnFlag and
     * intentionRentalShopId decide how the shop icons are chosen.
     */
    private BranchInfo branchInfo;
    private Context context;
    private SmoothMoveMarker smoothMarker;
    private LatLng lastVehicleLatLng;
    private PeriodicPresenter presenter;
    /**
     * Shop data in the same order as markerOptions and shopMarkers; the update code relies on
     * index i meaning the same shop in all three.
     */
    private List<MapBranchViewData> dataList;
    private ArrayList<MarkerOptions> markerOptions;
    //更新整体的网点
    private final int UPDATE_SHOP_MARKER = 0;
    //更新车辆的位置
    private final int UPDATE_VEHICLE_MARKER = 1;
    //轮询网点数据
    private final int UPDATE_ONLY_MARKER = 2;
    //网点状态刷新完成，延时再次轮询
    private final int ONLY_FLASH_MAKER_INFO = 3;

    /**
     * Return flag copied from branchInfo in initData and handed to processData along with the
     * fetched shops.
     */
    private int status;

    /**
     * Passed to SmoothMoveMarker.setTotalDuration as the length of each vehicle move.
     */
    public static final int intervalTime = 5;

    private List<Marker> shopMarkers = new ArrayList<>();

    /**
     * Shop marker currently highlighted by a tap, kept with backUpBitmapDescriptor (its icon
     * before the pin) so closeShopMarker can restore it.
     */
    private Marker cacheMarker;

    private com.amap.api.maps.model.BitmapDescriptor backUpBitmapDescriptor;

    /**
     * Created with no Looper argument, so messages run on the thread that built the fragment;
     * worker tasks post here instead of touching the map directly.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Markers are added in the order of markerOptions, and initShopMarkerObject then pairs
            // marker i with dataList entry i.
            if (msg.what == UPDATE_SHOP_MARKER) {
                shopMarkers = aMap.addMarkers(markerOptions, false);
                adjustMapZone();
                initShopMarkerObject();
            } else if (UPDATE_VEHICLE_MARKER == msg.what) {
                // No marker exists until the first location event has run initVehicleMarker.
                if (smoothMarker != null) {
                    smoothMarker.startSmoothMove();
                    smoothMarker.setRotate(vehicleLocationChangedEvent.getDegree());

                }
            } else if (UPDATE_ONLY_MARKER == msg.what) {
                // presenter is null before initData and after onDestroy; in either case the
                // polling loop stops here.
                if (presenter != null) {
                    pollingMarkerData();
                }
            } else if (ONLY_FLASH_MAKER_INFO == msg.what) {
                // Sent once each poll result has been applied, so polls stay 10 seconds apart
                // however long a request takes.
                handler.sendEmptyMessageDelayed(UPDATE_ONLY_MARKER, 1000 * 10);
            }
        }
    };
    private static final int Open_Rail_Distance = 100;
    private Polygon polygon;
    private VehicleLocationChangedEvent vehicleLocationChangedEvent;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Registration happens before the base setup runs, and the map callbacks are also set
        // before super.onActivityCreated.
        EventBus.getDefault().register(this);
        context = getContext();
        setOnMapCallBack(this);
        setMarkerClick(this);
        super.onActivityCreated(savedInstanceState);

    }

    @Override
    public void onMapLoadFinish() {
        // Shop data is requested only after the map reports it is ready, so markers can be added
        // straight away.
        initData(branchInfo);
    }

    @Override
    public PeriodicUsingVehicleFragment setMarkerClick(OnMapClick markerClick) {
        this.markerClick = markerClick;
        return this;
    }

    @Override
    public PeriodicUsingVehicleFragment setLayerView(ILayerView layerView) {
        this.layerView = layerView;
        return this;
    }

    @Override
    public void clickMarker(Marker marker) {
        // Only markers titled as plain shops respond; a highlighted marker carries the
        // current-shop title, so tapping it again does nothing.
        if (!MarkerType.MARKER_TYPE_SHOP.getTitle().equalsIgnoreCase(marker.getTitle())) return;
        closeShopMarker();
        MapBranchViewData data = (MapBranchViewData) marker.getObject();
        // Over-park states 2 and 3 also fetch hot data for the branch, which may end in
        // clickMarkerDialog showing a notice.
        if (data.getOverParkState() == 2 || data.getOverParkState() == 3) {
            clickManOrChaoMarker(data.getBranchId(), 2);
        }
        // The icon comes from the marker's options, which updateMapMarker keeps in step with the
        // live icon, so closeShopMarker restores the latest status icon.
        backUpBitmapDescriptor = marker.getOptions().getIcon();
        marker.setIcon(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Pin, getContext()));
        //防止重复点击先设置标识
        marker.setTitle(MarkerType.MARKER_TYPE_CURRENT_SHOP.getTitle());
        cacheMarker = marker;
        // Kept so that closeShopMarker can remove the polygon when the selection ends.
        polygon = drawRail(data.getRailList());
        if (service != null) {
            service.updateMapDisplayRange(new UpdateMapDisplayRangeEvent().setClickShopMarker(true).setHeight(-1));
        }
        startTripPlan(marker.getPosition());
        EventBus.getDefault().post(new UpdateShopDataEvent().setShopId(data.getBranchId()));
    }

    @Override
    public void clickMap() {
        // A tap on empty map clears the selection, route and rail, and the event tells listeners
        // to drop the shop info.
        closeShopMarker();
        EventBus.getDefault().post(new RemoveShopInfoEvent());
    }

    public void closeShopMarker() {
        // The highlight is undone only when a backup icon exists, that is, after clickMarker has
        // run; the rail and route are cleared either way.
        if (backUpBitmapDescriptor != null) {
            if (cacheMarker != null) {
                cacheMarker.setIcon(backUpBitmapDescriptor);
                cacheMarker.setTitle(MarkerType.MARKER_TYPE_SHOP.getTitle());
                cacheMarker.hideInfoWindow();
            }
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

    private void startTripPlan(LatLng marker) {
        service.driveTripPlan(2, marker);
    }

    public void initData(BranchInfo branchInfo) {
        // With no branch info there are no shops to show, so a network error notice appears and no
        // presenter or polling is started.
        if (branchInfo == null) {
            new JMessageNotice(getContext(), getResources().getString(R.string.net_error)).show();
            return;
        }
        status = branchInfo.returnFlag;
        // The presenter is created here, so polling and hot-data requests work only after the map
        // has loaded and this point is reached.
        presenter = new PeriodicPresenter(context);
        if (layerView != null) layerView.showLoading();
        presenter.requestOrderShops(null, new OnGetDataListener<List<MapBranchViewData>>() {
            @Override
            public void success(List<MapBranchViewData> data) {
                if (layerView != null) layerView.hideLoading();
                // processData filters or reshapes the raw list using the branch return flag before
                // it becomes dataList.
                data = processData(data, status);
                dataList = data;
                updateMap();
            }

            @Override
            public void fail(List<MapBranchViewData> data, String errorMessage) {
                if (layerView != null) layerView.hideLoading();
                showErrorNotice(errorMessage);
            }

            @Override
            public void complete() {

            }
        });
    }

    private void showErrorNotice(String errorMessage) {
        if (service != null) {
            service.showBeijing();
        }
        // Null and empty messages both fall back to the generic network error text.
        if ("".equals(errorMessage) || errorMessage == null) {
            new JMessageNotice(context, context.getString(R.string.net_error)).show();
        } else {
            new JMessageNotice(context, errorMessage).show();
        }
    }

    private void updateMap() {
        // Options are built off the handler thread; the first poll is queued 10 seconds after the
        // marker-add message.
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                markerOptions = new ArrayList<>();
                initShopMarkerOption(markerOptions);
                handler.sendEmptyMessage(UPDATE_SHOP_MARKER);
                handler.sendEmptyMessageDelayed(UPDATE_ONLY_MARKER, 1000 * 10);
            }
        });
    }

    private void initShopMarkerOption(ArrayList<MarkerOptions> markerOptions) {
        MarkerOptions markerOption;
        // Every shop adds exactly one option in either branch, which keeps the list index-aligned
        // with dataList.
        for (MapBranchViewData data : dataList) {
            // Coordinates are strings, so a null or non-numeric lat or lng makes
            // Double.parseDouble throw and aborts the whole build.
            markerOption = MapUtils.getMarkerOption(MarkerType.MARKER_TYPE_SHOP, new LatLng(Double.parseDouble(data.lat), Double.parseDouble(data.lng)));
            // The branch matching the intended rental shop gets a return icon chosen only by
            // return mode and dispatch flag, with no space count.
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
                markerOptions.add(markerOption);
                // Distances that do not yet end in a metre or kilometre unit are formatted once;
                // the formatted value skips this step on later rebuilds.
                if (!data.distance.contains("米") && !data.distance.contains("公里")) {
                    data.distance = MapUtils.getDistance(data.distance);
                }
            } else {
                // Icon codes come from return mode, dispatch flag, red-packet support and online
                // state. For example, a free-return shop with dispatchRuleFlag 1, red-packet
                // support and online state picks 57, while any offline shop picks 70.
                int markerIcon;
                int spaceCount = data.getSpaceCount();
                if (data.returnFlag == BranchReturnModeType.FREEDOM_RETURN.getValue()) {
                    if (data.dispatchRuleFlag == 1) {
                        if (isSupportYellowPacket(data.redPacketsSendReturn))
                            markerIcon = isOffLine(data.getOnlineType()) ? 70 : 57;
                        else
                            markerIcon = isOffLine(data.getOnlineType()) ? 70 : 16;
                    } else {
                        if (isSupportYellowPacket(data.redPacketsSendReturn))
                            markerIcon = isOffLine(data.getOnlineType()) ? 70 : 55;
                        else
                            markerIcon = isOffLine(data.getOnlineType()) ? 70 : 12;
                    }
                } else {
                    if (data.dispatchRuleFlag == 1) {
                        if (isSupportYellowPacket(data.redPacketsSendReturn))
                            markerIcon = isOffLine(data.getOnlineType()) ? 70 : 56;
                        else
                            markerIcon = isOffLine(data.getOnlineType()) ? 70 : 15;
                    } else {
                        if (isSupportYellowPacket(data.redPacketsSendReturn))
                            markerIcon = isOffLine(data.getOnlineType()) ? 70 : 54;
                        else
                            markerIcon = isOffLine(data.getOnlineType()) ? 70 : 10;
                    }
                }
                // The space count goes into the cached icon as well as the icon code.
                markerOption.icon(MapMarkCacheManager.get(markerIcon, spaceCount, context));
                markerOptions.add(markerOption);
                if (!data.distance.contains("米") && !data.distance.contains("公里")) {
                    data.distance = MapUtils.getDistance(data.distance);
                }
            }
        }
    }

    private void initShopMarkerObject() {
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // The task runs after the markers have been added, so an empty result means there
                // are no markers to label.
                if (shopMarkers == null || shopMarkers.size() == 0) return;
                Marker marker;
                for (int i = 0; i < shopMarkers.size(); i++) {
                    marker = shopMarkers.get(i);
                    if (marker != null) {
                        // Attaches the shop data that clickMarker reads back through getObject,
                        // and the title that its shop check expects.
                        marker.setObject(dataList.get(i));
                        marker.setTitle(MarkerType.MARKER_TYPE_SHOP.getTitle());
                    }
                }

            }
        });
    }

    @Override
    public void adjustMapZone() {
        if (service != null) {
            service.updateMapDisplayRange(null);
        }

    }

    @Subscribe
    public void onVehicleLocationChanged(VehicleLocationChangedEvent event) {
        // Only the latest event is kept; the worker task and the later vehicle message both read
        // this field.
        this.vehicleLocationChangedEvent = event;
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                initVehicleMarker();
                handler.sendEmptyMessage(UPDATE_VEHICLE_MARKER);
            }
        });
    }

    private void initVehicleMarker() {
        LatLng latLng = new LatLng(vehicleLocationChangedEvent.getLatitude(), vehicleLocationChangedEvent.getLongtitude());
        // On the first event the previous position is set to the current one, so the first move
        // starts and ends at the same point.
        if (lastVehicleLatLng == null) {
            lastVehicleLatLng = latLng;
        }
        // The path is always two points: the previous position and the new one.
        List<LatLng> pointList = getLatLngList(lastVehicleLatLng, latLng);
        //取轨迹的第一个点
        LatLng first = pointList.get(0);
        //轨迹上离第一个点最近的点
        Pair<Integer, LatLng> latLngPair = SpatialRelationUtil.calShortestDistancePoint(pointList, first);
        //设置最近的点
        pointList.set(latLngPair.first, first);
        // Points before the one nearest the start are dropped, and that nearest point is replaced
        // by the start itself, so the move always begins at the previous position.
        pointList = pointList.subList(latLngPair.first, pointList.size());

        if (smoothMarker == null) {
            getMoveMarker();
        }
        smoothMarker.setPoints(pointList);
        smoothMarker.setTotalDuration(intervalTime);
        // Stored after the path is set, so the next event moves on from this position.
        lastVehicleLatLng = latLng;
    }

    private void getMoveMarker() {
        // Built lazily on the first location event, using the cached normal car icon.
        smoothMarker = new SmoothMoveMarker(aMap);
        smoothMarker.setDescriptor(MapMarkCacheManager.get(MapMarkCacheManager.MarkType_Car_Normal, context));
    }

    private List<LatLng> getLatLngList(LatLng lastLatLng, LatLng latLng) {
        List<LatLng> pointList = new ArrayList<>();
        pointList.add(lastLatLng);
        pointList.add(latLng);
        return pointList;
    }

    public PeriodicUsingVehicleFragment setBranchInfo(BranchInfo branchInfo) {
        this.branchInfo = branchInfo;
        return this;
    }

    @Override
    public void onDestroy() {
        // Clearing both values means a later fragment starts with a fresh marker and the
        // first-event rule for lastVehicleLatLng.
        if (smoothMarker != null || lastVehicleLatLng != null) {
            smoothMarker = null;
            lastVehicleLatLng = null;
        }
        // The pending poll is removed and the presenter is dropped. A poll request already in
        // flight can still post ONLY_FLASH_MAKER_INFO, but the next poll then finds no presenter
        // and stops.
        handler.removeMessages(UPDATE_ONLY_MARKER);
        presenter = null;
        // Only the shop markers are removed here; the smooth marker and any rail polygon are not
        // touched.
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

    private void pollingMarkerData() {
        // Success applies the result on a worker thread, which then sends ONLY_FLASH_MAKER_INFO;
        // failure queues the next poll directly, so the loop goes on after errors.
        presenter.pollingMarkerData(null, new OnGetDataListener<List<MapBranchViewData>>() {
            @Override
            public void success(List<MapBranchViewData> response) {
                updateMapMarker(response);
            }

            @Override
            public void fail(List<MapBranchViewData> response, String errorMessage) {
                handler.sendEmptyMessageDelayed(UPDATE_ONLY_MARKER, 1000 * 10);
            }

            @Override
            public void complete() {

            }
        });
    }

    private void updateMapMarker(final List<MapBranchViewData> response) {
        ThreadPoolManager.getInstance().addTask(new Runnable() {
            @Override
            public void run() {
                // A null or empty response changes nothing but still reaches the
                // ONLY_FLASH_MAKER_INFO message below, so polling continues.
                if (response != null && response.size() > 0) {
                    int markerIndex;
                    int markerIcon;
                    Marker tempMarker;
                    // Each shop is compared against every response entry by branch id; only a
                    // change in over-park state triggers an icon update.
                    for (int i = 0; i < shopMarkers.size(); i++) {
                        MapBranchViewData data = dataList.get(i);
                        for (int j = 0; j < response.size(); j++) {
                            if (data.getBranchId().equals(response.get(j).getBranchId())) {
                                if (data.getOverParkState() != response.get(j).getOverParkState()) {
                                    // data is the same object as dataList.get(i), so the switch
                                    // below sees the new state. For example, a change from 0 to 2
                                    // on an online shop picks icon 97.
                                    dataList.get(i).setOverParkState(response.get(j).getOverParkState());
                                    if (aMap.getMapScreenMarkers().contains(shopMarkers.get(i))) {
                                        //地图上的index
                                        markerIndex = aMap.getMapScreenMarkers().indexOf(shopMarkers.get(i));
                                    } else {
                                        // -1 marks a marker that is not in the map's on-screen
                                        // marker list; its icon is still updated, but its
                                        // on-screen entry is not rewritten.
                                        markerIndex = -1;
                                    }
                                    switch (data.getOverParkState()) {
                                        case 2:
                                            markerIcon = isOffLine(data.getOnlineType()) ? 70 : 97;
                                            break;
                                        case 3:
                                            markerIcon = isOffLine(data.getOnlineType()) ? 70 : 98;
                                            break;
                                        default:
                                            markerIcon = isOffLine(data.getOnlineType()) ? 70 : 83;
                                    }
                                    //更新
                                    shopMarkers.get(i).setIcon(MapMarkCacheManager.get(markerIcon, context));
                                    // Updating the options too keeps getOptions().getIcon()
                                    // current for the icon backup in clickMarker.
                                    shopMarkers.get(i).getOptions().icon(MapMarkCacheManager.get(markerIcon, context));
                                    //地图上的更新
                                    if (markerIndex >= 0) {
                                        tempMarker = shopMarkers.get(i);
                                        tempMarker.setObject(data);
                                        tempMarker.setTitle(MarkerType.MARKER_TYPE_SHOP.getTitle());
                                        //更新地图上的marker
                                        aMap.getMapScreenMarkers().set(markerIndex, tempMarker);
                                    }
                                }
                            }
                        }


                    }
                }
                // Always sent after the update pass, which queues the next poll 10 seconds later.
                handler.sendEmptyMessage(ONLY_FLASH_MAKER_INFO);

            }
        });
    }

    private void clickManOrChaoMarker(String branchId, int overParkState) {
        if (layerView != null) layerView.showLoading();
        // The loading indicator is hidden on both success and failure; failure shows nothing else.
        presenter.getRentalOrderShopHotDataById(branchId, overParkState, new OnGetDataListener<RentalOrderShopHotData>() {
            @Override
            public void success(RentalOrderShopHotData response) {
                if (layerView != null) layerView.hideLoading();
                clickMarkerDialog(response.getPayload());
            }

            @Override
            public void fail(RentalOrderShopHotData response, String errorMessage) {
                if (layerView != null) layerView.hideLoading();
            }

            @Override
            public void complete() {

            }
        });
    }

    private void clickMarkerDialog(RentalOrderShopHotData.PayloadBean payloadBean) {
        // Only states 2 and 3 produce a dialog; any other state returned by the request is
        // ignored.
        if (payloadBean.getOverParkState() == 2 || payloadBean.getOverParkState() == 3) {
            final ConfirmDialog dialog = new ConfirmDialog();
            dialog.setTitle(payloadBean.getTipsTitle());
            if (payloadBean.getOverParkState() == 2) {
                // In state 2 a notice without the placeholder gets no subtitle at all.
                if (payloadBean.getTipsText().contains("%s")) {
                    // Text before the first placeholder is unchanged by the replacement, so its
                    // index is also where the parameter starts. For example, "Only %s left" with
                    // parameter "3" puts the span over index 5 to 6.
                    int start = payloadBean.getTipsText().indexOf("%s");
                    int count = payloadBean.getTipsParam().length();
                    // replace swaps every "%s", but only the first inserted parameter is coloured
                    // and sized.
                    String text = payloadBean.getTipsText().replace("%s", payloadBean.getTipsParam());
                    SpannableString spannableString = new SpannableString(text);
                    ForegroundColorSpan foregroundColorSpan1 = new ForegroundColorSpan(Color.parseColor("#FE6F6A"));
                    spannableString.setSpan(foregroundColorSpan1, start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    // The second argument makes 18 a size in density-independent pixels.
                    spannableString.setSpan(new AbsoluteSizeSpan(18, true), start, start + count, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    dialog.setSubSpanned(spannableString);
                }
            } else if (payloadBean.getOverParkState() == 3) {
                dialog.setSubTitle(payloadBean.getTipsText());
            }
            dialog.setConfirm("我知道了");
            dialog.setEvent(new JConfirmEvent() {
                @Override
                public void executeConfirm() {
                    // dismissAllowingStateLoss lets the dialog close even after the host state has
                    // been saved.
                    dialog.dismissAllowingStateLoss();
                }

                @Override
                public void executeCancel() {

                }

                @Override
                public void executeMiddle() {

                }
            });
            dialog.show(getFragmentManager(), "");
        }
    }

}
