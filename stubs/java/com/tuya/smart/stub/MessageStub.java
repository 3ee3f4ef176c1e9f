// Stand-in for the Tuya SDK's message center: the user's alarm, family and notice messages kept in the cloud.
package com.tuya.smart.stub;

import com.tuya.smart.android.user.api.IBooleanCallback;
import com.tuya.smart.home.sdk.bean.MessageHasNew;
import com.tuya.smart.sdk.api.ITuyaDataCallback;
import com.tuya.smart.sdk.bean.message.MessageBean;
import com.tuya.smart.sdk.bean.message.MessageListBean;
import com.tuya.smart.sdk.bean.message.MessageType;

import java.util.ArrayList;
import java.util.List;

import static com.tuya.smart.stub.TuyaCloud.cloud;
import static com.tuya.smart.stub.TuyaCloud.post;

public class MessageStub {
    /** One page of the user's messages of that kind, newest first; listing them marks them read. */
    public void getMessageListByMsgType(int offset, int limit, MessageType type, ITuyaDataCallback<MessageListBean> callback) {
        if (cloud.noUser(callback::onError)) return;
        List<MessageBean> all = new ArrayList<>();
        for (TuyaCloud.Msg m : cloud.messages) {
            if (m.to.equals(cloud.userKey) && m.bean.msgType == type) {
                m.read = true;
                all.add(m.bean);
            }
        }
        MessageListBean page = new MessageListBean();
        page.datas = new ArrayList<>(all.subList(Math.min(Math.max(offset, 0), all.size()), Math.min(Math.max(offset, 0) + limit, all.size())));
        post(() -> callback.onSuccess(page));
    }

    public void deleteMessages(List<String> ids, IBooleanCallback callback) {
        if (cloud.noUser(callback::onError)) return;
        cloud.messages.removeIf(m -> m.to.equals(cloud.userKey) && ids.contains(m.bean.id));
        post(callback::onSuccess);
    }

    /** Which kinds hold unread messages. */
    public void requestMessageNew(ITuyaDataCallback<MessageHasNew> callback) {
        if (cloud.noUser(callback::onError)) return;
        MessageHasNew n = new MessageHasNew();
        for (TuyaCloud.Msg m : cloud.messages) {
            if (m.to.equals(cloud.userKey) && !m.read) {
                n.alarm |= m.bean.msgType == MessageType.MSG_REPORT;
                n.family |= m.bean.msgType == MessageType.MSG_FAMILY;
                n.notification |= m.bean.msgType == MessageType.MSG_NOTIFY;
            }
        }
        post(() -> callback.onSuccess(n));
    }
}
