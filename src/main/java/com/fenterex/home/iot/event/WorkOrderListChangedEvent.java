package com.fenterex.home.iot.event;

/**
 * Description : 工单列表改变事件
 */
public class WorkOrderListChangedEvent {
}
