/*
 * View contract for searching a return branch. It shows search suggestions and history as slide
 * list items, appends more pages, reports search and load-more failures, and exposes its current
 * items through getDataList. The mustChooseBranch flag goes with both showList and showMoreList,
 * and setTakeBranchInfo passes in the pickup customer and branch.
 */
package com.rental.deta.view;

import com.soltevio.netmodule.bean.BaseSlideListItemData;

import java.util.List;

public interface ISearchForSelectReturnBranchView {

    // 展示搜索联想结果
    void showList(List<BaseSlideListItemData> list, String keyWord, boolean mustChooseBranch);

    // 显示搜历史记录
    void showSelectReturnBranchSearchHistoryList(List<BaseSlideListItemData> list);

    // 获取历史记录
    void loadSelectReturnBranchSearchHistory();

    // 执行搜索（更新keyWord)
    void searchResult(String keyWord);

    // 搜索失败
    void searchFail(String errorCode, String errorMessage);

    // 加载更多
    void loadMoreResult();

    // 加载更多失败
    void loadMoreFail();

    List<BaseSlideListItemData> getDataList();

    void showMoreList(List<BaseSlideListItemData> dataList, String keyWord, boolean mustChooseBranch);

    void showLoading();

    void hideLoading();

    void setTakeBranchInfo(String customerName, double customerLng, double customerLat, String customerAddress, String branchId);

    void finish();
}
