/*
 * Fetches the user protocol data for a given type and passes it to an OnGetDataListener as view
 * data. The call runs on an I/O thread and the result arrives on the main thread. Only a non-null
 * response whose code maps to CODE_SUCCESS goes through the converter and then to success. Every
 * other response, and any stream error, calls fail(null, ""). The stream's normal completion also
 * calls complete.
 */
package com.rental.aboutus.model;

import android.content.Context;

import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.user.UserProtocolData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.aboutus.model.data.UserProtocolConvert;
import com.rental.aboutus.view.data.UserProtocolViewData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserProtocolModel extends BaseModel{
    /**
     * One converter instance serves every request, so any state it keeps carries over between
     * responses.
     */
    private UserProtocolConvert convert = new UserProtocolConvert();

    public UserProtocolModel(Context context) {
        super(context);
    }

    public void requset(final OnGetDataListener<UserProtocolViewData> listener, String type){
        // The api field is inherited from BaseModel and can be swapped through setApi.
        api.getUsrProtocolUrl(type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserProtocolData>() {
            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                listener.fail(null, "");
            }

            @Override
            public void onNext(UserProtocolData userProtocolData) {
                if(isRequestSuccess(userProtocolData)) {
                    // Conversion happens only after the success check, so the converter always
                    // receives non-null data.
                    UserProtocolViewData viewData = convert.convertData(userProtocolData);
                    listener.success(viewData);
                }else{
                    listener.fail(null, "");
                }
            }
        });
    }

    /**
     * Returns false for a null response or for any code that ServerCode does not map to
     * CODE_SUCCESS.
     */
    private boolean isRequestSuccess(UserProtocolData data){
        return JudgeNullUtil.isObjectNotNull(data)
                && ServerCode.get(data.getCode()) == ServerCode.CODE_SUCCESS;
    }

    public void setApi(AdvanceAPI api) {
        this.api = api;
    }

    public void setConvert(UserProtocolConvert convert) {
        this.convert = convert;
    }
}
