// Stand-in for React Native's Arguments: its maps are plain Java maps.
package com.facebook.react.bridge;

import java.util.HashMap;
import java.util.Map;

public class Arguments {
    public static WritableMap createMap() {
        return new JavaOnlyMap();
    }

    private static class JavaOnlyMap implements WritableMap {
        private final Map<String, Object> map = new HashMap<>();

        public boolean hasKey(String name) {
            return map.containsKey(name);
        }

        public String getString(String name) {
            return (String) map.get(name);
        }

        public double getDouble(String name) {
            // A missing key throws NullPointerException here, not React Native's
            // NoSuchKeyException.
            return (Double) map.get(name);
        }

        public void putString(String key, String value) {
            map.put(key, value);
        }

        public void putDouble(String key, double value) {
            map.put(key, value);
        }
    }
}
