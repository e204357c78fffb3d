package com.rental.map.view;

/**
 * 底部弹出框按钮的处理方法
 */
public interface IClickButtonAction {
    //网点点击操作放置到具体的holder中，将操作交给底部弹出框
    void viewClick(int position);
}
