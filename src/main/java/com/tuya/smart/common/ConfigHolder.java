package com.tuya.smart.common;

/**
 * Mutable wrapper holding the MeshMessage currently being configured, replaceable through
 * setMessage.
 */
public class ConfigHolder {

    public MeshMessage message;

    public ConfigHolder(MeshMessage configuringMeshMessage) {
        this.message = configuringMeshMessage;
    }


    public MeshMessage getMessage() {
        return message;
    }

    public void setMessage(MeshMessage message) {
        this.message = message;
    }
}
