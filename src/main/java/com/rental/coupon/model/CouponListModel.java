/*
 * Loads the user's coupons, either for a list screen or for a payment screen. It picks a city id
 * from shared preferences and calls the matching api endpoint on an IO thread, with results on the
 * main thread. request gives the shared CouponListConvert its query map first; on a response with
 * a success code, a payload and a list, the converter sorts and maps the rows. In both methods a
 * response whose code equals CODE_NO_DATA becomes an empty list through success instead of a
 * failure. Anything else calls fail with null and an empty message.
 */
package com.rental.coupon.model;

import android.content.Context;
import android.text.TextUtils;

import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.coupon.UserCouponsData;
import com.soltevio.netmodule.bean.coupon.UserCouponsDataWithRental;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.coupon.model.data.CouponListConvert;
import com.rental.coupon.view.data.CouponViewData;
import com.rental.theme.error.ServerCode;
import com.rental.theme.model.BaseModel;
import com.rental.theme.utils.JudgeNullUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Observer;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CouponListModel extends BaseModel {

    private static final String NOT_OPEN = "-9999";
    private CouponListConvert convert;

    public CouponListModel(Context context) {
        super(context);
        this.convert = new CouponListConvert();
    }

    public void request(final OnGetDataListener<List<CouponViewData>> listener,
                        Map<String, String> queryMap, String purpose,String type) {
        // The city the user switched to is preferred. When it is stored as empty, local_city_id is
        // read instead, with "1" passed as its default. toString is called on whatever object the
        // preference lookup returns.
        Object obj = SharePreferencesUtil.get(context,"switch_city_id","");
        String cityId = obj.toString();
        if (TextUtils.isEmpty(cityId)) {
            cityId = SharePreferencesUtil.get(context,"local_city_id","1").toString();
        }
        // This must run before the request is sent, because the converter reads the map in onNext
        // to choose the sort order and to work out canLoadMore. The converter is shared, so a
        // later call replaces the map used by a response still in flight.
        convert.setQueryMap(queryMap);
        api.getCouponsByPurpose(purpose,cityId,type,queryMap)
           .subscribeOn(Schedulers.io())
           .observeOn(AndroidSchedulers.mainThread())
           .subscribe(new Observer<UserCouponsData>() {
               @Override
               public void onCompleted() {
                   listener.complete();
               }

               @Override
               public void onError(Throwable e) {
                   listener.fail(null,"");
               }

               @Override
               public void onNext(UserCouponsData data) {
                   if (isHaveList(data)) {
                       List<CouponViewData> dataList = convert.convertData(data);
                       listener.success(dataList);
                       List<UserCouponsData.PayloadBean.ListBean> list = data.getPayload().getList();
                   } else {
                       // This response failed the isHaveList test but carries the no-data code. It
                       // is shown as an empty list, so an empty result is not reported as an
                       // error.
                       if (data.getCode() == ServerCode.CODE_NO_DATA.getCode()) {
                           listener.success(new ArrayList<CouponViewData>());
                       } else {
                           listener.fail(null,"");
                       }
                   }
               }


           });
    }

    /**
     * payType "rental" selects requestCouponsWithRental, with minAmount in a query map. Any other
     * value, null included, selects requestCouponsWithBook, with minAmount as plain text.
     */
    public void requestCouponsForPay(final OnGetDataListener<List<CouponViewData>> listener, String type
            , double minAmount,String payType) {
        // Here the order city is preferred. It falls back to local_city_id in the same way as
        // request does.
        Object obj = SharePreferencesUtil.get(context,"order_city_id","");
        String cityId = obj.toString();
        if (TextUtils.isEmpty(cityId)) {
            cityId = SharePreferencesUtil.get(context,"local_city_id","1").toString();
        }
        Map<String, String> query = new HashMap<>();
        // Concatenating with a double writes a decimal point, so 50 becomes "50.0". String.valueOf
        // gives the book endpoint the same text.
        query.put("minAmount", "" + minAmount);
        Observable<UserCouponsDataWithRental> observable;
        if("rental".equals(payType)){
            observable = api.requestCouponsWithRental(cityId,type,query);
        }else{
            observable = api.requestCouponsWithBook(cityId,String.valueOf(minAmount));
        }
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<UserCouponsDataWithRental>() {

            @Override
            public void onCompleted() {
                listener.complete();
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                listener.fail(null,"");
            }

            @Override
            public void onNext(UserCouponsDataWithRental data) {
                // These are the same three checks as isHaveList, except that the rental payload is
                // itself the list, so no separate list check is made. These rows are mapped
                // without any sorting.
                if (JudgeNullUtil.isObjectNotNull(data) && data.getCode() == ServerCode.CODE_SUCCESS.getCode() && JudgeNullUtil.isObjectNotNull(data.getPayload())) {
                    List<CouponViewData> dataList = convert.convertDataWithRental(data);
                    listener.success(dataList);
                } else {
                    if (data.getCode() == ServerCode.CODE_NO_DATA.getCode()) {
                        listener.success(new ArrayList<CouponViewData>());
                    } else {
                        listener.fail(null,"");
                    }
                }
            }
        });
    }

    private static boolean isDataSuccess(UserCouponsData data) {
        return JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data
               .getPayload());
    }

    private static boolean isRequestSuccess(UserCouponsData data) {
        return isDataSuccess(data) && data.getCode() == ServerCode.CODE_SUCCESS.getCode();

    }

    /**
     * This adds a non-null list check on top of isRequestSuccess, which already guarantees a
     * non-null payload. convertData relies on both before it sorts and iterates the list.
     */
    private static boolean isHaveList(UserCouponsData data) {
        return isRequestSuccess(data) && JudgeNullUtil.isObjectNotNull(data.getPayload()
               .getList());
    }

    public void setApi(AdvanceAPI api) {
        this.api = api;
    }

    public void setConvert(CouponListConvert convert) {
        this.convert = convert;
    }

}
