// Stand-in for the Tuya stencil's AlarmDpBean: a data point a timer can set: its choices (values and their names) and the chosen one.
package com.tuyasmart.stencil.bean;

import java.util.List;

public class AlarmDpBean {
    private String dpId;
    private String name;
    private List<Object> rangeKeys;
    private List<String> rangeValues;
    /** The choice when the screen opened, and the one now chosen. */
    private int selected;
    private int realSelected;

    public String getDpId() {
        return dpId;
    }

    public void setDpId(String dpId) {
        this.dpId = dpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<Object> getRangeKeys() {
        return rangeKeys;
    }

    public void setRangeKeys(List<Object> rangeKeys) {
        this.rangeKeys = rangeKeys;
    }

    public List<String> getRangeValues() {
        return rangeValues;
    }

    public void setRangeValues(List<String> rangeValues) {
        this.rangeValues = rangeValues;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }

    public int getRealSelected() {
        return realSelected;
    }

    public void setRealSelected(int realSelected) {
        this.realSelected = realSelected;
    }
}
