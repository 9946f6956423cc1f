// Stand-in for the Rong push SDK (io.rong.push, not served): the channels a notification can come through.
package io.rong.push;

public enum PushType {
    RONG, XIAOMI, HUAWEI, MEIZU, VIVO, OPPO, GOOGLE_FCM
}
