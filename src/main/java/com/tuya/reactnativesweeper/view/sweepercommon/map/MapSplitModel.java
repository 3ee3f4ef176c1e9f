/*
 * Keeps the state for splitting and merging rooms on a sweeper map and turns user touches into
 * that state. A tap goes through selectColor, which converts the view point to a map cell with
 * SweeperMapStateManager and reads the color from its data array; split mode keeps one selected
 * color, and merge mode toggles icons up to a limit. A line drawn with areaSplit is sampled every
 * 4 pixels on mMapBitmap to find where it enters and leaves the selected color. The screen points
 * go into splitList and their map-converted ends into criticalMapPointList, and getMapPointsData
 * packages them per split type. setMapId and setBitMap must be called before selecting or
 * splitting, and onMapDataReached rewrites the static background and obstacle colors that every
 * instance shares.
 */
package com.tuya.reactnativesweeper.view.sweepercommon.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Pair;

import com.tuya.react_sweeper_common.R;
import com.tuya.reactnativesweeper.bean.MapSplitData;
import com.tuya.reactnativesweeper.bean.MapSplitEnum;
import com.tuya.reactnativesweeper.bean.MergeInfoBean;
import com.tuya.reactnativesweeper.manager.SweeperMapStateManager;
import com.tuya.reactnativesweeper.util.BitmapUtil;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registered with the singleton manager in the constructor, so onMapDataReached is called for
 * every map update and filtered by mapId.
 */
public class MapSplitModel implements SweeperMapStateManager.LaserMapRefreshListener {

    public static final String TAG = "MapSplitView";
    /**
     * Static and mutable: onMapDataReached overwrites it for all instances. selectColor compares
     * cell values against it, and generateCriticalColorList adds it as a critical color.
     */
    public static int BACKGROUND_COLOR = 0x00FFFFFF; //背景色
    //地图中的barrier和unknown
    public static int OBSTACLE_COLOR = 0xFF5B5A69; //障碍色
    public static final String BACKGROUD_NAME = "unknown"; //背景name
    public static final String OBSTACLE_NAME = "barrier"; //障碍name
    public static int TYPE_MAP_SPILT_AREA_NUM = 1; // 手动分割选区的个数
    /**
     * Passed as the cap on showing icons when selectArea runs in merge mode, so a third pick
     * evicts the oldest one.
     */
    public static int TYPE_MAP_MERGE_AREA_NUMM = 2; //手动合并选区的个数
    public static int TYPE_SPILIT_CLEAN_AREA_NUM = 0; //分割选分割的区域个数
    /**
     * Line endpoints in bitmap pixel coordinates, written by areaSplit and read by
     * getPointOnLineByX and getPointOnLineByY.
     */
    public float lineStartX = 0f;
    public float lineStartY = 0f;
    public float lineEndX = 0f;
    public float lineEndY = 0f;
    /**
     * Pixel source for split detection; its ARGB values are compared directly with colors taken
     * from the data array, so matches only happen when both use the same values.
     */
    public Bitmap mMapBitmap;
    /**
     *  选择区域的分隔线
     */
    public List<PointF> splitList = new ArrayList<>();

    public IMapSplitView iMapSplitView;

    /**
     * 合并区域标识点位置和显隐
     */
    public CopyOnWriteArrayList<MergeInfoBean> mIconInfoList;
    /**
     * 关键点位(合并区域选择点，分割线所经过的颜色中临界颜色点位)
     */
    public List<Point> criticalMapPointList;
    /**
     * 临界色集合
     */
    public List<Integer> criticalColorList;
    /**
     * 已选择的区域颜色
     */
    public CopyOnWriteArrayList<Integer> selectedColorList;
    public Context mContext;
    public String mapId;
    /**
     * Minimum spacing in map units that filterCriticalPoint keeps between two critical points.
     */
    public static int DEFAULT_DISTANCE = 20;
    /**
     * 地图尺寸
     */
    public Pair<Integer, Integer> mapSize;

