/*
 * Title bar actions: scan, branch list by int type, guide menu, and toActive.
 */
package com.rental.map.view;

/**
 * @describe：标题栏按钮
 */
public interface ITitleBarView {
    void toScan();

    void toBranchList(int type);

    void showGuideMenu();

    void toActive();
}
