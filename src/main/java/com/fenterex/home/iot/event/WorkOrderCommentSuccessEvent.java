package com.fenterex.home.iot.event;

/**
 * Description : 服务-提交评价成功事件
 */
public class WorkOrderCommentSuccessEvent {
}
