/*
 * Event carrying a single task id, held as a string rather than a number.
 */
package com.fenterex.home.iot.event;

/**
 * Description : 提交寻宝任务
 */

public class SubmitTreasureTaskEvent {

    public String taskId;

    public SubmitTreasureTaskEvent(String taskId) {
        this.taskId = taskId;
    }
}
