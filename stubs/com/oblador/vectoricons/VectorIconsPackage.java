// Stand-in for react-native-vector-icons's package.
package com.oblador.vectoricons;

import com.facebook.react.ReactPackage;

/**
 * Registers nothing, unlike react-native-vector-icons.
 */
public class VectorIconsPackage implements ReactPackage {
}
