/*
 * Callbacks for a help screen: StringData content or a network error.
 */
package com.rental.popularize.view;

import com.soltevio.netmodule.bean.mall.StringData;

public interface IUserHelpView {
    void showContent(StringData data);

    void showNetError();
}
