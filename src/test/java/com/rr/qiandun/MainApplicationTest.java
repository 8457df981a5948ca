/*
 * Robolectric tests of the app's startup. They check the properties and native modules it must
 * have, the push service it starts, its fixed font scale, and that WXEntryActivity closes itself
 * once created.
 */
package com.rr.qiandun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.facebook.react.bridge.ReactContext;
import com.galderia.qiandun.wxapi.WXEntryActivity;
import com.rr.qiandun.service.PushService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainApplicationTest {

    @Test
    public void startsWithPropertiesModulesAndPush() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        assertEquals("com.galderia.qiandun", MainApplication.properties.getProperty("applicationId"));
        ReactContext reactContext = app.getReactNativeHost().getReactInstanceManager().getCurrentReactContext();
        // Each name must be registered in the React context that the host builds; a missing one
        // fails with that name as the message.
        for (String name : new String[]{"RNMintJpush", "AMapLocation", "RNMintTencentOcrFace"}) {
            assertNotNull(name, reactContext.getNativeModule(name));
        }
        // AMap starts its own service from a thread of its own, so take the started ones one by one.
        boolean pushStarted = false;
        for (Intent service; (service = shadowOf(app).getNextStartedService()) != null; ) {
            // |= keeps pushStarted true once PushService is seen, while the loop goes on draining
            // the other started services.
            pushStarted |= PushService.class.getName().equals(service.getComponent().getClassName());
        }
        assertTrue(pushStarted);
    }

    @Test
    public void resourcesIgnoreSystemFontScale() {
        RuntimeEnvironment.setFontScale(1.5f);
        // The system scale is set to 1.5, yet the application's resources still report 1.0.
        assertEquals(1.0f, RuntimeEnvironment.getApplication().getResources().getConfiguration().fontScale, 0f);
    }

    @Test
    public void wxEntryActivityFinishes() {
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).create().get().isFinishing());
    }
}
