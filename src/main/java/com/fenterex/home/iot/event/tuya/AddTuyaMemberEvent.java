/*
 * Event pairing a home id with a member bean from the Tuya home SDK; both fields stay public and
 * mutable.
 */
package com.fenterex.home.iot.event.tuya;

import com.tuya.smart.home.sdk.bean.MemberBean;

/**
 * Description : 添加新成员事件
 */

public class AddTuyaMemberEvent {

    public long homeId;
    public MemberBean memberBean;

    public AddTuyaMemberEvent(long homeId, MemberBean memberBean) {
        this.homeId = homeId;
        this.memberBean = memberBean;
    }
}
