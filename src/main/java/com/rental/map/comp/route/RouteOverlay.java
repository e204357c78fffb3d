/*
 * Keeps a record of every polyline it draws on an AMap, so the whole route can later be taken off
 * the map in one call. addPolyLine draws a line through mAMap and keeps the returned Polyline, and
 * removeFromMap removes each kept line and then recycles the held bitmaps. mAMap must be set
 * before addPolyLine runs, because the constructor does not assign it.
 */
package com.rental.map.comp.route;

import android.content.Context;
import android.graphics.Bitmap;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.rental.map.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示一个路线的overlay对象。
 */

public class RouteOverlay {

    /**
     * destroyBit recycles each of these and sets it to null, so a bitmap is never recycled twice.
     */
    private Bitmap startBit, endBit, busBit, walkBit, driveBit;

    /**
     * 地图对象
     */
    protected AMap mAMap;

    /**
     * 路线的起点
     */
    protected LatLng startPoint;

    /**
     * 路线的终点
     */
    protected LatLng endPoint;

    /**
     * 已添加到地图上的所有线
     */
    private List<Polyline> allPolyLines = new ArrayList<>();

    /**
     * 构造函数
     */
    public RouteOverlay(Context context) {
    }

    /**
     * 从Map中删除路线.
     */
    public void removeFromMap() {
        for (Polyline line : allPolyLines) {
            line.remove();
        }
        //回收内存
        destroyBit();
    }

    /**
     * 回收内存
     */
    private void destroyBit(){
        // Each bitmap is null-checked, so recycling works whether or not that bitmap was ever
        // created.
        if (null != startBit){
            startBit.recycle();
            startBit = null;
        }
        if (null != endBit){
            endBit.recycle();
            endBit = null;
        }
        if (null != busBit){
            busBit.recycle();
            busBit = null;
        }
        if (null != walkBit){
            walkBit.recycle();
            walkBit = null;
        }
        if (null != driveBit){
            driveBit.recycle();
            driveBit = null;
        }
    }

    protected BitmapDescriptor getBitmapDescriptor() {
        return BitmapDescriptorFactory.fromResource(R.drawable.location);

    }

    /**
     * 向地图添加一条线并记录下来
     */
    protected void addPolyLine(PolylineOptions options) {
        // A null options object draws nothing and records nothing.
        if (options == null) {
            return;
        }
        Polyline polyline = mAMap.addPolyline(options);
        // Only a non-null result is recorded, so removeFromMap never calls remove on null.
        if (null != polyline){
            allPolyLines.add(polyline);
        }
    }
}
