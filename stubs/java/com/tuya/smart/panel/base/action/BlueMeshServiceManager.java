// Stand-in for the Tuya panel SDK's BlueMeshServiceManager: gives the mesh panel presenter.
package com.tuya.smart.panel.base.action;

import android.app.Activity;

import com.tuya.smart.bluemesh.presenter.TYRCTMeshPanelPresenter;
import com.tuya.smart.panel.base.presenter.TYRCTPanelPresenter;

public class BlueMeshServiceManager {
    public static TYRCTPanelPresenter getTYRCTMeshPanelPresenter(Activity activity, String devId) {
        return new TYRCTMeshPanelPresenter(activity, devId);
    }
}
