/*
 * Event holding one order id, final and set once by the constructor.
 */
package com.fenterex.home.iot.event;

public class CommentGoodsEvent {

    public final long orderId;

    public CommentGoodsEvent(long orderId) {
        this.orderId = orderId;
    }
}
