/*
 * Supplies the city list to the switch-city view, preferring the local database and going to the
 * network when the database yields nothing. Both sources pass through filterShengJing, which drops
 * one environment-specific city id before display. If the network fails and the database is still
 * empty, the view is told there is no result.
 */
package com.rental.deta.presenter;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.view.ISwitchCityView;
import com.rental.map.model.CityModel;
import com.rental.persistencelib.DBManager;
import com.rental.persistencelib.bean.CityData;
import com.rental.theme.enu.EnvironmentTypeStatus;

import java.util.List;

public class SwitchCityPresenter {

    private Context context;
    private ISwitchCityView cityView;
    private CityModel cityModel;
    private DBManager dbManager;

    public SwitchCityPresenter(Context context, ISwitchCityView cityView) {
        this.context = context;
        this.cityView = cityView;
        cityModel = new CityModel(context);
        dbManager = DBManager.getInstance(context);
    }

    /**
     * Private network load, reached from loadDataFromDB when the filtered database list is empty.
     */
    private void loadCityList() {
        cityModel.request("", new OnGetDataListener<List<CityData>>() {
            @Override
            public void success(List<CityData> cityDataList) {
                //过滤数据
                cityView.showList(filterShengJing(cityDataList));

            }

            @Override
            public void fail(List<CityData> cityDataList, String message) {
                // On failure the database is read again; if it now holds a city that survives
                // filtering, loadDataFromDB shows it.
                if (filterShengJing(dbManager.queryCityList()).isEmpty()) {
                    cityView.hasNoResult();
                    cityView.showLazyServer();
                } else {
                    loadDataFromDB();
                }
            }

            @Override
            public void complete() {

            }
        });
    }

    /**
     * 从数据库拿到数据，显示在界面上；数据库为空时从网络加载
     */
    public void loadDataFromDB() {
        List<CityData> cityDatas = filterShengJing(dbManager.queryCityList());
        // Filtering runs before the emptiness check, so a database holding only the removed city
        // counts as empty and triggers the network load.
        if (cityDatas.isEmpty()) {
            loadCityList();
        } else {
            cityView.showList(cityDatas);
        }
    }

    /**
     * 过滤数据：按当前网络环境移除生境城市
     *
     * @return 过滤后的数据
     */
    private List<CityData> filterShengJing(List<CityData> cityDatas) {
        // Changes and returns the same list. The environment flag, which defaults to the release
        // code, selects which id to remove; only the first match is removed and then the loop
        // stops.
        for (int i = 0; i < cityDatas.size(); i++) {
            //测试环境与正式环境下切换城市时，屏蔽数据
            if ((int) SharePreferencesUtil.get(context, "net_environment_flag", EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode()) == EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode()) {
                if ("1758".equals(cityDatas.get(i).getId())) {//生境地址
                    cityDatas.remove(i);
                    break;
                }
            } else {
                if ("2101011523948023324".equals(cityDatas.get(i).getId())) {//生境地址
                    cityDatas.remove(i);
                    break;
                }
            }
        }

        return cityDatas;
    }
}
