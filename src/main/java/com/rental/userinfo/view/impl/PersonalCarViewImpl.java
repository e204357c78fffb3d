/*
 * Drives the personal car screen from garage info results. When a device id is stored, it is shown
 * read-only; when it is missing, an editable field opens so the user can enter one.
 * getMyGarageInfoSuccess loads the car picture, keeps the device id in a field and picks the page,
 * and the right button text switches between edit and save. Failures hide the loading cover and
 * show the message, while a successful edit closes the activity.
 */
package com.rental.userinfo.view.impl;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.user.MyGarageData;
import com.brarolix.userinfo.R;
import com.rental.theme.component.JMessageNotice;
import com.rental.userinfo.activity.PersonalCarActivity;
import com.rental.userinfo.view.IPersonalCarView;
import com.rental.userinfo.view.holder.PersonalCarViewHolder;

public class PersonalCarViewImpl implements IPersonalCarView {

    private PersonalCarActivity personalCarActivity;
    private PersonalCarViewHolder personalCarViewHolder;
    /**
     * Holds the device id from the last garage info result, which may be empty or null;
     * getEditDeviceId instead reads what the user typed.
     */
    private String deviceId = "";

    public PersonalCarViewImpl(PersonalCarActivity personalCarActivity, PersonalCarViewHolder personalCarViewHolder) {
        this.personalCarActivity = personalCarActivity;
        this.personalCarViewHolder = personalCarViewHolder;
    }

    @Override
    public String getDeviceId() {
        return deviceId;
    }

    @Override
    public String getEditDeviceId() {
        return personalCarViewHolder.getDeviceIdUnBind().getText().toString();
    }

    /**
     * Shows the id as the hint of the bound field, blocks typing there with InputType.TYPE_NULL,
     * swaps which field is visible and hides the keyboard.
     */
    public void showUnBindPage(String deviceId) {
        String text = personalCarActivity.getResources().getString(R.string.personal_edit);
        personalCarViewHolder.getRightButtonText().setText(text);
        personalCarViewHolder.getDeviceIdBind().setHint(deviceId);
        personalCarViewHolder.getDeviceIdBind().setInputType(InputType.TYPE_NULL);
        personalCarViewHolder.getDeviceIdUnBind().setVisibility(View.GONE);
        personalCarViewHolder.getDeviceIdBind().setVisibility(View.VISIBLE);
        personalCarActivity.hideInput();
    }

    public void showUploadPage(String deviceId) {
        String saveText = personalCarActivity.getResources().getString(R.string.personalcar_save);
        personalCarViewHolder.getRightButtonText().setText(saveText);
        personalCarViewHolder.getDeviceIdUnBind().setText(deviceId);
        personalCarViewHolder.getDeviceIdUnBind().setVisibility(View.VISIBLE);
        personalCarViewHolder.getDeviceIdBind().setVisibility(View.GONE);

        // Places the cursor after the prefilled text before the keyboard opens, so typing
        // continues at the end.
        personalCarViewHolder.getDeviceIdUnBind().setSelection(personalCarViewHolder.getDeviceIdUnBind().getText().length());
        personalCarActivity.showInput();
    }

    @Override
    public void getMyGarageInfoSuccess(MyGarageData myGarageData) {
        hideLoading();
        // The picture is loaded only when an image URL is present; otherwise the view keeps its
        // current content.
        if (!TextUtils.isEmpty(myGarageData.getPayload().getImage())) {
            Glide.with(personalCarActivity).load(myGarageData.getPayload().getImage()).into(personalCarViewHolder.getCarPicture());
        }
        this.deviceId = myGarageData.getPayload().getDeviceId();
        // An empty or null device id picks the upload page, which then prefills the editable field
        // with that same empty value.
        if (TextUtils.isEmpty(myGarageData.getPayload().getDeviceId())) {
            //上传deviceId
            showUploadPage(myGarageData.getPayload().getDeviceId());
        } else {
            //查看deviceId
            showUnBindPage(myGarageData.getPayload().getDeviceId());
        }
    }

    @Override
    public void getMyGarageInfoFail(MyGarageData myGarageData, String message) {
        hideLoading();
        showNoticeMessage(message);
    }

    @Override
    public void editMyGarageInfoSuccess(EmptyData dataBean) {
        // Finishes the activity without removing the loading cover first, unlike the failure
        // paths.
        personalCarActivity.finish();
    }

    @Override
    public void editMyGarageInfoFail(EmptyData dataBean, String message) {
        hideLoading();
        showNoticeMessage(message);
    }

    @Override
    public void showLoading() {
        personalCarActivity.addCover();
    }

    @Override
    public void hideLoading() {
        personalCarActivity.removeCover();
    }

    private void showNoticeMessage(String message) {
        new JMessageNotice(personalCarActivity, message).show();
    }

}
