/*
 * Keeps the application for AppInfoUtils, which needs init called first.
 */
package com.lorlemex.base;

import android.app.Application;

public class BaseLibraryInit {

    static Application application;

    public static void init(Application app, boolean debug) {
        application = app;
    }
}
