/*
 * Task application result with current and running task ids, apply time and expiry.
 */
package com.fenterex.home.iot.bean;

public class ApplyTaskResultBean {

    public String cur_task_id;
    public String applyTime;
    public double expireAt;
    public String run_task_id;
}
