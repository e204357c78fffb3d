/*
 * Resolves which city from a supplied list the device is in by matching its area code, then
 * records that city. The city's id, name and service phone go into shared preferences, and the
 * location listener is notified. Two EventBus events follow: one carries the city name to the
 * title bar, the other asks the side menu to refresh. When no city matches, nothing is stored, no
 * event is posted and the listener is never called. filterCityByEnv separately drops one city
 * whose id depends on the stored network-environment flag.
 */
package com.rental.map.utils;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.rental.map.event.UpdateSlideInfoEvent;
import com.rental.map.service.GeocodeService;
import com.rental.persistencelib.bean.CityData;
import com.rental.theme.enu.EnvironmentTypeStatus;
import com.rental.theme.event.SelectedCityEvent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QueryCityCodeUtil {
    private static final int STANDARD_LENGTH = 6;
    private static final int AREA_CODE = 2;

    private final Context context;

    public QueryCityCodeUtil(Context context) {
        this.context = context;
    }

    public void queryCurrentCity(String areaCode, List<CityData> list, GeocodeService.OnLocationFinish
            resultLisenter) {
        // The first city in list order whose code matches wins; later matches are ignored.
        CityData currentCity = null;
        for (CityData cityModelBean : list) {
            if (isSameCode(cityModelBean.getCode(), areaCode)) {
                currentCity = cityModelBean;
                break;
            }
        }
        saveCity(currentCity, resultLisenter);
    }

    /**
     * The null check is the only guard, so the listener's locationFinish runs only when a city was
     * found.
     */
    private void saveCity(CityData tempCity, GeocodeService.OnLocationFinish resultLisenter) {
        if (tempCity != null) {
            SharePreferencesUtil.put(context, "local_city_id", tempCity.getId());
            SharePreferencesUtil.put(context, "switch_city_id", tempCity.getId());
            SharePreferencesUtil.put(context, "CURRENT_CITY", tempCity.getName());
            SharePreferencesUtil.put(context, "serviceTell", tempCity.getServiceTel());
            resultLisenter.locationFinish();
            postCityNameToTitleBar(tempCity);
            // 侧滑栏按定位到的城市更新
            EventBus.getDefault().post(new UpdateSlideInfoEvent());
        }
    }

    private void postCityNameToTitleBar(CityData tempCity) {
        SelectedCityEvent event = new SelectedCityEvent();
        event.setSelectedCityName(tempCity.getName());
        EventBus.getDefault().post(event);
    }

    /**
     * 比较两个地区码 是否是统一地区下的
     */
    private static boolean isSameCode(String serverCode, String clientCode) {

        if (serverCode.equals(clientCode)) {
            return true;
        }

        if (serverCode.length() != STANDARD_LENGTH) {
            return false;
        }
        if (!serverCode.equals(replaceCode(clientCode))) {
            return false;
        }
        return true;
    }

    private static String replaceCode(String code) {
        // Throws StringIndexOutOfBoundsException when code has fewer than two characters.
        return code.substring(0, code.length() - AREA_CODE) + "00";
    }

    /**
     * Mutates and returns the same list, which must therefore support remove. The environment flag
     * is read from preferences, defaulting to release. Only the first matching city is removed
     * before returning.
     */
    public List<CityData> filterCityByEnv(List<CityData> cityModelBeen) {
        for (int i = 0; i < cityModelBeen.size(); i++) {
            int environFlag = (int) SharePreferencesUtil.get(context, "net_environment_flag",
                    EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode());
            /* when flag is release, panladu no open*/
            if (environFlag == EnvironmentTypeStatus.RELEASE_ENVIRONMENT.getCode()) {
                if ("1758".equals(cityModelBeen.get(i).getId())) {
                    cityModelBeen.remove(i);
                    return cityModelBeen;
                }
            } else {
                /* when flag is debug,panladu no open*/
                if ("2101011523948023324".equals(cityModelBeen.get(i).getId())) {
                    cityModelBeen.remove(i);
                    return cityModelBeen;
                }
            }
        }
        return cityModelBeen;
    }
}
