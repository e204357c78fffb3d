/*
 * Implements the rechargeable-card view by delegating to its hosting activity. Loading shows and
 * removes the activity's cover, recharge forwards to the activity's presenter, and success opens
 * the success screen with the returned amount. showAlert builds a hint dialog from the payload's
 * texts. Whether the second button action contains one fixed code decides which tracking events
 * are reported and whether confirming opens the driver certification page or the identity
 * authentication page.
 */
package com.rental.personal.view.impl;

import android.os.Bundle;
import android.text.TextUtils;

import com.chenenyu.router.Router;
import com.soltevio.netmodule.bean.recharge.response.RechargeableCardResponseData;
import com.rental.log.handler.DataGrabHandler;
import com.rental.personal.R;
import com.rental.personal.activity.RechargeableCardActivity;
import com.rental.personal.enu.PersonalAudit;
import com.rental.personal.router.CertificationRouter;
import com.rental.personal.view.IRechargeableCardView;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.component.RechargeableCardHintDialog;
import com.rental.theme.event.JConfirmEvent;

public class RechargeableCardViewImpl implements IRechargeableCardView {

    private RechargeableCardActivity activity;
    public RechargeableCardViewImpl(RechargeableCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void showNetError() {
        JMessageNotice jMessageNotice = new JMessageNotice(activity,activity.getResources().getString(R.string.net_error));
        jMessageNotice.show();
    }

    @Override
    public void recharge(String amount, String channel) {
        activity.getPresenter().rechargeForRechargeableCard(amount,channel);
    }

    @Override
    public void rechargeSuccess(RechargeableCardResponseData.PayloadBean payloadBean) {
        Bundle bundle = new Bundle();
        // The success screen receives the amount under the key "INTENT_REQUEST_ACCOUNT", so both
        // sides must use the same key.
        bundle.putString("INTENT_REQUEST_ACCOUNT",payloadBean.getAmount());
        Router.build("rechargeableCardSuccessActivity").with(bundle).go(activity);
    }

    @Override
    public void showMessage(String msg) {
        JMessageNotice jMessageNotice = new JMessageNotice(activity,msg);
        jMessageNotice.show();
    }

    @Override
    public void showAlert(RechargeableCardResponseData.PayloadBean payloadBean) {
        RechargeableCardHintDialog alertDialog = new RechargeableCardHintDialog();
        // Each dialog text is applied only when the payload supplies a non-empty value; otherwise
        // that setter is not called.
        if (!TextUtils.isEmpty(payloadBean.getTitle())){
            alertDialog.setTitle(payloadBean.getTitle());
        }
        if (!TextUtils.isEmpty(payloadBean.getContent())){
            alertDialog.setSubTitle(payloadBean.getContent());
        }
        if (!TextUtils.isEmpty(payloadBean.getButtonText1())){
            alertDialog.setCancel(payloadBean.getButtonText1());
        }
        if (!TextUtils.isEmpty(payloadBean.getButtonText2())){
            alertDialog.setConfirm(payloadBean.getButtonText2());
        }

        if (!TextUtils.isEmpty(payloadBean.getButtonText2())){
            alertDialog.setConfirm(payloadBean.getButtonText2());
        }

        // Display tracking needs a non-empty buttonAction2. The button handlers repeat the same
        // check, so with an empty action they neither report nor navigate.
        if (!TextUtils.isEmpty(payloadBean.getButtonAction2())){
            if (payloadBean.getButtonAction2().contains("1002005000")){
                DataGrabHandler.getInstance().browseRechargeableCardDialogForDriverExpiredDataGrab(activity);
            }else {
                DataGrabHandler.getInstance().browseRechargeableCardDialogForUnCertificationDataGrab(activity);
            }

        }

        alertDialog.setEvent(new JConfirmEvent() {
            @Override
            public void executeCancel() {
                if (!TextUtils.isEmpty(payloadBean.getButtonAction2())){
                    if (payloadBean.getButtonAction2().contains("1002005000")){
                        DataGrabHandler.getInstance().clickCancelWithDriverExpiredForRechargeableCardPageDataGrab(activity);
                    }else {
                        DataGrabHandler.getInstance().clickCancelWithUnCertificationForRechargeableCardPageDataGrab(activity);
                    }
                }
            }

            @Override
            public void executeConfirm() {

                if (!TextUtils.isEmpty(payloadBean.getButtonAction2())){
                    if (payloadBean.getButtonAction2().contains("1002005000")){
                        DataGrabHandler.getInstance().clickConfirmWithDriverExpiredForRechargeableCardPageDataGrab(activity);
                        // The driver-licence branch opens the driver certification page through
                        // toDriverLicenseExpiredPage; every other non-empty action leads to
                        // identity authentication.
                        toDriverLicenseExpiredPage();
                    }else {
                        DataGrabHandler.getInstance().clickConfirmWithUnCertificationForRechargeableCardPageDataGrab(activity);
                        toCheckUserPage();
                    }
                }

            }

            @Override
            public void executeMiddle() {

            }
        });
        // The dialog is shown through the activity's support fragment manager with the tag
        // "layer".
        alertDialog.show(activity.getSupportFragmentManager(),"layer");
    }

    public void toDriverLicenseExpiredPage(){
        // Opens driver certification with the ALREADY_AUDIT status code and the flag set to true.
        new CertificationRouter(activity).goToDriverCertificationPage(PersonalAudit.ALREADY_AUDIT.getCode(),true);
    }

    public void toCheckUserPage(){
        new CertificationRouter(activity).goToIdentityAuthenticationPage();
    }
}
