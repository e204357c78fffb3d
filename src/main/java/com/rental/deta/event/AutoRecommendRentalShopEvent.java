/*
 * An empty marker type with no fields or state; only the type itself carries meaning.
 */
package com.rental.deta.event;

public class AutoRecommendRentalShopEvent {

    public AutoRecommendRentalShopEvent(){}

}
