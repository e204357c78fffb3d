/*
 * Drives an AMap map showing branch and vehicle markers: it frames the camera around the user's
 * location or a tapped marker, plans walking or driving routes, draws each route as an overlay,
 * and fills a custom info window with route length, time and counts. One instance is shared, and
 * build must supply the context, map and fragment manager before any map-facing method runs. The
 * instance listens on EventBus for location and display-range events. A marker tap records
 * clickMarker and shopLatLng; a route search then fills routeLength and routeTime, and
 * showInfoWindow re-renders the window through getInfoWindow using those values.
 */
package com.rental.map.service;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.branch.BranchVehicleListData;
import com.rental.branch.component.SwitchMap;
import com.rental.branch.type.BranchType;
import com.rental.branch.type.LineStatusType;
import com.rental.map.R;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.enu.RouteType;
import com.rental.map.event.LocationPotEvent;
import com.rental.map.listener.OnMapClick;
import com.rental.map.utils.MapUtils;
import com.rental.map.utils.ScreenUtil;
import com.rental.map.comp.DriveRouteOverlay;
import com.rental.map.view.impl.WalkRouteOverlay;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.MarkerType;
import com.rental.theme.enu.RentalOrderStatus;
import com.rental.theme.map.event.UpdateMapDisplayRangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MapService implements AMap.OnMarkerClickListener, AMap.OnMapClickListener, AMap.OnCameraChangeListener, AMap.InfoWindowAdapter {

    /**
     * Fallback centre used by showDefault and showBeijing when no location is known.
     */
    private static final LatLng DEFAULT = new LatLng(39.9246274876, 116.2985943764);

    private static volatile MapService mServiceInstance;

    /**
     * Route callbacks compare their result code against this; any other code leaves no new overlay
     * or route values.
     */
    private static final int SEARCH_SUCCESS = 1000;
    private Context context;
    private OnMapClick onMapClick;
    private AMap aMap;
    private FragmentManager fragmentManager;
    /**
     * Extra bottom inset added when framing bounds, so the framed area stays visible above
     * whatever covers the lower part of the map.
     */
    private int paddingBottom;
    /**
     * Last user position from LocationPotEvent; static, and read as the start of every trip plan.
     * Null or a zero coordinate counts as no location.
     */
    public static LatLng localLatLng;
    /**
     * Position of the last tapped marker, used as the centre when framing a clicked shop.
     */
    private LatLng shopLatLng;
    private WalkRouteOverlay walkRouteOverlay;
    private DriveRouteOverlay driveRouteOverlay;
    /**
     * Formatted route values shown in the info window; an empty value is displayed as "--".
     */
    private String routeTime;
    private String routeLength;
    /**
     * Marker whose info window is refreshed after a route search completes.
     */
    private Marker clickMarker;

    public static MapService getmServiceInstance() {
        return mServiceInstance;
    }

    public static void setmServiceInstance(MapService mServiceInstance) {
        MapService.mServiceInstance = mServiceInstance;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public AMap getaMap() {
        return aMap;
    }

    public void setaMap(AMap aMap) {
        this.aMap = aMap;
    }

    public FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public static LatLng getLocalLatLng() {
        return localLatLng;
    }

    public static void setLocalLatLng(LatLng localLatLng) {
        MapService.localLatLng = localLatLng;
    }

    public LatLng getShopLatLng() {
        return shopLatLng;
    }

    public void setShopLatLng(LatLng shopLatLng) {
        this.shopLatLng = shopLatLng;
    }

    public OnMapClick getOnMapClick() {
        return onMapClick;
    }

    public void setOnMapClick(OnMapClick onMapClick) {
        this.onMapClick = onMapClick;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public WalkRouteOverlay getWalkRouteOverlay() {
        return walkRouteOverlay;
    }

    public void setWalkRouteOverlay(WalkRouteOverlay walkRouteOverlay) {
        this.walkRouteOverlay = walkRouteOverlay;
    }

    public DriveRouteOverlay getDriveRouteOverlay() {
        return driveRouteOverlay;
    }

    public void setDriveRouteOverlay(DriveRouteOverlay driveRouteOverlay) {
        this.driveRouteOverlay = driveRouteOverlay;
    }

    public String getRouteTime() {
        return routeTime;
    }

    public void setRouteTime(String routeTime) {
        this.routeTime = routeTime;
    }

    public String getRouteLength() {
        return routeLength;
    }

    public void setRouteLength(String routeLength) {
        this.routeLength = routeLength;
    }

    public Marker getClickMarker() {
        return clickMarker;
    }

    public void setClickMarker(Marker clickMarker) {
        this.clickMarker = clickMarker;
    }

    /**
     * Lazily creates the shared instance with double-checked locking on the volatile field;
     * setmServiceInstance can replace it.
     */
    public static MapService getInstance() {
        if (mServiceInstance == null) {
            synchronized (MapService.class) {
                if (mServiceInstance == null) {
                    mServiceInstance = new MapService();
                }
            }
        }
        return mServiceInstance;
    }

    /**
     * Must run before any method that touches the map, context or fragment manager; it returns
     * this so it can be chained after getInstance().
     */
    public MapService build(Context context, AMap aMap, FragmentManager fragmentManager) {
        this.context = context;
        this.aMap = aMap;
        this.fragmentManager = fragmentManager;
        return this;
    }

    /**
     * Receives EventBus events and is also called directly with a null event by moveMapCamera. A
     * null event keeps the padding, frames the user's location and always animates.
     */
    @Subscribe
    public void updateMapDisplayRange(UpdateMapDisplayRangeEvent event) {
        // A height of -1 keeps the current bottom padding.
        if (event != null && event.getHeight() != -1 && this.paddingBottom != event.getHeight()) {
            this.paddingBottom = event.getHeight();
        }
        LatLng southwest, northeast;
        // The box is centred on the shop and extends by the shop-to-user distance on each axis, so
        // both points fit. For a shop at (30.00, 120.00) and a user at (30.01, 120.02), the bounds
        // run from (29.99, 119.98) to (30.01, 120.02).
        if (event != null && event.isClickShopMarker() && isHasLocationInfo()) {
            southwest = new LatLng(shopLatLng.latitude - Math.abs(shopLatLng.latitude - localLatLng.latitude),
                    shopLatLng.longitude - Math.abs(shopLatLng.longitude - localLatLng.longitude));
            northeast = new LatLng(shopLatLng.latitude + Math.abs(shopLatLng.latitude - localLatLng.latitude),
                    shopLatLng.longitude + Math.abs(shopLatLng.longitude - localLatLng.longitude));
        } else if (isHasLocationInfo()) {
            // Without a shop click, frames a fixed box reaching 0.005 degrees each way around the
            // user.
            southwest = new LatLng(localLatLng.latitude - 0.005, localLatLng.longitude - 0.005);
            northeast = new LatLng(localLatLng.latitude + 0.005, localLatLng.longitude + 0.005);
        } else {
            // With no valid location there is nothing to frame, so the camera
            // stays where it is.
            return;
        }
        LatLngBounds bounds = new LatLngBounds(southwest, northeast);

        // A 100 dp margin converted to pixels for this screen and used on all four sides.
        int padding = ScreenUtil.dp2px(context, 100);
        // The padding above has already been updated even when the event asks not to move the
        // camera.
        if (event != null && !event.isMoveMap()) {
            return;
        }
        // The bottom inset adds paddingBottom to the margin, so the bounds stay above the covered
        // strip.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBoundsRect(bounds, padding, padding, padding, paddingBottom + padding));
    }

    private MapService() {
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public synchronized void freshCircle(LocationPotEvent event) {
        localLatLng = new LatLng(event.lat, event.lng);
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {

    }

    @Override
    public void onMapClick(LatLng latLng) {
        // The listener must be set through setOnMapClick or setMapClickEvent before the map
        // delivers clicks.
        onMapClick.clickMap();
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        clickMarker = marker;
        shopLatLng = marker.getPosition();
        onMapClick.clickMarker(marker);
        return true;
    }

    @Override
    public View getInfoWindow(Marker marker) {
        View view = LayoutInflater.from(context).inflate(R.layout.info_window_layout, null);
        if (MarkerType.MARKER_TYPE_VEHICLE.getTitle().equalsIgnoreCase(marker.getTitle())) {
            renderVehicle(view, marker);
        } else {
            render(view, marker);
        }
        return view;
    }

    /**
     * Vehicle windows show only route length and time; the count area and divider are hidden.
     */
    private void renderVehicle(View view, Marker marker) {
        BranchVehicleListData data = (BranchVehicleListData) marker.getObject();
        TextView routeLengthView = view.findViewById(R.id.routeLength);
        TextView routeTimeView = view.findViewById(R.id.routeTime);
        RelativeLayout vehicleCountArea = view.findViewById(R.id.vehicleCountArea);
        FrameLayout naviBtn = view.findViewById(R.id.naviBtn);
        View divider = view.findViewById(R.id.dashedline);
        vehicleCountArea.setVisibility(View.GONE);
        divider.setVisibility(View.GONE);
        // Navigates to the first payload entry, so the payload must hold at least one element when
        // the button is tapped.
        naviBtn.setOnClickListener(view1 -> {
            String locationLat = String.valueOf(data.getPayload().get(0).getLatitude());
            String locationLng = String.valueOf(data.getPayload().get(0).getLongitude());
            SwitchMap lsm = new SwitchMap().init(0);
            lsm.setContext(context);
            lsm.setLat(locationLat);
            lsm.setLng(locationLng);
            lsm.show(fragmentManager, "layer");
        });
        routeLengthView.setText(String.format(context.getString(R.string.route_length),
                TextUtils.isEmpty(routeLength) ? "--" : routeLength));

        // During an active rental the time uses the drive_time text instead of route_time.
        if (isInUse()) {
            routeTimeView.setText(String.format(context.getString(R.string.drive_time),
                    !TextUtils.isEmpty(routeTime) ? routeTime : "--"));
        } else {
            routeTimeView.setText(String.format(context.getString(R.string.route_time),
                    !TextUtils.isEmpty(routeTime) ? routeTime : "--"));
        }
    }

    private void render(View view, final Marker marker) {
        MapBranchViewData data = (MapBranchViewData) marker.getObject();
        TextView routeLengthView = view.findViewById(R.id.routeLength);
        TextView routeTimeView = view.findViewById(R.id.routeTime);
        TextView vehicleCount = view.findViewById(R.id.count);
        RelativeLayout vehicleCountArea = view.findViewById(R.id.vehicleCountArea);
        FrameLayout naviBtn = view.findViewById(R.id.naviBtn);

        View divider = view.findViewById(R.id.dashedline);
        vehicleCountArea.setVisibility(View.VISIBLE);
        divider.setVisibility(View.VISIBLE);
        naviBtn.setOnClickListener(view1 -> {
            String locationLat = data.lat;
            String locationLng = data.lng;
            SwitchMap lsm = new SwitchMap().init(0);
            lsm.setBranchName(data.name);
            lsm.setContext(context);
            lsm.setLat(locationLat);
            lsm.setLng(locationLng);
            lsm.show(fragmentManager, "layer");
        });
        TextView countTitle = view.findViewById(R.id.countTitle);
        // The count starts in one colour and switches to another when the branch is not operating
        // or not online.
        vehicleCount.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_84));
        if (data.status != BranchType.OPERATE.getValue()
                || data.onlineType != LineStatusType.ONLINE.getValue()) {
            vehicleCount.setTextColor(ContextCompat.getColor(context, R.color.hkr_color_3));
        }
        // The order status is read from shared preferences and defaults to 0.
        int status = (int) SharePreferencesUtil.get(context, "order_card_status", 0);
        // While a rental is active the count shows free spaces; otherwise it shows available cars.
        if (isInUse()) {
            vehicleCount.setText(Integer.valueOf(data.getSpaceCount()).toString());
            countTitle.setText(context.getString(R.string.map_able_space));
        } else {
            vehicleCount.setText(Integer.valueOf(data.getCar()).toString());
            countTitle.setText(context.getString(R.string.can_use_number));
        }

        // In the waiting state the count area is hidden, overriding the choice above, and the
        // divider turns invisible but keeps its space.
        if (RentalOrderStatus.get(status) == RentalOrderStatus.WAIT_RENTAL) {
            vehicleCountArea.setVisibility(View.GONE);
            divider.setVisibility(View.INVISIBLE);
        }
        routeLengthView.setText(String.format(context.getString(R.string.route_length),
                TextUtils.isEmpty(routeLength) ? "--" : routeLength));

        if (isInUse()) {
            routeTimeView.setText(String.format(context.getString(R.string.drive_time),
                    !TextUtils.isEmpty(routeTime) ? routeTime : "--"));
        } else {
            routeTimeView.setText(String.format(context.getString(R.string.route_time),
                    !TextUtils.isEmpty(routeTime) ? routeTime : "--"));
        }
    }

    /**
     * Reads the stored order status on every call and is true only for RENTALING and STOP_COST.
     */
    private boolean isInUse() {
        int status = (int) SharePreferencesUtil.get(context, "order_card_status", 0);
        return status == RentalOrderStatus.RENTALING.getCode()
                || status == RentalOrderStatus.STOP_COST.getCode();
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    public void setMapClickEvent(OnMapClick c) {
        onMapClick = c;
    }

    /**
     * With a location, frames the user through updateMapDisplayRange; otherwise it shows a notice
     * and falls back to DEFAULT.
     */
    public void showMyLocation(float zoom) {
        if (isHasLocationInfo()) {
            moveMapCamera(zoom);
        } else {
            new JMessageNotice(context, "定位失败，请稍后重试！").show();
            showDefault();
        }
    }

    public void showDefault() {
        // Two separate camera moves: first recentre on DEFAULT, then set zoom level 4.
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(DEFAULT));
        aMap.moveCamera(CameraUpdateFactory.zoomTo(4));
    }

    private void moveMapCamera(float zoom) {
        updateMapDisplayRange(null);
    }

    /**
     * A latitude or longitude of exactly 0 is treated as no fix.
     */
    private boolean isHasLocationInfo() {
        return localLatLng != null && localLatLng.latitude != 0 && localLatLng.longitude != 0;
    }


    /**
     * Each search gets its own RouteSearch, whose listener forwards drive and walk results with
     * the same route value; bus and ride results are ignored.
     */
    private RouteSearch getRouteSearch(final int route) {
        RouteSearch routeSearch = new RouteSearch(context);
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int rCode) {
                driveSearch(driveRouteResult, rCode, route);
            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
                walkSearch(walkRouteResult, rCode, route);
            }

            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int rCode) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
        return routeSearch;
    }

    /**
     * Empties the values so any info window shown before the new result renders "--".
     */
    private void clearRouteInfo() {
        routeLength = "";
        routeTime = "";
    }


    public void driveTripPlan(int duration, final LatLng toLatLng) {
        // Starts from the static user location; a null location leads to the coordinate error
        // notice in routeSearch.
        clearRouteInfo();
        routeSearch(duration, RouteType.DRIVE_ROUTE, localLatLng, toLatLng, 0);
    }


    public void walkTripPlan(int duration, final LatLng toLatLng) {
        clearRouteInfo();
        // Walking routes are planned only when the stored local and switched city ids match as
        // strings. Otherwise the tapped marker's window is shown again with the cleared values.
        if (SharePreferencesUtil.get(context, "local_city_id", "").toString()
                .equals(SharePreferencesUtil.get(context, "switch_city_id", "").toString())) {
            routeSearch(duration, RouteType.WALK_ROUTE, localLatLng, toLatLng, 0);
        } else {
            showInfoWindow();
        }
    }

    /**
     * Entry point for any start and end, both of which must be non-null; results arrive
     * asynchronously in driveSearch or walkSearch.
     */
    public void routeSearch(int duration, RouteType type, final LatLng fromLatLng, final LatLng toLatLng, int route) {
        if (fromLatLng != null && toLatLng != null) {
            final LatLonPoint localLatLonPoint = new LatLonPoint(fromLatLng.latitude, fromLatLng.longitude);
            final LatLonPoint searchLatLonPoint = new LatLonPoint(toLatLng.latitude, toLatLng.longitude);

            switch (type) {
                case DRIVE_ROUTE:
                    driveTripPlan(duration, getRouteSearch(route), new RouteSearch.FromAndTo(localLatLonPoint, searchLatLonPoint));
                    break;
                case WALK_ROUTE:
                    walkTripPlan(duration, getRouteSearch(route), new RouteSearch.FromAndTo(localLatLonPoint, searchLatLonPoint));
                    break;
                default:
                    break;
            }
        } else {
            new JMessageNotice(context, "获取坐标信息错误").show();
        }
    }

    //步行
    private void walkTripPlan(int duration, RouteSearch routeSearch, RouteSearch.FromAndTo fromAndTo) {
        RouteSearch.WalkRouteQuery routeQuery = new RouteSearch.WalkRouteQuery(fromAndTo);
        routeSearch.calculateWalkRouteAsyn(routeQuery);
    }

    //驾车路径规划
    private void driveTripPlan(int duration, RouteSearch routeSearch, RouteSearch.FromAndTo fromAndTo) {
        // duration is passed as the query's second constructor argument, which AMap reads as the
        // driving strategy; no pass points, avoid areas or avoid road are given.
        RouteSearch.DriveRouteQuery query = new RouteSearch.DriveRouteQuery(fromAndTo, duration, null, null, "");
        routeSearch.calculateDriveRouteAsyn(query);
    }

    //驾车查询
    private void driveSearch(DriveRouteResult driveRouteResult, int rCode, int route) {
        // Failed codes, null results and empty path lists are dropped, leaving the route values
        // empty and the previous overlay in place.
        if (rCode == SEARCH_SUCCESS) {
            if (driveRouteResult != null && driveRouteResult.getPaths() != null
                    && !driveRouteResult.getPaths().isEmpty()) {
                driveSearchImpl(driveRouteResult, route);
            }
        }

    }

    //驾车查询
    private void driveSearchImpl(DriveRouteResult driveRouteResult, int route) {
        // Removes the earlier drive overlay so only one drive route is drawn at a time.
        if (driveRouteOverlay != null) {
            driveRouteOverlay.removeFromMap();
            driveRouteOverlay = null;
        }
        // Only the first returned path is drawn and measured.
        final DrivePath drivePath = driveRouteResult.getPaths().get(0);
        driveRouteOverlay = new DriveRouteOverlay(
                context,
                aMap, drivePath,
                driveRouteResult.getStartPos(),
                driveRouteResult.getTargetPos());

        driveRouteOverlay.addToMap();

        // Distance and duration are truncated to int before being formatted by MapUtils.
        int dis = (int) drivePath.getDistance();
        int dur = (int) drivePath.getDuration();
        routeLength = "";
        routeTime = "";
        routeTime = MapUtils.getFriendlyTime(dur);
        routeLength = MapUtils.getFriendlyLength(dis);
        // Re-renders the tapped marker's window so it picks up the new values.
        showInfoWindow();
    }

    //步行查询
    private void walkSearch(WalkRouteResult walkRouteResult, int rCode, int route) {
        // Same filtering as driveSearch: only a success code with at least one path goes on to be
        // drawn.
        if (rCode == SEARCH_SUCCESS) {
            if (walkRouteResult != null && walkRouteResult.getPaths() != null
                    && !walkRouteResult.getPaths().isEmpty()) {
                walkSearchImpl(walkRouteResult, route);
            }
        }

    }

    //步行查询
    private void walkSearchImpl(WalkRouteResult walkRouteResult, int route) {
        // Clears the previous walk overlay; a drive overlay, if present, stays on the map.
        if (walkRouteOverlay != null) {
            walkRouteOverlay.removeFromMap();
            walkRouteOverlay = null;
        }

        // As with driving, only the first walking path is used for the overlay and the displayed
        // values.
        final WalkPath walkPath = walkRouteResult.getPaths().get(0);
        walkRouteOverlay = new WalkRouteOverlay(
                context,
                aMap, walkPath,
                walkRouteResult.getStartPos(),
                walkRouteResult.getTargetPos());
        walkRouteOverlay.removeFromMap();
        walkRouteOverlay.addToMap();

        int dis = (int) walkPath.getDistance();
        int dur = (int) walkPath.getDuration();
        routeLength = "";
        routeTime = "";
        routeTime = MapUtils.getFriendlyTime(dur);
        routeLength = MapUtils.getFriendlyLength(dis);
        showInfoWindow();
    }

    /**
     * Does nothing when no marker has been tapped; otherwise the map calls getInfoWindow again,
     * which reads routeLength and routeTime.
     */
    private void showInfoWindow() {
        if (clickMarker != null) {
            clickMarker.showInfoWindow();
        }
    }

    /**
     * Moves the camera only when no location is known; the zoom lands in [4, 4.01) and differs
     * slightly on each call.
     */
    public void showBeijing() {
        if (isHasLocationInfo()) {
            return;
        }
        aMap.moveCamera(CameraUpdateFactory.changeLatLng(DEFAULT));
        aMap.moveCamera(CameraUpdateFactory.zoomTo((float) (4 + Math.random() * 0.01)));
    }


}
