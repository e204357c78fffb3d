/*
 * Returns a new UserCheckUploadViewData with its success flag set. It takes no input, so nothing
 * else is filled.
 */
package com.rental.personal.model.convert;

import com.rental.personal.view.data.UserCheckUploadViewData;

public class UserCheckUploadConvert {

    public UserCheckUploadViewData convertData() {
        UserCheckUploadViewData viewData=new UserCheckUploadViewData();
        viewData.setSuccesful(true);
        return viewData;
    }
}
