/*
 * Calls the app's AppBootModel and CityModel directly with a Result listener and checks the parsed
 * beans against the NetEndpoints data. Result records whether success or fail ran and what it
 * received. await idles the paused main looper repeatedly until one of them has. The agreement
 * test shows that the answer depends on the agreement version stored in the preferences.
 */
package com.soltevio.netmodule;

import android.app.Application;
import android.os.Looper;

import com.rental.deta.model.AppBootModel;
import com.rental.map.model.CityModel;
import com.rental.persistencelib.bean.CityData;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.bean.app.AppBootData;
import com.soltevio.netmodule.bean.user.AgreementData;
import com.soltevio.netmodule.client.OnGetDataListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import backend.NetEndpoints;
import backend.StubBackend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The requests of the app's start (boot data, agreement, city list) through the app's own models and
 * observers, answered by the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartRequestsTest {

    /** Records what a model hands its listener. */
    static class Result<T> implements OnGetDataListener<T> {
        /**
         * Set by whichever of success or fail runs; it stays null until one of them does.
         */
        T data;
        boolean succeeded;
        boolean failed;

        @Override
        public void success(T t) {
            data = t;
            succeeded = true;
        }

        @Override
        public void fail(T t, String msg) {
            data = t;
            failed = true;
        }

        @Override
        public void complete() {
        }

        /** Runs the main looper until the answer has arrived. */
        Result<T> await() throws InterruptedException {
            // At most 200 rounds with a 25 ms sleep, about 5 seconds, ending as soon as either
            // flag is set. On timeout it returns anyway, and the caller's assertTrue on succeeded
            // fails.
            for (int i = 0; i < 200 && !succeeded && !failed; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
            // One more idle after the loop, so work posted together with the answer also runs
            // before the test reads the data.
            shadowOf(Looper.getMainLooper()).idle();
            return this;
        }
    }

    private Application app;

    @Before
    public void setUp() {
        // Ensures the shared backend exists before the models build their clients.
        StubBackend.shared();
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bootDataArrivesWhole() throws Exception {
        Result<AppBootData> result = new Result<>();
        new AppBootModel(app).request("splash", result);

        assertTrue(result.await().succeeded);
        AppBootData boot = result.data;
        // The feature switch payload and the share-car list each have one entry per city in
        // NetEndpoints.CITIES.
        assertEquals(NetEndpoints.CITIES.size(), boot.getFutureSwitch().getPayload().size());
        assertNotNull(boot.getAppStyle().getPayload().getMinChargePopText());
        assertNotNull(boot.getUserOperationGuideData().getPayload().getMapGoHint());
        // The ad list comes back empty rather than null.
        assertEquals(0, boot.getAdInfoData().getPayload().size());
        assertEquals(NetEndpoints.CITIES.size(), boot.getShareCarConfigData().getPayload().getList().size());
    }

    @Test
    public void agreementIsOfferedUntilItsVersionIsAccepted() throws Exception {
        Result<AgreementData> first = new Result<>();
        new AppBootModel(app).agreementInfo(first);
        assertTrue(first.await().succeeded);
        String version = first.data.getPayload().getCreatedAt();
        // The version is the createdAt text, and it must equal agreementUpdatedAt turned into a
        // string.
        assertEquals(String.valueOf(NetEndpoints.agreementUpdatedAt), version);
        assertEquals(1, first.data.getPayload().getAgreement().size());

        // Once that version is stored as accepted, the server has nothing newer.
        SharePreferencesUtil.put(app, "agreementUpdateTime", version);
        Result<AgreementData> again = new Result<>();
        new AppBootModel(app).agreementInfo(again);
        assertTrue(again.await().succeeded);
        // Code 5 with a null payload is the answer given once the stored "agreementUpdateTime"
        // equals the current version.
        assertEquals(5, again.data.getCode());
        assertNull(again.data.getPayload());
    }

    @Test
    public void cityListIsLoaded() throws Exception {
        Result<List<CityData>> result = new Result<>();
        new CityModel(app).request("0", result);

        assertTrue(result.await().succeeded);
        assertEquals(NetEndpoints.CITIES.size(), result.data.size());
        // Index 1 is the second city in NetEndpoints.CITIES order, expected to be "上海".
        assertEquals("上海", result.data.get(1).getName());
    }
}
