/*
 * Draws a driving route on an AMap as a single dotted, textured polyline of width 50. The
 * constructor stores the map, the path and the converted start and end points in RouteOverlay's
 * fields. addToMap then builds new options, appends the start point, every step's polyline points
 * in order and the end point, and hands them to the inherited addPolyLine.
 */
package com.rental.map.comp;

import android.content.Context;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveStep;
import com.rental.map.R;
import com.rental.map.comp.route.RouteOverlay;

import java.util.ArrayList;
import java.util.List;

/**
 * 驾车路线图层类。
 */

public class DriveRouteOverlay extends RouteOverlay {
    private DrivePath drivePath;
    private BitmapDescriptor driveStationDescriptor = null;
    /**
     * Replaced on every addToMap call.
     */
    private PolylineOptions mPolylineOptions;

    /**
     * 构造函数
     *
     * @param context   activity
     * @param amap      AMap
     * @param drivePath 驾车路线规划
     * @param start     起点坐标
     * @param end       终点坐标
     */
    public DriveRouteOverlay(Context context, AMap amap, DrivePath drivePath, LatLonPoint start, LatLonPoint end) {
        super(context);
        // mAMap, startPoint and endPoint are inherited from RouteOverlay.
        this.mAMap = amap;
        this.drivePath = drivePath;
        startPoint = convertToLatLng(start);
        endPoint = convertToLatLng(end);
    }

    /**
     * 添加驾车路线到地图中。
     */
    public void addToMap() {
        initPolylineOptions();
        // Any failure, such as a null step list, is only printed; because showPolyline comes last,
        // no line is added in that case.
        try {
            List<DriveStep> drivePaths = drivePath.getSteps();
            // Two steps with 3 and 4 points give 1 + 3 + 4 + 1 = 9 points, in this order.
            mPolylineOptions.add(startPoint);

            for (int i = 0; i < drivePaths.size(); i++) {
                DriveStep step = drivePaths.get(i);
                addDrivePolyLines(step);
            }

            mPolylineOptions.add(endPoint);
            showPolyline();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void addDrivePolyLines(DriveStep drivePath) {
        mPolylineOptions.addAll(convertArrList(drivePath.getPolyline()));
    }

    /**
     * 初始化线段属性
     */
    private void initPolylineOptions() {
        if (driveStationDescriptor == null) {
            driveStationDescriptor = getBitmapDescriptor();
        }

        // The texture list has one entry, the route_green image.
        List<BitmapDescriptor> BitmapDescriptorList = new ArrayList<>();
        BitmapDescriptor endBitmapDescriptor = BitmapDescriptorFactory.fromResource(R.mipmap.route_green);
        BitmapDescriptorList.add(endBitmapDescriptor);

        mPolylineOptions = new PolylineOptions();
        mPolylineOptions.width(50f);
        mPolylineOptions.setDottedLine(true);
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
        // Keeps the input order; an empty input list gives an empty result.
        List<LatLng> lineShapes = new ArrayList<>();
        for (LatLonPoint point : shapes) {
            LatLng latLng = convertToLatLng(point);
            lineShapes.add(latLng);
        }

        return lineShapes;
    }
}
