/*
 * Result of confirming a work order, holding the work id and the merchant name and logo.
 */
package com.fenterex.home.iot.bean;

public class ConfirmWorkOrderResultBean {
    public String workId;
    public String merchantName;
    public String merchantLogo;
}
