package com.zenlara.core.http.request;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;

import com.android.volley.ParseError;
import com.zenlara.core.Callbacks;
import com.zenlara.core.ErrorMsg;
import com.zenlara.core.TestServer;
import com.zenlara.core.http.client.toolbox.JsonArrayRequest;
import com.zenlara.core.http.paras.AdInitParas;
import com.zenlara.core.http.response.AutoUpdateJar;
import com.zenlara.core.utils.Base64Utils;
import com.zenlara.core.utils.SharedPreferencesUtil;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.ServerSocket;
import java.net.URLDecoder;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import javax.imageio.ImageIO;

/**
 * Drives HttpRequestServer, HttpRequest and the shared Volley queue against a loopback TestServer,
 * which the JVM proxy routes the fixed API host to, and waits on Callbacks for delivery. It checks
 * that posts carry all parameters in one encoded form field c and GETs put them in the query, that
 * an HTTP error status or no response map to error codes, that a jar download passes the bytes on
 * and records the day, that images decode, and that JsonArrayRequest accepts only arrays.
 * decodeFormField is public static so AdDataLoadTest can reuse it.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpRequestServerTest {
    /**
     * This host is never reached directly; the proxy that TestServer sets receives every request
     * for it.
     */
    private static final String API = "http://api.adserver.example/api/";
    private final Context context = RuntimeEnvironment.getApplication();
    private TestServer server;

    /**
     * Each test gets a fresh server, and stopping it also clears the proxy properties.
     */
    @Before
    public void startServer() throws Exception {
        server = new TestServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The parameters that a request's only form field c carries: Base64, then XOR with the key. */
    public static Map<String, String> decodeFormField(String request) throws Exception {
        // A recorded request reads "METHOD path body", so the body starts after the second space:
        // for "POST /api/init c=..." it is "c=...".
        String form = request.substring(request.indexOf(' ', request.indexOf(' ') + 1) + 1);
        // A trailing & is dropped, and limit 2 splits only at the first =, so the value stays
        // whole.
        String[] field = form.replaceAll("&$", "").split("=", 2);
        // Exactly one form field may be sent.
        assertFalse(form.replaceAll("&$", "").contains("&"));
        assertEquals("c", field[0]);
        // Undoes the encoding in reverse order: URL-decode the form value, Base64-decode it, then
        // XOR with the same key as Base64Utils.myEncode.
        byte[] data = Base64.decode(URLDecoder.decode(field[1], "UTF-8"), Base64.NO_WRAP);
        byte[] key = Base64Utils.genKey().getBytes("UTF-8");
        for (int i = 0; i < data.length; i++) {
            data[i] ^= key[i % key.length];
        }
        JSONObject json = new JSONObject(new String(data, "UTF-8"));
        Map<String, String> paras = new HashMap<>();
        // json::keys adapts the key iterator to an Iterable for the loop; getString turns numbers
        // into text, so every value compares as a string.
        for (String name : (Iterable<String>) json::keys) {
            paras.put(name, json.getString(name));
        }
        return paras;
    }

    @Test
    public void adInitPostsTheEncryptedParametersAsFieldC() throws Exception {
        server.serve("/api/init", 200, "{\"code\":200}");
        Callbacks callbacks = new Callbacks();

        // adInit takes the relative path init, which the request shows resolved to /api/init.
        new HttpRequestServer(context).adInit("init", "app1", "com.host", "a,b", callbacks);

        assertEquals("text", TestServer.await(callbacks));
        assertEquals("{\"code\":200}", callbacks.value);
        assertEquals(1, server.requests.size());
        assertTrue(server.requests.get(0).startsWith("POST /api/init "));
        // Comparing with a freshly built AdInitParas map checks that every parameter, and nothing
        // more, went into c.
        assertEquals(new AdInitParas(context, "app1", "com.host", "a,b").constructionParas(),
                decodeFormField(server.requests.get(0)));
    }

    @Test
    public void getsSendTheParametersAsTheQueryAndReportErrorCodes() throws Exception {
        server.serve("/api/report", 200, "ok");
        Callbacks server1 = new Callbacks();
        // getResponseJson sends a GET with the map as the query: adId=7 gives /api/report?adId=7
        // and an empty body.
        new HttpRequestServer(context).getResponseJson(API + "report", Collections.singletonMap("adId", "7"), server1);
        assertEquals("text", TestServer.await(server1));
        assertEquals("ok", server1.value);
        assertEquals("GET /api/report?adId=7 ", server.requests.get(0));

        Callbacks missing = new Callbacks();
        new HttpRequest(context).getResponseJson(API + "none", Collections.singletonMap("a", "1"), missing);
        assertEquals("error", TestServer.await(missing));
        // An unserved path reports the HTTP status itself, 404 here.
        assertEquals(404, missing.code);
        assertEquals("GET /api/none?a=1 ", server.requests.get(1));

        int closedPort;
        // Binding and then closing a socket yields a port that is very likely closed, so the
        // connection fails with no response at all.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        Callbacks noResponse = new Callbacks();
        new HttpRequest(context).getResponseJson("http://127.0.0.1:" + closedPort + "/x", null, noResponse);
        assertEquals("error", TestServer.await(noResponse));
        // With no HTTP response, the code is ErrorMsg.ServerError's 500 instead of a status.
        assertEquals(ErrorMsg.ServerError.getCode(), noResponse.code);
    }

    @Test
    public void downloadJarHandsTheBytesOnAndRemembersTheDay() throws Exception {
        // Any bytes will do; they are only compared back.
        byte[] jar = {'P', 'K', 3, 4, 9};
        server.serve("/core.jar", 200, jar);
        Callbacks listener = new Callbacks();
        // Precondition: no update is recorded for today in this fresh app's preferences.
        assertFalse(AutoUpdateJar.isTodayUpdateJar(context));

        new HttpRequestServer(context).downloadJar(API.replace("api/", "core.jar"),
                AutoUpdateJar.getInstance(context, listener, "com.zenlara.core"));

        assertEquals("jarUpdateSuccess", TestServer.await(listener));
        assertArrayEquals(jar, (byte[]) listener.value);
        assertTrue(AutoUpdateJar.isTodayUpdateJar(context));
        // A successful download stores the given package name under core_packagename.
        assertEquals("com.zenlara.core", SharedPreferencesUtil.getStringValue(context, "core_packagename"));

        Callbacks failed = new Callbacks();
        // none.jar is not served, so the 404 reaches jarUpdateFail.
        new HttpRequestServer(context).downloadJar(API + "none.jar", AutoUpdateJar.getInstance(context, failed, "x"));
        assertEquals("jarUpdateFail", TestServer.await(failed));
    }

    @Test
    public void downloadImageGivesABitmapOfTheServedSize() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 12 by 7 PNG made with the JDK's ImageIO, so its size can be checked after Android
        // decodes it.
        ImageIO.write(new BufferedImage(12, 7, BufferedImage.TYPE_INT_RGB), "png", png);
        server.serve("/ad.png", 200, png.toByteArray());
        Callbacks callbacks = new Callbacks();

        new HttpRequest(context).getDownloadImage(API.replace("api/", "ad.png"), callbacks);

        assertEquals("bitmap", TestServer.await(callbacks));
        assertEquals(12, ((Bitmap) callbacks.value).getWidth());
        assertEquals(7, ((Bitmap) callbacks.value).getHeight());
    }

    @Test
    public void jsonArrayRequestParsesAnArrayAndFailsOnAnythingElse() throws Exception {
        server.serve("/list", 200, "[1,\"two\"]");
        server.serve("/object", 200, "{\"a\":1}");
        AtomicReference<Object> array = new AtomicReference<>();
        AtomicReference<Object> object = new AtomicReference<>();

        // The same AtomicReference receives the result or the error, so whichever arrives is
        // stored.
        HttpRequestUtils.getReqQueue(context).add(new JsonArrayRequest(API.replace("api/", "list"), array::set, array::set));
        HttpRequestUtils.getReqQueue(context).add(new JsonArrayRequest(API.replace("api/", "object"), object::set, object::set));

        // Waits until both requests have delivered, in any order.
        TestServer.waitFor(() -> array.get() != null && object.get() != null);
        // Compared as strings because JSONArray does not define value equality.
        assertEquals(new JSONArray("[1,\"two\"]").toString(), array.get().toString());
        // An object body cannot parse as an array, so the error listener gets Volley's ParseError.
        assertTrue(object.get() instanceof ParseError);
    }
}
