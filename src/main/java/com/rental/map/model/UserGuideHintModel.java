/*
 * Fetches the user guide hint for the current city and reports it through a listener on the main
 * thread. The city comes from shared preferences. The reply is sorted into three outcomes: success
 * with a payload, the specific `USER_GUIDE_HINT_ENABLE` server code, or a generic failure.
 */
package com.rental.map.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.system.UserGuideHintData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserGuideHintModel extends BaseModel {

    public UserGuideHintModel(Context context) {
        super(context);
    }

    public void requestUpdate(final OnGetDataListener<UserGuideHintData> listener) {
        // A switched city takes priority; if none is stored, the local city is used, and "1" is
        // the default when neither exists.
        String currentCity = SharePreferencesUtil.get(context, "switch_city_id", "").toString();
        if (TextUtils.isEmpty(currentCity)) {
            currentCity = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        }
        Map<String, String> postData = new HashMap<>();
        postData.put("cityId", currentCity);
        postData.put("lob", "1");
        api.getUserGuideHint(postData).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<UserGuideHintData>
                () {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Unlike the other failures, this passes the exception's own message to the
                // listener.
                listener.fail(null, e.getMessage());
            }

            @Override
            public void onNext(UserGuideHintData userGuideHintData) {
                // A success code with a null payload still counts as a failure, so the listener's
                // success path always receives a payload.
                if (isRequestSuccess(userGuideHintData)) {
                    if (userGuideHintData.getPayload() != null) {
                        listener.success(userGuideHintData);
                    } else {
                        listener.fail(null, "getPayload() 为 NULL");
                    }
                    return;
                }
                // The null check matters because a null reply also reaches this point after
                // `isRequestSuccess` returns false.
                if (JudgeNullUtil.isObjectNotNull(userGuideHintData) && ServerCode.get(userGuideHintData.getCode()) == ServerCode.USER_GUIDE_HINT_ENABLE) {
                    listener.fail(null, ServerCode.USER_GUIDE_HINT_ENABLE.getMessage());
                } else {
                    listener.fail(null, "用户引导提示获取失败");
                }
            }
        });
    }

    /**
     * True only for a non-null reply whose code maps to `CODE_SUCCESS`.
     */
    private boolean isRequestSuccess(UserGuideHintData userGuideHintData) {
        return JudgeNullUtil.isObjectNotNull(userGuideHintData) && ServerCode.get(userGuideHintData.getCode()) == ServerCode.CODE_SUCCESS;
    }
}
