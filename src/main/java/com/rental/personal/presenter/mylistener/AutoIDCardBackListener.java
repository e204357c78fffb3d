/*
 * Handles the result of reading the back of an ID card, using the ID fragment's static
 * scan-failure counter. A success with data resets the counter and records the card image URL,
 * while each failure counts toward UCRSCANDENY, after which a dialog replaces the error message.
 */
package com.rental.personal.presenter.mylistener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.fragment.AutoAuthenticationHandler;
import com.rental.personal.fragment.StandardAutoAuthenticationIdFragment;
import com.rental.personal.view.data.CardBackViewData;

public class AutoIDCardBackListener implements OnGetDataListener<CardBackViewData> {

    private AutoAuthenticationHandler mFragment;
    private String mIdCardUrl;

    public AutoIDCardBackListener(AutoAuthenticationHandler mFragment,String mIdCardUrl) {
        this.mFragment = mFragment;
        this.mIdCardUrl = mIdCardUrl;
    }

    @Override
    public void success(CardBackViewData cardBackViewData){

        if(cardBackViewData!=null) {

            StandardAutoAuthenticationIdFragment.UCRScanRecord=0;

            // The back-side data itself is not passed on; only the stored URL goes to
            // updateUserInfo.
            mFragment.updateUserInfo(mIdCardUrl);
            mFragment.updateBtnState();
            mFragment.hideLoading();
        }else {
            // A null success shows a blank error without touching the counter or hiding loading.
            mFragment.showNetError("");
        }

    }
    @Override
    public void fail(CardBackViewData cardBackViewData,String s) {

        StandardAutoAuthenticationIdFragment.UCRScanRecord++;

        if(StandardAutoAuthenticationIdFragment.UCRScanRecord>=mFragment.UCRSCANDENY){

            mFragment.hideLoading();
            mFragment.showDialog();
        }else {
            mFragment.showNetError(s);

        }
    }
    @Override
    public void complete() {

    }

}
