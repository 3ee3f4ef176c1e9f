// Stand-in for the Tuya UI specs' ContentTypeChooseImageBean: a grid of images to choose one from.
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentTypeChooseImageBean extends ContentTypeBean<String> {
    public String[] imageUris;
    public boolean needColorFilter;

    public String[] getImageUris() {
        return imageUris;
    }

    public boolean isNeedColorFilter() {
        return needColorFilter;
    }
}
