/*
 * Holds one entry of the upload picture list. Each constructor fills exactly one source, or none
 * for the add cell, sets viewType to match, and leaves the other fields null.
 */
package com.fenterex.home.iot.adapter;

import java.io.File;

public class MyUploadPictureData {

    /**
     * These values double as RecyclerView view types in MyUploadPictureAdapter, so they must stay
     * distinct.
     */
    public static final int DATA_TYPE_DEMO = 0;
    public static final int DATA_TYPE_ADD = 1;
    public static final int DATA_TYPE_FILE = 2;
    public static final int DATA_TYPE_URL = 3;

    /**
     * Boxed so that entries other than the demo can hold null.
     */
    public final Integer demoResId;
    public final File file;
    public final String url;

    public final int viewType;

    public MyUploadPictureData(int demoResId) {
        this.demoResId = demoResId;

        file = null;
        url = null;

        viewType = DATA_TYPE_DEMO;
    }

    public MyUploadPictureData() {
        demoResId = null;

        file = null;
        url = null;

        viewType = DATA_TYPE_ADD;
    }

    public MyUploadPictureData(File file) {
        demoResId = null;
        url = null;

        this.file = file;

        viewType = DATA_TYPE_FILE;
    }

    public MyUploadPictureData(String url) {
        demoResId = null;
        file = null;

        this.url = url;

        viewType = DATA_TYPE_URL;
    }

}
