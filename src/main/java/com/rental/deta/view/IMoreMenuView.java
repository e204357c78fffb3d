package com.rental.deta.view;

import android.view.View;

import com.rental.deta.enu.MoreMenuType;

/**
 * 更多选项视图接口
 *
 */

public interface IMoreMenuView {
    /**
     * 设置更多选项视图
     *
     * @param lable        标签
     * @param isActivities 是否显示活动
     * @param menuType     菜单类型
     */
    void setMoreMenu(View lable, boolean isActivities, MoreMenuType menuType);

    /**
     * 设置更多选项视图类型
     */
    void setMoreMenuType();
}
