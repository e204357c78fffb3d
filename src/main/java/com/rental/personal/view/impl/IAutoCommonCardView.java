/*
 * Defines the screen contract for capturing card photos and filling in user and drive-card
 * details. The implementer exposes click hooks for taking each photo, for the next step and for
 * the manual route. It shows the captured images with optional mask overlays, accepts parsed card
 * data to fill its fields, and hands back the entered archive number and name.
 */
package com.rental.personal.view.impl;

import android.text.TextWatcher;
import android.view.View;

import com.rental.personal.view.data.DriveCardFrontViewData;
import com.rental.personal.view.data.IDCardFrontViewData;

public interface IAutoCommonCardView {

    void setTakeFrontPhotoListener(View.OnClickListener listener);

    /**
     * 显示身份证正面图片
     */
    void showFrontImage(String url);

    /**
     * 显示身份证正面背景图片
     */
    void showFrontMask(boolean isShow);

    void setTakeBackPhotoListener(View.OnClickListener listener);

    /**
     * 显示身份证反面图片
     */
    void showBackImage(String url);

    /**
     * 显示身份证反面背景图片
     */
    void showBackMask(boolean isShow);

    /**
     * 显示身份证正反面图片
     */
    void showBelowImage(String url1, String url2);

    /**
     * The caller learns from this whether the entered archive number passes the view's own check
     * before it reads the number through getArchiveNo.
     */
    boolean checkArchiveNo();

    String getArchiveNo();


    void updateUserInfo(IDCardFrontViewData idCardFrontViewData);

    void updateDriveInfo(DriveCardFrontViewData driveCardFrontViewData);

    void setNextStepAction(View.OnClickListener listener);

    void setArchiveNoListener(TextWatcher listener);

    String getUserName();

    void setGoToArtificialAction(View.OnClickListener listener);

    void setNameContentAction(TextWatcher listener);
}
