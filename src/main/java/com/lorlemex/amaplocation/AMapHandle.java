/*
 * Wraps one AMap location client for the whole app and turns each one-off fix into a React Native
 * callback. initModule must run before startLocation, since only initModule creates locationClient
 * and makes this object its listener. startLocation leaves its callbacks in fields that
 * onLocationChanged takes and clears. So a second startLocation before the answer replaces the
 * first pair, and the first pair then never hears back.
 */
package com.lorlemex.amaplocation;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.WritableMap;

/**
 * The one AMap location client of the app. Each getCurrentPosition call gets one answer: its
 * success callback with the position, or its error callback with AMap's error info.
 */
public class AMapHandle implements AMapLocationListener {

    private static final AMapHandle instance = new AMapHandle();

    private AMapLocationClient locationClient;
    private Callback success;
    private Callback error;

    public static AMapHandle getInstance() {
        return instance;
    }

    public void initModule(Context context) {
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        // Without it AMap answers at once from network location, before a GPS fix can arrive.
        option.setGpsFirst(true);
        // The application context keeps the client from holding on to a shorter-lived context that
        // was passed in.
        locationClient = new AMapLocationClient(context.getApplicationContext());
        locationClient.setLocationOption(option);
        locationClient.setLocationListener(this);
    }

    public void startLocation(Callback success, Callback error) {
        this.success = success;
        this.error = error;
        locationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation location) {
        // Clearing before invoking answers each pair at most once; if AMap reports again, success
        // is null and the method returns.
        Callback success = this.success;
        Callback error = this.error;
        this.success = null;
        this.error = null;
        if (success == null) {
            return;
        }
        // AMap signals success with error code 0.
        if (location.getErrorCode() == 0) {
            WritableMap position = Arguments.createMap();
            position.putDouble("latitude", location.getLatitude());
            position.putDouble("longitude", location.getLongitude());
            position.putString("address", location.getAddress());
            success.invoke(position);
        } else {
            error.invoke(location.getErrorInfo());
        }
    }
}
