// Stand-in for React Native's ReactContext. Its JS side keeps each event that it is sent, in order.
package com.facebook.react.bridge;

import android.content.Context;
import android.content.ContextWrapper;

import com.facebook.react.modules.core.DeviceEventManagerModule.RCTDeviceEventEmitter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReactContext extends ContextWrapper {
    public final Map<String, NativeModule> nativeModules = new HashMap<>();
    /** Each event that reached the JS side, as {eventName, data}. */
    public final List<Object[]> events = new ArrayList<>();

    public ReactContext(Context base) {
        super(base);
    }

    public NativeModule getNativeModule(String moduleName) {
        return nativeModules.get(moduleName);
    }

    public <T> T getJSModule(Class<T> jsInterface) {
        // Every request gets this recorder, not a JS proxy; other interfaces fail the cast.
        RCTDeviceEventEmitter emitter = (eventName, data) -> events.add(new Object[]{eventName, data});
        return jsInterface.cast(emitter);
    }
}
