// Stand-in for the Tuya SDK's SchemaBean: one data point of a product: id, code, mode, type and range.
package com.tuya.smart.android.device.bean;

public class SchemaBean {
    public String id;
    public String code;
    public String name;
    /** "rw", "ro" or "wr". */
    public String mode;
    /** "obj" for plain points, "raw" for raw ones. */
    public String type;
    /** Type of an "obj" point: bool, value, enum, string. */
    public String schemaType;
    /** The range as JSON, e.g. {"type":"enum","range":["a","b"]}. */
    public String property;
    public String iconname;
    public Boolean passive;

    public String getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getMode() {
        return mode;
    }

    public String getType() {
        return type;
    }

    public String getSchemaType() {
        return schemaType;
    }

    public String getProperty() {
        return property;
    }

    public String getIconname() {
        return iconname;
    }

    public Boolean getPassive() {
        return passive;
    }
}
