/*
 * Runs paged map POI searches for choosing a return branch and loads the logged-in user's saved
 * search history. Each search call builds its own PoiSearchListener carrying the keyword, page
 * number, a fresh result list and whether it is a first search or a load-more, so concurrent
 * searches keep separate state. The listener converts POIs to PoiData and routes the outcome to
 * showList, showMoreList, loadMoreFail or searchFail.
 */
package com.rental.deta.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.deta.view.ISearchForSelectReturnBranchView;
import com.rental.persistencelib.DBManager;
import com.rental.theme.view.data.PoiData;

import java.util.ArrayList;
import java.util.List;

/**
 * desc: 选择还车站搜索列表presenter
 */
public class SearchForSelectReturnBranchPresenter {
    /**
     * Maximum POIs per page, fixed at construction and applied to every query.
     */
    private final int poiPageSize;
    private static final String RENTAL = "1";
    private static final String CHARGE = "2";
    private ISearchForSelectReturnBranchView searchView;
    private Context context;
    private String searchKey;

    public SearchForSelectReturnBranchPresenter(Context context, ISearchForSelectReturnBranchView searchView, int poiPageSize) {
        this.context = context;
        this.searchView = searchView;
        this.poiPageSize = poiPageSize;
    }

    public void searchPoi(String keyWord) {
        this.searchKey = keyWord;
        // A new search always starts at page 1 with an empty list.
        searchPoi(keyWord, 1, new ArrayList<BaseSlideListItemData>(), false);
    }

    /**
     * The caller supplies both keyword and page number; pages are not tracked here.
     */
    public void loadMorePoiResult(String searchKey, int pageNum) {
        searchPoi(searchKey, pageNum, new ArrayList<BaseSlideListItemData>(), true);
    }

    private void searchPoi(String keyWord, int pageNum, List<BaseSlideListItemData> allQueryResult, boolean isLoadMore) {
        searchView.showLoading();
        // keyWord must be non-null; it is trimmed for the query, while the listener keeps the
        // untrimmed text to hand back to the view.
        String keyWordTrim = keyWord.trim();
        String cityCode = SharePreferencesUtil.get(context, "CURRENT_CITY", "").toString();
        //keyWord表示搜索字符串，第二个参数表示poi搜索类型，cityCode表示poi搜索区域
        PoiSearch.Query query = new PoiSearch.Query(keyWordTrim, "", cityCode);
        query.setPageSize(poiPageSize);// 设置每页最多返回多少条poiitem
        query.setPageNum(pageNum);//设置查询页码
        PoiSearch poiSearch = new PoiSearch(context, query);
        poiSearch.setOnPoiSearchListener(new PoiSearchListener(allQueryResult, keyWord, pageNum, isLoadMore));
        poiSearch.searchPOIAsyn();
    }


    private class PoiSearchListener implements PoiSearch.OnPoiSearchListener {

        private String searchStr;
        private int pageNum;
        private List<BaseSlideListItemData> searchResult;
        private boolean isLoadMore;

        private PoiSearchListener(List<BaseSlideListItemData> searchResult, String searchStr, int pageNum, boolean isLoadMore) {
            this.searchResult = searchResult;
            this.searchStr = searchStr;
            this.pageNum = pageNum;
            this.isLoadMore = isLoadMore;
            Log.e("SearchPresenter", "query pageNum:" + pageNum);
        }

        @Override
        public void onPoiSearched(PoiResult poiResult, int i) {
            searchView.hideLoading();
            if (i == AMapException.CODE_AMAP_SUCCESS) {
                List<PoiItem> list = poiResult.getPois();
                List<PoiData> data = new ArrayList<>(list.size());

                for (PoiItem item : list) {
                    PoiData p = new PoiData();
                    p.setName(item.getTitle());
                    p.setAddress(item.getSnippet());
                    p.setLat(item.getLatLonPoint().getLatitude());
                    p.setLng(item.getLatLonPoint().getLongitude());
                    p.setTypeDes(item.getTypeDes());
                    p.setItemType(2);
                    data.add(p);
                }
                // Because each listener starts with an empty list, showMoreList receives only this
                // page's items, not earlier pages.
                searchResult.addAll(data);
                boolean hasMore;
                // More pages exist while the current page is below the reported page count: page 2
                // of 3 gives true, page 3 of 3 gives false.
                hasMore = pageNum < poiResult.getPageCount();
                if (!isLoadMore) {
                    searchView.showList(searchResult, searchStr, hasMore);
                } else {
                    searchView.showMoreList(searchResult, searchStr, hasMore);
                }

            } else {
                // A failed load-more reports only loadMoreFail and never searchFail.
                if (isLoadMore) {
                    searchView.loadMoreFail();
                    return;
                }
                if (searchResult.size() > 0) {
                    searchView.showList(searchResult, searchStr, false);
                } else if (i == 1901) {
                    searchView.showList(searchResult, searchStr, false);
                } else {
                    searchView.searchFail("", searchStr);
                }
            }
        }

        @Override
        public void onPoiItemSearched(PoiItem poiItem, int i) {

        }
    }

    /**
     * 获取选择还车点搜索历史记录
     */
    public void loadSelectReturnBranchSearchHistory() {
        // The login flag defaults to 0, so with no stored value the user counts as logged out and
        // the view gets a null history.
        if ((int) SharePreferencesUtil.get(context.getApplicationContext(), "islogin", 0) == 0) {
            searchView.showSelectReturnBranchSearchHistoryList(null);
            return;
        }
        String phoneNo = (String) SharePreferencesUtil.get(context, "phoneNo", "");
        // A null or empty phone number is normalised to "", so the database query never receives
        // null.
        if (TextUtils.isEmpty(phoneNo)) {
            phoneNo = "";
        }
        List<BaseSlideListItemData> historyList = DBManager.getInstance(context).querySelectReturnBranchSearchHistoryList(phoneNo);
        searchView.showSelectReturnBranchSearchHistoryList(historyList);
    }
}
