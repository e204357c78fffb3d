/*
 * Presents a feedback form to whatever drives IFeedBackView. It reads the title and body from two
 * text fields and holds a vehicle number and shop name filled in by one of three order setters.
 * Loading shows as the activity's cover, and each result callback removes that cover before
 * showing a notice. A successful send picks its message from the page-source code given to the
 * constructor, then closes the activity.
 */
package com.rental.popularize.view.impl;

import android.widget.Button;
import android.widget.EditText;

import com.soltevio.netmodule.bean.system.FeedBackData;
import com.rental.popularize.R;
import com.rental.popularize.activity.FeedBackActivity;
import com.rental.popularize.view.IFeedBackView;
import com.rental.popularize.view.data.BookOrderViewData;
import com.rental.popularize.view.data.ChargeOrderViewData;
import com.rental.popularize.view.data.RentalOrderViewData;
import com.rental.theme.component.JMessageNotice;
import com.rental.theme.enu.FeedbackFromSource;
import com.rental.theme.error.ServerCode;

public class FeedBackViewImpl implements IFeedBackView{

    private FeedBackActivity activity;
    private EditText contacts;
    private EditText content;
    private Button submit;
    /**
     * Both stay null until setChargeData, setRentalData or setBookData runs, and the getters
     * return them unchanged.
     */
    private String rentalShopName;
    private String vno;
    /**
     * Source-page code compared with FeedbackFromSource.FROM_ISSUE_UPLOAD in sendMessageSuccess to
     * choose the success text.
     */
    private int fromPageFlage;

    public FeedBackViewImpl(FeedBackActivity activity,EditText contacts,EditText content,Button submit,int fromPageFlage){
        this.activity = activity;
        this.contacts = contacts;
        this.content = content;
        this.submit = submit;
        this.fromPageFlage = fromPageFlage;
    }

    @Override
    public String getVno() {
        return vno;
    }

    @Override
    public String getRentalShop() {
        return rentalShopName;
    }

    /**
     * The title is read from the contacts field, not from a separate title input.
     */
    @Override
    public String getTitle() {
        return contacts.getText().toString();
    }

    @Override
    public String getContent() {
        return content.getText().toString();
    }

    @Override
    public void hideLoading() {
        activity.removeCover();
    }

    @Override
    public void showLoading() {
        activity.addCover();
    }

    /**
     * Only success finishes the activity; the error callbacks leave the form open so the user can
     * retry.
     */
    @Override
    public void sendMessageSuccess() {
        hideLoading();
        if (fromPageFlage == FeedbackFromSource.FROM_ISSUE_UPLOAD.getCode()) {
            JMessageNotice messageNotice = new JMessageNotice(activity, activity.getString(R.string.issue_upload_success));
            messageNotice.show();
        } else {
            JMessageNotice messageNotice = new JMessageNotice(activity, activity.getString(R.string.feed_back_success));
            messageNotice.show();
        }
        activity.finish();
    }

    @Override
    public void showNetError() {
        hideLoading();
        JMessageNotice messageNotice = new JMessageNotice(activity, activity.getString(R.string.net_error));
        messageNotice.show();
    }

    /**
     * The notice text is whatever ServerCode maps the server's code to.
     */
    @Override
    public void showErrorCode(FeedBackData data) {
        hideLoading();
        JMessageNotice messageNotice = new JMessageNotice(activity, ServerCode.get(data.getCode()).getMessage());
        messageNotice.show();
    }

    /**
     * For charge orders the anchor name fills the vno slot.
     */
    @Override
    public void setChargeData(ChargeOrderViewData data) {
        this.rentalShopName = data.getRentalShopName();
        this.vno = data.getAnchorName();
    }

    @Override
    public void setRentalData(RentalOrderViewData data) {
        this.vno = data.getVno();
        this.rentalShopName = data.getRentalShopName();
    }

    /**
     * A card car gets an empty vno instead of the booking's vehicle number, and the shop name
     * comes from the pick-up station field.
     */
    @Override
    public void setBookData(BookOrderViewData data) {
        this.vno = data.isCardCar() ? "" : data.getVehicleNo();
        this.rentalShopName = data.vehiclePickUpStationName;
    }

    /**
     * These three getters return the same widgets the constructor received.
     */
    public EditText getContactsEditText() {
        return contacts;
    }

    public EditText getContentEditText() {
        return content;
    }

    public Button getSubmitButton() {
        return submit;
    }

}
