// Stand-in for react-native-signature-capture's package.
package com.rssignaturecapture;

import com.facebook.react.ReactPackage;

/**
 * Registers nothing, unlike react-native-signature-capture.
 */
public class RSSignatureCapturePackage implements ReactPackage {
}
