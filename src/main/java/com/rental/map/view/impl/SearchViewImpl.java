/*
 * Presents search results for a search activity. searchResult stores the keyword and asks the
 * presenter for results, showList and showMoreList fill a lazily created adapter, and searchFail
 * shows an error row whose retry repeats the last search. Paging state lives in pageNum and
 * searchStr, and pull-up loading is switched on or off after each result. Tapping a branch or a
 * place posts an EventBus event carrying its id or coordinates and closes the activity.
 */
package com.rental.map.view.impl;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.soltevio.netmodule.bean.BaseSlideListItemData;
import com.rental.map.R;
import com.rental.map.activity.SearchActivity;
import com.rental.map.adapter.SearchResultAdapter;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.event.SearchPositionEvent;
import com.rental.map.event.SearchShopEvent;
import com.rental.map.holder.SearchViewHolder;
import com.rental.map.view.ISearchView;
import com.rental.theme.component.JRecycleView;
import com.rental.theme.view.data.PoiData;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SearchViewImpl implements ISearchView , SearchResultAdapter.ItemClickListener{


    /**
     * Only types 0 and 1 start a query or react to taps; type 0 also reports its first result
     * list.
     */
    private final int searchType;
    private SearchActivity searchActivity;
    /**
     * Next page to request: searchResult resets it to 2, and each showMoreList advances it by one.
     */
    private int pageNum;
    /**
     * Keyword of the latest search, used to drop stale results and to repeat or extend the search.
     */
    private String searchStr;
    private boolean loadMoreSwitch;// 是否允许当前页面加载更多
    private SearchViewHolder searchViewHolder;
    private SearchResultAdapter searchResultAdapter;
    /**
     * Makes the type-0 behaviour report run only once per instance.
     */
    private boolean isFirst;

    public SearchViewImpl(SearchViewHolder searchViewHolder, SearchActivity searchActivity, int searchType) {
        this.searchViewHolder = searchViewHolder;
        this.searchActivity = searchActivity;
        this.searchType = searchType;
        this.isFirst = true;

    }


    @Override
    public int getSearchType() {
        return this.searchType;
    }

    @Override
    public void showList(List<BaseSlideListItemData> poiDataList, String keyWords, boolean canLoadMore) {
        if (searchType == 0) {
            // This report runs before the keyword check below, so a result for an older keyword
            // can also trigger it.
            if (isFirst) {
                isFirst = false;
                String arg = "";
                if (poiDataList != null) {
                    arg = searchActivity.getArg(new String[]{"list"},
                            new String[]{poiDataList.toString()});
                }
                searchActivity.uploadNativeBehavior("1006001000", "1006001001", 4, "", arg);
            }
        }

        // Results for any keyword other than the latest one are ignored; TextUtils.equals also
        // treats two nulls as equal.
        if (!TextUtils.equals(this.searchStr, keyWords)) return;
        // The adapter and list setup happen once and are shared with searchFail, so whichever call
        // arrives first wires up the RecyclerView.
        if (searchResultAdapter == null) {
            searchResultAdapter = new SearchResultAdapter(searchActivity, this);
            JRecycleView recyclerView = searchViewHolder.getRecycleView();
            recyclerView.setLayoutManager(new LinearLayoutManager(searchActivity));
            recyclerView.setAdapter(searchResultAdapter);
        }
        searchResultAdapter.setBottomLayoutClickable(false);
        searchResultAdapter.setKeyWord(keyWords);

        searchResultAdapter.setDataList(poiDataList);

        // 是否可加载更多
        if (canLoadMore && loadMoreSwitch) {
            // Pull-up stays off unless the presenter reports more pages and loadMoreSwitch is set;
            // searchResult clears loadMoreSwitch on every new search.
            searchViewHolder.getRecycleView().setPullUpEnable(true);
        } else {
            searchViewHolder.getRecycleView().setPullUpEnable(false);
        }

        // 不可加载更多时显示底部布局
        searchResultAdapter.setShowBottomEnable(!searchViewHolder.getRecycleView().isPullUpEnable());
        if (searchViewHolder.getRecycleView().getVisibility() != View.VISIBLE) {
            searchViewHolder.getRecycleView().setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showMoreList(List<BaseSlideListItemData> poiDataList, String keyWords, boolean
            canLoadMore) {
        //第几页
        pageNum++;
        // Needs the adapter from an earlier showList or searchFail call; unlike showList, it does
        // not check the keyword.
        searchResultAdapter.addDataList(poiDataList);

        //关闭加载更多动画
        searchViewHolder.getRefreshLayout().refreshFinish(true);

        //是否可加载更多
        if (canLoadMore) {
            searchViewHolder.getRecycleView().setPullUpEnable(true);
        } else {
            searchViewHolder.getRecycleView().setPullUpEnable(false);
        }

        searchResultAdapter.setBottomLayoutClickable(false);
        // The bottom layout is shown exactly when no more pages can be pulled.
        searchResultAdapter.setShowBottomEnable(!searchViewHolder.getRecycleView().isPullUpEnable());

    }

    @Override
    public void searchFail(String code, String message) {
        if (searchResultAdapter == null) {
            searchResultAdapter = new SearchResultAdapter(searchActivity, this);
            JRecycleView recyclerView = searchViewHolder.getRecycleView();
            recyclerView.setLayoutManager(new LinearLayoutManager(searchActivity));
            recyclerView.setAdapter(searchResultAdapter);
        }
        // The retry listener repeats searchResult with the stored keyword, which also resets
        // paging to page 2.
        searchResultAdapter.showSearchError(retryListener);
        if (searchViewHolder.getRecycleView().getVisibility() != View.VISIBLE) {
            searchViewHolder.getRecycleView().setVisibility(View.VISIBLE);
        }
    }

    private View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            searchResult(searchStr);
        }
    };

    @Override
    public void loadMoreResult() {
        // Requests page pageNum for the current keyword: after a new search it asks for page 2,
        // and after one showMoreList it asks for page 3.
        searchActivity.getPresenter().loadMorePoiResult(searchStr, pageNum);
    }

    @Override
    public void loadMoreFail() {
        //关闭加载更多动画
        searchViewHolder.getRefreshLayout().refreshFinish(false);
    }

    @Override
    public void showLoading() {
        searchActivity.addCover();
    }

    @Override
    public void hideLoading() {
        searchActivity.removeCover();
    }

    @Override
    public void searchResult(String searchStr) {
        // 重新搜索，加载更多从第2页开始
        this.pageNum = 2;
        this.searchStr = searchStr;
        // For any other search type, the keyword is stored but no query is sent.
        if (searchType == 0 || searchType == 1) {
            searchActivity.getPresenter().searchBranchAndPoi(searchStr);
            loadMoreSwitch = false;
        }
    }

    @Override
    public void finish() {
        // Always reports RESULT_CANCELED; a chosen branch or place reaches listeners through the
        // EventBus event posted before this call.
        searchActivity.setResult(Activity.RESULT_CANCELED, null);
        searchActivity.finish();
    }

    @Override
    public void itemClick(BaseSlideListItemData data, int position) {
        if (searchType == 0) {
            // Here position selects the kind of item, not its row: 0 is a branch and needs
            // MapBranchViewData, 2 is a place and needs PoiData, and 1 does nothing. Data of any
            // other class fails the cast.
            switch (position) {
                case 0:
                    MapBranchViewData branchData = (MapBranchViewData) data;

                    SearchShopEvent searchShopEvent = new SearchShopEvent();
                    searchShopEvent.branchId = branchData.branchId;
                    EventBus.getDefault().post(searchShopEvent);

                    finish();
                    break;
                case 1:
                    break;

                case 2:
                    PoiData poiData = (PoiData) data;

                    SearchPositionEvent event = new SearchPositionEvent();
                    event.lng = String.valueOf(poiData.getLng());
                    event.lat = String.valueOf(poiData.getLat());
                    EventBus.getDefault().post(event);

                    finish();
                    break;
            }
        } else if (searchType == 1) {
            // Type 1 handles taps exactly as type 0 does.
            switch (position) {
                case 0:
                    MapBranchViewData branchData = (MapBranchViewData) data;
                    SearchShopEvent searchShopEvent = new SearchShopEvent();
                    searchShopEvent.branchId = branchData.branchId;
                    EventBus.getDefault().post(searchShopEvent);
                    finish();
                    break;
                case 1:
                    break;
                case 2:
                    PoiData poiData = (PoiData) data;

                    SearchPositionEvent event = new SearchPositionEvent();
                    event.lng = String.valueOf(poiData.getLng());
                    event.lat = String.valueOf(poiData.getLat());
                    EventBus.getDefault().post(event);
                    finish();
                    break;
            }
        }
    }

    @Override
    public List<BaseSlideListItemData> getDataList() {
        // Returns null when no results have been shown yet or the adapter holds no list.
        if (searchResultAdapter != null) {
            if (searchResultAdapter.getmDataList() != null) {
                return searchResultAdapter.getmDataList();
            }
        }

        return null;
    }


    private String getDistance(String distance) {
        // df rounds to a whole number, and df2 keeps two decimals with '.' as the separator
        // whatever the locale.
        DecimalFormat df = new DecimalFormat("0");
        DecimalFormat df2 = new DecimalFormat(".00");
        DecimalFormatSymbols symbols = new DecimalFormatSymbols();
        symbols.setDecimalSeparator('.');
        df2.setDecimalFormatSymbols(symbols);
        // Non-numeric input throws NumberFormatException. For example, "523.7" gives "524" plus
        // the metre string, and "1534" becomes 1.534 km, formatted as "1.53" plus the kilometre
        // string.
        Double d = Double.parseDouble(distance);
        if (d.compareTo(0.0) == 0) {
            return "0" + searchActivity.getResources().getString(R.string.metres);
        } else if (d.compareTo(1000.0) < 0) { // 小于1000m
            return df.format(Double.parseDouble(distance)) + searchActivity.getResources()
                    .getString(R.string.metres);
        } else { // 大于等于1000m
            return df2.format(Double.parseDouble(distance) / 1000.0) + searchActivity.getResources().getString(R.string.kilometre);
        }
    }
}
