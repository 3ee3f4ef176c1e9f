/*
 * Builds the React Native map that describes a mesh device, or a group when a group id is given.
 * It carries roughly the same keys as the presenter's launch bundle, but some values differ: pcc
 * is the whole category, meshId comes from the parent id, isOnline always uses the mesh rule, and
 * isVDevice is always false. The two-argument overload passes -1, which selects the plain-device
 * branch.
 */
package com.tuya.smart.bluemesh.util;

import android.app.Activity;
import android.util.Pair;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.reactnative.utils.FamilyManager;
import com.tuya.smart.panel.reactnative.utils.TYRCTCommonUtil;
import com.tuya.smart.panel.reactnative.utils.TypesUtil;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.GroupBean;

public class DeviceRNWrap {
    public static WritableMap wrapRNDeviceBean(Activity context, DeviceBean bean) {
        return wrapRNDeviceBean(context, bean, -1L);
    }

    public static WritableMap wrapRNDeviceBean(Activity context, DeviceBean bean, long groupId) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putArray("schema", TYRCTCommonUtil.schemaParseToWritableArray(bean.getSchemaMap()));
        writableMap.putMap("dps", TYRCTCommonUtil.parseToWritableMap(bean.getDps()));
        writableMap.putString("icon", bean.getIconUrl());
        writableMap.putString("devId", bean.getDevId());
        writableMap.putString("gwId", bean.getDevId());
        // Sends 0 when the bean has no product bean, instead of leaving the key out.
        writableMap.putInt("capability", bean.getProductBean() == null ? 0 : bean.getProductBean().getCapability());
        if (bean.getDpName() != null && bean.getDpName().size() > 0) {
            writableMap.putMap("dpName", TypesUtil.mapToNativeMap(bean.getDpName()));
        }
        writableMap.putDouble("attribute", bean.getAttribute());
        writableMap.putInt("ability", bean.getAbility());
        writableMap.putString("ui", bean.getUi());
        writableMap.putMap("uiConfig", TYRCTCommonUtil.parseToWritableMap(bean.getUiConfig()));
        //不是virtual设备
        writableMap.putBoolean("isVDevice", false);
        // Takes the text before the first underscore of ui, e.g. "abc_2.1" gives "abc".
        writableMap.putString("uiId", bean.getUi().split("_")[0]);
        writableMap.putString("uiPhase", bean.getUiPhase());
        writableMap.putString("productId", bean.getProductId());
        writableMap.putMap("panelConfig", TYRCTCommonUtil.panelConfigToWritableMap(bean.getPanelConfig()));

        writableMap.putBoolean("isLocalOnline", bean.getIsLocalOnline());
        writableMap.putDouble("activeTime", bean.getTime());
        // Unlike the presenter, this sends the full category string rather than its first segment.
        writableMap.putString("pcc", bean.getCategory());
        writableMap.putDouble("devAttribute",bean.getDevAttribute());
        writableMap.putString("uuid",bean.getUuid());
        writableMap.putString("nodeId",bean.getNodeId());
        // Always uses the mesh online rule; the cloud-online branch used by the presenter does not
        // apply here.
        writableMap.putBoolean("isOnline", ParseMeshUtils.isMeshOnline(bean));
        writableMap.putString("parentId", bean.getParentId());
        // meshId is filled from the parent id, while sigmeshId comes from the bean's mesh id.
        writableMap.putString("meshId", bean.getParentId());
        writableMap.putString("sigmeshId", bean.getMeshId());

        Pair<Long, Long> idPair = FamilyManager.getInstance().getHomeIdAndRoomId(context, bean.devId);
        long roomId;
        long homeId;
        // With -1 the name and room come from the device and the family lookup. Otherwise the
        // group's name is used ("" when the group is not cached), and the room is getGroupRoomId's
        // result, which is 0.
        if (groupId == -1L) {
            writableMap.putString("name", bean.getName());
            roomId = idPair.second;
            homeId = idPair.first;
        } else {
            GroupBean groupBean = TuyaHomeSdk.getDataInstance().getGroupBean(groupId);
            writableMap.putString("name", groupBean != null ? groupBean.getName() : "");
            writableMap.putString("groupId", String.valueOf(groupId));
            homeId = idPair.first;
            roomId = MeshProfilUtil.getGroupRoomId(groupId);
        }
        // The long ids are widened to double.
        writableMap.putDouble("roomId", roomId);
        writableMap.putDouble("homeId", homeId);
        return writableMap;
    }


}
