// Stand-in for react-native-fs's package.
package com.rnfs;

import com.facebook.react.ReactPackage;

/**
 * Registers nothing, unlike react-native-fs.
 */
public class RNFSPackage implements ReactPackage {
}
