/*
 * Despite the Impl suffix this is a plain interface. It lists the hooks a deposit and
 * pre-authorization screen exposes for account checks, deposit backout outcomes, a cover overlay,
 * leaving the page and refreshing the booking pages.
 */
package com.rental.branch.view;

public interface IDepositAndPreAuthViewImpl {
    void checkUser();

    void driveLicenseExpired();

    void acountForbid();

    void requestPreAuthInfo(String msg);

    void backoutDepositApplySuccess();

    void backoutDepositApplyFailer();

    void closePageToBookOrder();

    void closePageToRentalOrder();

    void toDriverLicenseCertificationPage();

    void toPayDeposit();

    void addCover();

    void removeCover();

    void showNetError();

    void showSelectReturnBranchDialog();

    void refreshMakeSureToBookVehicleActivity();

    void showMessage(String message);

    void refreshVehicleList();

    void contactCustomerService();

    void reloadValuationPackageList();

    void finishCurrentPage();
}
