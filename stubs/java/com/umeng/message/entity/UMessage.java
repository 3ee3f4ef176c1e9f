// Stand-in for Umeng Push's UMessage: a push message read from its JSON payload.
package com.umeng.message.entity;

import org.json.JSONObject;

/** A push message: id and display type at the top level, the shown fields under "body". */
public class UMessage {
    public String msg_id;
    public String display_type;
    public String title;
    public String text;
    public String after_open;
    public String custom;

    /** Missing fields read as "". */
    public UMessage(JSONObject json) {
        JSONObject body = json.optJSONObject("body");
        if (body == null) {
            body = new JSONObject();
        }
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        title = body.optString("title");
        text = body.optString("text");
        after_open = body.optString("after_open");
        custom = body.optString("custom");
    }
}
