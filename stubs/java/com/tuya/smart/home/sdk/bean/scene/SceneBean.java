// Stand-in for the Tuya SDK's SceneBean: one scene or automation of a home.
package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;

public class SceneBean {
    public String id;
    public String name;
    public String background;
    public String displayColor;
    public String coverIcon;
    public boolean stickyOnTop;
    public boolean enabled = true;
    public int matchType;
    public List<SceneCondition> conditions;
    public List<SceneTask> actions;
    public List<PreCondition> preConditions;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public String getBackground() {
        return background;
    }

    public boolean isStickyOnTop() {
        return stickyOnTop;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getMatchType() {
        return matchType;
    }

    public List<SceneCondition> getConditions() {
        return conditions;
    }

    public List<SceneTask> getActions() {
        return actions;
    }

    public List<PreCondition> getPreConditions() {
        return preConditions;
    }

    public void setPreConditions(List<PreCondition> preConditions) {
        this.preConditions = preConditions;
    }
}
