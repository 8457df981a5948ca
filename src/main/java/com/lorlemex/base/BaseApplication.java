/*
 * Keeps the running application in a static field. getInstance gives null until onCreate has run,
 * so PropertiesConfigure fails before then.
 */
package com.lorlemex.base;

import android.app.Application;

/**
 * Base of the app's Application. Once created, the base library reaches the application through it.
 */
public class BaseApplication extends Application {

    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
