/*
 * Plain holder for a count, a has-next flag, and entries of time, dp id and untyped value.
 */
package org.me.tuya_lib.bean;

import java.util.List;

public class DpRecord {

    public int total;
    public boolean hasNext;
    public List<Data> dps;

    public static class Data {

        public String timeStr;
        public long timeStamp;
        public int dpId;
        public Object value;
    }
}
