/*
 * Exposes the chosen pay method and the SEPayInfo of the current selection.
 */
package com.rental.pay.view;

import com.rental.pay.data.SEPayInfo;
import com.rental.pay.type.PayWayType;

public interface ISwitchPay {
    PayWayType getSelectWay();
    SEPayInfo getSEPayInfo();
}
