// Stand-in for the Tuya UI specs' content beans: the row of the dialog they belong to, the first value and the changed one.
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentTypeBean<T> {
    public int position;
    /** The value when the dialog opened. */
    public T first;
    /** The value the user changed it to; null when unchanged. */
    public Object currentObject;

    public int getPosition() {
        return position;
    }

    public T getFirst() {
        return first;
    }

    public Object getCurrentObject() {
        return currentObject;
    }

    public void setCurrentObject(Object currentObject) {
        this.currentObject = currentObject;
    }
}
