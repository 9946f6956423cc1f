/*
 * Wraps the Rong IM calls the app needs: connecting with a token, disconnecting and logging out,
 * plus a check of media or storage permissions. linkRongIM hands the token to RongIM.connect and
 * runs the caller's action when the attempt ends, on success and on error alike, so the caller
 * carries on either way. disConnect and logout both act on the RongIM singleton instance.
 * isGrantPermission chooses which permissions to check by OS version.
 */
package com.sysavia.kb_home.util

import android.Manifest
import android.content.Context
import android.os.Build
import com.sysavia.kb_common.extension.logDebug
import io.rong.imkit.RongIM
import io.rong.imlib.RongIMClient
import com.permissionx.guolindev.PermissionX

object RyUtil {

    /**
     * 连接融云,
     * @param ryToken 融云token
     * @param action 融云连接回调
     */
    fun linkRongIM(ryToken: String, action: () -> Unit) {
        RongIM.connect(ryToken, 0, object : RongIMClient.ConnectCallback() {
            override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {
                "linkRongIM--onDatabaseOpened---${databaseOpenStatus.value}".logDebug()
                if (RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS == databaseOpenStatus) {//判断打开状态
                }
            }

            override fun onError(errorCode: RongIMClient.ConnectionErrorCode) {
                "融云link--onError---${errorCode.value}".logDebug()
                // The action runs before the error code is looked at, so callers get the same
                // callback on failure as on success and cannot tell the two apart from it.
                action()
                if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE) {
                } else if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONNECT_TIMEOUT) {
                } else {
                }
            }

            override fun onSuccess(userId: String) {
                "融云link--onSuccess---${userId}".logDebug()
                action()
            }
        })
    }


    /**
     * 断开IM长连接
     */
    fun disConnect() {
        RongIM.getInstance().disconnect()
    }


    /**
     * 退出IM
     */
    fun logout() {
        RongIM.getInstance().logout()
    }


    fun isGrantPermission(context: Context): Boolean {
        // On API 33 and above only READ_MEDIA_AUDIO is checked; below that both legacy storage
        // permissions must be granted for a true result.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            PermissionX.isGranted(context, Manifest.permission.READ_MEDIA_AUDIO)
        } else {
            (PermissionX.isGranted(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                    && PermissionX.isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        }
    }
}
