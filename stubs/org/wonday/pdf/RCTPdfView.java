// Stand-in for react-native-pdf's package.
package org.wonday.pdf;

import com.facebook.react.ReactPackage;

public class RCTPdfView implements ReactPackage {
}
