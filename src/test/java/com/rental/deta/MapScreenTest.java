package com.rental.deta;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.widget.EditText;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapStandIn;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.rental.deta.activity.MapActivity;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.event.FromCityToShopEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;

import static com.rental.deta.MapScreens.find;
import static com.rental.deta.MapScreens.first;
import static com.rental.deta.MapScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The map screen with the branches around the device and a branch's card, place search and the
 * city switch, each opened by its route key with the stand-in backend answering.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MapScreenTest {

    private Application app;

    @Before
    public void setUp() {
        app = MapScreens.freshBackend();
        MapScreens.loggedIn(app);
    }

    @Test
    public void mapShowsTheCitysBranchesAndATappedBranchsCard() {
        MapActivity map = open("MapActivity", new Bundle());
        TextureMapView view = first(map.getWindow().getDecorView(), TextureMapView.class);
        assertNotNull("the map view", view);
        AMap aMap = view.getMap();
        // The markers come first; their branches are attached to them on a worker thread after.
        waitUntil("the branch markers", () -> shopMarkers(aMap).size() == 3
                && shopMarkers(aMap).stream().allMatch(m -> m.getObject() != null));

        Marker square = null;
        for (Marker m : shopMarkers(aMap)) {
            if (m.getObject() != null && "1001".equals(((MapBranchViewData) m.getObject()).getBranchId())) square = m;
        }
        assertNotNull("the marker of 人民广场网点", square);
        aMap.performClick(square);

        waitUntil("the branch's card", () -> shows(map, "人民广场网点") && shows(map, "沪A·D1001"));
        assertTrue(shows(map, "沪A·D1002"));
    }

    @Test
    public void searchListsTheNearestBranchFirstAndFindsPlaces() {
        AMapStandIn.pois.add(new PoiItem("p-1", new LatLonPoint(31.2337, 121.4710), "人民广场地铁站", "黄浦区西藏中路"));
        // Search lists the branches the map screen stored for the city, so the map comes first.
        MapActivity map = open("MapActivity", new Bundle());
        AMap aMap = first(map.getWindow().getDecorView(), TextureMapView.class).getMap();
        waitUntil("the branch markers", () -> shopMarkers(aMap).size() == 3);
        Activity search = open("searchActivity", new Bundle());
        waitUntil("the branches", () -> shows(search, "人民广场网点") && shows(search, "外滩网点"));
        // 人民广场 is about 300 m away, 外滩 about 2 km: nearest first, each with its distance.
        assertTrue(top(search, "人民广场网点") < top(search, "外滩网点"));
        assertTrue(shows(search, "公里"));

        ((EditText) search.findViewById(R.id.searchName)).setText("地铁");
        waitUntil("the place", () -> shows(search, "人民广场地铁站"));
    }

    @Test
    public void choosingACityLeavesTheSwitchAndMovesTheMapThere() {
        CityMoves listener = new CityMoves();
        List<FromCityToShopEvent> moves = listener.moves;
        EventBus.getDefault().register(listener);
        try {
            Activity cities = open("switchCity", new Bundle());
            waitUntil("the cities", () -> shows(cities, "上海"));
            MapScreens.click(find(cities.getWindow().getDecorView(), "上海"));

            assertTrue(cities.isFinishing());
            assertEquals(1, moves.size());
            assertEquals("上海", moves.get(0).getCityData().getName());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
    }

    public static class CityMoves {
        final List<FromCityToShopEvent> moves = new ArrayList<>();

        @Subscribe
        public void on(FromCityToShopEvent e) {
            moves.add(e);
        }
    }

    private static List<Marker> shopMarkers(AMap aMap) {
        List<Marker> shops = new ArrayList<>();
        for (Marker m : aMap.getMarkers()) {
            if ("shop".equals(m.getTitle())) shops.add(m);
        }
        return shops;
    }

    private static int top(Activity activity, String text) {
        int[] at = new int[2];
        find(activity.getWindow().getDecorView(), text).getLocationOnScreen(at);
        return at[1];
    }
}
