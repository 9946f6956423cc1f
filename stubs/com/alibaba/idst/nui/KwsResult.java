// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, not served). Plain: initialize succeeds,
// startDialog opens recording through the callback and pulls audio with onNuiNeedAudioData until stopDialog,
// which pauses recording and reports a final result that recognises no text, so the app takes its no-speech path.
package com.alibaba.idst.nui;

public class KwsResult {
    public String kws;
}
