/*
 * Registers the "iconfont" typeface with React Native's font manager. It prefers the font file
 * from `TYRCTFileUtil` and falls back to the copy bundled in the app's assets.
 */
package com.tuya.smart.panel.reactnative.utils;

import android.graphics.Typeface;

import com.facebook.react.views.text.ReactFontManager;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuyasmart.stencil.utils.TYRCTFileUtil;

public class FontManager {
    /**
     * The family name that text styles must use to get this typeface.
     */
    public static final String FONT_FAMILY_NAME = "iconfont";
    private FontManager() {
    }

    public static class Holder {
        public static final FontManager INSTANCE = new FontManager();
    }

    public static FontManager getInstance() {
        return Holder.INSTANCE;
    }


    public void initFonts() {
        try {
            Typeface defaultFont = Typeface.createFromFile(TYRCTFileUtil.getFontsFileName());
            ReactFontManager.getInstance().setTypeface(FONT_FAMILY_NAME, Typeface.NORMAL, defaultFont);
        } catch (RuntimeException exception) {
            TYRCTFileUtil.deleteFontsFile();
            try {
                Typeface defaultFont = Typeface.createFromAsset(TuyaSdk.getApplication().getAssets(), "fonts/iconfont.ttf");
                ReactFontManager.getInstance().setTypeface(FONT_FAMILY_NAME, Typeface.NORMAL, defaultFont);
            } catch (RuntimeException ex) {
                L.i("TTF...", "iconfont load error \uff01" + ex.toString());
            }
        }
    }
}
