// Stand-in for the Tuya top bar's generated spec ITYRCTTopBarSpec: the props the JavaScript side sets.
package com.tuya.smart.rnplugin.tyrcttopbar;

import android.view.View;

public interface ITYRCTTopBarSpec<T extends View> {
    void setShowBackIcon(T view, boolean showBackIcon);

    void setShowRightMenu(T view, boolean showRightMenu);

    void setTitle(T view, String title);
}
