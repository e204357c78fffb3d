/*
 * Fetches the drive-score share content on the IO scheduler and lets
 * DriveScoreShareContentObserver turn it into ShareConvertData for the listener on the main
 * thread.
 */
package com.rental.userinfo.model;

import android.content.Context;

import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.popularize.data.ShareConvertData;
import com.rental.theme.model.BaseModel;
import com.rental.userinfo.model.observer.DriveScoreShareContentObserver;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DriveScoreModel extends BaseModel {
    public DriveScoreModel(Context context) {
        super(context);
    }

    /**
     * Takes no input, and each call issues a fresh request and subscription.
     */
    public void requestShareContent(OnGetDataListener<ShareConvertData> listener) {
        api.getDriveScoreShareContent()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DriveScoreShareContentObserver(listener));
    }
}
