package com.rental.personal.view;

import com.rental.personal.view.data.ProtocolViewData;

/**
 * <p>文件描述：<p> 协议页面View
 */
public interface IProtocolView {
    /**
     * 显示没有网络界面
     */
    void showNetError();

    /**
     * 显示页面
     */
    void showProtocolPage(ProtocolViewData viewData);

}
