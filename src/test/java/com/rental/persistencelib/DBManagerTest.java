/*
 * Checks that DBManager's city, advert and search-history tables give back what was saved, using a
 * database that is made again for each test under Robolectric. Each test reaches the store only
 * through the instance freshStore builds, so no rows or cached sessions carry over from an earlier
 * test. The three tests share nothing else.
 */
package com.rental.persistencelib;

import com.rental.persistencelib.bean.Advertise;
import com.rental.persistencelib.bean.CityData;
import com.rental.theme.view.data.PoiData;
import com.soltevio.netmodule.bean.BaseSlideListItemData;

import org.junit.Before;
import com.rental.theme.application.BaseApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The greenDAO store behind DBManager keeps and returns what the app saves. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class DBManagerTest {

    /**
     * Built again by freshStore before every test. The tests never call getInstance themselves.
     */
    private DBManager db;

    @Before
    public void freshStore() throws Exception {
        // DBManager is a process singleton; each test gets a new Application and database file.
        for (String name : new String[]{"mDbManager", "mDaoMaster", "mDaoSession", "mDevOpenHelper"}) {
            // getDeclaredField throws if any of these four names no longer exists, so a renamed
            // field fails setup instead of leaving the earlier instance alive.
            Field f = DBManager.class.getDeclaredField(name);
            f.setAccessible(true);
            // The fields are static, so the target object is null. Nulling all four makes
            // getInstance build the helper, master and session again.
            f.set(null, null);
        }
        db = DBManager.getInstance(RuntimeEnvironment.getApplication());
    }

    @Test
    public void citiesComeBackInServerOrderAndById() {
        // Shanghai goes in first with sort 1 and Beijing second with sort 0. Beijing is read back
        // first, which shows the list is ordered by sort and not by insertion.
        db.insertCityList(Arrays.asList(city("2", "上海", 1), city("1", "北京", 0)));
        List<CityData> cities = db.queryCityList();
        assertEquals("北京", cities.get(0).getName());
        assertEquals("上海", cities.get(1).getName());
        assertEquals(Double.valueOf(31.23), db.queryCityById("2").getLatitude());
        // An id that was never inserted gives null.
        assertNull(db.queryCityById("9"));

        CityData shanghai = db.queryCityById("2");
        shanghai.setAdvertiseUpdateTime("20260101");
        // Inserting again a city whose id already exists must replace that row: the count stays 2
        // and the changed update time is read back.
        db.insertCity(shanghai);
        assertEquals(2, db.queryCityList().size());
        assertEquals("20260101", db.queryCityById("2").getAdvertiseUpdateTime());
    }

    @Test
    public void advertisesByCityAndStatusHighestSortFirst() {
        // Only a (sort 1) and b (sort 5) match city 2 with status 1. c has status 0, and d is in
        // city 1.
        db.insertAdvertiseList(Arrays.asList(ad("a", "2", "1", 1), ad("b", "2", "1", 5), ad("c", "2", "0", 9), ad("d", "1", "1", 7)));
        List<Advertise> list = db.queryAdvertiseListByCityIdAndStatus("2", "1");
        assertEquals(2, list.size());
        assertEquals("b", list.get(0).getAdvertiseId());
        assertEquals("a", list.get(1).getAdvertiseId());
        db.clearAdvertise();
        // Once cleared, this query gives an empty list, while the search history below gives null
        // once cleared.
        assertEquals(0, db.queryAdvertiseListByCityIdAndStatus("2", "1").size());
    }

    @Test
    public void searchHistoryKeepsTenNewestPerPhone() {
        for (int i = 0; i < 12; i++) {
            db.insertSelectReturnBranchSearchHistory(poi("地点" + i), "13900000001");
        }
        // Twelve names went in for one phone. Saving 地点5 again must move it to the top rather than
        // add a second row, since the list still holds ten with 地点11 next.
        db.insertSelectReturnBranchSearchHistory(poi("地点5"), "13900000001");
        db.insertSelectReturnBranchSearchHistory(poi("别处"), "13900000002");

        List<BaseSlideListItemData> mine = db.querySelectReturnBranchSearchHistoryList("13900000001");
        assertEquals(10, mine.size());
        assertEquals("地点5", ((PoiData) mine.get(0)).getName());
        assertEquals("地点11", ((PoiData) mine.get(1)).getName());
        // Every poi is saved with lng 121.47, so this checks the coordinates survive the round
        // trip.
        assertEquals(121.47, ((PoiData) mine.get(0)).getLng(), 1e-9);
        // History is kept per phone, so the other phone's single entry is counted apart.
        assertEquals(1, db.querySelectReturnBranchSearchHistoryList("13900000002").size());

        db.clearSelectReturnBranchSearchHistory("13900000001");
        assertNull(db.querySelectReturnBranchSearchHistoryList("13900000001"));
    }

    private static CityData city(String id, String name, int sort) {
        CityData c = new CityData();
        c.setId(id);
        c.setName(name);
        c.setSort(sort);
        // Id 2 gets Shanghai's coordinates, which the by-id latitude assertion relies on. Any
        // other id gets Beijing's.
        c.setLatitude("2".equals(id) ? 31.23 : 39.9);
        c.setLongitude("2".equals(id) ? 121.47 : 116.4);
        return c;
    }

    private static Advertise ad(String id, String cityId, String status, int sort) {
        Advertise a = new Advertise();
        a.setAdvertiseId(id);
        a.setCityId(cityId);
        a.setStatus(status);
        a.setSort(sort);
        return a;
    }

    private static PoiData poi(String name) {
        PoiData p = new PoiData();
        p.setName(name);
        p.setAddress(name + "路1号");
        p.setLat(31.23);
        p.setLng(121.47);
        return p;
    }
}
