/*
 * Abstract FrameLayout base for a map view; each subclass must supply the AMap instance and a
 * clear hook.
 */
package com.rental.map.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.amap.api.maps.AMap;

/**
 * 地图页面的基类（Google or Amap）
 */
public abstract class IMapView extends FrameLayout {
    public IMapView(Context context) {
        super(context);
    }


    /**
     * 获取地图实体，高德or谷歌
     */
    public abstract AMap getAMap();

    /**
     * 群魔乱舞 画面崩了 让地图重新加载一下
     */
    public abstract void clear();
}
