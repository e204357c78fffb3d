/*
 * Turns an advertisement list response for one city into stored Advertise rows, then hands the
 * listener that city's stored adverts with status "1". On an accepted response the stored adverts
 * are cleared first. Each payload item is then copied into a new Advertise tagged with the
 * constructor's cityId, the list is inserted, and the city's advertise update time is saved. The
 * listener receives a fresh database query rather than the payload itself. Stream errors and
 * rejected responses both go to fail with null data.
 */
package com.rental.deta.observer;

import com.soltevio.netmodule.bean.system.AdvertiseListData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.application.MixedApplication;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.Advertise;
import com.rental.persistencelib.bean.CityData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.observer.BaseObserver;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseObserver extends BaseObserver<AdvertiseListData> {

    private OnGetDataListener<List<Advertise>> listener;
    /**
     * Used both to tag each converted advert and to pick which city row is updated and which
     * adverts are read back.
     */
    private String cityId;

    public AdvertiseObserver(OnGetDataListener<List<Advertise>> listener, String cityId) {
        this.listener = listener;
        this.cityId = cityId;
    }

    @Override
    public void onCompleted() {
        listener.complete();
    }

    @Override
    public void onError(Throwable e) {
        // The Throwable is dropped; the listener gets only null data and an empty message.
        listener.fail(null, "");
    }

    @Override
    public void onHandle(AdvertiseListData data, String message) {
        if (isRequestSuccess(data)) {
            // Runs before the payload check, so a CODE_NO_DATA reply with a null payload still
            // empties the stored adverts before the query below.
            DBManager.getInstance(MixedApplication.getInstance()).clearAdvertise();
            //存储最新数据或者空数据
            if (data.getPayload() != null) {
                List<Advertise> list = new ArrayList<>();
                for (AdvertiseListData.Data advertiseData : data.getPayload()) {
                    Advertise advertise = new Advertise();
                    advertise.setAdvertiseId(advertiseData.getId());
                    advertise.setName(advertiseData.getName());
                    advertise.setDetails(advertiseData.getDetails());
                    advertise.setStatus(advertiseData.getStatus());
                    advertise.setFullPicUrl(advertiseData.getFullPicUrl());
                    advertise.setStripPicUrl(advertiseData.getStripPicUrl());
                    advertise.setSort(advertiseData.getSort());
                    advertise.setShareDesc(advertiseData.getShareDesc());
                    advertise.setShareTitle(advertiseData.getShareTitle());
                    advertise.setShareImage(advertiseData.getShareImage());
                    advertise.setCityId(cityId);
                    list.add(advertise);
                }
                // The city's update time is written only when at least one advert was inserted; an
                // empty payload list leaves the previous timestamp in place.
                if (!list.isEmpty()) {
                    DBManager.getInstance(MixedApplication.getInstance()).insertAdvertiseList(list);

                    CityData cityData = DBManager.getInstance(MixedApplication.getInstance()).queryCityById(cityId);
                    cityData.setAdvertiseUpdateTime(data.getLastUpdateTime());
                    DBManager.getInstance(MixedApplication.getInstance()).insertCity(cityData);
                }
            }
            //查询并将有效的数据回调给listener
            List<Advertise> list = DBManager.getInstance(MixedApplication.getInstance()).queryAdvertiseListByCityIdAndStatus(cityId, "1");
            listener.success(list);
        } else {
            listener.fail(null, message);
        }
    }

    private boolean isDataSuccess(AdvertiseListData data) {
        return JudgeNullUtil.isObjectNotNull(data);
    }

    /**
     * A response is accepted when its code maps to CODE_SUCCESS or CODE_NO_DATA and the object is
     * non-null; a missing payload is allowed here and handled in onHandle.
     */
    private boolean isRequestSuccess(AdvertiseListData data) {
        return ((ServerCode.get(data.getCode())) == ServerCode.CODE_SUCCESS ||
                ServerCode.get(data.getCode()) == ServerCode.CODE_NO_DATA) && isDataSuccess(data);
    }

}
