/*
 * Hosts the vision map. initView inflates a layout that holds a VisionMapView and three overlays:
 * stickers, virtual walls and an appointment marker. It then registers all four with a ScaleLayout
 * that reports taps. Most setters pass drawing data straight to VisionMapView; bitmap setters are
 * posted to the view's message queue instead. An automatic zoom to a chosen point starts only when
 * four things hold: the map has reported init, the scale is positive, a target point is set and
 * the cell size dia is non-zero. scale() and the map init callback both try it, so whichever comes
 * last starts it.
 */
package com.tuya.reactnativesweeper.view.visionmap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.tuya.reactnativesweeper.anim.MatrixAnimator;
import com.tuya.reactnativesweeper.bean.PointInfo;
import com.tuya.reactnativesweeper.manager.SweeperMapStateManager;
import com.tuya.reactnativesweeper.view.sweepercommon.AppointView;
import com.tuya.reactnativesweeper.view.sweepercommon.ScaleLayout;
import com.tuya.reactnativesweeper.view.sweepercommon.StateBaseMap;
import com.tuya.reactnativesweeper.view.sweepercommon.sticker.StickerLayout;
import com.tuya.reactnativesweeper.view.sweepercommon.virtualwall.VirtualWallLayout;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.rnplugin.tyrctvisionmap.R;

import java.util.List;

public class TYRCTVisionView extends StateBaseMap {

    /**
     * Zoom target in map cell units; autoScale multiplies it by dia to get map pixels.
     */
    public PointF mPointF;
    public VisionMapView visionMapView;
    public static final String TAG = "TYRCTVisionMap";
    /**
     * Cell size in map pixels, stored as twice the radius passed to setRadius; while it is zero
     * autoScale does nothing.
     */
    public float dia;
    /**
     * Set when the first auto-scale animation ends, so later auto-scale ends do not redraw all
     * state views again.
     */
    public boolean hasScale;// 是否已经Scale
    /**
     * Set by the map init callback and read through isInitMap.
     */
    public boolean mapInit;
    /**
     * Scale requested through scale(); autoScale does nothing while it is zero or negative.
     */
    public float mScale;
    public ScaleLayout scaleLayout;
    public StickerLayout stickerLayout;
    public VirtualWallLayout virtualWallLayout;
    public AppointView appointIv;


    public TYRCTVisionView(Context context) {
        super(context);
    }

