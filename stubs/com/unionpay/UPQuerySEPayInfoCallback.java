/* Stand-in for the UnionPay SDK (not the real library): the answer to a query for the device's SE pay (Android Pay). */
package com.unionpay;

import android.os.Bundle;

public interface UPQuerySEPayInfoCallback {

    void onResult(String seName, String seType, int cardNumbers, Bundle extra);

    void onError(String seName, String seType, String errorCode, String errorMessage);
}
