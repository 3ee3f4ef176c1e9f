// Stand-in for the Tuya SDK's SceneLogResBean: a page of scene run logs (the stand-in cloud keeps none).
package com.tuya.smart.home.sdk.bean.scene;

public class SceneLogResBean {
    /** One run of a scene. */
    public static class SceneLog {
    }
}
