/*
 * Draws a walking route on the map as one polyline. The constructor stores the map and the path,
 * and turns the start and end points into map coordinates in the inherited fields. addToMap picks
 * a line width and texture by type, then adds the start point, each step's points in order, and
 * the end point. The finished options go to the inherited addPolyLine.
 */
package com.rental.map.view.impl;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkStep;
import com.rental.map.R;
import com.rental.map.comp.route.RouteOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * 步行路线图层类。
 *
 */
public class WalkRouteOverlay extends RouteOverlay {

    /**
     * Types for addToMap: 0 gives a 25 px blue-dot texture, 1 a 25 px green-dot texture, and any
     * other value a 50 px green texture.
     */
    public static final int TYPE_GRAY_SQUARE = 0;
    public static final int TYPE_GREEN_SQUARE = 1;

    private PolylineOptions mPolylineOptions;
    private WalkPath walkPath;
    /**
     * Filled on the first options build and then kept for later calls.
     */
    private BitmapDescriptor walkStationDescriptor = null;

    /**
     * 通过此构造函数创建步行路线图层。
     *
     * @param context 当前activity。
     * @param amap    地图对象。
     * @param path    步行路线规划的某一条路线。
     * @param start   路线规划的起点。
     * @param end     路线规划的终点。
     */
    public WalkRouteOverlay(Context context, AMap amap, WalkPath path,
                            LatLonPoint start, LatLonPoint end) {
        super(context);
        this.mAMap = amap;
        this.walkPath = path;
        startPoint = convertToLatLng(start);
        endPoint = convertToLatLng(end);
    }

    public void addToMap() {
        // Uses -1, which no type constant matches, so the default 50 px green line is drawn.
        addToMap(-1);
    }

    /**
     * 添加步行路线到地图中。
     */
    public void addToMap(int type) {
        // Each call builds new options, so a second call starts a fresh line instead of adding to
        // the previous points.
        initPolylineOptions(type);
        try {
            List<WalkStep> walkPaths = walkPath.getSteps();
            // The planned start and end are added around the steps so the line reaches both ends
            // even where the steps' points stop short of them.
            mPolylineOptions.add(startPoint);
            for (int i = 0; i < walkPaths.size(); i++) {
                WalkStep step = walkPaths.get(i);
                addWalkPolyLines(step);
            }
            mPolylineOptions.add(endPoint);
            showPolyline();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 把路段的坐标点加入线段。
     *
     * @param step 路段。
     */
    private void addWalkPolyLines(WalkStep step) {
        mPolylineOptions.addAll(convertArrList(step.getPolyline()));
    }

    private void initPolylineOptions(int type) {

        switch (type){
            case TYPE_GRAY_SQUARE:
                initGrayOptions();
                break;
            case TYPE_GREEN_SQUARE:
                initGrayOptionsTwo();
                break;
            default:
                initDefaultOptions();
                break;
        }
    }

    /**
     * 初始化线段属性。
     */
    private void initDefaultOptions() {
        if (walkStationDescriptor == null) {
            walkStationDescriptor = getBitmapDescriptor();
        }
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.width(50f);
        mPolylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.route_green));
    }

    /**
     * 初始化线段属性。
     */
    private void initGrayOptions() {
        if (walkStationDescriptor == null) {
            walkStationDescriptor = getBitmapDescriptor();
        }
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.width(25f);
        mPolylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.route_blue_dot));
    }

    /**
     * 初始化线段属性。
     */
    private void initGrayOptionsTwo() {
        if (walkStationDescriptor == null) {
            walkStationDescriptor = getBitmapDescriptor();
        }
        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.width(25f);
        mPolylineOptions.setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.route_green_dot));
    }

    /**
     * 绘制步行路线图层到地图上。
     */
    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }

    /**
     * Latitude and longitude keep their order; only the type changes.
     */
    private static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * Keeps the points in order; an empty list gives an empty list.
     */
    private static List<LatLng> convertArrList(List<LatLonPoint> shapes) {
        List<LatLng> lineShapes = new ArrayList<LatLng>();
        for (LatLonPoint point : shapes) {
            LatLng latLngTemp = convertToLatLng(point);
            lineShapes.add(latLngTemp);
        }
        return lineShapes;
    }
}
