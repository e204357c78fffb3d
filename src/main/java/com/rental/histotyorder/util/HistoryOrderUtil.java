/*
 * Classifies a raw status code. isFinishOrder is true only when RentalOrderStatus.get maps the
 * code to FINISH or REFOUND.
 */
package com.rental.histotyorder.util;

import com.rental.histotyorder.enu.RentalOrderStatus;

public final class HistoryOrderUtil {
    private HistoryOrderUtil() {
        throw new IllegalAccessError("Utility class");
    }

    public static boolean isFinishOrder(int status){
        return RentalOrderStatus.get(status) == RentalOrderStatus.FINISH || RentalOrderStatus.get(status) == RentalOrderStatus.REFOUND;
    }
}
