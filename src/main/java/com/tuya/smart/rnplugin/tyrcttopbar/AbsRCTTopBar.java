/*
 * Registers the Toolbar view manager under the React name TYRCTTopBar and gives each property
 * setter in the spec an empty default for subclasses to override.
 */
package com.tuya.smart.rnplugin.tyrcttopbar;

import androidx.appcompat.widget.Toolbar;

import com.facebook.react.uimanager.SimpleViewManager;

public abstract class AbsRCTTopBar extends SimpleViewManager<Toolbar> implements ITYRCTTopBarSpec<Toolbar> {

    @Override
    public String getName() {
        return "TYRCTTopBar";
    }

    @Override
    public void setShowBackIcon(Toolbar view, boolean showBackIcon){}


    @Override
    public void setShowRightMenu(Toolbar view , boolean showRightMenu){}

    @Override
    public void setTitle(Toolbar view, String title){}
}