    public TYRCTVisionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TYRCTVisionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initView() {
        // Passing this as root attaches the inflated layout to this view, and the child views are
        // looked up on the returned root.
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.panel_layout_visual_map,this);
        stickerLayout = rootView.findViewById(R.id.panel_visual_sticker_layer);
        visionMapView = rootView.findViewById(R.id.panel_visual_map_view);
        scaleLayout = rootView.findViewById(R.id.panel_visual_map_scale_layout);
        virtualWallLayout = rootView.findViewById(R.id.panel_visual_virtual_wall_layer);
        appointIv = rootView.findViewById(R.id.panel_visual_appoint_iv);
        // The map and the three overlays are registered with scaleLayout. setListener has to run
        // after the lookups above because it dereferences scaleLayout and visionMapView.
        scaleLayout.addMatrixView(visionMapView);
        scaleLayout.addMatrixView(stickerLayout);
        scaleLayout.addMatrixView(virtualWallLayout);
        scaleLayout.addMatrixView(appointIv);
        setListener();
    }

    @Override
    public StickerLayout getSweepRegionLayout() {
        return stickerLayout;
    }

    /**
     * Sweep regions and forbidden zones share the single sticker layer.
     */
    @Override
    public StickerLayout getForbiddenLayout() {
        return stickerLayout;
    }

    @Override
    public VirtualWallLayout getWallLayout() {
        return virtualWallLayout;
    }

    @Override
    public AppointView getAppointIv() {
        return appointIv;
    }

    @Override
    public float getMapPreScale() {
        return visionMapView.getPreScale();
    }

    @Override
    public PointF calculateInView(PointF pointInMap) {
        return visionMapView.calculateInView(pointInMap);
    }

    @Override
    public PointF calculateXYInMap(PointF pointF) {
        return visionMapView.calculateXYInMap(pointF);
    }

    @Override
    public boolean isInitMap() {
        return mapInit;
    }

    private void setListener() {
        scaleLayout.setActionListener(new ScaleLayout.ActionListener() {
            @Override
            public void onDoubleClick() {
                // A double tap animates the map and its overlays back to their unscaled state.
                reset();
            }

            @Override
            public void onSingleClick(float x, float y) {
                // A single tap passes the tap coordinates to SweeperMapStateManager, which adds an
                // appointment point on this map.
                SweeperMapStateManager.getInstance().addAppoint(TYRCTVisionView.this, x, y);
            }


        });
        visionMapView.setMapInitListener(new VisionMapView.MapInitListener() {
            @Override
            public void onMapInit() {
                L.d("VisionMapView", " MAP Init success ");
                // mapInit is set before autoScale is called, because autoScale checks isInitMap
                // and otherwise returns early.
                mapInit = true;
                autoScale();
            }
        });
    }

    /**
     * reset scale
     */
    private void reset() {
        L.d(TAG, " reset is called ----");
        // isAnimation stays set until the reset animation ends; the end callback clears it and
        // then runs any task queued in the meantime.
        isAnimation.set(true);
        Matrix oriMatrix = new Matrix();
        // Each overlay receives the inverse of the map's current output matrix, so it undoes the
        // same transform the map is undoing.
        visionMapView.getOutMatrix().invert(oriMatrix);
        stickerLayout.reset(oriMatrix);
        virtualWallLayout.reset(oriMatrix);
        appointIv.reset(oriMatrix);
        visionMapView.reset(new MatrixAnimator.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                L.d(TAG, " reset is end ----");
                isAnimation.set(false);
                dequeuePendingTask();
            }

            @Override
            public void onAnimationUpdate(Matrix currentMatrix) {

            }
        });
    }

    /**
     * Builds a matrix that moves the target point onto the view pivot and then scales about that
     * pivot, and animates the map to it.
     */
    private void autoScale() {
        // 条件未满足
        if (dia == 0 || mScale <= 0 || mPointF == null || !isInitMap()) {
            return;
        }
        L.i("VisionMapView", "autoScale  is called Scale=" + mScale + " point=" + mPointF);
        // Example: with dia 4 and mPointF (10,20) the target is (40,80) in map pixels. For a pivot
        // of (500,400) the translate is (460,320), which puts the target on the pivot, and the
        // scale then grows around that spot so the target stays there.
        PointF calculatePointF = new PointF(mPointF.x * dia, mPointF.y * dia);
        Matrix matrix = new Matrix();
        matrix.postTranslate(getPivotX() - calculatePointF.x, getPivotY() - calculatePointF.y);
        matrix.postScale(mScale, mScale, getPivotX(), getPivotY());
        visionMapView.autoScale(matrix, new MatrixAnimator.AnimationListener() {
            @Override
            public void onAnimationEnd() {
                // Only the first finished auto-scale triggers drawing of all state views for
                // mapId.
                if (hasScale) {
                    return;
                }
                L.i("VisionMapView", "autoScale Finish ------ ");
                hasScale = true;
                // 动画做完后，绘制其他的状态数据
                SweeperMapStateManager.getInstance().drawAllStateView(mapId);
            }

            @Override
            public void onAnimationUpdate(Matrix currentMatrix) {

            }
        });
    }

    /**
     * 设置像素点半径，dia 取其两倍，并重新绘制状态数据
     *
     * @param dia 像素点半径
     */
    public void setRadius(float dia) {
        // The map view receives the raw radius while this class keeps the doubled value; for
        // example, radius 3 gives dia 6. State views are then redrawn for the new size.
        this.dia = dia * 2;
        visionMapView.setRadius(dia);
        SweeperMapStateManager.getInstance().drawAllStateView(mapId);
    }

    /**
     * 绘制全局信息。包括 地图轮廓信息、障碍物信息、相对位置信息
     *
     * @param globalDatas 全局数据
     */
    public void drawGlobalData(List<PointInfo> globalDatas) {
        visionMapView.setGlobalData(globalDatas);
    }



    /**
     * 绘制已清扫区域
     *
     * @param pathInfos 路径信息
     */
    public void setHistoryPath(Path pathInfos) {
        visionMapView.setHistoryPath(pathInfos);
    }

    /**
     * 设置展示路径的颜色
     *
     * @param color color
     */
    public void setHistoryColor(String color) {
        visionMapView.setHistoryColor(color);
    }

    /**
     * 设置展示路径的width
     *
     * @param width width
     */
    public void setHistoryWidth(float width) {
        visionMapView.setHistoryWidth(width);
    }

    /**
     * 设置扫地中的路径宽度
     *
     * @param pathWidth 路宽
     */
    public void setPathWidth(float pathWidth) {
        visionMapView.setPathWidth(pathWidth);
    }

    /**
     * 设置扫地中路径
     *
     * @param spots 路径点
     */
    public void drawPath(List<PointInfo> spots) {
        visionMapView.setPathList(spots);

    }


    /**
     * 设置机器资源覆盖物
     *
     * @param sweeper 机器
     */
    public void setMarkerIcon(final Bitmap sweeper) {
        // Bitmap updates are posted, so they run later on the UI thread through the view's message
        // queue.
        post(new Runnable() {
            @Override
            public void run() {
                visionMapView.setCurrentIcon(sweeper);
            }
        });
    }


    /**
     * 设置充电桩图标
     *
     * @param pile 充电桩
     */
    public void setPileIcon(final Bitmap pile) {
        post(new Runnable() {
            @Override
            public void run() {
                visionMapView.setPileIcon(pile);
            }
        });
    }

    /**
     * 设置充电桩坐标
     *
     * @param pilePointF 充电桩坐标
     */
    public void setPilePosition(PointF pilePointF) {
        visionMapView.setPilePosition(pilePointF);
    }

    /**
     * 设置初始扫地点坐标
     * @param pointF 初始扫地点坐标
     */
    public void setInitPosition(PointF pointF) {
        visionMapView.setInitPointPosition(pointF);
    }


    /**
     * 设置初始扫地点图标
     * @param initPointIcon 初始扫地点图标
     */
    public void setInitPositionIcon(final Bitmap initPointIcon) {
        post(new Runnable() {
            @Override
            public void run() {
                visionMapView.setInitPointIcon(initPointIcon);
            }
        });
    }

    public void scale(float scale, PointF scalePoint) {
        // The values are stored before autoScale is called, so a call made before map init still
        // takes effect when onMapInit fires.
        this.mScale = scale;
        this.mPointF = scalePoint;
        autoScale();
        // scaleLayout stays null until initView has run.
        if (scaleLayout != null) {
            scaleLayout.setInitScale(scale);
        }
    }

    public void setMaxScale(float maxScale) {
        scaleLayout.setMaxScale(maxScale);
    }
}
