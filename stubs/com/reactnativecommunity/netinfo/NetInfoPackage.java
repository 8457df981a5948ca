// Stand-in for @react-native-community/netinfo's package.
package com.reactnativecommunity.netinfo;

import com.facebook.react.ReactPackage;

/**
 * Registers nothing, unlike the netinfo package.
 */
public class NetInfoPackage implements ReactPackage {
}
