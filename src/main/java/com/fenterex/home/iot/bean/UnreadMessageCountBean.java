/*
 * Declares an empty class with no fields or methods.
 */
package com.fenterex.home.iot.bean;

public class UnreadMessageCountBean {
}
