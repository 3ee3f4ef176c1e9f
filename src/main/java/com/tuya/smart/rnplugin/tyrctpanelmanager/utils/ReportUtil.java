/*
 * All three error overloads have empty bodies, so reported errors go nowhere.
 */
package com.tuya.smart.rnplugin.tyrctpanelmanager.utils;

public class ReportUtil {

    public static void error(Exception e) {

    }

    public static void error(String message) {

    }

    public static void error(Throwable e) {

    }
}
