/*
 * Gives the app one shared object that passes user behavior uploads to a single BehaviorModel,
 * built from the Context of the first call; each upload method hands its param and uuid straight
 * to that model.
 */
package com.rental.theme.presenter;

import android.content.Context;

import com.soltevio.netmodule.bean.system.UserNativeBehaviorParam;
import com.soltevio.netmodule.bean.system.UserResponseBehaviorParam;
import com.rental.theme.model.BehaviorModel;

/**
 * 用户行为触发类
 */

public class BehaviorPresenter {

    private static BehaviorPresenter instance;
    private BehaviorModel model;

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * theirs.
     */
    public static BehaviorPresenter getInstance(Context context) {
        if (instance == null) {
            synchronized (BehaviorPresenter.class) {
                // Checked again under the lock so two threads that both passed the first check
                // still create one instance.
                if (instance == null) {
                    instance = new BehaviorPresenter(context);
                }
            }
        }
        return instance;
    }

    private BehaviorPresenter(Context context) {
        model = new BehaviorModel(context);
    }

    public void uploadUserNativeBehavior(UserNativeBehaviorParam param, String uuid) {
        model.pushUserNativeBehavior(param, uuid);
    }

    public void uploadUserResponseBehavior(UserResponseBehaviorParam param, String uuid) {
        model.pushUserResponseBehavior(param, uuid);
    }

}
