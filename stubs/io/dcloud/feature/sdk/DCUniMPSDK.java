// Stand-in for the DCloud uni-app mini-program runtime (io.dcloud, not served; a whole host program). Plain:
// a released package is copied to the run path, and opening a mini-program records what was asked (id, page,
// extra data) and the events sent to it; nothing is shown.
package io.dcloud.feature.sdk;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

public class DCUniMPSDK {
    private static final DCUniMPSDK INSTANCE = new DCUniMPSDK();
    private String runPath;
    /** Each mini-program opened, with the page and extra data it was opened with. */
    public final List<UniMPOpenConfiguration> opened = new ArrayList<>();
    /** Each event sent to a mini-program, as "event:data". */
    public final List<String> events = new ArrayList<>();

    public static DCUniMPSDK getInstance() {
        return INSTANCE;
    }

    public String getAppBasePath(Context context) {
        return context.getFilesDir().getAbsolutePath() + "/apps";
    }

    public JSONObject getAppVersionInfo(String appId) {
        if (runPath == null || !new File(runPath, appId + ".wgt").exists()) return null;
        try {
            return new JSONObject().put("code", "1").put("name", "1.0.0");
        } catch (JSONException e) {
            return null;
        }
    }

    public void releaseWgtToRunPath(String appId, UniMPReleaseConfiguration config, IUniMPReleaseCallBack callBack) {
        File wgt = config.wgtPath == null ? null : new File(config.wgtPath);
        if (wgt == null || !wgt.isFile()) {
            callBack.onCallBack(-1, "no package");
            return;
        }
        File dir = new File(wgt.getParentFile(), "apps");
        try {
            dir.mkdirs();
            Files.copy(wgt.toPath(), new File(dir, appId + ".wgt").toPath(), StandardCopyOption.REPLACE_EXISTING);
            runPath = dir.getAbsolutePath();
            callBack.onCallBack(1, runPath);
        } catch (IOException e) {
            callBack.onCallBack(-1, e.getMessage());
        }
    }

    public IUniMP openUniMP(Context context, String appId, UniMPOpenConfiguration config) {
        opened.add(config);
        return new IUniMP() {
            @Override
            public String getAppid() {
                return appId;
            }

            @Override
            public boolean sendUniMPEvent(String event, Object data) {
                events.add(event + ":" + data);
                return true;
            }
        };
    }

    public IUniMP openUniMP(Context context, String appId) {
        return openUniMP(context, appId, new UniMPOpenConfiguration());
    }
}
