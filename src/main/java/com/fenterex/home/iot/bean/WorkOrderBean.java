/*
 * Holds one row of a work-order list and derives two things from it. canConfirmed decides, from
 * the status code and whether a confirmation time exists, if the user may confirm the order.
 * getWorkTypeStr maps the type code to a localized label. All other fields are plain public data.
 */
package com.fenterex.home.iot.bean;

import android.content.Context;

import com.fenterex.home.iot.R;

/**
 * @Describe 维修工单列表的item的数据
 */

public class WorkOrderBean {

    public static final int TYPE_INSTALL = 0;
    public static final int TYPE_REPAIR = 1;
    public static final int TYPE_RETURN = 2;

    public long orderId; // 订单id
    public String skuList; // sku属性
    public double freezeAmount; // 冻结金额
    public String workOn; // 服务描述
    public int workType; // 工单类型 0 安装；1 维修； 2 退货
    public int workStatus; // 工单状态
    public long workId; // 工单ID
    public String firstImageUrl; // 封面图片url
    public int productCount = 1; // 数量
    public int lastDate;
    public String name;             // 商家名称
    public String trailStartTime;   // 试用期开始时间
    public String trailEndTime;     // 试用期结束时间
    public String userConfirmationTime;

    /**
     * Status 6 can always be confirmed. Status 8 can be confirmed only while userConfirmationTime
     * is still null, so a confirmed order at 8 returns false.
     */
    public boolean canConfirmed() {
        return (userConfirmationTime == null && workStatus == 8) || workStatus == 6;
    }

    public String getWorkTypeStr(Context context) {
        String strWorkType;
        switch (workType) {
            case TYPE_INSTALL:
                strWorkType = context.getString(R.string.mwo_work_order_type_install);
                break;
            case TYPE_REPAIR:
                strWorkType = context.getString(R.string.mwo_work_order_type_repair);
                break;
            case TYPE_RETURN:
                strWorkType = context.getString(R.string.mwo_work_order_type_return);
                break;
            // Type codes other than 0, 1 and 2 get the fixed English text "Unknown" rather than a
            // localized string.
            default:
                strWorkType = "Unknown";
                break;
        }
        return strWorkType;
    }
}
