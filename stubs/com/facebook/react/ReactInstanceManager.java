// Stand-in for React Native's ReactInstanceManager. getCurrentReactContext does what React Native
// does when JS starts: one context over the application with the native modules of every package.
package com.facebook.react;

import android.app.Application;

import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;

import java.util.List;

public class ReactInstanceManager {
    private final Application application;
    private final List<ReactPackage> packages;
    private ReactApplicationContext currentReactContext;

    ReactInstanceManager(Application application, List<ReactPackage> packages) {
        this.application = application;
        this.packages = packages;
    }

    public List<ReactPackage> getPackages() {
        return packages;
    }

    /**
     * React Native returns null until its background start builds the context; this stub builds it
     * on the first call, with modules only.
     */
    public ReactApplicationContext getCurrentReactContext() {
        if (currentReactContext == null) {
            currentReactContext = new ReactApplicationContext(application);
            for (ReactPackage reactPackage : packages) {
                for (NativeModule module : reactPackage.createNativeModules(currentReactContext)) {
                    currentReactContext.nativeModules.put(module.getName(), module);
                }
            }
        }
        return currentReactContext;
    }
}
