// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, not served). Plain: initialize succeeds,
// startDialog opens recording through the callback and pulls audio with onNuiNeedAudioData until stopDialog,
// which pauses recording and reports a final result that recognises no text, so the app takes its no-speech path.
package com.alibaba.idst.nui;

public class NativeNui {
    private static final NativeNui instance = new NativeNui();
    /** The final result of a dialog that heard no words, in the shape the service sends. */
    static final String EMPTY_RESULT = "{\"header\":{\"name\":\"SentenceEnd\",\"status\":20000000,\"status_text\":\"Gateway:SUCCESS:Success.\"},"
            + "\"payload\":{\"index\":1,\"time\":0,\"result\":\"\",\"confidence\":0,\"words\":[]}}";

    /** The words that the next dialogs hear (a setting for the start and the tests); none by default. */
    public static volatile String heard = "";

    private INativeNuiCallback callback;
    private volatile boolean listening;
    private Thread puller;

    public static NativeNui GetInstance() {
        return instance;
    }

    public String GetVersion() {
        return "stand-in";
    }

    public int initialize(INativeNuiCallback callback, String parameters, Constants.LogLevel level, boolean saveLog) {
        this.callback = callback;
        return 0;
    }

    public int setParams(String params) {
        return 0;
    }

    public synchronized int startDialog(Constants.VadMode mode, String params) {
        if (callback == null) return 240011;
        if (listening) return 0;
        listening = true;
        final INativeNuiCallback cb = callback;
        cb.onNuiAudioStateChanged(Constants.AudioState.STATE_OPEN);
        puller = new Thread(() -> {
            byte[] buffer = new byte[640];
            while (listening) {
                if (cb.onNuiNeedAudioData(buffer, buffer.length) <= 0) {
                    try { Thread.sleep(20); } catch (InterruptedException e) { return; }
                }
            }
        }, "nui-stand-in");
        puller.start();
        return 0;
    }

    public synchronized int stopDialog() {
        if (!listening) return 0;
        listening = false;
        try { puller.join(1000); } catch (InterruptedException ignored) { }
        callback.onNuiAudioStateChanged(Constants.AudioState.STATE_PAUSE);
        AsrResult result = new AsrResult();
        result.finish = true;
        result.asrResult = EMPTY_RESULT.replace("\"result\":\"\"", "\"result\":\"" + heard + "\"");
        callback.onNuiEventCallback(Constants.NuiEvent.EVENT_ASR_RESULT, 0, 0, null, result);
        return 0;
    }

    public synchronized int release() {
        if (listening) stopDialog();
        if (callback != null) callback.onNuiAudioStateChanged(Constants.AudioState.STATE_CLOSE);
        callback = null;
        return 0;
    }
}
