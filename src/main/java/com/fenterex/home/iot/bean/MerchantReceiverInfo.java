/*
 * Receiving details for a merchant: receiver name, phone number and shipping address.
 */
package com.fenterex.home.iot.bean;

public class MerchantReceiverInfo {

    public String Receiver;
    public String PhoneNumber;
    public String ShippingAddress;

}
