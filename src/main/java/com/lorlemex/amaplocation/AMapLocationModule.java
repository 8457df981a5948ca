/*
 * Exposes a React module named AMapLocation; its getCurrentPosition passes both JavaScript
 * callbacks to the AMapHandle singleton, which decides when each one is called.
 */
package com.lorlemex.amaplocation;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;

public class AMapLocationModule extends ReactContextBaseJavaModule {

    public static final String REACT_CLASS = "AMapLocation";

    public AMapLocationModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @ReactMethod
    public void getCurrentPosition(Callback success, Callback error) {
        AMapHandle.getInstance().startLocation(success, error);
    }

    @Override
    public String getName() {
        return REACT_CLASS;
    }

}
