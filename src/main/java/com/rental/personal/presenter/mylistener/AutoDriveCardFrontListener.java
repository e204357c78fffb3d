/*
 * Handles the result of reading the front of a driving licence. A success with data resets the
 * static scan-failure counter on StandardAutoAuthenticationDriveFragment and fills in the drive
 * info. Each failure raises that counter, and once it reaches the handler's UCRSCANDENY limit,
 * loading is hidden and a dialog replaces the error text.
 */
package com.rental.personal.presenter.mylistener;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.personal.fragment.AutoAuthenticationHandler;
import com.rental.personal.fragment.StandardAutoAuthenticationDriveFragment;
import com.rental.personal.view.data.DriveCardFrontViewData;

public class AutoDriveCardFrontListener implements OnGetDataListener<DriveCardFrontViewData> {

        private AutoAuthenticationHandler mFragment;
        private String mDriveLicenceUrl;

        public AutoDriveCardFrontListener(AutoAuthenticationHandler mFragment,String driveLicenceUrl) {
            this.mFragment = mFragment;
            this.mDriveLicenceUrl = driveLicenceUrl;
        }

        @Override
        public void success(DriveCardFrontViewData driveCardViewData){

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
        public void fail(DriveCardFrontViewData driveCardViewData,String s) {

            // The counter is static, so it carries over between listener instances and only a
            // success resets it. For example, with a limit of 3, the first two failures show the
            // server message and the third opens the dialog.
            StandardAutoAuthenticationDriveFragment.UCRScanRecord++;

            if(StandardAutoAuthenticationDriveFragment.UCRScanRecord>=mFragment.UCRSCANDENY){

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
