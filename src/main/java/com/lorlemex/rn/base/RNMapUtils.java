/*
 * Reads optional string fields from maps passed in from JS, so callers need not check hasKey
 * themselves.
 */
package com.lorlemex.rn.base;

import com.facebook.react.bridge.ReadableMap;

public class RNMapUtils {

    /**
     * The string under key, or "" when the map has no such key.
     */
    public static String safeGetString(ReadableMap map, String key) {
        return map.hasKey(key) ? map.getString(key) : "";
    }
}
