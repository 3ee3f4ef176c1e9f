// Stand-in for the Tuya sweeper kit's StateBaseMap: a map view whose state layers the state manager draws.
package com.tuya.reactnativesweeper.view.sweepercommon;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tuya.reactnativesweeper.manager.SweeperMapStateManager;
import com.tuya.reactnativesweeper.view.sweepercommon.sticker.StickerLayout;
import com.tuya.reactnativesweeper.view.sweepercommon.virtualwall.VirtualWallLayout;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class StateBaseMap extends FrameLayout {
    public String mapId;
    public final AtomicBoolean isAnimation = new AtomicBoolean();
    private final ConcurrentLinkedQueue<Runnable> pending = new ConcurrentLinkedQueue<>();

    public StateBaseMap(Context context) {
        this(context, null);
    }

    public StateBaseMap(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StateBaseMap(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public abstract void initView();

    public abstract StickerLayout getSweepRegionLayout();

    public abstract StickerLayout getForbiddenLayout();

    public abstract VirtualWallLayout getWallLayout();

    public abstract AppointView getAppointIv();

    public abstract float getMapPreScale();

    /** Grid point to view point. */
    public abstract PointF calculateInView(PointF pointInMap);

    /** View point to grid point. */
    public abstract PointF calculateXYInMap(PointF pointF);

    public abstract boolean isInitMap();

    public void setMapId(String mapId) {
        this.mapId = mapId;
        SweeperMapStateManager.getInstance().registerMap(this);
    }

    /** Runs the task now, or after the running animation. */
    public void runTask(Runnable task) {
        if (isAnimation.get()) {
            pending.add(task);
        } else {
            task.run();
        }
    }

    public void dequeuePendingTask() {
        Runnable r;
        while (!isAnimation.get() && (r = pending.poll()) != null) {
            r.run();
        }
    }
}
