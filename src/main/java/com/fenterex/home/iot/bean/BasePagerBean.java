/*
 * Page of results whose items may arrive under either records or list. getRecords prefers records,
 * then list, and otherwise stores and returns an empty list, so it never returns null.
 */
package com.fenterex.home.iot.bean;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class BasePagerBean<T> {

    public List<T> list;
    public List<T> records;

    @NonNull
    public List<T> getRecords() {
        if (records != null) return records;
        if (list != null) return list;
        return records = new ArrayList<>();
    }
}
