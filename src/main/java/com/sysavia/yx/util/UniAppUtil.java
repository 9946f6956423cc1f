/*
 * Copies the mini-program package from the app's assets into internal files storage, hands it to
 * the DCloud uni-mini-program SDK for release, and opens that mini-program at a chosen page with
 * login and environment data. Each public open method first runs updateWgt, which forces a fresh
 * copy of uniAppId + ".wgt" through finddecodeFactoryTestConfigFile and copyFromAsset; it then
 * builds the shared launch configuration and calls openUniMP. Every SDK call uses the single
 * static uniAppId, so changing that value changes every launch, release and cleanup path at once.
 * The file helpers getFile and deleteFiles walk a folder tree and remove the plain files in it.
 */
package com.sysavia.yx.util;

import android.content.Context;
import android.util.Log;

import com.sysavia.kb_common.util.KVUtil;

import io.dcloud.feature.sdk.DCUniMPSDK;
import io.dcloud.feature.sdk.Interface.IUniMP;
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack;
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration;
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import config.EnvConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class UniAppUtil {

    /**
     * This ID is shared by every SDK call here and is also the base name of the asset package, so
     * the asset file must be named this value plus ".wgt".
     */
    public static String uniAppId="__UNI__37B55D0";

    //复制file到本地
    public static boolean copyFromAsset(Context mContext, String fileName, boolean isForce) {
        // The 20 KB (20480 bytes) buffer is filled in chunks, and the loop writes only the
        // byteread bytes filled on each read, so the last partial chunk is not padded.
        byte[] buf = new byte[1024 * 20];
        int byteread = 0;
        try {
            File caseDir = mContext.getFilesDir();
            if (!caseDir.exists()) {
                caseDir.mkdirs();
            }
            String path = caseDir.getAbsolutePath() + File.separator + fileName;
            File caseFile = new File(path);
            // With isForce false, an existing copy is kept as it is and reported as success, even
            // if it differs from the asset.
            if (caseFile.exists() && !isForce) {
                return true;
            }
            caseFile.createNewFile();
            // Truncates or creates the target, then streams the asset into it; any I/O failure,
            // including a missing asset, lands in the catch and returns false.
            try (FileOutputStream fs = new FileOutputStream(path);
                 InputStream inStream = mContext.getAssets().open(fileName)) {
                while ((byteread = inStream.read(buf)) != -1) {
                    fs.write(buf, 0, byteread);
                }
                fs.flush();
                inStream.close();
                fs.close();
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }



//删除本地缓存模块
    private static void delLocalWgt(Context mContext) {
        // Null means the SDK reports no version for this ID, and in that case nothing is deleted.
        JSONObject appVer = DCUniMPSDK.getInstance().getAppVersionInfo(uniAppId);
        if (null != appVer) {
            String code = appVer.optString("code");
            String name = appVer.optString("name");
            String appBasePath = DCUniMPSDK.getInstance().getAppBasePath(mContext);
            Log.d("unimp", "code-" + code + "name-" + name);
            Log.d("unimp", "appBasePath-" + appBasePath);
            // Removes the files under the SDK base path folder for this ID; see deleteFiles for
            // what it leaves behind.
            deleteFiles(appBasePath + "/" + uniAppId);
        }
    }

    public static boolean deleteFiles(String folderPath) {
        List<File> fileList = new ArrayList<>();
        List<File> fileList2 = getFile(fileList, new File(folderPath));
        // A null list means the path is not a readable directory; that case and an empty tree both
        // count as success.
        if (fileList2 == null || fileList2.size() == 0) {
            return true;
        }
        for (int i = 0; i < fileList2.size(); i++) {
            File file = fileList2.get(i);
            // Only plain files are deleted and the result of delete is not checked, so the method
            // returns true whatever is removed, and folders stay in place.
            if (file.isFile()) {
                file.delete();
            }
        }
        return true;
    }

    /**
     * Always recopies the asset over any earlier copy, then returns the file, or null if the copy
     * fails or no file exists at that path afterwards.
     */
    public static File finddecodeFactoryTestConfigFile(String filename, Context mContext) {
        String jsonPath = null;
        File file = null;
        /**
         * 从assets读取文件，释放文件到data/data/包名/files路径下
          */
        if (!copyFromAsset(mContext, filename, true)) {
            return null;
        }
        // This path matches the one copyFromAsset writes, since both are built from getFilesDir
        // plus the separator and the filename.
        jsonPath = getDataFileFullPath(mContext, filename);

        File defaultFactoryFile = new File(jsonPath);
        if (defaultFactoryFile.exists()) {
            file = defaultFactoryFile;
        }
        return file;
    }

    public static String getDataFileFullPath(Context mContext, String filename) {
        File caseDir = mContext.getFilesDir();
        String path = caseDir.getAbsolutePath() + File.separator + filename;
        return path;
    }

    /**
     * Walks the tree depth-first, collects files into the caller's list and returns that same
     * list.
     */
    public static List<File> getFile(List<File> fileList, File dir) {
        // 传递的是文件夹目录
        File[] files = dir.listFiles(); // 获得文件夹下数组
        // 不是目录或无法读取
        if (files == null) {
            // Only a top-level null reaches the caller; a null from a nested call is ignored, so
            // an unreadable subfolder is simply skipped.
            return null;
        }
        for (File file : files) {
            if (file.isFile()) {
                // Inserting at index 0 builds the list in reverse visit order; for example,
                // visiting files a then b gives [b, a].
                fileList.add(0, file);
            } else {
                // 递归调用
                getFile(fileList, file);
            }
        }
        return fileList;
    }

    private static UniMPOpenConfiguration getUniMPOpenConfiguration() throws JSONException {
        UniMPOpenConfiguration openConfig = new UniMPOpenConfiguration();
        // Both branches fill the same keys and only certified differs (certified versus
        // notCertified); voucher is the stored user_cookie or an empty string, and env is 0 in
        // debug builds and 1 otherwise.
        if (KVUtil.INSTANCE.isUserLogin()) {
            openConfig.extraData.put("voucher", KVUtil.INSTANCE.getString("user_cookie",""));
            openConfig.extraData.put("clent_type", "2");
            openConfig.extraData.put("certified", "certified");
            if (EnvConfig.isDebug) {
                openConfig.extraData.put("env", 0);
            } else {
                openConfig.extraData.put("env", 1);
            }
        } else {
            openConfig.extraData.put("voucher",KVUtil.INSTANCE.getString("user_cookie",""));
            openConfig.extraData.put("clent_type", "2");
            openConfig.extraData.put("certified", "notCertified");
            if (EnvConfig.isDebug) {
                openConfig.extraData.put("env", 0);
            } else {
                openConfig.extraData.put("env", 1);
            }
        }
        return openConfig;
    }

    public static void openUniMPOrder(Context context, Integer style) {
        try {
            // The package is re-copied and released before each open, and the release result is
            // only logged, so the open call does not depend on whether the release succeeded.
            updateWgt(context);
            UniMPOpenConfiguration openConfig = getUniMPOpenConfiguration();
            // style is appended as text: for example, 2 gives pages/order/order?state=2, and a
            // null Integer gives state=null.
            openConfig.path = "pages/order/order?state=" +style;
            DCUniMPSDK.getInstance().openUniMP(context, uniAppId, openConfig);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void openUniMp(Context context,String storeId){
        try {
            updateWgt(context);
            UniMPOpenConfiguration openConfig = getUniMPOpenConfiguration();
            // storeId is appended to the path as agentId without any encoding.
            openConfig.path = "pages/explore/explore?agentId=" + storeId;
            DCUniMPSDK.getInstance().openUniMP(context, uniAppId, openConfig);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void openUniSupDetail(Context context,String spuId){
        try {
            updateWgt(context);
            UniMPOpenConfiguration openConfig = getUniMPOpenConfiguration();
            openConfig.path = "pages/explore/exploreDetails?spuId=" +spuId;
            DCUniMPSDK.getInstance().openUniMP(context, uniAppId, openConfig);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void sendUniMPEvent(Context mContext){
        try {
            // Opens the mini-program without a launch configuration, then uses the returned handle
            // to push the login payload as the app_loginsucc event.
            IUniMP mUniMP =  DCUniMPSDK.getInstance().openUniMP(mContext, uniAppId);
            com.alibaba.fastjson.JSONObject sendData = new com.alibaba.fastjson.JSONObject();
            sendData.put("voucher", KVUtil.INSTANCE.getString("user_cookie",""));
            sendData.put("clent_type", "2");
            // certified is always sent as certified here, unlike the launch configuration, which
            // checks the login state.
            sendData.put("certified", "certified");
            if (EnvConfig.isDebug) {
                sendData.put("env", 0);
            }else {
                sendData.put("env", 1);
            }
            mUniMP.sendUniMPEvent("app_loginsucc",sendData);//发送登录事件
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 更新UNI-APP
     */
    private static void updateWgt(Context mContext) {
        // isForce is true inside this call, so the asset overwrites any earlier copy each time; a
        // null result means the copy failed, and no release is attempted.
        File wgtFile = UniAppUtil.finddecodeFactoryTestConfigFile(uniAppId + ".wgt", mContext);
        if (wgtFile != null) {
            UniMPReleaseConfiguration uniMPReleaseConfig = new UniMPReleaseConfiguration();
            uniMPReleaseConfig.wgtPath = wgtFile.getPath();
            DCUniMPSDK.getInstance().releaseWgtToRunPath(uniAppId, uniMPReleaseConfig, new IUniMPReleaseCallBack() {

                @Override
                public void onCallBack(int code, Object pArgs) {
                    // Code 1 is treated as a successful release; any other code is logged as a
                    // failure and is not retried.
                    if (code == 1) {
                        //释放成功
                        Log.d("@@", "释放成功");
                    } else {
                        Log.d("@@", "释放失败");
                    }
                }
            });
        }
    }


}
