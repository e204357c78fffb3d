package com.rental.theme.card;

import com.rental.theme.enu.PrePayOrderStatus;
import com.rental.theme.enu.RentalOrderStatus;

/**
 * Reports whether an order action succeeded, along with rental and prepay statuses and a reason.
 */
public interface CardOrderStatusCallBack {
    void statusCallBack(boolean isSuccess, RentalOrderStatus stutus, PrePayOrderStatus prePayOrderStatus, String reason);
}
