/*
 * Builds tabs for a list of Tuya rooms, each labeled with the room's name. Adjust mode is always
 * false, so the titles scroll and use the scaling style.
 */
package com.fenterex.home.iot.adapter;

import android.content.Context;

import com.tuya.smart.home.sdk.bean.RoomBean;

import java.util.List;

public class TuyaRoomMagicIndicatorNavigator extends BaseNavigator<RoomBean> {

    public TuyaRoomMagicIndicatorNavigator(Context context, List<RoomBean> roomBeans, BaseNavigator.OnTitleClickListener listener) {
        super(context, roomBeans, false, listener);
    }

    @Override
    public String getItemName(RoomBean itemData) {
        return itemData.getName();
    }

}
