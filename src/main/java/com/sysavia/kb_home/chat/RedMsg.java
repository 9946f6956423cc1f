/*
 * Custom message content with two string fields, a user id and a notice type. encode turns them
 * into UTF-8 JSON and the byte[] constructor reads them back. writeToParcel and the Parcel
 * constructor move them through a Parcel, always user id first and then notice type.
 */
package com.sysavia.kb_home.chat;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.NonNull;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * <pre>
 * description: 红点提示信息
 * </pre>
 */
@MessageTag(value = "MessageRed", flag = MessageTag.NONE)
public class RedMsg extends MessageContent {

    private static final String TAG = "RedMsg";

    private String userId; // 用户ID
    private String noticeType; // 通知类型

    public static final Parcelable.Creator<RedMsg> CREATOR = new Parcelable.Creator<RedMsg>() {
        @Override
        public RedMsg createFromParcel(Parcel source) {
            return new RedMsg(source);
        }

        @Override
        public RedMsg[] newArray(int size) {
            return new RedMsg[size];
        }
    };

    /**
     * Must read in the same order writeToParcel writes: user id, then notice type.
     */
    public RedMsg(Parcel in) {
        setUserId(ParcelUtils.readFromParcel(in));
        setNoticeType(ParcelUtils.readFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt drops null values: with userId "u1" and noticeType null the result is
            // {"userId":"u1"}, and with both null it is {}.
            jsonObj.putOpt("userId", userId);
            jsonObj.putOpt("noticeType", noticeType);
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

    public String getNoticeType() {
        return noticeType;
    }

    public String getUserId() {
        return userId;
    }

    public void setNoticeType(String noticeType) {
        this.noticeType = noticeType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, noticeType);
    }

    public RedMsg(byte[] data) {
        // Null input leaves both fields null.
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
            if (jsonObj.has("userId")) {
                // optString turns a non-string value into its text, so a number 5 is stored as
                // "5".
                setUserId(jsonObj.optString("userId"));
            }
            if (jsonObj.has("noticeType")) {
                setNoticeType(jsonObj.optString("noticeType"));
            }
        } catch (JSONException e) {
            // A parse error is only logged, and both fields then stay null.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }
}
