/*
 * Custom text message content that pairs a chat text with an address and a status for its speech
 * conversion. The JSON bytes carry the inherited user and mention info plus the six fields. The
 * Parcel form carries the inherited extra plus the same six fields. Keep encode in step with the
 * byte[] constructor, and writeToParcel in step with the Parcel constructor.
 */
package com.sysavia.kb_home.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * description: 自定义文本消息
 * </pre>
 */
@MessageTag(value = "CustomVoiceMessage", flag = MessageTag.NONE)
public class MyTextContent extends MessageContent {

    private static final String TAG = "MyTextContent";

    private String chatId;  // 文本聊天Id
    private String textId; // 文本消息Id
    private String text; // 文本消息
    private String url;  // 文本消息转语音的地址
    /**
     * Unlike the String fields, this is a primitive int, so it is 0 rather than null when unset.
     */
    private int status; // 文本消息转语音的状态
    private String type; // 文本消息转语音是的状态描述

    public static final Parcelable.Creator<MyTextContent> CREATOR = new Parcelable.Creator<MyTextContent>() {
        @Override
        public MyTextContent createFromParcel(Parcel source) {
            return new MyTextContent(source);
        }

        @Override
        public MyTextContent[] newArray(int size) {
            return new MyTextContent[size];
        }
    };

    /**
     * Read order must match writeToParcel: extra first, then chatId, textId, text, url, status,
     * type.
     */
    public MyTextContent(Parcel in) {
        setExtra(ParcelUtils.readFromParcel(in));
        setChatId(ParcelUtils.readFromParcel(in));
        setTextId(ParcelUtils.readFromParcel(in));
        setText(ParcelUtils.readFromParcel(in));
        setUrl(ParcelUtils.readFromParcel(in));
        setStatus(ParcelUtils.readIntFromParcel(in));
        setType(ParcelUtils.readFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {

            // User and mention info are added only when present, so messages without them get no
            // such keys.
            if (this.getJSONUserInfo() != null) {
                jsonObj.putOpt("user", getJSONUserInfo());
            }

            if (this.getJsonMentionInfo() != null) {
                jsonObj.putOpt("mentionedInfo", this.getJsonMentionInfo());
            }

            jsonObj.putOpt("chatId", chatId);
            jsonObj.putOpt("textId", textId);
            jsonObj.putOpt("text", text);
            jsonObj.putOpt("url", url);
            // status is boxed to a non-null Integer here, so it is always written, even as 0.
            jsonObj.putOpt("status", status);
            jsonObj.putOpt("type", type);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }

        try {
            return jsonObj.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
            // This is the only path on which encode returns null.
            return null;
        }
    }

    public String getChatId() {
        return chatId;
    }

    public int getStatus() {
        return status;
    }

    public String getText() {
        return text;
    }

    public String getTextId() {
        return textId;
    }

    public String getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public void setChatId(String chatId) {
        this.chatId = chatId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTextId(String textId) {
        this.textId = textId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, this.getExtra());
        ParcelUtils.writeToParcel(dest, chatId);
        ParcelUtils.writeToParcel(dest, textId);
        ParcelUtils.writeToParcel(dest, text);
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, status);
        ParcelUtils.writeToParcel(dest, type);
    }

    public MyTextContent(byte[] data) {
        if (data == null) {
            return;
        }
        String jsonStr = null;
        try {
            jsonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jsonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }

        try {
            JSONObject jsonObj = new JSONObject(jsonStr);
            // getJSONObject throws if "user" or "mentionedInfo" is not a JSON object. The catch
            // below ends the whole block, so chatId and every later field then stay unset.
            if (jsonObj.has("user")) {
                JSONObject jsonObject = jsonObj.getJSONObject("user");
                this.setUserInfo(this.parseJsonToUserInfo(jsonObject));
            }
            if (jsonObj.has("mentionedInfo")) {
                JSONObject jsonObject = jsonObj.getJSONObject("mentionedInfo");
                this.setMentionedInfo(this.parseJsonToMentionInfo(jsonObject));
            }
            if (jsonObj.has("chatId")) {
                this.setChatId(jsonObj.optString("chatId"));
            }

            if (jsonObj.has("textId")) {
                this.setTextId(jsonObj.optString("textId"));
            }

            if (jsonObj.has("text")) {
                this.setText(jsonObj.optString("text"));
            }

            if (jsonObj.has("url")) {
                this.setUrl(jsonObj.optString("url"));
            }

            // A missing status and a non-numeric one both leave 0, so 0 cannot tell them apart.
            if (jsonObj.has("status")) {
                this.setStatus(jsonObj.optInt("status"));
            }

            if (jsonObj.has("type")) {
                this.setType(jsonObj.optString("type"));
            }
        } catch (JSONException e) {
            // Errors are only logged; the object keeps whatever was set before the failure.
            Log.e(TAG, "JSONException " + e.getMessage());
        }

    }
}
