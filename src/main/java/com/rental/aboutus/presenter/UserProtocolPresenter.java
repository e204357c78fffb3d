/*
 * Asks the protocol model for the user protocol data and routes the result through a listener that
 * wraps the view implementation. The model and listener are created in the constructor. Setters
 * can replace either one before request is called.
 */
package com.rental.aboutus.presenter;

import android.content.Context;

import com.rental.aboutus.model.UserProtocolModel;
import com.rental.aboutus.presenter.datalistener.impl.UserProtocolDataListenerImpl;
import com.rental.aboutus.view.impl.UserProtocolViewImpl;

public class UserProtocolPresenter {

    /**
     * Sent unchanged as the type argument on every request.
     */
    private static final String USER_PROTOCO = "1";
    private UserProtocolModel userProtocolModel;
    private UserProtocolDataListenerImpl listener;

    public UserProtocolPresenter(Context context, UserProtocolViewImpl viewImpl){
        userProtocolModel = new UserProtocolModel(context);
        listener = new UserProtocolDataListenerImpl(viewImpl);
    }

    public void request(){
        userProtocolModel.requset(listener, USER_PROTOCO);
    }

    public void setUserProtocolModel(UserProtocolModel userProtocolModel) {
        this.userProtocolModel = userProtocolModel;
    }

    public void setListener(UserProtocolDataListenerImpl listener) {
        this.listener = listener;
    }
}
