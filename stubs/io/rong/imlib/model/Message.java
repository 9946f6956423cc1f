// Stand-in for the Rong IM SDK (io.rong.imlib, not served): a received message with its type name.
package io.rong.imlib.model;

public class Message {
    private String objectName;
    private boolean offline;
    private MessageContent content;

    public String getObjectName() {
        return objectName;
    }

    public MessageContent getContent() {
        return content;
    }

    public boolean isOffline() {
        return offline;
    }
}
