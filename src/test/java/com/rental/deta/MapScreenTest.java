/*
 * Tests the map screen, place search and the city switch under Robolectric with a paused looper,
 * opening each screen by its route key through MapScreens. setUp resets the backend classes and
 * logs a user in, and leaveApp runs after every test. Tests that change shared backend state, such
 * as NetEndpoints.CITIES or the orders in OrdersEndpoints, restore it in finally blocks. Branch
 * markers are told apart from other markers by their title "shop". A branch is identified by the
 * MapBranchViewData on its marker, which arrives after the marker itself. Several tests wait for
 * the three Shanghai markers before opening search or the city switch, because those screens use
 * the branches the map stored.
 */
package com.rental.deta;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapStandIn;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.google.gson.JsonObject;
import com.rental.deta.activity.MapActivity;
import com.rental.map.data.MapBranchViewData;
import com.rental.map.service.MapService;
import com.rental.persistencelib.DBManager;
import com.soltevio.framework.utils.SharePreferencesUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.MapEndpoints;
import backend.NetEndpoints;
import backend.OrdersEndpoints;
import backend.UserEndpoints;

import static com.rental.deta.MapScreens.find;
import static com.rental.deta.MapScreens.first;
import static com.rental.deta.MapScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The map screen with the branches around the device and a branch's card, its side menu and its
 * prompt of an open order, place search and the city switch, each opened by its route key with the
 * stand-in backend answering.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MapScreenTest {

    /**
     * The app from freshBackend; tests change its preferences and database directly.
     */
    private Application app;

    @Before
    public void setUp() {
        app = MapScreens.freshBackend();
        // Every test opens the map as a logged-in user.
        MapScreens.loggedIn(app);
    }

    @After
    public void leaveApp() {
        // Runs after every test, whatever state the test reached.
        MapScreens.leaveApp();
    }

    @Test
    public void mapShowsTheCitysBranchesAndATappedBranchsCard() {
        MapActivity map = open("MapActivity", new Bundle());
        // first returns the first TextureMapView found under the window's decor view.
        TextureMapView view = first(map.getWindow().getDecorView(), TextureMapView.class);
        assertNotNull("the map view", view);
        AMap aMap = view.getMap();
        // The markers come first; their branches are attached to them on a worker thread after.
        waitUntil("the branch markers", () -> shopMarkers(aMap).size() == 3
                && shopMarkers(aMap).stream().allMatch(m -> m.getObject() != null));

        Marker square = null;
        // Branch 1001 is picked by the data on its marker, not by the marker's position in the
        // list.
        for (Marker m : shopMarkers(aMap)) {
            if (m.getObject() != null && "1001".equals(((MapBranchViewData) m.getObject()).getBranchId())) square = m;
        }
        assertNotNull("the marker of 人民广场网点", square);
        // Taps the marker through the map object, as a touch on it would.
        aMap.performClick(square);

        // The card shows the branch name and its cars' plates; both plates arrive together, so the
        // second is checked without another wait.
        waitUntil("the branch's card", () -> shows(map, "人民广场网点") && shows(map, "沪A·D1001"));
        assertTrue(shows(map, "沪A·D1002"));
    }

    @Test
    public void sideMenuFollowsTheCityTheMapFinds() {
        // Before the device is located the app asks for the nationwide menu (city "1"), which has
        // no adverts; the city found (Shanghai) has some, so its menu has 活动.
        SharePreferencesUtil.put(app, "local_city_id", "1");
        // An empty switch_city_id means no city was chosen by hand, so the located city decides
        // the menu.
        SharePreferencesUtil.put(app, "switch_city_id", "");
        // The process's first fix (the map service keeps the last one and skips the same point).
        MapService.localLatLng = null;
        // The nickname the menu header must show; it is set before the map loads the user.
        UserEndpoints.nickName = "小德";
        MapActivity map = open("MapActivity", new Bundle());
        View menu = map.findViewById(R.id.gridview);
        // Tapping the header opens the side menu.
        MapScreens.click(map.findViewById(R.id.iv_header));
        waitUntil("the city's side menu", () -> find(menu, "活动") != null && find(menu, "更多") != null);
        assertEquals(2, ((ViewGroup) map.findViewById(R.id.horizontal_tag_layout)).getChildCount());
        // The user's nickname heads the menu, and the rows under it keep their height.
        assertNotNull(find(map.findViewById(R.id.phoneNoCont), "小德"));
        for (int id : new int[]{R.id.phoneNo, R.id.horizontal_tag_layout, R.id.gridview, R.id.hot_line}) {
            // A height of 0 would mean the row collapsed; the resource entry name labels a failing
            // row.
            assertTrue(map.getResources().getResourceEntryName(id), map.findViewById(id).getHeight() > 0);
        }
        // The hotline row at the menu's foot asks whether to call the service number.
        MapScreens.click(map.findViewById(R.id.hotLineBtn));
        boolean asked = false;
        // The call prompt is a dialog fragment; any added dialog holding the question text counts.
        for (Fragment f : map.getSupportFragmentManager().getFragments()) {
            asked |= f instanceof DialogFragment && f.isAdded() && find(f.getView(), "是否拨打客服电话") != null;
        }
        assertTrue(asked);
    }

    @Test
    public void aCityWhoseSideMenuFailsGetsTheLabelledEntriesThatOpenTheirPages() {
        // A city change compares the chosen city with the district the first fix found.
        MapService.localLatLng = null;
        MapActivity map = open("MapActivity", new Bundle());
        AMap aMap = first(map.getWindow().getDecorView(), TextureMapView.class).getMap();
        // Waiting on the markers ensures the first fix has located the device before the city
        // changes.
        waitUntil("the branch markers", () -> shopMarkers(aMap).size() == 3);
        Activity cities = open("switchCity", new Bundle());
        waitUntil("the cities", () -> shows(cities, "杭州"));
        // Hangzhou goes out of service after the list was shown, so its side menu is refused.
        Map<String, Object> hangzhou = NetEndpoints.city("3");
        // Removed after the list shows, so the list still offers 杭州 but the backend no longer
        // knows city 3.
        NetEndpoints.CITIES.remove(hangzhou);
        try {
            MapScreens.click(find(cities.getWindow().getDecorView(), "杭州"));
            MapScreens.click(map.findViewById(R.id.iv_header));
            View entries = map.findViewById(R.id.list_item_layout);
            // The fallback entries appear in list_item_layout, not in the grid.
            waitUntil("the fallback entries", () -> find(entries, "我的订单") != null);
            for (String label : new String[]{"我的订单", "钱包", "帮助中心", "分享", "活动", "商城", "更多"}) {
                TextView entry = find(entries, label);
                // Each label must be laid out with a height, and clicking it must start an
                // activity, which nextStarted returns.
                assertTrue(label, entry != null && entry.getHeight() > 0);
                MapScreens.click(entry);
                assertNotNull(label, MapScreens.nextStarted());
            }
        } finally {
            // Restored in finally, so later tests see 杭州 again even when an assertion above fails.
            NetEndpoints.CITIES.add(0, hangzhou);
        }
    }

    @Test
    public void theMapInFrontOffersTheOpenOrder() {
        // The order is made on vehicle v-1 with its plate and VIN from MapEndpoints, at branch
        // 1001.
        JsonObject v = MapEndpoints.VEHICLES.get("v-1");
        // Reset first, so this order is the only open one.
        OrdersEndpoints.reset();
        OrdersEndpoints.createOrder("v-1", v.get("vno").getAsString(), v.get("vin").getAsString(), "m-1", "奕泽 EV",
                "1001", "人民广场网点", "31.2317", "121.4759");
        try {
            MapActivity map = open("MapActivity", new Bundle());
            waitUntil("the open order's prompt", () -> dialogShows(map, "您当前有未完成订单"));
        } finally {
            // Reset again, so the open-order prompt does not appear in later tests.
            OrdersEndpoints.reset();
        }
    }

    @Test
    public void searchListsTheNearestBranchFirstAndFindsPlaces() {
        // A place for the keyword search to find.
        AMapStandIn.pois.add(new PoiItem("p-1", new LatLonPoint(31.2337, 121.4710), "人民广场地铁站", "黄浦区西藏中路"));
        // Search lists the branches the map screen stored for the city, so the map comes first.
        MapActivity map = open("MapActivity", new Bundle());
        AMap aMap = first(map.getWindow().getDecorView(), TextureMapView.class).getMap();
        waitUntil("the branch markers", () -> shopMarkers(aMap).size() == 3);
        Activity search = open("searchActivity", new Bundle());
        waitUntil("the branches", () -> shows(search, "人民广场网点") && shows(search, "外滩网点"));
        // 人民广场 is about 300 m away, 外滩 about 2 km: nearest first, each with its distance.
        assertTrue(top(search, "人民广场网点") < top(search, "外滩网点"));
        // 公里 is the unit shown with each branch's distance.
        assertTrue(shows(search, "公里"));

        ((EditText) search.findViewById(R.id.searchName)).setText("地铁");
        // Typing 地铁 matches the added place's name.
        waitUntil("the place", () -> shows(search, "人民广场地铁站"));
    }

    @Test
    public void aSearchThatFindsNothingSaysSo() {
        MapActivity map = open("MapActivity", new Bundle());
        AMap aMap = first(map.getWindow().getDecorView(), TextureMapView.class).getMap();
        waitUntil("the branch markers", () -> shopMarkers(aMap).size() == 3);
        Activity search = open("searchActivity", new Bundle());
        waitUntil("the branches", () -> shows(search, "人民广场网点"));

        ((EditText) search.findViewById(R.id.searchName)).setText("无此地名");
        // 无此地名 matches no branch and no place, so the empty message shows.
        waitUntil("the empty result", () -> shows(search, "没有查询到结果"));
    }

    @Test
    public void choosingACityMovesTheMapThere() {
        MapActivity map = open("MapActivity", new Bundle());
        AMap aMap = first(map.getWindow().getDecorView(), TextureMapView.class).getMap();
        waitUntil("the branch markers", () -> shopMarkers(aMap).size() == 3);
        Activity cities = open("switchCity", new Bundle());
        waitUntil("the cities", () -> shows(cities, "杭州"));
        MapScreens.click(find(cities.getWindow().getDecorView(), "杭州"));
        // Choosing a city finishes the city list at once.
        assertTrue(cities.isFinishing());

        // Hangzhou's one branch in place of Shanghai's three, the camera over Hangzhou.
        waitUntil("Hangzhou's branch", () -> shopMarkers(aMap).size() == 1 && shopMarkers(aMap).get(0).getObject() != null
                && "2001".equals(((MapBranchViewData) shopMarkers(aMap).get(0).getObject()).getBranchId()));
        // The camera target must lie within 0.05 degrees of Hangzhou's coordinates on each axis.
        assertEquals(30.27, aMap.getCameraPosition().target.latitude, 0.05);
        assertEquals(120.16, aMap.getCameraPosition().target.longitude, 0.05);
    }

    /** Opens the search before any map has stored the city's branches, so its branch list fails, then the map, which stores them. */
    private Activity searchOpenedBeforeTheBranchesLoaded() {
        // With no branches stored, the search's branch list comes back empty.
        DBManager.getInstance(app).clearAllRentalShop();
        Activity search = open("searchActivity", new Bundle());
        waitUntil("the failed search", () -> shows(search, "没有查询到结果"));
        MapActivity map = open("MapActivity", new Bundle());
        AMap aMap = first(map.getWindow().getDecorView(), TextureMapView.class).getMap();
        // After this wait the branches are stored again, but the search page still shows its
        // earlier failure.
        waitUntil("the branch markers", () -> shopMarkers(aMap).size() == 3);
        return search;
    }

    @Test
    public void aSearchOpenedBeforeTheBranchesLoadedOffersARetryThatListsThem() {
        Activity search = searchOpenedBeforeTheBranchesLoaded();

        // The failed search offers a retry button.
        waitUntil("the retry button", () -> find(search.getWindow().getDecorView(), "重新加载") != null);
        MapScreens.click(find(search.getWindow().getDecorView(), "重新加载"));
        waitUntil("the branches", () -> shows(search, "人民广场网点") && shows(search, "外滩网点"));
    }

    @Test
    public void aFirstKeywordSearchListsTheMatchingBranch() {
        Activity search = searchOpenedBeforeTheBranchesLoaded();

        // The first search with a keyword loads the branches and lists the one that matches.
        ((EditText) search.findViewById(R.id.searchName)).setText("人民");
        waitUntil("the matching branch", () -> shows(search, "人民广场网点"));
    }

    /**
     * True when any dialog fragment with a created view holds the text; a dialog whose view is
     * still null is skipped.
     */
    private static boolean dialogShows(FragmentActivity activity, String text) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null && find(f.getView(), text) != null) return true;
        }
        return false;
    }

    /**
     * Only markers titled shop are kept, so the counts above are of branches alone.
     */
    private static List<Marker> shopMarkers(AMap aMap) {
        List<Marker> shops = new ArrayList<>();
        for (Marker m : aMap.getMarkers()) {
            if ("shop".equals(m.getTitle())) shops.add(m);
        }
        return shops;
    }

    /**
     * Returns the on-screen y of the view showing the text, where a smaller value is higher in the
     * list. find returns null when the text is missing, so callers wait until it shows.
     */
    private static int top(Activity activity, String text) {
        int[] at = new int[2];
        find(activity.getWindow().getDecorView(), text).getLocationOnScreen(at);
        return at[1];
    }
}
