/*
 * Keeps a locally cached web bundle at a version number stored in default preferences, and brings
 * that bundle up to date from a server file list. A single controller holds the current version
 * and a cache directory under external cache. A thread-pool job compares a server version with the
 * current one. On a match it re-downloads missing or stale files; otherwise a worker thread diffs
 * the previous version's file list against the remote one, copies retained files whose MD5 still
 * matches, downloads the rest and records the new version. Per-version JSON records live in the
 * files directory under names like version1.1, and listeners hear when the busy state changes.
 */
package com.taltevo.android.browser;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.taltevo.android.app.TaltevoApp;
import com.taltevo.android.browser.utils.Utiles;
import com.taltevo.android.core.threadpool.Future;
import com.taltevo.android.core.threadpool.FutureListener;
import com.taltevo.android.core.threadpool.ThreadPool;
import com.taltevo.android.developer.ELog;
import com.taltevo.android.manager.SharedPreferenceManager;
import com.taltevo.android.support.json.JSONArray;
import com.taltevo.android.support.json.JSONException;
import com.taltevo.android.support.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * Web版本和文件管理类
 * 
 */
public class VersionController {
    private static final String TAG = VersionController.class.getSimpleName();
    /**
     * Created lazily by get with double-checked locking on the class monitor.
     */
    private static VersionController sController = null;

    /** Current version, default is 1.1 */
    private float currentVersion;

    /** webversion cache directory in external cache directory */
    private String cacheDir;

    private Context context;
    private ThreadPool threadPool;
    private ArrayList<Listener> listeners = new ArrayList<Listener>();
    /**
     * Set when a check is submitted and cleared in futureListener, so repeated checkVersion calls
     * submit at most one job at a time.
     */
    private boolean checking;

    /**
     * Count of running update threads; notifyChanged reports doing > 0 as the busy flag.
     */
    private int doing;

    /**
     * Returns the single controller, built on the first call with that call's context; later calls
     * ignore their argument.
     */
    public static VersionController get(Context context) {
        if (sController == null) {
            synchronized (VersionController.class) {
                if (sController == null)
                    sController = new VersionController(context);
            }
        }
        return sController;
    }

    private VersionController(Context context) {
        this.context = context;
        threadPool = TaltevoApp.getThreadPool();
        // Falls back to 1.1 when no version was ever committed, which maps to the directory name
        // version1.1.
        currentVersion = PreferenceManager.getDefaultSharedPreferences(context).getFloat("WebVersion", 1.1f);
        checkCahceDir();
    }

    /**
     * Makes cacheDir point at a directory named webversion under external cache, replacing a plain
     * file of that name; it runs again at the start of each check job so a removed directory is
     * recreated before use.
     */
    private void checkCahceDir() {
        File dir = new File(context.getExternalCacheDir(), "webversion");
        if (!dir.exists()) {
            dir.mkdirs();
        } else if (!dir.isDirectory()) {
            dir.delete();
            dir.mkdirs();
        }
        cacheDir = dir.getAbsolutePath();
        ELog.d(TAG, "VersionController " + cacheDir);
    }

    /**
     * Clear history web version cache
     * 
     * @return this controller
     */
    public VersionController clearHistoryVersion() {
        // Only the entry named version plus currentVersion survives, for example version1.1 when
        // currentVersion is 1.1; every other cache entry is cleared.
        if (new File(cacheDir).listFiles() != null) {
            String keepName = "version" + currentVersion;
            File[] cacheFiles = new File(cacheDir).listFiles();
            if (cacheFiles != null) {
                for (File f : cacheFiles) {
                    if (!f.getName().equals(keepName)) {
                        Utiles.clearFile(f);
                    }
                }
            }

            // Per-version JSON records in the files directory share the version prefix, and those
            // not matching keepName are deleted as well.
            File[] files = context.getFilesDir().listFiles();
            if (files != null) {
                for (File f : files) {
                    if (f.isFile() && f.getName().startsWith("version")
                            && !f.getName().equals(keepName)) {
                        f.delete();
                    }
                }
            }

            PathManager.clearWebHistoryVersion(context);
        }
        return this;
    }

    /**
     * If you deploy a webserver to dispatch request, you must running under
     * {@link MyWebView#IS_DEBUG true} mode !!! Active mode
     * 
     * @return <b>File format</b>: file://cacheDir/version{currentVersion}/release<br>
     *         <b>Server format</b>: http://192.168.1.100/getPlugin
     */
    public String getCurrentPath() {
        // In debug mode the page is served from the configured server path, which is "" if never
        // set; otherwise it points at the release directory of currentVersion.
        return MyWebView.IS_DEBUG
                ? SharedPreferenceManager.getString(context, "web_server_path", "")
                : "file://" + cacheDir + "/version" + currentVersion + "/release";
    }

