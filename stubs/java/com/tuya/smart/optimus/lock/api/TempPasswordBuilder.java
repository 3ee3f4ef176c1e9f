// Stand-in for the Tuya lock SDK's TempPasswordBuilder: describes a temporary password to create.
package com.tuya.smart.optimus.lock.api;

import com.tuya.smart.sdk.optimus.lock.bean.TempPasswordRequestBean;

public class TempPasswordBuilder {
    /** The cloud request for the password; the builder is given nothing, so it names no password. */
    public TempPasswordRequestBean build() {
        return new TempPasswordRequestBean(null, null, null, null, null, null, null);
    }
}
