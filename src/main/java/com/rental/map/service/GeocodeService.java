/*
 * Reverse-geocodes a point with AMap and, when the district code differs from the last one seen,
 * records the point and district name in the shared AppContext.position and works out the current
 * city. The shared GeocodeService instance keeps the callback given on first creation, and init
 * starts each lookup. The result arrives on the listener, which updates the static adCode and
 * passes the callback to QueryCityCodeUtil.queryCurrentCity together with the database city list
 * filtered for the environment.
 */
package com.rental.map.service;

import android.content.Context;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.rental.map.utils.QueryCityCodeUtil;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.CityData;
import com.rental.theme.setting.AppContext;
import com.rental.theme.view.data.PositionMsgData;

import java.util.List;

public class GeocodeService {
    private final String TAG = GeocodeService.class.getSimpleName();
    private final Context context;
    private final OnLocationFinish onLocationFinish;
    private static volatile GeocodeService mServiceInstance;
    /**
     * Last district code handled; shared across the app, and null until the first successful
     * lookup.
     */
    public static String adCode = null;

    private GeocodeService(Context c, OnLocationFinish li) {
        this.context = c;
        this.onLocationFinish = li;
    }

    /**
     * Double-checked lazy creation; later calls return the first instance and do not use their
     * arguments.
     */
    public static GeocodeService getInstance(Context c, OnLocationFinish li) {
        if (mServiceInstance == null) {
            synchronized (GeocodeService.class) {
                if (mServiceInstance == null) {
                    mServiceInstance = new GeocodeService(c, li);
                }
            }
        }
        return mServiceInstance;
    }


    /**
     * Each call builds a new GeocodeSearch and returns at once; the result is delivered
     * asynchronously to the listener below.
     */
    public void init(LatLonPoint latLonPoint) {
        GeocodeSearch geocoderSearch = new GeocodeSearch(this.context);
        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // Failed or incomplete results are dropped, leaving adCode and the position
                // unchanged.
                if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null
                        || regeocodeResult.getRegeocodeAddress() == null
                        || regeocodeResult.getRegeocodeQuery() == null) {
                    return;
                }
                // Work runs only when the district changes, compared case-insensitively, so
                // repeated points in the same district do not query the city again.
                if (adCode == null || !adCode.equalsIgnoreCase(regeocodeResult.getRegeocodeAddress().getAdCode())) {
                    getPosition().setLat(regeocodeResult.getRegeocodeQuery().getPoint().getLatitude());
                    getPosition().setLon(regeocodeResult.getRegeocodeQuery().getPoint().getLongitude());
                    getPosition().setAddress(regeocodeResult.getRegeocodeAddress().getDistrict());
                    adCode = regeocodeResult.getRegeocodeAddress().getAdCode();
                    QueryCityCodeUtil queryCityId = new QueryCityCodeUtil(context);
                    List<CityData> citycodes = DBManager.getInstance(context).queryCityList();
                    citycodes = queryCityId.filterCityByEnv(citycodes);
                    queryCityId.queryCurrentCity(adCode, citycodes, onLocationFinish);
                }
            }

            // Creates the shared position object on first use so the setters never hit null.
            private PositionMsgData getPosition() {
                if (AppContext.position == null) {
                    AppContext.position = new PositionMsgData();
                }
                return AppContext.position;
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {
            }
        });

        // The 200 is the search radius in metres around the point, in AMap coordinates.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);
    }

    public interface OnLocationFinish {
        void locationFinish();
    }


}
