// Stand-in for the Tuya SDK's TuyaHomeRelationCacheManager: kinds of entries in a room order.
package com.tuya.sdk.home.cache;

public class TuyaHomeRelationCacheManager {
    public enum HomeDataType {
        DEVICE(6);

        private final int type;

        HomeDataType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
