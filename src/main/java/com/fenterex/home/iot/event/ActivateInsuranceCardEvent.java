package com.fenterex.home.iot.event;

/**
 * Description : 激活保险卡Event
 */

public class ActivateInsuranceCardEvent {
}
