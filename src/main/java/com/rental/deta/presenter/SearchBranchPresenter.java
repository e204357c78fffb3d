/*
 * Backs a branch search list: the constructor immediately loads rental branches for the current
 * city, sorts them nearest first and shows them. A keyword search then combines up to two cached
 * branches whose names contain the keyword with an asynchronous map POI search, and the callback
 * shows both together. The field result carries the branch matches from show to onPoiSearched, and
 * branchData holds the last loaded list that keyword filtering reads.
 */
package com.rental.deta.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.deta.view.ISearchBranchListView;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.model.ChargeShopListModel;
import com.rental.map.model.RentalShopListModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

/**
 * 服务网点查询presenter
 */
public class SearchBranchPresenter implements PoiSearch.OnPoiSearchListener {
    /**
     * Passed as the mode argument of the rental branch request.
     */
    private static final String RENTAL = "1";//租车模式
    private Context context;
    private List<MapBranchViewData> branchData;
    private ChargeShopListModel chargeModel;//充电站
    private RentalShopListModel rentalModel;//租车网点
    private ISearchBranchListView listView;
    private List<MapBranchViewData> result;
    public SearchBranchPresenter(Context context, ISearchBranchListView listView) {
        this.context = context;
        this.listView = listView;
        chargeModel = new ChargeShopListModel(context);
        rentalModel = new RentalShopListModel(context);
        // Loading starts in the constructor, so the view must be ready to show loading before this
        // presenter is built.
        search();
    }
    /**
     * 显示数据
     *
     * @param key 搜索关键词
     */
    public void show(String key) {
        //搜索条件为空时执行默认查询
        if (key == null || key.isEmpty()) {
            search();
            return;
        }
        //查询匹配的服务网点，最多取两个
        result = new ArrayList<>();
        // Before branch data has loaded, branchData is null and only POI results appear.
        if (branchData != null) {
            int count = 0;
            for (MapBranchViewData data : branchData) {
                // Matching is a case-sensitive substring test on the trimmed key; the count check
                // caps additions at two, though the loop still visits every branch.
                if (data.name != null && data.name.contains(key.trim()) && count < 2) {
                    result.add(data);
                    count++;
                }
            }
        }
        //开启高德地图搜索
        String keyWord = key.trim();
        String cityCode = SharePreferencesUtil.get(context, "CURRENT_CITY", "").toString();
        //keyWord表示搜索字符串，第二个参数表示POI搜索类型，cityCode表示POI搜索区域
        PoiSearch.Query query = new PoiSearch.Query(keyWord, "", cityCode);
        // One page (number 0) of up to 10 POIs is requested; no further pages are fetched.
        query.setPageSize(10);
        query.setPageNum(0);
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }
    /**
     * 搜索网点
     */
    private void search() {
        listView.showLoading();
        //基于当前选择的城市查询
        String cityId = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
        // Same fallback as elsewhere: switched city, then located city, then "1".
        cityId = TextUtils.isEmpty(cityId) ? SharePreferencesUtil.get(context, "local_city_id", "1").toString() : cityId;
        rentalModel.request(0, new OnGetDataListener<List<MapBranchViewData>>() {
            @Override
            public void success(List<MapBranchViewData> listResponse) {
                listView.hideLoading();
                dealWithSuccess(listResponse);
            }

            @Override
            public void fail(List<MapBranchViewData> listResponse, String msg) {
                listView.hideLoading();
                // On failure the view gets null for both branch and POI data.
                listView.showList(null, null, true);
            }

            @Override
            public void complete() {

            }
        }, cityId, RENTAL);
    }
    /**
     * 处理查询服务网点成功
     *
     * @param data 服务网点列表
     */
    private void dealWithSuccess(List<MapBranchViewData> data) {
        branchData = data;
        // Sorting happens in place on the stored list before it is shown, so the view receives
        // branches nearest first.
        getBranchOrderByLocation();
        if (data == null || data.isEmpty()) {
            listView.setNoResult(true);
        }
        listView.showList(branchData, null, false);
    }
    /**
     * 根据距离升序排列服务网点
     *
     * @return 排序后的服务网点
     */
    public List<MapBranchViewData> getBranchOrderByLocation() {
        // Returns null before any successful load; otherwise the same list object, now sorted.
        if (branchData == null) {
            return null;
        }
        Collections.sort(branchData, new Comparator<MapBranchViewData>() {
            @Override
            public int compare(MapBranchViewData o1, MapBranchViewData o2) {
                // Distances are strings parsed as doubles, so each must be numeric; this gives
                // numeric order, e.g. "9" before "10", where string order would put "10" first.
                double dis1 = Double.parseDouble(o1.originalDistance);
                double dis2 = Double.parseDouble(o2.originalDistance);
                if (dis1 > dis2) {
                    return 1;
                } else if (dis1 < dis2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
        return branchData;
    }
    @Override
    public void onPoiSearched(PoiResult poiResult, int i) {
        //1000表示搜索成功
        if (i == AMapException.CODE_AMAP_SUCCESS) {
            // Each POI becomes a map with keys name, address, lat and lng, with coordinates stored
            // as strings.
            List<HashMap<String, String>> data = new ArrayList<>();
            List<PoiItem> list = poiResult.getPois();
            for(PoiItem item : list){
                String name = item.getTitle();
                String direction = item.getDirection();
                HashMap<String, String> temp = new HashMap<>();
                temp.put("name", item.getTitle());
                temp.put("address", item.getSnippet());
                temp.put("lat", String.valueOf(item.getLatLonPoint().getLatitude()));
                temp.put("lng", String.valueOf(item.getLatLonPoint().getLongitude()));
                data.add(temp);
            }
            listView.showList(result, data, true);

        } else {
            // On any non-success code the branch matches are still shown, with null POI data.
            listView.showList(result, null, true);
        }
    }
    @Override
    public void onPoiItemSearched(PoiItem poiItem, int i) {

    }
}
