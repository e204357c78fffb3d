/* Stand-in for the AMap SDK (not the real library): reverse geocoding answers, on the main looper, with
 * the place set in AMapStandIn, whatever the point. */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapStandIn;
import com.amap.api.services.core.AMapException;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";
    public static final String GPS = "gps";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode);

        void onGeocodeSearched(GeocodeResult geocodeResult, int rCode);
    }

    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores the query: every point gets the same place from AMapStandIn and nothing is thrown,
     * whereas the SDK looks the point up through the geocoding service.
     */
    public RegeocodeAddress getFromLocation(RegeocodeQuery query) {
        RegeocodeAddress a = new RegeocodeAddress();
        a.setProvince(AMapStandIn.province);
        a.setCity(AMapStandIn.city);
        a.setCityCode(AMapStandIn.cityCode);
        a.setDistrict(AMapStandIn.district);
        a.setAdCode(AMapStandIn.adCode);
        a.setFormatAddress(AMapStandIn.province + AMapStandIn.city + AMapStandIn.district);
        return a;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        final RegeocodeAddress address = getFromLocation(query);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onRegeocodeSearched(new RegeocodeResult(query, address), AMapException.CODE_AMAP_SUCCESS);
        });
    }
}
