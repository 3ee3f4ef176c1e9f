// Stand-in for the Tuya SDK's Record: one page of lock records.
package com.tuya.smart.optimus.lock.api.bean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Record {
    public List<DataBean> datas;

    public static class DataBean {
        public String userId;
        public String userName;
        public String avatarUrl;
        public long createTime;
        /** The reported data point by id, its value as text. */
        public HashMap<String, Object> dpData;
        public Map<String, Object> dpCodeMap;
        public UnlockRelation unlockRelation;
    }
}
