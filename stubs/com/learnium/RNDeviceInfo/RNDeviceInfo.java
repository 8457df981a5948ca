// Stand-in for react-native-device-info's package.
package com.learnium.RNDeviceInfo;

import com.facebook.react.ReactPackage;

/**
 * Registers nothing, unlike react-native-device-info.
 */
public class RNDeviceInfo implements ReactPackage {
}
