package com.rental.currentorder;

import android.app.Application;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rental.theme.Finger;
import com.rental.theme.setting.AppContext;
import com.rental.theme.view.data.PositionMsgData;
import com.rental.userinfo.UserScreens;
import com.soltevio.framework.utils.SharePreferencesUtil;

import backend.MapEndpoints;
import backend.OrdersEndpoints;

/**
 * What the order part's tests share: a logged-in user on a fresh stand-in backend, an order in a
 * given state on the seed's first vehicle (stored in the preferences where the order card keeps
 * it), the order card on a screen, and finding a view by its text.
 */
public final class OrderScreens {

    private OrderScreens() {
    }

    /**
     * The position is the order's branch coordinates, 31.2317 and 121.4759, so the user stands at
     * the branch.
     */
    public static Application fresh() {
        Application app = UserScreens.freshBackend();
        MapEndpoints.reset();
        OrdersEndpoints.reset();
        UserScreens.loggedIn(app);
        PositionMsgData here = new PositionMsgData();
        here.setLat(31.2317);
        here.setLon(121.4759);
        AppContext.position = here;
        return app;
    }

    /** An order in the status; a started one has run 30 minutes and 12 km. */
    public static OrdersEndpoints.Order order(Application app, int status) {
        // Every order uses the same vehicle, plate, model and branch. The preferences name the
        // order made last.
        OrdersEndpoints.Order o = OrdersEndpoints.createOrder("v-1", "沪A·D1001", "LVIN000000000001", "m-1",
                "奕泽 EV", "1001", "人民广场网点", "31.2317", "121.4759");
        o.status = status;
        if (status != OrdersEndpoints.WAIT_RENTAL) {
            // 30 × 60000 ms is 1,800,000 ms, that is 30 minutes before now.
            o.takeTime = System.currentTimeMillis() - 30 * 60000L;
            o.mileage = 12;
        }
        // Only returned orders get a return time and a bill, so rentalCost() is meaningful only
        // for them.
        if (status == OrdersEndpoints.WAIT_PAY || status == OrdersEndpoints.FINISH) {
            o.returnTime = System.currentTimeMillis();
            OrdersEndpoints.bill(o);
        }
        // The card reads the current order and vehicle from these preferences.
        SharePreferencesUtil.put(app, "orderId", o.orderId);
        SharePreferencesUtil.put(app, "vehicleId", o.vehicleId);
        return o;
    }

    /** A screen that, like the map screen, is the order card's loading layer. */
    public static class CardScreen extends androidx.appcompat.app.AppCompatActivity implements com.rental.theme.ILayerView {
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }

        @Override
        public void emptyData() {
        }
    }

    /** Puts the current order's card on a screen the way the map screen does. */
    public static CardScreen card() {
        // setup() drives the screen to resumed before the card is added.
        CardScreen screen = org.robolectric.Robolectric.buildActivity(CardScreen.class).setup().get();
        com.rental.currentorder.fragment.FragmentRentalPagerPage card = new com.rental.currentorder.fragment.FragmentRentalPagerPage()
                .setParameters(screen.getSupportFragmentManager(), screen);
        // commitNow makes the card's views exist when card() returns.
        screen.getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
        return screen;
    }

    /**
     * Drags the order card's sheet up, as a user does to reach the card's buttons below its peek
     * height, and lets the looper run until it has settled open.
     */
    public static void expandCard(android.app.Activity screen) {
        View sheet = screen.findViewById(R.id.orders_pager_ll_behavior);
        com.google.android.material.bottomsheet.BottomSheetBehavior<View> behavior =
                com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet);
        behavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        // The loop runs at most 100 frames of 16 ms, that is 1.6 s of looper time. The final idle
        // runs whatever is left.
        for (int i = 0; i < 100 && behavior.getState() != com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Brings up the activity of the class the app asked to start (other starts are dropped), or null. */
    public static <T extends android.app.Activity> T started(Class<T> cls) {
        android.content.Intent found = null;
        // Every started intent is consumed. The last matching one wins, and the others are lost to
        // later checks.
        for (android.content.Intent i; (i = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                found = i;
            }
        }
        if (found == null) {
            return null;
        }
        // Building from the found intent hands its extras to the activity.
        T activity = org.robolectric.Robolectric.buildActivity(cls, found).setup().get();
        com.rental.userinfo.UserScreens.idle();
        return activity;
    }

    /** Clicks the list row (the RecyclerView's child) that shows the text. */
    public static void clickRow(View root, String text) {
        View v = withText(root, text);
        // It throws if the text is absent or no RecyclerView lies above it.
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        Finger.tap(v);
    }

    /** The first view under root whose text is exactly the text, or null. */
    public static View withText(View root, String text) {
        // The match is exact and depth-first, in child order, so the first match wins.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
