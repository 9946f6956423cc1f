/*
 * Carries a message payload of four strings: url, roomId, chapterId and optionIndex. It converts
 * that payload to and from UTF-8 JSON bytes through encode and the byte[] constructor. It also
 * converts it to and from an Android Parcel through writeToParcel and, via CREATOR, the Parcel
 * constructor. Both paths use the same setters and getters, so a field stays null when its value
 * is absent from the input. The JSON keys and the Parcel field order are each shared by a writer
 * and a reader and must change together.
 */
package io.rong.imkit.userinfo.model;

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

@MessageTag(flag = 0, value = "ChapterImageMessage")
public class ChapterImgMsg extends MessageContent {

    private static final String TAG = "ChapterImgMsg";

    private String url;
    /**
     * 房间id
     */
    private String roomId;
    /**
     * 章节id
     */
    private String chapterId;
    private String optionIndex;

    /**
     * Rebuilds an instance through the Parcel constructor, which reads fields in the order
     * writeToParcel writes them.
     */
    public static final Parcelable.Creator<ChapterImgMsg> CREATOR =
            new Parcelable.Creator<ChapterImgMsg>() {
                @Override
                public ChapterImgMsg createFromParcel(Parcel source) {
                    return new ChapterImgMsg(source);
                }

                @Override
                public ChapterImgMsg[] newArray(int size) {

                    return new ChapterImgMsg[size];
                }
            };

    @Override
    public byte[] encode() {
        // putOpt skips null values, so a message with only url "a" and roomId "r1" set encodes as
        // {"url":"a","roomId":"r1"}, with no chapterId or optionIndex keys.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.putOpt("url", url);
            jsonObject.putOpt("roomId", roomId);
            jsonObject.putOpt("chapterId", chapterId);
            jsonObject.putOpt("optionIndex", optionIndex);
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
        try {
            // Returns the JSON text as UTF-8 bytes; null comes back only if that encoding throws.
            return jsonObject.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }
        return null;
    }

    /**
     * Fills fields from UTF-8 JSON such as encode produces. Null data or unparseable JSON leaves
     * every field null, since parsing fails before any setter runs.
     */
    public ChapterImgMsg(byte[] data) {
        if (data == null) return;
        String jSonStr = null;
        JSONObject jsonObject;

        try {
            jSonStr = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException ", e);
        }

        if (jSonStr == null) {
            Log.e(TAG, "jsonStr is null ");
            return;
        }
        try {
            jsonObject = new JSONObject(jSonStr);
            // Each has() check keeps a missing key's field null instead of the empty string
            // optString would return.
            if (jsonObject.has("url")) setUrl(jsonObject.optString("url"));
            if (jsonObject.has("roomId")) setRoomId(jsonObject.optString("roomId"));
            if (jsonObject.has("chapterId")) setChapterId(jsonObject.optString("chapterId"));
            if (jsonObject.has("optionIndex")) setOptionIndex(jsonObject.optString("optionIndex"));
        } catch (JSONException e) {
            Log.e(TAG, "JSONException " + e.getMessage());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads the four strings in exactly the order writeToParcel writes them; reordering either
     * side shifts every value into the wrong field.
     */
    public ChapterImgMsg(Parcel in) {
        setUrl(ParcelUtils.readFromParcel(in));
        setRoomId(ParcelUtils.readFromParcel(in));
        setChapterId(ParcelUtils.readFromParcel(in));
        setOptionIndex(ParcelUtils.readFromParcel(in));
    }


    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, url);
        ParcelUtils.writeToParcel(dest, roomId);
        ParcelUtils.writeToParcel(dest, chapterId);
        ParcelUtils.writeToParcel(dest, optionIndex);
    }


    public String getChapterId() {
        return chapterId;
    }

    public String getOptionIndex() {
        return optionIndex;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getUrl() {
        return url;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public void setOptionIndex(String optionIndex) {
        this.optionIndex = optionIndex;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
