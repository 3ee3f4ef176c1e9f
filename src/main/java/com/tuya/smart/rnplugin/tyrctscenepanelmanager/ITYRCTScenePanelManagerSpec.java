/*
 * Declares the scene and automation calls that the React Native scene panel module exposes.
 * ReadableMap parameters carry JavaScript object arguments, and each success and fail Callback
 * pair returns a result or reports a failure.
 */
package com.tuya.smart.rnplugin.tyrctscenepanelmanager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReadableMap;

public interface ITYRCTScenePanelManagerSpec{

  /**
   * The four methods without callbacks return nothing to JavaScript directly.
   */
  void createAuto(ReadableMap param);

  void createScene(ReadableMap param);

  void deleteAuto(ReadableMap param);

  void saveSceneAction(ReadableMap param);

  void getInititalExtraInfo(Callback success, Callback fail);

  void getAllSceneAndAuto(Callback success, Callback fail);

  void getAutoStatus(String param, Callback success,Callback fail);

  void enableScene(String sceneId, boolean enable, Callback success,Callback fail);

  void getSceneLog(ReadableMap param, Callback success, Callback fail);

  void getDeviceLog(ReadableMap param, Callback success, Callback fail);

  void getSceneAndAuto(String param, Callback success,Callback fail);

  void getLogDetail(ReadableMap param, Callback success, Callback fail);
}
