// Stand-in for the Tuya sweeper kit's CollectionUtils: null-safe emptiness check.
package com.tuya.reactnativesweeper.util;

import java.util.Collection;

public class CollectionUtils {
    public static boolean isEmpty(Collection<?> c) {
        return c == null || c.isEmpty();
    }
}
