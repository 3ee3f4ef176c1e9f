// Stand-in for the Tuya UI specs' MaskBean: a guide mask: its layout, a tag and whether a tap dismisses it.
package com.tuya.smart.uispecs.component.mask.bean;

public class MaskBean {
    private final int layoutId;
    private final String tag;
    private final boolean dismissOnTouch;

    public MaskBean(int layoutId, String tag, boolean dismissOnTouch) {
        this.layoutId = layoutId;
        this.tag = tag;
        this.dismissOnTouch = dismissOnTouch;
    }

    public int getLayoutId() {
        return layoutId;
    }

    public boolean isDismissOnTouch() {
        return dismissOnTouch;
    }
}
