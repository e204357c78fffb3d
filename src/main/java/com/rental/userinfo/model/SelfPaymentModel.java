/*
 * Supplies the fixed list of self-payment categories and loads self-payment data for the local
 * city. The category list is built locally from string resources. requestData fetches from the api
 * on the IO scheduler and passes only the payload to the listener on the main thread. A response
 * counts as successful when it is non-null, maps to ServerCode.CODE_SUCCESS and has a payload.
 */
package com.rental.userinfo.model;

import android.content.Context;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.user.SelfPaymentData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.brarolix.userinfo.R;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.userinfo.model.data.SelfPayCategory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SelfPaymentModel extends BaseModel {
    private Context context;
    public SelfPaymentModel(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Builds a new list on every call, with ids 1 to 5 in order, each paired with its localized
     * label from the context's resources.
     */
    public List<SelfPayCategory> getSelfPayCategoryData(){
        List<SelfPayCategory> result = new ArrayList<>();
        result.add(new SelfPayCategory(1, context.getResources().getString(R.string.cost_of_repairing)));
        result.add(new SelfPayCategory(2, context.getResources().getString(R.string.cost_of_cleaning)));
        result.add(new SelfPayCategory(3, context.getResources().getString(R.string.cost_of_using)));
        result.add(new SelfPayCategory(4, context.getResources().getString(R.string.cost_of_stop)));
        result.add(new SelfPayCategory(5, context.getResources().getString(R.string.cost_of_other)));

        return result;
    }

    public void requestData( final OnGetDataListener<SelfPaymentData.PayloadBean> listener) {
        // Only local_city_id is read, defaulting to "1"; unlike the coupon and coin models, this
        // one does not consult a switched city.
        final String cityId = SharePreferencesUtil.get(context, "local_city_id", "1").toString();
        Map<String, String> body = new HashMap<>();
        body.put("cityId", cityId);
        api.requestSelfPaymentData(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<SelfPaymentData>() {
                    @Override
                    public void onCompleted() {
                        listener.complete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.fail(null, "");
                    }

                    @Override
                    public void onNext(SelfPaymentData response) {
                        if (isRequestSuccess(response)) {
                            listener.success(response.getPayload());
                        } else  {
                            // Every failed check reports the same empty message and a null
                            // response, whichever condition failed.
                            listener.fail(null, "");
                        }
                    }
                });
    }

    private boolean isRequestSuccess(SelfPaymentData response) {
        // The null check comes first, so the code lookup never runs on a null response.
        return JudgeNullUtil.isObjectNotNull(response)
                && ServerCode.get(response.getCode()) == ServerCode.CODE_SUCCESS
                && JudgeNullUtil.isObjectNotNull(response.getPayload());
    }
}
