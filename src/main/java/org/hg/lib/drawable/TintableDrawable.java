package org.hg.lib.drawable;

import android.content.res.ColorStateList;

import androidx.annotation.Nullable;

/**
 * A drawable that can be tinted with a colour state list on every API level.
 */
public interface TintableDrawable {
    void setTintList(@Nullable ColorStateList tint);
}
