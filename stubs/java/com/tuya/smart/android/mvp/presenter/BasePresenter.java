// Stand-in for the Tuya MVP base BasePresenter: a presenter whose models answer through its handler.
package com.tuya.smart.android.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.android.common.utils.SafeHandler;

public class BasePresenter implements Handler.Callback {
    public SafeHandler mHandler = new SafeHandler(this);

    public BasePresenter() {
    }

    public BasePresenter(Context context) {
    }

    /** Messages that the subclass does not take. */
    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    public void onDestroy() {
        mHandler.destroy();
    }
}
