/*
 * Describes one app version entry with its update rules. Almost every field is kept as text,
 * including numeric codes and yes/no flags such as isForce, isSilent and isIgnorable, which
 * callers must interpret themselves.
 */
package com.fenterex.home.iot.bean;

/**
 * @Describe 版本及更新
 */

public class VersionInfoBean {

    public String id;
    public String keyCode;
    public String platform;
    public String appId;
    public String versionName;
    public String versionCode;
    public String limitVersion;
    public String isSilent;
    public String isForce;
    public String url;
    public String updateContent;
    public String createTime;
    public String creator;
    public String isAutoInstall;
    public String isIgnorable;
    /**
     * limitFlag is the only boolean field; limitVersion next to it stays a string.
     */
    public boolean limitFlag;
    public String size;
    public String md5;
    public String appName;

    public String androidPackage;
    public String iosBundleid;


}
