/*
 * Sends user behavior records to the server. Each push method serializes its parameter with Gson
 * into a JSON request body, passes the behavior key in a map under "behavior-key", and subscribes
 * on the io scheduler. Results are ignored. On any error, the key is posted as a sticky
 * SaveBehaviorEvent so that a subscriber, even one that registers later, can keep it locally.
 */
package com.rental.theme.model;

import android.content.Context;

import com.google.gson.Gson;
import com.soltevio.netmodule.bean.log.SaveBehaviorEvent;
import com.soltevio.netmodule.bean.order.EmptyData;
import com.soltevio.netmodule.bean.system.UserNativeBehaviorParam;
import com.soltevio.netmodule.bean.system.UserResponseBehaviorParam;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

import rx.Observer;
import rx.schedulers.Schedulers;

public class BehaviorModel extends BehaviorBaseModel {

    public BehaviorModel(Context context) {
        super(context);
    }

    public void pushUserNativeBehavior(UserNativeBehaviorParam param,final String behaviorKey) {
        Map<String, String> map = new HashMap<>();
        map.put("behavior-key", behaviorKey);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
        // No observeOn is applied and onNext ignores the Response, so an HTTP error status counts
        // as delivered; only an emitted error triggers the local fallback.
        api.pushUserNativeBehavior(body, map).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<EmptyData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                saveDataToLocal(behaviorKey);
            }

            @Override
            public void onNext(Response<EmptyData> emptyDataResponse) {

            }
        });
    }

    private void saveDataToLocal(String behaviorKey) {
        // A sticky post keeps the latest SaveBehaviorEvent for subscribers that register later;
        // the event carries only the key, not the parameter payload.
        EventBus.getDefault().postSticky(new SaveBehaviorEvent().setBehaviorKey(behaviorKey));
    }

    public void pushUserResponseBehavior(UserResponseBehaviorParam param,final String  behaviorKey) {
        Map<String, String> map = new HashMap<>();
        map.put("behavior-key", behaviorKey);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(param));
        // Same flow as pushUserNativeBehavior, against the response-behavior endpoint.
        api.pushUserResponseBehavior(body, map).subscribeOn(Schedulers.io()).subscribe(new Observer<Response<EmptyData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                saveDataToLocal(behaviorKey);
            }

            @Override
            public void onNext(Response<EmptyData> emptyDataResponse) {

            }
        });
    }

}
