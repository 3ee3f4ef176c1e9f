// Stand-in for the Tuya panel SDK's UiBean: where a panel UI package lies, its size and MD5.
package com.tuya.sdk.panel.download.bean;

public class UiBean {
    public String content;
    public String fileSize;
    public String fileMd5;

    public String getContent() {
        return content;
    }

    public String getFileSize() {
        return fileSize;
    }

    public String getFileMd5() {
        return fileMd5;
    }
}
