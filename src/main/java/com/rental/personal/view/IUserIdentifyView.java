/*
 * Contract for the user identification screen: enabling and showing the submit button, loading and
 * network-error states, three step-progress indicators, page navigation callbacks, creating an OSS
 * helper from returned parameters, and request-failure and finish callbacks.
 */
package com.rental.personal.view;

import com.rental.theme.component.aliyunoss.OssParamViewData;

/**
 * <p>文件描述：<p> 用户认证View
 */
public interface IUserIdentifyView {

    void enableSubmit(boolean enable);

    void showSubmit(boolean enable);

    void showLoading();

    void hideLoading();

    void showNetError();

    void progressStepOne(boolean enable);

    void progressStepTwo(boolean enable);

    void progressStepThree(boolean enable);

    /**
     * 创建OssUtil
     * @param ossParamViewData 返回数据实体类
     */
    void createOssUtil(OssParamViewData ossParamViewData);

    void firstPage();

    void secondPage();

    void previousPage();

    void nextPage();

    void finishBack();

    void lastPage();

    void requestFailed();
}
