/*
 * Custom IM message content that holds an agent's id, level, points figures and an upgrade flag.
 * It converts in two ways. encode and the byte[] constructor handle UTF-8 JSON bytes.
 * writeToParcel and the Parcel constructor, which CREATOR uses, handle a Parcel. All six fields
 * are boxed types, so any of them can be null, and both conversions cover the same six fields.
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
 * description: 代理升级消息
 * </pre>
 */
@MessageTag(value = "AgentLevel", flag = MessageTag.NONE)
public class AgentLevelMsg extends MessageContent {

    /**
     * Used only as the log tag; the message type name comes from the annotation value.
     */
    private static final String TAG = "AgentLevel";

    private String agentId;  // 代理Id
    private Integer agentLevel; // 代理等级
    private Long agentLevelIntegral; // 该代理等级需要的积分
    private Long agentLevelCurrentIntegral; // 该代理等级当前积分
    private Long agentIntegral; // 代理当前总积分
    private Integer upgrade; // 是否需要打开升级代理弹框

    /**
     * Android uses this to rebuild the object from a Parcel; it hands the work to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<AgentLevelMsg> CREATOR = new Parcelable.Creator<AgentLevelMsg>() {
        @Override
        public AgentLevelMsg createFromParcel(Parcel source) {
            return new AgentLevelMsg(source);
        }

        @Override
        public AgentLevelMsg[] newArray(int size) {
            return new AgentLevelMsg[size];
        }
    };

    /**
     * Fields are read in exactly the order writeToParcel writes them: id, level, level points,
     * current points, total points, upgrade. Changing the order on one side only would shift every
     * later value.
     */
    public AgentLevelMsg(Parcel in) {
        setAgentId(ParcelUtils.readFromParcel(in));
        setAgentLevel(ParcelUtils.readIntFromParcel(in));
        setAgentLevelIntegral(ParcelUtils.readLongFromParcel(in));
        setAgentLevelCurrentIntegral(ParcelUtils.readLongFromParcel(in));
        setAgentIntegral(ParcelUtils.readLongFromParcel(in));
        setUpgrade(ParcelUtils.readIntFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        // putOpt skips null values, so unset fields are left out of the JSON instead of being
        // written as null.
        JSONObject jsonObj = new JSONObject();
        try {
            jsonObj.putOpt("agentId", agentId);
            jsonObj.putOpt("agentLevel", agentLevel);
            jsonObj.putOpt("agentLevelIntegral", agentLevelIntegral);
            jsonObj.putOpt("agentLevelCurrentIntegral", agentLevelCurrentIntegral);
            jsonObj.putOpt("agentIntegral", agentIntegral);
            jsonObj.putOpt("upgrade", upgrade);
        } catch (JSONException e) {
            // A JSON error is only logged, and whatever was added before it is still encoded.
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

    public String getAgentId() {
        return this.agentId;
    }

    public Long getAgentIntegral() {
        return this.agentIntegral;
    }

    public Integer getAgentLevel() {
        return this.agentLevel;
    }

    public Long getAgentLevelCurrentIntegral() {
        return this.agentLevelCurrentIntegral;
    }

    public Long getAgentLevelIntegral() {
        return this.agentLevelIntegral;
    }

    public Integer getUpgrade() {
        return upgrade;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setAgentIntegral(Long agentIntegral) {
        this.agentIntegral = agentIntegral;
    }

    public void setAgentLevel(Integer agentLevel) {
        this.agentLevel = agentLevel;
    }

    public void setAgentLevelCurrentIntegral(Long agentLevelCurrentIntegral) {
        this.agentLevelCurrentIntegral = agentLevelCurrentIntegral;
    }

    public void setAgentLevelIntegral(Long agentLevelIntegral) {
        this.agentLevelIntegral = agentLevelIntegral;
    }

    public void setUpgrade(Integer upgrade) {
        this.upgrade = upgrade;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        ParcelUtils.writeToParcel(parcel, agentId);
        ParcelUtils.writeToParcel(parcel, agentLevel);
        ParcelUtils.writeToParcel(parcel, agentLevelIntegral);
        ParcelUtils.writeToParcel(parcel, agentLevelCurrentIntegral);
        ParcelUtils.writeToParcel(parcel, agentIntegral);
        ParcelUtils.writeToParcel(parcel, upgrade);
    }

    public AgentLevelMsg(byte[] data) {
        // Null input leaves every field null.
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
            // Each field is set only when its key exists, so absent keys stay null. optInt and
            // optLong convert numeric strings, so "3" becomes 3, and they give 0 for a non-numeric
            // value instead of failing.
            if (jsonObj.has("agentId")) {
                setAgentId(jsonObj.optString("agentId"));
            }
            if (jsonObj.has("agentLevel")) {
                setAgentLevel(jsonObj.optInt("agentLevel"));
            }
            if (jsonObj.has("agentLevelIntegral")) {
                setAgentLevelIntegral(jsonObj.optLong("agentLevelIntegral"));
            }
            if (jsonObj.has("agentLevelCurrentIntegral")) {
                setAgentLevelCurrentIntegral(jsonObj.optLong("agentLevelCurrentIntegral"));
            }
            if (jsonObj.has("agentIntegral")) {
                setAgentIntegral(jsonObj.optLong("agentIntegral"));
            }
            if (jsonObj.has("upgrade")) {
                setUpgrade(jsonObj.optInt("upgrade"));
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and no exception escapes the constructor; fields not yet
            // set stay null.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }
}