    /**
     * splitList is a plain ArrayList, while the icon, critical-point and selected-color lists are
     * copy-on-write, so they can be changed while they are being iterated.
     */
    public MapSplitModel(Context context, IMapSplitView view) {
        iMapSplitView = view;
        mIconInfoList = new CopyOnWriteArrayList<>();
        mContext = context;
        splitList = new ArrayList<>();
        criticalMapPointList = new CopyOnWriteArrayList<>();
        criticalColorList = new ArrayList<>();
        selectedColorList = new CopyOnWriteArrayList<>();
        SweeperMapStateManager.getInstance().registerMapRefreshListener(this);
    }
    public void refresh(){

    }

    public String getMapId() {
        return mapId;
    }

    public void setMapId(String mapId) {
        this.mapId = mapId;
    }

    /**
     * 过滤不合格的的临界点位
     *
     * @param criticalPointList
     */
    private void filterCriticalPoint(List<Point> criticalPointList) {
        // Fewer than two points cannot contain a close pair. Otherwise, of any two points closer
        // than DEFAULT_DISTANCE the earlier one survives: for (0,0),(10,0),(50,0) the second is
        // nulled (distance 10) and the result is [(0,0),(50,0)].
        if (criticalPointList == null || criticalPointList.size() < 2) {
            return;
        }
        // Points are nulled in an array copy so that indices stay stable while comparing, and the
        // list is rebuilt afterwards.
        Point[] pointArray = criticalPointList.toArray(new Point[criticalPointList.size()]);
        for (int i = 0; i < pointArray.length - 1; i++) {
            for (int j = 1; j < pointArray.length; j++) {
                if (pointArray[i] != null && pointArray[j] != null && i != j) {
                    float distance = getDistance(pointArray[i], pointArray[j]);
                    if (distance < DEFAULT_DISTANCE) {
                        pointArray[j] = null;
                    }
                }
            }
        }
        criticalPointList.clear();
        for (int i = 0; i < pointArray.length; i++) {
            if (pointArray[i] != null) {
                criticalPointList.add(pointArray[i]);
            }
        }
        L.i(TAG, "----criticalPointNum:" + criticalPointList.size() + "  " + criticalPointList.toString());
    }

