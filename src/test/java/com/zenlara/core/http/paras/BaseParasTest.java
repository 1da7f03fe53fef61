/*
 * Checks under Robolectric the maps that constructionParas builds from parameter objects: which
 * fields are sent, which are left out when null or empty, how values become strings, and that a
 * Column name renames a key. hasGDT is a static flag shared by all tests, so it is put back after
 * each one.
 */
package com.zenlara.core.http.paras;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Build;

import com.zenlara.core.SDKClass;
import com.zenlara.core.model.Column;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class BaseParasTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Without this reset, a test that sets hasGDT would change sdkType in the tests that run after
     * it.
     */
    @After
    public void resetGdt() {
        SDKClass.hasGDT = false;
    }

    @Test
    public void adInitParasSendItsFieldsWithDeviceAndSdkInfoAndLeaveOutNullOnes() {
        SDKClass.hasGDT = true;
        // A null app list is passed, to check that its key is left out.
        Map<String, String> paras = new AdInitParas(context, "app1", "com.host", null).constructionParas();

        assertEquals("app1", paras.get("appId"));
        assertEquals("27", paras.get("sdkVersion"));
        assertEquals(Build.MODEL, paras.get("model"));
        assertEquals(String.valueOf(context.getResources().getDisplayMetrics().widthPixels), paras.get("screenWidth"));
        assertEquals("com.host", paras.get("packageName"));
        // With hasGDT set, sdkType lists both kinds, 0 and 1; with it off, as in the next test, it
        // is only 0.
        assertEquals("0,1", paras.get("sdkType"));
        // The Context field and requestParams are not sent as parameters, and the null appList is
        // left out rather than sent as null.
        assertFalse(paras.containsKey("appList"));
        assertFalse(paras.containsKey("context"));
        assertFalse(paras.containsKey("requestParams"));
    }

    @Test
    public void requestAdAndReportParasLeaveOutEmptyValues() {
        // Empty and null arguments leave their keys out, as keyword and packageNameUN show.
        Map<String, String> ad = new RequestAdParas(context, "app1", "ad9", 2, "com.host", 320, 50, "slot1",
                1000L, "", "sig", "a,b", null, false).constructionParas();
        assertEquals("0", ad.get("sdkType"));
        assertEquals("2", ad.get("advertisingNum"));
        assertEquals("slot1", ad.get("advertisingSpaceId"));
        assertFalse(ad.containsKey("keyword"));
        assertFalse(ad.containsKey("packageNameUN"));

        Map<String, String> report = new AdActionReportParas(context, "app1", 3, "ad9", "slot1", 1000L, "abc1")
                .constructionParas();
        // The sign comes back upper-cased: abc1 becomes ABC1.
        assertEquals("ABC1", report.get("sign"));
        assertEquals("3", report.get("trackType"));
    }

    /**
     * A minimal subclass shows that a private field declared in a subclass is read too, under its
     * Column name.
     */
    static class NamedParas extends BaseParas {
        @Column(name = "ad_id")
        private String adId = "7";

        NamedParas(Context context) {
            super(context, "app1");
        }
    }

    @Test
    public void columnNameReplacesTheFieldName() {
        Map<String, String> paras = new NamedParas(context).constructionParas();
        // The annotated name is the key, and the Java field name is not sent as well.
        assertEquals("7", paras.get("ad_id"));
        assertFalse(paras.containsKey("adId"));
    }
}
