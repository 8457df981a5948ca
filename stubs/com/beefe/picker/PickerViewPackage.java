// Stand-in for react-native-picker's package.
package com.beefe.picker;

import com.facebook.react.ReactPackage;

/**
 * Registers nothing, unlike react-native-picker.
 */
public class PickerViewPackage implements ReactPackage {
}
