// Stand-in for the Tuya scene kit's SceneDataService: whether an automation is on (null: unknown).
package com.tuya.smart.scene.api;

public interface SceneDataService {
    Boolean getAutoStatus(String sceneId);
}
