/*
 * Event carrying one treasure user info bean, held by reference in afterBean.
 */
package com.fenterex.home.iot.event;

import com.fenterex.home.iot.bean.TreasureUserInfo;

public class WithdrawEvent {

    public TreasureUserInfo afterBean;

    public WithdrawEvent(TreasureUserInfo afterBean) {
        this.afterBean = afterBean;
    }
}
