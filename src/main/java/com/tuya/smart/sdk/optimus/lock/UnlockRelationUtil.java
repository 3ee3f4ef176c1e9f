/*
 * Converts unlock-mode references between schema codes and schema dp ids for one device, and packs
 * unlock relations into id-number strings and back. Each lookup builds a map whose keys are the
 * codes or ids to translate, with empty strings as placeholder values. It then fetches the device
 * schema through SchemaMapUtil, reuses its rekeying methods, and reads back the translated keys.
 */
package com.tuya.smart.sdk.optimus.lock;

import android.text.TextUtils;

import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.optimus.lock.api.bean.UnlockRelation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class UnlockRelationUtil {

    /**
     * Returns an empty string when the device has no schema or the code is unknown. If several
     * schema entries share the code, the id returned is whichever one the HashMap iterator yields
     * first.
     */
    public static String toUnlockId(String devId, String unlockCode) {
        Map<String, Object> tItems = new HashMap<>();
        tItems.put(unlockCode, "");
        Map<String, SchemaBean> schemaMap = SchemaMapUtil.getSchemaMap(devId);
        Map<String, Object> dps = SchemaMapUtil.mapCodesToIds(tItems, schemaMap);

        String unlockId = "";
        if (!dps.isEmpty()) {
            Iterator<String> itr = dps.keySet().iterator();
            if (itr.hasNext()) {
                unlockId = itr.next();
            }
        }
        return unlockId;
    }

    public static List<String> toUnlockIds(String devId, List<String> unlockCodes) {
        Map<String, Object> tItems = new HashMap<>();
        for (String unlockCode : unlockCodes) {
            tItems.put(unlockCode, "");
        }
        Map<String, SchemaBean> schemaMap = SchemaMapUtil.getSchemaMap(devId);
        // Unknown codes are dropped, so the result can be shorter than the input. Its order
        // follows HashMap iteration, not the input list.
        Map dps = SchemaMapUtil.mapCodesToIds(tItems, schemaMap);
        return new ArrayList<>(dps.keySet());
    }

    /**
     * Reverse of toUnlockId, with the same empty-string result when nothing matches.
     */
    public static String toUnlockCode(String devId, String unlockId) {
        Map<String, Object> tItems = new HashMap<>();
        tItems.put(unlockId, "");
        Map<String, SchemaBean> schemaMap = SchemaMapUtil.getSchemaMap(devId);
        Map<String, Object> dps = SchemaMapUtil.mapIdsToCodes(tItems, schemaMap);

        String unlockCode = "";
        if (!dps.isEmpty()) {
            Iterator<String> itr = dps.keySet().iterator();
            if (itr.hasNext()) {
                unlockCode = itr.next();
            }
        }
        return unlockCode;
    }

    public static ArrayList<String> toRelationStrings(String devId, List<UnlockRelation> relations) {
        // Null or empty input returns null rather than an empty list.
        if (relations == null || relations.isEmpty()) {
            return null;
        }
        ArrayList<String> results = new ArrayList<>();
        for (UnlockRelation relation : relations) {
            String unlockId = toUnlockId(devId, relation.unlockType);
            // Relations whose type has no schema id are skipped. For example, a relation whose
            // unlockType maps to id "12" with passwordNumber 3 yields "12-3".
            if (!TextUtils.isEmpty(unlockId)) {
                results.add(unlockId.concat("-").concat(String.valueOf(relation.passwordNumber)));
            }
        }
        return results;
    }

    public static List<UnlockRelation> fromRelationStrings(String devId, List<String> relationStrings) {
        if (relationStrings == null || relationStrings.isEmpty()) {
            return null;
        }
        List<UnlockRelation> relations = new ArrayList<>();
        for (String relationString : relationStrings) {
            UnlockRelation pr = new UnlockRelation();
            // "<unlockId>-<passwordNumber>"
            String[] keyValues = relationString.split("-");
            pr.passwordNumber = Integer.parseInt(keyValues[1]);
            pr.unlockType = toUnlockCode(devId, keyValues[0]);
            relations.add(pr);
        }
        return relations;
    }


}
