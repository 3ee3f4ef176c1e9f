package org.hg.lib.presenter;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Drives a send-code button: for duration ms after the last send time the button is disabled and
 * shows the resend text formatted with the whole seconds left (rounded up), refreshed every
 * second; afterwards it is enabled again with the get-code text. Ticking stops when the owner is
 * destroyed.
 */
public class VerificationCountDownPresenter implements Runnable, LifecycleEventObserver {
    public final TextView button;
    @StringRes
    public final int getCodeTextId;
    @StringRes
    public final int regetCodeTextId;
    public final long duration;
    public long sendTime;
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Starts counting at once when latestSendTime lies less than duration ms in the past.
     */
    public VerificationCountDownPresenter(LifecycleOwner owner, TextView button, @StringRes int getCodeTextId,
                                          @StringRes int regetCodeTextId, long latestSendTime, long duration) {
        this.button = button;
        this.getCodeTextId = getCodeTextId;
        this.regetCodeTextId = regetCodeTextId;
        this.duration = duration;
        owner.getLifecycle().addObserver(this);
        startCountDown(latestSendTime);
    }

    /**
     * Counts down from sendTime (a System.currentTimeMillis value) again.
     */
    public void startCountDown(long sendTime) {
        this.sendTime = sendTime;
        handler.removeCallbacks(this);
        run();
    }

    /** Milliseconds left before a new code may be asked for; 0 or less when none. */
    public long getRemainingMillis() {
        return sendTime + duration - System.currentTimeMillis();
    }

    @Override
    public void run() {
        long left = getRemainingMillis();
        button.setEnabled(left <= 0);
        if (left > 0) {
            button.setText(button.getContext().getString(regetCodeTextId, (left + 999) / 1000));
            // Next tick when the shown number of seconds changes.
            handler.postDelayed(this, (left - 1) % 1000 + 1);
        } else {
            button.setText(getCodeTextId);
        }
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            handler.removeCallbacks(this);
        }
    }
}
