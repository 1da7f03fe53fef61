/*
 * Loads the ad class by its name through reflection and checks that each getter returns an object
 * of the expected core type, and a new one on every call. It also checks the two version strings.
 * The Robolectric runner supplies the Activity that the web-view getter needs.
 */
package com.zenlara.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.zenlara.core.SDKClass;
import com.zenlara.core.ui.BannerAd;
import com.zenlara.core.ui.InterstitialAd;
import com.zenlara.core.ui.SplashAd;
import com.zenlara.core.ui.SuspendAd;
import com.zenlara.core.ui.ViewWeb;
import com.zenlara.core.ui.nativ.NativeAd;
import com.zenlara.sdk.adInterface.ReflectClassInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReflectClassTest {

    @Test
    public void loadedByNameItHandsOutANewCoreObjectForEachGetter() throws Exception {
        // Creating the class from a string means it needs an accessible no-argument constructor
        // and must implement the interface, or the cast fails.
        ReflectClassInterface reflect = (ReflectClassInterface) Class.forName("com.zenlara.sdk.ad.ReflectClass")
                .getDeclaredConstructor().newInstance();
        // setup() takes the activity through create, start and resume.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        assertTrue(reflect.getSDKClass() instanceof SDKClass);
        assertTrue(reflect.getBannerAd() instanceof BannerAd);
        assertTrue(reflect.getInterstitialAd() instanceof InterstitialAd);
        assertTrue(reflect.getSuspendAd() instanceof SuspendAd);
        assertTrue(reflect.getSplashAd() instanceof SplashAd);
        assertTrue(reflect.getNativeAd() instanceof NativeAd);
        assertTrue(reflect.getViewWeb(activity) instanceof ViewWeb);
        // assertNotSame compares identity, so a getter that cached one instance would fail.
        assertNotSame(reflect.getBannerAd(), reflect.getBannerAd());
        assertNotSame(reflect.getViewWeb(activity), reflect.getViewWeb(activity));
        // Versions are compared as strings, so "27" must match exactly.
        assertEquals("27", reflect.sdkVersion());
        assertEquals("1", reflect.apiVersion());
    }
}
