// Stand-in for the Tuya SDK's SceneLogDetailBean: one action of a scene run (the stand-in cloud keeps none).
package com.tuya.smart.home.sdk.bean.scene;

public class SceneLogDetailBean {
}
