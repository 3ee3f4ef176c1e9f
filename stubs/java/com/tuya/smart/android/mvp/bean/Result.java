// Stand-in for the Tuya MVP base Result: a failed call's code and message, and what it was about.
package com.tuya.smart.android.mvp.bean;

public class Result {
    public String errorCode;
    public String error;
    public Object obj;

    public String getError() {
        return error;
    }
}
