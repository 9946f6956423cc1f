// Stand-in for the Rong IM kit (io.rong.imkit, not served): its settings; voices play on one after another by default.
package io.rong.imkit.config;

public class RongConfigCenter {
    private static final ConversationConfig CONVERSATION = new ConversationConfig();

    public static ConversationConfig conversationConfig() {
        return CONVERSATION;
    }

    public static class ConversationConfig {
        public boolean rc_play_audio_continuous = true;
    }
}