    /**
     * True when pages load from the cache directory rather than from a debug server path.
     */
    public boolean isLocally() {
        return getCurrentPath().startsWith("file://");
    }

    public float getCurrentVersion() {
        return currentVersion;
    }

    /**
     * onChanged receives true while at least one update thread is running.
     */
    public interface Listener {
        public void onChanged(boolean something);
    }

    /**
     * Adding the same listener twice has no effect; the list is guarded by its own monitor.
     */
    public void addListener(Listener listener) {
        synchronized (this.listeners) {
            if (!this.listeners.contains(listener)) {
                this.listeners.add(listener);
            }
        }
    }

    public void removeListener(Listener listener) {
        synchronized (this.listeners) {
            this.listeners.remove(listener);
        }
    }

    /**
     * Notify that the version state value changed
     */
    private void notifyChanged() {
        // Callbacks run under the list lock on the caller's thread, which can be the pool thread
        // or an update thread; a listener that adds or removes listeners inside onChanged would
        // change the list while it is being iterated.
        synchronized (this.listeners) {
            for (Listener listener : this.listeners) {
                listener.onChanged(doing > 0);
            }
        }
    }

    /**
     * 客户端套版本<br>
     * 通知控制类，加载新的版本
     * 
     * @param nativeInfo 新版本信息
     */
    public void notifyNewVersion(NativeInfo nativeInfo) {

        // Writes the record to the files directory and copies it into cacheDir/config. Only when
        // the write reports success does currentVersion switch and get committed, so the stored
        // version does not move ahead of its record.
        try {
            final File infoFile = new File(context.getFilesDir(), "version" + nativeInfo.version);
            // A non-null result from writeOut is taken as a successful write.
            if (Utiles.writeOut(infoFile, nativeInfo.toJson().toString()) != null) {
                Utiles.copyFile(infoFile, new File(
                        cacheDir, "config/version" + nativeInfo.version));

                // commit writes synchronously, so a controller built later reads this version back
                // in its constructor.
                currentVersion = nativeInfo.version;
                PreferenceManager.getDefaultSharedPreferences(context)
                        .edit()//
                        .putFloat("WebVersion", currentVersion)//
                        .commit();
                ELog.i(TAG, "notifyNewVersion currentVersion is " + currentVersion);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 检查服务器版本更新，由于是异步操作，结果将会通过 {@link Listener} 通知
     */
    public void checkVersion() {
        // Active mode web don't need check update
        if (MyWebView.IS_DEBUG)
            return;
        if (!checking) {
            checking = true;
            threadPool.submit(job, futureListener);
        }
    }

    private FutureListener<Void> futureListener = new FutureListener<Void>() {
        @Override
        public void onFutureDone(Future<Void> future) {
            // Runs when the job finishes; clearing checking lets the next checkVersion submit
            // again, and listeners get the current busy state.
            checking = false;
            notifyChanged();
        }
    };

    private ThreadPool.Job<Void> job = new ThreadPool.Job<Void>() {
        @Override
        public Void run(ThreadPool.JobContext jc) {
            checkCahceDir();

            SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(
                    context);

            float webVersion = sp.getFloat("WebVersion", 0.0f);
            // 查询本地缓存的web版本
            new JSONObject().put("version", webVersion);
            // 未获取服务器版本信息
            String response = null;
            try {

                if (response != null) {
                    JSONObject root = new JSONObject(response);

                    // A response without a version key defaults to currentVersion and so counts as
                    // the same version. Any other value starts a separate update thread, so the
                    // job returns before those downloads finish.
                    if (root.getDouble("version", currentVersion) == currentVersion) {
                        // 相同版本，校验文件完整性
                        verifyAllFile();
                    } else {
                        // 不同版本，请求版本更新
                        Thread thread = new MyThread(new RemoteInfo(root));
                        thread.start();
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }
    };

    /**
     * Loads the record for currentVersion and re-downloads any listed file that is missing or
     * whose timestamp differs. When anything was fetched, the record is rewritten so the new
     * timestamps are stored. With no record, the maps are empty and nothing is downloaded.
     */
    private void verifyAllFile() {

        final NativeInfo nativeInfo = loadNativeVersionInfo(currentVersion);

        final File dir = new File(cacheDir + "/version" + nativeInfo.version);

        boolean need = false;

        // Uses |= rather than || so the template list is still checked when release already needed
        // downloads.
        need |= verifyFiles(dir, nativeInfo.release);

        need |= verifyFiles(dir, nativeInfo.template);

        if (need) {
            notifyNewVersion(nativeInfo);
        }
    }

    /**
     * Returns true if any file was missing or stale, even when its download failed; a successful
     * download updates lastModified in the map entry itself.
     */
    private boolean verifyFiles(File dir, HashMap<String, FileInfo> frof) {
        boolean need = false;
        for (FileInfo fileInfo : frof.values()) {
            File file = new File(dir, fileInfo.subDir + "/" + fileInfo.path);

            if (!file.exists() || fileInfo.lastModified != file.lastModified()) {
                need = true;
                downloadFile(dir, fileInfo);
            }
        }
        return need;
    }

    /**
     * A null read, such as a missing record, gives an empty NativeInfo with version -1.
     */
    private NativeInfo loadNativeVersionInfo(float version) {
        String nativeversionJson = Utiles.readFile(new File(
                context.getFilesDir(), "version" + version));
        final NativeInfo nativeInfo = null == nativeversionJson
                ? new NativeInfo()
                : new NativeInfo(nativeversionJson);
        return nativeInfo;
    }

    /**
     * Fetches mainDir/subDir/path with HTTP GET into dir/subDir/path. It returns true only on
     * status 200 with a successful write; any exception yields false.
     */
    private boolean downloadFile(File dir, FileInfo fileInfo) {
        boolean result = false;
        // Rejects paths that resolve outside dir, for example a path of ../../x, before any
        // network request is made.
        if (!isInsideDir(dir, new File(dir, fileInfo.subDir + "/" + fileInfo.path))) {
            ELog.i(TAG, "downloadFile " + fileInfo + " *** 失败");
            return false;
        }
        try {
            HttpClient client = new DefaultHttpClient();
            String url = fileInfo.mainDir + "/" + fileInfo.subDir + "/" + fileInfo.path;
            HttpGet get = new HttpGet(url);
            HttpResponse response = client.execute(get);
            if (HttpStatus.SC_OK == response.getStatusLine().getStatusCode()) {
                HttpEntity entity = response.getEntity();
                InputStream is = entity.getContent();
                File file = new File(dir, fileInfo.subDir + "/" + fileInfo.path);
                ELog.d(TAG, "downloadFile " + url + "****" + file.getAbsolutePath());
                // The assignment inside the condition keeps the write result. On success the entry
                // takes the file's fresh timestamp, which verifyFiles compares later.
                if (result = Utiles.writeToFile(file, is)) {
                    fileInfo.lastModified = file.lastModified();
                }
                ELog.i(TAG, "downloadFile " + url + " *** " + (result ? "成功" : "失败"));

                is.close();
            } else {
                ELog.i(TAG, "downloadFile " + url + " *** 失败");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Compares canonical paths with a trailing separator, so /c/version1.10/x does not count as
     * inside /c/version1.1 and dir itself is not inside. I/O errors count as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String base = dir.getCanonicalPath();
            String target = file.getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Builds the new version's file set from the old record and the remote lists, then fills
     * cacheDir/version{new}. The web config is updated and the new version recorded only if every
     * file was handled.
     */
    private class MyThread extends Thread {
        private RemoteInfo remoteInfo;

        public MyThread(RemoteInfo remoteInfo) {
            this.remoteInfo = remoteInfo;
        }

        public void run() {

            doing++;
            notifyChanged();

            NativeInfo oldVersionInfo;
            // With nohistory, or a diff base below minVersion, the old record is empty, so every
            // remote file becomes an add and is downloaded.
            if (remoteInfo.nohistory || remoteInfo.diffVersion < remoteInfo.minVersion) {
                oldVersionInfo = new NativeInfo();
            } else {
                // The int diffVersion widens to float, so a diffVersion of 2 reads the record
                // named version2.0.
                oldVersionInfo = loadNativeVersionInfo(remoteInfo.diffVersion);
            }

            final NativeInfo nativeInfo = new NativeInfo();

            nativeInfo.version = remoteInfo.version;

            // compareInfo removes matched keys from the remote maps it is given.
            compareInfo(nativeInfo.template, oldVersionInfo.template, remoteInfo.template);
            compareInfo(nativeInfo.release, oldVersionInfo.release, remoteInfo.release);

            // &= evaluates both calls, so release files are processed even when template handling
            // failed.
            boolean handled = true;

            handled &= handleInfo(oldVersionInfo.version, nativeInfo.version, nativeInfo.template);

            handled &= handleInfo(oldVersionInfo.version, nativeInfo.version, nativeInfo.release);

            // Decremented before the final notification so listeners see the finished state.
            doing--;

            // On failure the current version and its record stay unchanged.
            if (handled) {
                PathManager.updateWebConfig(context, remoteInfo.version,
                        remoteInfo.namespaceConfig);
                notifyNewVersion(nativeInfo);
            }
            notifyChanged();
        }

        /**
         * Merges into dest. An old file the remote does not list is kept as RETAIN. An old file
         * the remote lists is replaced by the remote entry as ADD, or dropped when the remote
         * marks it DEL. Remaining remote entries, the files the old set lacked, all become ADD.
         */
        private void compareInfo(HashMap<String, FileInfo> dest, HashMap<String, FileInfo> current,
                HashMap<String, FileInfo> duplicate) {

            Iterator<Map.Entry<String, FileInfo>> iterator = current.entrySet().iterator();
            // 查找当前已存在的文件，根据对应的状态标识，执行删除，保留，更新等操作
            while (iterator.hasNext()) {
                final Map.Entry<String, FileInfo> entry = iterator.next();
                // Removing the key leaves duplicate holding only files new to this version for the
                // loop below.
                FileInfo fileInfo = duplicate.remove(entry.getKey());
                if (null == fileInfo) {
                    // 服务端未列出该文件，保留旧版本中的文件
                    fileInfo = entry.getValue();
                    fileInfo.state = FILE_STATE_RETAIN;
                    dest.put(fileInfo.path, fileInfo);
                } else if (FILE_STATE_DEL != fileInfo.state) {
                    fileInfo.state = FILE_STATE_ADD;
                    dest.put(fileInfo.path, fileInfo);
                }
            }
            // 新增加的文件全部设为添加类型
            for (FileInfo info : duplicate.values()) {
                info.state = FILE_STATE_ADD;
                dest.put(info.path, info);
            }
        }

        /**
         * Only RETAIN entries whose old copy still matches its MD5 are copied from the old
         * directory. Everything else, including a failed copy, is downloaded into newDir. The
         * first failed download stops the loop and returns false, and an empty map returns true.
         */
        private boolean handleInfo(float oldVersion, float newVersion,
                HashMap<String, FileInfo> context) {
            boolean handled = true;
            File oldDir = new File(cacheDir + "/version" + oldVersion);
            File newDir = new File(cacheDir + "/version" + newVersion);

            for (FileInfo info : context.values()) {
                // Reset for each file so an earlier success does not carry over.
                handled = false;

                if (info.state == FILE_STATE_RETAIN) {
                    File oldFile = new File(oldDir, info.subDir + "/" + info.path);
                    File newFile = new File(newDir, info.subDir + "/" + info.path);
                    try {
                        // Both paths must stay inside their version directories. The copy runs,
                        // and its result lands in handled, only when the MD5 matches.
                        if (isInsideDir(oldDir, oldFile) && isInsideDir(newDir, newFile)
                                && info.md5.equals(Utiles.fileMD5(oldFile.getAbsolutePath()))
                                && (handled = Utiles.copyFile(oldFile, newFile))) {
                            // Storing the copy's timestamp lets verifyFiles treat the file as
                            // current later.
                            info.lastModified = newFile.lastModified();
                        }
                    } catch (IOException e) {

                        e.printStackTrace();
                    }
                }
                if (!handled) {
                    handled = downloadFile(newDir, info);
                    if (!handled) {
                        break;
                    }
                }
            }
            return handled;
        }
    }

    /**
     * Parsed server response; a missing diffVersion or minVersion is 0 and a missing nohistory is
     * false.
     */
    private class RemoteInfo {
        int diffVersion;
        float version;
        int minVersion;
        boolean nohistory;
        String mainDir;
        HashMap<String, FileInfo> template;
        HashMap<String, FileInfo> release;
        JSONArray namespaceConfig;

        public RemoteInfo(JSONObject json) throws JSONException {
            diffVersion = json.getInt("diffVersion", 0);

            version = (float) json.getDouble("version", 0);

            minVersion = json.getInt("minVersion", 0);

            nohistory = json.getBoolean("nohistory", false);

            mainDir = json.getString("mainDir", "");

            // Every entry gets mainDir from the top level and a subdirectory fixed to template or
            // release.
            template = getFileInfos(mainDir, "template", json.getJSONArraySecurity("template"));

            release = getFileInfos(mainDir, "release", json.getJSONArraySecurity("release"));

            namespaceConfig = json.getJSONArraySecurity("namespaceConfig");
        }

        /**
         * Keyed by path, so a repeated path keeps its last entry.
         */
        private HashMap<String, FileInfo> getFileInfos(String maindir, String subDir,
                JSONArray array) throws JSONException {
            HashMap<String, FileInfo> fileInfos = new HashMap<String, VersionController.FileInfo>();
            int len = array.length();
            for (int i = 0; i < len; i++) {
                JSONObject jo = array.getJSONObject(i);
                FileInfo fileInfo = new FileInfo(maindir, subDir, jo);
                fileInfos.put(fileInfo.path, fileInfo);
            }
            return fileInfos;
        }
    }

    /**
     * Stored record of one installed version, with file lists keyed by path; version -1 with empty
     * maps stands for no record.
     */
    private class NativeInfo {
        float version;

        HashMap<String, FileInfo> template;
        HashMap<String, FileInfo> release;

        public NativeInfo() {
            version = -1f;
            template = new HashMap<String, FileInfo>();
            release = new HashMap<String, FileInfo>();
        }

        /**
         * Writes the keys that the String constructor reads back, with each FileInfo carrying its
         * own mainDir and subDir.
         */
        public JSONObject toJson() throws JSONException {
            JSONObject jo = new JSONObject();
            jo.put("version", version);

            JSONArray array = new JSONArray();

            for (FileInfo info : template.values()) {
                array.put(info.toJson());
            }

            JSONArray array2 = new JSONArray();

            for (FileInfo info : release.values()) {
                array2.put(info.toJson());
            }
            jo.put("template", array);
            jo.put("release", array2);

            return jo;
        }

        /**
         * Malformed JSON falls back to the empty state instead of throwing.
         */
        public NativeInfo(String jsonString) {
            try {
                JSONObject json = new JSONObject(jsonString);
                // Read as a float so a stored 1.1 matches the record and directory names.
                version = (float) json.getDouble("version", -1);
                template = getFileInfos(json.getJSONArraySecurity("template"));
                release = getFileInfos(json.getJSONArraySecurity("release"));
            } catch (JSONException e) {
                e.printStackTrace();
                version = -1f;
                template = new HashMap<String, VersionController.FileInfo>();
                release = new HashMap<String, VersionController.FileInfo>();
            }
        }

        private HashMap<String, FileInfo> getFileInfos(JSONArray array) throws JSONException {
            HashMap<String, FileInfo> fileInfos = new HashMap<String, VersionController.FileInfo>();
            int len = array.length();
            for (int i = 0; i < len; i++) {
                JSONObject jo = array.getJSONObject(i);
                FileInfo fileInfo = new FileInfo(jo);
                fileInfos.put(fileInfo.path, fileInfo);
            }
            return fileInfos;
        }
    }

    /**
     * RETAIN entries may be copied from the previous version, ADD entries are downloaded, and
     * remote DEL entries for old files are left out.
     */
    private static final int FILE_STATE_ADD = 1;
    private static final int FILE_STATE_DEL = 2;
    private static final int FILE_STATE_MODIFY = 3;
    private static final int FILE_STATE_RETAIN = 4;

    /**
     * One file of a version: stored at versionDir/subDir/path and fetched from
     * mainDir/subDir/path.
     */
    private class FileInfo {
        /** 当前操作状态 */
        int state;
        /**
         * Must equal the MD5 of the old copy before that copy is reused.
         */
        String md5;
        /** key */
        String path;
        /** 主目录 */
        String mainDir;
        /** 子目录 */
        String subDir;
        /**
         * The file's timestamp right after it was written; any later mismatch with the file system
         * triggers a re-download.
         */
        long lastModified;

        public FileInfo(JSONObject json) throws JSONException {
            this(json.getString("mainDir", ""), json.getString("subDir", ""), json);
        }

        public FileInfo(String mainDir, String subDir, JSONObject json) throws JSONException {
            this.mainDir = mainDir;
            this.subDir = subDir;
            // An entry without a state counts as RETAIN.
            state = json.getInt("state", FILE_STATE_RETAIN);
            md5 = json.getString("md5", "");
            path = json.getString("path", "");
            lastModified = json.getLong("lastModified", 0);
        }

        public JSONObject toJson() throws JSONException {
            JSONObject jo = new JSONObject();
            jo.put("state", state);
            jo.put("md5", md5);
            jo.put("path", path);
            jo.put("mainDir", mainDir);
            jo.put("subDir", subDir);
            jo.put("lastModified", lastModified);
            return jo;
        }

        @Override
        public String toString() {
            // Used in download log lines.
            return "[" + subDir + "/" + path + ", " + lastModified + "]";
        }
    }
}
