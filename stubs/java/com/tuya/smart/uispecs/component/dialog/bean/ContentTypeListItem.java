// Stand-in for the Tuya UI specs' ContentTypeListItem: rows of an image and a title, some disabled.
package com.tuya.smart.uispecs.component.dialog.bean;

import android.net.Uri;

import java.util.List;

public class ContentTypeListItem extends ContentTypeBean<Object> {
    public List<ListItemBean> listItemBeans;

    public List<ListItemBean> getListItemBeans() {
        return listItemBeans;
    }

    public static class ListItemBean {
        public Uri image;
        public String title;
        public boolean disabled;

        public Uri getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public boolean isDisabled() {
            return disabled;
        }
    }
}
