/*
 * Keeps one React context in a static field so any Java code can send named events to JavaScript
 * through the device event emitter; init must run before sendEvent, or the event is dropped and an
 * error is logged.
 */
package com.lorlemex;

import android.util.Log;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

public class EventEmitter {

    private static ReactContext mContext;

    protected static void init(ReactContext context) {
        mContext = context;
    }


    public static boolean isNull() {
        return mContext == null;
    }

    public static void sendEvent(String eventName, WritableMap params) {
        // A null context means init has not run yet.
        if (mContext != null) {
            mContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
        } else {
            Log.e("EventEmitter", "Please init context first!");
        }
    }

}
