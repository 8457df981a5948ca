// Stand-in for react-native-gesture-handler's package.
package com.swmansion.gesturehandler.react;

import com.facebook.react.ReactPackage;

/**
 * Registers nothing, unlike react-native-gesture-handler.
 */
public class RNGestureHandlerPackage implements ReactPackage {
}
