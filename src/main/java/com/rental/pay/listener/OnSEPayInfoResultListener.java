/*
 * Callback interface that hands one SEPayInfo result to its implementer.
 */
package com.rental.pay.listener;

import com.rental.pay.data.SEPayInfo;

public interface OnSEPayInfoResultListener {
    void onResult(SEPayInfo info);
}
