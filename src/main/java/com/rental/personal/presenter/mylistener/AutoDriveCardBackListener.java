/*
 * Handles the result of reading the back of a driving licence and updates the auto-authentication
 * screen. A success with data and any failure both reset the shared scan-failure counter on
 * StandardAutoAuthenticationDriveFragment, then fill in the drive info with the licence image URL.
 * Only a null success shows a generic error.
 */
package com.rental.personal.presenter.mylistener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.fragment.AutoAuthenticationHandler;
import com.rental.personal.fragment.StandardAutoAuthenticationDriveFragment;
import com.rental.personal.view.data.DriveCardBackViewData;

public class AutoDriveCardBackListener implements OnGetDataListener<DriveCardBackViewData> {

        private AutoAuthenticationHandler mFragment;
        private String mDriveLicenceUrl;

        public AutoDriveCardBackListener(AutoAuthenticationHandler mFragment,String driveLicenceUrl) {
            this.mFragment = mFragment;
            this.mDriveLicenceUrl = driveLicenceUrl;
        }

        @Override
        public void success(DriveCardBackViewData driveCardViewData){

            // A null result is treated as a network error, and the counter and loading view are
            // left as they were.
            if(driveCardViewData!=null) {

                StandardAutoAuthenticationDriveFragment.UCRScanRecord=0;

                mFragment.updateDriveInfo(driveCardViewData,mDriveLicenceUrl);
                mFragment.updateBtnState();
                mFragment.hideLoading();
            }else {
                mFragment.showNetError("");
            }
        }
        @Override
        public void fail(DriveCardBackViewData driveCardViewData,String s) {
            // Unlike the front-side listener, a failure here does not count toward the scan limit.
            // The drive info is filled from whatever data came with the failure.
            StandardAutoAuthenticationDriveFragment.UCRScanRecord=0;
            mFragment.updateDriveInfo(driveCardViewData,mDriveLicenceUrl);
            mFragment.updateBtnState();
            mFragment.hideLoading();
        }
        @Override
        public void complete() {

        }
}
