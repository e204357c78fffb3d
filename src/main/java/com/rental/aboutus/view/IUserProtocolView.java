/*
 * Callbacks for the user protocol screen: load a URL, report a failure and signal completion.
 */
package com.rental.aboutus.view;

public interface IUserProtocolView {

    void showWebView(String url);

    void fail();

    void complete();

}
