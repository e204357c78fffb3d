/*
 * Sets up a running order with two passengers matched to it, then exercises the match passenger
 * list page and the new pool order page under Robolectric. matches() fetches the matched
 * passengers through ShareCarModel and returns the first successful answer. The test instance is
 * registered on the default EventBus from setUp to tearDown, so onPicked records every List posted
 * there. That is how the confirm button's hand-off is observed. The ignore test reads the order's
 * carpoolMatches in OrdersEndpoints after the page's cancel.
 */
package com.rental.currentorder;

import android.app.Application;
import android.os.Bundle;

import com.rental.currentorder.activity.MatchPassengerListActivity;
import com.rental.currentorder.activity.NewPoolCarOrderActivity;
import com.rental.currentorder.model.ShareCarModel;
import com.rental.theme.Finger;
import com.rental.theme.application.BaseApplication;
import com.soltevio.netmodule.bean.rentalandsale.OpenShareCarDriveData.CarpoolMatchPayloadBean;
import com.soltevio.netmodule.bean.rentalandsale.ShareCarMatchOrderData;
import com.soltevio.netmodule.client.OnGetDataListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import backend.OrdersEndpoints;

import static com.rental.userinfo.UserScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Car pooling on the driver's side, with the passengers the backend matched to the running order:
 * the matching passengers page hands on the passenger checked, and ignoring a new pool order tells
 * the backend, which drops the match.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CarPoolTest {

    private Application app;
    private OrdersEndpoints.Order order;
    /**
     * Each entry is a copy of one posted list, so the number of entries counts posts.
     */
    private final List<List<?>> handedOn = new ArrayList<>();

    @Before
    public void setUp() {
        app = OrderScreens.fresh();
        order = OrderScreens.order(app, OrdersEndpoints.RENTALING);
        // Passengers are added in this order. The ignore test relies on the first one being at
        // index 0 of matches().
        OrdersEndpoints.passenger(order, "张三", "人民广场", "虹桥火车站", 1, 5.0);
        OrdersEndpoints.passenger(order, "李四", "人民广场", "浦东机场", 2, 8.0);
        // Registering here and unregistering in tearDown limits event delivery to this test's
        // lifetime.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives List events posted on the default EventBus while this instance is registered.
     */
    @Subscribe
    public void onPicked(List<?> picked) {
        handedOn.add(new ArrayList<>(picked));
    }

    /** The passengers matched to the order, as the app's share-car model fetches them. */
    private ArrayList<CarpoolMatchPayloadBean> matches() {
        List<ArrayList<CarpoolMatchPayloadBean>> got = new ArrayList<>();
        // Only successful answers are kept. If the listener is called again, later answers are
        // appended, but only the first is returned.
        new ShareCarModel(app).startLoopShareCarMatch(order.orderId, new OnGetDataListener<ShareCarMatchOrderData>() {
            @Override
            public void success(ShareCarMatchOrderData data) {
                // Copied into an ArrayList, which the tests pass to putSerializable.
                got.add(new ArrayList<>(data.getPayload().getPassengers()));
            }

            @Override
            public void fail(ShareCarMatchOrderData data, String message) {
            }

            @Override
            public void complete() {
            }
        });
        // The answer arrives through the looper, so the test polls until a success has been
        // recorded.
        waitUntil("the matched passengers", () -> !got.isEmpty());
        return got.get(0);
    }

    @Test
    public void theCheckedPassengerIsHandedOn() {
        Bundle extras = new Bundle();
        // The passenger list is passed as a Serializable under the key matingList.
        extras.putSerializable("matingList", matches());
        MatchPassengerListActivity page = open("matchPassengerListActivity", extras);
        waitUntil("the passengers", () -> shows(page, "李四") && shows(page, "2人"));

        // clickRow taps the row view, the RecyclerView's child, rather than the name text inside
        // it.
        OrderScreens.clickRow(page.getWindow().getDecorView(), "李四");
        Finger.tap(page.findViewById(R.id.matchPassengerListConfirm));

        // Exactly one list must have been posted, holding only the checked passenger.
        assertEquals(1, handedOn.size());
        assertEquals(1, handedOn.get(0).size());
        assertEquals("李四", ((CarpoolMatchPayloadBean) handedOn.get(0).get(0)).getRealName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void ignoringANewPoolOrderDropsTheMatch() {
        ArrayList<CarpoolMatchPayloadBean> matches = matches();
        // Removing index 1 leaves only the first passenger, 张三, so the page shows that passenger's
        // destination.
        matches.remove(1);
        Bundle extras = new Bundle();
        extras.putSerializable("data", matches);
        NewPoolCarOrderActivity page = open("newPoolCarOrderActivity", extras);
        waitUntil("the pool order", () -> shows(page, "虹桥火车站"));

        // Cancelling on this page is the "ignore" action the test name refers to.
        Finger.tap(page.findViewById(R.id.newPoolCarOrderCancel));

        // Both must hold: the backend has dropped the ignored match, leaving one, and the page is
        // closing.
        waitUntil("the match dropped", () -> order.carpoolMatches.size() == 1 && page.isFinishing());
        assertEquals("李四", order.carpoolMatches.get(0).get("realName"));
        // Ignoring must hand nothing on through EventBus.
        assertTrue(handedOn.isEmpty());
    }

    @Test
    public void aNewPoolOrderWithoutMatchesOpens() {
        Bundle extras = new Bundle();
        // An empty match list is the edge case here.
        extras.putSerializable("data", new ArrayList<CarpoolMatchPayloadBean>());
        NewPoolCarOrderActivity page = open("newPoolCarOrderActivity", extras);

        // With no matches, the page is expected to stay open.
        assertFalse(page.isFinishing());
    }
}
