package com.sysavia.kb_common.util;

import android.app.Service;
import android.content.Context;
import android.os.Vibrator;

public class VibratorUtil {

    /**
     * 振动指定时间
     */
    public static void Vibrate(final Context context, long milliseconds) {
        Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

    /**
     * 使用Vibrator震动指定的时间和模式
     *
     * @param context activity上下文
     * @param pattern 震动参数
     * @param isRepeat 是否重复
     */
    public static void Vibrate(final Context context, long[] pattern, boolean isRepeat) {
        // Repeating restarts at index 1, skipping the initial delay, and runs until cancel().
        // Otherwise the pattern plays once.
        Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        /**
         * @param pattern 震动模式 第一个参数是等待多久开始震（0表示立即震动）
         *                之后的参数都是交替的震动/暂停时长 ...
         * @param repeat Specify the index into pattern at which to repeat, or
         *      -1 if you don't want to repeat.
         * -1：震动一次
         */
        vib.vibrate(pattern, isRepeat ? 1 : -1);

    }

    /**
     * Stops any vibration, including a repeating pattern started above.
     */
    public static void cancel(Context context) {
        Vibrator vib = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        //取消震动
        vib.cancel();
    }


}
