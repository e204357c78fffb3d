package com.rental.message.model.convert;

import com.soltevio.netmodule.bean.user.User;
import com.rental.message.view.data.UserViewData;

public class UserInfoConvert {

    public UserViewData convertData(User user){
        UserViewData data = new UserViewData();
        data.setAuditFlag(user.getPayload().getAuditFlag());
        return data;
    }
}
