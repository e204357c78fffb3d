package com.rental.deta;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.rental.currentorder.event.CustomServiceEvent;
import com.rental.deta.activity.AdvertisementDetailActivity;
import com.rental.deta.activity.CrashActivity;
import com.rental.deta.activity.NoticeDialogActivity;
import com.rental.deta.weex.WeexActivity;
import com.rental.deta.weex.bean.WeexResponsBean;
import com.rental.deta.weex.module.WeexNetModule;
import com.rental.theme.activity.H5Activity;
import com.rental.theme.enu.CustomServiceType;
import com.soltevio.netmodule.bean.deepdrive.GetDeepDriveUserServiceProtocolData;
import com.taobao.weex.WXSDKEngine;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import backend.MoreEndpoints;
import backend.StubBackend;

import static com.rental.deta.MapScreens.collect;
import static com.rental.deta.MapScreens.first;
import static com.rental.deta.MapScreens.open;
import static com.rental.userinfo.UserScreens.shows;
import static com.rental.userinfo.UserScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The advert list and an advert's page, the custom service menu, the crash page, the notice
 * dialog, and the hybrid (weex) and web pages, each opened by its route key or by what opens it.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PagesTest {

    private Application app;

    @Before
    public void setUp() {
        // Resets the backend's map and user data so one test's changes do not reach the next.
        app = MapScreens.freshBackend();
        MapScreens.loggedIn(app);
    }

    @After
    public void leaveApp() {
        // Destroys every activity the test brought up, so their loops and requests stop before the
        // next test's setup.
        MapScreens.leaveApp();
    }

    @Test
    public void advertListOpensAnAdvertsPage() {
        Activity list = open("advertise", new Bundle());
        // The decor view is searched because the list's id is not used; the first RecyclerView
        // found is taken.
        RecyclerView rows = first(list.getWindow().getDecorView(), RecyclerView.class);
        // The two adverts of the city, then the list's "no more" row.
        waitUntil("the adverts", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3 && rows.getChildCount() > 0);

        // The row's first child may not take taps, so click climbs to the nearest ancestor with a
        // click listener.
        MapScreens.click(rows.getChildAt(0));
        // Takes the activity the tap asked for; any earlier started intents are dropped.
        Activity page = MapScreens.startNext();
        assertTrue(page instanceof AdvertisementDetailActivity);
        assertTrue(shows(page, "新用户首单立减"));
        WebView web = first(page.getWindow().getDecorView(), WebView.class);
        // The advert's own link, a page of the backend's file server.
        assertEquals(MoreEndpoints.documents() + "ads/ad-1.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void customServiceHandsTheChosenItemOnAndCloses() {
        // The listener is registered before the menu opens so the event posted on tap is not
        // missed.
        ServiceChoices listener = new ServiceChoices();
        List<CustomServiceEvent> chosen = listener.chosen;
        EventBus.getDefault().register(listener);
        try {
            Bundle extras = new Bundle();
            extras.putString("rentalShopId", "1001");
            Activity menu = open("customServiceActivity", extras);
            assertTrue(shows(menu, "车辆服务"));

            MapScreens.click(menu.findViewById(R.id.hotLineBtn));
            // The menu is expected to close itself once an item is chosen.
            assertTrue(menu.isFinishing());
            assertEquals(1, chosen.size());
            // The hotline button is expected to post the MENU12 code as its tab type.
            assertEquals(CustomServiceType.MENU12.getCode(), chosen.get(0).getTabType());
        } finally {
            // Unregistering keeps the default EventBus from holding this listener into later
            // tests.
            EventBus.getDefault().unregister(listener);
        }
    }

    public static class ServiceChoices {
        final List<CustomServiceEvent> chosen = new ArrayList<>();

        @Subscribe
        public void on(CustomServiceEvent e) {
            chosen.add(e);
        }
    }

    @Test
    public void anUncaughtErrorOpensTheCrashPageWithItsTrace() throws InterruptedException {
        // The exception leaves a plain thread uncaught, so the process's default
        // uncaught-exception handler receives it.
        Thread worker = new Thread(() -> {
            throw new IllegalStateException("车辆状态异常", new RuntimeException("底层原因"));
        });
        worker.start();
        // Joining waits until the handler has run and asked for the crash page.
        worker.join();
        Activity crash = MapScreens.startNext();
        assertTrue(crash instanceof CrashActivity);
        assertTrue(shows(crash, "IllegalStateException: 车辆状态异常"));
        // The page shows the cause as well as the top-level exception.
        assertTrue(shows(crash, "底层原因"));
    }

    @Test
    public void noticeDialogShowsItsText() {
        // Brought up by explicit intent, with its text in the "contentStr" extra.
        Intent intent = new Intent(app, NoticeDialogActivity.class).putExtra("contentStr", "服务地址已切换，请重启应用");
        FragmentActivity notice = (FragmentActivity) MapScreens.bringUp(intent);
        DialogFragment dialog = null;
        // The last DialogFragment among the activity's fragments is kept.
        for (Fragment f : notice.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        }
        assertTrue(dialog != null && MapScreens.find(dialog.getView(), "服务地址已切换，请重启应用") != null);
        assertTrue(MapScreens.find(dialog.getView(), "立即重启") != null);
    }

    @Test
    public void weexPageShowsItsTitleAndItsScriptReachesTheService() throws Exception {
        // Registering the module lets callModule resolve the "weexNet" name below.
        WXSDKEngine.registerModule("weexNet", WeexNetModule.class);
        HashMap<String, Object> params = new HashMap<>();
        // The operationType passed in "params" is expected back from getOperationType as 2.
        params.put("operationType", 2);
        Bundle extras = new Bundle();
        extras.putString("page", "order-report.js");
        extras.putString("title", "车况上报");
        extras.putString("rightBtnText", "跳过");
        extras.putSerializable("params", params);
        WeexActivity page = open("weexPage", extras);
        assertTrue(shows(page, "车况上报"));
        assertTrue(shows(page, "跳过"));
        assertEquals(Integer.valueOf(2), page.getOperationType());

        List<Object> answers = new ArrayList<>();
        // The rental shops' base data for city "2", the city loggedIn sets.
        String url = StubBackend.shared().baseUrl() + "hkr-bff-rental/api/v1/rental_shops/base_data?cityId=2";
        page.getWXSDKInstance().callModule("weexNet", "fetch",
                "{\"method\":\"GET\",\"url\":\"" + url + "\",\"header\":{}}", collect(answers));
        List<Object> second = new ArrayList<>(); // a second fetch before the first is answered
        page.getWXSDKInstance().callModule("weexNet", "fetch",
                "{\"method\":\"GET\",\"url\":\"" + url + "\",\"header\":{}}", collect(second));
        // Both callbacks must fire, so neither request is lost while the other is still waiting
        // for an answer.
        waitUntil("the service's answers", () -> answers.size() == 1 && second.size() == 1);
        WeexResponsBean answer = (WeexResponsBean) answers.get(0);
        // Code 0 and a payload naming the seeded People's Square shop show the answer came from
        // the backend.
        assertEquals(0, answer.getCode());
        assertTrue(answer.getPayload().toString().contains("人民广场网点"));
    }

    @Test
    public void deepDrivePageGetsTheAgreementAndFirstCarHelpTheModelsPictures() throws Exception {
        Bundle extras = new Bundle();
        extras.putString("page", "deep-drive.js");
        extras.putString("title", "深度试驾");
        WeexActivity page = open("deepAndDriveActivityAction", extras);
        List<Object> answers = new ArrayList<>();
        page.getWXSDKInstance().callModule("deepDrive", "protocolDetail", collect(answers));
        waitUntil("the agreement", () -> !answers.isEmpty());
        // The agreement comes back as a list of document addresses, and the first is expected to
        // be a PDF.
        assertTrue(((GetDeepDriveUserServiceProtocolData) answers.get(0)).getPayload().get(0).endsWith(".pdf"));

        Bundle model = new Bundle();
        model.putString("vehicleModeId", "m-1");
        Activity help = open("firstCarHelpActivity", model);
        // The view with this id is expected to exist only once the model's pictures have been
        // fetched.
        waitUntil("the model's pictures", () -> help.findViewById(R.id.view) != null);
    }

    @Test
    public void rentalAndSaleWebPageLoadsItsAddress() {
        String url = StubBackend.shared().baseUrl() + "hkr-co/rental-and-sale";
        Bundle extras = new Bundle();
        extras.putString(H5Activity.Intent_Request_Url, url);
        Activity page = open("RentalAndSaleWebView", extras);
        WebView web = first(page.getWindow().getDecorView(), WebView.class);
        // The page must load exactly the address handed over in H5Activity.Intent_Request_Url.
        waitUntil("the page", () -> url.equals(shadowOf(web).getLastLoadedUrl()));
    }
}
