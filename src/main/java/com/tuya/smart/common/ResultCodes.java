/*
 * Gathers result codes as string constants, so callers compare them with equals rather than as
 * numbers. The constant names repeat the values, and codes such as F1 and F101 show that not every
 * code is numeric.
 */
package com.tuya.smart.common;

public class ResultCodes {

    public static final String CODE_F1 = "F1";
    public static final String CODE_10201 = "10201";
    public static final String CODE_10202 = "10202";
    public static final String CODE_10203 = "10203";
    public static final String CODE_11001 = "11001";
    public static final String CODE_11002 = "11002";
    public static final String CODE_11003 = "11003";
    public static final String CODE_11004 = "11004";
    public static final String CODE_11005 = "11005";
    public static final String CODE_11009 = "11009";
    public static final String CODE_12001 = "12001";
    public static final String CODE_F101 = "F101";
    public static final String CODE_12002 = "12002";
    public static final String CODE_12003 = "12003";
    public static final String CODE_12004 = "12004";
}
