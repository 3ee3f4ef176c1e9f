/*
 * Holds one task in a task list, with STATUS_PLAY constants for its status field. Helpers map that
 * status to display text and color and parse the type id. Snapshot and financial tasks read the
 * same status field but show different sets of states.
 */
package com.fenterex.home.iot.bean;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.fenterex.home.iot.R;

public class TreasureTaskBean {

    public static final int STATUS_PLAY_ING = 1;        //进行中
    public static final int STATUS_PLAY_WATING = 2;     //待定
    public static final int STATUS_PLAY_SUCCESS = 3;    //成功
    public static final int STATUS_PLAY_FAILED = 4;     //失败
    public static final int STATUS_PLAY_SHOUSHUA = 5;

    public int id;
    public String taskId;
    public String logo;
    public String name;
    public String type; //任务类型
    public String taskTypeId;
    public String guide;
    public double award;
    public double vipAward;
    public String unit; //单位
    public String startDate;    //开始时间
    public String endDate;      //结束时间
    public int status;

    public String xyTaskId;
    public String uploadMobile;
    public String uploadOrder;

    public String oneLabelNames;
    public String twoLabelNames;


    /**
     * Parses taskTypeId. Null or non-numeric text makes parseInt throw NumberFormatException, and
     * the method then returns the financial type id 4.
     */
    public int getTaskIdInt() {
        try {
            return Integer.parseInt(taskTypeId);
        } catch (NumberFormatException e) {
            return TreasureTaskTypeBean.ID_FINANCIAL;
        }
    }

    /**
     * Statuses 1 to 4 have texts. Status 5 and any unknown value give an empty string.
     */
    public String getSnapshotStatusString(Context context) {
        switch (status) {
            case STATUS_PLAY_ING:
                return context.getString(R.string.fl_snapshot_task_status_accepted);
            case STATUS_PLAY_WATING:
                return context.getString(R.string.fl_snapshot_task_status_verifying);
            case STATUS_PLAY_SUCCESS:
                return context.getString(R.string.fl_snapshot_task_status_success);
            case STATUS_PLAY_FAILED:
                return context.getString(R.string.fl_snapshot_task_status_failed);
            default:
                return "";
        }
    }

    /**
     * Success and failure get their own colors. Every other status, including in progress and
     * unknown values, gets the default color.
     */
    public int getSnapshotStatusColor(Context context) {
        switch (status) {
            case STATUS_PLAY_SUCCESS:
                return ContextCompat.getColor(context, R.color.color_53D760);
            case STATUS_PLAY_FAILED:
                return ContextCompat.getColor(context, R.color.color_red_FF5A58);
            default:
                return ContextCompat.getColor(context, R.color.color_00C7E6);
        }
    }


    /**
     * Here status 1 shows no text while status 5 does, the reverse of the snapshot mapping.
     * Unknown values also give an empty string.
     */
    public String getFinancialStatusString(Context context) {
        switch (status) {
            case STATUS_PLAY_WATING:
                return context.getString(R.string.fl_financial_task_status_verifying);
            case STATUS_PLAY_SUCCESS:
                return context.getString(R.string.fl_financial_task_status_completed);
            case STATUS_PLAY_FAILED:
                return context.getString(R.string.fl_financial_task_status_failed);
            case STATUS_PLAY_SHOUSHUA:
                return context.getString(R.string.fl_financial_task_status_wait_first_completion);
            case STATUS_PLAY_ING:
            default:
                return "";
        }
    }
}
