package com.rental.currentorder;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import com.rental.currentorder.activity.CollectCouponsActivity;

import com.rental.theme.Finger;
import com.rental.theme.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import backend.OrdersEndpoints;

import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;

/**
 * Collecting coupons of the package the pay page offers: the package's coupons are listed and a
 * tap on one's collect button collects it, one coupon after another on the same page; one collected
 * up meanwhile is told so and shown collected.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CollectCouponsTest {

    @Test
    public void eachTapOnCollectCollectsThatCoupon() {
        OrderScreens.fresh();
        Bundle extras = new Bundle();
        extras.putString("couponConfId", "1");
        CollectCouponsActivity page = open("collectCoupons", extras);
        // The second page loads before any collect, so it still offers 周末出行券 after the first page
        // has taken it.
        CollectCouponsActivity earlier = open("collectCoupons", extras);
        waitUntil("the package's coupons", () -> shows(page, "新用户租车券") && shows(page, "周末出行券") && shows(earlier, "周末出行券"));

        Finger.tap(collectButton(page, "周末出行券"));
        // The coupon's entry carries the package id "1" first.
        waitUntil("the coupon collected", () -> OrdersEndpoints.COLLECTED.contains("1/12")
                && "优惠券领取成功".equals(ShadowToast.getTextOfLatestToast()));

        // the page's one answer observer serves the second tap too
        ShadowToast.reset();
        // The toast reset just above keeps the first success toast from satisfying the next wait.
        Finger.tap(collectButton(page, "新用户租车券"));
        waitUntil("the second coupon collected", () -> OrdersEndpoints.COLLECTED.contains("1/11")
                && "优惠券领取成功".equals(ShadowToast.getTextOfLatestToast()));

        // The earlier page still offers a coupon that is already collected. Its tap must bring the
        // notice and hide the button.
        Finger.tap(collectButton(earlier, "周末出行券"));
        waitUntil("the notice", () -> "优惠券已领完".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("the coupon shown collected", () -> collectButton(earlier, "周末出行券").getVisibility() == View.INVISIBLE);
    }

    /** The collect button of the coupon's row. */
    private static View collectButton(CollectCouponsActivity page, String coupon) {
        View row = OrderScreens.withText(page.getWindow().getDecorView(), coupon);
        // This climbs to the RecyclerView's direct child, the row. It throws if the text isn't
        // shown.
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row.findViewById(R.id.bt_collect);
    }
}
