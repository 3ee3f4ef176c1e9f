package com.fenterex.home.iot.util;

import com.fenterex.home.iot.MyEventBusIndex;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's one event bus. It is built with the generated {@link MyEventBusIndex}, so subscriber
 * methods listed there are found without reflection; other classes fall back to their
 * {@code @Subscribe} annotations.
 */
public class EventBusUtil {

    public static final EventBus BUS = EventBus.builder().addIndex(new MyEventBusIndex()).build();

    /**
     * Throws EventBusException if the subscriber is already registered or has no subscriber method.
     */
    public static void register(Object subscriber) {
        BUS.register(subscriber);
    }

    public static boolean isRegistered(Object subscriber) {
        return BUS.isRegistered(subscriber);
    }

    public static void unregister(Object subscriber) {
        BUS.unregister(subscriber);
    }

    public static void post(Object event) {
        BUS.post(event);
    }
}
