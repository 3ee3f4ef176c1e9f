// Stand-in for the Tuya panel SDK's SceneAutoEventModel: an automation created (0), deleted (1) or edited (2).
package com.tuya.smart.panel.base.event;

public class SceneAutoEventModel {
    private final String sceneId;
    private final int type;

    public SceneAutoEventModel(String sceneId, int type) {
        this.sceneId = sceneId;
        this.type = type;
    }

    public String getSceneId() {
        return sceneId;
    }

    public int getType() {
        return type;
    }
}
