package com.rental.branch.view;

/**
 * Click callbacks for a menu with four entries: service contact, user help, issue upload and order
 * cancel.
 */
public interface IMoreMenuEvent {
    void clickConnectService();

    void clickUserHelp();

    void clickIssueUpload();

    void clickCancelOrder();
}
