// Stand-in for the Tuya sweeper kit's ISweeperMapUpdateListener: receives a redrawn map layer.
package com.tuya.reactnativesweeper.view.sweepercommon.map;

import android.graphics.Bitmap;

public interface ISweeperMapUpdateListener {
    void onMapUpdate(Bitmap bitmap, int width, int height);
}
