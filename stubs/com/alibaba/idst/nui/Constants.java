// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, not served). Plain: initialize succeeds,
// startDialog opens recording through the callback and pulls audio with onNuiNeedAudioData until stopDialog,
// which pauses recording and reports a final result that recognises no text, so the app takes its no-speech path.
package com.alibaba.idst.nui;

public class Constants {
    public enum LogLevel { LOG_LEVEL_VERBOSE, LOG_LEVEL_DEBUG, LOG_LEVEL_INFO, LOG_LEVEL_WARNING, LOG_LEVEL_ERROR, LOG_LEVEL_NONE }

    public enum VadMode { TYPE_P2T, TYPE_VAD, TYPE_KWS, TYPE_CLOSE_TALK }

    public enum AudioState { STATE_OPEN, STATE_PAUSE, STATE_CLOSE }

    public enum NuiEvent {
        EVENT_VAD_START, EVENT_VAD_END, EVENT_ASR_PARTIAL_RESULT, EVENT_ASR_RESULT, EVENT_ASR_ERROR,
        EVENT_DIALOG_EX, EVENT_SENTENCE_END
    }

    public enum NuiVprEvent { EVENT_VPR_NONE }
}
