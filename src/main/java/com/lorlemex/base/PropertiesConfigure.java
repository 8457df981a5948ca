/*
 * Gives a fresh Properties on each call. It reads the assets of BaseApplication's instance, so
 * that instance must already exist.
 */
package com.lorlemex.base;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesConfigure {

    /**
     * Reads assets/config.properties through the base application.
     */
    public static Properties getProperties() {
        Properties properties = new Properties();
        try (InputStream in = BaseApplication.getInstance().getAssets().open("config.properties")) {
            properties.load(in);
        } catch (IOException e) {
            Log.e("PropertiesConfigure", "config.properties not loaded", e);
        }
        return properties;
    }
}
