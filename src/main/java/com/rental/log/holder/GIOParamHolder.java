/*
 * Process-wide statics: a shop range limit of 600 and a shop-presence flag.
 */
package com.rental.log.holder;

public class GIOParamHolder {
    public static final float MaxShopScope = 600f;

    public static boolean isShopExist = false;
}
