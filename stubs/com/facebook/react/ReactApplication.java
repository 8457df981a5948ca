// Stand-in for React Native's ReactApplication (react-android can't run on this JVM).
package com.facebook.react;

public interface ReactApplication {
    ReactNativeHost getReactNativeHost();
}
