/*
 * Builds requests for the message endpoints and hands each, with the token headers and the
 * caller's callback, to the get or post helpers inherited from BaseApi, so results reach the
 * caller only through that callback.
 */
package com.fenterex.home.iot.api;

import com.fenterex.home.iot.bean.BasePagerBean;
import com.fenterex.home.iot.bean.BaseResult;
import com.fenterex.home.iot.bean.MessageBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageApi extends BaseApi {

    /**
     * 获取未读消息数量
     */
    public static void getUnreadMessageCount(BaseResponseCallback<BaseResult<Integer>> callback) {
        get("/messages/mobile/getNotReadCount", getTokenHeaders(), new HashMap<>(), callback);
    }

    /**
     * 获取消息列表
     */
    public static void getMessageList(int pageNum, int pageSize, BaseResponseCallback<BaseResult<BasePagerBean<MessageBean>>> callback) {
        Map<String, Object> params = new HashMap<>();
        // Page number and size are sent as strings under the keys current and size, with no range
        // check here.
        params.put("current", String.valueOf(pageNum));
        params.put("size", String.valueOf(pageSize));
        post("/messages/mobile/list", getTokenHeaders(), params, callback);
    }

    /**
     * 将消息标记为已读
     */
    public static void markAsReaded(List<MessageBean> list, BaseResponseCallback<BaseResult> callback) {
        // Joins ids with commas and no trailing separator, e.g. ids 3, 7 and 9 give "3,7,9"; an
        // empty list sends an empty ids value, and a null list throws before any request.
        StringBuilder ids = new StringBuilder();
        int i = 0;
        for (MessageBean messageBean : list) {
            if (i != 0) {
                ids.append(",");
            }
            ids.append(messageBean.id);
            i++;
        }
        Map<String, String> params = new HashMap<>();
        // Type 1 with an ids list marks only the listed messages, while markAllMessagesReaded
        // sends type 0 to the same path with no ids.
        params.put("type", String.valueOf(1));
        params.put("ids", ids.toString());
        get("/messages/mobile/clearMessage", getTokenHeaders(), params, callback);
    }

    /**
     * 将所有消息标记为已读
     */
    public static void markAllMessagesReaded(BaseResponseCallback<BaseResult> callback) {
        Map<String, String> params = new HashMap<>();
        params.put("type", String.valueOf(0));
        get("/messages/mobile/clearMessage", getTokenHeaders(), params, callback);
    }

    /**
     * 清空消息列表
     */
    public static void clearMessages(BaseResponseCallback<BaseResult> callback) {
        get("/messages/mobile/delAllMessages", getTokenHeaders(), new HashMap<>(), callback);
    }
}
