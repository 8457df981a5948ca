// Stand-in for React Native's ReactContextBaseJavaModule.
package com.facebook.react.bridge;

import android.app.Activity;

public abstract class ReactContextBaseJavaModule implements NativeModule {
    /**
     * Drops reactContext; React Native's keeps it.
     */
    public ReactContextBaseJavaModule(ReactApplicationContext reactContext) {
    }

    /** No React activity runs in this host. */
    protected final Activity getCurrentActivity() {
        return null;
    }
}
