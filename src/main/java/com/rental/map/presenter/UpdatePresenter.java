/*
 * Runs two checks. checkUpdate sends the app's version name, version code and stored cid to
 * UpdateModel, and if the server marks a forced update, it puts a force-update layer over the
 * given FrameLayout. checkCityUpdate compares the server's city-data update time with the one in
 * the local database and downloads the city list when they differ. Every outcome of
 * checkCityUpdate ends by calling OnUpdateFinish.updateFinish.
 */
package com.rental.map.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.soltevio.framework.utils.AppUtils;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.map.CityUpdate;
import com.soltevio.netmodule.bean.system.AppVersion;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.map.model.CityModel;
import com.rental.map.model.UpdateModel;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.CityData;
import com.rental.persistencelib.model.CityUpdateModel;
import com.rental.theme.component.AppUpdateLayer;
import com.rental.theme.setting.AppContext;
import com.rental.theme.utils.VersonUtil;

import java.util.List;

public class UpdatePresenter {
    private final UpdateModel updateModel;
    private final Context context;
    private static final int FORCE_UPDATE=1;
    private final OnUpdateFinish onUpdateFinish;

    public UpdatePresenter(Context context,OnUpdateFinish onUpdateFinish) {
        this.context = context;
        updateModel = new UpdateModel(context);
        this.onUpdateFinish = onUpdateFinish;
    }

    public void checkUpdate(final FrameLayout frontLayout) {
        String vcode = AppUtils.getVersionName(context);
        String cid = SharePreferencesUtil.get(context, "cid", "").toString();
        int vnumber = VersonUtil.getVersionCode(context);
        updateModel.requestUpdate(new OnGetDataListener<AppVersion>() {
            @Override
            public void success(AppVersion appVersion) {
                checkUpdateStatus(appVersion,frontLayout);
            }

            // A failed version check is ignored: no layer, no retry and no callback.
            @Override
            public void fail(AppVersion appVersion, String s) {

            }

            @Override
            public void complete() {

            }
        },vcode, cid, vnumber);
    }

    private void checkUpdateStatus(AppVersion appVersion,FrameLayout layout) {
        if (appVersion != null) {
            // The download URL is stored in AppContext.updateUrl whenever a version arrives, even
            // when it is not a forced update; only constraint 1 shows a layer here.
            int constraint = appVersion.getPayload().getConstraint();
            AppContext.updateUrl = appVersion.getPayload().getUrl();
            if (constraint == FORCE_UPDATE) {
                AppUpdateLayer.showForceUpdateLayer(context,layout,appVersion);
            }
        }
    }

    public void checkCityUpdate(){
        CityUpdateModel model = new CityUpdateModel(context);
        model.request(new OnGetDataListener<CityUpdate>() {
            @Override
            public void success(CityUpdate data) {
                // Both branches end in updateFinish, either directly when the local data is
                // current or after the download completes or fails.
                if(isNeedUpdate(data.getPayload())){
                    loadCityList(data.getPayload());
                }else {
                    loadDataFromDB();
                }
            }

            @Override
            public void fail(CityUpdate data, String msg) {
                loadDataFromDB();
            }

            @Override
            public void complete() {

            }
        });
    }

    /***
     * 如果版本升级 重新下载数据，否则直接从本地数据库获取
     * @param payload 服务端返回的城市数据更新时间
     * @return true 需要下载， false 不需要
     */
    private boolean isNeedUpdate(String payload) {
        // Takes the first non-empty update time stored in the city rows. Example: rows with "" and
        // "A" give "A", so a payload of "A" returns false and "B" returns true. A null payload
        // always yields true, as does an empty table with any non-empty payload.
        String localUpdateTime = "";
        List<CityData> cityDatas = DBManager.getInstance(context).queryCityList();
        for(CityData cityData : cityDatas){
            if(TextUtils.isEmpty(cityData.getUpdateTime()))continue;
            localUpdateTime = cityData.getUpdateTime();
            break;
        }
            return !localUpdateTime.equals(payload);
    }

    /***
     * 加载城市列表
     */
    private void loadCityList(String updateTime) {
        CityModel model = new CityModel(context);
        // Either result of the download ends the flow, so a failed download still reaches
        // updateFinish.
        model.request(updateTime, new OnGetDataListener<List<CityData>>() {
            @Override
            public void success(List<CityData> cityDatas) {
                loadDataFromDB();
            }

            @Override
            public void fail(List<CityData> strings, String s) {
                loadDataFromDB();
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * 通知更新流程结束
     */
    private void loadDataFromDB() {
        // Nothing is read from the database here; calling the finish callback is the only step.
        onUpdateFinish.updateFinish();
    }

    /**
     * Supplied through the constructor and called once per finished city check, so it must not be
     * null.
     */
    public interface OnUpdateFinish{
        void updateFinish();
    }
}
