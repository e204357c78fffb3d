/*
 * Draws a walking route on an AMap as a single textured polyline, with a style chosen by an int
 * type. addToMap(type) first builds new options for that style, then appends the start point, each
 * step's polyline points in order and the end point, and passes them to the inherited addPolyLine.
 * TYPE_GRAY_SQUARE selects the route_blue_dot texture and TYPE_GREEN_SQUARE the route_green_dot
 * texture, both at width 25. Any other type, including the -1 used by addToMap(), selects
 * route_green at width 50. Unlike the driving overlay, none of the styles sets a dotted line.
 */
package com.rental.map.comp;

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
 */

public class WalkRouteOverlay extends RouteOverlay {
    /**
     * Values for addToMap(int); see initPolylineOptions for the texture and width each one picks.
     */
    public static final int TYPE_GRAY_SQUARE = 0;
    public static final int TYPE_GREEN_SQUARE = 1;

    private WalkPath walkPath;
    private BitmapDescriptor walkStationDescriptor = null;
    /**
     * Rebuilt on each addToMap call, so the style can differ between calls.
     */
    private PolylineOptions mPolylineOptions;

    /**
     * 构造函数
     *
     * @param context  activity
     * @param amap     AMap
     * @param walkPath 步行路线
     * @param start    起点坐标
     * @param end      终点坐标
     */
    public WalkRouteOverlay(Context context, AMap amap, WalkPath walkPath, LatLonPoint start, LatLonPoint end) {
        super(context);
        // mAMap, startPoint and endPoint are inherited from RouteOverlay.
        this.mAMap = amap;
        this.walkPath = walkPath;
        startPoint = convertToLatLng(start);
        endPoint = convertToLatLng(end);
    }

    /**
     * 添加步行路线到地图中
     */
    public void addToMap() {
        // -1 matches neither type constant, so the default route_green style at width 50 is used.
        addToMap(-1);
    }

    /**
     * 添加步行路线到地图中
     */
    public void addToMap(int type) {
        initPolylineOptions(type);
        // Exceptions are printed and swallowed; since showPolyline runs last, a failure part-way
        // adds no line.
        try {
            List<WalkStep> walkPaths = walkPath.getSteps();
            // Point order is the start point, then each step's points in sequence, then the end
            // point; a path with no steps gives a two-point line.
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
     * 给节点添加线段
     */
    private void addWalkPolyLines(WalkStep walkStep) {
        mPolylineOptions.addAll(convertArrList(walkStep.getPolyline()));
    }

    /**
     * 按类型初始化线段属性
     */
    private void initPolylineOptions(int type) {
        // For example, type 1 goes to initGrayOptionsTwo and gets a green-dot texture at width 25,
        // while type 5 falls through to the defaults.
        if (type == TYPE_GRAY_SQUARE) {
            initGrayOptions();
        } else if (type == TYPE_GREEN_SQUARE) {
            initGrayOptionsTwo();
        } else {
            initDefaultOptions();
        }
    }

    /**
     * 初始化线段属性
     */
    private void initDefaultOptions() {
        // The cached descriptor is filled once, on the first call of any of the three style
        // methods.
        if (walkStationDescriptor == null) {
            walkStationDescriptor = getBitmapDescriptor();
        }
        List<BitmapDescriptor> BitmapDescriptorList = new ArrayList<>();
        BitmapDescriptor endBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.route_green);
        BitmapDescriptorList.add(endBitmapDescriptor);

        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.width(50f);
        mPolylineOptions.setCustomTextureList(BitmapDescriptorList);
    }

    private void initGrayOptions() {
        if (walkStationDescriptor == null) {
            walkStationDescriptor = getBitmapDescriptor();
        }
        List<BitmapDescriptor> BitmapDescriptorList = new ArrayList<>();
        BitmapDescriptor endBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.route_blue_dot);
        BitmapDescriptorList.add(endBitmapDescriptor);

        mPolylineOptions = new PolylineOptions();
        // Half the default width of 50.
        mPolylineOptions.width(25f);
        mPolylineOptions.setCustomTextureList(BitmapDescriptorList);
    }

    private void initGrayOptionsTwo() {
        if (walkStationDescriptor == null) {
            walkStationDescriptor = getBitmapDescriptor();
        }
        List<BitmapDescriptor> BitmapDescriptorList = new ArrayList<>();
        BitmapDescriptor endBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.route_green_dot);
        BitmapDescriptorList.add(endBitmapDescriptor);

        mPolylineOptions = new PolylineOptions();
        // Same width as the type-0 style; only the texture differs.
        mPolylineOptions.width(25f);
        mPolylineOptions.setCustomTextureList(BitmapDescriptorList);
    }


    /**
     * 将线段添加到地图
     */
    private void showPolyline() {
        addPolyLine(mPolylineOptions);
    }


    /**
     * 转换LatLonPoint to LatLng
     */
    private static LatLng convertToLatLng(LatLonPoint latLonPoint) {
        return new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude());
    }

    /**
     * 转换LatLonPoint List<LatLonPoint> to List<LatLng>
     */
    private static List<LatLng> convertArrList(List<LatLonPoint> shapes) {
        // The result has one LatLng per input point, in the same order.
        List<LatLng> lineShapes = new ArrayList<>();
        for (LatLonPoint latLonPoint : shapes) {
            LatLng latLng = convertToLatLng(latLonPoint);
            lineShapes.add(latLng);
        }

        return lineShapes;
    }
}
