/*
 * Handles the result of reading the front of an ID card. A success with data resets the ID
 * fragment's static scan-failure counter and passes the parsed data and image URL to
 * updateUserInfo, while a failure raises the counter.
 */
package com.rental.personal.presenter.mylistener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.fragment.AutoAuthenticationHandler;
import com.rental.personal.fragment.StandardAutoAuthenticationIdFragment;
import com.rental.personal.view.data.IDCardFrontViewData;

public class AutoIDCardFrontListener implements OnGetDataListener<IDCardFrontViewData> {
    private AutoAuthenticationHandler mFragment;
    private String mIdCardUrl;

    public AutoIDCardFrontListener(AutoAuthenticationHandler mFragment, String url) {
        this.mFragment = mFragment;
        this.mIdCardUrl = url;
    }

    @Override
    public void success(IDCardFrontViewData cardFrontViewData) {
        if (cardFrontViewData != null) {
            StandardAutoAuthenticationIdFragment.UCRScanRecord = 0;

            mFragment.updateUserInfo(cardFrontViewData, mIdCardUrl);
            mFragment.updateBtnState();
            mFragment.hideLoading();
        } else {
            mFragment.showNetError("");
        }
    }

    @Override
    public void fail(IDCardFrontViewData cardFrontViewData, String s) {
        // This counter is shared with AutoIDCardBackListener, so failures on either side add up.
        // Reaching UCRSCANDENY hides loading and opens the dialog; below the limit the server's
        // message is shown.
        StandardAutoAuthenticationIdFragment.UCRScanRecord++;

        if (StandardAutoAuthenticationIdFragment.UCRScanRecord >= mFragment.UCRSCANDENY) {
            mFragment.hideLoading();
            mFragment.showDialog();
        } else {
            mFragment.showNetError(s);
        }
    }

    @Override
    public void complete() {

    }

}
