package com.zenlara.core.http.response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zenlara.core.Callbacks;
import com.zenlara.core.TestServer;
import com.zenlara.core.content.AdContent;
import com.zenlara.core.http.HttpEnum;
import com.zenlara.core.http.paras.RequestAdParas;
import com.zenlara.core.http.request.HttpRequestServerTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Exercises AdDataLoad end to end against TestServer: a load posts the RequestAdParas map as field
 * c to the ad path, and the reply goes through DataLoadResponse to Callbacks. The tests cover a
 * served own ad, a union ad first, a non-OK code, empty data, a non-JSON body, and a failing
 * server retried until the per-type retry limit.
 */
@RunWith(RobolectricTestRunner.class)
public class AdDataLoadTest {
    /**
     * The path AdDataLoad.load posts to under the API host.
     */
    private static final String AD_PATH = "/api/t1nuQ4roBM";
    private Activity activity;
    private TestServer server;
    /**
     * JUnit builds a new instance for each test, so the list and the callbacks start empty every
     * time.
     */
    private final List<AdContent> ads = new ArrayList<>();
    private final Callbacks callbacks = new Callbacks();

    @Before
    public void startServer() throws Exception {
        // A set-up activity provides the Context for preferences and requests.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        server = new TestServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Built anew on each call, so a test can compare the sent map with an equal one.
     */
    private RequestAdParas paras() {
        return new RequestAdParas(activity, "app1", null, 2, "com.host", 320, 50, "slot1", 1000L, null, "sig",
                null, null, false);
    }

    private String load(String adType) throws Exception {
        // getInstance is given the list to fill and the callbacks to call; await then blocks until
        // an event arrives.
        AdDataLoad.getInstance(activity, ads, adType, callbacks).load(paras());
        return TestServer.await(callbacks);
    }

    @Test
    public void loadPostsTheParametersAndDeliversTheParsedAds() throws Exception {
        server.serve(AD_PATH, 200, "{\"code\":200,\"data\":[{\"id\":7,\"sdkType\":0,\"title\":\"First\","
                + "\"imageUrl\":\"http://img/7.png\",\"clickUrl\":\"http://go/7\"},{\"id\":8,\"sdkType\":1,\"title\":\"Second\"}]}");

        assertEquals("success", load("banner"));

        // For success, Callbacks keeps adLength in code: two entries give 2.
        assertEquals(2, callbacks.code);
        assertEquals(2, ads.size());
        assertEquals(7, callbacks.adContent.getId());
        assertEquals("First", callbacks.adContent.getTitle());
        assertEquals("http://img/7.png", callbacks.adContent.getImageUrl());
        assertEquals("Second", ads.get(1).getTitle());
        // The first entry's id, 7, is stored as the last id for banner.
        assertEquals(7, AdDataLoad.getLastAdId(activity, "banner"));
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0).startsWith("POST " + AD_PATH + " "));
        assertEquals(paras().constructionParas(), HttpRequestServerTest.decodeFormField(server.requests.get(0)));
    }

    @Test
    public void aUnionAdFirstGoesToOnAdDataLoadOtherAD() throws Exception {
        server.serve(AD_PATH, 200, "{\"code\":200,\"data\":[{\"id\":9,\"sdkType\":1}]}");

        // The first entry has sdkType 1, so the result is other rather than success, and its id is
        // still remembered.
        assertEquals("other", load("splash"));
        assertEquals(9, callbacks.adContent.getId());
        assertEquals(9, AdDataLoad.getLastAdId(activity, "splash"));
    }

    @Test
    public void anotherCodeNoAdOrABadBodyFails() throws Exception {
        server.serve(AD_PATH, 200, "{\"code\":404,\"data\":[{\"id\":9}]}");
        assertEquals("fail", load("native"));
        assertEquals(404, callbacks.code);

        // The same callbacks object is reused, so event is cleared to let await wait for the next
        // delivery.
        callbacks.event = null;
        server.serve(AD_PATH, 200, "{\"code\":200,\"data\":[]}");
        assertEquals("fail", load("native"));
        assertEquals(200, callbacks.code);

        callbacks.event = null;
        server.serve(AD_PATH, 200, "not json");
        assertEquals("fail", load("native"));
        // A non-JSON body fails with REQUEST_ERROE's value, and none of the three failures added
        // an ad to the list.
        assertEquals(HttpEnum.HttpStatus.REQUEST_ERROE.getValue(), callbacks.code);
        assertTrue(ads.isEmpty());
    }

    @Test
    public void aFailingServerIsAskedAgainUntilOverRequestTimesThenFailsOnce() throws Exception {
        // A 503 status is an HTTP error, so DataLoadResponse retries instead of parsing.
        server.serve(AD_PATH, 503, "down");

        assertEquals("fail", load("interstitial"));
        // The pause and idle give any extra retry or second failure time to show up before
        // counting.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(503, callbacks.code);
        assertEquals(1, callbacks.calls);
        // Retries end after three requests with exactly one failure, carrying the last status.
        assertEquals(3, server.requests.size());
        // The counter is reset after the final failure.
        assertFalse(AdDataLoad.isOverRequestTimes("interstitial"));
    }
}
