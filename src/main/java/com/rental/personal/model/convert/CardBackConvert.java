/*
 * Builds a CardBackViewData with only its success flag set. No response data is read, so nothing
 * else is filled.
 */
package com.rental.personal.model.convert;

import com.rental.personal.view.data.CardBackViewData;

public class CardBackConvert {

    public CardBackViewData convertData() {
        CardBackViewData viewData=new CardBackViewData();
        viewData.setSuccesful(true);
        return viewData;
    }
}
