package com.rental.deta.weex.activity.rentalandsale;

import com.rental.theme.activity.H5Activity;

/**
 * 租售页面：the rental-and-sale web page, opened with its address as H5Activity.Intent_Request_Url.
 */
public class RentalAndSaleWebViewActivity extends H5Activity {
}
