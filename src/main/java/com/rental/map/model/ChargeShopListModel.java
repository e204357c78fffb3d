/*
 * Fetches the charging-branch list for the map, narrowed by optional query filters, and turns the
 * response into view data. The request runs on an IO thread and its results reach the caller's
 * listener on the main thread. A server reply counts as success only when it is present and its
 * code maps to the success code. In that case the converter built in the constructor shapes the
 * payload; otherwise the listener gets the raw code as text.
 */
package com.rental.map.model;

import android.content.Context;

import com.soltevio.netmodule.bean.branch.ChargeBranchData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.model.convert.ChargeShopListConvert;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ChargeShopListModel extends BaseModel {

    private static final String CITY_ID = "cityId";

    private static final String INTERFACE_NORMAL = "interfaceNormal";

    private static final String OPERATE_FLAG = "operateFlag";

    private static final String ON_DISPLAY_AVAILABLE = "onlyDisplayAvailable";

    private static final String BUSINESS_SCOPE = "businessScope";

    /**
     * Created once per model and reused by every request to turn a successful response into the
     * map view list.
     */
    private ChargeShopListConvert convert;

    public ChargeShopListModel(Context context) {
        super(context);
        convert = new ChargeShopListConvert(context);
    }

    /**
     * 加载充电桩数据
     *
     * @param listener
     * @param cityId
     * @param interfaceNormal 是否筛选出接口正常的
     * @param operateFlag     运营状态
     * @param onlyDisplay     是否仅展示可用
     * @param businessScope   业务范围
     */
    public void request(final OnGetDataListener<List<MapBranchViewData>> listener, String cityId, String interfaceNormal, String operateFlag,
                        String onlyDisplay, String businessScope) {
        // Only filters that pass the null check get a key, so with cityId "1" and every other
        // argument null the map holds just {cityId=1}.
        Map<String, String> options = new HashMap<>();
        if (JudgeNullUtil.isObjectNotNull(cityId)) {
            options.put(CITY_ID, cityId);
        }

        if (JudgeNullUtil.isObjectNotNull(interfaceNormal)) {
            options.put(INTERFACE_NORMAL, interfaceNormal);
        }

        if (JudgeNullUtil.isObjectNotNull(operateFlag)) {
            options.put(OPERATE_FLAG, operateFlag);
        }

        if (JudgeNullUtil.isObjectNotNull(onlyDisplay)) {
            options.put(ON_DISPLAY_AVAILABLE, onlyDisplay);
        }

        if (JudgeNullUtil.isObjectNotNull(businessScope)) {
            options.put(BUSINESS_SCOPE, businessScope);
        }

        // The request runs on the IO scheduler, and its callbacks are delivered on the Android
        // main thread, so the listener may update views directly.
        api.getChargeBranch(options)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ChargeBranchData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A transport or parsing error reaches the listener with no data and an
                        // empty message, unlike a server-side failure, which carries the code.
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(ChargeBranchData shopListData) {
                        // A response is accepted only if isRequestSuccess passes; otherwise the
                        // numeric server code is sent as a string, for example 500 becomes "500".
                        if (isRequestSuccess(shopListData)) {
                            listener.success(convert.convertData(shopListData));
                        } else {
                            listener.fail(null, String.valueOf(shopListData.getCode()));
                        }
                    }
                });
    }

    /**
     * Both checks must hold: a missing response or any code that does not map to CODE_SUCCESS
     * counts as failure.
     */
    private boolean isRequestSuccess(ChargeBranchData shopListData) {
        return JudgeNullUtil.isObjectNotNull(shopListData)
                && ServerCode.get(shopListData.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
