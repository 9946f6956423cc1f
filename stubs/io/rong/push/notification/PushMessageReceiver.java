// Stand-in for the Rong push SDK (io.rong.push, not served; no push server can reach this host). A click on a
// notification arrives as a broadcast with the extras "pushType", "pushContent" and "pushData"; the app's
// receiver says whether it handled the click, else nothing more happens here.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("pushType");
        onNotificationMessageClicked(context, type == null ? null : PushType.valueOf(type),
                new PushNotificationMessage(intent.getStringExtra("pushContent"), intent.getStringExtra("pushData")));
    }

    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }
}
