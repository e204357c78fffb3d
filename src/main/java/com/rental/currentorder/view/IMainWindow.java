package com.rental.currentorder.view;

import java.util.ArrayList;

/**
 * 主窗口
 */
public interface IMainWindow {

    /**
     * 显示调度费规则
     */
    void showDiapachCostRuleDialog(ArrayList<String> list);
}
