/*
 * Wraps a fixed item with a mutable checked flag that starts false.
 */
package com.fenterex.home.iot.bean;

public class CheckableItem<T> {

    public final T item;
    public boolean checked;

    public CheckableItem(T item) {
        this.item = item;
    }
}
