/*
 * Turns a city response into CityData records, drops cities whose latitude is out of range, and
 * replaces every stored city with the result before passing it to the listener. A response that is
 * null or does not map to success reports failure instead. Each record is stamped with the
 * updateTime given to the constructor.
 */
package com.rental.map.observer;

import android.content.Context;
import android.util.Log;

import com.soltevio.netmodule.bean.map.HkrCity;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.CityData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;

public class CityModelObserver implements Observer<HkrCity> {

    /**
     * Written into every stored city so the batch shares one time value.
     */
    private String updateTime;
    private OnGetDataListener<List<CityData>> listener;
    private Context context;

    public CityModelObserver(OnGetDataListener<List<CityData>> onGetDataListener, Context context, String updateTime) {
        this.listener = onGetDataListener;
        this.context = context;
        this.updateTime = updateTime;
    }

    @Override
    public void onCompleted() {
        // Called only when the stream completes; an error leads to fail, not complete.
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null, "");
    }

    @Override
    public void onNext(HkrCity hkrCity) {

        if (isRequestSuccess(hkrCity)) {
            List<CityData> payload = new ArrayList<>();
            for (HkrCity.PayLoad cityData : hkrCity.getPayload()) {
                // 跳过纬度非法的城市
                if (checkLatLon(cityData.getLatitude(), cityData.getLongitude())) {
                    CityData data = new CityData();
                    data.setName(cityData.getName());
                    data.setId(cityData.getId());
                    data.setCode(cityData.getCode());
                    data.setPictureUrl(cityData.getPictureUrl());
                    data.setRemarks(cityData.getRemarks());
                    data.setServiceTel(cityData.getServiceTel());
                    data.setAutoValidationFlag(cityData.getAutoValidationFlag());
                    data.setLongitude(cityData.getLongitude());
                    data.setLatitude(cityData.getLatitude());
                    // Sort is the position in the full payload, so skipped cities leave gaps, for
                    // example 0 then 2.
                    data.setSort(hkrCity.getPayload().indexOf(cityData));
                    data.setUpdateTime(updateTime);
                    payload.add(data);
                } else {
                    Log.e("CityModelObserver", "非法坐标值 -> (lat:" + cityData.getLatitude() + ",lon:" + cityData.getLongitude() + ")");
                }
            }
            // The stored cities are cleared before inserting, so an empty result still removes
            // every stored city.
            DBManager.getInstance(context).clearAllCity();
            DBManager.getInstance(context).insertCityList(payload);

            listener.success(payload);
        } else {
            listener.fail(null, "");
        }


    }

    private boolean isRequestSuccess(HkrCity hkrCity) {
        return JudgeNullUtil.isObjectNotNull(hkrCity) && ServerCode.get(hkrCity.getCode()) == ServerCode.CODE_SUCCESS;
    }

    private boolean checkLatLon(double lat, double lon) {
        // Only latitude is range-checked; -90 and 90 pass, and any longitude passes.
        if (lat < -90 || lat > 90) {
            try {
                throw new Exception("非法坐标值");
            } catch (Exception e) {
                return false;
            }
        }
        return true;
    }
}
