/*
 * Builds the AdvanceAPI client through BaseModel, by way of the Model subclass, and calls it
 * against the StubBackend endpoints, mostly blocking with toBlocking().single(). It checks bean
 * parsing, a failing code reaching BffBaseObserver.onHandle, and a refreshed auth token from an
 * answer being saved and sent on the next request. It also checks that a revoked token ends the
 * login through the preferences and a TokenOverTimeEvent. HeaderContext.headerOffset is static, so
 * it is reset before each test.
 */
package com.soltevio.netmodule.client;

import android.app.Application;

import com.rental.theme.event.TokenOverTimeEvent;
import com.rental.theme.model.BaseModel;
import com.rental.theme.observer.BffBaseObserver;
import com.soltevio.framework.utils.SharePreferencesUtil;
import com.soltevio.netmodule.api.AdvanceAPI;
import com.soltevio.netmodule.bean.map.FutureSwitch;
import com.soltevio.netmodule.bean.system.RefreshToken;
import com.soltevio.netmodule.constant.HeaderContext;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.NetEndpoints;
import backend.StubBackend;
import retrofit2.HttpException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Requests of AdvanceAPI through the client that BaseModel builds, answered by the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiClientTest {

    /** A model as the app's models are: BaseModel builds the client in its constructor. */
    static class Model extends BaseModel {
        /**
         * BaseModel builds the client in its constructor; api() exposes the api field it sets.
         */
        Model(Application app) {
            super(app);
        }

        AdvanceAPI api() {
            return api;
        }
    }

    private Application app;
    private StubBackend backend;

    @Before
    public void setUp() {
        backend = StubBackend.shared();
        app = RuntimeEnvironment.getApplication();
        // headerOffset is static state shared across tests. Setting it to -1 means the later check
        // that it is > 0 can only pass if this test's answer set it.
        HeaderContext.headerOffset = -1L;
    }

    @Test
    public void requestReturnsParsedBean() {
        // single() blocks for exactly one item and rethrows the call's error.
        FutureSwitch features = new Model(app).api().getFutureSwitch().toBlocking().single();

        assertEquals(0, features.getCode());
        assertEquals(NetEndpoints.CITIES.size(), features.getPayload().size());
        // The first city entry is expected to have id "3" and a rental switch of 1, as
        // NetEndpoints lists it.
        assertEquals("3", features.getPayload().get(0).getCityId());
        assertEquals(Integer.valueOf(1), features.getPayload().get(0).getSwitches().getRentalSwitch());
    }

    @Test
    public void failingCodeReachesOnHandleWithItsMessage() {
        final List<String> messages = new ArrayList<>();
        final List<Integer> codes = new ArrayList<>();
        // An unknown long token gets a failing code from the backend, which BffBaseObserver is
        // expected to pass to onHandle rather than onError.
        new Model(app).api().refreshToken("unknown-long-token").subscribe(new BffBaseObserver<RefreshToken>() {
            @Override
            public void onHandle(RefreshToken response, String message) {
                codes.add(response.getCode());
                messages.add(message);
            }

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                fail(String.valueOf(e));
            }
        });

        // The lists are checked right after subscribe returns, so the answer must have been
        // delivered on the calling thread by then.
        assertEquals(1, messages.size());
        assertEquals(Integer.valueOf(71001), codes.get(0));
        assertEquals("TOKEN转换出现错误", messages.get(0));
    }

    @Test
    public void refreshedAuthTokenIsSavedAndRevokedOneEndsTheLogin() {
        // The token maps to user "u1"; putting it in EXPIRED_AUTH_TOKENS makes the backend answer
        // with a new token for the same user.
        String oldToken = NetEndpoints.issueAuthToken("u1");
        SharePreferencesUtil.put(app, "authToken", oldToken);
        SharePreferencesUtil.put(app, "islogin", 1);
        NetEndpoints.EXPIRED_AUTH_TOKENS.add(oldToken);

        // The answer carries a new token in its header; BaseModel saves it and the next request sends it.
        Model model = new Model(app);
        model.api().getFutureSwitch().toBlocking().single();
        String newToken = (String) SharePreferencesUtil.get(app, "authToken", "");
        assertNotEquals(oldToken, newToken);
        // The new token must be one the backend issued for the same user "u1".
        assertEquals("u1", NetEndpoints.AUTH_TOKENS.get(newToken));
        assertTrue(HeaderContext.headerOffset > 0);
        // Marks the request count so the next request can be found among those received since this
        // mark.
        int mark = received();
        model.api().getFutureSwitch().toBlocking().single();
        // a late request of an earlier test may land after this one: this one is among those since the mark
        assertTrue(since(mark).stream().anyMatch(r -> newToken.equals(r.header(NetEndpoints.AUTH_TOKEN_HEADER))));

        // A revoked token is refused with 401: BaseModel ends the login and tells the app.
        NetEndpoints.REVOKED_AUTH_TOKENS.add(newToken);
        TokenEvents subscriber = new TokenEvents();
        List<TokenOverTimeEvent> events = subscriber.events;
        EventBus.getDefault().register(subscriber);
        try {
            // The 401 answer reaches single() as a retrofit2 HttpException, which is caught below.
            model.api().getFutureSwitch().toBlocking().single();
            fail("401 expected");
        } catch (HttpException e) {
            assertEquals(401, e.code());
        } finally {
            // Unregisters in finally, so the subscriber is removed from the default EventBus even
            // when an assertion fails.
            EventBus.getDefault().unregister(subscriber);
        }
        assertEquals(1, events.size());
        assertTrue(events.get(0).toLoginPageEnable);
        // The defaults "x" and 1 would come back if the keys had been removed. "" and 0 show that
        // the values were overwritten to end the login.
        assertEquals("", SharePreferencesUtil.get(app, "authToken", "x"));
        assertEquals(0, SharePreferencesUtil.get(app, "islogin", 1));
    }

    public static class TokenEvents {
        final List<TokenOverTimeEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(TokenOverTimeEvent event) {
            events.add(event);
        }
    }

    /**
     * Read under the backend's lock, since its request list is appended to while answers are being
     * handled.
     */
    private int received() {
        synchronized (backend) {
            return backend.received.size();
        }
    }

    /**
     * Copies the tail under the lock, so the caller can stream over it after the lock is released.
     */
    private List<StubBackend.Request> since(int mark) {
        synchronized (backend) {
            return new ArrayList<>(backend.received.subList(mark, backend.received.size()));
        }
    }
}
