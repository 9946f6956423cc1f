// Stand-in for the Rong push SDK (io.rong.push, not served): a notification's content and its extra data.
package io.rong.push.notification;

public class PushNotificationMessage {
    private final String pushContent;
    private final String pushData;

    public PushNotificationMessage(String pushContent, String pushData) {
        this.pushContent = pushContent;
        this.pushData = pushData;
    }

    public String getPushContent() {
        return pushContent;
    }

    public String getPushData() {
        return pushData;
    }
}
