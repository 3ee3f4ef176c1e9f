/*
 * Converts any object to its string form, mapping null to an empty string.
 */
package org.hg.lib.util;

public class StringUtil {
    public static String toString(Object o) {
        return o == null ? "" : o.toString();
    }
}
