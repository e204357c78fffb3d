package com.rental.personal.view;

import com.rental.theme.component.aliyunoss.OssParamViewData;

/**
 * <p>文件描述：<p> Oss参数View
 */
public interface IOssParamView {
    /**
     * 创建OssUtil
     *
     * @param aliossParam 返回数据实体类
     */
    void creatOssUtil(OssParamViewData aliossParam);

    /**
     * 展示加载页面
     */
    void showLoading();

    /**
     * 隐藏加载页面
     */
    void hideLoading();

    /**
     * 显示没有网络页面
     */
    void showNetError();

    /**
     * OSS请求失败
     */
    void requesFailed();
}
