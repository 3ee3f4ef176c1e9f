/*
 * Converts scene SDK beans into data for React Native. convertToSceneAndAuto sorts beans into
 * automations and manual scenes and turns each group into a bridge array. The two log converters
 * serialise their lists to JSON text with fastjson. Null or empty input gives an empty map or an
 * empty string.
 */
package com.tuya.smart.rnplugin.tyrctscenepanelmanager.model;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.home.sdk.bean.scene.SceneBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.SceneLogDetailBean;
import com.tuya.smart.home.sdk.bean.scene.SceneLogResBean;
import com.tuya.smart.panel.base.utils.TYRCTCommonUtil;
import com.tuya.smart.rnplugin.tyrctscenepanelmanager.model.bean.SceneAndAutoBean;

import java.util.ArrayList;
import java.util.List;

public class SceneAndAutoModel {
    public final static String AUTO = "autos";
    public final static String SCENE = "scenes";


    /**
     * Returns a map that can hold the keys "autos" and "scenes". A key is absent when no bean of
     * that kind is in the list.
     */
    public WritableMap convertToSceneAndAuto(List<SceneBean> sceneBean){
        WritableMap writableMap = Arguments.createMap();
        if (sceneBean != null && sceneBean.size()>0){
            List<SceneAndAutoBean> autoBeans = new ArrayList<>();
            List<SceneAndAutoBean> sceneBeans = new ArrayList<>();
            for (SceneBean bean : sceneBean){
                SceneAndAutoBean sceneAndAuto = new SceneAndAutoBean();
                List<SceneCondition> conditions = bean.getConditions();

                sceneAndAuto.setId(bean.getId());
                sceneAndAuto.setName(bean.getName());
                sceneAndAuto.setDisplayColor(bean.getDisplayColor());
                sceneAndAuto.setBackground(bean.getBackground());
                sceneAndAuto.setDisplayIcon(bean.getCoverIcon());


                // A bean with at least one condition counts as an automation and keeps its enabled
                // flag. A bean without conditions counts as a scene and is forced to enabled
                // false.
                if (conditions!=null && conditions.size() >0 ){
                    sceneAndAuto.setEnabled(bean.isEnabled());
                    autoBeans.add(sceneAndAuto);
                    // Each pass serialises the whole list gathered so far, and putArray overwrites
                    // the key. The last write therefore holds every automation. For example, three
                    // automations cause three conversions, and the third one contains all three.
                    JSONArray json = JSON.parseArray(JSON.toJSONString(autoBeans));
                    WritableArray array = TYRCTCommonUtil.parseToWritableArray(json);
                    writableMap.putArray(AUTO,array);
                } else {
                    sceneAndAuto.setEnabled(false);
                    sceneBeans.add(sceneAndAuto);
                    JSONArray json = JSON.parseArray(JSON.toJSONString(sceneBeans));
                    WritableArray array = TYRCTCommonUtil.parseToWritableArray(json);
                    writableMap.putArray(SCENE,array);
                }


            }
        }
        return writableMap;
    }

    /**
     * Returns an empty string, not "[]", for a null or empty list.
     */
    public String convertToSceneLogs(List<SceneLogResBean.SceneLog> logs){
        String sceneLogInfo = "";
        if (logs != null && logs.size()>0){
            sceneLogInfo = JSON.toJSONString(logs);
        }
        return sceneLogInfo;
    }


    public String convertToSceneDetail(ArrayList<SceneLogDetailBean> details){
        String sceneLogInfo = "";
        if (details != null && details.size()>0){
            sceneLogInfo = JSON.toJSONString(details);
        }
        return sceneLogInfo;
    }

}
