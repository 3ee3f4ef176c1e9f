// Stand-in for the Tuya image upload module's StorageSign: the signed storage URL and the headers of the upload.
package com.tuya.smart.rnplugin.tyrctimageencryptuploadmanager.bean;

import java.util.Map;

public class StorageSign {
    private String url;
    private Map<String, Object> headers;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, Object> getHeaders() {
        return headers;
    }

    public void setHeaders(Map<String, Object> headers) {
        this.headers = headers;
    }
}
