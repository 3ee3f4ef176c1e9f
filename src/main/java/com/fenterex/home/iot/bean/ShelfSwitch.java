/*
 * Holds per-platform switch values as strings, one for each platform field.
 */
package com.fenterex.home.iot.bean;

import org.hg.lib.util.NumberUtil;

public class ShelfSwitch {
    public String ios;
    public String android;

    /**
     * Only the android value is read. Anything that does not parse to 1 gives false, with -1
     * passed as the parse fallback.
     */
    public boolean isOpenTreasure() {
        int openTreasure = NumberUtil.parseInt(android, -1);
        return openTreasure == 1;
    }
}
