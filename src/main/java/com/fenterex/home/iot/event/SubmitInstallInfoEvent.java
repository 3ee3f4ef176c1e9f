package com.fenterex.home.iot.event;

/**
 * Note: 提交安装信息的event
 */

public class SubmitInstallInfoEvent {
}
