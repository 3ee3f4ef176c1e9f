// Stand-in for the Tuya sweeper kit's IMapSplitView: the view a MapSplitModel redraws.
package com.tuya.reactnativesweeper.view.sweepercommon.map;

public interface IMapSplitView {
    void refresh();

    void updateLocation(float startX, float startY, float endX, float endY);
}
