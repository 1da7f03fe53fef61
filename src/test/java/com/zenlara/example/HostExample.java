package com.zenlara.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;

import com.zenlara.core.Callbacks;
import com.zenlara.core.TestServer;
import com.zenlara.core.content.AdContent;
import com.zenlara.core.http.client.toolbox.JsonArrayRequest;
import com.zenlara.core.http.paras.AdActionReportParas;
import com.zenlara.core.http.paras.RequestAdParas;
import com.zenlara.core.http.request.HttpRequest;
import com.zenlara.core.http.request.HttpRequestServer;
import com.zenlara.core.http.request.HttpRequestUtils;
import com.zenlara.core.http.response.AdDataLoad;
import com.zenlara.core.http.response.AutoUpdateJar;
import com.zenlara.sdk.adInterface.ReflectClassInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The host example, not a test: it does the SDK shell's part under Robolectric, loading the core by name and
 * calling it as the shell's ad views would, and prints a line per job. Inputs: -Dexample.appId, -Dexample.adType,
 * -Dexample.port (the ad server stand-in's, which the JVM's HTTP proxy points at).
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {
    /**
     * Fixed host; the proxy decides which server really answers.
     */
    private static final String HOST = "http://api.adserver.example/";

    @Test
    public void run() throws Exception {
        // Each input has a default, so the run needs no arguments: demo-app, banner and port 8765.
        String appId = System.getProperty("example.appId", "demo-app");
        String adType = System.getProperty("example.adType", "banner");
        // Set before any request, so every http URL, the core's fixed one included, goes to the
        // local port.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", System.getProperty("example.port", "8765"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // Reflection plus a cast to the shared interface keeps this caller tied only to the
        // com.zenlara.sdk.adInterface types.
        ReflectClassInterface core = (ReflectClassInterface) Class.forName("com.zenlara.sdk.ad.ReflectClass")
                .getDeclaredConstructor().newInstance();
        System.out.println("core: sdkVersion " + core.sdkVersion() + ", apiVersion " + core.apiVersion());
        // Prints the runtime class behind each interface the core hands out.
        for (Object object : new Object[] {core.getSDKClass(), core.getBannerAd(), core.getInterstitialAd(),
                core.getSuspendAd(), core.getSplashAd(), core.getNativeAd(), core.getViewWeb(activity)}) {
            System.out.println("core: " + object.getClass().getName());
        }
        HttpRequestServer server = new HttpRequestServer(activity);

        Callbacks init = new Callbacks();
        // The host package name is the activity's own, and the app list is passed empty.
        server.adInit("init", appId, activity.getPackageName(), "", init);
        print("adInit", init);

        Callbacks ads = new Callbacks();
        // Asks for two ads of the chosen type into a fresh list, with a slot id built from the
        // type.
        AdDataLoad.getInstance(activity, new ArrayList<AdContent>(), adType, ads).load(new RequestAdParas(activity,
                appId, null, 2, activity.getPackageName(), 320, 50, "slot-" + adType, System.currentTimeMillis(),
                null, "sign", null, null, false));
        print("ad request (" + adType + ")", ads);

        Callbacks report = new Callbacks();
        // The report is a GET, with the AdActionReportParas map as the query.
        server.getResponseJson(HOST + "api/report", new AdActionReportParas(activity, appId, 1, "7", "slot-" + adType,
                System.currentTimeMillis(), "sign").constructionParas(), report);
        print("action report", report);

        Callbacks jar = new Callbacks();
        // AutoUpdateJar serves as the download callback and passes the outcome on to jar as its
        // InitSDKListener.
        server.downloadJar(HOST + "core.jar", AutoUpdateJar.getInstance(activity, jar, "com.zenlara.core"));
        print("core-jar update", jar);
        // The tests show this turns true after a successful download today.
        System.out.println("core-jar update: isTodayUpdateJar " + AutoUpdateJar.isTodayUpdateJar(activity));

        Callbacks image = new Callbacks();
        new HttpRequest(activity).getDownloadImage(HOST + "ad.png", image);
        print("image download", image);

        AtomicReference<Object> array = new AtomicReference<>();
        // Unlike the jobs above, one reference takes either the array or the error.
        HttpRequestUtils.getReqQueue(activity).add(new JsonArrayRequest(HOST + "ads.json", array::set, array::set));
        TestServer.waitFor(() -> array.get() != null);
        System.out.println("JSON array: " + array.get());
    }

    /**
     * Waits for the job's first event (up to ten seconds, after which event is null), then
     * summarises value by type: bytes as a length, a bitmap as width x height, an ad list as a
     * count and "#id title" per ad, anything else as is; ads 7 First and 8 Second print "2 ads: #7
     * First #8 Second".
     */
    private static void print(String job, Callbacks callbacks) throws InterruptedException {
        String event = TestServer.await(callbacks);
        Object value = callbacks.value;
        if (value instanceof byte[]) {
            value = ((byte[]) value).length + " bytes";
        } else if (value instanceof Bitmap) {
            value = ((Bitmap) value).getWidth() + "x" + ((Bitmap) value).getHeight() + " bitmap";
        } else if (value instanceof List) {
            StringBuilder text = new StringBuilder();
            for (Object ad : (List<?>) value) {
                text.append(" #").append(((AdContent) ad).getId()).append(" ").append(((AdContent) ad).getTitle());
            }
            value = ((List<?>) value).size() + " ads:" + text;
        }
        // Only failure events print code, since for the other events it holds a count, a status or
        // 0.
        boolean failed = "error".equals(event) || "fail".equals(event) || "jarUpdateFail".equals(event);
        System.out.println(job + ": " + event + (failed ? " code " + callbacks.code : "") + ", " + value);
    }
}
