/*
 * Robolectric tests that call AMapLocationModule.getCurrentPosition, found under "AMapLocation" in
 * the app's React context, and wait for AMap to answer through the success or error list. AMap
 * runs on its own thread, so each wait mixes real sleeps with advancing the main looper. One test
 * grants location permission and feeds GPS fixes through the shadow LocationManager; the other
 * grants nothing and expects only an error.
 */
package com.lorlemex.amaplocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.facebook.react.ReactApplication;
import com.facebook.react.bridge.ReadableMap;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AMapLocationModuleTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    private final List<Object> success = new ArrayList<>();
    private final List<Object> error = new ArrayList<>();

    private void getCurrentPosition() {
        ((AMapLocationModule) ((ReactApplication) app).getReactNativeHost().getReactInstanceManager()
                .getCurrentReactContext().getNativeModule("AMapLocation"))
                .getCurrentPosition(args -> success.add(args[0]), args -> error.add(args[0]));
    }

    /** AMap works on a thread of its own: give it real time as well as the main looper's clock. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // The wait is at most 100 rounds of 50 ms, about 5 s of real time and 200 s of looper
        // time. If done never turns true, the loop just ends and the test's own assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
    }

    @Test
    public void gpsFixReachesSuccessInGcj02() throws InterruptedException {
        // Without these permissions AMap answers with an error, as noPermissionGivesErrorInfo
        // shows.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        getCurrentPosition();
        // A fix that comes while AMap is still starting is lost, so the device keeps sending them.
        idleUntil(() -> {
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(31.23);
            fix.setLongitude(121.47);
            fix.setTime(System.currentTimeMillis());
            shadowOf(locationManager).simulateLocation(fix);
            return !success.isEmpty() || !error.isEmpty();
        });
        ReadableMap position = (ReadableMap) success.get(0);
        // The fix sent was 31.23, 121.47; AMap hands back coordinates shifted to GCJ-02, about
        // 31.2281, 121.4745, checked to within 0.001.
        assertEquals(31.2281, position.getDouble("latitude"), 1e-3);
        assertEquals(121.4745, position.getDouble("longitude"), 1e-3);
    }

    @Test
    public void noPermissionGivesErrorInfo() throws InterruptedException {
        getCurrentPosition();
        idleUntil(() -> !error.isEmpty());
        // Only that the info string is present is checked, not its text, which comes from AMap.
        assertFalse(((String) error.get(0)).isEmpty());
        assertTrue(success.isEmpty());
    }
}
