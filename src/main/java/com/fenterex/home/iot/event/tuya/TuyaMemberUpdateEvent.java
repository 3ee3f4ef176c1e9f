/*
 * Carries a member bean after a successful rename or role change, for EventBus subscribers.
 */
package com.fenterex.home.iot.event.tuya;

import com.tuya.smart.home.sdk.bean.MemberBean;

public class TuyaMemberUpdateEvent {
    public MemberBean memberBean;

    public TuyaMemberUpdateEvent(MemberBean memberBean) {
        this.memberBean = memberBean;
    }
}
