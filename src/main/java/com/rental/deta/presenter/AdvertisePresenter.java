/*
 * Requests the insert-style advertisement for the user's current city and position. The response
 * goes to an AdvertiseDataListener that wraps the view, so the result reaches the view without the
 * presenter touching it again.
 */
package com.rental.deta.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.deta.model.AdvertiseListModel;
import com.rental.deta.presenter.datalistenerimpl.AdvertiseDataListener;
import com.rental.deta.view.impl.AdvertiseViewImpl;
import com.rental.theme.setting.AppContext;

/**
 * 广告操作presenter
 */

public class AdvertisePresenter {
    private Context context;
    private AdvertiseViewImpl view;
    private AdvertiseListModel model;

    public AdvertisePresenter(Context context, AdvertiseViewImpl view) {
        this.view = view;
        this.context = context;
        this.model = new AdvertiseListModel(context);
    }

    /**
     * 获取并且显示广告
     */
    public void show() {
        String switchCityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
        // A switched city wins; if none is stored the located city is used, and "1" when neither
        // exists.
        String cityId = TextUtils.isEmpty(switchCityId) ? SharePreferencesUtil.get(context, "local_city_id", "1").toString() : switchCityId;
        model.requestInsterAd(null, AppContext.position.getLat(), AppContext.position.getLon(), cityId, new AdvertiseDataListener(view));
    }
}
