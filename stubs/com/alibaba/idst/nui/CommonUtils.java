// Stand-in for the Alibaba NUI speech SDK (com.alibaba.idst.nui, not served). Plain: initialize succeeds,
// startDialog opens recording through the callback and pulls audio with onNuiNeedAudioData until stopDialog,
// which pauses recording and reports a final result that recognises no text, so the app takes its no-speech path.
package com.alibaba.idst.nui;

import android.content.Context;
import java.io.File;

public class CommonUtils {
    /** The SDK's model files would be copied here; the stand-in has none, so the folder is all there is. */
    public static String getModelPath(Context context) {
        File dir = new File(context.getFilesDir(), "asr_my");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean copyAssetsData(Context context) {
        getModelPath(context);
        return true;
    }
}
