// Stand-in for the Tuya SDK's StorageSign3: a signed upload target: the address, the headers to send and the stored file's key.
package com.tuya.smart.sdk.optimus.lock.bean;

import java.util.Map;

public class StorageSign3 {
    public String url;
    public Map<String, String> headers;
    public String cloudKey;
}
