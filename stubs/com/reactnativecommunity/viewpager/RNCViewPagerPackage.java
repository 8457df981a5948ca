// Stand-in for @react-native-community/viewpager's package.
package com.reactnativecommunity.viewpager;

import com.facebook.react.ReactPackage;

/**
 * Registers nothing, unlike the viewpager package.
 */
public class RNCViewPagerPackage implements ReactPackage {
}
