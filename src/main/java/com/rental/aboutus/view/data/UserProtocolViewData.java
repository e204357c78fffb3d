/*
 * Carries the user protocol URL that the data listener passes to the web view on success.
 */
package com.rental.aboutus.view.data;

public class UserProtocolViewData {

    private String userProtocolUrl;

    public String getUserProtocolUrl() {
        return userProtocolUrl;
    }

    public void setUserProtocolUrl(String userProtocolUrl) {
        this.userProtocolUrl = userProtocolUrl;
    }
}
