/*
 * View contract for editing the user profile: loading state, an error toast message, and the
 * avatar payload delivered on success.
 */
package com.rental.userinfo.view;

import com.soltevio.netmodule.bean.user.UserAvatarInfoData;

public interface IEditUserInfo {
    void showLoading();

    void hideLoading();

    void errorToast(String showMsg);

    void successData(UserAvatarInfoData.PayloadBean payload);
}