    /**
     * Scans the manager's room-id to color-string map and returns the key of the first entry whose
     * parsed color equals searchColor. It returns null when the map is missing or nothing matches.
     */
    private String findRoomIdByColor(int searchColor) {
        // Color.valueOf needs API 26, so the hex log is only written there.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            L.d(TAG, "find color :" + searchColor + " " + BitmapUtil.colorToHexValue(android.graphics.Color.valueOf(searchColor)));
        }
        HashMap<String, String> map = SweeperMapStateManager.getInstance().getRoomIdColorMap();
        if (map == null) {
            L.e(TAG, "getRoomIdColorMap == null");
            return null;
        }
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            if(entry.getValue() == null){
                continue;
            }
            // Color.parseColor throws IllegalArgumentException on an unparseable string, which
            // ends the lookup.
            int color = Color.parseColor(entry.getValue());
            if (color == searchColor) {
                return entry.getKey();
            }
        }
        return null;
    }
    /**
     * 计算两点间距离
     *
     * @param point1
     * @param point2
     * @return
     */
    private float getDistance(Point point1, Point point2) {
        // Euclidean distance, for example (0,0) to (3,4) gives 5.
        double distance = Math.sqrt(Math.pow(point1.x - point2.x, 2) + Math.pow(point1.y - point2.y, 2));
        return (float) distance;
    }

    /**
     * 分割选区时，判断当前点位是否为临界色点位
     * 如果起始点与终点的颜色均为非地图色或均为地图色，则为非临界色点
     * 不是非地图颜色与地图颜色只有一个为非地图色即为临界色点
     *
     * @param lastColor
     * @param thisColor
     */
    private boolean isCriticalPoint(int lastColor, int thisColor) {

        // True when exactly one of the two colors is critical, which marks a crossing between the
        // selected room and anything else. For example, background followed by the selected color
        // gives true, and two different non-selected rooms give false.
        if ((criticalColorList.contains(lastColor) && !criticalColorList.contains(thisColor)) ||
                (!criticalColorList.contains(lastColor) && criticalColorList.contains(thisColor))) {
            return true;
        } else {
            return false;
        }
    }


    private boolean isMapColor(int color) {
        return criticalColorList.contains(color) ? false : true;
    }
    /**
     * Integer division truncates, so (1,1) and (2,2) give (1,1).
     */
    public Point getCenterPoint(Point point1, Point point2) {
        return new Point((point1.x + point2.x) / 2, (point1.y + point2.y) / 2);
    }


    /**
     * 判断是否越界
     *
     * @param point
     * @return true越界，false不越界
     */
    public boolean isOutIndex(Point point) {
        // mapSize must already be set, by selectColor or refreshMap; first is the width and second
        // the height, matching dataArray[y][x].
        if(point.x <0 ||point.y< 0 ||point.x >= mapSize.first ||point.y >=  mapSize.second){
            return true;
        }
        return false;
    }

    public List<PointF> getSplitList() {
        return splitList;
    }

    /**
     * Loads the merge icon bitmap once per bean, marks the bean as showing, then evicts the oldest
     * showing icons beyond maxCount; a maxCount of 0 means no cap.
     */
    private void showIcon(int maxCount, MergeInfoBean mergeInfoBean) {
        if (mergeInfoBean.getBitmap() == null) {
            Drawable iconDrawable = mContext.getResources().getDrawable(R.drawable.sweeper_map_merge_icon);
            // The cast assumes the merge icon resource inflates to a BitmapDrawable.
            Bitmap bitmap = ((BitmapDrawable) iconDrawable).getBitmap();
            mergeInfoBean.setBitmap(bitmap);
        }
        mergeInfoBean.setShowing(true);
        keepShowingIconNum(maxCount);

        iMapSplitView.refresh();
    }
    private void showIcon(MergeInfoBean mergeInfoBean) {

        showIcon(0, mergeInfoBean);
    }

    private void hiddenIcon(MergeInfoBean mergeInfoBean) {
        mergeInfoBean.setShowing(false);
        iMapSplitView.refresh();
    }

    /**
     * Returns the first bean with exactly this color, or null, so each color has at most one bean
     * created through selectMultiArea.
     */
    private MergeInfoBean getContainColor(int color) {
        for (MergeInfoBean iconInfo : mIconInfoList) {
            if (iconInfo.getColor() == color) {
                return iconInfo;
            }
        }
        return null;
    }

    /**
     * Counts the showing beans and, while there are more than maxCount, removes the first showing
     * one and recounts. With a cap of 2 and A, B, C showing, A is removed from the icon list and
     * from the selected colors.
     */
    private void keepShowingIconNum(int maxCount) {
        if (maxCount == 0) {
            return;
        }
        int currentCount = 0;
        for (MergeInfoBean iconInfo : mIconInfoList) {
            if (iconInfo.isShowing()) {
                currentCount++;
            }
        }
        if (currentCount > maxCount) {
            removeFirstShowingIcon();
            keepShowingIconNum(maxCount);
        }
    }

    /**
     * The evicted bean is removed from the list rather than hidden, and its color is dropped from
     * the selection. The copy-on-write iterator works on a snapshot, so removing inside the loop
     * does not throw.
     */
    private void removeFirstShowingIcon() {
        for (MergeInfoBean iconInfo : mIconInfoList) {
            if (iconInfo.isShowing()) {
                mIconInfoList.remove(iconInfo);
                removeFromSelectedList(iconInfo.getColor());
                break;
            }
        }
    }

    /**
     * Comparing Integer with int unboxes, so values are compared; every copy of the color is
     * removed, and removing while iterating the snapshot does not throw.
     */
    private void removeFromSelectedList(int integer) {
        for(Integer color:selectedColorList){
            if(color == integer){
                selectedColorList.remove(color);
            }
        }
    }

    public CopyOnWriteArrayList<MergeInfoBean> getIconInfoList() {
        return mIconInfoList;
    }

    public CopyOnWriteArrayList<Integer> getSelectedColorList() {
        return selectedColorList;
    }

    /**
     * Full reset of the selection, the icons and the critical colors, while clearSelect clears
     * only the drawn line.
     */
    public void clear() {
        clearSelect();
        if(mIconInfoList != null) {
            mIconInfoList.clear();
        }
        if(criticalColorList != null) {
            criticalColorList.clear();
        }
        if(selectedColorList != null) {
            selectedColorList.clear();
        }
    }

    /**
     * Keeps the selected and critical colors so that a new line can be drawn on the same
     * selection.
     */
    public void clearSelect() {
        splitList.clear();
        if(criticalMapPointList != null) {
            criticalMapPointList.clear();
        }
    }


    /**
     * For type 3 it builds one entry with the room id of the first selected color and the critical
     * map points, but only when at least two points exist. For type 2 it builds one entry per
     * showing icon with only its room id. Any other type returns an empty data list.
     */
    public MapSplitData getMapPointsData(){
        MapSplitData data = new MapSplitData();
        data.setType(SweeperMapStateManager.getInstance().getMapSplitType(mapId));
        List<MapSplitData.SplitData> list = new ArrayList<>();
        data.setData(list);
        int type = SweeperMapStateManager.getInstance().getMapSplitType(mapId);
        switch (type){
            case 3: {
                MapSplitData.SplitData<List<Point>, String> splitData = new MapSplitData.SplitData();
                if (criticalMapPointList.size() >= 2) {
                    if (selectedColorList.size() == 0) {
                        L.e(TAG, "selectedColorList is null");
                        // This break leaves the switch, so the data is returned with an empty
                        // list.
                        break;
                    }
                    String id = findRoomIdByColor(selectedColorList.get(0));
                    splitData.setPixel(id);
                    splitData.setPoints(criticalMapPointList);
                    list.add(splitData);
                }
            }
            break;
            case 2:
                if(mIconInfoList != null){
                    for (MergeInfoBean iconInfo : mIconInfoList) {
                        if (iconInfo.isShowing()) {
                            MapSplitData.SplitData<List<Point>, String> splitData = new MapSplitData.SplitData();
                            splitData.setPixel(iconInfo.getId());
                            list.add(splitData);
                        }
                    }
                }
                break;
        }

        return data;
    }



    @Override
    public void onMapDataReached(String mapIds) {
        // Updates for other maps are ignored; missing or empty entries keep the previous static
        // colors.
        if (!TextUtils.equals(mapId, mapIds)) {
            return;
        }
        HashMap<String, String> mapPointTypeColorMap = SweeperMapStateManager.getInstance().getPointTypeColorMap();
        if (mapPointTypeColorMap != null) {
            String backgroundColor = mapPointTypeColorMap.get(BACKGROUD_NAME);
            String obstacleColor = mapPointTypeColorMap.get(OBSTACLE_NAME);
            if (!TextUtils.isEmpty(backgroundColor)) {
                BACKGROUND_COLOR = Color.parseColor(backgroundColor);
            }
            if (!TextUtils.isEmpty(obstacleColor)) {
                OBSTACLE_COLOR = Color.parseColor(obstacleColor);
            }
        }
    }

    /**
     * 解析选择的颜色
     */
    public boolean selectArea(PointF pointF, MapSplitEnum type) {
        // A value of -1 from selectColor means the tap hit no selectable cell.
        int color = selectColor(pointF);
        if (color == -1) {
            return false;
        }
        // Split mode has a single selected color; every other room color plus background and
        // obstacle become critical, and a single icon is shown with a cap of 1.
        if (type == MapSplitEnum.SPLIT) {
            selectedColorList.clear();
            selectedColorList.add(color);
            criticalColorList.clear();
            criticalColorList.addAll(generateCriticalColorList(color));
            mIconInfoList.clear();
            MergeInfoBean info = new MergeInfoBean(color, false, pointF);
            mIconInfoList.add(info);
            showIcon(1, info);

        } else if(type == MapSplitEnum.MERGE){
            selectMultiArea(color, TYPE_MAP_MERGE_AREA_NUMM, pointF);
        }
        return true;
    }

    private int selectColor(PointF pointF) {

        // The view point is converted to map coordinates and truncated to a cell index.
        PointF mapPoint = SweeperMapStateManager.getInstance().getXYInMap(mapId, pointF);
        Point secletPoint = new Point((int) mapPoint.x, (int) mapPoint.y);
        int[][] dataArray = SweeperMapStateManager.getInstance().getDataArray();
        mapSize = SweeperMapStateManager.getInstance().getMapSize();
        if (isOutIndex(secletPoint)) {
            L.d(TAG, "out of index ");
            selectedColorList.clear();
            return -1;
        }
        // The data array is indexed by row (y) and then column (x).
        int color = dataArray[secletPoint.y][secletPoint.x];
        L.d(TAG, "select color:" + color);
        // Background and obstacle cells cannot be selected, and hitting one also drops the current
        // selection.
        if (color == BACKGROUND_COLOR || color == OBSTACLE_COLOR) {
            L.d(TAG, "background color or OBSTACLE_COLOR");
            selectedColorList.clear();
            return -1;
        }
        return color;
    }

    /**
     * 合并选区时选择区域颜色
     *
     * @param pointF
     */
    public int selectMultiArea(int maxAreaNum, PointF pointF) {
        int color = selectColor(pointF);
        if (color == -1) {
            L.e(TAG, "not select any areas");
            return 0;
        }
        return selectMultiArea(color, maxAreaNum, pointF);
    }

    /**
     * 合并选区时选择区域颜色
     */
    public int selectMultiArea(int color, int maxAreaNum, PointF pointF) {

        MergeInfoBean iconInfo = getContainColor(color);
        int showingCount = 0;
        if (iconInfo == null) {
            iconInfo = new MergeInfoBean(color, false, pointF);
            mIconInfoList.add(iconInfo);
        }
        String id = findRoomIdByColor(color);
        L.d(TAG, "map select id:" + id);
        iconInfo.setId(id);

        // The icon moves to the latest tap point even when the tap hides it.
        iconInfo.setLocation(pointF);

        if (iconInfo.isShowing()) {
            hiddenIcon(iconInfo);
            removeFromSelectedList(color);
        } else {
            // The color is added before showIcon so that an eviction inside it can also remove
            // colors from selectedColorList.
            selectedColorList.add(color);
            showIcon(maxAreaNum, iconInfo);
        }
        for (MergeInfoBean iconInfo1 : mIconInfoList) {
            if (iconInfo1.isShowing()) {
                showingCount++;
            }
        }
        return showingCount;
    }

    /**
     * 生成临界色列表（非点击色的非地图颜色）
     *
     * @param color
     * @return
     */
    private List<Integer> generateCriticalColorList(int color) {
        // Builds the list of colors that count as "outside" the chosen room: obstacle, background,
        // and every room color other than the chosen one.
        List<Integer> criticalList = new ArrayList<>();
        criticalList.add(OBSTACLE_COLOR);
        criticalList.add(BACKGROUND_COLOR);
        HashMap<String, String> map = SweeperMapStateManager.getInstance().getRoomIdColorMap();
        if (map == null) {
            L.e(TAG, "getRoomIdColorMap == null");
            return criticalList;
        }
        Set<Map.Entry<String, String>> entrySet = map.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            if(entry.getValue()== null ){
                continue;
            }

            if(Color.parseColor(entry.getValue()) != color) {
                criticalList.add(Color.parseColor(entry.getValue()));
            }
        }
        return criticalList;
    }

    /**
     * 供图层
     * @param updateListener
     */
    public void refreshMap(ISweeperMapUpdateListener updateListener) {
        if (updateListener == null) {
            return;
        }

        // Paints the selected rooms into a new ARGB bitmap the size of the map and passes it to
        // the listener; without a map size no callback is made.
        int[][] mapColorArray = SweeperMapStateManager.getInstance().getDataArray();

        mapSize = SweeperMapStateManager.getInstance().getMapSize();
        if(mapSize == null){
            return;
        }

        // Each selected color maps to a more saturated variant, and cells of other colors stay
        // transparent.
        Map<Integer, Integer> colorMap = new HashMap<>();
        for (int color : selectedColorList) {
            colorMap.put(color, getDarkerColor(color, 0.5f));
        }

        // Row-major layout: with a width of 100, row 2 and column 5 go to index 205.
        int[] bitmapArray  = new int[mapSize.first * mapSize.second];
        for (int i = 0; i < mapSize.second; i++) {
            for (int j = 0; j < mapSize.first; j++) {
                Integer integer = colorMap.get(mapColorArray[i][j]);
                if (integer == null) {
                    bitmapArray[mapSize.first * i + j] = 0x00000000;
                } else {
                    bitmapArray[mapSize.first* i + j] = integer;
                }
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(bitmapArray, mapSize.first, mapSize.second, Bitmap.Config.ARGB_8888);

        updateListener.onMapUpdate(bitmap, mapSize.first, mapSize.second);
    }

    /**
     * Raises the HSV saturation by factor, for example from 0.3 to 0.8; HSVToColor returns an
     * opaque color.
     */
    private int getDarkerColor(int color, float factor) {
        float[] hsv = new float[3];
        android.graphics.Color.colorToHSV(color, hsv);
        hsv[1] += factor; //颜色加深
        int darkerColor = android.graphics.Color.HSVToColor(hsv);
        return darkerColor;
    }

    /**
     * Stores the line and clears the previous split points, then resets the view line when there
     * is no bitmap or either end lies outside it. Otherwise it picks a strategy by the colors
     * under the two ends.
     */
    public void areaSplit(float startX, float startY, float x, float y) {
        splitList.clear();
        lineStartX = startX;
        lineStartY = startY;
        lineEndX = x;
        lineEndY = y;
        Bitmap bitmap = mMapBitmap;
        if (bitmap == null) {
            L.e(TAG, "bitmap is null");
            iMapSplitView.updateLocation(0f, 0f, 0f, 0f);
            iMapSplitView.refresh();
            return;
        }
        if(isOutofBitmap(mMapBitmap, (int)startX, (int)startY)
        || isOutofBitmap(mMapBitmap, (int)x, (int)y)){
            L.e(TAG, "out of bitmap");
            iMapSplitView.updateLocation(0f, 0f, 0f, 0f);
            iMapSplitView.refresh();
            return;
        }
        int startColor = mMapBitmap.getPixel((int)startX, (int)startY);
        int endColor = mMapBitmap.getPixel((int) x, (int) y);
        // When both ends lie inside the selected room, the line is extended outward to the room's
        // edges; otherwise crossings are searched between the ends.
        if (selectedColorList.contains(startColor) && selectedColorList.contains(endColor)) {
            pointsInSameArea();
        } else { //跨越两个不同区域或其他背景或者临界色
            pointsNotInSameArea();
        }


    }

    /**
     * 起始点和终止点都在所选区域，获取分割点位
     */
    private void pointsInSameArea() {

        // The line is stepped along its longer axis, so the divisor in getPointOnLineBy* is the
        // larger delta and is non-zero unless both ends coincide.
        if (Math.abs(lineEndX - lineStartX) < Math.abs(lineEndY - lineStartY)) {
            int startIndex, endIndex;
            if (lineStartY >= lineEndY) {
                startIndex = (int) lineEndY;
                endIndex = (int) lineStartY;
            } else {
                startIndex = (int) lineStartY;
                endIndex = (int) lineEndY;
            }
            // Walks from the lower end toward 0 in steps of 4 and records the first sample whose
            // pixel is not a selected color. For example, starting at y=100 with the room ending
            // near y=90, the sample at y=88 is recorded.
            for (int i = startIndex; i >= 0; i -= 4) { //分割获知向上减
                PointF splitPointF = getPointOnLineByY(i);
                if (isOutofBitmap(mMapBitmap, (int) splitPointF.x, (int) splitPointF.y)) {
                    break;
                }
                int currentColor = mMapBitmap.getPixel((int) splitPointF.x, (int) splitPointF.y);
                if (!selectedColorList.contains(currentColor)) {
                    splitList.add(splitPointF);
                    break;
                }
            }
            // Same search from the higher end toward the bitmap edge; a search that leaves the
            // bitmap without finding an edge adds nothing.
            for (int i = endIndex; i <= mMapBitmap.getHeight(); i += 4) {  //分割线左或下增
                PointF splitPointF = getPointOnLineByY(i);
                if (isOutofBitmap(mMapBitmap, (int) splitPointF.x, (int) splitPointF.y)) {
                    break;
                }
                int currentColor = mMapBitmap.getPixel((int) splitPointF.x, (int) splitPointF.y);
                if (!selectedColorList.contains(currentColor)) {
                    splitList.add(splitPointF);
                    break;
                }
            }
        } else {
            int startIndex, endIndex;
            if (lineStartX >= lineEndX) {
                startIndex = (int) lineEndX;
                endIndex = (int) lineStartX;
            } else {
                startIndex = (int) lineStartX;
                endIndex = (int) lineEndX;
            }
            for (int i = startIndex; i >= 0; i -= 4) { //分割获知向左减
                PointF splitPointF = getPointOnLineByX(i);
                if (isOutofBitmap(mMapBitmap, (int) splitPointF.x, (int) splitPointF.y)) {
                    break;
                }
                int currentColor = mMapBitmap.getPixel((int) splitPointF.x, (int) splitPointF.y);
                if (!selectedColorList.contains(currentColor)) {
                    splitList.add(splitPointF);
                    break;
                }
            }
            for (int i = endIndex; i <= mMapBitmap.getWidth(); i += 4) {  //分割线右或下增
                PointF splitPointF = getPointOnLineByX(i);
                if (isOutofBitmap(mMapBitmap, (int) splitPointF.x, (int) splitPointF.y)) {
                    break;
                }
                int currentColor = mMapBitmap.getPixel((int) splitPointF.x, (int) splitPointF.y);
                if (!selectedColorList.contains(currentColor)) {
                    splitList.add(splitPointF);
                    break;
                }
            }

        }
        // Both edges must be found; otherwise the line is cleared and the view gets a zero
        // location.
        if (splitList.size() < 2) {
            splitList.clear();
            iMapSplitView.updateLocation(0f, 0f, 0f, 0f);

        } else {  //选区成功后才能分割
            // The two edge points are converted to map coordinates and appended to the critical
            // points that getMapPointsData sends.
            PointF startPoint = splitList.get(0);
            startPoint = SweeperMapStateManager.getInstance().getXYInMap(mapId, startPoint);
            PointF endPoint = splitList.get(splitList.size() - 1);
            endPoint = SweeperMapStateManager.getInstance().getXYInMap(mapId, endPoint);
            Point pointFirstMap = new Point((int) startPoint.x, (int) startPoint.y);
            Point pointLastMap = new Point((int) endPoint.x, (int) endPoint.y);
            criticalMapPointList.add(pointFirstMap);
            criticalMapPointList.add(pointLastMap);
        }
        iMapSplitView.refresh();
    }

    /**
     * 起始点和终止点在不同的区域或临界点，不能分割
     */
    private void pointsNotInSameArea() {

        // Samples the segment between the two ends every 4 pixels along the longer axis, in
        // increasing order, then hands the samples to color parsing.
        List<PointF> pointList = new ArrayList<>();
        if (Math.abs(lineEndX - lineStartX) < Math.abs(lineEndY - lineStartY)) {
            int startIndex, endIndex;
            if (lineStartY >= lineEndY) {
                startIndex = (int) lineEndY;
                endIndex = (int) lineStartY;
            } else {
                startIndex = (int) lineStartY;
                endIndex = (int) lineEndY;
            }
            for (int i = startIndex; i <= endIndex; i += 4) {  //分割线
                PointF splitPointF = getPointOnLineByY(i);
                pointList.add(splitPointF);
            }
        } else {
            int startIndex, endIndex;
            if (lineStartX >= lineEndX) {
                startIndex = (int) lineEndX;
                endIndex = (int) lineStartX;
            } else {
                startIndex = (int) lineStartX;
                endIndex = (int) lineEndX;
            }
            for (int i = startIndex; i <= endIndex; i += 4) {  //分割线
                PointF splitPointF = getPointOnLineByX(i);
                pointList.add(splitPointF);
            }
        }
        L.d(TAG, "list size:" + pointList.size() + "  ");
        parseColor(pointList);
    }

    /**
     * Point on the line at a given x: for a line from (0,0) to (40,20), x=8 gives y=4.
     */
    private PointF getPointOnLineByX(float mX) {
        PointF point = new PointF();
        point.x = mX;
        point.y = lineStartY + (lineEndY - lineStartY) * (mX - lineStartX) / (lineEndX - lineStartX);

        return point;
    }

    /**
     * Point on the line at a given y: for a line from (0,0) to (40,20), y=10 gives x=20.
     */
    private PointF getPointOnLineByY(float mY) {
        PointF point = new PointF();
        point.y = mY;
        point.x = lineStartX + (lineEndX - lineStartX) * (mY - lineStartY) / (lineEndY - lineStartY);

        return point;
    }

    /**
     * 将一组点转换为对应的颜色并将分割点集加入有序集合选择关键颜色点
     *
     * @param pointFList
     */
    private void parseColor(List<PointF> pointFList) {
        if (mMapBitmap == null) {
            L.d(TAG, "bitmap is null");
            return;
        }
        // LinkedHashMap keeps the sampling order, which findCriticalColor needs in order to
        // compare neighboring samples; samples outside the bitmap are dropped.
        HashMap<PointF, Integer> hashMap = new LinkedHashMap<PointF, Integer>();
        for (PointF point : pointFList) {
            if(isOutofBitmap(mMapBitmap, (int) point.x, (int) point.y)){
                continue;
            }

            int currentColor = mMapBitmap.getPixel((int) point.x, (int) point.y);
            hashMap.put(point, currentColor);
        }
        L.d(TAG, "before   hashMap size:" + hashMap.size());
        findCriticalColor(hashMap);
    }

    /**
     * 判断坐标是否越过行列坐标
     * @param x 宽度
     * @param y 高度
     * @return true越过，false没有
     */
    private boolean isOutofBitmap(Bitmap bitmap,int x, int y){
        // Bounds are checked by letting getPixel fail; any exception, not only out-of-range
        // coordinates, counts as outside.
        try {
            bitmap.getPixel(x, y);
        }catch (Exception e){
            return true;
        }
        return false;
    }

    /**
     * 获取分割点位中的临界色点
     * 有序集合中连续两点颜色相同则不是临界点
     * 只有两点中的其中一个为地图色（地图点颜色有多种列如：黑色背景等，判断非地图色就行，即除选择地图和背景外的其他地图颜色都不是临界色）的point为击中点的关键点（合并显示点，分隔点的起始点和终止点）
     * 临界点有两个，起始点和终止点
     */
    private void findCriticalColor(HashMap<PointF, Integer> mHashMap) {
        // Walks the samples in order, skipping pixels with value 0. Where the color changes and
        // exactly one side is critical, the sample on the selected side is recorded. For the
        // colors background, S, S, other room (S selected), the first S and the last S are
        // recorded, giving 2.
        int lastColor = -1;
        PointF lastPoint = null;
        int criticalNum = 0;
        for (Map.Entry entry : mHashMap.entrySet()) {
            if ((Integer) entry.getValue() == 0) {
                continue;
            }
            // lastColor starts at -1, so the first non-zero sample only seeds the comparison.
            if (lastColor != -1 && ((Integer) entry.getValue()) != lastColor) {
                //出现两种颜色才做判定
                if (isCriticalPoint(lastColor, ((Integer) entry.getValue()))) {  //如果起始点和终止点颜色都不是地图色则剔除，反过来说只要有一个点为地图色该点即为关键点
                    if (selectedColorList.contains((Integer) entry.getValue())) {
                        L.d(TAG, "lastColor:" + lastColor + " thisColor:" + entry.getValue());
                        criticalNum++;
                        splitList.add((PointF) entry.getKey());
                    } else if (selectedColorList.contains(lastColor)) {
                        L.d(TAG, "lastColor:" + lastColor + " thisColor:" + entry.getValue());
                        criticalNum++;
                        splitList.add(lastPoint);

                    }
                }
            }
            lastColor = (Integer) entry.getValue();
            lastPoint = (PointF) entry.getKey();
        }
        L.d(TAG, "after criticalList size:" + criticalNum + " " + splitList.toString());
        // At least two crossings are needed; only the first and last recorded points are converted
        // to map coordinates, even when more were found.
        if (criticalNum < 2) {//必须包含分割点才符合分割标准
            splitList.clear();
            iMapSplitView.updateLocation(0f, 0f, 0f, 0f);
        } else {
            PointF startPoint = splitList.get(0);
            startPoint = SweeperMapStateManager.getInstance().getXYInMap(mapId, startPoint);
            PointF endPoint = splitList.get(splitList.size() - 1);
            endPoint = SweeperMapStateManager.getInstance().getXYInMap(mapId, endPoint);
            Point pointFirstMap = new Point((int) startPoint.x, (int) startPoint.y);
            Point pointLastMap = new Point((int) endPoint.x, (int) endPoint.y);
            criticalMapPointList.add(pointFirstMap);
            criticalMapPointList.add(pointLastMap);
        }
        iMapSplitView.refresh();
    }

    /**
     * Must be set before areaSplit, because every pixel lookup reads this bitmap.
     */
    public void setBitMap(Bitmap mMapBitmap) {
        this.mMapBitmap = mMapBitmap;
    }

}
