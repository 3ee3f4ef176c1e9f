// Stand-in for the Tuya stencil's CssTtfBean: the icon font file that the cloud offers.
package com.tuyasmart.stencil.bean;

public class CssTtfBean {
    public String ttf;
    public long ttfFileSize;
    public String ttfFileMd5;
    public String iconname;

    public String getTtf() {
        return ttf;
    }

    public long getTtfFileSize() {
        return ttfFileSize;
    }

    public String getTtfFileMd5() {
        return ttfFileMd5;
    }

    public String getIconname() {
        return iconname;
    }
}
