/*
 * Turns protocol response data into view data that carries the protocol URL. The URL is copied
 * only when both the payload and its URL are non-null.
 */
package com.rental.aboutus.model.data;

import com.soltevio.netmodule.bean.user.UserProtocolData;
import com.rental.aboutus.view.data.UserProtocolViewData;
import com.rental.theme.utils.JudgeNullUtil;

public class UserProtocolConvert {
    private UserProtocolViewData viewData;
    /**
     * Keeps its value across calls. If a later payload has no URL, that call returns the earlier
     * URL, or "" if none was ever set.
     */
    private String url = "";

    public UserProtocolViewData convertData(UserProtocolData userProtocolData){
        viewData = new UserProtocolViewData();
        judgeData(userProtocolData);
        viewData.setUserProtocolUrl(url);
        return viewData;
    }

    public void judgeData(UserProtocolData userProtocolData){
        // The data itself must be non-null, because getPayload is called on it without a check.
        if(JudgeNullUtil.isObjectNotNull(userProtocolData.getPayload())
                && JudgeNullUtil.isObjectNotNull(userProtocolData.getPayload().getUrl())){
            url = userProtocolData.getPayload().getUrl();
        }
    }

    public UserProtocolViewData getViewData() {
        return viewData;
    }
}
