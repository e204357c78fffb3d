package com.rental.personal.view;

import com.soltevio.netmodule.bean.personal.RechargeData;

/**
 * <p>文件描述：<p> 充值页面View
 */
public interface IRechargeView {
    /**
     * 显示充值规则
     * @param rechargeData 充值规则返回数据实体类
     */
    void showRechargeRule(RechargeData rechargeData);

    /**
     * 显示没有网络页面
     */
    void showNetError();
}
