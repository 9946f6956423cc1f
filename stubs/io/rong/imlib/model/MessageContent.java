// Stand-in for Rong IM's MessageContent (the IM SDK is not served): the base of custom messages, with the
// extra text and the sender / mention info that the app's messages encode and decode as JSON.
package io.rong.imlib.model;

import android.os.Parcelable;
import org.json.JSONObject;

public abstract class MessageContent implements Parcelable {
    private String extra;
    private JSONObject userInfo;
    private JSONObject mentionedInfo;

    public abstract byte[] encode();

    public String getExtra() { return extra; }

    public void setExtra(String extra) { this.extra = extra; }

    public JSONObject getJSONUserInfo() { return userInfo; }

    public JSONObject getJsonMentionInfo() { return mentionedInfo; }

    public JSONObject parseJsonToUserInfo(JSONObject json) { return json; }

    public JSONObject parseJsonToMentionInfo(JSONObject json) { return json; }

    public void setUserInfo(JSONObject userInfo) { this.userInfo = userInfo; }

    public void setMentionedInfo(JSONObject mentionedInfo) { this.mentionedInfo = mentionedInfo; }
}
