/*
 * Turns a list of map cells into a Path that outlines the covered area. Each distinct cell is
 * split into four square edges of side dia, and each edge is keyed by its midpoint in cell units.
 * An edge seen more than once is flagged, and only unflagged edges are added to the path. Edges
 * shared by neighbouring cells therefore cancel, and the path traces the borders of the region.
 */
package com.tuya.reactnativesweeper.view.visionmap;

import android.graphics.Path;
import android.graphics.PointF;
import android.text.TextUtils;

import com.tuya.reactnativesweeper.bean.MapLineInfo;
import com.tuya.reactnativesweeper.bean.PointInfo;
import com.tuya.reactnativesweeper.util.CollectionUtils;
import com.tuya.smart.android.common.utils.L;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VisionHistoryPointParse {
    public static final String TAG = "VisionHistoryPointParse";

    /**
     * Returns null when the list is empty or dia is not positive; otherwise returns a Path in map
     * pixels.
     */
    public static Path parsePoint(List<PointInfo> list, float dia) {
        if (CollectionUtils.isEmpty(list) || dia <= 0) {
            L.w(TAG, "parsePoint dia or  list empty ");
            return null;
        }
        L.i(TAG, "STEP1 parsePoint  before size=" + list.size());
        // A LinkedHashSet keeps first-seen order and drops cells that PointInfo's equals and
        // hashCode treat as equal, so a cell listed twice does not cancel its own edges.
        Set<PointInfo> pointInfoSet = new LinkedHashSet<>(list.size());
        pointInfoSet.addAll(list);
        // 去重
        L.i(TAG, "STEP2 parsePoint  after size=" + pointInfoSet.size());
        // 用于保存已存在一次的线.如果还存在，说明在路径中多次出现，不进行绘制
        Map<String, MapLineInfo> lineMap = new HashMap<>();
        for (PointInfo pointInfo : pointInfoSet) {
            List<MapLineInfo> lineInfos = generateLines(pointInfo, dia);
            for (MapLineInfo lineInfo : lineInfos) {
                String keyName = lineInfo.getKey();
                if (TextUtils.isEmpty(keyName)) {
                    L.w(TAG, "MapLineInfo continue -- ");
                    continue;
                }
                // 去重线数据
                MapLineInfo lineFromMap = lineMap.get(keyName);
                // The first line with a key is kept; any later line with that key only flags the
                // stored one, so an edge seen two or more times is dropped.
                if (lineFromMap == null) {
                    lineMap.put(keyName, lineInfo);
                } else {
                    lineFromMap.setFlag(true);
                }
            }
        }

        L.i(TAG, "STEP3 parsePoint  LINE MAP size=" + lineMap.size());

        int historyCount = 0;
        Path pathInfo = new Path();
        for (Map.Entry<String, MapLineInfo> entry : lineMap.entrySet()) {
            MapLineInfo value = entry.getValue();
            // Example: cells (0,0) and (1,0) both produce the edge at x 0.5, y 0 (right side of
            // one, left side of the other), so it is skipped and six outer edges remain.
            if (value.isFlag()) {
                continue;
            }
            PointF start = value.getStart();
            PointF end = value.getEnd();
            // Each edge is its own moveTo/lineTo segment, so the path is a set of separate lines.
            pathInfo.moveTo(start.x, start.y);
            pathInfo.lineTo(end.x, end.y);
            historyCount++;
        }
        L.i(TAG, "STEP4 parsePoint final LINE MAP size=" + historyCount);
        return pathInfo;
    }

    /**
     * The corners are the cell centre (x*dia, y*dia) offset by half a cell. For example, cell
     * (2,3) with dia 10 gives corners (15,25), (25,25), (25,35) and (15,35), and the edges come
     * back in the order top, right, bottom, left.
     */
    public static List<MapLineInfo> generateLines(PointInfo pointInfo, float dia) {
        float x1 = pointInfo.getX() * dia - dia / 2;
        float y1 = pointInfo.getY() * dia - dia / 2;
        float x2 = pointInfo.getX() * dia + dia / 2;
        float y2 = pointInfo.getY() * dia - dia / 2;
        float x3 = pointInfo.getX() * dia + dia / 2;
        float y3 = pointInfo.getY() * dia + dia / 2;
        float x4 = pointInfo.getX() * dia - dia / 2;
        float y4 = pointInfo.getY() * dia + dia / 2;
        PointF p1 = new PointF(x1, y1);
        PointF p2 = new PointF(x2, y2);
        PointF p3 = new PointF(x3, y3);
        PointF p4 = new PointF(x4, y4);
        // Keys use cell units: the edge midpoint, with 0.5 added or subtracted on one axis, so two
        // adjacent cells build the same key for their shared edge.
        String line1Key = pointInfo.getX() + "_" + (pointInfo.getY() - 0.5f);
        String line2Key = (pointInfo.getX() + 0.5f) + "_" + pointInfo.getY();
        String line3Key = pointInfo.getX() + "_" + (pointInfo.getY() + 0.5f);
        String line4Key = (pointInfo.getX() - 0.5f) + "_" + pointInfo.getY();
        List<MapLineInfo> lineInfos = new ArrayList<>();
        MapLineInfo mapLine1 = generateLine(p1, p2, line1Key); // top
        lineInfos.add(mapLine1);

        MapLineInfo mapLine2 = generateLine(p2, p3, line2Key);// right
        lineInfos.add(mapLine2);

        MapLineInfo mapLine3 = generateLine(p3, p4, line3Key);// bottom
        lineInfos.add(mapLine3);

        MapLineInfo mapLine4 = generateLine(p4, p1, line4Key);// left
        lineInfos.add(mapLine4);
        return lineInfos;
    }

    public static MapLineInfo generateLine(PointF pointF1, PointF pointF2, String key) {
        MapLineInfo lineInfo = new MapLineInfo(pointF1, pointF2);
        lineInfo.setKey(key);
        return lineInfo;
    }
}
