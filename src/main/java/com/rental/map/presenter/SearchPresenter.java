/*
 * Combines branch (shop) search with AMap POI keyword search and pushes results to an ISearchView.
 * An empty query lists every branch of the current city. A keyword query first makes sure the
 * branch list is cached and sorted by distance, then adds up to two branches whose names contain
 * the keyword and appends page one of the POI results. POI searches run asynchronously, each with
 * its own listener carrying the list being built, and every successful page posts a
 * TripPlanSearchGrabEvent.
 */
package com.rental.map.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.model.RentalShopListModel;
import com.rental.map.view.ISearchView;
import com.rental.theme.event.TripPlanSearchGrabEvent;
import com.rental.theme.view.data.PoiData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchPresenter {

    private int searchType;

    private Context context;

    private ISearchView searchView;

    private final int poiPageSize;

    private static final String RENTAL = "1";

    private RentalShopListModel rentalModel;

    /**
     * Set true once a branch request succeeds and false after a failure; a keyword search with
     * this false loads branches before filtering.
     */
    private boolean branchDataLoaderEnable = false;

    /**
     * Branch list from the last successful request, sorted in place by ascending distance; the
     * empty-query path adds the whole list to its results.
     */
    private List<MapBranchViewData> branchData = null;

    /**
     * Only the public searchPoi(String) sets this, so grab events from other searches carry the
     * keyword of the last such call, or null before any.
     */
    private String searchKey;

    public SearchPresenter(
            int searchType, Context context, ISearchView searchView, int poiPageSize){
        this.searchType = searchType;
        this.context = context;
        this.searchView = searchView;
        this.rentalModel = new RentalShopListModel(context);
        this.poiPageSize = poiPageSize;
    }

    public void searchBranchAndPoi(final String searchStr){
        final List<BaseSlideListItemData> searchResult = new ArrayList<>();
        // With an empty query, callBackEnable true makes the branch request itself show all
        // branches, and no POI search runs.
        if(TextUtils.isEmpty(searchStr)){
            requestBranchData(searchStr, searchResult, true);
        }else{
            //搜索分支
            if(!branchDataLoaderEnable) {
                // Branches are not loaded yet: success calls this method again with the flag now
                // set, while failure skips straight to the POI search.
                requestBranchData(searchStr, searchResult, false);
                return;
            }
            // Only the first two matches in distance order are taken; e.g. with five branches
            // containing the trimmed keyword, the two nearest are added and the rest are passed
            // over.
            int branchNum = 0;
            if(branchData != null){
                for(MapBranchViewData branch : branchData){
                    if(branch.name != null
                            && branch.name.contains(searchStr.trim())
                            && branchNum < 2) {
                        searchResult.add(branch);
                        branchNum ++;
                    }
                }
            }

            //搜索POI
            searchPoi(searchStr, 1, searchResult, false);
        }
    }

    /**
     * Starts a fresh page-one POI search without branches and records the keyword for grab events.
     */
    public void searchPoi(String searchStr){
        searchKey = searchStr;
        searchPoi(searchStr, 1, new ArrayList<BaseSlideListItemData>(), false);
    }

    /**
     * Uses a new list, so showMoreList receives only the POIs of the requested page, not the pages
     * already shown.
     */
    public void loadMorePoiResult(String searchStr, int pageNum){
        searchPoi(searchStr, pageNum, new ArrayList<BaseSlideListItemData>(), true);
    }

    /**
     * Trims the keyword for the query but hands the untrimmed text to the listener, which echoes
     * it to the view; the city comes from the CURRENT_CITY preference and the type filter is left
     * empty.
     */
    private void searchPoi(final String searchStr, int pageNum,
                           final List<BaseSlideListItemData> searchResult, final boolean isLoadMore){
        searchView.showLoading();
        String s = searchStr.trim();
        String city = SharePreferencesUtil.get(context, "CURRENT_CITY", "").toString();
        PoiSearch.Query query = new PoiSearch.Query(s, "", city);
        query.setPageSize(poiPageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);// 设置查询页码

        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearchListener(searchResult, searchStr, pageNum,isLoadMore));
        poiSearch.searchPOIAsyn();
    }

    /**
     * Finishes one asynchronous POI query. On success it converts each PoiItem to a PoiData and
     * shows either a first list or an appended page. On failure it chooses between load-more
     * failure, a branches-only list, an empty list and search failure.
     */
    private class PoiSearchListener implements PoiSearch.OnPoiSearchListener{

        private List<BaseSlideListItemData> searchResult;

        private String searchStr;

        private int pageNum;

        private boolean isLoadMore;

        private PoiSearchListener(
                List<BaseSlideListItemData> searchResult, String searchStr, int pageNum, boolean isLoadMore){
            this.searchResult = searchResult;
            this.searchStr = searchStr;
            this.pageNum = pageNum;
            this.isLoadMore = isLoadMore;
            Log.e("SearchPresenter","query pageNum:" + pageNum);
        }

        @Override
        public void onPoiSearched(PoiResult result, int code) {
            searchView.hideLoading();

            // 1000 表示搜索成功
            if(code == AMapException.CODE_AMAP_SUCCESS){
                List<PoiData> poiResults = new ArrayList<>();
                for(PoiItem item : result.getPois()){
                    PoiData data = new PoiData();
                    data.setName(item.getTitle());
                    data.setAddress(item.getSnippet());
                    data.setLat(item.getLatLonPoint().getLatitude());
                    data.setLng(item.getLatLonPoint().getLongitude());
                    data.setItemType(2);
                    poiResults.add(data);
                }
                searchResult.addAll(poiResults);
                sendGrabEvent(searchKey, poiResults);
                // hasMore compares the requested page with the total page count: page 2 of 3 gives
                // true, page 3 of 3 gives false.
                boolean hasMore = pageNum < result.getPageCount() ? true : false;
                if(!isLoadMore) {
                    searchView.showList(searchResult, searchStr, hasMore);
                }else{
                    searchView.showMoreList(searchResult, searchStr, hasMore);
                }
            }else{
                if(isLoadMore){
                    searchView.loadMoreFail();
                    return;
                }
                // Branches found earlier are still shown when the POI part fails, with hasMore
                // false.
                if(searchResult.size() > 0){
                    searchView.showList(searchResult, searchStr, false);
                }else {
                    // 1901 时按空结果展示列表
                    if(code == 1901){
                        searchView.showList(searchResult, searchStr, false);
                    }else {
                        searchView.searchFail("", searchStr);
                    }
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }

    /**
     * Loads the city's branch list (switched city first, then local city defaulting to "1") and
     * caches it sorted by distance. It then either shows the list (callBackEnable true) or resumes
     * the keyword search.
     */
    private void requestBranchData(
            final String searchStr, final List<BaseSlideListItemData> searchResult, final boolean callBackEnable){
        searchView.showLoading();
        String switchCityId= SharePreferencesUtil.get(context, "switch_city_id", "").toString();
        String cityId = switchCityId;
        if(TextUtils.isEmpty(cityId)){
            String cityIdStr =  SharePreferencesUtil.get(context,"local_city_id","1").toString();
            cityId = cityIdStr;
        }
        rentalModel.request(searchType, new OnGetDataListener<List<MapBranchViewData>>() {
            @Override
            public void success(List<MapBranchViewData> branchDatas) {
                // The flag must be set before searchBranchAndPoi runs again below, or that call
                // would request the branches once more and repeat indefinitely.
                branchDataLoaderEnable = true;
                branchData = branchDatas;
                if(branchData != null && branchData.size() > 0){
                    sortBranchDataByLocation();
                }

                // Only the empty-query path shows the results here. The keyword path reruns
                // the search once branchData has arrived.
                if(callBackEnable){
                    if(branchData != null && branchData.size() > 0){
                        searchResult.addAll(branchData);
                    }
                    searchView.showList(searchResult, searchStr, false);
                    searchView.hideLoading();
                }else{
                    searchBranchAndPoi(searchStr);
                }
            }

            @Override
            public void fail(List<MapBranchViewData> mapBranchViewDatas, String s) {
                // Clearing the flag makes the next keyword search retry the branch request. The
                // keyword path degrades to POIs only, while the empty-query path shows the failure
                // message.
                branchDataLoaderEnable = false;
                searchView.hideLoading();
                if(!callBackEnable){
                    searchPoi(searchStr, 1, searchResult, false);
                    return;
                }
                searchView.searchFail(s, searchStr);
            }

            @Override
            public void complete() {

            }
        }, cityId, RENTAL);
    }

    /**
     * Nearest first, comparing originalDistance parsed as a double; every branch needs a numeric
     * originalDistance, as parseDouble throws otherwise.
     */
    private void sortBranchDataByLocation() {
        Collections.sort(branchData, new Comparator<MapBranchViewData>() {
            @Override
            public int compare(MapBranchViewData branch1, MapBranchViewData branch2) {
                double distance1 = Double.parseDouble(branch1.originalDistance);
                double distance2 = Double.parseDouble(branch2.originalDistance);
                if (distance1 > distance2) {
                    return 1;
                } else if (distance1 < distance2) {
                    return -1;
                } else {
                    return 0;
                }
            }
        });
    }

    /***
     * 发送抓取事件
     */
    private void sendGrabEvent(String keyWord,List<PoiData> poiDatas) {
        // isResult is "0" when this page produced no POIs and "1" otherwise.
        EventBus.getDefault().post(new TripPlanSearchGrabEvent().setIsResult(poiDatas.isEmpty()? "0" : "1").setSearchText(keyWord));
    }
}
