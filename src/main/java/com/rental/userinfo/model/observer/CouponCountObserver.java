/*
 * Turns a coupon list response into a CouponCountViewData holding the total count as text and,
 * when available, converted coupon rows. onNext stores the response in a field before branching,
 * and the private checks read that field. There are three outcomes: a full result, a zero count
 * for CODE_NO_DATA, or fail(null, "").
 */
package com.rental.userinfo.model.observer;

import com.soltevio.netmodule.bean.coupon.UserCouponsData;
import com.soltevio.netmodule.client.OnGetDataListener;
import com.rental.theme.error.ServerCode;
import com.rental.theme.utils.JudgeNullUtil;
import com.rental.userinfo.model.data.PreviewCouponListConvert;
import com.rental.userinfo.view.data.CouponCountViewData;

import rx.Observer;

public class CouponCountObserver implements Observer<UserCouponsData> {
    /**
     * Set at the start of each onNext; the checks below read this field rather than their
     * parameter, so they are valid only after that assignment.
     */
    private UserCouponsData data;
    private OnGetDataListener<CouponCountViewData> listener;
    private PreviewCouponListConvert convert;

    public CouponCountObserver(OnGetDataListener<CouponCountViewData> listener) {
        this.listener = listener;
        convert = new PreviewCouponListConvert();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        listener.fail(null,"");
    }

    @Override
    public void onNext(UserCouponsData userCouponsData) {
        this.data = userCouponsData;
        CouponCountViewData viewData = new CouponCountViewData();
        // Despite its name, isEmptyData is true when the payload is present, the code is success
        // and totalPages is present; this is the branch with real data.
        if (isEmptyData(userCouponsData)) {
            viewData.setCouponCount(Integer.toString(data.getPayload().getTotalCount()));
            viewData.setCouponViewDatas(convert.convertData(this.data));
            listener.success(viewData);
        }else if (this.data.getCode() == ServerCode.CODE_NO_DATA.getCode()){
            viewData.setCouponCount("0");
            listener.success(viewData);
        }else {
            listener.fail(null,"");
        }
    }

    private static boolean isDataSuccess(UserCouponsData data) {
        if (JudgeNullUtil.isObjectNotNull(data) && JudgeNullUtil.isObjectNotNull(data.getPayload())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean isRequestSuccess(UserCouponsData data) {
        // Parameter and this.data are the same object during onNext, so mixing them gives the same
        // answer.
        if (isDataSuccess(data) && this.data.getCode() == ServerCode.CODE_SUCCESS.getCode()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds a presence test on totalPages on top of isRequestSuccess; getTotalCount itself is not
     * checked here.
     */
    private boolean isEmptyData(UserCouponsData data) {
        if (isRequestSuccess(data) && JudgeNullUtil.isObjectNotNull(this.data.getPayload().getTotalPages())) {
            return true;
        } else {
            return false;
        }
    }
}
