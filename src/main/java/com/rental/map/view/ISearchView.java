/*
 * Declares a search result view that returns and shows lists of BaseSlideListItemData with the
 * keyword and a last-page flag, reports load-more and search outcomes, and toggles loading.
 */
package com.rental.map.view;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

import java.util.List;

/**
 * @describe：搜索结果的展示
 */
public interface ISearchView {

    List<BaseSlideListItemData> getDataList();

    void showList(List<BaseSlideListItemData> datas, String mKeyWord, boolean isLastPage);

    void showMoreList(List<BaseSlideListItemData> datas, String mKeyWord, boolean isLastPage);

    void finish();

    void loadMoreResult();

    void loadMoreFail();

    void searchResult(String msg);

    void searchFail(String code, String msg);

    int getSearchType();

    void showLoading();

    void hideLoading();
}
