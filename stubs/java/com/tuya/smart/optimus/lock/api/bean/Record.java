// Stand-in for the Tuya SDK's Record: one page of lock records.
package com.tuya.smart.optimus.lock.api.bean;

import java.util.HashMap;
import java.util.List;

public class Record {
    public int totalCount;
    public boolean hasNext;
    public List<DataBean> datas;

    public static class DataBean {
        public String userId;
        public String userName;
        public String avatarUrl;
        public String devId;
        public long createTime;
        public HashMap<String, Object> dpData;
        public HashMap<String, Object> dpCodeMap;
        public UnlockRelation unlockRelation;
    }
}
