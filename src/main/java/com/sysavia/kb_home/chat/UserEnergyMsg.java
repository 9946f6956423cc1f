/*
 * Custom message content with a user id and three boxed integer energy figures: an upgrade status,
 * a current cap and a current amount. encode writes them as UTF-8 JSON and leaves out nulls. The
 * byte[] constructor reads them back, setting only the keys present. The Parcel constructor and
 * writeToParcel move the same four fields in a fixed order, and CREATOR rebuilds instances from a
 * Parcel.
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
 * description: 用户能量信息
 * </pre>
 */
@MessageTag(value = "UserEnergy", flag = MessageTag.NONE)
public class UserEnergyMsg extends MessageContent {

    private static final String TAG = "UserEnergy";

    private String userId;  // 用户Id
    private Integer maxEnergyType; // 能量升级状态
    private Integer maxEnergy; // 当前能量上限
    private Integer energy; // 当前能量

    public static final Parcelable.Creator<UserEnergyMsg> CREATOR = new Parcelable.Creator<UserEnergyMsg>() {
        @Override
        public UserEnergyMsg createFromParcel(Parcel source) {
            return new UserEnergyMsg(source);
        }

        @Override
        public UserEnergyMsg[] newArray(int size) {
            return new UserEnergyMsg[size];
        }
    };

    /**
     * Order must match writeToParcel: user id, upgrade status, cap, current energy.
     */
    public UserEnergyMsg(Parcel in) {
        setUserId(ParcelUtils.readFromParcel(in));
        setMaxEnergyType(ParcelUtils.readIntFromParcel(in));
        setMaxEnergy(ParcelUtils.readIntFromParcel(in));
        setEnergy(ParcelUtils.readIntFromParcel(in));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public byte[] encode() {
        JSONObject jsonObj = new JSONObject();
        try {
            // putOpt skips nulls, so an object whose integers were never set encodes with only the
            // keys that have values.
            jsonObj.putOpt("userId", userId);
            jsonObj.putOpt("maxEnergyType", maxEnergyType);
            jsonObj.putOpt("maxEnergy", maxEnergy);
            jsonObj.putOpt("energy", energy);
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

    public Integer getEnergy() {
        return energy;
    }

    public Integer getMaxEnergy() {
        return maxEnergy;
    }

    public Integer getMaxEnergyType() {
        return maxEnergyType;
    }

    public String getUserId() {
        return userId;
    }

    public void setEnergy(Integer energy) {
        this.energy = energy;
    }

    public void setMaxEnergy(Integer maxEnergy) {
        this.maxEnergy = maxEnergy;
    }

    public void setMaxEnergyType(Integer maxEnergyType) {
        this.maxEnergyType = maxEnergyType;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, userId);
        ParcelUtils.writeToParcel(dest, maxEnergyType);
        ParcelUtils.writeToParcel(dest, maxEnergy);
        ParcelUtils.writeToParcel(dest, energy);
    }

    public UserEnergyMsg(byte[] data) {
        // Null input leaves all four fields null.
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
                setUserId(jsonObj.optString("userId"));
            }
            if (jsonObj.has("maxEnergyType")) {
                // optInt converts what it finds: 2.7 becomes 2, the string "4" becomes 4, and
                // anything non-numeric becomes 0. Absent keys leave the field null.
                setMaxEnergyType(jsonObj.optInt("maxEnergyType"));
            }
            if (jsonObj.has("maxEnergy")) {
                setMaxEnergy(jsonObj.optInt("maxEnergy"));
            }
            if (jsonObj.has("energy")) {
                setEnergy(jsonObj.optInt("energy"));
            }
        } catch (JSONException e) {
            // Malformed JSON is logged and every field stays null; no exception reaches the
            // caller.
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }
}
