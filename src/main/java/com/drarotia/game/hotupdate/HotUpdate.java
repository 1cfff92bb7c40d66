/*
 * Updates the game's cached web files on a background polling loop that moves through the
 * HotUpdateStep states and reports progress through a callback. It fetches a remote version JSON,
 * compares its minimum base-package version with the local version, and then takes one of two
 * paths. The first downloads and unzips a full package into the cache directory. The second
 * compares per-file CRCs, downloads only the files that changed, then fetches the new version and
 * file-map JSON files. The static fields are shared between the polling thread and the worker
 * threads each step starts, and initHotUpdate must run before startHotUpdate so the Activity and
 * callback are set.
 */
package com.drarotia.game.hotupdate;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.drarotia.game.AppConfig;
import com.drarotia.game.utils.CrcTest;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.exception.ZipException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HotUpdate {
    private static String TAG = "HotUpdate";
    /**
     * Receives percentage progress as (100, current), plus onMsg, onSuccess and onFail; it is
     * called from the polling thread, worker threads and download callbacks.
     */
    private static HotUpdateCallback mCallback; // 热更新状态回调
    /**
     * Single state variable read by the polling loop and written by the step methods and their
     * worker threads; each step leaves it unchanged to be retried, or advances it.
     */
    private static HotUpdateStep mHotUpdateStep = HotUpdateStep.GET_GAMEVER; // 热更新步骤标记
    private static Activity mMainActivity; // Activity对象

    /**
     * Remote version JSON; it must contain basepackVer, basepackMin and a crcMap object of file
     * name to CRC string.
     */
    private static JSONObject mRemoteVer; // 远程版本信息
    private static JSONObject mLocalVer; // 本地版本信息
    private static JSONObject mRemoteCrcMap; // 远程版本基础包CRC表

    /**
     * Non-null only after a complete download; the loop uses it as the "zip step done" condition.
     */
    private static File mUpdateZip; // 游戏主包文件
    private static boolean mUnzipSuccess; // 解压状态

    private static JSONObject mLocalCrcMap; // 本地版本基础包CRC表

    /**
     * Files whose remote entry is new or whose CRC differs from the local copy; it is rebuilt by
     * initDownloadList on each CRC check.
     */
    private static List<String> mDownloadList; // 下载列表
    private static List<String> mClearList; // 清理列表


    /**
     * Guards like this one stop the 200 ms polling loop from starting a second worker thread while
     * the first is still running; each is reset on failure so the step can be retried.
     */
    private static boolean queryUpdateInfoFlag = false;

    private static boolean downloadZipFlag = false;

    private static boolean hotupdateUnzipFlag = false;

    private static boolean hotUpdateCheckCrcFlag = false;

    private static boolean hotUpdateUpdateFilesStart = false;

    /**
     * Created by the file-download step and reused by the clear step, which is reached only
     * through the file step's onSuccess.
     */
    private static AriaDownload ariaDownload = null;
    private static AriaDownloadCallback ariaCallback = null;
    private static boolean startDownload = false;
    private static boolean hotUpdateUpdateClearFileFlag = false;



    /**
     * Nothing is stored when AppConfig.FLAG_HOTUPDATE is false, and startHotUpdate is gated by the
     * same flag, so the null fields are never used in that case.
     */
    public static void initHotUpdate(Activity a, HotUpdateCallback _callback) {
        if (AppConfig.FLAG_HOTUPDATE) {
            mMainActivity = a;
            mCallback = _callback;
        }
    }

    public static void startHotUpdate() {
        if (AppConfig.FLAG_HOTUPDATE)
            startUpdate();
    }


    /**
     * Resets only the step, not the cached JSON or zip fields, so the step guards in the loop
     * depend on those fields still being null from a fresh process.
     */
    private static void startUpdate() {
        mHotUpdateStep = HotUpdateStep.GET_GAMEVER;

        mCallback.onProgress(100, 0);

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Polls until END or FAIL, and only those two states end the thread; each pass
                // runs at most the steps whose conditions match the current state.
                while (true) {
                    try {
                        if (mHotUpdateStep == HotUpdateStep.END) {
                            mCallback.onProgress(100, 100);
                            mCallback.onSuccess();
                            break;
                        }
                        if (mHotUpdateStep == HotUpdateStep.FAIL) {
                            mCallback.onFail();
                            break;
                        }
                        // 每一步都按顺序检查, 同一轮中步骤切换后可直接进入下一步
                        if (mHotUpdateStep == HotUpdateStep.GET_GAMEVER && mRemoteVer == null) {
                            // Runs only while mRemoteVer is null; together with
                            // queryUpdateInfoFlag this keeps a single request in flight.
                            queryUpdateInfo();
                        }
                        if (mHotUpdateStep == HotUpdateStep.GET_LOCALVER && mLocalVer == null) {
                            // Runs synchronously on the polling thread; if it throws, the step
                            // stays GET_LOCALVER and is tried again on the next pass.
                            getLocalVer();
                        }
                        if (mHotUpdateStep == HotUpdateStep.GET_ZIP && mUpdateZip == null) {
                            downloadZip();
                        }
                        if (mHotUpdateStep == HotUpdateStep.UNZIP && !mUnzipSuccess) {
                            hotupdateUnzip();
                        }
                        if (mHotUpdateStep == HotUpdateStep.TEST_CRC) {
                            hotUpdateCheckCrc();
                        }
                        if (mHotUpdateStep == HotUpdateStep.UPDATE_FILE) {
                            hotUpdateUpdateFiles();
                        }
                        if (mHotUpdateStep == HotUpdateStep.CLEAR_FILE) {
                            hotUpdateUpdateClearFile();
                        }
                        // Sets the poll interval, which is how often worker-thread results are
                        // noticed; an exception in any step is logged and the loop keeps going.
                        Thread.sleep(200);
                    } catch (Exception e) {
                        Log.d(TAG, "hotUpdate|err:" + e.getMessage());
                        e.printStackTrace();
                    }
                }
            }
        }).start();

    }

    /// 流程步骤 ///////////////////////////////////////////////////////////////////////////

    /*
     * 查询游戏主包版本信息
     * queryUpdateInfoFlag  状态标记
     * mCallback.onProgress      状态回调
     * */
    private static void queryUpdateInfo() {
        // Returns while a request from an earlier pass is still running.
        if (queryUpdateInfoFlag) return;
        queryUpdateInfoFlag = true;

        mCallback.onProgress(100, 10);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String jsonPath = AppConfig.BBG_HOTUPDATE_BASE_PACKAGE_VER_JSON;
                    if (jsonPath == null) return;
                    Request request = new Request.Builder().get().url(jsonPath).build();
                    Response response = new OkHttpClient().newCall(request).execute();

                    // A non-2xx response is the only point, apart from the catch below, where the
                    // whole update moves to FAIL, and the loop then calls onFail.
                    if (response.isSuccessful()) {
                        String content = response.body().string();
                        Log.d(TAG, "queryUpdateInfo|info:" + content);

                        // Commits the result only if no other path has already moved the state on.
                        if (mHotUpdateStep == HotUpdateStep.GET_GAMEVER) {
                            mRemoteVer = new JSONObject(content);
                            mHotUpdateStep = HotUpdateStep.GET_LOCALVER;
                            queryUpdateInfoFlag = false;
                            mCallback.onProgress(100, 25);
                        }
                    } else {
                        Log.d(TAG, "queryUpdateInfo|fail:");
                        // The body is closed here; the success branch closes it by consuming it
                        // with string().
                        response.close();
                        queryUpdateInfoFlag = false;
                        mHotUpdateStep = HotUpdateStep.FAIL;
                        mCallback.onProgress(100, 15);
                    }

                } catch (Exception e) {
                    Log.d(TAG, "queryUpdateInfo|err:" + e.getMessage());
                    queryUpdateInfoFlag = false;
                    mHotUpdateStep = HotUpdateStep.FAIL;
                    mCallback.onProgress(100, 15);
                }
            }
        }).start();
    }

    /*
    * GET_LOCALVER
    * 获取本地版本信息
    * GET_ZIP or TEST_CRC
    * 条件:  mRemoteVer != null
    * */
    private static void getLocalVer() {
        try {
            // A packCrcInfo.json left in the hot-update directory by an earlier update takes
            // priority over the one bundled in the APK assets.
            if (getHotUpdateDir() != null && getCacheVerFile().exists()) {
                //有缓存的版本号, 就拿缓存
                String cacheVer = readFile(getCacheVerFile().getAbsolutePath());
                mLocalVer = new JSONObject(cacheVer);
            } else {
                //没有热更新版本号, 从安装包里面拿
                String localVer = readAssetFile(mMainActivity, "game/packCrcInfo.json");
                mLocalVer = new JSONObject(localVer);
            }

            Log.d(TAG, "remoteVer |v:" + mRemoteVer.getInt("basepackVer") +
                    "|min:" + mRemoteVer.getInt("basepackMin"));
            Log.d(TAG, "localVer|v:" + mLocalVer.getInt("basepackVer") +
                    "|min:" + mLocalVer.getInt("basepackMin"));

            // Example: remote basepackMin 5 with local basepackVer 3 means the full package path
            // (GET_ZIP); with local basepackVer 5 or higher, only changed files are fetched
            // (TEST_CRC).
            if (mRemoteVer.getInt("basepackMin") > mLocalVer.getInt("basepackVer")) {
                //使用主包 => 下载更新并且解压
                mHotUpdateStep = HotUpdateStep.GET_ZIP;
                mCallback.onProgress(100, 30);
            } else {
                //使用缓存 => 比较CRC
                mHotUpdateStep = HotUpdateStep.TEST_CRC;
                mCallback.onProgress(100, 30);
            }
        } catch (Exception e) {
            Log.d(TAG, "getLocalVer|err:" + e.getMessage());
        }
    }


    /*
    * GET_ZIP
    * 下载主包文件
    * downloadZipFlag       当前状态标记
    * mCallback             状态回调
    * */
    private static void downloadZip() {
        // The flag stays set after a successful download, so the loop does not start another one
        // while the step is still GET_ZIP.
        if (downloadZipFlag) return;
        downloadZipFlag = true;
        mCallback.onProgress(100, 35);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mCallback.onProgress(100, 40);
                    String zipRoot = AppConfig.BBG_HOTUPDATE_BASE_PACKAGE_ROOT;
                    if (zipRoot == null) return;
                    Boolean downloadSuccess = false;
                    HttpURLConnection conn = null;
                    InputStream is = null;
                    FileOutputStream fos = null;
                    File updateZip = null;
                    try {
                        int ver = mRemoteVer.getInt("basepackVer");
                        // For basepackVer 12 the request is the package root followed by
                        // "v12.zip".
                        URL url = new URL(zipRoot + "v" + ver + ".zip");
                        conn = (HttpURLConnection) url.openConnection();
                        if (conn.getResponseCode() == 200) {
                            // create cache file
                            mCallback.onProgress(100, 60);
                            updateZip = getUpdateZip("" + ver);
                            // The output stream below is opened in append mode, so a stale file of
                            // the same version is deleted first to make the download start from an
                            // empty file.
                            if (updateZip.exists()) updateZip.delete();

                            // get input stream
                            is = conn.getInputStream();

                            //创建输出流
                            fos = new FileOutputStream(updateZip, true);
                            byte[] buffer = new byte[1024 * 4];

                            // Copies the body in 4 KB chunks until read returns -1 at end of
                            // stream.
                            int temp = -1;
                            while ((temp = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, temp);
                            }
                            downloadSuccess = true;
                            printCache("downloadZip|end");

                        } else {
                            Log.d(TAG, "downloadZip|fail");
                            // A status other than 200 keeps the state at GET_ZIP and clears the
                            // flag, so the loop retries the download on a later pass; progress
                            // drops back to 35.
                            downloadZipFlag = false;
                            mCallback.onProgress(100, 35);
                        }

                    } catch (Exception e) {
                        Log.d(TAG, "downloadZip|zip err:" + e.getMessage());
                        downloadZipFlag = false;
                        mCallback.onProgress(100, 35);
                    } finally {
                        // Streams are closed before the result is published, so the unzip step
                        // never opens a file that is still being written.
                        if(fos != null) fos.close();
                        if (is != null) is.close();
                        if (conn != null) conn.disconnect();
                    }

                    // mUpdateZip is assigned only after a complete copy; the loop's GET_ZIP
                    // condition checks it for null.
                    if (downloadSuccess) {
                        mUpdateZip = updateZip;
                        mHotUpdateStep = HotUpdateStep.UNZIP;
                        mCallback.onProgress(100, 80);
                    }

                } catch (Exception e) {
                    Log.d(TAG, "downloadZip|err:" + e.getMessage());
                    downloadZipFlag = false;
                    mCallback.onProgress(100, 35);
                }
            }
        }).start();
    }

    /**
     * UNZIP
     * 解压主包文件
     * hotupdateUnzipFlag    状态标记
     * mCallback             状态回调
     * 条件: mUpdateZip != null
     */
    private static void hotupdateUnzip() {
        // Same single-worker guard as the other steps; the flag stays set on success because the
        // state moves to END.
        if (hotupdateUnzipFlag) return;
        hotupdateUnzipFlag = true;
        mCallback.onProgress(100, 85);

        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    //解压主包文件到缓存目录
                    try {
                        // Everything in the hot-update directory is removed first, so no file from
                        // an earlier version remains beside the newly extracted package.
                        File destDir = getHotUpdateDir();
                        //清空缓存目录
                        clearDir(destDir);
                        printCache("hotupdateUnzip|clearDir");
                        //解压更新包
                        ZipFile zipFile = new ZipFile(mUpdateZip);
                        zipFile.extractAll(destDir.getAbsolutePath());
                        mCallback.onProgress(100, 95);
                        mUnzipSuccess = true;
                        // The full-package path goes straight to END and skips the CRC and
                        // file-download steps.
                        mHotUpdateStep = HotUpdateStep.END;
                        printCache("hotupdateUnzip|unzip");
                    } catch (ZipException e) {
                        e.printStackTrace();
                        Log.d(TAG, "hotupdateUnzip|err:" + e.getMessage());
                        // A ZipException clears the guard, but mUnzipSuccess stays false and the
                        // state stays UNZIP, so the loop extracts again on the next pass.
                        hotupdateUnzipFlag = false;
                    }

                } catch (Exception e) {
                    Log.d(TAG, "hotupdateUnzip|err:" + e.getMessage());
                    hotupdateUnzipFlag = false;
                    mCallback.onProgress(100, 80);
                }
            }
        }).start();

    }


    /**
     * Fetches the remote packFileMap.json for the remote version, builds the download list, and
     * then moves to UPDATE_FILE; any failure clears the guard so the loop retries.
     */
    private static void hotUpdateCheckCrc() {
        if (hotUpdateCheckCrcFlag) return;
        hotUpdateCheckCrcFlag = true;

        mCallback.onProgress(100, 40);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    mCallback.onProgress(100, 45);
                    // For basepackVer 12 the map is read from the package root followed by
                    // "v12/packFileMap.json".
                    String jsonPath = AppConfig.BBG_HOTUPDATE_BASE_PACKAGE_ROOT + "v" + mRemoteVer.getInt("basepackVer") + "/packFileMap.json";
                    if (jsonPath == null) return;
                    Request request = new Request.Builder().get().url(jsonPath).build();
                    Response response = new OkHttpClient().newCall(request).execute();

                    if (response.isSuccessful()) {
                        String content = response.body().string();
                        Log.d(TAG, "hotUpdateCheckCrc|info:" + content);

                        if (mHotUpdateStep == HotUpdateStep.TEST_CRC) {
                            mRemoteCrcMap = new JSONObject(content);

                            // Has to run after mRemoteCrcMap is assigned, because checkOtherFile
                            // reads it.
                            initDownloadList();

                            mHotUpdateStep = HotUpdateStep.UPDATE_FILE;

                            hotUpdateCheckCrcFlag = false;
                            mCallback.onProgress(100, 60);
                        }
                    } else {
                        Log.d(TAG, "hotUpdateCheckCrc|fail:");
                        response.close();
                        // Unlike the version query, a failed map request does not end the update;
                        // the state stays TEST_CRC and the request is retried.
                        hotUpdateCheckCrcFlag = false;
                        mCallback.onProgress(100, 40);
                    }

                } catch (Exception e) {
                    Log.d(TAG, "hotUpdateCheckCrc|err:" + e.getMessage());
                    e.printStackTrace();
                    hotUpdateCheckCrcFlag = false;
                    mCallback.onProgress(100, 40);
                }
            }
        }).start();

    }

    /**
     * Both lists are recreated so that a retried check does not keep entries from an earlier
     * attempt.
     */
    private static void initDownloadList() throws JSONException {
        mDownloadList = new ArrayList<>();
        mClearList = new ArrayList<>();

        checkIndexFile();
        checkOtherFile();
    }

    /**
     * Compares each file in the remote crcMap with the local CRC and queues the file when the
     * values differ or the local CRC cannot be computed.
     */
    private static void checkIndexFile() throws JSONException {
        // 首先解析首页索引文件 进行本地CRC比对
        JSONObject crcMap = mRemoteVer.getJSONObject("crcMap");
        Iterator<String> crcIt = crcMap.keys();
        while (crcIt.hasNext()) {
            String fileName = crcIt.next();
            // Uses isInsideDir to drop names such as "../x" that would resolve outside the
            // hot-update directory.
            if (!isInsideDir(getHotUpdateDir(), fileName)) {
                Log.d(TAG, "checkIndexFile|skip:" + fileName);
                continue;
            }
            String remoteFileVer = crcMap.getString(fileName);
            // Returns the CRC of the cached copy if one exists, otherwise the CRC of the bundled
            // asset; it returns null when neither can be read.
            String localFileVer = getCacheFileCrc(mMainActivity, fileName);
            if (localFileVer == null || !remoteFileVer.equals(localFileVer))
                mDownloadList.add(fileName);
        }
    }

    /**
     * Compares only file names, not CRCs: names present in the remote map but not the local one
     * are queued for download, and names present only locally go to mClearList.
     */
    private static void checkOtherFile() throws JSONException {
        //继续进行其他文件的CRC比对
        String packFileMap = readFile(getHotUpdateDir().getAbsolutePath() + "/packFileMap.json");
        // readFile returns an empty string when the cached map is missing or unreadable, which is
        // the signal to fall back to the map bundled in the assets.
        if (packFileMap.isEmpty())
            packFileMap = readAssetFile(mMainActivity, "game/packFileMap.json");
        mLocalCrcMap = new JSONObject(packFileMap);

        Iterator<String> remoteCrcIt = mRemoteCrcMap.keys();
        while (remoteCrcIt.hasNext()) {
            String fileName = remoteCrcIt.next();
            if (!mLocalCrcMap.has(fileName))
                mDownloadList.add(fileName);
        }

        Iterator<String> localCrcIt = mLocalCrcMap.keys();
        while (localCrcIt.hasNext()) {
            String fileName = localCrcIt.next();
            if (!mRemoteCrcMap.has(fileName))
                mClearList.add(fileName);
        }
    }

    /**
     * Queues one download per listed file under the hot-update folder and hands the outcome to the
     * AriaDownload callbacks, which move the state to CLEAR_FILE.
     */
    private static void hotUpdateUpdateFiles() {
        if (hotUpdateUpdateFilesStart) return;
        hotUpdateUpdateFilesStart = true;
        // Ends early only if nothing changed and the versions match; if only the version differs,
        // the step still continues so the clear step can fetch the new metadata files.
        if (mDownloadList.isEmpty() && mRemoteVer.optInt("basepackVer") == mLocalVer.optInt("basepackVer")) {
            mCallback.onProgress(100, 100);
            mHotUpdateStep = HotUpdateStep.END;
            return;
        }
        ariaCallback = new AriaDownloadCallback() {
            @Override
            public void onProgress(Integer total, Integer progress) {
                // Maps download progress onto 60–90%; for example, 3 of 10 files gives 3*30/10 =
                // 9, which is reported as 69.
                int cur = progress * 30 / total;
                mCallback.onProgress(100, 60 + cur);
            }

            @Override
            public void onSuccess() {
                // Only this callback moves the state from UPDATE_FILE; the guard flag stays set,
                // so the loop does not start the downloads again.
                mHotUpdateStep = HotUpdateStep.CLEAR_FILE;
            }

            @Override
            public void onFail() {
                mCallback.onMsg("网络慢, 请耐心等待...");
                // On failure the same task set is restarted with the same callback, with no limit
                // on retries.
                ariaDownload.startDownload(ariaCallback);
            }
        };
        try {
            // Same directory as getHotUpdateDir, so downloaded files replace the cached copies
            // that getCacheFileCrc reads.
            String folder = mMainActivity.getCacheDir().getAbsolutePath() + "/" + getFileDirByUrl(AppConfig.EGRET_BASE_URL);
            ariaDownload = new AriaDownload(mMainActivity);
            for (String fileName : mDownloadList) {
                // Each target path is checked again before download, so a remote name cannot make
                // a file be written outside the folder.
                if (!isInsideDir(new File(folder), fileName)) {
                    Log.d(TAG, "hotUpdateUpdateFiles|skip:" + fileName);
                    continue;
                }
                // Files are fetched from the package root followed by "v" + basepackVer + "/" +
                // file name, the same layout used for packFileMap.json.
                String url = AppConfig.BBG_HOTUPDATE_BASE_PACKAGE_ROOT + "v" + mRemoteVer.getString("basepackVer") + "/" + fileName;
                ariaDownload.addTask(url, folder + "/" + fileName);
            }
            ariaDownload.startDownload(ariaCallback);
            startDownload = true;
        } catch (Exception e) {
            // Clearing the guard lets the loop retry the whole step on its next pass.
            hotUpdateUpdateFilesStart = false;
            Log.d(TAG, "hotUpdateUpdateFiles: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Downloads the remote packCrcInfo.json and packFileMap.json into the hot-update folder;
     * getLocalVer and checkOtherFile read these files on the next run, so they now report the
     * remote version.
     */
    private static void hotUpdateUpdateClearFile() {
        if (hotUpdateUpdateClearFileFlag) return;
        hotUpdateUpdateClearFileFlag = true;
        // Replaces the file-step callback before restarting the downloader, so the file step's
        // handlers are not used for these downloads.
        ariaCallback = new AriaDownloadCallback() {
            @Override
            public void onProgress(Integer total, Integer progress) {
                // Maps progress onto 90–100%; for example, 1 of 2 files gives 1*10/2 = 5, which is
                // reported as 95.
                int cur = progress * 10 / total;
                mCallback.onProgress(100, 90 + cur);
            }

            @Override
            public void onSuccess() {
                // END is set only after both metadata files finish, so the polling loop then
                // reports 100% and onSuccess.
                mHotUpdateStep = HotUpdateStep.END;
            }

            @Override
            public void onFail() {
                mCallback.onMsg("检验文件中...");
                ariaDownload.startDownload(ariaCallback);
            }
        };
        try {
            String folder = mMainActivity.getCacheDir().getAbsolutePath() + "/" + getFileDirByUrl(AppConfig.EGRET_BASE_URL);
            String crcInfoUrl = AppConfig.BBG_HOTUPDATE_BASE_PACKAGE_ROOT + "v" + mRemoteVer.getString("basepackVer") + "/packCrcInfo.json";
            String crcFileMapUrl = AppConfig.BBG_HOTUPDATE_BASE_PACKAGE_ROOT + "v" + mRemoteVer.getString("basepackVer") + "/packFileMap.json";
            // Reuses the instance created in hotUpdateUpdateFiles; resetTasks is called on it
            // before the two metadata downloads are queued.
            ariaDownload.resetTasks();
            ariaDownload.addTask(crcInfoUrl, folder + "/packCrcInfo.json");
            ariaDownload.addTask(crcFileMapUrl, folder + "packFileMap.json");
            ariaDownload.startDownload(ariaCallback);
        } catch (Exception e) {
            hotUpdateUpdateClearFileFlag = false;
            Log.d(TAG, "hotUpdateUpdateClearFile: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /*
     * 获取本地文件CRC校验值, 缓存目录中没有该文件时, 计算APK包内部同名文件的CRC
     * */
    private static String getCacheFileCrc(Context a, String fileName) {
        // The path comes from the Activity's cache directory, while the asset fallback uses the
        // Context that is passed in.
        File f = new File(mMainActivity.getCacheDir().getAbsolutePath() + "/" + getFileDirByUrl(AppConfig.EGRET_BASE_URL) + "/" + fileName);
        try {
            if (f.exists()) {
                return CrcTest.getFileCRC32(f.getAbsolutePath());
            } else {
                return CrcTest.getAssetsFileCRC32(a, "game/" + fileName);
            }
        } catch (IOException e) {
            // An I/O failure gives null, which checkIndexFile treats as "download this file".
            return null;
        }
    }

    /*
     * 获取游戏可写目录, 如果没有创建相对路径目录
     * */
    private static File getHotUpdateDir() {
        // The directory name is derived from AppConfig.EGRET_BASE_URL, so each base URL has its
        // own cache tree; the directory is created the first time it is needed.
        File ret = new File(mMainActivity.getCacheDir().getAbsolutePath() + "/" + getFileDirByUrl(AppConfig.EGRET_BASE_URL));
        try {
            if (!ret.exists()) ret.mkdirs();
            return ret;
        } catch (Exception e) {
            Log.d(TAG, "getHotUpdateDir:" + e.getMessage());
            return null;
        }
    }

    /*
     * 获取本地游戏的版本号描述文件
     * */
    private static File getCacheVerFile() {
        // Has the same name as the bundled asset game/packCrcInfo.json, so the cached copy can
        // take its place after an update.
        return new File(getHotUpdateDir().getAbsolutePath() + "/" + "packCrcInfo.json");
    }


    /*
     * 获取版本更新包文件
     * */
    private static File getUpdateZip(String v) {
        // Only one level is created, under the existing cache directory; an error is logged and
        // the file path is returned anyway.
        File dir = new File(mMainActivity.getCacheDir().getAbsolutePath() + "/bbgDownload/");
        try {
            if (!dir.exists()) dir.mkdir();
        } catch (Exception e) {
            Log.d(TAG, "getUpdateZip err:" + e.getMessage());
        }
        // For version 12 this resolves to cacheDir/bbgDownload/v12.zip, outside the hot-update
        // directory, so the clearDir run before unzip does not remove it.
        return new File(mMainActivity.getCacheDir().getAbsolutePath() + "/bbgDownload/v" + v + ".zip");
    }

    /**
     * Logs every path under the cache directory after key steps, as a debugging aid.
     */
    private static void printCache(String t) {
        File dir = new File(mMainActivity.getCacheDir().getAbsolutePath());
        Log.d(TAG, "printCache|" + t + "|" + dir.getAbsolutePath());
        printDir(dir);
    }

    private static void printDir(File dir) {
        try {
            File[] files = dir.listFiles();
            if (files != null) {
                for (File ff : files) {
                    if (ff.isDirectory()) {
                        Log.d(TAG, "    |" + ff.getAbsolutePath());
                        printDir(ff);
                    } else {
                        if (ff.exists()) {
                            Log.d(TAG, "    |" + ff.getAbsoluteFile());
                            printDir(ff);
                        }
                    }
                }
            }
        } catch (Exception e) {

        }
    }

    ///  帮助函数 ///////////////////////////////////////////////////////////////////////////
    private static String readAssetFile(Context c, String filePath) {
        // Any IOException is printed and whatever was read so far is returned, which is an empty
        // string when the asset cannot be opened.
        StringBuilder builder = new StringBuilder();
        AssetManager manager = c.getAssets();
        try {
            BufferedReader bf = new BufferedReader(new InputStreamReader(manager.open(filePath), "utf-8"));
            String line = "";
            while ((line = bf.readLine()) != null) {
                // Lines are joined without separators, which is harmless for the JSON files read
                // here.
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Same line-joining read as readAssetFile, for a file path; the reader is closed by
     * try-with-resources, and a missing file gives an empty string.
     */
    private static String readFile(String filePath) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(new FileInputStream(filePath), "utf-8"))) {
            String line = "";
            while ((line = bf.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * Deletes the contents depth-first but keeps the directory f itself; for a plain file
     * listFiles returns null, so the recursive call does nothing and the file is then deleted.
     */
    private static void clearDir(File f) {
        File[] files = f.listFiles();
        if (files != null) {
            for (File ff : files) {
                if (ff.isDirectory()) {
                    clearDir(ff);
                    try {
                        ff.delete();
                    } catch (Exception e) {

                    }
                } else {
                    if (ff.exists()) {
                        clearDir(ff);
                        try {
                            ff.delete();
                        } catch (Exception e) {

                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true only when the canonical form of dir/fileName starts with the canonical dir path
     * plus a separator. For example, "../x" resolves outside and is rejected, and so is a sibling
     * such as "dirX". Null input or an I/O error also gives false.
     */
    private static boolean isInsideDir(File dir, String fileName) {
        if (dir == null || fileName == null) return false;
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return new File(dir, fileName).getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * 获取根据url转换的目录
     */
    private static String getFileDirByUrl(String url) {
        return url.substring(0, url.lastIndexOf('/') + 1).replaceFirst("://", "/").replace(":", "#0A");
    }
}
