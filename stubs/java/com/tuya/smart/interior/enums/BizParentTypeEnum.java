// Stand-in for the Tuya SDK's BizParentTypeEnum: kinds of entries in a home order.
package com.tuya.smart.interior.enums;

public enum BizParentTypeEnum {
    DEVICE(6);

    public final int type;

    BizParentTypeEnum(int type) {
        this.type = type;
    }
}
