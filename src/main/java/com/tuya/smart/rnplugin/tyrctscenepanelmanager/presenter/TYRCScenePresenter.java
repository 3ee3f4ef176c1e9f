/*
 * Relays scene automation events from the SDK event bus to JavaScript and answers automation
 * status queries. The constructor registers the instance on the bus and onDestroy unregisters it,
 * so an instance keeps receiving events until onDestroy is called.
 */
package com.tuya.smart.rnplugin.tyrctscenepanelmanager.presenter;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.WritableMap;
import com.tuya.smart.android.base.TuyaSmartSdk;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.api.service.MicroServiceManager;
import com.tuya.smart.panel.base.event.SceneAutoEvent;
import com.tuya.smart.panel.base.event.SceneAutoEventModel;
import com.tuya.smart.panel.base.utils.TYRCTCommonUtil;
import com.tuya.smart.scene.api.SceneDataService;

import java.util.HashMap;
import java.util.Map;

public class TYRCScenePresenter extends BasePresenter implements SceneAutoEvent {
    public ReactApplicationContext mContext;
    public TYRCScenePresenter(ReactApplicationContext context){
        mContext = context;
        TuyaSmartSdk.getEventBus().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TuyaSmartSdk.getEventBus().unregister(this);
    }

    @Override
    public void onEvent(SceneAutoEventModel sceneAutoEventModel) {
        WritableMap writableMap = Arguments.createMap();
        writableMap.putString("sceneId",sceneAutoEventModel.getSceneId());
        // Types 0, 1 and 2 become the JavaScript events createAuto, deleteAuto and editAuto, each
        // carrying the sceneId. Any other type sends nothing.
        if (sceneAutoEventModel.getType() == 0){
            TYRCTCommonUtil.sendEvent(mContext,"createAuto",writableMap);
        } else if (sceneAutoEventModel.getType() == 1){
            TYRCTCommonUtil.sendEvent(mContext,"deleteAuto",writableMap);
        } else if (sceneAutoEventModel.getType() == 2){
            TYRCTCommonUtil.sendEvent(mContext,"editAuto",writableMap);
        }
    }

    public void getAutoStatus(String param, Callback success, Callback fail){
        // Finds the scene data service through the micro-service manager. A null Boolean means no
        // status is known, and fail is invoked with no arguments.
        Boolean autoStatus = ((SceneDataService)MicroServiceManager.getInstance().findServiceByInterface(SceneDataService.class.getName())).getAutoStatus(param);
        if (autoStatus == null){
            fail.invoke();
        }else {
            Map<String,Boolean> map = new HashMap<>();
            map.put(param,autoStatus);
            // The payload is built with HashMap.toString, for example {abc=true}, which is not
            // JSON, and is then passed to TYRCTCommonUtil.toResult.
            String  result = TYRCTCommonUtil.toResult(map.toString());
            success.invoke(result);
        }
    }


}
