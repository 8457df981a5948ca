// Stand-in for react-native-video's package.
package com.brentvatne.react;

import com.facebook.react.ReactPackage;

/**
 * Registers nothing, unlike react-native-video.
 */
public class ReactVideoPackage implements ReactPackage {
}
