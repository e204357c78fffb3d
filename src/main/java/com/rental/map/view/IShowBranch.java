package com.rental.map.view;

/**
 * 创建此方法是为了在筛选栏中增加入口来补全UI
 */
public interface IShowBranch {
    /**
     * 展示租车网点，补全定位到租车网点的位置以及标记点
     */
    void showRental();

    /**
     * 展示还车时需要的网点
     */
    void showCharge();
}
