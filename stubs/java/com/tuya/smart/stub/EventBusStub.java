// Stand-in for the Tuya SDK's event bus: delivers posted events to the public onEvent methods of registered objects.
package com.tuya.smart.stub;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventBusStub {
    static final EventBusStub BUS = new EventBusStub();
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventBusStub get() {
        return BUS;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) subscribers.add(subscriber);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    /** Calls onEvent(T) on every subscriber with a method that takes the event. */
    public void post(Object event) {
        for (Object s : subscribers) {
            for (Method m : s.getClass().getMethods()) {
                if (m.getName().equals("onEvent") && m.getParameterCount() == 1 && m.getParameterTypes()[0].isInstance(event)) {
                    try {
                        m.invoke(s, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
    }
}
