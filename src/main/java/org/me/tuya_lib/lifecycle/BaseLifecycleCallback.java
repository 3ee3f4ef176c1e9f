/*
 * Holds a callback and, when a Lifecycle is given, registers itself as an observer so that
 * ON_DESTROY sets callback to null. Subclasses check for null before forwarding, so results that
 * arrive after destruction are dropped. With a null Lifecycle the callback is never cleared.
 */
package org.me.tuya_lib.lifecycle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 *
 * 封装一个 类来，处理回调前 判断是否结束生命周期，防止泄露
 */
public class BaseLifecycleCallback<T> implements LifecycleObserver {
    public T callback;

    public BaseLifecycleCallback(@Nullable Lifecycle lifecycle, T callback) {
        if (lifecycle != null) {
            lifecycle.addObserver(this);
        }
        this.callback = callback;
    }

    /**
     * 结束生命周期
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @CallSuper
    public void onDestroy() {
        this.callback = null;
    }
}
