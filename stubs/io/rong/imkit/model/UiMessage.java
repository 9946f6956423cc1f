// Stand-in for the Rong IM kit (io.rong.imkit, not served): a message as a conversation list shows it.
package io.rong.imkit.model;

public class UiMessage {
}
