// Stand-in for the Tuya UI specs' ContentTypeItemClickBean: rows of an icon and a title.
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentTypeItemClickBean extends ContentTypeBean<Object> {
    public String[] imageUri;
    public String[] titles;

    public String[] getImageUri() {
        return imageUri;
    }

    public String[] getTitles() {
        return titles;
    }
}
