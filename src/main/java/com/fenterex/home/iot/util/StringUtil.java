/*
 * Validates input by length alone: a phone needs exactly 11 characters, a password at least 6.
 */
package com.fenterex.home.iot.util;

public class StringUtil {

    public static boolean isPhoneValid(String phone){
        return phone.length() == 11;
    }

    public static boolean isPasswordValid(String password){
        return password.length() >= 6;
    }
    
}
