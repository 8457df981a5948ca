// Stand-in for react-native-webview's package.
package com.reactnativecommunity.webview;

import com.facebook.react.ReactPackage;

/**
 * Registers nothing, unlike react-native-webview.
 */
public class RNCWebViewPackage implements ReactPackage {
}
