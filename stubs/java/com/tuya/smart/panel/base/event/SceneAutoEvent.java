// Stand-in for the Tuya panel SDK's SceneAutoEvent: receives automation changes from the event bus.
package com.tuya.smart.panel.base.event;

public interface SceneAutoEvent {
    void onEvent(SceneAutoEventModel model);
}
