// Stand-in for the Tuya sweeper kit's SweeperMapStateManager: keeps each map's data, areas, walls and appoint point.
package com.tuya.reactnativesweeper.manager;

import android.graphics.PointF;
import android.util.Pair;

import com.tuya.reactnativesweeper.bean.MapAreaData;
import com.tuya.reactnativesweeper.view.sweepercommon.StateBaseMap;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class SweeperMapStateManager {
    /** Told when a map's data arrives. */
    public interface LaserMapRefreshListener {
        void onMapDataReached(String mapId);
    }

    private static final SweeperMapStateManager INSTANCE = new SweeperMapStateManager();
    private final Map<String, StateBaseMap> maps = new HashMap<>();
    private final List<LaserMapRefreshListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<String, Integer> splitTypes = new HashMap<>();
    private final Map<String, List<MapAreaData>> areas = new HashMap<>();
    private final Map<String, List<List<PointF>>> walls = new HashMap<>();
    private final Map<String, PointF> appoints = new HashMap<>();
    private HashMap<String, String> roomIdColorMap;
    private HashMap<String, String> pointTypeColorMap;
    private int[][] dataArray;
    private Pair<Integer, Integer> mapSize;

    public static SweeperMapStateManager getInstance() {
        return INSTANCE;
    }

    public void registerMap(StateBaseMap map) {
        maps.put(map.mapId, map);
    }

    public void registerMapRefreshListener(LaserMapRefreshListener l) {
        listeners.add(l);
    }

    /** Stores a map's cells (colour per cell, row first) and colours, and tells the listeners. */
    public void setMapData(String mapId, int[][] data, HashMap<String, String> roomColors, HashMap<String, String> typeColors) {
        dataArray = data;
        mapSize = new Pair<>(data.length == 0 ? 0 : data[0].length, data.length);
        roomIdColorMap = roomColors;
        pointTypeColorMap = typeColors;
        for (LaserMapRefreshListener l : listeners) {
            l.onMapDataReached(mapId);
        }
    }

    public int[][] getDataArray() {
        return dataArray;
    }

    public Pair<Integer, Integer> getMapSize() {
        return mapSize;
    }

    public HashMap<String, String> getRoomIdColorMap() {
        return roomIdColorMap;
    }

    public HashMap<String, String> getPointTypeColorMap() {
        return pointTypeColorMap;
    }

    public void setMapSplitType(String mapId, int type) {
        splitTypes.put(mapId, type);
    }

    public int getMapSplitType(String mapId) {
        Integer t = splitTypes.get(mapId);
        return t == null ? 0 : t;
    }

    /** Areas and walls in grid points; type 3 areas are forbidden zones. */
    public void setAreas(String mapId, List<MapAreaData> list, List<List<PointF>> wallList) {
        areas.put(mapId, list);
        walls.put(mapId, wallList);
        drawAllStateView(mapId);
    }

    public PointF getXYInMap(String mapId, PointF pointF) {
        StateBaseMap map = maps.get(mapId);
        return map == null ? pointF : map.calculateXYInMap(pointF);
    }

    public void addAppoint(StateBaseMap map, float x, float y) {
        appoints.put(map.mapId, map.calculateXYInMap(new PointF(x, y)));
        map.getAppointIv().setLocation(x, y);
    }

    /** Redraws the areas, walls and appoint point of a map in its current view coordinates. */
    public void drawAllStateView(String mapId) {
        final StateBaseMap map = maps.get(mapId);
        if (map == null || !map.isInitMap()) {
            return;
        }
        map.runTask(() -> {
            map.getSweepRegionLayout().removeAllViews();
            map.getForbiddenLayout().removeAllViews();
            List<MapAreaData> list = areas.get(mapId);
            for (MapAreaData a : list == null ? new ArrayList<MapAreaData>() : list) {
                MapAreaData v = new MapAreaData();
                v.setType(a.getType());
                v.setBox(a.getBox());
                v.setContent(a.getContent());
                v.setPoints(toView(map, a.getPoints()));
                (a.getType() == 3 ? map.getForbiddenLayout() : map.getSweepRegionLayout()).addArea(v);
            }
            List<List<PointF>> w = new ArrayList<>();
            List<List<PointF>> ws = walls.get(mapId);
            if (ws != null) {
                for (List<PointF> p : ws) {
                    w.add(toView(map, p));
                }
            }
            map.getWallLayout().setWalls(w);
            PointF ap = appoints.get(mapId);
            if (ap != null) {
                PointF p = map.calculateInView(ap);
                map.getAppointIv().setLocation(p.x, p.y);
            }
        });
    }

    private static List<PointF> toView(StateBaseMap map, List<PointF> points) {
        List<PointF> out = new ArrayList<>();
        for (PointF p : points) {
            out.add(map.calculateInView(p));
        }
        return out;
    }
}
