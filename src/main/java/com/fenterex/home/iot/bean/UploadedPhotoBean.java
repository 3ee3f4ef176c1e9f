/*
 * Holds the record for one uploaded file: where it is stored, its name and extension, size, MD5
 * digest, counters and audit columns. It is made only of public fields and has no behaviour.
 */
package com.fenterex.home.iot.bean;

/**
 * @Describe 上传照片返回的对象
 */
public class UploadedPhotoBean {

    public int id;
    public int moduleId;
    public String businessTable;
    public String fileName;
    public String filePath;
    /**
     * fileType, keyCode and description are typed Object, so whatever value type is filled in
     * stays uncast.
     */
    public Object fileType;
    public String fileExt;
    public int fileSize;
    public String fileMd5;
    public Object keyCode;
    public int status;
    public String storageMode;
    public String uploadIp;
    public int downloadNum;
    public Object description;
    public int version;
    public String createTime;
    public String modifyTime;
    public int creator;
    public int modifier;
    public int isDeleted;
}
