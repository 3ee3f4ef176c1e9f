// Stand-in for Umeng Push's UTrack: only its callback for alias requests.
package com.umeng.message;

/** Holds the alias request callback. */
public class UTrack {
    /** Told whether an alias request succeeded. */
    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
