/*
 * Collects parameter attributes through chained setters, each of which stores one field and
 * returns the same builder, and then hands the whole builder to a ParamImpl through build(). All
 * fields are public, so they can also be read or written directly without the accessors.
 */
package com.tuya.smart.common;

public class ParamBuilder {

    public int code;
    /**
     * Starts at -1 rather than 0, so a builder on which setIndex is never called reports -1 from
     * getIndex; every other numeric field starts at 0.
     */
    public int index = -1;
    public String tag;
    public int type;
    public int flags;
    public int count;
    public String name;
    public Object value;
    public String key;


    public String getName() {
        return name;
    }

    public ParamBuilder setName(String name) {
        this.name = name;
        return this;
    }

    public Object getValue() {
        return value;
    }

    public ParamBuilder setValue(Object value) {
        this.value = value;
        return this;
    }

    public String getKey() {
        return key;
    }

    public ParamBuilder setKey(String key) {
        this.key = key;
        return this;
    }

    public int getIndex() {
        return index;
    }

    public ParamBuilder setIndex(int index) {
        this.index = index;
        return this;
    }

    public String getTag() {
        return tag;
    }

    public ParamBuilder setTag(String tag) {
        this.tag = tag;
        return this;
    }

    public int getType() {
        return type;
    }

    public ParamBuilder setType(int type) {
        this.type = type;
        return this;
    }

    public int getCode() {
        return code;
    }

    public ParamBuilder setCode(int code) {
        this.code = code;
        return this;
    }

    public int getFlags() {
        return flags;
    }

    public ParamBuilder setFlags(int flags) {
        this.flags = flags;
        return this;
    }

    public int getCount() {
        return count;
    }

    public ParamBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    /**
     * Each call creates a new ParamImpl and passes it this builder, so build() can be called more
     * than once on the same builder.
     */
    public Param build() {
        return new ParamImpl(this);
    }
}
