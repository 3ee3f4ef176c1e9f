// Stand-in for the Tuya SDK's ParamImpl: a parameter as its builder set it.
package com.tuya.smart.common;

public class ParamImpl implements Param {
    public final ParamBuilder builder;

    public ParamImpl(ParamBuilder builder) {
        this.builder = builder;
    }
}
