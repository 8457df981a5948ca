/*
 * Reads string meta-data from the app's own manifest.
 */
package com.lorlemex.base;

import android.content.pm.PackageManager;
import android.os.Bundle;

public class AppInfoUtils {

    /**
     * The application's manifest meta-data under key, or null when there is none.
     */
    public static String getMetaData(String key) {
        try {
            // BaseLibraryInit.init must run first; before it, application is null and this line
            // throws a NullPointerException that nothing catches.
            Bundle metaData = BaseLibraryInit.application.getPackageManager()
                    .getApplicationInfo(BaseLibraryInit.application.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // A value that is not a string also gives null from getString.
            return metaData == null ? null : metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
