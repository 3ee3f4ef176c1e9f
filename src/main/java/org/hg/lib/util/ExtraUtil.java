/*
 * Reads typed extras from an Intent or a Bundle. Each Intent overload takes the intent's extras
 * and passes them to the Bundle overload, which calls one generic lookup. That lookup returns the
 * value only when it already has the requested type, with no conversion, so a String "5" read as
 * an int gives the default.
 */
package org.hg.lib.util;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;

/**
 * Reads extras from an Intent or a Bundle that may be null: a missing container, a missing key or
 * a value of another type gives the default (null for getSerializableExtra).
 */
public class ExtraUtil {

    public static String getStringExtra(Intent intent, String key, String defValue) {
        // A null intent and an intent without extras both reach the Bundle overload as a null
        // bundle.
        return getStringExtra(intent == null ? null : intent.getExtras(), key, defValue);
    }

    public static String getStringExtra(Bundle bundle, String key, String defValue) {
        return get(bundle, key, String.class, defValue);
    }

    public static boolean getBooleanExtra(Intent intent, String key, boolean defValue) {
        return getBooleanExtra(intent == null ? null : intent.getExtras(), key, defValue);
    }

    public static boolean getBooleanExtra(Bundle bundle, String key, boolean defValue) {
        return get(bundle, key, Boolean.class, defValue);
    }

    public static int getIntExtra(Intent intent, String key, int defValue) {
        return getIntExtra(intent == null ? null : intent.getExtras(), key, defValue);
    }

    public static int getIntExtra(Bundle bundle, String key, int defValue) {
        return get(bundle, key, Integer.class, defValue);
    }

    public static byte getByteExtra(Bundle bundle, String key, byte defValue) {
        return get(bundle, key, Byte.class, defValue);
    }

    public static Serializable getSerializableExtra(Intent intent, String key) {
        return getSerializableExtra(intent == null ? null : intent.getExtras(), key);
    }

    public static Serializable getSerializableExtra(Bundle bundle, String key) {
        return get(bundle, key, Serializable.class, null);
    }

    @SuppressWarnings("deprecation")
    private static <T> T get(Bundle bundle, String key, Class<T> type, T defValue) {
        // Bundle.get is deprecated on newer API levels, hence the suppression above.
        Object value = bundle == null ? null : bundle.get(key);
        // isInstance is false for null, so a missing key or a null value gives defValue; the
        // primitive overloads box defValue here and unbox the result.
        return type.isInstance(value) ? type.cast(value) : defValue;
    }
}
