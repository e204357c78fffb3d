/*
 * View contract for branch search results: pages of map branch data with matching info maps and an
 * end flag, plus loading, empty-result and keyword state.
 */
package com.rental.deta.view;

import com.rental.map.data.MapBranchViewData;

import java.util.HashMap;
import java.util.List;

public interface ISearchBranchListView {

    void showList(List<MapBranchViewData> list, List<HashMap<String, String>> infoList, boolean isEnd);

    void showLoading();

    void hideLoading();

    void hasNoResult();

    void clear();

    void setNoResult(boolean noResult);

    void setKeyWord(String mKeyWord);
}
