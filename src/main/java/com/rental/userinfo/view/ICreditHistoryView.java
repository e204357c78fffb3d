/*
 * Generic view contract that receives a list of credit history items to display.
 */
package com.rental.userinfo.view;

import java.util.List;

/**
 * 用户信用历史视图接口
 */
public interface ICreditHistoryView<T> {
    void showList(List<T> data);
}
