package com.rental.personal.view;

import com.soltevio.netmodule.bean.personal.MyBalanceData;
import com.rental.theme.event.OnRecycleViewItemClickListener;

/**
 * <p>文件描述：<p> 我的余额View
 */
public interface IMyBalanceView {
    /**
     * 显示第一次请求拿到的数据
     * @param myBalanceData 我的余额数据
     */
    void showFirstPage(MyBalanceData myBalanceData);
    /**
     * 显示上拉加载更多拿到的数据
     * @param myBalanceData 我的余额数据
     */
    void showMoreList(MyBalanceData myBalanceData);

    /**
     * 显示网络失败
     */
    void showNetError();
    /**
     * 没有结果
     */
    void hasNoResult();
    /**
     * Lets the presenter receive item clicks from the balance list.
     */
    void setOnItemClickListener(OnRecycleViewItemClickListener listener);
}
